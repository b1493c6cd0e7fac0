package com.ibm.servlet.connmgr;

/**
 * Stand-in for the WebSphere 2 connection manager (com.ibm.servlet.connmgr): gives the
 * process's connection manager.
 */
public class IBMConnMgrUtil {
	private static IBMConnMgr manager = new IBMConnMgr();

	/**
	 * Returns the connection manager.
	 */
	public static IBMConnMgr getIBMConnMgr() {
		return manager;
	}
}
