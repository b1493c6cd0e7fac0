package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the older name of the completion event,
 * which device services send to their controls through IJxfsEventNotification.
 */
public class OperationCompleteEvent extends JxfsOperationCompleteEvent {

	/**
	 * Creates a completion without data.
	 */
	public OperationCompleteEvent(Object source, int operationID, int identificationID, int result) {
		this(source, operationID, identificationID, result, null);
	}

	/**
	 * Creates a completion with data.
	 */
	public OperationCompleteEvent(Object source, int operationID, int identificationID, int result, Object data) {
		super(source, operationID, identificationID, result, 0, data);
	}
}
