package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

/******************************************************************************
 * Superclass for all exceptions in the CS package.
 * This abstract class should be used to define new types of exceptions related 
 * to client / server implementation
 */
public abstract class DSECSException extends DSEException {
	private final static String COPYRIGHT = "(c) Copyright Acme Systems 2003. ";
	/** This public static String holds the error code coming from a HTTP request. */
	public static String httpErrorCode = " ";
	/** The error code coming from the HTTP request of this exception. */
	private String instanceHttpErrorCode = " ";
 
/** Create a new instance of DSECSException.
 * @param aSeverity The severity.
 * @param aCode The error code.
 * @param aMessage The error message.
 */
	public DSECSException(String aSeverity, String aCode, String aMessage) {
		super(aSeverity,aCode,aMessage);
	}

	/**
	 * Returns the String containing the Http Error Code.
	 * @return httpErrorCode
	 */
	public String getHttpErrorCode() {
		return instanceHttpErrorCode;
	}

	/**
	 * Sets the Http Error Code either null or a non-null String containing the HTTP Error Code.
	 * @param aHttpErrorCode
	 */
	public void setHttpErrorCode(String aHttpErrorCode) {
		instanceHttpErrorCode = aHttpErrorCode;
		DSECSException.httpErrorCode = aHttpErrorCode;
	}

}
