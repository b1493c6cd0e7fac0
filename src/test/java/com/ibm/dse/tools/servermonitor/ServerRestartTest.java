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
import java.util.Scanner;

import org.junit.Test;

/**
 * The monitor's Start server form: a restart from a settings file that is not there stops the
 * server, and a restart from the server's own settings file starts it again.
 */
public class ServerRestartTest {

	@Test
	public void restartAfterAMistake() throws Exception {
		WebContainer server = WebContainer.start(0);
		try {
			String base = "http://localhost:" + server.getPort() + "/servlet/com.ibm.dse.tools.servermonitor.";
			assertTrue(restart(base, "/no/such/dse.ini").contains("ERROR in Server : java.io.FileNotFoundException"));
			try (InputStream in = new URL(base + "ServerMonitorServletLow?op=getServerState").openStream()) {
				assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("Server stopped."));
			}
			String settings = new File(WebContainer.WEBAPP, "WEB-INF/server/dse.ini").getAbsolutePath();
			assertTrue(restart(base, settings).contains("Initialization OK"));
			ObjectInputStream state = ServletWriter.postObjects(new URL(base + "ServerMonitorServletLow?getState"), new Serializable[0]);
			assertEquals("Server running...", state.readObject());
		} finally {
			server.stop();
		}
	}

	/**
	 * Posts the Start server form with the settings file and returns the reply page.
	 */
	private static String restart(String base, String iniFile) throws Exception {
		HttpURLConnection post = (HttpURLConnection) new URL(base + "ServerMonitorServletHigh?restartServer").openConnection();
		post.setDoOutput(true);
		post.getOutputStream().write(("servletClass=com.ibm.dse.samples.appl.StartServerServlet&servletParameters="
			+ URLEncoder.encode(iniFile, "UTF-8")).getBytes("UTF-8"));
		try (InputStream in = post.getInputStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}
}
