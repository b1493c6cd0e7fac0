package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;

/** Abstract base implementation of the StoreService. It uses the
  * JDBC service. */

public abstract class Store extends JDBCService implements StoreService{

  // ----------object attribute section ---------------------------------
    /** Copyright notice */
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Software " +
      "5648-D89" + 
      " (C) Copyright Acme Software 1998, 2000 All Rights Reserved." +
      " US Government Users Restricted Rights - Use, duplication or " +
      "disclosure restricted by GSA ADP Schedule Contract with Acme " +
      "Software ";

  /** Component id. */
  public static final String COMPID = "STOR";
  /** Name of table in database */
  protected String tableName;
  /** The state of this service. */
  protected String state = StoreConstants.ST_STATE_INACTIVE;

  // ----------object methods section ---------------------------------
private static void noOp()
{
  // No operation
}
  /** This method will add a new record with values from format
  * @param context - beginning context object
  * @param format - user defined to be used to serialize Hashtable
  * @return int - record number of the new record
  * @see com.ibm.dse.base.HashtableFormat  */

  public abstract int addRecord( Context context, HashtableFormat format) 
      throws DSEInvalidArgumentException, DSEInvalidRequestException,
             DSEInternalErrorException, DSESQLException,
             DSEInvalidClassException;
    /** This method will add a new record using the format obtained from the factory.
  * @param context - caller supplied context object
  * @param formatName - caller supplied String name of the HashtableFormat obtained from the factory
  * @return int - record number of new record
  * @see com.ibm.dse.base.HashtableFormat  */
public abstract int addRecord(Context context, String formatName) throws
                                                       DSEInvalidArgumentException,
                                                       DSEInvalidRequestException,
                                                       DSEInternalErrorException,
                                                       DSESQLException,
                                                       DSEInvalidClassException,
                                                       IOException;
  /** This method adds a Hashtable to the database, returns record number
  * @param item - Hashtable to add to the datastore
  * @return int - record number of new record */
  public abstract int addRecord(Hashtable item)
    throws DSEInvalidRequestException, DSEInvalidArgumentException,
           DSEInternalErrorException, DSESQLException;
  /** Leaves this Store service in the Inactive state.
   */
  public void close() {
    if (Trace.doTrace(COMPID, 1024, 2)) {
      Trace.trace(COMPID, 1024, 2, null,
                 "Closing the Store service.....");
    }
    // Closing an already inactive store only traces and returns, so close may be called more than
    // once without error.
    if (getState().equals(StoreConstants.ST_STATE_INACTIVE)) {
     if (Trace.doTrace(COMPID, 1024, 8)) {
        Trace.trace(COMPID, 1024, 4, null,
               "Store service is already inactive");
      }
      return;
    }
    // This only moves the state to Inactive; this method releases nothing else.
    setState(StoreConstants.ST_STATE_INACTIVE);
  }
  /** This method commits the current unit of work if one.
  * @exception  DSESQLException wraps an SQLException
  */
  public abstract void commit() throws DSESQLException;
  /** This method deletes all records that had been retrieved for forwarding.
    * @return the number of records that were deleted. */
  public abstract int deleteAllRetrievedForForwarding()
   throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;
  /** This method will delete the Hashtable from the 'storage' identified by
    * the recordNumber supplied.
    * @return int the result of the delete */
  public abstract int deleteRecord(int recordNumber) 
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;
  /** This method will delete the records in the 'storage' matching the condition
    * @return int the result of the delete */
  public abstract int deleteRecords(String whereCondition)
    throws DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** Returns the specified state of the Service.
   * @return String The current state of this Service.
   */
  private String getState() {
    return state;
  }
  /** Get the tableName where records for this instance of this
   * service are stored.
   * @return String table name
   */
  public String getTableName() {
    return tableName;
  }
  /** Returns whether this Service is ready to be used by consumers.
   * @return boolean whether this Service is active
   */
  public boolean isActive() {
    // The comparison is case-sensitive, and the constants differ in case ("active" and
    // "Inactive"). The state must be set from StoreConstants, never from a literal. The field is
    // protected, so a subclass that assigns null would make this throw.
    return state.equals(StoreConstants.ST_STATE_ACTIVE);
  }
  /** This method marks the Hashtable corresponding to the record number
   * specified as having just been retrieved for forwarding.
   * @param recordNumber the current record number to mark
   */
  public abstract void markRecordRetrievedForForwarding(int recordNumber)
    throws DSEInternalErrorException, DSESQLException;
  /** Starts this Store service.  This must be called before this Service
  * is ACTIVE.
  * @exception DSEInvalidRequestException is thrown if <br>
  * this service is not in the INACTIVE state.
  */
  public void open() throws DSEInvalidRequestException {
    if (Trace.doTrace(COMPID, 1024, 2)) {
      Trace.trace(COMPID, 1024, 2, null,
                 "Opening the Store service.....");
    }
    // Open is allowed only from the Inactive state; that includes a store that was opened and then
    // closed again.
    if (getState().equals(StoreConstants.ST_STATE_INACTIVE)) {
      setState(StoreConstants.ST_STATE_ACTIVE);
      return;
    }
    if (Trace.doTrace("#EJ", 1024, 8 )) {
      Trace.trace("#EJ", 1024,8 ,
            null, "State must be inactive to open Store service");
    }
    // Reached for any state other than Inactive, including a second open on a store that is
    // already active.
    throw new DSEInvalidRequestException("DSEException.critical","","State must be inactive to open Store service");
  }
  /**
     * This method picks up the first record and return it to the caller
         * as a Hashtable object.
     */
  public abstract Hashtable retrieveFirstRecord()
    throws DSEInternalErrorException,
           DSEInvalidArgumentException,
           DSESQLException;
  /** This method picks up the first record in the journal and uses the format
  * to deserialize the bytes.
  * @return int the record number of retrieved record
  * @see com.ibm.dse.base.HashtableFormat  */
public abstract int retrieveFirstRecord(Context context, 
                                   HashtableFormat format)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException;
    /**
     *  This method retrieves first record identified by the format obtained from the factory.
  * @return int the record number of retrieved record
  * @param context - caller supplied context object
  * @param formatName - caller supplied String name of HashtableFormat obtained from factory
  */
public abstract int retrieveFirstRecord(Context context, String formatName) throws
                                                            DSEInvalidRequestException,
                                                            DSEInvalidArgumentException,
                                                            DSEInternalErrorException,
                                                            DSESQLException,
  IOException;
  /**
     *  This method picks up the first record and return it to the caller
         *  as a Hashtable object for forwarding.
    * @return Hashtable the Hashtable retrieved
     */
  public abstract Hashtable retrieveFirstRecordForForwarding()
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException;
  /** This method picks up the first record for forwarding and uses the format
  * to deserialize the bytes retrieved.
  * @param context - beginning context object
  * @param format - user defined to be used to deserialize Hashtable
  */
  public abstract void retrieveFirstRecordForForwarding( Context context, HashtableFormat format)
     throws DSEInternalErrorException,
            DSEInvalidRequestException,
            DSEInvalidArgumentException,
            DSESQLException;
   /**
     *  This method retrieves first record for forwarding identified by the format obtained from the factory.
  * @param context - caller supplied context object
  * @param formatName - caller supplied String name of HashtableFormat obtained from factory
  */
public abstract void retrieveFirstRecordForForwarding(Context context,
        String formatName) throws DSEInvalidRequestException,
                                  DSEInternalErrorException,
                                  DSEInvalidArgumentException,
                                  DSESQLException,
  IOException;
    /**
     *  This method picks up the next record after one has
         *  already been retrieved by forwarding.
         *
     * @return the Hashtable object retrieved from the next record.
     */
  public abstract Hashtable retrieveNextRecordForForwarding() throws
                                                     DSEInternalErrorException,
                                                     DSEInvalidRequestException,
                                                     DSEInvalidArgumentException,
                                                     DSESQLException;
  /** This method retrieves the next record.  A prior call to first, last or to this
    * method is necessary.
    * @return Hashtable the Hashtable retrieved */
  public abstract Hashtable retrieveNextRecord() throws 
                                                DSEInternalErrorException, 
                                                DSEInvalidRequestException,
                                                DSEInvalidArgumentException,
                                                DSESQLException;
  /** This method retrieves the next record assuming an initial location
    * has already been established.
    * @param context - beginning context object
    * @param format - user defined to be used to deserialize Hashtable
    * @see com.ibm.dse.base.HashtableFormat  */
  public abstract int retrieveNextRecord(Context context, HashtableFormat format)
     throws DSEInvalidRequestException,
            DSEInternalErrorException,
            DSEInvalidArgumentException,
            DSESQLException;
    /**
     *  This method retrieves the next record identified by the format obtained from the factory.
    * @return int the record number that was retrieved
    * @param context - caller supplied context object
    * @param formatName - caller supplied String name of HashtableFormat obtained from factory
    */
public abstract int retrieveNextRecord(Context context, String formatName) throws
                                                       DSEInvalidRequestException,
                                                       DSEInternalErrorException,
                                                       DSEInvalidArgumentException,
                                                       DSESQLException,
  IOException;
  /** This method will retrieve the next record for forwarding using the format
    * to deserialize the bytes retrieved.
    * @param context - beginning context object
    * @param format - user defined to be used to deserialize Hashtable */
  public abstract void retrieveNextRecordForForwarding(Context context, HashtableFormat format)
     throws DSEInvalidRequestException,
            DSEInternalErrorException,
            DSEInvalidArgumentException,
            DSESQLException;
  /** This method retrieves the next record for forwarding using the format
    * obtained from the factory.
    * @param context - beginning context object
    * @param formatName - caller supplied String name of HashtableFormat obtained from factory */
  public abstract void retrieveNextRecordForForwarding(Context context, String formatName)
     throws DSEInvalidRequestException,
            DSEInternalErrorException,
            DSEInvalidArgumentException,
            DSESQLException,
  IOException;
  /** This method retrieves at a particular position in the table.
       * @param recordNumber the position in the table to retrieve
       * @return Hashtable the hashtable retrieved.
   */
  public abstract Hashtable retrieveRecord(int recordNumber)
   throws DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException;
   /** This method retrieves at a particular position in the table.
       * @param recordNumber the position in the table to retrieve
       * @param context - current context object
       * @param format - HashtableFormat to use to deserialize the bytes.
      */
  public abstract void retrieveRecord(int recordNumber,
                             Context context,
                             HashtableFormat format)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSESQLException;
    /**
     * This method retrieves at a particular position in the table.
  * @param recordNumber
  * @param context
  * @param formatName
  **/
public abstract void retrieveRecord(int recordNumber,
        Context context,
        String formatName) throws
                           DSEInternalErrorException,
                           DSEInvalidArgumentException,
                           DSEInvalidRequestException,
                           DSESQLException,
  IOException;
  /** This method will retrieve the Hashtable with the key 'keyValue'.
   * @param keyValue  - the hashtable key as a string
   * @return the Hashtable representing this item
   */
  public abstract Hashtable retrieveRecord(String keyValue)
  throws DSEInternalErrorException,
         DSEInvalidArgumentException,
         DSESQLException;
   /**
    *  This method will retrieve the Hashtable with the key 'keyValue'
    * @param keyValue  - the hashtable key as a string
    * @param context - current context object
    * @param format - user defined format to use to deserialize the bytes.
    * @return int - the record number of the record found
    */
  public abstract int retrieveRecord(String keyValue,Context context,
                                                         HashtableFormat format)
  throws DSEInvalidRequestException,DSEInternalErrorException,
         DSEInvalidArgumentException,DSESQLException;
  /**
    *  This method will retrieve the Hashtable with the key 'keyValue'
    * @param keyValue  - the hashtable key as a string
    * @param context - current context object
    * @param formatName - caller supplied String name of the HashtableFormat obtained from factory
    * @return int - the record number of the record found
    */
  public abstract int retrieveRecord(String keyValue,Context context,
                                                         String formatName) throws
                                                                           DSEInvalidRequestException,
                                                                           DSEInternalErrorException,
                                                                           DSEInvalidArgumentException,
                                                                           DSESQLException,
    IOException;
  /** This method will retrieve the Hashtable with the key 'keyValue'.
    * @param keyValue  - the hashtable key as a string
    * @param config - vector representing the column names to retrieve.
    * @return Hashtable - the hashtable requested
    */
  public abstract Hashtable retrieveRecord(String keyValue,
                                           Vector config)
              throws DSEInternalErrorException,
                     DSEInvalidArgumentException,
                     DSESQLException;
  /** This method will retrieve the Hashtables for forwarding
   * @param whereCondition to reduce the numbers of records retrieved.
   * @return Vector the retrieved records
   */
  public abstract Vector retrieveRecordsForForwarding(String whereCondition)
                  throws DSEInternalErrorException,
                         DSEInvalidRequestException, 
                         DSEInvalidArgumentException,
                         DSESQLException;
  /** This method will retrieve the Hashtables for forwarding
   * @param whereCondition to reduce the numbers of records retrieved.
   * @param context - current context object
   * @param collectionFormat - format to use to deserialize the Hashtables
   */
  public abstract void retrieveRecordsForForwarding(String whereCondition,
                                           Context context,
                                           HashtableIndexedCollectionFormat collectionFormat)
   throws DSEInternalErrorException,
          DSEInvalidRequestException,
          DSEInvalidArgumentException,
          DSESQLException,
          DSEObjectNotFoundException,
          IOException;
    /** This method will retrieve the Hashtables for forwarding
   * @param whereCondition to reduce the numbers of records retrieved.
   * @param context - current context object
   * @param formatName - name of the collection format
   */
public abstract void retrieveRecordsForForwarding(String whereCondition,
        Context context,
        String formatName) throws
                           DSEInternalErrorException,
                           DSEInvalidRequestException,
                           DSEInvalidArgumentException,
                           DSESQLException,
                           DSEObjectNotFoundException,
  IOException;
  /** This service performs a rollback on the current connection if there is one.
  * @exception  DSESQLException wraps an SQLException
  */
  public abstract void rollback() throws DSESQLException;
  /** Sets the specified state of the Service.
   * @param newState the new state of this Service.
   */
  private void setState(String newState) {
    // Private, so outside this class the state changes only through open and close or by a
    // subclass writing the protected field.
    state = newState;
  }
  /** Set the tableName where records for this instance of this
   * service are stored.
   * @param string table name
   */
  public void setTableName(String string) {
    // No check is made; getTableName returns exactly what was stored here, and null until this is
    // called.
    tableName = string;
  }
  /** This method will update the Hashtable at record number 'recordNumber'
   * using the format.
   */
  public abstract int updateRecord(int recordNumber,
                                   Context context,
                                   HashtableFormat format)
   throws DSEInvalidRequestException,
          DSEInternalErrorException,
          DSEInvalidArgumentException,
          DSEInvalidClassException,
          DSESQLException;
  /**
   * This method will update a Hashtable using a format from the factory
  * @param recordNumber
  * @param context
   * @param formatName identifies which format from the factory previously registered
  * @return int
   */

public abstract int updateRecord(int recordNumber,
                                 Context context,
                                 String formatName) throws
                                                    DSEInvalidRequestException,
                                                    DSEInternalErrorException,
                                                    DSEInvalidArgumentException,
                                                    DSEInvalidClassException,
                                                    DSESQLException,
  IOException;
  /** This method will update the Hashtable at record number 'recordNumber'. 
   */
  public abstract int updateRecord(int recordNumber, Hashtable item)
   throws DSEInvalidRequestException, DSEInternalErrorException,
          DSEInvalidArgumentException, DSESQLException;
  /** This method will update the given columns of the Hashtable at
   * record number 'recordNumber'. 
   */
  public abstract int updateRecord(int recordNumber,
                                   Hashtable item,
                                   Vector columnsTable)
         throws DSEInvalidRequestException,
                DSEInternalErrorException,
                DSEInvalidArgumentException,
                DSESQLException;
  public abstract void setSchemaName(String schemaName);
  public abstract String getSchemaName();
  public abstract Hashtable getColumnsTable();
  public abstract String getFullTableName();
  public abstract void loadDriver(String jdbcDriver) throws
                                                     DSEInternalErrorException;
  public abstract void loadDriver() throws DSEInternalErrorException;
  /**
   * Declares no checked exceptions, unlike retrieveLastRecordNumber, which may throw
   * DSESQLException or DSEInternalErrorException.
   */
  public abstract int getLastRecordNumber();
  /**
   * Key-based retrieve for forwarding into a caller-supplied format; it returns the int record
   * number and may throw IOException.
   */
  public abstract int retrieveRecordForForwarding(String recordKey,
                                         Context context,
                                         HashtableFormat format) throws
                                                                 DSEInvalidRequestException,
                                                                 DSEInternalErrorException,
                                                                 DSEInvalidArgumentException,
                                                                 DSESQLException,
    IOException;
  public abstract Hashtable retrieveRecordForForwarding(int recordNumber) throws
                                                        DSEInternalErrorException,
                                                        DSEInvalidArgumentException,
                                                        DSESQLException;
  public abstract Hashtable retrieveRecordForForwarding(String recordKey) throws
                                                        DSEInternalErrorException,
                                                        DSEInvalidArgumentException,
                                                        DSESQLException;
  public abstract int retrieveLastRecordNumber() throws DSESQLException,
                                                        DSEInternalErrorException;
  /**
   * Column-limited update using a caller-supplied format; only the listed columns are written to
   * the record.
   */
  public abstract int updateRecord(int recordNumber,Context context,HashtableFormat format,Vector columns) throws
                                                       DSEInvalidRequestException,
                                                       DSEInternalErrorException,
                                                       DSEInvalidArgumentException,
                                                       DSEInvalidClassException,
                                                       DSESQLException;
    /**
     * This method picks up the record identified by the search key, using
         * the given columns and the format obtained from the factory
  * @return int the record number
   */
public abstract int retrieveRecord(String recordKey,
                          Context context,
                          String formatName,
                          Vector columns) throws
                                      DSEInvalidRequestException,
                                      DSEInternalErrorException,
                                      DSEInvalidArgumentException,
                                      DSESQLException,
  IOException;
     /**
    * This method retrieves at a particular position in the table 
         * for forwarding.
    * @param recordNumber
    * @param context
    * @param formatName
    **/
public abstract void retrieveRecordForForwarding(int recordNumber,
                                        Context context,
                                        String formatName) throws
                                                           DSEInternalErrorException,
                                                           DSEInvalidArgumentException,
                                                           DSEInvalidRequestException,
                                                           DSESQLException,
  IOException;
     /**
    * This method retrieves at a particular position in the table
         * for forwarding.
      * @param recordNumber
      * @param context
      * @param format
       */
public abstract void retrieveRecordForForwarding(
                                         int recordNumber,
                                         Context context,
                                         HashtableFormat format
                                         ) throws
                                                 DSEInvalidRequestException,
                                                 DSEInternalErrorException,
                                                 DSEInvalidArgumentException,
                                                 DSESQLException;
            /**
         * This method will update a vector of columns
          * based on the format named as a parameter
  * @param recordNumber
  * @param context
  * @param formatName
  * @param columns
  * @return int
          * @throws DSEInvalidRequestException
          * @throws DSEInternalErrorException
          * @throws DSEInvalidArgumentException
          * @throws DSESQLException
          * @throws DSEInvalidClassException
          * @throws IOException
          */
public abstract int updateRecord(int recordNumber,
                        Context context,
                        String formatName,
                        Vector columns) throws
                                             DSEInvalidRequestException,
                                             DSEInternalErrorException,
                                             DSEInvalidArgumentException,
                                             DSESQLException,
                                             DSEInvalidClassException,
                                             IOException;
     /**
    * This method retrieves the record identified by the key for forwarding.
    * @param recordKey
    * @param context
    * @param formatName
    **/
public abstract int retrieveRecordForForwarding(String recordKey,
                                       Context context,
                                       String formatName) throws
                                                          DSEInternalErrorException,
                                                          DSEInvalidArgumentException,
                                                          DSEInvalidRequestException,
                                                          DSESQLException,
  IOException;
     /**
    * This method retrieves the record identified by the key, using the given columns.
    * @param key
    * @param context
    * @param format
    * @param columns
    **/
public abstract int retrieveRecord(String key,Context context,HashtableFormat format,Vector columns) throws
                                              DSEInvalidRequestException,
                                              DSEInternalErrorException,
                                              DSEInvalidArgumentException,
                                              DSESQLException;
}
