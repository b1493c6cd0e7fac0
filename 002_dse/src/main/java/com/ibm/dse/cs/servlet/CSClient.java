package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.clientserver.CSNotificationEvent;
import com.ibm.dse.clientserver.CSNotificationEventMulticaster;
import com.ibm.dse.clientserver.CSNotificationListener;
import com.ibm.dse.clientserver.CSReplyEvent;
import com.ibm.dse.clientserver.CSReplyEventMulticaster;
import com.ibm.dse.clientserver.CSReplyListener;
import com.ibm.dse.clientserver.CSSessionStatusChangedEvent;
import com.ibm.dse.clientserver.CSSessionStatusChangedEventMulticaster;
import com.ibm.dse.clientserver.CSSessionStatusChangedListener;
import com.ibm.dse.clientserver.DSECSInvalidRequestException;
import com.ibm.dse.clientserver.DSECSRemoteOperationException;
import com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;
import com.ibm.dse.clientserver.DSECSTimeoutException;
import com.ibm.dse.sysmngment.SMEvent;

import java.net.URL;
import java.util.Enumeration;
import java.util.EventObject;

/**
 * The CSClient implements a client side Client-Server service to the application server over HTTP. 
 * This part of 
 * the Client-Server custom solution is to be instanced in the client side. This service (CSClient) 
 * along with others
 * of the Client-Server custom solution could be instanced in the same client application.
 * This class supplies methods for sending client requests 
 * and receiving the server responses that also includes the mechanisms for restoring the 
 * client-server connections transparently
 * when they fail unexpectedly. 
 * There is a certain protocol to be followed in order to keep the communication with 
 * the APPLICATION SERVER (built with the custom solution). Therefore, this service 
 * must be used ONLY to communicate with an APPLICATION SERVER built with this custom solution.
 */
public class CSClient extends
		Service implements
		CSAsynchronousReplyListener,
		CSClientService {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme 5648-D89 "
			+ "(C) Copyright Acme Corp. 1998, 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
			+ "Schedule Contract with Acme Corp ";

	// Default configurations
	private final long defaultTimeBetweenReconnectionAttempts = 10000;
	/* The defaultReconnectionAttemptsForSMNotification is the number of failed reconnections
	 * before sending a system management notification */
	private final int defaultReconnectionAttemptsForSMNotification = 20;
	private final long defaultDefaultOperationTimeout = 40000;
	private long defaultOperationTimeout = defaultDefaultOperationTimeout;

	protected long TimeBetweenReconnectionAttempts = defaultTimeBetweenReconnectionAttempts;
	protected int ReconnectionAttemptsForSMNotification = defaultReconnectionAttemptsForSMNotification;

	private String _serviceId = "-1";
	private Long serverId = new Long(-1);
	// Received from the Server.
	private String _serverTID = null; 

	private SendEventsBuffer _sendEventsBuffer = new SendEventsBuffer();
	private static Integer _idRequestCounter = new Integer(0);
	private String _serverName = null;
	private int _sessionType = 0;
	/* If true, this Client token must continuoslly open a connection with 
	 * the SERVER in order to receive the SERVER events. */
	private boolean _usedForSrvToClEventNotif = false;
	// 0 = not established or closed, 1 = connected, 2 = down, 3 = establishment failed
	private int _sessionStatus = 0;
	private CSNotifProtocolThread _threadForEvents;
	private Thread reconnectionThread = null;

	protected transient CSNotificationListener aCSNotificationListener =
		null;
	protected transient CSReplyListener aCSReplyListener = null;
	protected transient CSSessionStatusChangedListener aCSSessionStatusChangedListener =
		null;

	/**
	 * The connections to the protocol servlets.
	 */
	protected HttpURLConnectionThin csReqProtocolConnection = null;
	protected HttpURLConnectionThin csAssignConnection = null;
	protected HttpURLConnectionThin csNotifClToSrvConnection = null;
	protected HttpURLConnectionThin csNotifSrvToClConnection = null;

	private long timeout;

	private String keyRingClass;
	/**Threads interrupted when the client is terminated.*/
	protected Hashtable terminateThreads = new Hashtable();
	
	protected boolean isCsReqProtocolConnectionFree = true;
	protected boolean isCsNotifClToSrvConnectionFree = true;

	private boolean useProxy = false;
	private String proxyHost = null;
	private int proxyPort = 80;
	private String serverCredentials = null;
	private String proxyCredentials = null;
	private boolean keepAliveConnection = true;
	private boolean fieldUseCookie = true;
	private String fieldUserAgent = "";
	private boolean fieldCreateSession = true;
	private boolean runInSession = true;

	public CSClient() {
		super();
	}

	public CSClient(String serviceName) {
		super();
		this.setName(serviceName);

		String value;

		//Server address
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+serviceName+".serverName");
			this.setServerName(value);
		} catch (DSEObjectNotFoundException ex) {
		}

		//Type of (encryption) session
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+serviceName+".sessionType");
			this.setSessionType(value);
		} catch (DSEObjectNotFoundException ex1) {
			this.setSessionType("NonSecure");
		}

		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+serviceName+".keyRingClass");
			this.setKeyRingClass(value);
		} catch (DSEObjectNotFoundException ex1) {
			this.setKeyRingClass("");
		}

		//Is used for notification of server to client events
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt(
						"CSClient."+serviceName+".usedForServerToClientEventNotification");
			if (value.equals("true"))
				this.setUsedForSrvToClEventNotif(true);
			else
				this.setUsedForSrvToClEventNotif(false);
		} catch (DSEObjectNotFoundException ex2) {
			this.setUsedForSrvToClEventNotif(false);
		}

		// Time to wait between attempts of reconnection
		try {
			Long lvalue =
				new Long(
					(String) Settings
						.getSettings()
						.getValueAt("CSClient."+serviceName+".timeBetweenReconnectionAttempts"));
			if (lvalue.longValue() < 0) {
				this.setTimeBetweenReconnectionAttempts(
					defaultTimeBetweenReconnectionAttempts);
			} else {
				this.setTimeBetweenReconnectionAttempts(lvalue.longValue());
			}
		} catch (Exception ex3) {
			this.setTimeBetweenReconnectionAttempts(
				defaultTimeBetweenReconnectionAttempts);
		}

		// Number of reconnection attempts before sending a system management notification
		try {
			Integer intValue =
				new Integer(
					(String) Settings
						.getSettings()
						.getValueAt("CSClient."+serviceName+".reconnectionAttempts"));
			if (intValue.intValue() < -1) {
				this.setReconnectionAttempts(
					defaultReconnectionAttemptsForSMNotification);
			} else {
				this.setReconnectionAttempts(intValue.intValue());
			}
		} catch (Exception ex3) {
			this.setReconnectionAttempts(
				defaultReconnectionAttemptsForSMNotification);
		}

		//useProxy
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+serviceName+".useProxy");
			if (value.equals("true"))
				this.setUseProxy(true);
			else
				this.setUseProxy(false);
			if (this.getUseProxy()) {
				// proxyHost
				value =
					(String) Settings
						.getSettings()
						.getValueAt("CSClient."+serviceName+".proxyHost");
				this.setProxyHost(value);
				// proxyPort
				try {
					Integer intValue =
						new Integer(
							(String) Settings
								.getSettings()
								.getValueAt("CSClient."+serviceName+".proxyPort"));
					this.setProxyPort(intValue.intValue());
				} catch (Exception ex3) {
					this.setProxyPort(80);
				}
			}
		} catch (Exception ex3) {
			this.setUseProxy(false);
		}
		//Basic Authentication Fields
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+serviceName+".serverCredentials");
			this.setServerCredentials(value);
		} catch (Exception e) {
			this.setServerCredentials(null);
		}
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+serviceName+".proxyCredentials");
			this.setProxyCredentials(value);
		} catch (Exception e) {
			this.setProxyCredentials(null);
		}
		try {
			Long lvalue =
				new Long(
					(String) Settings
						.getSettings()
						.getValueAt("CSClient."+serviceName+".defaultOperationTimeout"));
			if (lvalue.longValue() < 0) {
				this.setDefaultOperationTimeout(
					defaultDefaultOperationTimeout);
			} else {
				this.setDefaultOperationTimeout(lvalue.longValue());
			}
		} catch (Exception ex3) {
			this.setDefaultOperationTimeout(defaultDefaultOperationTimeout);
		}
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+serviceName+".keepAliveConnection");
			if (value.equals("false"))
				this.setKeepAliveConnection(false);
			else
				this.setKeepAliveConnection(true);
		} catch (Exception ex3) {
			this.setKeepAliveConnection(true);
		}
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+serviceName+".userAgent");
			this.setUserAgent(value);
		} catch (Exception ex3) {
			this.setUserAgent("CSClient");
		}
	}

	private static void reserved() {
	}

	/**
	* Adds the CSNotificationListener
	* to receive CSNotificationEvents from the CSClient.
	* The CSNotifcationEvents are generated when the APPLICATION SERVER (built with
	* the DSE to DSE protocol) tries to notify of an event to this client side 	 
	* @param listener The CSNotificationListener to add.
	* @see CSNotificationEvent
	* @see CSNotificationListener 
	* @see CSNotificationEventMulticaster
	*/
	public void addCSNotificationListener(CSNotificationListener listener) {
		aCSNotificationListener =
			CSNotificationEventMulticaster.add(
				aCSNotificationListener,
				listener);
	}

	/**
	* Adds the CSReplyListener to the list of listeners.
	* The CSReplyListener will listen for CSReplyEvents
	* generated when an asynchronous call occurs 
	* These are usually requests made with asnyc=true 
	* @param listener the CSReplyListener to be added
	* @see CSReplyEvent
	* @see CSReplyEventMulticaster
	* @see CSReplyListener
	*/
	public void addCSReplyListener(CSReplyListener listener) {
		aCSReplyListener =
			CSReplyEventMulticaster.add(aCSReplyListener, listener);
	}

	/**
	* Adds the CSSessionStatusChangedListener to the list of 
	* CSSessionStatusChangedEvent listeners.
	* The CSSessionStatusChangedEvent is signalled when 
	* the status of the session changes.
	* @param listener the CSSessionStatusChangedListener to be added 
	* @see CSSessionStatusChangedEvent
	* @see CSSessionStatusChangedEventMulticaster
	* @see CSSessionStatusChangedListener
	*/
	public void addCSSessionStatusChangedListener(CSSessionStatusChangedListener listener) {
		aCSSessionStatusChangedListener =
			CSSessionStatusChangedEventMulticaster.add(
				aCSSessionStatusChangedListener,
				listener);
	}

	/**
	* It's the first thing a CSClient has to do when it tries to open a session
	* with a APPLICATION SERVER (built with the DSE to DSE protocol).
	* Sends a request for getting a ServiceId.
	* The answer of the APPLICATION SERVER (built with the DSE to DSE protocol) 
	* sends back a ServiceId as a token for the client session,
	* along with the ServerTID and the valid timout.
	* Throws an Exception if the server sends back no serviceID.
	*/
	private void assignServiceIdAndServerTID()
		throws Exception {

		CSAssignServiceIdAndServerTIDProtocol assignServiceIdAndTIDProtocol =
			new CSAssignServiceIdAndServerTIDProtocol(this);

		assignServiceIdAndTIDProtocol.ClientProcess(this);

		if (Trace
			.doTrace(
				CSConstants.COMPID,
				512,
				32)) {
			Trace.trace(
				CSConstants.COMPID,
				512,
				32,
				Settings.getTID(),
				"Information: assigning a ServiceId of "
					+ assignServiceIdAndTIDProtocol.getServiceId());
		}

		this.setServiceId(assignServiceIdAndTIDProtocol.getServiceId());

		if (Trace
			.doTrace(
				CSConstants.COMPID,
				512,
				32)) {
			Trace.trace(
				CSConstants.COMPID,
				512,
				32,
				Settings.getTID(),
				"Information: getting a ServerTID of "
					+ assignServiceIdAndTIDProtocol.getServerTID());
		}

		this.setServerTID(assignServiceIdAndTIDProtocol.getServerTID());
		this.setTimeout(assignServiceIdAndTIDProtocol.getTimeout());
		this.setServerId(new Long(assignServiceIdAndTIDProtocol.getServerId()));

		this.setUseCookie(assignServiceIdAndTIDProtocol.getUseCookie());

		if (this.getServiceId() == null) {
			if (Trace
				.doTrace(
					CSConstants.COMPID,
					512,
					32)) {
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					Settings.getTID(),
					"Ensure that the dse.ini device driver cookies " +
					"matches the websphere configuration"
						+ assignServiceIdAndTIDProtocol.getServerTID());
			}
			throw new DSECSSessionNotEstablishedException();
		}

	} // end assignServiceIdAndServerTID

	/**
	* Processes the result of the request for closing session
	*/
	private void checkCorrectStatusForClosingSession()
		throws DSECSInvalidRequestException {
		if (getRunInSession()) {
			int sessionStatus = this.getSessionStatus();
			if ((sessionStatus == 0)
				| (sessionStatus == 3))
				throw new DSECSInvalidRequestException(
					"Session has not been established");
		}
	}

	/**
	* Processes the result of the request for creating session
	*/
	private void checkCorrectStatusForCreatingSession()
		throws DSECSInvalidRequestException {
		int sessionStatus = this.getSessionStatus();
		if ((sessionStatus == 1)
			| (sessionStatus == 2))
			throw new DSECSInvalidRequestException(
				"Session already established");
	}

	/**
	* Processes the result of the request for sending data and receiving
	*/
	private void checkCorrectStatusForSendingAndReceiving()
		throws DSECSInvalidRequestException {
		if (getRunInSession()) {
			int sessionStatus = this.getSessionStatus();
			if ((sessionStatus == 0)
				| (sessionStatus == 3))
				throw new DSECSInvalidRequestException(
					"Session has not been established");
		}
	}

	/** 
	 * Checks that the CSClient is not down.
	 * @exception <code> DSECSInvalidRequestException </code> when the status of the
	 * CSClient is DOWN.
	 */
	private void checkDown() throws DSECSInvalidRequestException {
		if (getRunInSession()) {
			if (this.getSessionStatus() == 2) {
				throw new DSECSInvalidRequestException("Session is down");
			}
		}
	}

	/**
	* Synchronized check that the CSClient is not down before sending a request.
	* @exception <code> DSECSInvalidRequestException </code> when the status of the
	* CSClient is DOWN.
	*/
	private synchronized void checkDownAndActiveSends()
		throws DSECSInvalidRequestException {
		if (getRunInSession()) {
			if (this.getSessionStatus() == 2) {
				throw new DSECSInvalidRequestException("Session is down");
			}
		}
	}

	/**
	* Closes the session within the APPLICATION SERVER (built with the DSE to DSE protocol).
	* If the CSClient is not connected closing a session is not possible.
	* @throws <code> DSECSInvalidRequestException if the session has not been established </code>
	* @see <code> establishSession </code>
	*/
	public void closeSession() throws DSECSInvalidRequestException {

		checkCorrectStatusForClosingSession();

		setSessionStatus(0);

		stopThreadForEventsFromServerIfNecessary();

		// Interrupt reconnectionThread if it is alive
		if (reconnectionThread != null) {
			reconnectionThread.interrupt();
			reconnectionThread = null;
		}
		if (csReqProtocolConnection != null) {
			if (csReqProtocolConnection.connected)
				csReqProtocolConnection.disconnect();
		}
		if (csAssignConnection != null) {
			if (csAssignConnection.connected)
				csAssignConnection.disconnect();
		}

		if (csNotifClToSrvConnection != null) {
			if (csNotifClToSrvConnection.connected)
				csNotifClToSrvConnection.disconnect();
		}
		if (csNotifSrvToClConnection != null) {
			if (csNotifSrvToClConnection.connected)
				csNotifSrvToClConnection.disconnect();
		}
			
	
		this._serviceId = "-1";
		this.serverId = new Long(-1);
		this._serverTID = null;
		this._idRequestCounter = new Integer(0);
		this._threadForEvents = null;
		this.csReqProtocolConnection = null;
		this.csAssignConnection = null;
		this.csNotifClToSrvConnection = null;
		this.csNotifSrvToClConnection = null;
		isCsReqProtocolConnectionFree = true;
		isCsNotifClToSrvConnectionFree = true;


		if (Trace
			.doTrace(
				CSConstants.COMPID,
				512,
				32)) {
			Trace.trace(
				CSConstants.COMPID,
				512,
				32,
				Settings.getTID(),
				"Information: Session closed");
		}
		//- Se genera el evento de CLOSE
		Thread theThread =
			new FireAndSignalCSStatusChangedThread(
				"CloseFireRESET",
				0,
				this);
		terminateThreads.put(theThread.getName(),theThread);
		theThread.start();

	}

	/** 
	 * Creates and runs instances of the CSReceiveProtocolThread.
	 * The method is called by the sendAndWait and the receive 
	 * methods, each of which receives a ClientOperation,
	 * a Semaphore and the timeout time as parameters.
	 * @param theSemaphore,ClientOperation, reqId,timeout parameters received.
	 * @return CSReceiveProtocolThread theRcvThread
	 */
	private CSReceiveProtocolThread createAndRunReceiveThread(
		Semaphore theSemaphore,
		ClientOperation clientOperation,
		Integer reqId,
		long timeout) {
		//- To create a new CSReceiveProtocolThread
		CSReceiveProtocolThread theRcvThread =
			new CSReceiveProtocolThread(
				theSemaphore,
				clientOperation,
				reqId,
				this);
		theRcvThread.start();
		theSemaphore.waitOn(timeout);

		theRcvThread.setClientTimeouted(true);
		return theRcvThread;
	}
	/** Creates and runs instances of the CSReceiveProtocolThread.
	 * The method is called by the receive method,
	 * that receives a Context, a Semaphore and the 
	 * timeout time as parameters. 
	 * @param theSemaphore,dseBaseContext,reqId,timeout parameters received.
	 * @return CSReceiveProtocolThread theRcvThread
   	 * @exception  None.
	 */
	private CSReceiveProtocolThread createAndRunReceiveThread(
		Semaphore theSemaphore,
		Context dseBaseContext,
		Integer reqId,
		long timeout) {
		CSReceiveProtocolThread theRcvThread =
			new CSReceiveProtocolThread(
				theSemaphore,
				dseBaseContext,
				reqId,
				this);
		theRcvThread.start();
		theSemaphore.waitOn(timeout);

		theRcvThread.setClientTimeouted(true);
		return theRcvThread;
	}

	/**
	 * For initiating a client session it is necessary to send a request for a ServiceId and
	 * taking in mind the valid timeout
	 * It's the first thing that a client has to do for extracting a ServiceId.
	 * @throws <code> DSECSInvalidRequestException </code> when there is already established a 
	 * session
	 * @throws <code> DSECSSessionNotEstablishedException </code> when the session could 
	 * not be established
	 */
	public void establishSession() throws
		DSECSInvalidRequestException,
		DSECSSessionNotEstablishedException {
		establishSession(true);
	}
	/**
	 * For initiating a client session it is necessary to send a request for a ServiceId and
	 * taking in mind the valid timeout
	 * It's the first thing that a client has to do for extracting a ServiceId.
	 * @param createSession:boolean 
	 * @throws <code> DSECSInvalidRequestException </code> when there is already established a 
	 * session
	 * @throws <code> DSECSSessionNotEstablishedException </code> when the session could 
	 * not be established
	 */
	public void establishSession(boolean createSession) throws
		DSECSInvalidRequestException,
		DSECSSessionNotEstablishedException {
		setCreateSession(createSession);
		checkCorrectStatusForCreatingSession();

		try {
			// Se asigna un service id al cliente
			assignServiceIdAndServerTID();

			runThreadForEventsFromServerIfNecessary();

			setSessionStatus(1);
			//- Mandar el evento.
			//- Se indica que el cliente esta CONECTADO.    
			//- Se genera el evento
			Thread theThread =
				new FireAndSignalCSStatusChangedThread(
					"EstablishFireOK",
					1,
					this);
			terminateThreads.put(theThread.getName(),theThread);
			theThread.start();

		} catch (Exception exception) {
			if (Trace
				.doTrace(
					CSConstants.COMPID,
					512,
					32)) {
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					Settings.getTID(),
					"Error: Exception trying establish the session: "
						+ exception);
			}

			//- Se borra la identidad del cliente si hubiera sido asignada.
			this._serviceId = "-1";
			this.serverId = new Long(-1);
			//- Su deja de tener una conexion y se borra la anterior

			if (csReqProtocolConnection != null) {
				if (csReqProtocolConnection.connected)
					csReqProtocolConnection.disconnect();
			}
			if (csAssignConnection != null) {
				if (csAssignConnection.connected)
					csAssignConnection.disconnect();
			}
			if (csNotifClToSrvConnection != null) {
				if (csNotifClToSrvConnection.connected)
					csNotifClToSrvConnection.disconnect();
			}
			if (csNotifSrvToClConnection != null) {
				if (csNotifSrvToClConnection.connected)
					csNotifSrvToClConnection.disconnect();
			}

			this.csReqProtocolConnection = null;
			this.csAssignConnection = null;
			this.csNotifClToSrvConnection = null;
			this.csNotifSrvToClConnection = null;

			// The state is NOT ESTABLISHED
			setSessionStatus(3);
			//- Mandar el evento.
			//- Se indica que el cliente ya no esta CONECTADO.   
			new FireAndSignalCSStatusChangedThread(
				"EstablishFireNOT_ESTABLISHED",
				3,
				this)
				.start();

			throw new DSECSSessionNotEstablishedException();

		}
	}
	/** 
	 * Finalizes a CSClient by checking the status and in the case it is connected,
	 * by closing a session with the  APPLICATION SERVER (built with the DSE to DSE protocol).
     */
	public void finalize() {

		if (this.getSessionStatus() == 1) {
			try {
				closeSession();
			} catch (Exception ex1) {}
		}
		try {
			super.finalize();
		} catch (java.lang.Throwable ex2) {}
	}
	/**
	 * Fires the event received as a parameter and then signals it.
	 * @param theCSReplyEvent parameter received.
	 * @return none.
	 */
	protected void fireAndSignalCSReplyEvent(CSReplyEvent theCSReplyEvent,String eventName) {
		//- notifies the listeners of the CSReplyEvent
		fireHandleCSReplyEvent(theCSReplyEvent);
		//- signaling the event
		Hashtable extendedData = new Hashtable(1);
		extendedData.put("requestId", theCSReplyEvent.getRequestId());
		try {
			signalEvent(eventName, extendedData);
		} catch (DSEInvalidArgumentException ex1) {

			if (Trace
				.doTrace(
					CSConstants.COMPID,
					512,
					32)) {
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					Settings.getTID(),
					"Error: Exception "
						+ ex1
						+ " when signaling a CSReplyEvent");
			}
		}

	}
	/**
	 * Fires the event received as a parameter and then signals it.
	 * @param theCSStatusEvent parameter received.
	 * @return none.
	 */
	protected void fireAndSignalCSStatusChangedEvent(CSSessionStatusChangedEvent theCSStatusEvent,String eventName) {
		fireHandleCSSessionStatusChangedEvent(theCSStatusEvent);
		
		//- signaling the event
		Hashtable extendedData = new Hashtable(1);
		extendedData.put(
			"sessionStatus",
			new Integer(theCSStatusEvent.getSessionStatus()));
		try {
			signalEvent(eventName, extendedData);
		} catch (DSEInvalidArgumentException ex1) {

			if (Trace
				.doTrace(
					CSConstants.COMPID,
					512,
					32)) {
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					Settings.getTID(),
					"Error: Exception "
						+ ex1
						+ " when signaling a CSReplyEvent");
			}
		}

	}
	/**
	 * Notifies to the listeners the events that come from the APPLICATION SERVER 
	 * (built with the DSE to DSE protocol).
	 * @param evt the CSNotificationEvent.
	 * @return none.
	 */
	protected void fireHandleCSNotificationEvent(CSNotificationEvent evt) {
		if (aCSNotificationListener == null)
			return;
		aCSNotificationListener.handleCSNotificationEvent(evt);

	}

	/**
	 * Notifies to the listeners
	 * @param evt the CSReplyEvent.
	 * @return none.
	 */
	protected void fireHandleCSReplyEvent(CSReplyEvent evt) {
		if (aCSReplyListener == null)
			return;
		aCSReplyListener.handleCSReplyEvent(evt);

	}
	/**
	 * Notifies to the listeners.
	 * @param evt the CSSessionStatusChangedEvent.
	 * @return none.
	 */
	protected void fireHandleCSSessionStatusChangedEvent(CSSessionStatusChangedEvent evt) {
		if (aCSSessionStatusChangedListener == null)
			return;
		aCSSessionStatusChangedListener.handleCSSessionStatusChangedEvent(
			evt);

	}

	/**
	 * Checks the status of the Client and sets it to DOWN if it was not DOWN yet.
	 * @return true when the state of the connection was not DOWN or false when the state of the 
	 * connection was already DOWN. 
	 */
	protected synchronized boolean firstDown() {

		if (this.getSessionStatus() == 2)
			return false;
		else {
			//DOWN should be sent to one operation,
			//which is the one that detected this connection down.
			//All the others will wait to go below this
			//synchronized. There, they will return with the
			//value of FALSE, because it is detected that the
			//Client is already DOWN.
			this.setSessionStatus(2);
			return true;
		}

	}

	protected synchronized void freeCsNotifClToSrvConnection(HttpURLConnectionThin auxCsNotifClToSrvConnection){
		if (isCsNotifClToSrvConnectionFree == false){
			this.csNotifClToSrvConnection = auxCsNotifClToSrvConnection;
			isCsNotifClToSrvConnectionFree = true;
		}else{
			auxCsNotifClToSrvConnection.disconnect();
			auxCsNotifClToSrvConnection = null;
		}
	}
	protected synchronized void freeCsReqProtocolConnection(HttpURLConnectionThin auxCsReqProtocolConnection){
		if (isCsReqProtocolConnectionFree == false){
			this.csReqProtocolConnection = auxCsReqProtocolConnection;
			isCsReqProtocolConnectionFree = true;
		}else {
			//The saved connection is the one which is free.
			auxCsReqProtocolConnection.disconnect();
			auxCsReqProtocolConnection = null;
		}
	}

	/**
		 * Returns the value of createSession.
		 * @return createSession
		 */
	public boolean getCreateSession() {
		return fieldCreateSession;
	}

	/**
	 * @return The Connection to Send the assign Live Session and New ServiceId.
	 */
	protected synchronized HttpURLConnectionThin getCsAssignConnection()
		throws Exception {
		if (this.csAssignConnection == null) {
			URL callServletAdress =
				new URL(
					getServerName()
						+ "/servlet/com.ibm.dse.cs.servlet.CSAssignServiceIdAndServerTIDProtocolServlet");
			this.csAssignConnection =
				new HttpURLConnectionThin(
					callServletAdress,
					getStringSessionType(),
					getKeyRingClass(),
					getKeepAliveConnection());
			if (getUseProxy())
				this.csAssignConnection.setProxy(getProxyHost(), getProxyPort());
			this.csAssignConnection.setBasicAuthenticationHeader(
				getServerCredentials());
			this.csAssignConnection.setProxyBasicAuthenticationHeader(
				getProxyCredentials());
			this.csAssignConnection.setUserAgent(getUserAgent());
			this.csAssignConnection.connect();
		}

		return this.csAssignConnection;
	}

	protected synchronized HttpURLConnectionThin getCsNotifClToSrvConnection()
		throws Exception {

		if (this.csNotifClToSrvConnection == null) {
					URL callServletAdress =
						new URL(
							getServerName()
								+ "/servlet/com.ibm.dse.cs.servlet.CSNotifClToSrvProtocolServlet");
					csNotifClToSrvConnection =
						new HttpURLConnectionThin(
							callServletAdress,
							getStringSessionType(),
							getKeyRingClass(),
							getKeepAliveConnection());
					if (getUseProxy())
					csNotifClToSrvConnection.setProxy(getProxyHost(), getProxyPort());
					csNotifClToSrvConnection.setBasicAuthenticationHeader(
						getServerCredentials());
					csNotifClToSrvConnection.setProxyBasicAuthenticationHeader(
						getProxyCredentials());
					csNotifClToSrvConnection.setUserAgent(getUserAgent());
					csNotifClToSrvConnection.connect();
			isCsNotifClToSrvConnectionFree = false;
			
			return csNotifClToSrvConnection;
	
		}
		else{
		if (isCsNotifClToSrvConnectionFree){
			isCsNotifClToSrvConnectionFree=false;
					
					return csNotifClToSrvConnection;	
		}else{
			
					URL callServletAdress =
						new URL(
							getServerName()
								+ "/servlet/com.ibm.dse.cs.servlet.CSNotifClToSrvProtocolServlet");
					HttpURLConnectionThin newcsNotifClToSrvConnection =
						new HttpURLConnectionThin(
							callServletAdress,
							getStringSessionType(),
							getKeyRingClass(),
							getKeepAliveConnection());
					if (getUseProxy())
					newcsNotifClToSrvConnection.setProxy(getProxyHost(), getProxyPort());
					newcsNotifClToSrvConnection.setBasicAuthenticationHeader(
						getServerCredentials());
					newcsNotifClToSrvConnection.setProxyBasicAuthenticationHeader(
						getProxyCredentials());
					newcsNotifClToSrvConnection.setUserAgent(getUserAgent());
					newcsNotifClToSrvConnection.connect();
					return newcsNotifClToSrvConnection;
					
		}
		}



	}
	protected synchronized HttpURLConnectionThin getCsNotifSrvToClConnection()
		throws Exception {
		if (this.csNotifSrvToClConnection == null) {
			URL callServletAdress =
				new URL(
					getServerName()
						+ "/servlet/com.ibm.dse.cs.servlet.CSNotifSrvToClProtocolServlet");
			csNotifSrvToClConnection =
				new HttpURLConnectionThin(
					callServletAdress,
					getStringSessionType(),
					getKeyRingClass(),
					getKeepAliveConnection());
			if (getUseProxy())
			this.csNotifSrvToClConnection.setProxy(getProxyHost(), getProxyPort());
			this.csNotifSrvToClConnection.setBasicAuthenticationHeader(
				getServerCredentials());
			this.csNotifSrvToClConnection.setProxyBasicAuthenticationHeader(
				getProxyCredentials());
			this.csNotifSrvToClConnection.setUserAgent(getUserAgent());
			this.csNotifSrvToClConnection.connect();
		}

		return this.csNotifSrvToClConnection;
	}

	protected synchronized HttpURLConnectionThin getCsReqProtocolConnection()
		throws Exception {
			
		if (this.csReqProtocolConnection == null) {
			URL callServletAdress =
				new URL(
					getServerName()
						+ "/servlet/com.ibm.dse.cs.servlet.CSReqProtocolServlet");
			csReqProtocolConnection =
				new HttpURLConnectionThin(
					callServletAdress,
					getStringSessionType(),
					getKeyRingClass(),
					getKeepAliveConnection());
			if (this.getUseCookie()) {
				this.csReqProtocolConnection.setSessionId(this.getServiceId());
			}
			if (getUseProxy())
				this.csReqProtocolConnection.setProxy(getProxyHost(), getProxyPort());
			this.csReqProtocolConnection.setBasicAuthenticationHeader(
				getServerCredentials());
			this.csReqProtocolConnection.setProxyBasicAuthenticationHeader(
				getProxyCredentials());
			this.csReqProtocolConnection.setUserAgent(getUserAgent());
			this.csReqProtocolConnection.connect();
			isCsReqProtocolConnectionFree = false;
			return csReqProtocolConnection;	
		}
		else{
		if (isCsReqProtocolConnectionFree){
			isCsReqProtocolConnectionFree=false;
			return csReqProtocolConnection;	
		}else{
			URL callServletAdress =
				new URL(
					getServerName()
						+ "/servlet/com.ibm.dse.cs.servlet.CSReqProtocolServlet");
			HttpURLConnectionThin newcsReqProtocolConnection =
				new HttpURLConnectionThin(
					callServletAdress,
					getStringSessionType(),
					getKeyRingClass(),
					getKeepAliveConnection());
					if (this.getUseCookie()) {
						newcsReqProtocolConnection.setSessionId(this.getServiceId());
					}
			if (getUseProxy())
				newcsReqProtocolConnection.setProxy(getProxyHost(), getProxyPort());
			newcsReqProtocolConnection.setBasicAuthenticationHeader(
				getServerCredentials());
			newcsReqProtocolConnection.setProxyBasicAuthenticationHeader(
				getProxyCredentials());
			newcsReqProtocolConnection.setUserAgent(getUserAgent());
			 newcsReqProtocolConnection.connect();
			return newcsReqProtocolConnection;
		}
		}

	 
		
	}
	/**
		 * The value of defaultOperationTimeout.
		 * @return defaultOperationTimeout
		 */
	public long getDefaultOperationTimeout() {
		return defaultOperationTimeout;
	}

	/** 
	 * Synchronized for assuring that there are no repeated
	 * requestId values for different send requests.
	 * _idRequestCounter starts in zero for every session. 
	 * For every operation, like a send, the counter is incremented and
	 * returned to the CSReqProtocol.
	 * @return _idRequestCounter an Integer type
	 */
	protected static synchronized Integer getIdRequest() {
		_idRequestCounter = new Integer(_idRequestCounter.intValue() + 1);
		return _idRequestCounter;
	}

	/**
	 * Returns the value of keepAliveConnection.
	 * @return true or false
	 */
	public boolean getKeepAliveConnection() {
		return keepAliveConnection;
	}

	public String getKeyRingClass() {
		return keyRingClass;
	}

	protected HttpURLConnectionThin getNewCsNotifClToSrvConnection() throws Exception{
		URL callServletAdress =
			new URL(	getServerName()
								+ "/servlet/com.ibm.dse.cs.servlet.CSNotifClToSrvProtocolServlet") ;
					
			HttpURLConnectionThin newcsNotifClToSrvConnection =
				new HttpURLConnectionThin(
					callServletAdress,
					getStringSessionType(),
					getKeyRingClass(),
					getKeepAliveConnection());
			if (getUseProxy())
				newcsNotifClToSrvConnection.setProxy(getProxyHost(), getProxyPort());
			newcsNotifClToSrvConnection.setBasicAuthenticationHeader(
				getServerCredentials());
			newcsNotifClToSrvConnection.setProxyBasicAuthenticationHeader(
				getProxyCredentials());
			newcsNotifClToSrvConnection.setUserAgent(getUserAgent());
			newcsNotifClToSrvConnection.connect();		
			return newcsNotifClToSrvConnection;
	} 
	
	protected HttpURLConnectionThin getNewCsReqProtocolConnection() throws Exception{
		URL callServletAdress =
				new URL(
					getServerName()
						+ "/servlet/com.ibm.dse.cs.servlet.CSReqProtocolServlet");
					HttpURLConnectionThin newcsReqProtocolConnection =
						new HttpURLConnectionThin(
							callServletAdress,
							getStringSessionType(),
							getKeyRingClass(),
							getKeepAliveConnection());
					if (this.getUseCookie()) {
						newcsReqProtocolConnection.setSessionId(this.getServiceId());
					}
					if (getUseProxy())
						newcsReqProtocolConnection.setProxy(getProxyHost(), getProxyPort());
					newcsReqProtocolConnection.setBasicAuthenticationHeader(
						getServerCredentials());
					newcsReqProtocolConnection.setProxyBasicAuthenticationHeader(
						getProxyCredentials());
					newcsReqProtocolConnection.setUserAgent(getUserAgent());
					newcsReqProtocolConnection.connect();
		return newcsReqProtocolConnection;
	}
	
	/**
	 * The value of proxyCredentials.
	 * @return proxyCredentials
	 */
	public String getProxyCredentials() {
		return proxyCredentials;
	}

	/**
	 * The value of proxyHost.
	 * @return proxyHost
	 */
	public String getProxyHost() {
		return proxyHost;
	}

	public int getProxyPort() {
		return proxyPort;
	}
	
	/**
	 * Value of ReconnectionAttemptsForSMNotification
	 * @return ReconnectionAttemptsForSMNotification
	 */
	public int getReconnectionAttempts() {
		return ReconnectionAttemptsForSMNotification;
	}
	
	public boolean getRunInSession() {
		return runInSession;
	}
	
	/**
		* The value of _sendEventsBuffer variable.
		* @return _sendEventsBuffer
		*/
	protected SendEventsBuffer getSendEventsBuffer() {
		return _sendEventsBuffer;
	}

	/**
	 * The value of serverCredentials.
	 * @return serverCredentials
	 */
	public String getServerCredentials() {
		return serverCredentials;
	}

	/**
	 * The value of serverId.
	 * @return serverId
	 */
	protected Long getServerId() {
		return serverId;
	}

	/**
	* The value of _serverName variable.
	* @return the server address used to build the servlet URLs
	*/
	public String getServerName() {
		return _serverName;
	}



	/**
	* The value of _serverTID variable
	* @return _serverTID
	*/
	public String getServerTID() {
		return _serverTID;
	}

	/**
	* The value of _serviceId variable
	* @return _serviceId
	*/
	protected String getServiceId() {
		return _serviceId;
	}
	/**
	* Gets the session identifier that has been assigned from the server.
	* @return sessionId: the assigned from the server to this session
	*/
	public String getSessionId() {
		return _serviceId;
	}

	/**
	 * Gets the status of the session. It returns 1 (connected) when the session 
	 * with the application server has been established,
	 * 2 (down) when the session is established but there are connection problems, 
	 * 0 when the session has not been established or it has been already closed,
	 * 3 when the session has not been established successfully.  
	 * @return <code> int </code> that means the status.
	 */
	public synchronized int getSessionStatus() {
		return _sessionStatus;
	}

	public int getSessionType() {
		return _sessionType;
	}

	protected String getStringSessionType() {
		if (_sessionType == 0) {
			return "NonSecure";
		} else if (_sessionType == 1) {
			return "SSL_RSA_WITH_DES_CBC_SHA";
		} else if (_sessionType == 2) {
			return "SSL_RSA_EXPORT_WITH_RC4_40_MD5";
		} else if (
			_sessionType == 3) {
			return "SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5";
		} else if (_sessionType == 5) {
			return "SSL_RSA_WITH_NULL_MD5";
		} else if (_sessionType == 4) {
			return "SSL_RSA_WITH_NULL_SHA";
		}
		return null;
	}

	/**
		 * The value of _threadForEvents variable.
		 * @return _threadForEvents
		 */
	private CSNotifProtocolThread getThreadForEvents() {
		return _threadForEvents;
	}

	/**
	 * Value of TimeBetweenReconnectionAttempts
	 * @return TimeBetweenReconnectionAttempts
	 */
	public long getTimeBetweenReconnectionAttempts() {
		return TimeBetweenReconnectionAttempts;
	}

	/**
		* The value of the Timout variable.
		* @param none.
		* @return The valid timout for the generated ServiceId.
		*/
	protected long getTimeout() {
		return timeout;
	}

	/**
	* The value of the useCookie variable.
	* @param none.
	* @return If the client uses cookies.
	*/
	public boolean getUseCookie() {
		return fieldUseCookie;
	}


	/**
	* The value of _usedForSrvToClEventNotif variable
	* @return _usedForSrvToClEventNotif
	*/
	public boolean getUsedForSrvToClEventsNotif() {
		return _usedForSrvToClEventNotif;
	}

	public boolean getUseProxy() {
		return useProxy;
	}

	/**
	 * The value of userAgent.
	 * @return userAgent
	 */
	public String getUserAgent() {
		return fieldUserAgent;
	}


	/**
	 * CSAsynchronousReplyListener for CSAsynchronousReplyEvents created for the CSReqProtocol
	 * to process the received reply (after receiving the reply from the APPLICATION SERVER (built with 
	 * the DSE to DSE protocol)
	 * If the request was asynchronous a CSReplyEvent is raised.
	 * @param evt The CSAsynchronousReplyEvent generated by CSReqProtocol (which implements interface 
	 * Runnable so that it can run inside a thread)
	 */
	public void handleCSAsynchronousReplyEvent(CSAsynchronousReplyEvent evt) {

		Integer reqId = evt.getRequestId();
			
		if (Trace
			.doTrace(
				CSConstants.COMPID,
				512,
				32)) {
			Trace.trace(
				CSConstants.COMPID,
				512,
				32,
				Settings.getTID(),
				"Debug: A CSAsynchronous Event has been received");
		}

		SendEventsBuffer tempSendEventsBuffer = getSendEventsBuffer();
	
		tempSendEventsBuffer.put(
			reqId,
			evt.getResultData());
		/*Publish the !SendEventsBuffer to
		 * indicate the user that a reply to this asyncSend
					  * is ready to be readed.*/
		this.setSendEventsBuffer(tempSendEventsBuffer);

		CSReqProtocol reqProtocol =
			(CSReqProtocol) evt.getSource();

		if (reqProtocol.getIsAsynchronous() == true) {
			if (Trace
				.doTrace(
					CSConstants.COMPID,
					512,
					32)) {
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					Settings.getTID(),
					"Debug: Raising a CSReplyEvent ...");
			}

			fireAndSignalCSReplyEvent(
				new CSReplyEvent(this, reqId),"CSReplyEvent");

		}
	} // end handleCSAsynchronousReplyEvent

	/** 
	 * Initializes the attributes of the CSClient configuration tag. 
     * @param tag the CSClient configuration tag
     * @return this CSClient
     */
	public Object initializeFrom(Tag tag) {

		// name
		String sectionName = tag.getId();
		this.setName(sectionName);
		String value;
		// ServerName
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+sectionName+".serverName");
			this.setServerName(value);
		} catch (DSEObjectNotFoundException ex) {
			if (Trace
				.doTrace(
					CSConstants.COMPID,
					512,
					32)) {
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					Settings.getTID(),
					"Debug: Server name not found");
			}
		}

		//Type of (encryption) session
		try {
			value =
				(String) com
					.ibm
					.dse
					.base
					.Settings
					.getSettings()
					.getValueAt(
					"CSClient."
						+ sectionName
						+ ".sessionType");

			this.setSessionType(value);
			
		} catch (DSEObjectNotFoundException ex1) {
			this.setSessionType("NonSecure");
		}
			
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient."+sectionName+".keyRingClass");
			this.setKeyRingClass(value);
		} catch (DSEObjectNotFoundException ex1) {
			this.setKeyRingClass("");
		}

		//Is used for notification of server to client events
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt(
						"CSClient."
							+ sectionName
							+ ".usedForServerToClientEventNotification");
			if (value.equals("true"))
				this.setUsedForSrvToClEventNotif(true);
			else
				this.setUsedForSrvToClEventNotif(false);
		} catch (DSEObjectNotFoundException ex2) {
			this.setUsedForSrvToClEventNotif(false);
		}
		// Time to wait between attempts of reconnection
		try {
			Long lvalue =
				new Long(
					(String) Settings
						.getSettings()
						.getValueAt(
							"CSClient."
								+ sectionName
								+ ".timeBetweenReconnectionAttempts"));
			if (lvalue.longValue() < 0) {
				this.setTimeBetweenReconnectionAttempts(
					defaultTimeBetweenReconnectionAttempts);
			} else {
				this.setTimeBetweenReconnectionAttempts(lvalue.longValue());
			}
		} catch (Exception ex3) {
			this.setTimeBetweenReconnectionAttempts(
				defaultTimeBetweenReconnectionAttempts);
		}
		// Number of reconnection attempts before sending a system management notification
		try {
			Integer intValue =
				new Integer(
					(String) Settings
						.getSettings()
						.getValueAt(
							"CSClient." + sectionName + ".reconnectionAttempts"));
			if (intValue.intValue() < -1) {
				this.setReconnectionAttempts(
					defaultReconnectionAttemptsForSMNotification);
			} else {
				this.setReconnectionAttempts(intValue.intValue());
			}
		} catch (Exception ex3) {
			this.setReconnectionAttempts(
				defaultReconnectionAttemptsForSMNotification);
		}
		//useProxy
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient." + sectionName + ".useProxy");
			if (value.equals("true"))
				this.setUseProxy(true);
			else
				this.setUseProxy(false);
			if (this.getUseProxy()) {
				// proxyHost
				value =
					(String) Settings
						.getSettings()
						.getValueAt("CSClient." + sectionName + ".proxyHost");
				this.setProxyHost(value);
				// proxyPort
				try {
					Integer intValue =
						new Integer(
							(String) Settings
								.getSettings()
								.getValueAt(
									"CSClient." + sectionName + ".proxyPort"));
					this.setProxyPort(intValue.intValue());
				} catch (Exception ex3) {
					this.setProxyPort(80);
				}
			}
		} catch (Exception ex3) {
			this.setUseProxy(false);
		}
		//Basic Authentication Fields
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient." + sectionName + ".serverCredentials");
			this.setServerCredentials(value);
		} catch (Exception e) {
			this.setServerCredentials(null);
		}
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient." + sectionName + ".proxyCredentials");
			this.setProxyCredentials(value);
		} catch (Exception e) {
			this.setProxyCredentials(null);
		}
		try {
			Long lvalue =
				new Long(
					(String) Settings
						.getSettings()
						.getValueAt(
							"CSClient."
								+ sectionName
								+ ".defaultOperationTimeout"));
			if (lvalue.longValue() < 0) {
				this.setDefaultOperationTimeout(
					defaultDefaultOperationTimeout);
			} else {
				this.setDefaultOperationTimeout(lvalue.longValue());
			}
		} catch (Exception ex3) {
			this.setDefaultOperationTimeout(defaultDefaultOperationTimeout);
		}
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt(
						"CSClient."
							+ sectionName
							+ ".keepAliveConnection");
			if (value.equals("false"))
				this.setKeepAliveConnection(false);
			else
				this.setKeepAliveConnection(true);
		} catch (Exception ex3) {
			this.setKeepAliveConnection(true);
		}
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient." + sectionName + ".userAgent");
			this.setUserAgent(value);
		} catch (Exception ex3) {
			this.setUserAgent("CSClient");
		}
		try {
			value =
				(String) Settings
					.getSettings()
					.getValueAt("CSClient." + sectionName + ".runInSession");
			this.setRunInSession(value.equals("true")?true:false);
		} catch (DSEObjectNotFoundException ex3) {
			this.setRunInSession(true);
		}
		
		return this;

	}

	/** 
	 * Launched when a connection failure is detected.
	 * When not running in session the connections are just closed; otherwise the
	 * session is set DOWN and it is re-established until it succeeds or the
	 * configured number of reconnection attempts is reached.
     * @param who description of who detected the connection down
     * @return none
     */
	protected void manageCaseConnectionDown(String who) {

		if (!getRunInSession())
			try {
				privateCloseSession();
			} catch (Exception exc) {
				sendSystemManagementNotification();
			}	
			else
		if (firstDown()) {

			if (Trace
				.doTrace(
					CSConstants.COMPID,
					512,
					32)) {
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					Settings.getTID(),
					"Connection down detected by: " + who);
			}

			//-Se asigna reconnectionThread, para que pueda ser bloqueado mas tarde.
			if (Thread.currentThread() != this.getThreadForEvents()) {
				reconnectionThread = Thread.currentThread();
			}
			Thread theThread =
				new FireAndSignalCSStatusChangedThread(
					"ManageCaseConnectionDOWN",
					2,
					this);
			terminateThreads.put(theThread.getName(), theThread);
			theThread.start();
			
				boolean reconnectionAttemptsForManagedNotifications = true;
	
				int numberOfAttempts = -1;
	
				while (reconnectionAttemptsForManagedNotifications == true) {
	
					try {
						// waiting to initiate the attempt to restore the connection
	
						java.lang.Thread.sleep(TimeBetweenReconnectionAttempts);
					} 
					catch (java.lang.InterruptedException ex2) {
						if (Trace
							.doTrace(
								CSConstants.COMPID,
								512,
								32)) {
							Trace.trace(
								CSConstants.COMPID,
								512,
								32,
								Settings.getTID(),
								"reconnectionThread from manageCaseConnectionDown interrupted: "
									+ ex2.toString());
						}
						return;
					}
					catch (Exception ex) {
	
						if (Trace
							.doTrace(
								CSConstants.COMPID,
								512,
								32)) {
							Trace.trace(
								CSConstants.COMPID,
								512,
								32,
								Settings.getTID(),
								"Exception in Thread.sleep(): " + ex.toString());
						}
					}
	
	
					if (Trace
						.doTrace(
							CSConstants.COMPID,
							512,
							32)) {
						Trace.trace(
							CSConstants.COMPID,
							512,
							32,
							Settings.getTID(),
							"Restablishing the session " + "numberOfAttempts: " + numberOfAttempts);
					}
	
					try {
						privateCloseSession();
						privateEstablishSession();
						setSessionStatus(1);
						
	
						new FireAndSignalCSStatusChangedThread(
							"ManageCaseConnectionDOWN",
							1,
							this).start();
						
	
						reconnectionAttemptsForManagedNotifications = false;
					} catch (Exception ex) {
						if (this.ReconnectionAttemptsForSMNotification != -1) {
							numberOfAttempts++;
							if (numberOfAttempts
								== this.ReconnectionAttemptsForSMNotification) {
								sendSystemManagementNotification();
								reconnectionAttemptsForManagedNotifications = false;
								try {
									this.closeSession();
								} catch (Exception ex3) {
									ex3.printStackTrace();
								}
							}
						}
					}
				}

		}

	}
	
	private void privateCloseSession() {
		
		stopThreadForEventsFromServerIfNecessary();
		
		if (csReqProtocolConnection != null) {
			if (csReqProtocolConnection.connected)
				csReqProtocolConnection.disconnect();
		}
		if (csAssignConnection != null) {
			if (csAssignConnection.connected)
				csAssignConnection.disconnect();
		}
		if (csNotifClToSrvConnection != null) {
			if (csNotifClToSrvConnection.connected)
				csNotifClToSrvConnection.disconnect();
		}
		if (csNotifSrvToClConnection != null) {
			if (csNotifSrvToClConnection.connected)
				csNotifSrvToClConnection.disconnect();
		}
			
	
		// _serviceId is not reset here
		this.csReqProtocolConnection = null;
		this.csAssignConnection = null;
		this.csNotifClToSrvConnection = null;
		this.csNotifSrvToClConnection = null;
		this.isCsReqProtocolConnectionFree = true;
		this.isCsNotifClToSrvConnectionFree = true;
		this._serverTID = null;
		this._idRequestCounter = new Integer(0);

	}
	private void privateEstablishSession() throws
		DSECSInvalidRequestException,
		DSECSSessionNotEstablishedException {
			
		try {
		assignServiceIdAndServerTID();
		runThreadForEventsFromServerIfNecessary();
		} catch (Exception exception) {
			
			if (Trace
				.doTrace(
					CSConstants.COMPID,
					512,
					32)) {
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					Settings.getTID(),
					"Error: Exception trying to establish the session: "
						+ exception);
			}
	
			//- Se borra la identidad del cliente si hubiera sido asignada.
			this._serverTID = null;
			//- Su deja de tener una conexion y se borra la anterior
	
			if (csReqProtocolConnection != null) {
				if (csReqProtocolConnection.connected)
					csReqProtocolConnection.disconnect();
			}
			if (csAssignConnection != null) {
				if (csAssignConnection.connected)
					csAssignConnection.disconnect();
			}
			if (csNotifClToSrvConnection != null) {
				if (csNotifClToSrvConnection.connected)
					csNotifClToSrvConnection.disconnect();
			}
			if (csNotifSrvToClConnection != null) {
				if (csNotifSrvToClConnection.connected)
					csNotifSrvToClConnection.disconnect();
			}
	
			this.csReqProtocolConnection = null;
			this.csAssignConnection = null;
			this.csNotifClToSrvConnection = null;
			this.csNotifSrvToClConnection = null;
	
			throw new DSECSSessionNotEstablishedException();
	
		}	
		
		
	}
	/** 
	* Execute the send of the ClientOperation to the APPLICATION SERVER (built with the DSE to DSE protocol). 
	* The ClientOperation must be in conformity of what the 
	* APPLICATION SERVER (built with the DSE to DSE protocol) 
	* is aware to process. 
	* @param clientOperation the ClientOperation to be sent to the APPLICATION SERVER (built with the DSE to DSE protocol)
    * @return The Integer representing the unique request number generated for this ClientOperation
    * @throws <code> Exception </code> 
    * @throws <code> DSECSInvalidRequestException when the session is not established or is down </code>
     */
	private Integer privateSend(ClientOperation clientOperation) throws
		DSECSInvalidRequestException,
		Exception {

		checkCorrectStatusForSendingAndReceiving();
		checkDownAndActiveSends();

		Semaphore semaphore = new Semaphore();
		Integer requestId = getIdRequest();
		// To create the CSReqProtocol.
		CSReqProtocol reqProtocol =
			new CSReqProtocol(
				false,
				clientOperation,
				requestId,
				this,
				semaphore);
			
		reqProtocol.addCSAsynchronousReplyListener(this);

		Thread thread = new Thread(reqProtocol);
		//A un Thread indicando el CSReqProtocol
		thread.start();
		semaphore.waitOn();
		
		return requestId;
		
	}
	public void receive(ClientOperation clientOperation, Integer reqId)
		throws
			DSECSInvalidRequestException,
			DSECSTimeoutException,
			DSECSRemoteOperationException {
		this.receive(clientOperation, reqId,this.getDefaultOperationTimeout());

	}
	/**
	    Verifies that the client session is still active, and calls an instance of CSReceiveProtocolThread
	    via the receiveNowOrLater method which then gets the response from the APPLICATION SERVER (built with the DSE to DSE protocol).
	  @param clientOperation ClientOperation to execute at the APPLICATION SERVER (built with the DSE to DSE protocol)
	  @param reqId The request id number to obtain
	  @param timeout The length of time to wait for response
	  @throws DSECSInvalidRequestException if the session is inactive
	  @throws DSECSTimeoutException if the timeout for this request runs out before a response is returned
	  @throws DSECSRemoteOperationException if the server side (APPLICATION SERVER built with the DSE to DSE protocol) return an exception or error while attempting
	  to receive the response for this request
	*/
	public void receive(
		ClientOperation clientOperation,
		Integer reqId,
		long timeout)
		throws
			DSECSInvalidRequestException,
			DSECSTimeoutException,
			DSECSRemoteOperationException {

		checkCorrectStatusForSendingAndReceiving();
		receiveNowOrLater(clientOperation, reqId, timeout);
		
		
	}
	public void receive(Context dseBaseContext, Integer reqId)
		throws
			DSECSInvalidRequestException,
			DSECSTimeoutException,
			DSECSRemoteOperationException {
		this.receive(dseBaseContext, reqId, this.getDefaultOperationTimeout());

	}
	public void receive(Context dseBaseContext, Integer reqId, long timeout)
		throws
			DSECSInvalidRequestException,
			DSECSTimeoutException,
			DSECSRemoteOperationException {

		checkCorrectStatusForSendingAndReceiving();
		receiveNowOrLater(dseBaseContext, reqId, timeout);


	}
	private void receiveNowOrLater(
		ClientOperation clientOperation,
		Integer reqId,
		long timeout)
		throws
			DSECSTimeoutException,
			DSECSRemoteOperationException {
		//- To create the CSReceiveProtocolThread.
		CSReceiveProtocolThread theRcvThread =
			createAndRunReceiveThread(
				new Semaphore(),
				clientOperation,
				reqId,
				timeout);

		if (!theRcvThread.isContextUpdated()) {
			throw new DSECSTimeoutException();
		}

		//- Chequeo si hay exceptions.

		String side = theRcvThread.getSideIndicator();
		if (side != null)
			this.throwDSECSRemoteOperationException(
				side,
				theRcvThread.getExceptionName());

	}
	private void receiveNowOrLater(
		Context dseBaseContext,
		Integer reqId,
		long timeout)
		throws
			DSECSTimeoutException,
			DSECSRemoteOperationException {
		//- To create the CSReceiveProtocolThread.
		CSReceiveProtocolThread theRcvThread =
			createAndRunReceiveThread(
				new Semaphore(),
				dseBaseContext,
				reqId,
				timeout);

		if (!theRcvThread.isContextUpdated()) {
			throw new DSECSTimeoutException();
		}

		//- Chequeo si hay exceptions.

		String side = theRcvThread.getSideIndicator();
		if (side != null)
			this.throwDSECSRemoteOperationException(
				side,
				theRcvThread.getExceptionName());

	}
	private void receiveNowOrNever(
		ClientOperation clientOperation,
		Integer reqId,
		long timeout)
		throws
			DSECSTimeoutException,
			DSECSRemoteOperationException {
		CSReceiveProtocolThread theRcvThread =
			createAndRunReceiveThread(
				new Semaphore(),
				clientOperation,
				reqId,
				timeout);

		if (!theRcvThread.isContextUpdated())
			throw new DSECSTimeoutException();

		//- Chequeo si hay exceptions.

		String side = theRcvThread.getSideIndicator();
		if (side != null)
			this.throwDSECSRemoteOperationException(
				side,
				theRcvThread.getExceptionName());

	}
	private void receiveNowOrNever(
		Context dseBaseContext,
		Integer reqId,
		long timeout)
		throws
			DSECSTimeoutException,
			DSECSRemoteOperationException {
		CSReceiveProtocolThread theRcvThread =
			createAndRunReceiveThread(
				new Semaphore(),
				dseBaseContext,
				reqId,
				timeout);

		if (!theRcvThread.isContextUpdated())
			throw new DSECSTimeoutException();

		//- Chequeo si hay exceptions.

		String side = theRcvThread.getSideIndicator();
		if (side != null)
			this.throwDSECSRemoteOperationException(
				side,
				theRcvThread.getExceptionName());

	}

	/**
	 * Removes the CSNotificationListener.
	 * @param listener The CSNotificationListener to remove.
	 * @see CSNotificationEvent
	 * @see CSNotificationListener 
	 * @see CSNotificationEventMulticaster
	 */
	public void removeCSNotificationListener(CSNotificationListener listener) {
		aCSNotificationListener =
			CSNotificationEventMulticaster.remove(
				aCSNotificationListener,
				listener);
	}

	/**
	* Removes the CSReplyListener from the list of listeners.
	* The CSReplyListener will listen for CSReplyEvents
	* generated after running asynchonous calls that allow the retrieval 
	* of the response of the application server 
	* These are usually requests made using asynchronous calls
	* @param listener the CSReplyListener to be deleted
	* @see CSReplyEvent
	* @see CSReplyEventMulticaster
	* @see CSReplyListener
	*/
	public void removeCSReplyListener(CSReplyListener listener) {
		aCSReplyListener =
			CSReplyEventMulticaster.remove(aCSReplyListener, listener);
	}

	/**
	* Removes the CSSessionStatusChangedListener from the list of CSSessionStatusChangedEvent listeners
	*
	* @param listener the CSSessionStatusChangedListener to be deleted 
	* @see CSSessionStatusChangedEvent
	* @see CSSessionStatusChangedEventMulticaster
	* @see CSSessionStatusChangedListener
	*/
	public void removeCSSessionStatusChangedListener(CSSessionStatusChangedListener listener) {
		aCSSessionStatusChangedListener =
			CSSessionStatusChangedEventMulticaster.remove(
				aCSSessionStatusChangedListener,
				listener);
	}

	/** 
	 * Starts the CSNotifProtocolThread when this client is used for server to client
	 * event notification.
	 * This thread will receive the events asynchronously 
	 * coming from the APPLICATION SERVER (built with the DSE to DSE protocol)
     * @param none
     * @return none
     */
	private void runThreadForEventsFromServerIfNecessary() {
		if (this.getUsedForSrvToClEventsNotif()) {

			CSNotifProtocolThread notifProtocolThread =
				new CSNotifProtocolThread(this);
			notifProtocolThread.start();
			this.setThreadForEvents(notifProtocolThread);
		}
	}

	/** 
	 * Returns an Integer as the unique request identifier generated for these operations.
	 * If there is a session established for these operation it executes 
	 * the request represented by the CSReqProtocol (which is itself a Runnable) and 
	 * waits for the Semaphore through a thread.
	 * If there are no sessions established for this operation then it throws an Exception: 
	 * <code> DSECSInvalidRequestException </code>
	* @param operation The ClientOperation to be sent
	* @return The Integer representing the unique request number generated for this operation
	* @exception <code> DSECSInvalidRequestException if there is no session established. </code>
	* @see <code> establishSession </code>
	* @see <code> getIdRequest </code>
	  */
	public Integer send(ClientOperation operation)
		throws DSECSInvalidRequestException {

		checkCorrectStatusForSendingAndReceiving();
		checkDownAndActiveSends();

		Semaphore semaphore = new Semaphore();
		Integer reqId = getIdRequest();

		try {
			CSReqProtocol reqProtocol =
				new CSReqProtocol(
					true,
					operation,
					reqId,
					this,
					semaphore);
			reqProtocol.addCSAsynchronousReplyListener(this);
			java.lang.Thread thread = new java.lang.Thread(reqProtocol);
			thread.start();
			semaphore.waitOn();
		} catch (Exception exception) {
			if (Trace
				.doTrace(
					CSConstants.COMPID,
					512,
					32)) {
				Trace.trace(
					CSConstants.COMPID,
					512,
					32,
					Settings.getTID(),
					"Error: Exception trying to send: " + exception);
			}
		}

		return reqId;

	} /* end send Method */
	public void sendAndWait(ClientOperation clientOperation)
		throws
			DSECSTimeoutException,
			DSECSInvalidRequestException,
			DSECSRemoteOperationException {
		 this.sendAndWait(clientOperation, this.getDefaultOperationTimeout());
	}
	/** This method is called by the User Application to synchronously send a 
	* ClientOperation to the Server and wait for its response.
    * @param clientOperation Instance of a DSE ClientOperation
    * @param timeout The length of time to wait for response
    * @throws <code> DSECSTimeoutException </code> This gets thrown when the server does not finish execution
    * of the task within the timeout
    * @throws <code> DSECSInvalidRequestException </code> This gets throw when the client has not yet established
    * a session with the server
	*/
	public void sendAndWait(ClientOperation clientOperation, long timeout)
		throws
			DSECSTimeoutException,
			DSECSInvalidRequestException,
			DSECSRemoteOperationException {

		try {
			Integer reqId = privateSend(clientOperation);
			clientOperation.getContext();

			receiveNowOrNever(clientOperation, reqId, timeout);

			return;

		} catch (DSECSTimeoutException excInvT) {
			throw excInvT;
		} catch (DSECSInvalidRequestException excIR) {
			throw excIR;
		} catch (DSECSRemoteOperationException excRoExc) {
			throw excRoExc;
		} catch (Exception ex) {
			java.lang.Thread theThread =
				java.lang.Thread.currentThread();
			try {
				theThread.sleep(timeout);
			} catch (java.lang.InterruptedException stop) {}
			throw new DSECSTimeoutException();
		}

	}

	/** Send a CSNotifClToSrvProtocol, feeding it with 
	 * a EventObject.
     * @param evt, an EventObject
     * @return None
     * @throws DSECSInvalidRequestException when the session is not established or is down
	 */
	public void sendEvent(EventObject evt)
		throws DSECSInvalidRequestException {

		checkCorrectStatusForSendingAndReceiving();
		checkDown();
		new CSNotifClToSrvProtocol(evt, this);
	} 

	private void sendSystemManagementNotification() {
		if (Trace
			.doTrace(
				CSConstants.COMPID,
				512,
				32)) {
			Trace.trace(
				CSConstants.COMPID,
				512,
				32,
				Settings.getTID(),
				"Information: Sending a system management notification ...");
		}

		SMEvent smEvent =
			new SMEvent();
		java.util.Hashtable hashtable =
			new java.util.Hashtable<String, Object>(8);
		hashtable.put("name", "Application_System_error");
		hashtable.put("severity", "CRITICAL");
		hashtable.put(
			"message",
			"Problems when using session with server with IPAdress "
				+ getServerName());
		hashtable.put("errorNumber", "");

		smEvent.createAndSendEvent(hashtable);
	}
	/**
		 * Sets the value of createSession
		 * @param inCreateSession
		 */
	public void setCreateSession(boolean inCreateSession) {
		this.fieldCreateSession = inCreateSession;
	}

	protected synchronized void setCsAssignConnection(HttpURLConnectionThin aCsAssignConnection) {
		
			this.csAssignConnection = aCsAssignConnection;
			
	}

	
	protected synchronized void setCsNotifClToSrvConnection(HttpURLConnectionThin aCsNotifClToSrvConnection) {
	
			this.csNotifClToSrvConnection = aCsNotifClToSrvConnection;
			

	}

	protected synchronized void setCsNotifSrvToClConnection(HttpURLConnectionThin aCsNotifSrvToClConnection) {
			this.csNotifSrvToClConnection = aCsNotifSrvToClConnection;
		
	}

	protected synchronized void setCsReqProtocolConnection(HttpURLConnectionThin aCsReqProtocolConnection) {
									
			this.csReqProtocolConnection = aCsReqProtocolConnection;
				
					
		
	}

	/**
	 * Sets the value of defaultOperationTimeout.
	 * @param inDefaultOperationTimeout
	 */
	public void setDefaultOperationTimeout(long inDefaultOperationTimeout) {
		if (inDefaultOperationTimeout < 0)
			this.defaultOperationTimeout = defaultDefaultOperationTimeout;
		else
			this.defaultOperationTimeout = inDefaultOperationTimeout;
	}
	/**
	 * Sets the value of keepAliveConnection.
	 * @param true or false
	 */
	public void setKeepAliveConnection(boolean newkeepAliveConnection) {
		this.keepAliveConnection = newkeepAliveConnection;
	}
	
	public void setKeyRingClass(String class1) {
		this.keyRingClass = class1;
	}

	/**
	 * Sets the value of proxyCredentials.
	 * @param proxyCredentials The proxyCredentials to set.
	 */
	public void setProxyCredentials(String proxyCredentials) {
		this.proxyCredentials = proxyCredentials;
	}

	/**
	 * Sets the value of proxyHost.
	 * @param aProxyHost
	 */
	public void setProxyHost(String aProxyHost) {
		this.proxyHost = aProxyHost;
	}

	public void setProxyPort(int aProxyPort) {
		this.proxyPort = aProxyPort;
	}
	
	/**
	 * Sets the value of ReconnectionAttemptsForSMNotification
	 * @param aReconnectionAttemptsForSMNotification
	 */
	public void setReconnectionAttempts(int aReconnectionAttemptsForSMNotification) {
		this.ReconnectionAttemptsForSMNotification = aReconnectionAttemptsForSMNotification;
	}
	
	public void setRunInSession(boolean value) {
		this.runInSession = value;
	}
	/**
		* Sets the value of _sendEventsBuffer variable.
		* @param aNew_sendEventsBuffer
		*/
	private void setSendEventsBuffer(SendEventsBuffer aNew_sendEventsBuffer) {
		this._sendEventsBuffer = aNew_sendEventsBuffer;
	}

	/**
	 * Sets the value of serverCredentials.
	 * @param serverCredentials The serverCredentials to set.
	 */
	public void setServerCredentials(String serverCredentials) {
		this.serverCredentials = serverCredentials;
	}

	/**
	 * Sets the value of serverId.
	 * @param inServerId
	 */
	protected void setServerId(Long inServerId) {
		this.serverId = inServerId;
	}
	/**
	* Sets the value of _serverName variable.
	* @param _serverName the server address used to build the servlet URLs.
	*/
	public void setServerName(String _serverName) {
		this._serverName = _serverName;
	}
	/**
	* Sets the value of _serverTID variable.
	* @param aNew_serverTID
	*/
	private void setServerTID(String aNew_serverTID) {
		this._serverTID = aNew_serverTID;
	}

	/**
	* Sets the value of _serviceId variable.
	* @param aNew_serviceId
	*/
	private void setServiceId(String aNew_serviceId) {
		this._serviceId = aNew_serviceId;
	}

	/**
	 * Sets the status of the CSClient.
	 * If the new status is different from the current status it is set
	 * and the change is traced.
	 * @param int newStatus the new session status.
	 */
	private synchronized void setSessionStatus(int newStatus) {
		if (this._sessionStatus != newStatus) {
			this._sessionStatus = newStatus;
			
						
			if (Trace
							.doTrace(
								CSConstants.COMPID,
								512,
								32)) {
							Trace.trace(
								CSConstants.COMPID,
								512,
								32,
								Settings.getTID(),
								"Information: Sending a CSStatusChangedEvent with new status = "
									+ newStatus);
						} 
		}
	}

	public void setSessionType(String aSessionType) {

		if (aSessionType.compareTo("NonSecure") == 0)
			_sessionType = 0;
		if (aSessionType.compareTo("SSL_RSA_WITH_DES_CBC_SHA") == 0)
			_sessionType = 1;
		if (aSessionType.compareTo("SSL_RSA_EXPORT_WITH_RC4_40_MD5")== 0)
			_sessionType = 2;
		if (aSessionType.compareTo("SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5")== 0)
			_sessionType = 3;
		if (aSessionType.compareTo("SSL_RSA_WITH_NULL_MD5") == 0)
			_sessionType = 5;  	    
		if (aSessionType.compareTo("SSL_RSA_WITH_NULL_SHA") == 0)
			_sessionType = 4;		
	}

	/**
		 * Modifies _threadForEvents variable through this set method.
		 * @param aThreadForEvents The threadForEvents to set.
		 */
	private void setThreadForEvents(CSNotifProtocolThread aThreadForEvents) {
		this._threadForEvents = aThreadForEvents;
	}

	/**
	 * Sets the value of TimeBetweenReconnectionAttempts
	 * @param aTimeBetweenReconnectionAttempts
	 */
	public void setTimeBetweenReconnectionAttempts(long aTimeBetweenReconnectionAttempts) {
		this.TimeBetweenReconnectionAttempts = aTimeBetweenReconnectionAttempts;
	}


	/**
		* Modifies the value of the Timout variable.
		* @param aTimeout The valid timout for the generated ServiceId.
		*/
	protected void setTimeout(long aTimeout) {
		timeout = aTimeout;
	}

	/**
	* Modifies the value of the useCookie variable.
	* @param _useCookie If the client uses cookies.
	*/
	private void setUseCookie(boolean _useCookie) {
		this.fieldUseCookie = _useCookie;
	}

	/**
	* Sets the value of _usedForSrvToClEventNotif variable.
	* @param _usedForSrvToClEventNotif
	*/
	public void setUsedForSrvToClEventNotif(
		boolean _usedForSrvToClEventNotif) {
		this._usedForSrvToClEventNotif = _usedForSrvToClEventNotif;
	}

	public void setUseProxy(boolean value) {
		this.useProxy = value;
	}

	/**
	 * Sets the value of userAgent.
	 * @param aUserAgent
	 */
	public void setUserAgent(String aUserAgent) {
		this.fieldUserAgent = aUserAgent;
	}

	/**
	 * Informs the CSNotifProtocolThread that it should stop itself
	 * when it has the opportunity, unless it is the current thread.
	 */
	private void stopThreadForEventsFromServerIfNecessary() {

		if ((this.getUsedForSrvToClEventsNotif() == true)
			&& (this.getThreadForEvents() != null))
			if (Thread.currentThread() != this.getThreadForEvents()) {
				CSNotifProtocolThread threadForEvents =
					this.getThreadForEvents();

				threadForEvents.setAgain(false);

				this.setThreadForEvents(threadForEvents);
			}
	}

	/**
	 * terminate methods stops all the active threads in the current client.
	 * @param none
	 * @return none
	 * @throw DSEexception.
	 */
	public void terminate() throws DSEException {
		if (terminateThreads!=null){
			Enumeration e = terminateThreads.elements();
			while(e.hasMoreElements()){
				Thread theThread = (Thread)e.nextElement();
				theThread.interrupt();
				terminateThreads.remove(theThread.getName());
			}
		}
	}

		
	private void throwDSECSRemoteOperationException(
		String side,
		String exceptionName)
		throws DSECSRemoteOperationException {
		String place = null;
		String happenedWhen = null;

		if (side.compareTo("1") == 0) {
			place = new String("client side ");
			happenedWhen = new String(
					   "formatting and preparing data to be sent "+
					   "to the server");
		} else if (side.compareTo("2") == 0) {
			place = new String("server side ");
			happenedWhen = new String("executing the remote operation");
		} else if (side.compareTo("3") == 0) {

			place = new String("client side ");
			happenedWhen = new String("updating the client context");
		}
		else if (side.compareTo("5") == 0) {

		if (Trace
			.doTrace(
				CSConstants.COMPID,
				512,
				32)) {
			Trace.trace(
				CSConstants.COMPID,
				512,
				32,
				Settings.getTID(),
				"The server has not information about this client's session: "
				+this.getSessionId());
		}
		
			place = new String("server side ");
			happenedWhen = new String(
			 	"looking for the client's session");
		}			
		else {

			throw new DSECSRemoteOperationException(
				"Connection problems while executing the operation");

		}
		String textTrace =
			"Error: Exception has been thrown in the "
				+ place
				+ "when "
				+ happenedWhen
				+ ": "
				+ exceptionName;
		if (Trace
			.doTrace(
				CSConstants.COMPID,
				512,
				32)) {
			Trace.trace(
				CSConstants.COMPID,
				512,
				32,
				Settings.getTID(),
				textTrace);
		}

		throw new DSECSRemoteOperationException(textTrace);
	}
	
	public String toString() {
		StringBuffer serviceNameXML= new StringBuffer("<"+getTagName()+" ");
		if (this.getName()!=null && this.getName().length()>0){
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"id",
					this.getName()));
		}
		if (this.getServerName()!=null && this.getServerName().length()>0){
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"serverName",
					this.getServerName()));
		}
		if (this.getUsedForSrvToClEventsNotif())
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"usedForServerToClientNotification",
					"true"));
		else
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"usedForServerToClientNotification",
					"false"));
		if (this.getUserAgent()!=null && this.getUserAgent().length()>0){
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"userAgent",
					this.getUserAgent()));
		}
		if (this.getTimeBetweenReconnectionAttempts()>0){
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"timeBetweenReconnectionAttempts",
					(new Long(this.getTimeBetweenReconnectionAttempts())).toString()));
		}
		if (this.getReconnectionAttempts()>0){
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"reconnectionAttempts",
					(new Integer(this.getReconnectionAttempts())).toString()));
		}	
		if (this.getRunInSession())
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"runInSession",
					"true"));
		else
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"runInSession",
					"false"));
		if (this.getKeepAliveConnection())
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"keepAliveConnection",
					"true"));
		else
				serviceNameXML.append(
					JavaExtensions.addAttribute(
						"",
						"keepAliveConnection",
						"false"));
		if (this.getStringSessionType()!=null 
			&& !this.getStringSessionType().equals("NonSecure")){
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"sessionType",
					this.getStringSessionType()));
			if (this.getKeyRingClass()!=null 
				&& this.getKeyRingClass().length()>0){
				serviceNameXML.append(
					JavaExtensions.addAttribute(
						"",
						"keyRingClass",
						this.getKeyRingClass()));
			}
		}
		if (this.getServerCredentials()!=null 
				&& this.getServerCredentials().length()>0){
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"serverCredentials",
					this.getServerCredentials()));
		}
		if (this.getProxyCredentials()!=null 
				&& this.getProxyCredentials().length()>0){
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"proxyCredentials",
					this.getProxyCredentials()));
		}
		if (this.useProxy){
			serviceNameXML.append(
				JavaExtensions.addAttribute(
					"",
					"useProxy",
					"true"));
			if (this.getProxyHost()!=null && this.getProxyHost().length()>0){
				serviceNameXML.append(
					JavaExtensions.addAttribute(
						"",
						"proxyHost",
						this.getProxyHost()));
			}
			if (this.getProxyPort()>0){
				serviceNameXML.append(
					JavaExtensions.addAttribute(
						"",
						"proxyPort",
						(new Integer(this.getProxyPort())).toString()));
			}
		}
		serviceNameXML.append("/>\n");	
		return serviceNameXML.toString();
	}
}
