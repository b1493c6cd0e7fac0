/*
 * Chains TimeoutListeners into a binary tree so that one timedOut call reaches every registered
 * listener.
 */
package com.ibm.dse.services.landp;

import java.awt.AWTEventMulticaster;

public class TimeoutEventMulticaster extends AWTEventMulticaster 
			  implements TimeoutListener {
  private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998, 1999. ";

protected TimeoutEventMulticaster(TimeoutListener a, 
                             TimeoutListener b) {
    super(a, b);
 }

/* ---------------------------------------------------------------- */
/* marker */
/* ---------------------------------------------------------------- */
private static void marker() {
} /* -- marker() -- */


 /**
  * Returns the other argument when one is null, so a lone listener stays unwrapped.
  */
 public static TimeoutListener add(TimeoutListener a, 
                                 TimeoutListener b) {
    if (a == null)  return b;
    if (b == null)  return a;
    return new TimeoutEventMulticaster(a, b);
 }

 public static TimeoutListener remove(TimeoutListener l, 
                               TimeoutListener oldl) {
    return (TimeoutListener)removeInternal(l, oldl);
 }

 /**
  * Notifies a first and then b, keeping the order in which listeners were added.
  */
 public void timedOut(TimeoutEvent tme) {
    ((TimeoutListener)a).timedOut(tme);
    ((TimeoutListener)b).timedOut(tme);
 }



 /**
  * Rebuilds through this class's add so the remaining nodes stay TimeoutListeners; if oldl is
  * nowhere in the tree, the same node is returned.
  */
 protected java.util.EventListener remove(java.util.EventListener oldl) {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((TimeoutListener) a2, (TimeoutListener) b2);
 }
}
