package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEException;

/**
 * This is the exception for LU 6.2 services internal errors.
 */
public class DSELu62InternalErrorException extends DSEException
{
	private static final String COPYRIGHT =
	"(c) Copyright Example Corporation 1998. ";
	/**
	 * DSELu62InternalErrorException constructor. 
	 * @param id String Message ID.
	 * @param text String Description of the error code returned by the LU.
	 * @param details String The name of the method used and the type of exception obtained.
	 */
	public DSELu62InternalErrorException (String id, String text, String details)
	{
		super(id,text,details);
	}
}
