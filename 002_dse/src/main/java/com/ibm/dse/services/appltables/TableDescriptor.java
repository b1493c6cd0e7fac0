package com.ibm.dse.services.appltables;

import com.ibm.dse.base.Hashtable;

/**
    Holds the relevant information for a table.
  */
public class TableDescriptor  {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of IBM 5648-D89 "
			+ "(C) Copyright IBM Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	/**
	 * A new descriptor counts as replicable in memory until setInMemory(false) is called. The
	 * language and enterprise flags start false.
	 */
	private boolean inMemory = true;
	private String version = null;
	private String release = null;
	private boolean language = false;
	private boolean enterprise = false;
	/**
	 * This starts as an empty table, so getColumnsDescription returns null only after
	 * setColumnsDescription(null) has been called.
	 */
	private Hashtable columnsDescription = new Hashtable();
	private String name = null;

private static void versionMarker() {}
/**
 * The getColumnsDescription method returns the hashtable with a ColumnDescriptor for each column. 
 * @return com.ibm.dse.base.Hashtable
 */
protected Hashtable getColumnsDescription() {
	// This returns the held table itself, not a copy, so callers that add or remove entries change
	// this descriptor.
	return columnsDescription;
}
/**
 * The getName method returns a String containing the table name.
 * @return java.lang.String
 */
protected String getName() {
	return name;
}
/**
 * The getRelease method returns a String containing the release for the table.
 * @return java.lang.String
 */
protected String getRelease() {
	return release;
}
/**
 * The getVersion method returns a String containing the version for the table.
 * @return java.lang.String
 */
protected String getVersion() {
	return version;
}
/**
 * The isEnterprise method returns a boolean value determining if the table
 * has a enterprise column
 * @return boolean value
 */
protected boolean isEnterprise() {
	return enterprise;
}
/**
 * The isInMemory method returns true if the table can be replicated in memory.
 * @return boolean value 
 */
protected boolean isInMemory() {
	return inMemory;
}
/**
 * The isLanguage method returns a boolean value determining if the table
 * has a language column
 * @return boolean value
 */
protected boolean isLanguage() {
	return language;
}
/**
 * The setColumnsDescription method sets the hashtable with a ColumnDescriptor for each column. 
 * @param table the hashtable with a ColumnDescriptor for each column
 */
protected void setColumnsDescription(Hashtable table) {
	// This stores the given reference, so later changes the caller makes to that table show
	// through here.
	columnsDescription = table;
}
/**
 * The setEnterprise method sets a boolean value determining if the table
 * has a enterprise column
 * @param b the boolean value determining if the table has a enterprise column 
 */
protected void setEnterprise(boolean b) {
	enterprise = b;
}
/**
 * The setInMemory method sets if the table can be replicated in memory. 
 * @param b the boolean value
 */
protected void setInMemory(boolean b) {
	inMemory = b;
}
/**
 * The setLanguage method sets a boolean value determining if the table
 * has a language column
 * @param b the boolean value determining if the table has a language column 
 */
protected void setLanguage(boolean b) {
	language = b;
}
/**
 * The setName method sets a String containing the table name.
 * @param string a String containing the table name
 */
protected void setName(String string) {
	name = string;
}
/**
 * The setRelease method sets a String containing the release for the table.
 * @param string a String containing the release for the table
 */
protected void setRelease(String string) {
	release = string;
}
/**
 * The setVersion method sets a String containing the version for the table.
 * @param string the String containing the version for the table
 */
protected void setVersion(String string) {
	version = string;
}
}
