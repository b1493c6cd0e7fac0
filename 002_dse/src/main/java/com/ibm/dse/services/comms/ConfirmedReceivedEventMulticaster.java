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
    // Adding to an empty chain returns the listener itself.
    if (first == null)  return second;
    if (second == null)  return first;
    // Wraps only two non-null listeners, so confirmedReceived never meets a null side.
    return new ConfirmedReceivedEventMulticaster(first, second);
  }

  /**
   * Calls a before b; an exception from a skips b.
   */
  public void confirmedReceived(ConfirmedReceivedEvent event)
  {
    ((ConfirmedReceivedListener)a).confirmedReceived(event);
    ((ConfirmedReceivedListener)b).confirmedReceived(event);
  }

  public static ConfirmedReceivedListener remove(ConfirmedReceivedListener first, ConfirmedReceivedListener second)
  {
    return (ConfirmedReceivedListener) removeInternal(first, second);
  }
}
