/*
 * Ends a session on the server side. execute first closes the journal service registered as
 * "dummyJournal", then removes the session whose id is stored under "sessionID", then prunes the
 * parent context. The constructors only pass their arguments to DSEServerOperation.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.services.jdbc.JournalService;

import java.io.IOException;

public class EndSessionServerOp extends DSEServerOperation {
public EndSessionServerOp() {
  super();
}
public EndSessionServerOp(String opName) throws IOException{
	super(opName);
}
public EndSessionServerOp(String opName, Context ctx) throws java.io.IOException, DSEInvalidRequestException {
	super(opName, ctx);
}
public EndSessionServerOp(String opName, String parentName) throws java.io.IOException,DSEObjectNotFoundException, DSEInvalidRequestException {
	super(opName, parentName);
}
public void closeJournal() throws Exception{
	JournalService jService = (JournalService)getService("dummyJournal");
	// If no journal service is found, it is skipped and the session still ends.
	if (jService == null) return;
	// disconnect runs before close; with DummyJournal both calls do nothing.
	jService.disconnect();
	jService.close();
	return;
}
public void execute() throws Exception{

	closeJournal();	
	// The session id is read from this operation before the parent context is pruned.
	Context.removeSession((String)getValueAt("sessionID"));	
	getParent().prune();
	
}
}
