package com.ibm.dse.services.comms;

import com.ibm.dse.base.Trace;

/**
 * Daemon thread that waits for its conversation to reach the receive state
 * and then receives data on it.
 */
public class Lu62ListenConversationThread extends Thread {
private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Corp "
	+ "Restricted Materials of Example Corp 5648-D89 "
	+ "(C) Copyright Example Corp. 1998 All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or disclosure "
	+ "restricted by GSA ADP Schedule Contract with Example Corp ";
    /**
     * Same value as Lu62ConversationService.RECEIVE; run() compares against the interface
     * constant, not this one.
     */
    public static final String	RECEIVE							= "RECEIVE";

	//	Conversation this thread listens on
	private Lu62Conversation fieldConversation = null;
	/**
	 * Trace component id, the same as in Lu62Message, so both classes log under one id.
	 */
	public static final String COMPID = "#LU62";
	/**
	 * Shared by all instances. Only the conversation constructor increments it, and every run()
	 * that ends decrements it.
	 */
	private static int numeroThreads = 0;


/**
 * Lu62ListenConversationThread constructor comment.
 */
public Lu62ListenConversationThread() {
	super();
	// Daemon, so a thread still blocked on the receive semaphore does not keep the JVM alive.
	// setDaemon must be called before start(), or it throws IllegalThreadStateException.
	this.setDaemon(true);
}
/**
 * Lu62ListenConversationThread constructor comment.
 * @param target java.lang.Runnable
 */
public Lu62ListenConversationThread(Runnable target) {
	super(target);
    this.setDaemon(true);
}
/**
 * Lu62ListenConversationThread constructor comment.
 * @param name java.lang.String
 */
public Lu62ListenConversationThread(String name) {
	super(name);
	this.setDaemon(true);
}
/**
 * Lu62ListenConversationThread constructor comment.
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public Lu62ListenConversationThread(Runnable target, String name) {	
	super(target, name);
	this.setDaemon(true);
}
/**
 * Lu62ListenConversationThread constructor comment.
 * @param aConversation the conversation this thread is attached to
 * @param name java.lang.String
 */
public Lu62ListenConversationThread(Lu62Conversation aConversation, String name)
{
	// The conversation has to be set before start(), because run() dereferences it at once in its
	// trace calls and loop condition.
	super(name);
	setConversation(aConversation);
	synchronized (Lu62ListenConversationThread.class) {
		numeroThreads++;
	}
	this.setDaemon(true);	
}
/**
 * Lu62ListenConversationThread constructor comment.
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 */
public Lu62ListenConversationThread(ThreadGroup group, Runnable target) {
	super(group, target);
	this.setDaemon(true);
}
/**
 * Lu62ListenConversationThread constructor comment.
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public Lu62ListenConversationThread(ThreadGroup group, Runnable target, String name) {
	super(group, target, name);
	this.setDaemon(true);
}
/**
 * Lu62ListenConversationThread constructor comment.
 * @param group java.lang.ThreadGroup
 * @param name java.lang.String
 */
public Lu62ListenConversationThread(ThreadGroup group, String name) {
	super(group, name);
	this.setDaemon(true);
}
private Lu62Conversation getConversation() {
	return fieldConversation;
}
/**
 * run method comment.
 */
public void run() {

	// Tracing is checked first so that the trace text is built only when the level is enabled.
	if (Trace.doTrace(
		COMPID,
		256,
		2)) {
		Trace.trace(
			COMPID,
			256,
			2,
			fieldConversation.getName(),
			"listenThread->run starts");
	}
	// One try wraps the whole loop, so any exception from waiting or receiving ends listening for
	// good. The loop also ends when listenThreadAlive turns false.
	try 
	   {
				/* Loop into the receive listening queue to process each of the pending
				 * receive requests.
				 */
				while (getConversation().listenThreadAlive) {
					
					// The status is checked before waiting so the thread does not block when the
					// conversation is already in RECEIVE. It is checked again after waking,
					// because receive() is called only when the status is RECEIVE.
					if (Trace.doTrace(
						COMPID,
						256,
						2))
						Trace.trace(
							COMPID,
							256,
							2,
							fieldConversation.getName(),
							"listenThread waiting for receive state "
								+ getConversation().getName());

					/* Wait on the receive semaphore until the conversation
					* reaches the receive state. */
					if (!getConversation().getConversationStatus().equals(Lu62ConversationService.RECEIVE))
						getConversation().getReceiveSem().waitOn();
		
					/* The receive semaphore has been posted so we can act on it
					* if the conversation is in a receive state */
					if (getConversation().getConversationStatus().equals(Lu62ConversationService.RECEIVE))
						getConversation().receive();

					continue;
					} /* End try/listen/while loop. */
				} /* End try loop. */
			catch (Exception e) 
				{
					// The exception is traced at a higher level than the normal flow, then
					// swallowed, so run() goes on to the closing trace and the counter update.
					if (Trace.doTrace(
						COMPID,
						512,
						8))
						Trace.trace(
							COMPID,
							512,
							8,
							fieldConversation.getName(),
							"listenThread exception: " + e);

					// The error is outside of normal message processing,
					// so its stack trace is printed.
					e.printStackTrace();
				} /* End catch block. */
		if (Trace.doTrace(
					  COMPID,
					  256,
					  2)) 
					Trace.trace(
									 COMPID,
									 256,
									 2,
									 fieldConversation.getName(),
									 "listenThread->run over");
  
		// Reached after a normal end and after an exception alike, since the catch block does not
		// rethrow.
		synchronized (Lu62ListenConversationThread.class) {
			numeroThreads--;
		}
	  
		if (Trace.doTrace(COMPID,256,2))
		Trace.trace(COMPID,256,2,fieldConversation.getName(),"numero threads : "+numeroThreads);

			
		} /* End run method. */

/**
 * Sets the conversation property.
 * @param conversation The conversation to set
 */
private void setConversation(Lu62Conversation conversation) {
	fieldConversation = conversation;
}
}
