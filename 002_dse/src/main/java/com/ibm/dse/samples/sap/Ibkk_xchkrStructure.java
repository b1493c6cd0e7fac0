package com.ibm.dse.samples.sap;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.SimpleInfo;

import java.io.Serializable;

/**
 * Typed wrapper around the RFC structure E_XERR.
 */
public class Ibkk_xchkrStructure implements Serializable {

    /**
     * This class was generated with generator version 98-05-25
     */

    public static final String creationDateAndTime = "Thu Mar 18 09:53:03 CET 1999";
    /**
     * The value is four characters with a trailing space, so versionOfR3.equals("40B") is false;
     * compare with trim() or keep the space.
     */
    public static final String versionOfR3 = "40B ";
    public static final String versionOfGenerator = "98-05-25";

    /**
     * Always set by the constructor, so it is non-null unless setEmbeddedStructure passes null,
     * after which every getter, setter and toString throws NullPointerException.
     */
    private IStructure embeddedStructure = null;



    /**
     * Creates a new object with the default parameter name E_XERR
     */

    public Ibkk_xchkrStructure( ) {
        // The default name is handed on to createStructure as the structure's parameter name.
        this("E_XERR");
    }

    /**
     * Creates a new object with a given
     * parameter name
     */

    public Ibkk_xchkrStructure( String fieldParamName ) {

        // Must equal the number of assignments below: a ninth entry would throw
        // ArrayIndexOutOfBoundsException, and fewer would leave null slots in the array given to
        // ComplexInfo.
        int simpleFieldCount = 8; // Number of simple fields

        // The array's runtime type is SimpleInfo[], so storing any other IFieldInfo implementation
        // in it throws ArrayStoreException.
        IFieldInfo[] fieldInfos = new SimpleInfo[simpleFieldCount];

        int index = 0;

        // Each simple field: name, type (0 text, 1 date), length, decimals
        fieldInfos[index++] = new SimpleInfo("XERR_SYST", 0, 1,0);
        // All eight fields are one-character text fields, read and written as String.
        fieldInfos[index++] = new SimpleInfo("XERR_ENQUE", 0, 1,0);
        fieldInfos[index++] = new SimpleInfo("XERR_CHQUE", 0, 1,0);
        fieldInfos[index++] = new SimpleInfo("XERR_VALUE", 0, 1,0);
        fieldInfos[index++] = new SimpleInfo("XERR_LIMIT", 0, 1,0);
        fieldInfos[index++] = new SimpleInfo("XERR_ACLCK", 0, 1,0);
        fieldInfos[index++] = new SimpleInfo("XERR_BPLCK", 0, 1,0);
        fieldInfos[index++] = new SimpleInfo("XERR_CUREX", 0, 1,0);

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
    * Get method for property XERR_ACLCK
    * 
    * @return java.lang.String
    */

    public String getXerrAclck() {
			// Each access casts the structure to IComplexField and finds the field by name; a
			// structure lacking that interface or field fails here, not at construction.
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_ACLCK")).getString());
    }
    /**
    * Get method for property XERR_BPLCK
    * 
    * @return java.lang.String
    */

    public String getXerrBplck() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_BPLCK")).getString());
    }
    /**
    * Get method for property XERR_CHQUE
    * 
    * @return java.lang.String
    */

    public String getXerrChque() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_CHQUE")).getString());
    }
    /**
    * Get method for property XERR_CUREX
    * 
    * @return java.lang.String
    */

    public String getXerrCurex() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_CUREX")).getString());
    }
    /**
    * Get method for property XERR_ENQUE
    * 
    * @return java.lang.String
    */

    public String getXerrEnque() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_ENQUE")).getString());
    }
    /**
    * Get method for property XERR_LIMIT
    * 
    * @return java.lang.String
    */

    public String getXerrLimit() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_LIMIT")).getString());
    }
    /**
    * Get method for property XERR_SYST
    * 
    * @return java.lang.String
    */

    public String getXerrSyst() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_SYST")).getString());
    }
    /**
    * Get method for property XERR_VALUE
    * 
    * @return java.lang.String
    */

    public String getXerrValue() {
			return (((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_VALUE")).getString());
    }

    /**
    * Sets the embedded IStructure object
    */

    void setEmbeddedStructure( IStructure theStructure ) {
        // Package-private. A replacement must implement IComplexField and hold the eight field
        // names above, or the accessors fail.
        embeddedStructure = theStructure;
    }   // setEmbeddedStructure

    /**
    * Set method for property XERR_ACLCK
    * 
    * @param newValue java.lang.String
    */

    public void setXerrAclck(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_ACLCK")).setString(newValue);
    }
    /**
    * Set method for property XERR_BPLCK
    * 
    * @param newValue java.lang.String
    */

    public void setXerrBplck(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_BPLCK")).setString(newValue);
    }
    /**
    * Set method for property XERR_CHQUE
    * 
    * @param newValue java.lang.String
    */

    public void setXerrChque(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_CHQUE")).setString(newValue);
    }
    /**
    * Set method for property XERR_CUREX
    * 
    * @param newValue java.lang.String
    */

    public void setXerrCurex(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_CUREX")).setString(newValue);
    }
    /**
    * Set method for property XERR_ENQUE
    * 
    * @param newValue java.lang.String
    */

    public void setXerrEnque(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_ENQUE")).setString(newValue);
    }
    /**
    * Set method for property XERR_LIMIT
    * 
    * @param newValue java.lang.String
    */

    public void setXerrLimit(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_LIMIT")).setString(newValue);
    }
    /**
    * Set method for property XERR_SYST
    * 
    * @param newValue java.lang.String
    */

    public void setXerrSyst(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_SYST")).setString(newValue);
    }
    /**
    * Set method for property XERR_VALUE
    * 
    * @param newValue java.lang.String
    */

    public void setXerrValue(String newValue) {
			((ISimpleField)((IComplexField)embeddedStructure).getField("XERR_VALUE")).setString(newValue);
    }
    /**
     * Returns Ibkk_xchkrStructure as a string.
     * Implemented by calling the embeddedStructure.toString() method.
     *
     * @return embeddedStructure as a string
     */
    public String toString() {
        return getEmbeddedStructure().toString();
    }   // toString
}   // end of public class Ibkk_xchkrStructure
