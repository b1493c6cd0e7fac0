package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Administrative tool that dynamically creates database objects. The objects
 * are used by the objects of the database package.
 * <p>
 * 
 * The JDBCStoreSchemaGenerator class contains methods that allow verification of the
 * existence of database schemas and tables. The class provides methods to create
 * schemas and tables within a database and to obtain the column meta data of
 * tables from the database.
 * </p>
 */
public class JDBCStoreSchemaGenerator extends JDBCServicesAdministrator {
    /**
     * Column definitions for the table being created, read by createStoreTable. generateTable sets
     * it before creation and resets it to null when creation fails.
     */
    private String requestedTableDefinition;

    /**
     * Static, so this meta data cache is shared by all instances. Entries are added by
     * generateTable after a commit and by getMetaData on a miss.
     */
    private static Hashtable tablesMetaData = new Hashtable();

    /**
     * Static and public, so it is shared by every instance. When non-empty it routes
     * generateTable(tableName, definition) through the schema variant, and it narrows every
     * existsTable lookup to this schema.
     */
    public static String schemaName = null;

    /**
     * Static catalog filter passed to getTables in existsTable; null leaves the catalog out of the
     * search.
     */
    public static String catalogName = null;

    /**
     * Per instance. When non-null, the plain CREATE TABLE statements end with IN DATABASE and this
     * name; the CREATE SCHEMA statement and the -601 retry omit it.
     */
    public String databaseName = null;

    /**
     * Static, defaults to true. When false, existsSchema answers true without querying and
     * createStoreTable never builds a CREATE SCHEMA statement.
     */
    public static boolean createSchema = true;

    /**
     * Per instance; defaults to the record id column name and is the general part of the name of
     * the unique index of every table this instance creates, followed by the table name.
     */
    public String indexName = StoreConstants.ST_RECID_COLUMN_NAME;

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C)"
            + " Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted"
            + " Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
            + " with Example Corp ";

    /**
     * Does nothing.
     */
    private static void initialize() {
    }

    /**
     * Closes a statement, ignoring a failure to close.
     * @param statement the statement to close, may be null
     */
    private static void closeQuietly(Statement statement) {
        if (statement != null) {
            try {
                statement.close();
            } catch (SQLException ignored) {
                // nothing more can be done here
            }
        }
    }

    /**
     * Closes a result set, ignoring a failure to close.
     * @param resultSet the result set to close, may be null
     */
    private static void closeQuietly(ResultSet resultSet) {
        if (resultSet != null) {
            try {
                resultSet.close();
            } catch (SQLException ignored) {
                // nothing more can be done here
            }
        }
    }

    /**
     * Stores the meta data of a table. To retrieve this meta data,
     * use
     * <code>getMetaData(String TableName)</code>.
     * @param metaData
     * @param tableName
     * @exception DSEInternalErrorException
     */
    private static void addStoreTableColumnData(
        DatabaseResultSetMetaData metaData,
        String tableName)
        throws DSEInternalErrorException
    {
        tablesMetaData.put(tableName, metaData);
    }

    /**
     * Creates a table in a database schema or catalog name that has been 
     * set by the user.
     * @exception DSESQLException
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @exception DSEInvalidArgumentException is the Table name is not valid
     * @param tableName the name of the Table to be used
     */
    private void createStoreTable(String tableName)
        throws
            DSESQLException,
            DSEInternalErrorException,
            DSEInvalidArgumentException,
            DSEInvalidRequestException
    {
        // Creates the table and its unique record id index on one statement. It does not commit;
        // generateTable commits or rolls back afterwards. An existing table is reported as
        // DSEInvalidRequestException before any DDL is sent.
        String errorMsg;
        String sqlStatement;

        if (Trace.doTrace("STOR", 1024, 2))
            Trace.trace(
                "STOR",
                1024,
                2,
                null,
                "createStoreTable("
                    + tableName
                    + ")");

        Statement statement = null;

        try {
            statement = databaseConnection.createStatement();
            errorMsg = "";

            // Check whether table already exists
            if (existsTable(tableName)) {
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "The Table already exists in this Database");
                throw new DSEInvalidRequestException(
                    DSEException.critical,
                    "",
                    "The Table already exists in this Database");
            }

            // if databaseName is set, create the table in that database.
            // else create the table in the default.
            if (databaseName != null)
                sqlStatement =
                    "CREATE TABLE "
                        + tableName
                        + " ("
                        + StoreConstants.ST_RECID_COLUMN_NAME
                        + " INTEGER NOT NULL PRIMARY KEY, "
                        + StoreConstants.ST_RECMK_COLUMN_NAME
                        + " INTEGER NOT NULL, "
                        + requestedTableDefinition
                        + ") IN DATABASE "
                        + databaseName;
            else
                sqlStatement =
                    "CREATE TABLE "
                        + tableName
                        + " ("
                        + StoreConstants.ST_RECID_COLUMN_NAME
                        + " INTEGER NOT NULL PRIMARY KEY, "
                        + StoreConstants.ST_RECMK_COLUMN_NAME
                        + " INTEGER NOT NULL, "
                        + requestedTableDefinition
                        + ")";

            // Every table gets two leading INTEGER NOT NULL columns, the record id column as
            // primary key and the ST_RECMK_COLUMN_NAME column, followed by the caller's definition
            // appended verbatim. For table ORDERS, definition "NAME VARCHAR(20)" and databaseName
            // "DB1", the statement reads CREATE TABLE ORDERS (recid INTEGER NOT NULL PRIMARY KEY,
            // recmk INTEGER NOT NULL, NAME VARCHAR(20)) IN DATABASE DB1, with the two constant
            // column names in place of recid and recmk.
            statement.executeUpdate(sqlStatement);

            // The unique index on the record id column is created after the table on the same
            // statement. The index name is the instance field followed by the table name, so each
            // table this instance creates gets its own index name.
            sqlStatement =
                "CREATE UNIQUE INDEX "
                    + getIndexName() + tableName
                    + " ON "
                    + tableName
                    + "("
                    + StoreConstants.ST_RECID_COLUMN_NAME
                    + ")";
            statement.executeUpdate(sqlStatement);

            statement.close();

        } catch (SQLException exception) {
            if (exception.getErrorCode() == 605) // SQLCODE=605 while
                                                 // creating an index i.e.,
                                                 // index already exists
            {
                // An index-already-exists error is not rethrown. The statement is closed and the
                // method returns normally, so generateTable goes on to commit and cache the meta
                // data.
                try {
                    statement.close();
                } catch (SQLException ee) {
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        ee.getErrorCode(),
                        ee.getSQLState(),
                        "SQLException while creating Store Table: "
                        + ee.getMessage());
                }
            } else {
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "SQLException while creating Store Table "
                            + tableName
                            + ": "
                            + exception.getMessage());

                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    exception.getErrorCode(),
                    exception.getSQLState(),
                    "SQLException while creating Store Table "
                        + tableName
                        + ": "
                        + exception.getMessage());
            }
        } finally {
            closeQuietly(statement);
        }
        return;
    }

    /**
     * Creates a table in a database schema or catalog name that has been 
     * set by the user.
     * @exception DSESQLException
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @exception DSEInvalidArgumentException is the Table name is not valid
     * @param schemaName the name of the schema to be used
     * @param tableName the name of the Table to be used
     */
    private void createStoreTable(String schemaName, String tableName)
        throws
            DSESQLException,
            DSEInternalErrorException,
            DSEInvalidArgumentException,
            DSEInvalidRequestException
    {
        // Creates schemaName.tableName and its unique record id index, adding the schema when
        // allowed and missing. It does not commit; generateTable commits or rolls back afterwards.
        String errorMsg;
        String sqlStatement;
        String fullyQualifiedName = schemaName + "." + tableName;

        if (Trace.doTrace("STOR", 1024, 2))
            Trace.trace(
                "STOR",
                1024,
                2,
                null,
                "createStoreTable("
                    + fullyQualifiedName
                    + ")");

        Statement statement = null;

        try {
            statement = databaseConnection.createStatement();
            errorMsg = "";

            if (isCreateSchema()) { // allowed use the schema name
                // With schema creation allowed, an existing schema takes the plain CREATE TABLE
                // path. A missing schema is created first, then the table. That path skips the
                // table existence check and never adds IN DATABASE,
                // whatever databaseName holds.
                if (existsSchema(schemaName)) { // check table only
                                                // if schema exists
                    // check whether table already exists
                    if (existsTable(tableName)) {
                        if (Trace.doTrace("STOR", 1024, 8))
                            Trace.trace(
                                "STOR",
                                1024,
                                8,
                                null,
                                "The Table already exists in this Database");
                        throw new DSEInvalidRequestException(
                            DSEException.critical,
                            "",
                            "The Table already exists in this Database");
                    }

                    // if databaseName is set, create the table in that
                    // database.
                    // else create the table in the default.
                    if (databaseName != null) {
                        sqlStatement =
                            "CREATE TABLE "
                                + fullyQualifiedName
                                + " ("
                                + StoreConstants.ST_RECID_COLUMN_NAME
                                + " INTEGER NOT NULL PRIMARY KEY, "
                                + StoreConstants.ST_RECMK_COLUMN_NAME
                                + " INTEGER NOT NULL, "
                                + requestedTableDefinition
                                + ") IN DATABASE "
                                + databaseName;
                    } else {
                        sqlStatement =
                            "CREATE TABLE "
                                + fullyQualifiedName
                                + " ("
                                + StoreConstants.ST_RECID_COLUMN_NAME
                                + " INTEGER NOT NULL PRIMARY KEY, "
                                + StoreConstants.ST_RECMK_COLUMN_NAME
                                + " INTEGER NOT NULL, "
                                + requestedTableDefinition
                                + ")";
                    }
                } else { // schema does not exist, create
                         // schema and table
                    // Derby takes no CREATE TABLE inside CREATE SCHEMA.
                    statement.executeUpdate("CREATE SCHEMA " + getSchemaName());
                    sqlStatement =
                        "CREATE TABLE "
                            + fullyQualifiedName
                            + " ("
                            + StoreConstants.ST_RECID_COLUMN_NAME
                            + " INTEGER NOT NULL PRIMARY KEY, "
                            + StoreConstants.ST_RECMK_COLUMN_NAME
                            + " INTEGER NOT NULL, "
                            + requestedTableDefinition
                            + ")";
                }
            }
            else // not allowed to create new schema
            {
                // check whether table already exists
                if (existsTable(tableName)) {
                    // With schema creation disabled the schema itself is not checked, only the
                    // table.
                    if (Trace.doTrace("STOR", 1024, 8))
                        Trace.trace(
                            "STOR",
                            1024,
                            8,
                            null,
                            "The Table already exists in this Database");
                    throw new DSEInvalidRequestException(
                        DSEException.critical,
                        "",
                        "The Table already exists in this Database");
                }

                // if databaseName is set, create the table in that
                // database.
                // else create the table in the default.
                if (databaseName != null) {
                    sqlStatement =
                        "CREATE TABLE "
                            + fullyQualifiedName
                            + " ("
                            + StoreConstants.ST_RECID_COLUMN_NAME
                            + " INTEGER NOT NULL PRIMARY KEY, "
                            + StoreConstants.ST_RECMK_COLUMN_NAME
                            + " INTEGER NOT NULL, "
                            + requestedTableDefinition
                            + ") IN DATABASE "
                            + databaseName;
                } else {
                    sqlStatement =
                        "CREATE TABLE "
                            + fullyQualifiedName
                            + " ("
                            + StoreConstants.ST_RECID_COLUMN_NAME
                            + " INTEGER NOT NULL PRIMARY KEY, "
                            + StoreConstants.ST_RECMK_COLUMN_NAME
                            + " INTEGER NOT NULL, "
                            + requestedTableDefinition
                            + ")";
                }
            }

            statement.executeUpdate(sqlStatement); // creating a table or table under new schema

            // The unique index on the record id column is created after the table on the same
            // statement, named in the table's schema by the instance field and the table name.
            sqlStatement =
                "CREATE UNIQUE INDEX "
                    + schemaName + "." + getIndexName() + tableName
                    + " ON "
                    + fullyQualifiedName
                    + "("
                    + StoreConstants.ST_RECID_COLUMN_NAME
                    + ")";
            statement.executeUpdate(sqlStatement);

            statement.close();
        } catch (SQLException exception) {
            // SQLCODE=-601 while creating a table i.e., table already exists
            if (exception.getErrorCode() == -601) {
                // Error code -601 is not reported as such. The CREATE TABLE is reissued on a new
                // statement without the IN DATABASE clause, and only a failure of that second
                // attempt is thrown.
                Statement statement2 = null;
                try {
                    // retry the table creation without the database clause
                    sqlStatement =
                        "CREATE TABLE "
                            + fullyQualifiedName
                            + " ("
                            + StoreConstants.ST_RECID_COLUMN_NAME
                            + " INTEGER NOT NULL PRIMARY KEY, "
                            + StoreConstants.ST_RECMK_COLUMN_NAME
                            + " INTEGER NOT NULL, "
                            + requestedTableDefinition
                            + ")";
                    statement2 = databaseConnection.createStatement();
                    statement2.executeUpdate(sqlStatement);
                    statement2.close();
                } catch (SQLException ee) {
                    closeQuietly(statement2);
                    if (Trace.doTrace("STOR", 1024, 8))
                        Trace.trace(
                            "STOR",
                            1024,
                            8,
                            null,
                            "SQLException while creating Store Table: "
                                + tableName
                                + ": "
                                + ee.getMessage());
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        ee.getErrorCode(),
                        ee.getSQLState(),
                        "SQLException while creating Store Table: "
                            + tableName
                            + ": "
                            + ee.getMessage());
                }
            } else if (exception.getErrorCode() == 605) // SQLCODE=605
                                                        // while creating an
                                                        // index i.e., index
                                                        // already exists
            {
                // An index-already-exists error is not rethrown. The statement is closed and the
                // method returns normally, so generateTable goes on to commit and cache the meta
                // data.
                try {
                    statement.close();
                } catch (SQLException ee) {
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        ee.getErrorCode(),
                        ee.getSQLState(),
                        "SQLException while creating Store Table: "
                            + ee.getMessage());
                }
            } else {
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "SQLException while creating Store Table: "
                            + tableName
                            + ": "
                            + exception.getMessage());

                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    exception.getErrorCode(),
                    exception.getSQLState(),
                    "SQLException while creating Store Table "
                        + tableName
                        + ": "
                        + exception.getMessage());
            }
        } finally {
            closeQuietly(statement);
        }
        return;
    }

    /**
     * Retrieves meta data from a database table, stores the data in an instance
     * of the DatabaseResultSetMetaData class and returns the instance.
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @exception DSESQLException
     * @param tableName the name of the Table for which the meta data 
	 * will be retrieved
     * @return the meta data of a table
     */
    private static DatabaseResultSetMetaData currentStoreTableColumnData(String tableName) throws DSEInternalErrorException,
            DSESQLException {
        // SELECT * is issued only to obtain the column layout and no rows are read, so an empty
        // table still yields its full meta data.
        if (Trace.doTrace("STOR", 1024, 2))
            Trace.trace(
                "STOR",
                1024,
                2,
                null,
                "Retrieving table information from Database...");

        Statement statement = null;
        ResultSet resultSet = null;
        ResultSetMetaData resultSetMetaData;
        DatabaseResultSetMetaData tableColumnData;

        try {
            statement = databaseConnection.createStatement();
            resultSet =
                statement.executeQuery("SELECT * FROM " + tableName);

            if (resultSet == null) {
                if (Trace.doTrace("STOR", 256, 16))

                    Trace.trace(
                        "STOR",
                        256,
                        16,
                        null,
                        "ResultSet reference is null.");

                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "ResultSet reference is null.");
            }

            resultSetMetaData = resultSet.getMetaData();
            // The wrapper is built while the result set is still open, before the result set and
            // statement are closed.
            tableColumnData =
                new DatabaseResultSetMetaData(resultSetMetaData);
            resultSet.close();
            statement.close();

        } catch (SQLException exception) {
            if (Trace.doTrace("STOR", 1024, 8))
                Trace.trace(
                    "STOR",
                    1024,
                    8,
                    null,
                    "SQLException while retrieving Table column data for Table "
                        + tableName
                        + ": "
                        + exception.getMessage());

            throw new DSESQLException(
                "DSEException.critical",
                "",
                exception.getErrorCode(),
                exception.getSQLState(),
                "SQLException while retrieving Table column data for Table "
                    + tableName
                    + ": "
                    + exception.getMessage());

        } finally {
            closeQuietly(resultSet);
            closeQuietly(statement);
        }
        return tableColumnData;
    }

    /**
     * Checks whether a schema name exists. If the name does 
     * not exist, the method returns false. If the schema name exists 
     * in a database, the method returns true. If schema creation is not
     * allowed, the method returns true without checking.
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @exception DSESQLException
     * @param schemaName is the name of the schema that will be 
	 * checked to see whether it exists.
     * @return true if the schema name exists; false if the schema name 
	 * does not exist.
     */
    private static boolean existsSchema(String schemaName)
        throws DSEInternalErrorException, DSESQLException {
        if (Trace.doTrace("STOR", 1024, 2))
            Trace.trace(
                "STOR",
                1024,
                2,
                null,
                "existsSchema("
                    + schemaName
                    + ")");

        boolean existsSchema = false;
        ResultSet schemaSet = null;

        // When schema creation is disabled this returns true without querying the database.
        if (!createSchema)
            return (!existsSchema);

        // A missing connection is reported as an internal error before any metadata call.
        if (databaseConnection == null) {
            if (Trace.doTrace("STOR", 256, 16))

                Trace.trace(
                    "STOR",
                    256,
                    16,
                    null,
                    "getConnection() returned null.");

            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                "getConnection() returned null.");
        }

        try {
            DatabaseMetaData dbMetaData =
                databaseConnection.getMetaData();
            schemaSet = dbMetaData.getSchemas();
            String currentSchemaName;
            // The scan stops at the first row whose TABLE_SCHEM equals schemaName. String.equals
            // is case-sensitive, so "app" does not match a schema reported as "APP".
            while (schemaSet.next() && !existsSchema) {
                currentSchemaName = schemaSet.getString("TABLE_SCHEM");
                if (currentSchemaName.equals(schemaName)) {
                    existsSchema = true;
                }
            }
            schemaSet.close();
        } catch (SQLException e) {
            if (Trace.doTrace("STOR", 1024, 8))
                Trace.trace(
                    "STOR",
                    1024,
                    8,
                    null,
                    "SQLException while checking whether schema "
                        + schemaName
                        + "exists: "
                        + e.getMessage());

            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                "SQLException while checking whether schema "
                    + schemaName
                    + "exists: "
                    + e.getMessage());

        }
        return existsSchema;
    }

    /**
     * Checks whether a Table name exists. If the name does not exist, the 
     * method returns false. If the Table name exists in a database, the 
     * method returns true.
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @exception DSESQLException
     * @exception com.ibm.dse.base.DSEInvalidArgumentException
     * @param tableName the name of the Table to check
     * @return true if the Table name exists; false if the Table name 
	 * does not exist
     */
    private static boolean existsTable(String tableName)
        throws DSEInternalErrorException,
            DSEInvalidArgumentException,
            DSESQLException {
        // A null or empty name is rejected with DSEInvalidArgumentException before any query.
        if (tableName != null && !tableName.equals("")) {
            boolean existsTable = false;
            ResultSet tableSet = null;

            try {
                DatabaseMetaData dbMetaData =
                    databaseConnection.getMetaData();
                // The static catalog and schema names narrow the lookup; left null, JDBC does not
                // use them to narrow the search. The table name is a JDBC pattern, so "_" and "%"
                // in it match any single character or any sequence.
                tableSet =
                    dbMetaData.getTables(
                        getCatalogName(),
                        getSchemaName(),
                        tableName,
                        null);
                // Any returned row counts as existing. The types argument is null, so views and
                // other table types match too.
                if (tableSet.next()) {
                    existsTable = true;
                }
                tableSet.close();
            } catch (SQLException e) {
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "SQLException while checking whether Store Table "
                            + tableName
                            + "exists: "
                            + e.getMessage());

                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    e.getErrorCode(),
                    e.getSQLState(),
                    "SQLException while checking whether Store Table "
                        + tableName
                        + "exists: "
                        + e.getMessage());
            }
            return existsTable;
        } else {
            if (Trace.doTrace("STOR", 1024, 8))
                Trace.trace(
                    "STOR",
                    1024,
                    8,
                    null,
                    "The Table name is not valid: "
                        + tableName);

            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Table name is not valid: "
                    + tableName);
        }
    }

    /**
     * Creates a Store table with the given definition and caches its meta
     * data. If a schema name is set, the table is created in that schema.
     * @param tableName the name of the Table to be created
     * @param requestedTableDefinition the column definitions of the Table
     * @exception DSEInvalidArgumentException the tableName or the 
     * requestedTableDefinition is not valid
     * @exception DSESQLException
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @exception com.ibm.dse.base.DSEInvalidRequestException
     */
    public void generateTable(
        String tableName,
        String requestedTableDefinition)
        throws
            DSEInvalidArgumentException,
            DSESQLException,
            DSEInternalErrorException,
            DSEInvalidRequestException
    {
        // A non-empty static schemaName sends this call through the schema variant. It may have
        // been set by setSchemaName or by an earlier schema-qualified generateTable on any
        // instance. In that case tableName and requestedTableDefinition are validated there
        // instead of below.
        if (schemaName != null && !schemaName.equals("")) {
            generateTable(schemaName, tableName, requestedTableDefinition);
        } else {
            if (tableName == null || tableName.equals("")) {
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "The Table name is not valid: "
                            + tableName);
                throw new DSEInvalidArgumentException(
                    DSEException.critical,
                    "",
                    "The Table name is not valid: "
                        + tableName);
            }
            if (requestedTableDefinition == null
                || requestedTableDefinition.equals("")) {
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "The Table definition is not valid: "
                            + requestedTableDefinition);
                throw new DSEInvalidArgumentException(
                    DSEException.critical,
                    "",
                    "The Table definition is not valid: "
                        + requestedTableDefinition);
            }

            // createStoreTable reads the definition from this field rather than from a parameter,
            // so it must be stored before the call.
            setRequestedTableDefinition(requestedTableDefinition);

            try {
                createStoreTable(tableName);

                try {
                    if (Trace.doTrace("STOR", 1024, 2))
                        Trace.trace(
                            "STOR",
                            1024,
                            2,
                            null,
                            "Committing all Database changes...");
                    // Meta data is read only after a successful commit, so the cache is not filled
                    // for a table whose creation was rolled back.
                    databaseConnection.commit();
                } catch (SQLException e) {
                    if (Trace.doTrace("STOR", 1024, 8))
                        Trace.trace(
                            "STOR",
                            1024,
                            8,
                            null,
                            "SQLException while committing Database changes for Table "
                                + tableName
                                + ":"
                                + e.getMessage()
                                + ". Trying to rollback.");
                    // The definition is cleared on failure. After a successful create it stays set
                    // until the next generateTable call replaces it.
                    setRequestedTableDefinition(null);
                    try {
                        // Rollback the database
                        databaseConnection.rollback();
                    } catch (SQLException r) {
                        if (Trace.doTrace("STOR", 1024, 8))
                            Trace.trace(
                                "STOR",
                                1024,
                                8,
                                null,
                                "Rollback failed: "
                                    + r.getMessage());
                        // The error code and SQL state come from the commit failure; the rollback
                        // failure adds only its message text.
                        throw new DSESQLException(
                            "DSEException.critical",
                            "",
                            e.getErrorCode(),
                            e.getSQLState(),
                            "SQLException while committing Database changes for Table "
                                + tableName
                                + ":"
                                + e.getMessage()
                                + ". Rollback failed: "
                                + r.getMessage());
                    }
                    if (Trace.doTrace("STOR", 1024, 2))
                        Trace.trace(
                            "STOR",
                            1024,
                            2,
                            null,
                            "Rollback successful");
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        e.getErrorCode(),
                        e.getSQLState(),
                        "SQLException while committing Database changes for Table "
                            + tableName
                            + ":"
                            + e.getMessage()
                            + ". Rollback successful");
                }

                // A failure here comes after the commit, so the rollback in the handler below
                // cannot undo the table already created.
                DatabaseResultSetMetaData metaData =
                    currentStoreTableColumnData(tableName);

                if (metaData == null)
                    {
                    if (Trace.doTrace("STOR", 1024, 4))
                        Trace.trace(
                            "STOR",
                            1024,
                            4,
                            null,
                            "ResultSetMetaData is null for Store table "
                                + tableName
                                + ". Not added to tablesMetaData Hashtable");
                    } else
                    addStoreTableColumnData(metaData, tableName);

            } catch (DSESQLException e) {
                // This also catches the DSESQLException thrown by the commit handler above, since
                // that is raised inside this try. A commit failure is therefore rolled back a
                // second time and rethrown with this handler's message.
                // DSEInvalidRequestException, DSEInvalidArgumentException and
                // DSEInternalErrorException from createStoreTable are not caught here; they
                // propagate without any rollback and leave the definition set.
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "DSESQLException received while generating Store table "
                            + tableName
                            + ": "
                            + e.getMessage());

                setRequestedTableDefinition(null);
                try {
                    // Rollback the database
                    if (Trace.doTrace("STOR", 1024, 2))
                        Trace.trace(
                            "STOR",
                            1024,
                            2,
                            null,
                            "Rolling back ...");

                    databaseConnection.rollback();
                    if (Trace.doTrace("STOR", 1024, 8))
                        Trace.trace(
                            "STOR",
                            1024,
                            8,
                            null,
                            "Rollback successful.");

                } catch (SQLException r) {
                    if (Trace.doTrace("STOR", 1024, 8))
                        Trace.trace(
                            "STOR",
                            1024,
                            8,
                            null,
                            "Rollback failed: "
                                + r.getMessage());

                    // The rollback failure is traced above but not carried in this exception,
                    // which holds only the original error code, state and message.
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        e.getErrorCode(),
                        e.getSQLState(),
                        "SQLException while generating Store table. Rollback failed. "
                            + e.getMessage());
                }
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    e.getErrorCode(),
                    e.getSQLState(),
                    "SQLException while generating Store table. Rollback successful. "
                        + e.getMessage());
            }
        }
    }

    /**
     * Creates a Store table with the given definition in the given schema
     * and caches its meta data. The schema name is also set as the current
     * schema name.
     * @param schemaName is the name of the schema to be used
     * @param tableName is the name of the Table to be created
     * @param requestedTableDefinition the column definitions of the Table
     * @exception DSEInvalidArgumentException a schemaName, tableName or 
	 * tableDefinition is not valid
     * @exception DSESQLException
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @exception com.ibm.dse.base.DSEInvalidRequestException
     */
    public void generateTable(
        String schemaName,
        String tableName,
        String requestedTableDefinition)
        throws
            DSEInvalidArgumentException,
            DSESQLException,
            DSEInternalErrorException,
            DSEInvalidRequestException
    {
        String fullyQualifiedName;

        if (schemaName == null || schemaName.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8))
                Trace.trace(
                    "STOR",
                    1024,
                    8,
                    null,
                    "The Schema name is not valid: "
                        + schemaName);
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Schema name is not valid: " + schemaName);
        }

        if (tableName == null || tableName.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8))
                Trace.trace(
                    "STOR",
                    1024,
                    8,
                    null,
                    "The Table name is not valid: "
                        + tableName);
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Table name is not valid: "
                    + tableName);
        }

        if (requestedTableDefinition == null
            || requestedTableDefinition.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8))
                Trace.trace(
                    "STOR",
                    1024,
                    8,
                    null,
                    "The Table definition is not valid: "
                        + requestedTableDefinition);
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Table definition is not valid: "
                    + requestedTableDefinition);
        }

        // createStoreTable reads the definition from this field rather than from a parameter, so
        // it must be stored before the call.
        setRequestedTableDefinition(requestedTableDefinition);

        try {
            // The schema name must be stored before createStoreTable runs. existsTable filters by
            // getSchemaName(), and the CREATE SCHEMA statement is built from getSchemaName()
            // rather than from the parameter. The field is static, so the name stays set
            // afterwards, and every later generateTable(tableName, definition) call on any
            // instance is routed through this method.
            setSchemaName(schemaName);
            createStoreTable(schemaName, tableName);
            try {
                if (Trace.doTrace("STOR", 1024, 2))
                    Trace.trace(
                        "STOR",
                        1024,
                        2,
                        null,
                        "Committing all Database changes...");
                // Meta data is read only after a successful commit, so the cache is not filled for
                // a table whose creation was rolled back.
                databaseConnection.commit();
            } catch (SQLException e) {
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "SQLException while committing Database changes for Table "
                            + tableName
                            + ":"
                            + e.getMessage()
                            + ". Trying to rollback.");

                // The definition is cleared on failure. After a successful create it stays set
                // until the next generateTable call replaces it.
                setRequestedTableDefinition(null);
                try {
                    // Rollback the database
                    databaseConnection.rollback();
                } catch (SQLException r) {
                    if (Trace.doTrace("STOR", 1024, 8))
                        Trace.trace(
                            "STOR",
                            1024,
                            8,
                            null,
                            "Rollback failed: "
                                + r.getMessage());

                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        e.getErrorCode(),
                        e.getSQLState(),
                        "SQLException while committing Database changes for Table "
                            + tableName
                            + ":"
                            + e.getMessage()
                            + ". Rollback failed: "
                            + r.getMessage());

                }

                if (Trace.doTrace("STOR", 1024, 2))
                    Trace.trace(
                        "STOR",
                        1024,
                        2,
                        null,
                        "Rollback successful");

                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    e.getErrorCode(),
                    e.getSQLState(),
                    "SQLException while committing Database changes for Table "
                        + tableName
                        + ":"
                        + e.getMessage()
                        + ". Rollback successful");
            }

            // The SELECT and the cache key both use the static schema name set above. For example,
            // schema "APP" and table "ORDERS" give "APP.ORDERS", so getMetaData finds this entry
            // only when asked for that same qualified string.
            fullyQualifiedName = getSchemaName() + "." + tableName;
            DatabaseResultSetMetaData metaData =
                currentStoreTableColumnData(fullyQualifiedName);

            if (metaData == null)
                {
                if (Trace.doTrace("STOR", 1024, 4))
                    Trace.trace(
                        "STOR",
                        1024,
                        4,
                        null,
                        "ResultSetMetaData is null for Store table "
                            + tableName
                            + ". Not added to tablesMetaData Hashtable");
                } else
                addStoreTableColumnData(metaData, fullyQualifiedName);

        } catch (DSESQLException e) {
            // This also catches the DSESQLException thrown by the commit handler above, since that
            // is raised inside this try. A commit failure is therefore rolled back a second time
            // and rethrown with this handler's message. Other DSE exceptions, such as the
            // table-exists DSEInvalidRequestException, pass through without a rollback.
            if (Trace.doTrace("STOR", 1024, 8))
                Trace.trace(
                    "STOR",
                    1024,
                    8,
                    null,
                    "SQLException received while generating Store table "
                        + tableName
                        + ": "
                        + e.getMessage());

            setRequestedTableDefinition(null);

            try {
                // Rollback the database
                if (Trace.doTrace("STOR", 1024, 2))
                    Trace.trace(
                        "STOR",
                        1024,
                        2,
                        null,
                        "Rolling back ...");

                databaseConnection.rollback();
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "Rollback successful.");

            } catch (SQLException r) {
                if (Trace.doTrace("STOR", 1024, 8))
                    Trace.trace(
                        "STOR",
                        1024,
                        8,
                        null,
                        "Rollback failed:"
                            + r.getMessage());

                // The rollback failure is traced above but not carried in this exception, which
                // holds only the original error code, state and message.
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    e.getErrorCode(),
                    e.getSQLState(),
                    "SQLException while generating Store table. Rollback failed. "
                        + e.getMessage());
            }
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                "SQLException while generating Store table. Rollback successful. "
                    + e.getMessage());
        }
    }

    /**
     * Returns the name of the CatalogName to be used.
     * @return an String that represents the name of the Catalog
     * @see JDBCStoreSchemaGenerator#setCatalogName(String)
     */
    public static String getCatalogName() {
        return catalogName;
    }

    /**
     * Returns the name of the database used by the database.
     * @return a String that represents the name of the database
     */
    public String getDatabaseName() {
        return databaseName;
    }

    /**
     * Returns the general part of the name of the Index to be used; the table name follows it.
     * @return a String that represents the general part of the name of the Index
     * @see JDBCStoreSchemaGenerator#setIndexName(String)
     */
    public String getIndexName() {
        return indexName;
    }

    /**
     * Returns the meta data of a Table. If there is no meta data for
	 * the Table available in the cache, the data is retrieved
	 * from the database and stored.
     * @param tableName the name of the Table for which the meta 
	 * data will be returned
     * @return the meta data of the Table
     * @exception DSEInvalidArgumentException the tableName table is 
	 * not valid.
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @exception DSESQLException
     * @see
	 *JDBCStoreSchemaGenerator#addStoreTableColumnData(DatabaseResultSetMetaData,
	 *   String)
     * @see
	 *JDBCStoreSchemaGenerator#currentStoreTableColumnData(String)
     */
    protected static DatabaseResultSetMetaData getMetaData(String tableName) throws DSEInvalidArgumentException,
            DSEInternalErrorException,
            DSESQLException {
        // A cached entry is returned without consulting the database, so a table changed after
        // caching keeps its earlier meta data here.
        DatabaseResultSetMetaData metaData = null;

        if (tableName == null || tableName.equals("")) {
            if (Trace.doTrace("STOR", 1024, 8))
                Trace.trace(
                    "STOR",
                    1024,
                    8,
                    null,
                    "The Table name is not valid: "
                        + tableName);

            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "",
                "The Table name is not valid: "
                    + tableName
                    + ".");

        }

        metaData = (DatabaseResultSetMetaData) tablesMetaData.get(tableName);

        if (metaData != null) {
            return metaData;
        }

        // On a cache miss the table is queried, and the result is stored under the name exactly as
        // passed.
        metaData = currentStoreTableColumnData(tableName);

        if (metaData == null)
            {
            if (Trace.doTrace("STOR", 1024, 4))
                Trace.trace(
                    "STOR",
                    1024,
                    4,
                    null,
                    "ResultSetMetaData is null for Store Table "
                        + tableName
                        + ". Not added to tablesMetaData Hashtable");
            } else
            addStoreTableColumnData(metaData, tableName);
        return metaData;
    }

    /**
     * Returns the requested table definition.
     * @return a String that represents the column definitions of a table
     * @see JDBCStoreSchemaGenerator#setRequestedTableDefinition(String)
     */
    private String getRequestedTableDefinition() {
        return requestedTableDefinition;
    }

    /**
     * Returns the name of the SchemaName to be used.
     * @return a String that represents the name of the SchemaName
     * @see JDBCStoreSchemaGenerator#setSchemaName(String)
     */
    public static String getSchemaName() {
        return schemaName;
    }

    /**
     * Returns the Hashtable where the meta data of tables are stored.
     * @return a Hashtable containing the meta data
     * @see JDBCStoreSchemaGenerator#getMetaData(String)
     */
    private Hashtable getTablesMetaData() {
        return tablesMetaData;
    }

    /**
     * Returns whether schemas may be created.
     * @return true if the schema will be created
     * @see JDBCStoreSchemaGenerator#getSchemaName()
     */
    public static boolean isCreateSchema() {
        return createSchema;
    }

    /**
     * Loads the default JDBC driver.
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @see JDBCStoreSchemaGenerator#loadDriver(String)
     */
    public void loadDriver() throws DSEInternalErrorException
    {
        // Uses the driver class named by StoreConstants.ST_DEFAULT_JDBCDRIVER.
        loadDriver(StoreConstants.ST_DEFAULT_JDBCDRIVER);
    }

    /**
     * Loads a JDBC driver.
     * @exception com.ibm.dse.base.DSEInternalErrorException
     * @param driverName the name of the driver that will be loaded
     * @see JDBCStoreSchemaGenerator#loadDriver()
     */
    public void loadDriver(String driverName)
        throws DSEInternalErrorException
    {
        String errorMessage;

        if (Trace.doTrace("#EJ", 1024, 2))
            Trace.trace(
                "#EJ",
                1024,
                2,
                null,
                "loadDriver ("
                    + driverName
                    + ")");

        try {
            // Loading the class lets the driver register itself with DriverManager by the usual
            // JDBC convention. Any failure, including a missing class or a failing constructor,
            // becomes a DSEInternalErrorException that names the driver.
            Class.forName(driverName).newInstance();

        } catch (Exception e) {
            errorMessage =
                "Exception while loading JDBC driver: "
                    + driverName
                    + ". "
                    + e.getMessage();
            if (Trace.doTrace("#EJ", 256, 16))
                Trace.trace(
                    "#EJ",
                    256,
                    16,
                    null,
                    errorMessage);

            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                errorMessage);
        }
    }

    /**
     * Sets the name of the CatalogName to be used.
     * @param name the name of the catalog to be used
     * @see JDBCStoreSchemaGenerator#getCatalogName()
     */
    public static void setCatalogName(String name) {
        // Static, so the new catalog filter applies to every instance's existsTable lookups.
        catalogName = name;
    }

    /**
     * Sets whether schemas may be created.
     * @param trueorfalse if trueorfalse = true, the schema will be created
     * @see JDBCStoreSchemaGenerator#isCreateSchema()
     */
    public static void setCreateSchema(boolean trueorfalse) {
        // Static, so the setting applies to every instance from then on.
        createSchema = trueorfalse;
    }

    /**
     * Sets the name of the database to be used.
     * @param name The Name of the database to be used
     */
    public void setDatabaseName(String name) {
        databaseName = name;
    }

    /**
     * Sets the general part of the name of the Index to be used; the table name follows it.
     * @param name The general part of the name of the Index to be used
     * @see JDBCStoreSchemaGenerator#getIndexName()
     */
    public void setIndexName(String name) {
        indexName = name;
    }

    /**
     * Sets the requested table definition.
     * @param definition the column definitions of a table
     * @see JDBCStoreSchemaGenerator#getRequestedTableDefinition()
     */
    private void setRequestedTableDefinition(String definition) {
        requestedTableDefinition = definition;
    }

    /**
     * Sets the name of the SchemaName to be used.
     * @param name the name of the Schema to be used
     * @see JDBCStoreSchemaGenerator#getSchemaName()
     */
    public static void setSchemaName(String name) {
        // Static, so the new name applies to every instance and redirects later
        // generateTable(tableName, definition) calls.
        schemaName = name;
    }

    /**
     * Sets the meta data of tables.
     * @param newTablesMetaData a Hashtable that contains the meta data of tables
     * @see JDBCStoreSchemaGenerator#addStoreTableColumnData(DatabaseResultSetMetaData,
     *String)
     */
    private void setTablesMetaData(Hashtable newTablesMetaData) {
        tablesMetaData = newTablesMetaData;
    }
}
