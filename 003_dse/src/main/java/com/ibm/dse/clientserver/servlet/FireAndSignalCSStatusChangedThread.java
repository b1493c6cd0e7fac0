/*
 * Fires a session status change for a CSClient on a separate thread, then removes the thread's
 * name from the client's terminateThreads.
 */
package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.clientserver.CSSessionStatusChangedEvent;

public class FireAndSignalCSStatusChangedThread extends Thread{

	CSClient csClient;
	int status;
	
	
	public FireAndSignalCSStatusChangedThread() {
	}

	public FireAndSignalCSStatusChangedThread(String newThreadName, int status, CSClient csClient) {
		super(newThreadName);
		this.csClient = csClient;
		this.status = status;
	}

	public void run() {
		//
		// ...a new CSSessionStatusChangedEvent is instantiated
		//
		CSSessionStatusChangedEvent csSessionStatusChangedEvent = new CSSessionStatusChangedEvent(csClient, status);
		// The event is fired before the name is removed. The name used for removal is the one
		// given to the constructor, so the caller must have registered the thread in
		// terminateThreads under that same name.
		csClient.fireAndSignalCSStatusChangedEvent(csSessionStatusChangedEvent, "CSStatusChangedEvent");
		//
		// Removing this thread's name from the client's terminateThreads.
		//
		csClient.terminateThreads.remove(getName());
		
	}
}
