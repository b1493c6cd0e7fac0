/*
 * Event with no payload beyond its source, passed to BIDReceived on each registered listener.
 */
package com.ibm.dse.services.comms;

import java.util.EventObject;

public class BIDReceivedEvent extends EventObject
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  public BIDReceivedEvent(Object source)
  {
    super(source);
  }

  private static void a_5530N400_() {}
}
