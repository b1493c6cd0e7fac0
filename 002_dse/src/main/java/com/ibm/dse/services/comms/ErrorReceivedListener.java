package com.ibm.dse.services.comms;

import java.util.EventListener;

/**
 * This is the interface for the listener of the ErrorReceivedEvent.
 *  
 * @see ErrorReceivedEvent 
 */ 
public interface ErrorReceivedListener extends EventListener
{
	/**
	 * This method performs the action related to the ErrorReceivedEvent
	 * event.
	 * @param event com.ibm.dse.services.comms.ErrorReceivedEvent This is the event object being handled.
	 */

	public void errorReceived(ErrorReceivedEvent event); 
}
