package com.ibm.dse.cs.java;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelSession;
import com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;
import com.ibm.dse.clientserver.DSEPresentationHandler;
import com.ibm.dse.cs.servlet.CSConstants;
import com.ibm.dse.cs.servlet.CSDataSender;
import com.ibm.dse.cs.servlet.CSServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintWriter;

import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <code>JavaPresentationHandler</code> provides facilities for: <br>
 * <ul>
 * <li> Processing Exceptions
 * <li> Processing replies
 * <li> Processing session replies
 * </ul>
 *
 * <br>
 * <br>
 * @see DSEPresentationHandler
 */
public class JavaPresentationHandler extends DSEPresentationHandler {

private final static String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";


/*
*  Searches the context for the session Id associated with that context.
*  Used for tracing.
*
*  @param context the context to search for a session ID
*  @return the session ID or null if the session ID is not found
*/
protected String getSessionId(ChannelContext context)
{
	String s =  null;

	// Without a session the trace lines show "null" as the session prefix.
	if (context.getChannelSession() == null) {
		return s;
	}
	if (context.getChannelSession() instanceof HttpSession) {
		s = ((HttpSession)context.getChannelSession()).getId();
	} else {
		if (context.getChannelSession() instanceof ChannelSession) {
			s = ((ChannelSession)context.getChannelSession()).getId();
		}
	}
	return s;
}
/**
 * Writes an exception block response to the servlet URLConnection output stream.
 *
 * @param context context the context of the current operation.
 * @param exception exception the exception to return to the client.
 */
public void processException(ChannelContext context, Exception exception)
{
	String status = "2";
	// Status "2" is sent for any exception. A session that was not established is reported with
	// "5" instead.
	if (exception instanceof DSECSSessionNotEstablishedException)
	{
		status = "5";
	}


	HttpServletResponse httpResp = (HttpServletResponse) context.getChannelResponse();

	 try
	 {
			httpResp.setContentType("application/octet-plain");
			DataOutputStream out = new DataOutputStream(httpResp.getOutputStream());

			CSDataSender dataSender = new CSDataSender();
			String tmpS;   // exception trace buffer
			String subStr = " in the server side when";

			byte[] keyStatusName 		= dataSender.getBytesUTF8("status");
			byte[] keyStatusValue		= dataSender.getBytesUTF8(status);
			byte[] keyExceptionName 	= dataSender.getBytesUTF8("exception");
			ByteArrayOutputStream baos 	= new ByteArrayOutputStream();
			PrintWriter prw 			= new PrintWriter(baos, true);
			exception.printStackTrace(prw);
			// The client receives the full stack trace text followed by the fixed suffix.
			tmpS 						= baos.toString() + subStr;
			byte[] keyExceptionValue 	= dataSender.getBytesUTF8(tmpS);
			// Must equal the bytes CSDataSender writes, because it is set as Content-Length before
			// sending. The layout is an 8-byte header, then per string field: name, 4-byte name
			// header, 4-byte length header, value, and a 4-byte pad except after the last field.
			// The status field with "2" is 6+4+4+1+4 = 19 bytes.
			int contentLen 				= /* non db data header  */ 8
										+ keyStatusName.length + 4 /* name hdr */ + 4 /* length hdr */ + keyStatusValue.length 		/* string data */ + 4 /* 4-byte pad bytes */
										+ keyExceptionName.length + 4 /* name hdr */ + 4 /* length hdr */ + keyExceptionValue.length	/* string data */;


			httpResp.setContentLength(contentLen);
			// The field count must equal the number of send calls that follow.
			dataSender.beginSend(out,2);
			dataSender.sendString(keyStatusName,keyStatusValue);
			dataSender.sendString(keyExceptionName,keyExceptionValue);

			if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
				String sentExceptionMsg = "Sending exception to client:  " + exception.toString() + "  contentLength: " + (new Integer(contentLen)).toString();
				String tid = Settings.getTID();
				String sessionId = getSessionId(context);
				Trace.trace(CSConstants.COMPID, 512, 32, tid , sessionId + ": " + sentExceptionMsg);
			}

			dataSender.endSend();
	 }
	 catch (Exception e)
	 {
	 	// handleException is used rather than processException, so a failure while writing an
	 	// exception reply does not recurse.
	 	handleException(e);
	 }
}
/**
 * Writes a reply block ( serialized Business Data Object or String ) to the servlet URLConnection
 * output stream.
 *
 * @param context context the context of the current operation.
 * @param operation operation the current server operation
 */
public void processReply(ChannelContext context, ServerOperation operation) {
	ServerOperation serverOperation = operation;
	HttpServletResponse httpResp = (HttpServletResponse)context.getChannelResponse();
	try
	{
		CSDataSender dataSender = new CSDataSender();
		httpResp.setContentType("application/octet-plain");
		DataOutputStream out = new DataOutputStream(httpResp.getOutputStream());

		FormatElement replyFmtElement = serverOperation.getCSReplyFormat();
		String formatElementName;
		String reply;
		if (replyFmtElement != null) {
			if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
				String unformatMsg = "Unformatting received data... ";
				String tid = Settings.getTID();
				String sessionId = getSessionId(context);
				Trace.trace(CSConstants.COMPID, 512, 32,
					    tid, sessionId + ": " + unformatMsg);
			}
			formatElementName = replyFmtElement.getName();
			reply = replyFmtElement.format(serverOperation);
		}
		else {
			if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
				String unformatMsg = "No data to unformat...";
				String tid = Settings.getTID();
				String sessionId = getSessionId(context);
				Trace.trace(CSConstants.COMPID, 512, 32,
					    tid, sessionId + ": " + unformatMsg);
			}
			// Without a reply format the client receives the literal text "null" for both format
			// name and data.
			formatElementName = "null";
			reply = "null";
		}
		String applicationId = serverOperation.getApplicationId();
		if (applicationId == null) {
			// "-1" stands in for a missing application id so the field is always sent.
			applicationId = "-1";
		}

		byte[] keyStatusName 			= dataSender.getBytesUTF8("status");
		byte[] keyStatusValue			= dataSender.getBytesUTF8("OK");
		byte[] keyRepFmtName 		= dataSender.getBytesUTF8("repFormatName");
		byte[] keyRepFmtValue		= dataSender.getBytesUTF8(formatElementName);
		byte[] keyResultDataName 	= dataSender.getBytesUTF8("resultData");
		byte[] keyResultDataValue 	= dataSender.getBytesUTF8(reply);
		byte[] keyApplIDName 	= dataSender.getBytesUTF8("applicationId");
		byte[] keyApplIDValue 	= dataSender.getBytesUTF8(applicationId);
		// Four string fields with a pad after the first three. The status field with "OK" is
		// 6+4+4+2+4 = 20 bytes.
		int contentLen 				= /* non db data header  */ 8
							+ keyStatusName.length + 4 /* name hdr */ + 4 /* length hdr */ + keyStatusValue.length 		/* string data */ + 4 /* 4-byte pad bytes */
							+ keyRepFmtName.length + 4 /* name hdr */ + 4 /* length hdr */ + keyRepFmtValue.length		/* string data */ + 4 /* 4-byte pad bytes */
							+ keyResultDataName.length + 4 /* name hdr */ + 4 /* length hdr */ + keyResultDataValue.length	/* string data */ + 4 /* 4-byte pad bytes */
							+ keyApplIDName.length + 4 /* name hdr */ + 4 /* length hdr */ + keyApplIDValue.length	/* string data */
				;

		httpResp.setContentLength(contentLen);
		dataSender.beginSend(out,4);
		dataSender.sendString(keyStatusName,keyStatusValue);
		dataSender.sendString(keyRepFmtName,keyRepFmtValue);
		dataSender.sendString(keyResultDataName,keyResultDataValue);
		dataSender.sendString(keyApplIDName,keyApplIDValue);

		if (Trace.doTrace(CSConstants.COMPID, 512, 32))
		{
			String replyMsg = "Sending operation results to client:  " + formatElementName +
									"  contentLength: " + (new Integer(contentLen)).toString();
			String tid = Settings.getTID();
			String sessionId = getSessionId(context);
			Trace.trace(CSConstants.COMPID, 512, 32, tid , sessionId + ": " + replyMsg);
		}

		dataSender.endSend();

	}
	catch (Exception e)
	{
		// Any failure while building or sending the reply is turned into an exception reply.
		processException(context, e);
	}
}
/**
 * Writes a reply block ( session Id or Cookie ) to the servlet URLConnection
 * output stream.
 *
 * @param context context the context of the current operation
 */
public void processSessionReply(ChannelContext context) {
	// These defaults are sent if the channel session is neither an HttpSession nor a
	// ChannelSession.
	String sessIdValue = "-1";
	long serverIdValue = -1;
	boolean usingCookies = true;

	HttpServletResponse httpResp;

	try {
		httpResp = (HttpServletResponse) context.getChannelResponse();

		// Send session Id stored in channel session.
		if (context.getChannelSession() instanceof HttpSession) {
			sessIdValue = ((HttpSession) context.getChannelSession()).getId();
			serverIdValue = ((CSServer) Context.getCSServer()).getServerId();
			usingCookies = true;

		} else if (context.getChannelSession() instanceof ChannelSession) {
			sessIdValue = ((ChannelSession) context.getChannelSession()).getId();
			serverIdValue = ((CSServer) Context.getCSServer()).getServerId();
			usingCookies = false;

		// Send session Id passed in request data
		} else if (context.getChannelSession() == null) {
			// With no session object, the ids come from the request. data.serverID must hold a
			// Long or the cast throws.
			sessIdValue = (String)context.getRequestData().getValueAt("data.dse_sessionId");
			serverIdValue = ((Long)context.getRequestData().getValueAt("data.serverID")).longValue();

			if (usingCookies(context)) {
				// A cookie is added only on this path. HttpSession ids are sent without adding a
				// cookie here.
				Cookie c = new Cookie(CSConstants.SESSIONIDNAME, sessIdValue);
				httpResp.addCookie(c);
				usingCookies = true;
			} else {
				usingCookies = false;
			}
		}

		CSDataSender dataSender = new CSDataSender();
		((ServletResponse)httpResp).setContentType("application/octet-plain");
		DataOutputStream out = new DataOutputStream(((ServletResponse)httpResp).getOutputStream());

		// Byte arrays for keys and values with UTF-8 encoding
		long timeoutValue = ((CSServer) Context.getCSServer()).getPersistTimeout();
		String serverTIDvalue = Settings.getTID();

		byte[] keyStatusName 		= dataSender.getBytesUTF8("status");                     /* key = status 		*/
		byte[] keyStatusValue 		= dataSender.getBytesUTF8("OK");                         /* value = OK           */
		byte[] keySntServerName 	= dataSender.getBytesUTF8("serverTID");                  /* key = serverTID 		*/
		byte[] keySntServerValue 	= dataSender.getBytesUTF8(serverTIDvalue);               /* value = serverTIDvalue 	*/
		byte[] keyTimeoutName 		= dataSender.getBytesUTF8("timeout");                    /* key = timeout 		*/
		byte[] keyServerIdName 		= dataSender.getBytesUTF8("serverID");                   /* key = serverID 		*/
		byte[] keyCookiesName 		= dataSender.getBytesUTF8("cookies");                    /* key = cookies 		*/
		byte[] keyCookiesValue 		= dataSender.getBytesUTF8(new Boolean(usingCookies).toString()); /* value = true|false 	*/

		// Content len allows for data plus header information
		int contentLen = 	  /* non db data header  */ 8
						+ keyStatusName.length 		 + 4 /* name hdr */ 				+ 4 /* length hdr */ + keyStatusValue.length 	    /* string data */ 	+ 4 /* 4-byte pad bytes */
						+ keySntServerName.length 	 + 4 /* name hdr */ 				+ 4 /* length hdr */ + keySntServerValue.length 	/* string data */ 	+ 4 /* 4-byte pad bytes */
						+ keyTimeoutName.length 	 + 4 /* name hdr */ + 8 	/* data */                                           	+ 4 /* 4-byte pad bytes */
						+ keyServerIdName.length 	 + 4 /* name hdr */ + 8 	/* data */                                           	+ 4 /* 4-byte pad bytes */
						+ keyCookiesName.length 	 + 4 /* name hdr */ 				+ 4 /* length hdr */ + keyCookiesValue.length 	/* string data */
			;


		// In cookie mode the session id is not in the body, so five fields are sent.
		if (usingCookies) {
			((ServletResponse)httpResp).setContentLength(contentLen);
			dataSender.beginSend(out,5);                                             	/* number of fields to send */
			dataSender.sendString(keyStatusName,keyStatusValue);                     	/* send status field name 	*/
			dataSender.sendString(keySntServerName,keySntServerValue);               	/* send serverTID value 	*/
			dataSender.sendLong(keyTimeoutName, (new Long(timeoutValue)));           	/* send timeout value 		*/
			dataSender.sendLong(keyServerIdName,(new Long(serverIdValue)));           	/* send serverID value 		*/
			dataSender.sendString(keyCookiesName,keyCookiesValue);                   	/* send cookie value 		*/

		} else {
			byte[] keySntSessionName 	      = dataSender.getBytesUTF8("sessionId");   /* key = sessionId 				*/
			byte[] keySntSessionValue 	      = dataSender.getBytesUTF8(sessIdValue); 	/* value = sessIdValue 			*/
			// The sessionId field has its own pad because it is not the last field sent. This
			// brings the count to six.
			contentLen += (keySntSessionName.length + 4 /* name hdr */               + 4 /* length hdr */  + keySntSessionValue.length 	/* string data */         + 4 /* 4-byte pad bytes */);

			((ServletResponse)httpResp).setContentLength(contentLen);
			// The field count must match the six send calls below, with sessionId second.
			dataSender.beginSend(out,6);                                              /* number of fields to send */
			dataSender.sendString(keyStatusName,keyStatusValue);                      /* send status field name 	*/
			dataSender.sendString(keySntSessionName,keySntSessionValue);               /* send sessionId value 	*/
			dataSender.sendString(keySntServerName,keySntServerValue);                /* send serverTID value 	*/
			dataSender.sendLong(keyTimeoutName, (new Long(timeoutValue)));            /* send timeout value 		*/
			dataSender.sendLong(keyServerIdName, (new Long(serverIdValue)));          /* send serverID value 		*/
			dataSender.sendString(keyCookiesName,keyCookiesValue);                    /* send cookies field name 	*/

			if (Trace.doTrace(com.ibm.dse.cs.servlet.CSConstants.COMPID,
				512,32))
			{
				String replyMsg = "Sending the session reply to client: "
									+ sessIdValue + " "
									+ (new Long(serverIdValue)).toString() +
									  " using cookies: "+ usingCookies + " " +
									  "  contentLength: " + (new Integer(contentLen)).toString();
				String tid = Settings.getTID();
				String sessionId = getSessionId(context);
				Trace.trace(com.ibm.dse.cs.servlet.CSConstants.COMPID, 512,
									 32, tid , sessionId + ": " + replyMsg);
			}
		}
		dataSender.endSend();

	} catch (Exception e) {
		processException(context, e);
	}
}
}
