package com.ibm.dse.cs.java;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.SessionEntry;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ACLException;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelSession;
import com.ibm.dse.clientserver.DSECSRemoteOperationException;
import com.ibm.dse.clientserver.DSERequestHandler;
import com.ibm.dse.clientserver.SecurityContextInterface;
import com.ibm.dse.clientserver.SecurityServiceGetter;
import com.ibm.dse.clientserver.SecurityServiceInterface;
import com.ibm.dse.cs.servlet.CSConstants;

import javax.servlet.http.HttpSession;

/**
 * <code>JavaRequestHandler</code> is the request handler of the java device: <br>
 * <ul>
 * <li> it registers the client session when the session is established, and runs the
 * start-up operation of the device if the settings name one
 * <li> it reads the server operation named in the request, chains it to the session context,
 * unformats the request data into it and runs it in the session
 * <li> it releases the operation once its reply has been sent
 * </ul>
 * The presentation handler of the device (<code>JavaPresentationHandler</code>) sends the reply.
 *
 * @see DSERequestHandler
 * @see JavaPresentationHandler
 */
public class JavaRequestHandler extends DSERequestHandler {

/**
 * The class constructor
 */
public JavaRequestHandler() {
	super();
}
/**
 * Checks that the user of the session may execute the operation. The user's credentials are the
 * security context stored in the session entry under "SecurityContext"; a session without them
 * is not checked.
 *
 * @param sessionId the session id
 * @param operationName the name of the operation to execute
 * @param channelContext the channel context of the request
 * @exception DSEException the security service refused the operation or could not be found
 */
public void checkExecutionPermission(String sessionId, String operationName, ChannelContext channelContext) throws DSEException {
	SecurityContextInterface securityContext;
	try {
		SessionEntry session = Context.getSession(sessionId);
		securityContext = (SecurityContextInterface) session.getValueAt(SecurityContextInterface.SECURITY_CTX);
	} catch (DSEObjectNotFoundException e) {
		return;
	}
	if (securityContext == null)
		return;
	SecurityServiceInterface securityService = (SecurityServiceInterface) SecurityServiceGetter.getUniqueInstance().getService();
	if (!securityService.isAuthorizedToExecute(securityContext, operationName)) {
		trace(channelContext, "User " + securityContext.getUserId() + " is not authorized to execute " + operationName);
		throw new ACLException(SecurityServiceInterface.ACCESS_DENIED, SecurityServiceInterface.IS_AUTHROIZED_TO_EXECUTE,
			"The user " + securityContext.getUserId() + " is not authorized to execute the operation " + operationName);
	}
}
/**
 * Releases the operation once its reply has been sent: its context is unchained from the
 * session context.
 *
 * @param aServerOperation the operation executed
 */
protected void endRequest(ServerOperation aServerOperation) {
	try {
		if (aServerOperation.getContext() != null && aServerOperation.isChained())
			aServerOperation.unchain();
	} catch (Exception e) {
		trace(null, "Exception caught while unchaining the operation " + aServerOperation.getName() + ": " + e);
	}
}
/**
 * Executes the request: reads the server operation named in the request data, chains it to
 * its parent context (the context named in the request or the current context of the session),
 * unformats the request data into it with the request format and runs it in the session. The
 * type and time stamp of the session are updated.
 *
 * @param channelContext the context that contains the request data and the response
 * @return ServerOperation the operation executed, whose reply is sent to the client
 */
protected ServerOperation executeRequest(ChannelContext channelContext) throws Exception {
	String sessionId = getSessionId(channelContext);
	DataCollection requestData = channelContext.getRequestData();

	String operationName = (String) requestData.getValueAt("data.operationName");
	String parentContextName = (String) requestData.getValueAt("data.parentContextName");
	String formattedData = (String) requestData.getValueAt("data.formattedData");
	String formatName = (String) requestData.getValueAt("data.requestFormatName");
	Object operationId = requestData.getValueAt("data.operationId");
	String applicationId = (String) requestData.getValueAt("data.applicationId");

	if (Trace.doTrace(CSConstants.COMPID, 512, 32))
		trace(channelContext, "Data from client:  " + operationName + ";" + formatName + ";" + parentContextName + ";" + formattedData + ";" + sessionId + ";" + operationId + ";" + applicationId);

	checkExecutionPermission(sessionId, operationName, channelContext);

	ServerOperation operation = (ServerOperation) DSEOperation.readObject(operationName);

	// chain to the parent context
	if (operation.getParent() == null) {
		Context parent;
		if (parentContextName != null && parentContextName.length() > 0 && !parentContextName.equals("null"))
			parent = Context.getContextNamed(parentContextName);
		else if (applicationId == null || applicationId.equals("dse_ignore"))
			throw new DSECSRemoteOperationException("Must specify parent context when running out of session");
		else if (applicationId.equals("-1") || applicationId.length() == 0)
			parent = Context.getCurrentContextForSession(sessionId);
		else {
			parent = Context.getCurrentContextForSession(sessionId, applicationId);
			operation.setApplicationId(applicationId);
		}
		if (parent == null)
			throw new DSECSRemoteOperationException("Failed: The context does not exist for the parent context " + parentContextName);
		operation.chainTo(parent);
	}

	// unformat the data from the client
	if (formatName != null && !formatName.equals("null")) {
		FormatElement requestFormat = (FormatElement) operation.getFormat("csRequestFormat");
		if (requestFormat == null)
			requestFormat = (FormatElement) operation.getFormat(formatName);
		if (requestFormat == null)
			requestFormat = (FormatElement) FormatElement.readObject(formatName);
		operation.getFormats().put("csRequestFormat", requestFormat);
		requestFormat.unformat(formattedData, operation);
	} else if (Trace.doTrace(CSConstants.COMPID, 512, 32))
		trace(channelContext, "No data to unformat ");

	operation.runInSession(sessionId);

	updateSession(sessionId, channelContext, applicationId);
	return operation;
}
/**
 * Registers the client session established by the request: its session entry holds the device
 * type, the time stamp, the TID sent by the client and, as current context, the root context.
 * A session kept from an earlier request is only updated. Then the start-up operation of the
 * device, if any, runs in the session.
 *
 * @param channelContext the context that contains the request data and the response
 */
protected void executeSession(ChannelContext channelContext) throws Exception {
	String sessionId = getSessionId(channelContext);
	if (sessionId == null)
		return;
	String tid = null;
	try {
		tid = (String) channelContext.getRequestData().getValueAt(CSConstants.DATATIDKEY);
	} catch (DSEObjectNotFoundException e) {
	}
	try {
		Context.getSession(sessionId);
	} catch (DSEObjectNotFoundException e) {
		Context.addSession(channelContext.getDeviceType(), null, sessionId, tid, Context.getRoot());
		trace(channelContext, "Session added for the TID " + tid);
	}
	updateSession(sessionId, channelContext, null);
	executeSessionRequest(channelContext);
}
/**
 * Runs the start-up operation of the device (setting <code>channelHandlers.&lt;device&gt;.startupOp</code>)
 * in the session, chained to the current context of the session. Nothing runs when the settings
 * name no start-up operation.
 *
 * @param channelContext the context that contains the request data and the response
 * @return ServerOperation the start-up operation, or null
 */
protected ServerOperation executeSessionRequest(ChannelContext channelContext) throws Exception {
	String startupOperationName;
	try {
		startupOperationName = (String) Settings.getSettings().getValueAt("channelHandlers." + channelContext.getDeviceType() + ".startupOp");
	} catch (DSEObjectNotFoundException e) {
		return null;
	}
	String sessionId = getSessionId(channelContext);
	checkExecutionPermission(sessionId, startupOperationName, channelContext);
	ServerOperation operation = (ServerOperation) DSEOperation.readObject(startupOperationName);
	if (operation.getParent() == null)
		operation.chainTo(Context.getCurrentContextForSession(sessionId));
	operation.runInSession(sessionId);
	return operation;
}
/*
*  Searches the context for the session Id associated with that context.
*
*  @param context the context to search for a session ID
*  @return the session ID or null if the session ID is not found
*/
protected String getSessionId(ChannelContext context) {
	String s = null;
	if (context.getChannelSession() == null)
		return s;
	if (context.getChannelSession() instanceof HttpSession)
		s = ((HttpSession) context.getChannelSession()).getId();
	else if (context.getChannelSession() instanceof ChannelSession)
		s = ((ChannelSession) context.getChannelSession()).getId();
	return s;
}
/**
 * Traces a message of the request, prefixed by its session id.
 */
private void trace(ChannelContext channelContext, String message) {
	if (Trace.doTrace(CSConstants.COMPID, 512, 32))
		Trace.trace(CSConstants.COMPID, 512, 32, Settings.getTID(), (channelContext == null ? "????" : getSessionId(channelContext)) + ": " + message);
}
/**
 * Sets the device type of the session and its time stamp: none when cookies keep the session,
 * the current time otherwise. Requests run out of session leave it unchanged.
 */
private void updateSession(String sessionId, ChannelContext channelContext, String applicationId) {
	if ("dse_ignore".equals(applicationId))
		return;
	try {
		Context.setTypeForSession(sessionId, channelContext.getDeviceType());
		Context.setTimeStampForSession(sessionId, usingCookies(channelContext) ? null : new Long(System.currentTimeMillis()));
	} catch (Exception e) {
		// the session was removed by the operation (end of session)
		trace(channelContext, "No session when updating timestamp...moving on ");
	}
}
}
