/*
 * Holds SessionDownListener objects in a java.awt.AWTEventMulticaster tree so one reference can
 * notify them all. add joins two listeners, returning the non-null one when the other is null.
 * remove prunes a listener by identity and rebuilds the path to it. sessionDown calls the a
 * branch, then the b branch.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class SessionDownEventMulticaster extends AWTEventMulticaster
                                         implements SessionDownListener {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


protected SessionDownEventMulticaster(SessionDownListener first,
                                      SessionDownListener second) {

    super(first, second);
    }
public static SessionDownListener add(SessionDownListener first,
                                      SessionDownListener second) {

    if (first == null)  return second;
    if (second == null)  return first;
    return new SessionDownEventMulticaster(first,second);
    }
public static SessionDownListener remove(SessionDownListener listener,
                                         SessionDownListener oldListener) {

    // Returns null when listener is oldListener or null.
    return (SessionDownListener)removeInternal(listener,oldListener);
    }
public void sessionDown(SessionDownEvent e) {

    ((SessionDownListener)a).sessionDown(e);
    ((SessionDownListener)b).sessionDown(e);
    }

/**
 * Each node checks its direct children first, then recurses into both branches through
 * removeInternal.
 */
protected java.util.EventListener remove(java.util.EventListener oldl) {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    // Using the typed add keeps rebuilt nodes castable to SessionDownListener.
    return add((SessionDownListener) a2, (SessionDownListener) b2);
}
}
