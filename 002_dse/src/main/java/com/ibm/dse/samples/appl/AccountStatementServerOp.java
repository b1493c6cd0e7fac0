/*
 * Server-side operation for the account statement that adds no behavior of its own. Its three
 * constructors pass their arguments straight to DSEServerOperationProcessor.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;

public class AccountStatementServerOp extends DSEServerOperationProcessor 
{

	public AccountStatementServerOp() 
	{
		super();
	}


	public AccountStatementServerOp(String clientName) throws IOException
	{
		super(clientName);
	}


	public AccountStatementServerOp(String serverName, String operationName) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException 
	{
		super(serverName, operationName);
	}
}
