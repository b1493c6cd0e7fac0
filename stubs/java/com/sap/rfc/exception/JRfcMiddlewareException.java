package com.sap.rfc.exception;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a failure of the RFC middleware.
 */
public class JRfcMiddlewareException extends RuntimeException {
	/**
	 * Creates the exception with its message.
	 */
	public JRfcMiddlewareException(String s) {
		super(s);
	}
}
