package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a table parameter; rows count from 0.
 */
public interface ITable extends IField {
	/** Returns a new row with the table's fields, not yet in the table. */
	IRow createEmptyRow();
	/** Adds a row at the end. */
	void appendRow(IRow row);
	/** Inserts a row at an index. */
	void insertRow(int index, IRow row);
	/** Replaces the row at an index. */
	void updateRow(int index, IRow row);
	/** Returns the row at an index. */
	IRow getRow(int index);
	/** Deletes the row at an index. */
	void deleteRow(int index);
	/** Deletes all rows. */
	void deleteAllRows();
	/** Returns the number of rows. */
	int getRowCount();
}
