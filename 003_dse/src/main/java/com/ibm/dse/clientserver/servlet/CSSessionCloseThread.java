/*
 * Runs CSClient.retryToCloseSession on its own thread, for a client supplied through the
 * one-argument CSClient constructor.
 */
package com.ibm.dse.clientserver.servlet;

public class CSSessionCloseThread extends Thread{

	private CSClient _currentCSClient = null;
  
	public CSSessionCloseThread() {
		super();
	}
	
	public CSSessionCloseThread(CSClient currentCSClient) {
		super();
		_currentCSClient = currentCSClient;
	}
	public CSSessionCloseThread(Runnable target) {
		super(target);
	}
	public CSSessionCloseThread(Runnable target, String name) {
		super(target, name);
	}
	public CSSessionCloseThread(String name) {
		super(name);
	}
	public CSSessionCloseThread(ThreadGroup group, Runnable target) {
		super(group, target);
	}
	public CSSessionCloseThread(ThreadGroup group, Runnable target, String name) {
		super(group, target, name);
	}
	public CSSessionCloseThread(ThreadGroup group, String name) {
		super(group, name);
	}
	private CSClient getCurrentCSClient() {
		return _currentCSClient;
	}
	
	/**
	 * run needs the client set by the CSClient constructor. Every other constructor leaves the
	 * field null, so the call throws NullPointerException, and a Runnable target is never run
	 * because run is overridden.
	 */
	public void run() {
		getCurrentCSClient().retryToCloseSession();
	}

}
