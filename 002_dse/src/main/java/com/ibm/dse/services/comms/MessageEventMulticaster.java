/*
 * Chains MessageListener instances into a tree of AWTEventMulticaster nodes, so one reference can
 * dispatch an event to every listener. add and remove return the new head, which the caller keeps.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class MessageEventMulticaster extends AWTEventMulticaster implements MessageListener{

    /**
     * The copyright string
     */
    private static final String COPYRIGHT = "(c) Copyright Acme Ltd 1998. ";    //$NON-NLS-1$

	protected MessageEventMulticaster(MessageListener first, MessageListener second) {
		super(first, second);
	}
	
	/**
	 * A null on either side returns the other argument, so no node is created for a single
	 * listener.
	 */
	public static MessageListener add(
		MessageListener first,
		MessageListener second) {
			
			if(first == null) return second;
			if(second == null) return first;
			return new MessageEventMulticaster(first,second);

	}
	/**
	 * Calls a first and then b, recursing through nested nodes until every leaf listener has seen
	 * the event.
	 */
	public void message(MessageEvent e) {
		
		((MessageListener)a).message(e);
		((MessageListener)b).message(e);

	}
	public static MessageListener remove(MessageListener l, MessageListener oldl) {
	    return (MessageListener) AWTEventMulticaster.removeInternal(l, oldl);
	}

	/**
	 * Rebuilds the tree through this class's add so that every node remains a MessageListener. If
	 * neither subtree changed, the same node is returned.
	 */
	protected java.util.EventListener remove(java.util.EventListener oldl) {
	    if (oldl == a)  return b;
	    if (oldl == b)  return a;
	    java.util.EventListener a2 = removeInternal(a, oldl);
	    java.util.EventListener b2 = removeInternal(b, oldl);
	    if (a2 == a && b2 == b)  return this;
	    return add((MessageListener) a2, (MessageListener) b2);
	}
}
