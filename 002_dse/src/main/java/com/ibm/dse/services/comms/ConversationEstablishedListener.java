package com.ibm.dse.services.comms;

import java.util.EventListener;

/**
 * This is the interface for the listener of the ConversationEstablishedEvent.
 *  
 * @see Lu62Conversation
 * @see ConversationEstablishedEvent 
 */ 
public interface ConversationEstablishedListener extends EventListener
{
	/**
	 * This method informs the listener that the conversation has been established.
	 * @param event ConversationEstablishedEvent This is the event object being handled.
	 */

	public void conversationEstablished (ConversationEstablishedEvent event); 
}
