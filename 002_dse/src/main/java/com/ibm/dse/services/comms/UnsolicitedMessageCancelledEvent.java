/*
 * Event for a cancelled unsolicited message; it stores only the source object passed to its
 * constructor.
 */
package com.ibm.dse.services.comms;

import java.util.EventObject;

public class UnsolicitedMessageCancelledEvent extends EventObject {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


public UnsolicitedMessageCancelledEvent(Object source) {
    super(source);
}
}
