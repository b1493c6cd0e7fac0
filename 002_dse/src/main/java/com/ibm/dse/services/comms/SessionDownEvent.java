/*
 * Event for a session going down; it keeps only its source object.
 */
package com.ibm.dse.services.comms;

import java.util.EventObject;

public class SessionDownEvent extends EventObject {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


public SessionDownEvent(Object source) {
    super(source);
}
}
