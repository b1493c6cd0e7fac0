package com.ibm.dse.services.jdbc;

/**
  * TableConstants contains constants for the JDBC table services.
  *
  */


public class TableConstants {

   private static final String COPYRIGHT = 
"(c) Copyright Acme Systems 1998, 2000. ";

   // Default JDBC driver class name
   public static String TB_DEFAULT_JDBCDRIVER = "COM.ibm.db2.jdbc.net.DB2Driver";

}
