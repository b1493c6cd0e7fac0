package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.services.jdbc.JournalService;

import java.io.IOException;

/**
 * Server side of starting a session, the counterpart of StartupClientOp and EndSessionServerOp:
 * it creates the session context under the branch context, stores in it the session id and the
 * TID of the workstation, makes it the current context of the session and opens its journal.
 */
public class StartupServerOp extends DSEServerOperation {
	private String sessionID = null;

public StartupServerOp() {
	super();
}
public StartupServerOp(String opName) throws IOException {
	super(opName);
}
public StartupServerOp(String opName, Context ctx) throws java.io.IOException, DSEInvalidRequestException {
	super(opName, ctx);
}
public StartupServerOp(String opName, String parentName) throws java.io.IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
	super(opName, parentName);
}
/**
 * Creates the session context "sessionServerCtx" and makes it the current context of the
 * session; its journal is opened.
 */
public void execute() throws Exception {
	Context sessionCtx = (Context) Context.readObject("sessionServerCtx");
	sessionCtx.setValueAt("sessionID", sessionID);
	sessionCtx.setValueAt("TID", getValueAt("TID"));
	Context.setCurrentContextForSession(sessionID, sessionCtx);
	JournalService journal = (JournalService) sessionCtx.getService("dummyJournal");
	journal.open();
}
/**
 * Keeps the session id for execute, then runs the operation in the session.
 */
public void runInSession(String sessionId) throws Exception {
	sessionID = sessionId;
	super.runInSession(sessionId);
}
}
