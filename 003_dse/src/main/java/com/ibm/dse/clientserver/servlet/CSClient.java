/*
 * Runs the client side of a session with an HTTP server and routes requests, replies and events
 * between application code and that server. establishSession asks the server for a service id,
 * server TID, timeout and server id, starts the connection threads and, when configured, a
 * server-to-client event thread, then sets status OK. send and sendAndWait number each request
 * from a shared counter, run a CSReqProtocol on its own thread and block on a semaphore until it
 * signals; receive then waits on a CSReceiveProtocolThread for the reply with that id. The session
 * status decides which calls are accepted, and each close, establish or connection loss is
 * announced to listeners from a separate FireAndSignalCSStatusChangedThread. On a lost connection,
 * manageCaseConnectionDown fails the pending sends and then repeatedly closes and re-establishes
 * the session, while the HTTP connections and exchange buffers are created lazily and replaced on
 * every close.
 */
package com.ibm.dse.clientserver.servlet;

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
import java.util.Vector;

/**
 * Client side of the HTTP based client/server session service.
 * It keeps the older channel's own client API: the built CSClientService (002) declares proxy,
 * credential, keep-alive and timeout properties this client does not have, so it is not one.
 */
public class CSClient extends Service implements CSAsynchronousReplyListener {

  private long defaultTimeBetweenReconnectionAttempts;

  private int defaultReconnectionAttemptsForSMNotification;
  
  //default values for CSClient configuration

  protected long TimeBetweenReconnectionAttempts = 10000;
  /**
   * Number of failed reconnection attempts after which a system management notification is sent;
   * TimeBetweenReconnectionAttempts is the pause in milliseconds passed to Thread.sleep and wait
   * between attempts. initializeFrom replaces both from settings and restores 10000 and 20 when a
   * value is missing, unparsable or negative.
   */
  protected int ReconnectionAttemptsForSMNotification = 20;

  // session types:

  public static final int NonSecure = 0;
  /**
   * Session type codes; setSessionType maps setting names to them and getStringSessionType maps
   * them back to the name handed to HttpURLConnectionThin, so each code only has to be distinct
   * from the others.
   */
  public static final int SSL_RSA_WITH_DES_CBC_SHA = 1;
  public static final int SSL_RSA_EXPORT_WITH_RC4_40_MD5 = 2;
  public static final int SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5 = 3;
  public static final int SSL_RSA_WITH_NULL_MD5 = 5;
  public static final int SSL_RSA_WITH_NULL_SHA = 4;

  // session status:

  public static final int RESET = 0;
  /**
   * Session states: RESET before establishment and after closeSession, OK once established, DOWN
   * after a lost connection, NOT_ESTABLISHED after a failed establishSession, CLOSING rejected by
   * every status check.
   */
  public static final int OK = 1;
  public static final int DOWN = 2;
  public static final int NOT_ESTABLISHED = 3;
  public static final int CLOSING = 4;
  /**
   * Holds -1 until assignServiceIdAndServerTID stores the id from the server; closeSession and a
   * failed establishSession put -1 back, while privateCloseSession leaves it.
   */
  private Long _serviceId = new Long(-1); // this value will be a valid one when the session is established
  private Long serverId = new Long(-1); // -> stores the server id
  private String _serverTID = null;      // this value will be a valid one when the session is established
  /**
   * Result data of replies keyed by request id, filled by handleCSAsynchronousReplyEvent; both
   * close paths replace it with a new empty buffer.
   */
  private SendEventsBuffer _sendEventsBuffer = new SendEventsBuffer();
  /**
   * Static, so one counter is shared by every CSClient instance in the JVM and closing any client
   * restarts numbering; getIdRequest increments it under the class lock, so after a reset to 0 the
   * next id is 1.
   */
  private static Integer _idRequestCounter = new Integer(0); // this value is reset when the session is closed
  /**
   * Used as a URL prefix: each connection getter appends a "/servlet/..." path to it, so it has to
   * carry scheme, host and port; createSession rejects a null value.
   */
  private String _serverName = null; // this value must be set before the session is created
  private int _sessionType = NonSecure;

  /**
   * When true, establishing a session also starts a CSNotifProtocolThread to receive events pushed
   * by the server.
   */
  private boolean _usedForSrvToClEventNotif = false;
  /**
   * Read and written only through synchronized accessors, so status checks and changes use this
   * object's lock.
   */
  private int _sessionStatus = RESET;
  private CSNotifProtocolThread _threadForEvents;
  /**
   * Threads keyed by thread name; created on demand by getActiveThreads, stopped by both close
   * paths and set to null afterwards.
   */
  private Hashtable _activeThreads = null;
  /**
   * Listener chains built by the multicasters; null means no listener is registered and the fire
   * methods return at once.
   */
  protected transient CSNotificationListener aCSNotificationListener = null;
  protected transient CSReplyListener aCSReplyListener = null;
  private String _sessionPan = new String("SESSION_PAN_PLACEHOLDER");
  private String _sessionPass = new String("SESSION_PASS_PLACEHOLDER");
  protected transient CSSessionStatusChangedListener aCSSessionStatusChangedListener = null;
  /**
   * Each connection is created and connected on first use by its synchronized getter and cached;
   * close and failed establishment disconnect it and set it to null so the next getter call
   * reconnects.
   */
  HttpURLConnectionThin csReqProtocolConnection = null;
  HttpURLConnectionThin csAssignConnection = null;
  HttpURLConnectionThin csNotifClToSrvConnection = null;
  HttpURLConnectionThin csNotifSrvToClConnection = null;
  /**
   * Request and reply exchange buffers; close paths call notifyAll on each before replacing it so
   * threads blocked on the old instance wake up, and waitingForActiveSends moves pending send
   * entries into the receive buffer as failures.
   */
  CSHashtable sendBuffer = new CSHashtable();
  CSHashtable receiveBuffer = new CSHashtable();
  CSHashtable sendEventBuffer = new CSHashtable();
  CSHashtable receiveEventBuffer = new CSHashtable();
  /**
   * Incremented in checkDownAndActiveSends for every accepted send; waitingForActiveSends keeps
   * looping while it stays positive.
   */
  protected long activeSends = 0;
  /**
   * Timeout value returned by the server during assignServiceIdAndServerTID.
   */
  private long timeout;
  /**
   * Passed to every HttpURLConnectionThin together with the session type name; only initializeFrom
   * sets it, so the named constructor leaves it null.
   */
  private String keyRingClass;

  /**
   * Status-change threads keyed by their fixed thread names, so a new thread with the same name
   * replaces the older entry; terminate stops and removes them. The NOT_ESTABLISHED thread and the
   * reconnection OK thread are not registered here.
   */
  protected Hashtable terminateThreads = new Hashtable();


  /**
   * Leaves server name null and every field at its default; configuration is expected from
   * initializeFrom.
   */
  public CSClient() {
    super();
  }

  /**
   * Reads settings under "CSClient.<name>."; a missing serverName leaves it null, a missing
   * sessionType gives NonSecure and a missing notification flag gives false. Unlike initializeFrom
   * it reads neither keyRingClass nor the reconnection settings.
   */
  public CSClient(String name) {
    super();
    setName(name);
    try {
      setServerName((String) Settings.getSettings().getValueAt("CSClient." + name + ".serverName"));
    } catch (DSEObjectNotFoundException e) {
    }

    try {
      setSessionType((String) Settings.getSettings().getValueAt("CSClient." + name + ".sessionType"));
      
    } catch (DSEObjectNotFoundException e) {
      setSessionType("NonSecure");
    }

    try {
      // The comparison is exact and case-sensitive, so "TRUE" or " true" yields false.
      setUsedForSrvToClEventNotif(((String) Settings.getSettings().getValueAt("CSClient." + name + ".usedForServerToClientEventNotification")).equals("true"));

    } catch (DSEObjectNotFoundException e) {
      setUsedForSrvToClEventNotif(false);
    }
  }

  /**
   * The multicaster returns the new chain, which replaces the field; fireHandleCSNotificationEvent
   * delivers through whatever chain is stored at that moment.
   */
  public void addCSNotificationListener(CSNotificationListener l) {
    aCSNotificationListener = CSNotificationEventMulticaster.add(
      aCSNotificationListener,
      l);
  }

  public void addCSReplyListener(CSReplyListener l) {
    aCSReplyListener = CSReplyEventMulticaster.add(aCSReplyListener, l);
  }

  public void addCSSessionStatusChangedListener(CSSessionStatusChangedListener l) {
    aCSSessionStatusChangedListener = CSSessionStatusChangedEventMulticaster.add(
      aCSSessionStatusChangedListener,
      l);
  }

  /**
   * First exchange with the server: the protocol object runs ClientProcess and its getters then
   * expose the results of that single reply; any exception propagates to establishSession or
   * privateEstablishSession, which undo the partial setup.
   */
  private void assignServiceIdAndServerTID()
    throws Exception {

    CSAssignServiceIdAndServerTIDProtocol csAssServAndServTID =
      new CSAssignServiceIdAndServerTIDProtocol(this);
    csAssServAndServTID.ClientProcess(this);
    Trace.trace(
      this.getClass().getName(),
      64,
      Settings.getTID(),
      "Information: assigning a ServiceId of " + csAssServAndServTID.getServiceId());
    // Service id, server TID, timeout and server id are all stored from the same reply, before any
    // connection thread is started.
    setServiceId(new Long(csAssServAndServTID.getServiceId()));
    Trace.trace(
      this.getClass().getName(),
      64,
      Settings.getTID(),
      "Information: getting a ServerTID of " + csAssServAndServTID.getServerTID());
    setServerTID(csAssServAndServTID.getServerTID());
    setTimeout(csAssServAndServTID.getTimeout());
    setServerId(new Long(csAssServAndServTID.getServerId()));
  }

  /**
   * Closing is accepted only in OK or DOWN; RESET and NOT_ESTABLISHED mean nothing to close, and
   * CLOSING means a close is already running.
   */
  private void checkCorrectStatusForClosingSession()
    throws DSECSInvalidRequestException {
    int status = getSessionStatus();
    if ((status == RESET) || (status == NOT_ESTABLISHED)) {
      DSECSInvalidRequestException e =
        new DSECSInvalidRequestException("Session has not been established");
      throw e;
    }
    if (status == CLOSING) {
      DSECSInvalidRequestException e =
        new DSECSInvalidRequestException("Session is being closed");
      throw e;
    }
  }

  /**
   * Creating is accepted only in RESET or NOT_ESTABLISHED, so a failed establishment can be
   * retried directly.
   */
  private void checkCorrectStatusForCreatingSession()
    throws DSECSInvalidRequestException {
    int status = getSessionStatus();
    if ((status == OK) || (status == DOWN)) {
      DSECSInvalidRequestException e =
        new DSECSInvalidRequestException("Session already established");
      throw e;
    }
    if (status == CLOSING) {
      DSECSInvalidRequestException e =
        new DSECSInvalidRequestException("Session is being closed");
      throw e;
    }
  }

  /**
   * Accepts OK and DOWN; the DOWN case is rejected separately by checkDown or
   * checkDownAndActiveSends.
   */
  private void checkCorrectStatusForSendingAndReceiving()
    throws DSECSInvalidRequestException {
    int status = getSessionStatus();
    if ((status == RESET) || (status == NOT_ESTABLISHED)) {
      DSECSInvalidRequestException e =
        new DSECSInvalidRequestException("Session has not been established");
      throw e;
    }
    if (status == CLOSING) {
      DSECSInvalidRequestException e =
        new DSECSInvalidRequestException("Session is being closed");
      throw e;
    }
  }

  private void checkDown() throws DSECSInvalidRequestException {
    if (getSessionStatus() == DOWN) {
      DSECSInvalidRequestException e = new DSECSInvalidRequestException("Session is down");
      throw e;
    }
  }

  /**
   * Synchronized so the DOWN test and the increment happen as one step against firstDown, which
   * takes the same lock to set DOWN; once DOWN is set no further send is counted and
   * waitingForActiveSends sees a count that no longer grows.
   */
  private synchronized void checkDownAndActiveSends() throws DSECSInvalidRequestException {
    if (getSessionStatus() == DOWN) {
      DSECSInvalidRequestException e = new DSECSInvalidRequestException("Session is down");
      throw e;
    } else
      activeSends = activeSends + 1;
  }

  /**
   * Setting RESET first makes every later status check reject new sends and receives while threads
   * are stopped, connections dropped and buffers replaced.
   */
  public void closeSession() throws DSECSInvalidRequestException {
    checkCorrectStatusForClosingSession();
    // Set the session status to RESET -> not established
    setSessionStatus(RESET);

    // Stop all active threads
    stopActiveThreads();

    // A fresh buffer drops reply data of the old session so request ids restarting at 1 cannot
    // pick up stale results.
    _sendEventsBuffer = new SendEventsBuffer();

    //	Disconnect http connections
    if (csReqProtocolConnection != null && csReqProtocolConnection.connected)
      csReqProtocolConnection.disconnect();
    if (csAssignConnection != null && csAssignConnection.connected)
      csAssignConnection.disconnect();
    if (csNotifClToSrvConnection != null && csNotifClToSrvConnection.connected)
      csNotifClToSrvConnection.disconnect();
    if (csNotifSrvToClConnection != null && csNotifSrvToClConnection.connected)
      csNotifSrvToClConnection.disconnect();

    // Resetting the session id, the server tid, the request id counter ...

    _serviceId = new Long(-1);
    // Both ids return to -1 and the request counter to 0, matching the state before the first
    // establishment.
    serverId = new Long(-1);
    _serverTID = null;
    _idRequestCounter = new Integer(0);
    _threadForEvents = null;
    _activeThreads = null;
    csReqProtocolConnection = null;
    csAssignConnection = null;
    csNotifClToSrvConnection = null;
    csNotifSrvToClConnection = null;

    // Wake up the threads waiting on the buffers before replacing them

    synchronized (sendBuffer) {
      sendBuffer.notifyAll();
    }
    synchronized (receiveBuffer) {
      receiveBuffer.notifyAll();
    }
    synchronized (sendEventBuffer) {
      sendEventBuffer.notifyAll();
    }
    synchronized (receiveEventBuffer) {
      receiveEventBuffer.notifyAll();
    }

    sendBuffer = new CSHashtable();
    receiveBuffer = new CSHashtable();
    sendEventBuffer = new CSHashtable();
    receiveEventBuffer = new CSHashtable();

    Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Information: Session closed");
    // Listeners are notified on a separate thread so closeSession returns without running listener
    // code on the caller's thread.
    FireAndSignalCSStatusChangedThread _fireAndSignal =
      new FireAndSignalCSStatusChangedThread("CloseFireRESET",RESET,this);

    //we will try to stop this thread when we will stop
    //all the other running threads
    this.terminateThreads.put(_fireAndSignal.getName(),_fireAndSignal);

    _fireAndSignal.start();

  }

  /**
   * Returns null for a code outside the five states.
   */
  private String convertToStringSessionStatus(int status) {
    if (status == RESET)
      return "RESET";
    if (status == OK)
      return "OK";
    if (status == DOWN)
      return "DOWN";
    if (status == NOT_ESTABLISHED)
      return "NOT_ESTABLISHED";
    if (status == CLOSING)
      return "CLOSING";
    return null;
  }

  private void create3DESSession(String serverName) throws Exception {
  }

  /**
   * Join variants wait for the receive thread to finish or for the timeout; join(0) waits without
   * limit, and an interrupt ends the wait early, leaving the caller to find an unfinished status.
   */
  private CSReceiveProtocolThread createAndRunReceiveThread(Context context, Integer idRequest, long timeoutDSE) {
    CSReceiveProtocolThread rcver =
      new CSReceiveProtocolThread(context, idRequest, this);
    rcver.start();
    try {
      rcver.join(timeoutDSE);
    } catch (InterruptedException e) {
      // thrown by join
    }
    return rcver;
  }

  /**
   * Semaphore variants hand the semaphore to the receive thread and return once it is signalled or
   * the timeout passes, so the thread may still be running when the caller checks its status.
   */
  private CSReceiveProtocolThread createAndRunReceiveThread(Semaphore sem, ClientOperation op, Integer idRequest, long timeoutDSE) {
    CSReceiveProtocolThread rcver =
      new CSReceiveProtocolThread(sem, op, idRequest, this);
    rcver.start();
    sem.waitOn(timeoutDSE);
    return rcver;
  }

  private CSReceiveProtocolThread createAndRunReceiveThread(Semaphore sem, Context ctxt, Integer idRequest, long timeoutDSE) {
    CSReceiveProtocolThread rcver =
      new CSReceiveProtocolThread(sem, ctxt, idRequest, this);
    rcver.start();
    sem.waitOn(timeoutDSE);
    return rcver;
  }

  private CSReceiveProtocolThread createAndRunReceiveThread(Integer idRequest, long timeoutDSE) {
    CSReceiveProtocolThread rcver =
      new CSReceiveProtocolThread(idRequest, this);
    rcver.start();
    try {
      rcver.join(timeoutDSE);
    } catch (InterruptedException e) {
      // thrown by join
    }
    return rcver;
  }

  private void createDESSession(String serverName) throws Exception {
  }

  private void createNonSecureSession(String serverName) throws Exception {
  }

  private void createRC4Session(String serverName) throws Exception {
  }

  /**
   * Only validates the server name: a null name is traced and turned into
   * DSECSSessionNotEstablishedException, and a non-null name returns normally, which
   * restablishSession treats as success.
   */
  private void createSession()
    throws DSECSSessionNotEstablishedException, DSECSInvalidRequestException {
    try {
      Trace.trace(
        this.getClass().getName(),
        64,
        Settings.getTID(),
        "Information: Creating session..." + "ServerName= " + getServerName());
      if (getServerName() == null) {
        Trace.trace(this.getClass().getName(), 64, "Error: Invalid server name");
        // Thrown only to reach the catch below, which reports the failure through
        // notifyErrorInCreatingSession.
        throw new Exception();
      }
    } catch (Exception e) {
      Trace.trace(
        this.getClass().getName(),
        64,
        Settings.getTID(),
        "Error: Error creating session:" + e);
      notifyErrorInCreatingSession();
    }
  }

  /**
   * Order matters: ids and timeout come from the server before the connection threads start, and
   * OK is set only after all threads are running, so sends are rejected until the session is
   * usable.
   */
  public void establishSession()
    throws DSECSInvalidRequestException, DSECSSessionNotEstablishedException {

    checkCorrectStatusForCreatingSession();
    try {
      assignServiceIdAndServerTID();

      new CSConnectionThread(this).start();

      new CSConnectionClToSrvEventThread(this).start();

      runThreadForEventsFromServerIfNecessary();
      setSessionStatus(OK);
      
      FireAndSignalCSStatusChangedThread _fireAndSignal =
        new FireAndSignalCSStatusChangedThread("EstablishFireOK",OK,this);
      this.terminateThreads.put(_fireAndSignal.getName(),_fireAndSignal);

      _fireAndSignal.start();
  

    } catch (Exception e) {
      Trace.trace(
        this.getClass().getName(),
        64,
        Settings.getTID(),
        "Error: Exception trying to get the session id and the server TID: " + e);
      // resetting -> session not established
      _serviceId = new Long(-1);
      serverId = new Long(-1);

      stopActiveThreads();
      _activeThreads = null;

      if (csReqProtocolConnection != null && csReqProtocolConnection.connected)
        csReqProtocolConnection.disconnect();
      if (csAssignConnection != null && csAssignConnection.connected)
        csAssignConnection.disconnect();
      if (csNotifClToSrvConnection != null && csNotifClToSrvConnection.connected)
        csNotifClToSrvConnection.disconnect();
      if (csNotifSrvToClConnection != null && csNotifSrvToClConnection.connected)
        csNotifSrvToClConnection.disconnect();

      csReqProtocolConnection = null;
      csAssignConnection = null;
      csNotifClToSrvConnection = null;
      csNotifSrvToClConnection = null;

      setSessionStatus(NOT_ESTABLISHED);
      FireAndSignalCSStatusChangedThread _fireAndSignal =
        new FireAndSignalCSStatusChangedThread("EstablishFireNOT_ESTABLISHED",NOT_ESTABLISHED,this);

      _fireAndSignal.start();

      throw new DSECSSessionNotEstablishedException();
    }

  }

  /**
   * Closes only a session in OK state; a DOWN session is left as is, and exceptions from closing
   * or from the superclass finalizer are ignored.
   */
  public void finalize() {
    if (getSessionStatus() == OK) {
      try {
        closeSession();
      } catch (Exception e) {

      };
    } // Any exception thrown here is ignored.
    try {
    super.finalize();
    }
    catch (Throwable t)
    {
    }
  }
  /**
   * This method throws the CSReplyEvent to the subscribed objects and after that it signals the
   * requestId for the event. If signalling fails, the error is traced.
   */

  protected void fireAndSignalCSReplyEvent(CSReplyEvent replyEvent, String  eventName) {
    // Listeners run first, then the event is signalled with the request id in a one-entry table; a
    // failed signal is only traced, so listeners have already seen the reply.
    fireHandleCSReplyEvent(replyEvent);
    Hashtable ht = new Hashtable(1);
    ht.put("requestId", replyEvent.getRequestId());
    try {
      signalEvent(eventName, ht);
      //the dude that receives the event has to remove the signalling
    } catch (DSEInvalidArgumentException e) {
      Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Error: Exception " + e + " when signaling a CSReplyEvent");
    }
  }

  protected void fireAndSignalCSStatusChangedEvent(
    CSSessionStatusChangedEvent evt,
    String eventName) {
    fireHandleCSSessionStatusChangedEvent(evt);
    Hashtable ht = new Hashtable(1);
    // The status travels as its name, for example OK becomes "OK", so receivers of the signal
    // compare strings.
    ht.put("sessionStatus", convertToStringSessionStatus(evt.getSessionStatus()));
    try {
      signalEvent(eventName, ht);
    } catch (DSEInvalidArgumentException e) {
      Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Error: Exception " + e + " when signaling a CSReplyEvent");
    }
  }

  /**
   * The multicaster chain is called directly on the calling thread.
   */
  protected void fireHandleCSNotificationEvent(CSNotificationEvent CSNotifEvt) {
    if (aCSNotificationListener == null) {
      return;
    } else {
      aCSNotificationListener.handleCSNotificationEvent(CSNotifEvt);
    }
  }

  protected void fireHandleCSReplyEvent(CSReplyEvent replyEvent) {
    if (aCSReplyListener == null) {
      return;
    } else {
      aCSReplyListener.handleCSReplyEvent(replyEvent);
    }
  }

  protected void fireHandleCSSessionStatusChangedEvent(CSSessionStatusChangedEvent evt) {
    if (aCSSessionStatusChangedListener == null) {
      return;
    } else {
      aCSSessionStatusChangedListener.handleCSSessionStatusChangedEvent(evt);
    }
  }
  /**
   * This method returns true if it is the first down detected, otherwise it
   * returns false.
   */

  protected synchronized boolean firstDown() {
    // Synchronized with checkDownAndActiveSends, so among threads that detect the same loss only
    // the first gets true and runs the reconnection loop.
    if (getSessionStatus() == DOWN)
      return false;
    else {
      setSessionStatus("DOWN");
      return true;
    }
  }

  /**
   * Created on first request so threads can be registered after close has set the table to null.
   */
  protected Hashtable getActiveThreads() {
    if (_activeThreads == null)
      _activeThreads = new Hashtable();

    return _activeThreads;
  }

  /**
   * Synchronized so concurrent callers share one connection: the first call builds serverName plus
   * the servlet path, enables input and output and connects, and later calls return the cached
   * object until it is set to null.
   */
  protected synchronized HttpURLConnectionThin getCsAssignConnection() throws Exception {
    if (csAssignConnection == null) {

      URL url =
        new URL(
          getServerName()
            + "/servlet/com.ibm.dse.clientserver.servlet.CSAssignServiceIdAndServerTIDProtocolServlet");

      csAssignConnection =
        new HttpURLConnectionThin(url, getStringSessionType(), getKeyRingClass());

      csAssignConnection.setDoInput(true);
      csAssignConnection.setDoOutput(true);
      csAssignConnection.connect();
    }
    return csAssignConnection;
  }

  protected synchronized HttpURLConnectionThin getCsNotifClToSrvConnection() throws Exception {
    if (csNotifClToSrvConnection == null) {

      URL url =
        new URL(
          getServerName()
            + "/servlet/com.ibm.dse.clientserver.servlet.CSNotifClToSrvProtocolServlet");

      csNotifClToSrvConnection = new HttpURLConnectionThin(url,getStringSessionType(),getKeyRingClass());

      csNotifClToSrvConnection.setDoInput(true);
      csNotifClToSrvConnection.setDoOutput(true);
      csNotifClToSrvConnection.connect();
    }
    return csNotifClToSrvConnection;
  }

  protected synchronized HttpURLConnectionThin getCsNotifSrvToClConnection() throws Exception {
    if (csNotifSrvToClConnection == null) {

      URL url =
        new URL(
          getServerName()
            + "/servlet/com.ibm.dse.clientserver.servlet.CSNotifSrvToClProtocolServlet");

      csNotifSrvToClConnection = new HttpURLConnectionThin(url,getStringSessionType(),getKeyRingClass());

      csNotifSrvToClConnection.setDoInput(true);
      csNotifSrvToClConnection.setDoOutput(true);
      csNotifSrvToClConnection.connect();
    }
    return csNotifSrvToClConnection;
  }

  protected synchronized HttpURLConnectionThin getCsReqProtocolConnection() throws Exception {
    if (csReqProtocolConnection == null) {

      URL url =
        new URL(
          getServerName() + "/servlet/com.ibm.dse.clientserver.servlet.CSReqProtocolServlet");

      csReqProtocolConnection = new HttpURLConnectionThin(url, getStringSessionType(),getKeyRingClass());

      csReqProtocolConnection.setDoInput(true);
      csReqProtocolConnection.setDoOutput(true);
      csReqProtocolConnection.connect();
    }
    return csReqProtocolConnection;
  }

  /**
   * Static and synchronized, so the class lock orders all increments; a new Integer is stored each
   * time because Integer values cannot change.
   */
  protected synchronized static Integer getIdRequest() {
    _idRequestCounter = new Integer (_idRequestCounter.intValue() + 1);
    return _idRequestCounter;
  }
  protected String getKeyRingClass(){
    return this.keyRingClass;
  }

  protected CSHashtable getReceiveBuffer() {
    return receiveBuffer;
  }

  protected CSHashtable getReceiveEventBuffer() {
    return receiveEventBuffer;
  }

  protected CSHashtable getSendBuffer() {
    return sendBuffer;
  }

  protected CSHashtable getSendEventBuffer() {
    return sendEventBuffer;
  }

  protected SendEventsBuffer getSendEventsBuffer() {
    return _sendEventsBuffer;
  }

  protected Long getServerId() {
    return serverId;
  }
  /**
   * Returns the _serverName.
   * 
   * @return java.lang.String
   */

  public java.lang.String getServerName() {
    return _serverName;
  }

  public String getServerTID() {
    return _serverTID;
  }

  protected Long getServiceId() {
    return _serviceId;
  }

  private String getSessionPan() {
    return _sessionPan;
  }

  private String getSessionPass() {
    return _sessionPass;
  }

  public synchronized int getSessionStatus() {
    return _sessionStatus;
  }

  public int getSessionType() {
    return _sessionType;
  }

  /**
   * Returns null for an unknown code; toString checks for that before using the name.
   */
  public String getStringSessionType() {
    if (_sessionType == NonSecure)
      return "NonSecure";
    if (_sessionType == SSL_RSA_WITH_DES_CBC_SHA)
      return "SSL_RSA_WITH_DES_CBC_SHA";
    if (_sessionType == SSL_RSA_EXPORT_WITH_RC4_40_MD5)
      return "SSL_RSA_EXPORT_WITH_RC4_40_MD5";
    if (_sessionType == SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5)
      return "SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5";
    if (_sessionType == SSL_RSA_WITH_NULL_MD5)
      return "SSL_RSA_WITH_NULL_MD5";
    if (_sessionType == SSL_RSA_WITH_NULL_SHA)
      return "SSL_RSA_WITH_NULL_SHA";
    return null;
  }

  private CSNotifProtocolThread getThreadForEvents() {
    return _threadForEvents;
  }

  protected long getTimeout() {
    return timeout;
  }

  public boolean getUsedForSrvToClEventsNotif() {
    return _usedForSrvToClEventNotif;
  }

  /**
   * Every reply's result data is stored under its request id; only requests sent through send,
   * which builds its CSReqProtocol with true, also raise a CSReplyEvent, while sendAndWait's
   * requests are read through the receive path.
   */
  public void handleCSAsynchronousReplyEvent(CSAsynchronousReplyEvent rep) {
    Integer idRequest = rep.getRequestId();

    Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: A CSAsynchronous Event has been received");

    SendEventsBuffer sendEventsBuffer = getSendEventsBuffer();
    sendEventsBuffer.put(idRequest, rep.getResultData());
    setSendEventsBuffer(sendEventsBuffer);

    // The event source has to be a CSReqProtocol, otherwise the cast throws ClassCastException.
    if (((CSReqProtocol) rep.getSource()).getIsAsynchronous()) {
      // only asynchronous sends raise a CSReplyEvent
      Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Raising a CSReplyEvent ...");
      fireAndSignalCSReplyEvent(new CSReplyEvent(this, idRequest),"CSReplyEvent");
    } 
  }

  /**
   * Uses the tag id as the name and reads the same settings keys as the named constructor plus
   * keyRingClass and the reconnection settings; each missing key falls back to a default instead
   * of failing.
   */
  public Object initializeFrom(Tag tag) {
    // To initialize CSClient we need: set the serverName, set the
    // session type and if the client will be receiving asynchronous
    // events.
    String name = tag.getId();
    setName(name);
    try {
      setServerName((String) Settings.getSettings().getValueAt("CSClient." + name + ".serverName"));
    } catch (DSEObjectNotFoundException e) {
      Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Server name not found");
    }
    try {
      setSessionType((String) Settings.getSettings().getValueAt("CSClient." + name + ".sessionType"));
    } catch (DSEObjectNotFoundException e) {
      setSessionType("NonSecure");
    }
    try {
      setKeyRingClass((String)Settings.getSettings().getValueAt("CSClient."+ name + ".keyRingClass"));
    } catch (DSEObjectNotFoundException e) {
      setKeyRingClass("");
    }
    try {
      setUsedForSrvToClEventNotif(((String) Settings.getSettings().getValueAt("CSClient." + name + ".usedForServerToClientEventNotification")).equals("true"));

    } catch (DSEObjectNotFoundException e) {
      setUsedForSrvToClEventNotif(false);
    }

    // Missing, invalid or negative values fall back to the defaults
    try{
    
    	// Any exception, including a missing key, a non-numeric string such as "abc" or a
    	// non-String value, lands in the catch and gives 10000; "-5" also gives 10000, while "0"
    	// is kept and removes the pause between attempts.
    	long configuredTimeBetweenReconnectionAttempts= 
    		(new Long(
    			(String) Settings.getSettings().
    			getValueAt("CSClient." + name + ".timeBetweenReconnectionAttempts"))
			).longValue();
			
			if (configuredTimeBetweenReconnectionAttempts < 0)
				this.TimeBetweenReconnectionAttempts = 10000;
			else
				this.TimeBetweenReconnectionAttempts = configuredTimeBetweenReconnectionAttempts;
			
    }catch(Exception e){
    	this.TimeBetweenReconnectionAttempts = 10000;
    }
    
    try{
    	int configuredReconnectionAttemptsForSMNotification = 
    		(new Integer(
    			(String) Settings.getSettings().
    			getValueAt("CSClient." + name + ".reconnectionAttempts"))
    		).intValue();
			
			// With 0, numberOfAttempts is already 1 after the first failure, so the equality check
			// in the reconnection loops never matches and no notification is sent.
			if (configuredReconnectionAttemptsForSMNotification < 0)	
				this.ReconnectionAttemptsForSMNotification = 20;
			else
				this.ReconnectionAttemptsForSMNotification = configuredReconnectionAttemptsForSMNotification;
    }catch(Exception e){
    		this.ReconnectionAttemptsForSMNotification = 20;	
      }

    return this;
  }

  /**
   * Only the first detector continues: pending sends are failed, DOWN is announced, and the
   * session is rebuilt in a loop. With the defaults, 20 failures spaced 10000 ms apart send the
   * system management notification after about 200 seconds, and the loop then ends with the status
   * still DOWN.
   */
  protected void manageCaseConnectionDown(String m) {
    if (firstDown()) {

      Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Connection down detected by: " + m);
      waitingForActiveSends();

      FireAndSignalCSStatusChangedThread _fireAndSignal =
        new FireAndSignalCSStatusChangedThread("ManageCaseConnectionDOWN",DOWN,this);
        
      this.terminateThreads.put(_fireAndSignal.getName(),_fireAndSignal);

      _fireAndSignal.start();

      //Start trying to restablish the session.
      boolean looping = true;
      int numberOfAttempts = 0;
      while (looping) {

        try {
          // The pause comes before every attempt, including the first, so the first reconnection
          // starts at least one full interval after detection.
          Thread.sleep(TimeBetweenReconnectionAttempts);
        } catch (Exception e) {
             Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Exception in Thread.sleep(): " + e.toString());

        }

        Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Restablishing the session numberOfAttempts: " + numberOfAttempts);

        try {
          privateCloseSession();
          privateEstablishSession();
          
          // OK is set and announced only after both close and establish succeed; this announcing
          // thread is not added to terminateThreads.
          this.setSessionStatus("OK");
        	FireAndSignalCSStatusChangedThread _fireAndSignal1 =
          	  new FireAndSignalCSStatusChangedThread("ManageCaseConnectionDOWN",OK,this);
          
          _fireAndSignal1.start();

          looping = false;
        } catch (Exception e1) {
          // Any exception from close or establish counts as one failed attempt; the loop ends only
          // on success or when the count reaches the configured limit.
          numberOfAttempts = numberOfAttempts + 1;
          if (numberOfAttempts == ReconnectionAttemptsForSMNotification) {
            sendSystemManagementNotification();
            looping = false;
          }

        }
      }

    }
  }

  protected void manageCaseSessionDown(String m) {
    // Checks and sets DOWN without holding the lock across both steps, then blocks the caller
    // inside restablishSession until the status leaves DOWN and CLOSING.
    if (getSessionStatus() != DOWN) {

      setSessionStatus("DOWN");
      restablishSession();
    }
  }

  private void notifyErrorInCreatingSession() throws DSECSSessionNotEstablishedException {
    throw new DSECSSessionNotEstablishedException();
  }

  /**
   * Tears down like closeSession but without a status check, status change or RESET event, and
   * keeps the service and server ids; it skips the calling thread when stopping threads, so a
   * registered thread running the reconnection loop does not stop itself.
   */
  private void privateCloseSession() {

    privateStopActiveThreads();

    _sendEventsBuffer = new SendEventsBuffer();

    //	Disconnect http connections
    if (csReqProtocolConnection != null && csReqProtocolConnection.connected)
      csReqProtocolConnection.disconnect();
    if (csAssignConnection != null && csAssignConnection.connected)
      csAssignConnection.disconnect();
    if (csNotifClToSrvConnection != null && csNotifClToSrvConnection.connected)
      csNotifClToSrvConnection.disconnect();
    if (csNotifSrvToClConnection != null && csNotifSrvToClConnection.connected)
      csNotifSrvToClConnection.disconnect();

    // Resetting the server tid, the request id counter ... (the session id is kept)

    _serverTID = null;
    _idRequestCounter = new Integer(0);
    _threadForEvents = null;
    _activeThreads = null;
    csReqProtocolConnection = null;
    csAssignConnection = null;
    csNotifClToSrvConnection = null;
    csNotifSrvToClConnection = null;

    // Wake up the threads waiting on the buffers before replacing them

    synchronized (sendBuffer) {
      sendBuffer.notifyAll();
    }
    synchronized (receiveBuffer) {
      receiveBuffer.notifyAll();
    }
    synchronized (sendEventBuffer) {
      sendEventBuffer.notifyAll();
    }
    synchronized (receiveEventBuffer) {
      receiveEventBuffer.notifyAll();
    }

    sendBuffer = new CSHashtable();
    receiveBuffer = new CSHashtable();
    sendEventBuffer = new CSHashtable();
    receiveEventBuffer = new CSHashtable();
  }

  /**
   * Repeats establishSession's start-up steps without changing the status or firing events; on
   * failure it clears the server TID and connections and rethrows so manageCaseConnectionDown
   * counts a failed attempt.
   */
  private void privateEstablishSession()
    throws DSECSInvalidRequestException, DSECSSessionNotEstablishedException {

    try {
      assignServiceIdAndServerTID(); // this method is the first communication to the server

      new CSConnectionThread(this).start();

      new CSConnectionClToSrvEventThread(this).start();

      runThreadForEventsFromServerIfNecessary();

    } catch (Exception e) {
      Trace.trace(
        this.getClass().getName(),
        64,
        Settings.getTID(),
        "Error: Exception trying to get the session id and the server TID: " + e);

      _serverTID = null;

      stopActiveThreads();

      _activeThreads = null;

      if (csReqProtocolConnection != null && csReqProtocolConnection.connected)
        csReqProtocolConnection.disconnect();
      if (csAssignConnection != null && csAssignConnection.connected)
        csAssignConnection.disconnect();
      if (csNotifClToSrvConnection != null && csNotifClToSrvConnection.connected)
        csNotifClToSrvConnection.disconnect();
      if (csNotifSrvToClConnection != null && csNotifSrvToClConnection.connected)
        csNotifSrvToClConnection.disconnect();

      csReqProtocolConnection = null;
      csAssignConnection = null;
      csNotifClToSrvConnection = null;
      csNotifSrvToClConnection = null;

      throw new DSECSSessionNotEstablishedException();

    }
  }

  /**
   * Same steps as send but with false for the asynchronous flag and without catching exceptions,
   * so sendAndWait can tell a failed start from a timeout.
   */
  private Integer privateSend(ClientOperation clientOperation)
    throws DSECSInvalidRequestException, Exception
  {
    checkCorrectStatusForSendingAndReceiving();
    checkDownAndActiveSends();

    Semaphore sem = new Semaphore();
    Integer idRequest = getIdRequest();

    CSReqProtocol csReqProtocol =
      new CSReqProtocol(false, clientOperation, idRequest, this, sem);
      csReqProtocol.addCSAsynchronousReplyListener(this);
      Thread t2 = new Thread(csReqProtocol);
      t2.start();
      // Waits without a limit until the request protocol signals the semaphore, so the returned id
      // is one the protocol thread already handles.
      sem.waitOn(); //sincronization wit CSReqProtocol and CSReceiveProtocol
    return idRequest;

  }

  /**
   * Stops registered threads other than the caller; stopActiveThreads stops all of them, including
   * the caller if it is registered.
   */
  private void privateStopActiveThreads() {
    // Stops every active thread except the calling one
    Enumeration _enum;
    Thread thread;

    if (_activeThreads != null) {

      _enum = _activeThreads.elements();
      while (_enum.hasMoreElements()) {
        thread = (Thread) _enum.nextElement();
        if (thread.equals(Thread.currentThread()) == false)
          thread.stop();
      }
    }
  }
  /**
	This method receives a reply to a clientOperation and saves it in
	the corresponding context within the clientOperation. If there is a timeout
	it fails by throwing an exception. If there is an exception thrown by the
	remote source (either server or client) that operation is aborted and the
	exception is rethrown on the local source (it also informs on which side
	the exception has been thrown).
  */

  public void receive(ClientOperation clientOper, Integer idRequest, long timeoutDSE)
    throws
      DSECSInvalidRequestException,
      DSECSTimeoutException,
      DSECSRemoteOperationException {

    // Status is checked before waiting, so a receive on a closed or never established session
    // fails at once instead of waiting out its timeout.
    checkCorrectStatusForSendingAndReceiving();
    receiveNowOrLater(clientOper, idRequest, timeoutDSE);
  }
  /**
	This method receives a reply to a provided context and saves it in
	the corresponding context within it. If there is a timeout
	it fails by throwing an exception. If there is an exception thrown by the
	remote source (either server or client) that operation is aborted and the
	exception is rethrown on the local source (it also informs on which side
	the exception has been thrown).
  */

  public void receive(Context ctxt, Integer idRequest, long timeoutDSE)
    throws
      DSECSInvalidRequestException,
      DSECSTimeoutException,
      DSECSRemoteOperationException {

    // Same flow as the ClientOperation form, with the reply written into the given context.
    checkCorrectStatusForSendingAndReceiving();
    receiveNowOrLater(ctxt, idRequest, timeoutDSE);
  }

  /**
   * A status other than "stop" after the wait means no reply arrived in time: the receiver is
   * stopped and a timeout is thrown. Otherwise a non-null side indicator turns into a remote
   * operation exception and a null one means success.
   */
  private void receiveNowOrLater(ClientOperation clientOper, Integer idRequest, long timeoutDSE)
    throws DSECSTimeoutException, DSECSRemoteOperationException {

    CSReceiveProtocolThread rcver =  
      createAndRunReceiveThread(new Semaphore(), clientOper, idRequest, timeoutDSE);

    if (rcver.getStatus().equals("stop") == false) {
      rcver.stop();
      throw new DSECSTimeoutException();

    } else {
      String sideIndicator = rcver.getSideIndicator();
      if (sideIndicator != null) {
        throwDSECSRemoteOperationException(sideIndicator, rcver.getExceptionName());
      } else {
        return;
      }
    }
  }

  private void receiveNowOrLater(Context ctxt, Integer idRequest, long timeoutDSE)
    throws DSECSTimeoutException, DSECSRemoteOperationException {

    CSReceiveProtocolThread rcver =  
      createAndRunReceiveThread(new Semaphore(), ctxt, idRequest, timeoutDSE);

    if (rcver.getStatus().equals("stop") == false) {
      rcver.stop();
      throw new DSECSTimeoutException();

    } else {
      String sideIndicator = rcver.getSideIndicator();
      if (sideIndicator != null) {
        throwDSECSRemoteOperationException(sideIndicator, rcver.getExceptionName());
      } else {
        return;
      }
    }
  }

  /**
   * Differs from receiveNowOrLater only on timeout, where the receive thread is left running
   * instead of being stopped.
   */
  private void receiveNowOrNever(ClientOperation clientOper, Integer idRequest, long timeoutDSE)
    throws DSECSTimeoutException, DSECSRemoteOperationException {

    CSReceiveProtocolThread rcver =  
      createAndRunReceiveThread(new Semaphore(), clientOper, idRequest, timeoutDSE);

    if (rcver.getStatus().equals("stop") == false) {
      throw new DSECSTimeoutException();

    } else {
      String sideIndicator = rcver.getSideIndicator();
      if (sideIndicator != null) {
        throwDSECSRemoteOperationException(sideIndicator, rcver.getExceptionName());
      } else {
        return;
      }
    }
  }

  private void receiveNowOrNever(Context ctxt, Integer idRequest, long timeoutDSE)
    throws DSECSTimeoutException, DSECSRemoteOperationException {

    CSReceiveProtocolThread rcver =  
      createAndRunReceiveThread(new Semaphore(), ctxt, idRequest, timeoutDSE);
      
    if (rcver.getStatus().equals("stop") == false) {
      throw new DSECSTimeoutException();

    } else {
      String sideIndicator = rcver.getSideIndicator();
      if (sideIndicator != null) {
        throwDSECSRemoteOperationException(sideIndicator, rcver.getExceptionName());
      } else {
        return;
      }
    }
  }

  public void removeCSNotificationListener(CSNotificationListener l) {
    aCSNotificationListener = CSNotificationEventMulticaster.remove(
      aCSNotificationListener,
      l);
  }

  public void removeCSReplyListener(CSReplyListener l) {
    aCSReplyListener = CSReplyEventMulticaster.remove(aCSReplyListener, l);

  }

  public void removeCSSessionStatusChangedListener(CSSessionStatusChangedListener l) {
    aCSSessionStatusChangedListener =
      CSSessionStatusChangedEventMulticaster.remove(
        aCSSessionStatusChangedListener,
        l);

  }
  /**
   * This method can only be called from another thread. This thread will be
   * blocked until the session is reestablished.
   */

  protected synchronized void restablishSession() {

    // Synchronized, and wait releases this object's lock during each pause, so getSessionStatus
    // and setSessionStatus can run meanwhile; with a pause of 0, wait(0) blocks until notified.
    int numberOfAttempts = 0;

    // Ends only when the status leaves DOWN and CLOSING, either through a successful createSession
    // or through another thread; unlike manageCaseConnectionDown it keeps retrying after the
    // notification has been sent.
    while (getSessionStatus() == DOWN || getSessionStatus() == CLOSING) { 	
      try {
        Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Trying to restablish the session...");
        this.wait(TimeBetweenReconnectionAttempts); // Checks every timeout the status of the session
        createSession();
        this.setSessionStatus(OK);
        Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Session has been restablished");
      } catch (Exception e) {
        numberOfAttempts = numberOfAttempts + 1;
        if (numberOfAttempts == ReconnectionAttemptsForSMNotification) {
          sendSystemManagementNotification();
        }
      }
    }
  }

  protected synchronized void retryToCloseSession() {
    // Waits 20000 ms or until notified, then sets RESET; only an interruption of the wait repeats
    // the loop.
    boolean looping = true;
    while (looping) {
      try {
        Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Information: Trying to close session ...");
        wait (20000);
        looping = false;
        setSessionStatus(RESET);
        Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Information: Session closed");
      } catch (Exception e)
        {
      }
    }
  }

  /**
   * The notification thread is registered by name in the active threads, so both close paths stop
   * it.
   */
  private void runThreadForEventsFromServerIfNecessary() {
    if (getUsedForSrvToClEventsNotif() == true) {
      Thread t2 = new CSNotifProtocolThread(this);
      t2.start();
      getActiveThreads().put(t2.getName(), t2);
    }
  }

  /**
   * Returns after the request protocol signals the semaphore, not after the reply; the reply
   * arrives later as a CSReplyEvent carrying this id, which the caller can pass to receive.
   * Exceptions while starting the protocol are ignored and the id is still returned.
   */
  public Integer send(ClientOperation clientOper) throws DSECSInvalidRequestException {
    checkCorrectStatusForSendingAndReceiving();
    checkDownAndActiveSends();

    Semaphore sem = new Semaphore();
    CSReqProtocol csReqProtocol;
    Integer idRequest = getIdRequest();

    try {
    	csReqProtocol =
      		new CSReqProtocol(true, clientOper, idRequest, this, sem);
   		csReqProtocol.addCSAsynchronousReplyListener(this);
   			Thread t2 = new Thread(csReqProtocol);
   			t2.start();
    		sem.waitOn(); //sincronization with CSReqProtocol and CSReceiveProtocol
    		} 
    catch (Exception e) {
    	}

    return idRequest;
  }

  /**
   * The three declared exception types pass through unchanged; any other failure sleeps for the
   * full timeout before throwing DSECSTimeoutException, so every other failure looks like a
   * timeout to callers and takes as long.
   */
  public void sendAndWait(ClientOperation clientOper, long timeoutDSE)
    throws DSECSTimeoutException, DSECSInvalidRequestException, DSECSRemoteOperationException {

    try {

      //    	This method  sends the clientOperation clientOper, then receives the reply behind a timeout
      //      if the reply is not received it fails otherwise receives the reply and returns.
      Integer idRequest = privateSend(clientOper);
      clientOper.getContext();
      // Uses receiveNowOrNever, so a timed-out receive thread keeps running after the exception.
      receiveNowOrNever(clientOper, idRequest, timeoutDSE);

    } catch (DSECSTimeoutException e) {
      throw e;

    } catch (DSECSInvalidRequestException e) {
      throw e;

    } catch (DSECSRemoteOperationException e1) {
      throw e1;

    } catch (Exception e3) {
      try {
        Thread.sleep(timeoutDSE);
      } catch (InterruptedException e2) {
      }
      throw new DSECSTimeoutException();
    }
  }

  /**
   * Rejects a session that is not established, is closing or is down; the protocol object is
   * neither kept nor waited for here.
   */
  public void sendEvent(EventObject evt) throws DSECSInvalidRequestException {
    checkCorrectStatusForSendingAndReceiving();
    checkDown();

    new CSNotifClToSrvProtocol(
      evt,
      this);

  }

  /**
   * Builds the notification attributes in a plain java.util.Hashtable, including the server name
   * in the message, and hands them to SMEvent to send.
   */
  private void sendSystemManagementNotification() {

    Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Information: Sending a system management notification ...");

    //Attributes to send
    SMEvent smevt = new SMEvent();
    java.util.Hashtable ht = new java.util.Hashtable(8);
    ht.put("name", "Application_System_error");
    ht.put("severity", "CRITICAL");
    ht.put("message", "Problems when using session with server with IPAdress " + getServerName());
    ht.put("errorNumber", "");
    smevt.createAndSendEvent(ht);
  }

  protected void setActiveThreads(Hashtable activeThreads) {
    _activeThreads = activeThreads;
  }

  /**
   * These setters are synchronized like the connection getters, so a replacement cannot interleave
   * with a lazy creation.
   */
  protected synchronized void setCsAssignConnection(HttpURLConnectionThin csAssignConnection) {
    this.csAssignConnection = csAssignConnection;
  }

  protected synchronized void setCsNotifClToSrvConnection(HttpURLConnectionThin csNotifClToSrvConnection) {
    this.csNotifClToSrvConnection = csNotifClToSrvConnection;
  }

  protected synchronized void setCsNotifSrvToClConnection(HttpURLConnectionThin csNotifSrvToClConnection) {
    this.csNotifSrvToClConnection = csNotifSrvToClConnection;
  }

  protected synchronized void setCsReqProtocolConnection(HttpURLConnectionThin csReqProtocolConnection1) {
    csReqProtocolConnection = csReqProtocolConnection1;
  }

  protected void setKeyRingClass(String kClass){
    	this.keyRingClass=kClass;
  }

  protected void setReceiveBuffer(CSHashtable receiveBuffer) {
    this.receiveBuffer = receiveBuffer;
  }

  protected void setReceiveEventBuffer(CSHashtable receiveEventBuffer) {
    this.receiveEventBuffer = receiveEventBuffer;
  }

  protected void setSendBuffer(CSHashtable sendBuffer) {
    this.sendBuffer = sendBuffer;
  }

  protected void setSendEventBuffer(CSHashtable sendEventBuffer) {
    this.sendEventBuffer = sendEventBuffer;
  }

  private void setSendEventsBuffer(SendEventsBuffer sendEventsBuffer) {
    _sendEventsBuffer = sendEventsBuffer;
  }
  /**
   * Sets the serverId attribute of the CSClient
   * object
   *
   * @param  serverIdNumber the server id
   */

  protected void setServerId(Long serverIdNumber) {
    this.serverId = serverIdNumber;
  }
  /**
   * Sets the _serverName.
   * 
   * @param newServerName The _serverName to set
   */

  public void setServerName(java.lang.String newServerName) {
    this._serverName = newServerName;
  }

  private void setServerTID(String serverTID) {
    _serverTID = serverTID;
  }

  private void setServiceId(Long serviceId) {
    _serviceId = serviceId;
  }

  /**
   * Traces only a real change and fires no listener event; announcements are made by the
   * FireAndSignalCSStatusChangedThread instances started by the callers.
   */
  private synchronized void setSessionStatus(int sessionStatus) {
    if (_sessionStatus != sessionStatus) {   
      _sessionStatus = sessionStatus;
      Trace.trace(
        this.getClass().getName(),
        64,
        Settings.getTID(),
        "Information: Sending a CSStatusChangedEvent with new status = " + convertToStringSessionStatus(sessionStatus));
    }
  }

  /**
   * An unknown name leaves the status unchanged, and a null argument throws NullPointerException
   * from compareTo.
   */
  protected void setSessionStatus(String sessionStatus) {
    if (sessionStatus.compareTo("RESET") == 0)
      setSessionStatus(RESET);
    if (sessionStatus.compareTo("OK") == 0)
      setSessionStatus(OK);
    if (sessionStatus.compareTo("DOWN") == 0)
      setSessionStatus(DOWN);
    if (sessionStatus.compareTo("NOT_ESTABLISHED") == 0)
      setSessionStatus(NOT_ESTABLISHED);
    if (sessionStatus.compareTo("CLOSING") == 0)
      setSessionStatus(CLOSING);
  }

  /**
   * An unknown name leaves the previous type in place, so with the default field a misspelled name
   * keeps NonSecure; a null argument throws NullPointerException.
   */
  public void setSessionType(String sessionType) {
    if (sessionType.compareTo("NonSecure") == 0)
      _sessionType = NonSecure;
    if (sessionType.compareTo("SSL_RSA_WITH_DES_CBC_SHA") == 0)
      _sessionType = SSL_RSA_WITH_DES_CBC_SHA;
    if (sessionType.compareTo("SSL_RSA_EXPORT_WITH_RC4_40_MD5") == 0)
      _sessionType = SSL_RSA_EXPORT_WITH_RC4_40_MD5;
    if (sessionType.compareTo("SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5") == 0)
      _sessionType = SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5;
    if (sessionType.compareTo("SSL_RSA_WITH_NULL_MD5") == 0)
      _sessionType = SSL_RSA_WITH_NULL_MD5;
    if (sessionType.compareTo("SSL_RSA_WITH_NULL_SHA") == 0)
      _sessionType = SSL_RSA_WITH_NULL_SHA;
  }

  private void setThreadForEvents(CSNotifProtocolThread protocol) {
    _threadForEvents = protocol;
  }

  protected void setTimeout(long timeout) {
    this.timeout = timeout;
  }

  public void setUsedForSrvToClEventNotif(boolean usedForSrvToClEventNotif) {
    _usedForSrvToClEventNotif = usedForSrvToClEventNotif;
  }

  /**
   * Stops every registered thread, including the calling one if it is registered.
   */
  private void stopActiveThreads() {
    if (_activeThreads != null) {
      Enumeration _enum = _activeThreads.elements();
      Thread t2;
      while (_enum.hasMoreElements()) {
        t2 = (Thread) _enum.nextElement();
        t2.stop();
      }
    }
  }

  private void stopThreadForEventsFromServerIfNecessary() {
    if (getUsedForSrvToClEventsNotif() == true) {
      CSNotifProtocolThread aux;

      aux = getThreadForEvents();
      aux.stop();
      setThreadForEvents(aux);
    }
  }

  /**
   * Stops each registered status-change thread and removes it by name, leaving the table empty for
   * later closes and establishments.
   */
  public void terminate() throws DSEException {
  	Enumeration _enum;
  	if (terminateThreads != null){
  	    _enum = terminateThreads.elements();
  	    Thread t;
  	    while (_enum.hasMoreElements()) {
  	      t = (Thread) _enum.nextElement();
  	      t.stop();
  	      this.terminateThreads.remove(t.getName());
  	     }
  	}
  }
  /**
      This method receives the sideIndicator from the remote source where
      the exception was thrown and the name of that exception, and throws an
      exception to the local source. Valid values for sideIndicator: 1, 2 or 3
  */

  private void throwDSECSRemoteOperationException(String sideIndicator, String excName)
    throws DSECSRemoteOperationException {

    // Indicator "1" and "3" point to the client side and "2" to the server side; for example "2"
    // with name X traces and throws "Error: Exception has been thrown in the server side when
    // executing the remote operation: X". Any other indicator throws a connection-problem message
    // without tracing.
    String origin, action, explanation;

    if (sideIndicator.compareTo("1") == 0) {
      origin = new String("client side ");
      action = new String("formatting and preparing data to be sent to the server");

    } else if (sideIndicator.compareTo("2") == 0) {
      origin = new String("server side ");
      action = new String("executing the remote operation");

    } else if (sideIndicator.compareTo("3") == 0) {
      origin = new String("client side ");
      action = new String("updating the client context");

    } else {
      DSECSRemoteOperationException e =
        new DSECSRemoteOperationException("Connection problems while executing the operation");
      throw e;
    }
    explanation =
      new String("Error: Exception has been thrown in the " + origin + "when " + action + ": " + excName);
    Trace.trace(this.getClass().getName(), 64, Settings.getTID(), explanation);
    DSECSRemoteOperationException f = new DSECSRemoteOperationException(explanation);
    throw f;
  }

  public String toString()
    {
    // Builds the opening of a tag from getTagName and adds attributes only when they differ from
    // the defaults: the id and server name when non-empty, the session type when not NonSecure,
    // the notification flag only when true.
    String strCSClient = "<" + getTagName() + " ";

    if (getName() != null && getName().length() > 0)
    {
      strCSClient = strCSClient + "id="+ JavaExtensions.doubleQuote(getName()) + " ";
    }
    if (getServerName() != null && getServerName().length() > 0){
      strCSClient = strCSClient + "serverName="
        + JavaExtensions.doubleQuote(getServerName()) + " ";
    }
    if (getStringSessionType()!= null && !getStringSessionType().equals("NonSecure"))
    {
      strCSClient = strCSClient + "sessionType="
        + JavaExtensions.doubleQuote(getStringSessionType()) + " ";
    }
    if (getUsedForSrvToClEventsNotif())
    {
       strCSClient = strCSClient + "usedForServerToClientNotification=true ";
    }

    strCSClient = strCSClient + ">";
    return strCSClient;
  }

  /**
   * While there are active sends, every pending operation in the send buffer
   * is removed and answered in the receive buffer as failed by connection problems.
   */
  protected void waitingForActiveSends(){

    // Repeats while activeSends is positive: each pending request is removed from the send buffer
    // and answered in the receive buffer with a two-element vector whose first element is "4" and
    // whose second is an empty string.
    while (activeSends > 0) {
      Enumeration _enum = getSendBuffer().keys();
      Vector messageFailed;
      while (_enum.hasMoreElements()) {
        Object aKey = _enum.nextElement();
        getSendBuffer().remove(aKey);
        Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Operation " + aKey.toString() + " failed by connection problems");

        messageFailed = new Vector(3);
		messageFailed.insertElementAt("4",0);
		messageFailed.insertElementAt("",1);
        // Stored under the same request id, so a reader of the receive buffer looking up that id
        // finds this failure entry.
        getReceiveBuffer().putAndNotify(aKey, messageFailed);
      }
    }
  }
}
