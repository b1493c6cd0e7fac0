/*
 * A presentation handler whose three reply callbacks do nothing, which subclasses override as
 * needed. handleException(Exception) writes the exception text to the trace only when tracing is
 * enabled for this component at the given levels, and otherwise drops it. usingCookies reads the
 * "cookies" setting from the channel handler that HandlerRegistry holds for the context's device
 * type.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.ServerOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.cs.servlet.CSConstants;

public abstract class DSEPresentationHandler implements PresentationHandler {
 private final static String COPYRIGHT =  "Licensed Materials - Property of Northwind Systems 5648-D89 (C) Copyright Northwind Systems 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems ";
 public DSEPresentationHandler() {
  super();
 }
 // Version marker.
 private static void a_5530N400_() {
 }
 public void handleException(Exception e) {
 // user exit to print or send to a logger
  if (com.ibm.dse.base.Trace.doTrace(CSConstants.COMPID, 256, 32)) {
	String excMsg = "Fatal Server Exception in the presentation handler:  No response sent to server" + e.toString();
	com.ibm.dse.base.Trace.trace(CSConstants.COMPID, 256, 32, Settings.getTID(),excMsg);
  }


 }
 public void processException(ChannelContext aContext, Exception anException) {
 }
 public void processReply(ChannelContext aContext, ServerOperation aServerOperation) {
 }
 public void processSessionReply(ChannelContext aContext) {
 }
 /**
  * Returns true if the channel handler registered for the context's device type
  * has its "cookies" setting set to "true".
  */
 protected boolean usingCookies(ChannelContext channelContext) {
   boolean useCookies = false;
   String deviceType = channelContext.getDeviceType();
   ChannelHandler theChannelHandler = HandlerRegistry.getInstance().getChannelHandler(deviceType);
   // Only the exact, case-sensitive string "true" turns cookies on; a missing setting or any other
   // value, such as "TRUE", leaves the result false.
   if (theChannelHandler.getValueAt("cookies") != null)
	  useCookies = ((String)theChannelHandler.getValueAt("cookies")).equals("true");
 return useCookies;
}
}
