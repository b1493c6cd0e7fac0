/*
 * Callback for session down events, called directly or through SessionDownEventMulticaster.
 */
package com.ibm.dse.services.comms;

import java.util.EventListener;

public interface SessionDownListener extends EventListener {



public void sessionDown( SessionDownEvent sde);
}
