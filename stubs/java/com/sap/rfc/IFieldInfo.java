package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): the description of a field.
 */
public interface IFieldInfo {
	/** Returns the field name. */
	String getFieldName();
	/** Tells whether the field holds a value. */
	boolean isFilled();
}
