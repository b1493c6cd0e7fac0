package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.Poolable;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
 * This class injects in JDBC the table metadata concepts.
 *
 */
public class JDBCTable extends JDBCService implements TableService, Poolable {
    //  automatically connects when there is no open connection
    protected boolean autoConnect = false;

    //  By default this value is true, but it can be changed by the configuration file
    protected boolean primaryKeys = true;

    //  maps column names to data field names
    protected Hashtable columnsTable = new Hashtable();

    //  caches the primary key column names per full table name
    protected Hashtable primaryKeysHashtable = new Hashtable();

    /**
     * Client method. Reads the service attributes and the column-to-field mapping entries from the
     * configuration.
     * @param aTag com.ibm.dse.base.Tag
     * @exception java.io.IOException
     * @see com.ibm.dse.services.jdbc.JDBCService
     */
    public Object initializeFrom(Tag aTag) throws IOException {
        Enumeration e = aTag.getAttrList().elements();

        TagAttribute att;

        while (e.hasMoreElements()) {
            att = (TagAttribute) e.nextElement();

            if (att.getName().equals("id")) {
                setName((String) att.getValue());
            } else if (att.getName().equals("autoCommit")) {
                setAutoCommit(((String) att.getValue()).equals("true"));
            } else if (att.getName().equals("autoConnect")) {
                setAutoConnect(((String) att.getValue()).equals("true"));
            } else if (att.getName().equals("databaseURL")) {
                setDatabaseURL((String) att.getValue());
            } else if (att.getName().equals("table")) {
                setTableName((String) att.getValue());
            } else if (att.getName().equals("schema")) {
                setSchemaName((String) att.getValue());
            } else if (att.getName().equals("catalog")) {
                setCatalogName((String) att.getValue());
            } else if (att.getName().equals("primaryKeys")) {
                setPrimaryKeys(att.getValue().equals("true") || att.getValue().equals("yes"));
            } else if (att.getName().equals("user")) {
                setUser((String) att.getValue());
            } else if (att.getName().equals("password")) {
                setPassword((String) att.getValue());
            } else if (att.getName().equals("poolName")) {
                setPoolName((String) att.getValue());
            } else if (att.getName().equals("JDBCDriver")) {
                setJDBCDriver((String) att.getValue());
            } else if (att.getName().equals("waitRetry")) {
                setWaitRetry(att.getValue().equals("true") || att.getValue().equals("yes"));
            } else if (att.getName().equals("dataSourceName")) {
                setDataSourceName((String) att.getValue());
            } else if (att.getName().equals("sharedConnection")) {
                setSharedConnection((String) att.getValue());
            } else if (att.getName().equals("statementPoolSize")) {
                try {
                    setStatementPoolSize(new Integer((String) att.getValue()));
                } catch (NumberFormatException exception) {
                    setStatementPoolSize(32);
                }
            }
        }

        // informs the base class that the configuration file has been completely parsed,
        // thus we can assemble the connection properties table
        buildConnectionProperties();

        Enumeration theSubTags = aTag.getSubTags().elements();
        Tag nextSubTag = null;

        while (theSubTags.hasMoreElements()) {
            nextSubTag = (Tag) theSubTags.nextElement();

            if ((nextSubTag == null) || !nextSubTag.getName().equals("column")) {
                continue;
            }

            initializeColumnFrom(nextSubTag);
        }

        return this;
    }

    /**
     * Verifies if all necessary conditions are satisfied to carry out the operation connect(). If
     * they are not, this method invokes the operation to establish the connection on behalf of the
     * caller.
     * @exception DSEInvalidRequestException If conditions are not good.
     * @exception DSEInternalErrorException If some other condition occurs.
     * @exception DSESQLException If a SQLException occurs.
     * @exception DSEException If some other error occurs.
     */
    public boolean isConnected() throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException,
        DSEException {
        try {
            if ((databaseConnection == null) || databaseConnection.isClosed() || !verifyConnection()) {
                if (autoConnect) {
                    if ((dataSourceName == null) && databaseURL.equals("")) {
                        if (Trace.doTrace("#TBL", 1024, 8)) {
                            String aMessage = "The Database URL is null.";

                            Trace.trace("#TBL", 1024, 8, null, aMessage);
                        }

                        throw new DSEInvalidRequestException(
                            "DSEException.critical", "",
                            "Automatic connect cannot be run if the Database URL is null.");
                    }

                    if ((user == null) || user.equals("") || (password == null) || password.equals("")) {
                        connect(getDatabaseURL());
                    } else {
                        connect(getDatabaseURL(), getUser(), getPassword());
                    }
                }
            }
        } catch (SQLException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException when trying to request connection information." + ce.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", ce.getErrorCode(), ce.getSQLState(),
                                      ce.getMessage());
        } catch (DSESQLException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "DSESQLException when trying to request connection information." + ce.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw ce;
        } catch (DSEException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "DSEException when trying to request connection information." + ce.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw ce;
        }

        return (databaseConnection != null);
    }

    /**
     * Similar to the method isConnected(). Just checks if there is an open connection to the
     * database and does not run the operation connect(). Instead of throwing an exception, it
     * returns true or false.
     * @return True if there is an open connection; otherwise, it is false.
     * @exception DSESQLException If a SQLException occurs.
     * @exception DSEException If some other error occurs.
     * @see com.ibm.dse.services.jdbc.JDBCTable#isConnected()
     */
    public boolean isConnectionOpen() throws DSESQLException, DSEException {
        try {
            if ((databaseConnection == null) || databaseConnection.isClosed() || !verifyConnection()) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException when trying to request connection information." + ce.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", ce.getErrorCode(), ce.getSQLState(),
                                      ce.getMessage());
        }
    }

    /**
     * Tells you if the resultSet comes with the primary keys from the table.
     * @return True if resultSet contains primary keys.
     */
    public boolean isPrimaryKeys() {
        return primaryKeys;
    }

    /**
     * Loads the configured JDBC driver, or the default one if none is set. Generates a
     * DSEInternalErrorException in case of error.
     * @exception DSEInternalErrorException If an error occurs.
     */
    public void loadDriver() throws DSEInternalErrorException {
        String driver = getJDBCDriver();

        if (driver == null) {
            setJDBCDriver(TableConstants.TB_DEFAULT_JDBCDRIVER);
            driver = TableConstants.TB_DEFAULT_JDBCDRIVER;
        }

        loadDriver(driver);
    }

    /**
     * Loads the driver. In case of error, generates a DSEInternalErrorException. The mechanism used
     * to load the driver is Class.forName.
     * @param aDriverName It is the driver name.
     * @exception DSEInternalErrorException If an error occurs.
     */
    public void loadDriver(String aDriverName) throws DSEInternalErrorException {
        if (Trace.doTrace("#TBL", 1024, 2)) {
            String aMessage = "loadDriver (" + aDriverName + ")";

            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }

        try {
            Class
                    .forName(aDriverName)
                    .newInstance();
        } catch (Exception e) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "Exception while loading JDBC driver: " + aDriverName + ". " + e.getMessage();

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInternalErrorException("DSEException.critical", "",
                                                "Exception while loading JDBC driver: " + aDriverName + ". "
                                                + e.getMessage());
        }
    }

    /**
     * Builds the parameter placeholder list, such as "(?,?)", for a stored procedure call.
     * @param numberOfParameters The numeric parameter.
     */
    private String prepareParametersForCall(int numberOfParameters) {
        String result = "(";

        if (numberOfParameters > 0) {
            for (int i = 1; i < numberOfParameters; i++) {
                result = result + "?,";
            }

            result = result + "?";
        }

        result = result + ")";

        return result;
    }

    /**
     * Utility method that builds a row (Vector) object with the value taken from the
     * aDataHashtable. All values are Objects. This method verifies the mapping between the fields
     * and COLUMNs, as read from the configuration file.
     * @param aDataHashtable The \ref MappedRecord that contains the data.
     * @return A Vector with the values.
     * @exception DSEInvalidRequestException If there is an invalid request. For example, there is no
     * connection.
     * @exception DSEInternalErrorException If an internal error occurs.
     * @exception DSEInvalidArgumentException If any argument is not valid.
     * @exception DSESQLException If some SQLException occurs.
     * @exception DSEException If some other error occurs.
     */
    private Vector recordToRow(Hashtable aDataHashtable) throws DSEInvalidRequestException,
            DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException, DSEException {
        if (columnsTable == null) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "The columns hashtable is null.";

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInvalidArgumentException("DSEException.critical", "", "The columns table reference is null.");
        }

        Vector listOfValues = new Vector();
        DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());

        if (rsmd == null) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "getMetaData() returned null.";

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData() returned null.");
        }

        int columnsCount = rsmd.getColumnCount();
        String columnName = null;
        String dataFieldName = null;
        Object value = null;

        if (columnsCount == 0) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "Invalid columns count: " + columnsCount;

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInternalErrorException("DSEException.critical", "",
                                                "Invalid columns count: " + columnsCount);
        }

        // columns indexes begin from 1
        for (int i = 1; i <= columnsCount; i++) {
            columnName = rsmd.getColumnName(i);

            // looks up field name in columns hashtable
            dataFieldName = (String) columnsTable.get(columnName);

            // if no mapping was found, the field has the column's name
            if (dataFieldName == null) {
                dataFieldName = columnName;
            }

            // gets the field value from the MappedRecord
            value = aDataHashtable.get(dataFieldName);

            listOfValues.addElement(value);
        }

        return listOfValues;
    }

    /**
     * Utility method that builds a row (Vector) object with the value taken from the
     * aDataHashtable. This method verifies the mapping between the fields and columns, as read from
     * the configuration file. Each row element is a Vector of two objects: 0 - Object value 1 -
     * Integer columnType. Primary key columns are skipped.
     * @param aDataHashtable The \ref MappedRecord that contains the data
     * @return A Vector composed of a list of Vector, where each element has a column value with
     * its type.
     * @exception DSEInvalidRequestException If there is an invalid request. For instance, there is
     * no connection.
     * @exception DSEInternalErrorException If an internal error occurs.
     * @exception DSEInvalidArgumentException If any argument is not valid.
     * @exception DSESQLException If some SQLException occurs.
     * @exception DSEException If an error occurs.
     */
    private Vector recordToRowForUpdate(Hashtable aDataHashtable) throws DSEInvalidRequestException,
            DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException, DSEException {
        if (columnsTable == null) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "The columns hashtable is null.";

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInvalidArgumentException("DSEException.critical", "", "The columns table reference is null.");
        }

        Vector listOfValues = new Vector();

        try {
            DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());

            if (rsmd == null) {
                if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "getMetaData() returned null.";

                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }

                throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData() returned null.");
            }

            int columnsCount = rsmd.getColumnCount();
            String columnName = null;
            String dataFieldName = null;
            Object value = null;

            if (columnsCount == 0) {
                if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "Invalid columns count: " + columnsCount;

                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }

                throw new DSEInternalErrorException("DSEException.critical", "",
                                                    "Invalid columns count: " + columnsCount);
            }

            Vector primaryKeys = new Vector();

            if (isPrimaryKeys()) {
                if (!primaryKeysHashtable.containsKey(getFullTableName())) {
                    ResultSet primaryKeyResultSet = metaData.getPrimaryKeys(getCatalogName(), getSchemaName(),
                                                                             getTableName());

                    while (primaryKeyResultSet.next()) {
                        primaryKeys.addElement(primaryKeyResultSet.getString("COLUMN_NAME"));
                    }

                    primaryKeysHashtable.put(getFullTableName(), primaryKeys);
                } else {
                    primaryKeys = (Vector) primaryKeysHashtable.get(getFullTableName());
                }
            }

            // column indexes begin from 1
            for (int i = 1; i <= columnsCount; i++) {
                columnName = rsmd.getColumnName(i);

                Integer columnType = new Integer(rsmd.getColumnType(i));

                // only build the row parameters for the non-primary keys
                if (!isPrimaryKeys() || !primaryKeys.contains(columnName)) {
                    // looks up field name in columns hashtable
                    dataFieldName = (String) columnsTable.get(columnName);

                    // if no mapping was found, the field has the column's name
                    if (dataFieldName == null) {
                        dataFieldName = columnName;
                    }

                    // gets the field value from the MappedRecord
                    value = aDataHashtable.get(dataFieldName);

                    Vector valueVector = new Vector();

                    valueVector.addElement(value);
                    valueVector.addElement(columnType);
                    listOfValues.addElement(valueVector);
                }
            }

            return listOfValues;
        } catch (SQLException e) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException while converting record to row: " + e.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                                      "SQLException while converting record to row: " + e.getMessage());
        }
    }

    /**
     * Utility method that builds a row (Vector) object with the value taken from the
     * aDataHashtable. This method verifies the mapping between the fields and columns, as read from
     * the configuration file. Each row element is a Vector of two objects: 0 - Object value 1 -
     * Integer columnType. Only non-primary-key columns listed in aColumnsVector are included.
     * @param aDataHashtable The \ref MappedRecord that contains the data
     * @param aColumnsVector The vector with the proper column names.
     * @return A Vector composed of a list of Vector, where each element has a column value with
     * its type.
     * @exception DSEInvalidRequestException If there is an invalid request. For instance, there is
     * no connection.
     * @exception DSEInternalErrorException If an internal error occurs.
     * @exception DSEInvalidArgumentException If any argument is not valid.
     * @exception DSESQLException If some SQLException occurs.
     * @exception DSEException If an error occurs.
     */
    private Vector recordToRowForUpdate(Hashtable aDataHashtable, Vector aColumnsVector)
            throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException,
            DSEException {
        if (columnsTable == null) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "The columns hashtable is null.";

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInvalidArgumentException("DSEException.critical", "", "The columns table reference is null.");
        }

        Vector listOfValues = new Vector();

        try {
            DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());

            if (rsmd == null) {
                if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "getMetaData() returned null.";

                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }

                throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData() returned null.");
            }

            int columnsCount = rsmd.getColumnCount();
            String columnName = null;
            String dataFieldName = null;
            Object value = null;

            if (columnsCount == 0) {
                if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "Invalid columns count: " + columnsCount;

                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }

                throw new DSEInternalErrorException("DSEException.critical", "",
                                                    "Invalid columns count: " + columnsCount);
            }

            Vector primaryKeys = new Vector();

            if (isPrimaryKeys()) {
                if (!primaryKeysHashtable.containsKey(getFullTableName())) {
                    ResultSet primaryKeyResultSet = metaData.getPrimaryKeys(getCatalogName(), getSchemaName(),
                                                                             getTableName());

                    while (primaryKeyResultSet.next()) {
                        primaryKeys.addElement(primaryKeyResultSet.getString("COLUMN_NAME"));
                    }

                    primaryKeysHashtable.put(getFullTableName(), primaryKeys);
                } else {
                    primaryKeys = (Vector) primaryKeysHashtable.get(getFullTableName());
                }
            }

            // columns indexes begin from 1
            for (int i = 1; i <= columnsCount; i++) {
                columnName = rsmd.getColumnName(i);

                // only build the row parameters for the non primary keys
                if (!isPrimaryKeys() || !primaryKeys.contains(columnName)) {
                    // looks up if the column name is on column vector
                    if (aColumnsVector.contains(columnName)) {
                        // looks up field name in columns hashtable
                        dataFieldName = (String) columnsTable.get(columnName);

                        // if no mapping was found, the field has the column's name
                        if (dataFieldName == null) {
                            dataFieldName = columnName;
                        }

                        // gets the field value from the MappedRecord
                        value = aDataHashtable.get(dataFieldName);

                        Integer columnType = new Integer(rsmd.getColumnType(i));
                        Vector valueVector = new Vector();

                        valueVector.addElement(value);
                        valueVector.addElement(columnType);
                        listOfValues.addElement(valueVector);
                    }
                }
            }

            return listOfValues;
        } catch (SQLException e) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException while converting record to row: " + e.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                                      "SQLException while converting record to row: " + e.getMessage());
        }
    }

    /**
     * RegisterOutputParameters.
     * @param stmt java.sql.CallableStatement
     * @param spmd com.ibm.dse.services.jdbc.StoredProcMetaData
     * @exception java.sql.SQLException
     */
    private void registerOutputParameters(CallableStatement stmt, StoredProcMetaData spmd) throws SQLException {
        // index of first OUT/IN OUT parameter is counterIn+1
        int startIndex = spmd.counterIn + 1;

        for (int i = 0; i < spmd.counterInOut; i++) {
            int paramType = spmd.parametersInOut[i].getParamType();

            stmt.registerOutParameter(startIndex + i, paramType);
        }

        // index of first OUT parameter is counterIn+ counterInOut +1
        startIndex = spmd.counterIn + spmd.counterInOut + 1;

        for (int i = 0; i < spmd.counterOut; i++) {
            int paramType = spmd.parametersOut[i].getParamType();

            stmt.registerOutParameter(startIndex + i, paramType);
        }
    }

    /**
     * Empty implementation. Does nothing.
     * @exception com.ibm.dse.base.DSEException
     */
    public void reset() throws DSEException {
        return;
    }

    /**
     * Resets the statement pool. Synchronized so that only one thread resets the statements at a
     * time.
     */
    private synchronized void resetStmtPool() {
        // clears the pooled statements
        stmtPool.clear();
    }

    /**
     * Utility method to retrieve all rows in the table that match the criteria passed in the
     * aSearchCondition parameter.
     * @param aSearchCondition A string of the SQL condition that must be satisfied. For instance:
     * "STATUS='OPEN' AND TYPE='A'". The condition can be an empty string; in this case the method
     * retrieves all data in the table.
     * @return A Vector of MappedRecord, with all records that match the condition.
     * @exception DSEInvalidRequestException If there is an invalid request. For example, it does
     * not exist a connection.
     * @exception DSEInternalErrorException If an internal error occurs.
     * @exception DSEInvalidArgumentException If the argument is not valid.
     * @exception DSESQLException If some SQLException occurs.
     * @exception DSEException If some other error occurs.
     */
    public Vector retrieveRecordsMatching(String aSearchCondition) throws DSEInternalErrorException,
            DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException, DSEException {
        if (Trace.doTrace("#TBL", 1024, 2)) {
            String aMessage = "retrieveRecords(" + aSearchCondition + ")";

            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }

        if (aSearchCondition == null) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSEInvalidRequestException("DSEException.critical", "",
                                                 "aSearchCondition value is not valid: " + aSearchCondition);
        }

        if (!isConnected()) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSEInvalidRequestException(
                "DSEException.critical", "",
                "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
        }

        Statement stmt = null;
        ResultSet rs = null;
        Hashtable dataHashtable = null;
        Vector vectorOfHashtable = null;
        String preparedString;

        try {
            // carry out the retrieve as a critical region
            synchronized (this) {
                stmt = getFromStmtPool();

                if (stmt == null) {
                    if (Trace.doTrace("#TBL", 256, 16)) {
                        String aMessage = "getDatabaseConnection().createStatement() return null";

                        Trace.trace("#TBL", 256, 16, null, aMessage);
                    }

                    throw new DSEInternalErrorException(
                        "DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
                }

                // build the statement for the current table
                if (aSearchCondition.equals("")) {
                    // JDBC query syntax: SELECT select_expression FROM table_list WHERE
                    preparedString = "SELECT * FROM " + getFullTableName();
                } else {
                    preparedString = "SELECT * FROM " + getFullTableName() + " WHERE " + aSearchCondition;
                }

                // Execute the query
                rs = stmt.executeQuery(preparedString);

                if (rs == null) {
                    if (Trace.doTrace("#TBL", 256, 16)) {
                        String aMessage = "ResultSet reference is null.";

                        Trace.trace("#TBL", 256, 16, null, aMessage);
                    }

                    throw new DSEInternalErrorException("DSEException.critical", "",
                                                        "ResultSet reference is null.");
                }

                // Builds the array of MappedRecord to return
                vectorOfHashtable = allRowsToRecords(rs);

                // Closes the result set
                rs.close();
                returnToStmtPool(stmt);

                // If autoConnect is true and autoCommit is true close connection
                if (autoConnect && autoCommit) {
                    try {
                        disconnect();
                    } catch (DSEException ce) {
                        // transparently pass along the caught exception
                        if (Trace.doTrace("#TBL", 1024, 8)) {
                            String aMessage = "Database connection cannot be closed." + ce.getMessage();

                            Trace.trace("#TBL", 1024, 8, null, aMessage);
                        }

                        throw ce;
                    }
                }

                return vectorOfHashtable;
            } // end of synchronized region
        } catch (SQLException e) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException while retrieving records from table " + getFullTableName() + ": "
                                  + e.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                                      "SQLException while retrieving records from table " + getFullTableName() + ": "
                                      + e.getMessage());
        }

    }
}
