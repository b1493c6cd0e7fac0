package com.ibm.dse.services.cics;

import java.awt.AWTEventMulticaster;

/**
 * The SessionEstablishedEventMulticaster class is a multicaster
 * that immediately sends session established events to all
 * registered listeners (allowing multiple).  It is created and used
 * by the class, as required, to send session established events.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.SessionEstablishedEvent
 * @see com.ibm.dse.services.cics.SessionEstablishedListener
 */
public class SessionEstablishedEventMulticaster extends AWTEventMulticaster implements SessionEstablishedListener
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  /**
   * Protected, so chains are built through add rather than constructed directly.
   */
  protected SessionEstablishedEventMulticaster(SessionEstablishedListener first, SessionEstablishedListener second)
  {
    super(first, second);
  }

  private static void a_5530N400_() {}

  /**
   * Add a session established event multicaster to a specified
   * listener.
   *
   * @return EventListener
   * @see com.ibm.dse.services.cics.SessionEstablishedEventMulticaster
   */
  public static SessionEstablishedListener add(SessionEstablishedListener first, SessionEstablishedListener second)
  {
    // A null on either side returns the other unchanged. Only two non-null listeners get wrapped,
    // so neither side of a multicaster is ever null.
    if (first == null)  return second;
    if (second == null)  return first;
    // The first argument is notified before the second. An exception from the first stops delivery
    // to the second. Adding the same listener twice notifies it twice, and remove must then be
    // called twice.
    return new SessionEstablishedEventMulticaster(first, second);
  }

  /**
   * Called by DSE to send a session established event to all
   * registered listeners.
   *
   * @param event
   * @see com.ibm.dse.services.cics.SessionEstablishedEventMulticaster
   */
  public void handleEvent(SessionEstablishedEvent event)
  {
    ((SessionEstablishedListener)a).handleEvent(event);
    ((SessionEstablishedListener)b).handleEvent(event);
  }

  /**
   * Remove a session established event multicaster from a specified
   * listener.
   *
   * @return SessionEstablishedListener
   * @see com.ibm.dse.services.cics.SessionEstablishedEventMulticaster
   */
  public static SessionEstablishedListener remove(SessionEstablishedListener first, SessionEstablishedListener second)
  {
    // Removing the only listener yields null. The caller must store the returned value, since the
    // chain passed in is not changed.
    return (SessionEstablishedListener)removeInternal(first, second);
  }

  protected java.util.EventListener remove(java.util.EventListener oldl)
  {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((SessionEstablishedListener) a2, (SessionEstablishedListener) b2);
  }
}
