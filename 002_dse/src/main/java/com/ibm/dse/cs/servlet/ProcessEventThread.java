/*
 * Handles one incoming event connection on its own thread: setSocket supplies the connection
 * before start, run reads one event from it through a RemoteEventProcessorClient and fires it to
 * the CSClient's listeners as a CSNotificationEvent. Failures are only traced, and the socket is
 * closed on every path.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSNotificationEvent;

import java.net.Socket;

public class ProcessEventThread extends Thread {

	// This attribute holds the 'Copyright and IBM notice'
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM "
			+ "5648-D89 "
			+ "(C) Copyright IBM Corp. 2003 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp ";
	private CSClient currentCSClient;
	private Socket socket;

	public ProcessEventThread() {
		super();
	}

	/**
	 * Only this constructor sets currentCSClient, so threads built otherwise fail in run and the
	 * failure is only traced.
	 */
	public ProcessEventThread(CSClient client) {
		currentCSClient = client;
	}

	public ProcessEventThread(Runnable target) {
		super(target);
	}

	public ProcessEventThread(ThreadGroup group, Runnable target) {
		super(group, target);
	}

	public ProcessEventThread(String name) {
		super(name);
	}

	public ProcessEventThread(ThreadGroup group, String name) {
		super(group, name);
	}

	public ProcessEventThread(Runnable target, String name) {
		super(target, name);
	}

	public ProcessEventThread(ThreadGroup group, Runnable target, String name) {
		super(group, target, name);
	}

	private Socket getSocket() {
		return socket;
	}

	public void run() {
		DSEEventObject event = null;

		// The processor is built from the socket field as it stands now, so setSocket must come
		// before start.
		RemoteEventProcessorClient rep = new RemoteEventProcessorClient(socket);

		try {
			event = rep.processDataReceived();
			
			// Notify the CSClient listeners of the event
			CSNotificationEvent notifEvent = new CSNotificationEvent(currentCSClient, event);
			currentCSClient.fireHandleCSNotificationEvent(notifEvent);
			
		} catch (Exception e) {
			// The failure text is written only when this trace level is enabled; otherwise nothing
			// is reported and no notification is fired.
			if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
				Trace.trace(CSConstants.COMPID, 256, 8, Settings.getTID(), e
						.toString());
			}
		} finally {

			try {
				// Errors from closing are ignored, including the one raised when no socket was
				// set.
				socket.close();
			} catch (Exception e2) {
			}
		}

	}

	public void setSocket(Socket aSocket) {
		socket = aSocket;
	}

}
