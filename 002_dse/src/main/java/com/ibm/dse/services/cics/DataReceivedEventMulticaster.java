package com.ibm.dse.services.cics;

import java.awt.AWTEventMulticaster;

/**
 * The DataReceivedEventMulticaster class is a multicaster
 * that immediately sends data received events to all
 * registered listeners (allowing multiple).  It is created and used
 * by the class, as required, to send data received events.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.DataReceivedEvent
 * @see com.ibm.dse.services.cics.DataReceivedListener
 */
public class DataReceivedEventMulticaster extends AWTEventMulticaster implements DataReceivedListener
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998, 1999. ";

  /**
   * Protected, so chains are built through add rather than constructed directly.
   */
  protected DataReceivedEventMulticaster(DataReceivedListener first, DataReceivedListener second)
  {
    super(first, second);
  }

  private static void a_5530N400_() {}

  /**
   * Add a data received event multicaster to a specified
   * listener.
   *
   * @return EventListener
   * @see com.ibm.dse.services.cics.DataReceivedEventMulticaster
   */
  public static DataReceivedListener add(DataReceivedListener first, DataReceivedListener second)
  {
    // A null on either side returns the other unchanged. Only two non-null listeners get wrapped,
    // so neither side of a multicaster is ever null.
    if (first == null)  return second;
    if (second == null)  return first;
    // The first argument is notified before the second. An exception from the first stops delivery
    // to the second. Adding the same listener twice notifies it twice.
    return new DataReceivedEventMulticaster(first, second);
  }

  /**
   * Called by DSE to send a data received event to all
   * registered listeners.
   *
   * @param event
   * @see com.ibm.dse.services.cics.DataReceivedEventMulticaster
   */
  public void handleEvent(DataReceivedEvent event)
  {
    ((DataReceivedListener)a).handleEvent(event);
    ((DataReceivedListener)b).handleEvent(event);
  }

  /**
   * Remove a data received event multicaster from a specified
   * listener.
   *
   * @return DataReceivedListener
   * @see com.ibm.dse.services.cics.DataReceivedEventMulticaster
   */
  public static DataReceivedListener remove(DataReceivedListener first, DataReceivedListener second)
  {
    // Removing the only listener yields null. The caller must store the returned value, since the
    // chain passed in is not changed.
    return (DataReceivedListener)removeInternal(first, second);
  }

  protected java.util.EventListener remove(java.util.EventListener oldl)
  {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((DataReceivedListener) a2, (DataReceivedListener) b2);
  }
}
