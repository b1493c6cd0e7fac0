package com.ibm.dse.samples.sap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSClientService;

import java.io.IOException;

/**
 * Main client operation for sample.
 */
public class SAPConnectionClientOperation extends com.ibm.dse.base.DSEClientOperation
{

public SAPConnectionClientOperation() {}

/**
 * @param name java.lang.String
 */
public SAPConnectionClientOperation(String name) throws IOException
{
    super(name);
}

/**
 * @param name java.lang.String
 * @param context com.ibm.dse.base.Context
 */
public SAPConnectionClientOperation(String name, Context context) 
throws IOException, DSEInvalidRequestException
{
    super(name, context);
}

/**
 * @param name java.lang.String
 * @param id java.lang.String
 */
public SAPConnectionClientOperation(String name, String id) 
throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
{
    super(name, id);
}

private static void marker()
{
}
/**
 * Sends this operation to the server and waits for it to finish.
 */
public void execute() throws DSEException, Exception
{
    // The service must be registered under the name "CSClient" and must be a CSClientService, or
    // this cast throws before anything is sent.
    CSClientService csClient = (CSClientService) getService("CSClient");
	
    // Executes SAPConnectionOperation in server.
    csClient.sendAndWait(this, 40000L);

    // This line runs only after sendAndWait returns normally within the 40000 limit. If the call
    // throws, no trace is written.
    Trace.trace(2, "SAPConnectionOperation finished.");
}
}
