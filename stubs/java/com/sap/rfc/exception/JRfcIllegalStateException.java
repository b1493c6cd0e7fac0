package com.sap.rfc.exception;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a call on an object not ready for it.
 */
public class JRfcIllegalStateException extends RuntimeException {
	/**
	 * Creates the exception with its message.
	 */
	public JRfcIllegalStateException(String s) {
		super(s);
	}
}
