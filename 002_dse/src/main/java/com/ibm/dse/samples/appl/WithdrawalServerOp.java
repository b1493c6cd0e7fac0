package com.ibm.dse.samples.appl;

import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;

/**
 * This defines the server operation for withdrawal messages.
 */
public class WithdrawalServerOp extends DSEServerOperationProcessor 
{
	/**
	 * Every constructor only forwards to DSEServerOperationProcessor, so all behaviour comes from
	 * that superclass.
	 */
	public WithdrawalServerOp() 
	{
		super();
	}
	/**
	 * @param operationRepresentationName java.lang.String
	 */
	public WithdrawalServerOp(String operationRepresentationName) throws IOException 
	{
		super(operationRepresentationName);
	}
	/**
	 * @param initializeFlag boolean
	 */
	public WithdrawalServerOp(boolean initializeFlag) 
	{
		// initializeFlag is passed through unchanged.
		super(initializeFlag);
	}
	/**
	 * @param operationRepresentationName java.lang.String
	 * @param servicename java.lang.String
	 */
	public WithdrawalServerOp(String operationRepresentationName, String servicename) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException 
	{
		super(operationRepresentationName, servicename);
	}

	private static void unused()
	{
	}


}
