package com.ibm.dse.tools.workbench.gui;

/**
 * The TableRowSelectionListener interface.  Defines the interface of an object that
 * listens to TableRowSelectionEvents.
*/
public interface TableRowSelectionListener {

    /**
     * Interface fields are implicitly public static final; this one is always 0.
     */
    int MARKER = 0;
    
    /**
     * Handle the TableRowSelectionEvent.
     * @param tableRowSelectionEvent the selection event
     */
    public abstract void stateChanged(TableRowSelectionEvent tableRowSelectionEvent);
    
}
