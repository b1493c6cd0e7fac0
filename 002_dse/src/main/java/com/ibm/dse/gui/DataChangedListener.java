package com.ibm.dse.gui;

import java.util.EventListener;

/**
 * Callback for DataChangedEvents, chained through DataChangedEventMulticaster.
 */
public interface DataChangedListener extends EventListener {
int MARKER = 0;

/**
 * handleDataChanged method comment.
 * @param dce com.ibm.dse.gui.DataChangedEvent
 */
void handleDataChanged(DataChangedEvent dce);
}
