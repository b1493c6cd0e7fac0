package com.ibm.dse.services.comms;

import java.util.EventObject;

/**
 * This event is propagated when user data is to be received.
 * @see DataListener 
 */ 
public class DataEvent extends EventObject {
	private static final String COPYRIGHT =
	"(c) Copyright Example Corporation 1998. ";
	
/**
 * DataEvent constructor.
 * @param source Object The source of the event.
 */
public DataEvent (Object source) {
	super(source);
}
}
