package com.ibm.dse.gui;

import java.util.EventListener;

/**
 *  A Listener for coordinated events. CoordinatedEventListener implement 
 *  handleDSECoordinationEvent. They can be added, listeners can be called by 
 *  CoordinatedEventSource.
 *
 */

public interface CoordinatedEventListener extends EventListener {

//Exported constants 
  public static final int NO_OP = 0;

//Exported methods 
/**
 * handleDSECoordinationEvent
 * @param anEvent com.ibm.dse.gui.DSECoordinationEvent
 */
public void handleDSECoordinationEvent(DSECoordinationEvent anEvent);
}
