package com.ibm.dse.services.comms;

import java.util.EventListener;

/**
 * This is the interface for the listener of the DataEvent.
 *  
 * @see DataEvent 
 */ 
public interface DataListener extends EventListener
{
	/**
	 * This method performs the action related to the Data
	 * event.
	 * @param event com.ibm.dse.services.comms.DataEvent This is the event object being handled.
	 */

	public void data (DataEvent event); 
}
