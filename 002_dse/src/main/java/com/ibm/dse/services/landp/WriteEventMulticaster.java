/*
 * Chains WriteListeners into a binary tree so that one writeCompleted call reaches every
 * registered listener.
 */
package com.ibm.dse.services.landp;

import java.awt.AWTEventMulticaster;

public class WriteEventMulticaster extends AWTEventMulticaster 
			  implements WriteListener {
  private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998, 1999. ";

protected WriteEventMulticaster(WriteListener a, 
                             WriteListener b) {
    super(a, b);
 }

/* ---------------------------------------------------------------- */
/* marker */
/* ---------------------------------------------------------------- */
private static void marker() {
} /* -- marker() -- */

 /**
  * Returns the other argument when one is null, so a single listener is never wrapped.
  */
 public static WriteListener add(WriteListener a, 
                                 WriteListener b) {
    if (a == null)  return b;
    if (b == null)  return a;
    return new WriteEventMulticaster(a, b);
 }

 public static WriteListener remove(WriteListener l, 
                               WriteListener oldl) {
    return (WriteListener)removeInternal(l, oldl);
 }

 /**
  * Notifies a before b, preserving the order of registration.
  */
 public void writeCompleted(WriteEvent evt) {
    ((WriteListener)a).writeCompleted(evt);
    ((WriteListener)b).writeCompleted(evt);
 }


 /**
  * Removing b from node(a,b) returns a; deeper removals rebuild through this class's add so the
  * result stays a WriteListener.
  */
 protected java.util.EventListener remove(java.util.EventListener oldl) {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((WriteListener) a2, (WriteListener) b2);
 }
}
