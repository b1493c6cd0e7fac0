package com.ibm.dse.appl.ej.client;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Listens to the buttons and the query choice of the EJSummaryPanel.
 */
public interface EJSummaryPanelListener extends EventListener {
	void closeButtonAction_actionPerformed(EventObject newEvent);

	void detailsButtonAction_actionPerformed(EventObject newEvent);

	void queryButtonAction_actionPerformed(EventObject newEvent);

	void queryComboBoxAction_actionPerformed(EventObject newEvent);
}
