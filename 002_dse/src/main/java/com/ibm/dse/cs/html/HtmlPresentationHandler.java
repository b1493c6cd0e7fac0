package com.ibm.dse.cs.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.DSEPresentationHandler;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class is the presentation handler for html
 * presentation.  It is responsible for coordinating 
 * requests for html returns or exceptions posted 
 * as either internal or external to the server processing.
 * <p>
 * 
 */
public class HtmlPresentationHandler
    extends DSEPresentationHandler
{

    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Acme Software " +
        "5648-D89 (C) Copyright Acme Software 2000 All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Software ";

    public HtmlPresentationHandler() {
        super();
    }
    /**
     * This method will compose a response based upon the 
     * the name of the results page represented in the 
     * server-based reply (to the presentation handler).
     * This uses the jsp-based (servlet) requestDispatcher
     * service to accomplish this.
     * <p>
     * @param replyPageName java.lang.String
     * @param req javax.servlet.http.HttpServletRequest
     * @param res javax.servlet.http.HttpServletResponse
     * @param channelContext ChannelContext
     */
    private void forward(
        String replyPageName,
        HttpServletRequest req,
        HttpServletResponse res,
        ChannelContext channelContext) {
        try {
            ServletContext sc =
                ((HttpServlet) channelContext
                    .getChannelDriver())
                    .getServletConfig()
                    .getServletContext();
            sc.log(
                "presentation handler forwarding to " + replyPageName);
            RequestDispatcher rd = sc.getRequestDispatcher(replyPageName);
            rd.forward(req, res);
        }
        catch (Exception e) {
            if (Trace.doTrace(
                HtmlConstants.COMPID,
                256,
                8)) {
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    "Exception caught when forwarding the reply to the client");
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    e);
            }
            // a failing error page is written out directly, not forwarded to again
            if (req.getAttribute(HtmlConstants.EXCEPTION) != null)
                handleException(channelContext, e);
            else
                processException(channelContext, e);
        }
    }
    /**
     * This method processes an exception that has 
     * caused a presentation-related failure (externally
     * to the server processing).  It will write out
     * an html error page back to the client, or to
     * System.err when there is no response.
     * <p>
     * @param channelContext ChannelContext
     * @param e java.lang.Exception
     */
    public void handleException(
        ChannelContext channelContext,
        Exception e) {
        HttpServletResponse res =
            (HttpServletResponse) channelContext.getChannelResponse();
        PrintStream out = null;
        if (res != null) {
            try {
                PrintWriter htmlOut = res.getWriter();
                htmlOut.println("<h2>System error</h2>");
                htmlOut.println("<br>HtmlPresentationHandler:handleException():");
                htmlOut.println(
                    "<br><br>Exception message: " + DSEJspContextServices.encodeAttribute(e.toString()));
                htmlOut.println("<br><hr>Exception stack trace:<br>");
                StringWriter traceText = new StringWriter();
                e.printStackTrace(new PrintWriter(traceText));
                htmlOut.println(DSEJspContextServices.encodeAttribute(traceText.toString()));
            }
            catch (IOException exc) {
                if (Trace.doTrace(
                    HtmlConstants.COMPID,
                    256,
                    8)) {
                    Trace.trace(
                        HtmlConstants.COMPID,
                        256,
                        8,
                        Settings.getTID(),
                        "Exception caught when writing to the output stream");
                    Trace.trace(
                        HtmlConstants.COMPID,
                        256,
                        8,
                        Settings.getTID(),
                        exc);
                }
            }
        }
        else {
            out = System.err;
            out.println("HtmlPresentationHandler:handleException():");
            out.println("Exception message: " + e.toString());
            out.println("Exception stack trace:");
            e.printStackTrace(out);
        }
    }
    /**
     * This method processes an exception by attaching it
     * to the request, and then forwarding to the
     * configured error page that can convert the error to a
     * readable message.  If no session id is available, the
     * exception is written out directly.
     * <p>
     * @param channelContext ChannelContext
     * @param exception java.lang.Exception
     */
    public void processException(
        ChannelContext channelContext,
        Exception exception) {
        String sessionId = null;
        HttpServletRequest req =
            (HttpServletRequest) channelContext.getChannelRequest();
        HttpServletResponse res =
            (HttpServletResponse) channelContext.getChannelResponse();
        // Attach the exception to the request for the error page.
        req.setAttribute(HtmlConstants.EXCEPTION, exception);
        try {
            String errorPage =
                (String) Settings.getSettings().getValueAt(
                    HtmlConstants.SETTINGSERRORPAGEKEY);
            // The session id comes from the operation context if present,
            // otherwise from the request.
            Context theContext =
                (com.ibm.dse.base.Context) req.getAttribute(
                    HtmlConstants.OPERATIONCONTEXT);
            if (theContext != null)
                sessionId = (String) theContext.getValueAt(
                    HtmlConstants.SESSIONID);
            else
                sessionId =
                    (String) req.getAttribute(
                        HtmlConstants.SESSIONID);
            if (sessionId != null) {
                Context sessionContext =
                    Context.getCurrentContextForSession(sessionId);
                DataField jspBasePath =
                    (DataField) sessionContext.getElementAt(
                        HtmlConstants.JSPBASEPATH);
                String jspFullName =
                    (String) jspBasePath.getValue() + errorPage;
                forward(jspFullName, req, res, channelContext);
            }
            else
                // get out
                handleException(channelContext, exception);
        }
        catch (Exception e2) {
            if (Trace.doTrace(
                HtmlConstants.COMPID,
                256,
                8)) {
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    "Exception caught when processing an exception");
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    e2);
            }
            handleException(channelContext, e2);
        }
    }
    /**
     * This method will process a reply, forwarding
     * to the reply page (or error page) named in the
     * result context (using the jsp technology).
     * <p>
     * @param channelContext ChannelContext
     * @param operation com.ibm.dse.base.ServerOperation
     */
    public void processReply(
        ChannelContext channelContext,
        ServerOperation operation) {
        DataElement jspName = null;
        Context theContext = null;
        HttpServletRequest req =
            (HttpServletRequest) channelContext.getChannelRequest();
        HttpServletResponse res =
            (HttpServletResponse) channelContext.getChannelResponse();
        try {
            // The context is taken from the operation, or from
            // the request when no operation is given.
            if (operation != null) {
                theContext = operation.getContext();
                req.setAttribute(
                    HtmlConstants.OPERATIONCONTEXT,
                    theContext);
                jspName = theContext.getElementAt(HtmlConstants.REPLYPAGE);
            }
            else {
                // Get the error page from the operation context.
                theContext = (com.ibm.dse.base.Context) req
                        .getAttribute(HtmlConstants.OPERATIONCONTEXT);
                try {
                    jspName = theContext
                            .getElementAt(HtmlConstants.ERRORPAGE);
                }
                catch (com.ibm.dse.base.DSEException dseXcp0) {
                    DSEException dseXcp = (DSEException) req
                            .getAttribute(HtmlConstants.TYPEEXCEPTION);
                    processException(channelContext, dseXcp);
                    return;
                }
            }
            String sessionId =
                (String) theContext.getValueAt(
                    HtmlConstants.SESSIONID);
            Context sessionContext =
                Context.getCurrentContextForSession(sessionId);
            DataField jspBasePath =
                (DataField) sessionContext.getElementAt(
                    HtmlConstants.JSPBASEPATH);
            String jspFileName = (String) jspName.getValue();
            if(jspFileName == null)
            		jspFileName = (String)Settings.getSettings().getValueAt(HtmlConstants.SETTINGSHOMEPAGEKEY);
            String jspFullName =
                (String) jspBasePath.getValue() + jspFileName ;
            forward(jspFullName, req, res, channelContext);
        }
        catch (Exception e) {
            if (Trace.doTrace(
                HtmlConstants.COMPID,
                256,
                8)) {
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    "Exception caught when processing the reply to the client");
                Trace.trace(
                    HtmlConstants.COMPID,
                    256,
                    8,
                    Settings.getTID(),
                    e);
            }
            processException(channelContext, e);
        }
    }
}
