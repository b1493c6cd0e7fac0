/*
 * Reloads settings that send traces to the display and resets the trace. It then writes lines for
 * an enabled and a disabled component and reads the lines back from the list of the showing trace
 * window.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;

import org.junit.Test;

/**
 * With traces.traceToDisplay set, the lines of an enabled component reach the trace window.
 */
public class TraceWindowTest {

	@Test
	public void traceLinesOfAnEnabledComponentReachTheTraceWindow() throws Exception {
		Settings.reset("src/test/resources/gui/dse.ini");
		Trace.reset();
		Trace.trace(true, "TELLER", Trace.High, Trace.Information, "T01", "cash drawer opened");
		Trace.trace(true, "NOBODY", Trace.High, Trace.Information, "T01", "filtered out");
		Trace.trace(true, "TELLER", Trace.High, Trace.Error, "T01", "cash drawer jammed");

		String[] lines = new String[0];
		// Waits up to five seconds for two lines, then 300 ms more before reading again, so a late
		// line from the filtered component would raise the count to 3.
		for (int i = 0; i < 50 && lines.length < 2; i++) {
			Thread.sleep(100);
			lines = traceLines();
		}
		Thread.sleep(300);
		lines = traceLines();
		assertEquals(2, lines.length);
		assertTrue(lines[0], lines[0].indexOf("TELLER  H  I") > 0 && lines[0].indexOf("cash drawer opened") > 0);
		assertTrue(lines[1], lines[1].indexOf("TELLER  H  E") > 0 && lines[1].indexOf("cash drawer jammed") > 0);
	}

	/**
	 * Returns the lines shown in the trace window, or none while it is not open.
	 */
	private String[] traceLines() {
		// Searches all frames of the JVM for a showing TraceFrame and returns the items of its
		// TraceList child.
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++)
			if (frames[i] instanceof TraceFrame && frames[i].isShowing()) {
				Component[] components = frames[i].getComponents();
				for (int j = 0; j < components.length; j++)
					if (components[j] instanceof TraceList)
						return ((TraceList) components[j]).getItems();
			}
		return new String[0];
	}
}
