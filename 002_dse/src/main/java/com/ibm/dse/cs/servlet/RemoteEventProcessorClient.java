/*
 * Reads one event message from a socket's input stream and builds a DSEEventObject from it. The
 * no-argument read wraps the socket's stream and hands it to the stream-based read. That read
 * takes the event name, source name, a length prefix and optional serialized parameters in that
 * fixed order. Any failure is traced and rethrown.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.net.Socket;

public class RemoteEventProcessorClient {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of IBM " +
	"5648-D89 (C) Copyright IBM Corp. 2003 All Rights Reserved. " + 
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " + 
		"by GSA ADP Schedule Contract with IBM Corp ";
	
	private Socket socket;
	
	public static final String EVENT_NAME	= "DSEServerSocket"; //$NON-NLS-1$
	protected static final String STR_NULL		= "null"; //$NON-NLS-1$

/**
 * Leaves the socket unset, and setSocket is private, so only the stream-based read can serve an
 * instance built this way.
 */
public RemoteEventProcessorClient() {
	super();
}

public RemoteEventProcessorClient(Socket s) {
	super();
	setSocket(s);
}

private Socket getSocket() {
	return this.socket;
}
/**
 * Reads an event from the stream: event name, source name, the length of the
 * serialized parameters and, when that length is positive, the parameters.
 */
protected DSEEventObject processDataReceived(DataInputStream data) throws Exception {
	String eventName	= null;
	String sourceName	= null;
	Hashtable params	= null;
	ByteArrayInputStream bIn	= null;
	ObjectInputStream in = null;
	byte[] dataIn		= null;
	DSEEventObject event = null;

	try {
		// get the event name
		eventName = data.readUTF();
		
		sourceName = data.readUTF();
		
		// A length of zero or less means no parameters follow, and params stays null.
		int pars = data.readInt();
		
		if (pars > 0) {
			dataIn = new byte[pars];

			// Blocks until exactly pars bytes arrive, and throws EOFException if the stream ends
			// first.
			data.readFully(dataIn, 0, pars);
			
			bIn    = new ByteArrayInputStream(dataIn);

			in = new ObjectInputStream(bIn);
			// Set before readObject, the filter admits only classes under java and com.ibm.dse
			// packages and rejects every other class.
			in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ibm.dse.**;!*"));
			
			params = (Hashtable)in.readObject();
		}
		
		event = new DSEEventObject(EVENT_NAME);
		
		// the text "null" marks an event without source name
		if (!sourceName.equals(STR_NULL)) {
			event.setSourceName(sourceName);
		}
		
		event.setName(eventName);
		
		if (params != null) {
			event.setParameters(params);
		}
		
		return event;
	} catch (Exception e) {
		// The exception is rethrown unchanged whether or not tracing is enabled, so the caller
		// still sees the original failure.
		if (Trace.doTrace(CSConstants.COMPID, 256, 8)) {
			Trace.trace(
			CSConstants.COMPID,
			256,
			8,
			Settings.getTID(),
			e.toString());
		}

		throw e;
	}
}
/**
 * Reads an event from the input stream of the socket.
 */
public DSEEventObject processDataReceived() throws Exception {
	// A new DataInputStream is wrapped on each call and never closed, so the socket stays open for
	// later reads.
	DataInputStream dis = new DataInputStream(getSocket().getInputStream());

    DSEEventObject event = processDataReceived(dis);

	return event;	
}

private void setSocket(Socket aSocket) {
	this.socket = aSocket;
}
}
