package com.ibm.dse.services.mq;

import java.util.EventObject;

/**
 *
 * A QueueEvent is an object with information about an event produced
 * on the interface to the MQ queue manager via a connection.
 *
*/

public class QueueEvent extends EventObject {

	private static final String COPYRIGHT = 
		"(c) Copyright Example Vendor 1998, 1999. ";
  
	/** 
	 * Default constructor.
	 * Get the <code>EventObject</code> for its properties.
	*/
	public QueueEvent(java.lang.Object source) {
        // EventObject rejects a null source with IllegalArgumentException, so every event carries
        // the object that produced it.
        super(source);
	} //end QueueEvent
	
	/**
	* Version marker currently used.
	*/	
	private static void versionMarker() {
	}

} //end QueueEvent
