package com.ibm.dse.services.jdbc;

/*
 * A list of constants for database tables
 *
 */

public class TableConstants {
   // for database, the class to use as DB2 driver
   public static String TB_DEFAULT_DB2DRIVER = "COM.ibm.db2.jdbc.net.DB2Driver";

}
