package com.ibm.dse.services.comms;

import java.util.EventObject;

/**
 * This event is propagated when an application informs a <code>Lu62Conversation</code> object
 * that a conversation has been established.
 * @see Lu62Conversation
 */ 
public class ConversationEstablishedEvent extends EventObject {
	private static final String COPYRIGHT =
	"(c) Copyright Example Corporation 1998. ";
	
/**
 * ConversationEstablishedEvent constructor.
 * @param source Object The source of the event.
 */
public ConversationEstablishedEvent (Object source) {
	super(source);
}
}
