/*
 * Wraps another EventObject, the fired event, so it can be delivered as a notification from a
 * given source.
 */
package com.ibm.dse.clientserver;

public class CSNotificationEvent extends java.util.EventObject {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

	private java.util.EventObject _firedEvent;

// $ Version code
private static void versionMarker() 
{ 
}
// $ End Of Version code
public CSNotificationEvent(Object source) {
	// Leaves the fired event null, so getFiredEvent returns null.
	super(source);
}

public CSNotificationEvent(Object source, java.util.EventObject firedEvent) {
	super(source);
	_firedEvent = firedEvent;
}

public java.util.EventObject getFiredEvent() {
	return _firedEvent;
}
}
