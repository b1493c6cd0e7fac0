package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.clientserver.ChannelContext;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
* <p>Specialization of CSReqServlet to transmit characteristics of requests using binary protcol.
* <p>This class handles the parsing of the request data of a client application.  It also
* provides a method to handle exceptions that occur with processing that occurs in the server.
*
*/
public class CSReqProtocolServlet extends CSReqServlet{
    // Program Name Logo
    private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Vendor "
            + "5648-D89 (C) Copyright Example Vendor 1998, 2000 "
            + "All Rights Reserved. "
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with Example Vendor "; 

    // empty marker method
    private static void sourceIdMarker() {}

    /**
    * The method writes out to the channel an exception handled during the server processing
    * in the case where no error value is passed to the client.
    * @param channelContext DSEChannelContext
    * @param exception fatal exception occurred
    */
    protected void handleServerResponse(ChannelContext channelContext, Exception exception) throws Exception{
        HttpServletResponse response = (HttpServletResponse) channelContext.getChannelResponse();
        response.setContentType("application/octet-plain");
        DataOutputStream out = new DataOutputStream(response.getOutputStream());
        ByteArrayOutputStream arrayStream = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(arrayStream, true);
        writer.println("Fatal Exception occured on the server: ");
        writer.println(exception.toString());
        exception.printStackTrace(writer);
        response.setContentLength(arrayStream.toByteArray().length); 
        out.write(arrayStream.toByteArray()); 
        out.flush();
        out.close();
    }

    /**
     * This method extracts the request data via the communications protocol and places the information 
     * into a request data collection.  The user is notified if an exception occurs.
     * @param channelContext DSEChannelContext
     */
    public void parseRequestData(ChannelContext channelContext) {
        HttpServletRequest httpRequest = ((HttpServletRequest) channelContext.getChannelRequest());

        try {
            KeyedCollection requestDataCollection = (KeyedCollection) channelContext.getRequestData().getElementAt("data");

            //start protocoled receiving of data:
            DataInputStream input = new DataInputStream(httpRequest.getInputStream());
            CSDataSender sender = new CSDataSender();
            sender.beginReceive(input, httpRequest.getContentLength());

            //get the data out of the incoming protocolTransfer object:
            DataElement field;

            field = new DataField();
            field.setName("operationName");
            field.setValue(sender.receiveString("serverOpName"));
            requestDataCollection.addElement(field);

            field = new DataField();
            field.setName("requestFormatName");
            field.setValue(sender.receiveString("reqFormatName"));
            requestDataCollection.addElement(field);

            field = new DataField();
            field.setName("formattedData");
            field.setValue(sender.receiveString("formattedData"));
            requestDataCollection.addElement(field);

            field = new DataField();
            field.setName("parentContextName");
            field.setValue(sender.receiveString("parentCtxName"));
            requestDataCollection.addElement(field);

            field = new DataField();
            field.setName("operationId");
            field.setValue(sender.receiveInteger("operationId"));
            requestDataCollection.addElement(field);

            field = new DataField();
            field.setName("applicationId");
            field.setValue(sender.receiveString("applicationId"));
            requestDataCollection.addElement(field);

            if (!usingCookies(channelContext)) {
                field = new DataField();
                field.setName("dse_sessionId");
                field.setValue(sender.receiveString("sessionId"));
                requestDataCollection.addElement(field);
            }

            sender.endReceive();

        } catch (Exception e) {
            handleException(channelContext, e);
        }
    }
}
