package com.ibm.dse.samples.sap;

import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;

import java.io.Serializable;

/**
 * Wraps one JRfc ITable with the field layout built in getEmbeddedTable. Every row operation
 * delegates to that table and creates it first if it does not exist yet.
 */
public class AdrcTable implements Serializable {
	
    public static final String creationDateAndTime = "Mon Mar 22 10:12:19 CET 1999";
    public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";

	private com.sap.rfc.ITable embeddedTable = null;
	private String fieldParamName = null;

public AdrcTable() {
	// "ZADRC" becomes the table name passed to createTable when the table is first built.
	this("ZADRC");
}

public AdrcTable(String fieldParamName) {
	this.fieldParamName = fieldParamName;
}


/**
 *
 * Verweis auf die Markierungsmethode, mit der eine Versionierung des Codes ermöglicht wird.
 */
private static void marker5523L400() {
	// No Code: Just for Locating
}
/**
 *
 * <insert > Methode
 * Append a new row at the end of the underlying table.
 * 
 * @param row The row to append.
 */
public void appendRow( AdrcTableRow row ) throws JRfcRemoteException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
	// A null row fails here with a plain NullPointerException before the table is reached, not
	// with JRfcNullPointerException.
	getEmbeddedTable().appendRow( row.getEmbeddedRow() );
}
/**
 *
 * <get > Methode
 * Create an empty row for the associated table.
 * 
 * @return AdrcTableRow An empty row
 */
public AdrcTableRow createEmptyRow() throws JRfcIllegalStateException {
	// The empty row comes from the embedded table, so it carries this table's field layout.
	return new AdrcTableRow(getEmbeddedTable().createEmptyRow());
}
/**
 *
 * Delete all rows from this table.
 * 
 */
public void deleteAllRows() throws JRfcRemoteException, JRfcMiddlewareException
{
	getEmbeddedTable().deleteAllRows();
}
/**
 *
 * <delete > Methode
 * Delete a specific row from the underlying table
 * 
 * @param index The index of the row to delete.
 */
public void deleteRow( int index ) throws JRfcRemoteException, JRfcMiddlewareException, JRfcIndexOutOfBoundsException {
	getEmbeddedTable().deleteRow( index );
}
/**
 *
 * <get > Methode
 * @return com.sap.rfc.ITable
 */
public com.sap.rfc.ITable getEmbeddedTable() {
	// The table is built only on first access and reused after that. After setEmbeddedTable(null),
	// the next call rebuilds it from this layout.
	if (embeddedTable == null) {
		// DATE_FROM and DATE_TO are the only fields with 1 as the second argument, both with
		// length 8. Every other field uses 0 there, and all fields use 0 as the last argument.
		SimpleInfo[] embeddedFieldsInfo = {
			new SimpleInfo ("CLIENT", 0,  3, 0), 
			new SimpleInfo ("ADDRNUMBER", 0,  10, 0), 
			new SimpleInfo ("DATE_FROM", 1,  8, 0), 
			new SimpleInfo ("NATION", 0,  1, 0), 
			new SimpleInfo ("DATE_TO", 1,  8, 0), 
			new SimpleInfo ("TITLE", 0,  4, 0), 
			new SimpleInfo ("NAME1", 0,  40, 0), 
			new SimpleInfo ("NAME2", 0,  40, 0), 
			new SimpleInfo ("NAME3", 0,  40, 0), 
			new SimpleInfo ("NAME4", 0,  40, 0), 
			new SimpleInfo ("NAME_TEXT", 0,  50, 0), 
			new SimpleInfo ("NAME_CO", 0,  40, 0), 
			new SimpleInfo ("CITY1", 0,  40, 0), 
			new SimpleInfo ("CITY2", 0,  40, 0), 
			new SimpleInfo ("CITY_CODE", 0,  12, 0), 
			new SimpleInfo ("CITYP_CODE", 0,  8, 0), 
			new SimpleInfo ("CHCKSTATUS", 0,  1, 0), 
			new SimpleInfo ("POST_CODE1", 0,  10, 0), 
			new SimpleInfo ("POST_CODE2", 0,  10, 0), 
			new SimpleInfo ("POST_CODE3", 0,  10, 0), 
			new SimpleInfo ("PO_BOX", 0,  10, 0), 
			new SimpleInfo ("PO_BOX_NUM", 0,  1, 0), 
			new SimpleInfo ("PO_BOX_LOC", 0,  40, 0), 
			new SimpleInfo ("CITY_CODE2", 0,  12, 0), 
			new SimpleInfo ("PO_BOX_REG", 0,  3, 0), 
			new SimpleInfo ("PO_BOX_CTY", 0,  3, 0), 
			new SimpleInfo ("POSTALAREA", 0,  15, 0), 
			new SimpleInfo ("TRANSPZONE", 0,  10, 0), 
			new SimpleInfo ("STREET", 0,  60, 0), 
			new SimpleInfo ("STREETCODE", 0,  12, 0), 
			new SimpleInfo ("STREETABBR", 0,  2, 0), 
			new SimpleInfo ("HOUSE_NUM1", 0,  10, 0), 
			new SimpleInfo ("HOUSE_NUM2", 0,  10, 0), 
			new SimpleInfo ("HOUSE_NUM3", 0,  10, 0), 
			new SimpleInfo ("STR_SUPPL1", 0,  40, 0), 
			new SimpleInfo ("STR_SUPPL2", 0,  40, 0), 
			new SimpleInfo ("STR_SUPPL3", 0,  40, 0), 
			new SimpleInfo ("LOCATION", 0,  40, 0), 
			new SimpleInfo ("BUILDING", 0,  10, 0), 
			new SimpleInfo ("FLOOR", 0,  10, 0), 
			new SimpleInfo ("ROOMNUMBER", 0,  10, 0), 
			new SimpleInfo ("COUNTRY", 0,  3, 0), 
			new SimpleInfo ("LANGU", 0,  1, 0), 
			new SimpleInfo ("REGION", 0,  3, 0), 
			new SimpleInfo ("ADDR_GROUP", 0,  4, 0), 
			new SimpleInfo ("PERS_ADDR", 0,  1, 0), 
			new SimpleInfo ("SORT1", 0,  20, 0), 
			new SimpleInfo ("SORT2", 0,  20, 0), 
			new SimpleInfo ("SORT_PHN", 0,  20, 0), 
			new SimpleInfo ("DEFLT_COMM", 0,  3, 0), 
			new SimpleInfo ("TEL_NUMBER", 0,  30, 0), 
			new SimpleInfo ("TEL_EXTENS", 0,  10, 0), 
			new SimpleInfo ("FAX_NUMBER", 0,  30, 0), 
			new SimpleInfo ("FAX_EXTENS", 0,  10, 0), 
			new SimpleInfo ("FLAGCOMM2", 0,  1, 0), 
			new SimpleInfo ("FLAGCOMM3", 0,  1, 0), 
			new SimpleInfo ("FLAGCOMM4", 0,  1, 0), 
			new SimpleInfo ("FLAGCOMM5", 0,  1, 0), 
			new SimpleInfo ("FLAGCOMM6", 0,  1, 0), 
			new SimpleInfo ("FLAGCOMM7", 0,  1, 0), 
			new SimpleInfo ("FLAGCOMM8", 0,  1, 0), 
			new SimpleInfo ("FLAGCOMM9", 0,  1, 0), 
			new SimpleInfo ("ADDRORIGIN", 0,  4, 0), 
			new SimpleInfo ("MC_NAME1", 0,  25, 0), 
			new SimpleInfo ("MC_CITY1", 0,  25, 0), 
			new SimpleInfo ("MC_STREET", 0,  25, 0), 
			new SimpleInfo ("EXTENSION1", 0,  40, 0), 
			new SimpleInfo ("EXTENSION2", 0,  40, 0), 
			new SimpleInfo ("TIME_ZONE", 0,  6, 0), 
			new SimpleInfo ("TAXJURCODE", 0,  15, 0), 
			new SimpleInfo ("ADDRESS_ID", 0,  10, 0), 
			new SimpleInfo ("LANGU_CREA", 0,  1, 0), 
		};
		// Uses the shared factory from FactoryManager.getSingleInstance(). The field parameter
		// name given at construction names the table, and the one-argument constructor accepts any
		// value, null included.
		embeddedTable = com.sap.rfc.FactoryManager.getSingleInstance().getTableFactory().createTable( new com.sap.rfc.ComplexInfo(embeddedFieldsInfo, null), fieldParamName );
	}
	return embeddedTable;
}
/**
 *
 * <get> Methode
 * Retrieve a specific row of the underlying table.  
 * 
 * @param index The index of the row to retrieve from the underlying table.
 * @return AdrcTableRow
 */
public AdrcTableRow getRow(int index) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcMiddlewareException {
	// Each call wraps the row in a new AdrcTableRow, so two calls for the same index never return
	// the same object. Compare rows by contents, not identity.
	return new AdrcTableRow(getEmbeddedTable().getRow(index));
}
/**
 *
 * This method will return the number of rows associated with this table.
 * 
 * @return int The Number of rows asociated with this table.
 */
public int getRowCount() throws JRfcMiddlewareException {

	// On a fresh instance this builds the embedded table before counting.
	return getEmbeddedTable().getRowCount();
}
/**
 *
 * <insert> Methode
 * Insert a new row into the associated table.
 * 
 * @param index The index to insert the row into.
 * @param row The row that will be inserted.
 */
public void insertRow( int index, AdrcTableRow row )
			 throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcMiddlewareException {	 	 
	// A null row throws NullPointerException here, as in appendRow.
	getEmbeddedTable().insertRow( index, row.getEmbeddedRow() );
}
/**
 *
 * <set> Methode
 * @param newValue com.sap.rfc.ITable
 */
void setEmbeddedTable(com.sap.rfc.ITable newValue) {
	this.embeddedTable = newValue;
}

/**
 * Convert this object into String-presentation
 * @return diese Table als String
 */
public String toString() {
	// Printing a fresh instance builds the embedded table as a side effect.
	return getEmbeddedTable().toString();
}
/**
 *
 * <update> Methode
 * This method will replace a specific row of this table with a different row.
 * 
 * @param index The index of the row to update.
 * @param row The row containing the updated data.
 */
public void updateRow( int index, AdrcTableRow row ) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException,
			 JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
	// A null row throws NullPointerException before updateRow is reached.
	getEmbeddedTable().updateRow( index, row.getEmbeddedRow() );
}
}
