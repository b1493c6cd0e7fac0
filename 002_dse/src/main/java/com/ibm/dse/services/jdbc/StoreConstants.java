package com.ibm.dse.services.jdbc;

/** Constants associated with the Store Service */
public class StoreConstants  {
	/** Copyright notice */
  private static final String COPYRIGHT =
       "(c) Copyright Acme Software 1998. ";
		// --------------------- class attribute section ---------------------	
/**
 * Store service constants
 */

public static String ST_RECID_COLUMN_NAME = "DSERECID";
/**
 * Record-mark column; it holds one of the ST_RECMK_* values 0, 1 or 2 below.
 */
public static String ST_RECMK_COLUMN_NAME = "DSERECMK";
	/** recmk value indicating a record has been added */
public static int ST_RECMK_ADDED = 0;
	/** recmk value indicating a record has been updated */
public static int ST_RECMK_UPDATED= 1;
	/** recmk value indicating a record has been retrieved for forwarding */
public static int ST_RECMK_RETRIEVED_FOR_FWD= 2;
public static String ST_DSE_DATABASE = "DSEDB";
public static String ST_DEFAULT_TABLE_NAME = "DSESTTBL";
	/** State variable for Inactive. */
public static String ST_STATE_INACTIVE = "Inactive";
	/** State variable for active */
public static String ST_STATE_ACTIVE = "active";
/**
 * Default JDBC driver class name and default auto-commit policy for the store service.
 */
public static String ST_DEFAULT_JDBCDRIVER="COM.ibm.db2.jdbc.net.DB2Driver";
public static boolean ST_DEFAULT_AUTOCOMMIT_POLICY=false;
private static void noOp()
{
  // No operation
}
}
