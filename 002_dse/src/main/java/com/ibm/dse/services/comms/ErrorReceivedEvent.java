package com.ibm.dse.services.comms;

import java.util.EventObject;

/**
 * This event is propagated when an erroneous data is to be received.
 *  
 * @see ErrorReceivedListener
 */ 
public class ErrorReceivedEvent extends EventObject {
	private static final String COPYRIGHT =
	"(c) Copyright Example Corporation 1998. ";
	
/**
 * ErrorReceivedEvent constructor.
 * @param source Object The source of the event.
 */
public ErrorReceivedEvent (Object source) {
	super(source);
}
}
