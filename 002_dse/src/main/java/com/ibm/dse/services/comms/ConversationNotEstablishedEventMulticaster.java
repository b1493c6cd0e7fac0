/*
 * Lets one ConversationNotEstablishedListener reference stand for a tree of listeners; add, remove
 * and the event method each work on the pair held in a and b.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class ConversationNotEstablishedEventMulticaster
extends AWTEventMulticaster
implements ConversationNotEstablishedListener {
    private static final String COPYRIGHT =
    "(c) Copyright Example Corporation 1998. ";

    protected ConversationNotEstablishedEventMulticaster (ConversationNotEstablishedListener first, ConversationNotEstablishedListener second) {
        super(first, second);
    }

    public static ConversationNotEstablishedListener add(ConversationNotEstablishedListener first, ConversationNotEstablishedListener second) {
        if (first == null)  return second;
        else if (second == null)  return first;
        else  return new ConversationNotEstablishedEventMulticaster(first, second);
    }

    public void conversationNotEstablished (ConversationNotEstablishedEvent e) {
		((ConversationNotEstablishedListener)a).conversationNotEstablished(e);
		((ConversationNotEstablishedListener)b).conversationNotEstablished(e);
    }

    public static ConversationNotEstablishedListener remove(ConversationNotEstablishedListener l, ConversationNotEstablishedListener oldl) {
        return (ConversationNotEstablishedListener)removeInternal(l, oldl);
    }

    protected java.util.EventListener remove(java.util.EventListener oldl) {
        // When oldl is a or b directly, only that slot is dropped, and the other subtree is
        // returned untouched even if it also holds oldl.
        if (oldl == a)  return b;
        if (oldl == b)  return a;
        // Example: in the tree ((x, y), z), removing x recurses into a, where that node returns y;
        // b stays z, and a new node (y, z) is built.
        java.util.EventListener a2 = removeInternal(a, oldl);
        java.util.EventListener b2 = removeInternal(b, oldl);
        // If neither subtree held oldl, the same node is returned so the caller's reference does
        // not change.
        if (a2 == a && b2 == b)  return this;
        return add((ConversationNotEstablishedListener) a2, (ConversationNotEstablishedListener) b2);
    }
}
