package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

/**
  * JDBC based Store object.
  */

public class JDBCStore extends Store
 {
 private final static String COPYRIGHT =
   "Licensed Materials - Property of Example Corp " +
   "5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. " +
   "US Government Users Restricted Rights - Use, duplication or disclosure " +
   "restricted by GSA ADP Schedule Contract with Example Corp ";
 // +++++++++++ Constant (instance variables) +++++++++++
 private Hashtable columnsTable = new Hashtable();
 private static int UNSET_VALUE = -1;
 // +++++++++++ Instance variables +++++++++++
 private int lastRecordNumber = UNSET_VALUE;
 // +++++++++++ Protected variables +++++++++++
 protected String schema = null;
 protected String catalog = null;
 protected String JDBCDriver = StoreConstants.ST_DEFAULT_JDBCDRIVER;

 //+++++++++++++++++++++++++++++++++++++++++++++++++++
 // Constructors
 //+++++++++++++++++++++++++++++++++++++++++++++++++++
 /**
  * Constructs a new JDBCStore with no table name.
  */
public JDBCStore()
 {
 }

 /**
*  Constructs a new JDBCStore with a specified
*  table name and default datastore values.
*  @param tableName The table name associated with the new JDBCStore object.
*/
public JDBCStore(String tableName)
 {
 super();
 this.tableName = tableName;
 }

 /**
* Constructs a new JDBCStore with a specified
*  schema, table name and default datastore values.
*  @param schema The schema name associated with the new JDBCStore.
*  @param tableName The table name associated with the new JDBCStore.
*/
public JDBCStore(String schema, String tableName)
 {
 super();
 this.tableName = tableName;
 this.schema = schema;
 }

/**
* Constructs a new JDBCStore object with a specified
*  catalog, schema and table name.
*  @param catalog The catalog name associated with the new JDBCStore.
*  @param schema The schema name associated with the new JDBCStore.
*  @param tableName The table name associated with the new JDBCStore.
*/
protected JDBCStore(String catalog, String schema, String tableName)
 {
 super();
 this.tableName = tableName;
 this.schema = schema;
 this.catalog = catalog;
 }

 //+++++++++++++++++++++++++++++++++++++++++++++++++++
 // Instance methods
 //+++++++++++++++++++++++++++++++++++++++++++++++++++
 /**
* Inserts a new record into the store, and returns the
*  record number assigned. The record is inserted only
*  if the Store object state is ACTIVE.
*  <P>
*  The record must be already formatted (using a HashtableFormat).
*  <P>
*  @param context The environment in which the method executes. It is
*  used to resolve fields in the aDataHashtable..
*  @param format A HashtableFormat object
*  @return An integer indicating the final record number. The first record is #1
*  @exception DSEInvalidArgumentException The context or the format is null.
*  @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
*  @exception DSEInternalErrorException Internal error reported.
*  @exception DSESQLException Database interface error.
*  @exception DSEInvalidClassException Value of a particular field can not be formatted or retrieved
*/
public int addRecord(Context context, HashtableFormat format)
   throws DSEInvalidArgumentException,DSEInvalidRequestException,
          DSEInternalErrorException,DSESQLException,DSEInvalidClassException
 {
 //Validate the Context reference
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aContext reference is null.");
  }
 //Validate the output format reference
 if (format==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aHashtableFormat reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aFormatName reference is null.");
  }
 Hashtable dataHashtable;
 try
  {
  // Format the input data
  dataHashtable = format.format(context);
  if (dataHashtable==null)
   {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"The data hashtable reference is null.");
    throw new DSEInternalErrorException("DSEException.critical",
                                         "", "The data hashtable reference is null.");
   }
  else
   return addRecord(dataHashtable);
  }
 catch(DSEInvalidClassException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error while adding a record to the store table: "+e.getMessage());
  throw e;
  }
 }

 /**
* Inserts a new record into the store, and returns the
*  record number assigned. The record is inserted only
*  if the Store object state is ACTIVE.
*  <P>
*  The record format is formated using a HashtableFormat loaded
*  by the passed formatName.
*  <P>
*  @param context The environment in which the method executes. It is
*  used to resolve fields in the aDataHashtable.
*  @param formatName The abstract name of a HashtableFormat object to read
*  @return An integer indicating the final record number. The first record is #1
*  @exception DSEInvalidArgumentException The context or the format name is null.
*  @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
*  @exception DSEInternalErrorException Internal error reported.
*  @exception DSESQLException Database interface error.
*  @exception DSEInvalidClassException Value of a particular field can not be formatted or retrieved
 *  @exception IOException Could not access the formatter indicated by the Name
*/
public int addRecord(Context context, String formatName)
   throws DSEInvalidArgumentException,DSEInvalidRequestException,
          DSEInternalErrorException,DSESQLException,DSEInvalidClassException,
          IOException
 {
 //Validate the Context reference
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aContext reference is null.");
  }
 //Validate the output formatName reference
 if ((formatName==null)||(formatName.equals("")))
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aFormatName reference is null or the argument size is 0.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aFormatName reference is null or the argument size is 0");
  }
 HashtableFormat formatter = null;
 try
  {
  //Read the formatter
  formatter = (HashtableFormat)FormatElement.readObject(formatName);
  if (formatter==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The formatter reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "The formatter reference is null.");
   }
  else
   {
   Hashtable dataHashtable = formatter.format(context);
   if (dataHashtable==null)
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"The data hashtable reference is null.");
    throw new DSEInternalErrorException("DSEException.critical",
                                         "", "The data hashtable reference is null.");
    }
   else
    return addRecord(dataHashtable);
   }
  }
 catch(DSEInvalidClassException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error while adding a record to the store table: "+e.getMessage());
  throw e;
  }
 catch(IOException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error while adding a record to the store table: "+e.getMessage());
  throw e;
  }
 }

 /**
* Inserts a new record into the store, and returns the
*  record number assigned. The record is inserted only
*  if the Store object state is ACTIVE.
*  <P>
*  The record is already formatted.
*  @param dataHashtable The record to insert.
*  @return An integer indicating the final record number. The first record is #1
*  @exception DSEInvalidArgumentException The data hashtable is null.
*  @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
*  @exception DSEInternalErrorException Internal error when reading the tableName columns || Connection problem.
*  @exception DSESQLException Database interface error.
*/
public int addRecord(Hashtable dataHashtable)
   throws DSEInvalidRequestException,DSEInvalidArgumentException,
          DSEInternalErrorException,DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,"Adding record.....");
 /* Validate dataHashtable
  */
 if (dataHashtable==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",256,16,null,"aDataHashtable reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                       "", "The data hashtable is null.");
  }
 /* Validate columnsTable
  */
 if (columnsTable==null)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"The columns hashtable is null.");
  throw new DSEInternalErrorException("DSEException.critical",
                                       "", "The columns hashtable is null.");
  }
 /*
  * Validate object state
  * Store object must be ACTIVE
  */
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store is not in ACTIVE state. Can not add the record to the Store Table.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Store is not in ACTIVE state. Can not add the record to the Store Table.");
  }
 /*
  * Add Record
  */
 synchronized(this)
  {
   // Convert the dataHashtable in a row.
   Vector row = recordToRow(dataHashtable);
   String values = storeTableRowInsertDefinition();
   PreparedStatement sqlStatement = null;
   try
    {
    //* Insert Row
    String preparedString = "INSERT INTO " +
                             getFullTableName() +
                             values;
    sqlStatement = databaseConnection.prepareStatement(preparedString);
    DatabaseResultSetMetaData metaData = JDBCStoreSchemaGenerator
                                          .getMetaData(getFullTableName());
    if (metaData==null)
     {
     if (Trace.doTrace("#EJ",256,16))
      Trace.trace("#EJ",256,16,null,"getMetaData() returned null.");
     throw new DSEInternalErrorException("DSEException.critical",
                                          "", "getMetaData() returned null.");
     }
    // Add Row Elements to statement
    Enumeration rowEnum = row.elements();
    int index = 0;
    // Increment last record number by 1
    int recordNumber = retrieveLastRecordNumber();
    recordNumber++;
    sqlStatement.setInt(1, recordNumber);
    sqlStatement.setInt(2,StoreConstants.ST_RECMK_ADDED);
    index = 3;
    while(rowEnum.hasMoreElements())
     {
     Object element = rowEnum.nextElement();
     if (element == null)
      sqlStatement.setNull(index, metaData.getColumnType(index));
     else if (element instanceof java.math.BigDecimal)
      sqlStatement.setBigDecimal(index, (java.math.BigDecimal)element);
     else
      sqlStatement.setObject(index, element);
     index++;
     }
    // Add row
    sqlStatement.executeUpdate();
    sqlStatement.close();
    if (autoCommit)
      {
      if (Trace.doTrace("#EJ",1024,2))
       Trace.trace("#EJ",1024,2,null,
                   "Commiting all Database changes...");
      }
    // Return added row number
    return recordNumber;
    }
   catch(SQLException s)
    {
    if (Trace.doTrace("STOR",1024,8))
     Trace.trace("STOR",1024,8,null,
                 "SQLException while adding record in Store Table "+
                 getFullTableName()+
                 ". "+s.getMessage());
    throw new DSESQLException("DSEException.critical",
                               "", s.getErrorCode(), s.getSQLState(),
                               "SQLException while adding record in Store Table "+
                               getFullTableName()+
                               ". "+
                               s.getMessage());
    }
   finally
    {
    if (sqlStatement!=null)
     try { sqlStatement.close(); } catch(SQLException ex) { }
    }
  }// End of synchronized(this) clause
 }

 /**
* For each row in aResultSet, it returns an Hashtable with the transformed values
* to be included in the returned collection. Each row read is marked as
* retrieved for forwarding.
* @param aResultSet The result set to convert into a collection of records.
* @return A Vector of records (HashTables).
* @exception DSEInvalidArgumentException Invalid argument reported.
* @exception DSEInternalErrorException getMetaData() returned null or invalid columns.
* @exception DSESQLException Error converting each row into a Hashtable.
*/
private com.ibm.dse.base.Vector allRowsToRecords(ResultSet aResultSet)
   throws DSEInvalidArgumentException,DSEInternalErrorException,
          DSESQLException
 {
 // Create the vector that will contain all records
 com.ibm.dse.base.Vector findRecords = new com.ibm.dse.base.Vector();
 Hashtable findRecord = null;
 try
  {
  // Verify if the connection with the database is still open
  // if not, obtain a new one
  if ((JDBCServicesAdministrator.databaseConnection == null)||
      (JDBCServicesAdministrator.databaseConnection.isClosed()))
   JDBCServicesAdministrator.databaseConnection = getDatabaseConnection();
  // Retrieve all the resultset information
  ResultSetMetaData metaData = aResultSet.getMetaData();
  if (metaData==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,
                "aResultSet.getMetaData() returned null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "aResultSet.getMetaData() returned null.");
   }
  int columnsCount = metaData.getColumnCount();
  String columnName = null,
         objectName = null;
  Object columnObject = null;
  if (columnsCount<2)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"Invalid number of columns: "+columnsCount);
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "Invalid number of columns: "+columnsCount);
   }
  //
  // Validate the first two columns names
  //
  columnName = metaData.getColumnName(1);
  if (!columnName.equals(StoreConstants.ST_RECID_COLUMN_NAME))
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The first column name should be "+StoreConstants.ST_RECID_COLUMN_NAME+". Actual name is "+columnName);
   throw new DSEInternalErrorException("DSEException.critical",
                                       "", "The first column name should be "+
                                       StoreConstants.ST_RECID_COLUMN_NAME+
                                       ". Actual name is "+columnName);
   }
  columnName = metaData.getColumnName(2);
  if (!columnName.equals(StoreConstants.ST_RECMK_COLUMN_NAME))
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The second column name should be "+StoreConstants.ST_RECMK_COLUMN_NAME+". Actual name is "+columnName);
   throw new DSEInternalErrorException("DSEException.critical",
                                       "", "The first column name should be "+
                                       StoreConstants.ST_RECMK_COLUMN_NAME+
                                       ". Actual name is "+columnName);
   }
  int fieldIndex = 0;

  while(aResultSet.next())
   {
   /*
    * IMPORTANT:
    * The HashTable must be instanciated every time, to avoid
    * updating all previous records.
    * If not instanciated, all previous records on the vetor
    * will have the same values, as them were included as being
    * this same object.
    */
   findRecord = new Hashtable();
   // Set new last record number
   lastRecordNumber=((Integer)aResultSet.getObject(StoreConstants.ST_RECID_COLUMN_NAME)).intValue();
   // Reset Record Marker
   markRecordRetrievedForForwarding(lastRecordNumber);
   for (fieldIndex=3;fieldIndex <= columnsCount; fieldIndex++)
    {
    columnName = metaData.getColumnName(fieldIndex);
    objectName = (String)columnsTable.get(columnName);
    if (objectName==null)
     objectName = columnName;
    columnObject = aResultSet.getObject(columnName);
    if (columnObject!=null)
     findRecord.put(objectName,columnObject);
    }//Numbers of columns, excluding Record Id and Record Marker.
   /*
    * Add the retrieved record to the ResultSet Vector findRecords
    */
   if (findRecord!=null)
    findRecords.addElement(findRecord);
   else
    {
    if (Trace.doTrace("STOR",1024,2))
     Trace.trace("STOR",1024,2,null,"One of the returned records is null.");
    }
   }//Next Record
  }
 catch (SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while converting row to record: "+s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while converting row to record: "+
                             s.getMessage());
  }
 return findRecords;
 }

  /**
* Builds the driver properties.
*/
protected void buildConnectionProperties()
 {
 getJDBCDriver();
 if (databaseURL!=null)
  connectionProperties.put("databaseURL",databaseURL);
 if (poolName!=null)
  connectionProperties.put("poolName",poolName);
 if (JDBCDriver!=null)
  connectionProperties.put("JDBCDriver",JDBCDriver);
 connectionProperties.put("waitRetry", new Boolean(isWaitRetry()));
 if (dataSourceName!=null)
  connectionProperties.put("dataSourceName",dataSourceName);
 if (sharedConnection!=null)
  connectionProperties.put("sharedConnection",sharedConnection);
 }

 /**
* Commits any changes since the last commit or rollback on
*  the open connection. If the AutoCommit property is
*  "true", this method exits without any exception.
*  @exception DSESQLException Sql connection problem
*/
public void commit()
   throws DSESQLException
 {
 if (!autoCommit)
  {
  try
   {//If connection autoCommit is not set, commit
   databaseConnection.commit();
   }
  catch(SQLException e)
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,
                "SQLException while committing Database changes for table "+
                getFullTableName()+
                ": "+
                e.getMessage());
   throw new DSESQLException("DSEException.critical",
                              "", e.getErrorCode(), e.getSQLState(),
                              "SQLException while committing Database changes for table "+
                              getFullTableName()+
                              ": "+
                              e.getMessage());
   }
  }
 else
  {//If connection autoCommit is set, do nothing
  if (Trace.doTrace("STOR",1024,4))
   Trace.trace("STOR",1024,4,null,"Store is set with AUTOCOMMIT=TRUE. Commit not executed.");
  }
 }

 /**
   * Delete all Records that are RETRIEVED FOR FORWARDING
  */
 public int deleteAllRetrievedForForwarding()
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException
 {
 String deleteCriteria = StoreConstants.ST_RECMK_COLUMN_NAME+" = "+
                         StoreConstants.ST_RECMK_RETRIEVED_FOR_FWD;
 return deleteRecords(deleteCriteria);
 }
 /**
   * Deletes a Record in the store, with the given record Id and only
   * if its Record Marker attribute is different than ADDED or UPDATED
  */
 public int deleteRecord(int recordNumberId)
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException
 {
 String deleteCriteria = "("+
                          StoreConstants.ST_RECID_COLUMN_NAME+" = "+
                          recordNumberId+
                          ") AND "+
                          "("+
                          StoreConstants.ST_RECMK_COLUMN_NAME+
                          " != "+
                          StoreConstants.ST_RECMK_ADDED+
                         ") AND "+
                         "("+
                         StoreConstants.ST_RECMK_COLUMN_NAME+
                         " != "+
                         StoreConstants.ST_RECMK_UPDATED+
                         ")";
 return deleteRecords(deleteCriteria);
 }

 /**
   * Deletes all records from the store that match the indicated character
   * expression. The SQL syntax is used with the condition clause appropriately
   * formated (ie: "percentage &amp; 80.50"). Careful with SQL keywords when
   * writing Expressions
   * The same if the field name is a keyword.
   * @param deleteExpression The expression indicating the deletion criteria.
   *                   Field names should be between double-quotes.
   * @return The number of records deleted.
   * @exception DSEInternalErrorException statement == null
   * @exception DSEInvalidArgumentException Query string is not valid.
   * @exception DSESQLException Invalid SQL syntax or driver error.
  */
 public int deleteRecords(String deleteExpression)
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,
             "deleteRecords("+deleteExpression+")");
 // Validate deleteExpression
 if ((deleteExpression == null)||
     (deleteExpression.equals("")))
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"aSelectionCriteria value is not valid: "+deleteExpression);
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aSelectionCriteria value is not valid: "+
                                        deleteExpression);
  }
 Statement statement = null;
 try
  {
  statement = databaseConnection.createStatement();
  if (statement==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"databaseConnection.createStatement() returns null");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "databaseConnection.createStatement() return null");
   }
  String deleteString = "DELETE FROM "+
                   getFullTableName()+
                   " WHERE "+
                   deleteExpression;
  int affectedRecord = statement.executeUpdate(deleteString);
  statement.close();
  if (autoCommit)
   {
   if (Trace.doTrace("STOR",1024,2))
    Trace.trace("STOR",1024,2,null,"Commiting all Database changes...");
   }
  return affectedRecord;
  }
 catch(SQLException e)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while deleting records in Store Table "+
               getFullTableName()+
               ": "+
               e.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", e.getErrorCode(), e.getSQLState(),
                             "SQLException while deleting records in Store Table "+
                             getFullTableName()+
                             ": "+
                             e.getMessage());
  }
 finally
  {
  if (statement!=null)
   try { statement.close(); } catch(SQLException ex) { }
  }
 }

 /**
  * Returns the database catalog name
*  @return The database catalog name
  */
public String getCatalogName()
 {
 return catalog;
 }

 /**
   * Returns the ColumnsTable
 */
public Hashtable getColumnsTable()
  {
  return columnsTable;
  }

 /**
   * Returns the fully qualified table name. If the schemaName is set,
   * it will be included in the returned value. The format of the returned
   * String is "schemaName.tableName".
 */
public String getFullTableName()
  {
  if (getSchemaName()==null)
   return tableName;
  else
   {
   return getSchemaName()+"."+tableName;
   }
  }
 /**
   * Returns the class name of the JDBC database driver.
 */
public String getJDBCDriver()
  {
  return JDBCDriver;
  }

 /**
  * Gets the lastRecordNumber attribute
  * @return A int number. The first record is #1
  */
public int getLastRecordNumber()
 {
 return lastRecordNumber;
 }

 /**
*  Returns the database schema name.
*  @return The database shema name.
  */
public String getSchemaName()
 {
 return schema;
 }

//+++++++++++++++++++++++++++++++++++++++++++++++++++
// Initialization methods
//+++++++++++++++++++++++++++++++++++++++++++++++++++

 /**
* Sets the columnsTable attribute with the specified column attribute.
*  @param tag The Tag to load the column from.
*  @return the JDBCStore object.
*/
 public Object initializeColumnFrom(Tag tag)
   {
   String columnName = null;
   String dataName = "";
   java.util.Enumeration tagAttrList = tag.getAttrList().elements();
   TagAttribute attribute;
   while (tagAttrList.hasMoreElements())
    {
    attribute = (TagAttribute)tagAttrList.nextElement();
    if (attribute.getName().equals("id"))
     columnName = (String)attribute.getValue();
    else if (attribute.getName().equals("dataName"))
     dataName = (String)attribute.getValue();
    }
   //If the dataName is specified, store the column name & the data name
   if (dataName.length()>0)
    {
     getColumnsTable().put(columnName,dataName);
    }
    return this;
   }


//+++++++++++++++++++++++++++++++++++++++++++++++++++
// Initialization methods
//+++++++++++++++++++++++++++++++++++++++++++++++++++
   /**
   * Initialize this object with data from the specified tag.
   * The attributes read are: id, autoCommit, table, schema, catalog,
   * poolName, JDBCDriver, waitRetry, dataSourceName and sharedConnection.
   * The "column" subtags fill the columns table.
   * @param tag The Tag to load the data from.
   */
  public Object initializeFrom(Tag tag)
    throws IOException
  {
  //+++++++++++++++++++++++++++++++++++++++++++++++++++
  // Default values
  // AUTOCOMMIT=FALSE
  //+++++++++++++++++++++++++++++++++++++++++++++++++++
  autoCommit = false;
  tableName = "";
  //+++++++++++++++++++++++++++++++++++++++++++++++++++
  // Initializing Columns Table
  //+++++++++++++++++++++++++++++++++++++++++++++++++++
  columnsTable = new Hashtable();
  //+++++++++++++++++++++++++++++++++++++++++++++++++++
  // Standard attributes
  //+++++++++++++++++++++++++++++++++++++++++++++++++++
  java.util.Enumeration tagAttrList = tag.getAttrList().elements();
  TagAttribute attribute;
  while (tagAttrList.hasMoreElements())
   {
   attribute = (TagAttribute)tagAttrList.nextElement();
   if (attribute.getName().equals("id"))
    {
    this.setName((String)attribute.getValue());
    }
   else if (attribute.getName().equals("autoCommit"))
    {
    String value = (String)attribute.getValue();
    this.setAutoCommit(value.equals("true"));
    }
   else if (attribute.getName().equals("table"))
    {
    this.setTableName((String)attribute.getValue());
    }
   else if (attribute.getName().equals("schema"))
    {
    this.setSchemaName((String)attribute.getValue());
    }
   else if (attribute.getName().equals("catalog"))
    {
    this.setCatalogName((String)attribute.getValue());
    }
   else if (attribute.getName().equals("poolName"))
    {
    this.setPoolName((String)attribute.getValue());
    }
   else if (attribute.getName().equals("JDBCDriver"))
    {
    this.setJDBCDriver((String)attribute.getValue());
    }
   else if (attribute.getName().equals("waitRetry"))
    {
    this.setWaitRetry(attribute.getValue().equals("true")||attribute.getValue().equals("yes"));
    }
   else if (attribute.getName().equals("dataSourceName"))
    {
    this.setDataSourceName((String)attribute.getValue());
    }
   else if (attribute.getName().equals("sharedConnection"))
    {
    this.setSharedConnection((String)attribute.getValue());
    }
   }
  // Build Connection Properties
  buildConnectionProperties();
  //+++++++++++++++++++++++++++++++++++++++++++++++++++
  // Get Subtags
  //+++++++++++++++++++++++++++++++++++++++++++++++++++
  Enumeration subTagEnum = tag.getSubTags().elements();
  Tag subTag = null;
  while (subTagEnum.hasMoreElements())
   {
   subTag = (Tag)subTagEnum.nextElement();
   if (subTag.getName().equals("column"))
    //Set attributes from the column subtag for the columnsTable
    initializeColumnFrom(subTag);
   }
  return this;
  }

 /**
  * Verify if there is an available JDBC connection to
  * the specified table.
  * @return boolean Indicating registration state.
  * @exception DSEInvalidRequestException The database driver failed to register.
  * @exception DSEInternalErrorException The database driver failed to register.
  * @exception DSESQLException Database interface error.
  */
public boolean isConnected()
   throws DSEInvalidRequestException,DSEInternalErrorException,
          DSESQLException, DSEException
 {
 try
  {
  // Validate the driver connection
  if (databaseConnection == null)
   return false;
  else
   {
   if ((databaseConnection.isClosed())||(!verifyConnection()))
    return false;
   else
    return true;
   }
  }
 catch(SQLException e)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException when trying to request connection information."+
               e.getMessage());
  throw new DSESQLException("DSEException.critical",
                              "", e.getErrorCode(), e.getSQLState(), e.getMessage());
  }
 }

 /**
  * Loads the JDBC driver class, if not loaded previously.
  * If the JDBCDriver attribute is null, it loads
  * the default JDBC driver.
  * @exception DSEInternalErrorException if the driver can not be loaded
  */
public void loadDriver()
   throws DSEInternalErrorException
 {
 String driver = getJDBCDriver();
 if (driver == null)
  {
  //Set the default driver
  setJDBCDriver(StoreConstants.ST_DEFAULT_JDBCDRIVER);
  driver = getJDBCDriver();
  }
 loadDriver(driver);
 }

 /**
  * Loads the JDBC driver specified by the parameter, if not loaded previously.
  * @param aDriver The JDBC driver class name to load
  * @exception DSEInternalErrorException if the driver can not be loaded
  */
public void loadDriver(String aDriver)
   throws DSEInternalErrorException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,"loadDriver ("+aDriver+")");
 try
  {
  //Load the driver
  Class loader = Class.forName(aDriver);
  loader.newInstance();
  }
 catch(Exception e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,
               "Exception while loading JDBC driver: "+
               aDriver+
               ". "+
               e.getMessage());
  throw new DSEInternalErrorException("DSEException.critical",
                                       "", "Exception while loading JDBC driver: "+
                                       aDriver+
                                       ". "+
                                       e.getMessage());
  }
 }//end of method loadDriver

 /**
* Mark a given Record for Forwarding in the store, identified by its
*  Record Number.
*/
public void markRecordRetrievedForForwarding(int recordNumberId)
  throws DSEInternalErrorException,
         DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,
              "markRecordRetrievedForForwarding("+recordNumberId+")");
 PreparedStatement sqlStatement = null;
 try
  {
  String preparedString;
  // Build update statement
  preparedString = "UPDATE "+
                   getFullTableName()+
                   " SET "+
                   StoreConstants.ST_RECMK_COLUMN_NAME+" = ? "+
                   "WHERE "+StoreConstants.ST_RECID_COLUMN_NAME+
                   " = "+
                   String.valueOf(recordNumberId);
  sqlStatement = databaseConnection.prepareStatement(preparedString);
  if (sqlStatement==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"databaseConnection.prepareStatement(preparedString) returned null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "databaseConnection.prepareStatement(preparedString) returned null.");
   }
  // Set the Record Marker parameter
  sqlStatement.setInt(1, StoreConstants.ST_RECMK_RETRIEVED_FOR_FWD);
  // Execute the update.
  sqlStatement.executeUpdate();
  sqlStatement.close();
  if (autoCommit)
   {
   if (Trace.doTrace("STOR",1024,2))
    Trace.trace("STOR",1024,2,null,"Commiting all Database changes...");
   }
  return;
  }
 catch(SQLException e)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while marking record "+
               recordNumberId+
               " in Store Table "+
               tableName+
               " to retrievedForForwarding: "+
               e.getMessage());
  throw new DSESQLException("DSEException.critical",
                              "", e.getErrorCode(), e.getSQLState(),
                              "SQLException while marking record "+
                              recordNumberId+
                              " in Store Table "+
                              getFullTableName()+
                              " to retrievedForForwarding: "+
                              e.getMessage());
  }
 finally
  {
  if (sqlStatement!=null)
   try { sqlStatement.close(); } catch(SQLException ex) { }
  }
 }

 /**
  * Returns a new JDBCStore object with the specified table name.
  * @param tableName The table name.
  * @see #JDBCStore(java.lang.String)
  * @return JDBCStore
*/
public static com.ibm.dse.services.jdbc.JDBCStore newFor(String tableName)
   throws IOException
 {
 return new JDBCStore(tableName);
 }
 /**
  * Returns a new JDBCStore object with the specified schema and table name.
  * @param schema Name of schema.
  * @param tableName The table name.
  * @see #JDBCStore(java.lang.String,java.lang.String)
  * @return JDBCStore
*/
public static com.ibm.dse.services.jdbc.JDBCStore newFor(String schema, String tableName)
   throws IOException
 {
 return new JDBCStore(schema, tableName);
 }
 /**
* Returns a new JDBCStore object with the specified catalog, schema and table name.
*  @param catalog The database catalog name
*  @param schema Name of schema.
*  @param tableName The table name.
*  @see #JDBCStore(java.lang.String,java.lang.String,java.lang.String)
*  @return JDBCStore
*/
protected static com.ibm.dse.services.jdbc.JDBCStore newFor(String catalog,
                                                            String schema,
                                                            String tableName)
   throws IOException
 {
 return new JDBCStore(catalog, schema, tableName);
 }

 /**
  * For each table column after the record id and record marker, it returns
* the value of the record to be included as a column in the returned row.
* @param aDataHashtable The hashtable to convert into a table row.
* @return A Vector of fields values to be added into a table row.
*/
private com.ibm.dse.base.Vector recordToRow(Hashtable aDataHashtable)
   throws DSEInternalErrorException,DSEInvalidArgumentException,
          DSESQLException
 {
 if (columnsTable==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The columns table reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "The columns table reference is null.");
  }
  //Create the Vector that will contain all fields to insert into the table
 com.ibm.dse.base.Vector row = new com.ibm.dse.base.Vector();
 try
  {
  // Verify if the connection with the database is still open
  // if not, obtain a new one
  if ((JDBCServicesAdministrator.databaseConnection == null)||
      (JDBCServicesAdministrator.databaseConnection.isClosed()))
   JDBCServicesAdministrator.databaseConnection = getDatabaseConnection();
  // Retrieve all the resultset information
  DatabaseResultSetMetaData metaData = JDBCStoreSchemaGenerator
                                       .getMetaData(getFullTableName());
  if (metaData==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"getMetaData() returned null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "getMetaData() returned null.");
   }
  int columnsCount = metaData.getColumnCount();
  String columnName = null, objectName = null;
  Object columnObject = null;
  if (columnsCount<2)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"Invalid columns count: "+columnsCount);
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "Invalid columns count: "+columnsCount);
   }
  int fieldIndex = 0;
  // Go through all resultset columns
  for (fieldIndex=3; fieldIndex <= columnsCount; fieldIndex++)
   {
   columnName = metaData.getColumnName(fieldIndex);
   //* objectName = being the JavaObject name being stored as a MapValue
   objectName = (String)columnsTable.get(columnName);
   if (objectName==null)
    objectName = columnName;
   columnObject = aDataHashtable.get(objectName);
   // Add the current row element or null value
   row.addElement(columnObject);
   }//Numbers of columns, excluding Record Id and Record Marker.
  }
 catch (SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while converting record to row: "+
               s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while converting record to row: "+
                             s.getMessage());
  }
  return row;
 }

 /**
  * For each table column found in aColumnsToUpdateVector, it returns a
* Vector with the record value and the column SQL type, to be included
* in the returned row.
* @param aDataHashtable The hashtable to convert into a table row.
* @param aColumnsToUpdateVector The names of the columns to include.
* @return A Vector of (value, type) Vectors to be added into a table row.
*/
private com.ibm.dse.base.Vector recordToRow(Hashtable aDataHashtable,
                                            com.ibm.dse.base.Vector aColumnsToUpdateVector)
   throws DSEInternalErrorException,DSEInvalidArgumentException,
          DSESQLException
 {
 if (columnsTable==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The columns table reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "The columns table reference is null.");
  }
  //Create the Vector that will contain all fields to insert into the table
 com.ibm.dse.base.Vector row = new com.ibm.dse.base.Vector();
 try
  {
  // Verify if the connection with the database is still open
  // if not, obtain a new one
  if ((JDBCServicesAdministrator.databaseConnection == null)||
      (JDBCServicesAdministrator.databaseConnection.isClosed()))
   JDBCServicesAdministrator.databaseConnection = getDatabaseConnection();
  // Retrieve all the resultset information
  DatabaseResultSetMetaData metaData = JDBCStoreSchemaGenerator
                                       .getMetaData(getFullTableName());
  if (metaData==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"getMetaData() returned null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "getMetaData() returned null.");
   }
  int columnsCount = metaData.getColumnCount();
  String columnName = null, objectName = null;
  Object columnObject = null;
  if (columnsCount<2)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"Invalid columns count: "+columnsCount);
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "Invalid columns count: "+columnsCount);
   }
  int fieldIndex = 0;
  int DataType;
  // Go through all resultset columns
  for (fieldIndex=3;fieldIndex <= columnsCount; fieldIndex++)
   {
   columnName = metaData.getColumnName(fieldIndex);
   //Look if the column should be updated
   if (aColumnsToUpdateVector.contains(columnName))
    {
    DataType = metaData.getColumnType(fieldIndex);
    //* objectName = being the JavaObject name being stored as a MapValue
    objectName = (String)columnsTable.get(columnName);
    if (objectName==null)
     objectName = columnName;
    columnObject = aDataHashtable.get(objectName);
    // Add the current row element or null value
    com.ibm.dse.base.Vector columnVector = new com.ibm.dse.base.Vector();
    columnVector.addElement(columnObject);
    columnVector.addElement(new Integer(DataType));
    row.addElement(columnVector);
    }
   }//Numbers of columns to validate, excluding Record Id and Record Marker.
  }//End of TRY clause
 catch (SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while converting record to row: "+
               s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while converting record to row: "+
                             s.getMessage());
  }
  return row;
 }

 /**
* Sets the next record to be the first record in the store.
*  @return an Hashtable representing the result record.
*/
public Hashtable retrieveFirstRecord()
  throws DSEInternalErrorException,DSEInvalidArgumentException,DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,"Retrieving first record.....");
 Hashtable findRecord = null;
 Statement statement = null;
 // Initialize
 lastRecordNumber = UNSET_VALUE;
 try
  {
  statement = databaseConnection.createStatement();
  if (statement==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"databaseConnection.createStatement() return null");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "databaseConnection.createStatement() return null");
   }
  //Execute the query [Select MIN]
  ResultSet resultSet = statement.executeQuery("SELECT MIN("+
                                                StoreConstants.ST_RECID_COLUMN_NAME+
                                                ") "+
                                                "FROM "+
                                                getFullTableName());
  if (resultSet==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"ResultSet reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "ResultSet reference is null.");
   }
  if (resultSet.next())
   {
   //The result set to be returned will have only 1 column
   //and 1 row...The matching record.
   lastRecordNumber = resultSet.getInt(1);
   // Retrive record according to last record
   findRecord = retrieveRecord(StoreConstants.ST_RECID_COLUMN_NAME+
                                " = "+
                                String.valueOf(lastRecordNumber));
   }
  //
  //Close the current ResultSet
  //
  resultSet.close();
  //
  //Close the statement object
  //
  statement.close();
  }
 catch(SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while retrieving first record number "+
               " from Table "+
               getFullTableName()+
               ": "+
               s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while retrieving first Record Number"+
                             " from Table "+
                             getFullTableName()+
                             ": "+
                             s.getMessage());
  }
 finally
  {
  if (statement!=null)
   try { statement.close(); } catch(SQLException ex) { }
  }
 return findRecord;
 }

 /**
  * Gets the first record of the table and place it into the context passed
  * through the use of the unformat method.
  * @param context The context to unformat the retrieved record in.
  * @param output The HashtableFormat to unformat the record with.
  * @exception DSEInvalidArgumentException The context or the hashtable is null.
  * @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
  * @exception DSEInternalErrorException Internal error reported.
  * @exception DSESQLException Database interface error.
  * @return  an int indicating the retrieved record number.
 */
public int retrieveFirstRecord(Context context, HashtableFormat output)
   throws DSEInvalidRequestException,DSEInternalErrorException,
          DSEInvalidArgumentException,DSESQLException
 {
 Hashtable dataHashtable = null;
 //* Validate Input arguments
 if (context==null)
  {
   if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
  }
 if (output==null)
  {
   if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aHashtableFormat reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aHashtableFormat reference is null.");
  }
 //
 // Validate that the store object is on ACTIVE state to continue
 //
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store Object is not in ACTIVE state. Can not retrieve the first record.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Storel Object is not in ACTIVE state. Can not retrieve the first record.");
  }
 try
  {
  //Retrieve the First Record into the given Context
  dataHashtable = retrieveFirstRecord();
  if (dataHashtable==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The data hashtable reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "The data hashtable reference is null.");
   }
  else
   {
   output.unformat(dataHashtable,context);
   return lastRecordNumber;
   }
  }
 catch(DSESQLException e)
  {
  throw e;
  }
 }//End of retrieveFirstRecord

 /**
 * Gets the first record of the table and place it into the context passed
*  through the use of the unformat method.
*  @param context The context to unformat the retrieved record in.
*  @param formatName The HashtableFormat name to unformat with.
*  @return  an int indicating the retrieved record number.
*  @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
*  @exception DSEInternalErrorException Error when reading the DataBase
*  @exception DSEInvalidArgumentException Context argument is null or format name is not valid
*  @exception DSESQLException Generic SQL exception
*  @exception IOException Could not access a formatter used in the conversión
*/
public int retrieveFirstRecord(Context context,String formatName)
  throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,DSESQLException,IOException
 {
 Hashtable dataHashtable = null;
 //* Validate Input arguments
 if (context==null)
  {
   if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aContext reference is null.");
  }
 if ((formatName==null)||(formatName.equals("")))
  {
   if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aFormatName reference is null or the argument size is 0.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aFormatName reference is null or the argument size is 0");
  }
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store Object is not in ACTIVE state. Can not retrieve the first record.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Storel Object is not in ACTIVE state. Can not retrieve the first record.");
  }
 /*
  * Load the formatter
  */
 HashtableFormat formatter = null;
 try
  {
  formatter = (HashtableFormat)FormatElement.readObject(formatName);
  }
 catch (IOException e)
  {
   if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error while retrieving first record from store table: "+e.getMessage());
  throw e;
  }
 if (formatter==null)
  {
   if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"The formatter reference is null.");
  throw new DSEInternalErrorException("DSEException.critical",
                                       "", "The formatter reference is null.");
  }
 try
  {
  dataHashtable = retrieveFirstRecord();
  if (dataHashtable==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The data hashtable reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "The data hashtable reference is null.");
   }
  else
   {
   formatter.unformat(dataHashtable,context);
   return lastRecordNumber;
   }
  }
 catch(DSESQLException e)
  {
  throw e;
  }
 }//End of retrieveFirstRecord

 /**
  * Gets the first record of the table and
  * updates the Record Marker attribute.
  *  @return A Hashtable indicating the retrieved fields into the tableName.
  * @exception DSEInternalErrorException Error when reading the DataBase(RecordNumber)
  * @exception DSESQLException SQLexception.
  */
public Hashtable retrieveFirstRecordForForwarding()
  throws DSEInternalErrorException,
         DSEInvalidArgumentException,
         DSESQLException
 {
 Hashtable dataHashtable = null;
 dataHashtable = retrieveFirstRecord();
 if (dataHashtable!=null)
  {
  /*
   * Updates the Record Marker recordNumber to indicate that the
   *  Record was retrieved for Forwarding.
  */
  markRecordRetrievedForForwarding(lastRecordNumber);
  }
 return dataHashtable;
 }//End of retrieve

 /**
   * Retrieves the first record of the store according with it's record Id and formats
   * it with the passed aFormatter.
   * Updates the Record Marker attribute.
   * @param aContext The context used to unformat the retrieve information.
   * @param aFormatter aFormatter is a HashtableFormat to use with this
    * operation.
   * @exception DSEInternalErrorException Internal error reported.
   * @exception DSEInvalidArgumentException Arguments do not correspond the specified terms.
   * @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
  */
public void retrieveFirstRecordForForwarding(Context aContext,
                                            HashtableFormat aFormatter)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException
  {
  //First Retrieve the ResultSet
  retrieveFirstRecord(aContext,aFormatter);
  /*
   * Updates the Record Marker recordNumber to indicate that the
   *  Record was retrieved for Forwarding.
  */
  markRecordRetrievedForForwarding(lastRecordNumber);
  return;
  }

 /**
  * Gets the first record of the table and place it into the context passed
  * through the use of the unformat method, and
  * updates the Record Marker attribute.
  *  @param context The context to unformat the retrieved record in.
  *  @param formatName The HashtableFormat name to unformat with.
  *  @exception DSEInvalidArgumentException Context argument is null or format name is not valid.
  *  @exception DSEInternalErrorException Error when reading the DataBase(RecordNumber)
  *  @exception DSESQLException SQLexception.
  */
public void retrieveFirstRecordForForwarding(Context context,
                                            String formatName)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException,IOException
 {
 //First Retrieve the Record
 retrieveFirstRecord(context,formatName);
 /*
  * Updates the Record Marker recordNumber to indicate that the
  *  Record was retrieved for Forwarding.
 */
 markRecordRetrievedForForwarding(lastRecordNumber);
 }//End of retrieveFirstRecordForForwarding

 /**
  * Returns the last record number on the table.
  * @return The highest record number
  * @exception DSESQLException Error when reading the DataBase(RecordNumber)
  * @exception DSEInternalErrorException Connection problem(Null).
*/
public int retrieveLastRecordNumber()
   throws DSESQLException,
          DSEInternalErrorException
 {
 int maxRecordNumber = 0;
 Statement statement = null;
 ResultSet resultSet = null;
 try
  {
  statement = databaseConnection.createStatement();
  if (statement==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"getDatabaseConnection().createStatement() return null");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "databaseConnection.createStatement() return null");
   }
  //Execute the query [Select MAX]
  resultSet = statement.executeQuery("SELECT MAX("+
                                      StoreConstants.ST_RECID_COLUMN_NAME+
                                      ") "+
                                      "FROM "+
                                      getFullTableName());
  //Move the Cursor to the next row, in this case the only or first row.
  if (resultSet.next())
   {
   //The ResultSet to be returned will have only 1 column and 1 row...
   //The max row number.
   maxRecordNumber =resultSet.getInt(1);
   //Close the current ResultSet
   resultSet.close();
   //Close the statement object
   statement.close();
   return maxRecordNumber;
   }
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Can not make the first row the current row.");
  throw new DSEInternalErrorException("DSEException.critical",
                                       "", "Can not make the first row the current row.");
  }
 catch (SQLException e)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while retrieving last record number from Table "+
               getFullTableName()+
               ": "+
               e.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", e.getErrorCode(), e.getSQLState(),
                             "SQLException while retrieving last record number from Table "+
                             getFullTableName()+
                             ": "+
                             e.getMessage());
  }
 finally
  {
  if (statement!=null)
   try { statement.close(); } catch(SQLException ex) { }
  }
 }

 /**
  * Gets the next record after the one with record number = currentRecordNumber.
  * @return The Hashtable retrieved record
  * @exception DSEInternalErrorException Error when reading the DataBase
  * @exception DSEInvalidRequestException Position cursor at the current Record has not yet been performed.
  * @exception DSEInvalidArgumentException Arguments (Hashtable) do not match appropiate type.
  * @exception DSESQLException SQL exception.
  */
public Hashtable retrieveNextRecord()
  throws DSEInternalErrorException,DSEInvalidRequestException,
         DSEInvalidArgumentException,DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,"Retrieving next record.....");
 // Validate that record Id is valid
 // Position cursor at the current Record has not yet been performed.
 if (lastRecordNumber==UNSET_VALUE)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"currentRecordIdentifier value is not set.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "currentRecordIdentifier value is not set.");
  }
 // Retrive the findRecord
 return retrieveRecord(StoreConstants.ST_RECID_COLUMN_NAME+" > "+
                       String.valueOf(lastRecordNumber)+
                       " ORDER BY "+StoreConstants.ST_RECID_COLUMN_NAME);
 }

 /**
   * Gets the next record after the one with record number = currentRecordNumber
   * and place it into the context passed through the use of the unformat method.
   * @param context The context to unformat the retrieved record in.
   * @param output A HashtableFormat used to unformat the record recovered.
   * @return an int indicating the retrieved record number.
   * @exception DSEInternalErrorException Error when reading the DataBase.
   * @exception DSEInvalidRequestException Position cursor at current Record not yet performed
   * @exception DSEInvalidArgumentException Context argument is null.
   * @exception DSESQLException SQL exception.
 */
public int retrieveNextRecord(Context context, HashtableFormat output)
   throws DSEInvalidRequestException,DSEInternalErrorException,
          DSEInvalidArgumentException,DSESQLException
 {
 Hashtable dataHashtable = null;
 //* Validate Input arguments
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
  }
 if (output==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aHashtableFormat reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "HashtableFormat reference is null.");
  }
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store Object is not in ACTIVE state. Can not retrieve the record.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Storel Object is not in ACTIVE state. Can not retrieve the record.");
  }
 try
  {
  dataHashtable = retrieveNextRecord();
  if (dataHashtable==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The data hashtable reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "The data hashtable reference is null.");
   }
  else
   {
   output.unformat(dataHashtable,context);
   return lastRecordNumber;
   }
  }
 catch(DSESQLException e)
  {
  throw e;
  }
 }//End of retrieveNextRecord

 /**
  * Gets the next record after the one with record number = currentRecordNumber
  * and place it into the context passed through the use of the unformat method.
  * @param context The context to unformat the retrieved record in.
  * @param formatName The HashtableFormat name used to unformat the record recovered.
  * @return an int indicating the retrieved record number.
  * @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
  * @exception DSESQLException SQL exception.
  * @exception DSEInvalidArgumentException Context argument is null.
  * @exception DSEInternalErrorException Error when reading DataBase(RecordNumber)
 */
public int retrieveNextRecord(Context context,
                               String formatName)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException,IOException
 {
 Hashtable dataHashtable = null;
 //* Validate Input arguments
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aContext reference is null.");
  }
 if ((formatName==null)||(formatName.equals("")))
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aFormatName reference is null or the argument size is 0.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aFormatName reference is null or the argument size is 0");
  }
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store Object is not in ACTIVE state. Can not retrieve the record.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Store Object is not in ACTIVE state. Can not retrieve the record.");
  }
 HashtableFormat formatter = null;
 try
  {
  formatter = (HashtableFormat)FormatElement.readObject(formatName);
  if (formatter==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The formatter reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "The formatter reference is null.");
   }
  else
   {
   dataHashtable = retrieveNextRecord();
   if (dataHashtable==null)
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"The data hashtable reference is null.");
    throw new DSEInternalErrorException("DSEException.critical",
                                         "", "The data hashtable reference is null.");
    }
   else
    {
    formatter.unformat(dataHashtable,context);
    return lastRecordNumber;
    }
   }
  }
 catch(IOException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error while retrieving next record in store table from current cursor: "+e.getMessage());
  throw e;
  }
 }//End of retrieveNextRecord

 /**
  * Gets the next record after the one with record number = currentRecordNumber
  * and updates its Record Marker attribute.
  *  @return The retrieved record, otherwise null.
  *  @exception DSEInternalErrorException Error when reading the DataBase.
  *  @exception DSEInvalidRequestException Position cursor at Current Record not yet performed.
  * @exception DSESQLException SQLexception.
  */
public Hashtable retrieveNextRecordForForwarding()
  throws DSEInternalErrorException,DSEInvalidRequestException,
         DSEInvalidArgumentException,DSESQLException
 {
 Hashtable dataHashtable = null;
 dataHashtable = retrieveNextRecord();
 if (dataHashtable!=null)
  {
  /*
   * Update Record Marker to Retrieved for Forwarding
  */
  markRecordRetrievedForForwarding(lastRecordNumber);
  }
 return dataHashtable;
 }//End of retrieve

 /**
* Gets the next record after the one with record number = currentRecordNumber
*  and place it into the context passed through the use of the unformat method.
*  @param context The context to unformat the retrieved record in.
 * @param output the HashtableFormat used to unformat the record retrieved
*  @exception DSEInternalErrorException Error when reading the DataBase.
*  @exception DSEInvalidRequestException Position cursor at Current Record not yet performed.
*  @exception DSEInvalidArgumentException Context argument is null.
* @exception DSESQLException SQLexception.
 */
public void retrieveNextRecordForForwarding(Context context,
                                             HashtableFormat output)
   throws DSEInvalidRequestException,DSEInternalErrorException,
          DSEInvalidArgumentException,DSESQLException
 {
 //Retrive the Record
 retrieveNextRecord(context,output);
 /*
  * Update Record Marker to Retrieved for Forwarding
 */
 markRecordRetrievedForForwarding(lastRecordNumber);
 }//End of retrieveNextRecordForForwarding

 /**
* Gets the next record after the one with record number = currentRecordNumber
*  and place it into the context passed through the use of the unformat method.
*  @param context The context to unformat the retrieved record in.
*  @param formatName The HashtableFormat name to unformat with.
*  @exception DSEInternalErrorException Error when reading the DataBase.
*  @exception DSEInvalidRequestException Position cursor at Current Record.
*  @exception DSEInvalidArgumentException Context argument is null
* @exception DSESQLException SQLexception.
*/
public void retrieveNextRecordForForwarding(Context context,
                                             String formatName)
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSEInvalidRequestException,
          DSESQLException,IOException
 {
 //Retrive the Record
 retrieveNextRecord(context,formatName);
 /*
  * Update Record Marker to Retrieved for Forwarding
 */
 markRecordRetrievedForForwarding(lastRecordNumber);
 }//End of retrieveNextRecordForForwarding

 /**
   * Retrieves the record with the given record Identifier.
   * @param recordNumberId The selected record number.
   * @return The selected record, otherwise null.
   * @exception DSEInternalErrorException Internal error reported.
   * @exception DSEInvalidArgumentException Invalid argument reported.
   * @exception DSESQLException SQL error reported.
  */
public Hashtable retrieveRecord(int recordNumberId)
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException
 {
 String queryString = StoreConstants.ST_RECID_COLUMN_NAME+
                      " = "+
                      String.valueOf(recordNumberId);
 return retrieveRecord(queryString);
 }

 /**
  * Gets the record with the given aRecordIdentifier and place it into the context
  * passed through the use of the unformat method.
  * @param recordNumberId aRecordIdentifier number record
  * @param context The context to unformat the retrieved record in.
  * @param output the HashTableFormat to unformat the record retrieved
  * @exception DSEInternalErrorException Error when reading the DataBase(RecordNumber)
  * @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
  * @exception DSEInvalidArgumentException Context argument is null
  * @exception DSESQLException SQLexception.
  */
public void retrieveRecord(int recordNumberId, Context context,HashtableFormat output)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException
 {
  String queryString = StoreConstants.ST_RECID_COLUMN_NAME+
                      " = "+
                      String.valueOf(recordNumberId);
 retrieveRecord(queryString,context,output);
 }

 /**
  * Gets the record with the given aRecordIdentifier and place it into the context
  * passed through the use of the unformat method.
  * @param recordNumberId aRecordIdentifier number record
  * @param context The context to unformat the retrieved record in.
  * @param formatName The HashtableFormat name to unformat with.
  * @exception DSEInternalErrorException Error when reading the DataBase(RecordNumber)
  * @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
  * @exception DSEInvalidArgumentException Context argument is null
  * @exception DSESQLException SQLexception.
  */
public void retrieveRecord(int recordNumberId, Context context,String formatName)
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSEInvalidRequestException,
          DSESQLException,IOException
 {
 String queryString = StoreConstants.ST_RECID_COLUMN_NAME+
                      " = "+
                      String.valueOf(recordNumberId);
 retrieveRecord(queryString,context,formatName);
 }

 /**
  * Gets the first record in the aSelection and does not change the RecordMarker
  * attribute for this record.
  * @param aSearchCondition The search criteria with matching the column name in the tableName
  * @return The selected record, otherwise null.
  * @exception DSEInternalErrorException Internal error reported.
  * @exception DSEInvalidArgumentException The search condition is not valid.
  * @exception DSESQLException SQL error reported.
  */
public Hashtable retrieveRecord(String aSearchCondition)
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,"retrieveRecord("+aSearchCondition+")");
 // Validate aSelectionCriteria
 if ((aSearchCondition == null)||
     (aSearchCondition.equals("")))
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aSearchCondition value is not valid: "+aSearchCondition);
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aSearchCondition value is not valid: "+
                                        aSearchCondition);
  }
 // Create the Hashtable that will be returned
 Hashtable findRecord = null;
 Statement statement = null;
 try
  {
  statement = databaseConnection.createStatement();
  if (statement==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"databaseConnection().createStatement() return null");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "databaseConnection.createStatement() return null");
   }
  //Execute the query
  ResultSet resultSet = statement.executeQuery("SELECT * "+
                                                "FROM "+
                                                getFullTableName()+
                                                " WHERE "+
                                                aSearchCondition);
  if (resultSet==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"ResultSet reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "ResultSet reference is null.");
   }
  //Since the selection criteria is expected to match the primary key,
  //the first record will be the only one.
  if (resultSet.next())
   //Retrieve the record
   findRecord = rowToRecord(resultSet);
  else//If not record matched the criteria, null will be returned
   {
   if (Trace.doTrace("STOR",1024,2))
    Trace.trace("STOR",1024,8,null,"No records match the selection criteria "+aSearchCondition);
   }
  //
  //Close the Statement
  //
  resultSet.close();
  statement.close();
  return findRecord;
  }
 catch (SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while retrieving record from table "+
               getFullTableName()+
               ": "+
               s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while retrieving record from table "+
                             getFullTableName()+
                             ": "+
                             s.getMessage());
  }
 finally
  {
  if (statement!=null)
   try { statement.close(); } catch(SQLException ex) { }
  }
 }

 /**
  * Gets the first record in the aSelection, places it into the context passed through the use of the unformat method.
  * @param searchCondition The search criteria with matching the primary key in the tableName
  * @param context The context to unformat the retrieved record in.
  * @param output A HashtableFormat used to unformat the object recovered.
  * @exception DSEInvalidArgumentException aContext argument or the format is null.
  * @exception DSEInvalidRequestException The store object is not in ACTIVE state.
  * @exception DSEInternalErrorException Error reading the data.
  * @exception DSESQLException Sql error.
  * @return an int indicating the retrieved record number.
*/
public int retrieveRecord(String searchCondition, Context context,HashtableFormat output)
   throws DSEInvalidRequestException,DSEInternalErrorException,
          DSEInvalidArgumentException,DSESQLException
 {
 Hashtable dataHashtable  = null;
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
  }
 if (output==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aHashtableFormat reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aHashtableFormat reference is null.");
  }
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store Object is not in ACTIVE state. Can not retrieve the record.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Storel Object is not in ACTIVE state. Can not retrieve the record.");
  }
 try
  {
  dataHashtable = retrieveRecord(searchCondition);
  if (dataHashtable==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"No records match the selection criteria.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "No records match the selection criteria.");
   }
  else
   {
   output.unformat(dataHashtable,context);
   return lastRecordNumber;
   }
  }
 catch(DSESQLException e)
  {
  throw e;
  }
 } //End of retrieveRecord method

 /**
  * Gets the first record in the aSelection, places it into the context passed through the use of the unformat method.
  * @param searchCondition The search criteria with matching the primary key in the tableName
  * @param context The context to unformat the retrieved record in.
  * @param output A HashtableFormat used to unformat the object recovered.
  * @param columnKeys The columns to retrieve from the table (SELECT )
  * @return an int indicating the retrieved record number.
  * @exception DSEInvalidArgumentException aContext argument or the format is null.
  * @exception DSEInvalidRequestException The store object is not in ACTIVE state.
  * @exception DSEInternalErrorException Error reading the data.
  * @exception DSESQLException Sql error.
  */
public int retrieveRecord(String searchCondition, Context context,
                          HashtableFormat output,
                          com.ibm.dse.base.Vector columnKeys)
   throws DSEInvalidRequestException,DSEInternalErrorException,
          DSEInvalidArgumentException,DSESQLException
 {
 Hashtable dataHashtable  = null;
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
  }
 if (output==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aHashtableFormat reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aHashtableFormat reference is null.");
  }
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store Object is not in ACTIVE state. Can not retrieve the record.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Store Object is not in ACTIVE state. Can not retrieve the record.");
  }
 try
  {
  dataHashtable = retrieveRecord(searchCondition,columnKeys);
  if (dataHashtable==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The data hashtable reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "The data hashtable reference is null.");
   }
  else
   {
   output.unformat(dataHashtable,context);
   return lastRecordNumber;
   }
  }
 catch(DSESQLException e)
  {
  throw e;
  }
 } //End of retrieveRecord method

 /**
   * Gets the first record of the aSelection and place it into the context
  * passed through the use of the unformat method.
   * @param searchCondition The search criteria with matching the primary key in the tableName.
   * @param context The context to unformat the retrieved record in.
   * @param formatName The HashtableFormat name to unformat with.
   * @return an int indicating the retrieved record number.
   * @exception DSEInternalErrorException Error reading the data.
   * @exception DSEInvalidArgumentException aContext argument is null or the format name is not valid.
  */
public int retrieveRecord(String searchCondition, Context context,
                          String formatName)
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSEInvalidRequestException,
          DSESQLException,IOException
 {
 Hashtable dataHashtable = null;
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aContext reference is null.");
  }
 if ((formatName==null)||(formatName.equals("")))
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aFormatName reference is null or the argument size is 0.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aFormatName reference is null or the argument size is 0");
  }
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store Object is not in ACTIVE state. Can not retrieve the record.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Storel Object is not in ACTIVE state. Can not retrieve the record.");
  }
 HashtableFormat formatter = null;
 try
  {
  formatter = (HashtableFormat)FormatElement.readObject(formatName);
  if (formatter==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The formatter reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "The formatter reference is null.");
   }
  else
   {
   dataHashtable = retrieveRecord(searchCondition);
   if (dataHashtable==null)
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"No records match the selection criteria .");
    throw new DSEInternalErrorException("DSEException.critical",
                                         "", "No records match the selection criteria.");
    }
   else
    {
    formatter.unformat(dataHashtable,context);
    return lastRecordNumber;
    }
   }
  }
 catch(IOException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error while retrieving a record from store table: "+e.getMessage());
  throw e;
  }
 } //End of retrieveRecord with an output Format

 /**
  * Gets the first record of the aSelection and place it into the context
  * passed through the use of the unformat method.
   * @param searchCondition The search criteria with matching the primary key in the tableName.
   * @param context The context to unformat the retrieved record in.
   * @param formatName The HashtableFormat name to unformat with.
   * @param columnKeys The columns to retrieve from the table.
   * @return an int indicating the retrieved record number.
   * @exception DSEInternalErrorException Error reading the data.
   * @exception DSEInvalidArgumentException aContext argument is null or the format name is not valid.
  */
public int retrieveRecord(String searchCondition, Context context,
                          String formatName,
                          com.ibm.dse.base.Vector columnKeys)
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSEInvalidRequestException,
          DSESQLException,IOException
 {
 Hashtable dataHashtable = null;
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aContext reference is null.");
  }
 if ((formatName==null)||(formatName.equals("")))
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aFormatName reference is null or the argument size is 0.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aFormatName reference is null or the argument size is 0");
  }
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store Object is not in ACTIVE state. Can not retrieve the record.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Storel Object is not in ACTIVE state. Can not retrieve the record.");
  }
 HashtableFormat formatter = null;
 try
  {
  formatter = (HashtableFormat)FormatElement.readObject(formatName);
  if (formatter==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The formatter reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "The formatter reference is null.");
   }
  else
   {
   dataHashtable = retrieveRecord(searchCondition,columnKeys);
   if (dataHashtable==null)
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"The data hashtable reference is null.");
    throw new DSEInternalErrorException("DSEException.critical",
                                         "", "The data hashtable reference is null.");
    }
   else
    {
    formatter.unformat(dataHashtable,context);
    return lastRecordNumber;
    }
   }
  }
 catch(IOException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error while retrieving a record from store table: "+e.getMessage());
  throw e;
  }
 } //End of retrieveRecord with an output Format

  /**
  * Retrieves and builds a Hashtable with the record id and the indicated
   * columns of the first record matching the condition.
   * @param condition Indicates the search criteria for selecting the record.
   * @param columnKeys A Vector of Strings with the name of the columns to retrieve.
   * @return A Hashtable corresponding to the selected Record, otherwise null.
   * @exception DSEInvalidArgumentException The condition or the columns vector is not valid.
   * @exception DSEInternalErrorException Internal error reported.
   * @exception DSESQLException SQL exception during operation.
  */
 public Hashtable retrieveRecord(String condition,
                                            com.ibm.dse.base.Vector columnKeys)
  throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,"retrieveRecord("+condition+")");
 // Validate aSelectionCriteria
 if ((condition == null)||(condition.equals("")))
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aSearchCondition value is not valid: "+condition);
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aSearchCondition value is not valid: "+
                                        condition);
  }
 // Validate the columnNames Vector
 if ((columnKeys==null)||(columnKeys.isEmpty()))
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"Invalid columns vector. At least one column should be specified");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "Invalid columns vector. At least one column should be specified");
  }
 // Create the Hashtable that will be returned
 Hashtable findRecord = null;
 Statement statement = null;
 try
  {
  statement = databaseConnection.createStatement();
  if (statement==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"databaseConnection().createStatement() return null");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "databaseConnection.createStatement() return null");
   }
  /*
   * Build the column definition clause
  */
  String columnsClause = StoreConstants.ST_RECID_COLUMN_NAME;
  String columnName = null;
  Enumeration columnsEnum = columnKeys.elements();
  while(columnsEnum.hasMoreElements())
   {
   columnName = (String)(columnsEnum.nextElement());
   columnsClause = columnsClause +", "+columnName;
   }//end of while columnsEnum.hasMoreElements clause
  //Execute the query
  ResultSet resultSet = statement.executeQuery("SELECT "+
                                                columnsClause+
                                                " FROM "+
                                                getFullTableName()+
                                                " WHERE "+
                                                condition);
  if (resultSet==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"ResultSet reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "ResultSet reference is null.");
   }
  //Since the selection criteria is expected to match the primary key,
  //the first record will be the only one.
  if (resultSet.next())
   //Retrieve the record
   findRecord = rowToRecordWithSomeColumns(resultSet);
  //
  //Close the ResultSet and the statement
  //
  resultSet.close();
  statement.close();
  return findRecord;
  }
 catch (SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while retrieving record from table "+
               getFullTableName()+
               ": "+
               s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while retrieving record from table "+
                             getFullTableName()+
                             ": "+
                             s.getMessage());
  }
 }

  /**
  * Retrieves the record with the given record number and updates its
  * Record Marker attribute.
  * @param recordNumberId The selected record number.
  * @return The selected record, otherwise null.
  * @exception DSEInternalErrorException Error reading the data.
  * @exception DSESQLException Sql error.
  */
public Hashtable retrieveRecordForForwarding(int recordNumberId)
   throws DSEInternalErrorException,DSEInvalidArgumentException,DSESQLException
 {
 String queryString = StoreConstants.ST_RECID_COLUMN_NAME+
                      " = "+
                      String.valueOf(recordNumberId);
 return retrieveRecordForForwarding(queryString);
 }//End of retrieveRecordForForwarding method

 /**
  * Gets the record with the given record number, places it into the context passed
  * through the use of the unformat method and updates its Record Marker attribute.
  * @param recordNumberId The selected record number.
  * @param context The context to unformat the retrieved record in.
  * @param output A HashtableFormat used to unformat the object recovered.
  * @exception DSEInvalidArgumentException aContext argument or the format is null.
  * @exception DSEInvalidRequestException The store object is not in ACTIVE state.
  * @exception DSEInternalErrorException Error reading the data.
  * @exception DSESQLException Sql error.
*/
public void retrieveRecordForForwarding(int recordNumberId, Context context,
                                                HashtableFormat output)
   throws DSEInvalidRequestException,DSEInternalErrorException,
          DSEInvalidArgumentException,DSESQLException
 {
 String queryString = StoreConstants.ST_RECID_COLUMN_NAME+
                      " = "+
                      String.valueOf(recordNumberId);
 retrieveRecordForForwarding(queryString,context,output);
 return ;
 }//End of retrieveRecordForForwarding method

 /**
  * Gets the record with the given record number, places it into the context passed
  * through the use of the unformat method and updates its Record Marker attribute.
  * @param recordNumberId The selected record number.
  * @param context The context to unformat the retrieved record in.
  * @param formatName The HashtableFormat name used to unformat the object recovered.
  * @exception DSEInvalidArgumentException aContext argument is null or the format name is not valid.
  * @exception DSEInvalidRequestException The store object is not in ACTIVE state.
  * @exception DSEInternalErrorException Error reading the data.
  * @exception DSESQLException Sql error.
*/
public void retrieveRecordForForwarding(int recordNumberId, Context context,
                                                String formatName)
   throws DSEInternalErrorException,DSEInvalidArgumentException,
          DSEInvalidRequestException,DSESQLException,IOException
 {
 String queryString = StoreConstants.ST_RECID_COLUMN_NAME+
                      " = "+
                      String.valueOf(recordNumberId);
 retrieveRecordForForwarding(queryString,context,formatName);
 return ;
 }//End of retrieveRecordForForwarding method

 /**
  * Gets the first record of the specified aSelection,
  * and updates its Record Marker attribute.
  * @param condition The search criteria with matching the the tableName
  * @return The selected record, otherwise null.
  * @exception DSEInternalErrorException Error tryining to get a Column
  * @exception DSEInvalidArgumentException The search condition is not valid.
  * @exception DSESQLException SQL error reported.
 */
public synchronized Hashtable retrieveRecordForForwarding(String condition)
   throws DSEInternalErrorException,DSEInvalidArgumentException,
          DSESQLException
  {
  if (Trace.doTrace("STOR",1024,2))
   Trace.trace("STOR",1024,2,null,"retrieveRecordForForwarding("+condition+")");
  Hashtable dataHashtable  = null;
  dataHashtable = retrieveRecord(condition);
  if (dataHashtable!=null)
   {
   /*
    * Updates the Record Marker recordNumber to indicate that the
    *  Record was retrieved for Forwarding.
  */
   markRecordRetrievedForForwarding(lastRecordNumber);
   }
  return dataHashtable;
  }//End of retrieveRecordForForwarding

 /**
   * Retrieves the first record of the aSelection.
   * Updates the Record Marker attribute and place it into the context passed
   * through the use of the unformat method.
   * @param searchCondition The search criteria of the record matching the column name in the tableName
   * @param context The context to unformat the retrieved record in.
   * @param output The HashtableFormat used to unformat the object recovered.
   * @return an int indicating the retrieved record number.
   * @exception DSEInvalidRequestException The store object is not in ACTIVE state.
   * @exception DSEInternalErrorException Error tryining to get a Column
 *  @exception DSEInvalidArgumentException aContext argument or the format is null.
   * @exception DSESQLException Sql error.
  */
public synchronized int retrieveRecordForForwarding(String searchCondition,
                                                     Context context,
                                                     HashtableFormat output)
   throws DSEInvalidRequestException,DSEInternalErrorException,
          DSEInvalidArgumentException,DSESQLException
  {
  if (Trace.doTrace("STOR",1024,2))
   Trace.trace("STOR",1024,2,null,"retrieveRecordForForwarding("+searchCondition+", Context, HashtableFormat)");
  //Retrive the Record
  retrieveRecord(searchCondition,context,output);
  /*
   * Updates the Record Marker recordNumber to indicate that the
   *  Record was retrieved for Forwarding.
  */
  markRecordRetrievedForForwarding(lastRecordNumber);
  return lastRecordNumber;
  }//End of retrieveRecordForForwarding

 /**
  * Gets the first record in the aSelection, places it into the context passed
  * through the use of the unformat method and updates its Record Marker attribute.
  * @param searchCondition The search criteria with matching the primary key in the tableName
  * @param context The context to unformat the retrieved record in.
  * @param formatName The HashtableFormat name used to unformat the object recovered.
  * @exception DSEInvalidArgumentException aContext argument is null or the format name is not valid.
  * @exception DSEInvalidRequestException The store object is not in ACTIVE state.
  * @exception DSEInternalErrorException Error reading the data.
  * @exception DSESQLException Sql error.
  * @return an int indicating the retrieved record number.
*/
public synchronized int retrieveRecordForForwarding(String searchCondition,
                                                     Context context,
                                                     String formatName)
   throws DSEInternalErrorException,DSEInvalidArgumentException,
          DSEInvalidRequestException,DSESQLException,IOException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,"retrieveRecordForForwarding("+searchCondition+", Context, aFormatName)");
 //Retrive the Record
 retrieveRecord(searchCondition,context,formatName);
 /*
  * Updates the Record Marker recordNumber to indicate that the
  *  Record was retrieved for Forwarding.
 */
 markRecordRetrievedForForwarding(lastRecordNumber);
 return lastRecordNumber;
 }//End of retrieveRecordForForwarding


 /**
  * For all records the meet the search criteria, retrieve them
  * marking them as retrieved for forwarding. Retrieved
  * records are put on a collection (com.ibm.dse.base.Vector).
  * The vector is returned.
   * @param condition The selection criteria, written in SQL syntax.
  * @return The vector of records.
  * @exception DSEInvalidRequestException Query string is not valid.
  * @exception DSEInternalErrorException statement == null
  * @exception DSESQLException Invalid SQL syntax or driver error.
  */
 public com.ibm.dse.base.Vector retrieveRecordsForForwarding(String condition)
   throws DSEInternalErrorException,DSEInvalidRequestException,
          DSEInvalidArgumentException,DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,"retrieveRecords("+condition+")");
 // Validate aSelectionCriteria
 if ((condition == null)||
     (condition.equals("")))
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aSearchCondition value is not valid: "+condition);
  throw new DSEInvalidRequestException("DSEException.critical",
                                       "", "aSearchCondition value is not valid: "+
                                       condition);
  }
 Statement statement = null;
 try
  {
  statement = databaseConnection.createStatement();
  if (statement==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"databaseConnection.createStatement() return null");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "databaseConnection.createStatement() return null");
   }
  //Execute the query
  ResultSet resultSet = statement.executeQuery("SELECT * "+
                                                "FROM "+
                                                getFullTableName()+
                                                " WHERE "+
                                                condition);
  if (resultSet==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"ResultSet reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "ResultSet reference is null.");
   }
  com.ibm.dse.base.Vector findRecords = allRowsToRecords(resultSet);
  //
  //Close ResultSet and statement
  //
  resultSet.close();
  statement.close();
  return findRecords;
  }
 catch (SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while retrieving records from table "+
               getTableName()+
               ": "+
               s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while retrieving records from table "+
                             getTableName()+
                             ": "+
                             s.getMessage());
  }
 finally
  {
  if (statement!=null)
   try { statement.close(); } catch(SQLException ex) { }
  }
 }

 /**
   * For all records that met the specified aSelection, it marks each record
  * as RetrivedForForwarding
   * and unformats them with anOutputFormat into the context.
   * @param searchCondition The selection criteria. Uses SQL syntax.
   * An example is: percentage &lt; 80.50
   * @param context The context in which resolution takes place.
   * @param anOutputFormat The format to be used for the unformat operation.
   * @exception DSEInvalidRequestException The search condition is not valid.
   * @exception DSEInvalidArgumentException The context or the format is null.
   * @exception DSEInternalErrorException Internal error reported.
   * @exception DSESQLException SQL error reported.
  */
public void retrieveRecordsForForwarding(String searchCondition,
                                          Context context,
                                          HashtableIndexedCollectionFormat anOutputFormat)
   throws DSEInternalErrorException,
          DSEInvalidRequestException,
          DSEInvalidArgumentException,
          DSESQLException,
          DSEObjectNotFoundException,IOException
  {
  if (Trace.doTrace("STOR",1024,2))
   Trace.trace("STOR",1024,2,null,"retrieveRecords("+searchCondition+")");
  // Validate aSelectionCriteria
  if ((searchCondition == null)||
      (searchCondition.equals("")))
   {
    if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,"aSearchCondition value is not valid: "+searchCondition);
   throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "aSearchCondition value is not valid: "+
                                        searchCondition);
   }
  //Validate Context reference
  if (context==null)
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,"aContext reference is null.");
   throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
   }
  //Validate output Format reference
  if (anOutputFormat==null)
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,"anOutputFormat reference is null.");
   throw new DSEInvalidArgumentException("DSEException.critical",
                                          "", "anOutputFormat reference is null.");
   }
  Statement statement = null;
  try
   {
   statement = databaseConnection.createStatement();
   if (statement==null)
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"databaseConnection.createStatement() return null");
    throw new DSEInternalErrorException("DSEException.critical",
                                         "", "databaseConnection.createStatement() return null");
    }
   //Execute the query
   ResultSet resultSet = statement.executeQuery("SELECT * "+
                                                 "FROM "+
                                                 getFullTableName()+
                                                 " WHERE "+
                                                 searchCondition);
   if (resultSet==null)
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"ResultSet reference is null.");
    throw new DSEInternalErrorException("DSEException.critical",
                                         "", "ResultSet reference is null.");
    }
   com.ibm.dse.base.Vector findRecords = allRowsToRecords(resultSet);
   //
   //Close ResultSet and Statement
   //
   resultSet.close();
   statement.close();
   /*
    * Format & Add the retrieved Records to the given
    *  HashtableIndexedCollection
   */
   if (Trace.doTrace("STOR",1024,2))
    Trace.trace("STOR",1024,2,null,"Unformatting "+findRecords.size()+" records...");
   anOutputFormat.unformat(findRecords,context);
   return;
   }
  catch (IOException io)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"IOException while retrieving records from store table: "+io.getMessage());
   throw io;
   }
  catch (SQLException s)
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,
                "SQLException while retrieving records from store table "+
                getTableName()+
                ": "+
                s.getMessage());
   throw new DSESQLException("DSEException.critical",
                              "", s.getErrorCode(), s.getSQLState(),
                              "SQLException while retrieving records from table "+
                              getTableName()+
                              ": "+
                              s.getMessage());
   }
  }

 /**
   * For all records that match the specified aSelection,it marks them as
   * RetrivedForForwarding. The records are unformatted into the context
   * with the HashtableIndexedCollectionFormat named anOutputFormatName.
   * @param searchCondition The selection criteria. Uses SQL syntax.
   * An example is: percentage &lt; 80.50
   * @param context The context in which resolution takes place.
   * @param anOutputFormatName The format name to be used to unformat the retrieved fields.
   * @exception DSEInvalidRequestException The search condition is not valid.
   * @exception DSEInvalidArgumentException The context is null or the format name is not valid.
   * @exception DSEInternalErrorException Internal error reported.
   * @exception DSESQLException SQL error reported.
  */
public void retrieveRecordsForForwarding (String searchCondition,
                                         Context context,
                                         String anOutputFormatName)
   throws DSEInternalErrorException, DSEInvalidRequestException,
          DSEInvalidArgumentException, DSESQLException,
          DSEObjectNotFoundException, IOException
  {
  if (Trace.doTrace("STOR",1024,2))
   Trace.trace("STOR",1024,2,null,"retrieveRecords("+searchCondition+")");
  // Validate aSelectionCriteria
  if ((searchCondition == null)||
      (searchCondition.equals("")))
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,"aSearchCondition value is not valid: "+searchCondition);
   throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "aSearchCondition value is not valid: "+
                                        searchCondition);
   }
  //Validate Context reference
  if (context==null)
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,"aContext reference is null.");
   throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
   }
  //Validate output Format reference
  if ((anOutputFormatName == null)||
      (anOutputFormatName.equals("")))
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,"anOutputFormatName reference is null or the argument size is 0.");
   throw new DSEInvalidArgumentException("DSEException.critical",
                                          "", "anOutputFormatName reference is null or the argument size is 0");
   }
  HashtableIndexedCollectionFormat formatter = null;
  try
   {
   //Read the formatter
   formatter = (HashtableIndexedCollectionFormat)FormatElement.readObject(anOutputFormatName);
   if (formatter==null)
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"The formatter reference is null.");
    throw new DSEInternalErrorException("DSEException.critical",
                                        "", "The formatter reference is null.");
    }
   else
    {
    /*
     * Find Record and execute the formatter
    */
    retrieveRecordsForForwarding(searchCondition,context,formatter);
    }
   }
  catch (IOException io)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"IOException while retrieving records from store table: "+io.getMessage());
   throw io;
   }
  }

 /**
  * Rolls back all changes made since the last commit or rollback
  * on the open connection. If the AutoCommit property is "true",
  * this method returns without any exception.
   * @exception DSESQLException Sql connection problem
  */
public void rollback()
   throws DSESQLException
 {
 if (!autoCommit)
  {
  try
   {//If connection autoCommit is not set, rollback
   databaseConnection.rollback();
   }
  catch(SQLException e)
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,
                "SQLException while rolling back Database changes for table "+
                getFullTableName()+
                ": "+
                e.getMessage());
   throw new DSESQLException("DSEException.critical",
                              "", e.getErrorCode(), e.getSQLState(),
                              "SQLException while rolling back Database changes for table "+
                              getFullTableName()+
                              ": "+
                              e.getMessage());
   }
  }
 else
  {//If connection autoCommit is set, do nothing
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"Store is set with AUTOCOMMIT=TRUE. Rollback not executed.");
  }
 }

 /**
  * Converts the current row of aResultSet into a Hashtable with the
* values of the columns after the record id and record marker.
* @param aResultSet The result set positioned on the row to convert.
* @return A Hashtable record.
*/
private Hashtable rowToRecord(ResultSet aResultSet)
   throws DSEInvalidArgumentException,DSEInternalErrorException,
          DSESQLException
 {
 //Create the Hashtable that will contain all fields to retrieve
 Hashtable findRecord = new Hashtable();
 try
  {
  // Verify if the connection with the database is still open
  // if not, obtain a new one
  if ((JDBCServicesAdministrator.databaseConnection == null)||
      (JDBCServicesAdministrator.databaseConnection.isClosed()))
   JDBCServicesAdministrator.databaseConnection = getDatabaseConnection();
  // Retrieve all the resultset information
  ResultSetMetaData metaData = aResultSet.getMetaData();
  if (metaData==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"aResultSet.getMetaData() returned null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "aResultSet.getMetaData() returned null.");
   }
  int columnsCount = metaData.getColumnCount();
  String columnName = null, objectName = null;
  Object columnObject = null;
  if (columnsCount<2)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"Invalid columns count: "+columnsCount);
   throw new DSEInternalErrorException("DSEException.critical",
                                       "", "Invalid columns count: "+columnsCount);
   }
  int fieldIndex = 0;
  // Set new last record number
  lastRecordNumber=((Integer)aResultSet.getObject(StoreConstants.ST_RECID_COLUMN_NAME)).intValue();
  for (fieldIndex=3;fieldIndex <= columnsCount; fieldIndex++)
   {
   columnName = metaData.getColumnName(fieldIndex);
   objectName = (String)columnsTable.get(columnName);
   if (objectName==null)
    objectName = columnName;
   // objectName = being the JavaObject name being stored as a MapValue
   columnObject = aResultSet.getObject(columnName);
   if (columnObject!=null)
    {
    // Add the current row element
    findRecord.put(objectName,columnObject);
    }
   }//Numbers of columns, excluding Record Id and Record Marker.
  }
 catch (SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while converting row to record: "+
               s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while converting row to record: "+
                             s.getMessage());
  }
 return findRecord;
 }

 /**
  * Converts the current row of aResultSet into a Hashtable with the
* values of the columns after the record id.
* @param aResultSet The result set positioned on the row to convert.
* @return A Hashtable record.
*/
private Hashtable rowToRecordWithSomeColumns(ResultSet aResultSet)
   throws DSEInvalidArgumentException,DSEInternalErrorException,
          DSESQLException
 {
 //Create the Hashtable that will contain all fields to retrieve
 Hashtable findRecord = new Hashtable();
 try
  {
  // Verify if the connection with the database is still open
  // if not, obtain a new one
  if ((JDBCServicesAdministrator.databaseConnection == null)||
      (JDBCServicesAdministrator.databaseConnection.isClosed()))
   JDBCServicesAdministrator.databaseConnection = getDatabaseConnection();
  // Retrieve all the resultset Metadata
  ResultSetMetaData metaData = aResultSet.getMetaData();
  if (metaData==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"aResultSet.getMetaData() returned null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "aResultSet.getMetaData() returned null.");
   }
  int columnsCount = metaData.getColumnCount();
  String columnName = null, objectName = null;
  Object columnObject = null;
  if (columnsCount<1)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"Invalid columns count: "+columnsCount);
   throw new DSEInternalErrorException("DSEException.critical",
                                       "", "Invalid columns count: "+columnsCount);
   }
  int fieldIndex = 0;
  // Set new last record number
  lastRecordNumber=((Integer)aResultSet.getObject(StoreConstants.ST_RECID_COLUMN_NAME)).intValue();
  for (fieldIndex=2;fieldIndex <= columnsCount; fieldIndex++)
   {
   columnName = metaData.getColumnName(fieldIndex);
   objectName = (String)columnsTable.get(columnName);
   if (objectName==null)
    objectName = columnName;
   // objectName = being the JavaObject name being stored as a MapValue
   columnObject = aResultSet.getObject(columnName);
   if (columnObject!=null)
    {
    // Add the current row element
    findRecord.put(objectName,columnObject);
    }
   }//Numbers of columns, excluding Record Id.
  }
 catch (SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while converting row to record: "+
               s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while converting row to record: "+
                             s.getMessage());
  }
 return findRecord;
 }

 /**
   * Sets the catalog name.
   * @param catalog The database catalog name
  */
public void setCatalogName(String catalog)
  {
  this.catalog = catalog;
  }

 /**
  * Sets the columnsTable to the specified object.
*  @param colTable The column table.
*/
protected void setColumnsTable(Hashtable colTable)
 {
 columnsTable = colTable;
 }
 /**
   * Sets the JDBC Driver class name.
   * @param driverName The JDBC database driver
 */
public void setJDBCDriver(String driverName)
  {
  JDBCDriver = driverName;
  }
 /**
  * Sets the lastRecordNumber attribute to the specified int.
  * @param id The record number.
  */
protected void setLastRecordNumber(int id)
 {
 lastRecordNumber = id;
 }

 /**
  * Sets the schema name.
*  @param schema The database shema name.
*/
public void setSchemaName(String schema)
 {
 this.schema = schema;
 }

 /**
  * Returns a definition that reflects the columns of the Store Table
* @return A String with the definition of columns of a Table.
*/
private String storeTableRowInsertDefinition()
   throws DSEInvalidArgumentException,DSEInternalErrorException,
          DSESQLException
 {
 String columnsClause = " (";
 String valuesClause = ") VALUES ( ";
 String columnName = null;
 try
  {
  // Verify if the connection with the database is still open
  // if not, obtain a new one
  if ((JDBCServicesAdministrator.databaseConnection == null)||
      (JDBCServicesAdministrator.databaseConnection.isClosed()))
   JDBCServicesAdministrator.databaseConnection = getDatabaseConnection();
  DatabaseResultSetMetaData metaData = JDBCStoreSchemaGenerator
                                       .getMetaData(getFullTableName());
  if (metaData==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"getMetaData(tableName) for Table "+getFullTableName()+" returned  null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "getMetaData(tableName) for Table "+
                                        getFullTableName()+
                                        " returned  null.");
   }
  int columnsCount = metaData.getColumnCount();
  if (columnsCount>0)
   {
   int columnIndex = 1;
   // Compose the columnsClause
   for (columnIndex = 1;columnIndex < columnsCount; columnIndex++)
    {
    columnName = metaData.getColumnName(columnIndex);
    columnsClause = columnsClause +
                    columnName+
                    ", ";
    valuesClause = valuesClause + "?, ";
    }
   // Process the last column with a ")" clause
   columnName = metaData.getColumnName(columnIndex);
   // Add the ")" to the end of the columnsClause
   columnsClause = columnsClause +
                   columnName+
                   valuesClause+
                   "? )";
   return columnsClause;
   }
  else
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"Number of columns for Table "+
                tableName+
                " is 0.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "Number of columns count for Table "+
                                        tableName+
                                        " is 0.");
   }
  }
 catch (SQLException e)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"SQLException while getting the Table definition to insert a new row: "+e.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", e.getErrorCode(), e.getSQLState(),
                             "SQLException while getting the Table definition to insert a new row: "+e.getMessage());
  }
 }

 /**
   * Returns a definition that reflects the columns of the Store Table
 * to update.
  * @return A String with the definition of columns of a Table.
 */
private String storeTableRowUpdateDefinition()
    throws DSEInvalidArgumentException,DSEInternalErrorException,
           DSESQLException
  {
  String columnsClause = " SET ";
  String columnName = null;
  try
   {
   // Verify if the connection with the database is still open
   // if not, obtain a new one
   if ((JDBCServicesAdministrator.databaseConnection == null)||
      (JDBCServicesAdministrator.databaseConnection.isClosed()))
    JDBCServicesAdministrator.databaseConnection = getDatabaseConnection();
   DatabaseResultSetMetaData metaData =
    JDBCStoreSchemaGenerator.getMetaData(getFullTableName());
   if (metaData==null)
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"getMetaData(tableName) for Table "+getFullTableName()+" returned  null.");
    throw new DSEInternalErrorException("DSEException.critical",
                                         "", "getMetaData(tableName) for Table "+
                                         getFullTableName()+
                                         " returned null.");
    }
   int columnsCount = metaData.getColumnCount();
   if (columnsCount>0)
    {
    int columnIndex = 1;
    // Compose the columnsClause
    for (columnIndex = 1;columnIndex < columnsCount; columnIndex++)
     {
     columnName = metaData.getColumnName(columnIndex);
     /*
      * The record id column is not updated
      */
     if (!columnName.equals(StoreConstants.ST_RECID_COLUMN_NAME))
      {
      columnsClause = columnsClause +
                      columnName+
                      " = ?, ";
      }
     }
    columnName = metaData.getColumnName(columnIndex);
    /*
     * The record id column is not updated
     */
    if (!columnName.equals(StoreConstants.ST_RECID_COLUMN_NAME))
     {
     columnsClause = columnsClause +
                     columnName+
                     " = ?";
     }
    return columnsClause;
    }
   else
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"Number of columns for Table "+
                 tableName+
                 " is 0.");
    throw new DSEInternalErrorException("DSEException.critical",
                                        "", "Number of columns for Table "+
                                        tableName+
                                        " is 0.");
    }
   }
  catch (SQLException e)
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,"SQLException while getting the table definition to update a row: "+
                e.getMessage());
   throw new DSESQLException("DSEException.critical",
                              "", e.getErrorCode(), e.getSQLState(),
                              "SQLException while getting the Table definition to update a row: "+
                              e.getMessage());
   }
  }

 /**
  * Returns a collection vector of string, used for the TagConverter.
*  Similar to the Objects toString, but the result is a collection vector of string.
*  @return A Vector
 */
public com.ibm.dse.base.Vector toStrings()
  {
  com.ibm.dse.base.Vector result;
  String s;
  Enumeration keysEnum;
  result = new com.ibm.dse.base.Vector();
  s = "<"+getTagName()+" ";
  s = JavaExtensions.addAttribute(s,"id", getName());
  if (autoCommit)
   s = JavaExtensions.addAttribute(s,"autoCommit","true");
  s = JavaExtensions.addAttribute(s,"catalog", getCatalogName());
  s = JavaExtensions.addAttribute(s,"schema", getSchemaName());
  s = JavaExtensions.addAttribute(s,"table", getTableName());
  s = JavaExtensions.addAttribute(s,"poolName", getPoolName());
  s = JavaExtensions.addAttribute(s,"JDBCDriver", getJDBCDriver());
  if (waitRetry)
   s = JavaExtensions.addAttribute(s,"waitRetry", "true");
  s = JavaExtensions.addAttribute(s,"dataSourceName", getDataSourceName());
  s = JavaExtensions.addAttribute(s,"sharedConnection", getSharedConnection());
  s = s + ">";
  result.addElement(s);
  keysEnum = getColumnsTable().keys();
  while (keysEnum.hasMoreElements())
   {
   String column = (String)keysEnum.nextElement();
   s = "<column ";
   s = JavaExtensions.addAttribute(s,"id", column);
   s = JavaExtensions.addAttribute(s,"dataName", (String)getColumnsTable().get(column));
   s = s + "/>";
   result.addElement(s);
   }
  result.addElement("</"+getTagName()+">");
  result.tabulate();
  return result;
  }

 /**
   * Updates the passed aRecord identifier record, using the  aFormatter.
   * @param recordNumberId aRecordIdentifier record to update.
   * @param context The context used to get the field's value.
   * @param formatter The formatter to use to retrieve the information.
   * @return an int with the number of updated rows.
   * @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
   * @exception DSEInternalErrorException Error when reading the DataBase(RecordNumber)
   * @exception DSEInvalidArgumentException Context argument is null or aHashtableFormat is null
   * @exception DSESQLException SQLexception.
  */
public int updateRecord(int recordNumberId,
                        Context context,
                        HashtableFormat formatter)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException,
          DSEInvalidClassException
 {
 //Validate Context reference
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
  }
 //Validate aHashtableFormat reference
 if (formatter==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aHashtableFormat reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aHashtableFormat reference is null.");
  }
 Hashtable dataHashtable;
 try
  {
  // Format the input data
  dataHashtable = formatter.format(context);
  if (dataHashtable==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"dataHashtable reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "dataHashtable reference is null.");
   }
  else
   return updateRecord(recordNumberId, dataHashtable);
  }
 catch(DSEInvalidClassException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error while updating a record to the store table: "+e.getMessage());
  throw e;
  }
 }

 /**
  * Updates the passed aRecord identifier with the values passed
  * in aColumnVector, using aFormatter.
  * @param recordNumberId aRecordIdentifier record to update.
  * @param context The context used to get the field's value.
  * @param formatter The formatter to use to retrieve the information.
  * @param aColumnsToUpdateVector The Vector of Strings with the name of
  * the columns to be updated.
  * @return an int with the number of updated rows.
  * @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
  * @exception DSEInternalErrorException Error when reading the DataBase(RecordNumber)
  * @exception DSEInvalidArgumentException Context argument is null or aHashtableFormat is null
  * @exception DSESQLException SQLexception.
 */
public int updateRecord(int recordNumberId,
                         Context context,
                         HashtableFormat formatter,
                         com.ibm.dse.base.Vector aColumnsToUpdateVector)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException,
          DSEInvalidClassException
 {
 //Validate Context reference
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
  }
 //Validate aHashtableFormat reference
 if (formatter==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aHashtableFormat reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aHashtableFormat reference is null.");
  }
 Hashtable dataHashtable;
 try
  {
  // Format the input data
  dataHashtable = formatter.format(context);
  if (dataHashtable==null)
   {
   if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"dataHashtable reference is null.");
   throw new DSEInternalErrorException("DSEException.critical",
                                        "", "dataHashtable reference is null.");
   }
  else
   return updateRecord(recordNumberId, dataHashtable,
                       aColumnsToUpdateVector);
  }
 catch(DSEInvalidClassException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error while updating a record to the store table: "+e.getMessage());
  throw e;
  }
 }

 /**
   * Updates the passed aRecord identifier record, using the  aFormatName.
   * @param recordNumberId aRecordIdentifier record to update.
   * @param context The context used to get the field's value.
   * @param formatName The formatter name to use to retrieve the information.
   * @return an int with the number of updated rows.
   * @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
   * @exception DSEInternalErrorException Error when reading the DataBase(RecordNumber)
   * @exception DSEInvalidArgumentException Context argument is null or the format name is not valid.
   * @exception DSESQLException SQL exception.
  */
public int updateRecord(int recordNumberId,
                         Context context,
                         String formatName)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException,DSEInvalidClassException,IOException
 {
 //Validate Context reference
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
  }
 //Validate aFormatName reference
 if ((formatName==null)||(formatName.equals("")))
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"aFormatName reference is null or the argument size is 0.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "aFormatName reference is null or the argument size is 0");
  }
 HashtableFormat formatter;
 try
  {
  //Read the formatter
  formatter = (HashtableFormat)FormatElement.readObject(formatName);
  }
 catch(IOException i)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"IOException when updating a record in the store table: "+i.toString());
  throw i;
  }
 if (formatter==null)
  {
  if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The formatter reference is null.");
  throw new DSEInternalErrorException("DSEException.critical",
                                         "", "The formatter reference is null.");
  }
 Hashtable dataHashtable;
 int numAffectedRows = -1;
 try
  {
  dataHashtable = formatter.format(context);
  }
 catch(DSEInvalidClassException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error when updating a record in the store table: "+e.toString());
  throw e;
  }
 if (dataHashtable==null)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"dataHashtable reference is null.");
  throw new DSEInternalErrorException("DSEException.critical",
                                         "", "dataHashtable reference is null.");
  }
 numAffectedRows = updateRecord(recordNumberId, dataHashtable);
 return numAffectedRows;
 }

 /**
  * Updates the passed aRecord identifier with the values passed
* in aColumnVector, using aFormatName.
*  @param recordNumberId aRecordIdentifier record to update.
*  @param context The context used to get the field's value.
*  @param formatName The formatter name to use to retrieve the information.
*  @param aColumnsToUpdateVector The Vector of Strings with the name of columns to be updated.
*  @return an int with the number of updated rows.
*  @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
*  @exception DSEInternalErrorException Error when reading the DataBase(RecordNumber).
*  @exception DSEInvalidArgumentException Context argument is null or the format name is not valid.
*  @exception DSESQLException SQL exception.
*/
public int updateRecord(int recordNumberId,
                         Context context,
                         String formatName,
                         com.ibm.dse.base.Vector aColumnsToUpdateVector)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException,DSEInvalidClassException,
          IOException
 {
 //Validate Context reference
 if (context==null)
  {
  if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,"aContext reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aContext reference is null.");
  }
 //Validate aFormatName reference
 if ((formatName==null)||(formatName.equals("")))
  {
  if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,"aFormatName reference is null or the argument size is 0.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                         "", "aFormatName reference is null or the argument size is 0");
  }
 HashtableFormat formatter;
 try
  {
  //Read the formatter
  formatter = (HashtableFormat)FormatElement.readObject(formatName);
  }
 catch(IOException i)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"IOException when updating record in store table: "+i.toString());
  throw i;
  }
 if (formatter==null)
  {
  if (Trace.doTrace("STOR",256,16))
    Trace.trace("STOR",256,16,null,"The formatter reference is null.");
  throw new DSEInternalErrorException("DSEException.critical",
                                         "", "The formatter reference is null.");
  }
 Hashtable dataHashtable;
 int numAffectedRows = -1;
 try
  {
  dataHashtable = formatter.format(context);
  }
 catch(DSEInvalidClassException e)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Error when updating a record in the store table: "+e.toString());
  throw e;
  }
 if (dataHashtable==null)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"dataHashtable reference is null.");
  throw new DSEInternalErrorException("DSEException.critical",
                                         "", "dataHashtable reference is null.");
  }
 numAffectedRows = updateRecord(recordNumberId, dataHashtable,
                                aColumnsToUpdateVector);
 return numAffectedRows;
 }

 /**
  * Updates the passed aRecord identifier with the values passed
* in aDataHashtable.
 * @param recordNumberId aRecordIdentifier record to update.
 * @param recordData The values of the record.
 * @return an int with the number of updated rows.
 * @exception DSEInvalidRequestException Wrong object state for updating record.
 * @exception DSEInternalErrorException Internal error reported.
 * @exception DSEInvalidArgumentException The data hashtable is null.
 * @exception DSESQLException Invalid SQL syntax or driver error.
*/
public int updateRecord(int recordNumberId, Hashtable recordData)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,"updateRecord("+recordNumberId+", Hashtable)");
 /* Validate dataHashtable
 */
 if (recordData==null)
  {
   if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The data hashtable reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                       "", "The data hashtable reference is null.");
  }
 /* Validate columnsTable
 */
 if (columnsTable==null)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"The columns hashtable reference is null.");
  throw new DSEInternalErrorException("DSEException.critical",
                                       "", "The Columns Hashtable reference is null.");
  }
 /*
  * Validate object state
  * Store object must by ACTIVE
 */
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store is not in ACTIVE state. Can not update the record into the Store Table.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Store is not in ACTIVE state. Can not update the record into the Store Table.");
  }
 /*
  * Update Selected Record
 */
 synchronized(this)
  {
  // Retrieve All Column Names and its values
  com.ibm.dse.base.Vector columnsVector = recordToRow(recordData);
  PreparedStatement statement = null;
  String columnsClause = storeTableRowUpdateDefinition();
  try
   {
   // Build Update sentence
   String preparedString = "UPDATE "+
                   getFullTableName()+
                   columnsClause+
                   " WHERE "+
                   StoreConstants.ST_RECID_COLUMN_NAME+
                   " = "+
                   String.valueOf(recordNumberId);
   statement = databaseConnection.prepareStatement(preparedString);
   DatabaseResultSetMetaData metaData = JDBCStoreSchemaGenerator
                                        .getMetaData(getFullTableName());
   if (metaData==null)
    {
    if (Trace.doTrace("STOR",256,16))
     Trace.trace("STOR",256,16,null,"getMetaData() returned null.");
    throw new DSEInternalErrorException("DSEException.critical",
                                         "", "getMetaData() returned null.");
    }
   // Add Row Elements to statement
   Enumeration rowEnum = columnsVector.elements();
   int index = 1;// Set Record Marker to Updated
   statement.setInt(index, StoreConstants.ST_RECMK_UPDATED);
   index = 2;
   while(rowEnum.hasMoreElements())
    {
    Object element = rowEnum.nextElement();
    if (element == null)
     statement.setNull(index, metaData.getColumnType(index + 1));
    else if (element instanceof java.math.BigDecimal)
     statement.setBigDecimal(index, (java.math.BigDecimal)element);
    else
     statement.setObject(index, element);
    index++;
    }
   int numAffectedRows = statement.executeUpdate();
   statement.close();
   if (autoCommit)
    {
    if (Trace.doTrace("STOR",1024,2))
     Trace.trace("STOR",1024,2,null,"Commiting all Database changes...");
    }
   // Return the number of updated rows
   return numAffectedRows;
   }
  catch(SQLException s)
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,
               "SQLException while updating record "+
               recordNumberId+
               " in Store Table "+tableName+
               ": "+s.getMessage());
   throw new DSESQLException("DSEException.critical",
                              "", s.getErrorCode(), s.getSQLState(),
                              "SQLException while updating record "+
                              recordNumberId+
                              " in Store Table "+
                              getFullTableName()+
                              ": "+
                              s.getMessage());
   }
  finally
   {
   if (statement!=null)
    try { statement.close(); } catch(SQLException ex) { }
   }
  }// End of synchronized(this) clause
 }

 /**
   * Updates the passed aRecord identifier with the values passed
  * in aDataHashtable.
  * aDataHashtable values must be those just to be updated in
  * the indicated aRecord identifier, so no treatment has to
  * be done previously by the write-developer,
  *  @param recordNumberId aRecordIdentifier record to update.
  *  @param dataHashtable A Hashtable of Columns values to be updated for
  * the given aRecord identifier.
  *  @param aColumnsToUpdateVector The Vector of Strings with the name of
  * the columns to be updated.
  *  @return an int with the number of updated rows.
  * @exception DSEInvalidRequestException The Store object is not in the ACTIVE state.
  * @exception DSEInternalErrorException Internal error reported.
  * @exception DSEInvalidArgumentException The data hashtable is null or the columns vector is not valid.
  * @exception DSESQLException Invalid SQL syntax or driver error.
 */
public int updateRecord (int recordNumberId,
                          Hashtable dataHashtable,
                          com.ibm.dse.base.Vector aColumnsToUpdateVector)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException
 {
 if (Trace.doTrace("STOR",1024,2))
  Trace.trace("STOR",1024,2,null,
             "updateRecord("+recordNumberId+", Hashtable, Vector)");
 /* Validate dataHashtable
 */
 if (dataHashtable==null)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The data hashtable reference is null.");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                       "", "The data hashtable reference is null.");
  }
 /* Validate the columns vector
 */
 if (aColumnsToUpdateVector==null||aColumnsToUpdateVector.isEmpty())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"Invalid columns vector. At least one column should be specified");
  throw new DSEInvalidArgumentException("DSEException.critical",
                                        "", "Invalid columns vector. At least one column should be specified");
  }
 /* Validate columnsTable
 */
 if (columnsTable==null)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"The columns hashtable reference is null.");
  throw new DSEInternalErrorException("DSEException.critical",
                                       "", "The Columns Hashtable reference is null.");
  }
 /*
  * Validate object state
  * Store object must by ACTIVE
 */
 if (!isActive())
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,"The Store is not in ACTIVE state. Can not update the record into the Store Table.");
  throw new DSEInvalidRequestException("DSEException.critical",
                                        "", "The Store is not in ACTIVE state. Can not update the record into the Store Table.");
  }
 try
  {
  // Verify if the connection with the database is still open
  // if not, obtain a new one
  if ((JDBCServicesAdministrator.databaseConnection == null)||
      (JDBCServicesAdministrator.databaseConnection.isClosed()))
   JDBCServicesAdministrator.databaseConnection = getDatabaseConnection();
  }
 catch (SQLException s)
  {
  if (Trace.doTrace("STOR",1024,8))
   Trace.trace("STOR",1024,8,null,
               "SQLException while updating record in Store Table: "+
               s.getMessage());
  throw new DSESQLException("DSEException.critical",
                             "", s.getErrorCode(), s.getSQLState(),
                             "SQLException while updating record in Store Table: "+
                             s.getMessage());
  }
 DatabaseResultSetMetaData metaData = JDBCStoreSchemaGenerator
                                      .getMetaData(getFullTableName());
 com.ibm.dse.base.Vector columnVector = new com.ibm.dse.base.Vector();
 if (metaData==null)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"getMetaData() returned null.");
  throw new DSEInternalErrorException("DSEException.critical",
                                       "", "getMetaData() returned null.");
  }
 /*
  * Verify if aColumnVector has the columns properly configured
  * Check the recordId & RecordMarker to be the first two columns.
 */
 String columnName = null;
 int columnsCount = metaData.getColumnCount();
 if (columnsCount<1)
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"Invalid number of columns: "+columnsCount);
  throw new DSEInternalErrorException("DSEException.critical",
                                       "", "Invalid number of columns: "+columnsCount);
  }
 columnName = metaData.getColumnName(1);
 if (!columnName.equals(StoreConstants.ST_RECID_COLUMN_NAME))
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"The first column name should be "+
               StoreConstants.ST_RECID_COLUMN_NAME+
               ". Actual name is "+columnName);
  throw new DSEInternalErrorException("DSEException.critical",
                                      "", "The first column name should be "+
                                      StoreConstants.ST_RECID_COLUMN_NAME+
                                      ". Actual name is "+columnName);
  }
 columnName = metaData.getColumnName(2);
 if (!columnName.equals(StoreConstants.ST_RECMK_COLUMN_NAME))
  {
  if (Trace.doTrace("STOR",256,16))
   Trace.trace("STOR",256,16,null,"The second column name should be "+
               StoreConstants.ST_RECMK_COLUMN_NAME+
               ". Actual name is "+columnName);
  throw new DSEInternalErrorException("DSEException.critical",
                                      "", "The second column name should be "+
                                      StoreConstants.ST_RECMK_COLUMN_NAME+
                                      ". Actual name is "+columnName);
  }
 /*
  * Keep only the requested columns that exist in the table, in table order
 */
 int columnIndex = 0;
 String tableColumnName = null;
 Enumeration tableColEnum;
 for (columnIndex = 3;columnIndex <= columnsCount; columnIndex++)
  {
  tableColEnum = aColumnsToUpdateVector.elements();
  tableColumnName = metaData.getColumnName(columnIndex);
  while(tableColEnum.hasMoreElements())
   {
   columnName =(String)tableColEnum.nextElement();
   if (columnName.equals(tableColumnName))
    {
    columnVector.addElement(columnName);
    }
   }//get next requested column
  }//End of For loop
 /*
  * Lock to synchronize operations within same object
 */
 synchronized(this)
  {// Retrieve All Column Names and its values
  com.ibm.dse.base.Vector columnsVector = recordToRow(dataHashtable,
                                                      columnVector);
  // Update sentence columnName with new values
  String columnsClause = " SET "+
                         StoreConstants.ST_RECMK_COLUMN_NAME+
                         " = ?, ";
  String columnDef = null;
  Enumeration columnsEnum = columnVector.elements();
  while(columnsEnum.hasMoreElements())
   {
   columnDef = (String)columnsEnum.nextElement();
   if (columnsEnum.hasMoreElements())
    {
    columnsClause = columnsClause +
                    columnDef+
                    " = ?, ";
    }
   else
    {
    columnsClause = columnsClause +
                    columnDef+
                    " = ?";
    }
   }//end of while columnsEnum.hasMoreElements clause
  PreparedStatement statement = null;
  try
   {
   // Build Update sentence
   String preparedString = "UPDATE "+
                   getFullTableName()+
                   columnsClause+
                   " WHERE "+
                   StoreConstants.ST_RECID_COLUMN_NAME+
                   " = "+
                   String.valueOf(recordNumberId);
   statement = databaseConnection.prepareStatement(preparedString);
   // Add Row Elements to statement
   Enumeration rowEnum = columnsVector.elements();
   int index = 1;// Set Record Marker to Updated
   statement.setInt(index, StoreConstants.ST_RECMK_UPDATED);
   index = 2;
   Vector col;
   Object element;
   int element_type;
   while(rowEnum.hasMoreElements())
    {
    col = (Vector)rowEnum.nextElement();
    element = col.elementAt(0);
    if (element == null)
     {
     element_type=((Integer)(col.elementAt(1))).intValue();
     statement.setNull(index, element_type);
     }
    else if (element instanceof java.math.BigDecimal)
     statement.setBigDecimal(index, (java.math.BigDecimal)element);
    else
     statement.setObject(index, element);
    index++;
    }
   int numAffectedRows = statement.executeUpdate();
   statement.close();
   if (autoCommit)
    {
    if (Trace.doTrace("STOR",1024,2))
     Trace.trace("STOR",1024,2,null,"Commiting all Database changes...");
    }
   // Return the number of updated rows
   return numAffectedRows;
   }
  catch(SQLException s)
   {
   if (Trace.doTrace("STOR",1024,8))
    Trace.trace("STOR",1024,8,null,
                "SQLException while updating record "+
                recordNumberId+
                " in Store Table "+
                tableName+
                ": "+
                s.getMessage());
   throw new DSESQLException("DSEException.critical",
                              "", s.getErrorCode(), s.getSQLState(),
                              "SQLException while updating record "+
                              recordNumberId+
                              " in Store Table "+
                              getFullTableName()+
                              ": "+
                              s.getMessage());
   }
  }// End of synchronized(this) clause
 }

 } // Ends the JDBCStore class
