package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a row of a table.
 */
class Row extends ComplexField implements IRow {
	/**
	 * Creates an empty row of a table.
	 */
	Row(ComplexInfo info, String name) {
		super(info, name);
	}
}
