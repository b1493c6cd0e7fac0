/*
 * Routes DSE events whose source is an Lu0SnaSessionService to one method per session-loss event:
 * sessionClosed, sessionDown and sessionNotEstablished. dispatchEvent casts the source, writes a
 * trace line when Trace.doTrace allows it, and then compares the event name. Every branch,
 * including an unmatched name, returns this handler.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Trace;

public class SessionDownHandler extends DSEHandler {
  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

  /**
   * Trace component id used by every Trace call here; the other session handlers declare the same
   * value.
   */
  public static final String COMPID = "#LU0";

/**
 * Handles the input event by invoking the appropriate service
 */
public Handler dispatchEvent(DSEEventObject event) {
   // Decode the input event and invoke the corresponding event service
 	Lu0SnaSessionService session = (Lu0SnaSessionService) event.getSource();
	// The check comes first, so the trace text is built only when tracing is enabled.
	if (Trace.doTrace(COMPID, 256, 2)) {
		Trace.trace(COMPID, 256, 2, session.getLuName(), "SessionDownHandler default handler, event" + event.getName());
	}
   // Names are compared with equals and are case sensitive; a null name would throw
   // NullPointerException.
   if (event.getName().equals("sessionClosed"))
	   return sessionClosed(session);
   if (event.getName().equals("sessionDown"))
	   return sessionDown(session);
   if (event.getName().equals("sessionNotEstablished"))
	   return sessionNotEstablished(session);
   return this;
}
/**
 * Returns this handler and does nothing else in this class; being public and non-final, it can be
 * overridden.
 */
public Handler sessionClosed(Lu0SnaSessionService session) {

   return this;
   }
public Handler sessionDown(Lu0SnaSessionService session) {

	return this;

}
public Handler sessionNotEstablished(Lu0SnaSessionService session) {

	return this;

}
}
