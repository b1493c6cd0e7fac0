package com.ibm.dse.services.cics;

import java.util.EventListener;

/**
 * The SessionEstablishedListener interface identifies the methods
 * by which a class will be notified when a session
 * has been established.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.SessionEstablishedEvent
 * @see com.ibm.dse.services.cics.SessionEstablishedEventMulticaster
 */
public interface SessionEstablishedListener extends EventListener
{
  /**
   * Implicitly public static final; a class implementing two of these listener interfaces cannot
   * use this name unqualified.
   */
  static final int a_5530N400_ = 0;

  /**
   * Handle session established event.
   *
   * @param event event
   * @see com.ibm.dse.services.cics.SessionEstablishedListener
   */
  public void handleEvent(SessionEstablishedEvent event);

}
