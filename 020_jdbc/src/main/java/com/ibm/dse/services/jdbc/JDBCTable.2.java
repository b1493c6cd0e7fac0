package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.Poolable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

public class JDBCTable extends JDBCService implements TableService, Poolable {

// Service Attributes.

protected boolean autoConnect = false;
protected boolean primaryKeys = true;          // Specifies the use of primary keys to get columns data.

protected Hashtable columnsTable = new Hashtable();
protected String    JDBCDriver   = TableConstants.TB_DEFAULT_JDBCDRIVER;

protected Hashtable primaryKeysHashtable = new Hashtable();

protected static Hashtable tablesMetaData = new Hashtable();

/**
 * Adds all the column values that are defined in aColumnsVector, obtained from aDataHashtable.
 * @param aDataHashtable Hashtable containing the dse fields values that will be added to a new record.
 * @param aColumnsVector Vector containing the names of the columns that will be added.
 **/
public void addRecord(Hashtable aDataHashtable, Vector aColumnsVector) throws DSEInvalidArgumentException,
 DSEInternalErrorException, DSEInvalidRequestException, DSESQLException, DSEException {

  // Validate input parameters
  if (aDataHashtable == null) {
    String aMessage = "The data hashtable reference is null.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInvalidArgumentException("DSEException.critical", "", aMessage);
  }

  if (aColumnsVector == null || aColumnsVector.isEmpty()) {
    String aMessage = "Invalid columns vector. At least one column should be specified";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInvalidArgumentException("DSEException.critical", "", aMessage);
  }

  // Check if aColumnsVector reference is valid
  if (aColumnsVector == null) {
    String aMessage = "The columns vector reference is null.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInvalidArgumentException("DSEException.critical", "", aMessage);
  }

  // Check if columnsTable reference is valid
  if (columnsTable == null) {
    String aMessage = "The columns hashtable reference is null.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
  }

  // Check if connected
  if (!isConnected()) {
    String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInvalidRequestException("DSEException.critical", "", aMessage);
  }

  // Make sure that all processing steps are serialized.
 synchronized (this) {
  // Get meta data for the columns in the table defined by the schema and table names
  DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());

  // We are going to add the columns in the order in which
  // they are defined in the table, so we have to take the values
  // in the same order.
  Vector aColumnsVectorOrdered = new Vector();

  if (rsmd == null) {
    String aMessage = "getMetaData() returned null.";
    if(Trace.doTrace("#TBL", 256, 16)) {
      Trace.trace("#TBL", 256, 16, null,aMessage);
    }    
    throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
  }

  try {
    String columnNameTable = null;
    int columnsCountTable = rsmd.getColumnCount();
    Enumeration columnsEnum = null;
    String aColumn = null;

    if (columnsCountTable == 0) {
      String aMessage = "Invalid number of columns: " + columnsCountTable;
      if(Trace.doTrace("#TBL", 256, 16)) {
        Trace.trace("#TBL", 256, 16, null,aMessage);
      }
      throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
    }

    Vector primaryKeys = new Vector();

    if (isPrimaryKeys()) {
      if (!primaryKeysHashtable.containsKey(getFullTableName())) {
        java.sql.ResultSet primaryKeyResultSet = metaData.getPrimaryKeys(getCatalogName(), getSchemaName(), getTableName());
        while (primaryKeyResultSet.next()) {
          primaryKeys.addElement(primaryKeyResultSet.getString("COLUMN_NAME"));
        }
        primaryKeysHashtable.put(getFullTableName(), primaryKeys);
      }
      else {
        primaryKeys = (Vector) primaryKeysHashtable.get(getFullTableName());
      }
    }

    // Add the requested table columns, skipping primary key columns when primary keys are used
    for (int i = 1; i <= columnsCountTable; i++) {
      columnsEnum = aColumnsVector.elements();
      columnNameTable = rsmd.getColumnName(i);
      while (columnsEnum.hasMoreElements()) {
        aColumn = (String)columnsEnum.nextElement();
        if (!isPrimaryKeys() || !primaryKeys.contains(columnNameTable)) {
          if (aColumn.equals(columnNameTable)) {
            aColumnsVectorOrdered.addElement(aColumn);
          }
        }
      }
    }
  }
  catch (SQLException e) {
    String aMessage = "SQLException while adding a record in Database table " + getFullTableName() + ": " + e.getMessage();
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
  }

  // Get the vector containing all the values that will be inserted.
  Vector values = recordToRowForUpdate(aDataHashtable, aColumnsVectorOrdered);

  try {
    // Build the statement if it does not exist
    if (addString == null) {
      buildAddString(aColumnsVectorOrdered);
      setAddPstmt(databaseConnection.prepareStatement(getAddString()));
    }

    PreparedStatement pstmt = getAddPstmt();
    Enumeration valuesEnum = values.elements();
    int i = 1;

    while (valuesEnum.hasMoreElements()) {
      Object aValue = valuesEnum.nextElement();
      if (aValue == null) {
        pstmt.setNull(i, rsmd.getColumnType(i));
      } else if (aValue instanceof java.math.BigDecimal) {
        pstmt.setBigDecimal(i, (java.math.BigDecimal) aValue);
      } else {
        pstmt.setObject(i, ((Vector)aValue).elementAt(0));
      }
      i++;
    }

    pstmt.executeUpdate();
    pstmt.close();
    if (autoCommit && autoConnect) {  // Automatic disconnection
      try {
        disconnect();
      }
      catch (com.ibm.dse.base.DSEException ce) {
        String aMessage = "Database connection cannot be closed." + ce.getMessage();
        if(Trace.doTrace("#TBL", 1024, 8)) {
          Trace.trace("#TBL", 1024, 8, null,aMessage);
        }    
        throw ce;
      }
    }
  }
  catch (SQLException e) {
    String aMessage = "SQLException while adding a record in Database table " + getFullTableName() + ": " + e.getMessage();
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
  }
 }  // End synchronize
}

private static void addTableColumnData(DatabaseResultSetMetaData aTableResultSetMetaData, String aTableName) throws DSEInternalErrorException
                                        {
  tablesMetaData.put(aTableName, aTableResultSetMetaData);
}

/**
 * Transforms all rows contained in the ResultSet given as a parameter,
 * storing each row as a different Hashtable.
 * @param aResultSet ResultSet containing all records to be put into a vector.
 **/

private Vector allRowsToRecords(ResultSet aResultSet) throws DSEInvalidArgumentException, DSEInternalErrorException,
DSESQLException {
  // The new vector where all the records will be converted
  Vector allRecordsVector = new Vector();
  Hashtable dataHashtable = null;

  try {
    ResultSetMetaData rsmd = aResultSet.getMetaData();
    if (rsmd == null) {
      String aMessage = "aResultSet.getMetaData() returned null.";
      if(Trace.doTrace("#TBL", 256, 16)) {
        Trace.trace("#TBL", 256, 16, null,aMessage);
      }    
      throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
    }

    int columnsCount = rsmd.getColumnCount();
    String columnName = null;
    String dataFieldName = null;
    Object value = null;

    if (columnsCount < 1) {
      String aMessage = "Invalid number of columns: " + columnsCount;
      if(Trace.doTrace("#TBL", 256, 16)) {
        Trace.trace("#TBL", 256, 16, null,aMessage);
      }
      throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
    }

    while (aResultSet.next()) {
      dataHashtable = new Hashtable();
      for (int i = 1; i <= columnsCount; i++) {
        columnName = rsmd.getColumnName(i);
        // Check if the column's name is associated to any data field name
        dataFieldName = (String) columnsTable.get(columnName);
        if (dataFieldName == null) { // Do not have a correspondent data field name
          dataFieldName = columnName;
        }
        // Get the column's value
        value = aResultSet.getObject(columnName);
        if (value != null) {
          dataHashtable.put(dataFieldName, value);
        }
      }
      // Add the mapped record into the vector that will be returned by this method
      if (dataHashtable != null) {
        allRecordsVector.addElement(dataHashtable);
      }
      else {
        String aMessage = "One of the returned records is null.";
        if(Trace.doTrace("#TBL", 1024, 4)) {
          Trace.trace("#TBL", 1024, 4, null,aMessage);
        }
      }
    }
  }
  catch (SQLException e) {
    String aMessage = "SQLException while converting row to record: " + e.getMessage();
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
  }
  return allRecordsVector;
}

/**
 * It is used internally to rebuild the insert String.
 */
public void buildAddString() throws
                      DSESQLException,
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSEInvalidArgumentException,
                      DSEException {

   StringBuffer s_in = new StringBuffer();

   s_in.append("INSERT INTO ");
   s_in.append(getFullTableName());
   s_in.append(tableRowInsertDefinition());
   setAddString(s_in);
}

/**
 * It is used internally to rebuild the insert String.
 */
public void buildAddString(Vector aColumnsVector) throws
                      DSESQLException,
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSEInvalidArgumentException,
                      DSEException {

   StringBuffer s_in = new StringBuffer();

   s_in.append("INSERT INTO ");
   s_in.append(getFullTableName());
   s_in.append(tableRowInsertDefinition(aColumnsVector));
   setAddString(s_in);
}

@Override
protected void buildConnectionProperties() {
  super.buildConnectionProperties();

  if (JDBCDriver != null)
    connectionProperties.put("JDBCDriver",JDBCDriver);
}

/**
 * It is used internally to rebuild the update String.
 */
public  void buildUpdateString() throws
                      DSESQLException,
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSEInvalidArgumentException,
                      DSEException {

   StringBuffer s_up = new StringBuffer();

   s_up.append("UPDATE ");
   s_up.append(getFullTableName());
   s_up.append(tableRowUpdateDefinition());
   s_up.append(" WHERE ");
   setUpdateString(s_up);
}

/**
 * Commits the changes that were not commited yet in the database.
 * If attribute autoCommit equals true, it returns without doing anything.
 * @exception DSESQLException
 */
public void commit() throws
                      DSESQLException
{
  if (!this.autoCommit) {
    try {
      if (this.databaseConnection == null) {
        String aMessage = "There is no connection to the Database to be committed";
        if(Trace.doTrace("#TBL", 1024, 8)) {
          Trace.trace("#TBL", 1024, 4, null,aMessage);
        }
      }
      else {
        this.databaseConnection.commit();
      }
    }
    catch (SQLException e) {
      String aMessage = "SQLException while committing Database changes for table " + getFullTableName() + ": " + e.getMessage();
      if(Trace.doTrace("#TBL", 1024, 8)) {
        Trace.trace("#TBL", 1024, 8, null,aMessage);
      }    
      throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
    }
  }
  else {
    String aMessage = "Table service is set with AUTOCOMMIT=TRUE. Commit not executed.";
    if(Trace.doTrace("#TBL", 1024, 4)) {
      Trace.trace("#TBL", 1024, 4, null,aMessage);
    }
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aDatabaseURL the url data of the database that will receive the connection.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aDatabaseURL) throws
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSESQLException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aDatabaseURL);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aUser database user's id.
 * @param aPassword database user's password.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aUser, String aPassword) throws
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSESQLException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aUser, aPassword);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aDatabaseURL the url data of the database that will receive the connection.
 * @param aUser database user's id.
 * @param aPassword database user's password.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aDatabaseURL, String aUser, String aPassword) throws
                      DSESQLException,
                      DSEInvalidRequestException,
                      DSEInternalErrorException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aDatabaseURL, aUser, aPassword);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aDatabaseURL the url data of the database that will receive the connection.
 * @param aContext The context to be passed to the JDBC connect method.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aDatabaseURL, Context aContext) throws
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSESQLException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aDatabaseURL, aContext);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aUser database user's id.
 * @param aPassword database user's password.
 * @param aContext The context to be passed to the JDBC connect method.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aUser, String aPassword, Context aContext) throws
                      DSESQLException,
                      DSEInvalidRequestException,
                      DSEInternalErrorException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aUser, aPassword, aContext);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aDatabaseURL the url data of the database that will receive the connection.
 * @param aUser database user's id.
 * @param aPassword database user's password.
 * @param aContext The context to be passed to the JDBC connect method.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aDatabaseURL, String aUser, String aPassword, Context aContext) throws
                      DSESQLException,
                      DSEInvalidRequestException,
                      DSEInternalErrorException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aDatabaseURL, aUser, aPassword, aContext);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * Deletes all records in the table that match with the condition given as a parameter.
 * @param aSearchCondition String containing the condition to filter all records to be deleted.
 **/
public void deleteRecordsMatching(final String aSearchCondition) throws DSEInvalidArgumentException,
DSEInvalidRequestException, DSEInternalErrorException, DSESQLException, DSEException {
  String aMessage = null;

  if(Trace.doTrace("#TBL", 1024, 2)) {
    String smsg = "deleteRecords("+aSearchCondition+")";
    Trace.trace("#TBL", 1024, 2, null,smsg);
  }

  // Validate the search condition
  if (aSearchCondition == null || aSearchCondition.equals("")) {
    aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
    if(Trace.doTrace("#TBL", 256, 16)) {
      Trace.trace("#TBL", 256, 16, null,aMessage);
    }
    throw new DSEInvalidArgumentException("DSEException.critical", "", aMessage);
  }

  // Check if there is a connection
  if (!isConnected()) {
    aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }
    throw new DSEInvalidRequestException("DSEException.critical", "", aMessage);
  }

  // Make sure that all processing steps are serialized.
  synchronized (this) {
    // Here the delete command statement is taken from the statements pool
    Statement stmt = null;
    try {
      stmt = getFromStmtPool();

      if (stmt == null) {
        if(Trace.doTrace("#TBL", 256, 16)) {
          aMessage = "databaseConnection.createStatement() returns null";
          Trace.trace("#TBL", 256, 16, null,aMessage);
        }
        throw new DSEInternalErrorException("DSEException.critical", "", "databaseConnection.createStatement() return null");
      }

      String preparedString = "DELETE FROM "+ getFullTableName() + " WHERE " + aSearchCondition;

      stmt.executeUpdate(preparedString);
      returnToStmtPool(stmt);

      if (autoCommit) {
        if(Trace.doTrace("#TBL", 1024, 2)) {
          aMessage = "Commiting all Database changes...";
          Trace.trace("#TBL", 1024, 2, null,aMessage);
        }
        if (autoConnect) {
          try {
            if(Trace.doTrace("#TBL", 1024, 2)) {
              aMessage = "Closing the Database connection";
              Trace.trace("#TBL", 1024, 2, null,aMessage);
            }
            disconnect();
          }
          catch (DSEException ce) {
            aMessage = "Database connection cannot be closed." + ce.getMessage();
            if(Trace.doTrace("#TBL", 1024, 8)) {
              Trace.trace("#TBL", 1024, 8, null,aMessage);
            }
            throw ce;
          }
        }
      }
    }
    catch (SQLException e) {
      aMessage = "SQLException while deleting records in Database Table " + getFullTableName() + ": " + e.getMessage();
      if(Trace.doTrace("#TBL", 1024, 8)) {
        Trace.trace("#TBL", 1024, 8, null,aMessage);
      }
      throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
    }
  }  // End synchronize
}

}
