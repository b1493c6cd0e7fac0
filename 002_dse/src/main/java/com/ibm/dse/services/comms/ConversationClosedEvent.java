/*
 * Event holding only its source; EventObject throws IllegalArgumentException if that source is
 * null.
 */
package com.ibm.dse.services.comms;

import java.util.EventObject;

public class ConversationClosedEvent extends EventObject
{
  private static final String COPYRIGHT =
    "(c) Copyright IBM Corporation 1998. ";

  public ConversationClosedEvent(Object source)
  {
    super(source);
  }

  private static void a_5530N400_() {}
}
