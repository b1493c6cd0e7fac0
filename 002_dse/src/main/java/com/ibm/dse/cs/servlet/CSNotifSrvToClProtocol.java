/*
 * Performs one client-side round of the server-to-client notification exchange. It sends this
 * terminal's id and the client's service id over the client's cached HTTP connection, then reads
 * the "result" status. On "OK" it deserializes a Vector of events and fires each one to the
 * client's listeners in list order. A failed exchange is retried once; if the retry also fails,
 * the connection is dropped and a connect ServletException is thrown. A non-OK status makes it
 * read the "exception" entry and throw a server-side ServletException.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSNotificationEvent;
import com.ibm.dse.clientserver.CSSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.EventObject;
import java.util.Vector;

/**
 * This class services client's calls to wait for an event.
 */

public class CSNotifSrvToClProtocol
{

    /**
     * Set by readSocket and reset to null at the start of each exchange, so a status from an
     * earlier call is never acted on.
     */
    private String status = null;

    private CSClient _current_instance_CSClient;

    public CSClient getCurrentInstanceCSClient()
    {
        return _current_instance_CSClient;
    }

    private void readSocket(HttpURLConnectionThin httpw,
                            DataInputStream socketInputStream,
                            CSDataSender sender) throws Exception
    {
        // --- receive result from server
        httpw.readHeaders();
        // Headers are read before the body so that the length handed to the sender comes from this
        // response.
        sender.beginReceive(socketInputStream, httpw.getContentLength());
        status = sender.receiveString("result");
    }

    public void setCurrentInstanceCSClient(CSClient client)
    {
        _current_instance_CSClient = client;
    }

    /**
     * @exception java.lang.Exception
     */
    public void waitForEvent(CSClient csClient) throws Exception
    {
        // The client is stored first because the helper methods reach it only through the getter.
        setCurrentInstanceCSClient(csClient);
        writeAndReadInSocket();
    }

    /**
     * @exception java.lang.Exception
     */
    public void writeAndReadInSocket() throws Exception
    {
        CSSerializer serializer = new CSSerializer();
        Vector listOfEvents = null, listserialized = null;
        byte[] portionOfList = null;
        CSDataSender sender = new CSDataSender();

        DataInputStream socketInputStream = null;
        DataOutputStream socketOutputStream = null;
        HttpURLConnectionThin httpw = null;
        status = null;
        try
        {
            httpw = getCurrentInstanceCSClient().getCsNotifSrvToClConnection();
            socketInputStream = httpw.getInputStream();
            socketOutputStream = httpw.getOutputStream();
            try
            {
                writeSocket(httpw, socketOutputStream, sender);
                readSocket(httpw, socketInputStream, sender);
                // When the server's connection value is "close", the connection is disconnected
                // and removed from the client so that the next wait does not reuse it.
                if (httpw.connection.equals("close"))
                {
                    httpw.disconnect();
                    (getCurrentInstanceCSClient()).setCsNotifSrvToClConnection(null);
                }
            } catch (Exception e)
            {
                // retry once on a fresh connection
                httpw.disconnect();
                httpw = null;
                (getCurrentInstanceCSClient()).setCsNotifSrvToClConnection(null);
                // An exception thrown during this retry is not retried again; it goes to the outer
                // catch, which disconnects, clears the cached connection and rethrows it as a
                // connect failure.
                httpw = getCurrentInstanceCSClient().getCsNotifSrvToClConnection();
                socketInputStream = httpw.getInputStream();
                socketOutputStream = httpw.getOutputStream();
                writeSocket(httpw, socketOutputStream, sender);
                readSocket(httpw, socketInputStream, sender);
            }
        } catch (Exception e)
        {
            if (httpw != null)
                httpw.disconnect();
            (getCurrentInstanceCSClient()).setCsNotifSrvToClConnection(null);
            // CSNotifProtocolThread treats a message that starts with "exception while connecting"
            // as a dropped session, not as a server-side error.
            throw new ServletException("exception while connecting : " + e.toString());
        }

        // With a null status the method returns without firing anything.
        if (status != null)
        {
            if (status.equals("OK"))
            {
                //receive the list of events
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                    Trace.trace(CSConstants.COMPID, 512, 32, Settings.getTID(),
                                "Debug: Retrieving list of events...");

                // The List entry is read from the same sender after the result entry; a null
                // payload or a null list leaves nothing to fire.
                byte[] serializedList = sender.receiveBytes("List");
                if (serializedList != null)
                    listOfEvents = (Vector) serializer.deserialize(serializedList);

                // commence to fire each event in line
                if (listOfEvents != null)
                {
                    int vSize = listOfEvents.size();
                    CSClient client = getCurrentInstanceCSClient();
                    for (int count = 0; count < vSize; count++)
                    {
                        if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                            Trace.trace(CSConstants.COMPID, 512, 32,
                                        Settings.getTID(),
                                        ("Debug: Sending event " + count));

                        // Each queued EventObject is wrapped in a CSNotificationEvent whose source
                        // is this client.
                        client.fireHandleCSNotificationEvent(new CSNotificationEvent(client,
                                                                                     (EventObject) listOfEvents.elementAt(count)));
                    }
                }
            }
            //EXCEPTION
            else
            {
                // Any status other than "OK" counts as a failure; the notification servlet answers
                // failures with "Exception", which lands here.
                String exceptionObject = sender.receiveString("exception");
                throw new ServletException("exception in server side :" + exceptionObject);
            }
        }
    }

    private void writeSocket(HttpURLConnectionThin httpw,
                             DataOutputStream socketOutputStream,
                             CSDataSender sender) throws Exception
    {
        // send Terminal ID and session ID of this client to server
        String tid = Settings.getTID();

        if (Trace.doTrace(CSConstants.COMPID, 512, 32))
            Trace.trace(CSConstants.COMPID, 512, 32, tid,
                        ("Debug: Sending terminal Id to Server..."));

        byte[] bTIDKey = sender.getBytesUTF8("p1");
        byte[] bTID = sender.getBytesUTF8(tid);
        byte[] bSessionIDKey = sender.getBytesUTF8("sessionID");
        byte[] bSessionID = sender.getBytesUTF8(getCurrentInstanceCSClient().getServiceId());

        // The two string entries cost 8 + key + 4 + 4 + value and then 4 + key + 4 + 4 + value;
        // with the keys "p1" (2 bytes) and "sessionID" (9 bytes) that is 8 + 2 + 4 + 4 + TID bytes
        // + 4 + 9 + 4 + 4 + service id bytes.
        httpw.setContentLength(8 + bTIDKey.length + 4 + 4 + bTID.length + 4 + bSessionIDKey.length
                               + 4 + 4 + bSessionID.length);
        httpw.writeHeaders();
        sender.beginSend(socketOutputStream, 2);
        sender.sendString(bTIDKey, bTID);
        sender.sendString(bSessionIDKey, bSessionID);
        // Flushing pushes the request out before readSocket blocks waiting for the reply.
        socketOutputStream.flush();
    }

}
