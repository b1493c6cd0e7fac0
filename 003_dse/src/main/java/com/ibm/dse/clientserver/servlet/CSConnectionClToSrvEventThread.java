/*
 * Runs as a worker thread that takes events queued in the client's send-event buffer, posts each
 * one to the server over the client-to-server notification connection, and hands the server's
 * status back through the receive-event buffer. Entries are keyed by request id:
 * CSNotifClToSrvProtocol puts a vector of serialized event bytes and service id, then blocks in
 * getAndWait on the same key. Each event is resent, on a replacement connection, until a reply is
 * read. A failure outside that retry, including one while getting a replacement, ends the loop,
 * reports the connection as down and removes the thread from the client's active-thread table.
 */
package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Vector;

public class CSConnectionClToSrvEventThread extends Thread {
    /**
     * Client whose buffers, connection and active-thread table this thread works on; only the
     * one-argument constructor sets it, and run needs it set.
     */
    CSClient aClient = null;

    public CSConnectionClToSrvEventThread() {
        super();
    }

    public CSConnectionClToSrvEventThread(CSClient cl1) {
        super();
        aClient = cl1;
    }

    public void run() {
        boolean notStop = true;
        HttpURLConnectionThin csNotifClToSrvConnection = null;
        DataOutputStream outStreamaux = null;
        DataInputStream inStreamaux = null;

        // add this thread to table of active threads
        Hashtable activeTh = aClient.getActiveThreads();
        // The thread is registered under its name, and the same name is removed after the loop
        // ends.
        activeTh.put(Thread.currentThread().getName(), Thread.currentThread());
        aClient.setActiveThreads(activeTh);

        // With zero, keysAndWait calls wait(0), which blocks until a putAndNotify wakes it
        // whenever the send buffer is empty.
        long timeOut = 0L;
        // One encoder builds every request this thread sends and parses every reply it reads.
        CSDataSender dataSender = new CSDataSender();

        while (notStop) {
            try {
                // Read again on each pass, because the connection may have been replaced during
                // the previous pass.
                csNotifClToSrvConnection = aClient.getCsNotifClToSrvConnection();
                outStreamaux = csNotifClToSrvConnection.getOutputStream();
                inStreamaux = csNotifClToSrvConnection.getInputStream();

                Enumeration enumSendEvents = aClient.getSendEventBuffer().keysAndWait(timeOut);

                while (enumSendEvents.hasMoreElements()) {
                    Object locSessionId = enumSendEvents.nextElement();

                    Vector parameters = (Vector) aClient.getSendEventBuffer().get(locSessionId);

                    // Rebuilt for every attempt, so a resend starts from the same event bytes and
                    // service id.
                    boolean tryAgain = true; // send again the event in case of connection problems
                    while (tryAgain) {
                        try {

                            // enviar los parametros
                            byte[] infoToClient = (byte[]) parameters.elementAt(0);
                            Long serviceId = (Long) parameters.elementAt(1);

                            byte[] param1 = dataSender.getBytesUTF8("param1");
                            byte[] param2 = dataSender.getBytesUTF8("param2");

                            // Counts the entry count (4), then key length, key, type tag, value
                            // length and bytes for the event, then key length, key, type tag and
                            // 8-byte long for the service id; with 6-byte keys and a 100-byte
                            // event this is 32 + 6 + 6 + 100 = 144.
                            final int totalLength = 4 + param1.length + 4 + 4 + 8 + 4 + param2.length + 4 + 4 + infoToClient.length;
                            csNotifClToSrvConnection.setContentLength(totalLength);
                            csNotifClToSrvConnection.writeHeaders();

                            // Declares two entries, matching the two send calls below, so the
                            // receiver reads the right entry count.
                            dataSender.beginSend(outStreamaux, 2);
                            
                            dataSender.sendBytes(param1, infoToClient);
                            dataSender.sendLong(param2, serviceId);
                            outStreamaux.flush();

                            // Recibir los resultados
                            csNotifClToSrvConnection.readHeaders();
                            // Reads exactly the reply's content length, then decodes it into the
                            // encoder's key-value table.
                            dataSender.beginReceive(inStreamaux, csNotifClToSrvConnection.getContentLength());
                            // A reply with no "result" key gives null here, and the equals call
                            // below then throws, which the inner catch handles like a broken
                            // connection and resends.
                            String ok = dataSender.receiveString("result");

                            Vector returnParm = new Vector(2);
                            returnParm.insertElementAt(ok, 0);
                            // The reply vector holds the status at index 0 and, only when the
                            // status is not "OK", the server's exception text at index 1.
                            if (!ok.equals("OK")) {
                                String exception = dataSender.receiveString("exception");
                                returnParm.insertElementAt(exception, 1);
                            }

                            // mandar payload recibido al CSClient
                            aClient.getReceiveEventBuffer().putAndNotify(locSessionId, returnParm);
                            // Only after the reply reaches the waiting producer is the entry
                            // removed, so a failure before this point leaves it queued while it is
                            // retried.
                            aClient.getSendEventBuffer().remove(locSessionId);
                            tryAgain = false;

                            // When the connection's connection field is "close", it is cleared and
                            // fetched again, so the next event goes out on a fresh connection.
                            if (csNotifClToSrvConnection.connection.equals("close")) {
                                aClient.setCsNotifClToSrvConnection(null);
                                csNotifClToSrvConnection = aClient.getCsNotifClToSrvConnection();
                                outStreamaux = csNotifClToSrvConnection.getOutputStream();
                                inStreamaux = csNotifClToSrvConnection.getInputStream();
                            }
                        } catch (Exception ex) {
                            // Any failure in the attempt discards the connection and fetches a new
                            // one; if that step throws, the exception reaches the outer catch and
                            // stops the thread.
                            aClient.setCsNotifClToSrvConnection(null);
                            csNotifClToSrvConnection = aClient.getCsNotifClToSrvConnection();
                            outStreamaux = csNotifClToSrvConnection.getOutputStream();
                            inStreamaux = csNotifClToSrvConnection.getInputStream();
                            tryAgain = true;
                        }

                    } // END while (tryAgain)
                }

            } catch (Exception ex) {
                Trace.trace(getClass().getName(), 64, Settings.getTID(), "Debug: Connection down: " + ex.toString());
                aClient.setCsNotifClToSrvConnection(null);
                // Ends the loop, so no further events are sent by this thread.
                notStop = false;

                aClient.manageCaseConnectionDown("ClientToServerEvent");
            }
        }

        // Remove this thread from table of active threads
        activeTh = aClient.getActiveThreads();
        activeTh.remove(Thread.currentThread().getName());
        aClient.setActiveThreads(activeTh);
    }
}
