/*
 * Checks that the template generator, run without data, copies an empty tag through as text and
 * reports it when closed.
 */
package com.ibm.dse.tools.workbench;

import static org.junit.Assert.assertEquals;

import com.ibm.dse.tools.workbench.tbg.Generator;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;

/**
 * The template based generator of the workbench externalizers, on a template without data.
 */
public class TbgGeneratorTest {

	@Test
	public void writesTheTextAfterAnEmptyTag() throws Exception {
		Generator generator = new Generator();
		File log = File.createTempFile("tbg", ".log");
		log.deleteOnExit();
		generator.setLogName(log.getPath());
		// The log name is set before open, and close returns the collected messages.
		generator.open();
		StringWriter out = new StringWriter();
		generator.start(new StringReader("Dear <dsewb:> customer,\nyours\n"), out, null);
		String[] messages = generator.close();
		// The expected output keeps the tag but not the template's line breaks.
		assertEquals("Dear <dsewb:> customer,yours", out.toString());
		assertEquals(Arrays.asList("Empty tag: Dear <dsewb:> customer, at line 1"), Arrays.asList(messages));
	}
}
