/*
 * A router error with the fixed message "LANDP not loaded"; it is built through the string
 * constructor, so rrc keeps its default 0.
 */
package com.ibm.dse.services.landp;

public class NoLandpException extends RouterErrException {

  private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998, 1999. ";
  NoLandpException() { super("LANDP not loaded"); }

/* ---------------------------------------------------------------- */
/* marker */
/* ---------------------------------------------------------------- */
private static void marker() {
} /* -- marker() -- */

}
