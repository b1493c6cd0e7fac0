/*
 * Callback for a finished MSRE read, receiving its data and return codes.
 */
package com.ibm.dse.services.landp;

import java.util.EventListener;

public interface ReadListener extends EventListener {
	int marker = 0;
	public void readCompleted(ReadEvent evt);
}
