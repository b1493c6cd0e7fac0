package com.ibm.dse.clientserver;

/**
 * This class represents a notification event originated in the CSClientService
 * object for notifying the listeners registered to receive CSNotificationEvents.
 *
 * @see com.ibm.dse.clientserver.CSNotificationListener
 */
public class CSNotificationEvent extends java.util.EventObject {
	private java.util.EventObject _firedEvent;
/**
 * Constructor that takes the source of the notification.
 * @param source  The source of the notification.
 */
public CSNotificationEvent (Object source) {
	super(source);
}
/**
 * Constructor that takes the source of the notification and the fired event.
 * 
 * @param source The source of the notification.
 * @param firedEvent The event that caused this notification.
 */
public CSNotificationEvent ( Object source, java.util.EventObject firedEvent) {
	super(source);
	_firedEvent = firedEvent;
}
/**
 * Returns the application event that caused this CSNotificationEvent.
 *
 * @return the fired <code>EventObject</code>.
 */
public java.util.EventObject getFiredEvent () {
	return _firedEvent ;
}
}
