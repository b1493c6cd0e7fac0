package com.ibm.dse.services.cics;

import java.awt.AWTEventMulticaster;

/**
 * The SessionClosedEventMulticaster class is a multicaster
 * that immediately sends session closed events to all
 * registered listeners (allowing multiple).  It is created and used
 * by the class, as required, to send session closed events.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.SessionClosedEvent
 * @see com.ibm.dse.services.cics.SessionClosedListener
 */
public class SessionClosedEventMulticaster extends AWTEventMulticaster implements SessionClosedListener
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  /**
   * Protected, so chains are built through add rather than constructed directly.
   */
  protected SessionClosedEventMulticaster(SessionClosedListener first, SessionClosedListener second)
  {
    super(first, second);
  }

  private static void a_5530N400_() {}

  /**
   * Add an session closed event multicaster to a specified
   * listener.
   *
   * @return EventListener
   * @see com.ibm.dse.services.cics.SessionClosedEventMulticaster
   */
  public static SessionClosedListener add(SessionClosedListener first, SessionClosedListener second)
  {
    // A null on either side returns the other unchanged. Only two non-null listeners get wrapped,
    // so neither side of a multicaster is ever null.
    if (first == null)  return second;
    if (second == null)  return first;
    // The first argument is notified before the second. An exception from the first stops delivery
    // to the second. Adding the same listener twice notifies it twice.
    return new SessionClosedEventMulticaster(first, second);
  }

  /**
   * Called by DSE to send a session closed event to all
   * registered listeners.
   *
   * @param event
   * @see com.ibm.dse.services.cics.SessionClosedEventMulticaster
   */
  public void handleEvent(SessionClosedEvent event)
  {
    ((SessionClosedListener)a).handleEvent(event);
    ((SessionClosedListener)b).handleEvent(event);
  }

  /**
   * Remove an session closed event multicaster from a specified
   * listener.
   *
   * @return SessionClosedListener
   * @see com.ibm.dse.services.cics.SessionClosedEventMulticaster
   */
  public static SessionClosedListener remove(SessionClosedListener first, SessionClosedListener second)
  {
    // Removing the only listener yields null. The caller must store the returned value, since the
    // chain passed in is not changed.
    return (SessionClosedListener) removeInternal(first, second);
  }

  protected java.util.EventListener remove(java.util.EventListener oldl)
  {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((SessionClosedListener) a2, (SessionClosedListener) b2);
  }
}
