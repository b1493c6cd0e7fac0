package com.ibm.dse.clientserver;

import java.awt.AWTEventMulticaster;

/**
 * The Multicaster for CSSessionStatusChangedEvent
 */
public class CSSessionStatusChangedEventMulticaster extends AWTEventMulticaster implements CSSessionStatusChangedListener {
/**
 * CSSessionStatusChangedEventMulticaster constructor comment.
 * @param a CSSessionStatusChangedListener
 * @param b CSSessionStatusChangedListener
 */
protected CSSessionStatusChangedEventMulticaster(CSSessionStatusChangedListener a, CSSessionStatusChangedListener b) {
	super(a, b);
}
/**
 * Creates an event multicaster instance which chains listener-a
 * with listener-b.  If listener-a or listener-b is null,
 * it returns the non-null argument or null.
 *
 * If a listener is in listeners more than once, then it is
 * notified more than once.
 *
 * @param a listener-a
 * @param b listener-b
 * @return resulting multicast listener.
 */
public static CSSessionStatusChangedListener add(CSSessionStatusChangedListener a, CSSessionStatusChangedListener b) {
	if (a == null) return b;
	if (b == null) return a;
	return new CSSessionStatusChangedEventMulticaster(a, b);
}
/**
 * Handles a CSSessionStatusChangedEvent
 */
public void handleCSSessionStatusChangedEvent(CSSessionStatusChangedEvent e) {
	((CSSessionStatusChangedListener)a).handleCSSessionStatusChangedEvent(e);
	((CSSessionStatusChangedListener)b).handleCSSessionStatusChangedEvent(e);
}
/**
 * Removes the old SessionStatusChangedListener from the Multicaster.
 *
 */
public static CSSessionStatusChangedListener remove(CSSessionStatusChangedListener l, CSSessionStatusChangedListener oldl) {
    return (CSSessionStatusChangedListener) removeInternal(l, oldl);
}

protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a) return b;
	if (oldl == b) return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b) return this;
	return add((CSSessionStatusChangedListener)a2, (CSSessionStatusChangedListener)b2);
}
}
