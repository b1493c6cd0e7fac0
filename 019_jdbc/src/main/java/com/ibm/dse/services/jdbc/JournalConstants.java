package com.ibm.dse.services.jdbc;

/**
 * Constants for DSEJournal classes
 */
public class JournalConstants {
	
	private static final String COPYRIGHT = "(c) Copyright Acme Software 1998, 2003. ";
	
	//Default Journal values
	public static String EJ_DEFAULT_JDBCDRIVER = "COM.ibm.db2.jdbc.net.DB2Driver";
	
	// journal record number column
	public static String JT_RECNBR_COLUMN_NAME = "DSERECN";
	
	public static String DSEJOU_ENTITY = "DSEJOU";
	
	public static int DEFAULT_NBR_OF_GENERATIONS = 6;
	
	/**
	 * Control table and its columns. These fields are not final, so reassigning one at run time
	 * changes the value for every class that reads it afterwards.
	 */
	public static String CONTROL_TABLE_NAME = "DSEJOUCT";
	public static String DEFAULT_SCHEMA_NAME = "DSESCHEM";
	public static String CT_ENTITY_COLUMN_NAME = "ENTITY_NAME";
	public static String CT_WRAPNBR_COLUMN_NAME = "WRAP_N";
	public static String CT_LASTDATE_COLUMN_NAME = "LAST_DATE";
	/**
	 * This is the control table's record number column, kept separate from JT_RECNBR_COLUMN_NAME
	 * of the journal table.
	 */
	public static String CT_RECN_COLUMN_NAME = "RECORD_NBR";
	
	public static int CT_ENTITY_COLUMN_WIDTH = 20; //max number of chars entity
	
	// state: Inactive
	public static String EJ_STATE_INACTIVE = "Inactive";
	
	// state: active
	public static String EJ_STATE_ACTIVE = "active";
	
	// autocommit policy
	public static boolean EJ_DEFAULT_AUTOCOMMIT_POLICY = false;
	
	// used to concatenate the search condition for a recncr that
	// is specified in a where-clause of the select.
	// i.e. cond = RECNCR_SEARCH_CONDITION + number
	public static String RECNCR_SEARCH_CONDITION = " " + JournalConstants.JT_RECNBR_COLUMN_NAME + " = ";
}
