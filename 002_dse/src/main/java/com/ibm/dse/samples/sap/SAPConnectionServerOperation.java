package com.ibm.dse.samples.sap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.services.sap.SAPServiceInterface;

import java.io.IOException;

/**
 * Main server operation for sample. Executed in Server. 
 */
public class SAPConnectionServerOperation extends com.ibm.dse.base.DSEServerOperation
{

public SAPConnectionServerOperation() {}

/**
 * @param name java.lang.String
 */
public SAPConnectionServerOperation(String name) throws IOException
{
    super(name);
}

/**
 * @param name java.lang.String
 * @param context com.ibm.dse.base.Context
 */
public SAPConnectionServerOperation(String name, Context context) 
throws IOException, DSEInvalidRequestException
{
    super(name, context);
}

/**
 * @param name java.lang.String
 * @param id java.lang.String
 */
public SAPConnectionServerOperation(String name, String id) 
throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
{
    super(name, id);
}

private static void marker()
{
}
/**
 * Execute SAPConnectionServerOperation in server. 
 */
public void execute() throws Exception
{
    // establishConnection parameters.
    Hashtable parameters = new Hashtable();
	
    // Get parameters passed from the client operation.
    parameters.put("login", (String) getValueAt("login"));
    // Each context value is cast to String, so a non-String entry throws ClassCastException here.
    // That happens before the service is looked up or any connection is tried.
    parameters.put("password", (String) getValueAt("password"));
    parameters.put("clientNumber", (String) getValueAt("clientNumber"));
    parameters.put("language", (String) getValueAt("language"));
    // All five values are gathered before getService is called, so a failing lookup leaves the SAP
    // system untouched. The keys used here are the names establishConnection receives.
    parameters.put("codepage", (String) getValueAt("codepage"));

    // Get SAPServiceInterface.
    SAPServiceInterface sapService = (SAPServiceInterface) getService("sapService");
	
    // Establish the connection to the SAP system.
    sapService.establishConnection(parameters);
}
}
