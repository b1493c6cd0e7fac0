/*
 * Drives the server monitor servlets of a WebContainer over HTTP to check restarts through the
 * Start server form. Each test starts the container with 0 and reads back the port it got from
 * getPort, then builds the servlet base URL from it. It posts the form through restart and then
 * asks the low-level servlet for the state or the trace options. The container is stopped in a
 * finally block, so a failed assertion does not leave it running.
 */
package com.ibm.dse.tools.servermonitor;

import static org.junit.Assert.*;

import container.WebContainer;

import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The monitor's Start server form: a restart from a settings file that is not there stops the
 * server, and a restart from the server's own settings file starts it again; a restart from another
 * settings file takes that file's trace options.
 */
public class ServerRestartTest {

	/**
	 * Each test gets a fresh temporary folder that JUnit deletes afterwards; the second test keeps
	 * its edited copy of the server settings there.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void restartAfterAMistake() throws Exception {
		WebContainer server = WebContainer.start(0);
		try {
			// Servlets are reached by their fully qualified class name under /servlet/, so each
			// request appends a class name to this prefix.
			String base = "http://localhost:" + server.getPort() + "/servlet/com.ibm.dse.tools.servermonitor.";
			// With a settings file that does not exist, the restart reports a
			// FileNotFoundException in its reply page and leaves the server stopped, as the next
			// request checks.
			assertTrue(restart(base, "/no/such/dse.ini").contains("ERROR in Server : java.io.FileNotFoundException"));
			try (InputStream in = new URL(base + "ServerMonitorServletLow?op=getServerState").openStream()) {
				// The \A delimiter makes Scanner return the whole reply as one token, so contains
				// searches the full page.
				assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("Server stopped."));
			}
			String settings = new File(WebContainer.WEBAPP, "WEB-INF/server/dse.ini").getAbsolutePath();
			assertTrue(restart(base, settings).contains("Initialization OK"));
			// The getState reply is a stream of serialized objects, so an empty object array is
			// posted and the first object read back is the state text.
			ObjectInputStream state = ServletWriter.postObjects(new URL(base + "ServerMonitorServletLow?getState"), new Serializable[0]);
			assertEquals("Server running...", state.readObject());
		} finally {
			server.stop();
		}
	}

	@Test
	public void restartReadsTheNewTraceOptions() throws Exception {
		// The folder is copied so that dse.ini can be edited without touching the shipped one
		// under the web application.
		File copy = folder.newFolder("server");
		for (File file : new File(WebContainer.WEBAPP, "WEB-INF/server").listFiles())
			Files.copy(file.toPath(), new File(copy, file.getName()).toPath());
		Path ini = new File(copy, "dse.ini").toPath();
		// The exact text of the traceToFile field is replaced; if the file spells it differently
		// nothing changes, and the final assertion fails.
		Files.write(ini, new String(Files.readAllBytes(ini), "UTF-8").replace("\"traceToFile\" value=\"no\"/>",
			"\"traceToFile\" value=\"yes\"/><field id=\"traceFileName\" value=\"" + new File(copy, "trace.log") + "\"/>").getBytes("UTF-8"));
		WebContainer server = WebContainer.start(0);
		try {
			String base = "http://localhost:" + server.getPort() + "/servlet/com.ibm.dse.tools.servermonitor.";
			assertTrue(restart(base, ini.toString()).contains("Initialization OK"));
			ObjectInputStream options = ServletWriter.postObjects(new URL(base + "ServerMonitorServletLow?getTraceOptions"), new Serializable[0]);
			// The reply holds the options in a fixed order; four objects are skipped, and the
			// fifth must be Boolean.TRUE, the trace-to-file switch turned on in the edited file.
			for (int i = 0; i < 4; i++)
				options.readObject();
			assertEquals(Boolean.TRUE, options.readObject());
		} finally {
			server.stop();
		}
	}

	/**
	 * Posts the Start server form with the settings file and returns the reply page.
	 */
	private static String restart(String base, String iniFile) throws Exception {
		// restartServer takes the form fields servletClass and servletParameters as a form-encoded
		// POST body.
		HttpURLConnection post = (HttpURLConnection) new URL(base + "ServerMonitorServletHigh?restartServer").openConnection();
		post.setDoOutput(true);
		// The path is URL-encoded because it can hold spaces, colons or backslashes that would
		// break the form encoding.
		post.getOutputStream().write(("servletClass=com.ibm.dse.samples.appl.StartServerServlet&servletParameters="
			+ URLEncoder.encode(iniFile, "UTF-8")).getBytes("UTF-8"));
		// Reading the input stream sends the request and waits for the reply, and the whole page
		// is returned for the caller to search.
		try (InputStream in = post.getInputStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}
}
