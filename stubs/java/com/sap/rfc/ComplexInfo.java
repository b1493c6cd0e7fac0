package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): the description of a structure or row: its simple fields (and complex fields, unused).
 */
public class ComplexInfo {
	IFieldInfo[] fields;

	/**
	 * Describes a structure or row.
	 */
	public ComplexInfo(IFieldInfo[] fields, ComplexInfo[] complexFields) {
		this.fields = fields;
	}
}
