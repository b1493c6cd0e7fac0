package com.ibm.dse.services.cics;

import java.util.EventListener;

/**
 * The SessionClosedListener interface identifies the methods
 * by which a class will be notified when a session
 * has been closed.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.SessionClosedEvent
 * @see com.ibm.dse.services.cics.SessionClosedEventMulticaster
 */
public interface SessionClosedListener extends EventListener
{
  /**
   * Implicitly public static final; a class implementing two of these listener interfaces cannot
   * use this name unqualified.
   */
  static final int a_5530N400_ = 0;

  /**
   * Handle session closed event.
   *
   * @param event event
   * @see com.ibm.dse.services.cics.SessionClosedListener
   */
  public void handleEvent(SessionClosedEvent event);
}
