package com.ibm.dse.clientserver;

/******************************************************************************
 * Exception raised due to SSL Exceptions
 */
public class DSECSSSLException extends DSECSException {
/** Create a new instance of DSECSSSLException.
 */
	public DSECSSSLException(String aSeverity, String aCode, String aMessage) {
		super(aSeverity,aCode,aMessage);
	}
}
