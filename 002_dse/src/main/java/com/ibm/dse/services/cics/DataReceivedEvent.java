package com.ibm.dse.services.cics;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.services.comms.CCMessage;

/**
 * The DataReceivedEvent class is an event object that is passed
 * to a specified method whenever data has been received.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.DataReceivedListener
 * @see com.ibm.dse.services.cics.DataReceivedEventMulticaster
 */
public class DataReceivedEvent extends DSEEventObject
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998, 1999. ";

  /**
   * Package-private, so classes in this package can replace the message after construction.
   */
  CCMessage message;

  /**
   * Event-name and message constructor.
   *
   * @param eventName
   * @param source
   * @param message
   * @see com.ibm.dse.services.cics.DataReceivedEvent
   */
  public DataReceivedEvent(String eventName, Object source, CCMessage message)
  {
    super(source);
    // Unlike the other cics events, the name comes from the caller. It matches
    // CommonCommunicationsService.DATA only if the caller passes that value.
    setName(eventName);
    this.message = message;
  }

  private static void a_5530N400_() {}

  /**
   * Get the data received as part of this event.
   *
   * @return String
   * @see com.ibm.dse.services.cics.DataReceivedEvent
   */
  public String getData()
  {
    // A null message makes this throw NullPointerException, while getMessage just returns null.
    return this.message.getDataReceived();
  }

  public CCMessage getMessage()
  {
    return message;
  }
}
