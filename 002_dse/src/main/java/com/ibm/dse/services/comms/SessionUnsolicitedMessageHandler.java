package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Trace;

/**
 * This class contains the service code for the 'unsolicitedMessage'
 * event. It runs the services required for this event.
 */
public class SessionUnsolicitedMessageHandler extends DSEHandler {
  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

/**
 * Lazily created by getLastMessageRead; replaced on each successful read.
 */
Lu0Message fieldLastMessageRead = null;

  public static final String COMPID = "#LU0";


/**
 * Handles the input event by invoking the appropriate service
 */
public Handler dispatchEvent(DSEEventObject event) {
   // Decode the input event and invoke the corresponding event service
 	Lu0SnaSessionService session = (Lu0SnaSessionService) event.getSource();
	if (Trace.doTrace(COMPID, 256, 2)) {
		Trace.trace(COMPID, 256, 2, session.getLuName(), "SessionUnsolicitedMessageHandler default handler, event" + event.getName());
	}
   if (event.getName().equals("unsolicitedMessage"))
	   return unsolicitedMessage(session);
  if (event.getName().equals("unsolicitedMessageCancelled"))
	   return unsolicitedMessageCancelled(session);
  // BIDReceived, like unsolicitedMessageCancelled, is a hook that does nothing by default.
  if (event.getName().equals("BIDReceived"))
	   return BIDReceived(session);
   return this;

}

public Handler BIDReceived(Lu0SnaSessionService session) {

   return this;
   }

/**
 * Get accessor method for lastMessageRead
 */
public Lu0Message getLastMessageRead() {
   // Creates an empty message on first use; if construction throws, it is traced when enabled and
   // null returned.
   if (fieldLastMessageRead == null) {
   try {
   	fieldLastMessageRead = new Lu0Message();
   } catch (Throwable e) {
		if (Trace.doTrace(COMPID, 512, 8)) {
			Trace.trace(COMPID, 512, 8, "SessionUnsolicitedMesageHandler", "Exception creating lastMessageRead property." + e);
		}
   }
   }
   return fieldLastMessageRead;
}

/**
 * Set accessor method for lastMessageRead
 */
public void setLastMessageRead(Lu0Message newLastMessageRead) {

   fieldLastMessageRead = newLastMessageRead;
}

public Handler unsolicitedMessage(Lu0SnaSessionService session) {

   try {
   	// On a read failure the handler returns without a response, so an earlier message never
   	// decides the check below.
   	setLastMessageRead(session.messageReceived());
   } catch (DSEException e) {
		if (Trace.doTrace(COMPID, 256, 2)) {
			Trace.trace(COMPID, 256, 2, session.getLuName(), "unsolicitedMessage error : " + e);
		}
		return this;
   }
   // A positive response goes out only when the session manages responses and the message ends a
   // chain; && skips the message check otherwise.
   if (((Lu0SnaSession) session).getManageResponses() && getLastMessageRead().getEndChainIndicator()) {
		try {
			session.sendPositiveResponse();
		} catch (DSEException e) {
			if (Trace.doTrace(COMPID, 256, 2)) {
				Trace.trace(COMPID, 256, 2, session.getLuName(), "unsolicitedMessage error : " + e);
			}
		}
	}
   return this;
   }

public Handler unsolicitedMessageCancelled(Lu0SnaSessionService session) {

   return this;
   }
}
