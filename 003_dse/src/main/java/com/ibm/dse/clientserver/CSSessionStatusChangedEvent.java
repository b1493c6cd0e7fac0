package com.ibm.dse.clientserver;

/**
 * This class represents a session status change event originated in the CSClientService
 * object for notifying the listeners registered to receive CSSessionStatusChangedEvents.
 * 
 *
 * @see com.ibm.dse.clientserver.CSSessionStatusChangedListener
 */
public class CSSessionStatusChangedEvent extends java.util.EventObject {
	private int _sessionStatus;

public CSSessionStatusChangedEvent(Object source) {
	super(source);
}
public CSSessionStatusChangedEvent(Object source, int newStatus) {
	super(source);
	_sessionStatus = newStatus; 
}
/**
 * Returns the new source status.
 * 
 * @return the sessionStatus
 *
 */
public int getSessionStatus() {
	return _sessionStatus;
}
}
