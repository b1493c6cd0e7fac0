package com.ibm.dse.services.comms;

import java.util.EventObject;

/**
 * This event is propagated when cancel data is to be received.
 *  
 * @see DataCancelledListener 
 */ 
public class DataCancelledEvent extends EventObject {
	private static final String COPYRIGHT =
	"(c) Copyright Example Corporation 1998. ";
	
/**
 * DataCancelledEvent constructor.
 * @param source Object The source of the event.
 */
public DataCancelledEvent (Object source) {
	super(source);
}
}
