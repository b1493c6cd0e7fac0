package com.ibm.dse.clientserver;

import java.awt.AWTEventMulticaster;

public class CSReplyEventMulticaster extends AWTEventMulticaster implements CSReplyListener {
/**
 * CSReplyEventMulticaster constructor comment.
 * @param a CSReplyListener
 * @param b CSReplyListener
 */
protected CSReplyEventMulticaster(CSReplyListener a, CSReplyListener b) {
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
public static CSReplyListener add(CSReplyListener a, CSReplyListener b) {
	if (a == null) return b;
	if (b == null) return a;
 	return new CSReplyEventMulticaster(a, b);
}
public void handleCSReplyEvent(CSReplyEvent e) {
	((CSReplyListener)a).handleCSReplyEvent(e);
	((CSReplyListener)b).handleCSReplyEvent(e);
}
/**
 * Removes the old CSReplyListener from the Multicaster.
 *
 */
public static CSReplyListener remove(CSReplyListener l, CSReplyListener oldl) {
    return (CSReplyListener) removeInternal(l, oldl);
}

protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a) return b;
	if (oldl == b) return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b) return this;
	return add((CSReplyListener)a2, (CSReplyListener)b2);
}
}
