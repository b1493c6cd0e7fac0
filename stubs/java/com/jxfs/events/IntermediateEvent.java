package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the older name of the intermediate event
 * that device services send to their controls.
 */
public class IntermediateEvent extends JxfsIntermediateEvent {

	/**
	 * Creates an intermediate event without data.
	 */
	public IntermediateEvent(Object source, int operationID, int identificationID, int reason) {
		this(source, operationID, identificationID, reason, null);
	}

	/**
	 * Creates an intermediate event with data.
	 */
	public IntermediateEvent(Object source, int operationID, int identificationID, int reason, Object data) {
		super(source, operationID, identificationID, reason, data);
	}
}
