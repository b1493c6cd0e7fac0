/*
 * Joins ConversationClosedListener objects into a tree of AWTEventMulticaster nodes so one field
 * can notify them all. Each node holds two children, a and b.
 */
package com.ibm.dse.services.comms;

import java.awt.AWTEventMulticaster;

public class ConversationClosedEventMulticaster extends AWTEventMulticaster implements ConversationClosedListener
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  protected ConversationClosedEventMulticaster(ConversationClosedListener first, ConversationClosedListener second)
  {
    super(first, second);
  }

  private static void a_5530N400_() {}

  public static ConversationClosedListener add(ConversationClosedListener first, ConversationClosedListener second)
  {
    if (first == null)  return second;
    if (second == null)  return first;
    return new ConversationClosedEventMulticaster(first, second);
  }

  public void conversationClosed(ConversationClosedEvent event)
  {
    ((ConversationClosedListener)a).conversationClosed(event);
    ((ConversationClosedListener)b).conversationClosed(event);
  }

  public static ConversationClosedListener remove(ConversationClosedListener first, ConversationClosedListener second)
  {
    return (ConversationClosedListener) removeInternal(first, second);
  }

  /**
   * Returning this when neither child changed keeps the same object, so the caller's field stays
   * as it was if the listener was never registered.
   */
  protected java.util.EventListener remove(java.util.EventListener oldl)
  {
    // Only one copy goes per call: after adding l1 twice, giving (l1,l1), one removal leaves l1.
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((ConversationClosedListener) a2, (ConversationClosedListener) b2);
  }
}
