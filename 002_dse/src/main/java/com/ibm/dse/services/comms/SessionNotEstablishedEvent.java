/*
 * Event for a session that was not established; it stores only its source object.
 */
package com.ibm.dse.services.comms;

import java.util.EventObject;

public class SessionNotEstablishedEvent extends EventObject {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


public SessionNotEstablishedEvent(Object source) {
    super(source);
}
}
