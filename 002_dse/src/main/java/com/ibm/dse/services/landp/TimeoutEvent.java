/*
 * An event that carries only its source; MsreService.timedOut answers it by signalling a bare
 * TimeoutEvent with no data.
 */
package com.ibm.dse.services.landp;

import java.util.EventObject;

public class TimeoutEvent extends EventObject{
  private static final String COPYRIGHT = "(c) Copyright Acme Systems 1998, 1999. ";

  public TimeoutEvent(Object target){ super(target); }

/* ---------------------------------------------------------------- */
/* marker */
/* ---------------------------------------------------------------- */
private static void marker() {
} /* -- marker() -- */

}
