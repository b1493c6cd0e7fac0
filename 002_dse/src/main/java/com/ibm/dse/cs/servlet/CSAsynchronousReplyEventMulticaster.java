package com.ibm.dse.cs.servlet;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**
 * An aggregating event dispatcher for CSAsynchronousReplyEvent objects.
 * @see com.ibm.dse.cs.servlet.CSAsynchronousReplyListener 
 */
public class CSAsynchronousReplyEventMulticaster extends AWTEventMulticaster implements CSAsynchronousReplyListener {

    private static final String COPYRIGHT = "(c) Copyright Example Corporation 1998. ";

    /**
     * The constructor.
     * @param a The AR-listener object.
     * @param b The AR-listener object.
     */
    protected CSAsynchronousReplyEventMulticaster(CSAsynchronousReplyListener a, CSAsynchronousReplyListener b) {
        super(a, b);
    }

    /**
     * Adds a CSAsynchronousReplyListener listener.
     * @param a The CSAsynchronousReplyListener listener previously added.
     * @param b The CSAsynchronousReplyListener listener to add.
     * @return The current CSAsynchronousReplyListener listener.
     */
    public static CSAsynchronousReplyListener add(CSAsynchronousReplyListener a, CSAsynchronousReplyListener b) {
        // A null side returns the other listener as is, so a lone listener is never wrapped and
        // adding to an empty chain needs no node.
        if (a == null) return b;
        if (b == null) return a;
        // Each add makes a node of (existing, new), and dispatch calls a before b, so listeners
        // are notified in the order they were added.
        return new CSAsynchronousReplyEventMulticaster(a, b); 
    }

    /**
     * Handles CSAsynchronousReplyEvent events.
     * @param e The CSAsynchronousReplyEvent event.
     */
    public void handleCSAsynchronousReplyEvent(CSAsynchronousReplyEvent e) {
        ((CSAsynchronousReplyListener)a).handleCSAsynchronousReplyEvent(e);
        ((CSAsynchronousReplyListener)b).handleCSAsynchronousReplyEvent(e);
    }

    /**
     * Removes a CSAsynchronousReplyListener listener.
     * @param a The CSAsynchronousReplyListener listener previously added.
     * @param l The CSAsynchronousReplyListener listener to remove.
     */
    public static CSAsynchronousReplyListener remove(CSAsynchronousReplyListener a, CSAsynchronousReplyListener l) { 
        // removeInternal unlinks l and collapses emptied nodes. The result may be a plain
        // listener, a smaller chain, or null once the last listener is gone.
        return (CSAsynchronousReplyListener)removeInternal(a, l);
    }

    /**
     * Removes a listener from this chain, rebuilding it with nodes of this class.
     * @param oldl The listener to remove.
     * @return The resulting listener.
     */
    protected EventListener remove(EventListener oldl) {
        if (oldl == a) return b;
        if (oldl == b) return a;
        EventListener a2 = removeInternal(a, oldl);
        EventListener b2 = removeInternal(b, oldl);
        if (a2 == a && b2 == b) return this;
        return add((CSAsynchronousReplyListener)a2, (CSAsynchronousReplyListener)b2);
    }

    private static void noop (){}
}
