package com.ibm.dse.services.cics;

import com.ibm.dse.base.DSEEventObject;

/**
 * The SessionEstablishedEvent class is an event object that is passed
 * to a specified method whenever the session has been established.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.SessionEstablishedListener
 * @see com.ibm.dse.services.cics.SessionEstablishedEventMulticaster
 */
public class SessionEstablishedEvent extends DSEEventObject
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  /**
   * Standard constructor.
   *
   * @param source
   * @see com.ibm.dse.services.cics.SessionEstablishedEvent
   */
  public SessionEstablishedEvent(Object source)
  {
    super(source);
    // Same literal as CommonCommunicationsService.OPENED; the two must change together or name
    // matching between them breaks.
    setName("opened");
  }

  private static void a_5530N400_() {}
}
