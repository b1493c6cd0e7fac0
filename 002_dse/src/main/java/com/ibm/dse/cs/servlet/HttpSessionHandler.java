/*
 * Ties HttpSession lifetimes to channel session events. When an instance is bound into an
 * HttpSession and later unbound, it fires sessionRemoved with that session's id. The constructor
 * registers the CSServer that exists at that moment as a listener, which makes the server raise
 * its inactivity event when the session ends. A handler created before any server exists has no
 * server registered.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.clientserver.ChannelSessionStateChangedEvent;

import java.util.Vector;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class HttpSessionHandler 
	extends com.ibm.dse.clientserver.ChannelSessionHandler 
	implements HttpSessionBindingListener {
	
	
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp " + "5648-D89 " +
													"(C) Copyright Example Corp. 2000 All Rights Reserved. " +
													"US Government Users Restricted Rights - Use, duplication " +
													"or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	protected transient Vector aChannelSessionStateChangedListener = null;/**
 * Registers the server, if any, as listener of session state changes.
 */
public HttpSessionHandler() {
	super();
	// The server is looked up only once, here, so a server created after this handler never
	// receives its session removals.
	CSServer server = (CSServer) Context.getCSServer();
	if (server != null)
		this.addChannelSessionStateChangedListener((CSServer) Context.getCSServer());
}/**
 * For an HttpSession
 */
public void valueBound(HttpSessionBindingEvent event) {
	// For an HttpSessionEvent is Bounded
	boolean itsAnHttpSession = ((HttpSession)event.getSource() instanceof HttpSession);
}/**
 * For an HttpSession, notifies the listeners that the session was removed
 */
public void valueUnbound(HttpSessionBindingEvent event) {
	boolean itsAnHttpSession = ((HttpSession)event.getSource() instanceof HttpSession);
	
	if(itsAnHttpSession) {
		// The HttpSession is the event source, and its id becomes the session id that
		// CSServer.sessionRemoved puts into its inactivity event.
		HttpSession sessionCancelled = (HttpSession) event.getSource();
		ChannelSessionStateChangedEvent callbackEvent=
					new ChannelSessionStateChangedEvent(sessionCancelled, sessionCancelled.getId());
						
		this.fireSessionRemoved(callbackEvent);
		
	}
}
}
