package com.ibm.servlet.connmgr;

/**
 * Stand-in for the WebSphere 2 connection manager (com.ibm.servlet.connmgr): a failure of the
 * pool, with its reason.
 */
public class IBMConnMgrException extends Exception {
	private String reason;

	/**
	 * Creates the exception with its reason and message.
	 */
	public IBMConnMgrException(String reason, String message) {
		super(message);
		this.reason = reason;
	}

	/**
	 * Returns the reason of the failure.
	 */
	public Object getReason() {
		return reason;
	}
}
