/*
 * Reports a LANDP router error and keeps the router return code in rrc for callers to inspect.
 */
package com.ibm.dse.services.landp;

import com.ibm.landp.Landp;

public class RouterErrException extends LandpException {
  private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998, 1999. ";
  /**
   * The message shows the router code in hex, followed by CPRB.strcode's text for it; cprb must be
   * a Landp.
   */
  RouterErrException(CPRB cprb) { 
    super("LANDP Router error: " + 
	  ((Landp)cprb).toHex(((Landp)cprb).getRouterRC()) + 
	  " (" + CPRB.strcode(((Landp)cprb).getRouterRC()) + ")"); 
	rrc = ((Landp)cprb).getRouterRC();
  }
  RouterErrException(String msg) { super(msg); }
 public long rrc;
/* ---------------------------------------------------------------- */
/* marker */
/* ---------------------------------------------------------------- */
private static void marker() {
} /* -- marker() -- */

}
