/*
 * Holds the single client/server service: its start/stop status, its settings read from an XML
 * tag, id counters, and the buffer through which notification events are passed on. The
 * constructors refuse to build a second instance while Context already returns a server. Events
 * come in two ways: sendEvent stores a named event in the buffer and blocks on that name's
 * semaphore, and sessionRemoved, reached when a channel session ends, turns the session id into an
 * inactivity event for the registered listeners and a named signal. Callers must call
 * initiateServer and stopServer in turn, since each one throws if the server is already in the
 * state it sets.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSNotificationEvent;
import com.ibm.dse.clientserver.CSNotificationEventMulticaster;
import com.ibm.dse.clientserver.CSNotificationListener;
import com.ibm.dse.clientserver.CSServerService;
import com.ibm.dse.clientserver.ChannelSessionStateChangedEvent;
import com.ibm.dse.clientserver.ChannelSessionStateChangedListener;
import com.ibm.dse.clientserver.DSECSInvalidRequestException;
import com.ibm.dse.clientserver.DSECSServerNotStartedException;
import com.ibm.dse.clientserver.DSECSServerServiceAlreadyExistsException;
import com.ibm.dse.clientserver.HandlerRegistry;

import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

public class CSServer extends com.ibm.dse.base.Service 
 								implements CSServerService, ChannelSessionStateChangedListener {

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp " + "5648-D89 " +
													"(C) Copyright Example Corp. 1998, 2000 All Rights Reserved. " +
													"US Government Users Restricted Rights - Use, duplication " +
													"or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";


	/**
	 * Replaced as a whole by setNotificationEventsBuffer; sendEvent reads it, adds to it and
	 * stores it back.
	 */
	private NotificationEventsBuffer _notificationEventsBuffer = new NotificationEventsBuffer();
	private String _rootDirectory = ".";

	/**
	 * A multicaster chain; add and remove give back a new head, which is stored in this field.
	 */
	protected transient CSNotificationListener aCSNotificationListener = null;
	/**
	 * Read only through getClientServiceIdCounter, which increments it before returning, so the
	 * first id handed out is 1.
	 */
	private long clientServiceIdCounter=0;

	/**
	 * Creation time in milliseconds, fixed for the life of the instance.
	 */
	private long serverId = (new java.util.Date()).getTime();

	public static final int INITIATED = 0;
	public static final int STOPPED = 1; 

	/**
	 * Starts STOPPED, so initiateServer must be called before stopServer will succeed.
	 */
	private int _serverStatus = STOPPED;

	private final long defaultPersistTimeout = 60000;
	private final long defaultOutputTimeout = 120000;

	/**
	 * Starts at the default value and changes only through the protected setters.
	 */
	private long persistTimeout = defaultPersistTimeout;
	private long outputTimeout = defaultOutputTimeout;				

	// Stores reference to objects used for synchronized event's notification delivery
	public static Hashtable synchronizedEvents = new Hashtable();
	
	/**
	 * A value of -1 means not configured: toString leaves the attribute out for any value of 0 or
	 * less, and initializeFrom stores only positive values.
	 */
	private long inactivityClientTimeout = -1;
	
	/**
	 * Starts at the creation time and is replaced only by setMinTimeStamp.
	 */
	private long minTimeStamp = System.currentTimeMillis();
	
	protected transient CSInactivityClientListener aCSInactivityClientListener = null;

/*
 * Constructor that raises a DSECSServerServiceAlreadyExistsException if a server service already exists
 */
public CSServer() throws DSECSServerServiceAlreadyExistsException {

	// The singleton check runs after the superclass has been built, so a rejected instance is
	// still constructed before the exception is thrown.
	super();
	
	// If singleton service, verify if exists one service already 
	if (Context.getCSServer() != null) {
		throw new DSECSServerServiceAlreadyExistsException();
	}

}/* 
 * Constructor that receives the service identifier
 */
public CSServer(String arg1) throws java.io.IOException, DSECSServerServiceAlreadyExistsException { 

	super();
	// The name is set before readExternal is called, so that call sees the service identifier that
	// was passed in.
	if(Context.getCSServer() == null) {
		this.setName(arg1);
		this.readExternal();
	} else {
		throw new DSECSServerServiceAlreadyExistsException();
	}
}
public void addCSInactivityClientListener(CSInactivityClientListener newListener) {
	aCSInactivityClientListener = CSInactivityClientEventMulticaster.add(aCSInactivityClientListener, newListener);
}
public void addCSNotificationListener(CSNotificationListener newListener) {
	aCSNotificationListener = CSNotificationEventMulticaster.add(aCSNotificationListener, newListener);
}public void finalize() {
	// Stops a running server when it is collected, and ignores the exception, which the status
	// check above should rule out.
	if (getServerStatus() != CSServer.STOPPED) {
		try {
			stopServer();
		} catch (DSECSInvalidRequestException e) {
		}
	}
	try {
		super.finalize();
	} catch (Throwable e) {
	}
}/**
 * Notifies the inactivity listeners and signals the event with the session expired data
 */
public void fireAndSignalCSInactivityClientEvent(CSInactivityClientEvent event, String signalName) {

	// Listeners are called first, then the one-entry table carrying sessionExpired is sent with
	// the named signal. A DSEInvalidArgumentException from signalEvent is only traced and is not
	// passed on to the caller.
	fireHandleCSInactivityClientEvent(event);
	com.ibm.dse.base.Hashtable additionalEventData = new com.ibm.dse.base.Hashtable(1);
	additionalEventData.put("sessionExpired", event.getSessionExpired());
	try {
		signalEvent(signalName,additionalEventData);
	} catch (DSEInvalidArgumentException e) {
		if (Trace.doTrace(CSConstants.COMPID, 256, 32)) {
			String msg = "Error: Exception " + e +" when signaling a CSInactivityClientEvent";
			String TID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 256, 32, TID, msg);
		}
	}

}
protected void fireHandleCSInactivityClientEvent(CSInactivityClientEvent event) {

	// The head is copied to a local first, so a listener removed between the null check and the
	// call cannot null it underneath.
	CSInactivityClientListener listener = aCSInactivityClientListener;
	if (listener == null) {
		return;
	}
	listener.handleCSInactivityClientEvent(event);

}
public void fireHandleCSNotificationEvent(CSNotificationEvent event) {

	CSNotificationListener listener = aCSNotificationListener;
	if (listener == null) {
		return;
	}
	listener.handleCSNotificationEvent(event);

}/**
 * Gets the client Service Id Counter
 * @return long
 */
public synchronized long getClientServiceIdCounter() {
	// Synchronized so that concurrent callers each get a different value.
	clientServiceIdCounter++;
	return clientServiceIdCounter;
}/**
 * Gets the inactivityClientTimeout
 * @return long
 */
public long getInactivityClientTimeout() {
	return inactivityClientTimeout;
}/**
 * Gets the minimum time stamp
 * @return long
 */
public long getMinTimeStamp() {
	
	return minTimeStamp;
}/**
 * Returns the notification events buffer
 * @return NotificationEventsBuffer
 */
public NotificationEventsBuffer getNotificationEventsBuffer() {
	return _notificationEventsBuffer;
}/**
 * Returns the outputTimeout
 * @return long
 */
public long getOutputTimeout() {
	return outputTimeout;
}/**
 * Returns the persistTimeout
 * @return long
 */
public long getPersistTimeout() {
	return persistTimeout;
}/**
 * Returns the root directory
 * @return String
 */
public String getRootDirectory() {
	return _rootDirectory;
}/**
 * Gets the serverId
 * @return long
 */
public long getServerId() {
	return serverId;
}/**
 * Returns the _serverStatus
 * @return int
 */
public int getServerStatus() {
	return _serverStatus;
}/**
 * Initializes the service from its XML tag
 * @return java.lang.Object
 * @param tag A Tag with the XML version of CSServer 
 */
public Object initializeFrom(Tag tag) {
	
	// Resets the name first, so a tag without an id leaves an empty name, which toString then
	// leaves out.
	this.setName("");
	
	for (Enumeration aScan = tag.getAttrList().elements(); aScan.hasMoreElements(); ) {
		TagAttribute xmlAttr = (TagAttribute) aScan.nextElement();
		if (xmlAttr.getName().equals("id")) {
			this.setName((String) xmlAttr.getValue());
		}
		if (xmlAttr.getName().equals("inactivityClientTimeout")) {
			try {
				// For example "300" is stored as 300, "0" is traced and ignored, and "abc" throws
				// a NumberFormatException, which the catch below traces.
				long inactivityTimeoutVal = (new Long((String) xmlAttr.getValue())).longValue();
				if (inactivityTimeoutVal>0) {
					this.setInactivityClientTimeout(inactivityTimeoutVal);
				} else {
					if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
						String msg = "Error: inactivityClientTimeout number must be >0";
						String TID = Settings.getTID();
						Trace.trace(CSConstants.COMPID, 512, 32, TID, msg);
					}
				}
			} catch (Exception e) {
				if (Trace.doTrace(CSConstants.COMPID, 256, 32)) {
					String msg = "Error: Invalid inactivityClientTimeout number: " + e;
					String TID = Settings.getTID();
					Trace.trace(CSConstants.COMPID, 256, 32, TID, msg);
				}
			}
		}
	}
	return (Object)this;
}/**
 * @exception com.ibm.dse.clientserver.DSECSInvalidRequestException Error selecting the server
 * @exception com.ibm.dse.clientserver.DSECSServerNotStartedException The server is not started or has failed
 */
public void initiateServer() throws DSECSInvalidRequestException, DSECSServerNotStartedException {


	// Calling this twice throws, so callers have to check getServerStatus or stop the server
	// first.
	if (getServerStatus() == INITIATED) {
		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			String msg = "Error: Server was already initiated";
			String TID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32, TID, msg);
		}
		throw new DSECSInvalidRequestException("Server was already initiated");
	} else {


		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			String msg = "Information: Initiating server...";
			String TID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32, TID, msg);
		}

		// Set server status to initiated.		
		setServerStatus(INITIATED);


		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			String msg = "Information: Server initiated";
			String TID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32, TID, msg);
		}
		
	}
	
}
public void removeCSInactivityClientListener(CSInactivityClientListener oldListener) {
	aCSInactivityClientListener = CSInactivityClientEventMulticaster.remove(aCSInactivityClientListener, oldListener);
}
public void removeCSNotificationListener(CSNotificationListener oldListener) {
	aCSNotificationListener = CSNotificationEventMulticaster.remove(aCSNotificationListener, oldListener);
}
/**
 * Method to send Notification Events
 * @param aSynchronizedNotificationEventName 	String
 * @param aSynchronizedNotificationEvent       EventObject
 */
public void sendEvent(String aSynchronizedNotificationEventName,
							EventObject aSynchronizedNotificationEvent) {

	// Get event Information 
	java.util.Vector SynchronizedNotificationsContainer = 
		(Vector)synchronizedEvents.get(aSynchronizedNotificationEventName);
			
	// A name with no entry in synchronizedEvents has no semaphore to wait on, so the event is
	// traced and dropped rather than buffered.
	if (SynchronizedNotificationsContainer == null) {
		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			String msg = "Error: Trying to send an event to a workstation not registered for receive events from server";
			String TID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32, TID, msg);
		}			
		return;
	}
		
	// Monitor element // Synchronize event signalling
	synchronized ( SynchronizedNotificationsContainer.elementAt(4) ) {
			
		// Update buffers
		NotificationEventsBuffer buffer = this.getNotificationEventsBuffer();
		
		// The event is buffered under its name before waiting, so it is already there when the
		// notification transaction runs.
		buffer.put(aSynchronizedNotificationEventName, aSynchronizedNotificationEvent);
				
		this.setNotificationEventsBuffer(buffer);
		// Wait for Event Notification transaction to finish
		((Semaphore) SynchronizedNotificationsContainer.elementAt(0)).waitOn();
	}
	return;
}public void setInactivityClientTimeout(long timeoutVal) {
	this.inactivityClientTimeout = timeoutVal;
}/**
 * @param newMinTimeStamp long 
 */
public void setMinTimeStamp(long newMinTimeStamp) {
	minTimeStamp = newMinTimeStamp;
}/**
 * Sets the notification events buffer
 * @param newBuffer NotificationEventsBuffer
 */
public void setNotificationEventsBuffer(NotificationEventsBuffer newBuffer) {
	_notificationEventsBuffer = newBuffer;
}/**
 * Sets the outputTimeout
 * @param newOutputTimeout long
 */
protected void setOutputTimeout(long newOutputTimeout) {
	outputTimeout = newOutputTimeout;
}/**
 * Sets the persistTimeout
 * @param newPersistTimeout long
 */
protected void setPersistTimeout(long newPersistTimeout) {
	persistTimeout = newPersistTimeout;
}
/**
 * Sets the root directory
 * @param newRootDirectory String
 */
public void setRootDirectory(String newRootDirectory) {
	_rootDirectory = newRootDirectory;
}/**
 * Sets the serverStatus
 * @param newStatus int
 */
private void setServerStatus(int newStatus) {
	_serverStatus = newStatus;
}public void stopServer() throws DSECSInvalidRequestException {
	
	// Stopping an already stopped server throws; finalize and terminate check the status first so
	// they do not hit this.
	if (getServerStatus() == CSServer.STOPPED) {
		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			String msg = "Error: Server was already stopped";
			String TID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32, TID, msg);
		}	
		throw new DSECSInvalidRequestException("Server was already stopped");
	} else {
		// Set server status to stopped.
		setServerStatus(CSServer.STOPPED);
		
		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			String msg = "Information: Server has been stopped";
			String TID = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32, TID, msg);
		}	
	}	
}
public void terminate() throws com.ibm.dse.base.DSEException {

	// Stops the server if it is running, ignoring the exception, and then resets the shared
	// HandlerRegistry whether or not a stop was needed.
	if (getServerStatus() != CSServer.STOPPED) {
		try {
			stopServer();
		} catch (DSECSInvalidRequestException e) {
		}
	}

	// Resets the handler registry
	HandlerRegistry.getInstance().resetInstance();
}
public String toString() {
	// Writes the same id and inactivityClientTimeout attributes that initializeFrom reads; a
	// server with no name and no timeout gives just the tag name followed by "/>".
	StringBuffer xmlOutput = new StringBuffer("<" + this.getTagName()+ " ");
	if ((this.getName()!=null) && (this.getName().length()>0))
		xmlOutput.append(com.ibm.dse.base.JavaExtensions.addAttribute("", "id", this.getName()));
	if (this.getInactivityClientTimeout()>0)
		xmlOutput.append(com.ibm.dse.base.JavaExtensions.addAttribute("", "inactivityClientTimeout", new Long(this.getInactivityClientTimeout()).toString()));
	xmlOutput.append("/>\n");
	return xmlOutput.toString();
}

	/**
	 * Nothing is done when a session is added; only removal produces an event.
	 */
	public void sessionAdded(ChannelSessionStateChangedEvent anAddChannelSessionStateChangedEvent)
	{
	
	} 
	
	public void sessionRemoved(ChannelSessionStateChangedEvent aRemoveChannelSessionStateChangedEvent)
	{
		// The inactivity event carries the id of the removed session and is signalled under this
		// fixed name.
		String signalName = "CSInactivityClientEvent";

		CSInactivityClientEvent event = new CSInactivityClientEvent(this, aRemoveChannelSessionStateChangedEvent.getSessionId());
		this.fireAndSignalCSInactivityClientEvent(event, signalName);			
	} 
}
