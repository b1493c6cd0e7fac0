package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;

import java.util.EventObject;

/**
 * An event representing the selected rows in a table, extended from EventObject.
*/
public class TableRowSelectionEvent extends EventObject {

    /**
     * Never read; kept only as a constant in the class.
     */
    private static final String COPYRIGHT = "(c) Copyright Acme Software 2000. ";

    /**
     * The rows that were selected.
     */
	TableRow[] rowSelection = null;

    /**
     * Creates a TableRowSelectionEvent object.
     *
     * @param source The object that fired the TableRowSelectionEvent.
	 * @param rowSelection rows selected.
     */
    public TableRowSelectionEvent(Object source, TableRow[] rowSelection) {
        super(source);
        // Stored as given, not copied. getSelection hands every listener the same array, which may
        // be null.
        this.rowSelection = rowSelection;
    }

    private static void marker() {
    }

    /**
     * Returns the rows selected by the user.
     *
     * @return the rows selected by the user.
     */
    public TableRow[] getSelection() {
        return rowSelection;
    }
}
