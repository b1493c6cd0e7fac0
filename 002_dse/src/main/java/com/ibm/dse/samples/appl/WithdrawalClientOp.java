/*
 * Defines a client operation that sends itself through the service registered as "CSClient", waits
 * for the reply, and then tells its listeners that the reply arrived. The constructors only pass
 * their arguments on to the superclass.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.OperationRepliedEvent;
import com.ibm.dse.cs.servlet.CSClient;

import java.io.IOException;

public class WithdrawalClientOp extends DSEClientOperation
{

	public WithdrawalClientOp()
	{
		super();
	}

	public WithdrawalClientOp(String clientOperationName) throws IOException 
	{
		super(clientOperationName);
	}

	public WithdrawalClientOp(String clientOperationName, Context context) throws IOException, DSEInvalidRequestException
	{
		super(clientOperationName, context);
	}

	/**
	 * @param clientOperationName java.lang.String
	 * @param servicename java.lang.String
	 */
	public WithdrawalClientOp(String clientOperationName, String servicename) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException 
	{
		super(clientOperationName, servicename);
	}


	private static void unused()
	{
	}

	public void execute() throws Exception 
	{	
		// Send request and wait for reply.
		// The wait value is 15 minutes (900 * 1000).
		((CSClient) getService("CSClient")).sendAndWait(this, 900 * 1000);;		
		// Runs only when sendAndWait returns normally. If it throws, or the service is not a
		// CSClient and the cast fails, the exception leaves execute and no replied event is fired.
		fireHandleOperationRepliedEvent(new OperationRepliedEvent(this));
	}

}
