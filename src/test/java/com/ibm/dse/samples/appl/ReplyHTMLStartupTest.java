package com.ibm.dse.samples.appl;

import static org.junit.Assert.*;

import container.WebContainer;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The HTML start page's servlet in the container, asked as QueryHTMLStartup asks it: the page of
 * the terminal named by TID, from the terminals file of the web application.
 */
public class ReplyHTMLStartupTest {

	private static WebContainer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = WebContainer.start(0);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	private static String pageFor(String query) throws Exception {
		URL url = new URL("http://localhost:" + server.getPort() + "/servlet/com.ibm.dse.samples.appl.ReplyHTMLStartup" + query);
		try (InputStream in = url.openStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	@Test
	public void pageOfTerminal() throws Exception {
		assertEquals("monitor/index.html", pageFor("?TID=ADMIN1"));
		// terminal ids are matched whatever their case
		assertEquals("startup/teller.html", pageFor("?TID=teller1"));
		assertEquals("startup/unknown.html", pageFor("?TID=KIOSK9"));
		assertEquals("startup/unknown.html", pageFor(""));
	}
}
