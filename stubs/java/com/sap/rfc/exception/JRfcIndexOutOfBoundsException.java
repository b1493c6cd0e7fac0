package com.sap.rfc.exception;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a row index outside the table.
 */
public class JRfcIndexOutOfBoundsException extends RuntimeException {
	/**
	 * Creates the exception with its message.
	 */
	public JRfcIndexOutOfBoundsException(String s) {
		super(s);
	}
}
