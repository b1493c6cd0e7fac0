package com.ibm.mq;

/**
 * Stand-in for the MQ exception (com.ibm.mq is the maker's product and cannot be had): a failed
 * queue manager call with its completion code and reason code.
 */
public class MQException extends Exception {

	/** Completion code of the failed call: 1 warning, 2 failed. */
	public int completionCode;

	/** Reason code of the failed call, e.g. 2033 no message available. */
	public int reasonCode;

	/**
	 * Creates the exception for a call that ended with the given codes.
	 */
	public MQException(int completionCode, int reasonCode, Object source) {
		super("MQ call ended with completion code " + completionCode + ", reason " + reasonCode);
		this.completionCode = completionCode;
		this.reasonCode = reasonCode;
	}
}
