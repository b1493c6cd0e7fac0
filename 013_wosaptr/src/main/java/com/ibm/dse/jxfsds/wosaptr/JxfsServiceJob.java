package com.ibm.dse.jxfsds.wosaptr;

import com.jxfs.forum.support.IJxfsServiceJob;

/**
 * Base of the jobs of the printer service. A job keeps the control that sent the request, the
 * operation it is and the identification ID the queue gives it; each job does its work in
 * execute, sends its own completion and says in cancel whether it could be stopped.
 */
public abstract class JxfsServiceJob implements IJxfsServiceJob {
	private int controlId;

	private int operationID;

	private int identificationID;

	/**
	 * Creates the job of a control for an operation.
	 */
	public JxfsServiceJob(int controlId, int operationID) {
		this.controlId = controlId;
		this.operationID = operationID;
	}

	/**
	 * Returns the control that sent the request.
	 */
	public int getControlId() {
		return controlId;
	}

	/**
	 * Returns the operation the job is.
	 */
	public int getOperationID() {
		return operationID;
	}

	/**
	 * Returns the identification ID the queue gave the job.
	 */
	public int getIdentificationID() {
		return identificationID;
	}

	/**
	 * Sets the identification ID; the queue calls it when it takes the job.
	 */
	public void setIdentificationID(int identificationID) {
		this.identificationID = identificationID;
	}
}
