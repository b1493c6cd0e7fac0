package com.ibm.dse.services.appltables;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.jdbc.DSESQLException;

import java.io.IOException;
import java.sql.Connection;

/**
  Provides services to work with relational tables.
  <p>On an On Demand server (IBM WebSphere Application Server),
  the following conditions must be met:
  <ul>
  <li>The tables are in databases.
  <li>The server must not connect to the in-memory database.
  A DSESQLException is thrown if a user calls the connect method.
  <li>The server uses the system datasource. 
  The setting in the system datasource must reference the user ID under which the server runs.  
  </ul>
  - Description of the occurrences table - (Not applicable to an On Demand server)
  <br>  
  The occurrence table is a table that includes metadata
  of the tables of a database used by EJB session and entity beans and 
  descriptions of the data which is stored using the methods <code>manageRecord</code> and
  <code>manageRecords</code>.  
  <p>The possible use cases of a occurrences table are:
  <ol>
  <li>Using the occurrences table with enterprise application tables. Enterprise application tables 
  are currently named ENABLERE, ENABLERM, ENABLESA, ENABLESN.
  They do not provide the information needed by this interface; especially types are often different.
  Therefore, a occurrences table is needed for these kinds of tables.
  <li>Using a table, which contains the metadata needed from the interface.
  Java types are a superset of DB2 SQL types, but not vice versa (especially Java has no numeric type).
  So, for example for the methods getRecord and getRecords, the user is interested to get
  the records as a Hashtable, which is only possible using a occurrences table. 
  <li>Improving performance when a table is used to write data. 
  Instead of asking the database for getting metadata, they can be requested by a occurrence table.
  </ol>
  <p>
  - Transactions - (Not applicable to an On Demand server)
  <p>
  Typically, initially in service methods, the autocommit mode is set to false. 
  Then at the end of the method when the result code is not OK, a rollback occurs and the autocommit mode is set to true. 
  As a consequence,  a colliding UOW can write unexpected results. 
  In a service which uses this set of methods, other service methods should not be used during a UOW, because
  it can happen that these methods are executed with a modified isolation level.
  When the service methods are only invoked one at a time, this is no problem.
  */
public interface ApplicationTablesService {

    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time constant
     * that every implementing class inherits. Classes that read it take in the value when they are
     * compiled, so a change reaches them only after they are recompiled.
     */
    static final int VERSION_MARKER = 0;
/**
 * The checkForTableInDatabase method returns an indication to 
 * whether the specified table is found in the database.
 * @return true if the table is found in the database
 * @param  java.lang.String  tableName  The name of the table to search for.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public boolean checkForTableInDatabase(String tableName) throws DSESQLException;
/**
 * The connect method creates a connection to the in-memory database.
 * @param  java.lang.String  server  The server name.
 * @param  java.lang.String  user  The user name.
 * @param  java.lang.String  password  The user password.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public void connect(String server, String user, String password) throws DSESQLException;
/**
 * The disconnect method disconnects from the in-memory database.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public void disconnect() throws DSESQLException;
/**
 * The getAllRecords method gets all records of a combined key.
 * @returns a Vector of Hashtables containing records.
 * @param  String  table  The table name.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public Vector getAllRecords(String table) throws DSEInvalidArgumentException, DSESQLException, DSEException;
/**
 * The getAllRecords method gets all records of a combined key.
 * @param  java.lang.String  table  The table name.
 * @param  com.ibm.dse.base.HashtableIndexedCollectionFormat  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public void getAllRecords(String table, HashtableIndexedCollectionFormat format, Context context) throws DSEInvalidArgumentException, DSESQLException, DSEException, IOException;

/**
 * The getAllRecords method gets all records of a combined key.
 * @returns a Vector of Hashtables containing records.
 * @param  String  table  The table name.
 * @param  com.ibm.dse.base.Vector  columns  A list of columns to be included in records.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public Vector getAllRecords(String table, Vector columns) throws DSEInvalidArgumentException, DSESQLException, DSEException;
/**
 * The getAllRecords method gets all records of a combined key.
 * @param  String  table  The table name.
 * @param  com.ibm.dse.base.HashtableIndexedCollectionFormat  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @param  com.ibm.dse.base.Vector  columns  A list of columns to be included in records.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public void getAllRecords(String table, HashtableIndexedCollectionFormat format, Context context, Vector columns) throws DSEInvalidArgumentException, DSESQLException, DSEException, IOException;
/**
 * The getAllRecords method gets all records of a combined key.
 * @param  java.lang.String  table  The table name.
 * @param  java.lang.String  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public void getAllRecords(String table, String format, Context context) throws DSEInvalidArgumentException, DSESQLException, DSEException, IOException;
/**
 * The getAllRecords method gets all records of a combined key.
 * @param  java.lang.String  table  The table name.
 * @param  java.lang.String  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context.
 * @param  com.ibm.dse.base.Vector  columnsToInclude A Vector of Strings containing column names.
 *                                                   If the Vector is empty or null, all columns are selected.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public void getAllRecords(String table, String format, Context context, Vector columnsToInclude) throws DSEInvalidArgumentException, DSESQLException, DSEException, IOException;
/**
 * The getEnterprise method returns the string containing the enterprise of any type.
 * @return a string representing the enterprise of any type.
 */
public String getEnterprise();
/**
 * The getInMemoryConnection method returns a JDBC connection to the in-memory table 
 * which is involved in the last successful execution.
 * @returns a Connection with the in-memory table.
 */
public Connection getInMemoryConnection();
/**
 * The getLanguage method returns the string containing the language of any type.
 * @return a string representing the language of any type.
 */
public String getLanguage();
/**
 * The getNextRecords method gets a subset of all records of a combined key.
 * @param  String  tableName  The table name.
 * @param  int  startingRecord  The number of the first record to include.
 * @param  int  maxNumberOfRecords  The maximum number of records to include.
 * @returns a Vector of Hashtables containing records.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public Vector getNextRecords(String tableName, int startingRecord, int maxNumberOfRecords) throws DSESQLException, DSEInvalidArgumentException, DSEException;
/**
 * The getNextRecords method gets a subset of all records of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  int  startingRecord  The number of the first record to include.
 * @param  int  maxNumberOfRecords  The maximum number of records to include.
 * @param  com.ibm.dse.base.HashtableIndexedCollectionFormat  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @returns the number of found records in the Context.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public int getNextRecords(String tableName, int startingRecord, int maxNumberOfRecords, HashtableIndexedCollectionFormat format, Context context) throws DSESQLException, DSEInvalidArgumentException, DSEException, IOException;

/**
 * The getNextRecords method gets a subset of all records of a combined key.
 * @param  String  tableName  The table name.
 * @param  int  startingRecord  The number of the first record to include.
 * @param  int  maxNumberOfRecords  The maximum number of records to include.
 * @param  com.ibm.dse.base.Vector  columns  A list of columns to be included in records.
 * @returns a Vector of Hashtables containing records.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public Vector getNextRecords(String tableName, int startingRecord, int maxNumberOfRecords, Vector columns) throws DSESQLException, DSEInvalidArgumentException, DSEException;
/**
 * The getNextRecords method gets a subset of all records of a combined key.
 * @param  String  tableName  The table name.
 * @param  int  startingRecord  The number of the first record to include.
 * @param  int  maxNumberOfRecords  The maximum number of records to include.
 * @param  com.ibm.dse.base.HashtableIndexedCollectionFormat  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @param  com.ibm.dse.base.Vector  columns  A list of columns to be included in records.
 * @returns the number of found records in the context.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public int getNextRecords(String tableName, int startingRecord, int maxNumberOfRecords, HashtableIndexedCollectionFormat format, Context context, Vector columns) throws DSESQLException, DSEInvalidArgumentException, DSEException, IOException;
/**
 * The getNextRecords method gets a subset of all records of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  int  startingRecord  The number of the first record to include.
 * @param  int  maxNumberOfRecords  The maximum number of records to include.
 * @param  java.lang.String  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @returns the number of found records in the context.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public int getNextRecords(String tableName, int startingRecord, int maxNumberOfRecords, String format, Context context) throws DSESQLException, DSEInvalidArgumentException, DSEException, IOException;
/**
 * The getNextRecords method gets a subset of all records of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  int  startingRecord  The number of the first record to include.
 * @param  int  maxNumberOrRecords  The maximum number of records to include.
 * @param  java.lang.String  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @param  com.ibm.dse.base.Vector  columnsToInclude A Vector of Strings containing column names.
 *                                                   If the Vector is empty or null, all columns are selected.
 * @returns the number of found records in the context.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public int getNextRecords(String tableName, int startingRecord, int maxNumberOrRecords, String format, Context context, Vector columnsToInclude) throws DSESQLException, DSEInvalidArgumentException, DSEException, IOException;
/**
 * The getPrimaryKey method returns a string containing the name of the columns, which are 
 * surrogate keys for an occurrences table. 
 * @param  java.lang.String  tableName  The table name.
 * @returns a string containing the key column names separated by commas.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public String getPrimaryKey(String tableName) throws DSESQLException;
/**
 * The getRecord method gets one record of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key  The key.
 * @return com.ibm.dse.base.Hashtable
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public Hashtable getRecord(String tableName, Object key) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException;
/**
 * The getRecord method gets one record of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key  The key.
 * @param  com.ibm.dse.base.HashtableFormat  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public void getRecord(String tableName, Object key, HashtableFormat format, Context context) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException;
/**
 * The getRecord method gets one record of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key  The key.
 * @param  com.ibm.dse.base.HashtableFormat  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context.
 * @param  com.ibm.dse.base.Vector  columnsToInclude A Vector of Strings containing column names.
 *                                                   If the Vector is empty or null, all columns are selected.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public void getRecord(String tableName, Object key, HashtableFormat format, Context context, Vector columnsToInclude) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException;
/**
 * The getRecord method gets one record of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key  The key.
 * @param  com.ibm.dse.base.Vector  columnsToInclude A Vector of Strings containing column names.
 *                                                   If the Vector is empty or null, all columns are selected.
 * @return com.ibm.dse.base.Hashtable
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public Hashtable getRecord(String tableName, Object key, Vector columnsToInclude) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException;

/**
 * The getRecord method gets one record of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key  The key.
 * @param  java.lang.String  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public void getRecord(String tableName, Object key, String format, Context context) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException, IOException;
/**
 * The getRecord method gets one record of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key  The key.
 * @param  java.lang.String  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context.
 * @param  com.ibm.dse.base.Vector  columnsToInclude A Vector of Strings containing column names.
 *                                                   If the Vector is empty or null, all columns are selected.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
*/
public void getRecord(String tableName, Object key, String format, Context context, Vector columnsToInclude) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException, IOException;
/**
 * The getRecords method gets all records of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key1  A key.
 * @param  java.lang.Object  key2  A key.
 * @return com.ibm.dse.base.Vector of Hashtables containing records.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public Vector getRecords(String tableName, Object key1, Object key2) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException;
/**
 * The getRecords method gets all records of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key1  A key.
 * @param  java.lang.Object  key2  A key.
 * @param  com.ibm.dse.base.HashtableIndexedCollectionFormat  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public void getRecords(String tableName, Object key1, Object key2, HashtableIndexedCollectionFormat format, Context context) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException, IOException;

/**
 * The getRecords method gets all records of a combined key.
 * @param  String  tableName  The table name.
 * @param  java.lang.Object  key1  A key.
 * @param  java.lang.Object  key2  A key.
 * @param  com.ibm.dse.base.Vector  columns  A list of columns to be included in records.
 * @returns a Vector of Hashtables containing records.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 */
public Vector getRecords(String tableName, Object key1, Object key2, Vector columns) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException;
/**
 * The getRecords method gets all records of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key1  A key.
 * @param  java.lang.Object  key2  A key.
 * @param  com.ibm.dse.base.HashtableIndexedCollectionFormat  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context.
 * @param  com.ibm.dse.base.Vector  columns  A list of columns to be included in records.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public void getRecords(String tableName, Object key1, Object key2, HashtableIndexedCollectionFormat format, Context context, Vector columns) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException, IOException;
/**
 * The getRecords method gets all records of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key1  A key.
 * @param  java.lang.Object  key2  A key.
 * @param  java.lang.String  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context. 
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public void getRecords(String tableName, Object key1, Object key2, String format, Context context) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException, IOException;
/**
 * The getRecords method gets all records of a combined key.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  key1  A key.
 * @param  java.lang.Object  key2  A key.
 * @param  java.lang.String  format  The output format.
 * @param  com.ibm.dse.base.Context  context  The context.
 * @param  com.ibm.dse.base.Vector  columnsToInclude A Vector of Strings containing column names.
 *                                                   If the Vector is empty or null, all columns are selected.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 * @throws DSEException The input parameters tableName or the combined key does not exist in the occurrences table.
 * @throws java.io.IOException Thrown if a serialization error occurs.
 */
public void getRecords(String tableName, Object key1, Object key2, String format, Context context, Vector columnsToInclude) throws DSESQLException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEException, IOException;

/**
 * The getTableNames method returns a Vector containing the table names that exist in a database.
 * @return  A Vector of table names.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public Vector getTableNames() throws DSESQLException;
/**
 * The getTableRecords method returns all records of a table.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.String  catalog  The catalog name.  
 * @param  java.lang.String  schema  The schema name.
 * @return  A Object containing the following records: 
 * <dl>
 * <dd>VectorOfHashtables. 
 *     <dl>
 *     <dd>The Vector index is the current row number. It is a consecutive number between 0 and #rows -1.
 *     <dd>The Hashtable index is the column name.
 *     </dl>
 * </dl>
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public Object getTableRecords(String tableName, String catalog, String schema) throws DSESQLException;
/**
 * The getTableRecords method returns the records for the columns specified on
 * the columnsToInclude parameter of a table.
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.String  catalog  The catalog name.  
 * @param  java.lang.String  schema  The schema name.
 * @param  com.ibm.dse.base.Vector  columnsToInclude A Vector of Strings containing column names.
 *                                                   If the Vector is empty or null, all columns are selected.
 * @return  A Object containing the following records: 
 * <dl>
 * <dd>VectorOfHashtables. 
 *     <dl>
 *     <dd>The Vector index is the current row number. It is a consecutive number between 0 and #rows -1.
 *     <dd>The Hashtable index is the column name.
 *     </dl>
 * </dl>
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public Object getTableRecords(String tableName, String catalog, String schema, Vector columnsToInclude) throws DSESQLException;
/**
 * The manageRecord method adds a record, updates a record in a table, and handles valuated keys. 
 * Only one record can be handled with each invocation.
 * The input parameter record should be set up like the output of method getRecords (see above).
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  record  The record to be managed.
 * @return  The record after the add or update, which will contain the valuated key.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public Hashtable manageRecord(String tableName, Object record) throws DSEInvalidArgumentException, DSESQLException, DSEInternalErrorException;
/**
 * The manageRecords method adds or updates records in a table, and handles valuated keys. 
 * The input parameter records should be set up like the output of method getRecords (see above).
 * @param  java.lang.String  tableName  The table name.
 * @param  int  startingRecord  The number of the first record to be managed.
 * @param  int  numberOfRecords  The number of records to be managed. 
 * @param  java.lang.Object  records  The records to be managed.
 * @return  The records after the adds or updates, which will contain the valuated keys.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public Vector manageRecords(String tableName, int startingRecord, int numberOfRecords, Object records) throws DSEInvalidArgumentException, DSESQLException, DSEInternalErrorException;
/**
 * The manageRecords method adds or updates records in a table, and handles valuated keys. 
 * The input parameter records should be set up like the output of method getRecords (see above).
 * @param  java.lang.String  tableName  The table name.
 * @param  java.lang.Object  records  The records to be managed.
 * @return  The records after the adds or updates, which will contain the valuated keys.
 * @throws DSEInvalidArgumentException  Thrown if the user input is invalid.
 * @throws DSESQLException  Thrown if an SQL exception occurs.
 */
public Vector manageRecords(String tableName, Object records) throws DSEInvalidArgumentException, DSESQLException, DSEInternalErrorException;
}
