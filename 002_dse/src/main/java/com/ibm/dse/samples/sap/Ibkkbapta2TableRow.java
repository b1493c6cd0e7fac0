package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;
import java.util.Date;

/**
 * Typed wrapper around one row of the T_LIMIT table.
 */
public class Ibkkbapta2TableRow implements Serializable {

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
     * Ibkkbapta2TableRow, constructor.
     *
     * @param embeddedRow the wrapped row
     */
    public Ibkkbapta2TableRow( IRow embeddedRow) {
        // The reference is stored as given, so setters write into that same row object.
        this.embeddedRow = embeddedRow;
    }   // constructor

    /**
    * Get method for property LIM_CUR
    * 
    * @return java.lang.String
    */

    public String getLimCur() {
			// Field names are looked up by string on every call and must match Ibkkbapta2Table
			// exactly: LIM_CUR and LIM_OK keep their underscore while LIMSUM and LIMTYPE have
			// none.
			return (((ISimpleField)((IComplexField)embeddedRow).getField("LIM_CUR")).getString());
    }
    /**
    * Get method for property LIM_OK
    * 
    * @return java.lang.String
    */

    public String getLimOk() {
			return (((ISimpleField)((IComplexField)embeddedRow).getField("LIM_OK")).getString());
    }
    /**
    * Get method for property LIMSUM
    * 
    * @return java.lang.String
    */

    public String getLimsum() {
			// LIMSUM is declared as text in the table, so the amount comes back as a String.
			return (((ISimpleField)((IComplexField)embeddedRow).getField("LIMSUM")).getString());
    }
    /**
    * Get method for property LIMTYPE
    * 
    * @return java.lang.String
    */

    public String getLimtype() {
			return (((ISimpleField)((IComplexField)embeddedRow).getField("LIMTYPE")).getString());
    }
    /**
    * Get method for property REFLIMIT
    * 
    * @return java.lang.String
    */

    public String getReflimit() {
			return (((ISimpleField)((IComplexField)embeddedRow).getField("REFLIMIT")).getString());
    }
    /**
    * Get method for property TXTLIMTYPE
    * 
    * @return java.lang.String
    */

    public String getTxtlimtype() {
			return (((ISimpleField)((IComplexField)embeddedRow).getField("TXTLIMTYPE")).getString());
    }
    /**
    * Get method for property TXTREFLIM
    * 
    * @return java.lang.String
    */

    public String getTxtreflim() {
			return (((ISimpleField)((IComplexField)embeddedRow).getField("TXTREFLIM")).getString());
    }
    /**
    * Get method for property VALID_FROM
    * 
    * @return java.util.Date
    */

    public Date getValidFrom() {
			// VALID_FROM is declared with type 1 in the table, so it goes through getDate rather
			// than getString.
			return (((ISimpleField)((IComplexField)embeddedRow).getField("VALID_FROM")).getDate());
    }
    /**
    * Get method for property VALID_TO
    * 
    * @return java.util.Date
    */

    public Date getValidTo() {
			// VALID_TO is declared with type 1 in the table, so it goes through getDate rather
			// than getString.
			return (((ISimpleField)((IComplexField)embeddedRow).getField("VALID_TO")).getDate());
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
    * Set method for property LIM_CUR
    * 
    * @param newValue java.lang.String
    */

    public void setLimCur(String newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("LIM_CUR")).setString(newValue);
    }
    /**
    * Set method for property LIM_OK
    * 
    * @param newValue java.lang.String
    */

    public void setLimOk(String newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("LIM_OK")).setString(newValue);
    }
    /**
    * Set method for property LIMSUM
    * 
    * @param newValue java.lang.String
    */

    public void setLimsum(String newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("LIMSUM")).setString(newValue);
    }
    /**
    * Set method for property LIMTYPE
    * 
    * @param newValue java.lang.String
    */

    public void setLimtype(String newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("LIMTYPE")).setString(newValue);
    }
    /**
    * Set method for property REFLIMIT
    * 
    * @param newValue java.lang.String
    */

    public void setReflimit(String newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("REFLIMIT")).setString(newValue);
    }
    /**
    * Set method for property TXTLIMTYPE
    * 
    * @param newValue java.lang.String
    */

    public void setTxtlimtype(String newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("TXTLIMTYPE")).setString(newValue);
    }
    /**
    * Set method for property TXTREFLIM
    * 
    * @param newValue java.lang.String
    */

    public void setTxtreflim(String newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("TXTREFLIM")).setString(newValue);
    }
    /**
    * Set method for property VALID_FROM
    * 
    * @param newValue java.util.Date
    */

    public void setValidFrom(java.util.Date newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("VALID_FROM")).setDate(newValue);
    }
    /**
    * Set method for property VALID_TO
    * 
    * @param newValue java.util.Date
    */

    public void setValidTo(java.util.Date newValue) {
			((ISimpleField)((IComplexField)embeddedRow).getField("VALID_TO")).setDate(newValue);
    }
    /**
     * Returns Ibkkbapta2TableRow as a string.
     *
     * @return Ibkkbapta2TableRow as a string
     */
    public String toString() {
        return getEmbeddedRow().toString();
    }   // toString
}   // end of public class Ibkkbapta2TableRow
