package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.Poolable;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>
 * Contains methods for handling database records.
 * </p>
 * 
 */
public class JDBCTable extends JDBCService implements TableService, Poolable {
  
  /**
   * Whether the service connects to the database automatically.
   * The default value is false.
   * 
   * @type boolean
   * @usage optional
   */
  protected boolean autoConnect = false;

  /**
   * The database table name.
   */
  protected String tableName;
  
  /**
   * Catalog name for the table. It is used to determine primary keys for the table.
   */
  protected String catalog = null;
  
  /**
   * Schema name for the table. It is used to determine primary keys for the table.
   */
  protected String schema = null;
  
  /**
   * If the value of this attribute is true, the primary keys are retrieved from the
   * database metadata and are not assigned when a row update string is built.
   * The default value is true.
   * 
   * @type boolean
   * @usage optional
   */
  protected boolean primaryKeys = true;

  /**
   * This protected attribute contains the columns mapping hashtable. It maps column
   * (or parameter) names to data field names. Columns without an entry use their
   * own name as data field name.
   * 
   */
  protected Hashtable columnsTable = new Hashtable();

  /**
   * This protected attribute contains the JDBC driver name.
   * 
   * @type String
   * @usage optional
   */
  protected String JDBCDriver = TableConstants.TB_DEFAULT_JDBCDRIVER;

  /**
   * This protected Hashtable is used to keep currently known primary keys.
   * The hashtable contains key-value pairs, where key is the full table name 
   * and value a Vector of primary key names.
   */
  protected Hashtable primaryKeysHashtable = new Hashtable();

  /**
   * Informs whether this table object is in use. It is set by the table pool.
   * 
   * @type boolean
   * @usage optional
   */
  private boolean inUse;

  /**
   * This method rolls back the current Database transaction if autoCommit attribute is
   * false, otherwise, it has no effect.
   * 
   * @exception DSESQLException An SQL exception occurred.
   */
  public void rollback () throws DSESQLException {
    // The rollback is issued only when autoCommit is false. With autoCommit true, each statement
    // has already been committed, so this path only traces.
    if (!autoCommit) {
      try {
        // A missing connection is not treated as an error: the method traces and returns normally.
        if (databaseConnection == null) {
          if (Trace.doTrace("#TBL", 1024, 8))
          {
            var aMessage = "There is no connection to the Database to be rolled back";
    
            Trace.trace("#TBL", 1024, 4, null, aMessage);
          }
        } else {
          // issue the rollback to the database.
          databaseConnection.rollback();
        }
      } catch (SQLException e) {
        if (Trace.doTrace("#TBL", 1024, 8))
        {
          var aMessage = "SQLException while rolling back Database changes for table "
              + getFullTableName() + ": " + e.getMessage();
    
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        // The wrapped exception keeps the driver's error code and SQL state for the caller.
        throw new DSESQLException(
          "DSEException.critical", "", e.getErrorCode(), e.getSQLState(), 
          "SQLException while rolling back Database changes for table " + getFullTableName() 
           + ": " + e.getMessage());
      }
    }
    else
    {
      // autoCommit=true, Do NOT do rollback. The changes wont be rolled back.
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "Table Service is set with AUTOCOMMIT=TRUE. Rollback not executed.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      
    }
    
  }

  /**
   * Converts a database row contained in a Result Set to a data hashtable.
   * It retrieves the object at the current cursor position.
   * 
   * @param aResultSet  The ResultSet reference.
   * 
   * @return The Hashtable containing the database data record. The hashtable keys 
   *      are the data field names mapped from the column names. The hashtable values
   *      are the non-null objects contained in the current row. 
   * @exception DSEInvalidArgumentException Declared for callers.
   * 
   * @exception DSEInternalErrorException The aResultSet.getMetaData() invocation 
   *     returned a null reference or the number of columns is 0.
   * 
   * @exception DSESQLException An SQLException occurred while retrieving object data
   *     from the ResultSet.
   * 
   * 
   */
  protected Hashtable rowToRecord (ResultSet aResultSet)
      throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {
    // Reads only the row at the current cursor position. The cursor is never moved here, so the
    // caller must have positioned it first.
    var dataHashtable = new Hashtable(); // result data record.

    // SQLExceptions from the metadata or the row are wrapped in a DSESQLException that keeps the
    // error code and SQL state.
    try {
      var rsmd = aResultSet.getMetaData();

      if (rsmd == null) {
        if (Trace.doTrace("#TBL", 256, 16))
        {
          var aMessage = "aResultSet.getMetaData() returned null.";

          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "aResultSet.getMetaData() returned null.");
      }

      var columnsCount = rsmd.getColumnCount(); // columns count.
      String columnName = null; // column name.
      String dataFieldName = null; // associated data field name.
      Object value = null; // column object.
      // Iterate the columns to get values and copy into aDataRecord.
      if (columnsCount != 0) {
        // JDBC column indexes run from 1 up to and including columnsCount.
        for (var i = 1; i <= columnsCount; i++) {
          columnName = rsmd.getColumnName(i);
          dataFieldName = (String)columnsTable.get(columnName); // get associated name.
          // if not defined in mapping, use same name.
          if (dataFieldName == null) {
            dataFieldName = columnName;
          }
          // The value is read by column name, not by index. When two result columns share a name,
          // JDBC returns the first of them for both.
          value = aResultSet.getObject(columnName);
          // Null column values are left out, so the record has no entry for them at all.
          if (value != null) {
            // If two columns map to the same data field name, a later non-null value overwrites an
            // earlier one.
            dataHashtable.put(dataFieldName, value); // add to aDataRecord.
          }
        }
      } else {
        if (Trace.doTrace("#TBL", 256, 16))
        {
          var aMessage = "Invalid columns count: " + columnName;

          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "Invalid columns count: " + columnName);
      }

      return dataHashtable;
    } catch (SQLException e) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "SQLException while converting row to record: " + e.getMessage();

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical", "", e.getErrorCode(), e.getSQLState(), 
        "SQLException while converting row to record: " + e.getMessage());
    }
  }

  /**
   * Binds every stored procedure parameter from dataHashtable by position, in this order: all IN
   * parameters, then all INOUT, then all OUT. Each parameter name is mapped through columnsTable
   * to a data field name and falls back to the parameter name itself. BigDecimal values go through
   * setBigDecimal and everything else through setObject.
   */
  private void setAllParameters (CallableStatement stmt, StoredProcMetaData spmd,
      Hashtable dataHashtable) throws SQLException
  {
    // i is declared outside the loop because its final value, counterIn, is the offset for the
    // INOUT positions in the next loop.
    var i = 0;
    for (i = 0; i < spmd.counterIn; i++) {
      var paramName = spmd.parametersIn[i].getParamName();
      var dataFieldName = (String)columnsTable.get(paramName); // get associated name.
      // if not defined in mapping, use same name.
      if (dataFieldName == null) {
        dataFieldName = paramName;
      }
      // The value could be anything or an array of values.
      var aValue = dataHashtable.get(dataFieldName);
      if (aValue instanceof java.math.BigDecimal) {
        // JDBC parameter positions are 1-based, hence i + 1.
        stmt.setBigDecimal((i + 1), (java.math.BigDecimal)aValue);
      } else {
        stmt.setObject((i + 1), aValue);
      }
    }

    // j stays outside the loop for the same reason: after the loop it equals counterInOut. For
    // example, with 2 IN, 1 INOUT and 1 OUT parameters, they bind at positions 1-2, 3 and 4.
    var j = 0;
    for (j = 0; j < spmd.counterInOut; j++) {
      var paramName = spmd.parametersInOut[j].getParamName();
      var dataFieldName = (String)columnsTable.get(paramName); // get associated name.
      // if not defined in mapping, use same name.
      if (dataFieldName == null) {
        dataFieldName = paramName;
      }
      // The value could be anything or an array of values.
      var aValue = dataHashtable.get(dataFieldName);
      if (aValue instanceof java.math.BigDecimal) {
        stmt.setBigDecimal((i + j + 1), (java.math.BigDecimal)aValue);
      } else {
        stmt.setObject((i + j + 1), aValue);
      }
    }

    // OUT parameters are also given a value from the data hashtable, at the positions after all IN
    // and INOUT parameters.
    for (var k = 0; k < spmd.counterOut; k++) {
      var paramName = spmd.parametersOut[k].getParamName();
      var dataFieldName = (String)columnsTable.get(paramName); // get associated name.
      // if not defined in mapping, use same name.
      if (dataFieldName == null) {
        dataFieldName = paramName;
      }
      // The value could be anything or an array of values.
      var aValue = dataHashtable.get(dataFieldName);
      if (aValue instanceof java.math.BigDecimal) {
        stmt.setBigDecimal((i + j + k + 1), (java.math.BigDecimal)aValue);
      } else {
        stmt.setObject((i + j + k + 1), aValue);
      }
    }
  }

  /**
   * Sets the autoconnect attribute. 
   * 
   * @param newAutoConnect The new autoconnect attribute
   */
  public void setAutoConnect (boolean newAutoConnect) {
    autoConnect = newAutoConnect;
  }

  /**
   * Sets the catalog name for the table.
   * 
   * @param newCatalogName The new catalog name.
   * 
   */
  public void setCatalogName (String newCatalogName) {
    catalog = newCatalogName;
  }

  /**
   * Sets the columns mapping table. This is the attribute mapping column names
   * to the data names used when reading or writing the column values.
   * 
   * @param newColumnsTable  The new columns mapping Hashtable.
   * 
   */
  protected void setColumnsTable (Hashtable newColumnsTable) {
    columnsTable = newColumnsTable;
  }

  /**
   * Sets the inUse transient attribute. It is used by the Table pool and manager. 
   * 
   * @param newInUse  The new inUse attribute
   */
  public void setInUse (boolean newInUse) {
    inUse = newInUse;
  }

  /**
   * Sets the Database JDBC driver name for the table and rebuilds the connection
   * properties.
   * 
   * @param newJDBCDriver  The new JDBC driver name.
   * @see #getJDBCDriver
   */
  public void setJDBCDriver (String newJDBCDriver) {
    JDBCDriver = newJDBCDriver;
    buildConnectionProperties();
  }

  /**
   * Sets the primary keys attribute. 
   * 
   * @param newPrimaryKeys The new primary keys attribute
   */
  public void setPrimaryKeys (boolean newPrimaryKeys) {
    primaryKeys = newPrimaryKeys;
  }

  /**
   * Sets the schema name for the table. The cached add and update strings are reset.
   * 
   * @param newSchemaName  The new schema name.
   */
  public void setSchemaName (String newSchemaName) {
    schema = newSchemaName;
    // The cached add and update strings were built for the old schema, so they are cleared to be
    // rebuilt.
    addString = null;
    updateString = null;
  }

  /**
   * Set the database table name. The cached add and update strings are reset.
   * Do not change the tableName information while data is being processed.
   * 
   * @param newTableName  The new table name.
   * @see #setColumnsTable
   */
  public void setTableName (String newTableName) {
    // The cached add and update strings were built for the old table name, so they are cleared to
    // be rebuilt.
    tableName = newTableName;
    addString = null;
    updateString = null;
  }

  /**
   * Sets the waitRetry attribute. 
   * 
   * @param newWaitRetry   The new waitRetry attribute
   */
  public void setWaitRetry (boolean newWaitRetry) {
    waitRetry = newWaitRetry;
    // waitRetry is part of the connection properties, so they are rebuilt right away, as
    // setJDBCDriver does for the driver.
    buildConnectionProperties();
  }

  /**
   * This private method creates the fields names portion (fixed) for the INSERT ... row
   * operations. The returned string is a concatenation of the table column names.
   * At the end it adds the question marks (parameter markers).
   * The column names order is the metadata order.
   * 
   * @return A String object obtained from table column names, used to perform 
   *     INSERT row operations to a database.
   * 
   * @exception DSEInvalidRequestException The table service is not in a valid state for
   *     processing the request.
   * @exception DSEInvalidArgumentException An invalid argument was found.
   * @exception DSEInternalErrorException The metadata is null or columns count is 0.
   * @exception DSESQLException An SQLException occurred.
   */
  private String tableRowInsertDefinition () throws DSEInvalidRequestException,
      DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException, 
      DSEException 
  {
    // For metadata columns A, B, C the result is " (A, B, C) VALUES ( ?, ?, ? )". Values must be
    // bound in the metadata column order.
    var string1 = " (";
    var string2 = ") VALUES ( ";
    /* Retrieve the information from metadata directly. */
    var rsmd = this.getMetaData(this.getFullTableName());
    if (rsmd == null) {
      if (Trace.doTrace("#TBL", 256, 16))
      {
        var aMessage = "getMetaData(tableName) for Table " + this.getFullTableName()
            + " returned  null.";

        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw new DSEInternalErrorException(
        "DSEException.critical", "", "getMetaData(tableName) for Table "
            + this.getFullTableName() + " returned  null.");
    }
    // Calculate the columns count.
    var columnCount = rsmd.getColumnCount();
    // A table whose metadata reports no columns falls through to the exception below.
    if (columnCount > 0) // metadata should have at least one column.
      {
      // Iterate the columns to get names and append to the result string.
      String columnName = null;
      // The loop stops one column short so the last name and marker can be appended without a
      // trailing comma. This keeps the column list and the marker list the same length.
      for (var i = 1; i < columnCount; i++) // all but not the last column.
      {
        columnName = rsmd.getColumnName(i);
        string1 = string1 + columnName + ", ";
        string2 = string2 + "?, ";
      }
      // now format last element, it must not have a comma inside.
      columnName = rsmd.getColumnName(columnCount);
      string1 = string1 + columnName;
      // now add parenthesis and = sign to the string.
      string2 = string2 + "? )";
      var aFormatedString = string1 + string2;
      return aFormatedString;
    }
    if (Trace.doTrace("#TBL", 256, 16))
    {
      var aMessage = "Number of columns for Table " + this.getFullTableName() 
          + " is 0.";

      Trace.trace("#TBL", 256, 16, null, aMessage);
    }
    throw new DSEInternalErrorException(
      "DSEException.critical", "", "Number of columns count for Table "
          + this.tableName + " is 0.");
  }

  /**
   * This private method creates the fields names portion (fixed) for the INSERT ... row
   * operations. The returned string is a concatenation of the given column names.
   * At the end it adds the question marks (parameter markers).
   * <p>
   * The columns vector contains the list of columns to use in the row insert.
   * </p>
   * 
   * @return A String object obtained from the column names, used to perform 
   *     INSERT row operations to a database.
   * 
   * @param aColumnsVector The columns vector.
   * 
   * @exception DSEInvalidRequestException The table service is not in a valid state for
   *     processing the request.
   * @exception DSEInvalidArgumentException An invalid argument was found.
   * @exception DSEInternalErrorException An internal error occurred.
   * @exception DSESQLException An SQLException occurred.
   */
  private String tableRowInsertDefinition (Vector aColumnsVector)
      throws DSEInvalidRequestException, DSEInvalidArgumentException,
      DSEInternalErrorException, DSESQLException, DSEException
  {
    // aColumnsVector must hold at least one name, because the last element is read unconditionally
    // after the loop. For example, NAME and AGE give " (NAME, AGE) VALUES ( ?, ? )", with one
    // marker per vector entry in vector order.
    var string1 = " (";
    var string2 = ") VALUES ( ";

    // Iterate the columns to get names and append to the result string.
    for (var i = 0; i < aColumnsVector.size() - 1; i++) // all but not the last column.
    {
      string1 = string1 + (String)aColumnsVector.elementAt(i) + ", ";
      string2 = string2 + "?, ";
    }
    // now format last element, it must NOT have a comma inside.
    string1 = string1 + (String)aColumnsVector.elementAt(aColumnsVector.size() 
        - 1);
    // now add parenthesis and = signs to the string.
    string2 = string2 + "? )";
    var aFormatedString = string1 + string2;

    return aFormatedString;
  }

  /**
   * This method creates the fields names portion (fixed) for the UPDATE ... row
   * operations. The returned string is a concatenation of equalities (variables=values).
   * The equalities are the column names = parameter markers. Primary key columns
   * are left out when primary keys are used.
   * 
   * @return A String object obtained from table structure, used to perform row 
   *     update operations to a database.
   * 
   * @exception  DSEInvalidRequestException The table service is not in a valid state 
   *     for processing the request.
   * @exception DSEInvalidArgumentException An invalid argument was found.
   * @exception DSEInternalErrorException The metadata is null or columns count is 0.
   * @exception DSESQLException An SQLException occurred.
   * @exception DSEException A recoverable Exception occurred.
   */
  private String tableRowUpdateDefinition () throws DSEInvalidRequestException,
      DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException, 
      DSEException 
  {
    // Builds the SET clause from the table metadata in column order. For example, columns A, ID, B
    // with ID as the only key give " SET A = ?, B = ?". Values must be bound in that same order,
    // with the keys skipped.
    var formatedString = " SET ";
    try {
      // Retrieve the information from the column names for the table.
      var rsmd = this.getMetaData(this.getFullTableName());
      if (rsmd == null) {
        if (Trace.doTrace("#TBL", 256, 16))
        {
          var aMessage = "getMetaData(tableName) for Table " + this.getFullTableName() 
              + " returned  null.";

          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "getMetaData(tableName) for Table "
              + this.getFullTableName() + " returned null.");
      }
      // Calculate the columns count.
      var columnCount = rsmd.getColumnCount();
      if (columnCount > 0) // metadata should have at least one column.
        {
        String columnName = null; // columns name string.
        // if primary keys should be used, get primary fields names.
        Vector primaryKeys = new Vector();
        if (isPrimaryKeys()) {
          // The cache is keyed by the full table name, while the metadata query below passes
          // catalog, schema and table name separately. Once an entry exists, the database is not
          // asked again for this name on this instance.
          if (!primaryKeysHashtable.containsKey(this.getFullTableName())) {
            ResultSet primaryKeyResultSet = metaData.getPrimaryKeys(
              this.getCatalogName(), this.getSchemaName(), 
              this.getTableName());

            // Each row returned by getPrimaryKeys describes one key column, and COLUMN_NAME holds
            // its name.
            while (primaryKeyResultSet.next()) {
              primaryKeys.addElement(
                primaryKeyResultSet.getString("COLUMN_NAME")); 
            }
            // Cache the keys, also an empty vector, to avoid reading the metadata again.
            primaryKeysHashtable.put(this.getFullTableName(), primaryKeys);
          }
          else
          {
            // Get primary keys from cache
            primaryKeys = (Vector)primaryKeysHashtable.get(
              this.getFullTableName());
          }
        }
        // Iterate the columns to get names and append to the result string.
        var i = 1;
        // i is declared outside the loop because after it ends i equals columnCount, the index of
        // the last column, which is read below.
        for (i = 1; i < columnCount; i++) // all but the last column.
        {
          columnName = rsmd.getColumnName(i);
          // must not append to the result string if it is a primary key field.
          if (!((isPrimaryKeys()) && (primaryKeys.contains(columnName)))) {
            formatedString = formatedString + columnName + " = ?, ";
          }
        }
        // now format last element, it must not have a comma inside.
        columnName = rsmd.getColumnName(i);
        // If the last column is a primary key, it is left out and the trailing ", " written after
        // the previous column is cut off. For example, with columns A, B, ID and key ID, " SET A =
        // ?, B = ?, " becomes " SET A = ?, B = ?".
        if ((isPrimaryKeys()) && (primaryKeys.contains(columnName))) {
          var index = formatedString.length() - 2;
          formatedString = formatedString.substring(0, index);
        } else {
          formatedString = formatedString + columnName + " = ?";
        }
      } else {
        if (Trace.doTrace("#TBL", 256, 16))
        {
          var aMessage = "Number of columns for Table " 
              + this.getFullTableName() + " is 0.";

          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "Number of columns for Table " 
              + this.tableName + " is 0.");
      }
      return formatedString;
    } catch (SQLException e) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "SQLException while converting record to row: " + e.getMessage();

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical", "", e.getErrorCode(), e.getSQLState(), 
        "SQLException while converting record to row: " + e.getMessage());
    }
  }

  /**
   * FRAMEWORK TERMINATE. This method must be used before terminating this Object.
   * If a database connection exists, it commits and disconnects it after terminating
   * the Service.
   * 
   * @exception DSEException A recoverable error occurred in this Service.
   * 
   */
  @Override
  public void terminate () throws DSEException {
    // The parent service is terminated first. Then an open connection is committed before being
    // disconnected, because the commit needs the connection to still be open.
    super.terminate();
    if (databaseConnection != null) {
      this.commit();
      this.disconnect();
    }

  }

  /**
   * This method creates the XML tag for representing this collection of objects.
   * 
   * @return A Vector of strings that can be used to represent an XML  form of this object
   * 
   */
  public Vector toStrings () {
    var v = new Vector();
    var s = "<" + getTagName() + " ";

    s = JavaExtensions.addAttribute(s, "id", getName());
    // Boolean flags are written only when true, so a false flag shows up as a missing attribute.
    // primaryKeys defaults to true, so it is the one left out when switched off.
    if (autoCommit) {
      s = JavaExtensions.addAttribute(s, "autoCommit", "true");
    }
    s = JavaExtensions.addAttribute(s, "catalog", getCatalogName());
    s = JavaExtensions.addAttribute(s, "schema", getSchemaName());
    s = JavaExtensions.addAttribute(s, "table", getTableName());
    if (primaryKeys) {
      s = JavaExtensions.addAttribute(s, "primaryKeys", "true");
    }
    if (autoConnect) {
      s = JavaExtensions.addAttribute(s, "autoConnect", "true");
    }
    s = JavaExtensions.addAttribute(s, "databaseURL", getDatabaseURL());
    s = JavaExtensions.addAttribute(s, "user", getUser());
    s = JavaExtensions.addAttribute(s, "password", getPassword());

    s = JavaExtensions.addAttribute(s, "poolName", getPoolName());

    s = JavaExtensions.addAttribute(s, "JDBCDriver", getJDBCDriver());
    if (waitRetry) {
      s = JavaExtensions.addAttribute(s, "waitRetry", "true");
    }

    s = JavaExtensions.addAttribute(s, "dataSourceName", getDataSourceName());
    s = JavaExtensions.addAttribute(s, "sharedConnection", getSharedConnection());

    s = s + ">";

    v.addElement(s);
    // add columns table contents.
    var e = getColumnsTable().keys();
    // Writes one column element per mapping entry, holding the column name as id and the mapped
    // data field name as dataName.
    while (e.hasMoreElements()) {
      var key = (String)e.nextElement();
      String element = "<column ";
      element = JavaExtensions.addAttribute(element, "id", key);
      element = JavaExtensions.addAttribute(element, "dataName",
        (String)getColumnsTable().get(key));
      element = element + "/>";
      v.addElement(element);
    }

    // add the end tag
    v.addElement("</" + getTagName() + " >");
    v.tabulate(); // tab the string

    return v;
  }

  /**
   * Updates records in the database table with the data of aContext, formatted by
   * aHashtableFormat. One or more records will be updated if matching records in 
   * the table are found. The match condition is defined by the aSearchCondition string. 
   * 
   * @return The number of matching records updated.
   * 
   * @param aSearchCondition The string containing a searching condition for matching 
   *     records to update.
   * @param aContext The Context object containing the data to update the record.  
   * @param aHashtableFormat The HashtableFormat reference.
   * 
   * @exception DSEInvalidArgumentException The searchCondition is null or length is 0, 
   *    or aHashtableFormat or aContext reference is null.
   * @exception DSESQLException An SQLException occurred.
   * @exception DSEException A recoverable Exception occurred.
   */
  public int updateRecordsMatching (String aSearchCondition, Context aContext,
      HashtableFormat aHashtableFormat)
      throws DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException,
      DSEException
  {
    // Test the search string first.
    if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aSearchCondition value is not valid: " + aSearchCondition;

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      // Only null and the empty string are rejected here. A condition made only of blanks passes
      // on to the update.
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aSearchCondition is either null or size is 0.");
    }
    // Test the contexts before starting anything.
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aContext reference is null.";

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aContext reference is null.");
    }
    if (aHashtableFormat == null) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aHashtableFormat reference is null.";

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aHashtableFormat reference is null.");
    }
    try {
      // Copy the context data to the data hashtable format.
      var dataHashtable = aHashtableFormat.format(aContext);
      // A null result from format is reported as an internal error instead of running an update
      // with no data.
      if (dataHashtable == null) {
        if (Trace.doTrace("#TBL", 1024, 8))
        {
          var aMessage = "The data hashtable reference is null.";

          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "The data hashtable reference is null.");
      }
      // Finally update the records in the database table.
      return updateRecordsMatching(aSearchCondition, dataHashtable);
    } catch (DSESQLException e) {
      // DSESQLExceptions are rethrown unchanged and without the extra trace written below for
      // other DSEExceptions.
      throw e;
    } catch (DSEException e) {
      if (Trace.doTrace("#TBL", 256, 16))
      {
        var aMessage = "Exception updating records: " + e.getMessage();

        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      // Throw the exception contents.
      throw e;
    }
  }

  /**
   * The method updates only fields that appear in aColumns vector. Updates records in
   * the database table. One or more records will be updated if matching records in 
   * the table are found. The match condition is defined by the aSearchCondition string. 
   * 
   * @return The number of matching records updated.
   * 
   * @param aSearchCondition The string containing a searching condition for matching 
   *     records to update.
   * @param aContext The Context object containing the data to update the record.  
   * @param aHashtableFormat The HashtableFormat reference.
   * @param aColumnsVector A vector containing the names for the columns which should 
   *    be used in the update.
   * 
   * @exception DSEInvalidArgumentException The searchCondition is null or length is 0, 
   *    or aHashtableFormat or aContext reference is null.
   * @exception DSESQLException An SQLException occurred.
   * @exception DSEException A recoverable Exception occurred.
   */
  public int updateRecordsMatching (String aSearchCondition, Context aContext,
      HashtableFormat aHashtableFormat, Vector aColumnsVector)
      throws DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException,
      DSEException
  {
    // Test the search string first.
    if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aSearchCondition value is not valid: " + aSearchCondition;

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aSearchCondition is either null or size is 0.");
    }
    // Test the contexts before starting anything.
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aContext reference is null.";

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aContext reference is null.");
    }
    if (aHashtableFormat == null) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aHashtableFormat reference is null.";

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aHashtableFormat reference is null.");
    }
    // aColumnsVector is passed on without any check in this method.
    try {
      // Copy the context data to the data hashtable format.
      var dataHashtable = aHashtableFormat.format(aContext);
      if (dataHashtable == null) {
        if (Trace.doTrace("#TBL", 1024, 8))
        {
          var aMessage = "The data hashtable reference is null.";

          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "The data hashtable reference is null.");
      }
      // Finally update the record in the database table.
      return updateRecordsMatching(aSearchCondition, dataHashtable, aColumnsVector);
    } catch (DSESQLException e) {
      // As in the three-argument form, SQL failures are rethrown without the extra trace.
      throw e;
    } catch (DSEException e) {
      if (Trace.doTrace("#TBL", 256, 16))
      {
        var aMessage = "Exception while updating records: " + e.getMessage();

        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      // Throw the exception contents.
      throw e;
    }
  }

}
