package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Trace;

/**
 * This class contains the service code for the 'positiveResponse'
 * event. It runs the services required for this event.
 */
public class SessionPositiveResponseHandler extends DSEHandler {
  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

  public static final String COMPID = "#LU0";


/**
 * Handles the input event by invoking the appropriate service
 */
public Handler dispatchEvent(DSEEventObject event) {
 	// The source must be an Lu0SnaSession, not just the service interface, or this cast throws
 	// ClassCastException.
 	Lu0SnaSession session = (Lu0SnaSession) event.getSource();
	// Checked first so the trace text is only built when tracing is on.
	if (Trace.doTrace(COMPID, 256, 2)) {
		Trace.trace(COMPID, 256, 2, session.getLuName(), "SessionPositiveResponseHandler default handler, event" + event.getName());
	}
   if (event.getName().equals("positiveResponse"))
	   return positiveResponse(session);
   return this;
}

public Handler positiveResponse(Lu0SnaSessionService session) {

        // The received message is discarded and any DSEException is dropped without a trace.
        try {
                session.messageReceived();
        } catch (DSEException e) {
		}
       return this;

   }
}
