/*
 * Chains MessageCancelledListener instances into a binary tree of AWTEventMulticaster nodes, so
 * one listener reference can fan a single event out to many listeners. add and remove return the
 * new head of the chain, and the caller must store it.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class MessageCancelledEventMulticaster extends AWTEventMulticaster implements MessageCancelledListener{

    /**
     * The copyright string
     */
    private static final String COPYRIGHT = "(c) Copyright Acme Ltd 1998. ";    //$NON-NLS-1$

	protected MessageCancelledEventMulticaster(
		MessageCancelledListener first,
		MessageCancelledListener second) {
		super(first, second);
	}

	/**
	 * When one argument is null, returns the other, so a chain of one listener is that listener
	 * itself and null plus null gives null.
	 */
	public static MessageCancelledListener add(MessageCancelledListener first,	MessageCancelledListener second)
	{
	    if (first == null)  return second;
	    if (second == null)  return first;
	    return new MessageCancelledEventMulticaster(first, second);
	}

	/**
	 * Delivers the event to a and then to b. Nested multicaster nodes recurse, so listeners added
	 * one at a time after the current head fire in the order they were added.
	 */
	public void messageCancelled(MessageCancelledEvent e) {
		
		((MessageCancelledListener)a).messageCancelled(e);
		((MessageCancelledListener)b).messageCancelled(e);

	}

	/**
	 * removeInternal returns null when the head is the listener being removed, and otherwise
	 * delegates to remove(EventListener) on multicaster nodes.
	 */
	public static MessageCancelledListener remove(MessageCancelledListener l, MessageCancelledListener oldl) {
	    return (MessageCancelledListener) AWTEventMulticaster.removeInternal(l, oldl);
	}


	/**
	 * Overridden so that rebuilt nodes come from this class's add and stay castable to
	 * MessageCancelledListener. An untouched subtree returns this unchanged.
	 */
	protected java.util.EventListener remove(java.util.EventListener oldl)
	{
	    if (oldl == a)  return b;
	    if (oldl == b)  return a;
	    java.util.EventListener a2 = removeInternal(a, oldl);
	    java.util.EventListener b2 = removeInternal(b, oldl);
	    if (a2 == a && b2 == b)  return this;
	    return add((MessageCancelledListener) a2, (MessageCancelledListener) b2);
	}
}
