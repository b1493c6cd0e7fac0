/*
 * Declares the client side of a request and reply session with a server. Callers set connection,
 * proxy, reconnection and timeout settings, open and close the session, and either send a request
 * and later receive its reply by Integer request id, or block in sendAndWait. Three listener kinds
 * cover notifications, replies and session status changes. Each operation declares the failures a
 * caller must handle: invalid request, missing session, timeout or remote failure.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.Notifier;

public interface CSClientService extends Notifier {
	public static final int VERSION = 0;
	/**
	 * Status codes RESET 0, OK 1, DOWN 2 and NOT_ESTABLISHED 3 form a contiguous range; VERSION
	 * above is also 0, so it cannot be told apart from RESET by value.
	 */
	public static final int RESET = 0;
  public static final int OK = 1;
  public static final int DOWN = 2;
  public static final int NOT_ESTABLISHED = 3;

  /**
   * The status-changed event name goes with the sessionStatus key and the reply event name with
   * the requestId key, matching the values carried by CSSessionStatusChangedEvent and
   * CSReplyEvent.
   */
  public static final String CS_STATUS_CHANGED_EVENT = "CSStatusChangedEvent";
  public static final String CS_SESSION_STATUS = "sessionStatus";
  public static final String CS_REPLY_EVENT = "CSReplyEvent";
  public static final String CS_REQUEST_ID = "requestId";

  /**
  *
  *  Security levels
  **/
  public static final int NonSecure = 0;
  /**
   * NonSecure is 0 and the SSL suites take 1 to 5, but NULL_MD5 is 5 and NULL_SHA is 4, so
   * declaration order is not value order; compare by constant, never by position.
   */
  public static final int SSL_RSA_WITH_DES_CBC_SHA = 1;
  public static final int SSL_RSA_EXPORT_WITH_RC4_40_MD5 = 2;
  public static final int SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5 = 3;
  public static final int SSL_RSA_WITH_NULL_MD5 = 5;
  public static final int SSL_RSA_WITH_NULL_SHA = 4;




	public void addCSNotificationListener(CSNotificationListener notificationlistener);

	public void addCSReplyListener(CSReplyListener replyListener);

	public void addCSSessionStatusChangedListener(CSSessionStatusChangedListener csSessionStatusListener);

	public void closeSession() throws com.ibm.dse.clientserver.DSECSInvalidRequestException;

	public void establishSession() throws com.ibm.dse.clientserver.DSECSInvalidRequestException, 
		com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;

	public void establishSession(boolean sentKeepAliveConnectionState) throws com.ibm.dse.clientserver.DSECSInvalidRequestException, 
		com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;

	public long getDefaultOperationTimeout();

	public boolean getKeepAliveConnection();

	public String getKeyRingClass();

	public String getProxyCredentials();

	public String getProxyHost();

	public int getProxyPort();

	public int getReconnectionAttempts();

	public String getServerCredentials();

	public String getServerName();

	public String getServerTID();

	public int getSessionStatus();

	public int getSessionType();

	public long getTimeBetweenReconnectionAttempts();

	public boolean getUsedForSrvToClEventsNotif();

	public boolean getUseProxy();

	/**
	 * Fills a ClientOperation or a Context with the reply to a request id; the timeout overloads
	 * bound the wait and may end in DSECSTimeoutException, while a failed remote operation
	 * surfaces as DSECSRemoteOperationException.
	 */
	public void receive(com.ibm.dse.base.ClientOperation clientOperation,
			java.lang.Integer requestId) throws com.ibm.dse.clientserver.DSECSInvalidRequestException, com.ibm.dse.clientserver.DSECSTimeoutException,
		com.ibm.dse.clientserver.DSECSRemoteOperationException;

	public void receive(com.ibm.dse.base.ClientOperation clientOperation,
			java.lang.Integer requestId, long timeout) throws com.ibm.dse.clientserver.DSECSInvalidRequestException, com.ibm.dse.clientserver.DSECSTimeoutException,
		com.ibm.dse.clientserver.DSECSRemoteOperationException;

	public void receive(com.ibm.dse.base.Context context, java.lang.Integer requestId) throws com.ibm.dse.clientserver.DSECSInvalidRequestException,
		com.ibm.dse.clientserver.DSECSTimeoutException, com.ibm.dse.clientserver.DSECSRemoteOperationException;

	public void receive(com.ibm.dse.base.Context context, java.lang.Integer requestId, long timeout) throws com.ibm.dse.clientserver.DSECSInvalidRequestException,
		com.ibm.dse.clientserver.DSECSTimeoutException, com.ibm.dse.clientserver.DSECSRemoteOperationException;

	public void removeCSNotificationListener(CSNotificationListener notificationlistener);

	public void removeCSReplyListener(CSReplyListener replyListener);

	public void removeCSSessionStatusChangedListener(CSSessionStatusChangedListener csSessionStatusListener);

	/**
	 * Starts a request without waiting and returns the Integer id that receive takes and that
	 * CSReplyEvent carries.
	 */
	public java.lang.Integer send(com.ibm.dse.base.ClientOperation clientOperation) throws com.ibm.dse.clientserver.DSECSInvalidRequestException;

	/**
	 * Sends and waits in one call, so no request id is exposed to the caller; the overload adds a
	 * wait limit in lTimeout.
	 */
	public void sendAndWait(com.ibm.dse.base.ClientOperation clientOperation) throws com.ibm.dse.clientserver.DSECSTimeoutException,
	com.ibm.dse.clientserver.DSECSInvalidRequestException, com.ibm.dse.clientserver.DSECSRemoteOperationException;

	public void sendAndWait(com.ibm.dse.base.ClientOperation clientOperation, long lTimeout) throws com.ibm.dse.clientserver.DSECSTimeoutException, 
		com.ibm.dse.clientserver.DSECSInvalidRequestException, com.ibm.dse.clientserver.DSECSRemoteOperationException;

	public void sendEvent(java.util.EventObject e) throws com.ibm.dse.clientserver.DSECSInvalidRequestException;

	public void setDefaultOperationTimeout(long defaultOperationTimeout);

	public void setKeepAliveConnection(boolean keepAliveConnection);

	public void setKeyRingClass(String keyRingClass);

	public void setProxyCredentials(String proxyCredentials);

	public void setProxyHost(String proxyHost);

	public void setProxyPort(int proxyPort);

	public void setReconnectionAttempts(int reconnectionAttempts);

	public void setServerCredentials(String serverCredentials);

	public void setServerName(String serverName);

	public void setTimeBetweenReconnectionAttempts(long timeBetweenReconnectionAttempts);

	public void setUsedForSrvToClEventNotif(boolean flag);

	public void setUseProxy(boolean useProxy);
}
