/*
 * Exception for forwarding server errors; its only constructor passes severity, code and message
 * unchanged to DSEException.
 */
package com.ibm.dse.appl.forwarding.server;

import com.ibm.dse.base.DSEException;

public class DSEForwardingException extends DSEException
{
	 private static final String COPYRIGHT 
	 		= "(c) Copyright Examplesoft 2000. ";
	 		
	public DSEForwardingException(String aSeverity, String aCode, String aMessage)
	{
		super( aSeverity, aCode, aMessage);
	}
}
