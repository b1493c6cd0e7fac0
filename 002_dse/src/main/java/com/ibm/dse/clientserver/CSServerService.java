/*
 * Declares the server side of the client/server service: starting and stopping the server, reading
 * its status, sending named events, and telling listeners when a client stays inactive longer than
 * a configurable timeout.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.Notifier;
import com.ibm.dse.cs.servlet.CSInactivityClientListener;

public interface CSServerService extends Notifier
{
	public static final int VERSION = 0;

  // SessionDataValues
  public static final String CS_INACTIVITY_CLIENT_EVENT = "CSInactivityClientEvent";
  public static final String CS_SESSION_EXPIRED = "sessionExpired";



	public void addCSInactivityClientListener(CSInactivityClientListener csInactivityListener);

	public void addCSNotificationListener(CSNotificationListener notificationlistener);

	public long getInactivityClientTimeout();

	public int getServerStatus();

	public void initiateServer() throws com.ibm.dse.clientserver.DSECSServerNotStartedException, com.ibm.dse.clientserver.DSECSInvalidRequestException;

	public void removeCSInactivityClientListener(CSInactivityClientListener csInactivityListener);

	public void removeCSNotificationListener(CSNotificationListener notificationlistener);

	public void sendEvent(String evName, java.util.EventObject e);

	public void setInactivityClientTimeout(long inactivityClientTimeout);

	public void stopServer() throws com.ibm.dse.clientserver.DSECSInvalidRequestException;
}
