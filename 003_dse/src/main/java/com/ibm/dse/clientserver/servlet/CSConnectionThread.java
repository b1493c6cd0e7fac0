/*
 * Runs as a worker thread that sends queued operation requests to the server and returns each
 * server reply to the caller that queued it. Callers put a six-element parameter vector into the
 * client's send buffer under a request key. This thread encodes it as six key-value entries over
 * the request-protocol connection, reads the reply, and posts an outcome vector under the same key
 * in the receive buffer. A failed attempt discards the connection and resends the same request. A
 * failure outside that retry, including one while getting a replacement connection, stops the
 * thread, reports the connection as down and removes the thread from the active-thread table.
 */
package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * This class is responsible for sending operations to CSServer
 */
public class CSConnectionThread extends Thread {
    /**
     * Client that owns the send and receive buffers, the request connection and the active-thread
     * table; only the one-argument constructor sets it, and run needs it set.
     */
    CSClient aClient = null;

    public CSConnectionThread() {
        super();
    }

    public CSConnectionThread(CSClient cl1) {
        super();
        aClient = cl1;
    }

    public void run() {
        HttpURLConnectionThin csReqProtocolConnection = null;
        boolean notStop = true;
        DataOutputStream outStreamaux = null;
        DataInputStream inStreamaux = null;

        // add this thread to table of active threads
        Hashtable activeTh = aClient.getActiveThreads();
        activeTh.put(Thread.currentThread().getName(), Thread.currentThread());
        aClient.setActiveThreads(activeTh);

        // Zero makes keysAndWait use wait(0), which blocks until the next putAndNotify whenever
        // the send buffer is empty.
        long timeOut = 0L;
        CSDataSender dataSender = new CSDataSender();

        while (notStop) {
            try {
                // The connection is read again on each pass, because the previous pass may have
                // replaced it.
                csReqProtocolConnection = aClient.getCsReqProtocolConnection();
                outStreamaux = csReqProtocolConnection.getOutputStream();
                inStreamaux = csReqProtocolConnection.getInputStream();

                // Holds the keys present at this moment; requests added later are taken on a later
                // pass.
                Enumeration enumSendOper = aClient.getSendBuffer().keysAndWait(timeOut);

                while (enumSendOper.hasMoreElements()) {
                    Object locSessionId = enumSendOper.nextElement();
                    Vector parameters = (Vector) aClient.getSendBuffer().get(locSessionId);
                    boolean tryAgain = true; // send again operation in case of connection problems

                    while (tryAgain) {
                        try {
                            // The vector's order is fixed: transaction id, session id, operation,
                            // serialized object, recipient id as a Long, request id as an Integer;
                            // a wrong type throws ClassCastException and is handled like any
                            // failed attempt.
                            String utransactionID = (String) parameters.elementAt(0);
                            String sessionID = (String) parameters.elementAt(1);
                            String operation = (String) parameters.elementAt(2);
                            String objectSerialized = (String) parameters.elementAt(3);
                            Long glOperRecipientId = (Long) parameters.elementAt(4);
                            Integer idRequest = (Integer) parameters.elementAt(5);

                            // a missing object is measured as the "null" text
                            String objectText = objectSerialized;
                            if (objectSerialized == null) objectText = "null";

                            byte[] param1 = dataSender.getBytesUTF8("param1");
                            byte[] transactionID = dataSender.getBytesUTF8(utransactionID);
                            byte[] param2 = dataSender.getBytesUTF8("param2");
                            byte[] sessionIdentity = dataSender.getBytesUTF8(sessionID);
                            byte[] param3 = dataSender.getBytesUTF8("param3");
                            byte[] operationBytes = dataSender.getBytesUTF8(operation);
                            byte[] param4 = dataSender.getBytesUTF8("param4");
                            byte[] objectBytes = dataSender.getBytesUTF8(objectText);
                            byte[] param5 = dataSender.getBytesUTF8("param5");
                            byte[] param6 = dataSender.getBytesUTF8("param6");

                            // Send lengths and parameters of the request
                            final int totalLength = 8 + param1.length + 4 + 4 + transactionID.length
                                    + 4 + param2.length + 4 + 4 + sessionIdentity.length + 4 + param3.length + 4 + 4
                                    + operationBytes.length + 4 + param4.length + 4 + 4 + objectBytes.length + 4
                                    + param5.length + 4 + 8 + 4 + param6.length + 4 + 4;
                             
                            // Each string entry costs 4 + key + 4 + 4 + value, the Long entry 4 +
                            // key + 4 + 8, the Integer entry 4 + key + 4 + 4, plus 4 for the entry
                            // count (folded into the leading 8); with 6-byte keys, a null object
                            // counted as 4 bytes, and 10, 12 and 5 bytes for the first three
                            // values, the total is 8+6+4+4+10 + 4+6+4+4+12 + 4+6+4+4+5 + 4+6+4+4+4
                            // + 4+6+4+8 + 4+6+4+4 = 167.
                            csReqProtocolConnection.setContentLength(totalLength);

                            // The length is measured before this line. A null value then makes
                            // sendString write the IS_NULL tag followed by the four-byte "null"
                            // text, so the bytes sent still match the length set above.
                            if (objectSerialized == null) objectBytes = null;

                            csReqProtocolConnection.writeHeaders();
                            // Six entries are declared, matching the six send calls that follow.
                            dataSender.beginSend(outStreamaux, 6);
                            
                            dataSender.sendString(param1, transactionID);
                            dataSender.sendString(param2, sessionIdentity);
                            dataSender.sendString(param3, operationBytes);
                            dataSender.sendString(param4, objectBytes);
                            dataSender.sendLong(param5, glOperRecipientId);
                            dataSender.sendInteger(param6, idRequest);

                            outStreamaux.flush();

                            // now wait for the results
                            csReqProtocolConnection.readHeaders();
                            // Reads exactly the reply's content length and decodes it into the
                            // encoder's key-value table.
                            dataSender.beginReceive(inStreamaux,csReqProtocolConnection.getContentLength());
                            String ok = dataSender.receiveString("param1");

                            Vector outparams = new Vector(3);
                            outparams.insertElementAt(ok, 0);
                            // A reply whose status is "OK" carries the out state and list as
                            // param2 and param3; any other status carries the server's exception
                            // text, so the outcome vector has either three or two elements.
                            if (ok.compareTo("OK") == 0) {
                                String outState = dataSender.receiveString("param2");
                                outparams.insertElementAt(outState, 1);
                                String outList = dataSender.receiveString("param3");
                                outparams.insertElementAt(outList, 2);
                            } else {
                                String out = dataSender.receiveString("exception");
                                outparams.insertElementAt(out, 1);
                            }

                            // This wakes the caller waiting on this key; the request is removed
                            // from the send buffer only after the outcome has been handed over, so
                            // a failure earlier keeps it queued.
                            aClient.getReceiveBuffer().putAndNotify(locSessionId, outparams);
                            aClient.getSendBuffer().remove(locSessionId);
                            Trace.trace(getClass().getName(), 64, Settings.getTID(),
                                    "Debug: Operation " + locSessionId.toString() + " done");
                            tryAgain = false;

                            // When the connection field reads "close" after a reply, the
                            // connection is replaced before the next request is sent.
                            if (csReqProtocolConnection.connection.equals("close")) {
                                aClient.setCsReqProtocolConnection(null);
                                csReqProtocolConnection = aClient.getCsReqProtocolConnection();
                                outStreamaux = csReqProtocolConnection.getOutputStream();
                                inStreamaux = csReqProtocolConnection.getInputStream();
                            }
                        } catch (Exception ex) {
                            // Any failure while sending or parsing discards the connection and
                            // resends the same parameters on a fresh one, with no limit on
                            // attempts; an exception here escapes to the outer catch.
                            aClient.setCsReqProtocolConnection(null);
                            csReqProtocolConnection = aClient.getCsReqProtocolConnection();
                            outStreamaux = csReqProtocolConnection.getOutputStream();
                            inStreamaux = csReqProtocolConnection.getInputStream();
                            tryAgain = true;
                        }
                    }
                }

            } catch (Exception ex) {
                // Reached when waiting, reading the buffer or replacing the connection fails; the
                // thread reports the loss and leaves the loop.
                Trace.trace(getClass().getName(), 64, Settings.getTID(), "Debug: Connection down: " + ex.toString());
                aClient.setCsReqProtocolConnection(null);
                aClient.manageCaseConnectionDown("Operation");
                notStop = false;
            }
        }

        // removes this thread from table of active threads
        activeTh = aClient.getActiveThreads();
        activeTh.remove(Thread.currentThread().getName());
        aClient.setActiveThreads(activeTh);

    }
}
