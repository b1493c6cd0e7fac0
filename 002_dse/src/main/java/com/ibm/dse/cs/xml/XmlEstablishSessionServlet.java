/*
 * Reads the body of a session-creation HTTP request as text and passes it to the message processor
 * registered for the client's device type, which fills the request data held by the channel
 * context. That processor comes from configuration: updateChannelHandler instantiates the class
 * named by a "processor" handler property and stores it on the channel handler, so it must run for
 * a device type before parseRequestData can find a processor for it. Any exception during reading
 * or processing is passed to handleException, and handleServerResponse replies with a plain-text
 * exception report.
 */
package com.ibm.dse.cs.xml;

import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.clientserver.ChannelHandler;
import com.ibm.dse.clientserver.HandlerRegistry;
import com.ibm.dse.cs.servlet.CSEstablishSessionServlet;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *This servlet handles session creation requests from client applications.
 *This class overrides the necessary methods and inherits most of the 
 *functionality from the CSEstablishSessionServlet class.
 *
 */
public class XmlEstablishSessionServlet extends CSEstablishSessionServlet {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * This method is not used, just a placeholder
	 */
private static void marker() {}
/**
 * Finds the channel handler for the context's device type and returns the object stored under
 * "processor"; when nothing is stored there, a DSENoRegisteredXmlProcessorException naming the
 * device type is thrown.
 */
private MessageProcessor getMessageProcessor(ChannelContext channelContext) throws DSENoRegisteredXmlProcessorException {
	String dt = channelContext.getDeviceType();
	ChannelHandler channelHandler = HandlerRegistry.getInstance().getChannelHandler(dt);
	if (channelHandler.getValueAt(CSConstants.PROCESSOR) != null) {
		return (MessageProcessor) channelHandler.getValueAt(CSConstants.PROCESSOR);
	}
	else {
		throw new DSENoRegisteredXmlProcessorException("The XML Parser was not found for the device type "+dt);
	}
}
 protected void handleServerResponse(ChannelContext pChannelContext,Exception pException) throws Exception{

	 HttpServletResponse resp = (HttpServletResponse) pChannelContext.getChannelResponse();
	 resp.setContentType("application/octet-plain");


	 DataOutputStream s = new DataOutputStream(resp.getOutputStream());

	 // The report is built in memory first so its exact byte count is known before the body is
	 // written.
	 ByteArrayOutputStream baos = new ByteArrayOutputStream();
	 PrintWriter temp2 = new PrintWriter(baos, true);
	 temp2.println("Fatal Exception occured on the server: ");
	 temp2.println(pException.toString());
	 pException.printStackTrace(temp2);

	 // The length header must be set before any bytes are written to the response stream.
	 resp.setContentLength(baos.toByteArray().length);
	 s.write(baos.toByteArray());
	 s.flush();
	 s.close();

}
public void parseRequestData(ChannelContext channelContext){

	HttpServletRequest req;

	req = (HttpServletRequest) channelContext.getChannelRequest();
	int len = req.getContentLength();

	StringBuffer inputData = new StringBuffer();

	BufferedReader srdr = null;
	char[] cbuf = new char[4096];
	int n;
	try {
		srdr = req.getReader();

		// The whole body is collected in chunks of up to 4096 characters until read returns -1 at
		// end of stream.
		while ((n = srdr.read(cbuf)) != -1){
			inputData.append(cbuf, 0, n);
		}
		// A missing processor throws here and is routed to handleException, the same as a read
		// failure.
		MessageProcessor mp = this.getMessageProcessor(channelContext);

		mp.process(channelContext, inputData.toString());

	} catch (Exception e) {
		handleException(channelContext, e);
	}
	return;
}
/**
 * A "processor" value must name a class with a no-argument constructor that implements
 * MessageProcessor; a lookup, instantiation or cast failure propagates to the caller. Other
 * property names are left to the superclass.
 */
protected void updateChannelHandler(ChannelHandler pHandler, String pPropertyName, String pPropertyValue) throws Exception {
	if (pPropertyName.equals(CSConstants.PROCESSOR)) {
		MessageProcessor mp = (MessageProcessor) Class.forName(pPropertyValue).newInstance();
		pHandler.setValueAt(CSConstants.PROCESSOR, mp);
	}
	else {
		super.updateChannelHandler(pHandler, pPropertyName, pPropertyValue);
	}
}
}
