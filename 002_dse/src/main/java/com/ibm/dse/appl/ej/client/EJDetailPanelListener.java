/*
 * Declares callbacks through which a listener receives close, help and summary button actions as
 * event objects.
 */
package com.ibm.dse.appl.ej.client;

import java.util.EventListener;
import java.util.EventObject;

public interface EJDetailPanelListener extends EventListener {
	/**
	 * Interface fields are implicitly public, static and final.
	 */
	int DEFAULT_VALUE = 0;

	void detailsCloseButtonAction_actionPerformed(EventObject newEvent);

	void detailsHelpButtonAction_actionPerformed(EventObject newEvent);

	void summaryButtonAction_actionPerformed(EventObject newEvent);
}
