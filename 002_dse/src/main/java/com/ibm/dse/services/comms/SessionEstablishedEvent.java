/*
 * Event for an established session; it stores only the source object passed to its constructor.
 */
package com.ibm.dse.services.comms;

import java.util.EventObject;

public class SessionEstablishedEvent extends EventObject {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


public SessionEstablishedEvent(Object source) {
    super(source);
}
}
