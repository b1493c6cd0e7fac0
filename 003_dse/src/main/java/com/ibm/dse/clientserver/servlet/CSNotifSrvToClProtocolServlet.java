package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * This class has been implemented to handle the notification of events to client application (the 
 * server application notified events to the client application). This class is instantiated on the 
 * server side.
 * @see javax.servlet.http.HttpServlet
 */
public class CSNotifSrvToClProtocolServlet extends javax.servlet.http.HttpServlet {



public void doPost(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws IOException 
{

  try {
	Vector    retrievedEvents = null;
	CSSerializer cs = new CSSerializer();

	CSDataSender aSender = new CSDataSender();

	response.setContentType("application/octet-plain");
	DataOutputStream outgoingStream = new DataOutputStream (response.getOutputStream());
	String  p1 = null;
	Long 	sessionID = null;
	try {

		// (1) Retrieve the params received.
		aSender.beginReceive(new DataInputStream(request.getInputStream()), request.getContentLength());        
		p1           = aSender.receiveString("p1");
		sessionID=aSender.receiveLong("sessionID");

			Trace.trace(this.getClass().getName(),64,p1,"Retrieved terminal id from client..."); 
	
		//For each terminal the server keeps a vector with two semaphores,
		//whether events were sent, the session id and the serving thread.
		Vector allVector = (Vector)CSServer.synchronizedEvents.get(p1);
		kill(p1,sessionID);

		retrievedEvents = null;

		// (2) waits for the events buffered for this terminal
		CSServer   server = (CSServer)Context.getCSServer();
		NotificationEventsBuffer  bufferEvent = server.getNotificationEventsBuffer();
		long timeout = server.getOutputTimeout();

		try {
			retrievedEvents = bufferEvent.get(p1, timeout); 
		}
		catch(ThreadDeath e) {
			return;
		}
		// interrupted by kill: a client with a new session id took over this terminal
		if (Thread.interrupted())
			return;

		server.setNotificationEventsBuffer(bufferEvent);

		// (3) records whether events were retrieved

		Trace.trace(this.getClass().getName(),64,p1,"Sending list of events to client..."); 

		allVector = (Vector)CSServer.synchronizedEvents.get(p1); 
		if (retrievedEvents==null)
			allVector.setElementAt("false",2);
		else
			allVector.setElementAt("true",2);

		CSServer.synchronizedEvents.put(p1,allVector);

		// (5) Changes and send the results
	byte[] serializeTypeList = cs.serialize(retrievedEvents);
	byte[] bresult           = aSender.getBytesUTF8("result");
	byte[] bOK               = aSender.getBytesUTF8("OK");
	byte[] bList             = aSender.getBytesUTF8("List");

	response.setIntHeader("Content-Length", 8 +
		bresult.length     + 4 + 4 +
		bOK.length         + 4 + 
		bList.length       + 4 + 4 + serializeTypeList.length );
	aSender.beginSend(outgoingStream, 2);
	aSender.sendString(bresult,bOK);
	aSender.sendBytes(bList, serializeTypeList);
	
	} catch (Throwable ex){

	//Case of exception send the content and the exception name
	Trace.trace(this.getClass().getName(),64,p1,"Exception in serverProcess: " + ex);

	byte[] bresult         = aSender.getBytesUTF8("result");
	byte[] bexception      = aSender.getBytesUTF8("Exception");
	byte[] bexceptionOut   = aSender.getBytesUTF8("exception");
	byte[] bExceptionName  = aSender.getBytesUTF8(ex.toString());

	response.setIntHeader("Content-Length", 8 +
		bresult.length       + 4 + 4 +
		bexception.length    + 4 +
		bexceptionOut.length + 4 + 4 +
		bExceptionName.length );
	aSender.beginSend(outgoingStream, 2);
	aSender.sendString(bresult, bexception);
	aSender.sendString(bexceptionOut, bExceptionName);
		
	}
	} catch (Throwable ex) {
		//Case of exception send the content and the exception name
		System.err.println("CSNotifSrvToClProtocolServlet Exception  " + ex.toString());

	}
}

	private void kill(String terminalId,Long newSessionId) {
	  synchronized (CSServer.synchronizedEvents) {

      Vector allVector= (Vector)CSServer.synchronizedEvents.get(terminalId);

	// it gets called the first time for the same session
	if (allVector != null) {
		//if the session id has changed kill the thread
		if (((Long)allVector.elementAt(3)).longValue()!=newSessionId.longValue()) {

			Thread toWaitThread=(Thread)allVector.elementAt(4);
			toWaitThread.interrupt();

			//fill some info
			allVector.setElementAt(newSessionId,3);
			allVector.setElementAt(Thread.currentThread(),4);

			((Semaphore)allVector.elementAt(1)).signalOn();
			CSServer.synchronizedEvents.put(terminalId,allVector);

		} else {

			//If the client has been get notification and
			//is waiting, wake him up

			if (((String)allVector.elementAt(2)).equals("true"))
				((Semaphore)allVector.elementAt(0)).signalOn();

		}

	} else  {


	  Vector eventHolder = new Vector(5);
	 
	  eventHolder.insertElementAt(new Semaphore(),0);
	  eventHolder.insertElementAt(new Semaphore(),1);
	  eventHolder.insertElementAt("false",2);
	  eventHolder.insertElementAt(newSessionId,3);
	  eventHolder.insertElementAt(Thread.currentThread(),4);

	  CSServer.synchronizedEvents.put(terminalId,eventHolder);

	}
	  }
	
	}

}
