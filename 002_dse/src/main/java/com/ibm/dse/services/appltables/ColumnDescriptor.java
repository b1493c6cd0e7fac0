package com.ibm.dse.services.appltables;

/**
 * Holds the relevant information for a column.
 */

public class ColumnDescriptor {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of IBM 5648-D89 "
			+ "(C) Copyright IBM Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	/**
	 * All four fields start unset. The name getters and getType return null, and isIsKey returns
	 * false, until the matching setter runs, so a new descriptor counts as a non-key column. The
	 * setters store the value as given, with no check for null or duplicates.
	 */
	private String name = null;
	private String type = null;
	private boolean isKey = false;
	private String dataName = null;

private static void versionMarker() {}
/**
 * The getDataName method returns a String containing the column name in the user data.
 * @return java.lang.String
 */
protected String getDataName() {
	return dataName;
}
/**
 * The getName method returns a String containing the column name in the table.
 * @return java.lang.String
 */
protected String getName() {
	return name;
}
/**
 * The getType method returns a String containing the column's database type.
 * @return java.lang.String
 */
protected String getType() {
	return type;
}
/**
 * The isIsKey method Returns a boolean if a surrogate key or user key is valuated. 
 * @return boolean
 */
protected boolean isIsKey() {
	return isKey;
}
/**
 * The setDataName method sets a String containing the column name in the user data.
 * @param string the column name in the user data
 */
protected void setDataName(String string) {
	dataName = string;
}
/**
 * The setIsKey method sets a boolean if a surrogate key or user key is valuated. 
 * @param isKey true if the key is valuated
 */
protected void setIsKey(boolean isKey) {
	this.isKey = isKey;
}
/**
 * The setName method sets a String containing the column name in the table.
 * @param string the column name in the table
 */
protected void setName(String string) {
	name = string;
}
/**
 * The setType method sets a String containing the column's database type.
 * @param string the database type
 */
protected void setType(String string) {
	type = string;
}
}
