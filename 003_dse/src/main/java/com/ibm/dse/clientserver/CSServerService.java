package com.ibm.dse.clientserver;

import com.ibm.dse.base.Notifier;

import java.util.EventObject;

/**
 * Declares operations which should be provided by a CS Server.
 * 
 * Defines how to initiate the CS server to be able to attend the CS connections and
 * how to stop it. Also defines how to send an EventObject to a client.
 * 
 * @see CSClientService
 * @see CSServer
 * @see CSClient
 */

public interface CSServerService extends Notifier {
/**
 * Registers a CSNotificationListener to be notified of notification events.
 * 
 * @param listener the listener to register.
 * 
 */
public void addCSNotificationListener(CSNotificationListener listener);
/**
 * Returns the port number associated with the CSServer.
 * 
 * @return the port number associated with the CSServer.
 * 
 */
public String getPortNumber();
/**
 * Returns the status of the CSServer.
 *
 * @return int the server status.
 * 
 */
public int getServerStatus();
/**
 * Initiates the CS server.
 *
 * @throws DSECSServerNotStartedException if an error happens while launching the server.
 * @throws DSECSInvalidRequestException if the request is invalid.
 * 
 */
public void initiateServer() throws DSECSServerNotStartedException, DSECSInvalidRequestException;
/**
 * Removes a CSNotificationListener from the CSServerService. 
 *
 * @param listener CSNotificationListener which is registered to receive CSNotificationEvents from this
 * CSServerService.
 *
 */
public void removeCSNotificationListener(CSNotificationListener listener);
/**
 * Sends an event from server to a specified client.
 * 
 * @param clientId Client session identifier to send back events.
 * @param event to send asyncronously to the Client.
 * 
 */
public void sendEvent(String clientId, EventObject event);
/**
 * Sets the port number associated with the <code>CSServer</code>.
 * 
 * @param port  a <code>java.lang.String</code>.
 * 
 */
public void setPortNumber(String port);
/**
 * Stops a running server.
 * <code>initiateServer</code> may be issued later to restart the server.
 * 
 * 
 * @throws DSECSInvalidRequestException if the request is invalid.
 * 
 */
public void stopServer() throws DSECSInvalidRequestException;
}
