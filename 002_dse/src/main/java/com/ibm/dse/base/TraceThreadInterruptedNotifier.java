/*
 * Raises one named event, traceThreadInterruptedEvent, to this notifier's listeners through the
 * inherited signalEvent, and prints failures to standard output instead of passing them to the
 * caller.
 */
package com.ibm.dse.base;

/**
 * Notifies listeners that the trace thread was interrupted.
 */
class TraceThreadInterruptedNotifier extends DSENotifier { 
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor Restricted Materials of Example Vendor 5648-D89 (C) Copyright Example Vendor 2004 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";  //$NON-NLS-1$
	/**
	 * Set to a new event object on each call, just before it is signalled.
	 */
	private DSEEventObject aTraceEvent;
public TraceThreadInterruptedNotifier() {
	super();
}
public TraceThreadInterruptedNotifier(String aName) {
	super(aName);
}
/**
 * Signals the traceThreadInterruptedEvent to the listeners.
 */
public void traceThreadInterruptedError() {
	try {
		// The event name and this notifier are passed together when building the event.
		aTraceEvent = new DSEEventObject("traceThreadInterruptedEvent", this);
		signalEvent(aTraceEvent);
	} catch (DSEInvalidArgumentException e) {
		System.out.println("DSEInvalidArgumentException caught creating DSEEvent: traceThreadInterruptedEvent " + e.getMessage());
		System.out.println("\n" + aTraceEvent.toString());		
	} catch (Exception e) {
		System.out.println("Exception creating DSEEvent: traceThreadInterruptedEvent " + e.getMessage());	
		System.out.println("\n" + aTraceEvent.toString());
	}
}
}
