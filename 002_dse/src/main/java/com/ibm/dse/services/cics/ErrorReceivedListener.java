package com.ibm.dse.services.cics;

import java.util.EventListener;

/**
 * The ErrorReceivedListener interface identifies the
 * methods by which a class will be notified when an
 * error condition occurs.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.ErrorReceivedEvent
 * @see com.ibm.dse.services.cics.ErrorReceivedEventMulticaster
 */
public interface ErrorReceivedListener extends EventListener
{
  /**
   * Implicitly public static final; a class implementing two of these listener interfaces cannot
   * use this name unqualified.
   */
  static final int a_5530N400_ = 0;

  /**
   * Handle error received event.
   *
   * @param event event
   * @see com.ibm.dse.services.cics.ErrorReceivedListener
   */
  public void handleEvent(ErrorReceivedEvent event);
}
