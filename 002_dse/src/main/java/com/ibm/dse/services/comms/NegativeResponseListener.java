/*
 * Callback for negative response events, called directly or through
 * NegativeResponseEventMulticaster.
 */
package com.ibm.dse.services.comms;

import java.util.EventListener;

public interface NegativeResponseListener extends EventListener {



public void negativeResponse( NegativeResponseEvent rsp);
}
