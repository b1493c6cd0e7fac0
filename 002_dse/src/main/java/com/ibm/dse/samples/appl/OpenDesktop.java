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
 * Initializer of a desktop started on its own (initializerClass and initializerMethod of the shipped
 * Desktop.xml): Startup loads the client's settings from the URL the DSEIniFile system property
 * gives (the client's dse.ini among the classes when it is not set) and calls openDesktop.
 */
public static void iniDesktop() {
	String iniFile = System.getProperty("DSEIniFile");
	Startup.main(new String[] {iniFile != null ? iniFile : OpenDesktop.class.getResource("/samples/appl/client/dse.ini").toString()});
}
/**
 * Reads the workstation context, which holds the CSClient service, establishes the session with
 * the server, runs the start-up operation (which sends the workstation's TID) and opens the
 * desktop read from the Desktop.xml the settings name (paths.desktop, files.desktop), unless a
 * desktop started on its own is being built (iniDesktop).
 */
public static void openDesktop() throws Exception {
	Context workstation = (Context) Context.readObject("workstationCtx");
	((CSClientService) workstation.getService("CSClient")).establishSession();
	DSEOperation startup = (DSEOperation) DSEOperation.readObject("startupClientOp");
	startup.chainTo(workstation);
	startup.execute();
	Desktop.setFrameworkInitialized(true);
	if (Desktop.getDesktop() == null)
		Desktop.main(new String[0]);
}
}
