package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the callbacks a device control registers
 * with a device service; the service sends its events to the control through them.
 */
public interface IJxfsEventNotification {

	/** Delivers the completion of an operation. */
	void fireOperationCompleteEvent(OperationCompleteEvent anEvent) throws JxfsException;

	/** Delivers an event of a running operation. */
	void fireIntermediateEvent(IntermediateEvent anEvent) throws JxfsException;

	/** Delivers a change of the device state. */
	void fireStatusEvent(StatusEvent anEvent) throws JxfsException;
}
