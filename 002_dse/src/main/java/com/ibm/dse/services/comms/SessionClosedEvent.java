/*
 * Event for a closed session; it stores only the source object passed to its constructor.
 */
package com.ibm.dse.services.comms;

import java.util.EventObject;

public class SessionClosedEvent extends EventObject {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


public SessionClosedEvent(Object source) {
    super(source);
}
}
