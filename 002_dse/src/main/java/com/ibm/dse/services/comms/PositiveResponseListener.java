/*
 * Callback for positive response events, called directly or through
 * PositiveResponseEventMulticaster.
 */
package com.ibm.dse.services.comms;

import java.util.EventListener;

public interface PositiveResponseListener extends EventListener {

public void positiveResponse(PositiveResponseEvent rsp);
}
