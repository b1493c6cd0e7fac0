package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): receives a change of the device state from a device control.
 */
public interface IJxfsStatusListener extends java.util.EventListener {

	/**
	 * Called with a change of the device state.
	 */
	void statusOccurred(JxfsStatusEvent anEvent);
}
