/*
 * Callback for a finished MSRE write, receiving its return codes.
 */
package com.ibm.dse.services.landp;

import java.util.EventListener;

public interface WriteListener extends EventListener {
	int marker = 0;

	public void writeCompleted(WriteEvent evt);
}
