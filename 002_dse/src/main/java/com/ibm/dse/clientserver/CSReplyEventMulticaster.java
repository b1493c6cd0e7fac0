/*
 * Chains reply listeners into a binary tree on AWTEventMulticaster, so one reference serves many
 * listeners.
 */
package com.ibm.dse.clientserver;

public class CSReplyEventMulticaster extends java.awt.AWTEventMulticaster implements CSReplyListener {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{  
}
// $ End Of Version code
protected CSReplyEventMulticaster(CSReplyListener first, CSReplyListener second) {
	super(first,second);
}

/**
 * A null side returns the other, so a lone listener stays unwrapped.
 */
public static CSReplyListener add(CSReplyListener first, CSReplyListener second) {
	if (first == null) return second;
	if (second == null) return first;
	return new CSReplyEventMulticaster(first,second);
}

/**
 * Calls a, then b; an exception in a skips b.
 */
public void handleCSReplyEvent(CSReplyEvent e){
	((CSReplyListener)a).handleCSReplyEvent(e);
	((CSReplyListener)b).handleCSReplyEvent(e);
}

public static CSReplyListener remove(CSReplyListener l, CSReplyListener oldl) {
	return (CSReplyListener)removeInternal(l, oldl);
}

/**
 * Removing a direct child yields its sibling; otherwise the node is rebuilt only if a subtree
 * changed.
 */
protected java.util.EventListener remove(java.util.EventListener oldl) {
	if (oldl == a) return b;
	if (oldl == b) return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 == a && b2 == b) return this;
	return add((CSReplyListener)a2, (CSReplyListener)b2);
}
}
