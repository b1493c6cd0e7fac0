package com.ibm.servlet.connmgr;

/**
 * Stand-in for the WebSphere 2 connection manager (com.ibm.servlet.connmgr): a connection owned
 * by a pool.
 */
public abstract class IBMConnection {
	/**
	 * Gives the connection back to its pool.
	 */
	public abstract void releaseIBMConnection() throws IBMConnMgrException;

	/**
	 * Tells whether the connection can still be used.
	 */
	public abstract boolean verifyIBMConnection() throws IBMConnMgrException;
}
