/*
 * Carries a session status as an int code for its listeners.
 */
package com.ibm.dse.clientserver;

public class CSSessionStatusChangedEvent extends java.util.EventObject
{
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";
	private int _sessionStatus;


// $ Version code
private static void versionMarker() 
{
}
// $ End Of Version code
public CSSessionStatusChangedEvent(Object source) {
	// Status stays 0, the same value as CSClientService.RESET.
	super(source);
}

public CSSessionStatusChangedEvent(Object source, int sessionStatus) {
	super(source);
	_sessionStatus=sessionStatus;
}

public int getSessionStatus() {
	return _sessionStatus;
}
}
