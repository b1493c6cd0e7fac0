package com.jxfs.events;

import java.util.Date;
import java.util.EventObject;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the event that ends an asynchronous
 * operation. It names the operation, the identification ID the call returned, the result (0 when
 * successful, otherwise a J/XFS error code) and the data the operation produced.
 */
public class JxfsOperationCompleteEvent extends EventObject {
	private int operationID;
	private int identificationID;
	private int result;
	private int extendedResult;
	private Object data;
	private Date when = new Date();

	/**
	 * Creates the completion of one operation.
	 */
	public JxfsOperationCompleteEvent(Object source, int operationID, int identificationID, int result, int extendedResult, Object data) {
		super(source);
		this.operationID = operationID;
		this.identificationID = identificationID;
		this.result = result;
		this.extendedResult = extendedResult;
		this.data = data;
	}

	/** Returns the operation that completed. */
	public int getOperationID() {
		return operationID;
	}

	/** Returns the identification ID the operation call returned. */
	public int getIdentificationID() {
		return identificationID;
	}

	/** Returns 0 on success, otherwise the J/XFS error code. */
	public int getResult() {
		return result;
	}

	/** Returns the device's own result code. */
	public int getExtendedResult() {
		return extendedResult;
	}

	/** Returns the data the operation produced, or null. */
	public Object getData() {
		return data;
	}

	/** Returns when the event was created. */
	public Date getWhen() {
		return when;
	}

	/** Returns the event's values. */
	public String toString() {
		return getClass().getName() + "[operationID=" + operationID + ", identificationID=" + identificationID + ", result=" + result + ", data=" + data + "]";
	}
}
