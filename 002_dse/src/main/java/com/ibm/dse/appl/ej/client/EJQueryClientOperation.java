package com.ibm.dse.appl.ej.client;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.clientserver.CSClientService;

import java.io.IOException;

/**
 * This client operation runs a query of the EJViewer on the journal:
 * the EJ query server operation reads the entries of the entity and generation that meet the condition (sqlWhereClause) into ejItems.
 * It is sent to its server operation through the CSClient service of its context.
 */
public class EJQueryClientOperation extends DSEClientOperation {

	/**
	 * Constructs the operation.
	 */
	public EJQueryClientOperation() {
		super();
	}

	/**
	 * Constructs the operation and reads its definition.
	 */
	public EJQueryClientOperation(String name) throws IOException {
		super(name);
	}

	/**
	 * Constructs the operation and reads its definition.
	 */
	public EJQueryClientOperation(String name, Context context) throws IOException, DSEInvalidRequestException {
		super(name, context);
	}

	/**
	 * Constructs the operation and reads its definition.
	 */
	public EJQueryClientOperation(String name, String contextName)
		throws IOException, DSEInvalidRequestException, DSEObjectNotFoundException {
		super(name, contextName);
	}

	/**
	 * Sends the operation to the server and waits up to 40 seconds for its reply.
	 * @exception Exception
	 */
	public void execute() throws Exception {
		((CSClientService) getService("CSClient")).sendAndWait(this, 40000L);
	}
}
