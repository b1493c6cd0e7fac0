package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
 * DB2 table management class.
 * @see com.ibm.dse.services.jdbc.TableService
 */
public class Db2Table extends Service implements TableService {
	/**
	 * Whether updates to the DB2 are committed immediately.
	 */
protected boolean autoCommit = false;

	/**
	 * Whether a connection is automatically performed if needed.
	 */
protected boolean autoConnect = false;

	/**
	 * User id to be used in the connection request.
	 */
protected String user = "";

	/**
	 * Password to be used in the connection request.
	 */
protected String password = "";

	/**
	 * DB2 database URL to be used when connecting automatically.
	 */
protected String databaseURL = "";

	/**
	 * DB2 table that this service interfaces.
	 */
public String tableName = "";

	/**
	 * Hash table containing association between the table columns and 
	 * fields in the data hash table for add and update row operations.	
	 */
protected Hashtable columnsTable = new Hashtable();

	/**
	 * DB2 database connection to DB2 database.
	 */
protected Connection databaseConnection = null;

	/**
	 * DB2 DatabaseMetaData object to access DB2 metadata.
	 */
protected DatabaseMetaData metaData = null;

	/**
	 * Hashtable for holding the primary keys for accessed tables.
	 */
protected Hashtable primaryKeysHashtable = new Hashtable();

	/**
	 * Hash table containing meta data for the DB2 tables this service is 
	 * accessing.
	 */
private static Hashtable tablesMetaData = new Hashtable();
/**
 * Db2Table constructor.
 *
 */
public Db2Table() {
}
/**
 * Db2Table constructor.
 *
 * @param aName Short name for this service
 *
 * @exception IOException If this class cannot be instantiated
 */
public Db2Table(String aName) throws IOException {
	super(aName);
}
/**
 * Add a row to the table, from the data retrieved from a hashtable format
 *	element.
 *
 * <p>
 * This method retrieves the data to be added from the context and the
 *	Hashtable format element, builds the appropriate insert statement and
 *	inserts the data into the table as a row. If the autoCommit option is
 *	true, the changes are commited immediately after they have been made.
 * 
 * @param aContext Context containing data to be added to table
 * @param aHashtableFormat HashtableFormat element for converting
 * 	the context data into a DataHashtable for storage.
 *
 * @exception DSEInvalidArgumentException If the aHashtableFormat parameter
 * 	is null or if data cannot be retrieved from the context.
 * @exception DSEInvalidRequestException If autoConnect is false and
 * 	a connection to DB2 is not available
 * @exception DSEInternalErrorException If the DB2 column meta data
 * 	for the table cannot be read.
 * @exception DSESQLException
 */
public void addRecord(Context aContext, HashtableFormat aHashtableFormat) 
	throws DSEInvalidArgumentException, DSEInvalidRequestException, 
			DSEInternalErrorException, DSESQLException {
	if (aContext == null) {
		Trace.trace (64, "Error - aContext reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aContext reference is null.");
	}
	if (aHashtableFormat == null) {
		Trace.trace (64, "Error - aHashtableFormat reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aHashtableFormat reference is null");
	}
	Hashtable dataHashtable;
 
	try {
		dataHashtable = aHashtableFormat.format(aContext);
		if (dataHashtable == null) {
			Trace.trace (64, "Error - The data hashtable reference is null.");
			throw new DSEInternalErrorException ("DSEException.critical",
			"" , "The data hashtable reference is null.");
		}
	 addRecord(dataHashtable);
	}
	catch (Exception e) {
		Trace.trace (64, "Error - Exception: " + e.getMessage());
		throw new DSEInternalErrorException ("DSEException.critical", "",
		e.getMessage());
	}
 
}
/**
 * Add a row to the table, from the data retrieved from a hashtable format
 *	element.
 *
 * <p>
 * This method retrieves the data to be added from the context and the
 *	Hashtable format element, builds the appropriate insert statement and
 *	inserts the data into the table as a row. If the autoCommit option is
 *	true, the changes are commited immediately after they have been made.
 * 
 * @param aContext Context containing data to be added to table
 * @param aFormatName Name of HashtableFormat element for converting
 * 	the context data into a DataHashtable for storage.
 *
 * @exception DSEInvalidArgumentException If the aFormatName parameter 
 *	is null or its size is 0 or if data cannot be retrieved from the context.
 * @exception DSEInvalidRequestException If a connection to DB2 is not
 * 	available
 * @exception DSEInternalErrorException
 * @exception DSESQLException
 */
public void addRecord(Context aContext, String aFormatName) 
	throws DSEInvalidArgumentException, DSEInvalidRequestException, 
		DSEInternalErrorException, DSESQLException {
	if (aContext == null) {
		Trace.trace (64, "Error - aContext reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aContext reference is null.");
	}
	if ((aFormatName == null) || (aFormatName.equals(""))) {
		Trace.trace (64, "Error - aFormatName reference is null or the argument size is 0.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aFormatName reference is null or the argument size is 0");
	}
	else  {
		HashtableFormat formatter;
		Hashtable dataHashtable;

		try {
			formatter  = (HashtableFormat) (FormatElement.readObject(aFormatName));
			if (formatter == null) {
				Trace.trace (64, "Error - The formatter reference is null.");
				throw new DSEInternalErrorException ("DSEException.critical",
				"" , "The formatter reference is null.");
			}
			dataHashtable = formatter.format(aContext);
			if (dataHashtable == null) {
				Trace.trace (64, "Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException ("DSEException.critical",
				"" , "The data hashtable reference is null.");
			}
		addRecord(dataHashtable);
		}
		catch (Exception e) {
			Trace.trace (64, "Error - Exception: " + e.getMessage());
			throw new DSEInternalErrorException ("DSEException.critical", "",
			e.getMessage());
		}
	}
}
/**
 * Add a new row to the table from a data hash table.
 *
 * <p>
 * This method converts the hash table into a database record, builds
 *	the insert statement and adds the row to the table. If the autoCommit
 *	option is on, the DB2 connection is committed.
 * 
 * @param aDataHashtable Hash table containing data to be added as a row
 *	to the table.
 *
 * @exception DSEInvalidRequestException If a connection to DB2 is not available.
 * @exception DSEInvalidArgumentException If the hash table reference passed 
 *	to the method is null or if the records information cannot be retrieved 
 *	from the hash table.
 * @exception DSEInternalErrorException
 * @exception DSESQLException
 *
 * @see java.sql.PreparedStatement
 */
public void addRecord(Hashtable aDataHashtable) 
	throws  DSEInvalidRequestException, DSEInvalidArgumentException, 
		DSEInternalErrorException, DSESQLException {
	Trace.trace (64, "Information - Adding record.....");

	if (aDataHashtable == null) {
		Trace.trace (64, "Error - aDataHashtable reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"", "The data hashtable is null.");
	}

	if (columnsTable == null) {
		Trace.trace (64, "Error - The columns hashtable is null.");
		throw new DSEInternalErrorException ("DSEException.critical",
			"", "The columns hashtable is null.");
	}

	if (!isConnected()) {
		Trace.trace (64, "Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
		throw new DSEInvalidRequestException ("DSEException.critical",
			"", "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
	}

	Vector values = recordToRow(aDataHashtable);

	String aFormatedString =  tableRowInsertDefinition();
	PreparedStatement pstmt = null;
	try {

		String preparedString = "INSERT INTO " + tableName + aFormatedString;

		pstmt = databaseConnection.prepareStatement(
			preparedString
		);
		Enumeration valuesEnum = values.elements();
		int i = 1;

		while (valuesEnum.hasMoreElements()) {
			pstmt.setObject(i, valuesEnum.nextElement());
			i++;
		}
		pstmt.executeUpdate();
		pstmt.close();
		if (autoCommit) {
			Trace.trace (64, "Information - Commiting all Database changes...");
			try {
				databaseConnection.commit();
			} 
			catch (SQLException e) {
				Trace.trace (64, "Error - SQL Exception while adding a record to table" + tableName + ":" + e.getMessage());
				try {
					Trace.trace (64, "Information - Trying to rollback");
					databaseConnection.rollback();
				} catch (SQLException rbe) {
					Trace.trace(64, "Rollback failed." + rbe.getMessage());
					throw new DSESQLException("DSEException.critical", "", 
						e.getErrorCode(), e.getSQLState(), "Rollback failed:" + rbe.getMessage());
				}
				Trace.trace (64, "Rollback successful");
				throw new DSESQLException("DSEException.critical", "", 
					e.getErrorCode(), e.getSQLState(), "Rollback successful");
			}
			if (autoConnect) {
				try {
					Trace.trace (64, "Information - Closing the database connection");
					databaseConnection.close();
				}
				catch (SQLException ce) {
					Trace.trace (64, "Error - Database connection cannot be closed." + ce.getMessage());
					throw new DSESQLException("DSEException.critical", "", 
						ce.getErrorCode(), ce.getSQLState(),  ce.getMessage());
				}
			}
		}
	
	}
	catch (SQLException e) {
		if (pstmt != null) {
			try {
				pstmt.close();
			} catch (SQLException ce) {
			}
		}
		Trace.trace (64, "Error - SQL Exception while adding record in Store Table " + tableName + ". " + e.getMessage());
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQL Exception while adding record in Store Table " + tableName + ". " + e.getMessage());
	}
}
	/**
	 * Store meta data for the table described by the 
	 * DatabaseResultSetMetaData object.
	 * @param aTableResultSetMetaData DatabaseResultSetMetaData object
	 *	containing the column meta data for a table.
	 * @param aTableName Name of the table; it is the key used to store
	 *	the meta data in the Hashtable tablesMetaData.
	 *
	 * @exception DSEInternalErrorException If one of the accessors in 
	 *	DatabaseResultSetMetaData returns an error.
	 *
	 * @see com.ibm.dse.services.jdbc.DatabaseResultSetMetaData
	 */
private static void addTableColumnData(
	DatabaseResultSetMetaData aTableResultSetMetaData,
	String aTableName) throws DSEInternalErrorException {
	//store the meta data
	tablesMetaData.put(aTableName, aTableResultSetMetaData);
}
	/**
	 * Convert a result set containing rows from the table to a vector
	 * of hash table objects.
	 * <p>
	 * This method converts each row in a DB2 result set into a hash table.
	 * A Vector of hash tables is returned.
	 * @param aResultSet	DB2 result set to be converted to a vector of hash 
	 *	tables.
	 *
	 * @return Vector consisting of hash table containing information from
	 *	the result set rows.
	 *
	 * @exception DSEInvalidArgumentException If the hash table is not created 
	 *	or cannot be written to.
	 * @exception DSEInternalErrorException If the metadata for the table 
	 *	presented in the result set is not accessible or if the columns data
	 *	cannot be retrieved from the result set.
	 * @exception DSESQLException If metadata for the table is not available
	 * 	or if the method for getting column data fails.
	 * 
	 * @see java.sql.ResultSet
	 * @see java.sql.ResultSetMetaData
	 * @see java.util.Hashtable
	 */
private Vector allRowsToRecords(ResultSet aResultSet) 
	throws DSEInvalidArgumentException, DSEInternalErrorException, 
			DSESQLException {
	Vector allRecordsVector = new Vector();
	Hashtable dataHashtable = null;

	try {

		ResultSetMetaData rsmd = aResultSet.getMetaData();
		if (rsmd == null) {
			Trace.trace(64, "Error - aResultSet.getMetaData() returned null.");
			throw new DSEInternalErrorException("DSEException.critical", 
				"", "aResultSet.getMetaData() returned null.");
		}
		int columnsCount = rsmd.getColumnCount();
		String columnName = null;
		String dataFieldName = null;
		Object value = null;
	
        if (columnsCount < 1){
			Trace.trace(64, "Error - Invalid number of columns: " + columnsCount);
			throw new DSEInternalErrorException("DSEException.critical", 
				"", "Invalid number of columns: " + columnsCount);
		}
	
		while (aResultSet.next()) {
			// each row gets its own record
			dataHashtable = new Hashtable();
			for (int i=1; i<= columnsCount; i++) {
				columnName = rsmd.getColumnName(i);
				dataFieldName = (String) columnsTable.get(columnName);
				if (dataFieldName == null) dataFieldName = columnName;
				value = aResultSet.getObject(columnName);
				if (value != null) {
					dataHashtable.put(dataFieldName, value);
				}
			}	

			if (dataHashtable != null) {
				allRecordsVector.addElement(dataHashtable);
			}
			else Trace.trace(64, "Warning - One of the returned records is null.");

		}// end while 
	return allRecordsVector;

	}//end try 
	catch (SQLException e) {
			Trace.trace(64, "Error - SQLException while converting row to Record: " + e.getMessage());
			throw new DSESQLException("DSEException.critical","", e.getErrorCode(), e.getSQLState(), "SQL Exception while converting row to Record: " + e.getMessage());
		}
}
	/**
	 * Commit all changes to the DB2 database. If autoCommit is on a warning
	 * is traced and nothing is committed.
	 * <p>
	 * This method commits all changes made to the database that have not already
	 * been committed. If autoCommit is on, all database changes are committed
	 * as they are made.
	 *
	 * @exception DSESQLException If the commit fails
	 */
 public void commit() throws DSESQLException {
		if (!autoCommit) {	
		try {
			databaseConnection.commit();
			}
		catch (SQLException e) {
		Trace.trace(64, "Error - SQL Exception while commiting Database changes for table " + tableName + ": " + e.getMessage());
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),"SQL Exception while commiting Database changes for table " + tableName + ": " + e.getMessage());
		} 
	}
		else { 
			Trace.trace(64, "Warning - Table service is set with AUTOCOMMIT=TRUE. Commit not executed.");
		}
}
/**
 * Connect to DB2.
 * <p> 
 * Establish a connection to the database through the DriverManager.
 * @param aDatabaseURL Name of the database URL.
 *
 * @exception DSEInternalErrorException When an error that prevents the table 
 *	service from operating occurs such as a connection timeout.
 * @exception DSEInvalidRequestException
 * @exception DSESQLException
 */
public void connect(String aDatabaseURL) 
	throws DSEInternalErrorException, DSEInvalidRequestException,
		DSESQLException {

	if ((aDatabaseURL == null) || (aDatabaseURL.equals(""))) {
		Trace.trace (64, "Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
		throw new DSEInvalidRequestException ("DSEException.critical",
			"", "aDatabaseURL argument is not valid: " + aDatabaseURL);
	}

	try {
		Trace.trace(64, "Information - Connecting to URL: " + aDatabaseURL + " ...");
		databaseConnection = DriverManager.getConnection(aDatabaseURL);

		if (databaseConnection == null ) {
		Trace.trace (64, "Error - Connection is null. Can not disable Connection Auto Commit.");
			throw new DSEInternalErrorException ("DSEException.critical",
			"", "Connection is null. Can not disable Connection Auto Commit.");
		}
		metaData = databaseConnection.getMetaData();
		databaseConnection.setAutoCommit(false);
	}
	catch (SQLException e) {
		Trace.trace(64, "Error - SQLException received: " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException received: " + e.getMessage());
	}
}
/**
 * Connect to DB2.
 * <p>
 * Establish a connection to the database through the DriverManager
 * based on a database URL, a password and an id.
 * @param aDatabaseURL Database URL to connect.
 * @param aUser User ID to be used for the connection.
 * @param aPassword Password associated with the user ID for authentication
 *	and authorization.
 *
 * @exception DSEInternalErrorException
 * @exception DSEInvalidRequestException
 * @exception DSESQLException
 */
public void connect(String aDatabaseURL, String aUser, String aPassword)  
	throws DSESQLException, DSEInvalidRequestException, 
		DSEInternalErrorException {

	if ((aDatabaseURL == null) || (aDatabaseURL.equals(""))) {
		Trace.trace (64, "Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
		throw new DSEInvalidRequestException ("DSEException.critical",
			"", "aDatabaseURL argument is not valid: " + aDatabaseURL);
	}
	
	try {
		Trace.trace(64, "Information - Connecting to URL: " + aDatabaseURL + " ...");
		databaseConnection = DriverManager.getConnection(aDatabaseURL, aUser, aPassword);
		metaData = databaseConnection.getMetaData();

		if (databaseConnection == null ) {
		Trace.trace (64, "Error - Connection is null. Can not disable Connection Auto Commit.");
			throw new DSEInternalErrorException ("DSEException.critical",
			"", "Connection is null. Can not disable Connection Auto Commit.");
			}
		databaseConnection.setAutoCommit(false);
	} 
	catch (SQLException e) {
		Trace.trace (64, "Error - SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
        throw new DSESQLException("DSEException.critical", "", 
			e.getErrorCode(), e.getSQLState(),
			"SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
		}
}
/**
 * Delete records from a table.
 * <p>
 * This method constructs a sentence to delete records from a table. Then it
 * executes it and commits, if autoCommit is set to true in the table service 
 * definition.
 * @param aSearchCondition Search condition used on the WHERE clause when 
 *	constructing the DELETE SQL statement.
 *
 * @exception DSEInvalidRequestException If there is no connection to the
 *	table.
 * @exception DSEInternalErrorException If the value of the parameter
 *	is not valid.
 * @exception DSESQLException
 */
public void deleteRecordsMatching(String aSearchCondition) 
	throws DSEInvalidArgumentException, DSEInvalidRequestException,
		DSEInternalErrorException, DSESQLException {
	Trace.trace(64, "Information - deleteRecords(" 
		+ aSearchCondition + ")");
	if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
		Trace.trace(64, 
			"Error - aSearchCondition value is not valid: " + aSearchCondition);
		throw new DSEInternalErrorException("DSEException.critical", "",
			"aSearchCondition value is not valid: " + aSearchCondition);
	}

	if (!isConnected()) {
        Trace.trace(64, 
			"Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
		throw new DSEInvalidRequestException("DSEException.critical", "",
			"There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
	}
	
	Statement stmt = null;

	try {
		stmt = databaseConnection.createStatement();
		if (stmt == null) {
			Trace.trace(64, 
				"Error - databaseConnection.createStatement() returns null");
			throw new DSEInternalErrorException("DSEException.critical", "",
				"databaseConnection.createStatement() return null");
		}

		String preparedString = "DELETE FROM " + tableName + " WHERE " + aSearchCondition;

		try {
			stmt.executeUpdate(preparedString);
		} finally {
			stmt.close();
		}

		if (autoCommit) {
			Trace.trace (64, "Information - Commiting all Database changes...");
			try{
				databaseConnection.commit();
			} catch (SQLException e) {
				Trace.trace(64, "Error - SQLException while commiting Database changes for table "
					+ tableName + ": " + e.getMessage());
				throw new DSESQLException("DSEException.critical", "", 
					e.getErrorCode(), e.getSQLState(),
					"SQL Exception while commiting Database changes for table " 
					+ tableName + ": " + e.getMessage());
			}


			if (autoConnect) {
				try {
					Trace.trace (64, "Information - Closing the database connection");
					databaseConnection.close();
				} 
				catch (SQLException ce) {
					Trace.trace (64, "Error - Database connection cannot be closed." + ce.getMessage());
					throw new DSESQLException("DSEException.critical", "", 
						ce.getErrorCode(), ce.getSQLState(),  ce.getMessage());
				}
			}
		} 

	}
	catch (SQLException e) {
		Trace.trace(64, "Error - SQL Exception while deleting records in Store Table " 
			+ tableName + ": " + e.getMessage());
		throw new DSESQLException("DSEException.critical", "", 
			e.getErrorCode(), e.getSQLState(),
			"SQL Exception while deleting records in Store Table " + tableName + ": " + 
			e.getMessage());
	}
 
}
/**
 * Disconnect from DB2.
 * <p>
 * This method closes the connection to the DB2 database. 
 */
public void disconnect() throws DSESQLException {
	if (databaseConnection == null) {
		Trace.trace(64, "Warning - The database connection reference is null. Can not close it.");
	}
	else {
		try {
			Trace.trace(64, "Information - Closing the Database connection...");
			databaseConnection.close();
		}
		catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception while closing connection: " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(), e.getSQLState(),
				"SQL Exception while closing connection: " + e.getMessage());
		}
	}
}

/**
 * Gets the value of the autoCommit attribute.
 * 
 * @return boolean specifying whether DB2 changes will be commited automatically.
 */
public boolean getAutoCommit() {
	return autoCommit;
}
/**
 * Gets the value of the autoConnect attribute.
 * 
 * @return boolean specifying whether connection will be done automatically 
 *	if required.
 */
public boolean getAutoConnect() {
	return autoConnect;
}
/**
 * Gets the value of the columnsTable attribute.
 * 
 * @return Hashtable specifying the association between the field name
 *	in a hashtable and the name of the column in a table.
 *	
 */
public Hashtable getColumnsTable() {
	return columnsTable;
}
/**
 * Gets the value of the databaseURL attribute.
 *
 * @return String containing name of database used to obtain a connection.
 */
public String getDatabaseURL() {
	return databaseURL;
}
/**
 * Retreive DB2 Table column meta data for one table.
 * <p>
 * This method uses the databaseConnection to obtain column 
 * information for the specified table.
 * If the autoConnect attribute is true and the databaseConnection
 * is null, then a connect is done automatically. Once a result set has been
 * returned to indicate the structure of the table, the metadata object for
 * the result set is retrieved and used to create a
 * DatabaseResultSetMetaData object.
 * The meta data for the given table is then added into the hash table 
 * containing meta data for all the tables to be accessed.
 * @param aTableName Name of the table to be described by metadata to be
 *	returned.
 *
 * @return DatabaseResultSetMetaData object containing table metadata.
 *
 * @exception DSESQLException If access to the database throws a DB2 exception.
 * @exception DSEInternalErrorException If unable to write the meta data 
 *	into the hash table or if access to DB2 metadata returns exceptions.
 * @exception DSEInvalidArgumentException When the table name is null or empty.
 * @exception DSEInvalidRequestException When unable to connect to database.
 *
 * @see java.sql.Connection
 * @see com.ibm.dse.services.jdbc.DatabaseResultSetMetaData
 * @see java.sql.ResultSetMetaData
 * @see java.sql.Statement
 */
private DatabaseResultSetMetaData getMetaData(String aTableName) 
	throws DSEInternalErrorException, DSESQLException, 
		DSEInvalidArgumentException, DSEInvalidRequestException {
	if ((aTableName == null) || (aTableName.equals(""))){
		Trace.trace(64, "Error - The table name is not valid: " + aTableName + ".");
		throw new DSEInvalidArgumentException(DSEException.critical, "", 
			"The table name is not valid: " + aTableName + ".");
	}
	
	DatabaseResultSetMetaData trsmd = null;
	Statement stmt = null;
	ResultSet rs = null;

	// before doing anything see if we have already retrieved the metadata for this table.
	trsmd = (DatabaseResultSetMetaData) tablesMetaData.get(aTableName);
	
	if (trsmd != null) return trsmd;


	try { 

		// if necessary connect to the database
		if (!isConnected()) {
			Trace.trace(64, "Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
			throw new DSEInvalidRequestException("DSEException.critical", "",
				"There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
		}


		// execute a query to get the resultset metadata
		stmt = databaseConnection.createStatement();

		String preparedString = "SELECT * FROM " + aTableName;
		rs = stmt.executeQuery(preparedString);


		if (rs == null) {
			Trace.trace(64, "Error - ResultSet reference is null.");
			throw new DSEInternalErrorException("DSEException.critical", 
				"", "ResultSet reference is null.");
		}


		// extract the metadata from the result set and store it
		trsmd = new DatabaseResultSetMetaData(rs.getMetaData());

		rs.close();
		stmt.close();

		// add the retrieved meta data to the hashtable
		if (trsmd != null) addTableColumnData(trsmd, aTableName); 
		else  
		 Trace.trace(64, "Warning - ResultSetMetaData is null for table " + aTableName + ". Not added to tablesMetaData Hashtable");
	}	
	catch (SQLException e) {
		Trace.trace(64, "Error - SQL Exception while retrieving Table column data for Table " + aTableName + ": " + e.getMessage());		
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),"SQL Exception while retrieving Table column data for Table " + aTableName + ": " + e.getMessage());
	}
	finally {
		try {
			if (rs != null) rs.close();
		} catch (SQLException ce) {
		}
		try {
			if (stmt != null) stmt.close();
		} catch (SQLException ce) {
		}
	}	

	return trsmd;
}
/**
 * Gets the value of the password attribute.
 * 
 * @return String containing the password.
 */
public String getPassword() {
	return password;
}
/**
 * Gets the value of the tableName attribute.
 *
 * @return String containing the name of the table to which this service 
 *	interfaces.
 */
public String getTableName() {
	return tableName;
}
/**
 * Gets the value of the user attribute.
 * 
 * @return String containing user id to be used for the connection.
 */
public String getUser() {
	return user;
}
/**
 * Initialize a table column generated by a <column> tag. 
 * 
 * @param aTag <column> tag
 *
 * @return Object of the modified Db2Table service.
 *
 * @see com.ibm.dse.base.Tag
 * @see com.ibm.dse.base.TagAttribute
 */
public Object initializeColumnFrom(Tag aTag) {
	String key = null, value = "";
	Enumeration e = aTag.getAttrList().elements();
	TagAttribute att;
	while (e.hasMoreElements()) {
		att = (TagAttribute) e.nextElement();
		if (att.getName().equals("id"))
			key = (String) att.getValue();
		else if (att.getName().equals("dataName"))
			value = (String) att.getValue();
	}

	// add to hashtable
	if (value.length() > 0)
		getColumnsTable().put(key, value);
	
	return this;
}
/**
 * Initialize a Db2Table object from a <db2Table> tag. 
 *  
 * <p>
 * Initialize this table service from a &lt;db2Table&gt; tag. This table 
 * service will manage a DB2 table. The name of this service is the name of 
 * the db2Table tag.
 *
 * @param aTag <db2Table> tag
 *
 * @return Modified Db2Table service object.
 *
 * @exception IOException When it is not possible to create the object
 *
 * @see com.ibm.dse.base.Tag
 * @see com.ibm.dse.base.TagAttribute
 */
public Object initializeFrom(Tag aTag) throws IOException {
	
	// set basic parameters to defaults
	autoCommit = false;
	tableName = "";
	columnsTable = new Hashtable();
	autoConnect = false;
	databaseURL = "";
	user = "";
	password = "";

	Enumeration e = aTag.getAttrList().elements();
   	TagAttribute att;
	while (e.hasMoreElements()){
   		att = (TagAttribute) e.nextElement();
		if (att.getName().equals("id")) {
			this.setName((String) att.getValue());
		} else if (att.getName().equals("autoCommit")) {
			this.setAutoCommit(((String) att.getValue()).equals ("true"));
		} else if (att.getName().equals("autoConnect")) {
			this.setAutoConnect(((String) att.getValue()).equals ("true"));
		} else if (att.getName().equals("databaseURL")) {
			this.setDatabaseURL((String) att.getValue());
		} else if (att.getName().equals("table")) {
			this.setTableName((String) att.getValue());
		} else if (att.getName().equals("user")) {
			this.setUser((String) att.getValue());
		} else if (att.getName().equals("password")) {
			this.setPassword((String) att.getValue());
		}
   }
	Enumeration theSubTags = aTag.getSubTags().elements();
	Tag nextSubTag = null;
	while (theSubTags.hasMoreElements()){
			nextSubTag = (Tag) theSubTags.nextElement();
			if (nextSubTag == null)	continue;
			if (nextSubTag.getName().equals("/" + getTagName())) continue;// end of this tag
			if (nextSubTag.getName().equals("column")) {
				initializeColumnFrom(nextSubTag);
			}
   	}
   return this;
}
/**
 * Determines if a connection has been made.
 * <p>
 * If there is no open connection and the user requested automatic
 * connection when creating the service, a connection is made.
 * <p>
 * The method returns true if a connection reference
 * to the database exists, false otherwise.
 *
 * @return boolean with TRUE if a connection has been made.
 *
 * @exception DSEInternalErrorException If the connection has been closed and a 
 *	connection could not be made.
 * @exception DSEInvalidRequestException If the connection is down and an 
 *	automatic connection could not be performed.
 * @exception DSESQLException
 */
protected boolean isConnected() throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
	try{
		if (( (databaseConnection == null) || (databaseConnection.isClosed()) ) && autoConnect) {
			if (databaseURL == "") {
				Trace.trace(64, "Error - The databaseURL is null.");
				throw new DSEInvalidRequestException("DSEException.critical", "", 
					"Automatic connect cannot be run if the database URL is null.");
			}
			if ((user != "") && (password != ""))
				connect(getDatabaseURL(), getUser(), getPassword());
			else 
				connect(getDatabaseURL());
		}
	} catch (SQLException ce) {
		Trace.trace(64, "Error - SQL error when trying to request connection information." + ce.getMessage());
		throw new DSESQLException("DSEException.critical", "", ce.getErrorCode(), ce.getSQLState(), ce.getMessage());
	}

	return (databaseConnection != null);
}
/**
 * Load the default JDBC driver for DB2.
 * <p>
 * This routine loads the default DB2 driver.
 */
public void loadDriver() throws DSEInternalErrorException {
	loadDriver(TableConstants.TB_DEFAULT_DB2DRIVER);
}
/**
 * Load specified JDBC driver.
 * <p>
 * This routine loads the specified classname as a JDBC driver.
 *
 * @param aDriverName Name of the class to be instantiated as the JDBC driver.
 *
 * @exception DSEInternalErrorException If the class name specified in the 
 *	parameter is not valid.
 */
public void loadDriver(String aDriverName) throws DSEInternalErrorException {

	Trace.trace(64, "Information - loadDriver (" + aDriverName + ")");

	try { 
	 // Load the Driver
			Class.forName (aDriverName).newInstance();
	}
	// catch generic exceptions
	catch (Exception e) {
		Trace.trace(64, "Error - Exception while loading Driver: " + aDriverName + ". " + e.getMessage());
		throw new DSEInternalErrorException("DSEException.critical", 
			"", "Exception while loading JDBC Driver: " + aDriverName	+ ". " + e.getMessage());
	}

}
	/**
	 * Format a kv hashtable into a vector of values to be used when 
	 *	adding a row to a DB2 table.
	 *<p> 
	 * This method takes the hash table containing data to be added 
	 * to the DB2 table and generates the values list part of the
	 * SQL insert statement.
	 * @param aDataHashtable Hash table containing record data in key/value form.
	 *
	 * @return A vector consisting of a list of values to be added to
	 * 	the row with a DB2 table.
	 *
	 * @exception DSEInvalidRequestException When the databaseConnection is null;
	 *	i.e. table service is not connected to a database.
	 * @exception DSEInternalErrorException If metadata for the table is not 
	 *	available or if the method for getting column data fails.
	 * @exception DSEInvalidArgumentException If the columns table reference is null.
	 * @exception DSESQLException 
	 */
private Vector recordToRow(Hashtable aDataHashtable) 
	throws DSEInvalidRequestException, DSEInternalErrorException, 
		DSEInvalidArgumentException, DSESQLException {

	if (columnsTable == null) {
		Trace.trace (64, "Error - The columns table reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"", "The columns table reference is null.");
	}
	
	Vector listOfValues = new Vector();
	
	DatabaseResultSetMetaData rsmd = getMetaData(tableName);
	if (rsmd == null) {
		Trace.trace(64,"Error - getMetaData() returned null.");
		throw new DSEInternalErrorException("DSEException.critical", "",
			"getMetaData() returned null.");
	}
	
	int columnsCount = rsmd.getColumnCount();
	
	String columnName = null;
	String dataFieldName = null;
	Object value = null;
	if (columnsCount == 0) {
		Trace.trace(64,"Error - Invalid columns count: " + columnsCount);
		throw new DSEInternalErrorException("DSEException.critical", "",
			"Invalid columns count: " + columnsCount);			
	}
	for (int i=1; i<= columnsCount; i++) {
		columnName = rsmd.getColumnName(i);
		dataFieldName = (String) columnsTable.get(columnName);
		if (dataFieldName == null) 
			dataFieldName = columnName;

		value = aDataHashtable.get(dataFieldName);

        listOfValues.addElement(value);				
		}
		
	return listOfValues;
}
	/**
	 * Format a kv hashtable into a vector of values to be used when 
	 *	updating a row on a DB2 table.
	 *<p> 
	 * This method takes the hash table containing data to be added 
	 * to the DB2 table with the exception of the primary keys
	 * and generates the values list part of the
	 * SQL update statement.
	 * @param aDataHashtable Hash table containing record data in key/value form.
	 *
	 * @return A vector consisting of a list of values to be added to
	 * 	the row within a DB2 table.
	 *
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidArgumentException
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 */
private Vector recordToRowForUpdate(Hashtable aDataHashtable) 
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
	 DSESQLException {

	if (columnsTable == null) {
		Trace.trace (64, "Error - The columns table reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"", "The columns table reference is null.");
	}
			
		Vector listOfValues = new Vector();
		try{
			DatabaseResultSetMetaData rsmd = getMetaData(tableName);
			if (rsmd == null) {
				Trace.trace(64, "Error - getMetaData() returned null.");
				throw new DSEInternalErrorException("DSEException.critical", "",
					"getMetaData() returned null.");
			}
		
			int columnsCount = rsmd.getColumnCount();
			
			String columnName = null;
			String dataFieldName = null;
			Object value = null;
		
			if (columnsCount == 0) {
				Trace.trace(64, "Error - Invalid columns count: " + columnsCount);
				throw new DSEInternalErrorException("DSEException.critical", "",	
					"Invalid columns count: " + columnsCount);			
			}

			//now need prim keys only once for this table!
			Vector primaryKeys = new Vector();
			if (!primaryKeysHashtable.containsKey(getTableName())) {
				ResultSet primaryKeyResultSet = metaData.getPrimaryKeys("", "", getTableName().toUpperCase()); 

				while (primaryKeyResultSet.next()) {
					primaryKeys.addElement(primaryKeyResultSet.getString("COLUMN_NAME"));
				}
				primaryKeyResultSet.close();
				primaryKeysHashtable.put(getTableName(), primaryKeys);
			} else {
				primaryKeys = (Vector) primaryKeysHashtable.get(getTableName());
			}

			for (int i=1; i<= columnsCount; i++) {
				columnName = rsmd.getColumnName(i);
				if (!primaryKeys.contains(columnName)) {
					dataFieldName = (String) columnsTable.get(columnName);
					if (dataFieldName == null) 
						dataFieldName = columnName;
					value = aDataHashtable.get(dataFieldName);
					listOfValues.addElement(value);				
				}
			}
		
			return listOfValues;
		}
		catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception while converting record to row: " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),"SQL Exception while converting record to row: " + e.getMessage());
		}
	
}
	/**
	 * Retrieves all rows when a SearchCondition is given.
	 *
	 * <p>This method retrieves rows when a search condition is given and
	 *	converts them into a vector of records (hash tables). A
	 *	 table service is connected to only one table, this table is indicated by
	 *	the tableName attribute of the table service.
	 * @param aSearchCondition Search condition to be used when retrieving 
	 *	values from a DB2 table.
	 *
	 * @return Vector Vector containing hash tables for each row retrieved by
	 *	the query.
	 *
	 * @exception DSEInternalErrorException If the result set is null.
	 * @exception DSEInvalidRequestException If there are not connections
	 *	to the database and an automatic connection is not possible, or if
	 *	the parameter is null or its size is 0.
	 * @exception DSEInvalidArgumentException
	 * @exception DSESQLException Invalid SQL statement, invalid table name, invalid column name, connection closed or not accesible.
	 *
	 * @see java.sql.Connection
	 * @see java.sql.ResultSet
	 */
public Vector retrieveRecordsMatching(String aSearchCondition) 
	throws DSEInternalErrorException, DSEInvalidRequestException, 
			DSEInvalidArgumentException, DSESQLException {
	Trace.trace(64, "Information - retrieveRecords(" + aSearchCondition + ")");
	if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
		Trace.trace(64, 
			"Error - aSearchCondition value is not valid: " + aSearchCondition);
		throw new DSEInvalidRequestException("DSEException.critical", "",
			"aSearchCondition value is not valid: " + aSearchCondition);
	}

	if (!isConnected()) {
        Trace.trace(64, 
			"Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
		throw new DSEInvalidRequestException("DSEException.critical", "",
			"There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
	}

	
	Statement stmt = null;
	ResultSet rs = null;
	Vector vectorOfHashtable = null;
	
	try {
		stmt = databaseConnection.createStatement();
		if (stmt == null) {
			Trace.trace(64, "Error - getDatabaseConnection().createStatement() return null");
			throw new DSEInternalErrorException("DSEException.critical", "",
				"getDatabaseConnection().createStatement() return null");
		}

		String preparedString = "SELECT * FROM " + getTableName() + " WHERE " + aSearchCondition;
		rs = stmt.executeQuery(preparedString);

		if (rs != null){
			vectorOfHashtable = allRowsToRecords(rs);
			rs.close();
			stmt.close();

			if (autoConnect & autoCommit){
				try{
					Trace.trace (64, "Information - Closing database connection");
					databaseConnection.close();
				}
				catch (SQLException ce) {
					Trace.trace (64, "Error - Database connection cannot be closed." +   ce.getMessage());
					throw new DSESQLException("DSEException.critical", "", 
						ce.getErrorCode(), ce.getSQLState(),  ce.getMessage());
				}
			}
		}
		else {
			Trace.trace (64, "Error - ResultSet reference is null.");
			throw new DSEInternalErrorException("DSEException.critical", "",
				"ResultSet reference is null.");
		}
	}
	catch (SQLException e) {
		Trace.trace(64, "Error - SQL Exception while retrieving Records from table " + getTableName() + ": " + e.getMessage());
		throw new DSESQLException("DSEException.critical", "", 
			e.getErrorCode(), e.getSQLState(), "SQL Exception while retrieving Records from table " + getTableName() + ": " + e.getMessage());
	}
	finally {
		try {
			if (rs != null) rs.close();
		} catch (SQLException ce) {
		}
		try {
			if (stmt != null) stmt.close();
		} catch (SQLException ce) {
		}
	}
	return vectorOfHashtable;
}/**
 * Rollback all changes to the DB2 database. If autoCommit is on an error
 * is traced and nothing is rolled back.
 * <p>
 * This method rolls back all changes made to the database that have not already
 * been committed.
 *
 * @exception DSESQLException If the rollback fails
 */
public void rollback() throws DSESQLException {
	if (!autoCommit) {
		try {
			databaseConnection.rollback();
		}
		catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception while rolling back Database changes for table "+ tableName + ": " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),"SQL Exception while rolling back Database changes for table "+ tableName + ": " + e.getMessage());
		}
	} 
	else { 
		Trace.trace(64, "Error - Table Service is set with AUTOCOMMIT=TRUE. Rollback not executed.");
	}
}
	/**
	 * Convert a table row to a Record (Hash table).
	 *<p> 
	 * This method converts the row in a DB2 result set into a hash table.
	 *
	 * @param aResultSet DB2 result set containing table data to be inserted
	 *	into a hash table.
	 *
	 * @return Hash table containing data retrieved from the result set which is
	 * returned. 
	 *
	 * @exception DSEInvalidArgumentException
	 * @exception DSEInternalErrorException If the metadata for the table presented 
	 *	in the result set is not accessible or if the columns data cannot be 
	 *  retrieved from the result set.
	 * @exception DSESQLException If metadata for the table is not available
	 * 	or if the method for getting a column data fails.
	 * 
	 * @see java.sql.ResultSet
	 * @see java.sql.ResultSetMetaData
	 * @see java.util.Hashtable
	 */
protected Hashtable  rowToRecord(ResultSet aResultSet) 
	throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {
			
	Hashtable dataHashtable = new Hashtable();

	try {

	ResultSetMetaData rsmd = aResultSet.getMetaData();
	if (rsmd == null) {
		Trace.trace(64, "Error - aResultSet.getMetaData() returned null.");
		throw new DSEInternalErrorException("DSEException.critical", "",
			"aResultSet.getMetaData() returned null.");	
	}
	int columnsCount = rsmd.getColumnCount();

	String columnName = null;
	String dataFieldName = null;
	Object value = null;

	if (columnsCount == 0){
		Trace.trace(64, "Error - Invalid columns count: " + columnsCount);
		throw new DSEInternalErrorException("DSEException.critical", "",	
			"Invalid columns count: " + columnsCount);	
	}

	for (int i=1; i<= columnsCount; i++) {
		columnName = rsmd.getColumnName(i);
		dataFieldName = (String) columnsTable.get(columnName);
		if (dataFieldName == null) 
			dataFieldName = columnName;

		value = aResultSet.getObject(columnName);	

		if (value != null)
  			dataHashtable.put(dataFieldName, value);
	}	

	return dataHashtable;
	}	
	catch (SQLException e) {
		Trace.trace(64, "Error - SQLException while converting row to Record: " + e.getMessage());
		throw new DSESQLException("DSEException.critical", "", 
			e.getErrorCode(), e.getSQLState(), "SQL Exception while converting row to Record: " + e.getMessage());
	}	
}
/**
 * Sets the value of the autoCommit attribute.
 * 
 *
 * @param aAutoCommit Specifies whether DB2 changes will be committed
 *	automatically when they occur.
 */
public void setAutoCommit(boolean aAutoCommit) {
	autoCommit = aAutoCommit;
}
/**
 * Sets the value of the autoConnect attribute.
 * 
 *
 * @param aAutoConnect Specifies whether connection will be done automatically 
 *	if required.
 */
public void setAutoConnect(boolean aAutoConnect) {
	autoConnect = aAutoConnect;
}
/**
 * Sets the value of the columnsTable attribute.
 * 
 *
 * @param aColumnsTable Hash table to be associated with the columns of 
 *	this table.
 */
public void setColumnsTable(Hashtable aColumnsTable) {
	columnsTable = aColumnsTable;
}
/**
 * Sets the value of the databaseURL attribute.
 * 
 *
 * @param aDatabaseURL Name of the database URL.
 */
public void setDatabaseURL(String aDatabaseURL) {
	databaseURL = aDatabaseURL;
}
/**
 * Sets the value of the password attribute.
 * 
 *
 * @param aPassword Password to be used when connecting.
 */
public void setPassword(String aPassword) {
	password = aPassword;
}
/**
 * Sets the value of the tableName attribute.
 *
 * @param aTableName String with the name of the table to which this
 *	service is going to interface.
 */
public void setTableName(String aTableName) {
	tableName =  aTableName;
}
/**
 * Sets the value of the user attribute.
 * 
 *
 * @param aUser User id to be used for connection.
 */
public void setUser(String aUser) {
	user = aUser;
}
	/**
	 * Construct the statement part to add a row to a DB2 table.
	 *<p> 
	 * This method generates the columns list and the values list part of the
	 * SQL insert statement for the table of this service.
	 *
	 * @return String containing the columns list and VALUES clause portion
	 *	of an SQL insert statement.
	 *
	 * @exception DSEInvalidRequestException When the databaseConnection is null;
	 *	i.e. table service is not connected to a database.
	 * @exception DSEInternalErrorException If metadata for the table is not 
	 *	available or if the method for getting column data fails, or if 
	 *	the column counter is equal to 0.
	 * @exception DSEInvalidArgumentException If the table name is either null
	 *	or has a 0 length.
	 * @exception DSESQLException
	 */
private String  tableRowInsertDefinition()
	throws DSEInvalidRequestException, DSEInvalidArgumentException, 
			DSEInternalErrorException, DSESQLException {
		
	String aFormatedString = null;

	String columnsPart = " (";
	String valuesPart =") VALUES ( ";

	DatabaseResultSetMetaData rsmd = getMetaData(tableName);
	if (rsmd == null) {
		Trace.trace(64, "Error - getMetaData(tableName) for Table " + tableName + " returned  null.");
		throw new DSEInternalErrorException("DSEException.critical", "",
			"getMetaData(tableName) for Table " + tableName + " returned  null.");	
	}
	int columnCount = rsmd.getColumnCount();
	if (columnCount > 0) {
		int i;
		for (i=1 ; i < columnCount; i++) {
			columnsPart  = columnsPart + rsmd.getColumnName(i) + ", ";
			valuesPart = valuesPart + "?, ";
		}			
		aFormatedString = columnsPart + rsmd.getColumnName(columnCount) + valuesPart + "? )";
		
		return aFormatedString;
	}
	Trace.trace(64, "Error - Number of columns for Table " + tableName + " is 0.");
	throw new DSEInternalErrorException("DSEException.critical", "",	
		"Number of columns count for Table " + tableName + " is 0.");

}
	/**
	 * Construct an UPDATE on a DB2 table.
	 *<p> 
	 * This method generates the SET clause of the SQL update statement,
	 * leaving out the primary key columns.
	 *
	 * @return String containing the SET clause portion of an SQL 
	 *	update statement.
	 *
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidArgumentException
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 */
private String tableRowUpdateDefinition()
	throws DSEInvalidRequestException, DSEInvalidArgumentException, 
			DSEInternalErrorException, DSESQLException {

	String formatedString = " SET ";
	try{

		DatabaseResultSetMetaData rsmd = getMetaData(tableName);
		if (rsmd == null) {
			Trace.trace(64, "Error - getMetaData(tableName) for Table " + tableName + " returned  null.");
			throw new DSEInternalErrorException("DSEException.critical", "",	
				"getMetaData(tableName) for Table " + tableName + " returned null.");
		}
	
		int columnCount = rsmd.getColumnCount();
	
		if (columnCount > 0) {
			int i;
			String columnName = null;
			//now need prim keys only once for this table!
			Vector primaryKeys = new Vector();

			if (!primaryKeysHashtable.containsKey(getTableName())) {
				ResultSet primaryKeyResultSet = metaData.getPrimaryKeys("", "", getTableName().toUpperCase()); 
				metaData.getPrimaryKeys("", "", getTableName().toUpperCase()); 
			
				while (primaryKeyResultSet.next()){
					primaryKeys.addElement(primaryKeyResultSet.getString("COLUMN_NAME"));
				}
				primaryKeysHashtable.put(getTableName(), primaryKeys);
			} else{
				primaryKeys = (Vector) primaryKeysHashtable.get(getTableName());
			}
				for (i=1 ; i < columnCount; i++) {
					columnName = rsmd.getColumnName(i);
					if (!primaryKeys.contains(columnName)) 
						formatedString = formatedString + columnName + " = ?, ";
				}			
				
				columnName = rsmd.getColumnName(i);
				if (primaryKeys.contains(columnName)) {
					int index = formatedString.length() - 2;
					formatedString = formatedString.substring (0, index);
			}
			else {
				formatedString = formatedString + columnName + " = ?";
			}
			return formatedString;
		}
		Trace.trace(64, "Error - Number of columns for Table " + tableName + " is 0.");
		throw new DSEInternalErrorException("DSEException.critical", "",
			"Number of columns for Table " + tableName + " is 0.");
	}
	catch (SQLException e) {
			Trace.trace(64, "Error - SQLException while converting record to row: " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),"SQL Exception while converting record to row: " + e.getMessage());
		}
}
	/**
	 * Represent this object as a vector of strings.
	 *<p>
	 * This method generate a representation of this object as a vector of
	 * strings.
	 *
	 * @return Vector  Vector of strings representing this object.
         */
public Vector toStrings( ) {
	Enumeration e;
	Vector v = new Vector();
	String s = "<" + this.getTagName() + " ";   

	s = JavaExtensions.addAttribute(s, "id",  this.getName());
	if (autoCommit) s += "autoCommit=true ";
	s = JavaExtensions.addAttribute(s, "table", this.getTableName());
	if (autoConnect) s += "autoConnect=true ";
 	s = JavaExtensions.addAttribute(s, "databaseURL", this.getDatabaseURL());
 	s = JavaExtensions.addAttribute(s, "user", this.getUser());
 	s = JavaExtensions.addAttribute(s, "password", this.getPassword());


	s += ">";
	v.addElement(s);
	e = this.getColumnsTable().keys();
	while(e.hasMoreElements()){
		String key = (String) e.nextElement();
		v.addElement("<column id=" + key + " dataName=" + this.getColumnsTable().get(key) + " >");
	} 

	v.addElement("</" + this.getTagName() + " >");
	v.tabulate();
	return v;
	}	
	/**
	 * Update rows in the table.
	 *
	 * This method retrieves the context data from the context and the Hashtable 
	 * format element and updates the row in the table with the information. 
	 * The method locates the rows to update by using the search condition.
	 * If more than one row has the search condition,
	 * all of them are modified. If autoCommit is on, all changes
	 * are commited when made.
	 *
	 * @param aSearchCondition Search condition used when locating rows to be updated.
	 *	The following are examples of this parameter:
	 * 	<ul>
	 * 		<li>aSearchCondition = "COLUMN1 > 'Value'"</li>
	 * 		<li>aSearchCondition = "COLUMN1 LIKE 'Something %'"</li>
	 * 	</ul>
	 * @param aContext Context from which the data is retrieved.
	 * @param aHashtableFormat HashtableFormat element used when obtaining
	 *	data from the context.
	 *
	 * @exception DSEInvalidRequestException If database connection is not available.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidArgumentException If the search condition is null or
	 *	empty, or if the context or hashtable format reference refers to null.
	 * @exception DSESQLException
	 */
public void updateRecordsMatching(String aSearchCondition, Context aContext, HashtableFormat aHashtableFormat)  
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException {

	if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
		Trace.trace (64, "Error - aSearchCondition is either null or size is 0.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aSearchCondition is either null or size is 0.");
	}
	if (aContext == null) {
		Trace.trace (64, "Error - aContext reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aContext reference is null.");
	}
	if (aHashtableFormat == null) {
		Trace.trace (64, "Error - aHashtableFormat reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aHashtableFormat reference is null.");
	}

	Hashtable dataHashtable;

	try {
		dataHashtable = aHashtableFormat.format(aContext);
		if (dataHashtable == null) {
			Trace.trace (64, "Error - The data hashtable reference is null.");
			throw new DSEInternalErrorException ("DSEException.critical",
			"" , "The data hashtable reference is null.");
		}
		updateRecordsMatching(aSearchCondition, dataHashtable);
	}
	catch (Exception e) {
		Trace.trace (64, "Error - Exception: " + e.getMessage());
		throw new DSEInternalErrorException ("DSEException.critical", "",
			e.getMessage());
	}
}
	/**
	 * Update rows in the table.
	 *
	 * This method retrieves the context information from the context and 
	 *	the Hashtable format element and updates the row in the table 
	 * with the information. The method locates the row to update by using 
	 * the search condition.
	 * If more than one row has the search condition,
	 * all of them are modified. If autoCommit is on, all changes
	 * are commited when made.
	 *
	 * @param aSearchCondition Search condition used when selecting rows to be 
	 *	updated. The following are examples of this parameter:
	 *	<ul>
	 *		<li>aSearchCondition = "COLUMN1 > 'Value'"</li>
	 *		<li>aSearchCondition = "COLUMN1 LIKE 'Something %'"</li>
	 *	</ul>
	 * @param aContext Context from which the data is retrieved
	 * @param aFormatName HashtableFormat element used when obtaining
	 *	data from the context.
	 * 
	 * @exception DSEInvalidRequestException If database connection is not available.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidArgumentException If hashtable format refers to null,
	 *	if format name refers to null 
	 *	or if data cannot be retrieved from the context.
	 * @exception DSESQLException
	 */
public void updateRecordsMatching(String aSearchCondition, Context aContext, String aFormatName)  
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException {

	if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
		Trace.trace (64, "Error - aSearchCondition is either null or size is 0.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aSearchCondition is either null or size is 0.");
	}
	if (aContext == null) {
		Trace.trace (64, "Error - aContext reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aContext reference is null.");
	}
	if ((aFormatName == null) || (aFormatName.equals(""))) {
		Trace.trace (64, "Error - aFormatName reference is null or the argument size is 0.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aFormatName reference is null or the argument size is 0");
	} 
	else {
		HashtableFormat formatter;
		Hashtable dataHashtable;

		try {
			formatter  = (HashtableFormat) (FormatElement.readObject(aFormatName));
			if (formatter == null) {
				Trace.trace (64, "Error - The formatter reference is null.");
				throw new DSEInternalErrorException ("DSEException.critical",
				"" , "The formatter reference is null.");
			}
			dataHashtable = formatter.format(aContext);
			if (dataHashtable == null) {
				Trace.trace (64, "Error - The data hashtable reference is null.");
				throw new DSEInternalErrorException ("DSEException.critical",
				"" , "The data hashtable reference is null.");
			}
		updateRecordsMatching(aSearchCondition, dataHashtable);
		} 
		catch (Exception e) {
		Trace.trace (64, "Error - Exception: " + e.getMessage());
		throw new DSEInternalErrorException ("DSEException.critical", "",
		e.getMessage());
		}
	}			
}
	/**
	 * Update rows in the table.
	 *<p>
	 * This method retrieves the information to be updated from the context
	 *	in the Hashtable format element and updates the row in the table 
	 * with the information. The method locates the row to update by using 
	 * the search condition.
	 * The method updates only the columns in the row that match 
	 * the specified names in the columns vector. If more than one row has the 
	 * search condition, all of them are modified. 
	 * If autoCommit is on, all changes are committed when made.
	 *
	 * @param aSearchCondition Search condition used when selecting rows to be 
	 *	updated. The following are examples of this parameter:
	 *	<ul>
	 *		<li>aSearchCondition = "COLUMN1 > 'Value'"</li>
	 *		<li>aSearchCondition = "COLUMN1 LIKE 'Something %'"</li>
	 *	</ul>
 	 * @param aContext Context from which the data is retrieved
	 * @param aFormatName HashtableFormat element used when obtaining
	 *	data from the context.
	 * @param aColumnsVector Vector of Strings that specify the columns that
	 *	must be updated.
	 *
	 * @exception DSEInvalidRequestException If database connection is not available.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidArgumentException
	 * @exception DSESQLException
	 */
public void updateRecordsMatching(String aSearchCondition, 
	Context aContext, String aFormatName, Vector aColumnsVector)  
	throws DSEInvalidArgumentException, DSEInternalErrorException,
		DSEInvalidRequestException, DSESQLException {

	if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
		Trace.trace (64, "Error - aSearchCondition is either null or size is 0.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aSearchCondition is either null or size is 0.");
	}
	if (aContext == null) {
		Trace.trace (64, "Error - aContext reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aContext reference is null.");
	}
	if ((aFormatName == null) || (aFormatName.equals(""))) {
		Trace.trace (64, "Error - aFormatName reference is null or the argument size is 0.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "aFormatName reference is null or the argument size is 0");
	}

	if (!isConnected()) {
       Trace.trace(64, 
			"Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
		throw new DSEInvalidRequestException("DSEException.critical", "",
			"There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
	}
	
	try {
		HashtableFormat formatter;
		Hashtable dataHashtable;

		formatter  = (HashtableFormat) (FormatElement.readObject(aFormatName));
		if (formatter == null) {
			Trace.trace (64, "Error - The formatter reference is null.");
			throw new DSEInternalErrorException ("DSEException.critical",
				"" , "The formatter reference is null.");
		}
		dataHashtable = formatter.format(aContext);
		if (dataHashtable == null) {
			Trace.trace (64, "Error - The data hashtable reference is null.");
			throw new DSEInternalErrorException ("DSEException.critical",
				"" , "The data hashtable reference is null.");
		}
	updateRecordsMatching(aSearchCondition, dataHashtable, aColumnsVector);
	} 
	catch (Exception e) {
	Trace.trace (64, "Error - Exception: " + e.getMessage());
	throw new DSEInternalErrorException ("DSEException.critical", "",
		e.getMessage());
	}
}
	/**
	 * Update rows in the table.
	 *<p>
	 * This method retrieves the information to be updated from the kv Hashtable
	 *	and updates the row in the table with the information. The method
	 *	locates the row to update by using the search condition.
	 * If more than one match is found, all of them are modified. 
	 * If autoCommit is on, all database changes are committed when made.
	 *
	 * @param aSearchCondition Search condition used when updating rows. The
	 *	following are some examples:
	 * <ul>
	 * <li>aSearchCondition = "COLUMN1 > 'Value'"</li>
	 * <li>aSearchCondition = "COLUMN1 LIKE 'Something %'"</li>
	 * </ul>
	 * @param aDataHashtable Hash table containing the record data to be updated
	 *	in the table.
	 *
	 * @exception DSEInvalidRequestException If connection to database is not
	 * 	available and autoConnect is false
	 * @exception DSEInternalErrorException If metadata for the table cannot be obtained.
	 * @exception DSEInvalidArgumentException If the aDataHashtable is null 
	 *	or if the search condition is null or empty.
	 * @exception DSESQLException 
	 *
	 * @see java.util.Hashtable
	 */
public void updateRecordsMatching(String aSearchCondition, Hashtable aDataHashtable)  
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException,
		DSESQLException {

	Trace.trace(64, "Information - updateRecords(" + aSearchCondition + ", Hashtable)");

	if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
		Trace.trace(64, 
			"Error - aSearchCondition is either null or its size is 0.");
		throw new DSEInvalidArgumentException("DSEException.critical", "",
			"aSearchCondition is either null or its size is 0.");
	}
	
	if (aDataHashtable == null) {
		Trace.trace (64, "Error - The data hashtable reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "The data hashtable reference is null.");
	}
	
	if (columnsTable == null) {
		Trace.trace (64, "Error - The columns hashtable reference is null.");
		throw new DSEInternalErrorException ("DSEException.critical",
			"" , "The columns hashtable reference is null.");
	}
	
	if (!isConnected()) {
       Trace.trace(64, 
			"Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
		throw new DSEInvalidRequestException("DSEException.critical", "",
			"There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
	}
	
	
	Vector values = recordToRowForUpdate(aDataHashtable);
	
	String aFormatedString =  tableRowUpdateDefinition();
	PreparedStatement pstmt = null;

	try {
		String preparedString = "UPDATE " + getTableName() + aFormatedString + " WHERE " + aSearchCondition; 

		pstmt = databaseConnection.prepareStatement(
			preparedString
		);
		
		Enumeration valuesEnum = values.elements();
		int i = 1;
		while (valuesEnum.hasMoreElements()) {
			pstmt.setObject(i, valuesEnum.nextElement());
			i++;
		}
		pstmt.executeUpdate();
		pstmt.close();
		
		if (autoCommit) {
			Trace.trace (64, "Information - Commiting all Database changes...");
			// if no exceptions - lets commit
			try {
				databaseConnection.commit();
			} catch (SQLException e) {
				Trace.trace(64, "Error - SQLException while commiting Database changes for table " + getTableName() + ": " + e.getMessage() );
				throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(), e.getSQLState(), "SQLException while commiting Database changes for table " + getTableName() + ": " + e.getMessage() );
			}

			if (autoConnect) {
				try{
					Trace.trace (64, "Closing the database connection");
					databaseConnection.close();
				} 
				catch (SQLException ce) {
					Trace.trace (64, "Error - Database connection cannot be closed." +   ce.getMessage());
					throw new DSESQLException("DSEException.critical", "", 
						ce.getErrorCode(), ce.getSQLState(),  ce.getMessage());
				}
			} 
		}

	}
	catch (SQLException e) {		
		Trace.trace(64, "Error - SQL Exception while updating records in Journal Table " + getTableName() + ": " + e.getMessage());
		throw new DSESQLException("DSEException.critical", "", 
			e.getErrorCode(), e.getSQLState(),
			"SQL Exception while updating records in Journal Table " 
			+ getTableName() + ": " + e.getMessage());
	}
}
	/**
	 * Update rows in the table.
	 *<p>
	 * This method retrieves the information to be updated from the kv Hashtable
	 *	and updates the row in the table with the information. The method
	 *	locates the row to update by using the search condition.
	 * The method updates only the columns in the row that are contained in
	 *	the Vector aColumnsVector. If more than one match is found, all of 
	 * them are modified. If autoCommit is on, 
	 * all database changes are committed when made.
	 *
	 * @param aSearchCondition Search condition used when updating rows. The
	 *	following are some examples:
	 * 	<ul>
	 * 		<li>aSearchCondition = "COLUMN1 > 'Value'"</li>
	 * 		<li>aSearchCondition = "COLUMN1 LIKE 'Something %'"</li>
	 * 	</ul>
	 * @param aDataHashtable Hash table containing the record data to be updated
	 *	in the table.
	 * @param aColumnsVector Vector containing the names of the columns to
	 *	be updated.
	 *
	 * @exception DSEInvalidRequestException If connection to database is not
	 * 	available and autoConnect is false
	 * @exception DSEInternalErrorException If metadata for the table cannot be obtained.
	 * @exception DSEInvalidArgumentException If the aDataHashtable or the
	 *	aColumnsVector is null, or if the search condition is null or empty.
	 * @exception DSESQLException
	 *
	 * @see java.util.Hashtable
	 */
public void updateRecordsMatching(String aSearchCondition, Hashtable aDataHashtable, Vector aColumnsVector)  
	throws DSEInvalidArgumentException, DSEInternalErrorException,
		DSEInvalidRequestException, DSESQLException {

	Trace.trace(64, "Information - updateRecord(" + aSearchCondition + ", Hashtable, aColumnVector)");

	if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
		Trace.trace(64, 
			"Error - aSearchCondition is either null or its size is 0.");
		throw new DSEInvalidArgumentException("DSEException.critical", "",
			"aSearchCondition is either null or its size is 0.");
	}
	
	if (aDataHashtable == null) {
		Trace.trace (64, "Error - The data hashtable reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "The data hashtable reference is null.");
	}

	if (aColumnsVector == null) {
		Trace.trace (64, "Error - The columns vector reference is null.");
		throw new DSEInvalidArgumentException ("DSEException.critical",
			"" , "The columns vector reference is null.");
	}
	
	if (columnsTable == null) {
		Trace.trace (64, "Error - The columns hashtable reference is null.");
		throw new DSEInternalErrorException ("DSEException.critical",
			"" , "The columns hashtable reference is null.");
	}
	
	if (!isConnected()) {
       Trace.trace(64, 
			"Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
		throw new DSEInvalidRequestException("DSEException.critical", "",
			"There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
	}
	
	
	Vector values = new Vector();
	DatabaseResultSetMetaData rsmd = getMetaData(tableName);
	Vector aColumnsVectorOrdered = new Vector();

	if (rsmd == null) {
		Trace.trace(64,"Error - getMetaData() returned null.");
		throw new DSEInternalErrorException("DSEException.critical", "",
			"getMetaData() returned null.");
		}

	try {
	String columnNameTable = null;

	int columnsCountTable = rsmd.getColumnCount();
	Enumeration columnsEnum = null;
	String aColumn = null;
	
	if (columnsCountTable == 0) {
		Trace.trace(64, "Error - Invalid number of columns: " + columnsCountTable);
		throw new DSEInternalErrorException("DSEException.critical", "",
			"Invalid number of columns: " + columnsCountTable);			
	}
	
	Vector primaryKeys = new Vector();

	if (!primaryKeysHashtable.containsKey(getTableName())) {
		ResultSet primaryKeyResultSet = metaData.getPrimaryKeys("", "", getTableName().toUpperCase()); 

		while (primaryKeyResultSet.next()){
			primaryKeys.addElement(primaryKeyResultSet.getString("COLUMN_NAME"));
		}
		primaryKeyResultSet.close();
		primaryKeysHashtable.put(getTableName(), primaryKeys);
	}
	else {
		primaryKeys = (Vector) primaryKeysHashtable.get(getTableName());
	}

	// keep the requested columns in table order, leaving out primary keys
	for (int i=1; i<= columnsCountTable ; i++) {
		columnsEnum = aColumnsVector.elements();
		columnNameTable = rsmd.getColumnName(i);

		while (columnsEnum.hasMoreElements()) {
			aColumn = (String) columnsEnum.nextElement();
			if (!primaryKeys.contains(columnNameTable)) 
			{
				if (aColumn.equals(columnNameTable)) {
					aColumnsVectorOrdered.addElement(aColumn);
					String dataFieldName = (String) columnsTable.get(aColumn);
					values.addElement(aDataHashtable.get((dataFieldName == null) ? aColumn : dataFieldName));
				}
			}
		}
	}
	}
	catch (SQLException e) {		
			Trace.trace(64, "Error - SQL Exception while updating records in Journal Table " + getTableName() + ": " + e.getMessage());
			throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(), e.getSQLState(),
				"SQL Exception while updating records in Journal Table " 
				+ getTableName() + ": " + e.getMessage());
	}

	String formattedString = " SET ";
	String columnName = null;
	Enumeration columnsEnumOrdered = aColumnsVectorOrdered.elements();
	while (columnsEnumOrdered.hasMoreElements()) {
		columnName = (String) columnsEnumOrdered.nextElement();
		if (columnsEnumOrdered.hasMoreElements())
			formattedString = formattedString + columnName + " = ?, ";
		else formattedString = formattedString + columnName + " = ?";
	}
	
	
	PreparedStatement pstmt = null;
	
	try {
		String preparedString = "UPDATE " + getTableName() + formattedString + " WHERE " + aSearchCondition;
		
		pstmt = databaseConnection.prepareStatement(
			preparedString
		);
		
		Enumeration valuesEnum = values.elements();
		int i = 1;
		Object aElement = null;
		while (valuesEnum.hasMoreElements()) {
			aElement = valuesEnum.nextElement();
			if (aElement != null) {
				pstmt.setObject(i, aElement);
				i++;
			}
		}

		pstmt.executeUpdate();
		pstmt.close();
		
		if (autoCommit) { 
			try{
				databaseConnection.commit();
			} catch (SQLException e) {
				Trace.trace(64, "Error - SQLException while commiting Database changes for table " + getTableName() + ": " + e.getMessage() );
				throw new DSESQLException("DSEException.critical", "", 
				e.getErrorCode(), e.getSQLState(), "SQLException while commiting Database changes for table " + getTableName() + ": " + e.getMessage() );
			}
		}

		if (autoCommit && autoConnect) {
			try {
				Trace.trace (64, "Closing the database connection");
				databaseConnection.close();
			} 
			catch (SQLException ce) {
				Trace.trace (64, "Error - Database connection cannot be closed." +   ce.getMessage());
				throw new DSESQLException("DSEException.critical", "", 
					ce.getErrorCode(), ce.getSQLState(),  ce.getMessage());
			}
		}

	}
	catch (SQLException e) {		
		Trace.trace(64, "Error - SQL Exception while updating records in database table " + getTableName() + ": " + e.getMessage());
		throw new DSESQLException("DSEException.critical", "", 
			e.getErrorCode(), e.getSQLState(),
			"SQL Exception while updating records in Journal Table " 
			+ getTableName() + ": " + e.getMessage());
	}
}
}
