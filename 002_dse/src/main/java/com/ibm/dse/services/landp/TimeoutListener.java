/*
 * Callback invoked when an MSRE operation reports a timeout.
 */
package com.ibm.dse.services.landp;

import java.util.EventListener;

public interface TimeoutListener extends EventListener {
	int marker = 0;

	public void timedOut(TimeoutEvent evt);
}
