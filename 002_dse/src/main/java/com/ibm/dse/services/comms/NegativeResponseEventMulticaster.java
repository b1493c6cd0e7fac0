/*
 * Chains NegativeResponseListener objects into a binary tree on top of
 * java.awt.AWTEventMulticaster, so a source can keep one listener reference and still reach every
 * registered listener. The static add and remove build and prune the tree. Each node forwards an
 * event to its a child, then its b child. remove rebuilds only the branches that held the removed
 * listener.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class NegativeResponseEventMulticaster extends AWTEventMulticaster
                                              implements NegativeResponseListener {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


protected NegativeResponseEventMulticaster(NegativeResponseListener first,
                                           NegativeResponseListener second) {

    super(first, second);
}
public static NegativeResponseListener add(NegativeResponseListener first,
                                           NegativeResponseListener second) {

    // When either side is null, no node is created, so a single listener is stored as itself.
    if (first == null)  return second;
    if (second == null)  return first;
    return new NegativeResponseEventMulticaster(first,second);
}
/**
 * If the a branch throws, the exception propagates and the b branch is not called.
 */
public void negativeResponse(NegativeResponseEvent e) {

    ((NegativeResponseListener)a).negativeResponse(e);
    ((NegativeResponseListener)b).negativeResponse(e);
}
/**
 * removeInternal returns null when listener is oldListener or is null. It calls the node's remove
 * when listener is a multicaster, and otherwise returns listener unchanged.
 */
public static NegativeResponseListener remove(NegativeResponseListener listener,
                                              NegativeResponseListener oldListener) {

    return (NegativeResponseListener)removeInternal(listener,oldListener);
}

protected java.util.EventListener remove(java.util.EventListener oldl) {
    // Listeners are matched by identity, one occurrence per node. For example, if X was added
    // twice, removing X once leaves X registered once.
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    // Rebuilding with the typed add, not addInternal, keeps the new node a
    // NegativeResponseEventMulticaster, so the cast in the static remove succeeds.
    return add((NegativeResponseListener) a2, (NegativeResponseListener) b2);
}
}
