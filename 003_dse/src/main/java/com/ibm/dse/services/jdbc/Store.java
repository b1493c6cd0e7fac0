package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.Trace;

/**
 * This class represents the service Store.
 *
 *
 */
public abstract class Store extends com.ibm.dse.base.Service {
	// set by caller
	protected boolean  autoCommit;    // autocommit policy (ON or OFF)
	/**
	 * Left null by the constructor and set only through setTableName; nothing in this class checks
	 * it, so getTableName returns null until a name has been set.
	 */
	protected String   tableName;     // name of the table (if any)
	/**
	 * Only open() and close() change it through the private setter, but the field is protected, so
	 * a subclass may also write it directly. isActive() calls equals on it, so it must never be
	 * set to null.
	 */
	protected String   state;         // inactive or active
/*
 * ************************************************************
 * Constructor
 * ************************************************************
 */
 /**
 *
 */
public Store() {
	// Java runs the superclass constructor first; the defaults assigned below then replace
	// anything these fields held during that call.
	super();
	// Initializing instance variables to default value
	autoCommit	 = StoreConstants.ST_DEFAULT_AUTOCOMMIT_POLICY;
	// This literal differs in case from ST_STATE_INACTIVE and from ST_STATE_ACTIVE. Because
	// isActive() tests only for the exact active string, a new store reads as not active until
	// open() is called. Its state does not equal ST_STATE_INACTIVE until close() has run.
	state 	 	 = "inactive";
 }

/*
 * ************************************************************
 * Methods
 * ************************************************************
 */

/**
 * This method adds a record in the table.
 * Returns the related record number.
 * @param aHash Hashtable that contains values of the attribtues of the record.
 * @return int.  The record number of the record.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract int addRecord(Hashtable aHash) throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException;

/**
 * This method adds a record to the database with the attribute values contained in the context.
 * Returns the related record number.
 * @param cx Context that contains values of the attribute of the record.
 * @return int.  The record number of the record.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract int addRecord(com.ibm.dse.base.Context cx, HashtableFormat format) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * This method adds a record in the table.
 * Returns the related record number.
 * @param cx Context that contains values of the attribute of the record.
 * @return int. The record number of the record.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract int addRecord(com.ibm.dse.base.Context cx, String formatName) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException;

/**
 * This method sets the state of the store to INACTIVE.
 *
 */
public void close() {
	
	// close() changes only the state. It frees no connection or table, and calling it more than
	// once, or before open(), leaves the same inactive state.
	Trace.trace(64, "Information - Closing the store service..... ");
	// After this, isActive() returns false. Any database resource a subclass holds is not touched
	// here.
	setState(StoreConstants.ST_STATE_INACTIVE);

}

/**
 * This method sends a commit to the low level interface.
 *
 *
 * @exception com.ibm.dse.services.jdbc.DSESQLException  for low level error (sql)
 */
public abstract void  commit() throws DSESQLException;

/**
 * This method deletes the records retrieved for forwarding.
 *
 * @throws com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @throws com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void deleteAllRetrievedForForwarding() throws DSEInternalErrorException, DSESQLException;

/**
 * This method deletes the record of given recordNumber.
 *
 * @param  recordNumber  int as a key to the record to be deleted
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void deleteRecord(int recordNumber) throws DSEInternalErrorException, DSESQLException;

/**
 * This method deletes the record(s) based on the condition specified.
 *
 * @param  condition  String that contains the condition to select the records to be deleted
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
protected abstract void deleteRecords(String condition) throws DSEInternalErrorException, DSESQLException;

/**
 * Returns the auto commit policy.
 */
public boolean getAutoCommit() {
	// Returns the policy as stored: ST_DEFAULT_AUTOCOMMIT_POLICY as it was when this store was
	// built (false unless that static field has been reassigned), until setAutoCommit changes it.
	// Later changes to the static field do not affect existing stores.
	return autoCommit;
}

/**
 * @return java.lang.String
 */
private String getState() {
	// Private, so subclasses see the state only through isActive() or by reading the protected
	// field.
	return this.state;
}

/**
 * Returns the name of the table.
 */
public String getTableName() {
	// Returns null if setTableName has not been called.
	return tableName;
}

/**
 * Tests whether the store service instance is in state ACTIVE
 *
 * @return boolean: true if store service is active, false otherwise
*/
public boolean isActive() {
	// This is a case-sensitive exact match against ST_STATE_ACTIVE, read at call time, so the
	// constructor's "inactive" and close()'s "Inactive" both give false. equals is called on the
	// field, not the constant, so a null state throws NullPointerException here.
	return(getState().equals(StoreConstants.ST_STATE_ACTIVE));
}

/**
 * This method marks a record (by its recordNumber key) as retrieved for forwarding by the store service.
 *
 * @param  recordNumber  key of the record to be forwarded
 * @throws com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @throws com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void markRecordRetrievedForForwarding(int recordNumber) throws DSEInternalErrorException, DSESQLException;

/**
 * This method sets the state of the store to ACTIVE.
 *
 */
public void open() {
	// open() only marks the store active; it loads no driver and opens no connection. Calling it
	// again keeps the state active.
	Trace.trace(64, "Information - Opening the store service.....");
	// From here isActive() returns true until close() is called or a subclass writes the state
	// field.
	setState(StoreConstants.ST_STATE_ACTIVE);
}

/**
 * This method fetches the first record in the table.
 * @return Hashtable
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract Hashtable retrieveFirstRecord() throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method retrieves the first record from  the table to the Context.
 * @param cx Context into which the values should be put.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void retrieveFirstRecord(com.ibm.dse.base.Context cx, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method retrieves the first record from the table to the Context.
 * @param cx  Context into which the values should be put.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void retrieveFirstRecord(com.ibm.dse.base.Context cx, String formatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method returns the first record not already retrieved for forwarding.
 * @return Hashtable Hashtable containing the attribute values of the record retrieved
 * @throws com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @throws com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @throws com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract Hashtable retrieveFirstRecordForForwarding() throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method retrieves the first record not already retrieved for forwarding to the Context.
 * @param context Context to hold the data  of the record retrieved
 * @param format HashtableFormat  Format of the record.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void retrieveFirstRecordForForwarding(com.ibm.dse.base.Context context, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method retrieves the first record not already retrieved for forwarding to the Context.
 * @param context Context to hold the data  of the record retrieved
 * @param formatName String  Name of the format of the record.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void retrieveFirstRecordForForwarding(com.ibm.dse.base.Context context, String formatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method fetches the next row from the  table.
 * @return Hashtable
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract Hashtable retrieveNextRecord()throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method retrieves the next record from the table to the Context.
 * @param cx Context into which the values should be put.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void  retrieveNextRecord(com.ibm.dse.base.Context cx, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method retrieves the next record from the table to the Context.
 * @param cx Context into which the values should be put.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void retrieveNextRecord(com.ibm.dse.base.Context cx, String formatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method gets the next record for forwarding in the table.
 * @return Hashtable containing the record data
 * @throws com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @throws com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @throws com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract Hashtable retrieveNextRecordForForwarding()throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method gets the next record for forwarding in the table to the Context.
 * @param context Context where we should put the record data
 * @param f HashtableFormat  Requested format.
 * @throws com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @throws com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @throws com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @throws com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void  retrieveNextRecordForForwarding(com.ibm.dse.base.Context context, HashtableFormat f) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method gets the next record for forwarding in the table to the Context.
 * @param context Context where we should put the record data
 * @param formatName String  Name of the requested format.
 * @throws com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @throws com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @throws com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @throws com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void retrieveNextRecordForForwarding(com.ibm.dse.base.Context context, String formatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method retrieves a record from the table, matching the condition.
 * @return Hashtable
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract Hashtable retrieveRecord(String condition)throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method retrieves a record from the table,  matching the condition, to the Context.
 * @param condition. Condition for the retrieval of the record(s).
 * @param cx Context into which the values should be put.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void retrieveRecord(String condition, com.ibm.dse.base.Context cx, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method retrieves a record from the table, matching the condition, to the Context.
 * @param condition. Condition for the retrieval of the record(s).
 * @param cx Context into which the values should be put.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void retrieveRecord(String condition, com.ibm.dse.base.Context cx, String formatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method sends a rollback to the low level interface.
 *
 *
 * @throws com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void  rollback()throws DSESQLException;

/**
 * This method is used to set the auto commit policy that the interface has to take during the access.
 *
 * @param aBoolean boolean
 */
public void setAutoCommit(boolean aBoolean) {
	// Only stores the flag; this method passes it to no connection, so the value takes effect only
	// where a subclass or caller reads getAutoCommit().
	autoCommit = aBoolean;
}

/**
 * Setter for the store state
 *
 * @param aState java.lang.String
 */
private void  setState(String aState){
	// Called only from open() and close(), so through this setter the state can only become
	// ST_STATE_ACTIVE or ST_STATE_INACTIVE; no value is checked.
	state = aState;
}

/**
 * TableName setter.
 * @param aTableName The name of the table.
 */
public void setTableName(String aTableName) {
	// Stored as given with no check, so null or an empty name is accepted here.
	tableName = aTableName;
}

/**
 * This method updates a record from the table with the values given in the Hashtable.
 * @param recordNumber The number of the record to update.
 * @param aHash Hashtable containing the values for the columns.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void updateRecord(int recordNumber, Hashtable aHash)throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method updates a record from the table with the values given in the Context.
 * @param recordNumber The number of the record to update.
 * @param cx Context containing the values for the columns.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */ 
public abstract void  updateRecord(int recordNumber, com.ibm.dse.base.Context cx, HashtableFormat format) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

/**
 * This method updates a record from the table with the values given in the Context, according to formatName.
 * @param recordNumber The number of the record to update.
 * @param cx Context containing the values for the columns.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException when argument contains inconsistencies
 * @exception com.ibm.dse.base.DSEInvalidRequestException when requesting operation in inconsistent state 
 * @exception com.ibm.dse.base.DSEInternalErrorException for low level internal error (OS)
 * @exception com.ibm.dse.services.jdbc.DSESQLException for low level error (sql)
 */
public abstract void updateRecord(int recordNumber, com.ibm.dse.base.Context cx, String formatName)  throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;

}
