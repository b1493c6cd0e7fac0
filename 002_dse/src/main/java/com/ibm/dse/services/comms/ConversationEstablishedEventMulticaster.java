/*
 * Lets one ConversationEstablishedListener reference pass an event on to any number of listeners,
 * by nesting pairs of them in AWTEventMulticaster nodes that hold the pair in a and b.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class ConversationEstablishedEventMulticaster
extends AWTEventMulticaster
implements ConversationEstablishedListener {
    private static final String COPYRIGHT =
    "(c) Copyright Example Corporation 1998. ";

    /**
     * Protected, so nodes are made only through add, which returns a non-null operand as it is
     * instead of wrapping it with null.
     */
    protected ConversationEstablishedEventMulticaster (ConversationEstablishedListener first, ConversationEstablishedListener second) {
        super(first, second);
    }

    /**
     * Null acts as the empty list: add(null, x) returns x itself, and add(null, null) returns
     * null.
     */
    public static ConversationEstablishedListener add(ConversationEstablishedListener first, ConversationEstablishedListener second) {
        if (first == null)  return second;
        else if (second == null)  return first;
        else  return new ConversationEstablishedEventMulticaster(first, second);
    }

    public void conversationEstablished (ConversationEstablishedEvent e) {
		((ConversationEstablishedListener)a).conversationEstablished(e);
		((ConversationEstablishedListener)b).conversationEstablished(e);
    }

    /**
     * Delegates to AWTEventMulticaster.removeInternal. It returns null when l is null or is oldl
     * itself, asks a node to remove oldl from itself, and returns any other listener unchanged.
     */
    public static ConversationEstablishedListener remove(ConversationEstablishedListener l, ConversationEstablishedListener oldl) {
        return (ConversationEstablishedListener)removeInternal(l, oldl);
    }

    protected java.util.EventListener remove(java.util.EventListener oldl) {
        if (oldl == a)  return b;
        if (oldl == b)  return a;
        java.util.EventListener a2 = removeInternal(a, oldl);
        java.util.EventListener b2 = removeInternal(b, oldl);
        if (a2 == a && b2 == b)  return this;
        return add((ConversationEstablishedListener) a2, (ConversationEstablishedListener) b2);
    }
}
