package com.ibm.dse.samples.appl;

import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.base.OperationStep;
import com.ibm.dse.clientserver.CSClientService;

/**
 * The purpose of this class is to transform the asynchronous send step
 * into a synchronous one. This means that the sending of the
 * client operation is made
 * "sendAndWait" instead of plain "send".
 * 
 */
public class SynchronousSendStep extends OperationStep 
{
	 
	private static void unused()
	{
	}
/**
 * This method executes an OperationStep. 
 * All user step classes have to implement an execute method. 
 * Executing an OperationStep will call this method to 
 * initialize its execution.
 * The work done by this method is the implementation of 
 * such initialization.
 *
 * @exception Exception
 * @return int
  
 */
public int execute() throws Exception 
{
	// Send request and wait for reply.
	// The wait value is 1 minute.
	((CSClientService) getService("CSClient")).sendAndWait((ClientOperation) getOperation(), 60 * 1000);
	// Returns 0 whenever sendAndWait returns normally. Anything it throws propagates out of
	// execute instead of becoming a return code.
	return 0;
}
}
