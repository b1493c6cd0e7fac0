package com.ibm.dse.services.cics;

import java.awt.AWTEventMulticaster;

/**
 * The ErrorReceivedEventMulticaster class is a multicaster
 * that immediately sends error-received events to all
 * registered listeners (allowing multiple).  It is created and used
 * by the class, as required, to send error-received events.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.ErrorReceivedEvent
 * @see com.ibm.dse.services.cics.ErrorReceivedListener
 */
public class ErrorReceivedEventMulticaster extends AWTEventMulticaster implements ErrorReceivedListener
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  /**
   * Protected, so chains are built through add rather than constructed directly.
   */
  protected ErrorReceivedEventMulticaster(ErrorReceivedListener first, ErrorReceivedListener second)
  {
    super(first, second);
  }

  private static void a_5530N400_() {}

  /**
   * Add an error-received event multicaster to a specified
   * listener.
   *
   * @return EventListener
   * @see com.ibm.dse.services.cics.ErrorReceivedEventMulticaster
   */
  public static ErrorReceivedListener add(ErrorReceivedListener first, ErrorReceivedListener second)
  {
    // A null on either side returns the other unchanged. Only two non-null listeners get wrapped,
    // so neither side of a multicaster is ever null.
    if ((first == null) ) return second;
    if ((second == null) ) return first;
    // The first argument is notified before the second. An exception from the first stops delivery
    // to the second. Adding the same listener twice notifies it twice.
    return new ErrorReceivedEventMulticaster(first, second);
  }

  /**
   * Called by DSE to send an error-received event to all
   * registered listeners.
   *
   * @param event
   * @see com.ibm.dse.services.cics.ErrorReceivedEventMulticaster
   */
  public void handleEvent(ErrorReceivedEvent event)
  {
    ((ErrorReceivedListener)a).handleEvent(event);
    ((ErrorReceivedListener)b).handleEvent(event);
  }

  /**
   * Remove an error-received event multicaster from a specified
   * listener.
   *
   * @return ErrorReceivedListener
   * @see com.ibm.dse.services.cics.ErrorReceivedEventMulticaster
   */
  public static ErrorReceivedListener remove(ErrorReceivedListener first, ErrorReceivedListener second)
  {
    // Removing the only listener yields null. The caller must store the returned value, since the
    // chain passed in is not changed.
    return (ErrorReceivedListener)removeInternal(first, second);
  }

  protected java.util.EventListener remove(java.util.EventListener oldl)
  {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((ErrorReceivedListener) a2, (ErrorReceivedListener) b2);
  }
}
