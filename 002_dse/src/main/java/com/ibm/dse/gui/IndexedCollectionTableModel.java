package com.ibm.dse.gui;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import javax.swing.table.AbstractTableModel;

import java.util.Hashtable;

/**
 * This class will provide the model for data shown in a JTable,
 * backed by an IndexedCollection.
 * This class is setup so it can be edited. For non editable, there must be an override method
 * <i>isCellEditable</i> that returns false.
 * @see com.ibm.dse.gui.SpTableModel
 */
public class IndexedCollectionTableModel
    extends AbstractTableModel
    implements SpTableModel {

    /**
     * This field contains the copyright notice:
     */
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme "
            + "5648-D89 "
            + "(C) Copyright Acme Corp. 1999, 2000 "
            + "All Rights Reserved. "
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP Schedule "
            + "Contract with Acme Corp ";

    /**
     * Parallel arrays indexed by column, each NbOfColumns long, filled by updateColumns.
     */
    String[] columnNames = null;
    String[] columnDataNames = null;
    int[] columnSize = null;
    Hashtable columns = new Hashtable();
    IndexedCollection iCol = null;
    int NbOfColumns = 0;
    public IndexedCollectionTableModel() {
        super();
    }
    public IndexedCollectionTableModel(IndexedCollection iCol) {
        super();
        this.iCol = iCol;
    }
    /**
     * Returns the number of columns on this tableModel.
     * @return int  columnNumber
     */
    public int getColumnCount() {
        return NbOfColumns;
    }
    /**
     * Returns the name of the DataElement that corresponds to this column.
     * The mapping between the view-fields for table columns and the IndexedCollection must
     * be kept by the VectorEditor object.
     * @param int column - column number that names is requested for.
     * @return String columnName
     */
    public String getColumnDataName(int column) {
        // Only the upper bound is checked; a negative column reaches the array and throws
        // ArrayIndexOutOfBoundsException. Before updateColumns runs, the count is 0 and null is
        // returned.
        if (column < getColumnCount())
            return columnDataNames[column];
        else
            return null;
    }
    /**
     * Get the name of the column
     * @return String columnName
     */
    public String getColumnName(int column) {
        if (column < getColumnCount())
            return columnNames[column];
        else
            return null;
    }
    /**
     * Return the column size needed to display the column.
     *
     * @param int column - column number that size is requested.
     * @return int - the size for the column.
     */
    public int getColumnSize(int column) {
        // -1 marks a column beyond the column count.
        if (column < getColumnCount())
            return columnSize[column];
        else
            return -1;
    }
    /**
     * Returns the DataElement at the given row and column, or null if it cannot be found.
     * @param int rowNumber
     * @param int columnNumber
     */
    public DataElement getDataElement(int rowNumber, int columnNumber) {

        DataElement de = null;
        try {
            // Elements are addressed as "row.dataName"; for example, row 2 with data name "amount"
            // gives "2.amount". Any exception, including a null collection, yields null.
            de =
                iCol.getElementAt(
                    rowNumber + "." + columnDataNames[columnNumber]);

        } catch (Exception e) {

        }

        return de;
    }
    /**
     *
     * @return IndexedCollection
     */
    public IndexedCollection getICol() {
        return iCol;
    }
    /**
     * This method returns the number of rows in the indexCollection.
     * If there is no indexCollection, return ZERO(0).
     * @return int rowNumber - num of rows for this collection.
     */
    public int getRowCount() {
        if (iCol == null)
            return 0;
        else
            return (iCol.size());
    }
    /**
     * This method returns the value for the DataElement at row, column.
     * The name of the DataElement for each column is kept in columnDataNames.
     *
     * @param int row
     * @param int column
     * @return Object value of the DataElement at this position in the table.
     */
    public Object getValueAt(int row, int column) {
        Object obj = null;

        try {

            // Same "row.dataName" address. On failure, an error is traced under "#GUIB" and null
            // is returned; failures while tracing are ignored as well.
            obj = iCol.getValueAt(row + "." + columnDataNames[column]);

        } catch (Exception e) {

            try {
                if (Trace.doTrace("#GUIB", 0x100, 8))
                    Trace.trace(
                        "#GUIB",
                        0x100,
                        8,
                        Settings.getTID(),
                        "Error - Error in IndexedCollectionTableModel getValueAt "
                            + e.toString());
            } catch (Throwable w) {

            };

        }

        return obj;
    }
    /**
     * Returns true to force all cells to be edittable
     */
    public boolean isCellEditable(int row, int column) {
        // Every cell is editable; a read-only model has to override this method.
        return true;
    }
    /**
     * Sets the collection shown by this model and notifies the listeners.
     */
    public void setICol(IndexedCollection iCol) {
        this.iCol = iCol;
        // Listeners are told that the whole table changed, since the row count may differ.
        fireTableDataChanged();
    }
    /**
     * Set the data element to have a value based on the object passed in
     * associated with the cell in the table.
     *
     * @param Object object  value to associated with the DataElement
     * @param int rowNum - row of the table
     * @param int columnNumber - column num corresponding to the dataelement name
     */
    public void setValueAt(Object obj, int rowNum, int columnNumber) {
        try {
            // A full data change is fired even though only one cell was written. The event is
            // skipped if the write throws.
            iCol.setValueAt(rowNum + "." + columnDataNames[columnNumber], obj);
            fireTableDataChanged();
        } catch (Exception e) {

            try {
                if (Trace.doTrace("#GUIB", 0x100, 8))
                    Trace.trace(
                        "#GUIB",
                        0x100,
                        8,
                        Settings.getTID(),
                        "Error - Error in IndexedCollectionTableModel setValueAt "
                            + e.toString());
            } catch (Throwable w) {

            };

        }
    }
    /**
     * Update the settings to have values based on the positional settings from the
     * VectorEditor.
     * @param VectorEditor editor
     */
    public void updateColumns(VectorEditor editor) {
        // A null or empty editor sets the count to 0 and leaves the old arrays in place.
        if (editor != null && editor.size() > 0) {
            // Element 0 of the editor is not a column, so an editor of size 4 gives 3 columns.
            NbOfColumns = editor.size() - 1;
            columnNames = new String[NbOfColumns];
            columnDataNames = new String[NbOfColumns];
            columnSize = new int[NbOfColumns];

            for (int i = 0; i < NbOfColumns; i++) {
                // An element that is not a ColumnFormatter leaves that column with a null name, a
                // null data name and size 0.
                if (editor.elementAt(i + 1)instanceof ColumnFormatter) {
                    columnNames[i] =
                        ((ColumnFormatter) editor.elementAt(i + 1))
                            .getColumnName();

                    columnDataNames[i] =
                        ((ColumnFormatter) editor.elementAt(i + 1)).getColumn();

                    columnSize[i] =
                        ((ColumnFormatter) editor.elementAt(i + 1)).getSize();
                }
            }
        } else
            NbOfColumns = 0;
    }
}
