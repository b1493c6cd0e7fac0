package com.ibm.dse.clientserver;

import java.awt.AWTEventMulticaster;

/**
 * The multicast class for CSNotificationEvent
 */
public class CSNotificationEventMulticaster extends AWTEventMulticaster implements CSNotificationListener {

/**
 * CSNotificationEventMulticaster constructor comment.
 * @param a CSNotificationListener
 * @param b CSNotificationListener
 */
protected CSNotificationEventMulticaster(CSNotificationListener a, CSNotificationListener b) {
	super(a, b);
}
/**
 * Creates an event multicaster instance which chains listener-a
 * with listener-b.  If listener-a or listener-b is null,
 * it returns the non-null argument or null.
 *
 *
 * @param a listener-a
 * @param b listener-b
 * @return resulting multicast listener.
 */
public static CSNotificationListener add(CSNotificationListener a, CSNotificationListener b) {
	if (a == null) return b;
	if (b == null) return a;
	return new CSNotificationEventMulticaster(a, b);
}
/**
 * Handles a CSNotificationEvent.
 */
public void handleCSNotificationEvent(CSNotificationEvent e) {
	((CSNotificationListener)a).handleCSNotificationEvent(e);
	((CSNotificationListener)b).handleCSNotificationEvent(e);
}
/**
 * Removes the old CSNotificationListener from the Multicaster.
 *
 */
public static CSNotificationListener remove(CSNotificationListener l, CSNotificationListener oldl) {
    return (CSNotificationListener) removeInternal(l, oldl);
}

protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a) return b;
	if (oldl == b) return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b) return this;
	return add((CSNotificationListener)a2, (CSNotificationListener)b2);
}
}
