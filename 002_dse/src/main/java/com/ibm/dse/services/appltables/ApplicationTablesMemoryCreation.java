package com.ibm.dse.services.appltables;

import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.jdbc.DSESQLException;

import java.sql.Connection;

/**
 * This interface contains the methods to manage an in memory table
 */

public interface ApplicationTablesMemoryCreation {
	// Version marker
	public static final int versionMarker = 0;
	// End of version marker

	/**
	 * Adds a record of the structured type to the table.
	 * @param tableName java.lang.String
	 * @param values com.ibm.dse.base.Vector
	 * @exception DSESQLException, DSEInvalidArgumentException
	 */
	public void addRecord(String tableName, Vector values)
		throws DSESQLException, DSEInvalidArgumentException;
	/**
	 * Adds a record of the structured type to the table.
	 * @param tableName java.lang.String
	 * @param columnNames com.ibm.dse.base.Vector
	 * @param values com.ibm.dse.base.Vector
	 */
	public void addRecord(String tableName, Vector columnNames, Vector values)
		throws DSESQLException;
	/**
	 * Connects to the DB.
	 * @param dbName java.lang.String
	 * @param userName java.lang.String
	 * @param userPassword java.lang.String
	 */
	public void connect(String dbName, String userName, String userPassword)
		throws DSESQLException;
	/**
	 * Creates a table in memory.
	 * @param tableName java.lang.String
	 * @exception DSESQLException, DSEInvalidRequestException
	 */
	public void createTable(String tableName)
		throws DSESQLException, DSEInvalidRequestException;
	/**
	 * Creates a table in memory, starting from a Vector of columns.
	 * @param tableName java.lang.String
	 * @param tableColumns com.ibm.dse.base.Vector
	 * @exception DSESQLException
	 */
	public void createTable(String tableName, Vector tableColumns)
		throws DSESQLException;
	/**
	 * Disconnects from the DB.
	 */
	public void disconnect() throws DSESQLException;
	/**
	 * Drops an in memory table.
	 * @param tableName java.lang.String
	 * @exception DSESQLException
	 */
	public void dropTable(String tableName) throws DSESQLException;
	/**
	 * Gets the columns's names for this table
	 * @param pTableName java.lang.String
	 * @return Vector
	 * @exception DSESQLException
	 */
	public Vector getColumnsNames(String pTableName) throws DSESQLException;
	/**
	 * Gets the connection for this table

	 * @return java.sql.Connection
	 */
	public Connection getInMemoryConnection();
}
