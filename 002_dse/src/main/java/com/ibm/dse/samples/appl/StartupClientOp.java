package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.clientserver.CSClientService;

import java.io.IOException;

/**
 * Client operation that puts the TID into its context and then sends itself synchronously through
 * the CSClient service.
 */
public class StartupClientOp extends DSEClientOperation 
{
	public StartupClientOp() 
	{
		super();
	}
	/**
	 * @param clientOperationName java.lang.String
	 */
	public StartupClientOp(String clientOperationName) throws IOException 
	{
		super(clientOperationName);
	}
	/**
	 * @param clientOperationName java.lang.String
	 * @param context Context
	 */
	public StartupClientOp(String clientOperationName, Context context) throws IOException, DSEInvalidRequestException 
	{
		super(clientOperationName, context);
	}
	/**
	 * @param clientOperationName java.lang.String
	 * @param servicename java.lang.String
	 */
	public StartupClientOp(String clientOperationName, String servicename) throws IOException, DSEInvalidRequestException, DSEObjectNotFoundException 
	{
		super(clientOperationName, servicename);
	}

	private static void unused()
	{
	}




	/*
	Sets the TID from the settings and sends the operation through the
	CSClient service, waiting up to 40 seconds for the reply.
	*/
	public void execute() throws Exception 
	{
		// TID is set before the send so it goes with the request. sendAndWait then blocks for up
		// to 40 * 1000 = 40000 ms.
		setValueAt("TID", Settings.getTID());
		((CSClientService) getService("CSClient")).sendAndWait(this, 40 * 1000);
	}
}
