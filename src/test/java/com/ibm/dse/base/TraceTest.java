/*
 * Points the settings at a fresh temporary trace file with file tracing on and checks which
 * component is enabled. It then writes two lines and polls the file until both appear in order.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Trace lines of an enabled component written to the trace file the settings name.
 */
public class TraceTest {

	@Test
	public void writesTheLinesOfAnEnabledComponentToTheTraceFile() throws Exception {
		File log = File.createTempFile("trace", ".log");
		// The file is deleted so that its later existence and content come only from the trace
		// writes.
		log.delete();
		Settings.reset("src/test/resources/base/dse.ini");
		Settings.getSettings().setValueAt("traces.traceFileName", log.getPath());
		Settings.getSettings().setValueAt("traces.traceToFile", "yes");

		assertTrue(Trace.doTrace("TELLER", Trace.High, Trace.Information));
		assertFalse(Trace.doTrace("NOBODY", Trace.High, Trace.Information));
		Trace.trace("TELLER", Trace.High, Trace.Information, "T01", "cash drawer opened");
		Trace.trace("TELLER", Trace.High, Trace.Error, "T01", "cash drawer jammed");

		String text = "";
		// Polls up to 50 times, 100 ms apart, for about five seconds, because the lines may reach
		// the file after the calls return.
		for (int i = 0; i < 50 && text.indexOf("jammed") < 0; i++) {
			Thread.sleep(100);
			text = log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
		}
		assertTrue(text, text.indexOf("cash drawer opened") >= 0);
		assertTrue(text, text.indexOf("cash drawer jammed") > text.indexOf("cash drawer opened"));
	}
}
