package com.ibm.dse.services.comms;

import java.util.EventListener;

/**
 * This is the interface for the listener of the ConversationNotEstablishedEvent.
 *  
 * @see Lu62Conversation
 * @see ConversationNotEstablishedEvent 
 */ 
public interface ConversationNotEstablishedListener extends EventListener
{
	/**
	 * This method informs the listener that the conversation has not been established.
	 * @param event com.ibm.dse.services.comms.ConversationNotEstablishedEvent This is the event object being handled.
	 */

	public void conversationNotEstablished (ConversationNotEstablishedEvent event); 
}
