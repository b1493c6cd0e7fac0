package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;

/**
 * This interface defines the access to a database. It comprises the
 * basic methods of any database handle: store, retrieve, delete and update.
 * 
 * <p>The unit of information in this interface is passed as an ordered set
 * of name-value pairs. Typically, a persistent object will get and set its
 * state using this interface.
 *
 */
public interface StoreService
{


/**
 * Interface fields are implicitly public, static and final, so every implementing class inherits
 * this constant, and a field of the same name declared there hides it. The value 0 is a
 * compile-time constant and is copied into the code that uses it, so any class that reads it must
 * be recompiled after a change.
 */
public static final int VALUE_0156 = 0;

/**
 * Adds a record to the set and updates the high record number
 *
 * @param context context with the parameters to retrieve the record
 * @param format the format of the record to be added
 * @return the record number of the new record
 *
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
int addRecord(Context context, HashtableFormat format) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * Adds a record to the set and updates the high record number
 *
 * @param context context with the parameters to retrieve the record
 * @param verbID unique identification for a set of input/output parameters
 * @return the record number of the new record
 *
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
int addRecord(Context context, String verbID) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * Adds a record passed as hashtable to a table.
 *
 * @param record Hashtable record
 * @return the record number of the new record
 *
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
int addRecord(Hashtable record) throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException;

/**
 * close an store class
 */
void close();

/**
 * Commits the current transaction; makes all
 * changes permanent in the database.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void commit() throws DSESQLException;

/**
 * Open and handle the connection.
 *
 * @param dbId database URL
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void connect(String dbId)  throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException;

/**
 * Open and handle the connection.
 * 
 * @param dbId database URL
 * @param dbUser user id
 * @param dbPassword password
 * 
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void connect(String dbId, String dbUser, String dbPassword) throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException;

/**
 * Deletes all the records for which forwardingControl has a specific value.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void deleteAllRetrievedForForwarding() throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * Deletes a record from the set and updates the high record number.
 *
 * @param recordNumber record number to be deleted
 *
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void deleteRecord(int recordNumber) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * Delete the records that match the criterion defined on the string condition.
 * @param condition condition needed to delete the record/s of the table
 *
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void deleteRecords(String condition) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * Close the connection to a database.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void disconnect() throws DSESQLException;

/**
 * Obtains last record number.
 * 
 * @return the last record number on set
 */
int getLastRecordNumber();

/**
 * Get the name of the table to be searched for results.
 * @return table name to be searched
 */
String getTableName();

/**
 * Check if the storage object is active.
 *
 * @return active yes or no
 */
boolean isActive();

/**
 * Load the standard database driver.
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException
 */
void loadDriver() throws DSEInternalErrorException;

/**
 * Load a database driver.
 * 
 * @param driverName name of the driver
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException
 */
void loadDriver(String driverName) throws DSEInternalErrorException;

/**
 * Opens the class.
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException
 */
void open() throws DSEInternalErrorException;

/**
 * Retrieves first record in record set
 *
 * @return Hashtable record
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
Hashtable retrieveFirstRecord() throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Retrieves first record in record set using the context
 * parameter to obtain parameter values.
 * 
 * @param context context with the parameters
 * @param format the format of the result parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveFirstRecord(Context context, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Retrieves first record in record set using the context
 * parameter to obtain parameter values.
 * 
 * @param context context with the parameters
 * @param verbID unique identification for a set of input/output parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveFirstRecord(Context context, String verbID) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Retrieves first record in record set which was not yet transferred to
 * the next node.
 *
 * @return Hashtable record or null value if no record was found
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
Hashtable retrieveFirstRecordForForwarding() throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException;

/**
 * Retrieves first record in record set which was not yet transferred to
 * the next node using the context parameter to obtain parameter values.
 * 
 * @param context context with the parameters
 * @param format the format of the result parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveFirstRecordForForwarding(Context context, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Retrieves first record in record set which was not yet transferred to
 * the next node using the context parameter to obtain parameter values.
 *
 * @param context context with the parameters
 * @param verbID unique identification for a set of input/output parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveFirstRecordForForwarding(Context context, String verbID) throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException;

/**
 * Retrieves the last record number.
 *
 * @return int with the last record number
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
int retrieveLastRecordNumber() throws DSESQLException, DSEInternalErrorException;

/**
 * Retrieves next record in record set
 * 
 * @return Hashtable retrieved record
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
Hashtable retrieveNextRecord() throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException;

/**
 * Retrieves next record in record set using the context
 * parameter to obtain parameter values.
 * 
 * @param context context with the parameters
 * @param format the format of the result parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveNextRecord(Context context, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Retrieves next record in record set using the context
 * parameter to obtain parameter values.
 * 
 * @param context context with the parameters
 * @param verbID unique identification for a set of input/output parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveNextRecord(Context context, String verbID) throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException;

/**
 * Retrieves next record in record set which was not yet transferred to
 * the next node
 *
 * @return Hashtable retrieved record
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
Hashtable retrieveNextRecordForForwarding() throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException;

/**
 * Retrieves the next record in record set which was not yet transferred to
 * the next node using the context parameter to obtain parameter values
 *
 * @param context context with the parameters
 * @param format the format of the result parameters
 *
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveNextRecordForForwarding(Context context, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Retrieves the next record in record set which was not yet transferred to
 * the next node using the context parameter to obtain parameter values
 *
 * @param context context with the parameters
 * @param verbID unique identification for a set of input/output parameters
 *
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveNextRecordForForwarding(Context context, String verbID) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Retrieves the record of a set at position "recordKey".
 *
 * @param recordKey key of the record to be retrieved
 * @return Hashtable record retrieved
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
Hashtable retrieveRecord(String recordKey) throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException;

/**
 * Retrieves the record of a set at position "recordKey" using the context
 * parameter to obtain parameter values.
 * 
 * @param recordKey key of the record to be retrieved
 * @param context context with the parameters
 * @param format the format of the result parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveRecord(String recordKey, Context context, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Retrieves the record of a set at position "recordKey" using the context
 * parameter to obtain parameter values.
 * 
 * @param recordKey key of the record to be retrieved
 * @param context context with the parameters
 * @param verbID unique identification for a set of input/output parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void retrieveRecord(String recordKey, Context context, String verbID) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Rollback of the current transaction; cancels all
 * changes permanent in the database.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void rollback() throws DSESQLException;

/**
 * Set the name of the table to be searched for results.
 * @param tabName table name to be searched
 */
void setTableName(java.lang.String tabName);

/**
 * Replaces the content of record number "recordNumber" with the values of "context".
 * The context parametes are taken by name.
 *
 * @param recordNumber record number to be updated
 * @param context context with correspondent name-value pairs
 * @param format the format of the result parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void updateRecord(int recordNumber, Context context, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Replaces the content of record number "recordNumber" with the values of "context".
 * The context parametes are taken by name.
 * 
 * @param recordNumber recordNumber to be updated
 * @param context context with correspondent name-value pairs
 * @param verbID unique identification for a set of input/output parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void updateRecord(int recordNumber, Context context, String verbID) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Replaces the record with hashtable.
 * 
 * @param recordNumber number of the record to be updated
 * @param record Hashtable record
 * 
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void updateRecord(int recordNumber, Hashtable record) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;
}
