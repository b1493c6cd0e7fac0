package com.ibm.dse.gui;

/**
 *  A "source" for coordinated events. Is an application that wants to inform other 
 *  applications about some event.
 * 
 * @see com.ibm.dse.gui.CoordinatedEventListener
 */

public interface CoordinatedEventSource {

//Exported constants 
  public static final int  NO_OP = 0;

//Exported methods 
/**
 * adds a listener to the listeners list.
 * @param listener com.ibm.dse.gui.CoordinatedEventListener
 */
public void addCoordinatedEventListener(CoordinatedEventListener listener);
/**
 * Fires a coordination event.
 */
public void fireCoordinationEvent();
/**
 * Fires the given coordination event.
 * @param event com.ibm.dse.gui.DSECoordinationEvent
 */
public void fireCoordinationEvent(DSECoordinationEvent event);
/**
 * Removes a listener from the listeners list.
 * @param listener com.ibm.dse.gui.CoordinatedEventListener
 */
public void removeCoordinatedEventListener(CoordinatedEventListener listener);
}
