/*
 * Runs a client status-change notification on its own thread. The run method builds a status event
 * from the client and status given to the constructor, fires and signals it on the client, and
 * then removes its own thread name from the client's terminateThreads, so the thread must be named
 * with the key it was stored under.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.clientserver.CSSessionStatusChangedEvent;

public class FireAndSignalCSStatusChangedThread extends Thread {

	
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998 " +
												"All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure " +
												"restricted by GSA ADP Schedule Contract with Example Corp ";
	
	CSClient csClient;
	int status;

public FireAndSignalCSStatusChangedThread(){}

public FireAndSignalCSStatusChangedThread(String aThreadName, int aCSStatus,
														CSClient aCSClient) {
	super(aThreadName);
	 csClient = aCSClient;
	status = aCSStatus;
}
	//*********************************************************************************
	//	Fires the status changed event and unregisters this thread from the client
	//*********************************************************************************
public void run() {
	
	CSSessionStatusChangedEvent callbackEvent = new CSSessionStatusChangedEvent(csClient, status);
	csClient.fireAndSignalCSStatusChangedEvent( callbackEvent, "CSStatusChangedEvent");
	// Removal uses getName(), so it only matches the entry if the thread was given the same name
	// when it was registered.
	csClient.terminateThreads.remove(getName());
	
	
}
}
