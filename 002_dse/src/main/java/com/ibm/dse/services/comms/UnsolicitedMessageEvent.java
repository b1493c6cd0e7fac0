package com.ibm.dse.services.comms;

import java.util.EventObject;

/**
 * Defines how the unsolicited event is to be represented.
 * It extends java.util.EventObject.
 * The source parameter points out the objects where an unsolicited message was found.
 */
public class UnsolicitedMessageEvent
	extends EventObject
{
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";

/**
 * UnsolicitedMessageEvent constructor
 * @param source, the object which will be the source of the event.
 */
public UnsolicitedMessageEvent(Object source)
{
	// EventObject rejects a null source with IllegalArgumentException, so every event names its
	// origin.
	super(source);
}
}
