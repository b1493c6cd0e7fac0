package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;
import java.util.Date;

/**
 * Typed wrapper around one row of the T_BALANCE table.
 */
public class Ibkkbapta1TableRow implements Serializable {

    /**
     * This class was generated with generator version 98-05-25
     */

    public static final String creationDateAndTime = "Tue Mar 09 15:17:03 CET 1999";
    public static final String versionOfR3 = "40B ";
    public static final String versionOfGenerator = "98-05-25";

    /**
     * Set only in the constructor; a null row is accepted there but makes every accessor and
     * toString throw NullPointerException.
     */
    private IRow embeddedRow;

    /**
     * Ibkkbapta1TableRow, constructor.
     *
     * @param embeddedRow the wrapped row
     */
    public Ibkkbapta1TableRow( IRow embeddedRow) {
        this.embeddedRow = embeddedRow;
    }   // constructor

    /**
    * Get method for property BALANCE
    * 
    * @return java.lang.String
    */

    public String getBalance() {
			return (((ISimpleField)((IComplexField)embeddedRow).getField("BALANCE")).getString());
    }
    /**
    * Get method for property BALDATE
    * 
    * @return java.util.Date
    */

    public Date getBaldate() {
			// BALDATE is declared with type 1 in Ibkkbapta1Table, so it is read with getDate
			// rather than getString.
			return (((ISimpleField)((IComplexField)embeddedRow).getField("BALDATE")).getDate());
    }

    /**
    * Gets the embedded IRow object
    *
    * @return a row
    */

    public IRow getEmbeddedRow() {
        // Returns the wrapped row itself; appendRow, insertRow and updateRow pass this object to
        // the table.
        return embeddedRow;
    }   // getEmbeddedRow

    /**
    * Set method for property BALANCE
    * 
    * @param newValue java.lang.String
    */

    public void setBalance(String newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("BALANCE")).setString(newValue);
    }
    /**
    * Set method for property BALDATE
    * 
    * @param newValue java.util.Date
    */

    public void setBaldate(java.util.Date newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("BALDATE")).setDate(newValue);
    }
    /**
     * Returns Ibkkbapta1TableRow as a string.
     *
     * @return Ibkkbapta1TableRow as a string
     */
    public String toString() {
        return getEmbeddedRow().toString();
    }   // toString
}   // end of public class Ibkkbapta1TableRow
