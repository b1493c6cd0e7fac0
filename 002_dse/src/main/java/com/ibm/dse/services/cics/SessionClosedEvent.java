package com.ibm.dse.services.cics;

import com.ibm.dse.base.DSEEventObject;

/**
 * The SessionClosedEvent class is an event object that is passed
 * to a specified method whenever the session has been closed.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.SessionClosedListener
 * @see com.ibm.dse.services.cics.SessionClosedEventMulticaster
 */
public class SessionClosedEvent extends DSEEventObject
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  /**
   * Standard constructor.
   *
   * @param source
   * @see com.ibm.dse.services.cics.SessionClosedEvent
   */
  public SessionClosedEvent(Object source)
  {
    super(source);
    // Same literal as CommonCommunicationsService.CLOSED; a change to one must be made to the
    // other.
    setName("closed");
  }

  private static void a_5530N400_() {}
}
