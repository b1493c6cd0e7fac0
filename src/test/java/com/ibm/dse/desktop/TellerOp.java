package com.ibm.dse.desktop;

import com.ibm.dse.base.DSEClientOperation;

/**
 * The client operation of the desktop test's teller task; it has nothing to send.
 */
public class TellerOp extends DSEClientOperation {

	/**
	 * Runs the operation: a teller task here only shows its view.
	 */
	public void execute() {
	}
}
