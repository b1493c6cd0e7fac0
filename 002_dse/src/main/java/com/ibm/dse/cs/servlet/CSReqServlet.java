package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelDriver;
import com.ibm.dse.clientserver.ChannelHandler;
import com.ibm.dse.clientserver.DSECSRemoteOperationException;
import com.ibm.dse.clientserver.DSECSServerNotStartedException;
import com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;
import com.ibm.dse.clientserver.DSEChannelContext;
import com.ibm.dse.clientserver.DSEChannelSession;
import com.ibm.dse.clientserver.DSENoRegisteredDeviceTypeException;
import com.ibm.dse.clientserver.DSENoRegisteredPresentationHandlerException;
import com.ibm.dse.clientserver.DSENoRegisteredRequestHandlerException;
import com.ibm.dse.clientserver.DSERequestHandler;
import com.ibm.dse.clientserver.HandlerRegistry;
import com.ibm.dse.clientserver.PresentationHandler;
import com.ibm.dse.clientserver.RequestHandler;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Implements Channel Driver to handle incomming requests from the CSHTTPClient.
 * This servlet accepts a http request, parses the header and data, tells the handler to  
 * process the data based on the operationName. A response is sent to the server from the handler to the client.
 *
 */
public class CSReqServlet extends HttpServlet implements ChannelDriver {
    // Program Name Logo
    private static final String COPYRIGHT = 
            "Licensed Materials - Property of Example Vendor "
            + "5648-D89 (C) Copyright Example Vendor 2000 "
            + "All Rights Reserved. "
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with Example Vendor "; 

    // empty marker method
    private static void sourceIdMarker() {}

    /**
     * Creates Channel Context
     *
     * @param channelRequest HttpServletRequest
     * @param channelResponse HttpServletResponse
     * @param channelDriver CSReqServlet
     */
    public ChannelContext createChannelContext(Object channelRequest, Object channelResponse, Object channelDriver) {
        return (ChannelContext) new DSEChannelContext(channelRequest, channelResponse, this);
    }

    /**
     * Keeps track of the chanel handlers. These consist of a map of device types pointing to handler configuration
     * data. This method retrieves that data so that the request handler and presentation handler can be initiated based
     * on the type of client request but only one at a time is ever created.
     * @param channelContext DSEChannelContext
     */
    public void createChannelHandler(ChannelContext channelContext) {
        String deviceType = channelContext.getDeviceType();
        HandlerRegistry registry = HandlerRegistry.getInstance();
        try {
            ChannelHandler channelHandler = registry.getChannelHandler(deviceType);

            if (channelHandler == null) {
                channelHandler = new ChannelHandler();
            } else {
                return;
            }

            KeyedCollection data = (KeyedCollection) Settings.getSettings().getElementAt(new StringBuffer("channelHandlers.").append(deviceType).toString());
            for (Enumeration eleEnum = data.getElements().keys(); eleEnum.hasMoreElements();) {
                String key = (String) eleEnum.nextElement();
                String value = (String) data.getValueAt(key);
                try {
                    updateChannelHandler(channelHandler, key, value);
                } catch (Exception e) {
                    // entries that cannot be applied are skipped
                }
            }

            registry.setChannelHandler(deviceType, channelHandler);
        } catch (Exception exception) {
            registry.setChannelHandler(deviceType, new ChannelHandler());
        }
    }

    /**
    * doGet method processes a get request received on this server.  The default client is not
    * intended to request data in this format and therefore does not post data.
    * @param httpRequest HttpServletRequest
    * @param httpResponse HttpServletResponse    
    */
    protected void doGet(HttpServletRequest httpRequest, HttpServletResponse httpResponse)
            throws javax.servlet.ServletException, java.io.IOException {
        if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
            String traceMsg1 = new StringBuffer("Enter CSReqServlet - doGet ").append(" (Not supported)").toString();
            String traceMsg2 = Settings.getTID();
            Trace.trace(CSConstants.COMPID, 512, 32, traceMsg2, traceMsg1);
        }
    }

    /**                                     
     * This method has the responsibility for processing the request from the client.  It identifies the type 
	 * of client connecting to the CS Server and obtains the appropriate handler for this client.  Request data is parsed
     * and sent to the handler for processssing.
     * @param httpRequest HttpServletRequest
     * @param httpResponse HttpServletResponse
     */
    protected void doPost(HttpServletRequest httpRequest, HttpServletResponse httpResponse)
            throws javax.servlet.ServletException, java.io.IOException {
        if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
            String traceMsg1 = "Enter CSReqServlet - doPst";
            String traceMsg2 = Settings.getTID();
            Trace.trace(CSConstants.COMPID, 512, 32, traceMsg2, new StringBuffer("????").append(traceMsg1).toString());
        }

        ChannelContext channelContext = createChannelContext(httpRequest, httpResponse, this);

        try {
            getDeviceType(channelContext);
            createChannelHandler(channelContext);
            parseRequestHeader(channelContext);
            parseRequestData(channelContext);
            preProcessRequest(channelContext); 
            DSERequestHandler handler = (DSERequestHandler) getRequestHandler(channelContext);
            handler.processRequest(channelContext);

            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                String traceMsg1 = "Exit CSReqServlet - doPost";
                String traceMsg2 = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 512, 32, traceMsg2, new StringBuffer("????: ").append(traceMsg1).toString());
            }

        } catch (Exception e) {
            handleException(channelContext, e);
        } catch (Throwable e) {
            //send the error from the failure
            DSECSRemoteOperationException cse = new DSECSRemoteOperationException(e.toString());
            handleException(channelContext, cse);
        }
    }


    /**
     * This method determines the device type of the client that has made the request to the server.
     * The device type is obtained from the http header that comes with the request and is logged in
     * the channel context of the request.
     * @param channelContext DSEChannelContext
     * @exception DSENoRegisteredDeviceTypeException
     */
    protected void getDeviceType(ChannelContext channelContext) throws DSENoRegisteredDeviceTypeException {
        HttpServletRequest httpRequest = (HttpServletRequest) channelContext.getChannelRequest();
        String deviceType = "";
        String userAgentString = httpRequest.getHeader("User-Agent");

        if (userAgentString.equals("CSClient")) {
            deviceType = "java";
        } else if (userAgentString.indexOf("Mozilla") > -1) {
            deviceType = "html";
        } else if (userAgentString.indexOf("MSIE") > -1) {
            deviceType = "html";
        } else if (userAgentString.equals("XMLClient")) {
            deviceType = "xml";
        }

        try {
            String channelHandlerKey = new StringBuffer("channelHandlers.").append(deviceType.toLowerCase()).toString();
            Settings.getSettings().getValueAt(channelHandlerKey);
        } catch (Exception exception) {
            //error = device type not in list
            throw new DSENoRegisteredDeviceTypeException(new StringBuffer("Channel Handler was not found in server DSE.ini for user agent: ").append(userAgentString).append(" and channel: ").append(deviceType).toString());
        }

        channelContext.setDeviceType(deviceType);
    }

    /**
     * Obtains the client application HashMap of presentationHandlers.
     * If an entry exists in the HashMap with the
     * device type of the client request, and the hashtable is not blank, the presentationHandler 
     * is obtained from the hashtable and returned.
     * @param channelContext DSEChannelContext
     */
    protected PresentationHandler getPresentationHandler(ChannelContext channelContext) throws DSENoRegisteredPresentationHandlerException {
        String deviceType = channelContext.getDeviceType();
        HandlerRegistry registry = HandlerRegistry.getInstance();
        ChannelHandler channelHandler = registry.getChannelHandler(deviceType);
        PresentationHandler presentationHandler = channelHandler.getPresentationHandler();

        if (presentationHandler == null) {
            throw new DSENoRegisteredPresentationHandlerException(new StringBuffer("Presentation Handler was not found in the server DSE.ini for channel: ").append(deviceType).toString());
        }

        return presentationHandler;
    }

    /**
     * Accesses the HashMap of requestHandlers.
     * If an entry exists in the HashMap with the
     * device type of the client request, and the hashMap is not blank, the requestHandler 
     * is obtained from the hashtable and returned.
     * @param channelContext DSEChannelContext
     */
    protected RequestHandler getRequestHandler(ChannelContext channelContext) throws DSENoRegisteredRequestHandlerException {
        String deviceType = channelContext.getDeviceType();
        HandlerRegistry registry = HandlerRegistry.getInstance();
        ChannelHandler channelHandler = registry.getChannelHandler(deviceType);
        RequestHandler requestHandler = channelHandler.getRequestHandler();

        if (requestHandler == null) {
            throw new DSENoRegisteredRequestHandlerException(new StringBuffer("Request Handler was not found in the server DSE.ini for channel: ").append(deviceType).toString());
        }

        return requestHandler;
    }

    /**
     * This method handles the occurence of an exception.  If the device type can be
     * identified an exception is passed to process the exception back to the client.
     * @param channelContext DSEChannelContext
     * @param exception caught from the request handler
     */
    protected void handleException(ChannelContext channelContext, Exception exception) {
        try {
            try {
                //check that the server is initialized
                if (Context.getCSServer() == null || Context.getCSServer().getServerStatus() == CSServer.STOPPED) {
                    handleServerResponse(channelContext, new DSECSServerNotStartedException("The server is not initiated"));
                }
                else {
                    if (channelContext.getDeviceType() == null)
                        handleServerResponse(channelContext, exception);
                    else
                        getPresentationHandler(channelContext).processException(channelContext, exception);
                }

            } catch (DSENoRegisteredPresentationHandlerException exceptionError) {
                //send back a plain exception if the Presentation Handler was not found
                handleServerResponse(channelContext, exception);
            }

        } catch (Exception serverException) {
            //catch any exception which may be thrown back by the presentation handler on the server
            handleException(exception);
            handleException(serverException);
        }
    }

    /**
    * Traces the server exception to the user
    * @param exception fatal exception occurred
    */
    protected void handleException(Exception exception) {
        if (Trace.doTrace(CSConstants.COMPID, 256, 32)) {
            String traceMsg1 = new StringBuffer("Fatal Server Exception in the channel driver: ").append(" No response sent to server").append(exception.toString()).toString();
            String traceMsg2 = Settings.getTID();
            Trace.trace(CSConstants.COMPID, 256, 32, traceMsg2, traceMsg1);
        }
    }

    /**
    * The method writes out to the channel an exception handled during the server processing
    * in the case where no error value is passed to the client.
    * @param channelContext DSEChannelContext
    * @param exception fatal exception occurred
    */
    protected void handleServerResponse(ChannelContext channelContext, Exception exception) throws Exception {

    }

    /**
     * This method extracts the request data via the communications protocol and places the information 
     * into a request data collection.  The user is notified if an exception occurs.
     * @param channelContext DSEChannelContext
     */
    public void parseRequestData(ChannelContext channelContext) {
        HttpServletRequest httpRequest = ((HttpServletRequest) channelContext.getChannelRequest());
        String fieldName = "";

        try {
            //* It is necessary to assume a given memory structure in order to
            //place the data coming from the client into an object which the server
            //can use.  The structure will be determined from existing names used.
            KeyedCollection reqestDataCollection = (KeyedCollection) channelContext.getRequestData().getElementAt("data");

            //iterate through the data names and use these as request data names
            //place each property and its value into the request data collection
            DataField field;
            Enumeration enum1 = httpRequest.getParameterNames();
            while (enum1.hasMoreElements()) {
                String name = (String) enum1.nextElement();
                String objectValue = httpRequest.getParameter(name);

                field = new DataField();
                field.setName(name);
                field.setValue(objectValue);
                reqestDataCollection.addElement(field);
            }

        } catch (Exception exception) {
            handleException(channelContext, exception);
        }
    }

    /**
     * This method extracts the request header data contained in an http request from a client.
     * The header is placed into a request header collection.
     * @param channelContext DSEChannelContext
     */
    public void parseRequestHeader(ChannelContext channelContext) {
        HttpServletRequest httpRequest = (HttpServletRequest) channelContext.getChannelRequest();

        try {
            //Get the Request Header collection from the RequestData collection of the context
            KeyedCollection headerCollection = (KeyedCollection) channelContext.getRequestData().getElementAt("header");

            //iterate through the data names and use these as request data names
            //place each property and its value into the request header collection
            DataField field;
            for (Enumeration enum1 = httpRequest.getHeaderNames(); enum1.hasMoreElements();) {
                String name = (String) enum1.nextElement();
                String value = "";
                value = httpRequest.getHeader(name);
                field = new DataField();
                field.setName(name);
                field.setValue(value);
                headerCollection.addElement(field);
            }
        } catch (Exception exception) {
            handleException(channelContext, exception);
        }
    }

    /**
     * This method retrieves (and creates, if necessary) a client session using information derived
     * from the http request header.
     * @param channelContext DSEChannelContext
     */
    public void preProcessRequest(ChannelContext channelContext) throws DSECSSessionNotEstablishedException {
        HttpServletRequest httpRequest = (HttpServletRequest) channelContext.getChannelRequest();

        //set up the trace string with the status of the session run
        StringBuffer traceMessage = new StringBuffer("Get the session - using cookies=");
        HttpSession session;
        String id = "???";
        String traceMsg1 = "???";
        if (!runInSession(channelContext)) {
            traceMessage.append(" run all operations out of session");
            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                Trace.trace(CSConstants.COMPID, 512, 32, id, traceMessage.toString());
            }

            //if the runInSession is false leave the method here
            return;
        }

        boolean usingCookies = usingCookies(channelContext);
        traceMessage.append(usingCookies);
        //get the session if the cookies are used:
        if (usingCookies) {
            session = httpRequest.getSession(false);
            if (session == null) {
                String appId;
                try {
                    appId = (String) channelContext.getRequestData().getValueAt("data.applicationId");
                } catch (DSEObjectNotFoundException exception) {
                    traceMessage.append("  FAILED  If running the operation out of session check the application id");
                    //create and throw a DSE exception for the client to catch
                    DSECSSessionNotEstablishedException dse = new DSECSSessionNotEstablishedException();
                    throw dse;
                }

                if (appId.equals("dse_ignore")) {
                    traceMessage.append(" run out of session ");
                } else {
                    traceMessage.append("  FAILED  Ensure the run in session status");
                    //create and throw a DSE exception for the client to catch
                    DSECSSessionNotEstablishedException dse = new DSECSSessionNotEstablishedException();
                    throw dse;
                }
            } else {
                //get the appropriate values from the session
                channelContext.setChannelSession(session);
            }

        } else {
            //if not using cookies, creates a DSEChannelSession
            try {
                id = (String) channelContext.getRequestData().getValueAt("data.dse_sessionId");
                channelContext.setChannelSession(new DSEChannelSession(id));
            } catch (DSEObjectNotFoundException exception) {
                String appId;
                try {
                    appId = (String) channelContext.getRequestData().getValueAt("data.applicationId");
                } catch (DSEObjectNotFoundException objectException) {
                    traceMessage.append("  FAILED  If running the operation out of session check the application id");
                    //create and throw a DSE exception for the client to catch
                    DSECSSessionNotEstablishedException dse = new DSECSSessionNotEstablishedException();
                    throw dse;
                }

                if (appId.equals("dse_ignore")) {
                    traceMessage.append(" run out of session ");
                } else {
                    traceMessage.append("  FAILED  ");
                    //create and throw a DSE exception for the client to catch
                    DSECSSessionNotEstablishedException dse = new DSECSSessionNotEstablishedException();
                    throw dse;
                }
            }
        }

        //if trace is off don't build the string
        if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
            String traceMsg2 = Settings.getTID();
            Trace.trace(CSConstants.COMPID, 512, 32, traceMsg2, traceMessage.toString());
        }
    }

    /**
     * Determines whether the run must occur inside a client session.  If not,
     * add the dse_ignore flag to the application id of the context request data.
     * @param channelContext DSEChannelContext
     */
    protected boolean runInSession(ChannelContext channelContext) throws DSECSSessionNotEstablishedException {
        boolean runInSession = true;

        String deviceType = channelContext.getDeviceType();
        HandlerRegistry registry = HandlerRegistry.getInstance();
        ChannelHandler channelHandler = registry.getChannelHandler(deviceType);

        //checking specified in the dse.ini setting on the server
        if (channelHandler.getValueAt("runInSession") != null) {
            runInSession = new Boolean((String) channelHandler.getValueAt("runInSession")).booleanValue();
        }

        if (runInSession == false) {
            //set the appId to "dse_ignore" so it is ignored in the request handler
            try {
                channelContext.getRequestData().setValueAt("data.applicationId", "dse_ignore");
            } catch (DSEException e) {
                //create the applicationId field with value dse_ignore in the "data" request collection
                try {
                    KeyedCollection requestCollection = (KeyedCollection) channelContext.getRequestData().getElementAt("data");
                    DataField appIDField = new DataField();
                    appIDField.setName("applicationId");
                    appIDField.setValue("dse_ignore");
                    requestCollection.addElement(appIDField);

                } catch (DSEException e1) {
                }
            }
        }
        return runInSession;
    }

    /**
     * Handles the handlers for the channel handler and loads the class if necessary.
     * @param channelHandler ChannelHandler
     * @param key String key in the hashtable
     * @param value String value in the hashtable corresponding to the key
     */
    protected void updateChannelHandler(ChannelHandler channelHandler, String key, String value) throws Exception {
        // load either a request or presentation handler - otherwise load the property
        if (key.equals("requestHandler")) {
            channelHandler.setRequestHandler((RequestHandler) Class.forName(value).newInstance());
        } else {
            if (key.equals("presentationHandler")) {
                channelHandler.setPresentationHandler((PresentationHandler) Class.forName(value).newInstance());
            } else {
                channelHandler.setValueAt(key, value);
            }
        }
    }

    /**
     * A boolean method to return if cookies are used or not.  It is used within the
     * controller to determine that status of cookie parsing for the session.
     * @return boolean true = cookies are being used
     *                 false = cookies are not used 
     * @param channelContext DSEChannelContext
     */
    protected boolean usingCookies(ChannelContext channelContext) {
        boolean usingCookies = false;

        String deviceType = channelContext.getDeviceType();
        HandlerRegistry registry = HandlerRegistry.getInstance();
        ChannelHandler channelHandler = registry.getChannelHandler(deviceType);

        //checking specified in the dse.ini file
        if (channelHandler.getValueAt("cookies") != null) {
            usingCookies = ((String) channelHandler.getValueAt("cookies")).equals("true");
        }

        return usingCookies;
    }
}
