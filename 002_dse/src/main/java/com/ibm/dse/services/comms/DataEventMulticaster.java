/*
 * Fans a DataEvent out to every DataListener joined by add, through nested two-slot nodes in a and
 * b.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class DataEventMulticaster
extends AWTEventMulticaster
implements DataListener {
    private static final String COPYRIGHT =
    "(c) Copyright Example Corporation 1998. ";

    protected DataEventMulticaster (DataListener first, DataListener second) {
        super(first, second);
    }

    public static DataListener add(DataListener first, DataListener second) {
        if (first == null)  return second;
        else if (second == null)  return first;
        else  return new DataEventMulticaster(first, second);
    }

    /**
     * The event goes to a's subtree first, then to b's.
     */
    public void data (DataEvent e) {
		((DataListener)a).data(e);
		((DataListener)b).data(e);
    }

    /**
     * Returns null once the last listener is gone, so callers must null-check before dispatching.
     */
    public static DataListener remove(DataListener l, DataListener oldl) {
        return (DataListener)removeInternal(l, oldl);
    }

    protected java.util.EventListener remove(java.util.EventListener oldl) {
        if (oldl == a)  return b;
        if (oldl == b)  return a;
        java.util.EventListener a2 = removeInternal(a, oldl);
        java.util.EventListener b2 = removeInternal(b, oldl);
        if (a2 == a && b2 == b)  return this;
        return add((DataListener) a2, (DataListener) b2);
    }
}
