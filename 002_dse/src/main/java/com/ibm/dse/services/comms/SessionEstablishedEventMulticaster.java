/*
 * Joins SessionEstablishedListener objects into a java.awt.AWTEventMulticaster tree so one field
 * can notify them all. add returns the other argument when one is null, and otherwise a new node.
 * remove drops a listener by identity and rebuilds only the affected path. sessionEstablished
 * forwards each event to the a branch, then the b branch.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class SessionEstablishedEventMulticaster extends AWTEventMulticaster
                                                implements SessionEstablishedListener {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


protected SessionEstablishedEventMulticaster(SessionEstablishedListener first,
                                             SessionEstablishedListener second) {

    super(first, second);
}
public static SessionEstablishedListener add(SessionEstablishedListener first,
                                             SessionEstablishedListener second) {

    if (first == null)  return second;
    if (second == null)  return first;
    return new SessionEstablishedEventMulticaster(first,second);
}
public static SessionEstablishedListener remove(SessionEstablishedListener listener,
                                                SessionEstablishedListener oldListener) {

    // Returns null when the whole list was just oldListener.
    return (SessionEstablishedListener)removeInternal(listener,oldListener);
}
public void sessionEstablished(SessionEstablishedEvent e) {

    ((SessionEstablishedListener)a).sessionEstablished(e);
    ((SessionEstablishedListener)b).sessionEstablished(e);
}

protected java.util.EventListener remove(java.util.EventListener oldl) {
    // Example: for node(X,Y), removing Y returns X, so the node vanishes.
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    // The typed add keeps the rebuilt node a SessionEstablishedListener for the cast in the static
    // remove.
    return add((SessionEstablishedListener) a2, (SessionEstablishedListener) b2);
}
}
