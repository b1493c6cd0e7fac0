package com.sap.rfc.exception;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): the SAP system ran out of memory.
 */
public class JRfcRemoteOutOfMemoryError extends Error {
	/**
	 * Creates the error with its message.
	 */
	public JRfcRemoteOutOfMemoryError(String s) {
		super(s);
	}
}
