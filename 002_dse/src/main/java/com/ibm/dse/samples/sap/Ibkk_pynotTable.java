package com.ibm.dse.samples.sap;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.ITable;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;

import java.io.Serializable;

/**
 * Wraps an ITable that is created lazily on first use, with rows exposed as Ibkk_pynotTableRow.
 * The embedded table field is not transient, so serializing an instance also serializes the table
 * once it exists.
 */
public class Ibkk_pynotTable implements Serializable {
	public static final String creationDateAndTime = "Thu Mar 18 09:53:04 CET 1999";
	public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";
	private ITable embeddedTable = null;
	private String fieldParamName = null;
/**
 * Constructs a new empty <code>Ibkk_pynotTable</code>.
 *
 */
public Ibkk_pynotTable(){

	// "T_PAYM_NOTE" is only passed on to createTable as the parameter name.
	this("T_PAYM_NOTE");

}	/**
 * Constructs a new empty <code>Ibkk_pynotTable</code>.
 *
 * @param parName java.lang.String
 */
public Ibkk_pynotTable(String parName){

	// Only the name is stored; the table itself is not created until getEmbeddedTable is first
	// called.
	fieldParamName=parName;

}	private static void reserved() {
}	/**
 * Append a row to a table
 *
 * @param row com.ibm.dse.samples.sap.Ibkk_pynotTableRow
 */
public void appendRow(com.ibm.dse.samples.sap.Ibkk_pynotTableRow row) throws JRfcRemoteException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
	// A null row throws NullPointerException here, before the table is called.
	getEmbeddedTable().appendRow(row.getEmbeddedRow());

}	/**
 * Create an empty row of a table
 *
 * @return a table row of the table
 */
public com.ibm.dse.samples.sap.Ibkk_pynotTableRow createEmptyRow() throws JRfcIllegalStateException {
	return new com.ibm.dse.samples.sap.Ibkk_pynotTableRow(getEmbeddedTable().createEmptyRow());

}	/**
 * Delete all rows of a table
 *
 */
public void deleteAllRows() throws JRfcRemoteException, JRfcMiddlewareException {
	getEmbeddedTable().deleteAllRows();

}	/**
 * Delete a row of a table
 *
 */
public void deleteRow(int row) throws JRfcRemoteException, JRfcMiddlewareException, JRfcIndexOutOfBoundsException {
	getEmbeddedTable().deleteRow(row);

}	/**
 * Get the embedded table, creating it on first use.
 *
 * @return com.sap.rfc.ITable
 */
public ITable getEmbeddedTable() {
	// The table is created once and reused while this field is non-null. After
	// setEmbeddedTable(null), the next call rebuilds an empty table using the name stored at
	// construction.
	if(embeddedTable==null){
		// Creating the embedded table.
		SimpleInfo[] sinfos = new SimpleInfo[3];
	// ITEM_NO and NOTNO are declared with 6 and read as BigInteger by the row class, while
	// PAYM_NOTE is declared with 0 and read as String. These names must match the row accessors.
	sinfos[0] = new SimpleInfo("ITEM_NO", 6, 5, 0);
	sinfos[1] = new SimpleInfo("NOTNO", 6, 3, 0);
	sinfos[2] = new SimpleInfo("PAYM_NOTE", 0, 65, 0);
	ComplexInfo cInfo = new ComplexInfo((IFieldInfo[]) sinfos,null);
	embeddedTable = FactoryManager.getSingleInstance().getTableFactory().createTable(cInfo,fieldParamName);
}
return embeddedTable;
}	/**
 * Get a table row of an interger index.
 *
 * @return a table row 
 */
public com.ibm.dse.samples.sap.Ibkk_pynotTableRow getRow(int row) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcMiddlewareException {
	// Every call returns a new wrapper, so two calls for the same index give distinct wrapper
	// objects around the table's row.
	return new com.ibm.dse.samples.sap.Ibkk_pynotTableRow(getEmbeddedTable().getRow(row));

}	/**
 * Get the number of rows of a table
 *
 * @return row count
 */
public int getRowCount() throws JRfcMiddlewareException {
	// On a fresh object this call creates the table before counting, so it reports the rows of a
	// newly created table.
	return getEmbeddedTable().getRowCount();

}	/**
 * Insert a row at an integer index of a table
 *
 * @param newRow row to insert
 */
public void insertRow(int row, com.ibm.dse.samples.sap.Ibkk_pynotTableRow newRow) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcMiddlewareException {
	getEmbeddedTable().insertRow(row, newRow.getEmbeddedRow());

}	/**
 * Replace the embedded table of this object.
 *
 * @param newEmbeddedTable com.sap.rfc.ITable
 */
void setEmbeddedTable(ITable newEmbeddedTable) {
	// The replacement is used as given; its field layout is not compared with the descriptors in
	// getEmbeddedTable.
	embeddedTable = newEmbeddedTable;
}	/**
 * @return java.lang.String
 */
public String toString() {
	// Forces creation of the table if it does not exist yet.
	return getEmbeddedTable().toString();
}	/**
 * Update the values of a row at an integer index of a table
 *
 * @param newRow new row values to set
 */
public void updateRow(int row, com.ibm.dse.samples.sap.Ibkk_pynotTableRow newRow) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
	getEmbeddedTable().updateRow(row, newRow.getEmbeddedRow());

}}
