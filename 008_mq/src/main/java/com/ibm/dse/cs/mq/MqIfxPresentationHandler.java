package com.ibm.dse.cs.mq;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelSession;
import com.ibm.dse.cs.ifx.DSEIfxChannelContext;
import com.ibm.dse.cs.ifx.DSEIfxException;
import com.ibm.dse.cs.ifx.IfxPresentationHandler;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 *	This is the presentation handler for IfxRequests from MQ
 */
public class MqIfxPresentationHandler extends IfxPresentationHandler {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. 2001, 2003 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

/**
 * @throws DSEIfxException
 * @return String
*/
//Get the sessionToClient
private String getSessionIdForClient(ChannelContext channelContext) throws DSEIfxException {



	// "-1" remains only when the context holds a session that is not a ChannelSession. With no
	// session, a missing SessKey becomes DSEIfxException 1020-SessionId.
	String sessionIDToClient = "-1";

	try {

		if (channelContext.getChannelSession() instanceof ChannelSession) {
			sessionIDToClient = ((ChannelSession) channelContext.getChannelSession()).getId();
		} 
		else if (channelContext.getChannelSession()==null ) {
			sessionIDToClient=(String)channelContext.getRequestData().getValueAt("data.SignonRq.SessKey");
		}
		
	} catch (Exception exception) {

		if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
			String aMessage = 
				"problems "
					+ " geting the "
					+ " sessionIDTo the client; exception: "
					+ exception;
			String aTID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 256, 8, aTID, getSessionId(channelContext) + ": " + aMessage);
		}
		throw new DSEIfxException("1020-SessionId");
	}

	return sessionIDToClient;
}
/**
 * @param channelContext
 * @param message
*/
protected void resend(ChannelContext channelContext, ByteArrayOutputStream message) throws Exception {
//Just resend the Message
	MQQueue SendToQueue = (MQQueue) channelContext.getChannelResponse();
	MQMessage aMessage = new MQMessage();
	//Set the Correlation ID to the queque
	aMessage.correlationId = ((MQMessage) channelContext.getChannelRequest()).messageId;
	aMessage = write(aMessage,message);
		try {
				if (Trace.doTrace(CSConstants.COMPID, 512, 2)) {
					Trace.trace(CSConstants.COMPID, 512,2,"MqXMlPresentationHandler","Putting message in the send queue");
				}

				// A failed put is traced and rethrown; the response is then not marked as sent.
				SendToQueue.put(aMessage);
				
				if (Trace.doTrace(CSConstants.COMPID, 512, 2)) {
					Trace.trace(CSConstants.COMPID, 512,2,"MqXMlPresentationHandler","Message has been put in send the queue");
				}
		} catch (MQException e) {

				if (Trace.doTrace(CSConstants.COMPID, 512, 8)) {
					Trace.trace(CSConstants.COMPID, 512,8,"MqIfxPresentationHandler","Error putting the message in the queue: " + e);
				}
				throw e;
		} 
	

	//Set the responseSent flag on true, to indicate that the request has been already set
	//and that no more flows has to be done.
	((DSEIfxChannelContext) channelContext).setResponseSent(true);
}
/**
 * @param channelContext
 * @param doc
*/
protected void send(ChannelContext channelContext, Document doc, String dtdName) throws Exception {
	//This would be the object where the response is going to be sent.
	MQQueue SendToQueue = (MQQueue) channelContext.getChannelResponse();
	MQMessage aMessage = new MQMessage();
	//Set the Correlation ID to the queque
	aMessage.correlationId = ((MQMessage) channelContext.getChannelRequest()).messageId;

	String dtdPath = "";

	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	PrintWriter pw = new PrintWriter(bos, true);

	// A null dtdName (a document that did not parse) leaves the DOCTYPE out.
	if (dtdName == null) {
		dtdName = "";
	} else {
		dtdPath = dtdName + ".dtd";
	}

	//Print Message header stuff
	pw.println("<?xml version=\"1.0\" ?>");

	// The IFX processing instruction is written only when the context has a non-empty one.
	if (((DSEIfxChannelContext) channelContext).getIFXPI() != null && ((DSEIfxChannelContext) channelContext).getIFXPI().length() != 0) {
		pw.println("<?" + ((DSEIfxChannelContext) channelContext).getIFXPI() + "?>");
	}
	//Add the Document type definition
	if (dtdName.length() != 0)
		pw.println("<!DOCTYPE " + dtdName + " >");
	//Call printNode for each child node of the document node
	if (doc.hasChildNodes()) {
		// Only if the doc has child nodes will this do anything !
		NodeList nl = doc.getChildNodes();
		int size = nl.getLength();
		for (int i = 0; i < size; i++) {
			pw.println(printNode(nl.item(i)));
		}
	}
	
	
	aMessage = write(aMessage,bos);
		try {
				if (Trace.doTrace(CSConstants.COMPID, 512, 2)) {
					Trace.trace(CSConstants.COMPID, 512,2,"MqIfxPresentationHandler","Putting message in the send queue");
				}

				SendToQueue.put(aMessage);
				
				if (Trace.doTrace(CSConstants.COMPID, 512, 2)) {
					Trace.trace(CSConstants.COMPID, 512,2,"MqIfxPresentationHandler","Message has been put in send the queue");
				}
		} catch (MQException e) {

				if (Trace.doTrace(CSConstants.COMPID, 512, 8)) {
					Trace.trace(CSConstants.COMPID, 512,8,"MqIfxPresentationHandler","Error putting the message in the queue: " + e);
				}
				throw e;
		} 
	

	//Set the responseSent flag on true, to indicate that the request has been already set
	//and that no more flows has to be done.
	((DSEIfxChannelContext) channelContext).setResponseSent(true);
	//Function to keep recovery data.
	keepRecoveryData(channelContext, bos);
}
/**
 * write.
 * @param MqMess
 * @param message 
 * @return the message with the text written
 * @throws IOException
*/
public MQMessage write(MQMessage MqMess,ByteArrayOutputStream message) throws IOException
{
	// toString() decodes with the platform default charset, and writeUTF re-encodes the text. Text
	// over 65535 encoded bytes makes writeUTF throw.
	MqMess.writeUTF(message.toString());

	return MqMess;
}
}
