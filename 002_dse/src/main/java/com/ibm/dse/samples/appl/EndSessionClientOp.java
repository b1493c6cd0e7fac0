/*
 * Ends a client session: execute fetches the service registered as "CSClient" and sends this
 * operation to the server. It then blocks until a reply arrives or the 40000L wait limit passes.
 * The constructors only pass their arguments to DSEClientOperation.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.clientserver.CSClientService;

import java.io.IOException;

public class EndSessionClientOp extends DSEClientOperation {
public EndSessionClientOp() {
	super();
}
public EndSessionClientOp(String opName) throws IOException{
	super(opName);
}
public EndSessionClientOp(String opName, Context ctx) throws java.io.IOException, DSEInvalidRequestException{
	super(opName, ctx);
}
public EndSessionClientOp(String opName, String parentName) throws java.io.IOException, DSEInvalidRequestException, DSEObjectNotFoundException{
	super(opName, parentName);
}
/**
 * The client tells the server that has to quit and waits for
 * server's acknowledgment.
 */

public void execute() throws Exception{

	CSClientService csClient = (CSClientService)getService("CSClient");
	// Any failure of the send or the wait leaves execute as an exception.
	csClient.sendAndWait(this, 40000L);
}
}
