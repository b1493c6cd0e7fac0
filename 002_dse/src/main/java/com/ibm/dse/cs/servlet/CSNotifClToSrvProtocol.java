/*
 * Sends one client event to the server on a thread of its own and checks the reply. The event is
 * serialized, framed by CSDataSender together with the client's service id, written over a
 * connection borrowed from the CSClient, and the reply's "result" value is read into status. If
 * writing fails, the request is retried once on a new connection; a failure while reading is not
 * retried. Connection failures make run report the connection as down to the CSClient, while a
 * status other than "OK" is only traced.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSSerializer;
import com.ibm.dse.clientserver.DSECSRemoteOperationException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.EventObject;

public class CSNotifClToSrvProtocol implements Runnable {

    private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    private CSClient _myCSClient; 
    /**
     * Serialized event, refilled at the start of each writeAndReadInSocket and sent as param1.
     */
    private byte[] myByteArray = null;
    /**
     * The client's service id, sent as param2.
     */
    private String sessionId = null;
    private EventObject _dataToServer;

    /**
     * Value of the reply's "result" key, set by readSocket and compared with "OK" after the
     * exchange.
     */
    private String status = null;

    /**
     * Starts no thread and leaves the event and client unset.
     */
    public CSNotifClToSrvProtocol() {}

    public CSNotifClToSrvProtocol(EventObject dataToServer, CSClient myCSClient) {
        _dataToServer = dataToServer;
        _myCSClient = myCSClient;

        // The fields are assigned before start, so the new thread sees them; the caller gets no
        // result back, since run reports only through the CSClient and the trace.
        Thread t = new Thread(this);
        t.start();
    }

    public CSClient getCSClient() {
        return _myCSClient;
    }

    private void readSocket(HttpURLConnectionThin con,
                          DataInputStream is, 
                          CSDataSender cs) 
                          throws Exception {

        // Headers are read first because the content length passed to beginReceive comes from
        // them.
        con.readHeaders();
    
        cs.beginReceive(is, con.getContentLength());
    
        // A reply without a "result" key leaves status null.
        status = cs.receiveString("result");
        if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
            String TID = Settings.getTID();
            String message = "Debug: status= "+ status;
            Trace.trace(CSConstants.COMPID, 512, 32, TID, message);
        }
    }

    public void run() {

        CSClient myCSClient = getCSClient();
        try {
            writeAndReadInSocket();
        } catch (ServletException e) {
        
            // The prefix separates the server-side failure thrown at the end of
            // writeAndReadInSocket, which is only traced, from the "exception while connecting"
            // failure, which marks the connection down.
            if (e.toString().startsWith("com.ibm.dse.cs.servlet.ServletException: exception in server side")) {
                if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                    String TIDS= Settings.getTID();
                    String message = "Error: Exception in server side"+e;
                    Trace.trace(CSConstants.COMPID, 512, 32, TIDS, message);
                }
            } else {
                if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                    String TIDS= Settings.getTID();
                    String message = "Debug: Session is down. Exception "+ e;
                    Trace.trace(CSConstants.COMPID, 512, 32, TIDS, message);
                }
                myCSClient.manageCaseConnectionDown("ClientToServerEvent"); 
            }
        } catch (Exception e) {
            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                String TIDS= Settings.getTID();
                String message = "Error: Exception "+e+" in writeAndReadInSocket";
                Trace.trace(CSConstants.COMPID, 512, 32, TIDS, message);
            }
        }
    }

    private void writeAndReadInSocket() throws Exception {

        CSClient myCSClient = getCSClient();

        sessionId = myCSClient.getServiceId();

        CSClient.getIdRequest();
 
        CSDataSender cs = new CSDataSender();

        CSSerializer ser = new CSSerializer();
    
        DataInputStream is = null;
        DataOutputStream os = null;

        // Reset on each call, so values from an earlier exchange on this object are not reused.
        myByteArray = null;
        status = null;

        if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
            String TID = Settings.getTID();
            String message = "Debug: Sending parameters to Server ...";
            Trace.trace(CSConstants.COMPID, 512, 32, TID, message);
        }

        // Serialization runs outside the connection try, so its failure reaches run as a plain
        // Exception rather than a ServletException.
        myByteArray = ser.serialize(_dataToServer);
   
        HttpURLConnectionThin csNotifClToSrvCon = null; 

        try {
            csNotifClToSrvCon = myCSClient.getCsNotifClToSrvConnection();

            os = csNotifClToSrvCon.getOutputStream();
            is = csNotifClToSrvCon.getInputStream();

            String actionName = null;

            // actionName tells the catch below which step failed; it is set just before each step.
            try {

                actionName = "writting";
                writeSocket(csNotifClToSrvCon , os, cs );
        
                actionName = "reading";
                readSocket(csNotifClToSrvCon, is, cs);

                // A connection whose connection field reads "close" is disconnected; any other is
                // handed back to the client for reuse.
                if (!csNotifClToSrvCon.connection.equals("close")) {
                    myCSClient.freeCsNotifClToSrvConnection(csNotifClToSrvCon);
                }
                else {
                    csNotifClToSrvCon.disconnect();
                }
            } catch (Exception ex) {
                // The failed connection is always dropped first; a failure while reading ends here
                // with an exception that the outer catch turns into a ServletException.
                csNotifClToSrvCon.disconnect();
                if (!actionName.equals("writting")) {
                    throw new DSECSRemoteOperationException("Connection Exception when "+actionName+
                                                             ": Problem with the Http Connection");
                }  

                // Writing failed: retry once on a new connection
                HttpURLConnectionThin csNotifClToSrvCon2 = myCSClient.getNewCsNotifClToSrvConnection();
                try {
                    // The retry reuses the same CSDataSender and serialized bytes; a second
                    // failure disconnects the new connection and is rethrown.
                    os = csNotifClToSrvCon2.getOutputStream();
                    is = csNotifClToSrvCon2.getInputStream();
                    writeSocket(csNotifClToSrvCon2 , os, cs );
                    readSocket(csNotifClToSrvCon2, is, cs);
                } catch (Exception ex2) {
                    csNotifClToSrvCon2.disconnect();
                    throw ex2;
                }

                if (!csNotifClToSrvCon2.connection.equals("close")) {
                    myCSClient.freeCsNotifClToSrvConnection(csNotifClToSrvCon2);
                }
                else {
                    csNotifClToSrvCon2.disconnect();
                }
            }
        } catch (Exception e) {
            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                String TID = Settings.getTID();
                String message = "Debug: Exception of connection when sending a event"+e;
                Trace.trace(CSConstants.COMPID, 512, 32, TID, message);
            }
            // Every failure inside the try, the retry's included, ends as this message, which run
            // treats as the connection being down.
            throw new ServletException("exception while connecting");
        }

        // Reached only after a successful exchange; the server's "exception" value is appended to
        // the message.
        if (!status.equals("OK")) {
            String exMessage= cs.receiveString("exception");
            throw new ServletException("exception in server side "+exMessage);
        }
    }

    private void writeSocket(HttpURLConnectionThin con, 
                            DataOutputStream os, 
                            CSDataSender cs) 
                            throws Exception {

        // The body holds two items: the serialized event as a byte-array entry under "param1" and
        // the session id as a string entry under "param2".
        byte[] param1 = cs.getBytesUTF8("param1");
        byte[] value1 = myByteArray;

        byte[] param2 = cs.getBytesUTF8("param2");
        byte[] value2 = cs.getBytesUTF8(sessionId);


        // Calculate param and value lengths and set the content length:
        // field count, plus length and type prefixes of both fields
        int fieldCount = 2;
        // 28 is the item count (4) plus, for each of the two items, key length, type tag and value
        // length (4 each, 12 per item). Example: a 100-byte event and session id "abc" give 28 +
        // 100 + 3 + 6 + 6 = 143.
        int contentLength = 28 + value1.length + value2.length  
            + param1.length + param2.length;
        con.setContentLength(contentLength);
        // The headers go out before any body bytes, so the length has to be set first.
        con.writeHeaders();

        cs.beginSend(os, fieldCount);
        cs.sendBytes(param1, value1);
        cs.sendString(param2, value2);

        // Flushed rather than closed through endSend, which would close the connection's output
        // stream while the reply is still to be read.
        os.flush();

    } 

    private static void noop (){}
}
