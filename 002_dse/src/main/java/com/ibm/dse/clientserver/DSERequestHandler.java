/*
 * A request handler that drives a request through handler lookup, optional preprocessing,
 * execution and reply. processRequest and processSessionRequest first fetch the presentation
 * handler registered for the context's device type, then call the preProcessRequest hook, then run
 * executeRequest or executeSession and hand the result or the failure to that presentation
 * handler. DSEExceptions from the lookup or from preprocessing go to handleException, which
 * retries the lookup and falls back to tracing. The hooks here do nothing and executeRequest
 * returns null, so subclasses supply the actual work.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.cs.servlet.CSConstants;

public abstract class DSERequestHandler implements RequestHandler {
 private final static String COPYRIGHT =  "Licensed Materials - Property of Northwind Systems 5648-D89 (C) Copyright Northwind Systems 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems ";
 public DSERequestHandler() {
  super();
 }
 // Version marker.
 private static void a_5530N400_() {
 }
 protected void endRequest(ServerOperation aServerOperation) {
 }
 protected ServerOperation executeRequest(ChannelContext channelContext) throws Exception {
  
  return null;
 }
 protected void executeSession(ChannelContext channelContext) throws Exception {
  
  
 }
 /**
  * Reads the device type from the context, asks HandlerRegistry for its channel handler and
  * returns that handler's presentation handler, throwing when it has none.
  */
 protected PresentationHandler getPresentationHandler(ChannelContext channelContext) throws DSENoRegisteredPresentationHandlerException {
  ChannelHandler theChannelHandler;
  PresentationHandler thePresentationHandler;
  String deviceType = channelContext.getDeviceType();
  theChannelHandler = HandlerRegistry.getInstance().getChannelHandler(deviceType);
  thePresentationHandler = theChannelHandler.getPresentationHandler() ;
  if (thePresentationHandler == null )
		throw new DSENoRegisteredPresentationHandlerException("A registered request handler was not found for a device of type: " + deviceType);
  else
	return thePresentationHandler;
 }
 /**
  * Lets the presentation handler report the failure when one is registered; if the lookup fails
  * again, as it will when the original failure was that same lookup, the exception is only traced.
  */
 protected void handleException(ChannelContext channelContext, Exception e) {
  try {
   PresentationHandler thePresentationHandler = getPresentationHandler(channelContext);
   thePresentationHandler.processException(channelContext, e);
  } catch(DSENoRegisteredPresentationHandlerException anTypeException) {
   handleException(e);
  }
 }
 protected void handleException(Exception e) {
 // user exit to print or send to a logger
  if (com.ibm.dse.base.Trace.doTrace(CSConstants.COMPID, 256, 32)) {
	String excMsg = "Fatal Server Exception in the presentation handler:  No response sent to server" + e.toString();
	com.ibm.dse.base.Trace.trace(CSConstants.COMPID, 256, 32, Settings.getTID(),excMsg);
  }

 }
 protected void preProcessRequest(ChannelContext channelContext) throws DSEException {
  
 }
 /**
  * Processes a request a channel driver has parsed: by default as processRequest does.
  */
 public void process(ChannelContext channelContext) throws Exception {
  processRequest(channelContext);
 }
 public void processRequest(ChannelContext channelContext) {
  PresentationHandler thePresentationHandler;
  ServerOperation theServerOperation = null;
  try {
   // registered presentation handler is required
   thePresentationHandler = getPresentationHandler(channelContext);
   preProcessRequest(channelContext);
   try {
	// Any exception here or in processReply, including a DSEException, goes to processException
	// and never reaches the outer catch.
	theServerOperation = executeRequest(channelContext);
	thePresentationHandler.processReply(channelContext, theServerOperation);
   } catch(Exception e) {
	thePresentationHandler.processException(channelContext, e);
   }
  } catch(DSEException e) {
   handleException(channelContext, e);
  } finally {
   // endRequest runs only when executeRequest returned an operation, so with the default null
   // result, or after executeRequest throws, nothing is ended.
   if (theServerOperation != null)
	   endRequest(theServerOperation);
  }
 }
 public void processSessionRequest(ChannelContext channelContext) {
  PresentationHandler thePresentationHandler;
  try {
   // registered presentation handler is required
   thePresentationHandler = getPresentationHandler(channelContext);
   preProcessRequest(channelContext);
   try {
	executeSession(channelContext);
   } catch(Exception e) {
	thePresentationHandler.processException(channelContext, e);
   }
   // Runs whether or not executeSession succeeded, so after a failure the presentation handler
   // receives processException and then processSessionReply.
   thePresentationHandler.processSessionReply(channelContext);
  } catch(DSEException e) {
   handleException(channelContext, e);
  }
 }
 /**
  * Returns true if the channel handler registered for the context's device type
  * has its "cookies" setting set to "true".
  */
 protected boolean usingCookies(ChannelContext channelContext) {
   boolean useCookies = false;
   String deviceType = channelContext.getDeviceType();
   ChannelHandler theChannelHandler = HandlerRegistry.getInstance().getChannelHandler(deviceType);
   // Same test as in DSEPresentationHandler: only the exact string "true" enables cookies.
   if (theChannelHandler.getValueAt("cookies") != null)
	  useCookies = ((String)theChannelHandler.getValueAt("cookies")).equals("true");
 return useCookies;
}
}
