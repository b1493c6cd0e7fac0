package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
 * A Db2Store object implements a Store whose Store Table resides in an IBM DB2
 * database.
 * <br>All the Store Tables in such a database begin with the following columns
 * to keep record information :
 * <br>the Record Identifier column,
 * <br>the Record Status column.
 * <br>The remaining columns hold the record data; their names can be mapped to
 * data field names through the columns table.
 * @see Store
 */
public class Db2Store extends Store implements StoreService {

	/**
	 * Table that contains the real column names and the column alias names.
	 */
	protected Hashtable columnsTable = new Hashtable();

	/**
	 * Database Connection.
	 */
	private Connection databaseConnection = null;
	
	/**
	 * Value of the last record number when no record has been retrieved.
	 */
	public static int UNSET_VALUE = -1;

	/**
	 * Database URL to be used.
	 */
	public static String s_databaseURL;
	
	/**
	 * Id of the last retrieved record.
	 */
	public int lastRecordNumber = UNSET_VALUE;
/** 
 * Db2Store default constructor.
 * <br>Creates a new Db2Store object.
 * */
public Db2Store() {
	super();
}
/** 
 * Db2Store constructor according to the table specified by aTableName.
 * <br>Creates a new Db2Store object.
 * @param String aTableName : Name of the table this Db2Store will use to store Records.
 * */
public Db2Store(String aTableName) {
	// Only the table name is set here; no connection is opened and columnsTable starts empty.
	tableName = aTableName;
}
/** 
 * Adds this record <b>aContext</b> to the store table.
 *
 * @param aContext Context : The context containing the Record to be added to the
 * Store Table.
 * @param aHashtableFormat HashtableFormat : The format to use to format <b>aContext</b>.
 * @return The Id of the record that was added.
 * @exception DSEInvalidArgumentException Exception thrown when the argument
 * references are null.
 * @exception DSEInvalidRequestException Exception thrown when this Store is not
 * in ACTIVE state.
 * @exception DSEInternalErrorException  Exception thrown if the Store Table
 * field definition can not be obtained.
 * @exception DSESQLException Exception thrown if a SQL exception is received
 * while adding the row into the table.
 */
public int addRecord(Context aContext, HashtableFormat aHashtableFormat) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
	
	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aHashtableFormat == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aHashtableFormat reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null.");
	}
	try {
		// Formatting the context
		Hashtable dataHashtable = aHashtableFormat.format(aContext);
		if (dataHashtable == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		// Adding a record out of the created Hashtable
		return addRecord(dataHashtable);
	}
	catch(Exception e) {
		// Every failure inside the try reaches the caller as DSEInternalErrorException with only
		// the message kept. This includes DSEInvalidRequestException and DSESQLException from
		// addRecord(Hashtable), and the null check above.
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
	}
}
/** 
 * Adds this record <b>aContext</b> to the store table.
 *
 * @param aContext Context : The context containing the Record to be added to the
 * Store Table.
 * @param aFormatName String : The name of the format to use to format <b>aContext</b>.
 * @return The Id of the record that was added.
 * @exception DSEInvalidArgumentException Exception thrown when the argument
 * references are null or of a zero length.
 * @exception DSEInvalidRequestException Exception thrown when this Store is not
 * in ACTIVE state.
 * @exception DSEInternalErrorException  Exception thrown if the Store Table
 * field definition can not be obtained or if the Format can not be found.
 * @exception DSESQLException Exception thrown if a SQL exception is received
 * while adding the row into the table.
 */
public int addRecord(Context aContext, String aFormatName) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aFormatName == null || aFormatName.equals("")) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aFormatName reference is null or the argument size is 0.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	// readObject's result is cast to HashtableFormat. A format of another type raises
	// ClassCastException, which the catch below turns into DSEInternalErrorException.
	try {
		// Create format object
		HashtableFormat formatter = (HashtableFormat) com.ibm.dse.base.FormatElement.readObject(aFormatName);
		if (formatter == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The formatter reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
		}
		// Formatting the context
		Hashtable dataHashtable = formatter.format(aContext);
		if (dataHashtable == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		// Adding a record out of the created Hashtable
		return addRecord(dataHashtable);
	}
	catch(Exception e) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
	}
}
/** 
 * Adds the record in the hashtable <b>aDataHashtable</b> to the store table.
 * <br>This Hashtable data is read from the entries of columnsTable.
 *
 * @param aDataHashtable Hashtable : The hashtable containing the Record to be
 * added.
 * @return The Id of the record that was added.
 * @exception DSEInvalidRequestException Exception thrown if an invalid request
 * is passed to Store. 
 * @exception DSEInvalidArgumentException Exception thrown if an invalid argument
 * is passed to Store.
 * @exception DSEInternalErrorException Exception thrown if an internal error
 * is generated because an exception is received by a called method.
 * @exception DSESQLException Exception thrown if a SQL exception is received as
 * a result of a JDBC request.
 */
public int addRecord(Hashtable aDataHashtable) throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {

	com.ibm.dse.base.Trace.trace(
		64, 
		"Information - Adding record.....");
	// Validate arguments
	if (aDataHashtable == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aDataHashtable reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The data hashtable is null.");
	}
	if (columnsTable == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The columns hashtable is null.");
			throw new DSEInternalErrorException("DSEException.critical", "", "The columns hashtable is null.");
	}
	// Adding requires the ACTIVE state. deleteRecords, markRecordRetrievedForForwarding and
	// retrieveRecord(String) do not check it.
	if (! isActive()){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The Store is not in ACTIVE state. Can not add Record to Store Table.");
			throw new DSEInvalidRequestException("DSEException.critical", "", "The Store is not in ACTIVE state. Can not add Record to Store Table.");
	}
	// Converting Hashtable Data into Vector Data
	Vector values = recordToRow(aDataHashtable);

	// The insert column list is read from table metadata on every call, as is the value list in
	// recordToRow, so both follow the same column order.
	String aFormatedString = storeTableRowInsertDefinition();
	PreparedStatement pstmt = null;
	try {
		// Adding record in database
		String preparedString = "INSERT INTO " + tableName + aFormatedString;	
		pstmt = databaseConnection.prepareStatement(preparedString);
		Enumeration valuesEnum = values.elements();
		// Get new Record Number
		int recordNumber = retrieveLastRecordNumber();
		recordNumber += 1;
		// Parameters 1 and 2 are the first two table columns: the record id and the record status.
		// Every insert starts with status ST_RECMK_ADDED, and deleteRecord will not remove a
		// record with that status.
		pstmt.setInt(1, recordNumber);
		pstmt.setInt(2, StoreConstants.ST_RECMK_ADDED);
		// Set Record Values
		int i = 3;

		// recordToRow returns values for table columns 3..n in table order, so parameter i binds
		// column i. For a four-column table (id, status, A, B) the statement is " (id, status, A,
		// B) VALUES ( ?, ?, ?, ? )", and A and B go to parameters 3 and 4.
		while (valuesEnum.hasMoreElements()){
			pstmt.setObject(i, valuesEnum.nextElement());
			i++;
		}
		pstmt.executeUpdate();
		pstmt.close();
		// With autoCommit false, the insert stays in the open transaction until commit() or
		// rollback(). The connection itself never commits automatically, because connect() turns
		// that off.
		if (autoCommit){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Information - Commiting all Database changes...");
			try{
				databaseConnection.commit();
			}
			catch(SQLException e){
				com.ibm.dse.base.Trace.trace(
					64, 
					"Error - SQL Exception while adding a record to the store table " + tableName + 
					e.getMessage());
				try{
					com.ibm.dse.base.Trace.trace(
						64, 
						"Information - Trying to rollback");
						databaseConnection.rollback();
				}
				catch(SQLException rbe){
					com.ibm.dse.base.Trace.trace(
						64, 
						"Rollback failed:" + rbe.getMessage());
					throw new DSESQLException("DSEException.critical",  "", 
						e.getErrorCode(),  e.getSQLState(), "Rollback failed:" + rbe.getMessage());
				}
				com.ibm.dse.base.Trace.trace(
					64, 
					"Rollback successful.");
				throw new DSESQLException("DSEException.critical", "", 
					e.getErrorCode(),  e.getSQLState(), "Rollback successful");
			}//catch
		}//if (autoCommit)
		// The id is returned whether or not the row has been committed yet. With autoCommit false
		// it is visible to other connections only after commit().
		return recordNumber;
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQL Exception while adding record in Store Table " + tableName + ". "
			+ e.getMessage());
		throw new DSESQLException("DSEException.critical", "", 
			e.getErrorCode(),  e.getSQLState(), "SQL Exception while adding record in Store Table " 
			+ tableName + ". " + e.getMessage());
	}
	finally{
		try{
			if (pstmt != null) pstmt.close();
		}
		catch(SQLException ce){
		}
	}
}
/**
 * This is equivalent to the one-argument constructor. It opens no connection and never throws
 * IOException.
 */
public static Db2Store newFor(String aTableName) throws IOException {
	return new Db2Store(aTableName);
}

/** 
 * Explicit commit of changes to the Store Table.
 *
 * @exception DSESQLException Exception thrown if an 
 * SQL exception is received while committing changes to the store table.
 */
public void commit() throws DSESQLException {
	
	// With autoCommit true every write has already been committed, so this branch only traces a
	// warning.
	if (autoCommit == false){
		try{
			databaseConnection.commit();
		}
		catch(SQLException e){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - SQL Exception while commiting Database changes for table " + tableName + 
				": " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQL Exception while commiting Database changes for table " 
				+ tableName + ": " + e.getMessage());
		}
	}
	else{
		com.ibm.dse.base.Trace.trace(
			64, 
			"Warning - Store is set with AUTOCOMMIT=TRUE. Commit not executed.");
	}
} 
/** 
 * Creates a connection to the existing database ( defined by <b>aDatabaseURL</b> )
 * and sets connection auto-commit to false.
 *
 * @param aDatabaseURL String : The URL that defines the database to which Store
 * should connect.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if the
 * connection is null, so auto-commit can not be disabled.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if this
 * request to create a connection fails because the argument <b>aDatabaseURL</b> is
 * not valid. 
 * @exception DSESQLException Exception thrown if an SQL exception is received 
 * while creating the connection.
 */
public void connect(String aDatabaseURL) throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {

	if (aDatabaseURL == null || aDatabaseURL.equals("")){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
			throw new DSEInvalidRequestException("DSEException.critical", "", "aDatabaseURL argument is not valid: " + aDatabaseURL);
	}
	try{
		com.ibm.dse.base.Trace.trace(
			64, 
			"Information - Connecting to URL: " + aDatabaseURL + " ...");
		databaseConnection = DriverManager.getConnection(aDatabaseURL);
		if (databaseConnection == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - Connection is null. Can not disable Connection Auto Commit.");
				throw new DSEInternalErrorException("DSEException.critical", "", "Connection is null. Can not disable Connection Auto Commit.");
		}
		// Auto-commit is turned off on every new connection. Nothing persists until this store
		// commits, either after each write when autoCommit is true or through commit().
		databaseConnection.setAutoCommit(false);
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQLException received: " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQLException received: " + e.getMessage());
	}
} 
/** 
 * Creates a connection to the existing database ( defined by <b>aDatabaseURL</b> ) 
 * for the user specified by <b>aUser</b> with the password <b>aPassword</b>, and 
 * sets connection auto-commit to false.
 *
 * @param aDatabaseURL The URL that defines the database to which Store should connect.
 * @param aUser Db2Store user identification.
 * @param aPassword Db2Store user password.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if the
 * connection is null, so auto-commit can not be disabled.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if this request to create 
 * a connection fails because the argument <b>aDatabaseURL</b> is not valid. 
 * @exception DSESQLException Exception thrown if an SQL exception is received while creating the 
 * connection.
 */
public void connect(String aDatabaseURL, String aUser, String aPassword) throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException {

	if (aDatabaseURL == null || aDatabaseURL.equals("")){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
			throw new DSEInvalidRequestException("DSEException.critical", "", "aDatabaseURL argument is not valid: " + aDatabaseURL);
	}
	try{
		com.ibm.dse.base.Trace.trace(
			64, 
			"Information - Connecting to URL: " + aDatabaseURL + " ...");
		databaseConnection = DriverManager.getConnection(aDatabaseURL, aUser, aPassword);
		if (databaseConnection == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - Connection is null. Can not disable Connection Auto Commit.");
				throw new DSEInternalErrorException("DSEException.critical", "", "Connection is null. Can not disable Connection Auto Commit.");
		}
		// Same rule as the single-argument connect: auto-commit is disabled, and persistence
		// depends on the store's autoCommit flag or on explicit commit().
		databaseConnection.setAutoCommit(false);
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
			e.getErrorCode(),  e.getSQLState(), "SQLException while connecting to Database URL: " 
			+ aDatabaseURL + ": " + e.getMessage());
	}
}
/** 
 * Deletes from the Store Table all the records where record status is equal to 
 * "retrievedForForwarding".
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an internal
 * error is generated because an exception is received by a called method.
 * @exception DSESQLException Exception thrown
 * if a SQL exception is received as a result of a JDBC request.
 */
public void deleteAllRetrievedForForwarding() throws DSEInternalErrorException, DSESQLException {
	
	// Redefine the selection criteria
	String criteria = StoreConstants.ST_RECMK_COLUMN_NAME + " = " + StoreConstants.ST_RECMK_RETRIEVED_FOR_FWD;
	// Delete all the records that meet this criteria
	deleteRecords(criteria);
}
/** 
 * Deletes the record <b>aRecordId</b> from the Store Table, unless its status
 * is "added" or "updated".
 *
 * @param aRecordId int : The id of the Record to be deleted.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an internal
 * error is generated because an exception is received by a called method.
 * @exception DSESQLException Exception thrown if
 * a SQL exception is received as a result of a JDBC request.
 */
public void deleteRecord(int aRecordId) 
	throws DSEInternalErrorException, DSESQLException {
	
	// Redefine the selection criteria
	String criteria = "(" +
		StoreConstants.ST_RECID_COLUMN_NAME + " = " + aRecordId + ") AND (" +
		StoreConstants.ST_RECMK_COLUMN_NAME + " != " + StoreConstants.ST_RECMK_ADDED + ") AND (" +
		StoreConstants.ST_RECMK_COLUMN_NAME + " != " + StoreConstants.ST_RECMK_UPDATED + ")";
	// Delete all the records that meet this criteria
	deleteRecords(criteria);
}
/** 
 * Delete the records based on a search condition, usually on the record id
 * and record status columns.
 * <br><b>aSelectionCriteria</b>=<i>RecId=2 AND RecMk=1</i> or <i>RecMk=1</i> or ...
 *
 * @param aSelectionCriteria String : The criteria which will be used to delete the records.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if
 * the selection criteria is not valid or the statement can not be created.
 * @exception DSESQLException Exception thrown
 * if a SQL exception is received as a result of a JDBC request.
 */
public void deleteRecords(String aSelectionCriteria) throws DSEInternalErrorException, DSESQLException {

	com.ibm.dse.base.Trace.trace(
		64, 
		"Information - deleteRecords(" + aSelectionCriteria + ")");
	// Validate search condition
	if (aSelectionCriteria == null || aSelectionCriteria.equals("")){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aSelectionCriteria value is not valid: " + aSelectionCriteria);
			throw new DSEInternalErrorException("DSEException.critical", "", "aSelectionCriteria value is not valid: " + aSelectionCriteria);
	}
	Statement stmt = null;
	try{
		stmt = databaseConnection.createStatement();
		if (stmt == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - databaseConnection.createStatement() returns null");
				throw new DSEInternalErrorException("DSEException.critical", "", "databaseConnection.createStatement() return null");
		}
		// aSelectionCriteria goes into the WHERE clause verbatim, so it must be a complete SQL
		// condition on this table's column names, such as "RecId = 2 AND RecMk = 1". A condition
		// that matches no row deletes nothing.
		String preparedString = "DELETE FROM " + tableName + " WHERE " + aSelectionCriteria;
		stmt.executeUpdate(preparedString);
		stmt.close();
		// Commit changes
		if (autoCommit){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Information - Commiting all Database changes...");

			// This commit runs only with autoCommit true. A failed commit is reported without a
			// rollback attempt, so the delete stays in the open transaction.
			try{
				databaseConnection.commit();
			}
			catch(SQLException e){
				com.ibm.dse.base.Trace.trace(
					64, 
					"Error - SQLException while commiting Database changes for table " + tableName + ": " + e.getMessage());
					throw new DSESQLException("DSEException.critical", "", 
						e.getErrorCode(),  e.getSQLState(), "SQL Exception while commiting Database changes for table " 
						+ tableName + ": " + e.getMessage());
			}
		}
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQL Exception while deleting records in Store Table " + tableName + ": " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQL Exception while deleting records in Store Table " 
				+ tableName + ": " + e.getMessage());
	}
	finally{
		try{
			if (stmt != null) stmt.close();
		}
		catch(SQLException ce){
		}
	}
}
/** 
 * Disconnects the store table from the Database.
 * @exception DSESQLException Exception thrown
 * if a SQL exception is received while closing the database connection.
 */
public void disconnect() throws DSESQLException {

	// databaseConnection is not cleared after closing, so getDatabaseConnection still returns the
	// closed connection. The schema generator then sees it as closed and takes another one when it
	// is offered.
	if (databaseConnection == null){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Warning - The database connection reference is null. Can not close it.");
	}
	else{
		try{
			com.ibm.dse.base.Trace.trace(
				64, 
				"Information - Closing the Database connection...");
			// When autoCommit is false, call commit() or rollback() first. What close does with
			// pending work is up to the driver.
			databaseConnection.close();
		}
		catch(SQLException e){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - SQL Exception while closing connection: " + e.getMessage());
				throw new DSESQLException("DSEException.critical", "", 
					e.getErrorCode(),  e.getSQLState(), "SQL Exception while closing connection: " 
					+ e.getMessage());
		}
	}
} 
/** 
 * Gets the name and reference of the Hashtable which keeps the table field names
 * as the keys, and the names as associated attributes.
 *
 * @return Hashtable : The internal columns Name Hashtable.
 */
public Hashtable getColumnsTable(){
	return columnsTable;
}
/** 
 * Gets the Database Connection used by this Db2Store to interact with the Store
 * Table.
 *
 * @return Connection resource to the Database of the Db2Store.
 */
public Connection getDatabaseConnection(){
	return databaseConnection;
}
/** 
 * Gets the Database URL used by this Db2Store to create the Database Connection.
 *
 * @return String : The database URL of the Database Connection.
 */
public static String getDatabaseURL(){
	return s_databaseURL;
}

/** 
 * Gets the identifier of the last retrieved record. 
 *
 * @return int : The identifier of the last retrieved record from this Store.
 */
public int getLastRecordNumber() {
	return lastRecordNumber;
}
/** 
 * Returns the initialized Column java object, with the attributes set with
 * the values read from the given <b>aTag</b>.
 *
 * @param aTag Tag : The tag to get the Hashtable data values.
 * @return Object : The Java object initialized with the <b>aTag</b> data.
 */
public Object initializeColumnFrom(Tag aTag) {
	
	String key = null;
	String value = "";
	//for each attribute of the current tag
	Enumeration e = aTag.getAttrList().elements();
	while (e.hasMoreElements()) {
		TagAttribute att = (TagAttribute) e.nextElement();
		// The "id" attribute names the table column and "dataName" names the data field.
		// recordToRow and rowToRecord look up the field using the column name as key.
		if (att.getName().equals("id")) {
			key = (String) att.getValue();
		}
		else if (att.getName().equals("dataName")) {
			value = (String) att.getValue();
		}
	}
	// A column without a non-empty dataName adds no mapping, so it keeps its own name as its field
	// name. The store itself is returned, because adding the mapping is the only effect.
	if (value.length()>0){
		getColumnsTable().put(key, value);
	}
	// Returns the initialized Column
	return this;
}
/** 
 * Initializes Db2Store from an Tag. Tag attributes are declared in DTD
 *  Db2Store elements may be:
 *	<!ELEMENT db2store EMPTY>  
 * <br>Db2Store attributes may be:
 * <ul>
 * <li><!ATTLIST db2store id CDATA '' 
 * <li>autoCommit (true| false) 'false' 
 * <li>table CDATA  ''>
 * </ul>
 *
 * @param aTag Tag : The tag containing data to initialize the Db2Store.
 * @return Object : The Java object initialized with the <b>aTag</b> data.
 * @exception java.io.IOException Exception thrown if an error occurs while
 * reading the tag.
 */
public Object initializeFrom(Tag aTag) throws IOException {
	// Defaults are reset before reading the tag. Attributes missing from the tag then leave
	// autoCommit false, tableName empty and no column mappings, even on a store that is being
	// reused.
	autoCommit = false;
	tableName = "";
	columnsTable = new Hashtable();

	//for each attribute of the current tag
	Enumeration e = aTag.getAttrList().elements();
	while (e.hasMoreElements()) {
		TagAttribute att = (TagAttribute) e.nextElement();
		if (att.getName().equals("id")) {
			setName((String) att.getValue());
		}
		else if (att.getName().equals("autoCommit")) {
			// Only the exact string "true" enables autoCommit; "TRUE" or "yes" leave it false.
			setAutoCommit((((String) att.getValue()).equals("true")));
		}
		else if (att.getName().equals("table")) {
			setTableName((String) att.getValue());
		}
	}
	//for each tag of the current set
	Enumeration theSubTags = aTag.getSubTags().elements();
	Tag nextSubTag = null;
	while (theSubTags.hasMoreElements()) {
		nextSubTag = (Tag) theSubTags.nextElement();
		// Only "column" subtags are read; the closing-tag entry and any other subtags are skipped.
		if (!nextSubTag.getName().equals("/" + getTagName()) && nextSubTag.getName().equals("column")) {
			initializeColumnFrom(nextSubTag);
		}
	}
	// Returns the initialized Db2Store
	return this;
}
/** 
 * Loads the Default Database Driver.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if 
 * the driver can not be loaded.
 */
public void loadDriver() throws DSEInternalErrorException {
	// Load DB2 App Driver
	loadDriver(StoreConstants.ST_DEFAULT_DB2DRIVER);
}
/** 
 * Loads the Database Driver based on <b>aDriverName</b>.
 *
 * @param aDriverName String : The name of the driver to be loaded.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if
 * the driver can not be loaded.
 */
public void loadDriver(String aDriverName) throws DSEInternalErrorException {

	//Loads DB2 App Driver
	com.ibm.dse.base.Trace.trace(
		64, 
		"Information - loadDriver (" + aDriverName + ")");
	try{ 
		String driver = aDriverName; 
		// Loading the class runs its static initializer, which is where JDBC drivers register with
		// DriverManager. Any failure, including a missing class, becomes
		// DSEInternalErrorException.
		Class.forName(driver).newInstance(); 
	}
	catch(Exception e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception while loading Driver: " + aDriverName + ". " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", "Exception while loading Driver: " 
			+ aDriverName + ". " + e.getMessage());
	}
}
/** 
 * Mark this record <b>aRecordId</b> with status "retrievedForForwarding",
 * so next time another record will be forwarded.
 *
 * @param aRecordId int : The id of the Record to mark with status 
 * "retrievedForForwarding".
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if 
 * the PreparedStatement reference is null.
 * @exception DSESQLException Exception thrown 
 * if a SQL exception is received as a result of a JDBC request.
 */
public void markRecordRetrievedForForwarding(int aRecordId) throws DSEInternalErrorException, DSESQLException {

	com.ibm.dse.base.Trace.trace(
		64, 
		"Information - markRecordRetrievedForForwarding(" + aRecordId + ")");
	PreparedStatement pstmt = null;
	try{
		// Updating the record status
		String preparedString = "UPDATE " + tableName + " SET " + 
		StoreConstants.ST_RECMK_COLUMN_NAME + " = ?" + " WHERE " + StoreConstants.ST_RECID_COLUMN_NAME 
		+ " = " + String.valueOf(aRecordId);

		pstmt = databaseConnection.prepareStatement(preparedString);
		if (pstmt == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - databaseConnection.prepareStatement(preparedString) returned null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "databaseConnection.prepareStatement(preparedString) returned null.");
		}
		// The status is bound as parameter 1, while the id is written into the SQL text. An id
		// that matches no row updates nothing and raises no error.
		pstmt.setInt(1, StoreConstants.ST_RECMK_RETRIEVED_FOR_FWD);
		pstmt.executeUpdate();
		pstmt.close();
		//Commit changes
		if (autoCommit){
			try{
				com.ibm.dse.base.Trace.trace(
					64, 
					"Information - Commiting all Database changes...");
				databaseConnection.commit();
			}
			catch(SQLException e){
				com.ibm.dse.base.Trace.trace(
					64, 
					"Error - SQL Exception while marking a record for forwarding" + tableName +			
					":" + e.getMessage());			
				try{
					com.ibm.dse.base.Trace.trace(
						64, 
						"Information - Trying to rollback");
						databaseConnection.rollback();
				}
				catch(SQLException rbe){
					com.ibm.dse.base.Trace.trace(
						64, 
						"Error - Rollback failed." + rbe.getMessage());
						throw new DSESQLException("DSEException.critical", "", 
						e.getErrorCode(),  e.getSQLState(), "Rollback failed:" + rbe.getMessage());
				}
				com.ibm.dse.base.Trace.trace(
					64, 
					"Rollback successful");
				throw new DSESQLException("DSEException.critical",  "", 
					e.getErrorCode(),  e.getSQLState(), "Rollback successful");
			}
		}
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQL Exception while marking record " + aRecordId + " in Store Table " + tableName + " to retrievedForForwarding: " 
			+ e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQL Exception while marking record " + aRecordId + " in Store Table " 
				+ tableName + " to retrievedForForwarding: " + e.getMessage());
	}
	finally{
		try{
			if (pstmt != null) pstmt.close();
		}
		catch(SQLException ce){
		}
	}
}
/** 
 * Converts the Hashtable <b>aDataHashtable</b> which contains the business data
 * formatted by the user performed format into a Vector object.
 *
 * @param aDataHashtable Hashtable : The hashtable to be converted into the Vector.
 * @return Vector : The converted Vector object.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * exception is received while getting the list of columns from the Database table.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if 
 * the columns table reference is null.
 * @exception DSESQLException Exception thrown
 * if a SQL exception is received as a result of a JDBC request.
 */
private Vector recordToRow(Hashtable aDataHashtable) throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	// Validate columnsTable
	if (columnsTable == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The columns table reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The columns table reference is null.");
	}
	// Initializes a Vector object
	Vector listOfValues = new Vector();
	try{
		// The schema generator uses this store's connection if it has no open one
		if (Db2StoreSchemaGenerator.databaseConnection == null || Db2StoreSchemaGenerator.databaseConnection.isClosed() ){
			Db2StoreSchemaGenerator.databaseConnection = getDatabaseConnection();
		}
		// Metadata is read through whatever connection the generator holds. That connection is
		// replaced by this store's connection only when it is null or closed, so it may belong to
		// another store.
		DatabaseResultSetMetaData srsmd = Db2StoreSchemaGenerator.getMetaData(tableName);
		if (srsmd == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - getMetaData() returned null.");
				throw new DSEInternalErrorException("DSEException.critical", "", 
					"getMetaData() returned null.");
		}
		// Gets the number of columns
		int columnsCount = srsmd.getColumnCount();
		// Initializes objects to get columns properties
		String columnName = null;
		String dataFieldName = null;
		Object value = null;
		// Verifies columns count
		if (columnsCount < 2) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - Invalid columns count: " + columnsCount);
				throw new DSEInternalErrorException("DSEException.critical", "", "Invalid columns count: " + columnsCount);
		}
		/*
		 * 	The first two columns are by default initialized.
		 *	The first column is the RecId.
		 *	The second column is the RecMk.
		 */	
		for(int i = 3; i <= columnsCount; i++) {
			// Gets the column name.
			columnName = srsmd.getColumnName(i);
			// Gets the data field name associated to this column name.
			dataFieldName = (String) columnsTable.get(columnName); 
			// A column with no entry in columnsTable is looked up under its own name. If
			// columnsTable maps "C3" to "amount", column C3 takes the field "amount", while an
			// unmapped column "C4" takes the field "C4".
			if (dataFieldName == null){
				dataFieldName = columnName;
			}
			// Gets the corresponding data in business Object Hashtable, normally it
			// is the "columnName".
			value = aDataHashtable.get(dataFieldName);
			// Every column adds an element, even when the field is absent and the value is null.
			// The Vector therefore always holds columnsCount - 2 entries, in the same positions as
			// the insert and update parameters.
			listOfValues.addElement(value);
		}
		// Returned Vector object
		return listOfValues;
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQLException while converting record to row: " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQL Exception while converting record to row: " 
				+ e.getMessage());
	}
}
/** 
 * Retrieves the first record of the Store, the one with the lowest record id.
 *
 * @return Hashtable A Hashtable data representing the record retrieved.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an
 * invalid argument is passed to Store.
 * @exception DSESQLException Exception thrown
 * if an SQL exception is received as a result of a JDBC request.
 */
public Hashtable retrieveFirstRecord() throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {

	com.ibm.dse.base.Trace.trace(
		64, 
		"Information - Retrieving first record.....");
	Statement stmt = null;
	ResultSet rs = null;
	Hashtable dataHashtable  = null;
	// Init current record identifier
	lastRecordNumber = UNSET_VALUE;
	try{
		stmt = databaseConnection.createStatement();
		if (stmt == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - databaseConnection.createStatement() return null");
				throw new DSEInternalErrorException("DSEException.critical", "", 
				"databaseConnection.createStatement() return null");
		}
		// Get first record number
		String preparedString = "SELECT MIN(" + StoreConstants.ST_RECID_COLUMN_NAME + ") FROM " 
			+ tableName;
		rs = stmt.executeQuery(preparedString);
		if (rs == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - ResultSet reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
		}
		if (rs.next() ){
			// MIN is taken over every row, whatever its status. On an empty table MIN is SQL NULL
			// and getInt reads it as 0, so lastRecordNumber becomes 0. The lookup then returns
			// null unless a row has id 0, and a later retrieveNextRecord looks for id 1.
			lastRecordNumber = rs.getInt(1);
			// Get record associated to this record number
	
			String aSelectionCriteria = StoreConstants.ST_RECID_COLUMN_NAME + " = " + String.valueOf(lastRecordNumber);
			dataHashtable = retrieveRecord(aSelectionCriteria);
		}	
	
		rs.close();
		stmt.close();
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQL Exception while retrieving first Record Number  from Table " + tableName + ": " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQL Exception while retrieving first Record Number from Table " 
				+ tableName + ": " + e.getMessage());
	}
	finally{
		try{
			if (rs != null) rs.close();
			if (stmt != null) stmt.close();
		}
		catch(SQLException ce){
		}
	}
	return dataHashtable;
} 
/** 
 * Retrieves the first record in the store for business processing. 
 * <br> The format methods will be called on the dataHashtable thus obtained from this store.
 *
 * @param aContext Context : The context of this Store, used by the format
 * service.
 * @param aHashtableFormat HashtableFormat : The HashtableFormat object to use
 * to format data.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an
 * invalid argument is passed to Store.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an 
 * invalid request is passed to Store.
 * @exception DSESQLException Exception thrown if
 * a SQL exception is received as a result of a JDBC request.
 */
public void retrieveFirstRecord(Context aContext, HashtableFormat aHashtableFormat) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	
	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aHashtableFormat == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aHashtableFormat reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aHashtableFormat reference is null.");
	}
	if (! isActive()){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The Store Object is not in ACTIVE state. Can not retrieve the first record.");
			throw new DSEInvalidRequestException("DSEException.critical", "", "The Storel Object is not in ACTIVE state. Can not retrieve the first record.");
	}
	try {
		// Retrieving the first Record
		Hashtable dataHashtable = retrieveFirstRecord();
		if (dataHashtable == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		// Unformatting the Hashtable
		aHashtableFormat.unformat(dataHashtable, aContext);
	}
	catch(Exception e){
		// A missing first record lands here too, through the null check above, so the caller
		// cannot tell an empty store from a formatting error except by the message.
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
	}
} 
/** 
 * Retrieves the first record in the store for business processing. 
 * <br>The format will be applied to the dataHashtable thus obtained from this store.
 *
 * @param aContext Context : The context of this Store, used by the format
 * service.
 * @param aFormatName String : The name of the HashtableFormat specified to
 * format the data Hashtable of this store.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an
 * invalid argument is passed to Store.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an
 * invalid request is passed to Store.
 * @exception DSESQLException Exception thrown
 * if a SQL exception is received as a result of a JDBC request.
 */
public void retrieveFirstRecord(Context aContext, String aFormatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {

	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aFormatName == null || aFormatName.equals("")) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aFormatName reference is null or the argument size is 0.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	if (! isActive()){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error -  The Store Object is not in ACTIVE state. Can not retrieve the first record.");
			throw new DSEInvalidRequestException("DSEException.critical", "", "The Storel Object is not in ACTIVE state. Can not retrieve the first record.");
	}
	try {
		// Create Format object
		HashtableFormat formatter = (HashtableFormat) com.ibm.dse.base.FormatElement.readObject(aFormatName);
		if (formatter == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The formatter reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
		}
		// Retrieving the first Record
		Hashtable dataHashtable = retrieveFirstRecord();
		if (dataHashtable == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		// Unformatting the Hashtable
		formatter.unformat(dataHashtable, aContext);
	}
	catch(Exception e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
	}
} 
/** 
 * Retrieves the first record of a Store which has to be forwarded.
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if
 * an internal error is generated because an exception is received by a called
 * method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if
 * an invalid argument is passed to Store.
 * @exception DSESQLException Exception thrown if
 * a SQL exception is received as a result of a JDBC request.
 */
public Hashtable retrieveFirstRecordForForwarding() throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	
	Hashtable aDataHashtable = null;

	//Get the first Record
	aDataHashtable = retrieveFirstRecord();
	//If we have found somrthing to forward then mark it as retrieved
	if (aDataHashtable != null){
		// A row is marked only when one was found. On an empty table lastRecordNumber is 0 and no
		// update is issued.
		markRecordRetrievedForForwarding(lastRecordNumber);
	}
	return aDataHashtable;
} 
/** 
 * Retrieves the first record for forwarding. Format
 * this record and mark it with status "retrievedForForwarding".
 * The format methods will be called on the dataHashtable thus obtained from this store.
 *
 * @param aContext Context : The context of this Store, used by the format
 * service.
 * @param aHashtableFormat HashtableFormat : The HashtableFormat object to use
 * to format data.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an
 * invalid argument is passed to Store.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an
 * invalid request is passed to Store.
 * @exception DSESQLException Exception thrown
 * if a SQL exception is received as a result of a JDBC request.
 */
public void retrieveFirstRecordForForwarding(Context aContext, HashtableFormat aHashtableFormat) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	
	// Get the first Record and format it
	retrieveFirstRecord(aContext, aHashtableFormat);
	// Mark it with status Retrieved for forwarding
	markRecordRetrievedForForwarding(lastRecordNumber);
}
/** 
 * Retrieves the first record for forwarding. Format
 * this record and mark it with status "retrievedForForwarding".
 * The format will be applied to the dataHashtable thus obtained from this store.
 *
 * @param aContext Context : The context of this Store, used by the format
 * service.
 * @param aFormatName String : The name of the HashtableFormat specified to
 * format the data Hashtable of this store.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an
 * invalid argument is passed to Store.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an
 * invalid request is passed to Store.
 * @exception DSESQLException Exception thrown if
 * a SQL exception is received as a result of a JDBC request.
 */
public void retrieveFirstRecordForForwarding(Context aContext, String aFormatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	
	// Get the first Record and format it
	retrieveFirstRecord(aContext, aFormatName);
	// Mark it with status Retrieved for forwarding
	markRecordRetrievedForForwarding(lastRecordNumber);
}
/** 
 * Retrieves the number of the last record of the Store.
 *
 * @return int : The highest record number of the Store.
 * @exception DSESQLException Exception thrown if
 * a SQL exception is received as a result of a JDBC request.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if the
 * query returns no row.
 */
public int retrieveLastRecordNumber() throws DSESQLException, DSEInternalErrorException {

	Statement stmt = null;
	ResultSet rs = null;
	// A MAX query always returns one row, so the else branch below is only a guard. On an empty
	// table the value is SQL NULL, which getInt reads as 0.
	int recordNbr = 0;
	try{
		stmt = databaseConnection.createStatement();
		if (stmt == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - getDatabaseConnection().createStatement() return null");
				throw new DSEInternalErrorException("DSEException.critical", "", "databaseConnection.createStatement() return null");
		}
		// Get last record number
		String preparedString = "SELECT MAX(" + StoreConstants.ST_RECID_COLUMN_NAME + ") FROM " 
			+ tableName;
		rs = stmt.executeQuery(preparedString);
		if (rs.next()){
			recordNbr = rs.getInt(1);
			// Returned value
			rs.close();
			stmt.close();
		}
		else{
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - Can not make the first row the current row.");
				throw new DSEInternalErrorException("DSEException.critical", "", "Can not make the first row the current row.");
		}
		return recordNbr;
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQL Exception while retrieving last Record Number from Table " + tableName + ": " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQL Exception while retrieving last Record Number from Table " 
				+ tableName + ": " + e.getMessage());
	}
	finally{
		try{
			if (rs != null) rs.close();
			if (stmt != null) stmt.close();
		}
		catch(SQLException ce){
		}
	}
} 
/** 
 * Retrieves the next record of the Store, the one whose record id follows
 * the last retrieved one.
 *
 * @return Hashtable A Hashtable data representing the retrieved record.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an
 * invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an
 * invalid request is passed.
 * @exception DSESQLException Exception thrown if
 * a SQL exception is received as a result of a JDBC request.
 */
public Hashtable retrieveNextRecord() throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
	com.ibm.dse.base.Trace.trace(
		64, 
		"Information - Retrieving next record.....");
	// Validate currentRecordIdentifier
	if (lastRecordNumber == UNSET_VALUE) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - currentRecordIdentifier value is not set.");
			throw new DSEInvalidRequestException("DSEException.critical", "", "currentRecordIdentifier value is not set.");
	}
	// Retrieve next record
	String aSelectionCriteria = StoreConstants.ST_RECID_COLUMN_NAME + " = " + String.valueOf(lastRecordNumber + 1);
	Hashtable aDataHashtable;
	aDataHashtable = retrieveRecord(aSelectionCriteria);
	// Advance our current record number
	lastRecordNumber = lastRecordNumber + 1;
	return aDataHashtable;
}
/** 
 * Retrieves the next record of the Store for business processing.
 *
 * @param aContext Context : The context of this Store, used by the
 * formatting service.
 * @param aHashtableFormat HashtableFormat : The HashtableFormat object to use
 * to format data.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an
 * invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an
 * invalid request is passed.
 * @exception DSESQLException Exception thrown if
 * a SQL exception is received as a result of a JDBC request.
 */
public void retrieveNextRecord(Context aContext, HashtableFormat aHashtableFormat) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	
	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aHashtableFormat == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - HashtableFormat reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "HashtableFormat reference is null.");
	}
	if (! isActive()){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The Store Object is not in ACTIVE state. Can not retrieve the record.");
			throw new DSEInvalidRequestException("DSEException.critical", "", "The Storel Object is not in ACTIVE state. Can not retrieve the record.");
	}
	try {
		// Retrieving the Record
		Hashtable dataHashtable = retrieveNextRecord();
		if (dataHashtable == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		// Unformatting the Hashtable
		aHashtableFormat.unformat(dataHashtable, aContext);
	}
	catch(Exception e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
	}
} 
/** 
 * Retrieves the next record from a Store for business processing.
 * The format will be applied to the dataHashtable thus obtained from this store.
 *
 * @param aContext Context : The context of this Store, used by the format service.
 * @param aFormatName String : The name of the HashtableFormat specified to format
 * the data Hashtable of this store.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an internal error is generated
 * because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an invalid request is passed.
 * @exception DSESQLException Exception thrown if
 * a SQL exception is received as a result of a JDBC request.
 */
public void retrieveNextRecord(Context aContext, String aFormatName) throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException {

	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aFormatName == null || aFormatName.equals("")) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aFormatName reference is null or the argument size is 0.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	if (! isActive()){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The Store Object is not in ACTIVE state. Can not retrieve the record.");
			throw new DSEInvalidRequestException("DSEException.critical", "", "The Storel Object is not in ACTIVE state. Can not retrieve the record.");
	}
	try {
		// Create Format object
		HashtableFormat formatter = (HashtableFormat) com.ibm.dse.base.FormatElement.readObject(aFormatName);
		if (formatter == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The formatter reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
		}
		// Retrieving the NextRecord
		Hashtable dataHashtable = retrieveNextRecord();
		if (dataHashtable == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		// Unformatting the Hashtable
		formatter.unformat(dataHashtable, aContext);
	}
	catch(Exception e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
	}
} 
/** 
 * Retrieves the next record of a Store which has to be forwarded.
 *
 * @return Hashtable A Hashtable data representing the retrieved record.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an internal error is generated
 * because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an invalid request is passed.
 * @exception DSESQLException Exception thrown  if
 * a SQL exception is received as a result of a JDBC request.
 */
public Hashtable retrieveNextRecordForForwarding() throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
	
	Hashtable aDataHashtable = null;
	// Retrieving the next Record
	aDataHashtable = retrieveNextRecord();
	// lastRecordNumber already holds the id just read, because retrieveNextRecord advanced it
	// before returning.
	if (aDataHashtable != null){
		// Flag the current record with RECMK_RETRIEVED_FOR_FORWARDING
		markRecordRetrievedForForwarding(lastRecordNumber);
	}
	return aDataHashtable;
} 
/** 
 * Retrieves the next record for forwarding. Format
 * this record and mark it with status "retrievedForForwarding".
 *
 * @param aContext Context : The context of this Store, used by the formatting service.
 * @param aHashtableFormat HashtableFormat : The HashtableFormat object to use to format data.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an internal error is generated
 * because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an invalid request is passed.
 * @exception DSESQLException Exception thrown  if
 * a SQL exception is received as a result of a JDBC request.
 */
public void retrieveNextRecordForForwarding(Context aContext, HashtableFormat aHashtableFormat) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	
	// Get next record and format it
	retrieveNextRecord(aContext, aHashtableFormat);
	// Mark it with status Retrieved for forwarding
	markRecordRetrievedForForwarding(lastRecordNumber);
}
/** 
 * Retrieves the next record for forwarding.
 * Format this record and mark it with status "retrievedForForwarding".
 *
 * @param aContext Context : The context of this Store, used by the formatting service.
 * @param aFormatName String : The name of the HashtableFormat specified to format the data Hashtable of this
 * store.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an internal error is generated
 * because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an invalid request is passed.
 * @exception DSESQLException Exception thrown  if
 * a SQL exception is received as a result of a JDBC request.
 */
public void retrieveNextRecordForForwarding(Context aContext, String aFormatName) throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException {
	
	// Get next record and format it
	retrieveNextRecord(aContext, aFormatName);
	// Mark it with status Retrieved for forwarding
	markRecordRetrievedForForwarding(lastRecordNumber);
}
/** 
 * Retrives a record from the Store Table whose selection criteria is defined by
 * aSelectionCriteria.
 *
 * @param aSelectionCriteria  String : The criteria which will be used to select the records.
 * @return Hashtable : The hashtable representing the record.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an internal error is generated
 * because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an invalid argument is passed.
 * @exception DSESQLException Exception thrown  if
 * a SQL exception is received as a result of a JDBC request.
 */
public Hashtable retrieveRecord(String aSelectionCriteria) throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	
	com.ibm.dse.base.Trace.trace(
		64, 
		"Information - retrieveRecord(" + aSelectionCriteria + ")");
	// Validate search condition
	if (aSelectionCriteria == null || aSelectionCriteria.equals("")){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aSearchCondition value is not valid: " + aSelectionCriteria);
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aSearchCondition value is not valid: " + aSelectionCriteria);
	}
	Statement stmt = null;
	ResultSet rs = null;
	Hashtable dataHashtable = null;
	try{
		stmt = databaseConnection.createStatement();
		if (stmt == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - databaseConnection.createStatement() return null");
				throw new DSEInternalErrorException("DSEException.critical", "", "databaseConnection.createStatement() return null");
		}
		// Only the first matching row is converted. If several rows match, the rest are ignored;
		// if none match, null is returned.
		String preparedString = "SELECT * FROM " + tableName + " WHERE " + aSelectionCriteria;
		rs = stmt.executeQuery(preparedString);
		if (rs != null){
			if (rs.next()){
				dataHashtable = rowToRecord(rs);
			}
			rs.close();
			stmt.close();
		}
		else{
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - ResultSet reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
		}
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQL Exception while retrieving Record from table " + tableName + ": " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQL Exception while retrieving Record from table " 
				+ tableName + ": " + e.getMessage());
	}
	finally{
		try{
			if (rs != null) rs.close();
			if (stmt != null) stmt.close();
		}
		catch(SQLException ce){
		}
	}
	return dataHashtable;
}
/** 
 * Retrieves a record from the Store Table based on the selection criteria
 * <b>aSelectionCriteria</b> and unformats it into <b>aContext</b>.
 *
 * @param aSelectionCriteria String : The criteria which will be used to select the record.
 * @param aContext Context : The context of this Store, used by the format service.
 * @param aHashtableFormat HashtableFormat : The HashtableFormat object to use to format data.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an internal error is generated
 * because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an invalid request is passed.
 * @exception DSESQLException Exception thrown  if
 * a SQL exception is received as a result of a JDBC request.
 */
public void retrieveRecord(String aSelectionCriteria, Context aContext, HashtableFormat aHashtableFormat) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {

	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aHashtableFormat == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aHashtableFormat reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aHashtableFormat reference is null.");
	}
	if (! isActive()){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The Store Object is not in ACTIVE state. Can not retrieve the record.");
			throw new DSEInvalidRequestException("DSEException.critical", "", "The Storel Object is not in ACTIVE state. Can not retrieve the record.");
	}
	try {
		// Retrieving the selected Record
		Hashtable dataHashtable = retrieveRecord(aSelectionCriteria);
		if (dataHashtable == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		// Unformatting the Hashtable
		aHashtableFormat.unformat(dataHashtable, aContext);
	}
	catch(Exception e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
	}
}
/** 
 * Retrieves a record from the Store Table based on the selection criteria
 * and unformats it into <b>aContext</b>.
 * The format will be applied to the dataHashtable thus obtained from this store.
 *
 * @param   aSelectionCriteria  String : The criteria which will be used to select the record.
 * @param   aContext  Context : The context of this Store, used by the formatting service.
 * @param   aFormatName  String : The name of the HashtableFormat specified to format the data Hashtable of this
 * store.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an internal error is generated
 * because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an invalid request is passed.
 * @exception DSESQLException Exception thrown  if
 * a SQL exception is received as a result of a JDBC request.
 */
public void retrieveRecord(String aSelectionCriteria, Context aContext, String aFormatName) throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException {
	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aFormatName == null || aFormatName.equals("")) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aFormatName reference is null or the argument size is 0.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	if (! isActive()){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The Store Object is not in ACTIVE state. Can not retrieve the record.");
			throw new DSEInvalidRequestException("DSEException.critical", "", "The Storel Object is not in ACTIVE state. Can not retrieve the record.");
	}
	try {
		// Create Format object
		HashtableFormat formatter = (HashtableFormat) com.ibm.dse.base.FormatElement.readObject(aFormatName);
		if (formatter == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The formatter reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
		}
		Hashtable dataHashtable = retrieveRecord(aSelectionCriteria);
		if (dataHashtable == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		// Unformatting the Hashtable
		formatter.unformat(dataHashtable, aContext);
	}
	catch(Exception e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
	}
}
/** 
 * Explicit rollback of a Store Table.
 *
 * @exception DSESQLException Exception thrown if 
 * an SQL exception is received while performing rollback.
 */
public void rollback() throws DSESQLException{
	
	// With autoCommit true there is nothing pending to undo, so only a warning is traced.
	if (autoCommit == false){   
		try{
			databaseConnection.rollback();
		}
		catch(SQLException e){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - SQL Exception while rolling back Database changes for table " + tableName + ": " + e.getMessage());
				throw new DSESQLException("DSEException.critical", "", 
					e.getErrorCode(),  e.getSQLState(), "SQL Exception while rolling back Database changes for table " 
					+ tableName + ": " + e.getMessage());
		}
	}
	else{
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Store is set with AUTOCOMMIT=TRUE. Rollback not executed.");
	}
} 
/** 
 * Converts a row gotten from the table to a Hashtable based on all fields 
 * different from RECID and RECMK
 *
 * @param aResultSet ResultSet : The ResultSet to be converted into a Hashtable.
 * @return The Hashtable representing the ResultSet, which fields are different
 * from "RECID" or "RECMK".
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * error occurs while getting metadata from ResultSet.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if
 * an invalid argument is passed.
 * @exception DSESQLException Exception thrown if
 * an SQL exception is received as a result of a JDBC request.
 */
private Hashtable rowToRecord(ResultSet aResultSet) throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {

	// Initializes a Hashtable
	Hashtable dataHashtable = new Hashtable();
	try{
		// The schema generator uses this store's connection if it has no open one
		if (Db2StoreSchemaGenerator.databaseConnection == null || Db2StoreSchemaGenerator.databaseConnection.isClosed() ){
			Db2StoreSchemaGenerator.databaseConnection = getDatabaseConnection();
		}
		ResultSetMetaData rsmd = aResultSet.getMetaData();
		if (rsmd == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - aResultSet.getMetaData() returned null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "aResultSet.getMetaData() returned null.");
		}
		// Initializes objects to get columns properties
		int columnsCount = rsmd.getColumnCount();
		String columnName = null;
		String dataFieldName = null;
		Object value = null;
		// Verifies columns count
		if (columnsCount < 2) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - Invalid columns count: " + columnsCount);
				throw new DSEInternalErrorException("DSEException.critical", "", "Invalid columns count: " + columnsCount);
		}
		/*
		 * 	The first two columns are by default initialized.
		 *	The first column is the RecId.
		 *	The second column is the RecMk.
		 */	
		for(int i = 3; i <= columnsCount; i++) {
			// Get column name
			columnName = rsmd.getColumnName(i);
			// Get field name associated to this column
			dataFieldName = (String) columnsTable.get(columnName); 
			// This is the inverse of recordToRow: each column is stored under its mapped field
			// name, or under its own name if unmapped. Starting at column 3 keeps the id and
			// status out of the returned record.
			if (dataFieldName == null){
				// If there's no associated value, will be the same
				dataFieldName = columnName;
			}
			// Get value and add to hashtable
			value = aResultSet.getObject(columnName);
			// If two columns map to the same field name, the later column's value replaces the
			// earlier one in the record.
			dataHashtable.put(dataFieldName, value);
		}
		return dataHashtable;
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQLException while converting row to Record: " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
			e.getErrorCode(),  e.getSQLState(), "SQL Exception while converting row to Record: " 
			+ e.getMessage());
	}
}
/** 
 * Sets the name and reference of the Hashtable which keeps the table field names
 * as the keys, and the names as associated attributes.
 * @param aColumnsHashtable Hashtable : The  Hashtable to set for columnsTable.
 */
public void setColumnsTable(Hashtable aColumnsHashtable){
	// A null table makes addRecord and updateRecord throw before any SQL runs.
	columnsTable = aColumnsHashtable; 
}
/** 
 * Sets the Database Connection property that this Db2Store will use to interact
 * with the Store Table.
 *
 * @param aDatabaseConnection Connection : The Connection to set for this Db2Store.
 */
public void setDatabaseConnection(Connection aDatabaseConnection){
	// The given connection is used as is, and its auto-commit mode is not changed, unlike in
	// connect().
	databaseConnection = aDatabaseConnection;
} 
/** 
 * Sets the Database URL property that this Db2Store uses to create a
 * the Store Table connection.
 * @param aDatabaseURL String : The Database URL to set for this Db2Store.
 */
public static void setDatabaseURL(String aDatabaseURL){
	// s_databaseURL is static and shared by every Db2Store. connect() takes its URL as an argument
	// and does not read this field.
	s_databaseURL = aDatabaseURL;
}
/** 
 * Sets the record number of last record processed for this store.
 *
 * @param aRecordNumber int : The record number to set.
 */
protected void setLastRecordNumber(int aRecordNumber) {
	// This sets the point retrieveNextRecord continues from; the next call reads id aRecordNumber
	// + 1.
	lastRecordNumber = aRecordNumber;
}
/** 
 * Returns this Db2Store object into a vector of String objects.
 * It is useful to know the state of a Db2Store when printed into a file.
 *
 * @return Vector : The string conversion of this Db2Store object.
 */
 public Vector toStrings() {
	Vector v = new Vector();
	String s = "<" + getTagName() + " ";
	String s1 = "id";
	String s2 = getName();
	s = JavaExtensions.addAttribute(s, s1, s2);
	// autoCommit is written only when true, which matches the false default that initializeFrom
	// applies when the attribute is absent.
	if (autoCommit) {
		s1 = "autoCommit";
		s2 = "true";
		s += s1 + "=" + s2 + " ";
	}
	s1 = "table";
	s2 = getTableName();
	s = JavaExtensions.addAttribute(s, s1, s2);
	s += ">";
	v.addElement(s);
	// There is one column line per mapping, in Hashtable key order, so the order can differ from
	// the order of the tag's subtags.
	Enumeration e = getColumnsTable().keys();
	while (e.hasMoreElements()) {
		String key = (String) e.nextElement();
		v.addElement("<column id=" + key + " dataName=" + getColumnsTable().get(key) + " " + ">");
	}
	s = "</" + getTagName() + ">";
	v.addElement(s);
	v.tabulate();
	return v;
 }
/** 
 * Generates the string used to insert a new row into the table based on the keys
 * and fields definitions.
 *
 * @return Row definition.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if 
 * an invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if 
 * an internal error is generated because an exception is received by a called method.
 */
private String storeTableRowInsertDefinition() throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {
	// String Definition
	String string1 = " (";
	String string2 = ") VALUES ( ";
	try{
		// The schema generator uses this store's connection if it has no open one
		if (Db2StoreSchemaGenerator.databaseConnection == null || Db2StoreSchemaGenerator.databaseConnection.isClosed() ){
			Db2StoreSchemaGenerator.databaseConnection = getDatabaseConnection();
		}
		// The column order used here comes from the same shared generator connection as in
		// recordToRow. Insert names and values therefore line up only while both calls see the
		// same table definition.
		DatabaseResultSetMetaData srsmd = Db2StoreSchemaGenerator.getMetaData(tableName);
		if (srsmd == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - getMetaData(tableName) for Table " + tableName + " returned  null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData(tableName) for Table " 
				+ tableName + " returned  null.");
		}
		// Gets number of fields defined in the table
		int columnCount = srsmd.getColumnCount();
		// Every table column is listed, including the id and status columns, each with one "?".
		// Three columns C1, C2, C3 give " (C1, C2, C3) VALUES ( ?, ?, ? )". The loop stops one
		// short so that the last column gets no trailing comma.
		if (columnCount > 0){
			// One placeholder per column, all columns but the last one
			for(int i = 1; i < columnCount; i++) {
				// Constructs the column names
				string1 += srsmd.getColumnName(i) + ", ";
				// Constructs the column values
				string2 += '?' + ", ";
			}
			// Constructs the last column name
			string1 += srsmd.getColumnName(columnCount);
			// Constructs the last column value
			string2 += '?';
			string2 += " )";
			String aFormatedString = string1 + string2;
			return aFormatedString;
		}
		else{
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - Number of columns for Table " + tableName + " is 0.");
				throw new DSEInternalErrorException("DSEException.critical", "", "Number of columns count for Table " 
				+ tableName + " is 0.");
		}
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQLException while getting the table definition to insert a new row: " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQL Exception while getting the table definition to insert a new row: " 
				+ e.getMessage());
	}
} 
/** 
 * Generates the list of the column fields to be updated in the format to be used
 * by the PreparedStatement.update. This list is based on the keys and fields
 * definitions of the Database table.
 * Example: id=?, desc=?
 *
 * @return the list of the fields.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown
 * if an invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if
 * an internal error is generated because an exception is received by a called
 * method.
 * @exception DSESQLException Exception thrown if
 * an SQL exception is received as a result of a JDBC request.
 */
private String storeTableRowUpdateDefinition() throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {
	// String Definition
	String formatedString = " SET ";
	try{
		// The schema generator uses this store's connection if it has no open one
		if (Db2StoreSchemaGenerator.databaseConnection == null || Db2StoreSchemaGenerator.databaseConnection.isClosed() ){
			Db2StoreSchemaGenerator.databaseConnection = getDatabaseConnection();
		}
		// Same shared generator connection as in the insert definition. The SET list and the
		// values from recordToRow must follow the same column order.
		DatabaseResultSetMetaData srsmd = Db2StoreSchemaGenerator.getMetaData(tableName);
		if (srsmd == null){
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - getMetaData(tableName) for Table " + tableName + " returned  null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData(tableName) for Table " 
				+ tableName + " returned null.");
		}
		// Gets the number of fields defined in the table
		int columnCount = srsmd.getColumnCount();
		if (columnCount > 0){
			String columnName = null;
			int i = 1;
			for(; i < columnCount; i++){
				columnName = srsmd.getColumnName(i);
				// Column RecId must be discarded
				if (! columnName.equals(StoreConstants.ST_RECID_COLUMN_NAME)){
					// Constructs the column names
					formatedString += columnName + " = ?, ";
				}
			}
			// Constructs the last column name
			columnName = srsmd.getColumnName(i);
			// Column RecId must be discarded
			if (! columnName.equals(StoreConstants.ST_RECID_COLUMN_NAME)){
				formatedString += columnName + " = ?";
			}
			return formatedString;
		}
		else{
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - Number of columns for Table " + tableName + " is 0.");
				throw new DSEInternalErrorException("DSEException.critical", "", 
					"Number of columns for Table " + tableName + " is 0.");
		}
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQLException while getting the table definition to update a row: " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(),  e.getSQLState(), "SQL Exception while getting the table definition to update a row: " 
				+ e.getMessage());
	}
}
/** 
 * Updates the Store Table Record specified by <b>aRecordId</b> by formatting
 * the <b>aContext</b> object with the format <b>aHashtableFormat</b>, and then
 * updating Store Table with the corresponding hashtable containing data.
 *
 * @param aRecordId int : The id of the Record to be updated.
 * @param aContext Context : Context of the Store used by the format service.
 * @param aHashtableFormat HashtableFormat : The HashtableFormat to use to format
 * data.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an
 * invalid argument is passed to Store.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if
 * an invalid request is passed to Store.
 * @exception DSESQLException Exception thrown if
 * an SQL exception is received as a result of a JDBC request.
 * @see Store#updateRecord(int, Context, HashtableFormat)
 */
public void updateRecord(int aRecordId, Context aContext, HashtableFormat aHashtableFormat) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aHashtableFormat == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aHashtableFormat reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aHashtableFormat reference is null.");
	}
	try {
		Hashtable dataHashtable = aHashtableFormat.format(aContext);
		if (dataHashtable == null) {
			com.ibm.dse.base.Trace.trace(
				64, 
				"Error - dataHashtable reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "dataHashtable reference is null.");
		}
		// Formatting will return a Hashtable that will update the table record
		updateRecord(aRecordId, dataHashtable);
	}
	catch(Exception e){
		// Exceptions from updateRecord(int, Hashtable), including DSESQLException, reach the
		// caller as DSEInternalErrorException with only the message kept.
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
	}
} 
/** 
 * Updates the Store Table Record specified by <b>aRecordId</b> by formatting
 * <b>aContext</b> object with the format which name is <b>aFormatName</b>,
 * and then updating the Store Table with the hashtable containing data.
 *
 * @param aRecordId int : The id of the Record to be updated.
 * @param aContext Context : The context of the Store used by the format
 * service.
 * @param aFormatName String : The name of the HashtableFormat to use to format
 * data.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an 
 * invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an
 * invalid request is passed.
 * @exception DSESQLException Exception thrown if
 * an SQL exception is received as a result of a JDBC request.
 */
public void updateRecord(int aRecordId, Context aContext, String aFormatName) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	// Validate arguments
	if (aContext == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - aContext reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aFormatName == null || aFormatName.equals("")) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error -  aFormatName reference is null or the argument size is 0.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	// Create format object
	HashtableFormat formatter = null;
	// readObject and format failures are wrapped separately here. The final updateRecord(int,
	// Hashtable) call is outside any try, so its DSESQLException and DSEInvalidRequestException
	// reach the caller unchanged, unlike in the HashtableFormat overload.
	try {
		formatter = (HashtableFormat) com.ibm.dse.base.FormatElement.readObject(aFormatName);
	}
	catch(Exception e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Error creating format " + aFormatName + '.' + e.toString());
			throw new DSEInternalErrorException("DSEException.critical", "", "Db2Store->Error creating format " 
			+ aFormatName + '.' + e.toString());
	}
	if (formatter == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The formatter reference is null.");
			throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
	}
	// Format object and get a Hashtable representing the object data
	Hashtable dataHashtable = null;
	try{
		dataHashtable = formatter.format(aContext);
	}
	catch(Exception e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - Error formatting context." + e.toString());
			throw new DSEInternalErrorException("DSEException.critical", "", "Db2Store->Error formatting context." + e.toString());
	}
	if (dataHashtable == null) {
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - dataHashtable reference is null.");
			throw new DSEInternalErrorException("DSEException.critical", "", "dataHashtable reference is null.");
	}
	// Use the Hashtable to update the Store
	updateRecord(aRecordId, dataHashtable);
} 
/** 
 * Updates the Store Table Record specified by <b>aRecordId</b> with the values
 * set in the hashtable <b>aDataHashtable</b>.
 * <br>Information is read from the entries in columnsTable.
 *
 * @param aRecordId int : The id of the Record to be updated.
 * @param aDataHashtable Hashtable : The hashtable containing the Record to be
 * updated.
 * @exception com.ibm.dse.base.DSEInternalErrorException Exception thrown if an
 * internal error is generated because an exception is received by a called method.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException Exception thrown if an
 * invalid argument is passed.
 * @exception com.ibm.dse.base.DSEInvalidRequestException Exception thrown if an
 * invalid request is passed.
 * @exception DSESQLException Exception thrown if
 * an SQL exception is received as a result of a JDBC request.
 */
public void updateRecord(int aRecordId, Hashtable aDataHashtable) throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	com.ibm.dse.base.Trace.trace(
		64, 
		"Information - updateRecord(" + aRecordId + ", Hashtable)");
	if (aDataHashtable == null){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The data hashtable reference is null.");
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The data hashtable reference is null.");
	}
	if (columnsTable == null){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The columns hashtable reference is null.");
			throw new DSEInternalErrorException("DSEException.critical", "", 
				"The Columns Hashtable reference is null.");
	}
	// The Store must be active
	if (! isActive()){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - The Store is not in ACTIVE state. Can not update the record into the store table.");
			throw new DSEInvalidRequestException("DSEException.critical", "", "The Store is not in ACTIVE state. Can not update the record into the store table.");
	}
	// Converting Hashtable Data into Vector Data
	Vector values = recordToRow(aDataHashtable);
	String aFormatedString = storeTableRowUpdateDefinition();
	PreparedStatement pstmt = null;
	try{
		// Preparing statement
		String preparedString = "UPDATE " + tableName + aFormatedString + " WHERE " 
			+ StoreConstants.ST_RECID_COLUMN_NAME + " = " + String.valueOf(aRecordId);
		pstmt = databaseConnection.prepareStatement(preparedString);
		Enumeration valuesEnum = values.elements();
		// Set RecMk to UPDATED
		pstmt.setInt(1, StoreConstants.ST_RECMK_UPDATED);
		// Set Record Values
		int i = 2;
		// Data values bind from parameter 2 onwards, one below their column position. This matches
		// the SET list built by storeTableRowUpdateDefinition, which drops the id column and keeps
		// table order.
		while (valuesEnum.hasMoreElements()){
			pstmt.setObject(i, valuesEnum.nextElement());
			i++;
		}
		pstmt.executeUpdate();
		pstmt.close();// Commit changes
		if (autoCommit){
			try{
				com.ibm.dse.base.Trace.trace(
					64, 
					"Information - Commiting all Database changes...");
				databaseConnection.commit();
			}
			catch(SQLException e){
				com.ibm.dse.base.Trace.trace(
					64, 
					"Error - SQL Exception while commiting Database changes for table " + tableName +
					":" + e.getMessage());
				try{
					com.ibm.dse.base.Trace.trace(
						64, 
						"Information - Trying to rollback");
						databaseConnection.rollback();
				}
				catch(SQLException rbe){
					com.ibm.dse.base.Trace.trace(
						64, 
						"Rollback failed" + rbe.getMessage());
						throw new DSESQLException("DSEException.critical", "", 
						e.getErrorCode(), e.getSQLState(), "Rollback failed:" + rbe.getMessage());
				}
				com.ibm.dse.base.Trace.trace(
					64, 
					"Rollback successful");
				throw new DSESQLException("DSEException.critical", "", 
					e.getErrorCode(),  e.getSQLState(), "Rollback successful");
			}
		}
	}
	catch(SQLException e){
		com.ibm.dse.base.Trace.trace(
			64, 
			"Error - SQL Exception while updating record " + aRecordId + " in Store Table " + tableName 
			+ ": " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(), e.getSQLState(), "SQL Exception while updating record " + aRecordId 
				+ " in Store Table " + tableName + ": " + e.getMessage());
	}
	finally{
		try{
			if (pstmt != null) pstmt.close();
		}
		catch(SQLException ce){
		}
	}
}
}
