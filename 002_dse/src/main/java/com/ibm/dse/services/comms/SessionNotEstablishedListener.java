/*
 * Callback for session not established events, called directly or through
 * SessionNotEstablishedEventMulticaster.
 */
package com.ibm.dse.services.comms;

import java.util.EventListener;

public interface SessionNotEstablishedListener extends EventListener {



public void sessionNotEstablished(SessionNotEstablishedEvent snee);
}
