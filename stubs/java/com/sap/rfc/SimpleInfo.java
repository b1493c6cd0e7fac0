package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): the description of a field of one value: its name, type (0 text, 1 date as yyyyMMdd,
 * 6 integer), length and decimals.
 */
public class SimpleInfo implements IFieldInfo {
	String name;
	int type, length, decimals;

	/**
	 * Describes a field.
	 */
	public SimpleInfo(String name, int type, int length, int decimals) {
		this.name = name;
		this.type = type;
		this.length = length;
		this.decimals = decimals;
	}

	/** Returns the field name. */
	public String getFieldName() { return name; }

	/** A description holds no value. */
	public boolean isFilled() { return false; }
}
