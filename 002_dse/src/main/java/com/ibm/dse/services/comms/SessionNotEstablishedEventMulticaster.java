/*
 * Keeps SessionNotEstablishedListener objects in a java.awt.AWTEventMulticaster tree so one
 * reference can notify them all. add pairs two listeners, and remove drops one by identity.
 * sessionNotEstablished forwards each event through the tree, a branch before b branch. Nodes
 * collapse to a lone listener or null when branches empty, so callers must expect null after the
 * last remove.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class SessionNotEstablishedEventMulticaster extends AWTEventMulticaster
                                                   implements SessionNotEstablishedListener {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


protected SessionNotEstablishedEventMulticaster(SessionNotEstablishedListener first,
                                                SessionNotEstablishedListener second) {

    super(first, second);
}
public static SessionNotEstablishedListener add(SessionNotEstablishedListener first,
                                                SessionNotEstablishedListener second) {

    // One null argument returns the other, so no node wraps a single listener.
    if (first == null)  return second;
    if (second == null)  return first;
    return new SessionNotEstablishedEventMulticaster(first,second);
}
public static SessionNotEstablishedListener remove(SessionNotEstablishedListener listener,
                                                   SessionNotEstablishedListener oldListener) {

    // Returns a non-multicaster listener unchanged when it is not oldListener.
    return (SessionNotEstablishedListener)removeInternal(listener,oldListener);
}
public void sessionNotEstablished(SessionNotEstablishedEvent e) {

    ((SessionNotEstablishedListener)a).sessionNotEstablished(e);
    ((SessionNotEstablishedListener)b).sessionNotEstablished(e);
}

protected java.util.EventListener remove(java.util.EventListener oldl) {
    // Example: for node(node(X,Y),Z), removing Z returns node(X,Y) directly.
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    // No branch changed, so oldl is not in this subtree.
    if (a2 == a && b2 == b)  return this;
    // The typed add rebuilds a SessionNotEstablishedEventMulticaster, keeping the result castable
    // to SessionNotEstablishedListener.
    return add((SessionNotEstablishedListener) a2, (SessionNotEstablishedListener) b2);
}
}
