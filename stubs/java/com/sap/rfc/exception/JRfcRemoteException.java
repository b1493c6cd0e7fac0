package com.sap.rfc.exception;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a failure reported by the SAP system.
 */
public class JRfcRemoteException extends RuntimeException {
	/**
	 * Creates the exception with its message.
	 */
	public JRfcRemoteException(String s) {
		super(s);
	}
}
