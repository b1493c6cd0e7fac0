package com.ibm.dse.tools.workbench.base;

import java.sql.Connection;

/**
 * The place where the Workbench data is kept: a set of Tables reached
 * through one connection, used by one identified user.
 * @see DefaultRepository
 */
public interface Repository {
	/**
	 * Opens a table in a dump file written by exportToFile: the token is followed by the table name.
	 */
	public static final String BEGIN_TABLE_TOKEN = "<:";
	/**
	 * Closes a table in a dump file.
	 */
	public static final String END_TABLE_TOKEN = ":>";
	/**
	 * Line end written after each table name, row and end token of a dump file.
	 */
	public static final String EOL = "\r\n";

	/**
	 * Commits the pending changes.
	 */
	public void commit() throws RepositoryException;

	/**
	 * Opens the connection and identifies the user.
	 */
	public void connect() throws RpConnectionException;

	/**
	 * Creates the repository structure and loads the initial data file.
	 * @param fileName the initial data file, or null.
	 * @return the errors found.
	 */
	public String[] create(String fileName) throws WorkbenchException;

	/**
	 * Closes the connection.
	 */
	public void disconnect() throws RpConnectionException;

	/**
	 * Answers the connection user.
	 */
	public String getCnnUser();

	/**
	 * Answers the open connection.
	 */
	public Connection getConnection();

	/**
	 * Answers the table of the given name.
	 */
	public Table getTable(String tableName);

	/**
	 * Answers all the tables of this repository.
	 */
	public Table[] getTableList();

	/**
	 * Answers the URL of the repository.
	 */
	public String getURLpath();

	/**
	 * Answers the row of the identified user.
	 */
	public TableRow getUser();

	/**
	 * Answers the code of the identified user.
	 */
	public String getUserCode();

	/**
	 * Answers the name of the identified user.
	 */
	public String getUserName();

	/**
	 * Indicates if there are changes to commit.
	 */
	public boolean isModified();

	/**
	 * Marks the repository as having changes to commit.
	 */
	public void markAsModified();

	/**
	 * Rolls back the pending changes.
	 */
	public void rollback() throws RepositoryException;

	/**
	 * Sets the URL, user and password of the connection.
	 */
	public void setConnectData(String url, String user, String password);

	/**
	 * Sets the workbench user and password checked on connect.
	 */
	public void setUser(String userName, String password);
}
