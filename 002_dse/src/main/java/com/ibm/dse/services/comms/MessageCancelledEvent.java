/*
 * Event object that carries nothing but its source, and is delivered through
 * MessageCancelledListener.messageCancelled.
 */
package com.ibm.dse.services.comms;

import java.util.EventObject;

public class MessageCancelledEvent extends EventObject{

    /**
     * The copyright string
     */
    private static final String COPYRIGHT = "(c) Copyright Acme Ltd 1998. ";    //$NON-NLS-1$

	public MessageCancelledEvent(Object source) {
		super(source);
	}

}
