package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Trace;

public class ConversationHandler extends DSEHandler {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	/* Message lastMessageRead will contain the most recent message received on this conversation */
	private Lu62Message lastMessageRead = null;
	public final static String COMPID = "";

public ConversationHandler() {
	super();
}
/**
 * This method is called automatically when a confirmation has been received.
 * @return com.ibm.dse.base.Handler
 * @param svc com.ibm.dse.services.comms.Lu62ConversationService
 */
public Handler confirmedReceived(Lu62ConversationService svc) {
	return this;
}
/**
 * This method is called automatically by the conversation service when a conversation is closed.
 * @param svc com.ibm.dse.services.comms.Lu62ConversationService
 */
public Handler conversationClosed(Lu62ConversationService svc) {
	return this;
}
/**
 * This method is called automatically when a conversation is lost. 
 * @param svc com.ibm.dse.services.comms.Lu62ConversationService
 * @return com.ibm.dse.base.Handler
 */
public Handler conversationDown(Lu62ConversationService svc) {
	try {
		if (((Lu62Conversation) svc).getAutomaticConversationEstablishment()) {
			svc.establishConversation();
		}
	} catch (Exception exc) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 512, 8))
			com.ibm.dse.base.Trace.trace(
				COMPID,
				512,
				8,
				svc.getName(),
				"conversationDown handler execution was unsuccesful: " + exc);
	}
	return this;
}
/**
 * This method is called automatically when a conversation is established. 
 * @param svc com.ibm.dse.services.comms.Lu62ConversationService
 */
public Handler conversationEstablished(Lu62ConversationService svc) {
	return this;
}
/**
 * This method is called automatically when a conversation attempt is not successful. 
 * @param svc com.ibm.dse.services.comms.Lu62ConversationService
 */
public Handler conversationNotEstablished(Lu62ConversationService svc) {
	return this;
}
/**
 * This method is called automatically when data has been received.
 * @param svc com.ibm.dse.services.comms.Lu62ConversationService
 * @return com.ibm.dse.base.Handler
 */
public Handler data(Lu62ConversationService svc) {
	try {
		Lu62Message recvdMessage = svc.readData();
		setLastMessageRead(recvdMessage);
		if (((Lu62Conversation) svc).getManageResponses()) {
			if (((Lu62Conversation) svc).getConfirmMode()) {
				((Lu62Conversation) svc).confirm();
			}
		}
	} catch (Exception exc) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 512, 8))
			com.ibm.dse.base.Trace.trace(
				COMPID,
				512,
				8,
				svc.getName(),
				"Data handler execution was unsuccesful: " + exc);
	}
	return this;
}
/**
 * This method is called automatically when data received until now is cancelled by the partner. 
 * @param svc com.ibm.dse.services.comms.Lu62ConversationService
 */
public Handler dataCancelled(Lu62ConversationService svc) {
	return this;
}
/**
 * This is the default event handler method for the Lu62Conversation class.
 * @return Handler Handler identifying the calling Handler object.
 * @param event DSEEventObject Event object that triggered the invocation of the handler. The
 * event object defines what operation or activity to perform for every handler
 * classification pair.
 */
public Handler dispatchEvent(DSEEventObject event) {
	Lu62ConversationService svc = (Lu62ConversationService) event.getSource();

	if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 2))
		com.ibm.dse.base.Trace.trace(COMPID, 256, 2, svc.getName(), "ConversationHandler default handler, event" + event.getName());

	if (event.getName().equals("conversationEstablished")) {
		return conversationEstablished(svc);
	} else if (event.getName().equals("conversationNotEstablished")) {
		return conversationNotEstablished(svc);
	} else if (event.getName().equals("conversationDown")) {
		return conversationDown(svc);
	} else if (event.getName().equals("conversationClosed")) {
		return conversationClosed(svc);
	} else if (event.getName().equals("data")) {
		return data(svc);
	} else if (event.getName().equals("dataCancelled")) {
		return dataCancelled(svc);
	} else if (event.getName().equals("errorReceived")) {
		return errorReceived(svc);
	} else if (event.getName().equals("confirmedReceived")) {
		return confirmedReceived(svc);
	}
	return this;
}
/**
 * This method is called automatically when an error occured on the conversation. 
 * @param svc com.ibm.dse.services.comms.Lu62ConversationService
 */
public Handler errorReceived(Lu62ConversationService svc) {
	return this;
}
/**
 * Getter for the lastMessageRead property of class ConversationHandler. This property
 * 					   contains a pointer to the most recent Lu62 Message read on a conversation.
 * @return com.ibm.dse.services.comms.Lu62Message lastMessageRead property
 */
public Lu62Message getLastMessageRead() {
	if (lastMessageRead == null) {
		try {
			lastMessageRead = new com.ibm.dse.services.comms.Lu62Message();
		} catch (Throwable exc) {
			if (com.ibm.dse.base.Trace.doTrace(COMPID, 512, 8))
				com.ibm.dse.base.Trace.trace(COMPID, 512, 8, "ConversationHandler", "Exception creating lastMessageRead property." + exc);
		}
	}
	return lastMessageRead;
}
/**
 * Setter for the lastMessageRead property of class ConversationHandler. This property contains
 * 					   a pointer to the most recent Lu62 Message read on a conversation.
 * @param newLastMessageRead com.ibm.dse.services.comms.Lu62Message
 */
public void setLastMessageRead(Lu62Message newLastMessageRead) {
	lastMessageRead = newLastMessageRead;
}
}
