/*
 * Runs the client/server service as a single instance, since both constructors refuse to build one
 * once Context already holds a CS server. Its state moves between INITIATED and STOPPED through
 * initiateServer and stopServer, and finalize stops it if it is still running. initializeFrom
 * reads its settings from a tag and toString writes them back in tag form. sendEvent puts events
 * into a buffer and then blocks on a semaphore shared through the static synchronizedEvents table.
 */
package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSNotificationEvent;
import com.ibm.dse.clientserver.CSNotificationEventMulticaster;
import com.ibm.dse.clientserver.CSNotificationListener;
import com.ibm.dse.clientserver.CSServerService;
import com.ibm.dse.clientserver.DSECSInvalidRequestException;
import com.ibm.dse.clientserver.DSECSServerNotStartedException;
import com.ibm.dse.clientserver.DSECSServerServiceAlreadyExistsException;
import com.ibm.dse.cs.servlet.CSInactivityClientEventMulticaster;
import com.ibm.dse.cs.servlet.CSInactivityClientListener;
import com.ibm.dse.sysmngment.SMEvent;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

public class CSServer
	extends Service
	implements CSServerService
{

	public CSServer()
		throws DSECSServerServiceAlreadyExistsException
	{
		if (Context.getCSServer() != null)
			throw new DSECSServerServiceAlreadyExistsException();
	}

	public CSServer(String serviceName)
		throws IOException , DSECSServerServiceAlreadyExistsException
	{
		// The name is set before readExternal is called.
		if (Context.getCSServer() == null)
		{
			this.setName(serviceName);
			readExternal();
		}
		else
			throw new DSECSServerServiceAlreadyExistsException();
	}

	/**
	  * Adds the specified listener to receive 
	  * CS notification events from this service. 
	  */
	public void addCSNotificationListener(CSNotificationListener listener)
	{
		// The multicaster chains listeners, so the field stays null until the first add.
		aCSNotificationListener =
			CSNotificationEventMulticaster.add(aCSNotificationListener, listener);
	}

	/**
	  * Adds the specified listener to receive the inactivity events of the clients (the built
	  * CSServerService declares it; this server raises none).
	  */
	public void addCSInactivityClientListener(CSInactivityClientListener listener)
	{
		aCSInactivityClientListener =
			CSInactivityClientEventMulticaster.add(aCSInactivityClientListener, listener);
	}

	/**
	  *	Stops the server, if it is still running, before finalization.
	  */
	public void finalize()
	{
		// A server that was never initiated is already STOPPED, so stopServer is not called and no
		// exception is raised.
		if (getServerStatus() != STOPPED)
		{
			try
			{
				this.stopServer();
			}
			catch (DSECSInvalidRequestException irexc)
			{
			}
		}
		try
		{
			super.finalize();
		}
		catch (Throwable exc)
		{
		}
	}

	protected void fireHandleCSNotificationEvent(CSNotificationEvent event)
	{
		// A null multicaster means no listener is registered, so the event is dropped.
		if (aCSNotificationListener == null) return;
		aCSNotificationListener.handleCSNotificationEvent(event);
	}

	/**
	 * Synchronized so that concurrent callers each get a distinct value. The pre-increment makes
	 * the first call return 1, then 2, and so on.
	 */
	synchronized public long getClientServiceIdCounter()
	{
		return ++clientServiceIdCounter;
	}

	/**
	  * Returns the time in milliseconds after which a client counts as inactive.
	  */
	public long getInactivityClientTimeout()
	{
		return inactivityClientTimeout;
	}

	public String getKeyRingPassword()
	{
		return _keyRingPassword;
	}

	protected NotificationEventsBuffer getNotificationEventsBuffer()
	{
		return _notificationEventsBuffer;
	}

	protected long getOutputTimeout()
	{
		return outputTimeout;
	}

	protected long getPersistTimeout()
	{
		return persistTimeout;
	}

	public String getPortNumber()
	{
		// Falls back to "????" so that callers such as toString never receive null.
		if (_portNumber == null)
			_portNumber = "????";
		return _portNumber;
	}

	public String getRootDirectory()
	{
		return _rootDirectory;
	}

	protected long getServerId()
	{
		return serverId;
	}

	public int getServerStatus()
	{
		return _serverStatus;
	}

	public Object initializeFrom(Tag tag)
	{
		// The name and port are reset first, so a tag without id or port leaves "" and "????". The
		// key ring password is not reset and keeps its previous value.
		setName("");
		_portNumber = "????";

		Enumeration attrListEnum = tag.getAttrList().elements();
		while (attrListEnum.hasMoreElements())
		{
			TagAttribute tagat = (TagAttribute) attrListEnum.nextElement();
			// Names are compared exactly, and any other attribute is ignored. If a name repeats,
			// its last value wins.
			if (tagat.getName().equals("id"))
				setName((String) tagat.getValue());

			if (tagat.getName().equals("port"))
				setPortNumber((String) tagat.getValue());

			if (tagat.getName().equals("keyRingPassword"))
				setKeyRingPassword((String) tagat.getValue());
		}
		return this;
	}

	public void initiateServer()
		throws DSECSInvalidRequestException, DSECSServerNotStartedException
	{
		// Only a second initiate is rejected, and any other status moves to INITIATED.
		if (getServerStatus() == INITIATED)
		{
			Trace.trace(
				this.getClass().getName(),
				64,
				"Error: Server was already initiated");
			throw new DSECSInvalidRequestException("Server was already initiated");
		}
		else
		{
			Trace.trace(
				this.getClass().getName(),
				64,
				"Information: Initiating server...");

			setServerStatus(INITIATED);
			Trace.trace(
				this.getClass().getName(),
				64,
				"Information: Server initiated");
		}
	}

	/**
	  * Removes a listener added with addCSInactivityClientListener.
	  */
	public void removeCSInactivityClientListener(CSInactivityClientListener listener)
	{
		aCSInactivityClientListener =
			CSInactivityClientEventMulticaster.remove(aCSInactivityClientListener, listener);
	}

	public void removeCSNotificationListener(CSNotificationListener listener)
	{
		aCSNotificationListener =
			CSNotificationEventMulticaster.remove(aCSNotificationListener, listener);
	}

	public void sendEvent(String destination, EventObject send_event)
	{
		NotificationEventsBuffer notifEventsBuffer = getNotificationEventsBuffer();
		// The event is stored under its destination before the wait, so it is already in the
		// buffer when the waiting side is woken.
		notifEventsBuffer.put(destination, send_event);
		setNotificationEventsBuffer(notifEventsBuffer);
		//sending a notification event to the requester thread, and waiting for an answer
		Vector vSem = (Vector) CSServer.synchronizedEvents.get(destination);
		Semaphore sem = (Semaphore) vSem.elementAt(0);
		sem.waitOn();
	}

	private void sendSystemManagementNotification()
	{
		Trace.trace(
			this.getClass().getName(),
			64,
			"Information: Sending a system management notification ...");

		SMEvent smEvent = new SMEvent();
		Hashtable data = new Hashtable(8);
		data.put("name", "Application_System_error");
		data.put("severity", "CRITICAL");
		data.put(
			"message",
			new StringBuffer("Server with TID=")
				.append(Settings.getTID())
				.append(" and portNumber=")
				.append(getPortNumber())
				.append(" not successfully initiated")
				.toString());
		data.put("errorNumber", "");
		smEvent.createAndSendEvent(data);

	}

	/**
	  * Sets the time in milliseconds after which a client counts as inactive.
	  */
	public void setInactivityClientTimeout(long milliseconds)
	{
		inactivityClientTimeout = milliseconds;
	}

	public void setKeyRingPassword(String newKeyRingPassword)
	{
		_keyRingPassword = newKeyRingPassword;
	}

	protected void setNotificationEventsBuffer(NotificationEventsBuffer buffer)
	{
		this._notificationEventsBuffer = buffer;
	}

	protected void setOutputTimeout(long milliseconds)
	{
		outputTimeout = milliseconds;
	}

	protected void setPersistTimeout(long milliseconds)
	{
		persistTimeout = milliseconds;
	}

	public void setPortNumber(String newPortNumber)
	{
		_portNumber = newPortNumber;
	}

	public void setRootDirectory(String newRootDirectory)
	{
		_rootDirectory = newRootDirectory;
	}

	private void setServerStatus(int newServerStatus)
	{
		_serverStatus = newServerStatus;
	}

	/**
	 * Mirrors initiateServer: only an already stopped server is rejected.
	 */
	public void stopServer() throws DSECSInvalidRequestException
	{
		if (getServerStatus() != STOPPED)
		{
			setServerStatus(STOPPED);
			Trace.trace(
				this.getClass().getName(),
				64,
				"Information: Server has been stopped");
		}
		else
		{
			Trace.trace(
				this.getClass().getName(),
				64,
				"Error: Server was already stopped");
			throw new DSECSInvalidRequestException("Server was already stopped");
		}
	}

	public String toString()
	{
		// For example, a name "srv" and port "8080" give "<tag id=srv " before the port and key
		// ring attributes are added and ">" closes it. An empty or null name leaves the id out.
		String ret = new StringBuffer("<").append(getTagName()).append(" ").toString();
		if (getName() != null && getName().length() > 0)
			ret = new StringBuffer(ret).append("id=").append(getName()).append(" ").toString();
		ret = JavaExtensions.addAttribute(ret, "port", getPortNumber());
		ret = JavaExtensions.addAttribute(ret, "keyRingPassword", getKeyRingPassword());
		ret = new StringBuffer(ret).append(">").toString();
		return ret;
	}

	private NotificationEventsBuffer _notificationEventsBuffer = new NotificationEventsBuffer();
	/**
	  * The port number in use
	  */
	private String _portNumber;
	/**
	  * Password of the key ring
	  */
	private String _keyRingPassword = "KEYRING_PASSWORD_PLACEHOLDER";
	private String DefaultPortNumber;
	private String _rootDirectory = ".";
	/**
	 * Marked transient so that listener chains are left out of Java serialization.
	 */
	protected transient CSNotificationListener aCSNotificationListener = null;
	protected transient CSInactivityClientListener aCSInactivityClientListener = null;
	private long inactivityClientTimeout;
	/**
	  * Counter used to generate unique client service identifiers
	  */
	private long clientServiceIdCounter = 0;

	/**
	 * Set to the creation time in milliseconds.
	 */
	private long serverId = new Date().getTime();
	/**
	  * An initiated server
	  */
	public static final int INITIATED = 0;

	/**
	  * A stopped server
	  */
	public static final int STOPPED = 1;

	/**
	  * Whether the server is stopped or initiated
	  */
	private int _serverStatus = STOPPED;
	/**
	 * Defaults in milliseconds: one minute to persist and two minutes for output.
	 */
	private long persistTimeout = 60000;
	private long outputTimeout = 120000;

	private long defaultPersistTimeout;
	private long defaultOutputTimeout;

	/**
	 * Shared by every instance and keyed by destination. Each value is a Vector whose first
	 * element is the Semaphore that sendEvent waits on.
	 */
	protected static Hashtable synchronizedEvents = new Hashtable();

}
