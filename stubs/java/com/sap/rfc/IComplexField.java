package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a field made of fields.
 */
public interface IComplexField extends IField {
	/** Returns the fields in order. */
	IField[] getFields();
	/** Returns the field of a name. */
	IField getField(String name);
}
