package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The server-side implementation for the CSAssignServiceIdAndServerTIDProtocol.
 * This protocol is called when a <code>"session establish request"</code> arrives.
 * The request data is read from and the response is written to the
 * channel request and response held by the <code>ChannelContext</code>.
 * @see ChannelContext
 */
public class CSAssignServiceIdAndServerTIDProtocolServlet extends CSEstablishSessionServlet
{

    private final static String COPYRIGHT = "Licensed Materials - Property of Examplesoft " + "5648-D89 (C) Copyright Examplesoft 1998, 2000 " + "All Rights Reserved. US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Examplesoft ";

    private static void marker()
    {
        // Version marker, intentionally empty.
    }
    /**
     * Generates a response if the  server was not loaded properly.
     */
    protected void handleServerResponse(ChannelContext c, Exception ex) throws Exception
    {
        // Writes status "ERROR" with a message, which the client's ClientProcess turns into a
        // thrown Exception.
        CSDataSender dataSender = new CSDataSender();
        // now handle the data response based on the channel
        ServletResponse channelResponse = ((HttpServletResponse) c.getChannelResponse());
        // set the content type
        channelResponse.setContentType("application/octet-plain");
        // get output stream from the response.
        DataOutputStream ostream = new DataOutputStream(channelResponse.getOutputStream());

        byte[] tagStatusBytes = dataSender.getBytesUTF8("status");
        byte[] tmpByteStatus = dataSender.getBytesUTF8("ERROR");
        byte[] tagExceptionBytes = dataSender.getBytesUTF8("exception");
        byte[] tmpByteException = dataSender.getBytesUTF8(" The server was not initialized");
        // This is 28 fixed bytes plus the tag and value lengths. At one byte per character: 28 + 6
        // + 5 + 9 + 31 = 79.
        int contentLength = 8 + tagStatusBytes.length + 4/* 4 for the tag length */+ 4/* 4 for the bytes length */+ tmpByteStatus.length + 4 + tagExceptionBytes.length
        /* 4 for the tag length */+ 4 /* 4 for the bytes length */+ 4 + tmpByteException.length;

        // Set before beginSend writes anything, since the length header can no longer change once
        // the response is committed.
        channelResponse.setContentLength(contentLength);
        // send response to client
        dataSender.beginSend(ostream, 2);
        dataSender.sendString(tagStatusBytes, tmpByteStatus);
        dataSender.sendString(tagExceptionBytes, tmpByteException);
    }

    /**
     * The method parses the incoming request and adds
     * the session id, the server id, the TID and the
     * createSession flag to the <code>"data"</code> collection
     * of the request data held by the ChannelContext.
     */
    public void parseRequestData(ChannelContext c)
    {

        super.parseRequestData(c);
        
        ServletRequest channelRequest = ((HttpServletRequest) c.getChannelRequest());
        try
        {
            KeyedCollection reqData = (KeyedCollection) c.getRequestData().getElementAt("data");
            DataInputStream in = new DataInputStream(channelRequest.getInputStream());
            CSDataSender dataSender = new CSDataSender();
            // The fields must be received in the client's send order: sessionID, serverID, TID,
            // createSession.
            dataSender.beginReceive(in, channelRequest.getContentLength());
            DataField data = new DataField();
            // The wire tag is "sessionID", but it is stored as "dse_sessionId", the name
            // preProcessRequest reads.
            data.setName("dse_sessionId");
            data.setValue(dataSender.receiveString("sessionID"));
            reqData.addElement(data);
            data = new DataField();
            data.setName("serverID");
            // preProcessRequest casts this value to Long.
            data.setValue(dataSender.receiveLong("serverID"));
            reqData.addElement(data);
            data = new DataField();
            data.setName("TID");
            data.setValue(dataSender.receiveString("TID"));
            reqData.addElement(data);
            data = new DataField();
            data.setName("createSession");
            // Kept as the raw string "true" or "false", not converted to a boolean.
            String tmpStr = dataSender.receiveString("createSession");
            data.setValue(tmpStr);
            reqData.addElement(data);

            dataSender.endReceive();
        }
        catch (Exception ex)
        {
            // Errors are passed to handleException and not rethrown. Fields added before the
            // failure stay in "data", and later ones are absent.
            handleException(c, ex);
        }
    }

    /**
     * Verifies if a new session has to be started or if
     * it has to be resumed. If the session id is "-1" or the
     * server id differs from the current server's id, the
     * <code>preProcessRequest</code> method of the
     * <code>CSEstablishSessionServlet</code> is called; otherwise
     * the existing session is kept.
     */
    public void preProcessRequest(ChannelContext channel) throws DSECSSessionNotEstablishedException
    {
        try
        {
            // Dotted paths into the "data" collection filled by parseRequestData.
            String tmpSessionId = (String) channel.getRequestData().getValueAt("data.dse_sessionId");
            Long tmpServerId = (Long) channel.getRequestData().getValueAt("data.serverID");

            if (Trace.doTrace(CSConstants.COMPID, 512, 32))
            {
                String mRequest = "Create Java session - Session id = " + tmpSessionId + "  Server id = " + tmpServerId;
                String tid = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 512, 32, tid, tmpSessionId + "clientSessionID: " + mRequest);
            }
            // A session id of "-1" always leads to a new session, whatever the server id.
            if (tmpSessionId.equals("-1"))
            {
                super.preProcessRequest(channel);
            }
            else if (tmpServerId.longValue() == ((CSServer) Context.getCSServer()).getServerId())
            {
                // same session id and server id: nothing to create
                if (Trace.doTrace(CSConstants.COMPID, 512, 32))
                {
                    String mRequest = "Create Java session - using the same session id and server id.";
                    String tid = Settings.getTID();
                    Trace.trace(CSConstants.COMPID, 512, 32, tid, tmpSessionId + ": " + mRequest);
                }
            }
            else
            {
                super.preProcessRequest(channel);
            }
        }
        catch (DSEObjectNotFoundException ex)
        {
            // the request data fields were not found
            if (Trace.doTrace(CSConstants.COMPID, 512, 32))
            {
                // Missing fields are only traced. The method returns normally without calling the
                // parent, so no session is created here.
                String mRequest = "Create Java session failed - Initial values not initialized ";
                String tid = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 512, 32, tid, "????: " + mRequest);
            }
        }
    }

}
