package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEException;

/**
 * This is the exception for requests that are not valid in the current state
 * of the LU 0 conversation.
 */
public class DSELu0InvalidRequestException extends DSEException
{
	private static final String COPYRIGHT =
	"(c) Copyright Example Corporation 1998. ";
	/**
	 * DSELu0InvalidRequestException constructor. 
	 * @param id String Message ID.
	 * @param text String Description of the error.
	 * @param details String The name of the method used and the type of exception obtained.
	 */
	public DSELu0InvalidRequestException (String id, String text, String details)
	{
		super(id,text,details);
	}
}
