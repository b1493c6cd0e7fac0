package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.Vector;

/**
 * This interface defines the methods to access a database using SQL statements.
 * The SQL statements can come as regular SELECT, INSERT, etc. statements, or
 * as <b><i>query templates</i></b>, for higher execution efficiency.
 * 
 * The query templates are implicitly supported by means of the use of hash table
 * parameters containing the actual values in the SQL statement. The
 * squential order of the parameter names in the <i><code>condition</code></i>
 * string parameter give the order of the query parameters in the <i>query
 * template</i>.
 * 
 */
public interface TableService
{

/**
 * Both constants are 0, so a comparison against either one cannot tell them apart. As compile-time
 * constants they are copied into the code that reads them, so a change here takes effect only
 * after those classes are recompiled.
 */
public static final int VALUE_0060 = 0;
public static final int VALUE_0152 = 0;

/**
 * Adds a record to the set and updates the high record number.
 *
 * @param context context with the parameters to retrieve the record
 * @param format the format of the record to be added
 *
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void addRecord(Context context, HashtableFormat format) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * Adds a record to the set and updates the high record number.
 *
 * @param context context with the parameters to retrieve the record
 * @param format the format of the record to be added
 *
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void addRecord(Context context, String format) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * Adds a record to the set and updates the high record number.
 *
 * @param record the record to be added (hash table)
 *
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void addRecord(Hashtable record) throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException;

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
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void connect(String dbId)  throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException;

/**
 * Open and handle the connection.
 * 
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void connect(String dbId, String dbUser, String dbPassword) throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException;

/**
 * Delete the records that satisfy a condition.
 * 
 * @param condition where clause used to delete records
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void deleteRecordsMatching(String condition) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * Close the connection to a database.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void disconnect() throws DSESQLException;

/**
 * Get the name of the table to be searched for results.
 * @return table name
 */
String getTableName();

/**
 * Load the standard database driver.
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException
 */
void loadDriver() throws DSEInternalErrorException;

/**
 * Load a database driver.
 *
 * @param driverName driver to be loaded
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException
 */
void loadDriver(String driverName) throws DSEInternalErrorException;

/**
 * Retrieves records that satisfy a condition.
 * 
 * @param condition where clause used to obtain parameters
 * @throws com.ibm.dse.base.DSEInternalErrorException
 * @throws com.ibm.dse.base.DSEInvalidArgumentException
 * @throws com.ibm.dse.base.DSEInvalidRequestException
 * @throws com.ibm.dse.services.jdbc.DSESQLException
 */
Vector retrieveRecordsMatching(String condition) throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException;

/**
 * Rollback of the current transaction; cancels all
 * changes permanent in the database.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void rollback() throws DSESQLException;

/**
 * Set autocommit mode.
 * 
 * @param mode true to switch autocommit on
 */
void setAutoCommit(boolean mode);

/**
 * Set autoconnect mode.
 */
void setAutoConnect(boolean mode);

/**
 * Set the name of the table to be searched for results.
 * @param tabName table name to be searched
 */
void setTableName(String tabName);

/**
 * Updates the content of any record that satisfies the condition
 *
 * @param condition string with the condition of records to be updated
 * @param context context with correspondent name-value pairs
 * @param format the format of the result parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void updateRecordsMatching(String condition, Context context, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Updates the content of any record that satisfies the condition
 * 
 * @param condition string with the condition of records to be updated
 * @param context context with correspondent name-value pairs
 * @param verbID unique identification for a set of input/output parameters
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void updateRecordsMatching(String condition, Context context, String verbID) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Updates the content of any record that satisfies the condition.
 *
 * @param condition where clause used to select parameters
 * @param context context with correspondent name-value pairs
 * @param verbID unique identification for a set of input/output parameters
 * @param queryParameters vector of parameters names used for the query template
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void updateRecordsMatching(String condition, Context context, String verbID, Vector queryParameters) throws DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException, DSESQLException;

/**
 * Updates the content of any record that satisfies the condition.
 *
 * @param condition where clause used to select parameters
 * @param record values for query template
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void updateRecordsMatching(String condition, Hashtable record) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * Updates the content of any record that satisfies the condition.
 *
 * @param condition where clause used to select parameters
 * @param record values for query template
 * @param queryParameters vector of parameters names used for the query template
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
void updateRecordsMatching(String condition, Hashtable record, Vector queryParameters) throws DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException, DSESQLException;
}
