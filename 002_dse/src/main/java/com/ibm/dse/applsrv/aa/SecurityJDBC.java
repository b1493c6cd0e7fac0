package com.ibm.dse.applsrv.aa;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.jdbc.DSESQLException;
import com.ibm.dse.services.jdbc.JDBCTable;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * JDBC table offering bulk deletion and retrieval of records.
 *
 */
public class SecurityJDBC extends JDBCTable {

//	Statics
//	--------------------------------------------------------------
	private static final String c_copyright =
	"Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US "+"Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "+"Schedule Contract with Sample Vendor";public SecurityJDBC()
{
	super ();

}

/**
 * Constructs a new SecurityJDBC object for the given table.
 *
 * @param tableName
 * @exception IOException
 */
public SecurityJDBC (String tableName) throws IOException {

	super (tableName);

}

/**
 * Constructs a new SecurityJDBC object with the given table name and
 * auto commit setting.
 *
 * @param tableName
 * @param autoCommit
 */
public SecurityJDBC (String tableName, boolean autoCommit) {
	
	// Only these two fields are set. Unlike the one-argument constructor, this does not go through
	// super(tableName), and it declares no IOException.
	this.tableName = tableName;
	this.autoCommit = autoCommit;

}

/**
 * Deletes all records in the table.  
 *
 * @param tableName java.lang.String Name of the table whose records are deleted.
 * @throws DSESQLException.
 * @throws DSEInternalErrorException.
 * @throws DSEInvalidArgumentException.
 * @throws DSEInvalidRequestException.
 * @throws DSEObjectNotFoundException.
 * @throws DSEException.
 */
public void deleteAllRecords ( String tableName ) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEInternalErrorException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEException {

	Trace.trace(2, "Information - deleteRecords(" + tableName + ")");
	if (tableName == null || tableName.length() == 0) {
		Trace.trace(2, "Error - aSearchCondition value is not valid: " + tableName);
		throw new DSEInternalErrorException("DSEException.critical", "", "aSearchCondition value is not valid: " + tableName);
	}
	

	String sql_update = null;


	// Exception if there is no connection to the DataBase and 
	// the autoConnect is false
	if (!isConnected()) {
		Trace.trace(2, "Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
		throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
	}

	// create a java.sql.Statement from the database connection
	try {
		Statement st = databaseConnection.createStatement();
		if (st == null) {
			Trace.trace(2, "Error - databaseConnection.createStatement() returns null");
			throw new DSEInternalErrorException("DSEException.critical", "", "databaseConnection.createStatement() return null");
		}
		// Deletes every row of the table named by the parameter, which is placed into the SQL text
		// unchanged. this.tableName is not used here.
		sql_update = "DELETE FROM " + tableName;

		st.executeUpdate(sql_update);
		st.close();

		// if autoCommit is true, it is required to Commit the Data 
		// base at this point
		if (autoCommit) {
			Trace.trace(2, "Information - Commiting all Database changes...");
			try {
				databaseConnection.commit();
			} catch (SQLException e) {
				Trace.trace(2, "Error - SQLException while commiting Database changes for table " + tableName + ": " + e.getMessage());
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQL Exception while commiting Database changes for table " + getFullTableName() + ": " + e.getMessage());
			}

			// Close the Data Base
			// if autoConnect is true it is required to close the 
			// connection to the Data Base at this point
			if (autoConnect) {
				try {
					Trace.trace(2, "Information - Closing the database connection");
					disconnect();
				} catch (Exception e) {
					Trace.trace(2, "Error - Database connection cannot be closed." + e.getMessage());
					throw new DSEException("DSEException.critical", "", e.getMessage());
				} 
			}

		}
	} catch (SQLException e) {

		Trace.trace(2, "Error - SQL Exception while deleting records in database table " + getFullTableName() + ": " + e.getMessage());
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQL Exception while deleting records in database table " + tableName + ": " + e.getMessage());


	}

}

/**
 * Retrieves all records returned by the given query.
 *
 * @return com.ibm.dse.base.Vector the retrieved records, one Hashtable per row
 * @param selectSql SQL query to execute.
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 *
 */
public Vector retrieveAllRecords ( String selectSql ) throws DSEInternalErrorException, DSEInvalidRequestException, DSEException, DSEInvalidArgumentException, DSESQLException {

	Trace.trace(2, "Information - Retrieving all records.....");

		// Exception if there is no connection to the DataBase and 
	// the autoConnect is false
	if (!isConnected()) {
		Trace.trace(2, "Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
		throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
	}

	try {
		
		// Retrieve the record(s)
		Statement st = databaseConnection.createStatement();
		if (st == null) {
			Trace.trace(2, "Error - getDatabaseConnection().createStatement() return null");
			throw new DSEInternalErrorException("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
		}
		// selectSql is run as given; the caller supplies the complete query.
		ResultSet rs = st.executeQuery(selectSql);
		if (rs == null) {
			Trace.trace(2, "Error - ResultSet reference is null.");
			throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
		}
		Hashtable h;

		Vector values = new Vector();
		while (rs.next()) {
			// Rows for which rowToRecord gives null are logged and skipped, so the result can hold
			// fewer entries than the query returned.
			h = rowToRecord(rs);
			if (h != null) 
				values.addElement(h);
			else 	
				Trace.trace(2, "Warning - rowToRecord(rs) returned null.");
		}
		rs.close();
		st.close();

		// Close the Data Base
		// if autoConnect and autoCommit are true it is required to close
		// the connection to the Data Base at this point
		if (autoConnect && autoCommit) {
			try {
		    databaseConnection.close();
			} catch (SQLException e) {
				Trace.trace(2, "Error - Database connection cannot be closed." + e.getMessage());
		    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), e.getMessage());
			}
  	}

		return (values);
	} catch (SQLException e) {
		// Any SQLException from creating the statement, running the query or reading rows is
		// rethrown as DSESQLException with its error code and SQL state.
		Trace.trace(2, "Error - SQL Exception while retrieving Records from table " + getFullTableName() + ": " + e.getMessage());
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQL Exception while retrieving Records from table " + getFullTableName() + ": " + e.getMessage());
	}

}

}
