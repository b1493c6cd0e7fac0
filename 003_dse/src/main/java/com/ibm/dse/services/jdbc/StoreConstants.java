/*
 * Holds the column names, record mark codes, table names, state strings and defaults used by
 * Store, whose constructor copies the autocommit default and whose open, close and isActive rely
 * on the state strings.
 */
package com.ibm.dse.services.jdbc;

public class StoreConstants {

	// name of the columns (STandard fields)
	public static String ST_RECID_COLUMN_NAME	= "DSERECID";
	public static String ST_RECMK_COLUMN_NAME	= "DSERECMK"; // record "marks" (added/updated/retrieved)
    public static int ST_RECMK_ADDED = 0;
    public static int ST_RECMK_UPDATED = 1;
    public static int ST_RECMK_RETRIEVED_FOR_FWD = 2;

	// name of the DSE database
	public static  String ST_DSE_DATABASE		= "DSEDB";
	public static String ST_DEFAULT_TABLE_NAME       = "DSESTTBL";	
	public static String ST_STATE_INACTIVE			= "Inactive";
	/**
	 * Store.isActive compares its state with this exact string using case-sensitive equals.
	 */
	public static String ST_STATE_ACTIVE				= "active";
	public static String ST_DEFAULT_DB2DRIVER		= "COM.ibm.db2.jdbc.net.DB2Driver";
	/**
	 * Store's constructor copies this value, so a new store starts with autocommit off until
	 * setAutoCommit changes it.
	 */
	public static boolean ST_DEFAULT_AUTOCOMMIT_POLICY = false;
}
