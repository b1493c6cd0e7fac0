package com.jxfs.forum.support;

import com.jxfs.events.JxfsException;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): one request of a control to a device
 * service, which the service's QueueControl runs in turn. The job sends its own completion event
 * to the control.
 */
public interface IJxfsServiceJob {

	/** Does the work of the request. */
	void execute() throws JxfsException;

	/** Stops the running request; returns true if it was stopped. */
	boolean cancel();

	/** Returns the control that sent the request. */
	int getControlId();

	/** Returns the operation the request is. */
	int getOperationID();

	/** Returns the identification ID the queue gave the request. */
	int getIdentificationID();

	/** Gives the request its identification ID; the queue calls it when adding the job. */
	void setIdentificationID(int identificationID);

	/** Returns the origin under which the request's trace is written. */
	String getLogOrigin();
}
