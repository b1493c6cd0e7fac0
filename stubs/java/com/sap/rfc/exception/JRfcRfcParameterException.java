package com.sap.rfc.exception;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a parameter the function does not have.
 */
public class JRfcRfcParameterException extends RuntimeException {
	/**
	 * Creates the exception with its message.
	 */
	public JRfcRfcParameterException(String s) {
		super(s);
	}
}
