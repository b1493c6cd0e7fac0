/*
 * Runs the Deposit operation on the client by passing it to the CSClient service and then firing
 * an event once the reply arrives.
 */
package com.ibm.dse.samples.appl;

/**
 * This class is the Deposit operation in the banking sample. It extends DSEClientOperation.
 */
public class DepositClientOp extends com.ibm.dse.base.DSEClientOperation {
public DepositClientOp() {
	super();
}
public DepositClientOp(String name) throws java.io.IOException {
	super(name);
}
public DepositClientOp(String name, com.ibm.dse.base.Context context) throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException {
	super(name, context);
}
public DepositClientOp(String name, String aISEName) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException {
	super(name, aISEName);
}
/**
 * sendAndWait waits at most 15 * 60 * 1000 = 900000 ms, which is 15 minutes.
 */
public void execute() throws Exception {
	((com.ibm.dse.cs.servlet.CSClient)getService("CSClient")).sendAndWait(this,(long)(15 * 60 * 1000));
	// The replied event fires only if sendAndWait returns normally; an exception from it skips the
	// event and propagates to the caller.
	fireHandleOperationRepliedEvent(new com.ibm.dse.base.OperationRepliedEvent(this));
}
}
