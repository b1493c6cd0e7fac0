/*
 * Handles client-to-server notification posts. It reads a serialized event and a session id from
 * the request body, deserializes the event, and fires it to the server's listeners as a
 * CSNotificationEvent whose source is the server. The reply uses the same CSDataSender framing in
 * both cases: a single "result" entry of "OK" on success, or "EXCEPTION" plus an "exception" entry
 * holding the failure text. The content length is set before beginSend so that the header
 * describes the body that follows. A failure while writing that reply reaches the outer handler,
 * which only traces it, so the client then gets no framed answer.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSNotificationEvent;
import com.ibm.dse.clientserver.CSSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.EventObject;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CSNotifClToSrvProtocolServlet extends HttpServlet
{

    public void doPost(HttpServletRequest httpServletrequest,
                       HttpServletResponse httpServletResponse) throws IOException
    {
        try
        {
            CSSerializer serializer = new CSSerializer();
            DataInputStream serverInputStream = null;
            DataOutputStream serverOutputStream = null;
            CSDataSender sender = new CSDataSender();

            httpServletResponse.setContentType("application/octet-plain");

            DataOutputStream clientResponseOutputStream = new DataOutputStream(
                    httpServletResponse.getOutputStream());

            try
            {
                // The declared request length is passed to the sender so it knows how many framed
                // bytes to read; the entries are then read by key, param1 and then param2.
                sender.beginReceive(new DataInputStream(httpServletrequest.getInputStream()),
                                    httpServletrequest.getContentLength());

                byte[] bParameter = sender.receiveBytes("param1");
                String sSessionID = sender.receiveString("param2");

                try
                {
                    // The session lookup is wrapped so that an unknown or failing session id does
                    // not stop the event from being delivered; any exception it throws is
                    // discarded.
                    Context.getTIDForSession(sSessionID);
                } catch (Exception e)
                {
                }

                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                    Trace.trace(CSConstants.COMPID, 512, 32, Settings.getTID(),
                                "Retrieved event from client...");

                // A payload that does not deserialize to an EventObject throws here and falls into
                // the catch below, which answers with an EXCEPTION result.
                EventObject event = (EventObject) serializer.deserialize(bParameter);

                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                    Trace.trace(CSConstants.COMPID, 512, 32, Settings.getTID(),
                                ("Event received: " + event.toString()));

                CSServer server = (CSServer) Context.getCSServer();

                // invoke event handler on server side
                server.fireHandleCSNotificationEvent(new CSNotificationEvent(server, event));

                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                    Trace.trace(CSConstants.COMPID, 512, 32, Settings.getTID(),
                                "Event sent to server application");

                // send result to client

                byte[] bResultKey = sender.getBytesUTF8("result");
                byte[] bResult = sender.getBytesUTF8("OK");

                // The length is a fixed 8 plus, for the one string entry, 4 + key + 4 + 4 + value
                // bytes; with "result" (6 bytes) and "OK" (2 bytes) that gives 8 + 6 + 4 + 4 + 2 =
                // 24.
                httpServletResponse.setContentLength(8 + bResultKey.length + 4 + 4 + bResult.length);

                sender.beginSend(clientResponseOutputStream, 1);

                sender.sendString(bResultKey, bResult);
            }
            // report any failure while processing the event to the client
            catch (Throwable e)
            {
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                    Trace.trace(CSConstants.COMPID, 512, 32, Settings.getTID(),
                                ("Exception " + e + " in ServerProcess"));

                byte[] bResultKey = sender.getBytesUTF8("result");
                byte[] bResult = sender.getBytesUTF8("EXCEPTION");
                byte[] bExceptionKey = sender.getBytesUTF8("exception");
                byte[] sException = sender.getBytesUTF8(e.toString());

                // The first entry is counted as in the success reply, and the second adds another
                // 4 + key + 4 + 4 + value, which is why beginSend below announces 2 entries.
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
                            ("CSNotifClToSrvProtocolServlet Exception  "
                             + socketException.toString()));
        }
    }

}
