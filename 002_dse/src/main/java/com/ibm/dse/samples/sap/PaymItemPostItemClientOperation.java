/*
 * Client-side operation that, when executed, looks up the CSClient service and hands itself to
 * that service through sendAndWait with the value 40000L.
 */
package com.ibm.dse.samples.sap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.clientserver.CSClientService;

import java.io.IOException;

public class PaymItemPostItemClientOperation extends DSEClientOperation{
	public PaymItemPostItemClientOperation() {
		super();
	}
	/** 
	* @param fileName String
	*/
	
	public PaymItemPostItemClientOperation(String fileName) throws IOException {
		super(fileName);
	}
public PaymItemPostItemClientOperation(String fileName, Context ctx) throws IOException, DSEInvalidRequestException {
	super(fileName, ctx);
}
public PaymItemPostItemClientOperation(String key, String fileName) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
	super(key, fileName);
}
/**
 * Sends this operation through the CSClient service and waits for the reply.
 * @exception java.lang.Exception 
 */
public void execute() throws java.lang.Exception {
		
	// If the service found under CSClient is of another type, this cast throws ClassCastException.
	CSClientService service = (CSClientService) getService( "CSClient" );
	
	// The operation object itself is what gets sent, so its data has to be in place before execute
	// is called.
	service.sendAndWait( this, 40000L );
}
}
