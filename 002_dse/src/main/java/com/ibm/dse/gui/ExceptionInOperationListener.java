/*
 * Callback for ExceptionInOperationEvent; ExceptionInOperationEventMulticaster chains listeners
 * and forwards each event to both.
 */
package com.ibm.dse.gui;

import java.util.EventListener;

public interface ExceptionInOperationListener extends EventListener {
        /**
	         *  The ExceptionInOperation listener interface.
	         */

	int UNUSED_FIELD = 0;

void handleExceptionInOperation(ExceptionInOperationEvent newEvent);
}
