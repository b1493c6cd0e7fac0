/*
 * Event for a positive response; it holds nothing beyond the source object given to its
 * constructor.
 */
package com.ibm.dse.services.comms;

import java.util.EventObject;

public class PositiveResponseEvent extends EventObject {
  private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998. ";


public PositiveResponseEvent(Object source) {
    super(source);
}
}
