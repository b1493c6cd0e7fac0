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

/*
* This class wraps the R3 table ibkk_pstpi.
*/
public class Ibkk_pstpiTable implements Serializable {
	/**
	 * Descriptive constants; nothing in this class reads them.
	 */
	public static final String creationDateAndTime = "Tue Mar 09 15:19:28 CET 1999";
	public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";
	/**
	 * Null until getEmbeddedTable builds it or setEmbeddedTable supplies one.
	 */
	private ITable embeddedTable = null;		    //attribute wrapped by this class
	private String fieldParamName = null;         	//name of the field/param

/**
 * Ibkk_pstpiTable number 1 constructor
 * Creates a Ibkk_pstpiTable
 */
public Ibkk_pstpiTable() {
	// T_PAYM_ITEM becomes the name given to the embedded table when it is created.
	this("T_PAYM_ITEM");  //default name
}
/**
 * Ibkk_pstpiTable number 2 constructor
 * @param String with the name with which this table will be referenced.
 */
public Ibkk_pstpiTable(String aFieldParamName) {
	// The name is read only once, when getEmbeddedTable first creates the table; changing it
	// afterwards has no effect on an existing table.
	fieldParamName = aFieldParamName;
}  //ibkk_pstpiTable method end
/**
 * Appends another row to the table.
 */
public void appendRow(Ibkk_pstpiTableRow aRow) throws JRfcRemoteException, JRfcIllegalStateException,
  JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
	// A null aRow throws NullPointerException here, before the embedded table is called.
	getEmbeddedTable().appendRow(aRow.getEmbeddedRow());
	} //appendRow method end
/**
 * Creates a new empty row and returns it.
 */
public Ibkk_pstpiTableRow createEmptyRow() throws JRfcIllegalStateException {
	// Creating a row forces the embedded table, and so its field layout, to be built first.
	return new Ibkk_pstpiTableRow(getEmbeddedTable().createEmptyRow());
	} //createEmptyRow method end
/**
 * Deletes all rows of this table.
 */
public void deleteAllRows() throws JRfcRemoteException, JRfcMiddlewareException {
	getEmbeddedTable().deleteAllRows();
	} //deleteAllRows method end
/**
 * Deletes the row with the specified index.
 */
public void deleteRow(int index) throws JRfcRemoteException, JRfcMiddlewareException,
  JRfcIndexOutOfBoundsException {
	getEmbeddedTable().deleteRow(index);
	} //deleteRow method end
/**
 * Returns the table wrapped by this R3 table, creating it on first use.
 *
 */
public ITable getEmbeddedTable() {
	// Built once; later calls return the same table until setEmbeddedTable replaces it.
	if (embeddedTable == null) {	   //if true, create the R3Table
		// The array size must equal the number of entries filled in below, or a slot stays null.
		// The order of the entries is the field order of each row.
		IFieldInfo[] metaData = new SimpleInfo[36];
		// Fields with data type 6 (ITEM_NO, ITEMCNT) are read and written as BigInteger by
		// Ibkk_pstpiTableRow.
		metaData[0] = new SimpleInfo(
		// RFC Name
			"ITEM_NO",
		// data type
			6,
		// length in byte and character for chars
			5,
		// decimals
			0);
		metaData[1] = new SimpleInfo(
		// RFC Name
			"BANKSITM",
		// data type
			0,
		// length in byte and character for chars
			3,
		// decimals
			0);
		// Fields with data type 0 are accessed as String in the row class; the length caps the
		// characters, 15 here.
		metaData[2] = new SimpleInfo(
		// RFC Name
			"BANKLITM",
		// data type
			0,
		// length in byte and character for chars
			15,
		// decimals
			0);
		metaData[3] = new SimpleInfo(
		// RFC Name
			"ACEXTITM",
		// data type
			0,
		// length in byte and character for chars
			35,
		// decimals
			0);
		metaData[4] = new SimpleInfo(
		// RFC Name
			"ACIBANITM",
		// data type
			0,
		// length in byte and character for chars
			35,
		// decimals
			0);
		metaData[5] = new SimpleInfo(
		// RFC Name
			"NAME_ITM",
		// data type
			0,
		// length in byte and character for chars
			35,
		// decimals
			0);
		metaData[6] = new SimpleInfo(
		// RFC Name
			"REFNO_CR",
		// data type
			0,
		// length in byte and character for chars
			20,
		// decimals
			0);
		metaData[7] = new SimpleInfo(
		// RFC Name
			"REFNO_PAYM",
		// data type
			0,
		// length in byte and character for chars
			20,
		// decimals
			0);
		metaData[8] = new SimpleInfo(
		// RFC Name
			"REFNO_PN",
		// data type
			0,
		// length in byte and character for chars
			12,
		// decimals
			0);
		// Fields with data type 1 (DATE_CR, DATE_VALUE, DATE_POST) are accessed as Date by the row
		// class.
		metaData[9] = new SimpleInfo(
		// RFC Name
			"DATE_CR",
		// data type
			1,
		// length in byte and character for chars
			8,
		// decimals
			0);
		metaData[10] = new SimpleInfo(
		// RFC Name
			"DATE_VALUE",
		// data type
			1,
		// length in byte and character for chars
			8,
		// decimals
			0);
		metaData[11] = new SimpleInfo(
		// RFC Name
			"DATE_POST",
		// data type
			1,
		// length in byte and character for chars
			8,
		// decimals
			0);
		metaData[12] = new SimpleInfo(
		// RFC Name
			"TCUR",
		// data type
			0,
		// length in byte and character for chars
			5,
		// decimals
			0);
		metaData[13] = new SimpleInfo(
		// RFC Name
			"NTCUR",
		// data type
			0,
		// length in byte and character for chars
			5,
		// decimals
			0);
		metaData[14] = new SimpleInfo(
		// RFC Name
			"ACUR",
		// data type
			0,
		// length in byte and character for chars
			5,
		// decimals
			0);
		// Amounts and charges are declared as 25-character text with 0 decimals. The row class
		// therefore passes them as strings, with no numeric conversion.
		metaData[15] = new SimpleInfo(
		// RFC Name
			"T_AMOUNT",
		// data type
			0,
		// length in byte and character for chars
			25,
		// decimals
			0);
		metaData[16] = new SimpleInfo(
		// RFC Name
			"NT_AMOUNT",
		// data type
			0,
		// length in byte and character for chars
			25,
		// decimals
			0);
		metaData[17] = new SimpleInfo(
		// RFC Name
			"A_AMOUNT",
		// data type
			0,
		// length in byte and character for chars
			25,
		// decimals
			0);
		metaData[18] = new SimpleInfo(
		// RFC Name
			"T_CHARGE",
		// data type
			0,
		// length in byte and character for chars
			25,
		// decimals
			0);
		metaData[19] = new SimpleInfo(
		// RFC Name
			"NT_CHARGE",
		// data type
			0,
		// length in byte and character for chars
			25,
		// decimals
			0);
		metaData[20] = new SimpleInfo(
		// RFC Name
			"A_CHARGE",
		// data type
			0,
		// length in byte and character for chars
			25,
		// decimals
			0);
		metaData[21] = new SimpleInfo(
		// RFC Name
			"EXCHNGRATE",
		// data type
			0,
		// length in byte and character for chars
			10,
		// decimals
			0);
		metaData[22] = new SimpleInfo(
		// RFC Name
			"MEDIUM",
		// data type
			0,
		// length in byte and character for chars
			4,
		// decimals
			0);
		metaData[23] = new SimpleInfo(
		// RFC Name
			"TRNSTYPE",
		// data type
			0,
		// length in byte and character for chars
			4,
		// decimals
			0);
		metaData[24] = new SimpleInfo(
		// RFC Name
			"S_TRNSTYPE",
		// data type
			0,
		// length in byte and character for chars
			4,
		// decimals
			0);
		metaData[25] = new SimpleInfo(
		// RFC Name
			"RETURNK",
		// data type
			0,
		// length in byte and character for chars
			2,
		// decimals
			0);
		metaData[26] = new SimpleInfo(
		// RFC Name
			"COUNTRY",
		// data type
			0,
		// length in byte and character for chars
			3,
		// decimals
			0);
		metaData[27] = new SimpleInfo(
		// RFC Name
			"X_ACTCHK_E",
		// data type
			0,
		// length in byte and character for chars
			1,
		// decimals
			0);
		metaData[28] = new SimpleInfo(
		// RFC Name
			"CHEQUE_NO",
		// data type
			0,
		// length in byte and character for chars
			20,
		// decimals
			0);
		metaData[29] = new SimpleInfo(
		// RFC Name
			"ITEMCNT",
		// data type
			6,
		// length in byte and character for chars
			5,
		// decimals
			0);
		metaData[30] = new SimpleInfo(
		// RFC Name
			"BANKSREF",
		// data type
			0,
		// length in byte and character for chars
			3,
		// decimals
			0);
		metaData[31] = new SimpleInfo(
		// RFC Name
			"BANKLREF",
		// data type
			0,
		// length in byte and character for chars
			15,
		// decimals
			0);
		metaData[32] = new SimpleInfo(
		// RFC Name
			"ACEXTREF",
		// data type
			0,
		// length in byte and character for chars
			35,
		// decimals
			0);
		metaData[33] = new SimpleInfo(
		// RFC Name
			"ACIBANREF",
		// data type
			0,
		// length in byte and character for chars
			35,
		// decimals
			0);
		metaData[34] = new SimpleInfo(
		// RFC Name
			"NAME_REF",
		// data type
			0,
		// length in byte and character for chars
			35,
		// decimals
			0);
		metaData[35] = new SimpleInfo(
		// RFC Name
			"XCRED",
		// data type
			0,
		// length in byte and character for chars
			1,
		// decimals
			0);
		// The row accessors look fields up by these RFC names, so renaming an entry above breaks
		// the matching getter and setter.
		embeddedTable = FactoryManager.getSingleInstance().getTableFactory().createTable(new ComplexInfo(metaData, null), fieldParamName);
	}
	return embeddedTable;
	} //getEmbeddedTable method end
/**
 * Returns the row with the specified index.
 * @param index
 * @return Ibkk_pstpiTableRow
 */
public Ibkk_pstpiTableRow getRow(int index) throws JRfcRemoteException, JRfcIndexOutOfBoundsException,
  JRfcIllegalStateException, JRfcMiddlewareException {
	// Each call wraps the fetched row in a new Ibkk_pstpiTableRow; two calls for the same index
	// give two distinct wrappers.
	return new Ibkk_pstpiTableRow(getEmbeddedTable().getRow(index));
	} //getRow method end
/**
 * Returns the numbers of the rows of this table.
 */
public int getRowCount() throws JRfcMiddlewareException {
	// Like every method here, this builds the embedded table on first use.
	return getEmbeddedTable().getRowCount();
	} //getRowCount method end
/**
 * Inserts another row to the table.
 * @param index int index at which the row is inserted.
 * @param aRow instance of table row class.
 */
public void insertRow(int index, Ibkk_pstpiTableRow aRow) throws JRfcRemoteException,
  JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcMiddlewareException {
	getEmbeddedTable().insertRow(index, aRow.getEmbeddedRow());
	} //insertRow method end
/**
 * Sets the table wrapped by this R3 table.
 *
 */
void setEmbeddedTable(ITable argTable) {
	// Package-private. A table set here is used as is: it bypasses the metadata built in
	// getEmbeddedTable, and fieldParamName is not applied to it.
	embeddedTable = argTable;
	} //setEmbeddedTable method end
/**
 * Returns a formatted string representation of this R3 table.
 * @return java.lang.String
 */
public String toString() {
	// Even toString builds the embedded table if it does not exist yet.
	return getEmbeddedTable().toString();
	} //toString method end
/**
 * Replaces a row by another row.
 * @param index int index of the row to be replaced
 * @param aRow instance of table row class with which to replace the current row.
 */
public void updateRow(int index, Ibkk_pstpiTableRow aRow) throws JRfcRemoteException,
  JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError,
  JRfcMiddlewareException {
	getEmbeddedTable().updateRow(index, aRow.getEmbeddedRow());
	} //updateRow method end
}  //Ibkk_pstpiTable
