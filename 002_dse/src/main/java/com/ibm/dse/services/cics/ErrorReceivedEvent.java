package com.ibm.dse.services.cics;

import com.ibm.dse.base.DSEEventObject;

/**
 * The ErrorReceivedEvent class is an event object that is passed
 * to a specified method whenever an error-received condition exists.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.ErrorReceivedListener
 * @see com.ibm.dse.services.cics.ErrorReceivedEventMulticaster
 */
public class ErrorReceivedEvent extends DSEEventObject
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  /**
   * Standard constructor.
   *
   * @param source
   * @see com.ibm.dse.services.cics.ErrorReceivedEvent
   */
  public ErrorReceivedEvent(Object source)
  {
    super(source);
    // Same literal as CommonCommunicationsService.ERROR; a change to one must be made to the
    // other.
    setName("errorReceived");
  }

  private static void a_5530N400_() {}
}
