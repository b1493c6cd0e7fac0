/*
 * Carries the server and router return codes of a finished write, with the MsreLandp as source.
 */
package com.ibm.dse.services.landp;

import com.ibm.landp.Landp;

import java.util.EventObject;

public class WriteEvent extends EventObject {
  private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998, 1999. ";
  public long src;
  public long rrc;

  /**
   * Casts cprb to Landp to read both codes, so a cprb that is not a Landp throws
   * ClassCastException.
   */
  WriteEvent(MsreLandp msre, CPRB cprb){ 
    super(msre); 
    src = ((Landp)cprb).getServerRC();
    rrc = ((Landp)cprb).getRouterRC();
  }

/* ---------------------------------------------------------------- */
/* marker */
/* ---------------------------------------------------------------- */
private static void marker() {
} /* -- marker() -- */

}
