package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.OperationRepliedEvent;
import com.ibm.dse.cs.servlet.CSClient;

import java.io.IOException;

/**
 * Fetches the account statement from the server.  This operation
 * is a ClientOperation because it is executed in the client workstation.
 */
public class AccountStatementClientOp extends DSEClientOperation {

public AccountStatementClientOp() {
  super();
}
public AccountStatementClientOp(String className) throws IOException {
  super(className);
}
public AccountStatementClientOp(String className, Context globalContext)
throws IOException,DSEInvalidRequestException {
  super(className, globalContext);
}
public AccountStatementClientOp(String className, String instanceName)
throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
  super(className, instanceName);
}
/**
 * Sends this operation to the server through the CSClient service, waiting
 * up to 30 seconds for the reply, and then fires the operation replied event.
 * @exception Exception
 */
public void execute()
throws Exception
{
	// The cast throws ClassCastException if the service registered as "CSClient" has another type.
	CSClient clientService = (CSClient)this.getService("CSClient");
	// Blocks for up to 30000 ms (30 s). If it throws, the exception leaves execute and the replied
	// event below is never fired.
	clientService.sendAndWait(this,30000L);
  fireHandleOperationRepliedEvent(new OperationRepliedEvent(this));

}
}
