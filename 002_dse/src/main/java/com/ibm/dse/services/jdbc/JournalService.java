package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.Vector;

public interface JournalService extends DatabaseConnect {
  //------------- member constants section -----------------------------------------

  /** Constants */
  public static final int DEFAULT_VALUE = 0;

  //------------- member methods section -------------------------------------------
  /** Adds a new Hashtable as a record in the database.
    * @param item - the Hashtable to be added
    * @return int the record number of the added Hashtable */
  public int addRecord(Hashtable item)
    throws DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSEInternalErrorException,
           DSESQLException;
  /** Uses the caller supplied format to serialize a record
    * into a byte stream, then stores the stream in the database.
    * @param context - user defined context object
    * @param format  - caller supplied HashtableFormat for serializing into byte stream
    * @return int the record number of the added Hashtable item 
    * @see com.ibm.dse.base.HashtableFormat */
  public int addRecord(Context context, HashtableFormat format)
    throws DSEInvalidArgumentException,
           DSEInvalidRequestException,
           DSEInternalErrorException,
           DSESQLException;
  /** Retrieves the format from the factory and uses it to serialize a record 
    * into a byte stream, then stores the stream in the database.
    * @param context - user defined context object
    * @param formatName - caller supplied name of the HashtableFormat 
    * @return int the record number of the added Hashtable item
    * @see com.ibm.dse.base.HashtableFormat */
  public int addRecord(Context context, String formatName)
    throws DSEInvalidArgumentException,
           DSEInvalidRequestException,
           DSEInternalErrorException,
           DSESQLException;
  /** This service makes changes made to the database persistent.
  */
  public void commit() throws DSESQLException;
  /** This service performs a close of the journaling service.
  */
  public void close();
  /** Returns whether this service uses an auto-commit transaction policy.
  * @return boolean whether this service uses an auto-commit transaction policy
  */
  public boolean getAutoCommit();
  /** Get table consisting of columns,types, lengths and values
  */
  public Hashtable getColumnsTable();
  /** Gets a vector of entities 
    * @return Vector collection of entities */
  public Vector getEntities() 
    throws DSESQLException,
           DSEInternalErrorException; 
  /** Returns the name of the JDBCDriver for this service.
  * @return String JDBC Driver name */
  public String getJDBCDriver();
  /** Get the current number of generations in this database table.
  * @return int - the number of generations in the database table */
  public int getNumberOfGenerations() 
    throws DSESQLException,
           DSEInternalErrorException;
  /** Returns the name of the DSE schema.
	* @return String name of the schema used when accessing the database
  */
  public String getSchemaName();
  /** Get the name of the table in the database in which the service saves and retrieves records.
  * @return String - the name of the database table backing this service */
  public String getTableName();
  /** Returns whether this Service is active
  * @return boolean whether this Service is active
  */
  public boolean isActive();
  /** Returns createSchema flag
  * @return boolean whether this service will create the dse schema
  */
  public boolean isCreateSchema();
  /** Loads the JDBCDriver.
  */
  public void loadDriver() throws DSEInternalErrorException;
  /** Load the JDBCDriver. The name of it must be passed in and can be
  * obtained by <code>getJDBCDriver()</code>
  * @param jdbcdriver name of driver to load
  */
  public void loadDriver(String jdbcdriver)
    throws DSEInternalErrorException;
  /** Starts this Service. Must call this before starting to use it.
    * Opens the currently configured connection */
  public void open()
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Starts this service with a connection specified by the value.
  * @param value - this value depends on the type of connection specified<br>
  * @param connectorType - the type of connection<br>
  */
  public void open(String value,int connectorType)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,       
           DSESQLException;
  /** Starts this service with a connection specified by the value,
    * using the given schema definition.
  *
  * @param value - this depends on the type of connection specified<br>
  * @param schemaDefinition - specifies the schema collection to use<br>
  * @param connectorType - the type of connection<br>
  */
  public void open(String value,
                   String schemaDefinition,
                   int connectorType)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,       
           DSESQLException;
  /** Starts to use this Entity Journal for a specific Entity.
    * This must be called before proceeding with call such as addRecord().
    * @param entityName the entity instance name to use in constructing the tablename
    */
  public void openForEntity(String entityName)
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Prepares to use this JournalService for a specific Entity
  * in the specified collection.
  * This must be called before proceeding with call such as addRecord().
  * @param entityName the entity instance name to use in constructing the tablename
  * @param collectionName the collection name to use in constructing the tablename
  */
  public void openForEntity(String entityName,String collectionName)
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Starts to use Entity Journal for ALL Journal Entities in this collection.
  * This must be called before proceeding with call such as addRecord().
  * @param collectionName the schema collection name to use in constructing the tablename
  **/
  public void openForSchema(String collectionName)
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Get the last record number added to this journal's database.
      * @return int - the last record number */
  public int queryLastRecordNumber()
    throws DSESQLException,
           DSEInternalErrorException;
  /** Retrieves the last added Hashtable
      * @return Hashtable the last Hashtable retrievable from the database */
  public Hashtable retrieveLastRecord()
    throws DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException ;
  /** Retrieves the last added Hashtable
      * This method uses a caller supplied HashtableFormat to retrieve
      * a byte stream from the database and deserialize it into
      * the format.
      * @param context - user defined context object
      * @param format - user defined object to deserialize byte stream
      * @see com.ibm.dse.base.HashtableFormat */
  public void retrieveLastRecord(Context context, HashtableFormat format)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Retrieves the last added Hashtable
      * This method uses a HashtableFormat obtained from the HashtableFormatFactory
      * to retrieve a byte stream from the database and deserialize it into
      * the format.
      * @param context - user defined context object
      * @param formatName - name of a registered HashtableFormat object
      * @see com.ibm.dse.base.HashtableFormat */
  public void retrieveLastRecord(Context context, String formatName)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Retrieve the last 'n' numbers of records added to this journal.
      * @param recordCount the maximum number of records to retrieve
      * @return a Vector of the last records
      */
  public Vector retrieveLastRecords(int recordCount)
    throws DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSEInvalidRequestException,
           DSESQLException;
  /** Retrieve the last 'n' numbers of records added to this journal
      * into the caller supplied collection format.
      * @param recordCount the maximum number of records to retrieve
      * @param context - user defined context object
      * @param collectionFormat - format used to deserialize all record in the collection
      * @see com.ibm.dse.base.HashtableIndexedCollectionFormat
      */
  public void retrieveLastRecords(int recordCount,
                                  Context context,
                                  HashtableIndexedCollectionFormat collectionFormat)
    throws DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSEInvalidRequestException,
           DSESQLException,
           DSEObjectNotFoundException;
  /** Retrieve the last 'n' numbers of records added to this journal
      * using a collection format identified by name.
      * @param count the maximum number of records to retrieve
      * @param context - user defined context object
      * @param collectionFormatName - the name of the collection format
      */
  public void retrieveLastRecords(int count,
                                  Context context,
                                  String collectionFormatName)
    throws DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSEInvalidRequestException,
           DSESQLException,
           DSEObjectNotFoundException;
  /** Retrieves the Hashtable associated with this Service at recordNumber n.
    * @param recordNumber - identifies which record to retrieve
    * @return Hashtable the Hashtable associated with the recordNumber or null
    */
  public Hashtable retrieveRecord(int recordNumber)
    throws DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Retrieves the Hashtable associated with this Service at recordNumber n.
    * This method uses a caller supplied HashtableFormat to retrieve
    * a byte stream from the database and deserialize it into
    * the format.
    * @param recordNumber - identifies which record to retrieve from the database
    * @param context - user defined context object
    * @param format - user defined object to deserialize byte stream
    * @see com.ibm.dse.base.HashtableFormat
    */
  public void retrieveRecord(int recordNumber,
                             Context context, 
                             HashtableFormat format)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Retrieves the Hashtable associated with this Service at recordNumber n.
    * This method uses a HashtableFormat obtained from the HashtableFormatFactory
    * to retrieve a byte stream from the database and deserialize it into
    * the format. 
    * @param recordNumber - identifies which record to retrieve from the database
    * @param context - user defined context object
    * @param formatName - name of a registered HashtableFormat object
    * @see com.ibm.dse.base.HashtableFormat
    */
  public void retrieveRecord(int recordNumber,
                             Context context,
                             String formatName)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Retrieve the records in the database for this journal.
  * @param whereCondition to reduce the numbers of records retrieved.
  * @return the records
  */
  public Vector retrieveRecords(String whereCondition)
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Retrieve the records in the database for this journal
    * into the caller supplied collection format.
    * @param whereCondition to reduce the numbers of records retrieved.
    * @param context - user defined context object
    * @param collectionFormat - format used to deserialize all record in the collection
    * @see com.ibm.dse.base.HashtableIndexedCollectionFormat
    */
  public void retrieveRecords(String whereCondition,
                              Context context,
                              HashtableIndexedCollectionFormat collectionFormat)
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException,
           DSEObjectNotFoundException;
  /** Retrieve the records in the database for this journal
    * using a collection format obtained from the factory.
    * @param whereCondition to reduce the numbers of records retrieved.
    * @param context - user defined context object
    * @param formatName - name of the collection format
    */
  public void retrieveRecords(String whereCondition,
                              Context context,
                              String formatName)
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException,
           DSEObjectNotFoundException;
  /** Retrieve the records in the database for this journal
    * using a collection format obtained from the factory.
    * @param whereCondition to reduce the numbers of records retrieved.
    * @param config - vector of the columns to retrieve
    * @param context - user defined context object
    * @param formatName - name of the collection format
    */
  public void retrieveRecords(String whereCondition,
                              Vector config,
                              Context context,
                              String formatName)
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException,
           DSEObjectNotFoundException;
  /** Retrieve the records in the database for this journal.
      * @param whereCondition to reduce the numbers of records retrieved.
      * @param config - vector of the columns to retrieve
      * @return the records
      */
  public Vector retrieveRecords(String whereCondition,Vector config)
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Retrieve the records in the database for this journal
    * into the caller supplied collection format.
    * @param whereCondition to reduce the numbers of records retrieved.
    * @param config - vector of the columns to retrieve
    * @param context - user defined context object
    * @param collectionFormat - format used to deserialize the records.
    * @see com.ibm.dse.base.HashtableIndexedCollectionFormat
    */
  public void retrieveRecords(String whereCondition,
                              Vector config,
                              Context context,
                              HashtableIndexedCollectionFormat collectionFormat)
    throws DSEInternalErrorException,
           DSEInvalidRequestException,
           DSEInvalidArgumentException,
           DSESQLException,
           DSEObjectNotFoundException;
  /** Rolls back the changes of the current unit of work.
  */
  public void rollback() throws DSESQLException;
  /** Sets whether this service will automatically commit the transaction
  * policy for the db connection.
  * @param autoCommitPolicy - true indicates auto-commit policy is on
  */
  public void setAutoCommit(boolean autoCommitPolicy);
  /** Sets the flag for indicating whether this service should also create the dse schema
    *
    * @param createSchemaFlag
     */
  public void setCreateSchema(boolean createSchemaFlag);
  /** Sets the name of the entity from which the Service is being used
	 */
	public void setEntity(String entityName);
    /** Sets the name of the JDBCDriver to be loaded
  * @param driverName String driver name
  */
  public void setJDBCDriver(String driverName);
  /** Set the name of the DSE schema which will be used whenever the service
	* saves or retrieves records from the database.
	 */
	public void setSchemaName(String schemaName);
  /** This method will update the last record added to the journal.
    * @param record the hashtable record to be saved over the last record added
    * to the database.
    * @return int the result of the update
    */
  public int updateLastRecord(Hashtable record)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** This method will update only the given columns of the last record.
    */
  public int updateLastRecord(Hashtable record, Vector columnsTable)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
   /** This method will use the format in updating the last record added to the database.
    * @param context - beginning context object
    * @param format - user defined object to serialize the new Hashtable
    * @return int the result of the update
    */
  public int updateLastRecord(Context context,HashtableFormat format)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
   /** This method will use the format in updating the last record added to the database.
    * @param context - beginning context object
    * @param format - user defined object to serialize the new Hashtable
    * @param columns - vector indicating which columns to use from format
    * @return int the result of the update
    */
  public int updateLastRecord(Context context, HashtableFormat format, Vector columns)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
   /** This method will update the last record added to the journal using the
   * HashtableFormat obtained from the factory 
   * @param context - user defined context object
   * @param formatName - caller supplied String name for the HashtableFormat obtained from factory
   * @return int the result of the update
   */
  public int updateLastRecord(Context context,
                              String formatName)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
   /** This method will update the last record added to the journal using the
     * HashtableFormat obtained from the factory 
   * @param context - user defined context object
   * @param formatName - caller supplied String name for the HashtableFormat obtained from factory
   * @param columns - vector indicating which columns to use from format
   * @return int the result of the update
   */
  public int updateLastRecord(Context context, String formatName, Vector columns)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Updates the Hashtable associated with this Service at recordNumber n.
    * @param recordNumber the recordnumber to update in the database
    * @param item the hashtable item to update the database
    * @return int the result of the update
    */
  public int updateRecord(int recordNumber, Hashtable item)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Same as updateRecord(int, Hashtable) but only for the given columns.
    */
  public int updateRecord(int recordNumber, Hashtable item, Vector columnsTable)
    throws DSEInvalidArgumentException,
           DSEInternalErrorException,
           DSEInvalidRequestException,
           DSESQLException;
  /** This method will use the format in updating the record at recordNumber.
    * @param recordNumber - record number to update
    * @param context - user context object
    * @param format - user supplied format to be used to serialize object
    * @return int the result of the update
    * @see com.ibm.dse.base.HashtableFormat 
    */
  public int updateRecord(int recordNumber, 
                          Context context, 
                          HashtableFormat format)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** This method will use the format in updating the record at recordNumber.
    * @param recordNumber - record number to update
    * @param context - user context object
    * @param format - user supplied format to be used to serialize object
    * @param columns - user supplied columns used together with HashtableFormat
    * to identify which columns to use to update the record.
    * @return int the result of the update
    */
  public int updateRecord(int recordNumber, 
                          Context context, 
                          HashtableFormat format,
                          Vector columns)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** This method will update the record at recordNumber using the
    * HashtableFormat obtained from the factory 
    * @param recordNumber - record number to update
    * @param context - user defined context object
    * @param formatName - caller supplied String name for the HashtableFormat obtained from factory
    * @return int the result of the update
     */
  public int updateRecord(int recordNumber, 
                          Context context, 
                          String formatName)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;

/**
 * Method updateRecord.
             * Updates the vector of columns for the record number.
             * @param recordNumber
             * @param context
             * @param formatName - name of a registered HashtableFormat Object
             * @param columns
             * @return int
             * @throws DSEInvalidRequestException
             * @throws DSEInternalErrorException
             * @throws DSEInvalidArgumentException
             * @throws DSESQLException
             */
  public int updateRecord(int recordNumber,
                          Context context,
                          String formatName,
                          Vector columns)
                          
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException;
 
  /** Updates the records of the given entity.
    * @param entityName the entity name to use in constructing the tablename
    * @param item the hashtable item to update the database
    * @return int number of records updated
    */
  public int updateRecords(String entityName, 
                           Hashtable item)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Same as the other method updateRecords except includes the columnsTable param.
    */
  public int updateRecords(String entityName, 
                           Hashtable item,
                           Vector columnsTable)
    throws DSEInvalidArgumentException,
           DSEInternalErrorException,
           DSEInvalidRequestException,
           DSESQLException;
  /** This method will use the format in updating the records of the entity.
            *  The entity name will be used to construct the tablename.
            * @param entityName the entity tablename used in this update
            * @param context - beginning context object
            * @param format - user defined object to serialize the new Hashtable
            * @return int the result of the update
            */
  public int updateRecords(String entityName,
                           Context context,
                           HashtableFormat format)
    throws DSEInvalidArgumentException,
           DSEInvalidRequestException,
           DSEInternalErrorException,
           DSESQLException;
  /** This method will use the format in updating the records of the entity.
    * The entity name is supplied to construct the tablename.
    * @param entityName the entity name to use on this update
    * @param context - beginning context object
    * @param format  - user defined object to serialize the new Hashtable
    * @param columns - vector indicating which columns to use from format
    * @return int the result of the update
     */
  public int updateRecords(String entityName,
                           Context context, 
                           HashtableFormat format,
                           Vector columns)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;


  /**
   * Updates the records of the given entity using a HashtableFormat fetched from the factory by
   * name; the entity name builds the table name, as in the other updateRecords overloads. The
   * result is the int update result.
   */
  public int updateRecords(String entityName, 
                           Context context, 
                           String formatName)
    throws DSEInvalidRequestException,
           DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;

  
  /**
   * Same as updateRecords(String, Context, String) but only the listed columns are written; other
   * columns of the matched records keep their values.
   */
  public int updateRecords(String entityName, Context context, String formatName, Vector columns)
                           throws DSEInvalidRequestException,
                                  DSEInternalErrorException,
                                  DSEInvalidArgumentException,
                                  DSESQLException;
}
