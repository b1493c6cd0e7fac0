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
  * User-friendly wrapper for table parameter t_receiver to configure it with a field parameter.
  */
public class Ibkk_pstrcTable implements Serializable {
	/**
	 * These three constants are informational only; nothing in this class reads them.
	 */
	public static final String creationDateAndTime = "Thu Mar 18 09:54:32 CET 1999";
	public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";

	/**
	  * The backing embedded table.
	  */
	private ITable embeddedTable = null;

	/**
	  * The name of the parameter to be configured on function calls.
	  */
	private String fieldParamName = null;

/**
  * Empty generated marker method; it has no behaviour.
  */
  private static void marker() {}

/**
  * Constructs an object which wraps this SAP table as the default parameter name of "T_RECEIVER".
  */
	public Ibkk_pstrcTable() {
		// The no-argument constructor only fixes the parameter name. The table itself is still
		// built lazily by getEmbeddedTable.
		this("T_RECEIVER");
	}

/**
  * Constructs an object which wraps this SAP table with the specified parameter name.
  *
  * @param fieldParamName java.lang.String
  */
	public Ibkk_pstrcTable(String fieldParamName) {
		// Only the name is stored here. It is read once, when getEmbeddedTable first builds the
		// table. No setter exists, so the name cannot change afterwards.
		this.fieldParamName = fieldParamName;
	}

/**
  * Appends a row to this table.
  *
  * @param row com.ibm.dse.samples.sap.Ibkk_pstrcTableRow
  */
	public void appendRow(Ibkk_pstrcTableRow row) throws JRfcRemoteException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
		// A null row throws NullPointerException here, before the table is touched. Rows from
		// createEmptyRow share this table's field layout.
		getEmbeddedTable().appendRow(row.getEmbeddedRow());
	}

/**
  * Creates a row that conforms to the row specification of this table.
  *
  * @return com.ibm.dse.samples.sap.Ibkk_pstrcTableRow
  */
	public Ibkk_pstrcTableRow createEmptyRow() throws JRfcIllegalStateException {
		// Calling this on a fresh wrapper builds the backing table first, so an empty row always
		// follows the layout declared in getEmbeddedTable.
		Ibkk_pstrcTableRow row = new Ibkk_pstrcTableRow(getEmbeddedTable().createEmptyRow());

		return row;
	}

/**
  * Deletes all the rows in this table.
  */
	public void deleteAllRows() throws JRfcRemoteException, JRfcMiddlewareException {
		getEmbeddedTable().deleteAllRows();
	}

/**
  * Deletes the row specified by the given index.
  *
  * @param index int
  */
	public void deleteRow(int index) throws JRfcRemoteException, JRfcMiddlewareException, JRfcIndexOutOfBoundsException {
		getEmbeddedTable().deleteRow(index);
	}

/**
  * Returns the backing embedded table, creating it on first use.
  *
  * @return com.sap.rfc.ITable
  */
	public ITable getEmbeddedTable() {
		// The table is built on the first call and reused after that. setEmbeddedTable can replace
		// it; setting null makes the next call build a new, empty table.
		if (embeddedTable == null) {

			// The array size must equal the number of entries, 35 (indexes 0 to 34). An unfilled
			// slot would stay null. The names must match the strings used by Ibkk_pstrcTableRow,
			// because every accessor there looks fields up by name.
			SimpleInfo[] simpleInfo = new SimpleInfo[35];
			// ITEM_NO is the only entry with second argument 6, and the row class reads it as a
			// BigInteger.
			simpleInfo[0] = new SimpleInfo("ITEM_NO", 6, 5, 0);
			simpleInfo[1] = new SimpleInfo("BANKSRCV", 0, 3, 0);
			simpleInfo[2] = new SimpleInfo("BANKLRCV", 0, 15, 0);
			simpleInfo[3] = new SimpleInfo("ACEXTRCV", 0, 35, 0);
			simpleInfo[4] = new SimpleInfo("ACIBANRCV", 0, 35, 0);
			simpleInfo[5] = new SimpleInfo("NAME_RCV", 0, 35, 0);
			simpleInfo[6] = new SimpleInfo("REFNO_CR", 0, 20, 0);
			simpleInfo[7] = new SimpleInfo("REFNO_PAYM", 0, 20, 0);
			simpleInfo[8] = new SimpleInfo("REFNO_PN", 0, 12, 0);
			// The three DATE_ entries use second argument 1, and the row class reads them as
			// java.util.Date.
			simpleInfo[9] = new SimpleInfo("DATE_CR", 1, 8, 0);
			simpleInfo[10] = new SimpleInfo("DATE_VALUE", 1, 8, 0);
			simpleInfo[11] = new SimpleInfo("DATE_POST", 1, 8, 0);
			simpleInfo[12] = new SimpleInfo("TCUR", 0, 5, 0);
			simpleInfo[13] = new SimpleInfo("NTCUR", 0, 5, 0);
			simpleInfo[14] = new SimpleInfo("ACUR", 0, 5, 0);
			simpleInfo[15] = new SimpleInfo("T_AMOUNT", 0, 25, 0);
			simpleInfo[16] = new SimpleInfo("NT_AMOUNT", 0, 25, 0);
			simpleInfo[17] = new SimpleInfo("A_AMOUNT", 0, 25, 0);
			simpleInfo[18] = new SimpleInfo("T_CHARGE", 0, 25, 0);
			simpleInfo[19] = new SimpleInfo("NT_CHARGE", 0, 25, 0);
			simpleInfo[20] = new SimpleInfo("A_CHARGE", 0, 25, 0);
			simpleInfo[21] = new SimpleInfo("EXCHNGRATE", 0, 10, 0);
			simpleInfo[22] = new SimpleInfo("MEDIUM", 0, 4, 0);
			simpleInfo[23] = new SimpleInfo("TRNSTYPE", 0, 4, 0);
			simpleInfo[24] = new SimpleInfo("S_TRNSTYPE", 0, 4, 0);
			simpleInfo[25] = new SimpleInfo("RETURNK", 0, 2, 0);
			simpleInfo[26] = new SimpleInfo("COUNTRY", 0, 3, 0);
			simpleInfo[27] = new SimpleInfo("X_ACTCHK_E", 0, 1, 0);
			simpleInfo[28] = new SimpleInfo("CHEQUE_NO", 0, 20, 0);
			simpleInfo[29] = new SimpleInfo("BANKSSND", 0, 3, 0);
			simpleInfo[30] = new SimpleInfo("BANKLSND", 0, 15, 0);
			simpleInfo[31] = new SimpleInfo("ACEXTSND", 0, 35, 0);
			simpleInfo[32] = new SimpleInfo("ACIBANSND", 0, 35, 0);
			simpleInfo[33] = new SimpleInfo("NAME_SND", 0, 35, 0);
			simpleInfo[34] = new SimpleInfo("XCRED", 0, 1, 0);

			// The cast is only a widening of the array type; the same SimpleInfo array is passed
			// on. fieldParamName becomes the table's parameter name.
			embeddedTable = FactoryManager.getSingleInstance().getTableFactory().createTable(new ComplexInfo((IFieldInfo[]) simpleInfo, null), fieldParamName);
		}
		return embeddedTable;
	}

/**
  * Returns the requested row.
  *
  * @return com.ibm.dse.samples.sap.Ibkk_pstrcTableRow
  * @param index int
  */
	public Ibkk_pstrcTableRow getRow(int index) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcMiddlewareException {
		// Each call returns a new wrapper, so two calls with the same index give distinct
		// Ibkk_pstrcTableRow objects.
		return new Ibkk_pstrcTableRow(getEmbeddedTable().getRow(index));
	}

/**
  * Returns the number of rows in this table.
  *
  * @return int
  */
	public int getRowCount() throws JRfcMiddlewareException {
		return getEmbeddedTable().getRowCount();
	}

/**
  * Inserts a row into the table.
  *
  * @param index int
  * @param row com.ibm.dse.samples.sap.Ibkk_pstrcTableRow
  */
	public void insertRow(int index, Ibkk_pstrcTableRow row) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcMiddlewareException {
		getEmbeddedTable().insertRow(index, row.getEmbeddedRow());
	}

/**
  * Sets the backing embedded table.
  *
  * @param newEmbeddedTable com.sap.rfc.ITable
  */
	void setEmbeddedTable(ITable newEmbeddedTable) {
		// This is package-private. A table set here skips the lazy build, and its layout is not
		// checked against the field list above.
		embeddedTable = newEmbeddedTable;
	}

/**
  * Returns a String that represents the value of this object.
  *
  * @return a string representation of the receiver
  */
	public String toString() {
		// Calling toString on a fresh wrapper also builds the backing table.
		return getEmbeddedTable().toString();
	}

/**
  * Updates the value of a specific row.
  *
  * @param index int
  * @param row com.ibm.dse.samples.sap.Ibkk_pstrcTableRow
  */
	public void updateRow(int index, Ibkk_pstrcTableRow row) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
		getEmbeddedTable().updateRow(index, row.getEmbeddedRow());
	}

}
