package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEException;

/**
 * This class is for internal use only. This is the exception for problems that
 * happened in the CM event handling.
 */
public class DSECCException extends DSEException
{
	private static final String COPYRIGHT =
	"(c) Copyright Example Corporation 1998. ";

	/**
	 * DSECCException constructor.
	 * @param id String Message ID.
	 * @param text String Description of the error.
	 * @param details String The name of the method used and the type of exception obtained.
	 */
	public DSECCException (String id, String text, String details)
	{
		super(id,text,details);
	}
}
