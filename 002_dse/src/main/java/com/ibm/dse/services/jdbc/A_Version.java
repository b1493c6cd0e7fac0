/*
 * Returns a fixed array listing 28 class names of this JDBC package, each preceded and followed by
 * the same tag string.
 */
package com.ibm.dse.services.jdbc;

public class A_Version {
    
    public static String[] versions() {
        // Entries alternate tag, name, tag and end with a tag, so the array holds 57 entries, with
        // the names at the odd indexes 1, 3, ..., 55.
        String[] value = { "5530N400_.0", "CashDrawerManager",
                "5530N400_.0", "DatabaseConnect", "5530N400_.0",
                "DatabaseResultSetMetaData", "5530N400_.0",
                "Db2JournalSchemaGenerator", "5530N400_.0",
                "Db2StoreSchemaGenerator", "5530N400_.0", "DSESQLException",
                "5530N400_.0", "JDBCJournal", "5530N400_.0",
                "JDBCJournalSchemaGenerator", "5530N400_.0", "JDBCService",
                "5530N400_.0", "JDBCServicesAdministrator", "5530N400_.0",
                "JDBCServicesConnectionManagementInterface", "5530N400_.0",
                "JDBCServicesConnectionManager", "5530N400_.0",
                "JDBCServicesConnMgrWS20", "5530N400_.0",
                "JDBCServicesConnMgrWS30", "5530N400_.0", "JDBCStore",
                "5530N400_.0", "JDBCStoreSchemaGenerator", "5530N400_.0",
                "JDBCTable", "5530N400_.0", "Journal", "5530N400_.0",
                "JournalConstants", "5530N400_.0", "JournalService",
                "5530N400_.0", "SharedConnection", "5530N400_.0", "Store",
                "5530N400_.0", "StoreConstants", "5530N400_.0",
                "StoredProcMetaData", "5530N400_.0", "StoredProcParameter",
                "5530N400_.0", "StoreService", "5530N400_.0",
                "TableConstants", "5530N400_.0", "TableService", "5530N400_.0" };
        // A new array is built on every call, so a caller changing it does not affect later calls.
        return value;
    }
}
