package com.ibm.dse.services.comms;

import java.util.EventListener;

/**
 * This is the interface for the listener of the DataCancelledEvent.
 *  
 * @see DataCancelledEvent 
 */ 
public interface DataCancelledListener extends EventListener
{
	/**
	 * This method performs the action related to the Data_Cancelled
	 * event.
	 * @param event com.ibm.dse.services.comms.DataCancelledEvent This is the event object being handled.
	 */

	public void dataCancelled (DataCancelledEvent event); 
}
