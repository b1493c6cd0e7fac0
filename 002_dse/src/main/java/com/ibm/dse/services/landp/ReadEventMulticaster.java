/*
 * Chains ReadListeners into a binary tree so that one readCompleted call reaches every registered
 * listener.
 */
package com.ibm.dse.services.landp;

import java.awt.AWTEventMulticaster;

public class ReadEventMulticaster extends AWTEventMulticaster 
			  implements ReadListener {
  private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998, 1999. ";

protected ReadEventMulticaster(ReadListener a, 
                             ReadListener b) {
    super(a, b);
 }

/* ---------------------------------------------------------------- */
/* marker */
/* ---------------------------------------------------------------- */
private static void marker() {
} /* -- marker() -- */

/**
 * When one side is null the other is returned unchanged, so a single listener is never wrapped.
 */
public static ReadListener add(ReadListener a, 
                                 ReadListener b) {
    if (a == null)  return b;
    if (b == null)  return a;
    return new ReadEventMulticaster(a, b);
 }

 /**
  * Calls a before b, so listeners run in the order they were added.
  */
 public void readCompleted(ReadEvent rde) {
    ((ReadListener)a).readCompleted(rde);
    ((ReadListener)b).readCompleted(rde);
 }

 public static ReadListener remove(ReadListener l, 
                               ReadListener oldl) {
    return (ReadListener)removeInternal(l, oldl);
 }

 /**
  * Rebuilds through this class's add so every node stays a ReadListener; removing x from
  * node(node(x,y),z) yields node(y,z), and a listener not in the tree returns this.
  */
 protected java.util.EventListener remove(java.util.EventListener oldl) {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((ReadListener) a2, (ReadListener) b2);
 }
}
