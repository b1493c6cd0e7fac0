/*
 * Chains OutgoingData listeners into a binary tree on top of AWT's multicaster, so one listener
 * field can hold any number of registrants. The static add and remove methods return the new head,
 * which the caller must store back into its field; firing the event on a node calls both branches
 * in turn.
 */
package com.ibm.dse.samples.comms;

import java.awt.AWTEventMulticaster;

/**
 * Class implementing listener registration methods for
 * OutgoingData events.
 *
 * Used by operations with one or more listeners registered.
 *
 * @see com.ibm.dse.samples.comms.Lu62OutgoingDataListener
 * @see com.ibm.dse.samples.comms.Lu62OutgoingOperation
 */
public class Lu62OutgoingDataEventMulticaster
	extends AWTEventMulticaster
	implements Lu62OutgoingDataListener
{

protected Lu62OutgoingDataEventMulticaster (
	Lu62OutgoingDataListener listenerA,
	Lu62OutgoingDataListener listenerB)
{
	super( listenerA, listenerB );
}
public static Lu62OutgoingDataListener add (
	Lu62OutgoingDataListener listenerA,
	Lu62OutgoingDataListener listenerB)
{
	// A null side leaves nothing to chain, so adding listener L to an empty (null) field returns L
	// itself with no wrapper node.
	if ( listenerA == null )
		return listenerB;
	if ( listenerB == null )
		return listenerA;
	return new Lu62OutgoingDataEventMulticaster( listenerA, listenerB );
}

/**
 * Fires the event to each chained listener
 */
public void OutgoingData (Lu62OutgoingDataEvent e)
{
	((Lu62OutgoingDataListener) a).OutgoingData(e);
	((Lu62OutgoingDataListener) b).OutgoingData(e);
}


public static Lu62OutgoingDataListener remove (
	Lu62OutgoingDataListener listenerA,
	Lu62OutgoingDataListener listenerB)
{
	// Returns null once the last listener is removed.
	return (Lu62OutgoingDataListener)removeInternal(listenerA, listenerB);
}

protected java.util.EventListener remove(java.util.EventListener oldl)
{
	// Removing a direct child collapses this node to its sibling.
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	// Neither branch changed, so the listener was absent and this node stays as it is.
	if (a2 == a && b2 == b)  return this;
	// Rebuilding through add drops any branch that became null.
	return add((Lu62OutgoingDataListener) a2, (Lu62OutgoingDataListener) b2);
}
}
