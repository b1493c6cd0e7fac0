package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.desktop.Desktop;

/**
 * Initialization class of the bank sample's client, named in its settings
 * (initialization.classForInitialization and classMethodForInitialization) and called by Startup
 * once the settings are loaded: it opens the client session with the server and then the desktop,
 * whose finalizer ends the session and the program.
 */
public class OpenDesktop {

public OpenDesktop() {
	super();
}
/**
 * Ends the client session (the server removes the session and its context), then the program.
 * The desktop calls it when the teller leaves it (its finalizer).
 */
public static void closeDesktop() throws Exception {
	DSEOperation endSession = (DSEOperation) DSEOperation.readObject("endSessionClientOp");
	endSession.chainTo(Context.getRoot());
	endSession.execute();
	System.exit(0);
}
/**
 * Reads the workstation context, which holds the CSClient service, establishes the session with
 * the server, runs the start-up operation (which sends the workstation's TID) and opens the
 * desktop read from the Desktop.xml the settings name (paths.desktop, files.desktop).
 */
public static void openDesktop() throws Exception {
	Context workstation = (Context) Context.readObject("workstationCtx");
	((CSClientService) workstation.getService("CSClient")).establishSession();
	DSEOperation startup = (DSEOperation) DSEOperation.readObject("startupClientOp");
	startup.chainTo(workstation);
	startup.execute();
	Desktop.setFrameworkInitialized(true);
	Desktop.main(new String[0]);
}
}
