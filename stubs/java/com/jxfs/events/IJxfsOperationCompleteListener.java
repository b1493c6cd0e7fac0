package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): receives the completion of an operation from a device control.
 */
public interface IJxfsOperationCompleteListener extends java.util.EventListener {

	/**
	 * Called with the completion of an operation.
	 */
	void operationCompleteOccurred(JxfsOperationCompleteEvent anEvent);
}
