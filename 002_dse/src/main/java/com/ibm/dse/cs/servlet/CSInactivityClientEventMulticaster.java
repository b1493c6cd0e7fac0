package com.ibm.dse.cs.servlet;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**
 *  Inactivity-Client Event multicaster.
 * @see com.ibm.dse.cs.servlet.CSInactivityClientEvent 
 * @see com.ibm.dse.cs.servlet.CSInactivityClientListener 
 */
public class CSInactivityClientEventMulticaster
    extends AWTEventMulticaster
    implements CSInactivityClientListener
{

    private static final String COPYRIGHT = "(c) Copyright Example Corporation 2000. ";

    /**
     * The constructor for this object.
     * @param a The Inactivity-Client listener object.
     * @param b The Inactivity-Client listener object.
     */
    protected CSInactivityClientEventMulticaster(CSInactivityClientListener a, CSInactivityClientListener b) {
         super(a,b);
    }

    /**
     * Adds an CSInactivityClientEvent listener.
     * @param a The  CSInactivityClientListener listener to add.
      * @param b Listener.
     * @return The current listener.
    */	   
    public static CSInactivityClientListener add(CSInactivityClientListener a, CSInactivityClientListener b) {
        // A null side returns the other listener unchanged, so a single listener is never wrapped
        // in a node.
        if (a == null) return b;
        if (b == null) return a;
        // Builds an (existing, new) node. Dispatch calls a before b, so listeners are notified in
        // the order added.
        return new CSInactivityClientEventMulticaster(a, b);
    }
    
    /**
     * Handles CSInactivityClientEvent events.
     * @param e The CSInactivityClientEvent event.
     */
    public void handleCSInactivityClientEvent(CSInactivityClientEvent e) {
        ((CSInactivityClientListener)a).handleCSInactivityClientEvent(e);
        ((CSInactivityClientListener)b).handleCSInactivityClientEvent(e);
    }

     /**
     * Removes an Inactivity-Client Event listener.
     * @param a The Inactivity-Client Event listener.
     * @param l An Inactivity-Client Event listener.
     */
    public static CSInactivityClientListener remove(CSInactivityClientListener a, CSInactivityClientListener l) { 
        // removeInternal unlinks l and collapses empty nodes. The result can be a single listener,
        // a smaller chain, or null.
        return (CSInactivityClientListener) removeInternal(a, l);
    }

    /**
     * Removes a listener from this node, rebuilding the chain with Inactivity-Client nodes.
     * @param oldl The listener to remove.
     * @return The resulting listener.
     */
    protected EventListener remove(EventListener oldl) {
        if (oldl == a) return b;
        if (oldl == b) return a;
        EventListener a2 = removeInternal(a, oldl);
        EventListener b2 = removeInternal(b, oldl);
        if (a2 == a && b2 == b) return this;
        return add((CSInactivityClientListener) a2, (CSInactivityClientListener) b2);
    }

    private static void noop ()	{}
}
