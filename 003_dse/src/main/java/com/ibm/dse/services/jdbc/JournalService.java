package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.Vector;

/**
 * Interface of a journal service (based on a single entity data structure).
 * 
 * <P>
 * Records can be added from a Hashtable or from a Context read through a format,
 * and can be retrieved and updated by record number, as the last record(s), or
 * by condition.
 */

public interface JournalService {

	/**
	 * Adds a record (as Hashtable) in the table.
	 * @param jtRecHashtable - Hashtable or key-value pairs to write to the table.
	 * @return The number of the new record in the data table.
	 * 
	 */
	int addRecord(Hashtable jtRecHashtable)throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException;
	
	/**
	 * Adds a record in current table, reading the values from the Context.
	 * @param cx - Context containing key-value pairs to write to the table.
	 * @param format  {@link HashtableFormat} used to write the record.
	 * @return The number of the new record in the table.
	 * 
	 */
	int addRecord(Context cx, HashtableFormat format) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;
	
	/**
	 * Adds a record in  current table, reading the values from the Context according to formatName.
	 * @param cx - Context containing key-value pairs to write to the table.
	 * @param formatName  {@link String} containing the name of the format used to write the record.
	 * @return The number of the new record in the table.
	 * 
	 */
	int addRecord(Context cx, String formatName) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

	/**
	 * Closes the journal service.
	 * 
	 * 
	 */
	void close();
	
	/**
	 * Commits the current database transaction.
	 * 
	 * 
	 * @throws DSESQLException
	 */
	void commit() throws DSESQLException;
	
	/**
	 * Connects service to the entity given as argument. 
	 * @param entityName - Name of the entity specifying the table where the data is to be stored.
	 */
	void connect(String entityName) throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException;
	
	/**
	 * Connects service to the specified logical connection.
	 * @param hostName - Name of the host where the store is located.
	 * @param userId - user id of the user connecting to the store.
	 * @param password - password of the user
	 */
	void connect(String hostName, String userId, String password) throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException; 
	
	/**
	 * Disconnects service from the store.
	 * 
	 * 
	 * @throws DSESQLException
	 */
	void disconnect() throws DSESQLException;
	
	/**
	 * Getter for the related schemaName.
	 */
	String getSchemaName();
	
	/**
	 * Returns true if the journal is active, false otherwise.
	 * 
	 * 
	 */
	boolean isActive();
	
	/**
	 * Load driver.
	 * @throws DSEInternalErrorException
	 */
	void  loadDriver() throws DSEInternalErrorException;
	
	/**
	 * Load driver.
	 * @param aDriver - Driver class name.
	 * @throws DSEInternalErrorException
	 */
	void  loadDriver(String aDriver) throws DSEInternalErrorException;
	
	/**
	 * Starts the journal service.
	 * 
	 * 
	 * @throws DSESQLException
	 */
	void open()throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException;
	
	/**
	 * Opens the journal service for the given schema.
	 * @param aSchemaName
	 * @throws DSEInternalErrorException
	 * @throws DSEInvalidRequestException
	 * @throws DSEInvalidArgumentException
	 * @throws DSESQLException
	 */
	 void openForSchema(String aSchemaName)throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException;
	
	 /**
	  * Returns the current record number.
	  * @return The 'current' record number for this service
	  * @throws DSESQLException
	  */
	int queryLastRecordNumber() throws DSESQLException, DSEInternalErrorException;
	
	/**
	 * Retrieves the last record from the table.
	 * @return Hashtable containing the data retrieved from the table.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	 Hashtable retrieveLastRecord() throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;
	
	/**
	 * Retrieves the last record from the table, putting its data in the Context.
	 * 
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void retrieveLastRecord(com.ibm.dse.base.Context cx, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException;
	
	/**
	 * Retrieves the last record from the table, putting its data in the Context.
	 *  
	 * @param formatName  {@link String} containing the name of the format used to retrieve the record.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void retrieveLastRecord(com.ibm.dse.base.Context cx, String formatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException;

	/**
	 * Retrieves last n records from the table.
	 * @param numberOfRecords - Number of last rows to retrieve.
	 * @return Vector  of Hashtable containing the last n records.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	Vector retrieveLastRecords(int numberOfRecords )throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException;
	
	/**
	 * Retrieves a record from the table.
	 * @param recordNumber - The number of the record to retrieve.
	 * @return Hashtable containing the data retrieved from the table.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	 Hashtable retrieveRecord(int recordNumber) throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;
	
	/**
	 * Retrieves a record from the table, putting its data in the Context.
	 * @param recordNumber - The number of the record to retrieve.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void retrieveRecord(int recordNumber, com.ibm.dse.base.Context cx, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, 
		DSEInvalidArgumentException, DSESQLException;
	
	/**
	 * Retrieves a record from the table, putting its data in the Context.
	 * @param recordNumber - The number of the record to retrieve.
	 * @param formatName  {@link String} containing the name of the format used to retrieve the record.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void retrieveRecord(int recordNumber, com.ibm.dse.base.Context cx, String formatName) throws DSEInvalidRequestException, DSEInternalErrorException, 
		DSEInvalidArgumentException, DSESQLException;	
	
	/**
	 * Retrieves records from the table.
	 * @param condition - Condition for the retrieval of the record(s).
	 * @return Vector containing the Hashtables consisting the data retrieved from the table.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	 Vector retrieveRecords(String condition)throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException;
	
	/**
	 * Rolls back the current database transaction.
	 * 
	 * 
	 * @throws DSESQLException
	 */
	void rollback() throws DSESQLException;
	
	/**
	 * Sets the entity value of this service.
	 * 
	 * 
	 */
	void  setEntity(String aEntity);

   /**
	* Setter for the related schemaName.
	*/
	void  setSchemaName(String aSchemaName);
	
	/**
	 * Updates the last record from the table with the values given in the Hashtable.
	 * @param aHash - Hashtable containing the values for the columns.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void updateLastRecord(Hashtable aHash) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,DSESQLException;

	/**
	 * Updates the last record from the table, reading the values from the Context.
	 * @param cx - Context containing the values for the columns.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void updateLastRecord(com.ibm.dse.base.Context cx, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException;

	/**
	 * Updates the last record from the table, reading the values from the Context according to formatName.
	 * @param cx - Context containing the values for the columns.
	 * @param formatName  {@link String} containing the name of the format used to update the record.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void updateLastRecord(com.ibm.dse.base.Context cx, String formatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException;

	/**
	 * Updates a record from the table with the values given in the Hashtable.
	 * @param recordNumber - The number of the record to update.
	 * @param aHash - Hashtable containing the values for the columns.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void  updateRecord(int recordNumber, Hashtable aHash)throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,DSESQLException;

	/**
	 * Updates a record from the table, reading the values from the Context.
	 * @param recordNumber - The number of the record to update.
	 * @param cx - Context containing the values for the columns.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void updateRecord(int recordNumber, com.ibm.dse.base.Context cx, HashtableFormat format)throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException;
	
	/**
	 * Updates a record from the table, reading the values from the Context according to formatName.
	 * @param recordNumber - The number of the record to update.
	 * @param cx - Context containing the values for the columns.
	 * @param formatName  {@link String} containing the name of the format used to update the record.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void updateRecord(int recordNumber, Context cx, String formatName)throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException;
		
	/**
	 * Updates records from the table with the values given in the Hashtable.
	 * @param condition - Condition for the update of the record(s).
	 * @param aHash - Hashtable containing the values for the columns.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void  updateRecords(String condition, Hashtable aHash)throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,DSESQLException;

	/**
	 * Updates records from the table, reading the values from the Context.
	 * @param condition - Condition for the update of the record(s).
	 * @param cx - Context containing the values for the columns.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void updateRecords(String condition, Context cx, HashtableFormat format)throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException,
		DSESQLException;
	
	/**
	 * Updates records from the table, reading the values from the Context according to formatName.
	 * @param condition - Condition for the update of the record(s).
	 * @param cx - Context containing the values for the columns.
	 * @param formatName  {@link String} containing the name of the format used to update the record.
	 * @throws DSEInvalidArgumentException
	 * @throws DSEInternalErrorException
	 * 
	 */
	void updateRecords(String condition, Context cx, String formatName)throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException;	
}
