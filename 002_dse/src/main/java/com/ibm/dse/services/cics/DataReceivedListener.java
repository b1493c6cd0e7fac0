package com.ibm.dse.services.cics;

import java.util.EventListener;

/**
 * The DataReceivedListener interface identifies the methods
 * by which a class will be notified when data has been
 * received.
 * <br>
 * Custom DSE Foundation Class.
 *
 * @see com.ibm.dse.services.cics.DataReceivedEvent
 * @see com.ibm.dse.services.cics.DataReceivedEventMulticaster
 */
public interface DataReceivedListener extends EventListener
{
  /**
   * Implicitly public static final; a class implementing two of these listener interfaces cannot
   * use this name unqualified.
   */
  static final int a_5530N400_ = 0;

  /**
   * Handle data received event.
   *
   * @param event event
   * @see com.ibm.dse.services.cics.DataReceivedListener
   */
  public void handleEvent(DataReceivedEvent event);
}
