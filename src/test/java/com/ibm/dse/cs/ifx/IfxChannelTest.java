package com.ibm.dse.cs.ifx;

import static org.junit.Assert.*;

import container.WebContainer;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * IFX documents posted over HTTP to IfxRequestServlet of the web application in its
 * container, as an IFX client posts them; the replies are read as the servlet writes them.
 */
public class IfxChannelTest {

	private static final String SIGNON = "<SignonRq><SignonPswd><CustId><CustLoginId>teller1</CustLoginId></CustId><GenSessKey>1</GenSessKey></SignonPswd>"
		+ "<ClientDt>2003-05-20T10:15:00</ClientDt><CustLangPref>en-US</CustLangPref></SignonRq>";

	private static WebContainer server;

	/**
	 * Starts the web application in its container on a free port.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		server = WebContainer.start(0);
	}

	/**
	 * Stops the container.
	 */
	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	/**
	 * Posts the IFX document (the elements inside IFX) and returns the reply, which the JDK's XML
	 * parser reads as a well-formed document.
	 */
	static String post(String elements) throws Exception {
		String document = "<?xml version=\"1.0\"?>\n<!DOCTYPE IFX SYSTEM \"http://localhost:" + server.getPort() + "/IFX.dtd\">\n<IFX>" + elements + "</IFX>\n";
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + "/servlet/com.ibm.dse.cs.ifx.IfxRequestServlet").openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml");
		OutputStream out = connection.getOutputStream();
		out.write(document.getBytes("UTF-8"));
		out.close();
		DataInputStream in = new DataInputStream(connection.getInputStream());
		String reply = in.readUTF();
		in.close();
		DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder().parse(new InputSource(new StringReader(reply)));
		return reply;
	}

	/**
	 * A signon with an inquiry opens the session and answers both; a second document signs on
	 * with the session key, runs the inquiry and signs off; the key is refused after the signoff.
	 */
	@Test
	public void signsOnRunsTheInquiryInTheSessionAndSignsOff() throws Exception {
		String reply = post(SIGNON + "<BankSvcRq><RqUID>A1</RqUID><BankInfoInqRq><RqUID>A2</RqUID></BankInfoInqRq></BankSvcRq>");
		assertTrue(reply, reply.contains("<SignonRs><Status><StatusCode>0</StatusCode><Severity>Info</Severity><StatusDesc>Success</StatusDesc></Status><CustLangPref>en-US</CustLangPref><SessKey>"));
		assertTrue(reply, reply.contains("<BankSvcRs><Status><StatusCode>0</StatusCode><Severity>Info</Severity><StatusDesc>Success</StatusDesc></Status><RqUID>A1</RqUID><BankInfoInqRs><RqUID>A2</RqUID><BranchId>0001</BranchId></BankInfoInqRs></BankSvcRs>"));

		String key = reply.substring(reply.indexOf("<SessKey>") + 9, reply.indexOf("</SessKey>"));
		String signon = "<SignonRq><SessKey>" + key + "</SessKey><ClientDt>2003-05-20T10:16:00</ClientDt><CustLangPref>en-US</CustLangPref></SignonRq>";
		reply = post(signon + "<BankSvcRq><RqUID>B1</RqUID><BankInfoInqRq><RqUID>B2</RqUID></BankInfoInqRq></BankSvcRq><SignoffRq><RqUID>B3</RqUID></SignoffRq>");
		assertTrue(reply, reply.contains("<SignonRs><ClientDt>2003-05-20T10:16:00.0000</ClientDt><ServerDt>"));
		assertTrue(reply, reply.contains("<BankInfoInqRs><RqUID>B2</RqUID><BranchId>0001</BranchId></BankInfoInqRs>"));
		assertTrue(reply, reply.contains("<SignoffRs><Status><StatusCode>0</StatusCode><Severity>Info</Severity><StatusDesc>Success</StatusDesc></Status><RqUID>B3</RqUID></SignoffRs>"));

		reply = post(signon + "<BankSvcRq><RqUID>C1</RqUID><BankInfoInqRq><RqUID>C2</RqUID></BankInfoInqRq></BankSvcRq>");
		assertTrue(reply, reply.contains("<SignonRs><Status><StatusCode>100</StatusCode><Severity>Error</Severity>"));
		assertFalse(reply, reply.contains("BranchId"));
	}

	/**
	 * A signon in a session echoes its ClientDt: half a second stays half a second, and a
	 * thirteenth month is refused (11500, with the element).
	 */
	@Test
	public void echoesTheClientDateOfASessionSignon() throws Exception {
		String reply = post(SIGNON);
		String key = reply.substring(reply.indexOf("<SessKey>") + 9, reply.indexOf("</SessKey>"));
		reply = post("<SignonRq><SessKey>" + key + "</SessKey><ClientDt>2003-05-20T10:16:00.5</ClientDt><CustLangPref>en-US</CustLangPref></SignonRq>");
		assertTrue(reply, reply.contains("<ClientDt>2003-05-20T10:16:00.5000</ClientDt>"));
		reply = post("<SignonRq><SessKey>" + key + "</SessKey><ClientDt>2003-13-20T10:16:00</ClientDt><CustLangPref>en-US</CustLangPref></SignonRq>");
		assertTrue(reply, reply.contains("<StatusCode>11500</StatusCode><Severity>Error</Severity><StatusDesc>Id : ClientDt Invalid value</StatusDesc>"));
	}

	/**
	 * Documents the channel refuses get a status naming the fault: one that is not well formed
	 * (200), a boolean IFX does not know (11500, with the element) and a signon without its
	 * language (1020).
	 */
	@Test
	public void answersMalformedRequestsWithAnErrorStatus() throws Exception {
		String reply = post(SIGNON + "<BankSvcRq>");
		assertTrue(reply, reply.contains("<SignonRs><Status><StatusCode>200</StatusCode><Severity>Error</Severity><StatusDesc>General data error</StatusDesc></Status></SignonRs>"));
		reply = post(SIGNON.replace("<GenSessKey>1<", "<GenSessKey>yes<"));
		assertTrue(reply, reply.contains("<StatusCode>11500</StatusCode><Severity>Error</Severity><StatusDesc>Id : GenSessKey Invalid value</StatusDesc>"));
		reply = post(SIGNON.replace("<CustLangPref>en-US</CustLangPref>", ""));
		assertTrue(reply, reply.contains("<StatusCode>1020</StatusCode><Severity>Error</Severity><StatusDesc>Required element not included</StatusDesc>"));
	}
}
