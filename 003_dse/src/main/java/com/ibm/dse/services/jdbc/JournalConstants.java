package com.ibm.dse.services.jdbc;

public class JournalConstants {

	// -------------------------------------------------
	// JOURNAL TABLES NAMING CONVENTION
	// The following prefixes are currently used:
	//		DSEJOU, default journal entity name
	//		DSEJOUCT, default control table name
	//		
	public static String EJ_DEFAULT_DB2DRIVER = "COM.ibm.db2.jdbc.net.DB2Driver";
	public static String JT_RECNBR_COLUMN_NAME = "DSERECN"; // journal table columns
	public static String DSEJOU_ENTITY = "DSEJOU"; 
	public static int DEFAULT_NBR_OF_GENERATIONS = 6;
	public static String CONTROL_TABLE_NAME = "DSEJOUCT";
	public static String DEFAULT_SCHEMA_NAME = "DSESCHEM";
	public static String CT_ENTITY_COLUMN_NAME = "ENTITY_NAME"; // CT = control table 
	public static String CT_WRAPNBR_COLUMN_NAME = "WRAP_N";
	public static String CT_LASTDATE_COLUMN_NAME = "LAST_DATE";
	public static String CT_FORMAT_COLUMN_NAME = "FORMAT_NAME";
	public static int CT_ENTITY_COLUMN_WIDTH = 20; 
	public static int CT_FORMAT_COLUMN_WIDTH = 20;
	/**
	 * These two strings differ in case, and equals comparisons are case-sensitive, so state checks
	 * have to use the constants exactly. The values match the ST_STATE_ strings in StoreConstants.
	 */
	public static String EJ_STATE_INACTIVE = "Inactive";
	public static String EJ_STATE_ACTIVE = "active";
	public static boolean EJ_DEFAULT_AUTOCOMMIT_POLICY = false;  // DEFAULT = OFF
}
