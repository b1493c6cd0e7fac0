package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

/** 
 * This class has been implemented to initialize the notification protocols for Client-Server. This class 
 * is instantiated on the client side.
 * @see java.lang.Thread
 */
 
public class CSNotifProtocolThread extends Thread {
	private CSClient _current_instance_CSClient;
/**
 * @param client com.ibm.dse.clientserver.servlet.CSClient
 */
public CSNotifProtocolThread(CSClient client) 
{
	super(); 
	setCurrentInstanceCSClient(client);
}
/**
 * @param target java.lang.Runnable
 */
public CSNotifProtocolThread(Runnable target) 
{
	super(target);
}
/**
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public CSNotifProtocolThread(Runnable target, String name)
{
	super(target, name);
}
/**
 * @param name java.lang.String
 */
public CSNotifProtocolThread(String name) 
{
	super(name);
}
/**
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 */
public CSNotifProtocolThread(ThreadGroup group, Runnable target) 
{
	super(group, target);
}
/**
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public CSNotifProtocolThread(ThreadGroup group, Runnable target, String name) 
{
	super(group, target, name);
}
/**
 * @param group java.lang.ThreadGroup
 * @param name java.lang.String
 */
public CSNotifProtocolThread(ThreadGroup group, String name)
{
	super(group, name);
}
/**
 * @return com.ibm.dse.clientserver.servlet.CSClient
 */
public CSClient getCurrentInstanceCSClient()
{
	return _current_instance_CSClient;
}
/**
 * Returns the category String that is used for logging.
 *
 * @return java.lang.String the fully qualified name of this class.
 */
public static String getLoggerCategory() {
    return "com.ibm.dse.clientserver.servlet.CSNotifProtocolThread";
}
/**
 * Waits for server events until the session goes down.
 */
public void run() { 

	boolean repeat=true;
	CSNotifSrvToClProtocol protocol = new CSNotifSrvToClProtocol();
	CSClient cSClient = getCurrentInstanceCSClient();

	while (repeat) {

		try {

			protocol.waitForEvent(cSClient);

		} catch (ServletException ex) {
			if (ex.toString().startsWith("com.ibm.dse.clientserver.servlet.ServletException: exception in server side")) {
				Trace.trace(this.getLoggerCategory(),64,Settings.getTID(),"Error: Exception in server side" + ex);
			} else {
				Trace.trace(this.getLoggerCategory(),64,Settings.getTID(),"Debug: Session is down. Exception " + ex);
				repeat=false;
				cSClient.manageCaseConnectionDown("ServerToClientEvent");
			}
		} catch (Exception ex) {
			Trace.trace(this.getLoggerCategory(),64,Settings.getTID(),"Error: Exception " + ex + " in waitForEvent()");
		}
	}
}
/**
 * @param client com.ibm.dse.clientserver.servlet.CSClient
 */
public void setCurrentInstanceCSClient(CSClient client)
{
	_current_instance_CSClient = client;
}
}
