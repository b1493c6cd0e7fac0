/*
 * Runs one confirm call on a conversation on its own thread, so whoever starts the thread does not
 * block on the confirm. Only the two-argument constructor stores the conversation. The other
 * constructors leave it null, and run reads it both for the confirm call and for every trace
 * entry. An exception from confirm is written to the trace and not passed back to the starter, and
 * the thread ends after that single call.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.Trace;

// The user confirmation is issued on a separate thread.

public class Lu62ConfirmConversationThread extends Thread
{
	// Dynamic fields
	private Lu62Conversation fieldConversation = null;

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	public final static String COMPID = "#LU62";

public Lu62ConfirmConversationThread()
{
	super();
}
/**
 * This constructor is the one to use for run to have a conversation to work on.
 */
public Lu62ConfirmConversationThread(Lu62Conversation conversation, String name) {
	super(name);
	setConversation(conversation);
}
public Lu62ConfirmConversationThread(Runnable target) {
	super(target);
}
public Lu62ConfirmConversationThread(Runnable target, String name) {
	super(target, name);
}
public Lu62ConfirmConversationThread(String name) {
	super(name);
}
public Lu62ConfirmConversationThread(ThreadGroup group, Runnable target) {
	super(group, target);
}
public Lu62ConfirmConversationThread(ThreadGroup group, Runnable target, String name) {
	super(group, target, name);
}
public Lu62ConfirmConversationThread(ThreadGroup group, String name) {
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
			fieldConversation.getName(), "Lu62ConfirmConversation->run starts");
	}

	try {
		// This is called once. The thread finishes when it returns or throws.
		getConversation().confirm();
	} catch (Exception e) {
		// A failed confirm is visible only here in the trace. The caller gets no result or
		// exception.
		if (Trace.doTrace(COMPID, 512, 8)) {
			Trace.trace(COMPID, 512, 8, 
				fieldConversation.getName(), "Lu62ConfirmConversation exception: " + e);
		}
	}
	
	if(Trace.doTrace(COMPID, 256, 2)) {
		Trace.trace(COMPID, 256, 2, 
			fieldConversation.getName(), "Lu62ConfirmConversation->run over");
	}
}
/**
 * Set the conversation property value.
 */
private void setConversation(Lu62Conversation newValue) {
	this.fieldConversation = newValue;
}
}
