/*
 * Handles negativeResponse events from an Lu0SnaSessionService. dispatchEvent casts the event
 * source, traces the event name when enabled, and calls negativeResponse only for that exact name.
 * negativeResponse reads from the session through messageReceived and discards the result. A
 * DSEException there is traced with its code and not rethrown, so dispatch still returns this
 * handler.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Trace;

public class SessionNegativeResponseHandler extends DSEHandler {
  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

  public static final String COMPID = "#LU0";

public Handler dispatchEvent(DSEEventObject event) {

 	// The source must be an Lu0SnaSessionService; any other type throws ClassCastException.
 	Lu0SnaSessionService session = (Lu0SnaSessionService) event.getSource();
	if (Trace.doTrace(COMPID, 256, 2)) {
		Trace.trace(COMPID, 256, 2, session.getLuName(), "SessionNegativeResponseHandler default handler, event" + event.getName());
	}
   // Any other name returns this handler unchanged.
   if (event.getName().equals("negativeResponse")) {
	   return negativeResponse(session);
   		} else {
      	return this;
   }
}
public Handler negativeResponse(Lu0SnaSessionService session) {

   try {
   // The returned message is not kept; only the call's effect on the session matters here.
   session.messageReceived();
   } catch (DSEException e) {
	// The failure is only traced, never rethrown.
	if (Trace.doTrace(COMPID, 512, 8)) {
		Trace.trace(COMPID, 512, 8, session.getLuName(), "negativeResponse " + e +" - "+ e.getCode());
	}
   }
   return this;
   }
}
