/*
 * Gathers the JDBC journal's defaults in one place: the driver class, the record-number column,
 * the entity name, the rollback generation count, the control table with its schema and columns,
 * the state strings and the autocommit default; none of these fields is final, so any code can
 * reassign them.
 */
package com.ibm.dse.services.jdbc;

/**
 * JournalConstants collects the constant values used by the JDBC journal.
 *
 */

public class JournalConstants {

	private static final String COPYRIGHT = 
        "(c) Copyright Example Corporation 1998. ";
/**
 * Attributes
 */
// JDBC
public static String EJ_DEFAULT_JDBCDRIVER = "COM.ibm.db2.jdbc.net.DB2Driver";

// RECORD 

public static String JT_RECNBR_COLUMN_NAME = "DSERECN";
public static String DSEJOU_ENTITY = "DSEJOU";

// ROLLBACK GENERATIONS
public static int DEFAULT_NBR_OF_GENERATIONS = 6;
public static String CONTROL_TABLE_NAME = "DSEJOUCT";
public static String DEFAULT_SCHEMA_NAME = "DSESCHEM";
public static String CT_ENTITY_COLUMN_NAME = "ENTITY_NAME";
public static String CT_WRAPNBR_COLUMN_NAME = "WRAP_N";
public static String CT_LASTDATE_COLUMN_NAME = "LAST_DATE";
public static int CT_ENTITY_COLUMN_WIDTH = 20;
/**
 * The two state strings differ in capitalisation, which matters to any case-sensitive equals
 * check.
 */
public static String EJ_STATE_INACTIVE = "Inactive";
public static String EJ_STATE_ACTIVE = "active";

// AUTOCOMMIT POLICY
public static boolean EJ_DEFAULT_AUTOCOMMIT_POLICY = false;

/**
 * Default constructor.
 */
public JournalConstants() {
	super();
}

private static void noOp() {
}
}
