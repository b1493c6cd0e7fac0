package com.ibm.dse.cs.ifx;

/**
 * Exception thrown when an error is found in DSEIfxMessageProcessor
 * 
 */

public class DSEIfxException extends Exception
{
   //Copyright
	private static final String COPYRIGHT = "(c) Copyright IBM Corporation 2001. ";
	
	public String status;

	/**
	 * Constructor for exception on server side.
	 */
	public DSEIfxException()
	{
		super();
		
	}

	/**
	 * Constructor for exception on server side.
	 * @param	reason to set the status of this exception.
	 * @see getStatus
	 * @see setStatus
	 */
	public DSEIfxException( String reason )
	{
		super();
		
		setStatus( reason );
	}

 	/**
 	 * Gets the status.
 	 * Gets the information about why the exception was raised.
 	 * @return	String.
 	 */
 	public String getStatus()
 	{
		return status;
	}

 	/**
 	 * Sets the status.
 	 * Information explaining why the exception was raised.
 	 * @param	s
 	 */
 	public void setStatus( String s )
 	{
		status = s;
	}


}
