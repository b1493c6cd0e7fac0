/*
 * Receives session status change events, one call per event.
 */
package com.ibm.dse.clientserver;

public interface CSSessionStatusChangedListener extends java.util.EventListener 
{
	public static final int VERSION = 0;
	public void handleCSSessionStatusChangedEvent(CSSessionStatusChangedEvent csSessionStatusChanged);
}
