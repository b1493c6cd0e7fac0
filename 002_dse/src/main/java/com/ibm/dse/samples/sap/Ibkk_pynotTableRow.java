package com.ibm.dse.samples.sap;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;

import java.io.Serializable;

/**
 * Field names here must match the descriptors in Ibkk_pynotTable.getEmbeddedTable, because each
 * accessor looks its field up by name. The row field is not transient, so serializing a row also
 * serializes the wrapped IRow.
 */
public class Ibkk_pynotTableRow implements Serializable {
	public static final String creationDateAndTime = "Thu Mar 18 09:53:04 CET 1999";
	public static final String versionOfR3 = "40B ";
	public static final String versionOfGenerator = "98-05-25";
	private IRow embeddedRow;
/**
 * Constructs a new <code>Ibkk_pynotTableRow</code> based on underlying <code>IRow</code>-Object.
 *
 */
public Ibkk_pynotTableRow(IRow row){

	// Keeps the given reference without copying, so writes through this wrapper change the wrapped
	// row. A null row makes every accessor and toString throw NullPointerException.
	embeddedRow = row;

}	private static void reserved() {
}	/**
 * Get the embedded row object of this object.
 *
 * @return com.sap.rfc.IRow
 */
public com.sap.rfc.IRow getEmbeddedRow() {
	return embeddedRow;
}	/**
 * Get the ITEM_NO field
 *
 * @return ITEM_NO java.math.BigInteger
 */
public java.math.BigInteger getItemNo() {
	// ITEM_NO and NOTNO are read and written as BigInteger, and PAYM_NOTE as String.
	return (((ISimpleField)((IComplexField) embeddedRow).getField("ITEM_NO" ) ).getBigInteger());
}	/**
 * Get the NOTNO field
 *
 * @return NOTNO java.math.BigInteger
 */
public java.math.BigInteger getNotno() {
	return (((ISimpleField)((IComplexField) embeddedRow).getField("NOTNO" ) ).getBigInteger());
}	/**
 * Get the PAYM_NOTE field
 *
 * @return PAYM_NOTE java.lang.String
 */
public java.lang.String getPaymNote() {
	return (((ISimpleField)((IComplexField) embeddedRow).getField("PAYM_NOTE" ) ).getString());
}	/**
 * Set the ITEM_NO field.
 *
 * @param value java.math.BigInteger
 */
public void setItemNo(java.math.BigInteger value) {
	((ISimpleField)((IComplexField) embeddedRow).getField("ITEM_NO" )).setBigInteger(value);
}	/**
 * Set the NOTNO field.
 *
 * @param value java.math.BigInteger
 */
public void setNotno(java.math.BigInteger value) {
	((ISimpleField)((IComplexField) embeddedRow).getField("NOTNO" )).setBigInteger(value);
}	/**
 * Set the PAYM_NOTE field.
 *
 * @param value java.lang.String
 */
public void setPaymNote(java.lang.String value) {
	((ISimpleField)((IComplexField) embeddedRow).getField("PAYM_NOTE" )).setString(value);
}	/**
 * @return java.lang.String
 */
public String toString() {
	return getEmbeddedRow().toString();
}}
