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
 * Typed wrapper around the RFC table T_BALANCE; the table is created lazily.
 */
public class Ibkkbapta1Table implements Serializable {

    /**
     * This class was generated with generator version 98-05-25
     */

    public static final String creationDateAndTime = "Tue Mar 09 15:17:03 CET 1999";
    public static final String versionOfR3 = "40B ";
    public static final String versionOfGenerator = "98-05-25";

    /**
     * Stays null until the first call to getEmbeddedTable, which every other method goes through.
     */
    private ITable embeddedTable = null;
    /**
     * Set only by the constructor and read only when the table is first built.
     */
    private String fieldParamName = null;

    /**
     * Ibkkbapta1Table, constructor.
     */
    public Ibkkbapta1Table() {
        // The default name is passed to createTable when the table is first built.
        this("T_BALANCE");
    }   // constructor

    /**
     * Ibkkbapta1Table, constructor.
     *
     * @param fieldParamName name of the parameter
     */
    public Ibkkbapta1Table(String fieldParamName ) {

        super();

        // Save the field parameter name
        this.fieldParamName = fieldParamName;

    }   // constructor

    /**
    * Appends the Ibkkbapta1TableRow object as a row to the end of the table
    */

    public void appendRow( Ibkkbapta1TableRow aRow ) throws JRfcRemoteException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
        // The table is fetched, and built if needed, before aRow is dereferenced, so a null row
        // still creates the table and then throws NullPointerException.
        getEmbeddedTable().appendRow(aRow.getEmbeddedRow());
    }   // appendRow

    /**
    * Creates an empty row for the table
    *
    * @return Ibkkbapta1TableRow
    */

    public Ibkkbapta1TableRow createEmptyRow() throws JRfcIllegalStateException {

        return new Ibkkbapta1TableRow(getEmbeddedTable().createEmptyRow());

    }   // createEmptyRow

    /**
    * Deletes all rows from the table
    */

    public void deleteAllRows() throws JRfcRemoteException, JRfcMiddlewareException {
        getEmbeddedTable().deleteAllRows();
    }   // deleteAllRows

    /**
    * Deletes a row of the table
    */

    public void deleteRow(int rowIndex) throws JRfcRemoteException, JRfcMiddlewareException, JRfcIndexOutOfBoundsException {
        getEmbeddedTable().deleteRow(rowIndex);
    }   // deleteRow

    /**
    * Gets the embedded ITable object
    *
    * @return a table
    */

    public ITable getEmbeddedTable() {

        // Skipped when setEmbeddedTable has already supplied a table; the field list and
        // fieldParamName are then never used.
        if( embeddedTable == null ) {

            // simpleFieldCount + complexFieldCount must equal the number of assignments below,
            // here 2 + 0 = 2.
            int simpleFieldCount = 2; // Number of SimpleFields contained in the structure
            int complexFieldCount = 0; // Number of ComplexFields contained in the structure

            // The runtime type is SimpleInfo[], so only SimpleInfo entries can be stored even
            // though complexFieldCount is part of the size.
            IFieldInfo[] fieldInfos = new SimpleInfo[simpleFieldCount+complexFieldCount];

            int index = 0;

            // Each simple field: name, type (0 text, 1 date), length, decimals
            fieldInfos[index++] = new SimpleInfo("BALDATE", 1, 8,0);
            // BALANCE is a 25-character text field, so the row class returns it as a String, not a
            // number.
            fieldInfos[index++] = new SimpleInfo("BALANCE", 0, 25,0);

            ComplexInfo tableInfo = new ComplexInfo(fieldInfos,null); // No complex field definitions

            embeddedTable = FactoryManager.getSingleInstance().getTableFactory().createTable(tableInfo,fieldParamName);

        } // end if

        return embeddedTable;

    }   // getEmbeddedTable

    /**
    * Gets a row of the table
    *
    * @return a row
    */

    public Ibkkbapta1TableRow getRow(int rowIndex) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcMiddlewareException {
        // Each call wraps the row in a new Ibkkbapta1TableRow, so two calls for the same index
        // give distinct wrapper objects.
        return new Ibkkbapta1TableRow(getEmbeddedTable().getRow(rowIndex));
    }   // getRow

    /**
    * Gets the number of rows in the table
    *
    * @return a row count
    */

    public int getRowCount() throws JRfcMiddlewareException {
        return getEmbeddedTable().getRowCount();
    }   // getRowCount

    /**
    * Inserts the Ibkkbapta1TableRow object to the specified index
    */

    public void insertRow( int rowIndex, Ibkkbapta1TableRow aRow ) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcMiddlewareException {
        getEmbeddedTable().insertRow(rowIndex,aRow.getEmbeddedRow());
    }   // insertRow

    /**
    * Sets the embedded table object
    */

    void setEmbeddedTable( ITable theTable ) {
        // Package-private. A table set here replaces the lazily built one, and its field names
        // must match those the row class looks up.
        embeddedTable = theTable;
    }   // setEmbeddedTable

    /**
     * Returns Ibkkbapta1Table as a string.
     * Implemented by calling the table's toString method
     *
     * @return the table as a string
     */
    public String toString() {
        // Builds the table as a side effect if it does not exist yet.
        return getEmbeddedTable().toString();
    }   // toString

    /**
    * Updates a row of the table
    */

    public void updateRow(int rowIndex,Ibkkbapta1TableRow aRow) throws JRfcRemoteException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
        getEmbeddedTable().updateRow(rowIndex,aRow.getEmbeddedRow());
    }   // updateRow


}   // end of public class Ibkkbapta1Table
