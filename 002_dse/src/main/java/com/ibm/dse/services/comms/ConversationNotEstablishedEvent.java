package com.ibm.dse.services.comms;

import java.util.EventObject;

/**
 * This event is propagated when an application informs a <code>Lu62Conversation</code> object
 * that a conversation has not been established
 * 
 * @see ConversationNotEstablishedListener 
 * @see Lu62Conversation 
 */ 
public class ConversationNotEstablishedEvent extends EventObject {
	private static final String COPYRIGHT =
	"(c) Copyright Example Corporation 1998. ";
	
/**
 * ConversationNotEstablishedEvent constructor.
 * @param source Object The source of the event.
 */
public ConversationNotEstablishedEvent (Object source) {
	super(source);
}
}
