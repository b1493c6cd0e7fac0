/*
 * Chains notification listeners into a binary tree on AWTEventMulticaster, so one reference stands
 * for any number of listeners.
 */
package com.ibm.dse.clientserver;

public class CSNotificationEventMulticaster extends java.awt.AWTEventMulticaster implements CSNotificationListener {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{  
}
// $ End Of Version code
protected CSNotificationEventMulticaster(CSNotificationListener first, CSNotificationListener second) {
	super(first,second);
}

/**
 * A null side returns the other unchanged, so a lone listener is never wrapped.
 */
public static CSNotificationListener add(CSNotificationListener first, CSNotificationListener second) {
	if (first == null) return second;
	if (second == null) return first;
	return new CSNotificationEventMulticaster(first,second);
}

/**
 * Calls a before b; after add(existing, new) that is registration order, and an exception in a
 * stops b.
 */
public void handleCSNotificationEvent(CSNotificationEvent e){
	((CSNotificationListener)a).handleCSNotificationEvent(e);
	((CSNotificationListener)b).handleCSNotificationEvent(e);
}

public static CSNotificationListener remove(CSNotificationListener l, CSNotificationListener oldl) {
	return (CSNotificationListener)removeInternal(l, oldl);
}

/**
 * A direct child is replaced by its sibling; otherwise both subtrees are searched and the node is
 * rebuilt only if one changed.
 */
protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a) return b;
	if (oldl == b) return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b) return this;
	return add((CSNotificationListener)a2, (CSNotificationListener)b2);
}
}
