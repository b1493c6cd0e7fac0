/*
 * Chains session status listeners into a binary tree on AWTEventMulticaster, so one reference
 * stands for any number of them.
 */
package com.ibm.dse.clientserver;

public class CSSessionStatusChangedEventMulticaster extends java.awt.AWTEventMulticaster implements CSSessionStatusChangedListener {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{  
}
// $ End Of Version code
protected CSSessionStatusChangedEventMulticaster(CSSessionStatusChangedListener first, CSSessionStatusChangedListener second) {
	super(first,second);
}

/**
 * If oldl is a direct child its sibling replaces this node; otherwise both subtrees are searched
 * and the node is rebuilt only when one changed, else this is returned.
 */
protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a) return b;
	if (oldl == b) return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b) return this;
	return add((CSSessionStatusChangedListener)a2, (CSSessionStatusChangedListener)b2);
}

/**
 * A null side returns the other unchanged, so a single listener is never wrapped.
 */
public static CSSessionStatusChangedListener add(CSSessionStatusChangedListener first, CSSessionStatusChangedListener second) {
	if (first == null) return second;
	if (second == null) return first;
	return new CSSessionStatusChangedEventMulticaster(first,second);
}

/**
 * Calls a before b; with add(existing, new) that is registration order, and an exception in a
 * stops b.
 */
public void handleCSSessionStatusChangedEvent(CSSessionStatusChangedEvent e){
	((CSSessionStatusChangedListener)a).handleCSSessionStatusChangedEvent(e);
	((CSSessionStatusChangedListener)b).handleCSSessionStatusChangedEvent(e);
}

public static CSSessionStatusChangedListener remove(CSSessionStatusChangedListener l, CSSessionStatusChangedListener oldl) {
	return (CSSessionStatusChangedListener)removeInternal(l, oldl);
}
}
