package com.jxfs.forum.support;

import com.jxfs.events.JxfsException;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the job that opens the device for a control through the device
 * service's openInternal. It is operation 900 and cannot be cancelled.
 */
public class OpenJob implements IJxfsServiceJob {
	private IQueueResponse service;
	private int controlId;
	private int identificationID;

	/**
	 * Creates the job of a control.
	 */
	public OpenJob(IQueueResponse service, int controlId) {
		this.service = service;
		this.controlId = controlId;
	}

	/** Lets the service do it. */
	public void execute() throws JxfsException {
		service.openInternal(this);
	}

	/** Returns false: the job is not cancelled. */
	public boolean cancel() {
		return false;
	}

	/** Returns the control. */
	public int getControlId() {
		return controlId;
	}

	/** Returns 900. */
	public int getOperationID() {
		return 900;
	}

	/** Returns the identification ID. */
	public int getIdentificationID() {
		return identificationID;
	}

	/** Sets the identification ID. */
	public void setIdentificationID(int identificationID) {
		this.identificationID = identificationID;
	}

	/** Returns the job's name. */
	public String getLogOrigin() {
		return "OpenJob";
	}
}
