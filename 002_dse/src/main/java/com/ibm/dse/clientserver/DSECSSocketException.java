package com.ibm.dse.clientserver;

/******************************************************************************
 * Exception raised when a socket issue occurs.
 */
public class DSECSSocketException extends DSECSException {
	private static final String COPYRIGHT = "(c) Copyright Acme Systems 2003. ";
/** Create a new instance of DSECSSocketException.
 */
	public DSECSSocketException(String aMessage) {
		super("HARMLESS",null,aMessage);
	}
}
