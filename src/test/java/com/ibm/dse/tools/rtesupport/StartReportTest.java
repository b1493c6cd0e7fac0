/*
 * Builds a jar holding a toolkit class, an unrelated class and a properties file, and a classes
 * folder holding a toolkit class and an ini file. It then points java.class.path at both plus a
 * jar that is never created, and captures what StartReport.main prints to System.out to check each
 * section of the report. A second test starts the web container and reads the same report from its
 * servlet, on the class path the container gives the web application.
 */
package com.ibm.dse.tools.rtesupport;

import static org.junit.Assert.*;

import container.WebContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Scanner;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The class path report: from the command line on a jar and a folder, and from its servlet on the
 * class path the container gives the web application.
 */
public class StartReportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void commandLine() throws Exception {
		File jar = folder.newFile("teller.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			// Each entry gets a single byte of content, since the assertions below look only at
			// entry names.
			for (String entry : new String[] {"com/ibm/dse/teller/Till.class", "org/other/Util.class", "teller.properties"}) {
				out.putNextEntry(new ZipEntry(entry));
				out.write(1);
			}
		}
		File classes = folder.newFolder("classes");
		new File(classes, "com/ibm/dse/branch").mkdirs();
		new File(classes, "com/ibm/dse/branch/Branch.class").createNewFile();
		new File(classes, "branch.ini").createNewFile();

		String classPath = System.getProperty("java.class.path");
		PrintStream console = System.out;
		ByteArrayOutputStream report = new ByteArrayOutputStream();
		// The class path property and System.out are global to the JVM, so both are restored in
		// finally even if main throws. Otherwise later tests would run with the fake path and a
		// lost console.
		try {
			System.setProperty("java.class.path", jar.getPath() + File.pathSeparator + classes.getPath()
				+ File.pathSeparator + new File(folder.getRoot(), "missing.jar").getPath());
			System.setOut(new PrintStream(report, true, "UTF-8"));
			StartReport.main(new String[0]);
		} finally {
			System.setOut(console);
			System.setProperty("java.class.path", classPath);
		}
		String text = report.toString("UTF-8");
		assertTrue(text, text.contains("Directory Paths:\n\t\t" + classes.getPath() + "\n"));
		assertTrue(text, text.contains("Non-Branch Transformation Toolkit jars:\n\t\t" + jar.getPath() + "\n"));
		// The path entry that was never created must not show up in any section of the report.
		assertFalse(text, text.contains("missing.jar"));
		assertTrue(text, text.contains("\t" + classes.getPath() + "\n\t\tbranch.ini\n"));
		assertTrue(text, text.contains("\t" + jar.getPath() + "\n\t\tteller.properties\n"));
		assertTrue(text, text.contains("out of their associated Branch Transformation Toolkit JAR file:\n\t\t"
			+ new File(classes, "com/ibm/dse/branch/Branch.class").getAbsolutePath() + "\n"));
		assertTrue(text, text.contains("inside non-Branch Transformation Toolkit JAR files:\n\t\tcom/ibm/dse/teller/Till.class Found in " + jar.getPath() + "\n"));
		// org/other/Util.class lies outside com/ibm/dse, and the report must not name it anywhere.
		assertFalse(text, text.contains("Util.class"));
	}

	@Test
	public void servlet() throws Exception {
		// Port 0 is passed, and the port actually used is read back with getPort to build the URL.
		WebContainer server = WebContainer.start(0);
		try (InputStream in = new URL("http://localhost:" + server.getPort() + "/servlet/com.ibm.dse.tools.rtesupport.StartReportServlet").openStream()) {
			// The \\A delimiter makes next() return the whole response as one token.
			String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			// the web application's classes folder, with the report's own classes in it
			assertFalse(text, text.contains("Directory Paths:\n\t\tnone"));
			assertTrue(text, text.contains("com/ibm/dse/tools/rtesupport/StartReportServlet.class\n"));
		} finally {
			server.stop();
		}
	}
}
