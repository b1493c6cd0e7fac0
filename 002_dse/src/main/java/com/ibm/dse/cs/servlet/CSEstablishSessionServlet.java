/*
 * Handles a client's request to open a session, with GET and POST running the same steps. Each
 * builds a channel context, runs the inherited device, handler and parsing steps, creates the
 * channel session in preProcessRequest, and hands the context to the request handler's
 * processSessionRequest. Exceptions go to handleException with that context, and other Throwables
 * are wrapped in a DSECSRemoteOperationException first.
 */
package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.DSECSRemoteOperationException;
import com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;
import com.ibm.dse.clientserver.DSEChannelSession;
import com.ibm.dse.clientserver.DSERequestHandler;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Internal use only. 
 * Establishes the client servlet session. 
 * 
 * @see com.ibm.dse.cs.servlet.CSReqServlet
 */

public class CSEstablishSessionServlet extends CSReqServlet {

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    /**
    * Constructor
    */
    public CSEstablishSessionServlet() {
        super();
    }
    /**
    * doGet processes a session establishment request.
    * @param req The servlet request.
    * @param resp The servlet response.
    * @exception javax.servlet.ServletException, IOException.
    * */

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws javax.servlet.ServletException, IOException  {
        
        if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
            String inMessage = "Enter CSEstablishSessionServlet - doGet";
            String TID = Settings.getTID();
            Trace.trace(CSConstants.COMPID, 512, 32, TID, "????: "+ inMessage);
        }
        // Built outside the try, so a failure here leaves doGet instead of reaching
        // handleException, which needs the context.
        ChannelContext cc = createChannelContext(req, resp, this); 
        try {
            getDeviceType(cc);
            createChannelHandler(cc);
            parseRequestHeader(cc);
            parseRequestData(cc);

            // Runs after the parse steps because it reads a value from the request data, and
            // before the handler, so the session it sets on the context exists when
            // processSessionRequest runs.
            preProcessRequest(cc);
            // A handler of another type fails this cast with ClassCastException, which the
            // Exception branch hands to handleException.
            DSERequestHandler handler = (DSERequestHandler) getRequestHandler(cc);
            handler.processSessionRequest(cc); 

            // The exit trace is written only when every step succeeded.
            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                String outMessage = "Exit CSEstablishSessionServlet - doGet";
                String TID = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 512, 32, TID, "????: "+ outMessage);
            }

        } 
        catch (Exception e) {
           handleException(cc, e);
        } catch (Throwable t) {
            // Errors and other non-Exception throwables are wrapped so handleException always
            // receives an Exception; only their text is kept.
            handleException(cc, new DSECSRemoteOperationException(t.toString()));
        }
    }

    /**
    * doPost processes a session establishment request.
    * @param req The servlet request.
    * @param resp The servlet response.
    * @exception ServletException
    * @exception IOException
    * */
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws javax.servlet.ServletException, IOException  { 
        if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
            String inMessage = "Enter CSEstablishSessionServlet - doPost";
            String TID = Settings.getTID();
            Trace.trace(CSConstants.COMPID, 512, 32, TID, "????: "+ inMessage);
        }
        // Same sequence as doGet; the two methods differ only in their trace text.
        ChannelContext cc = createChannelContext(req, resp, this);
        try {
            getDeviceType(cc);
            createChannelHandler(cc);
            parseRequestHeader(cc);
            parseRequestData(cc);

            preProcessRequest(cc);
            DSERequestHandler handler = (DSERequestHandler) getRequestHandler(cc); 
            handler.processSessionRequest(cc);

            if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                String outMessage = "Exit CSEstablishSessionServlet - doPost";
                String TID = Settings.getTID();
                Trace.trace(CSConstants.COMPID, 512, 32, TID, "????: "+ outMessage);
            }
            
        } catch (Exception e) {
         handleException(cc, e);
        } catch (Throwable t) {
        handleException(cc, new DSECSRemoteOperationException(t.toString()));
        }
    }
    /**
    * preProcessRequest creates the channel session if the client wants one,
    * using an HTTP session when cookies are used.
    * @param cc The Channel context.
    * @exception DSECSSessionNotEstablishedException
    */
    public void preProcessRequest(ChannelContext cc) throws DSECSSessionNotEstablishedException {
        // Check if client wants the session
        boolean createSession = true;
        try {
            // A missing key keeps the default true; a present value is true only for "true" in any
            // letter case, so "yes", "1" or a null value turn session creation off.
            createSession = (new Boolean((String) cc.getRequestData().getValueAt(CSConstants.DATACREATESESSIONKEY))).booleanValue();
        } catch (DSEObjectNotFoundException e) {}
        // When createSession is false nothing is set on the context.
        if (createSession) {
            HttpServletRequest request = (HttpServletRequest) cc.getChannelRequest();
            // With cookies, the servlet container's HTTP session becomes the channel session;
            // getSession(true) returns the existing one if the client already has it, and putValue
            // then replaces any earlier handler stored under "SessionHandler".
            if (usingCookies(cc)) {
                HttpSessionHandler sessionHandler = new HttpSessionHandler();
                HttpSession mySession = request.getSession(true);
                mySession.putValue("SessionHandler", sessionHandler);
                cc.setChannelSession(mySession);
                if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                    String inMessage = "Create session - using cookies=true";
                    String TID = Settings.getTID();
                    Trace.trace(CSConstants.COMPID, 512, 32, TID, mySession.getId()+": "+inMessage);
                }
            } else {
                // Without cookies, a new DSEChannelSession is used as the channel session and no
                // servlet session is created.
                DSEChannelSession mySession = new DSEChannelSession();
                cc.setChannelSession(mySession);
                if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
                    String inMessage = "Create session - using cookies=false";
                    String TID = Settings.getTID();
                    Trace.trace(CSConstants.COMPID, 512, 32, TID, mySession.getId()+": "+inMessage);
                }
            }
        }
    }
    private static void noop (){}
}
