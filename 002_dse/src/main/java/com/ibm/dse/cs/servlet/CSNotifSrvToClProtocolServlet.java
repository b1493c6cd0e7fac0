/*
 * Serves the server side of the notification long poll. It reads a terminal id and a session id,
 * then uses kill to register or refresh that terminal's entry in CSServer.synchronizedEvents. It
 * then blocks on the server's NotificationEventsBuffer for up to the output timeout, waiting for
 * events for that terminal. Afterwards it records in the entry whether events came back and
 * replies "OK" with the serialized list. A failure is answered with "Exception" and its text, and
 * a failure while replying is only traced.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CSNotifSrvToClProtocolServlet extends HttpServlet
{

    public void doPost(HttpServletRequest httpServletrequest,
                       HttpServletResponse httpServletResponse) throws IOException
    {
        try
        {

            CSSerializer serializer = new CSSerializer();
            DataInputStream serverInputStream = null;
            CSDataSender sender = new CSDataSender();

            httpServletResponse.setContentType("application/octet-plain");

            DataOutputStream clientResponseOutputStream = new DataOutputStream(
                    httpServletResponse.getOutputStream());
            String terminalID = null;
            String sessionID = null;

            try
            {
                sender.beginReceive(new DataInputStream(httpServletrequest.getInputStream()),
                                    httpServletrequest.getContentLength());
                terminalID = sender.receiveString("p1");
                // The keys p1 and sessionID match the entries that
                // CSNotifSrvToClProtocol.writeSocket writes, in the same order.
                sessionID = sender.receiveString("sessionID");
                // receive terminal id from client
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                    Trace.trace(CSConstants.COMPID, 512, 32, terminalID,
                                ("Retrieved terminal id from client..."));
                // Now wait for an event in this HashTable of vector,whose
                //  access is synchronized.
                Vector responseVector = (Vector) CSServer.synchronizedEvents.get(terminalID);
                // kill runs before the wait, so the terminal's entry exists and carries this
                // session id by the time the wait starts and the entry is read again below.
                kill(terminalID, sessionID);
                CSServer server = (CSServer) Context.getCSServer();
                NotificationEventsBuffer bufferEvent = server.getNotificationEventsBuffer();
                long timeout = server.getOutputTimeout();
                Vector listEvents = null;
                try
                {
                    // Blocks for up to timeout waiting for this terminal's events, and a null
                    // result is treated below as no events; if the thread is stopped with
                    // ThreadDeath, the method returns without writing any response.
                    listEvents = bufferEvent.get(terminalID, timeout);
                } catch (ThreadDeath e)
                {
                    return;
                }

                // write any state changes to server
                server.setNotificationEventsBuffer(bufferEvent);

                // prepare list to be returned to client
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                    Trace.trace(CSConstants.COMPID, 512, 32,
                                terminalID, ("Sending list of events to client..."));

                // send result to client

                // retrieve the values contained in the vector
                // not to interfere with another thread that
                // could invoke get(terminalID)
                responseVector = (Vector) CSServer.synchronizedEvents.get(terminalID);
                // Index 2 becomes "true" when this poll returned events; kill reads that flag to
                // decide whether to signal semaphore 0 on a repeat poll from the same session.
                if (listEvents == null)
                    responseVector.setElementAt("false", 2);
                else
                    responseVector.setElementAt("true", 2);
                CSServer.synchronizedEvents.put(terminalID, responseVector);

                // The list is serialized even when it is null, and the client skips firing when
                // the deserialized list is null.
                byte[] listEventsSerialized = serializer.serialize(listEvents);

                byte[] bResultKey = sender.getBytesUTF8("result");
                byte[] bResult = sender.getBytesUTF8("OK");
                byte[] listEventsSerializedKey = sender.getBytesUTF8("List");

                // The arithmetic is 8 + 6 + 4 + 4 + 2 for result/OK, then 4 + 4 + 4 + 4 + list
                // bytes for the 4-byte key "List", matching the two entries announced to
                // beginSend.
                httpServletResponse.setContentLength(8 + bResultKey.length + 4 + 4 + bResult.length
                                                     + 4 + listEventsSerializedKey.length + 4 + 4
                                                     + listEventsSerialized.length);
                sender.beginSend(clientResponseOutputStream, 2);
                sender.sendString(bResultKey, bResult);
                sender.sendBytes(listEventsSerializedKey, listEventsSerialized);
            } catch (Throwable e)
            {
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                    Trace.trace(CSConstants.COMPID, 512, 32, terminalID,
                                ("Exception in serverProcess: " + e));

                byte[] bResultKey = sender.getBytesUTF8("result");
                // The client treats any status other than "OK" as a failure and then reads the
                // "exception" entry.
                byte[] bResult = sender.getBytesUTF8("Exception");
                byte[] bExceptionKey = sender.getBytesUTF8("exception");
                byte[] sException = sender.getBytesUTF8(e.toString());
                httpServletResponse.setContentLength(8 + bResultKey.length + 4 + 4 + bResult.length
                                                     + 4 + bExceptionKey.length + 4 + 4
                                                     + sException.length);
                sender.beginSend(clientResponseOutputStream, 2);
                sender.sendString(bResultKey, bResult);
                sender.sendString(bExceptionKey, sException);
            }

        }
        // failures that could not be reported to the client are only traced
        catch (Throwable socketException)
        {
            if (Trace.doTrace(CSConstants.COMPID, 256, 32))
                Trace.trace(CSConstants.COMPID, 256, 32, Settings.getTID(),
                            "CSNotifSrvToClProtocolServlet Exception  " + socketException.toString());
        }
    }

    /**
     * Keeps one five-slot Vector per terminal: semaphores at 0 and 1, the "true"/"false" flag at
     * 2, the owning session id at 3, and a plain Object at 4. A request from a different session
     * signals semaphore 1 of the old entry and replaces the entry. A repeat request from the same
     * session signals semaphore 0 only while the flag is "true", and an unknown terminal gets a
     * fresh entry. Example: terminal T is held by session A and a request arrives from B, so A's
     * semaphore 1 is signalled and T maps to a new entry owned by B.
     */
    private void kill(String terminalId, String sessionID)
    {
      // Locking the shared table makes the read, compare and replace one step, so two concurrent
      // kill calls for the same terminal cannot both install an entry.
      synchronized (CSServer.synchronizedEvents) {
        Vector alreadyExist = (Vector) CSServer.synchronizedEvents.get(terminalId);

        if (alreadyExist != null)
        {
            if (!((String) alreadyExist.elementAt(3)).equals(sessionID))
            {
                ((Semaphore) alreadyExist.elementAt(1)).signalOn();
                Vector newVector = new Vector(5);
                newVector.insertElementAt(new Semaphore(), 0);
                newVector.insertElementAt(new Semaphore(), 1);
                newVector.insertElementAt("false", 2);
                newVector.insertElementAt(sessionID, 3);
                newVector.insertElementAt(new Object(), 4);
                CSServer.synchronizedEvents.put(terminalId, newVector);
            } else
                // check if it is waiting
                if (((String) alreadyExist.elementAt(2)).equals("true"))
                    ((Semaphore) alreadyExist.elementAt(0)).signalOn();
        } else
        // register a new entry in Hashtable
        // construct empty vector
        {
            Vector newVector = new Vector(5);
            newVector.insertElementAt(new Semaphore(), 0);
            newVector.insertElementAt(new Semaphore(), 1);
            newVector.insertElementAt("false", 2);
            newVector.insertElementAt(sessionID, 3);
            newVector.insertElementAt(new Object(), 4);
            CSServer.synchronizedEvents.put(terminalId, newVector);
        }
      }
    }

}
