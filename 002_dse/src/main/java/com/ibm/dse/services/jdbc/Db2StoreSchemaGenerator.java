/*
 * Creates store tables over JDBC and reads back their column metadata, which it caches per table
 * name. All state is static except the requested table definition: one shared connection, the
 * schema and catalog names, and the metadata cache. So connect must run before generateTable,
 * getMetaData or the existence checks. generateTable checks its input, keeps the definition in the
 * instance field and calls createStoreTable, which builds a CREATE TABLE from two leading integer
 * columns plus that definition. It then commits and queries the new table to cache its columns,
 * and on failure it rolls back and raises DSESQLException. generateSGML loads a driver, connects,
 * and returns every column name after the first two.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This class is used for the Tables generation
 * and retrieving Meta Data from the tables in the Database.
 *
 */

public class Db2StoreSchemaGenerator {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    /**
     * Column definition text placed after the two store columns in the CREATE TABLE that
     * createStoreTable builds. generateTable sets it before the create, and the failure handlers
     * reset it to null. It is the only field kept per instance; all the others are shared across
     * instances.
     */
    private String requestedTableDefinition;
    /**
     * Column metadata cache shared by every instance, keyed by the table name string exactly as
     * passed. So "S.T" and "T" are separate entries. generateTable and getMetaData fill it, and
     * getMetaData reads it before querying the database.
     */
    private static Hashtable tablesMetaData = new Hashtable();
    /**
     * The single connection used by every method. Each connect call overwrites it, and disconnect
     * closes it without setting the field back to null.
     */
    protected static Connection databaseConnection = null;

    /**
     * When null, createStoreTable uses the bare table name; when set, it builds schema.table, and
     * existsTable passes it as the schema filter. Public and static, so a value set by the
     * three-argument generateTable stays for every later call.
     */
    public static String schemaName = null;
    /**
     * Passed as the catalog argument to getTables in existsTable. Under JDBC, null there means the
     * catalog is not used to narrow the search.
     */
    public static String catalogName = null;

    /**
     * Does nothing; it is not called.
     */
    private static void placeholder() {
    }


    /**
     * Adds column information of an updated table to the tablesMetaData Hashtable
     */
    private static void addStoreTableColumnData(
        DatabaseResultSetMetaData metaData,
        String tableName)
        throws DSEInternalErrorException {

        // Stores the metadata under the name exactly as given, so a qualified name and a bare name
        // are kept as different keys.
        tablesMetaData.put((Object) tableName, (Object) metaData);
    }


    /**
     * Connects to the requested database
     *@param aDatabaseURL - the absolute database url.
     */
    public static void connect(String aDatabaseURL)
        throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {

        // A null or empty URL is rejected before DriverManager is asked for anything. It is
        // reported as an invalid request, not as an SQL error.
        if (aDatabaseURL == null || aDatabaseURL.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
            }
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                "aDatabaseURL argument is not valid: " + aDatabaseURL);
        }

        try {
            if (Trace.doTrace("STOR", 1024, 2) == true) {
                Trace.trace("STOR",
                    1024,
                    2,
                    null,
                    "Information - Connecting to URL: " + aDatabaseURL + " ...");
            }

            // Overwrites the shared connection field; a connection opened by an earlier connect
            // call is not closed here.
            databaseConnection = DriverManager.getConnection(aDatabaseURL);
            // Set auto commit to false by default

            if (databaseConnection == null) {
                if (Trace.doTrace("STOR", 256, 16) == true) {
                    Trace.trace("STOR",
                        256,
                        16,
                        null,
                        "Error - connection is null. Can not disable "
                            + "Connection Auto Commit.");
                }
                // Raised inside the try, but the catch below handles only SQLException, so this
                // internal error leaves the method as it is.
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "Connection is null. Can not disable Connection Auto Commit.");
            }

            // With autocommit off, statements run by createStoreTable stay pending until
            // generateTable commits or rolls back explicitly.
            databaseConnection.setAutoCommit(false);
        } catch (SQLException SQLExcept) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - SQLException while connecting to Database URL: "
                        + aDatabaseURL + ": " + SQLExcept.getMessage());
            }
            // The driver's vendor error code and SQL state are copied into the DSESQLException, so
            // callers can inspect them after the wrap.
            throw new DSESQLException(
                "DSEException.critical",
                "",
                SQLExcept.getErrorCode(),
                SQLExcept.getSQLState(),
                "SQLException while connecting to Database URL: " + aDatabaseURL + ": "
                    + SQLExcept.getMessage());
        }
    }


    /**
     * Connects to the requested database
     * @param aDatabaseURL - the absolute database url.
     * @param aUserName - the username for database connection.
     * @param aPassword - the password for database connection.
     */
    public static void connect(
        String aDatabaseURL,
        String aUserName,
        String aPassword)
        throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException {

        // Same checks and flow as the one-argument connect; only the getConnection overload
        // differs, passing user name and password.
        if (aDatabaseURL == null || aDatabaseURL.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
            }
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                "aDatabaseURL argument is not valid: " + aDatabaseURL);
        }
        try {
            if (Trace.doTrace("STOR", 1024, 2) == true) {
                Trace.trace("STOR",
                    1024,
                    2,
                    null,
                    "Information - Connecting to URL: " + aDatabaseURL + " ...");
            }

            databaseConnection =
                DriverManager.getConnection(aDatabaseURL, aUserName, aPassword);
            // Set auto commit to false by default

            if (databaseConnection == null) {
                if (Trace.doTrace("STOR", 256, 16) == true) {
                    Trace.trace("STOR",
                        256,
                        16,
                        null,
                        "Error - connection is null. Can not disable "
                            + "Connection Auto Commit.");
                }

                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "Connection is null. Can not disable Connection Auto Commit.");
            }
            // Autocommit is disabled here too, so generateTable's commit and rollback control the
            // outcome whichever overload opened the connection.
            databaseConnection.setAutoCommit(false);
        } catch (SQLException SQLExcept) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - SQLException while connecting to Database URL: "
                        + aDatabaseURL + ": " + SQLExcept.getMessage());
            }
            throw new DSESQLException(
                "DSEException.critical",
                "",
                SQLExcept.getErrorCode(),
                SQLExcept.getSQLState(),
                "SQLException while connecting to Database URL: " + aDatabaseURL + ": "
                    + SQLExcept.getMessage());
        }
    }


    /**
     * Creates a Store Table.
     * @param aTableName - the table name. 
     */
    private void createStoreTable(String aTableName)
        throws DSESQLException, DSEInternalErrorException, DSEInvalidArgumentException,
        DSEInvalidRequestException {

        // Built once because the schema branches, the retry in the catch and the trace all use it.
        // With no schema set, it begins with the text "null." and is only traced, since the
        // no-schema branch uses the bare name.
        String qualifiedTableName = getSchemaName() + "." + aTableName;

        if (Trace.doTrace("STOR", 1024, 2) == true) {
            Trace.trace("STOR",
                1024,
                2,
                null,
                "Information - createStoreTable(" + qualifiedTableName + ")");


        }

        Object obj = null;

        /** Create and execute the SQL command */
        Statement stm = null;
        try {
            // One statement serves both the CREATE SCHEMA step and the final CREATE TABLE; the
            // finally block at the end closes it on every path.
            stm = databaseConnection.createStatement();
            String command = "";
            // Three cases follow: no schema gives a bare name; an existing schema gives a
            // qualified name after a table check; a missing schema creates the schema first, then
            // the qualified table.
            if (getSchemaName() == null) {
                // existsTable searches with the current schema, here null, which under JDBC does
                // not narrow the search. So a table with this name in any schema counts as
                // existing.
                if (existsTable(aTableName)) {
                    throw new DSEInvalidRequestException(
                        DSEException.critical,
                        "",
                        "The Table already exists in this Database");
                } else {
                    // Example: table ORDERS with definition "NAME VARCHAR(20)" gives CREATE TABLE
                    // ORDERS (recid INTEGER NOT NULL PRIMARY KEY, recmk INTEGER NOT NULL, NAME
                    // VARCHAR(20)). The two leading column names come from StoreConstants.
                    command = "CREATE TABLE " + aTableName + " ("
                            + StoreConstants.ST_RECID_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY, "
                            + StoreConstants.ST_RECMK_COLUMN_NAME + " INTEGER NOT NULL, "
                            + requestedTableDefinition + ")";
                }
            } else {

                // The existing-schema branch checks for the table within that schema. A
                // missing schema skips the existence check, since no table can exist in it yet.
                if (existsSchema(getSchemaName())) {
                    if (existsTable(aTableName)) {
                        if (Trace.doTrace("STOR", 1024, 8) == true) {
                            Trace.trace("STOR",
                                1024,
                                8,
                                null,
                                "Error - The Table already exists in this Database");

                        }
                        throw new DSEInvalidRequestException(
                            DSEException.critical,
                            "",
                            "The Table already exists in this Database");
                    } else {
                        // Same layout as the bare-name command, but with the schema-qualified
                        // name, e.g. SALES.ORDERS for schema SALES.
                        command = "CREATE TABLE " + qualifiedTableName + " ("
                                + StoreConstants.ST_RECID_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY, "
                                + StoreConstants.ST_RECMK_COLUMN_NAME + " INTEGER NOT NULL, "
                                + requestedTableDefinition + ")";
                    }
                } else {
                    // The schema does not exist yet. Derby takes no CREATE TABLE inside CREATE
                    // SCHEMA, so the schema is created first, on its own, then the qualified table.
                    stm.executeUpdate("CREATE SCHEMA " + getSchemaName());
                    command = "CREATE TABLE "
                            + qualifiedTableName + " (" + StoreConstants.ST_RECID_COLUMN_NAME
                            + " INTEGER NOT NULL PRIMARY KEY, "
                            + StoreConstants.ST_RECMK_COLUMN_NAME + " INTEGER NOT NULL, "
                            + requestedTableDefinition + ")";
                }

            }

            // Runs the command chosen above; both table-already-exists cases have already thrown,
            // so command is never empty here.
            stm.executeUpdate(command);

        } catch (SQLException SQLExcept) {
            // Only error code -601 with a schema name set gets a second attempt: a plain CREATE
            // TABLE on the schema-qualified name. Every other case skips this block and is
            // reported by the generic handler below.
            if (SQLExcept.getErrorCode() == -601 && getSchemaName() != null) {
                // Retry as a plain CREATE TABLE with the qualified table name
                try {
                    String createCommand = "CREATE TABLE " + qualifiedTableName + " ("
                            + StoreConstants.ST_RECID_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY, "
                            + StoreConstants.ST_RECMK_COLUMN_NAME + " INTEGER NOT NULL, "
                            + requestedTableDefinition + ")";
                    // The retry uses a fresh statement, closed in its own finally; the first
                    // statement is still closed by the outer finally.
                    Statement retryStm = databaseConnection.createStatement();
                    try {
                        retryStm.executeUpdate(createCommand);
                    } finally {
                        retryStm.close();
                    }

                    // A successful retry returns at once, so none of the error handling below
                    // runs; the outer finally still closes the first statement.
                    return;
                } catch (SQLException SQLExcept2) {
                    if (Trace.doTrace("STOR", 1024, 8) == true) {
                        Trace.trace("STOR",
                            1024,
                            8,
                            null,
                            "Error - SQL Exception while creating Store Table: "
                                + aTableName + ": " + SQLExcept2.getMessage());
                    }

                    // A failed retry reports the retry's own error code, state and message, not
                    // those of the first failure.
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        SQLExcept2.getErrorCode(),
                        SQLExcept2.getSQLState(),
                        "SQL Exception while creating Store Table: " + aTableName + ": "
                            + SQLExcept2.getMessage());
                }
            }

            // Reached by every SQL failure except the retried case, including a failed CREATE
            // SCHEMA in the missing-schema branch.
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - SQL Exception while creating Store Table: " + aTableName
                        + ": " + SQLExcept.getMessage());
            }
            throw new DSESQLException(
                "DSEException.critical",
                "",
                SQLExcept.getErrorCode(),
                SQLExcept.getSQLState(),
                "SQL Exception while creating Store Table: " + aTableName + ": " + SQLExcept.getMessage());
        } finally {
            if (stm != null) {
                try {
                    stm.close();
                } catch (SQLException closeExcept) {
                    // Ignored; the outcome of the create is already decided.
                }
            }
        }
    }


    /**
     * Retrieves column information from an updated table in the Database
     */
    private static DatabaseResultSetMetaData currentStoreTableColumnData(String aTableName)
        throws DSEInternalErrorException, DSESQLException {

        if (Trace.doTrace("STOR", 1024, 2) == true) {
            Trace.trace("STOR",
                1024,
                2,
                null,
                "Information - Retrieving table information from Database...");
        }

        Statement stm = null;
        ResultSet rs = null;
        try {
            stm = databaseConnection.createStatement();
            // SELECT * is issued only to get the result set metadata. No rows are read, so the
            // column layout comes back even for an empty table. The name is concatenated unquoted,
            // so callers pass schema.table when a schema is in use.
            rs = stm.executeQuery("SELECT * FROM " + aTableName);
            if (rs == null) {
                if (Trace.doTrace("STOR", 256, 16) == true) {
                    Trace.trace("STOR",
                        256,
                        16,
                        null,
                        "Error - ResultSet reference is null.");
                }
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "ResultSet reference is null.");
            }

            // Wrapped while the result set is still open; the result set and statement are closed
            // only after the wrapper exists.
            DatabaseResultSetMetaData rsmd =
                new DatabaseResultSetMetaData(rs.getMetaData());
            rs.close();
            stm.close();

            return rsmd;
        } catch (SQLException SQLExcept) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - SQL Exception while retrieving Table column data for Table "
                        + aTableName + ": " + SQLExcept.getMessage());
            }
            // Any SQL failure, e.g. a missing table in the SELECT, becomes a DSESQLException;
            // nothing is cached, because callers add to the cache only after a successful return.
            throw new DSESQLException(
                "DSEException.critical",
                "",
                SQLExcept.getErrorCode(),
                SQLExcept.getSQLState(),
                "SQL Exception while retrieving Table column data for Table "
                    + aTableName
                    + ": "
                    + SQLExcept.getMessage());
        } finally {
            if (stm != null) {
                try {
                    stm.close();
                } catch (SQLException closeExcept) {
                    // Ignored; the column data is already read or the failure already reported.
                }
            }
        }
    }


    /**
     * Closes the current Database connection.
     */
    public static void disconnect() throws DSESQLException {
        // A null connection, as when connect was never called, is only traced as a warning; the
        // method returns normally.
        if (databaseConnection == null) {
            if (Trace.doTrace("STOR", 1024, 4) == true) {
                Trace.trace("STOR",
                    1024,
                    4,
                    null,
                    "Warning - databaseConnection reference is null. Can not close it.");
            }
        } else {
            try {
                if (Trace.doTrace("STOR", 1024, 2) == true) {
                    Trace.trace("STOR",
                        1024,
                        2,
                        null,
                        "Information - Closing the Database connection...");
                }

                //Close the connection               
                databaseConnection.close();
            } catch (SQLException SQLExcept) {
                if (Trace.doTrace("STOR", 1024, 8) == true) {
                    Trace.trace("STOR",
                        1024,
                        8,
                        null,
                        "Error - SQLException while closing connection: "
                            + SQLExcept.getMessage());
                }
                // A close failure is wrapped like the other SQL errors, keeping the driver's error
                // code and SQL state.
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    SQLExcept.getErrorCode(),
                    SQLExcept.getSQLState(),
                    "SQLException while closing connection: " + SQLExcept.getMessage());
            }
        }
    }


    /** 
     * Checks if the given Schema exists in the database.
     *@param aSchemaName - the schema name.
     *
     *@return true if the schema exists. 
     */
    private static boolean existsSchema(String aSchemaName)
        throws DSEInternalErrorException, DSESQLException {

        if (Trace.doTrace("STOR", 1024, 2) == true) {
            Trace.trace("STOR",
                1024,
                2,
                null,
                "Information - existsSchema(" + aSchemaName + ")");
        }

        boolean exists = false;
        Object obj = null;

        try {

            // Checked explicitly so a missing connection surfaces as a DSE internal error rather
            // than a NullPointerException from getMetaData.
            if (databaseConnection == null) {
                if (Trace.doTrace("STOR", 256, 16) == true) {
                    Trace.trace("STOR",
                        256,
                        16,
                        null,
                        "Error - getConnection() returned null.");
                }

                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getConnection() returned null.");
            }

            DatabaseMetaData dbmd = databaseConnection.getMetaData();
            // getSchemas lists every schema in the database; the loop below compares each
            // TABLE_SCHEM value with the argument.
            ResultSet schemas = dbmd.getSchemas();

            // The loop ends once a match is set or the rows run out; with no rows at all, the
            // result stays false.
            while (schemas.next() && !exists) {
                String name = schemas.getString("TABLE_SCHEM");

                // The comparison is case-sensitive, so a schema stored as SALES does not match the
                // argument "sales".
                if (name.equals(aSchemaName)) {
                    exists = true;
                }
            }

            schemas.close();
        } catch (SQLException SQLExcept) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - SQL Exception while checking whether schema "
                        + aSchemaName
                        + "exists: "
                        + SQLExcept.getMessage());
            }
            throw new DSESQLException(
                "DSEException.critical",
                "",
                SQLExcept.getErrorCode(),
                SQLExcept.getSQLState(),
                "SQL Exception while checking whether schema "
                    + aSchemaName
                    + "exists: "
                    + SQLExcept.getMessage());
        }

        return exists;
    }


    /** 
     * Checks if the given Table exists in the database.
     * @param aTableName - the table name; 
     *
     *@return true if the table exists. 
     */
    private static boolean existsTable(String aTableName)
        throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {

        // Rejected before the connection is touched, with the same invalid-argument exception that
        // generateTable uses.
        if (aTableName == null || aTableName.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - The Table name is not valid: " + aTableName);
            }
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Table name is not valid: " + aTableName);
        }

        boolean exists = false;
        Object obj = null;

        try {

            DatabaseMetaData dbmd = databaseConnection.getMetaData();
            // The static catalog and schema names act as filters, and the table name is a JDBC
            // pattern, so _ and % in it act as wildcards. A null types argument includes every
            // table type.
            ResultSet tables =
                dbmd.getTables(getCatalogName(), getSchemaName(), aTableName, null);

            // One matching row is enough to count the table as existing; further rows are not
            // examined.
            if (tables.next()) {
                exists = true;
            }

            tables.close();
        } catch (SQLException SQLExcept) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - SQL Exception while checking whether Store Table "
                        + aTableName
                        + "exists: "
                        + SQLExcept.getMessage());
            }
            throw new DSESQLException(
                "DSEException.critical",
                "",
                SQLExcept.getErrorCode(),
                SQLExcept.getSQLState(),
                "SQL Exception while checking whether Store Table "
                    + aTableName
                    + "exists: "
                    + SQLExcept.getMessage());
        }

        return exists;
    }


    /**
     * Returns the names of a Table's columns, without the first two Store columns,
     * using the default JDBC driver.
     * @param aTableName a <code>String</code>.
     * @param aDatabaseURL a <code>String</code>.
     * @param aUserName a <code>String</code>.
     * @param aPassword a <code>String</code>.
     * @return a <code>Vector</code> with the column names.
     */
    public static Vector generateSGML(
        String aTableName,
        String aDatabaseURL,
        String aUserName,
        String aPassword)
        throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException, Exception {

        // Delegates to the five-argument form, passing the driver class name held in
        // StoreConstants.
        return generateSGML(
            aTableName,
            aDatabaseURL,
            aUserName,
            aPassword,
            StoreConstants.ST_DEFAULT_JDBCDRIVER);
    }


    /**
     * Returns the names of a Table's columns, without the first two Store columns.
     * @param aTableName a <code>String</code>.
     * @param aDatabaseURL a <code>String</code>.
     * @param aUserName a <code>String</code>.
     * @param aPassword a <code>String</code>.
     * @param aJDBCDriver a <code>String</code>.
     * @return a <code>Vector</code> with the column names.
     */
    public static Vector generateSGML(
        String aTableName,
        String aDatabaseURL,
        String aUserName,
        String aPassword,
        String aJDBCDriver)
        throws Exception, DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {

        Vector restrictedColumnNames = new Vector();

        try {
            // Loading and instantiating the driver class lets it register with DriverManager
            // before connect asks for a connection. A failure here, e.g. an unknown class name, is
            // traced and rethrown unchanged by the second catch.
            Class.forName(aJDBCDriver).newInstance();
            connect(aDatabaseURL, aUserName, aPassword);
        } catch (DSEInvalidRequestException IRExcept) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - Exception received when connecting to the database: "
                        + IRExcept.getMessage());
            }
            // Caught before the broader Exception handler so an invalid URL keeps its own trace
            // message; both handlers rethrow the same object.
            throw IRExcept;
        } catch (Exception Except) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - Exception received when registering and loading the JDBC Driver: "
                        + Except.getMessage());
            }
            throw Except;
        }

        try {

            // Served from the shared cache when this exact name was seen before; otherwise the
            // table is queried and the result cached.
            DatabaseResultSetMetaData rsmd = getMetaData(aTableName);

            int tableColumnCount = rsmd.getColumnCount();

            // A table with fewer than two columns cannot hold the two store columns. With exactly
            // two columns, the loop below adds nothing and an empty Vector is returned.
            if (tableColumnCount < 2) {
                if (Trace.doTrace("STOR", 256, 16) == true) {
                    Trace.trace("STOR",
                        256,
                        16,
                        null,
                        "Error - Invalid columns count: " + tableColumnCount);
                }

                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "Invalid columns count: " + tableColumnCount);
            }

            // First two columns are restricted columns for the STORE implementation
            for (int i = 3; i <= tableColumnCount; i++) {
                // JDBC column indices start at 1, so starting at 3 skips the two store columns;
                // for a five-column table this adds columns 3, 4 and 5.
                restrictedColumnNames.addElement(rsmd.getColumnName(i));
            }

            // The connection opened above stays open after the return; it remains the shared
            // connection until disconnect or another connect.
            return restrictedColumnNames;
        } catch (DSEInvalidArgumentException IAExcept) {
            if (Trace.doTrace("STOR", 256, 16) == true) {
                Trace.trace("STOR",
                    256,
                    16,
                    null,
                    "Error - Invalid argument when calling the "
                        + "Db2StoreSchemaGenerator.getMetaData() method: "
                        + IAExcept.getMessage());
            }
            // Only the invalid-argument case from getMetaData is converted, into an internal
            // error; DSESQLException and DSEInternalErrorException pass through unchanged.
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                IAExcept.getMessage());
        }
    }


    /**
     * Generates a table in the database.
     * @param aTableName the table name.
     * @param aTableDefinition the table definition.
     */
    public void generateTable(String aTableName, String aTableDefinition)
        throws DSEInvalidArgumentException, DSESQLException, DSEInternalErrorException,
        DSEInvalidRequestException {

        // Name and definition are both checked before any database work, so an invalid call
        // changes neither the field nor the database.
        if (aTableName == null || aTableName.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - The Table name is not valid: " + aTableName);
            }
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Table name is not valid: " + aTableName);
        }

        if (aTableDefinition == null || aTableDefinition.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - The Table definition is not valid: " + aTableDefinition);
            }
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Table definition is not valid: " + aTableDefinition);
        }

        // Set before createStoreTable because that method reads the definition from this field,
        // not from a parameter.
        this.requestedTableDefinition = aTableDefinition;

        try {
            // Uses whatever static schema name is current, including one left by an earlier
            // three-argument generateTable call.
            createStoreTable(aTableName);

            try {
                if (Trace.doTrace("STOR", 1024, 2) == true) {
                    Trace.trace("STOR",
                        1024,
                        2,
                        null,
                        "Information - Commiting all Database changes...");
                }
                // Makes the pending CREATE statements permanent; they stay pending until here
                // because connect turned autocommit off.
                databaseConnection.commit();
            } catch (SQLException SQLExcept) {
                if (Trace.doTrace("STOR", 1024, 8) == true) {
                    Trace.trace("STOR",
                        1024,
                        8,
                        null,
                        "Error - SQL Exception while commiting Database changes for table "
                            + aTableName + ":" + SQLExcept.getMessage());
                }
                this.requestedTableDefinition = null;
                try {
                    if (Trace.doTrace("STOR", 1024, 2) == true) {
                        Trace.trace("STOR",
                            1024,
                            2,
                            null,
                            "Trying to rollback");
                    }
                    databaseConnection.rollback();
                } catch (SQLException SQLExcept2) {
                    if (Trace.doTrace("STOR", 1024, 8) == true) {
                        Trace.trace("STOR",
                            1024,
                            8,
                            null,
                            "Rollback failed:" + SQLExcept2.getMessage());
                    }
                    // If the rollback also fails, the exception carries the commit failure's code
                    // and state but the rollback's message.
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        SQLExcept.getErrorCode(),
                        SQLExcept.getSQLState(),
                        "Rollback failed." + SQLExcept2.getMessage());
                }
                if (Trace.doTrace("STOR", 1024, 2) == true) {
                    Trace.trace("STOR",
                        1024,
                        2,
                        null,
                        "Rollback successful");
                }
                // Raised inside the outer try, so the outer DSESQLException handler catches it,
                // rolls back a second time and rethrows it with its own message prefix.
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    SQLExcept.getErrorCode(),
                    SQLExcept.getSQLState(),
                    "Rollback successful");
            }

            // The query needs the qualified name when a schema is set, since the SELECT would
            // otherwise look in the connection's default schema.
            DatabaseResultSetMetaData rsmd = currentStoreTableColumnData(
                getSchemaName() == null ? aTableName : getSchemaName() + "." + aTableName);

            if (rsmd == null) {
                if (Trace.doTrace("STOR", 1024, 4) == true) {
                    Trace.trace("STOR",
                        1024,
                        4,
                        null,
                        "Warning - ResultSetMetaData is null for Store table "
                            + aTableName
                            + ". Not added to tablesMetaData Hashtable");
                }
            } else {
                // Keyed by the bare table name even when a schema is set, so getMetaData finds it
                // under the bare name. The three-argument variant keys by schema.table instead.
                addStoreTableColumnData(rsmd, aTableName);
            }
        } catch (DSESQLException DSESQLExcept) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - DSESQLException received while generating Store table "
                        + aTableName + ": " + DSESQLExcept.getMessage());
            }
            // Only DSESQLException reaches this handler. A table-already-exists
            // DSEInvalidRequestException or an internal error propagates with no rollback and
            // leaves the definition field set.
            this.requestedTableDefinition = null;
            try {
                if (Trace.doTrace("STOR", 1024, 2) == true) {
                    Trace.trace("STOR",
                        1024,
                        2,
                        null,
                        "Information - rollback() ...");
                }
                // Rolls back pending work, such as a CREATE SCHEMA that ran before its CREATE
                // TABLE failed.
                databaseConnection.rollback();
                if (Trace.doTrace("STOR", 1024, 2) == true) {
                    Trace.trace("STOR",
                        1024,
                        2,
                        null,
                        "Information - Rollback successful.");
                }
                // Raised inside this try, but only SQLException is caught below, so this exception
                // leaves the method with the original code and state.
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    DSESQLExcept.getErrorCode(),
                    DSESQLExcept.getSQLState(),
                    "DSESQLException while generating Store table. Rollback successful. "
                        + DSESQLExcept.getMessage());
            } catch (SQLException SQLExcept) {
                if (Trace.doTrace("STOR", 1024, 8) == true) {
                    Trace.trace("STOR",
                        1024,
                        8,
                        null,
                        "Error - Rollback failed:" + SQLExcept.getMessage());
                }
                // The message records that the rollback failed, while the error code and state are
                // still those of the original DSESQLException.
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    DSESQLExcept.getErrorCode(),
                    DSESQLExcept.getSQLState(),
                    "DSESQLException while generating Store table. Rollback failed. "
                        + DSESQLExcept.getMessage());
            }
        }
    }


    /**
     * Generates a table in the database for an specific schema.
     * @param aSchemaName the schema name.
     * @param aTableName the table name.
     * @param aTableDefinition the table definition.
     */
    public void generateTable(
        String aSchemaName,
        String aTableName,
        String aTableDefinition)
        throws DSEInvalidArgumentException, DSESQLException, DSEInternalErrorException,
        DSEInvalidRequestException {

        // The schema is checked first, so an empty schema is reported even when the table name is
        // also invalid.
        if (aSchemaName == null || aSchemaName.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - The Schema name is not valid: " + aSchemaName);
            }
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Schema name is not valid: " + aSchemaName);
        }

        if (aTableName == null || aTableName.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - The Table name is not valid: " + aTableName);
            }
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Table name is not valid: " + aTableName);
        }

        if (aTableDefinition == null || aTableDefinition.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - The Table definition is not valid: " + aTableDefinition);
            }
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Table definition is not valid: " + aTableDefinition);
        }

        this.requestedTableDefinition = aTableDefinition;

        try {
            // Sets the shared static schema, which stays in effect for later two-argument
            // generateTable and existsTable calls until changed. It stays set even if the create
            // below fails.
            setSchemaName(aSchemaName);
            // With a schema now set, createStoreTable takes one of its two schema branches: it
            // checks the table in an existing schema, or it creates the schema first.
            createStoreTable(aTableName);

            try {
                if (Trace.doTrace("STOR", 1024, 2) == true) {
                    Trace.trace("STOR",
                        1024,
                        2,
                        null,
                        "Information - Commiting all Database changes...");
                }
                // Commits the CREATE statements, including any CREATE SCHEMA the create step ran
                // for a new schema.
                databaseConnection.commit();
            } catch (SQLException SQLExcept) {
                if (Trace.doTrace("STOR", 1024, 8) == true) {
                    Trace.trace("STOR",
                        1024,
                        8,
                        null,
                        "Error - SQL Exception while commiting Database changes for table "
                            + aTableName + ":" + SQLExcept.getMessage());
                }
                this.requestedTableDefinition = null;
                try {
                    if (Trace.doTrace("STOR", 1024, 2) == true) {
                        Trace.trace("STOR",
                            1024,
                            2,
                            null,
                            "Trying to rollback");
                    }
                    databaseConnection.rollback();
                } catch (SQLException SQLExcept2) {
                    if (Trace.doTrace("STOR", 1024, 8) == true) {
                        Trace.trace("STOR",
                            1024,
                            8,
                            null,
                            "Rollback failed:" + SQLExcept2.getMessage());
                    }
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        SQLExcept.getErrorCode(),
                        SQLExcept.getSQLState(),
                        "Rollback failed." + SQLExcept2.getMessage());
                }
                if (Trace.doTrace("STOR", 1024, 2) == true) {
                    Trace.trace("STOR",
                        1024,
                        2,
                        null,
                        "Rollback successful");
                }
                // As in the two-argument variant, this is thrown inside the outer try, so the
                // handler below rolls back again and wraps it once more.
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    SQLExcept.getErrorCode(),
                    SQLExcept.getSQLState(),
                    "Rollback successful");
            }

            // The schema is always set on this path, so the qualified name serves both for the
            // query and as the cache key.
            String qualifiedTableName = getSchemaName() + "." + aTableName;
            DatabaseResultSetMetaData rsmd = currentStoreTableColumnData(qualifiedTableName);

            if (rsmd == null) {
                if (Trace.doTrace("STOR", 1024, 4) == true) {
                    Trace.trace("STOR",
                        1024,
                        4,
                        null,
                        "Warning - ResultSetMetaData is null for Store table "
                            + aTableName
                            + ". Not added to tablesMetaData Hashtable");
                }
            } else {
                // Keyed as schema.table, so getMetaData must be called with the same qualified
                // string to hit this cache entry.
                addStoreTableColumnData(rsmd, qualifiedTableName);
            }
        } catch (DSESQLException DSESQLExcept) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - DSESQLException received while generating Store table "
                        + aTableName + ": " + DSESQLExcept.getMessage());
            }
            this.requestedTableDefinition = null;
            try {
                if (Trace.doTrace("STOR", 1024, 2) == true) {
                    Trace.trace("STOR",
                        1024,
                        2,
                        null,
                        "Information - rollback() ...");
                }
                // Rolls back the pending work of the failed call; the schema name set above is not
                // restored.
                databaseConnection.rollback();
                if (Trace.doTrace("STOR", 1024, 2) == true) {
                    Trace.trace("STOR",
                        1024,
                        2,
                        null,
                        "Information - Rollback successful.");
                }
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    DSESQLExcept.getErrorCode(),
                    DSESQLExcept.getSQLState(),
                    "DSESQLException while generating Store table. Rollback successful. "
                        + DSESQLExcept.getMessage());
            } catch (SQLException SQLExcept) {
                if (Trace.doTrace("STOR", 1024, 8) == true) {
                    Trace.trace("STOR",
                        1024,
                        8,
                        null,
                        "Error - Rollback failed:" + SQLExcept.getMessage());
                }
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    DSESQLExcept.getErrorCode(),
                    DSESQLExcept.getSQLState(),
                    "DSESQLException while generating Store table. Rollback failed. "
                        + DSESQLExcept.getMessage());
            }
        }
    }


    /**
     * Gets the CatalogName property (String) value.
     *
     * @return The CatalogName property value.
     * @see #setCatalogName
     */
    public static String getCatalogName() {
        return catalogName;
    }


    /**
     * Returns an specific Database Result Set MetaData for a Table.
     *@param aTableName a <code>String</code>.
     *
     *@return a <code>DatabaseResultSetMetaData</code>.
     */
    protected static DatabaseResultSetMetaData getMetaData(String aTableName)
        throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {

        // A null or empty name is rejected before the cache lookup; generateSGML converts this
        // exception into an internal error.
        if (aTableName == null || aTableName.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8) == true) {
                Trace.trace("STOR",
                    1024,
                    8,
                    null,
                    "Error - The table name is not valid: " + aTableName + ".");
            }
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The table name is not valid: " + aTableName + '.');
        }

        DatabaseResultSetMetaData rsmd = null;
        Object o = null;

        // Lookup by the exact string given; on a miss the method falls through to a live query
        // whose result is then cached.
        rsmd = (DatabaseResultSetMetaData) tablesMetaData.get((Object) aTableName);

        if (rsmd != null) {
            return rsmd;
        }

        // Runs a SELECT on the name as given, so a qualified name must be passed for a table
        // outside the default schema; SQL errors propagate uncached.
        rsmd = currentStoreTableColumnData(aTableName);

        if (rsmd == null) {
            if (Trace.doTrace("STOR", 1024, 4) == true) {
                Trace.trace("STOR",
                    1024,
                    4,
                    null,
                    "Warning - ResultSetMetaData is null for Store table "
                        + aTableName
                        + ". Not added to tablesMetaData Hashtable");
            }

        } else {
            addStoreTableColumnData(rsmd, aTableName);
        }

        return rsmd;
    }


    /**
     * Gets the RequestedTableDefinition property (String) value.
     *
     * @return The RequestedTableDefinition property value.
     * @see #setRequestedTableDefinition
     */
    private String getRequestedTableDefinition() {
        return requestedTableDefinition;
    }


    /**
     * Gets the SchemaName property (String) value.
     *
     * @return The SchemaName property value.
     * @see #setSchemaName
     */
    public static String getSchemaName() {
        return schemaName;
    }


    /**
     * Gets the TablesMetaData property (Hashtable) value.
     *
     * @return The TablesMetaData property value.
     * @see #setTablesMetaData
     */
    private Hashtable getTablesMetaData() {
        return tablesMetaData;
    }


    /**
     * Sets the CatalogName property (String) value.
     *
     * @param catalogName The new value for CatalogName.
     * @see #getCatalogName
     */
    public static void setCatalogName(String catalogName) {
        // Changes the catalog filter used by every later existsTable call for all instances,
        // because the field is static.
        Db2StoreSchemaGenerator.catalogName = catalogName;
    }


    /**
     * Sets the RequestedTableDefinition property (String) value.
     *
     * @param requestedTableDefinition The new value for RequestedTableDefinition.
     * @see #getRequestedTableDefinition
     */
    private void setRequestedTableDefinition(String requestedTableDefinition) {
        this.requestedTableDefinition = requestedTableDefinition;
    }


    /**
     * Sets the SchemaName property (String) value.
     *
     * @param schemaName The new value for SchemaName.
     * @see #getSchemaName
     */
    public static void setSchemaName(String schemaName) {
        // Does not clear tablesMetaData; entries cached under earlier names remain and getMetaData
        // still returns them.
        Db2StoreSchemaGenerator.schemaName = schemaName;
    }


    /**
     * Sets the TablesMetaData property (Hashtable) value.
     *
     * @param tablesMetaData The new value for TablesMetaData.
     * @see #getTablesMetaData
     */
    private void setTablesMetaData(Hashtable tablesMetaData) {
        // Replaces the cache shared by all instances, because the field is static; metadata cached
        // under the old table is no longer reachable here.
        Db2StoreSchemaGenerator.tablesMetaData = tablesMetaData;
    }
}
