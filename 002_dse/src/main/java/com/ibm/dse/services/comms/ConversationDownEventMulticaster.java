/*
 * Combines ConversationDownListener objects into a binary tree of AWTEventMulticaster nodes, so
 * that one listener reference can stand for many. add builds the nodes, conversationDown walks
 * them, and remove rebuilds the tree without one listener.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class ConversationDownEventMulticaster
extends AWTEventMulticaster
implements ConversationDownListener {
    private static final String COPYRIGHT =
    "(c) Copyright Example Corporation 1998. ";

    protected ConversationDownEventMulticaster (ConversationDownListener first, ConversationDownListener second) {
        super(first, second);
    }

    public static ConversationDownListener add(ConversationDownListener first, ConversationDownListener second) {
        if (first == null)  return second;
        else if (second == null)  return first;
        else  return new ConversationDownEventMulticaster(first, second);
    }

    /**
     * Notifies a's subtree before b's, so listeners hear the event in the order they were added.
     * If a listener in a throws, b is not called.
     */
    public void conversationDown(ConversationDownEvent e) {
        ((ConversationDownListener)a).conversationDown(e);
        ((ConversationDownListener)b).conversationDown(e);
    }

    public static ConversationDownListener remove(ConversationDownListener l, ConversationDownListener oldl) {
        return (ConversationDownListener)removeInternal(l, oldl);
    }

    protected java.util.EventListener remove(java.util.EventListener oldl) {
        if (oldl == a)  return b;
        if (oldl == b)  return a;
        java.util.EventListener a2 = removeInternal(a, oldl);
        java.util.EventListener b2 = removeInternal(b, oldl);
        if (a2 == a && b2 == b)  return this;
        // Goes through this class's add rather than AWT's addInternal, so the rebuilt node still
        // implements ConversationDownListener and the casts in conversationDown keep working.
        return add((ConversationDownListener) a2, (ConversationDownListener) b2);
    }
}
