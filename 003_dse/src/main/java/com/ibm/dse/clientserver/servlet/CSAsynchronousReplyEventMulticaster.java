package com.ibm.dse.clientserver.servlet;

import java.awt.AWTEventMulticaster;

public class CSAsynchronousReplyEventMulticaster extends AWTEventMulticaster implements CSAsynchronousReplyListener {
/**
 * CSAsynchronousReplyEventMulticaster constructor comment.
 * @param a CSAsynchronousReplyListener
 * @param b CSAsynchronousReplyListener
 */
protected CSAsynchronousReplyEventMulticaster(CSAsynchronousReplyListener a, CSAsynchronousReplyListener b) {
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
public static CSAsynchronousReplyListener add(CSAsynchronousReplyListener a, CSAsynchronousReplyListener b) {
	if (a == null) return b;
	if (b == null) return a;
 	return new CSAsynchronousReplyEventMulticaster(a, b);
}
public void handleCSAsynchronousReplyEvent(CSAsynchronousReplyEvent e) {
	((CSAsynchronousReplyListener)a).handleCSAsynchronousReplyEvent(e);
	((CSAsynchronousReplyListener)b).handleCSAsynchronousReplyEvent(e);
}
/**
 * Removes the old CSAsynchronousReplyListener from the Multicaster.
 *
 */
public static CSAsynchronousReplyListener remove(CSAsynchronousReplyListener l, CSAsynchronousReplyListener oldl) {
    return (CSAsynchronousReplyListener) removeInternal(l, oldl);
}

protected java.util.EventListener remove(java.util.EventListener oldl) {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((CSAsynchronousReplyListener) a2, (CSAsynchronousReplyListener) b2);
}
}
