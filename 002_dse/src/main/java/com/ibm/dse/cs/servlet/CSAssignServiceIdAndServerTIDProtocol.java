package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Settings;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** The client-side implementation of the CSAssignServiceIdAndServerTIDProtocol. */
public class CSAssignServiceIdAndServerTIDProtocol
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft " + "5648-D89 (C) Copyright Examplesoft 1998, 2000 " + "All Rights Reserved. US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Examplesoft ";
    private String _serviceId;
    private long serverId;
    private String _serverTID = null;
    private long timeout;
    private boolean fieldUseCookie;

    /**
     * Constructor.
     * <br>Retrieves the client's assign connection.
     */
    public CSAssignServiceIdAndServerTIDProtocol(CSClient csc) throws Exception
    {
        // Any exception from obtaining the connection propagates out of the constructor.
        csc.getCsAssignConnection();
    }

    private static void marker()
    {
        // Version marker, intentionally empty.
    }

    /**
     * Sends the establish session request and stores the
     * server id, the server TID, the service id and the
     * timeout received in the response.
     */
    public void ClientProcess(CSClient csc) throws Exception
    {

        HttpURLConnectionThin con = csc.getCsAssignConnection();
        try
        {
        DataOutputStream outStream = new DataOutputStream(con.getOutputStream());
        CSDataSender dataSender = new CSDataSender();
        String tid = Settings.getTID();

        byte[] tagSessionIdBytes = dataSender.getBytesUTF8("sessionID");
        byte[] tmpByteSessionId = dataSender.getBytesUTF8(csc.getServiceId());
        byte[] tagServerIdBytes = dataSender.getBytesUTF8("serverID");
        byte[] tagtidBytes = dataSender.getBytesUTF8("TID");
        byte[] tmpByteTid = dataSender.getBytesUTF8(tid);
        byte[] tagCreateSessionBytes = dataSender.getBytesUTF8("createSession");
        // Sent as the text "true" or "false"; the server stores it as that string.
        byte[] tmpByteCreateSession = dataSender.getBytesUTF8(new Boolean(csc.getCreateSession()).toString());

        // Must equal exactly the bytes written by beginSend and the four send calls below. It is
        // 56 fixed bytes plus the lengths of the four tags and three string values. For example,
        // with one byte per character (tags 9+8+3+13), session "-1", a 10-byte TID and "false":
        // 56+33+2+10+5 = 106.
        int contentLength = 8 + tagSessionIdBytes.length + 4
        /* 4 for the tag length */+ 4
        /* 4 for the bytes length */+ tmpByteSessionId.length + 4/* serverid */+ tagServerIdBytes.length + 4 + 8
        /* 8 for the value length */+ 4 + tagtidBytes.length + 4 + 4 + tmpByteTid.length + 4
        + tagCreateSessionBytes.length + 4 + 4 + tmpByteCreateSession.length;

        // The length is set and the headers are written before any body bytes.
        con.setContentLength(contentLength);
        con.writeHeaders();

        // The count and the order (sessionID, serverID, TID, createSession) must match the
        // server's parseRequestData, which reads the fields in this sequence.
        dataSender.beginSend(outStream, 4); // 4 fields
        dataSender.sendString(tagSessionIdBytes, tmpByteSessionId);
        dataSender.sendLong(tagServerIdBytes, csc.getServerId());

        dataSender.sendString(tagtidBytes, tmpByteTid);
        dataSender.sendString(tagCreateSessionBytes, tmpByteCreateSession);

        outStream.flush();

        DataInputStream istream = new DataInputStream(con.getInputStream());
        con.readHeaders();
        dataSender.beginReceive(istream, con.getContentLength());
        // The reply is read in a fixed order: status, then serverTID, timeout, serverID and
        // cookies. sessionId is read only when cookies is false.
        String status = dataSender.receiveString("status");
        if (status.equals("OK"))
        {
            // retrieve the response values:
            setServerTID(dataSender.receiveString("serverTID"));
            setTimeout(dataSender.receiveLong("timeout"));
            setServerId(dataSender.receiveLong("serverID"));
            
            // new Boolean(String) is true only for "true", ignoring case; anything else, including
            // null, gives false.
            setUseCookie(new Boolean(dataSender.receiveString("cookies")).booleanValue());
            // With cookies, the service id comes from the connection's session id instead of
            // from the reply body.
            if (getUseCookie())
                setServiceId(con.getSessionID());
            else
                setServiceId(dataSender.receiveString("sessionId"));

            dataSender.endReceive();
            dataSender.endSend();
            con.disconnect();
        }
        else
        {
            // Any status other than "OK" is expected to be followed by an "exception" field, whose
            // text becomes the thrown message.
            String ex = dataSender.receiveString("exception");
            dataSender.endReceive();
            throw new Exception(ex);
        }
        }
        catch (Exception e)
        {
            con.disconnect();
            throw e;
        }
    }

    /** Returns the server id received from the server.
     * @return The requested server id.
     */
    public long getServerId()
    {
        return (serverId);
    }

    /** Returns the server TID received from the server.
     * @return The requested server TID.
     */
    public String getServerTID()
    {
        return (_serverTID);
    }

    /** Returns the service id received from the server.
     * @return The requested service id.
     */
    public String getServiceId()
    {
        return (_serviceId);
    }

    /** Returns the server's timeout value.
     * @return The server's timeout.
     */
    public long getTimeout()
    {
        return (timeout);
    }

    /** Returns the fieldUseCookie value.
     * @return The fieldUseCookie value.
     */
    public boolean getUseCookie()
    {
        return (fieldUseCookie);
    }

    /** Assigns a new value to the server id.
     * @param  aServerId The new server id. 
     */
    private void setServerId(long aServerId)
    {
        serverId = aServerId;
    }

    /** Sets the server TID to the given value.
     * @param  aServerTID The new server TID. 
     */
    private void setServerTID(String aServerTID)
    {
        _serverTID = aServerTID;
    }

    /** Sets the service id to the given value.
     * @param  aServiceId The new service id. 
     */
    private void setServiceId(String aServiceId)
    {
        _serviceId = aServiceId;
    }

    /** Sets the time out to the given value.
     * @param  aTimeout The new time out. 
     */
    private void setTimeout(long aTimeout)
    {
        timeout = aTimeout;
    }

    /** sets the fieldUseCookie value.*/
    private void setUseCookie(boolean aUseCookie)
    {
        fieldUseCookie = aUseCookie;
    }

}
