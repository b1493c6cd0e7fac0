package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSNotificationEvent;
import com.ibm.dse.clientserver.CSSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.EventObject;
import java.util.Vector;

/**
 * This class has been implemented to handle the invocation from the server application to the client 
 * application over the Internet. This class is instantiated on the client side.
 */
	
public class CSNotifSrvToClProtocol {
	private com.ibm.dse.clientserver.servlet.CSClient _current_instance_CSClient;
public CSNotifSrvToClProtocol() { }
/**
 * Sends the terminal id and the session id to the server, reads the list of
 * notification events returned and fires each of them on the client.
 */
public void clientProcess() throws Exception{
   
	Vector                             retrievedEvents = null;

	// Object reserved for serialize - deserialize
	CSSerializer cs = new CSSerializer();

	String         result = null;
	byte[]         serializeEvents       = null;
	String         ExceptionName         = null;

	// CSDataSender Object
	CSDataSender aSender   = new CSDataSender();
		

	HttpURLConnectionThin con = null;



// (1) Make the connection and send the parameters -------------------------------------

try {
try {
		con = this.getCurrentInstanceCSClient().getCsNotifSrvToClConnection();

		DataInputStream  incomingStream = con.getInputStream();
		DataOutputStream outgoingStream = con.getOutputStream();
			
	 	// Sending the terminal and session identifiers.

		String tid              = Settings.getTID();
		byte[] bparam1          = null;
		byte[] bparam2          = null;
		byte[] bsessionIdentifier = null;

		Trace.trace(this.getClass().getName(),64,Settings.getTID(),"Debug: Sending terminal Id to Server...");

		bparam1 = aSender.getBytesUTF8("p1");
		bparam2 = aSender.getBytesUTF8(tid);
		bsessionIdentifier = aSender.getBytesUTF8("sessionID");


		con.setContentLength(8 + 
	 				     bparam1.length + 4 + 4 +
	 				     bparam2.length + 4 +
	 				     bsessionIdentifier.length + 4 + 8);
		
		con.writeHeaders();
		aSender.beginSend(outgoingStream, 2);
		aSender.sendString(bparam1,bparam2);
		aSender.sendLong(bsessionIdentifier,getCurrentInstanceCSClient().getServiceId());

		// Send data
		outgoingStream.flush();

		// (2) Read headers
		con.readHeaders();
		aSender.beginReceive(incomingStream, con.getContentLength());


		// (3) Getting the results
		result        = aSender.receiveString("result");


} catch (Exception ex) {

	if (con != null)
		con.disconnect();
	this.getCurrentInstanceCSClient().setCsNotifSrvToClConnection(null);
	// Reopen the connection
	con = this.getCurrentInstanceCSClient().getCsNotifSrvToClConnection();
	con.getInputStream();
	con.getOutputStream();

}
} catch (Exception e) {
		this.getCurrentInstanceCSClient().setCsNotifSrvToClConnection(null);
		throw new ServletException("exception while connecting : " + e.toString());
}

if (result !=null) {

	if (result.equals("OK")) {
		Trace.trace(this.getClass().getName(),64,Settings.getTID(),"Debug: Retrieving list of events...");
		serializeEvents = aSender.receiveBytes("List");
		if (serializeEvents != null) {
			retrievedEvents = (Vector)cs.deserialize(serializeEvents);
		}
	
		if (retrievedEvents != null) {
			int sizeEvents = retrievedEvents.size();
			CSClient csClient = this.getCurrentInstanceCSClient();
			// Fire each retrieved event on the client
	
			for (int i=0; i<sizeEvents; i++) {
				Trace.trace(this.getClass().getName(),64,Settings.getTID(),"Debug: Sending event " + i);
				csClient.fireHandleCSNotificationEvent(new CSNotificationEvent(csClient, (EventObject)retrievedEvents.elementAt(i)));
			}
		}
	} else {
		ExceptionName = aSender.receiveString("exception");
		throw new ServletException("exception in server side :" + ExceptionName);
	}
}

	if (con.connection.equals("close")) {
		this.getCurrentInstanceCSClient().setCsNotifSrvToClConnection(null);
	}
}
/**
 * @return com.ibm.dse.clientserver.servlet.CSClient
 */
public CSClient getCurrentInstanceCSClient()
{
	return _current_instance_CSClient;
}
/**
 * @param client com.ibm.dse.clientserver.servlet.CSClient
 */
public void setCurrentInstanceCSClient(CSClient client)
{
	_current_instance_CSClient = client;
}
public void waitForEvent(CSClient cl) throws Exception {

	try
	{
		setCurrentInstanceCSClient(cl);

	} catch (Exception e) {
		Exception ex = new ServletException("exception while connecting");
		throw ex;
	}

	this.clientProcess();
  

}
}
