package com.ibm.dse.gui;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**
 * This class implements efficient and thread-safe multi-cast 
 * event dispatching for CoordinatedEventListener events. 
 * It's modelled upon AWTEventMulticaster.
 *
 * @see java.awt.AWTEventMulticaster
 */

public class CoordinatedEventMulticaster extends AWTEventMulticaster implements
CoordinatedEventListener {

  private static final String COPYRIGHT = "(c) Copyright Example Vendor 2000. ";
/**
 * Creates an event multicaster instance which chains 
 * listener-a with listener-b. Input parameters cannot be null. 
 * @param a java.util.EventListener
 * @param b java.util.EventListener
 */
protected CoordinatedEventMulticaster( EventListener a, EventListener b ) {
    super( a, b );
}
/**
 * Adds listener-a with listener-b and returns the resulting multicast listener. 
 * Parameters can be null, in which case the other parameter is returned.
 * @return com.ibm.dse.gui.CoordinatedEventListener
 */
public static CoordinatedEventListener add(CoordinatedEventListener a, CoordinatedEventListener b){
    // A single listener is returned unwrapped, and a multicaster is only built when both listeners
    // are present.
    if (a == null) return b;
    if (b == null) return a;
    return new CoordinatedEventMulticaster( a, b );
}
/**
 * Handle the CoordinatedEventListener's coordinated event.
 */
public void handleDSECoordinationEvent(DSECoordinationEvent event ){
    ((CoordinatedEventListener)a).handleDSECoordinationEvent(event);
    ((CoordinatedEventListener)b).handleDSECoordinationEvent(event);
}
/**
 * Removes OldListener from the listener list and returns the resulting multicast listener
 * @param oldl com.ibm.dse.gui.CoordinatedEventListener
 */
public static CoordinatedEventListener remove(CoordinatedEventListener l, CoordinatedEventListener oldl){
        // Returns null when l is null or when l is oldl itself, so removing the last listener
        // leaves no listener.
        if (l instanceof CoordinatedEventMulticaster && l != oldl) {
            CoordinatedEventMulticaster m = (CoordinatedEventMulticaster)l;
            if (oldl == m.a) return (CoordinatedEventListener)m.b;
            if (oldl == m.b) return (CoordinatedEventListener)m.a;
            CoordinatedEventListener a2 = remove((CoordinatedEventListener)m.a, oldl);
            CoordinatedEventListener b2 = remove((CoordinatedEventListener)m.b, oldl);
            if (a2 == m.a && b2 == m.b) return l;
            return add(a2, b2);
        }
        return (CoordinatedEventListener)removeInternal(l, oldl);
}
}
