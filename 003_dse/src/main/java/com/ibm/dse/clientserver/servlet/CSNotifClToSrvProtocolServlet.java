package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSNotificationEvent;
import com.ibm.dse.clientserver.CSSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.EventObject;

/** 
 * This class has been implemented to handle the notification of events (the client application notified 
 * events to the server application). This class is instantiated on the server side.
 * @see javax.servlet.http.HttpServlet
 */

public class CSNotifClToSrvProtocolServlet extends javax.servlet.http.HttpServlet {

	
/**
* This method is the doPost method.
* @param request javax.servlet.http.HttpServletRequest 
* @param response javax.servlet.http.HttpServletResponse 
 * @throws IOException 
*/
public void doPost(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws IOException {

        try {

		String tid = "TID=????";

		//Object reserved for serialize - deserialize
		CSSerializer   cs = new CSSerializer();

		//Initialization of the data structure that it receives the server
		EventObject                        event           = null;
		byte[]                             serializeEvent  = null;


		//Control variables
		String 		       sessionId;

		// CSDataSender Object
		CSDataSender aSender = new CSDataSender();

		// (0) Changes and sendFlush operation
		response.setContentType("application/octet-plain");
		DataOutputStream outgoingStream = new DataOutputStream (response.getOutputStream());

		try {
			// (1) Getting the params
				aSender.beginReceive(new DataInputStream(request.getInputStream()), request.getIntHeader("Content-Length"));

			serializeEvent = aSender.receiveBytes("param1");
			sessionId = aSender.receiveLong("param2").toString();

		try {
			tid = Context.getTIDForSession(sessionId);
		}
		catch (Exception e) {tid = "TID=????";}
			
			// (1) Retrieve the received event
			Trace.trace(this.getClass().getName(),64,tid,"Retrieved event from client...");
			event = (EventObject)cs.deserialize(serializeEvent);
			Trace.trace(this.getClass().getName(),64,tid,
			    "Event received: " + event.toString());

			// (2) passes the event to the server application
			CSServer  server = (CSServer)Context.getCSServer();
			server.fireHandleCSNotificationEvent(new CSNotificationEvent(server, event));

			Trace.trace(this.getClass().getName(),64,tid, "Event sent to server application");
			
			// (5) Setting of the results to be returned
			byte[]    bresultIn          = aSender.getBytesUTF8("result");
			byte[]    bnoExceptionIn     = aSender.getBytesUTF8("OK");

			response.setIntHeader("Content-Length", 8 + bresultIn.length + 4 + 4 + bnoExceptionIn.length);
			aSender.beginSend(outgoingStream, 1);
			aSender.sendString(bresultIn, bnoExceptionIn);

		} catch (Throwable ex){

			//Case of exception to be sent to the client.
			Trace.trace(this.getClass().getName(),64,tid,"Exception " + ex + " in ServerProcess");

			byte[] bresultOut, bexception, bexceptionOut, bExceptionName;

			bresultOut         = aSender.getBytesUTF8("result");
			bexception         = aSender.getBytesUTF8("EXCEPTION");
			bexceptionOut      = aSender.getBytesUTF8("exception");
			bExceptionName     = aSender.getBytesUTF8(ex.toString());


			response.setIntHeader("Content-Length", 8 +
				bresultOut.length     + 4 + 4 +
				bexception.length     + 4 +
				bexceptionOut.length  + 4 + 4 +
				bExceptionName.length );
			aSender.beginSend(outgoingStream, 2);
			aSender.sendString(bresultOut, bexception);
			aSender.sendString(bexceptionOut, bExceptionName);

		}

		} catch (Throwable ex) {

			//Case of exception to be sent to the client.
			System.err.println("CSNotifClToSrvProtocolServlet Exception  " + ex.toString());

		}
	}
}
