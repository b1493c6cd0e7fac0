package com.ibm.dse.samples.sap;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.SimpleInfo;

import java.io.Serializable;
import java.util.Date;

/**
 * Typed wrapper around the RFC structure E_ACCOUNT.
 */
public class Ibkkbapta3Structure implements Serializable {

    /**
     * This class was generated with generator version 98-05-25
     */

    public static final String creationDateAndTime = "Tue Mar 09 15:17:03 CET 1999";
    /**
     * The value is four characters with a trailing space, so versionOfR3.equals("40B") is false;
     * compare with trim() or keep the space.
     */
    public static final String versionOfR3 = "40B ";
    public static final String versionOfGenerator = "98-05-25";

    /**
     * Always set by the constructor, so it is non-null unless setEmbeddedStructure passes null,
     * after which every accessor and toString throws NullPointerException.
     */
    private IStructure embeddedStructure = null;



    /**
     * Creates a new object with the default parameter name E_ACCOUNT
     */

    public Ibkkbapta3Structure( ) {
        // The default name is handed on to createStructure as the structure's parameter name.
        this("E_ACCOUNT");
    }

    /**
     * Creates a new object with a given
     * parameter name
     */

    public Ibkkbapta3Structure( String fieldParamName ) {

        // Must equal the twelve assignments below: a thirteenth entry would throw
        // ArrayIndexOutOfBoundsException, and fewer would leave null slots in the array given to
        // ComplexInfo.
        int simpleFieldCount = 12; // Number of simple fields

        // The array's runtime type is SimpleInfo[], so storing any other IFieldInfo implementation
        // in it throws ArrayStoreException.
        IFieldInfo[] fieldInfos = new SimpleInfo[simpleFieldCount];

        int index = 0;

        // Each simple field: name, type (0 text, 1 date), length, decimals
        fieldInfos[index++] = new SimpleInfo("BANKAREA", 0, 4,0);
        fieldInfos[index++] = new SimpleInfo("COMPANY", 0, 4,0);
        // OPENDATE and DELDATE are the only date fields; their accessors use getDate and setDate,
        // and all the others use strings.
        fieldInfos[index++] = new SimpleInfo("OPENDATE", 1, 8,0);
        fieldInfos[index++] = new SimpleInfo("DELDATE", 1, 8,0);
        fieldInfos[index++] = new SimpleInfo("STATUS", 0, 1,0);
        fieldInfos[index++] = new SimpleInfo("STATUS_ADD", 0, 4,0);
        // IBAN is text with length 35; ACCTEXT at 60 is the longest field in the structure.
        fieldInfos[index++] = new SimpleInfo("IBAN", 0, 35,0);
        fieldInfos[index++] = new SimpleInfo("ACCTYPE", 0, 6,0);
        fieldInfos[index++] = new SimpleInfo("TXTACCTYPE", 0, 25,0);
        fieldInfos[index++] = new SimpleInfo("ACCTEXT", 0, 60,0);
        // CURRENCY and CURRENCY_OLD are both text with length 5.
        fieldInfos[index++] = new SimpleInfo("CURRENCY", 0, 5,0);
        fieldInfos[index++] = new SimpleInfo("CURRENCY_OLD", 0, 5,0);

        // The accessors look fields up by these exact names, so renaming a field here means
        // renaming it in its getter and setter too.
        ComplexInfo structureInfo = new ComplexInfo(fieldInfos,null); // No complex field definitions

        // Built eagerly, so each new instance asks the factory for its own structure.
        embeddedStructure = FactoryManager.getSingleInstance().getStructureFactory().
        createStructure(structureInfo,fieldParamName);

    }   // constructor

    /**
    * Gets the embedded IStructure object
    *
    * @return a structure
    */

    public IStructure getEmbeddedStructure() {
        // Returns the live structure, so values set through it are the ones the getters here read.
        return embeddedStructure;
    }   // getEmbeddedStructure

    /**
    * Get method for property ACCTEXT
    * 
    * @return java.lang.String
    */

    public String getAcctext() {
			// Each access casts the structure to IComplexField and finds the field by name; a
			// structure lacking that interface or field fails here, not at construction.
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("ACCTEXT")).getString());
    }
    /**
    * Get method for property ACCTYPE
    * 
    * @return java.lang.String
    */

    public String getAcctype() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("ACCTYPE")).getString());
    }
    /**
    * Get method for property BANKAREA
    * 
    * @return java.lang.String
    */

    public String getBankarea() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("BANKAREA")).getString());
    }
    /**
    * Get method for property COMPANY
    * 
    * @return java.lang.String
    */

    public String getCompany() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("COMPANY")).getString());
    }
    /**
    * Get method for property CURRENCY
    * 
    * @return java.lang.String
    */

    public String getCurrency() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("CURRENCY")).getString());
    }
    /**
    * Get method for property CURRENCY_OLD
    * 
    * @return java.lang.String
    */

    public String getCurrencyOld() {
			// The underscore in CURRENCY_OLD is kept in the lookup name but not in the method
			// name.
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("CURRENCY_OLD")).getString());
    }
    /**
    * Get method for property DELDATE
    * 
    * @return java.util.Date
    */

    public Date getDeldate() {
			// DELDATE is declared with type 1, so it is read with getDate rather than getString.
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("DELDATE")).getDate());
    }
    /**
    * Get method for property IBAN
    * 
    * @return java.lang.String
    */

    public String getIban() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("IBAN")).getString());
    }
    /**
    * Get method for property OPENDATE
    * 
    * @return java.util.Date
    */

    public Date getOpendate() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("OPENDATE")).getDate());
    }
    /**
    * Get method for property STATUS
    * 
    * @return java.lang.String
    */

    public String getStatus() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("STATUS")).getString());
    }
    /**
    * Get method for property STATUS_ADD
    * 
    * @return java.lang.String
    */

    public String getStatusAdd() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("STATUS_ADD")).getString());
    }
    /**
    * Get method for property TXTACCTYPE
    * 
    * @return java.lang.String
    */

    public String getTxtacctype() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("TXTACCTYPE")).getString());
    }

    /**
    * Sets the embedded IStructure object
    */

    void setEmbeddedStructure( IStructure theStructure ) {
        // Package-private. A replacement must implement IComplexField and hold the twelve field
        // names above, or the accessors fail.
        embeddedStructure = theStructure;
    }   // setEmbeddedStructure

    /**
    * Set method for property ACCTEXT
    * 
    * @param newValue java.lang.String
    */

    public void setAcctext(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("ACCTEXT")).setString(newValue);
    }
    /**
    * Set method for property ACCTYPE
    * 
    * @param newValue java.lang.String
    */

    public void setAcctype(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("ACCTYPE")).setString(newValue);
    }
    /**
    * Set method for property BANKAREA
    * 
    * @param newValue java.lang.String
    */

    public void setBankarea(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("BANKAREA")).setString(newValue);
    }
    /**
    * Set method for property COMPANY
    * 
    * @param newValue java.lang.String
    */

    public void setCompany(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("COMPANY")).setString(newValue);
    }
    /**
    * Set method for property CURRENCY
    * 
    * @param newValue java.lang.String
    */

    public void setCurrency(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("CURRENCY")).setString(newValue);
    }
    /**
    * Set method for property CURRENCY_OLD
    * 
    * @param newValue java.lang.String
    */

    public void setCurrencyOld(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("CURRENCY_OLD")).setString(newValue);
    }
    /**
    * Set method for property DELDATE
    * 
    * @param newValue java.util.Date
    */

    public void setDeldate(java.util.Date newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("DELDATE")).setDate(newValue);
    }
    /**
    * Set method for property IBAN
    * 
    * @param newValue java.lang.String
    */

    public void setIban(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("IBAN")).setString(newValue);
    }
    /**
    * Set method for property OPENDATE
    * 
    * @param newValue java.util.Date
    */

    public void setOpendate(java.util.Date newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("OPENDATE")).setDate(newValue);
    }
    /**
    * Set method for property STATUS
    * 
    * @param newValue java.lang.String
    */

    public void setStatus(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("STATUS")).setString(newValue);
    }
    /**
    * Set method for property STATUS_ADD
    * 
    * @param newValue java.lang.String
    */

    public void setStatusAdd(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("STATUS_ADD")).setString(newValue);
    }
    /**
    * Set method for property TXTACCTYPE
    * 
    * @param newValue java.lang.String
    */

    public void setTxtacctype(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("TXTACCTYPE")).setString(newValue);
    }
    /**
     * Returns Ibkkbapta3Structure as a string.
     * Implemented by calling the embeddedStructure.toString() method.
     *
     * @return embeddedStructure as a string
     */
    public String toString() {
        return getEmbeddedStructure().toString();
    }   // toString
}   // end of public class Ibkkbapta3Structure
