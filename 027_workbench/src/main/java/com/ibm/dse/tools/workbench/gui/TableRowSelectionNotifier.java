package com.ibm.dse.tools.workbench.gui;

/**
 * The Notifier interface.  This interface is used to support 
 * registration of listeners for table row selection changes.
*/
public interface TableRowSelectionNotifier {

    int MARKER = 0;

    /**
     * Registers a listener whose stateChanged receives TableRowSelectionEvents.
     */
    public abstract void addChangeListener(TableRowSelectionListener tableRowSelectionListener);
    /**
     * Unregisters a listener previously passed to addChangeListener.
     */
    public abstract void removeChangeListener(TableRowSelectionListener tableRowSelectionListener);
}
