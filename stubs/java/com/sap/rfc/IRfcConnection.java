package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a connection to an SAP system.
 */
public interface IRfcConnection {
	/** Logs on to the system. */
	void open();
	/** Logs off. */
	void close();
	/** Tells whether the connection is open. */
	boolean isOpen();
	/** Returns the logon data. */
	UserInfo getUserInfo();
}
