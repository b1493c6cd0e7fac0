package com.ibm.dse.clientserver;

import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.Notifier;

import java.util.EventObject;

/**
 * Encapsulates a Config/DSE Client/Server session from a Client requestor's point of view.
 * Declares operations and attributes that should be provided by this object:<br> 
 *<ul>
 *<li>Establish a session with a <code>CSServer</code>.</li>
 *<li>Send an operation to the <code>CSServer</code>.</li>
 *<li>Send an operation to the <code>CSServer</code> and wait for receiving the correlated answer.</li>
 *<li>Receive the answer correlated with a previously sent operation.</li>
 *<li>Close a previously established session.</li> 
 *</ul>
 * 
 * @see CSServerService
 * @see CSClient
 * @see CSServer
 */

public interface CSClientService extends Notifier {
	
	/**
	 * Registers a listener to be notified when a session status change occurs.
	 * 
	 * @param listener the listener to register.
	 * 
	 */
	public void addCSSessionStatusChangedListener(CSSessionStatusChangedListener listener);
	/**
	 * Closes the session infrastructure.
	 *
	 * @throws DSECSInvalidRequestException if the request is invalid.
	 *
	 */
	public void closeSession() throws DSECSInvalidRequestException;
	/**
	 * Establishes a session infrastructure. After
	 * calling this method, it can send operations to the server.
	 * 
	 * @throws DSECSInvalidRequestException if the request is invalid.
	 * @throws DSECSSessionNotEstablishedException if the connection fails and the session is not successfully established.
	 *
	 */
	public void establishSession() throws DSECSInvalidRequestException, DSECSSessionNotEstablishedException;
	/**
	 * Returns the server name.
	 *
	 * @return java.lang.String
	 */
	public String getServerName();
	/**
	 * Returns the server TID of the last operation sent.
	 *
	 * @return String
	 */
	public String getServerTID();
	/**
	 * Returns the session status for the associated object.
	 *
	 * @return the session status for the associated object.
	 *
	 */
	public int getSessionStatus();
	/**
	 * Returns the session type for this object.
	 * 
	 * @return the session type for this object.
	 *
	 */
	public int getSessionType();
	/**
	 * Returns if this csClient is or is not only used for server to client events notification.
	 * 
	 * @return true if this csClient is only used for server to client events notification.
	 *
	 */
	public boolean getUsedForSrvToClEventsNotif();
	/**
	 * Receives the operation of the correlated request with a specific requestId from 
	 * an asynchronous operation or an operation sent with persistence.
	 *
	 * @param request ClientOperation which holds the result.
	 * @param requestId Integer which is the correlation ID of the requested operation.
	 * @param timeout in milliseconds.
	 * @throws DSECSInvalidRequestException
	 * @throws DSECSTimeoutException.
	 * @throws DSECSRemoteOperationException if the returned operation has no result.
	 * @see com.ibm.dse.base.ClientOperation#getResultData()
	 *
	 */
	public void receive(ClientOperation request, Integer requestId, long timeout) 
			throws DSECSInvalidRequestException, DSECSTimeoutException, DSECSRemoteOperationException ;
	/**
	 * Receives the correlated context of the request or event with a specific requestId from 
	 * an asynchronous context or a context sent with persistence.
	 *
	 * @param request Context which holds the result.
	 * @param requestId Integer which is the correlation ID of the requested context.
	 * @param timeout in milliseconds.
	 * @throws DSECSInvalidRequestException
	 * @throws DSECSTimeoutException.
	 *
	 */
	public void receive(Context request, Integer requestId, long timeout) 
			throws DSECSInvalidRequestException, DSECSTimeoutException, DSECSRemoteOperationException ;
	/**
	 * Removes the CSNotificationListener passed as parameter from the CSClientService
	 * listeners' registry.
	 * 
	 * @param listener CSNotificationListener which is registered to receive CSNotificationEvents from this
	 * CSClientService.
	 *
	 */
	public void removeCSNotificationListener(CSNotificationListener listener);
	/**
	 * Removes the CSReplyListener passed as parameter from the CSClientService
	 * listeners' registry.
	 * 
	 * @param listener CSReplyListener which is registered to receive CSReplyEvents from this
	 * CSClientService.
	 *
	 */
	public void removeCSReplyListener(CSReplyListener listener);
	/**
	 * Removes a CSSessionStatusChangedListener registered to receive CSSessionStatusChanged from this CSClientService. 
	 *
	 * @param listener to be removed.
	 *
	 */
	public void removeCSSessionStatusChangedListener(CSSessionStatusChangedListener listener);
	/**
	 * Sends a ClientOperation to the Config/DSE Server and returns an answer correlation ID.
	 * The answer will arrive asynchronously; in order to obtain it 
	 * a "receive" is to be issued with the returned correlation ID.
	 * 
	 * @param request ClientOperation to send to the DSE Server. The request will be sent serialized.
	 * @return requestId which is the correlation ID of the requested operation.
	 * @see ClientOperation
	 * @throws DSECSInvalidRequestException if this operation does not exist as a request.
	 */
	public Integer send(ClientOperation request) throws DSECSInvalidRequestException;
	/**
	 * Sends a ClientOperation to the DSE Server and blocks the issuer until the ClientOperation is 
	 * returned by the Server with its result or maximum time is reached.
	 * 
	 * @param request ClientOperation to send to the DSE Server. The request will be sent serialized.
	 * @param maxTime maximum time to wait for the operation result.
	 * When maximum time is reached a {@link com.ibm.dse.clientserver.DSECSTimeoutException} will be thrown.
	 * @see ClientOperation
	 * @throws DSECSTimeoutException  if timeout has occurred waiting for operation result.
	 * @throws DSECSInvalidRequestException if this operation does not exist as a request.
	 * @throws DSECSRemoteOperationException if the returned operation has no result.
	 * @see com.ibm.dse.base.ClientOperation#getResultData()
	 */
	public void sendAndWait(ClientOperation request, long maxTime)
			throws DSECSTimeoutException, DSECSInvalidRequestException, DSECSRemoteOperationException;
	/**
	 * Sends an asynchronous EventObject to the Config/DSE Server. 
	 * No answer correlation ID is returned.
	 * 
	 * @param  event the event to send to the DSE Server. The request will be sent serialized.
	 * @throws DSECSInvalidRequestException if operation does not exist as request.
	 * @see ClientOperation
	 * 
	 */
	public void sendEvent(EventObject event)
			throws DSECSInvalidRequestException;
	/**
	 * Sets the server name to establish the communication with the
	 * CSServer.
	 *
	 * @param serverName java.lang.String
	 */
	public void setServerName(String serverName);
	/**
	 * Establish if the client is only used to receive server to client events notification 
	 * or not.
	 *
	 * @param usedForSrvToClEventNotif boolean	 true if the csClient will be only used for server 
	 * to client events notification
	 * 
	 */
	public void setUsedForSrvToClEventNotif(boolean usedForSrvToClEventNotif);
	/**
	 * Registers a CSNotificationListener to be notified of server's notification events.
	 * 
	 * @param listener the CSNotificationListener to register
	 */
	public void addCSNotificationListener (CSNotificationListener listener);
	/**
	 * Registers a CSReplyListener to be notified of server's reply events.
	 * 
	 * @param listener the CSReplyListener to register.
	 */
	public void addCSReplyListener (CSReplyListener listener);
}
