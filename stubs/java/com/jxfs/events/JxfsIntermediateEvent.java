package com.jxfs.events;

import java.util.Date;
import java.util.EventObject;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): an event sent while an operation is
 * running, for example when media is inserted.
 */
public class JxfsIntermediateEvent extends EventObject {
	private int operationID;
	private int identificationID;
	private int reason;
	private Object data;
	private Date when = new Date();

	/**
	 * Creates an intermediate event of a running operation.
	 */
	public JxfsIntermediateEvent(Object source, int operationID, int identificationID, int reason, Object data) {
		super(source);
		this.operationID = operationID;
		this.identificationID = identificationID;
		this.reason = reason;
		this.data = data;
	}

	/** Returns the running operation. */
	public int getOperationID() {
		return operationID;
	}

	/** Returns the identification ID of the running operation. */
	public int getIdentificationID() {
		return identificationID;
	}

	/** Returns why the event was sent. */
	public int getReason() {
		return reason;
	}

	/** Returns the event's data, or null. */
	public Object getData() {
		return data;
	}

	/** Returns when the event was created. */
	public Date getWhen() {
		return when;
	}
}
