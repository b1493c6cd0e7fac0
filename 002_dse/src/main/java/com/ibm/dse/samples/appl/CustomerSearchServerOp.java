/*
 * Server-side operation for the customer search that adds nothing of its own. Each constructor,
 * including the one taking a boolean, passes its arguments to DSEServerOperationProcessor.
 */
package com.ibm.dse.samples.appl;

public class CustomerSearchServerOp extends DSEServerOperationProcessor 
{
	public CustomerSearchServerOp() 
	{
		super();
	}
	public CustomerSearchServerOp(boolean isDoubleBuffered) 
	{
		super(isDoubleBuffered);
	}
	public CustomerSearchServerOp(java.lang.String clientName) throws java.io.IOException
	{
		super(clientName);
	}
	public CustomerSearchServerOp(java.lang.String serverName, java.lang.String operationName) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException 
	{
		super(serverName, operationName);
	}
}
