/*
 * Chains BIDReceivedListener objects into a binary tree on AWTEventMulticaster, so one listener
 * field can fan a BID event out to many. add grows the tree, BIDReceived walks it, and remove
 * prunes it.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class BIDReceivedEventMulticaster extends AWTEventMulticaster implements BIDReceivedListener
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  protected BIDReceivedEventMulticaster(BIDReceivedListener first, BIDReceivedListener second)
  {
    super(first, second);
  }

  private static void a_5530N400_() {}

  /**
   * Nulls pass straight through, so a single listener needs no wrapper and add(null, null) gives
   * null.
   */
  public static BIDReceivedListener add(BIDReceivedListener first, BIDReceivedListener second)
  {
    if (first == null) return second;
    if (second == null) return first;
    return new BIDReceivedEventMulticaster(first, second);
  }

  public void BIDReceived(BIDReceivedEvent event)
  {
    ((BIDReceivedListener)a).BIDReceived(event);
    ((BIDReceivedListener)b).BIDReceived(event);
  }

  public static BIDReceivedListener remove(BIDReceivedListener first, BIDReceivedListener second)
  {
    return (BIDReceivedListener) removeInternal(first, second);
  }

  /**
   * Called from removeInternal and rebuilds only changed branches: removing l2 from ((l1,l2),l3)
   * gives (l1,l3).
   */
  protected java.util.EventListener remove(java.util.EventListener oldl)
  {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((BIDReceivedListener) a2, (BIDReceivedListener) b2);
  }
}
