package com.sap.rfc.exception;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a missing row or field.
 */
public class JRfcNullPointerException extends RuntimeException {
	/**
	 * Creates the exception with its message.
	 */
	public JRfcNullPointerException(String s) {
		super(s);
	}
}
