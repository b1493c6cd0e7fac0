/*
 * Callback for session established events, called directly or through
 * SessionEstablishedEventMulticaster.
 */
package com.ibm.dse.services.comms;

import java.util.EventListener;

public interface SessionEstablishedListener extends EventListener {



public void sessionEstablished( SessionEstablishedEvent see);
}
