package com.ibm.dse.samples.appl;

/**
 * This class is the Deposit operation in the banking sample. It extends DSEServerOperationProcessor.
 */
public class DepositServerOp extends DSEServerOperationProcessor {
public DepositServerOp() {
	super();
}
public DepositServerOp(String opName) {
	super(opName);
}
public DepositServerOp(String opName, String opType) {
	super(opName, opType);
}
public DepositServerOp(boolean initialize) {
	super(initialize);
}
}
