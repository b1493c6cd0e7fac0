package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEServerOperation;

public class StartHtmlSession extends DSEServerOperation {

public StartHtmlSession() {
	super();
}

/**
 * @param name java.lang.String
 */
public StartHtmlSession(String name) throws java.io.IOException {
	super(name);
}


/**
 * @param name java.lang.String
 * @param initializationData com.ibm.dse.base.Context
 */
public StartHtmlSession(String name, Context initializationData) throws java.io.IOException, DSEInvalidRequestException {
	super(name, initializationData);
}


/**
 * @param name java.lang.String
 * @param initializationScript java.lang.String
 */
public StartHtmlSession(String name, String initializationScript) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException {
	super(name, initializationScript);
}

/**
 * Creates the HTML session context and registers it for the current session id.
 */
public void execute() throws Exception {

	Context sessionCtx = (Context) Context.readObject("htmlSessionCtx");	

	// put operation in my own chain
	unchain();
	chainTo(sessionCtx);
	// Registers sessionCtx under the request's dse_sessionId, with null as the second argument.
	Context.addSession((String)this.getValueAt("dse_sessionId"), null, sessionCtx);
}
}
