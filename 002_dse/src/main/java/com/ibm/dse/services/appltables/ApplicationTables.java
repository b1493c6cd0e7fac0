package com.ibm.dse.services.appltables;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.clientserver.DSECSInvalidRequestException;
import com.ibm.dse.clientserver.DSECSRemoteOperationException;
import com.ibm.dse.clientserver.DSECSTimeoutException;
import com.ibm.dse.services.jdbc.DSESQLException;
import org.apache.xerces.parsers.DOMParser;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class contains data and logic for managing the application tables 
 * through DSE services. With this service, application tables can be 
 * accessed remotelly or locally. 
 * 
 * @see ApplicationTablesClientOp
 */
public class ApplicationTables extends Service implements ApplicationTablesService, ApplicationTablesMemoryCreation, ApplicationTablesLoad {
	private static final String COPYRIGHT = "Licensed Materials - " + "Property of IBM 5648-D89 (C) Copyright IBM Corp. 1998, 2000 " + "All Rights Reserved. US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP Schedule " + "Contract with IBM Corp "; //NOTRANS

	// Instance variables.
	/*   
	  Database current connection URL.
	*/
	protected String databaseInMemoryURL = "jdbc:HypersonicSQL:."; //NOTRANS

	/* 
	  UserId to access current database. 
	*/
	protected String inMemoryUserid = "sa"; //NOTRANS

	/* 
	  Password to access current database. 
	*/
	protected String inMemoryPassword = ""; //NOTRANS

	/* 
	  JDBC Driver of the database in memory. 
	*/
	protected String inMemoryJDBCDriver = "org.hsql.jdbcDriver"; //NOTRANS

	/* 
	  If the control of changes is activated or not for this service. 
	*/
	protected boolean changesControl = false;

	/* 
	  URL where the tables are defined. 
	*/
	protected String externalSourceURL = null;

	/* 
	  Userid when loading the tables. 
	*/
	protected String externalUserid = null;

	/* 
	  Password when loading the tables. 
	*/
	protected String externalPassword = null;

	/* 
	  JDBC driver that is used when loading the tables. 
	*/
	protected String externalJDBCDriver = null;

	/* 
	  Connection that is used to access the database in memory. 
	*/
	protected Connection inMemoryConnection;

	/** Component Identifier. */
	public static final String COMPID = "#APPLT"; //NOTRANS

	/** Indicates if all tables are loaded when the service is initialized. */
	protected boolean loadAllTables = false;

	/** Attribute that indicates if tables may be searched remotelly or not. */
	protected boolean searchRemotelly = false;

	/* 
	  Order clause for building all SQL statements. 
	*/
	protected String order = null;

	/* 
	  Filter clause for SQL statements. 
	*/
	protected String filter = null;

	/* 
	  Language for current service. 
	*/
	protected String language = null;

	/* 
	  Enterprise for current service. 
	*/
	protected String enterprise = null;

	/** Name of the class that will be used to access the tables. */
	protected String classNameForTableAccess = "com.ibm.dse.services.appltables.ApplicationTables"; // NOTRANS

	/** Name of the class that will be used to load the tables. */
	protected String classNameForTableLoad = "com.ibm.dse.services.appltables.ApplicationTables"; // NOTRANS

	/** Used to keep the value of loadAllTables applied on server side. */
	protected boolean loadAllTablesFromServer = false;

	/*
	Name of the class that will be used to manage the table creation in memory. 
	*/
	protected String classNameForTableMemoryCreation = "com.ibm.dse.services.appltables.ApplicationTables"; // NOTRANS

	private ApplicationTablesMemoryCreation classForTableMemoryCreation = null;
	private ApplicationTablesService classForTableAccess = null;
	private ApplicationTablesLoad classForTableLoad = null;

	/*
	Table that indicates which tables were loaded and with which properties
	*/
	private Hashtable tablesProperties = new Hashtable();

	/* 
	  Client operation reference, used to call the operation in the server. 
	*/
	private ApplicationTablesClientOp clientOperation;

	/* 
	  Catalog of the table descriptors defined for the service. 
	*/
	private Hashtable tablesCatalog = new Hashtable();

public ApplicationTables() {
	super();
}
/**
 * Creates the service with the given name.
 * @param id java.lang.String
 */

public ApplicationTables(String id) throws java.io.IOException{
	super(id);
}

private static void reserved() {}
/**
 * Returns the given key value written as an SQL literal.
 */
private static String toSQLLiteral(Object value) {
	if (value instanceof Number)
		return value.toString();
	String text = value.toString();
	StringBuffer literal = new StringBuffer(text.length() + 2);
	literal.append('\'');
	for (int i = 0; i < text.length(); i++) {
		char c = text.charAt(i);
		if (c == '\'')
			literal.append('\'');
		literal.append(c);
	}
	literal.append('\'');
	return literal.toString();
}
//******************************************************************
//** IMPLEMENTATION
//******************************************************************
/**
 * Add a record to the end of the table. The record is given as a 
 * Vector and the columns names are taken from the tables catalog.
 * The caller must be sure that the order and number of the values in 
 * the vector is the same of the columns in catalog.
 * 
 * @param tableName String with the name of the table.
 * @param newRecord - Vector with the record contents.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 */
public void addRecord(String tableName, Vector newRecord) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException {
	StringBuffer command = new StringBuffer(300);
	StringBuffer valuesCommand = new StringBuffer(300);
	String dataName = null;
	Vector columns = new Vector();
	TableDescriptor tableDes = (TableDescriptor) getTablesCatalog().get(tableName);
	if (tableDes != null) {
		java.util.Hashtable columnsDesc = tableDes.getColumnsDescription();
		if (columnsDesc.size() != 0) {
			Enumeration cols = columnsDesc.keys();
			while (cols.hasMoreElements()) {
				columns.addElement(cols.nextElement());
			}
		}
		else
			columns = getClassForTableMemoryCreation().getColumnsNames(tableName);
	}
	else
		columns = getClassForTableMemoryCreation().getColumnsNames(tableName);
	if (columns.size() != newRecord.size()) {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 256, 16, null, "Number of values does not match the number of columns."); //NOTRANS
		}
		throw new DSEInvalidArgumentException("DSEException.critical", "",
			"Number of values does not match the number of columns."); //NOTRANS
	}
	getClassForTableMemoryCreation().addRecord(tableName, columns, newRecord);
}
/**
 * Add a record to the end of the table. The columns and values 
 * pairs are given in their repectiv vector arguments. The caller 
 * must be sure that columns and values refer to the same value. 
 * This procedure does not check if the column exists in the table.
 * 
 * @param tableName String with the name of the table.
 * @param columns - Vector with the column names, in the same order of the values.
 * @param values - Vector with the values for each column in the table.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public void addRecord(String tableName, Vector columns, Vector values) throws com.ibm.dse.services.jdbc.DSESQLException {
	StringBuffer insertStatement = new StringBuffer(300);
	StringBuffer valuesCommand = new StringBuffer(300);
	String dataName = tableName;		
	Object columnType = null;
	if (tableName.indexOf("_") != -1)	//NOTRANS
		dataName = tableName.substring(0, tableName.indexOf("_")); //NOTRANS
	TableDescriptor tableDes = (TableDescriptor) getTablesCatalog().get(dataName); //NOTRANS
	if (tableName.indexOf("_") == -1) { //NOTRANS
		// The table name has no language or enterprise extension
		if (tableDes != null) {
			if (tableDes.isLanguage() && getLanguage() != null && getLanguage() != "") { //NOTRANS
				dataName = dataName + "_" + getLanguage(); //NOTRANS
			}
			if (tableDes.isEnterprise() && getEnterprise() != null && getEnterprise() != "") { //NOTRANS
				dataName = dataName + "_" + getEnterprise(); //NOTRANS
			}
		}
	}
	else
		// The form was called using a tablename with a language and enterprise extension
		dataName = tableName;
	insertStatement.append("INSERT INTO " + dataName + " ( "); //NOTRANS
	int numOfColumns = columns.size();
	for (int i = 0; i < numOfColumns - 1; i++) {
		insertStatement.append(((String) columns.elementAt(i)) + ", "); //NOTRANS
		valuesCommand.append("?, "); //NOTRANS
	}
	insertStatement.append(((String) columns.elementAt(numOfColumns - 1)) + " )"); //NOTRANS
	valuesCommand.append("? )"); //NOTRANS
	
	insertStatement.append(" VALUES ( ");
	insertStatement.append(valuesCommand.toString());
	
	PreparedStatement objStatement = null;
	
	try {
		objStatement = inMemoryConnection.prepareStatement(insertStatement.toString());	
		objStatement.clearParameters();
		for (int i = 0; i < numOfColumns; i++) {
			objStatement.setObject(i + 1, values.elementAt(i));			
		}
		
		objStatement.execute();
		objStatement.close();
	}
	catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while adding a record to the database table in memory: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while adding a record to the database table in memory: " + e.getMessage()); //NOTRANS
	}	
}
/**
 * Gets all rows from the result set and put the values in an IndexedCollection object
 * for a further access to the data by the caller.
 * 
 * @param aResultSet - ResultSet object whose rows will be traversed. 
 * @param tableName - Name given to the returned collection.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
protected IndexedCollection allRowsToIColl(ResultSet aResultSet, String tableName) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInternalErrorException, com.ibm.dse.services.jdbc.DSESQLException {
	IndexedCollection record = null;
	IndexedCollection tableRecords = new IndexedCollection();
	tableRecords.setName(tableName);
	KeyedCollection rowValues = null;
	DataField element = null;
	try {
		ResultSetMetaData rsMetaData;
		rsMetaData = aResultSet.getMetaData();
		if (rsMetaData == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 256, 16, null, "aResultSet.getMetaData() returned null."); //NOTRANS
			}
			throw new DSEInternalErrorException("DSEException.critical", "", "aResultSet.getMetaData() returned null.");	//NOTRANS
		}
		int colNumber = rsMetaData.getColumnCount();
		String columnName = null;
		Object columnObject = null;
		// Traverse all records in the result set
		while (aResultSet.next()) {
			rowValues = new KeyedCollection();
			for (int i=1; i <= colNumber; i++) {
				columnName = rsMetaData.getColumnName(i);
				columnObject = aResultSet.getObject(columnName);
// will not put null columns into DSE collection			
if (columnObject != null) {		
				element = new DataField();
					element.setName(columnName);
					element.setValue(columnObject);
				rowValues.addElement(element);
}									
			}
			if(rowValues != null)
				tableRecords.addElement(rowValues);
			else
				if (Trace.doTrace(COMPID, 1024, 2)) {
					Trace.trace(COMPID, 1024, 2, null, "One of the returned records is null."); //NOTRANS
				}
		}
	} catch(SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while building records hashtables: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while building records hashtables: " + e.getMessage()); //NOTRANS
	}
	return tableRecords;
}
/**
 * Gets all rows from the result set and puts the values in a Vector of Hashtables.
 * 
 * @param aResultSet - ResultSet object whose rows will be traversed. 
 * @param tableName - Name of the table, used to look up the data names in the catalog.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
protected Vector allRowsToRecords(ResultSet aResultSet, String tableName) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInternalErrorException, com.ibm.dse.services.jdbc.DSESQLException {
	Vector tableRecords = new Vector();
	Hashtable record = null;
	Object value = null;
	try {
		ResultSetMetaData rsMetaData;
		rsMetaData = aResultSet.getMetaData();
		if (rsMetaData == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 256, 16, null, "aResultSet.getMetaData() returned null."); //NOTRANS
			}
			throw new DSEInternalErrorException("DSEException.critical", "", "aResultSet.getMetaData() returned null.");
		}
		int colNumber = rsMetaData.getColumnCount();
		String columnName = null;
		String dataName = null;
		Object columnObject = null;
		TableDescriptor tablesDesc = null;
		ColumnDescriptor colDesc = null;		
		// Traverse all records in the result set
		while (aResultSet.next()) {
			record = new Hashtable();
			for (int i=1; i <= colNumber; i++) {
				columnName = rsMetaData.getColumnName(i);
				tablesDesc = (TableDescriptor) getTablesCatalog().get(tableName);	
				if (tablesDesc != null) {
					colDesc = (ColumnDescriptor) tablesDesc.getColumnsDescription().get(columnName);
					if (colDesc != null) {
						dataName = colDesc.getDataName();
						if (dataName == null)
							dataName = columnName;
					} else
						dataName = columnName;
				} else
					dataName = columnName;
				columnObject = aResultSet.getObject(columnName);
				// will not put null columns into DSE collection			
				if (columnObject != null)				
					record.put(dataName, columnObject);
			}
			if(record != null)
				tableRecords.addElement(record);
			else
				if (Trace.doTrace(COMPID, 1024, 2)) {
					Trace.trace(COMPID, 1024, 2, null, "One of the returned records is null."); //NOTRANS
				}
		}
	} catch(SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while building records hashtables: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while building records hashtables: " + e.getMessage()); //NOTRANS
	}
	return tableRecords;
}
/**
 * Checks for the existence of the table in the in memory database. 
 * Returns true or false.
 * 
 * @param tableName String with the name of the table.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public boolean checkForTableInDatabase(String tableName) throws com.ibm.dse.services.jdbc.DSESQLException {
	ResultSet resultSet = null;
	try {
		// HSQLDB keeps the HypersonicSQL catalog table SYSTEM_TABLES in INFORMATION_SCHEMA.
		resultSet = selectTable("INFORMATION_SCHEMA.SYSTEM_TABLES", "TABLE_NAME", tableName, null, null); //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$			 //NOTRANS
		boolean found = resultSet.next();
		resultSet.getStatement().close();
		if (found) {
			return true;
		}
		else
			return false;
	}
	catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while checking for the table existence in the database: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while checking for the table existence in the database: " + e.getMessage()); //NOTRANS
	}
}
/**
 * Connects to the database in memory and prepares to use it
 * 
 * @param localDatabaseURL - String with the name of the database.
 * @param userId - String with the user id.
 * @param passWord - String with the users password.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public void connect(String localDatabaseURL, String userId, String passWord) throws com.ibm.dse.services.jdbc.DSESQLException {
		if (loadAllTablesFromServer) {		
			try {
				loadAllTablesFromServer = false;
				executeOperation("allTables"); //NOTRANS
			} catch (DSEException e) {
				e.printStackTrace();
			}
		}
		if (!getClassNameForTableAccess().equals("com.ibm.dse.services.appltables.ApplicationTables")) { //NOTRANS
			getClassForTableAccess().connect(localDatabaseURL, userId, passWord);
		}
		else {
			try {
				inMemoryConnection =  DriverManager.getConnection(localDatabaseURL,  userId,  passWord);
			}
			catch (SQLException e) {
				if (Trace.doTrace(COMPID, 1024, 8)) {
					Trace.trace(COMPID, 1024, 8, null, "SQLException while getting a connection to the database: " + e.getMessage()); //NOTRANS
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while getting a connection to the database: " + e.getMessage()); //NOTRANS
			}
		}
}
/**
 * Create a table in memory. The table structure is taken from the 
 * tables catalog.
 * 
 * @param tableName String with the name of the table.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 */
public void createTable(String tableName) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidRequestException {
	ApplicationTablesMemoryCreation memoryCreationService = getClassForTableMemoryCreation();
	StringBuffer createStatement = new StringBuffer(200);
	Vector columns = new Vector();
	Enumeration cols = null;
	String columnName = null;
	Object columnType = null;
	TableDescriptor tableDes = (TableDescriptor) getTablesCatalog().get(tableName);	
	if (tableDes != null) {
		java.util.Hashtable columnsDesc = tableDes.getColumnsDescription();
		if (columnsDesc.size() != 0) {
			cols = columnsDesc.keys();
			while (cols.hasMoreElements()) {
				columnName = (String) cols.nextElement();
				columns.addElement(columnName);
			}
			memoryCreationService.createTable(tableName, columns);
		}
		else {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 1024, 8, null, "Table columns names cannot be found."); //NOTRANS
			}
			throw new DSEInvalidRequestException("DSEException.critical", "", "Table columns names cannot be found.");	//NOTRANS
		}		
	}	else {
		if (Trace.doTrace(COMPID, 256, 16)) {
		Trace.trace(COMPID, 1024, 8, null, "Table columns names cannot be found."); //NOTRANS
		}
		throw new DSEInvalidRequestException("DSEException.critical", "", "Table columns names cannot be found.");	//NOTRANS
	}
}
/**
 * Create a table in memory. The table structure is given by the 
 * parameters passed.
 * 
 * @param tableName String with the name of the table.
 * @param columns - Vector with the column names.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public void createTable(String tableName, Vector columns) throws com.ibm.dse.services.jdbc.DSESQLException {
	String dataName = null;
	if (getClassNameForTableMemoryCreation().equals("com.ibm.dse.services.appltables.ApplicationTables")) { //NOTRANS
		dataName = tableName;		
		if (tableName.indexOf("_") != -1)	//NOTRANS
			dataName = dataName.substring(0, dataName.indexOf("_")); //NOTRANS
		TableDescriptor tableDes = (TableDescriptor) getTablesCatalog().get(dataName); //NOTRANS
		StringBuffer createStatement = new StringBuffer(200);
		Enumeration cols = null;
		Object columnType = null;
		if (tableName.indexOf("_") == -1) { //NOTRANS
			// The form was not called using a tablename with a language and enterprise extension
			if (tableDes != null) {
				if (tableDes.isLanguage() && getLanguage() != null && getLanguage() != "") { //NOTRANS
					dataName = dataName + "_" + getLanguage(); //NOTRANS
				}
				if (tableDes.isEnterprise() && getEnterprise() != null && getEnterprise() != "") { //NOTRANS
					dataName = dataName + "_" + getEnterprise(); //NOTRANS
				}
			}
		}
		else
			// The form was called using a tablename with a language and enterprise extension
			dataName = tableName;
		createStatement.append("CREATE TABLE " + dataName + " ( "); //NOTRANS
		int numOfColumns = columns.size();
		String columnName = null;
		java.util.Hashtable columnsDesc = null;
		ColumnDescriptor colDesc = null;
		for (int i = 0; i < numOfColumns - 1; i++) {
			columnType = "VARCHAR"; //NOTRANS
			columnName = (String) columns.elementAt(i);
			createStatement.append(columnName);
			if (tableDes != null) {
				columnsDesc = tableDes.getColumnsDescription();
				if (columnsDesc != null)
					colDesc = (ColumnDescriptor) columnsDesc.get(columnName);
				if (colDesc != null) {
					if (colDesc.getType() != null)
						columnType = colDesc.getType();
					if (colDesc.isIsKey())
						columnType = columnType + " NOT NULL PRIMARY KEY"; //NOTRANS
				}
			}
			createStatement.append(" " + columnType + ", "); //NOTRANS
		}
		columnType = "VARCHAR"; //NOTRANS
		columnName = (String) columns.elementAt(numOfColumns - 1);
		createStatement.append(columnName);
		if (tableDes != null) {
			if (tableDes.isInMemory()) {
				columnsDesc = tableDes.getColumnsDescription();
				if (columnsDesc != null)
					colDesc = (ColumnDescriptor) columnsDesc.get(columnName);
				if (colDesc != null) {
					if (colDesc.getType() != null)
						columnType = colDesc.getType();
					if (colDesc.isIsKey())
						columnType = columnType + " NOT NULL PRIMARY KEY"; //NOTRANS
				}
			}else {
				return;
			}
		}
		createStatement.append(" " + columnType + ")"); //NOTRANS
		Statement objStatement = null;
		try {
			objStatement = inMemoryConnection.createStatement();
			objStatement.execute(createStatement.toString());
			objStatement.close();
		}
		catch (SQLException e) {
			if (Trace.doTrace(COMPID, 1024, 8)) {
				Trace.trace(COMPID, 1024, 8, null, "SQLException while creating the table in memory: " + e.getMessage()); //NOTRANS
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while creating the table in memory: " + e.getMessage()); //NOTRANS
		}
	} else {
		getClassForTableMemoryCreation().createTable(tableName, columns);
	}
}
/**
 * Disconnects the service from the database in memory. 
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public void disconnect() throws com.ibm.dse.services.jdbc.DSESQLException {
	if (!getClassNameForTableAccess().equals("com.ibm.dse.services.appltables.ApplicationTables")) { //NOTRANS
		getClassForTableAccess().disconnect();
	}
	else {
		try {
			if (getInMemoryConnection() != null)
				getInMemoryConnection().close();
			setInMemoryConnection(null);
		}
		catch (SQLException e) {
			if (Trace.doTrace(COMPID, 1024, 8)) {
				Trace.trace(COMPID, 1024, 8, null, "SQLException while closing the connection: " + e.getMessage()); //NOTRANS
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while closing the connection: " + e.getMessage()); //NOTRANS
		}
	}
}
/**
 * Drop a table in memory. 
 * 
 * @param tableName String with the name of the table.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public void dropTable(String tableName) throws com.ibm.dse.services.jdbc.DSESQLException {
	Statement objStatement = null;
	try {
		objStatement = getInMemoryConnection().createStatement();
		objStatement.execute("DROP TABLE " + tableName); //NOTRANS
	}
	catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while dropping a table: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while droppint a table: " + e.getMessage()); //NOTRANS
	}
}
/**
 * Executes the client operation that requests the given table 
 * from the server.
 * 
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.clientserver.DSECSTimeoutException
 * @exception com.ibm.dse.clientserver.DSECSInvalidRequestException
 * @exception com.ibm.dse.clientserver.DSECSRemoteOperationException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEException
 */
private void executeOperation(String tableName) throws com.ibm.dse.base.DSEInvalidRequestException, DSECSTimeoutException, DSECSInvalidRequestException, DSECSRemoteOperationException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEException {
	try {
		setClientOperation((ApplicationTablesClientOp) DSEOperation.readObject("applicationTablesClientOp")); //NOTRANS
		updateContext(tableName);
		getClientOperation().setApplicationTables(this);
		getClientOperation().setTableName(tableName);
		getClientOperation().setTableLanguage(getLanguage());
		getClientOperation().setTableEnterprise(getEnterprise());
		getClientOperation().execute();
	} catch (java.io.IOException i) {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 256, 16, null, "Context reference is wrong: " + i.getMessage()); //NOTRANS
		}
		throw new DSEInvalidRequestException("DSEException.critical", "", "Context reference is wrong: " + i.getMessage());	//NOTRANS
	}
}
/**
 * Verify if the table exist in the database or it can be loaded in memory. 
 * 
 * @param tableName String with the name of the table.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 */
protected boolean existTable(String tableName) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException {
	return existTable(tableName, this.getLanguage(), this.getEnterprise());
}
/**
 * Verify if the table exist in the database or it can be loaded in memory. 
 * 
 * @param tableName String with the name of the table.
 * @param language String with the language to find the table.
 * @param enterprise String with the enterprise to find the table.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 */
protected boolean existTable(String tableName, String language, String enterprise) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException {
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	TableDescriptor tableDesc = null;
	String newTableName = tableName;
	// Build the tablename including language and enterprise
	tableDesc = (TableDescriptor) getTablesCatalog().get(tableName); 
	if (tableDesc != null) {
		if (tableDesc.isLanguage() && language != null) { 
			newTableName = newTableName + "_" + language;//NOTRANS
		}
		if (tableDesc.isEnterprise() && enterprise != null) { 
			newTableName = newTableName + "_" + enterprise;//NOTRANS
		}
	}
	if (tableAccessClass.checkForTableInDatabase(newTableName)) {
		if (isChangesControl()) {
			tableDesc = (TableDescriptor) getTablesCatalog().get(tableName);
			if (tableDesc == null) {
				if (Trace.doTrace(COMPID, 1024, 8)) {
					Trace.trace(COMPID, 1024, 8, null, "The table must be defined in the tables catalog to control changes"); //NOTRANS
				}
				throw new DSEInvalidRequestException("DSEException.critical", "", "The table must be defined in the tables catalog to control changes"); //NOTRANS
			}
			String[] tableProperties = (String[]) getTablesProperties().get(newTableName);
			String expectedVersion = tableProperties == null ? null : tableProperties[0]; //NOTRANS //NOTRANS
			String expectedRelease = tableProperties == null ? null : tableProperties[1]; //NOTRANS //NOTRANS
			if (expectedVersion == null || expectedRelease == null) {
				if (Trace.doTrace(COMPID, 1024, 8)) {
					Trace.trace(COMPID, 1024, 8, null, "There is no version information available in the database"); //NOTRANS
				}
				throw new DSEInvalidRequestException("DSEException.critical", "", "There is no version information available in the database"); //NOTRANS
			}
			if (!tableDesc.getVersion().equals(expectedVersion)) {
				if (Trace.doTrace(COMPID, 1024, 8)) {
					Trace.trace(COMPID, 1024, 8, null, "Requested version does not match available version");	//NOTRANS
				}
				throw new DSEInvalidArgumentException("DSEException.critical", "", "Requested version does not match available version"); //NOTRANS
			}
			else {
				if (!tableDesc.getRelease().equals(expectedRelease)) {
					if (Trace.doTrace(COMPID, 1024, 4)) {
						Trace.trace(COMPID, 1024, 4, null, "Requested release does not match available release"); //NOTRANS
					}
				}
			}
			return true;
		}
		else
			return true;
	}
	else { // Table does not exist in the database
		boolean sourceExists = false;
		if (externalSourceURL == null)
			return false;
		if (isChangesControl()) {
			tableDesc = (TableDescriptor) getTablesCatalog().get(tableName);
			if (tableDesc == null) {
				if (Trace.doTrace(COMPID, 1024, 8)) {
					Trace.trace(COMPID, 1024, 8, null, "The table must be defined in the tables catalog to control changes"); //NOTRANS
				}
				throw new DSEInvalidRequestException("DSEException.critical", "", "The table must be defined in the tables catalog to control changes"); //NOTRANS
			}
			sourceExists = getClassForTableLoad().loadTableFromExternalSource(tableName, tableDesc.getVersion(), tableDesc.getRelease(), language, enterprise); 
			if (!isSearchRemotelly() && !sourceExists)
				throw new DSEInvalidArgumentException("DSEException.critical", "", "Table " + tableName + " with the defined properties cannot be found in the external data source"); //NOTRANS
			else
				return sourceExists;
		}
		else {
			sourceExists = getClassForTableLoad().loadTableFromExternalSource(tableName, null, null, language, enterprise);
			if (!isSearchRemotelly() && !sourceExists)
				throw new DSEInvalidArgumentException("DSEException.critical", "", "Table " + tableName + " with the defined properties cannot be found in the external data source"); //NOTRANS
			else
				return sourceExists;
		}
	}
}
/**
 * Makes a request to the specified table and returns a vector 
 * with the records as hashtables. The records are obtained 
 * through a call to getTable and manageRecords methods.
 * 
 * @param tableName String with the name of the table.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 */
public com.ibm.dse.base.Vector getAllRecords(String tableName) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEException {
	Vector tableRecords = null;
	ApplicationTablesService tableAccessClass = getClassForTableAccess();	
	if (tableAccessClass.getInMemoryConnection() == null)
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	tableRecords = manageRecords(tableName, getTable(tableName, getOrder(), null));
	return tableRecords;
}
/**
 * Gets all records of the specified table and formats them 
 * into the context with the given formatter.
 * 
 * @param tableName String with the name of the table.
 * @param formatter - Formatter used to unformat the records.
 * @param ctx - Calling context.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getAllRecords(
	String tableName,
	HashtableIndexedCollectionFormat formatter,
	Context ctx)
	throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEException,
  java.io.IOException 
{
	Vector tablerecords = null;
	Vector value = getClassForTableAccess().getAllRecords(tableName);
	try {
		formatter.unformat(value, ctx);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}
}
/**
 * Gets the given columns of all records of the specified table and 
 * formats them into the context with the given formatter.
 * 
 * @param tableName String with the name of the table.
 * @param formatter - Formatter used to unformat the records.
 * @param ctx - Calling context.
 * @param columns - Vector with the names of the columns that will be retrieved.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getAllRecords(
	String tableName,
	HashtableIndexedCollectionFormat formatter,
	Context ctx,
	Vector columns)
	throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEException,
  java.io.IOException 
{
	Vector tablerecords = null;
	Vector value = getClassForTableAccess().getAllRecords(tableName, columns);
	try {
		formatter.unformat(value, ctx);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}
}
/**
 * Makes a request to the specified table and returns a vector 
 * with the defined columns' contents as hashtables. The records are obtained 
 * through a call to getTable and manageRecords methods.
 * 
 * @param tableName String with the name of the table.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 */
public com.ibm.dse.base.Vector getAllRecords(String tableName, Vector columns) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEException {
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	if (tableAccessClass.getInMemoryConnection() == null)
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	return tableAccessClass.manageRecords(tableName, getTable(tableName, getOrder(), null, columns));
}
/**
 * Gets all records of the specified table and formats them into 
 * the context with the formatter of the given name.
 * 
 * @param tableName String with the name of the table.
 * @param formatterName - Name of the formatter.
 * @param ctx - Calling context.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getAllRecords(String tableName, String formatterName, Context ctx) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEException, java.io.IOException {
	
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	try {
		HashtableIndexedCollectionFormat formatter =
			(HashtableIndexedCollectionFormat) FormatElement.readObject(formatterName);
		if (formatter == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 1024, 8, null, "The formatter reference is null."); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The formatter reference is null."); //NOTRANS
		}	
		tableAccessClass.getAllRecords(tableName, formatter, ctx);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}	
}
/**
 * Gets the given columns of all records of the specified table and 
 * formats them into the context with the formatter of the given name.
 * 
 * @param tableName String with the name of the table.
 * @param formatterName - Name of the formatter.
 * @param ctx - Calling context.
 * @param columns - Vector with the names of the columns that will be retrieved.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getAllRecords(String tableName, String formatterName, Context ctx, Vector columns) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEException, java.io.IOException {
	
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	try {
		HashtableIndexedCollectionFormat formatter =
			(HashtableIndexedCollectionFormat) FormatElement.readObject(formatterName);
		if (formatter == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 1024, 8, null, "The formatter reference is null."); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The formatter reference is null."); //NOTRANS
		}	
		tableAccessClass.getAllRecords(tableName, formatter, ctx, columns);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}	
}
/**
 * Gets the class in use to access the tables.
 *
 * @return com.ibm.dse.services.appltables.ApplicationTablesService - Class reference.
 */
protected ApplicationTablesService getClassForTableAccess() {
	return classForTableAccess;
}
/**
 * Gets the class in use to load the tables.
 *
 * @return com.ibm.dse.services.appltables.ApplicationTablesLoad - Class reference.
 */
protected ApplicationTablesLoad getClassForTableLoad() {
	return classForTableLoad;
}
/**
 * Gets the class in use to create the tables in memory.
 *
 * @return com.ibm.dse.services.appltables.ApplicationTablesMemoryCreation - Class reference.
 */
protected ApplicationTablesMemoryCreation getClassForTableMemoryCreation() {
	return classForTableMemoryCreation;
}
/**
 *  Returns the name of the class in use to access the tables.
 *
 * @return String - Class name in use to access the tables.
 */
protected String getClassNameForTableAccess() {
	return classNameForTableAccess;
}
/**
 *  Returns the name of the class in use to load the tables.
 *
 * @return String - Class name in use to load the tables.
 */
protected String getClassNameForTableLoad() {
	return classNameForTableLoad;
}
/**
 * Returns the name of the class in use to create a table in memory.
 *
 * @return String - Class name in use to create a table in memory.
 */
protected String getClassNameForTableMemoryCreation() {
	return classNameForTableMemoryCreation;
}
/**
 * @return ApplicationTablesClientOp - Client operation reference.
 */
private com.ibm.dse.services.appltables.ApplicationTablesClientOp getClientOperation() {
	return clientOperation;
}
/**
 * Gets all the column names of the given table from the database in memory. 
 * 
 * @param tableName String with the name of the table.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public Vector getColumnsNames(String tableName) throws com.ibm.dse.services.jdbc.DSESQLException {
	try {
		Vector columns = new Vector();
		DatabaseMetaData dbMeta = getInMemoryConnection().getMetaData();
		ResultSet rs = dbMeta.getColumns(null, null, tableName, null);
		while (rs.next()) {
			columns.addElement(rs.getString("COLUMN_NAME")); //NOTRANS
		}
		return columns;
	}
	catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while getting the column names from the database: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while getting the column names from the database: " + e.getMessage()); //NOTRANS
	}
}
/**
 * @return java.lang.String
 */
protected java.lang.String getDatabaseInMemoryURL() {
	return databaseInMemoryURL;
}
/**
 * @return java.lang.String
 */
public java.lang.String getEnterprise() {
	return enterprise;
}
/**
 * @return java.lang.String
 */
protected java.lang.String getExternalJDBCDriver() {
	return externalJDBCDriver;
}
/**
 * @return java.lang.String
 */
protected java.lang.String getExternalPassword() {
	return externalPassword;
}
/**
 * @return java.lang.String
 */
protected java.lang.String getExternalSourceURL() {
	return externalSourceURL;
}
/**
 * @return java.lang.String
 */
protected java.lang.String getExternalUserid() {
	return externalUserid;
}
/**
 * @return java.lang.String
 */
protected java.lang.String getFilter() {
	return filter;
}
/**
 * @return java.sql.Connection
 */
public java.sql.Connection getInMemoryConnection() {
	return inMemoryConnection;
}
/**
 * @return java.lang.String
 */
protected java.lang.String getInMemoryJDBCDriver() {
	return inMemoryJDBCDriver;
}
/**
 * @return java.lang.String
 */
protected java.lang.String getInMemoryPassword() {
	return inMemoryPassword;
}
/**
 * @return java.lang.String
 */
protected java.lang.String getInMemoryUserid() {
	return inMemoryUserid;
}
/**
 * Method getLanguage.
 * @return String
 */
public java.lang.String getLanguage() {
	return language;
}
/**
 * Retrieve nextRecords records in a Vector. 
 * 
 * @param tableName String with the name of the table.
 * @param currentPos - The current position or offset for the cursor.
 * @param numRecords - The number of records that the caller 
 * wants to access.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEException
 */
public com.ibm.dse.base.Vector getNextRecords(String tableName, int currentPos, int numRecords) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEException {
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	if (tableAccessClass.getInMemoryConnection() == null)
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	return tableAccessClass.manageRecords(tableName, currentPos, numRecords, getTable(tableName, getOrder(), null));
}
/**
 * This method is called to retrieve the next records from the database.
 * the next available records are formatted to the specified format.
 * 
 * The returned offset should be used in the next call to this method,
 * starting from where it stopped.
 * 
 * If the input value of currentPos was 0, the database cursor is at 
 * BOF. If the input currentPos was more than the number of records in the 
 * table, then the database cursor is at EOF, and an exception is thrown. 
 * 
 * @param tableName String with the name of the table.
 * @param currentPos - The current position or offset for the 
 * cursor. This position corresponds to a logical position for 
 * the cursor. Thus, if currentPos is 0, this means tha cursor 
 * is at BOF. If currentPos is 1, then the cursor is in the first 
 * record of the result set and so on.
 * @param numRecords - The number of records that the caller 
 * wants to access.
 * @param formatter - Reference to the formatter object to format 
 * the output.
 * @param ctx - Calling context.
 * @return int - The new offset of the cursor.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException
 */
public int getNextRecords(
	String tableName,
	int currentPos,
	int numRecords,
	HashtableIndexedCollectionFormat formatter,
	Context ctx)
	throws
		com.ibm.dse.services.jdbc.DSESQLException,
		com.ibm.dse.base.DSEInvalidArgumentException,
		com.ibm.dse.base.DSEException,
		java.io.IOException {
		
	int newOffset = currentPos;
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	if (tableAccessClass.getInMemoryConnection() == null)
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	Vector value =	tableAccessClass.manageRecords(tableName, currentPos, numRecords, getTable(tableName, getOrder(), null));
	if (value.size() < numRecords) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,"Number of remaining records is less than "+numRecords); //NOTRANS
	  }	
	}
	formatter.unformat(value, ctx);
	newOffset += value.size();
	return newOffset;
}
/**
 * Retrieves the given columns of the next records from the database 
 * and formats them to the specified format.
 * 
 * @param tableName String with the name of the table.
 * @param currentPos - The current position or offset for the cursor.
 * @param numRecords - The number of records that the caller wants to access.
 * @param formatter - Reference to the formatter object to format the output.
 * @param ctx - Calling context.
 * @param columns - Vector with the names of the columns that will be retrieved.
 * @return int - The new offset of the cursor.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException
 */
public int getNextRecords(
	String tableName,
	int currentPos,
	int numRecords,
	HashtableIndexedCollectionFormat formatter,
	Context ctx,
	Vector columns)
	throws
		com.ibm.dse.services.jdbc.DSESQLException,
		com.ibm.dse.base.DSEInvalidArgumentException,
		com.ibm.dse.base.DSEException,
		java.io.IOException {
		
	int newOffset = currentPos;
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	if (tableAccessClass.getInMemoryConnection() == null)
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	Vector value =	tableAccessClass.manageRecords(tableName, currentPos, numRecords, getTable(tableName, getOrder(), null, columns));
	if (value.size() < numRecords) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,"Number of remaining records is less than "+numRecords); //NOTRANS
	  }	
	}
	formatter.unformat(value, ctx);
	newOffset += value.size();
	return newOffset;
}
/**
 * Retrieve nextRecords records based on the columns names given. 
 * 
 * @param tableName String with the name of the table.
 * @param currentPos - The current position or offset for the cursor.
 * @param numRecords - The number of records that the caller 
 * wants to access.
 * @param columns - Vector with the names of the columns that
 * will be retrieved.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEException
 */
public com.ibm.dse.base.Vector getNextRecords(String tableName, int currentPos, int numRecords, Vector columns) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEException {
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	if (tableAccessClass.getInMemoryConnection() == null)
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	return tableAccessClass.manageRecords(tableName, currentPos, numRecords, getTable(tableName, getOrder(), null, columns));
}
/**
 * This method is called to retrieve the next records from the database.
 * the next available records are formatted to the specified format.
 * 
 * The returned offset should be used in the next call to this method,
 * starting from where it stopped.
 * 
 * If the input value of currentPos was 0, the database cursor is at 
 * BOF. If the input currentPos was more than the number of records in the 
 * table, then the database cursor is at EOF, and an exception is thrown. 
 * 
 * @param tableName String with the name of the table.
 * @param currentPos - The current position or offset for the 
 * cursor. This position corresponds to a logical position for 
 * the cursor. Thus, if currentPos is 0, this means tha cursor 
 * is at BOF. If currentPos is 1, then the cursor is in the first 
 * record of the result set and so on.
 * @param numRecords - The number of records that the caller 
 * wants to access.
 * @param formatterName - Name of the formatter used to format 
 * the output.
 * @param ctx - Calling context.
 * @return int - The new offset of the cursor.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException
 */
public int getNextRecords(String tableName, int currentPos, int numRecords, String formatterName, Context ctx) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEException, java.io.IOException {
	
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	try {
		HashtableIndexedCollectionFormat formatter =
			(HashtableIndexedCollectionFormat) FormatElement.readObject(formatterName);
		if (formatter == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 1024, 8, null, "The formatter reference is null."); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The formatter reference is null."); //NOTRANS
		}	
		return tableAccessClass.getNextRecords(tableName, currentPos, numRecords, formatter, ctx);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}	
}
/**
 * Retrieves the given columns of the next records from the database 
 * and formats them with the formatter of the given name.
 * 
 * @param tableName String with the name of the table.
 * @param currentPos - The current position or offset for the cursor.
 * @param numRecords - The number of records that the caller wants to access.
 * @param formatterName - Name of the formatter.
 * @param ctx - Calling context.
 * @param columns - Vector with the names of the columns that will be retrieved.
 * @return int - The new offset of the cursor.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException
 */
public int getNextRecords(String tableName, int currentPos, int numRecords, String formatterName, Context ctx, Vector columns) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInternalErrorException, com.ibm.dse.base.DSEException, java.io.IOException {
	
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	try {
		HashtableIndexedCollectionFormat formatter =
			(HashtableIndexedCollectionFormat) FormatElement.readObject(formatterName);
		if (formatter == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 1024, 8, null, "The formatter reference is null."); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The formatter reference is null."); //NOTRANS
		}	
		return tableAccessClass.getNextRecords(tableName, currentPos, numRecords, formatter, ctx, columns);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}	
}
/**
 * @return java.lang.String
 */
protected java.lang.String getOrder() {
	return order;
}
/**
 * Returns the name of the primary key column. 
 * 
 * @param tableName - String with the name of the table.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public java.lang.String getPrimaryKey(String tableName) throws com.ibm.dse.services.jdbc.DSESQLException {
	try {
		String keyCol = null;
		DatabaseMetaData dbMeta = getInMemoryConnection().getMetaData();
		ResultSet rs = dbMeta.getPrimaryKeys(null, null, tableName);
		if (rs.next()) {
			keyCol = rs.getString("COLUMN_NAME"); //NOTRANS
		}
		return keyCol;
	}
	catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while getting the primary key from the database table: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while getting the primary key from the database table: " + e.getMessage()); //NOTRANS
	}
}
/**
 * Makes a request to the specified table and returns a 
 * Hashtable with the record.
 * 
 * @param tableName String with the name of the table.
 * @param key - Key object.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 */
public com.ibm.dse.base.Hashtable getRecord(String tableName, Object key) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException {
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	Hashtable record = null;
	String filter = null;
	String columnName = null;
	if (tableAccessClass.getInMemoryConnection() == null)
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	TableDescriptor tableDesc = (TableDescriptor) getTablesCatalog().get(tableName);
	if (tableDesc != null) {
		java.util.Hashtable columnsDesc = tableDesc.getColumnsDescription();
		if (columnsDesc.size() != 0) {
			Enumeration cols = columnsDesc.keys();
			while (cols.hasMoreElements()) {
				String colName = (String) cols.nextElement();
				ColumnDescriptor colDesc = (ColumnDescriptor) columnsDesc.get(colName);
				if (colDesc.isIsKey())
					columnName = colName; 
			}
		}
		else
			columnName = tableAccessClass.getPrimaryKey(tableName);
	}
	else
		columnName = tableAccessClass.getPrimaryKey(tableName);
	if (columnName != null) {
		filter = columnName + "=" + toSQLLiteral(key); //NOTRANS
		return tableAccessClass.manageRecord(tableName, getTable(tableName, getOrder(), filter));
	}
	else {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 256, 16, null, "Cannot find the key column name"); //NOTRANS
		}
		throw new DSEInvalidRequestException("DSEException.critical", "", "Cannot find the key column name");
	}
}
/**
 * Gets the record with the given key and formats it into the 
 * context with the given formatter.
 * 
 * @param tableName String with the name of the table.
 * @param key - Key object.
 * @param formatter - Formatter used to unformat the record.
 * @param ctx - Calling context.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 */
public void getRecord(
	String tableName,
	Object key,
	HashtableFormat formatter,
	Context ctx)
	throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException {
		
	Hashtable value = getClassForTableAccess().getRecord(tableName, key);
  formatter.unformat(value, ctx);
}
/**
 * Gets the given columns of the record with the given key and formats 
 * them into the context with the given formatter.
 * 
 * @param tableName String with the name of the table.
 * @param key - Key object.
 * @param formatter - Formatter used to unformat the record.
 * @param ctx - Calling context.
 * @param columns - Vector with the names of the columns that will be retrieved.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 */
public void getRecord(
	String tableName,
	Object key,
	HashtableFormat formatter,
	Context ctx,
	Vector columns)
	throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException {
		
	Hashtable value = getClassForTableAccess().getRecord(tableName, key, columns);
  formatter.unformat(value, ctx);
}
/**
 * Makes a request to the specified table and returns a 
 * Hashtable with the record. Only the defined columns' contents 
 * are returned
 * 
 * @param tableName - String with the name of the table.
 * @param key - Key object.
 * @param columns - Vector with the names of the columns that
 * will be retrieved.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 */
public com.ibm.dse.base.Hashtable getRecord(String tableName, Object key, Vector columns) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException {
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	Hashtable record = null;
	String filter = null;
	String columnName = null;
	if (tableAccessClass.getInMemoryConnection() == null)
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	TableDescriptor tableDesc = (TableDescriptor) getTablesCatalog().get(tableName);
	if (tableDesc != null) {
		java.util.Hashtable columnsDesc = tableDesc.getColumnsDescription();
		if (columnsDesc.size() != 0) {
			Enumeration cols = columnsDesc.keys();
			while (cols.hasMoreElements()) {
				String colName = (String) cols.nextElement();
				ColumnDescriptor colDesc = (ColumnDescriptor) columnsDesc.get(colName);
				if (colDesc.isIsKey())
					columnName = colName; 
			}
		}
		else
			columnName = tableAccessClass.getPrimaryKey(tableName);
	}
	else
		columnName = tableAccessClass.getPrimaryKey(tableName);
	if (columnName != null) {
		filter = columnName + "=" + toSQLLiteral(key); //NOTRANS
		return tableAccessClass.manageRecord(tableName, getTable(tableName, getOrder(), filter, columns));
	}
	else {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 256, 16, null, "Cannot find the key column name"); //NOTRANS
		}
		throw new DSEInvalidRequestException("DSEException.critical", "", "Cannot find the key column name");
	}
}
/**
 * Makes a request to the specified table for the record with the 
 * given key and formats it into the context with the formatter of 
 * the given name.
 * 
 * @param tableName String with the name of the table.
 * @param key - Key object.
 * @param formatterName - Name of the formatter.
 * @param ctx - Calling context.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getRecord(String tableName, Object key, String formatterName, Context ctx)	throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException, java.io.IOException {
	
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	try {
		HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(formatterName);
		if (formatter == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 1024, 8, null, "The formatter reference is null."); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The formatter reference is null."); //NOTRANS
		}	
		tableAccessClass.getRecord(tableName, key, formatter, ctx);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}	
	
}
/**
 * Makes a request to the specified table for the given columns of the 
 * record with the given key and formats them into the context with the 
 * formatter of the given name.
 * 
 * @param tableName String with the name of the table.
 * @param key - Key object.
 * @param formatterName - Name of the formatter.
 * @param ctx - Calling context.
 * @param columns - Vector with the names of the columns that will be retrieved.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getRecord(String tableName, Object key, String formatterName, Context ctx, Vector columns) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException, java.io.IOException {
	
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	try {
		HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(formatterName);
		if (formatter == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 1024, 8, null, "The formatter reference is null."); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The formatter reference is null."); //NOTRANS
		}	
		tableAccessClass.getRecord(tableName, key, formatter, ctx, columns);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}	
}
/**
 * Makes a request to the specified table and returns a Vector 
 * with the records in the range as Hashtables.
 * 
 * @param tableName String with the name of the table.
 * @param startKey - Starting key value.
 * @param endKey - Ending key value.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 */
public com.ibm.dse.base.Vector getRecords(
	String tableName,
	Object startKey,
	Object endKey)
	throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException {
	String columnName = null;	
	Vector value = null;
	String filter = null;
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	if (tableAccessClass.getInMemoryConnection() == null)	
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	TableDescriptor tableDesc = (TableDescriptor) getTablesCatalog().get(tableName);
	if (tableDesc != null) {
		java.util.Hashtable columnsDesc = tableDesc.getColumnsDescription();
		if (columnsDesc.size() != 0) {
			Enumeration cols = columnsDesc.keys();
			while (cols.hasMoreElements()) {
				String colName = (String) cols.nextElement();
				ColumnDescriptor colDesc = (ColumnDescriptor) columnsDesc.get(colName);
				if (colDesc.isIsKey())	// Key column found
					columnName = colName; 
			}
		}
		else
			columnName = tableAccessClass.getPrimaryKey(tableName);
	}
	else
		columnName = tableAccessClass.getPrimaryKey(tableName);
	if (columnName != null) {
		filter = "(" + columnName + " >= " + toSQLLiteral(startKey) + ") AND (" + columnName + " <= " + toSQLLiteral(endKey) + ")"; //NOTRANS
		return manageRecords(tableName, getTable(tableName, getOrder(), filter));
	}
	else {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 256, 16, null, "Cannot find the key column name"); //NOTRANS
		}
		throw new DSEInvalidRequestException("DSEException.critical", "", "Cannot find the key column name");
	}
}
/**
 * Gets the records in the range and formats them into the context 
 * with the given formatter.
 * 
 * @param tableName String with the name of the table.
 * @param startKey - Starting key value.
 * @param endKey - Ending key value.
 * @param formatter - Formatter used to unformat the records.
 * @param ctx - Calling context.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getRecords(
	String tableName,
	Object startKey,
	Object endKey,
	HashtableIndexedCollectionFormat formatter,
	Context ctx)
	throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException, java.io.IOException {
		
	Vector value = getClassForTableAccess().getRecords(tableName, startKey, endKey);
	try {
		formatter.unformat(value, ctx);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}
}
/**
 * Gets the given columns of the records in the range and formats them 
 * into the context with the given formatter.
 * 
 * @param tableName String with the name of the table.
 * @param startKey - Starting key value.
 * @param endKey - Ending key value.
 * @param formatter - Formatter used to unformat the records.
 * @param ctx - Calling context.
 * @param columns - Vector with the names of the columns that will be retrieved.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getRecords(
	String tableName,
	Object startKey,
	Object endKey,
	HashtableIndexedCollectionFormat formatter,
	Context ctx,
	Vector columns)
	throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException, java.io.IOException {
		
	Vector value = getClassForTableAccess().getRecords(tableName, startKey, endKey, columns);
	try {
		formatter.unformat(value, ctx);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}
}
/**
 * Makes a request to the specified table and returns a Vector 
 * with the records in the range as Hashtables. Only the defined 
 * columns' contents are returned.
 * 
 * @param tableName String with the name of the table.
 * @param startKey - Starting key value.
 * @param endKey - Ending key value.
 * @param columns - Vector with the names of the columns that
 * will be retrieved.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 */
public com.ibm.dse.base.Vector getRecords(
	String tableName,
	Object startKey,
	Object endKey,
	Vector columns)
	throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException {
	String columnName = null;	
	Vector value = null;
	String filter = null;
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	if (tableAccessClass.getInMemoryConnection() == null)	
		tableAccessClass.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	TableDescriptor tableDesc = (TableDescriptor) getTablesCatalog().get(tableName);
	if (tableDesc != null) {
		java.util.Hashtable columnsDesc = tableDesc.getColumnsDescription();
		if (columnsDesc.size() != 0) {
			Enumeration cols = columnsDesc.keys();
			while (cols.hasMoreElements()) {
				String colName = (String) cols.nextElement();
				ColumnDescriptor colDesc = (ColumnDescriptor) columnsDesc.get(colName);
				if (colDesc.isIsKey())	// Key column found
					columnName = colName; 
			}
		}
		else
			columnName = tableAccessClass.getPrimaryKey(tableName);
	}
	else
		columnName = tableAccessClass.getPrimaryKey(tableName);
	if (columnName != null) {
		filter = "(" + columnName + " >= " + toSQLLiteral(startKey) + ") AND (" + columnName + " <= " + toSQLLiteral(endKey) + ")"; //NOTRANS
		return manageRecords(tableName, getTable(tableName, getOrder(), filter, columns));
	}
	else {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 256, 16, null, "Cannot find the key column name"); //NOTRANS
		}
		throw new DSEInvalidRequestException("DSEException.critical", "", "Cannot find the key column name");
	}	
}
/**
 * Makes a request to the specified table for the records in the range 
 * and formats them into the context with the formatter of the given name.
 * 
 * @param tableName String with the name of the table.
 * @param startKey - Starting key value.
 * @param endKey - Ending key value.
 * @param formatterName - Name of the formatter.
 * @param ctx - Calling context.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getRecords(String tableName, Object startKey, Object endKey, String formatterName, Context ctx) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException, java.io.IOException {
	
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	try {
		HashtableIndexedCollectionFormat formatter =
			(HashtableIndexedCollectionFormat) FormatElement.readObject(formatterName);
		if (formatter == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 1024, 8, null, "The formatter reference is null."); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The formatter reference is null."); //NOTRANS
		}	
		tableAccessClass.getRecords(tableName, startKey, endKey, formatter, ctx);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}	
	
}
/**
 * Makes a request to the specified table for the given columns of the 
 * records in the range and formats them into the context with the 
 * formatter of the given name.
 * 
 * @param tableName String with the name of the table.
 * @param startKey - Starting key value.
 * @param endKey - Ending key value.
 * @param formatterName - Name of the formatter.
 * @param ctx - Calling context.
 * @param columns - Vector with the names of the columns that will be retrieved.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEException
 * @exception java.io.IOException - from Format.
 */
public void getRecords(String tableName, Object startKey, Object endKey, String formatterName, Context ctx, Vector columns) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEException, java.io.IOException {
	
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	try {
		HashtableIndexedCollectionFormat formatter =
			(HashtableIndexedCollectionFormat) FormatElement.readObject(formatterName);
		if (formatter == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 1024, 8, null, "The formatter reference is null."); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The formatter reference is null."); //NOTRANS
		}	
		tableAccessClass.getRecords(tableName, startKey, endKey, formatter, ctx, columns);
	} catch (java.io.IOException e) {
	  if (Trace.doTrace(COMPID,256,16)) {
		Trace.trace(COMPID,256,16,null,e.getMessage()); //NOTRANS
	  }
	  throw e;
	}	
}
/**
 * Returns the actual table to be queried. This function makes the 
 * possible call to load the table in memory and creates the table.
 * 
 * @param tableName - String with the name of the table.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 */
private Object getTable(String tableName, String order, String filter) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEException {
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	if (isSearchRemotelly())
		executeOperation(tableName);
	if (!isSearchRemotelly() && !existTable(tableName, this.getLanguage(), this.getEnterprise())) { //NOTRANS
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "Table cannot be found. Check for the table name"); //NOTRANS
		}
		throw new DSEInvalidArgumentException("DSEException.critical", "", "Table cannot be found. Check for the table name"); //NOTRANS
	}
	String newTableName = tableName;
	TableDescriptor tblDesc = (TableDescriptor) getTablesCatalog().get(tableName);
	if (tblDesc != null) {
		if (tblDesc.isLanguage() && getLanguage() != null && getLanguage() != "") { //NOTRANS
			newTableName = newTableName + "_" + getLanguage(); //NOTRANS
		}
		if (tblDesc.isEnterprise() && getEnterprise() != null && getEnterprise() != "") { //NOTRANS
			newTableName = newTableName + "_" + getEnterprise(); //NOTRANS
		}
	}
	return tableAccessClass.getTableRecords(newTableName, order, filter);
}
/**
 * Returns the actual table to be queried. This function makes the 
 * possible call to load the table in memory and creates the table.
 * 
 * @param tableName - String with the name of the table.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 */
private Object getTable(String tableName, String order, String filter, Vector columns) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEException {
	ApplicationTablesService tableAccessClass = getClassForTableAccess();
	if (isSearchRemotelly())
		executeOperation(tableName);
	if (!isSearchRemotelly() && !existTable(tableName, this.getLanguage(), this.getEnterprise())) { //NOTRANS
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "Table cannot be found. Check for the table name"); //NOTRANS
		}
		throw new DSEInvalidArgumentException("DSEException.critical", "", "Table cannot be found. Check for the table name"); //NOTRANS
	}
	String newTableName = tableName;
	TableDescriptor tblDesc = (TableDescriptor) getTablesCatalog().get(tableName);
	if (tblDesc != null) {
		if (tblDesc.isLanguage() && getLanguage() != null && getLanguage() != "") { 
			newTableName = newTableName + "_" + getLanguage();//NOTRANS
		}
		if (tblDesc.isEnterprise() && getEnterprise() != null && getEnterprise() != "") { 
			newTableName = newTableName + "_" + getEnterprise();//NOTRANS
		}
	}
	return tableAccessClass.getTableRecords(newTableName, order, filter, columns);
}
/**
 * Returns a vector with the table names currently in the in memory database. 
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public com.ibm.dse.base.Vector getTableNames() throws com.ibm.dse.services.jdbc.DSESQLException {
	try {
		Vector tables = new Vector();
		if (inMemoryConnection == null)
			connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
		// HSQLDB keeps the HypersonicSQL catalog table SYSTEM_TABLES in INFORMATION_SCHEMA.
		Statement statement = inMemoryConnection.createStatement();
		ResultSet rs = statement.executeQuery("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.SYSTEM_TABLES");	 //NOTRANS //NOTRANS
		while (rs.next()) {
			tables.addElement(rs.getString("TABLE_NAME")); //NOTRANS
		}
		statement.close();
		return tables;
	}
	catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while getting table names: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while getting table names: " + e.getMessage()); //NOTRANS
	}
}
/**
 * Returns the current table contents. This method is to be 
 * implemented by the caller and represents how the table 
 * can be searched and accessed.
 * 
 * @param tableName String with the name of the table.
 * @param order String with the order by clause.
 * @param filter String with the filter for the where clause.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public Object getTableRecords(
	String tableName,
	String order,
	String filter)
	throws com.ibm.dse.services.jdbc.DSESQLException {
		
		InMemoryTable table = null;
		ResultSet tableRS = selectTable(tableName, new Vector(), new Vector(), order, filter);
		if (tableRS != null) {
			table = new InMemoryTable();
			table.setResultSet(tableRS);
			table.setFilter(filter);
			table.setOrder(order);
		}
		return table;
}
/**
 * Returns the current table contents. This method is to be 
 * implemented by the caller and represents how the table 
 * can be searched and accessed.
 * 
 * @param tableName String with the name of the table.
 * @param order String with the order by clause.
 * @param filter String with the filter for the where clause.
 * @param columns Vector with the columns that must be present in 
 * the result set.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public Object getTableRecords(
	String tableName,
	String order,
	String filter,
	Vector columns)
	throws com.ibm.dse.services.jdbc.DSESQLException {
		InMemoryTable table = null;
		ResultSet tableRS = selectTable(tableName, new Vector(), new Vector(), order, filter, columns);
		if (tableRS != null) {
			table = new InMemoryTable();
			table.setResultSet(tableRS);
			table.setFilter(filter);
			table.setOrder(order);
		}
		return table;
}
/**
 * @return com.ibm.dse.base.Hashtable
 */
protected com.ibm.dse.base.Hashtable getTablesCatalog() {
	return tablesCatalog;
}
/**
 * @return com.ibm.dse.base.Hashtable
 */
private com.ibm.dse.base.Hashtable getTablesProperties() {
	return tablesProperties;
}
/**
 * Initializes the ApplicationTables service from Tags.
 * 
 * @return java.lang.Object
 * @param tag - Tag with the service information.
 * 
 * @exception java.io.IOException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
public Object initializeFrom(
	com.ibm.dse.base.Tag tag)
	throws
		java.io.IOException,
		com.ibm.dse.base.DSEInvalidArgumentException,
		com.ibm.dse.base.DSEException, com.ibm.dse.services.jdbc.DSESQLException {
			
	TagAttribute attr = null;
	Enumeration services = tag.getAttrList().elements();
	//Reading attributes of the service
	while (services.hasMoreElements()) {
		attr = (TagAttribute) services.nextElement();
		if (attr.getName().equals("id")) { //NOTRANS
			setName((String) attr.getValue());
		}
		else
			if (attr.getName().equals("inMemoryURL")) //NOTRANS //NOTRANS
				setDatabaseInMemoryURL((String) attr.getValue());
			else
				if (attr.getName().equals("inMemoryUserid")) //NOTRANS //NOTRANS
					setInMemoryUserid((String) attr.getValue());
				else
					if (attr.getName().equals("inMemoryPassword")) //NOTRANS //NOTRANS
						setInMemoryPassword((String) attr.getValue());
					else
						if (attr.getName().equals("inMemoryJDBCDriver")) //NOTRANS //NOTRANS
							setInMemoryJDBCDriver((String) attr.getValue());
						else
							if (attr.getName().equals("changesControl")) {
								setChangesControl(((String) attr.getValue()).equals("true"));
							}
							else
								if (attr.getName().equals("externalSourceURL"))
									setExternalSourceURL((String) attr.getValue()); //NOTRANS
								else
									if (attr.getName().equals("externalUserid")) //NOTRANS //NOTRANS
										setExternalUserid((String) attr.getValue());
									else
										if (attr.getName().equals("externalPassword")) //NOTRANS //NOTRANS
											setExternalPassword((String) attr.getValue());
										else
											if (attr.getName().equals("externalJDBCDriver")) //NOTRANS //NOTRANS
												setExternalJDBCDriver((String) attr.getValue());
											else
												if (attr.getName().equals("loadAllTables")) //NOTRANS //NOTRANS
													setLoadAllTables(((String) attr.getValue()).equals("true")); //NOTRANS //NOTRANS
												else
													if (attr.getName().equals("searchRemotelly")) //NOTRANS //NOTRANS
														setSearchRemotelly(((String) attr.getValue()).equals("true")); //NOTRANS //NOTRANS
													else
														if (attr.getName().equals("language")) //NOTRANS //NOTRANS
															setLanguage((String) attr.getValue());
														else
															if (attr.getName().equals("enterprise")) //NOTRANS //NOTRANS
																setEnterprise((String) attr.getValue());
															else
																if (attr.getName().equals("classNameForTableAccess")) //NOTRANS //NOTRANS
																	setClassNameForTableAccess((String) attr.getValue());
																else
																	if (attr.getName().equals("classNameForTableLoad")) //NOTRANS //NOTRANS
																		setClassNameForTableLoad((String) attr.getValue());
																	else
																		if (attr.getName().equals("classNameForTableMemoryCreation")) //NOTRANS //NOTRANS
																			setClassNameForTableMemoryCreation((String) attr.getValue());
	}
	// Loads the external JDBC driver class
	if (getExternalJDBCDriver() != null) {
		try {
			Class.forName(getExternalJDBCDriver());
		}
		catch (Exception e) {
			if (Trace.doTrace(COMPID, 1024, 8)) {
				Trace.trace(COMPID, 1024, 8, null, "JDBC Driver cannot be found. Verify the name in the service definition file: " + e.getMessage()); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "Exception while loading the JDBC Driver: " + e.getMessage());
		}
	}
	// Loads the inMemory JDBC driver class
	if (getInMemoryJDBCDriver() != null) {
		try {
			Class.forName(getInMemoryJDBCDriver());
		}
		catch (Exception e) {
			if (Trace.doTrace(COMPID, 1024, 8)) {
				Trace.trace(COMPID, 1024, 8, null, "JDBC Driver cannot be found. Verify the name in the service definition file: " + e.getMessage()); //NOTRANS
			}
			throw new DSEInvalidArgumentException("DSEException.critical", "", "Exception while loading the JDBC Driver: " + e.getMessage());
		}
	}
	try {
		if (!getClassNameForTableAccess().equals("com.ibm.dse.services.appltables.ApplicationTables") && getClassNameForTableAccess() != null) { // NOTRANS
			setClassForTableAccess((ApplicationTablesService) Class.forName(getClassNameForTableAccess()).newInstance());
		}
		else
			setClassForTableAccess(this);
		if (!getClassNameForTableLoad().equals("com.ibm.dse.services.appltables.ApplicationTables") && getClassNameForTableLoad() != null) { // NOTRANS
			setClassForTableLoad((ApplicationTablesLoad) Class.forName(getClassNameForTableLoad()).newInstance());
		}
		else
			setClassForTableLoad(this);
		if (!getClassNameForTableMemoryCreation().equals("com.ibm.dse.services.appltables.ApplicationTables") && getClassNameForTableLoad() != null) { // NOTRANS
			setClassForTableMemoryCreation((ApplicationTablesMemoryCreation) Class.forName(getClassNameForTableMemoryCreation()).newInstance());
		}
		else
			setClassForTableMemoryCreation(this);
	}
	catch (Exception e) {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 256, 16, null, "Cannot instanciate the class to load or access the application tables"); //NOTRANS
		}
		throw new DSEInvalidArgumentException("DSEException.critical", "","Cannot instanciate the class to load or access the application tables");//NOTRANS
	}
	// Parsing catalog
	Enumeration tblDescs = tag.getSubTags().elements();
	TableDescriptor tblDesc = null;
	Tag newTag = null;
	while (tblDescs.hasMoreElements()) {
		newTag = null;
		newTag = (Tag) tblDescs.nextElement();
		if (newTag != null && newTag.getName().equals("table")) { //NOTRANS
			tblDesc = (TableDescriptor) initializeTableFrom(newTag);
			if (tblDesc != null) { // Add this table descriptor to the hashtable
				getTablesCatalog().put(tblDesc.getName(), tblDesc);
			}
		}
	}
	// Load all tables if the caller requested it
	if (isLoadAllTables()) {
		if (getExternalSourceURL() != null) { // Source is the external URL
			getClassForTableLoad().loadTableFromExternalSource();
		} else if (isSearchRemotelly()) { // Load all tables from the server side on the next connection
			loadAllTablesFromServer = true;
		} else {
			throw new DSEInvalidArgumentException("DSEException.critical", "","To load all tables either the externalSourceURL should be specified or the searchRemotelly should be enabled");//NOTRANS
		}
	} return this;
}
/**
 * Initializes the ApplicationTables service Table attributes from Tags.
 * 
 * @return java.lang.Object
 * @param tag - Tag with the table information.
 */
public Object initializeTableFrom(com.ibm.dse.base.Tag tag) {
	TagAttribute attr = null;
	boolean isKey = false;
	String columnName = null;
	TableDescriptor tblDesc = new TableDescriptor();
	ColumnDescriptor colDesc = null;
	Enumeration tblDescs = tag.getAttrList().elements();
	//Reading attributes of the table descriptor
	while (tblDescs.hasMoreElements()) {
		attr = (TagAttribute) tblDescs.nextElement();
		if (attr.getName().equals("id")) { //NOTRANS
			tblDesc.setName((String) attr.getValue());
		}
		else
			if (attr.getName().equals("inMemory")) //NOTRANS //NOTRANS
				tblDesc.setInMemory(((String) attr.getValue()).equals("true")); //NOTRANS //NOTRANS
			else
				if (attr.getName().equals("version")) //NOTRANS //NOTRANS
					tblDesc.setVersion((String) attr.getValue());
				else
					if (attr.getName().equals("release")) //NOTRANS //NOTRANS
						tblDesc.setRelease((String) attr.getValue());
					else
						if (attr.getName().equals("language")) { //NOTRANS //NOTRANS
							tblDesc.setLanguage(((String) attr.getValue()).equals("true")); //NOTRANS //NOTRANS
						}
						else
							if (attr.getName().equals("enterprise")) { //NOTRANS //NOTRANS
								tblDesc.setEnterprise(((String) attr.getValue()).equals("true")); //NOTRANS //NOTRANS
							}
	}
	Enumeration tblColsDescs = tag.getSubTags().elements();
	Tag newTag = null;
	// Parsing columns descriptions
	while (tblColsDescs.hasMoreElements()) {
		colDesc = new ColumnDescriptor();
		columnName = null;
		newTag = null;
		newTag = (Tag) tblColsDescs.nextElement();
		if (newTag != null && newTag.getName().equals("tableColumn")) { //NOTRANS
			Enumeration colAttrs = newTag.getAttrList().elements();
			while (colAttrs.hasMoreElements()) {
				attr = (TagAttribute) colAttrs.nextElement();
				if (attr.getName().equals("id")) { //NOTRANS
					colDesc.setName((String) attr.getValue());
					columnName = colDesc.getName();
				}
				else
					if (attr.getName().equals("type")) { //NOTRANS //NOTRANS
						colDesc.setType((String) attr.getValue());
					}
					else
						if (attr.getName().equals("dataName")) { //NOTRANS //NOTRANS
							colDesc.setDataName((String) attr.getValue());
						}
						else
							if (attr.getName().equals("isKey")) { //NOTRANS
								isKey = ((String) attr.getValue()).equals("true"); //NOTRANS
								colDesc.setIsKey(isKey); //NOTRANS
							}
			}
			if (columnName != null && !columnName.equals("")) { // Add column to catalog
				tblDesc.getColumnsDescription().put(columnName, colDesc);
			}
		}
	}
	return tblDesc;
}
/**
 * Returns true if the changes control was requested or false in 
 * any other case.
 *
 * @return boolean - True if the changes control was requested or 
 * false in any other case.
 */
protected boolean isChangesControl() {
	return changesControl;
}
/**
 * Returns true if the caller requested to load all tables to 
 * the database in memory or false in any other case.
 *
 * @return boolean - True if the caller requested to load all tables to 
 * the database in memory or false in any other case.
 */
protected boolean isLoadAllTables() {
	return loadAllTables;
}
/**
 * Returns true if the caller requested to search all tables remotelly or false in 
 * any other case.
 *
 * @return boolean - True if the caller requested to 
 * search all tables remotelly or false in any other case.
 */
protected boolean isSearchRemotelly() { 
	return searchRemotelly;
}
/**
 * Loads all the tables defined in the external source in XML format. 
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 */
public void loadTableFromExternalSource() throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEException {
	if (Trace.doTrace(COMPID, 1024, 2)) {
		Trace.trace(COMPID, 1024, 2, null, "Loading all tables from the external data source"); //NOTRANS
	}
	ApplicationTablesMemoryCreation classForTableMemoryCreation = getClassForTableMemoryCreation();
	if (classForTableMemoryCreation.getInMemoryConnection() == null)
		classForTableMemoryCreation.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	if (classForTableMemoryCreation.getInMemoryConnection() != null) {
	    parseTablesDefinition();
	}	else {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "Cannot connect to the database in memory"); //NOTRANS
		}
		throw new DSEException("DSEException.critical","","Cannot connect to the database in memory");	//NOTRANS
	}
}
/**
 * Loads the defined table from an external source in XML format. 
 * 
 * @return boolean - True if the table was loaded and false in 
 * any other case.
 * 
 * @param tableName String with the table name.
 * @param version String with the table version.
 * @param release String with the table release.
 * @param language String with the table language.
 * @param enterprise String with the enterprise value.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 */
public boolean loadTableFromExternalSource(String tableName, String version, String release, String language, String enterprise) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEException {
	if (Trace.doTrace(COMPID, 1024, 2)) {
		Trace.trace(COMPID, 1024, 2, null, "Loading table " + tableName + " from the external data source with version: " + version + ", release: " + release + ", language: " + language + " , enterprise: " + enterprise); //NOTRANS
	}
	ApplicationTablesMemoryCreation classForTableMemoryCreation = getClassForTableMemoryCreation();
	if (classForTableMemoryCreation.getInMemoryConnection() == null)
		classForTableMemoryCreation.connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
	if (classForTableMemoryCreation.getInMemoryConnection() != null) {
		if (!parseTableDefinition(tableName, language, enterprise, version, release)) {
			if (Trace.doTrace(COMPID, 1024, 8)) {
				Trace.trace(COMPID, 1024, 8, null, "Table " + tableName + " with the defined properties cannot be found in the external data source"); //NOTRANS
			}
			return false;
		}
		return true;
	}
	else {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "Cannot connect to the database in memory"); //NOTRANS
		}
		throw new DSEException("DSEException.critical","","Cannot connect to the database in memory"); //NOTRANS
	}
}
/**
 * Retrieve a single record in a Hashtable. 
 * 
 * @param tableName String with the name of the table.
 * @param table - InMemoryTable with the result set reference.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 */
public com.ibm.dse.base.Hashtable manageRecord(String tableName, Object table)
	throws
		com.ibm.dse.services.jdbc.DSESQLException,
		com.ibm.dse.base.DSEInvalidArgumentException,
		com.ibm.dse.base.DSEInternalErrorException {
			
	try {
		Hashtable recordHash = null;
		ResultSet resultSet = ((InMemoryTable) table).getResultSet();
		if (resultSet != null) {
			if (!resultSet.next()) {
				if (Trace.doTrace(COMPID, 256, 16)) {
					Trace.trace(COMPID, 256, 16, null, "Cannot find a record with the provided key"); //NOTRANS
				}
				resultSet.close();
				throw new DSEInvalidArgumentException("DSEException.critical", "", "Cannot find a record with the provided key");
			}
			else {
				recordHash = new Hashtable();
				recordHash = rowToRecord(resultSet, tableName);
				resultSet.close();
			}
		}
		return recordHash;
	} catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while getting a record from the database table: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while getting a record from the database table: " + e.getMessage()); //NOTRANS
	}
}
/**
 * Retrieve nextRecords records in a Vector. 
 * 
 * @param tableName String with the name of the table.
 * @param currentPos - The current position or offset for the cursor.
 * @param numRecords - The number of records that the caller 
 * wants to access.
 * @param table - InMemoryTable with the result set reference.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 */
public com.ibm.dse.base.Vector manageRecords(String tableName, int currentPos, int numRecords, Object table) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInternalErrorException {
	Vector tableRecords = new Vector();
	Hashtable record = null;
	Object value = null;
	ResultSet resultSet = ((InMemoryTable) table).getResultSet();
	try {
		if (resultSet != null) {
			// Move cursor to the defined current position
			for (int i = 0; i < currentPos; i++) {
				if (!resultSet.next()) {
					if (Trace.doTrace(COMPID, 1024, 8)) {
						Trace.trace(COMPID, 1024, 8, null, "Cursor position exceeds number of records in the table"); //NOTRANS
					}
					throw new DSEInvalidArgumentException("DSEException.critical", "", "Cursor position exceeds number of records in the table"); //NOTRANS
				}
			}
			// Retrieve the amount of records defined by the caller
			for (int i=1; i <= numRecords; i++) {
				record = new Hashtable();
				try {
					if (resultSet.next()) {
						tableRecords.addElement(rowToRecord(resultSet, tableName));
					}
					else {
						if (Trace.doTrace(COMPID, 256, 16)) {
							Trace.trace(COMPID, 256, 16, null, "Number of remaining records is less than " + numRecords); //NOTRANS
						}
						resultSet.close();
						return tableRecords;
					}
				} catch (SQLException e) {
					if (Trace.doTrace(COMPID, 1024, 8)) {
						Trace.trace(COMPID, 1024, 8, null, "SQLException while working with the query result set: " + e.getMessage()); //NOTRANS
					}
					throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while working with the query result set: " + e.getMessage()); //NOTRANS
				}
			}
		}
		resultSet.close();
		return tableRecords;
	} catch(SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while getting a set of records from the database table: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while getting a set of records from the database table: " + e.getMessage()); //NOTRANS
	}
}
/**
 * Retrieve records using the result set of the table provided as 
 * input. The caller does not need to call the close method.
 * 
 * @param tableName String with the name of the table.
 * @param table - InMemoryTable with the result set reference.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 */
public com.ibm.dse.base.Vector manageRecords(String tableName, Object table) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInternalErrorException {
	Vector tableRecords = new Vector();
	ResultSet resultSet = ((InMemoryTable)table).getResultSet();	
	if (resultSet != null) {
		try {
			tableRecords = allRowsToRecords(resultSet, tableName);
			resultSet.close();
		} catch (SQLException e) {
			if (Trace.doTrace(COMPID, 1024, 8)) {
				Trace.trace(COMPID, 1024, 8, null, "SQLException while closing the query result set: " + e.getMessage()); //NOTRANS
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while closing the query result set: " + e.getMessage()); //NOTRANS
		}	
	}
	else {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 256, 16, null, "ResultSet reference is null."); //NOTRANS
		}
		throw new DSEInvalidArgumentException("DSEException.critical", "", "ResultSet reference is null."); //NOTRANS
	}
	return tableRecords;	
}
/**
 * Loads a table node of the XML definition into the database in memory 
 * if it matches the given properties.
 * 
 * @param nd org.w3c.dom.Node
 * @return boolean - True if the table was loaded.
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
private boolean manageTableNode(org.w3c.dom.Node nd,String language, String enterprise, String version, String release) throws com.ibm.dse.services.jdbc.DSESQLException {
	StringBuffer dbTableName = new StringBuffer();	
	int k;
	boolean usedForLoading = false;
	switch (nd.getNodeType()) {
		case Node.ELEMENT_NODE:
			dbTableName.append(nd.getNodeName().toString());
			break;
		case Node.DOCUMENT_NODE:
		case Node.CDATA_SECTION_NODE:
		case Node.TEXT_NODE:
		case Node.ENTITY_REFERENCE_NODE:
		case Node.COMMENT_NODE:
			return usedForLoading;
	}
	NamedNodeMap attrs = nd.getAttributes();
	int len2 = attrs.getLength();
	TableDescriptor tableDesc = null;
	Node current = null;
	if (len2 != 0) {
		tableDesc = (TableDescriptor) getTablesCatalog().get(dbTableName.toString());	
		if (tableDesc != null) {
			if (tableDesc.isLanguage() && language != null && language != "") { 
				current = attrs.getNamedItem("LANGUAGE"); //NOTRANS
				if (current == null) {
					return usedForLoading;
				}
				else {
					if (current.getNodeValue().equals(language)) {
						dbTableName.append("_" + language); //NOTRANS
					} else {
						return usedForLoading;
					}
				}
			}
			if (tableDesc.isEnterprise() && enterprise != null && enterprise != "") { 
				current = attrs.getNamedItem("ENTERPRISE"); //NOTRANS
				if (current == null) {
					return usedForLoading;
				}
				else {
					if (current.getNodeValue().equals(enterprise)) { 
						dbTableName.append("_" + enterprise);//NOTRANS
					} else {
						return usedForLoading;
					}
				}
			}
		}	
		if (version != null && version != "") { 
			current = attrs.getNamedItem("VERSION"); //NOTRANS
			if (current == null) {
				return usedForLoading;
			}
			else {
				if(!current.getNodeValue().equals(version)){
					return usedForLoading;
				}
			}
		}
		if (release != null && release != "") { 
			current = attrs.getNamedItem("RELEASE"); //NOTRANS
			if (current == null) {
				return usedForLoading;
			}
			else {
				if (!current.getNodeValue().equals(release)) {
					return usedForLoading;
				}
			}
		}
	}
	usedForLoading = true;
	String[] values = new String[4];  //NOTRANS
	values[0]=version;
	values[1]=release;
	getTablesProperties().put(dbTableName.toString(), values);
	NodeList rows = nd.getChildNodes();
	len2 = rows.getLength();
	try {
		getClassForTableMemoryCreation().dropTable(dbTableName.toString());
	} catch (DSESQLException e) {
		// Just continue to try create table again	
	}
	Vector columns = new Vector();
	Vector values2 = new Vector();
	boolean stillCreate = true;
	// Parsing ROWS
	for (int i = 0; i < len2; i++) {
		current = rows.item(i);
		if (current.getNodeName().compareTo("ROW") == 0) { //$NON-NLS-1$
			NamedNodeMap colums = current.getAttributes();
			k = colums.getLength();
			columns.removeAllElements();
			values2.removeAllElements();
			for (int j = 0; j < k; j++) {
				Node temp2 = colums.item(j);
				if (temp2 != null) {
					columns.addElement(temp2.getNodeName().toUpperCase());	
					values2.addElement(temp2.getNodeValue());
				}
			}// end loop for insert into
			if (stillCreate) {
				getClassForTableMemoryCreation().createTable(dbTableName.toString(), columns);
				stillCreate = false;
			}
			getClassForTableMemoryCreation().addRecord(dbTableName.toString(), columns, values2);	
		}
	}
	return usedForLoading;
}
/**
 * Loads all the table nodes under the given node.
 * 
 * @param nd org.w3c.dom.Node
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 */
private void manageTablesNode(org.w3c.dom.Node nd) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException {
	int i;
	// Getting the tables
	NodeList tables = nd.getChildNodes();
	int len0 = tables.getLength();
	if (len0 == 0) {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 1024, 8, null, "There are no tables defined."); //NOTRANS
		}
		throw new DSEInvalidArgumentException("DSEException.critical", "", "There are no tables defined.");	//NOTRANS
	}
	else {
		for (i = 0; i < len0; i++) {
			manageTableNode(tables.item(i),null,null,null,null);
		}
	}
}
/**
 * Loads the table nodes with the given name under the given node.
 * 
 * @param nd org.w3c.dom.Node
 * @return boolean - Result of loading the last matching table node.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
private boolean manageTablesNode(org.w3c.dom.Node nd, String tableName, String language, String enterprise, String version, String release) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.services.jdbc.DSESQLException {
	int i;
	boolean result = false;
	// Getting the tables
	NodeList tables = nd.getChildNodes();
	int len0 = tables.getLength();
	Node node = null;
	if (len0 == 0) {
		if (Trace.doTrace(COMPID, 256, 16)) {
			Trace.trace(COMPID, 1024, 8, null, "There are no tables defined."); //NOTRANS
		}
		throw new DSEInvalidArgumentException("DSEException.critical", "", "There are no tables defined.");	//NOTRANS
	}
	else {
		for (i = 0; i < len0; i++) {
			node = tables.item(i);
			if (node.getNodeName().equals(tableName)) 
				result = manageTableNode(node, language, enterprise, version, release);
		}
	}
	return result;
}
/**
 * Parses the XML file at the external source URL and loads the given table.
 * 
 * @param tableName String with the table name.
 * @param language String with the table language.
 * @param enterprise String with the enterprise value.
 * @param version String with the table version.
 * @param release String with the table release.
 * 
 * @return boolean true if the table was loaded or false in any other case.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 */
private boolean parseTableDefinition(String tableName, String language, String enterprise, String version, String release) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEException {
	java.io.InputStream inputStream = null;
	// Check if parameter was a valid URL or File name
	URL urlName = null;
	boolean usedForLoading = false;
	try {
		urlName = new URL(getExternalSourceURL());		
	} catch (MalformedURLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "Invalid external source URL: " + e.getMessage()); //NOTRANS
		}
		throw new DSEInvalidArgumentException("DSEException.critical","","Invalid external source URL: " + e.getMessage()); //NOTRANS
	}
	DOMParser domp = new DOMParser();
	try {
		domp.parse(urlName.toString());
	}
	catch (Exception e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "Error parsing the XML file with the tables definitions: " + e.getMessage()); //NOTRANS
		}
		throw new DSEException("DSEException.critical","","Error parsing the XML file with the tables definitions: " + e.getMessage()); //NOTRANS
	}
	Document doc = domp.getDocument();
	NodeList nd = doc.getChildNodes();
	int len = nd.getLength();
	if (len > 0) {
		for (int i = 0; i < len; i++) {
			short type = nd.item(i).getNodeType();
			switch (type) {
			case Node.ELEMENT_NODE:
				// For each application table process its name and its row elements
				usedForLoading = manageTablesNode(nd.item(i), tableName, language, enterprise, version, release);
				break;
			case Node.CDATA_SECTION_NODE:
				break;
			case Node.ENTITY_REFERENCE_NODE:
				break;
			default:
				;
			} //end switch
		} //end for
	}
	return usedForLoading;
}
/**
 * Parses the XML file at the external source URL and loads all its tables.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 * @exception com.ibm.dse.base.DSEException
 */
private void parseTablesDefinition() throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEException {
	java.io.InputStream inputStream = null;
	// Check if parameter was a valid URL or File name
	URL urlName = null;
	try {
		urlName = new URL(getExternalSourceURL());		
	} catch (MalformedURLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "Invalid external source URL: " + e.getMessage()); //NOTRANS
		}
		throw new DSEInvalidArgumentException("DSEException.critical","","Invalid external source URL: " + e.getMessage()); //NOTRANS
	}
	DOMParser domp = new DOMParser();
	try {
		domp.parse(urlName.toString());
	} catch (Exception e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "Error parsing the XML file with the tables definitions: " + e.getMessage()); //NOTRANS
		}
		throw new DSEException("DSEException.critical","","Error parsing the XML file with the tables definitions: " + e.getMessage()); //NOTRANS
	}
	Document doc = domp.getDocument();
	NodeList nd = doc.getChildNodes();	
	int len = nd.getLength();
	if (len > 0) {
		for (int i = 0; i < len; i++) {
			short type = nd.item(i).getNodeType();
			switch (type) {
			case Node.ELEMENT_NODE:
				// For each application table process its name and its row elements
				manageTablesNode(nd.item(i));
				break;
			case Node.CDATA_SECTION_NODE:
				break;
			case Node.ENTITY_REFERENCE_NODE:
				break;
			default:
				;
			} //end switch
		} //end for
	}
} 
/**
 * Retrieves a single row and returns it in a Hashtable. 
 * 
 * @param aResultSet - ResultSet object positioned on the row. 
 * @param tableName - Name of the table, used to look up the data names in the catalog.
 * 
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
private Hashtable rowToRecord(ResultSet aResultSet, String tableName) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEInternalErrorException, com.ibm.dse.services.jdbc.DSESQLException {

	Hashtable recordHash = new Hashtable();
	Object value =null;
	try {
		ResultSetMetaData rsMetaData;
		rsMetaData = aResultSet.getMetaData();
		if (rsMetaData == null) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 256, 16, null, "aResultSet.getMetaData() returned null."); //NOTRANS
			}
			throw new DSEInternalErrorException("DSEException.critical", "", "aResultSet.getMetaData() returned null.");	//NOTRANS
		}
		int colNumber = rsMetaData.getColumnCount();
		String columnName = null;
		String dataName = null;
		Object columnObject = null;
		TableDescriptor tblDesc = null;
		ColumnDescriptor colDesc = null;
		for (int i=1; i <= colNumber; i++) {
			columnName = rsMetaData.getColumnName(i);			
			tblDesc = (TableDescriptor) getTablesCatalog().get(tableName);
			if (tblDesc != null) {
				colDesc = (ColumnDescriptor) tblDesc.getColumnsDescription().get(columnName);	
				if (colDesc != null) {
					dataName = colDesc.getDataName();
					if (dataName == null)
						dataName = columnName;
				} else {
					dataName = columnName;
				}
			} else
				dataName = columnName;
			columnObject = aResultSet.getObject(columnName);
			// will not put null columns into DSE collection			
			if (columnObject != null)
				recordHash.put(dataName, columnObject);
		}
	} catch(SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while building the record hashtable: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while building the record hashtable: " + e.getMessage()); //NOTRANS
	}
	return recordHash;
}
/**
 * Make a single table search in the database. The columns referenced in columns must match exactly in order and number
 * the values in colValues. order and filter clauses must also comply with the SQL language used by the database.
 * 
 * @param tableName String with the name of the table.
 * @param columns - Vector with the column names.
 * @param colValues - Vector with the values referenced by the column names in columns.
 * @param order - String that indicates which of the columns is used to order the result set.
 * @param filter - String that indicates the records that must be returned.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
protected java.sql.ResultSet selectTable(String tableName, Vector columns, Vector colValues, String order, String filter) throws com.ibm.dse.services.jdbc.DSESQLException {
	StringBuffer command = new StringBuffer(300);
	PreparedStatement objStatement = null;
	command.append("SELECT * FROM " + tableName); //NOTRANS
	int colNumber = columns.size();
	if (colNumber > 0) {
		boolean firstClause = true;
		for (int i = 0; i < colNumber - 1; i++) {
			String value = (String) colValues.elementAt(i);
			if (value != null && !value.equals("")) { // The column is used in the where clause //NOTRANS
				if (firstClause == false) {
					command.append("AND ");	//NOTRANS
				}
				else { // First column used in search
					firstClause = false;
					command.append(" WHERE "); //NOTRANS
				}
				command.append((String) columns.elementAt(i));
				command.append(" = ? "); //NOTRANS
			}
		}
		String lastValue = (String) colValues.elementAt(colNumber - 1);
		if (lastValue != null && !lastValue.equals("")) { // The column is used in the where clause //NOTRANS
			if (firstClause == true) {
				command.append(" WHERE "); //NOTRANS
				firstClause = false;
			}
			else
				command.append(" AND "); //NOTRANS
			command.append((String) columns.elementAt(colNumber - 1));
			command.append(" = ?"); //NOTRANS
		}
		if (filter != null && filter.length() > 0) {
			if (firstClause == true)
				command.append(" WHERE (" + filter + ")");	//NOTRANS
			else
				command.append(" AND (" + filter + ")"); //NOTRANS
		}
	}
	else {
		if (filter != null && filter.length() > 0)
			command.append(" WHERE (" + filter + ")"); //NOTRANS
	}
	if (order != null && order.length() > 0) {
		command.append(" ORDER BY " + order); //NOTRANS
	}
	try {
		if (inMemoryConnection == null)
			connect(getDatabaseInMemoryURL(), getInMemoryUserid(), getInMemoryPassword());
		objStatement =
			inMemoryConnection.prepareStatement(command.toString());
		objStatement.clearParameters();
		int paramIndex = 1;
		for (int i = 0; i < colNumber; i++) {
			String value = (String) colValues.elementAt(i);
			if (value != null && !value.equals("")) { //NOTRANS
				objStatement.setString(paramIndex++, value);
			}
		}
		return objStatement.executeQuery();
	}
	catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while getting table contents: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while getting table contents: " + e.getMessage()); //NOTRANS
	}
}
/**
 * Make a single table search in the database. The columns referenced in columns must match exactly in order and number
 * the values in colValues. order and filter clauses must also comply with the SQL language used by the database. Only the 
 * columns defined in the selectColumns are retrieved.
 * 
 * @param tableName String with the name of the table.
 * @param columns - Vector with the column names.
 * @param colValues - Vector with the values referenced by the column names in columns.
 * @param order - String that indicates which of the columns is used to order the result set.
 * @param filter - String that indicates the records that must be returned.
 * @param selectColumns - Vector with the columns that must be present in the result set.
 * 
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
private java.sql.ResultSet selectTable(String tableName, Vector columns,	Vector colValues, String order, String filter, Vector selectColumns) throws com.ibm.dse.services.jdbc.DSESQLException {
	StringBuffer command = new StringBuffer(300);
	PreparedStatement objStatement = null;
	String selCols = "";
	Enumeration selColumns = selectColumns.elements();
	while (selColumns.hasMoreElements()) {
		String temp = (String) selColumns.nextElement();
		if (selColumns.hasMoreElements())
			selCols = selCols + temp + ", ";
		else
			selCols = selCols + temp;
	}
	command.append("SELECT " + selCols + " FROM " + tableName); //NOTRANS
	int colNumber = columns.size();
	if (colNumber > 0) {
		boolean firstClause = true;
		for (int i = 0; i < colNumber - 1; i++) {
			String value = (String) colValues.elementAt(i);
			if (value != null && !value.equals("")) { // The column is used in the where clause //NOTRANS
				if (firstClause == false) {
					command.append("AND "); //NOTRANS
				}
				else { // First column used in search
					firstClause = false;
					command.append(" WHERE "); //NOTRANS
				}
				command.append((String) columns.elementAt(i));
				command.append(" = ? "); //NOTRANS
			}
		}
		String lastValue = (String) colValues.elementAt(colNumber - 1);
		if (lastValue != null && !lastValue.equals("")) { // The column is used in the where clause //NOTRANS
			if (firstClause == true) {
				command.append(" WHERE "); //NOTRANS
				firstClause = false;
			}
			else
				command.append(" AND "); //NOTRANS
			command.append((String) columns.elementAt(colNumber - 1));
			command.append(" = ?"); //NOTRANS
		}
		if (filter != null && filter.length() > 0) {
			if (firstClause == true)
				command.append(" WHERE (" + filter + ")"); //NOTRANS
			else
				command.append(" AND (" + filter + ")"); //NOTRANS
		}
	}
	else {
		if (filter != null && filter.length() > 0)
			command.append(" WHERE (" + filter + ")"); //NOTRANS
	}
	if (order != null && order.length() > 0) {
		command.append(" ORDER BY " + order); //NOTRANS
	}
	try {
		objStatement =
			inMemoryConnection.prepareStatement(command.toString());
		objStatement.clearParameters();
		int paramIndex = 1;
		for (int i = 0; i < colNumber; i++) {
			String value = (String) colValues.elementAt(i);
			if (value != null && !value.equals("")) { //NOTRANS
				objStatement.setString(paramIndex++, value);
			}
		}
		return objStatement.executeQuery();
	}
	catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8)) {
			Trace.trace(COMPID, 1024, 8, null, "SQLException while getting table contents: " + e.getMessage()); //NOTRANS
		}
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while getting table contents: " + e.getMessage()); //NOTRANS
	}
}
/**
 * Make a single table search in the database. The where clause to this search is made using a single value for a single field.
 * 
 * @param tableName String with the name of the table.
 * @param columnName String with the name of the column where the search will be made.
 * @param colValue - String with the value that for the column that will be used in the search.
 * @param order - String that indicates which of the columns is used to order the result set.
 * @param filter - String that indicates the records that must be returned.
 *  
 * @exception com.ibm.dse.services.jdbc.DSESQLException
 */
private java.sql.ResultSet selectTable(String tableName, String columnName,	String colValue, String order, String filter) throws com.ibm.dse.services.jdbc.DSESQLException {
	Vector columns = new Vector(1);
	columns.addElement(columnName);
	Vector colValues = new Vector(1);
	colValues.addElement(colValue);
	return selectTable(tableName, columns, colValues, order, filter);
}
/**
 * @param newChangesControl boolean
 */
protected void setChangesControl(boolean newChangesControl) {
	changesControl = newChangesControl;
}
/**
 * Method setClassForTableAccess.
 * @param classForTableAccess
 */
private void setClassForTableAccess(ApplicationTablesService classForTableAccess) {
	this.classForTableAccess = classForTableAccess;
}
/**
 * Method setClassForTableLoad.
 * @param classForTableLoad
 */
private void setClassForTableLoad(ApplicationTablesLoad classForTableLoad) {
	this.classForTableLoad = classForTableLoad;
}
/**
 * Method setClassForTableMemoryCreation.
 * @param classForTableMemoryCreation
 */
private void setClassForTableMemoryCreation(ApplicationTablesMemoryCreation classForTableMemoryCreation) {
	this.classForTableMemoryCreation = classForTableMemoryCreation;
}
/**
 * Sets the name of the class to be used to access the tables.
 *
 * @param newClassNameForTableAccess String - Class name.
 */
protected void setClassNameForTableAccess(String newClassNameForTableAccess) {
	classNameForTableAccess = newClassNameForTableAccess;
}
/**
 * Sets the name of the class to be used to load the tables.
 *
 * @param newClassNameForTableLoad String - Class name.
 */
protected void setClassNameForTableLoad(String newClassNameForTableLoad) {
	classNameForTableLoad = newClassNameForTableLoad;
}
/**
 * Sets the name of the class to be used to create the tables in memory.
 *
 * @param newClassNameForTableMemoryCreation String - Class name.
 */
protected void setClassNameForTableMemoryCreation(String newClassNameForTableMemoryCreation) {
	classNameForTableMemoryCreation = newClassNameForTableMemoryCreation;
}
/**
 * @param newClientOperation ApplicationTablesClientOp
 */
private void setClientOperation(ApplicationTablesClientOp newClientOperation) {
	clientOperation = newClientOperation;
}
/**
 * @param newDatabaseInMemoryURL java.lang.String
 */
protected void setDatabaseInMemoryURL(java.lang.String newDatabaseInMemoryURL) {
	databaseInMemoryURL = newDatabaseInMemoryURL;
}
/**
 * Method setEnterprise.
 * @param newEnterprise
 */
protected void setEnterprise(String newEnterprise) {
	enterprise = newEnterprise;
}
/**
 * @param newExternalJDBCDriver java.lang.String
 */
protected void setExternalJDBCDriver(java.lang.String newExternalJDBCDriver) {
	externalJDBCDriver = newExternalJDBCDriver;
}
/**
 * @param newExternalPassword java.lang.String
 */
protected void setExternalPassword(java.lang.String newExternalPassword) {
	externalPassword = newExternalPassword;
}
/**
 * @param newExternalSourceURL java.lang.String
 */
protected void setExternalSourceURL(java.lang.String newExternalSourceURL) {
	externalSourceURL = newExternalSourceURL;
}
/**
 * @param newExternalUserid java.lang.String
 */
protected void setExternalUserid(java.lang.String newExternalUserid) {
	externalUserid = newExternalUserid;
}
/**
 * @param newFilter java.lang.String
 */
public void setFilter(java.lang.String newFilter) {
	filter = newFilter;
}
/**
 * @param newInMemoryConnection java.sql.Connection
 */
private void setInMemoryConnection(java.sql.Connection newInMemoryConnection) {
	inMemoryConnection = newInMemoryConnection;
}
/**
 * @param newInMemoryJDBCDriver java.lang.String
 */
protected void setInMemoryJDBCDriver(java.lang.String newInMemoryJDBCDriver) {
	inMemoryJDBCDriver = newInMemoryJDBCDriver;
}
/**
 * @param newInMemoryPassword java.lang.String
 */
protected void setInMemoryPassword(java.lang.String newInMemoryPassword) {
	inMemoryPassword = newInMemoryPassword;
}
/**
 * @param newInMemoryUserid java.lang.String
 */
protected void setInMemoryUserid(java.lang.String newInMemoryUserid) {
	inMemoryUserid = newInMemoryUserid;
}
/**
 * Method setLanguage.
 * @param newLanguage
 */
protected void setLanguage(String newLanguage) {
	language = newLanguage;
}
/**
 * @param newLoadAllTables boolean
 */
protected void setLoadAllTables(boolean newLoadAllTables) {
	loadAllTables = newLoadAllTables;
}
/**
 * @param newOrder java.lang.String
 */
public void setOrder(java.lang.String newOrder) {
	order = newOrder;
}
/**
 * @param newSearchRemotelly boolean
 */
protected void setSearchRemotelly(boolean newSearchRemotelly) {
	searchRemotelly = newSearchRemotelly;
}

/**
 * @param newTablesCatalog com.ibm.dse.base.Hashtable
 */
private void setTablesCatalog(com.ibm.dse.base.Hashtable newTablesCatalog) {
	tablesCatalog = newTablesCatalog;
}
/**
 * @param newTablesProperties com.ibm.dse.base.Hashtable
 */
private void setTablesProperties(com.ibm.dse.base.Hashtable newTablesProperties) {
	tablesProperties = newTablesProperties;
}
/**
 * Terminates the service and disconnects it from the database in memory.
 *
 * @exception com.ibm.dse.base.DSEException
 */
public void terminate() throws com.ibm.dse.base.DSEException {
  super.terminate() ;
  disconnect();
  // Also disconnect the classes used to access the tables and to 
  // create them in memory when they are not this service
  if (!getClassNameForTableAccess().equals("com.ibm.dse.services.appltables.ApplicationTables")) { 
		getClassForTableAccess().disconnect();
  }   
  
  if (!getClassNameForTableMemoryCreation().equals("com.ibm.dse.services.appltables.ApplicationTables")) { 
		getClassForTableMemoryCreation().disconnect();
  } 
  return ;
}
/**
 * Returns the service definition as tag lines.
 * @return com.ibm.dse.base.Vector
 */
public com.ibm.dse.base.Vector toStrings() {

	Vector value = new Vector();
	String catalogEntry = null;
	Enumeration catalogEntries = null;
	String columnName = null;
	Enumeration columnsDesc = null;
	TableDescriptor tableCatalogEntry = null;
	ColumnDescriptor columnCatalogEntry = null;

	String line = "<" + getTagName() +" ";//NOTRANS
	line = JavaExtensions.addAttribute(line, "id", getName());//NOTRANS
	line = JavaExtensions.addAttribute(line, "externalSourceURL", getExternalSourceURL());//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "externalUserid", getExternalUserid());//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "externalPassword", getExternalPassword());//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "externalJDBCDriver", getExternalJDBCDriver());//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "inMemoryURL", getDatabaseInMemoryURL());//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "inMemoryUserid", getInMemoryUserid());//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "inMemoryPassword", getInMemoryPassword());//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "inMemoryJDBCDriver", getInMemoryJDBCDriver());//NOTRANS //NOTRANS
	if (changesControl)
		line = JavaExtensions.addAttribute(line, "changesControl", "true");//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "classNameForTableAccess", getClassNameForTableAccess());//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "classNameForTableLoad", getClassNameForTableLoad());//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "classNameForTableMemoryCreation", getClassNameForTableMemoryCreation());//NOTRANS //NOTRANS
	if (loadAllTables)
		line = JavaExtensions.addAttribute(line, "loadAllTables", "true");//NOTRANS //NOTRANS
	if (searchRemotelly)
		line = JavaExtensions.addAttribute(line, "searchRemotelly", "true");//NOTRANS //NOTRANS
	line = JavaExtensions.addAttribute(line, "language", getLanguage());
	line = JavaExtensions.addAttribute(line, "enterprise", getEnterprise());
	line = line + ">";

	value.addElement(line);

	catalogEntries = getTablesCatalog().keys();
	
	while (catalogEntries.hasMoreElements()) {
		catalogEntry = (String) catalogEntries.nextElement();
		tableCatalogEntry = (TableDescriptor) getTablesCatalog().get(catalogEntry);
		
		line = "<table ";//NOTRANS
		line = JavaExtensions.addAttribute(line, "id", catalogEntry);//NOTRANS
		if (!tableCatalogEntry.isInMemory())
			line = JavaExtensions.addAttribute(line, "inMemory", "false");//NOTRANS //NOTRANS
		line = JavaExtensions.addAttribute(line, "version", tableCatalogEntry.getVersion());//NOTRANS //NOTRANS
		line = JavaExtensions.addAttribute(line, "release", tableCatalogEntry.getRelease());//NOTRANS //NOTRANS
		if (tableCatalogEntry.isLanguage())
			line = JavaExtensions.addAttribute(line, "language", "true");//NOTRANS //NOTRANS
		if (tableCatalogEntry.isEnterprise())
			line = JavaExtensions.addAttribute(line, "enterprise", "true");//NOTRANS //NOTRANS
		line = line + "/>";
		value.addElement(line);		
		columnsDesc = tableCatalogEntry.getColumnsDescription().keys();
		while (columnsDesc.hasMoreElements()) {
			columnName = (String) columnsDesc.nextElement();
			columnCatalogEntry = (ColumnDescriptor) tableCatalogEntry.getColumnsDescription().get(columnName);
		
			line = "<tableColumn ";//NOTRANS
			line = JavaExtensions.addAttribute(line, "id", columnName);//NOTRANS
			line = JavaExtensions.addAttribute(line, "type", columnCatalogEntry.getType());//NOTRANS //NOTRANS
			line = JavaExtensions.addAttribute(line, "dataName", columnCatalogEntry.getDataName());//NOTRANS //NOTRANS

			if (columnCatalogEntry.isIsKey())
				line = JavaExtensions.addAttribute(line, "isKey", "true");//NOTRANS //NOTRANS
			line = line + "/>";
			value.addElement(line);
		}	
	}
	line = "</" + getTagName() +">";//NOTRANS
	value.addElement(line);

	value.tabulate();
	return value;
}
/**
 * Method updateAllTablesInMemory.
 * @param tablesCollection
 */
protected void updateAllTablesInMemory(IndexedCollection tablesCollection) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEObjectNotFoundException {
	IndexedCollection tableIndColl = null;
	Vector columns = null;
	String tableName = null;
	for(int i=0; i<tablesCollection.size(); i++) {
		try {
			tableIndColl = (IndexedCollection) tablesCollection.getElementAt(i);
			columns = new Vector();
			tableName = tableIndColl.getName();
			KeyedCollection extraCols = (KeyedCollection) tableIndColl.getElementAt(0);
			for(int j=0; j<extraCols.size(); j++) {
				columns.addElement(extraCols.getElementAt(j).getName()); 
			}
			getClassForTableMemoryCreation().createTable(tableName, columns);
		} catch (DSEObjectNotFoundException e) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 256, 16, null, "Table name cannot be found. Unable to create table in memory."); //NOTRANS
			}	
			throw new DSEInvalidRequestException("DSEException.critical", "", "Table name cannot be found. Unable to create table in memory.");
		}
		Enumeration records = tableIndColl.getEnumeration();
		while (records.hasMoreElements()) {
			KeyedCollection record = (KeyedCollection) records.nextElement();
			Vector values = new Vector();			
			for(int j=0; j<record.size(); j++) {
				Object value = record.getElementAt(j).getValue(); 
				values.addElement(value);
			}
			getClassForTableMemoryCreation().addRecord(tableName, columns, values);	
		}
	}	
}
/**
 * Adds the table name, language and enterprise to the client operation context.
 * @param tableName java.lang.String
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 */
private void updateContext(String tableName) throws com.ibm.dse.base.DSEInvalidRequestException {
		
	DataField tableNameCtxField = new DataField();
	tableNameCtxField.setName("applicationTablesTableName");
	tableNameCtxField.setValue(tableName);
	getClientOperation().addElement(tableNameCtxField);
	DataField tableLangCtxField = new DataField();
	tableLangCtxField.setName("applicationTablesTableLanguage");
	tableLangCtxField.setValue(this.getLanguage());
	getClientOperation().addElement(tableLangCtxField);
	DataField tableEntCtxField = new DataField();
	tableEntCtxField.setName("applicationTablesTableEnterprise");
	tableEntCtxField.setValue(this.getEnterprise());
	getClientOperation().addElement(tableEntCtxField);
}

	/**
	 * Method updateTablesInMemory.
	 * @param allRecords
	 * @exception com.ibm.dse.services.jdbc.DSESQLException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSEObjectNotFoundException
	 */
	protected void updateTablesInMemory(IndexedCollection allRecords) throws com.ibm.dse.services.jdbc.DSESQLException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEObjectNotFoundException {
		KeyedCollection extraCols = null;
		Vector columns = new Vector();
		String tableName = null;
		try {
			tableName = (String) getClientOperation().getValueAt("applicationTablesTableName");
			TableDescriptor tableDescr = (TableDescriptor) getTablesCatalog().get(tableName);
			extraCols = (KeyedCollection) allRecords.getElementAt(0);
			for(int j=0; j<extraCols.size(); j++) {
				columns.addElement(extraCols.getElementAt(j).getName()); 
			}
			getClassForTableMemoryCreation().createTable(tableName, columns);
		} catch (DSEObjectNotFoundException e) {
			if (Trace.doTrace(COMPID, 256, 16)) {
				Trace.trace(COMPID, 256, 16, null, "Table name cannot be found. Unable to create table in memory."); //NOTRANS
			}	
			throw new DSEInvalidRequestException("DSEException.critical", "", "Table name cannot be found. Unable to create table in memory.");
		}
		Enumeration records = allRecords.getEnumeration();
		while (records.hasMoreElements()) {
			KeyedCollection record = (KeyedCollection) records.nextElement();
			Vector values = new Vector();			
			for(int j=0; j<record.size(); j++) {
				Object value = record.getElementAt(j).getValue(); 
				values.addElement(value);
			}
			getClassForTableMemoryCreation().addRecord(tableName, columns, values);	
		}		
	}
}
