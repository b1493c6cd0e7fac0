package com.ibm.dse.appl.ej.client;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.clientserver.CSClientService;

import java.io.IOException;

/**
 * This client operation gets for the EJViewer the journal's entities (entities)
 * and number of generations (numOfGeneration) from the schema information server operation.
 * It is sent to its server operation through the CSClient service of its context.
 */
public class RetrieveSchemaInfoClientOperation extends DSEClientOperation {

	/**
	 * Constructs the operation.
	 */
	public RetrieveSchemaInfoClientOperation() {
		super();
	}

	/**
	 * Constructs the operation and reads its definition.
	 */
	public RetrieveSchemaInfoClientOperation(String name) throws IOException {
		super(name);
	}

	/**
	 * Constructs the operation and reads its definition.
	 */
	public RetrieveSchemaInfoClientOperation(String name, Context context) throws IOException, DSEInvalidRequestException {
		super(name, context);
	}

	/**
	 * Constructs the operation and reads its definition.
	 */
	public RetrieveSchemaInfoClientOperation(String name, String contextName)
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
