/*
 * Lets any number of SessionClosedListener objects share one reference by linking them into a
 * java.awt.AWTEventMulticaster tree. add and remove are the entry points and return either a plain
 * listener, a node, or null when nothing is left. sessionClosed walks the tree, a branch first,
 * and stops if a listener throws.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class SessionClosedEventMulticaster extends AWTEventMulticaster
                                           implements SessionClosedListener {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


protected SessionClosedEventMulticaster(SessionClosedListener first,
                                        SessionClosedListener second) {

    super(first, second);
    }
public static SessionClosedListener add(SessionClosedListener first,
                                        SessionClosedListener second) {

    // A null side yields the other listener itself, so a list of one needs no node.
    if (first == null)  return second;
    if (second == null)  return first;
    return new SessionClosedEventMulticaster(first,second);
    }
public static SessionClosedListener remove(SessionClosedListener listener,
                                           SessionClosedListener oldListener) {

    // The cast holds because remove below rebuilds nodes with this class's add.
    return (SessionClosedListener)removeInternal(listener,oldListener);
    }
public void sessionClosed(SessionClosedEvent e) {

    ((SessionClosedListener)a).sessionClosed(e);
    ((SessionClosedListener)b).sessionClosed(e);
    }

protected java.util.EventListener remove(java.util.EventListener oldl) {
    // Removing a direct child by identity leaves the other child in place of this node.
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    // Unchanged branches mean oldl is absent here, so this node is reused.
    if (a2 == a && b2 == b)  return this;
    return add((SessionClosedListener) a2, (SessionClosedListener) b2);
}
}
