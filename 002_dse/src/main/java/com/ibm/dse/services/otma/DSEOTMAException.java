/*
 * Exception for OTMA service errors; it passes the error code, message and extra detail unchanged
 * to DSEException.
 */
package com.ibm.dse.services.otma;

import com.ibm.dse.base.DSEException;

public class DSEOTMAException extends DSEException
{
	private static final String COPYRIGHT = "(c) Copyright IBM Corporation 2000. ";

	public DSEOTMAException(String errCode, String msg, String extraInfo)
	{
		super(errCode, msg, extraInfo);
	}
	private static void markVersion()
	{
	}
}
