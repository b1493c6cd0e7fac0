package com.sap.rfc.exception;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a connection or logon failure.
 */
public class JRfcRfcConnectionException extends RuntimeException {
	/**
	 * Creates the exception with its message.
	 */
	public JRfcRfcConnectionException(String s) {
		super(s);
	}
}
