/*
 * Callback for session closed events, called directly or through SessionClosedEventMulticaster.
 */
package com.ibm.dse.services.comms;

import java.util.EventListener;

public interface SessionClosedListener extends EventListener {



public void sessionClosed( SessionClosedEvent sce);
}
