package com.ibm.dse.cs.xml;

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

/**
 * This RequestHandler operates directly on the message contents.  It is
 * able to parse XML messages sent by client devices and generate a
 * ServerOperation from the message parms less the XML tags.  
 * executeRequest() is responsible for performing all of the parsing
 * and generating all appropriate errors if the message cannot be excuted.
 *
 */
public class XmlRequestHandler extends JavaRequestHandler {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * This method is not used, just a placeholder
	 */
private static void marker() {}
/**
 ************************************************************************
 * This method executes the request.  It assumes that the input data is
 * formatted as an XML message.
 *
 * @param      channelContext   -- The context that contains the data
 *			       and response objects for the current call.
 * @return ServerOperation object which is to be sent to client as a reply
 ************************************************************************
 */
protected ServerOperation executeRequest(ChannelContext channelContext) throws Exception {

	String sessionId = getSessionId(channelContext);

	// get request data from Message Object
	DataCollection requestData = channelContext.getRequestData();
	String className = 		(String) requestData.getValueAt("data.operationName");
	String parentContextName;
	try {
		parentContextName = (String) requestData.getValueAt("data.parentContextName");
	} 
	catch (DSEObjectNotFoundException donfe) {
		parentContextName = "";
	}
	String formatData = 	(String) requestData.getValueAt("data.formattedData");
	String formatName = 	(String) requestData.getValueAt("data.requestFormatName");
	String operationId =	(String) requestData.getValueAt("data.operationId");
	String applicationId;
	try {
		applicationId = 	(String) requestData.getValueAt("data.applicationId");
	}
	catch (DSEObjectNotFoundException dobjnfe) {
		applicationId = "";
	}

	String tid;

	try {
		tid = Context.getTIDForSession(sessionId);
	} catch (Exception e) {}



	String message;
	if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
		message = "Data from client:  "+ className + ";" + formatName +
					 ";" + parentContextName + ";" + formatData +
					 ";" + sessionId + ";" + operationId + ";" + applicationId;
		tid = Settings.getTID();
		Trace.trace(CSConstants.COMPID, 512, 32,tid,getSessionId(channelContext) + message);
	}

	// read in operation
	ServerOperation op = (ServerOperation) DSEOperation.readObject(className);

	// chain to parent context
	Context parentContext;
	if (op.getParent() == null) {
		if ((parentContextName != null) && !(parentContextName.equals(""))) {
			parentContext = Context.getContextNamed(parentContextName);
		}
		else if (applicationId.equals("dse_ignore")) {
			throw new DSECSRemoteOperationException("Must specify parent context when running out of session");
		}
		else if (applicationId.equals("")) {
			parentContext = Context.getCurrentContextForSession(sessionId);
		}
		else {
			parentContext = Context.getCurrentContextForSession(sessionId, applicationId);
			op.setApplicationId(applicationId);
		}
		if (parentContext == null)
			throw new DSECSRemoteOperationException("Failed: The context does not exist for the parent context "+parentContextName);
		op.chainTo(parentContext);
	}

	// unformat data from client and perform operation
	if (formatName.compareTo("null") != 0) {
		FormatElement reqFormat = null;
			// get csRequestFormat from operation
			reqFormat = (FormatElement) op.getFormat("csRequestFormat");

			// if that didn't work, then get format defined by the device
			if (reqFormat == null)
				reqFormat = (FormatElement) op.getFormat(formatName);

			// if that didn't work, then it wasn't defined at all.  Read the format object
			// from the format database.
			if (reqFormat == null)
				reqFormat = (FormatElement) FormatElement.readObject(formatName);

			// now, add this format to the operation so that it can be used later if needed
			op.getFormats().put("csRequestFormat", reqFormat);

		reqFormat.unformat(formatData, op);
	} else {
		{if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			tid = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32,tid,getSessionId(channelContext) + ": " + "No data to unformat ");
		}}
	}
	op.runInSession(sessionId);

	// set session time stamp
	try {
		if (!(applicationId.equals("dse_ignore"))) {
			Context.setTypeForSession(sessionId, channelContext.getDeviceType());
			// if cookies on, set timestamp to null since it's being maintained by holding the session
			if (this.usingCookies(channelContext))
				Context.setTimeStampForSession(sessionId, null);
			else
				Context.setTimeStampForSession(sessionId, new Long(System.currentTimeMillis()));
		}
	} catch(DSEObjectNotFoundException e) {
		if (Trace.doTrace(CSConstants.COMPID, 512, 32)) {
			tid = Settings.getTID();
			Trace.trace(CSConstants.COMPID, 512, 32,tid,getSessionId(channelContext) + ": " + "No session when updating timestamp...moving on ");
		}
	}
	return op;
}
}
