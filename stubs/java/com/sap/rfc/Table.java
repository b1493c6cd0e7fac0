package com.sap.rfc;

import java.util.Vector;

import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcNullPointerException;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a table parameter held in memory.
 */
class Table implements ITable {
	private ComplexInfo info;
	private String name;
	private Vector rows = new Vector();

	/**
	 * Creates an empty table.
	 */
	Table(ComplexInfo info, String name) {
		this.info = info;
		this.name = name;
	}

	/** Returns a description of the table, filled when it has rows. */
	public IFieldInfo getFieldInfo() {
		return new IFieldInfo() {
			public String getFieldName() { return name; }
			public boolean isFilled() { return !rows.isEmpty(); }
		};
	}

	/** Returns a new row of the table's fields. */
	public IRow createEmptyRow() { return new Row(info, name); }

	/** Checks a row and an index. */
	private IRow check(IRow row, int index, int size) {
		if (row == null)
			throw new JRfcNullPointerException("no row");
		if (index < 0 || index > size)
			throw new JRfcIndexOutOfBoundsException("row " + index + " of " + rows.size());
		return row;
	}

	/** Adds a row at the end. */
	public void appendRow(IRow row) { rows.addElement(check(row, 0, 0)); }
	/** Inserts a row at an index. */
	public void insertRow(int i, IRow row) { rows.insertElementAt(check(row, i, rows.size()), i); }
	/** Replaces the row at an index. */
	public void updateRow(int i, IRow row) { rows.setElementAt(check(row, i, rows.size() - 1), i); }

	/** Returns the row at an index. */
	public IRow getRow(int i) {
		if (i < 0 || i >= rows.size())
			throw new JRfcIndexOutOfBoundsException("row " + i + " of " + rows.size());
		return (IRow) rows.elementAt(i);
	}

	/** Deletes the row at an index. */
	public void deleteRow(int i) {
		getRow(i);
		rows.removeElementAt(i);
	}

	/** Deletes all rows. */
	public void deleteAllRows() { rows.removeAllElements(); }
	/** Returns the number of rows. */
	public int getRowCount() { return rows.size(); }
	/** Returns the rows. */
	public String toString() { return name + rows; }
}
