package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a field of a parameter, structure or row.
 */
public interface IField {
	/** Returns the description of the field. */
	IFieldInfo getFieldInfo();
}
