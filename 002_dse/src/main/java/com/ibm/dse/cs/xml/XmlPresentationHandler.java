package com.ibm.dse.cs.xml;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelSession;
import com.ibm.dse.clientserver.DSECSServerNotStartedException;
import com.ibm.dse.cs.java.JavaPresentationHandler;
import com.ibm.dse.cs.servlet.CSServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintWriter;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 ************************************************************************
 *This PresentationHandler can be used to format data into an
 *XML message.
 ************************************************************************
 */
public class XmlPresentationHandler extends JavaPresentationHandler {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * This method is not used, just a placeholder
	 */
private static void marker() {}
/**
 ************************************************************************
 * This method creates a document shell for constructing the XML message that
 * will become the reply.  A Document is a type of DOM Node.
 *
 * @param      channelContext   -- The context that contains the data
 *			       and response objects for the current call.
 * @return        Document object to use to create other Nodes
 ************************************************************************
 */
protected Document createDocument(ChannelContext channelContext) throws Exception {
	// here we create an invisible "shell" of an XML document that will be populated below
	return (Document)Class.forName("com.ibm.xml.parser.TXDocument").newInstance();
}
/**
 ************************************************************************
 * This method builds a String presentation of XML message given a Document
 * Node and a PrintWriter for output.  Call it recursively to build
 * the nodes in the DOM tree below.
 *
 * @param		pw 		-- PrintWriter which should be attached to byte array output stream
 * @param		node		-- describes "shell" of document containg XML message
 ************************************************************************
 */
protected void printNode(PrintWriter pw, Node node) {
	// get the output ready
	if (node instanceof Text)
		pw.print(escapeText(node.getNodeValue()));
	else {
		if (node instanceof Element) {
			pw.print("<");
			pw.print(((Element) node).getTagName());
			pw.print(">");
		}
		if (node instanceof Element && node.hasChildNodes()) {
			// loop through all child nodes
			NodeList nodes = node.getChildNodes();
			int len = nodes.getLength();
			for (int i=0; i<len; i++)
				printNode(pw, nodes.item(i));
		}
		if (node instanceof Element) {
			pw.println("</" + ((Element) node).getTagName() + ">");
		}
	}
}
private static String escapeText(String value) {
	if (value == null)
		return null;
	StringBuffer sb = new StringBuffer(value.length());
	for (int i = 0; i < value.length(); i++) {
		char c = value.charAt(i);
		switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			default: sb.append(c);
		}
	}
	return sb.toString();
}
/**
 ************************************************************************
 * Create a reply stating that the request operation failed.
 *
 * @param      channelContext   -- The context that contains the data
 *			       and response objects for the current call.
 * @param e Exception -- exeception that is thrown that caused failure
 ************************************************************************
 */
public void processException(ChannelContext channelContext, Exception e){

	try {
		// create document
		Document document = this.createDocument(channelContext);

		// create XML message and set failed status
		Element repElement = document.createElement("replyMsg");
		document.appendChild(repElement);
		Element status = document.createElement("dse_status");
		status.appendChild(document.createTextNode("FAILED"));
		repElement.appendChild(status);

		// add result/exception field
		Element resultData = document.createElement("dse_resultData");
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintWriter temp2 = new PrintWriter(baos, true);
		e.printStackTrace(temp2);
		resultData.appendChild(document.createTextNode(baos.toString()));
		repElement.appendChild(resultData);

		// if cookies are off, send session id
		if (!(usingCookies(channelContext))){
			Element sessionId = document.createElement("dse_sessionId");
			sessionId.appendChild(document.createTextNode(getSessionId(channelContext)));
			repElement.appendChild(sessionId);
		}

		// now send the message on
		send(channelContext, document, "reply");

		String message;
		String tid;

		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			message = "Sending exception to client: " + e.toString();
			tid = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32,tid,getSessionId(channelContext) + ": " + message);
		}
	} catch(Exception ex) {
		handleException(ex);
	}
}
/**
 ************************************************************************
 * Create a reply stating that the request operation succeeded
 * and return the results to the client.
 *
 * @param      channelContext   -- The context that contains the data
 *			       and response objects for the current call.
 * @param executedOp ServerOperation -- operation that was executed
 ************************************************************************
 */
public void processReply(ChannelContext channelContext, ServerOperation executedOp) {

	try {
		// format result for client
		FormatElement repFormat = executedOp.getCSReplyFormat();
		String formatName, formatString;
		if (repFormat != null) {
			{if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
				String message = "Unformatting received data... ";
				String tid = Settings.getTID();
				Trace.trace(CSConstants.COMPID, 512, 32,tid,getSessionId(channelContext) + ": " + message);
			}}
			formatName = repFormat.getName();

			formatString = repFormat.format(executedOp);
		}
		else {
			formatName = "null";
			formatString = "null";
			{if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
				String message = "No data to unformat...";
				String tid = Settings.getTID();
				Trace.trace(CSConstants.COMPID, 512, 32,tid,getSessionId(channelContext) + ": " + message);
			}}
		}

		// create document
		Document document = this.createDocument(channelContext);

		// create XML message and set valid status
		Element repMsg = document.createElement("replyMsg");
		document.appendChild(repMsg);
		Element status = document.createElement("dse_status");
		status.appendChild(document.createTextNode("OK"));
		repMsg.appendChild(status);

		// add Reply format name
		if (formatName == null) formatName = "";
		Element repFormatName = document.createElement("dse_repFormatName");
		repFormatName.appendChild(document.createTextNode(formatName));
		repMsg.appendChild(repFormatName);

		// add result data
		Element resultData = document.createElement("dse_resultData");
		resultData.appendChild(document.createTextNode(formatString));
		repMsg.appendChild(resultData);

		// add application id
		String applicationId = executedOp.getApplicationId();
		if (applicationId == null) applicationId = "";
		Element applId = document.createElement("dse_applicationId");
		applId.appendChild(document.createTextNode(applicationId));
		repMsg.appendChild(applId);

		// if cookies are off, also send session id
		if (!(usingCookies(channelContext))){
			Element sessionId = document.createElement("dse_sessionId");
			sessionId.appendChild(document.createTextNode(getSessionId(channelContext)));
			repMsg.appendChild(sessionId);
		}

		// now send the message on
		send(channelContext, document, "reply");

		String message;
		String tid;

		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			message = "Sending operation results to client:  " + formatName;
			tid = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32,tid,getSessionId(channelContext) + ": " + message);
		}

	} catch(Exception e) {
		processException(channelContext, e);
	}

}
/**
 ************************************************************************
 * Create a reply which returns the valid session id back to the client.
 *
 * @param      channelContext   -- The context that contains the data
 *			       and response objects for the current call.
 ************************************************************************
 */
public void processSessionReply(ChannelContext channelContext) {

	String sessionId = "-1";
	boolean flag = true;
	try {
		if (channelContext.getChannelSession() instanceof HttpSession) {
			sessionId = ((HttpSession)channelContext.getChannelSession()).getId();
			flag = true;   // cookies on
		}
		else if (channelContext.getChannelSession() instanceof ChannelSession) {
			sessionId = ((ChannelSession)channelContext.getChannelSession()).getId();
			flag = false;  // cookies off
		}
		else if (channelContext.getChannelSession() == null) {
			// no session object: take the session id from the request data

			sessionId = (String) channelContext.getRequestData().getValueAt("data.dse_sessionId");
			if (this.usingCookies(channelContext)) {
				flag = true;	// cookies on
				// send back cookie with same value
				Cookie sessionCookie = new Cookie(CSConstants.SESSIONIDNAME, sessionId);
				((HttpServletResponse) channelContext.getChannelResponse()).addCookie(sessionCookie);
			}
			else flag = false;	// cookies off
		}
		if (Context.getCSServer().getServerStatus() == CSServer.STOPPED)
		{
			DSECSServerNotStartedException excp =
					new DSECSServerNotStartedException("server not initiated");
			processException(channelContext, excp);
			{if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
				String message = "Sending the session reply exception to client: ";
				String tid = Settings.getTID();
				Trace.trace(CSConstants.COMPID, 512, 32,tid,getSessionId(channelContext) + ": " + message);
			}}
		}
		else
		{ // create document
			Document document = this.createDocument(channelContext);

			// create XML message and set valid status
			Element repElement = document.createElement("replyMsg");
			document.appendChild(repElement);
			Element status = document.createElement("status");
			status.appendChild(document.createTextNode("OK"));
			repElement.appendChild(status);

			// add timeout to message
			Element timeout = document.createElement("timeout");
			long to = ((CSServer) Context.getCSServer()).getPersistTimeout();
			timeout.appendChild(document.createTextNode(new Long(to).toString()));
			repElement.appendChild(timeout);

			// if cookies are off, send session id
			if (!flag){
				Element ses = document.createElement("sessionId");
				ses.appendChild(document.createTextNode(sessionId));
				repElement.appendChild(ses);
			}

			// now send the message on
			send(channelContext, document, "sessionReply");
		}
	} catch(Exception e) {
		processException(channelContext, e);
	}

}
 protected void send(ChannelContext pChannelContext,Document pResponse,String pReplyName) throws Exception{

	 HttpServletResponse resp = (HttpServletResponse) pChannelContext.getChannelResponse();
	 resp.setContentType("application/octet-plain");


	 DataOutputStream s = new DataOutputStream(resp.getOutputStream());
	 ByteArrayOutputStream baos = new ByteArrayOutputStream();
	 PrintWriter temp2 = new PrintWriter(baos, true);

	 // XML declaration and document type definition at the top of the reply
	 temp2.println("<?xml version=\"1.0\" ?>");
	 temp2.println("<!DOCTYPE " + pReplyName + " SYSTEM \"" + pReplyName + ".dtd\">");

	 // loop through the document nodes and write to PrintWriter
	 if (pResponse.hasChildNodes()) {
		 NodeList nodes = pResponse.getChildNodes();
		 int len = nodes.getLength();
		 for (int i=0; i<len; i++)
			 // printNode uses recursion to cover the sub-nodes

			 printNode(temp2, nodes.item(i));
	 }

	 resp.setContentLength(baos.toByteArray().length);
	 s.write(baos.toByteArray());
	 s.flush();
	 s.close();
}
}
