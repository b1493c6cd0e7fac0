/*
 * Runs one client request to a server and reports its reply as an event. ClientProcess formats the
 * client operation's request data, queues a six-element vector in the client's send buffer keyed
 * by the request id, then waits on the client's receive buffer for the reply under the same id.
 * The outcome is stored in dataToClient and delivered to the registered reply listeners. run wraps
 * this for thread use and, on any thrown exception, reports status "4" and tells the client the
 * session is down. The semaphore passed in is signalled once formatting ends, whether it succeeded
 * or failed.
 */
package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.Vector;

/**
 *
 * <code>CSReqProtocol</code> is the class that 
 * contains the client server protocol:
 * the data send and received from a specific request of a client
 * it can be on asynchronous mode.
 * 
 */
public class CSReqProtocol implements Runnable {
	/**
	 * Result handed to listeners: a status string at index 0, then a message or the reply data. It
	 * stays null until formatting fails or a reply is read, which is how ClientProcess decides
	 * whether to wait for the server.
	 */
	private java.util.Vector dataToClient = null;
 /**
  * Either a single listener or a multicaster chain built by add/removeCSAsynchronousReplyListener;
  * null means nobody is notified.
  */
 protected transient CSAsynchronousReplyListener aCSAsynchronousReplyListener = null; 
 /**
  * Request id that keys both the send and receive buffers and is echoed in every reply event.
  */
 private Integer _id = null;
 private ClientOperation _clientOperation = null;
 private CSClient _myCSClient = null;

 /**
  * Signalled by formatAndSendDataToServer on both its success and failure paths, before anything
  * is sent.
  */
 private Semaphore sem = null;
 private boolean isAsynchronous = false;

 public CSReqProtocol() {
  super();
 }

 /**
  * Method CSReqProtocol.
  */
 public CSReqProtocol(boolean isAsynchronous,
  ClientOperation clientOperation,
  Integer id,
  CSClient client,
  Semaphore sem)
  throws Exception {
  super();
  this._id = id;
  this._clientOperation = clientOperation;
  this._myCSClient = client;
  this.sem = sem;
  this.isAsynchronous = isAsynchronous;

 }

 public void addCSAsynchronousReplyListener(CSAsynchronousReplyListener newListener) {
  aCSAsynchronousReplyListener = CSAsynchronousReplyEventMulticaster.add(aCSAsynchronousReplyListener, newListener);
 }

 public void ClientProcess()
  throws Exception {

  Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Information: Formatting and sending data to server...");
  formatAndSendDataToServer(); // first sub process
  // Still null means formatting succeeded and the request was queued. On failure the error result
  // is already set, so waiting for a reply is skipped.
  if (dataToClient == null) {
   Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Information: Retrieving response from Server...");
   receiveDataFromServer(); // second sub process
  }
  Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Raising a CSAsynchronousReplyEvent...");
  fireHandleCSAsynchronousReplyEvent(new CSAsynchronousReplyEvent(this, _id, dataToClient));
 }
 /**
  * With no listener registered the event is dropped.
  */
 protected void fireHandleCSAsynchronousReplyEvent(CSAsynchronousReplyEvent e) {
  if (aCSAsynchronousReplyListener == null) {
   return;
  }
  aCSAsynchronousReplyListener.handleCSAsynchronousReplyEvent(e);
 }
 private void formatAndSendDataToServer() throws Exception {
  ClientOperation clientOperation = getClientOperation();
  CSClient aCSClient = getCSClient();
  Long id = aCSClient.getServiceId();
  // get the necessary data from the clientOperation
  String dataToSend;
  String formatIdentifier;
  String operationIdentifier;
  String parentContext;
  try {
   FormatElement formatElement = clientOperation.getCSRequestFormat();
   // A missing request format sends the literal text "null" for both the data and the format name.
   if (formatElement == null) {
    // no format
    dataToSend = "null";
    formatIdentifier = "null";
   } else {
    // format data
    dataToSend = formatElement.format(clientOperation);
    formatIdentifier = formatElement.getName();
   }
   operationIdentifier = clientOperation.getServerOperation();
   parentContext = clientOperation.getServerOperationParentContext();
   sem.signalOn();
  } catch (Exception e) {
   Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Error: Exception " + e
   + " in the client side in the formatAndSendDataToServer() method");
   // Status "1" with the exception text. The exception is not rethrown, so run does not treat this
   // as a session failure.
   dataToClient = new Vector(2);
   dataToClient.insertElementAt("1", 0);
   dataToClient.insertElementAt(e.toString(), 1);
   sem.signalOn();
   return;
  }

  try {
   // send to server
   Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Sending information to the server: "
   + operationIdentifier
   + ";"
   + formatIdentifier
   + ";"
   + parentContext
   + ";"
   + id
   + ";"
   + _id);
   // Fixed positional layout: operation, format name, formatted data, parent context, client
   // service id, request id.
   Vector vectorToSend = new Vector(6);
   vectorToSend.insertElementAt(operationIdentifier, 0);
   vectorToSend.insertElementAt(formatIdentifier, 1);
   vectorToSend.insertElementAt(dataToSend, 2);
   vectorToSend.insertElementAt(parentContext, 3);
   vectorToSend.insertElementAt(id, 4);
   vectorToSend.insertElementAt(_id, 5);
   (aCSClient.getSendBuffer()).putAndNotify(_id, vectorToSend);
  } catch (Exception e) {
   Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Error: Exception "
   + e
   + " in the client side in the formatAndSendDataToServer() method - Sending information");
   // Rethrown so that run reports status "4" and marks the session down.
   throw (e);
  }
 }
 /**
  * Method getClientOperation.
  * @return ClientOperation
  */
 private ClientOperation getClientOperation() {
  return _clientOperation;
 }
 /**
  * Method getCSClient.
  * @return CSClient
  */
 public CSClient getCSClient() {
  return _myCSClient;
 }
 /**
  * Method getIsAsynchronous.
  * @return boolean
  */
 protected boolean getIsAsynchronous() {
  return isAsynchronous;
 }
 /**
  * Method getSessionId.
  * @return Integer
  */
 private Integer getSessionId() {
  return _id;
 }
 private void receiveDataFromServer() throws Exception {
  java.util.Vector serverResponse;
  String dataReceived;
  String extraData;
  try {
   dataToClient = new Vector(3);
   // Blocks until a reply tagged with this request id arrives in the client's receive buffer.
   serverResponse = (Vector) (getCSClient().getReceiveBuffer()).getAndWait(_id);
   String statusString = (String) serverResponse.elementAt(0);
   // Only an exact "OK" yields three elements (status, data, extra data). Any other status keeps
   // just the status and the message from index 1.
   if (statusString.compareTo("OK") == 0) {
    dataReceived = (String) serverResponse.elementAt(1);
    extraData = (String) serverResponse.elementAt(2);
    Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Retrieving information in the client side: " + dataReceived);
    dataToClient.insertElementAt("OK", 0);
    dataToClient.insertElementAt(dataReceived, 1);
    dataToClient.insertElementAt(extraData, 2);
   } else {
    dataToClient.insertElementAt(statusString, 0);
    dataToClient.insertElementAt((String) serverResponse.elementAt(1), 1);
  
   }
  } catch (Exception e) {
   Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Error: Exception "
   + e
   + " in the client side in the receiveDataFromServer() method");
   throw (e);
  }
 }
 public void removeCSAsynchronousReplyListener(CSAsynchronousReplyListener aListener) {
  aCSAsynchronousReplyListener =
  CSAsynchronousReplyEventMulticaster.remove(aCSAsynchronousReplyListener, aListener);
 }

 /**
  * Entry point for a worker thread. Exceptions from sending or receiving that escape ClientProcess
  * end up here.
  */
 public void run() {
  CSClient aCSClient = getCSClient();
  try {
   ClientProcess();
  } catch (Exception e) {
   Trace.trace(this.getClass().getName(), 64, Settings.getTID(), "Debug: Session is down. Exception " + e);
   // Report the failure back to the listener and inform the CSClient that the session is down
   dataToClient = new Vector(1);
   dataToClient.insertElementAt("4", 0);
   dataToClient.insertElementAt("", 1);

   fireHandleCSAsynchronousReplyEvent(new CSAsynchronousReplyEvent(this, _id, dataToClient));
   aCSClient.manageCaseSessionDown(e.toString());
  }
 }
}
