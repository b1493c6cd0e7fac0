/*
 * Joins DataCancelledListener objects into one listener: each node holds two listeners or subtrees
 * in a and b, and forwards dataCancelled to both.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class DataCancelledEventMulticaster
extends AWTEventMulticaster
implements DataCancelledListener {
    private static final String COPYRIGHT =
    "(c) Copyright Example Corporation 1998. ";

    protected DataCancelledEventMulticaster (DataCancelledListener first, DataCancelledListener second) {
        super(first, second);
    }

    /**
     * A null operand yields the other one unwrapped, so a single listener costs no node.
     */
    public static DataCancelledListener add(DataCancelledListener first, DataCancelledListener second) {
        if (first == null)  return second;
        else if (second == null)  return first;
        else  return new DataCancelledEventMulticaster(first, second);
    }

    /**
     * Runs a's subtree first, then b's; an exception from a means b is never notified.
     */
    public void dataCancelled (DataCancelledEvent e) {
		((DataCancelledListener)a).dataCancelled(e);
		((DataCancelledListener)b).dataCancelled(e);
    }

    public static DataCancelledListener remove(DataCancelledListener l, DataCancelledListener oldl) {
        return (DataCancelledListener)removeInternal(l, oldl);
    }

    /**
     * Overrides the AWT version so that any rebuilt node is a DataCancelledEventMulticaster, which
     * the cast in dataCancelled needs.
     */
    protected java.util.EventListener remove(java.util.EventListener oldl) {
        if (oldl == a)  return b;
        if (oldl == b)  return a;
        java.util.EventListener a2 = removeInternal(a, oldl);
        java.util.EventListener b2 = removeInternal(b, oldl);
        if (a2 == a && b2 == b)  return this;
        return add((DataCancelledListener) a2, (DataCancelledListener) b2);
    }
}
