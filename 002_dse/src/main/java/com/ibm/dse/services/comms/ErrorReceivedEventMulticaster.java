/*
 * Joins ErrorReceivedListener objects into a tree of two-slot nodes, so that one reference can
 * notify all of them in the order they were added. remove rebuilds only the nodes on the path to
 * the dropped listener.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class ErrorReceivedEventMulticaster
extends AWTEventMulticaster
implements ErrorReceivedListener {
    private static final String COPYRIGHT =
    "(c) Copyright Example Corporation 1998. ";

    protected ErrorReceivedEventMulticaster (ErrorReceivedListener first, ErrorReceivedListener second) {
        super(first, second);
    }

    public static ErrorReceivedListener add(ErrorReceivedListener first, ErrorReceivedListener second) {
        if (first == null)  return second;
        else if (second == null)  return first;
        else  return new ErrorReceivedEventMulticaster(first, second);
    }

    /**
     * The casts hold because add and remove only ever build nodes of this class.
     */
    public void errorReceived (ErrorReceivedEvent e) {
		((ErrorReceivedListener)a).errorReceived(e);
		((ErrorReceivedListener)b).errorReceived(e);
    }

    public static ErrorReceivedListener remove(ErrorReceivedListener l, ErrorReceivedListener oldl) {
        return (ErrorReceivedListener)removeInternal(l, oldl);
    }

    /**
     * Example: for (x, y), removing y returns x alone, and removing an absent w returns this same
     * node.
     */
    protected java.util.EventListener remove(java.util.EventListener oldl) {
        if (oldl == a)  return b;
        if (oldl == b)  return a;
        java.util.EventListener a2 = removeInternal(a, oldl);
        java.util.EventListener b2 = removeInternal(b, oldl);
        if (a2 == a && b2 == b)  return this;
        return add((ErrorReceivedListener) a2, (ErrorReceivedListener) b2);
    }
}
