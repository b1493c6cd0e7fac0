package com.ibm.dse.samples.sap;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import javax.swing.table.AbstractTableModel;

/**
 * The columns come from the element names of the first row's KeyedCollection. Every other row is
 * looked up by those same names.
 */
public class IndexedCollectionTableModel extends AbstractTableModel{

	String[] columnIDs = null;
	String[] columnNames = null;
	IndexedCollection iColl = null;
	// array containing the columns names displayed in the table
	String[] columnsDisplayed = null;
	// number of columns kept in the collection.
	// Since we don't know this, at least for now,
	// we are going to use the columns in the
	// KeyCollection object at the position 0 in the
	// IndexedCollection.
	int columns = 0;

	/**
	 * Constructor of a new
	 * IndexedCollectionTableModel
	 * backed by an empty IndexedCollection.
	 */
	public IndexedCollectionTableModel() {
		iColl = new IndexedCollection();
		initialize();
	}

	/**
	 * Constructor of a new
	 * IndexedCollectionTableModel.
	 * @param ic com.ibm.dse.base.IndexedCollection
	 */
	public IndexedCollectionTableModel(IndexedCollection ic) {
		iColl = ic;
		initialize();
	}

	/**
	 * @return java.lang.Class
	 * @param columnIndex int
	 */
	public Class getColumnClass(int columnIndex) {
		Object value = getValueAt(0, columnIndex);
		return value == null ? Object.class : value.getClass();
	}

	public int getColumnCount() {
		return columns;
	}

	/**
	 * Returns the column displayed, any columns asked for with index
	 * higher than the actual number of columns in the collection will return
	 * a null value.
	 * @return java.lang.String. Null if the columnIndex is higher than the actual
	 * columns in the collection
	 * @param index int
	 */
	private String getColumnDisplayed(int index) {
		// Only the upper bound is checked. A negative index reaches the array and throws
		// ArrayIndexOutOfBoundsException.
		if (index < getColumnCount())
			return columnsDisplayed[index];
		return null;
	}

	/**
	 * Returns the column id, any columns asked for with index
	 * higher than the actual number of columns in the collection will return
	 * a null value.
	 * @return java.lang.String. Null if the columnIndex is higher than the actual
	 * columns in the collection
	 * @param index int
	 */
	private String getColumnID(int index) {
		if (index < getColumnCount())
			return columnIDs[index];
		return null;
	}

	/**
	 * Overrides AbstractTableModel.
	 * Returns the column name, any columns asked for with index
	 * higher than the actual number of columns in the collection will return
	 * a null value.
	 * @return java.lang.String. Null if the columnIndex is higher than the actual
	 * columns in the collection
	 * @param index int
	 */
	public String getColumnName(int index) {
		if (index < getColumnCount())
			return columnNames[index];
		return null;
	}

	/**
	 * 
	 * @return com.ibm.dse.base.KeyedCollection, or null if there is no such row
	 * @param rowIndex int
	 */
	public KeyedCollection getKeyedCollectionAtRow(int rowIndex) {
		try {
			return (KeyedCollection) iColl.getElementAt(rowIndex);
		} catch (DSEObjectNotFoundException e) {
			return null;
		}
	}

	public int getRowCount() {
		return iColl.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// Out-of-range cells give null rather than an exception.
		if (rowIndex < getRowCount() && columnIndex < getColumnCount())
			try {
				// The lookup uses the displayed name, not the column ID or the header name.
				return getKeyedCollectionAtRow(rowIndex).getElementAt(
					getColumnDisplayed(columnIndex));
			} catch (DSEObjectNotFoundException e) {
				return null;
			}
		else
			return null;
	}
	/**
	 * Forces a recheck of the IndexedCollection
	 */
	private void initialize() {
		try {

			if (iColl.size() != 0) {
				// retrieved keyedCollection from first element
				KeyedCollection kc = (KeyedCollection) iColl.getElementAt(0);
				// The column count follows the first row. With no rows it stays 0 and the three
				// arrays keep their previous contents.
				columns = kc.size();
				columnIDs = new String[columns];
				columnNames = new String[columns];
				columnsDisplayed = new String[columns];
				for (int i = 0; i < columns; i++) { // suppose to have the same size
					// IDs, header names and displayed names all start out equal, in the order of
					// the row's elements. They only diverge through setColumnNames or
					// setColumnsDisplayed.
					columnIDs[i] = new String(kc.getElementAt(i).getName());
					columnNames[i] = new String (columnIDs[i]) ;
					columnsDisplayed[i] = new String (columnIDs[i]);
				}

			}
			else
				columns = 0 ;
		} catch (DSEObjectNotFoundException e) {
			columns = 0 ;
		}
	}

	/**
	 * @param names java.lang.String[]
	 */
	public void setColumnNames(String[] names) {
		// The column count is left unchanged, so the array must hold at least getColumnCount()
		// entries or getColumnName throws.
		columnNames = names;
	}
	/**
	 * If the array isn't the same size of the columns in the table, to avoid
	 * exceptions, the data columns displayed should not excedde both the lenth 
	 * of this array, or the te number of displayed columns.
	 * @param names java.lang.String[]
	 */
	public void setColumnsDisplayed(String[] names) {
		columnsDisplayed = names;
		// The column count now follows this array. columnNames must be at least as long for
		// getColumnName to work; an empty collection has none, so its headers are these names.
		if (columnNames == null)
			columnNames = names;
		columns = columnsDisplayed.length ; 
	}

	/**
	 * Substitutes the IndexedCollection currently used.
	 * Any operation ongoing with the IndexedCollection should be performed before 
	 * invoking this method. 
	 * @param newIColl com.ibm.dse.base.IndexedCollection
	 */
	public void setIndexedCollection(IndexedCollection newIColl) {
		iColl = newIColl;
		// With a non-empty collection this rebuilds all three arrays from its first row, replacing
		// any names set earlier.
		initialize();
	}
	/**
	 * Modifies the value at the row and column. If the row or/and the column
	 * are bigger than the dimension of the current collection, no action
	 * is performed.
	 * @param aValue java.lang.Object
	 * @param rowIndex int
	 * @param columnIndex int
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		if (rowIndex < getRowCount() && columnIndex < getColumnCount())
			try {
				// The element is looked up by displayed name and must be a DataField, otherwise a
				// ClassCastException escapes.
				DataField d =
					(DataField) ((KeyedCollection) iColl.getElementAt(rowIndex)).getElementAt(
						getColumnDisplayed(columnIndex));
				d.setValue(aValue);
			} catch (DSEObjectNotFoundException e) {
			}
	}
}
