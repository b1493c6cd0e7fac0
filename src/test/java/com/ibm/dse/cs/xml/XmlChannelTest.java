/*
 * Starts the web application in its container, opens a session through XmlEstablishSessionServlet
 * and posts XML requests to XmlRequestServlet over HTTP. A default CookieManager, set before each
 * session, carries the session cookie across the posts of that test. The post helper marks the
 * client with the XMLClient user agent, writes the message as UTF-8 and reads the whole reply back
 * as UTF-8.
 */
package com.ibm.dse.cs.xml;

import static org.junit.Assert.*;

import container.WebContainer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The XML channel over HTTP: a client (user agent XMLClient) opens its session and sends an XML
 * request naming an operation of the web application, its request format and formatted data.
 */
public class XmlChannelTest {

	private static WebContainer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the container choose a free port, which the posts read back through getPort.
		server = WebContainer.start(0);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void xmlRequest() throws Exception {
		// A fresh cookie manager per test keeps one test's session from carrying into the other.
		CookieHandler.setDefault(new CookieManager());
		String reply = post("XmlEstablishSessionServlet", "<request><dse_TID>T01</dse_TID></request>");
		assertTrue(reply, reply.contains("<replyMsg><status>OK</status>"));

		// The formatted data holds fields each ended by #, and %s is filled with the income under
		// test. A numeric income gets the result data 2# in the reply format.
		String request = "<request><dse_operationName>saveFinancialInfoOp</dse_operationName>"
			+ "<dse_requestFormatName>financialInfoReqFmt</dse_requestFormatName>"
			+ "<dse_formattedData>Jo#%s#123#45#6789#</dse_formattedData><dse_operationId>1</dse_operationId></request>";
		reply = post("XmlRequestServlet", String.format(request, "20000"));
		assertTrue(reply, reply.contains("<replyMsg><dse_status>OK</dse_status>"));
		assertTrue(reply, reply.contains("<dse_repFormatName>financialInfoRepFmt</dse_repFormatName>"));
		assertTrue(reply, reply.contains("<dse_resultData>2#</dse_resultData>"));

		// an income the operation cannot read
		reply = post("XmlRequestServlet", String.format(request, "lots"));
		// A non-numeric income makes the operation fail, and the reply names
		// NumberFormatException.
		assertTrue(reply, reply.contains("<replyMsg><dse_status>FAILED</dse_status>"));
		assertTrue(reply, reply.contains("NumberFormatException"));
	}

	@Test
	public void elementWithoutClosingTag() throws Exception {
		CookieHandler.setDefault(new CookieManager());
		post("XmlEstablishSessionServlet", "<request><dse_TID>T02</dse_TID></request>");
		// The request is cut off inside the data, with no closing tags, and the servlet must still
		// reply with FAILED status.
		String reply = post("XmlRequestServlet", "<request><dse_operationName>saveFinancialInfoOp</dse_operationName><dse_formattedData>Jo#1#");
		assertTrue(reply, reply.contains("<replyMsg><dse_status>FAILED</dse_status>"));
	}

	private String post(String servlet, String message) throws Exception {
		URL url = new URL("http://localhost:" + server.getPort() + "/servlet/com.ibm.dse.cs.xml." + servlet);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestProperty("User-Agent", "XMLClient");
		connection.setDoOutput(true);
		// A 20 s read timeout makes a servlet that never answers fail the test instead of blocking
		// it.
		connection.setReadTimeout(20000);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(message.getBytes("UTF-8"));
		}
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			in.transferTo(reply);
		}
		return reply.toString("UTF-8");
	}
}
