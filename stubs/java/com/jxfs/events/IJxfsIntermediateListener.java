package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): receives an event while an operation runs from a device control.
 */
public interface IJxfsIntermediateListener extends java.util.EventListener {

	/**
	 * Called with an event while an operation runs.
	 */
	void intermediateOccurred(JxfsIntermediateEvent anEvent);
}
