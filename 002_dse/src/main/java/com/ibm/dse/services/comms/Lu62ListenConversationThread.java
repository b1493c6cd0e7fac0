/*
 * Loops on its own thread, calling receive on a conversation each time the conversation's status
 * is RECEIVE. It shares the conversation's listenThreadAlive flag, receiveSem semaphore and status
 * with other threads. Only the two-argument constructor sets the conversation; the other
 * constructors leave it null.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.Trace;

// Receives data on the conversation whenever it is in receive state

public class Lu62ListenConversationThread extends Thread
{
	private final static String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	/**
	 * This has the same value as Lu62ConversationService.RECEIVE, and the conversation's status
	 * string is compared against it.
	 */
	public final static String RECEIVE = "RECEIVE";
	public static final String COMPID = "#LU62";
	// Dynamic fields
	private Lu62Conversation fieldConversation = null;

public Lu62ListenConversationThread() {
	super();
}
public Lu62ListenConversationThread(Lu62Conversation conversation, String name) {
	super(name);
	setConversation(conversation);
}
public Lu62ListenConversationThread(Runnable target) {
	super(target);
}
public Lu62ListenConversationThread(Runnable target, String name) {
	super(target, name);
}
public Lu62ListenConversationThread(String name) {
	super(name);
}
public Lu62ListenConversationThread(ThreadGroup group, Runnable target) {
	super(group, target);
}
public Lu62ListenConversationThread(ThreadGroup group, Runnable target, String name) {
	super(group, target, name);
}
public Lu62ListenConversationThread(ThreadGroup group, String name) {
	super(group, name);
}
/**
 * Return the conversation property value.
 */
private Lu62Conversation getConversation() {
	return fieldConversation;
}
public void run() {
	if(Trace.doTrace(COMPID, 256, 2)) {
		Trace.trace(COMPID, 256, 2,  
			fieldConversation.getName(), "listenThread->run starts");
	}
	try {
		// The flag is read only here, at the top of each pass. Clearing it stops a thread that is
		// blocked in waitOn only after the semaphore lets it go.
		while (getConversation().listenThreadAlive) {
			if(Trace.doTrace(COMPID, 256, 2)) {
				Trace.trace(COMPID, 256, 2, 
					fieldConversation.getName(), "listenThread waiting for receive state " + getConversation().getName());
			}

			// Don't wait if receive state already set
			if (!getConversation().getConversationStatus().equals(RECEIVE))
				getConversation().receiveSem.waitOn();

			// The status is tested again after waking, and receive runs only if it is RECEIVE. For
			// example, if it is still SEND, the loop goes back to the flag test and waits again.
			if (getConversation().getConversationStatus().equals(RECEIVE)) {
				getConversation().receive();
			}
			//If not RECEIVE, keep looping
		}
	} catch (Exception e) {
		// The try wraps the whole loop, so one exception from waitOn or receive ends listening for
		// good.
		if (Trace.doTrace(COMPID, 512, 8)) 
			Trace.trace(COMPID, 512, 8, 
				fieldConversation.getName(), "listenThread exception: " + e);
	}
	if(Trace.doTrace(COMPID, 256, 2)) {
		Trace.trace(COMPID, 256, 2,  
			fieldConversation.getName(), "listenThread->run over");
	}
}
/**
 * Set the conversation property value.
 */
private void setConversation(Lu62Conversation newValue) {
	this.fieldConversation = newValue;
}
}
