/*
 * Carries the data and the server and router return codes of a finished read, with the MsreLandp
 * as source.
 */
package com.ibm.dse.services.landp;

import com.ibm.landp.Landp;

import java.util.EventObject;

public class ReadEvent extends EventObject {
  private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998, 1999. ";
  public String data;
  public long src;
  public long rrc;
  /**
   * cprb must be a Landp, or the casts throw ClassCastException.
   */
  ReadEvent(MsreLandp msre, String data, CPRB cprb){
    super(msre);
    this.data = data;
    src = ((Landp)cprb).getServerRC();
    rrc = ((Landp)cprb).getRouterRC();
  }
  
/* ---------------------------------------------------------------- */
/* marker */
/* ---------------------------------------------------------------- */
private static void marker() {
} /* -- marker() -- */

}
