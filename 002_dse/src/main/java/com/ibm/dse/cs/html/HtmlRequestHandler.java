/*
 * Serves HTML channel requests by running server operations and guarding against the same page
 * being submitted twice. processRequest first calls preProcessRequest, which rejects a page id
 * that is still pending or aging for the session. It then calls executeRequest, which loads the
 * named operation (or a processor operation), fills its context from the request and registers it
 * as pending before running it. After the reply, endRequest starts the aging period, and a
 * per-operation semaphore from RequestValidationServices is signalled so that a duplicate request
 * blocked on it can continue. Session requests run the configured start-up operation and store
 * path data in the session context instead.
 */
package com.ibm.dse.cs.html;

import com.ibm.dse.automaton.html.DSEHtmlProcessorOperation;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelSession;
import com.ibm.dse.clientserver.DSERequestHandler;
import com.ibm.dse.clientserver.PresentationHandler;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The per-request flow lives in processRequest and processSessionRequest; the other methods are
 * steps they call, and executeRequest, endRequest and the semaphore signals must keep the order
 * they have here.
 */
public class HtmlRequestHandler
    extends DSERequestHandler {

    /**
     * Creates a data field with the given name and value and adds it to the context.
     *
     * @param ctx the context the field is added to
     * @param name the name of the field
     * @param value the value stored in the field
     * @exception Exception if the field cannot be added
     */
    public void addFieldTo(Context ctx, String name, Object value)
        throws Exception {
        DataField df = new DataField();
        df.setName(name);
        df.setValue(value);
        ctx.addElement(df);
    }

    /**
     * Adds the infrastructure fields required by the HTML client to the operation context.
     */
    protected void addRequiredDataToOperationCtx(Context opCtx, KeyedCollection kcReqData) {
        // A failure in any call inside this outer try ends the whole method through the last
        // catch, so fields after the failing one are not added; the method itself never throws.
        try {
            addFieldTo(opCtx, "dse_replyPage", "");
            addFieldTo(opCtx, "dse_operationName", "");
            addFieldTo(opCtx, "dse_parentContextName", "");
            // the processor and state the request names, so that a page shown again after a failed
            // validation still names them
            addFieldTo(opCtx, "dse_processorId", getRequestValue(kcReqData, "dse_processorId"));
            addFieldTo(opCtx, "dse_processorState", getRequestValue(kcReqData, "dse_processorState"));

            // Defaults to 0 when dse_pageId is missing or is not an integer; for example "abc"
            // throws NumberFormatException and leaves 0, while "007" parses to 7 and is stored as
            // "7".
            Integer pageId = new Integer(0);

            try {
                pageId =
                    new Integer(
                        (kcReqData.getValueAt("dse_pageId")).toString());
            } catch (Exception e) {
                if (Trace.doTrace("#HTML", 512, 2))
                    Trace.trace(
                        "#HTML",
                        512,
                        2,
                        Settings.getTID(),
                        "Page id not found in operation context, using a default page id of 0: ");
            }

            // Both fields start with the same value; processRequest later overwrites dse_pageId
            // with the next page id, while dse_callingPageId keeps the page the request came from.
            addFieldTo(opCtx, "dse_pageId", pageId.toString());

            //set the default calling page id
            addFieldTo(opCtx, "dse_callingPageId", pageId.toString());

            String errorPage = "";
            // A missing field or a value that is not a String is caught here, leaving the error
            // page as "".
            try {
                errorPage =
                    (String) kcReqData.getValueAt("dse_errorPage");
            } catch (Exception e) {
                if (Trace.doTrace("#HTML", 512, 2))
                    Trace.trace(
                        "#HTML",
                        512,
                        2,
                        Settings.getTID(),
                        "No error page specified in JSP for state = "
                            + kcReqData.getValueAt("dse_processorState"));
            }
            addFieldTo(opCtx, "dse_errorPage", errorPage);
        } catch (Exception exc) {
            if (Trace.doTrace("#HTML", 256, 8)) {
                Trace.trace(
                    "#HTML",
                    256,
                    8,
                    Settings.getTID(),
                    "Exception caught when adding the required infastructure data to the operation context");
                Trace.trace("#HTML", 256, 8, Settings.getTID(), exc);
            }
        }
    }

    /**
     * Stores the session id, the JSP base path and the raw extra path info in the session's
     * current context; failures are traced and swallowed.
     */
    protected void addRequiredDataToSessionCtx(
        String sessionId,
        HttpServletRequest req) {
        try {
            Context seCtx = Context.getCurrentContextForSession(sessionId);

            addFieldTo(seCtx, "dse_sessionId", sessionId);

            String jspBasePath = (String) Settings.getSettings().getValueAt("HTMLClient.filePath");
            String sessionExtraPathInfo = null;
            // With a base path "jsp/" and path info "/bank", the result is "jsp/bank/"; when
            // getPathInfo returns null the substring call throws, the base path stays as
            // configured and null is stored as the extra path info.
            try {
                sessionExtraPathInfo = req.getPathInfo();
                jspBasePath
                    += sessionExtraPathInfo.substring(1) + "/";
            } catch (Exception exc) {
                if (Trace.doTrace("#HTML", 256, 8)) {
                    Trace.trace(
                        "#HTML",
                        256,
                        8,
                        Settings.getTID(),
                        "Exception caught when obtaining the path information. Session extra path info = "
                            + sessionExtraPathInfo
                            + " ; JspBasePath = "
                            + jspBasePath);
                    Trace.trace(
                        "#HTML",
                        256,
                        8,
                        Settings.getTID(),
                        exc);
                }
            }

            addFieldTo(seCtx, "dse_jspBasePath", jspBasePath);
            // Keeps the path info exactly as the request gave it, leading slash included.
            addFieldTo(seCtx, "dse_extraPathInfo", sessionExtraPathInfo);

        } catch (Exception e) {
            if (Trace.doTrace("#HTML", 512, 8)) {
                Trace.trace(
                    "#HTML",
                    512,
                    8,
                    Settings.getTID(),
                    "Exception adding required infrastructure fields to the session context.");
                Trace.trace("#HTML", 256, 8, Settings.getTID(), e);
            }
        }
    }

    /**
     * Returns the value of the request field, or "" when the request has no such field.
     */
    private Object getRequestValue(KeyedCollection kcReqData, String name) {
        // Only a missing field maps to ""; any other exception from getValueAt reaches the caller.
        try {
            return kcReqData.getValueAt(name);
        } catch (DSEObjectNotFoundException e) {
            return "";
        }
    }

    /**
     * Starts the aging period of the request that executed the operation.
     */
    public void endRequest(ServerOperation anOperation) {
        // Called by both process methods after the reply has been handled; failures are only
        // traced, so the reply is never affected.
        try {
            Context ctx = anOperation.getContext();
            RequestValidationServices.beginAgingRequest(ctx);
        } catch (Exception e) {
            if (Trace.doTrace("#HTML", 256, 8)) {
                Trace.trace(
                    "#HTML",
                    256,
                    8,
                    Settings.getTID(),
                    "Exception caught when beginAgingRequest is performed for the operation: " + anOperation);
                Trace.trace("#HTML", 256, 8, Settings.getTID(), e);
            }
        }
    }

    /*
     * Update the context of the operation executed with the information
     * received in the HTML request
     */

    public ServerOperation executeRequest(ChannelContext channelContext) throws Exception {

        // Set only when the named operation cannot be read, and it selects which execute call runs
        // below.
        boolean isProcessorOp = false;

        HttpServletRequest request = (HttpServletRequest) channelContext.getChannelRequest();
        KeyedCollection requestData = channelContext.getRequestData();

        String operationName = (String) requestData.getValueAt("data.dse_operationName");
        String parentContextName = (String) requestData.getValueAt("data.dse_parentContextName");
        String sessionId = getSessionId(channelContext);
        // The raw page id string, before any defaulting, is the key under which the request is
        // registered as pending.
        String callingPageId = (String) requestData.getValueAt("data.dse_pageId");

        request.setAttribute("dse_sessionId", sessionId);

        KeyedCollection kcReqData =
            (KeyedCollection) requestData.getElementAt("data");
        DSEServerOperation oper = null;

        // An IOException here is treated as a request for a processor, so the processor operation
        // is loaded and initialized from the request data; other exceptions propagate.
        try {
            oper = (DSEServerOperation) DSEOperation.readObject(operationName);
        } catch (IOException e) {
            /* Request made for a processor */
            oper = (DSEServerOperation) DSEOperation.readObject("dse_htmlProcessorOp");
            DSEHtmlProcessorOperation procOp = (DSEHtmlProcessorOperation) oper;
            procOp.initializeProcessor(kcReqData);
            isProcessorOp = true;
        }

        // fail safe double check: if the operation context is not associated, 
        // we associate it with the current session context
        if (oper.getParent() == null) {
            Context aContext = Context.getCurrentContextForSession(sessionId);
            oper.chainTo(aContext);
        }

		// Get the calling page id
		Integer pageId = new Integer(0);
		// When dse_pageId is absent or not an integer, the value is 0; a missing field is added to
		// the request data as "0" so the later steps find it.
		try {
			pageId = new Integer((kcReqData.getValueAt("dse_pageId")).toString());            
		} catch (Exception e) {
			// Calling page id not in operation context. Adding the calling page id to the kc
			DataField df = new DataField();
			df.setName("dse_pageId");
			df.setValue(pageId.toString());
			kcReqData.addElement(df);
		}

        // Adding the infrastructure fields before updateContext means they are already in the
        // context when the request data is applied to it.
        addRequiredDataToOperationCtx(oper.getContext(), kcReqData);	
        addFieldTo(oper.getContext(), "dse_sessionId", sessionId);
        
        // The context is updated before the request is registered as pending
		if (!oper.updateContext(kcReqData)) {
			request.setAttribute("dse_operCtx", oper.getContext());
			oper = null;
		} else {
			oper.setValueAt("dse_sessionId", sessionId);

			// From here on, preProcessRequest rejects further requests with the same session and
			// calling page id as Pending.
			RequestValidationServices.addPendingRequest(
				sessionId,
				callingPageId,
				oper,
				channelContext);

			try {
				if (!isProcessorOp) {
					oper.execute();
				} else {
					//for a processor, not only there is a special processor available called DSEHtmlProcessorOp, 
					//but we also need the name of event which ultimately triggered this request
					String eventName =  (String) kcReqData.getValueAt("dse_nextEventName");
					((DSEHtmlProcessorOperation) oper).execute(eventName);
				}
			} catch (Exception e) {
				// Signals the semaphore before rethrowing, which releases any duplicate request
				// waiting on it in processRequest's Pending branch.
				RequestValidationServices.getOperationInProcessSem(oper.getContext()).signalOn();
				throw e;
			}

			request.setAttribute("dse_operCtx", oper.getContext());		
		}
		
        return oper;
    }

    /*
     * Runs the configured start-up operation in the session and adds the
     * required infrastructure data to the session context.
     */

    public ServerOperation executeSessionRequest(ChannelContext channelContext) throws Exception {

        // The start-up operation is named in the HTMLClient.startUpOp setting, and its reply page
        // is the configured home page.
        HttpServletRequest req = (HttpServletRequest) channelContext.getChannelRequest();
        String sessionId = getSessionId(channelContext);

        String establishSessionOp = (String) Settings.getSettings().getValueAt("HTMLClient.startUpOp");

        DSEServerOperation operation = (DSEServerOperation) DSEOperation.readObject(establishSessionOp);
        Context opCtx = operation.getContext();

        addFieldTo(opCtx, "dse_replyPage", (String) Settings.getSettings().getValueAt("HTMLClient.homePage"));
        addFieldTo(opCtx, "dse_sessionId", sessionId);

        operation.runInSession(sessionId);

        // Runs after the operation has run in the session, so the fields go into the session's
        // current context at that point.
        addRequiredDataToSessionCtx(sessionId, req);

        return operation;
    }

    /**
     * This method get the sessionId from the session in the channelContext
     * @return 	The session id
     */
    protected String getSessionId(ChannelContext aChannelContext) {

        // An HttpSession is checked first, then a ChannelSession; any other kind of session yields
        // null.
        String sessionId = null;

        if (aChannelContext.getChannelSession() instanceof HttpSession)
            sessionId = ((HttpSession) aChannelContext.getChannelSession()).getId();
        else {
            if ((aChannelContext.getChannelSession()) instanceof ChannelSession)
                sessionId = ((ChannelSession) (aChannelContext.getChannelSession())).getId();
        }
        return sessionId;
    }

    /** Preprocess the requests.
    */
    public void preProcessRequest(ChannelContext channelContext) throws DSEException {

        DSEInvalidRequestException dseExcp = null;

        KeyedCollection requestData = channelContext.getRequestData();

        String sessionId = getSessionId(channelContext);
        String callingPageId = (String) requestData.getValueAt("data.dse_pageId");

        HttpServletRequest req;

        // Reject requests for a page that is still pending or aging
        if (RequestValidationServices.isRequestPending(sessionId, callingPageId)) {
            RequestValidationServices.replaceChannelContext(sessionId, callingPageId, channelContext);

            dseExcp =
                new DSEInvalidRequestException(null, null, "session = " + sessionId + ", callingPageId = " + callingPageId);
            dseExcp.setCode("Pending");
            req = (HttpServletRequest) channelContext.getChannelRequest();
            req.setAttribute("dse_htmlException", dseExcp);

            throw dseExcp;
        }
        // An aging page keeps its stored channel context; only the exception is raised.
        if (RequestValidationServices.isRequestAging(sessionId, callingPageId)) {
            dseExcp =
                new DSEInvalidRequestException(null, null, "session = " + sessionId + ", callingPageId = " + callingPageId);
            dseExcp.setCode("Aging");
            req = (HttpServletRequest) channelContext.getChannelRequest();
            req.setAttribute("dse_htmlException", dseExcp);

            throw dseExcp;
        }

    }

    /** Processes a request using a Presentation Handler
     * @param channelContext The channel context of the request to be processed
    */

    public void processRequest(ChannelContext channelContext) {
        // Holds the operation returned by executeRequest; it stays null when executeRequest
        // throws, so no aging starts in that case.
        DSEServerOperation theOperation = null;
        Semaphore operInProcessSem = null;

        try {
            PresentationHandler presHandler =
                this.getPresentationHandler(channelContext);

            try {
                preProcessRequest(channelContext);

                theOperation = (DSEServerOperation) executeRequest(channelContext);

                // A null operation means updateContext rejected the request data, and the reply is
                // built from the context stored in the request attribute.
                if (theOperation == null) {
                    presHandler.processReply(channelContext, null);
                } else {
                    String nextPageId;
                    boolean pageIdSet = false;

                    try {
						// The next page id is drawn per session and replaces dse_pageId on the
						// operation; if this fails the exception is handed to the presentation
						// handler, no reply is sent, and the finally block still signals.
						nextPageId = RequestValidationServices.getNextPageId((String) theOperation.getValueAt("dse_sessionId"));

						theOperation.setValueAt("dse_pageId", nextPageId);
						pageIdSet = true;
					} catch (Exception e) {
                        if (Trace.doTrace("#HTML", 256, 8)) {
                            Trace.trace(
                                "#HTML",
                                256,
                                8,
                                Settings.getTID(),
                                "Exception caught when setting the next page id");
                            Trace.trace("#HTML", 256, 8, Settings.getTID(), e);
                        }
                        presHandler.processException(channelContext, e);
                    }

                    try {
                        if (pageIdSet) {
                            // Uses the channel context registered for the operation, which
                            // preProcessRequest may have swapped for a later duplicate's, so the
                            // reply goes to the newest request.
                            channelContext =
                                RequestValidationServices.getPendingRequestChannelContext(theOperation.getContext());
                            presHandler.processReply(channelContext, theOperation);
                        }
                    } finally {
                        // Signalled whether or not the reply succeeded, so a Pending duplicate
                        // blocked in waitOn is never left waiting on a finished operation.
                        operInProcessSem =
                            RequestValidationServices.getOperationInProcessSem(theOperation.getContext());
                        operInProcessSem.signalOn();
                    }
                }
            } catch (DSEInvalidRequestException e) {
                if (e.getCode().equals("Pending")) {
                    operInProcessSem =
                        RequestValidationServices.getOperationInProcessSem(channelContext);
                    // Blocks this thread until the original operation's execution signals the
                    // semaphore, either after its reply or after an execution failure.
                    operInProcessSem.waitOn();

                    // Added to the the operation context the error message, so that
                    // it can be picked by the presentation handler later on.
                    DSEServerOperation oper =
                        RequestValidationServices.getOperationInProcess(channelContext);

                    // The message quotes the configured resubmit time as text; with a setting of
                    // "5" it reads "within the last 5 seconds".
                    String ageLimitString =
                        (String) (Settings.getSettings().getValueAt(
                                                                    "HTMLClient.minRequestResubmitTime"));
                    String[] errors = {
                        "The following request has been processed within the last "
                            + ageLimitString
                            + " seconds. If this is not the result of a double click, please resubmit your request after the same number of seconds."
                    };

                    try {
                        // setValueAt throws DSEObjectNotFoundException when the context lacks the
                        // field, and the catch then adds the field with the same errors.
                        oper.setValueAt("dse_errorMessages", errors);
                    } catch (DSEObjectNotFoundException e1) {
                        if (Trace.doTrace("#HTML", 256, 8))
                            Trace.trace(
                                "#HTML",
                                256,
                                8,
                                Settings.getTID(),
                                "A field for error messages not found in the operation context. Adding a new one...");
                        addFieldTo(oper.getContext(), "dse_errorMessages", errors);
                    }

                    presHandler.processReply(channelContext, oper);
                }
                // Unlike Pending there is no wait, because aging starts in endRequest only after
                // the original operation has run.
                if (e.getCode().equals("Aging")) {
                    // Added to the the operation context the error message, so that
                    // it can be picked by the presentation handler later on.
                    DSEServerOperation oper =
                        RequestValidationServices.getOperationInProcess(channelContext);

                    String ageLimitString =
                        (String) (Settings.getSettings().getValueAt(
                                                                    "HTMLClient.minRequestResubmitTime"));
                    String[] errors = {
                        "The following request has been processed within the last "
                            + ageLimitString
                            + " seconds. If this is not the result of a double click, please resubmit your request after the same number of seconds."
                    };

                    try {
                        oper.setValueAt("dse_errorMessages", errors);
                    } catch (DSEObjectNotFoundException e1) {
                        if (Trace.doTrace("#HTML", 256, 8))
                            Trace.trace(
                                "#HTML",
                                256,
                                8,
                                Settings.getTID(),
                                "A field for error messages not found in the operation context. Adding a new one...");
                        addFieldTo(oper.getContext(), "dse_errorMessages", errors);
                    }

                    presHandler.processReply(channelContext, oper);
                }
                // Any other code is only traced, and no reply is sent for it.
                if (!(e.getCode().equals("Pending")) && !(e.getCode().equals("Aging"))) {
                    if (Trace.doTrace("#HTML", 256, 8)) {
                        Trace.trace(
                            "#HTML",
                            256,
                            8,
                            Settings.getTID(),
                            "Unexpected exception. Neither PendingExceptionCode nor AgingExceptionCode");
                        Trace.trace("#HTML", 256, 8, Settings.getTID(), e);
                    }
                }
            } catch (DSEException e) {
                if (Trace.doTrace("#HTML", 256, 8)) {
                    Trace.trace(
                        "#HTML",
                        256,
                        8,
                        Settings.getTID(),
                        "Exception caught while processing the request. Channel Context = " + channelContext);
                    Trace.trace("#HTML", 256, 8, Settings.getTID(), e);
                }
                presHandler.processException(channelContext, e);
            }
        } catch (Exception e) {
            if (Trace.doTrace("#HTML", 256, 8)) {
                Trace.trace(
                    "#HTML",
                    256,
                    8,
                    Settings.getTID(),
                    "Exception caught while processing the request. Channel Context = " + channelContext);
                Trace.trace("#HTML", 256, 8, Settings.getTID(), e);
            }
            this.handleException(channelContext, e);
        }

        // Aging starts for every operation returned by executeRequest, whatever happened during
        // the reply.
        if (theOperation != null) {
            endRequest(theOperation);
        }

    }

    /** Process a session request to initialize the data of the session.
    */

    public void processSessionRequest(ChannelContext channelContext) {
        PresentationHandler presHandler = null;
        ServerOperation theOperation = null;

        try {
            // When this call throws, presHandler stays null and the outer catch passes the
            // exception to handleException.
            presHandler = this.getPresentationHandler(channelContext);

            try {
                theOperation = executeSessionRequest(channelContext);

                String nextPageId = RequestValidationServices.getNextPageId((String) theOperation.getValueAt("dse_sessionId"));
                // The page id is added as a new field with addFieldTo, unlike processRequest,
                // which sets an existing field.
                addFieldTo(theOperation.getContext(), "dse_pageId", nextPageId);

                presHandler.processReply(channelContext, theOperation);
            } catch (Exception e) {
                if (Trace.doTrace("#HTML", 256, 8)) {
                    Trace.trace(
                        "#HTML",
                        256,
                        8,
                        Settings.getTID(),
                        "Exception caught while processing the Session request. Channel Context = " + channelContext);
                    Trace.trace("#HTML", 256, 8, Settings.getTID(), e);
                }
                presHandler.processException(channelContext, e);
            }
        } catch (Exception e) {
            if (Trace.doTrace("#HTML", 256, 8)) {
                Trace.trace(
                    "#HTML",
                    256,
                    8,
                    Settings.getTID(),
                    "Exception caught while processing the Session request. Channel Context = " + channelContext);
                Trace.trace("#HTML", 256, 8, Settings.getTID(), e);
            }
            this.handleException(channelContext, e);
        }

        // The start-up operation also starts its aging period once the reply or the error has been
        // handled.
        if (theOperation != null) {
            endRequest(theOperation);
        }
    }

}
