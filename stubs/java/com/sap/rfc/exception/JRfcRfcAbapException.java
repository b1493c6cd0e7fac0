package com.sap.rfc.exception;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): an exception raised by the called ABAP function.
 */
public class JRfcRfcAbapException extends RuntimeException {
	/**
	 * Creates the exception with its message.
	 */
	public JRfcRfcAbapException(String s) {
		super(s);
	}
}
