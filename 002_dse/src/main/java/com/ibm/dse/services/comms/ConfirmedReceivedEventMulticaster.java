/*
 * Lets several ConfirmedReceivedListener objects sit behind one listener reference by pairing them
 * in AWTEventMulticaster nodes. A chain of add calls builds a tree that confirmedReceived walks
 * depth first.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class ConfirmedReceivedEventMulticaster extends AWTEventMulticaster implements ConfirmedReceivedListener
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  protected ConfirmedReceivedEventMulticaster(ConfirmedReceivedListener first, ConfirmedReceivedListener second)
  {
    super(first, second);
  }

  private static void a_5530N400_() {}

  public static ConfirmedReceivedListener add(ConfirmedReceivedListener first, ConfirmedReceivedListener second)
  {
    if (first == null)  return second;
    if (second == null)  return first;
    return new ConfirmedReceivedEventMulticaster(first, second);
  }

  /**
   * Calls a before b, so listeners run in the order they were added; an exception from a skips b.
   */
  public void confirmedReceived(ConfirmedReceivedEvent event)
  {
    ((ConfirmedReceivedListener)a).confirmedReceived(event);
    ((ConfirmedReceivedListener)b).confirmedReceived(event);
  }

  /**
   * removeInternal returns null when first is second or null, returns first unchanged when it is a
   * plain listener, and otherwise calls the instance remove below.
   */
  public static ConfirmedReceivedListener remove(ConfirmedReceivedListener first, ConfirmedReceivedListener second)
  {
    return (ConfirmedReceivedListener) removeInternal(first, second);
  }

  protected java.util.EventListener remove(java.util.EventListener oldl)
  {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((ConfirmedReceivedListener) a2, (ConfirmedReceivedListener) b2);
  }
}
