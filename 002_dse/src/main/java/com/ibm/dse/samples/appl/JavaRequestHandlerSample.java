/*
 * Serves a client request on the server: reads the operation name, parent context, formatted
 * input, format name, operation id and application id from the request data. It then loads the
 * operation, chains it to a parent context, unformats the input into it and runs it in the
 * caller's session. Finally it refreshes the session's device type and timestamp and returns the
 * operation.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.DSECSRemoteOperationException;
import com.ibm.dse.cs.java.JavaRequestHandler;
import com.ibm.dse.cs.servlet.CSConstants;

public class JavaRequestHandlerSample extends JavaRequestHandler {

/**
 * The class constructor
 */
public JavaRequestHandlerSample() {
    super();
}
protected ServerOperation executeRequest(ChannelContext context) throws Exception {
    String	sessionId = getSessionId(context);
    DataCollection	dc = context.getRequestData();

    String	operationClassName;
    String	prevContextId;
    String	filledInputData;
    String	reqFormatName;
    ServerOperation	operation;
    Context	parent;
    int	operationId;
    String	appId;

    operationClassName = (String) dc.getValueAt("data.operationName");
    prevContextId = (String) dc.getValueAt("data.parentContextName");
    filledInputData = (String) dc.getValueAt("data.formattedData");
    reqFormatName = (String) dc.getValueAt("data.requestFormatName");
    // data.operationId must hold an Integer; its value only feeds the trace line below.
    operationId = ((Integer) dc.getValueAt("data.operationId")).intValue();
    // appId must not be null, because it is compared with equals further down whatever path is
    // taken.
    appId = (String) dc.getValueAt("data.applicationId");

    try {
        // The result is not kept and any exception is ignored, so processing goes on even if this
        // lookup fails.
        Context.getTIDForSession(sessionId);
    } catch (Exception e) {
    }

    // log out what came from the client
    if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
        String str = "Data from client:  " + operationClassName + ";" + reqFormatName + ";" + prevContextId + ";" + filledInputData + ";" + sessionId + ";" + operationId + ";" + appId;
        String tid = Settings.getTID();
        Trace.trace(CSConstants.COMPID, 512, 32, tid, getSessionId(context) + ": " + str);
    }

    // fall back to reading the operation as a processor
    try {
        // If reading the name as an operation throws, the same name is read as a processor
        // instead.
        operation = (ServerOperation)DSEOperation.readObject(operationClassName);
    } catch (Exception ex) {
        operation = (ServerOperation)DSEProcessor.readObject(operationClassName);
    }

    // Parent choice when the operation has none: a named context wins; otherwise appId
    // "dse_ignore" is rejected, "-1" takes the session's current context, and any other id takes
    // the session context for that application and also sets the id on the operation.
    if (operation.getParent() == null)
    {
        if (prevContextId == null) {
            if (appId.equals("dse_ignore")) {
                throw new DSECSRemoteOperationException("Must specify parent context when running out of session");
            } else {
                if (appId.equals("-1")) {
                    parent = Context.getCurrentContextForSession(sessionId);
                } else {
                    parent = Context.getCurrentContextForSession(sessionId,appId);
                    operation.setApplicationId(appId);
                }
            }

        } else {
            parent = Context.getContextNamed(prevContextId);
        }

        operation.chainTo(parent);
    }

    // The literal string "null", not a null reference, means there is no input data to unformat.
    if (reqFormatName.compareTo("null") != 0) {
        FormatElement form = null;

        // Format lookup order: the operation's own "csRequestFormat", then its format named
        // reqFormatName, then a format read by that name; the one found is stored back as
        // "csRequestFormat" before the input is unformatted into the operation.
        form = (FormatElement)operation.getFormat("csRequestFormat");

        if (form == null) {
            form = (FormatElement)operation.getFormat(reqFormatName);
        }

        if (form == null) {
            form = (FormatElement)FormatElement.readObject(reqFormatName);
        }

        operation.getFormats().put("csRequestFormat", form);
        form.unformat(filledInputData, operation);
    } else if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
        String str = "No data to unformat ";
        String tid = Settings.getTID();
        Trace.trace(CSConstants.COMPID, 512, 32, tid, getSessionId(context) + ": " + str);
    }

    operation.runInSession(sessionId);

    try {
        // updates the session only if it has a real application id
        if (!appId.equals("dse_ignore")) {
            Context.setTypeForSession(sessionId, context.getDeviceType());

            // With cookies the session timestamp is set to null; otherwise it records the current
            // time in milliseconds.
            if (usingCookies(context)) {
                Context.setTimeStampForSession(sessionId, null);
            } else {
                Context.setTimeStampForSession(sessionId, new Long(System.currentTimeMillis()));
            }
        }
    } catch (DSEObjectNotFoundException ex) {
        // we make it here if the session was deleted prior to completion of the operation
        if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
            String str = "No session when updating timestamp...moving on ";
            String tid = Settings.getTID();
            Trace.trace(CSConstants.COMPID, 512, 32, tid, getSessionId(context) + ": " + str);
        }
    }

    return operation;
}
}
