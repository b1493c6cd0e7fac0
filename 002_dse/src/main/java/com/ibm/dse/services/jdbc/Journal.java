package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Service;

import java.sql.Date;

/**
 * The abstract base of the journal services: the entity journalized, the number of the last
 * record added, the commit policy and the date of the current generation.
 */
public abstract class Journal extends Service implements JournalService {

	/** The entity (journal) this service writes to. */
	protected String entity = null;

	/** The number of the last record added to the journal. */
	protected int lastRecordNumber = 0;

	/** Whether each change is committed as it is made. */
	protected boolean autoCommit = false;

	/** The date of the current generation of the journal. */
	protected Date date = null;

	/** The journal is active while it is open. */
	private boolean active = false;

	/** The URL of the database holding the journal. */
	protected String databaseURL = null;

	/** The name of the data source, the pool and the shared connection used. */
	protected String dataSourceName = null;
	protected String poolName = null;
	protected String sharedConnection = null;

	/** Whether a request waits and retries when no connection is free. */
	protected boolean waitRetry = true;

	/**
	 * Creates a journal.
	 */
	public Journal() {
		super();
	}

	/**
	 * Connects to the database at the URL; the context is not used.
	 */
	public void connect(String aDatabaseURL, com.ibm.dse.base.Context context) throws com.ibm.dse.base.DSEException {
		connect(aDatabaseURL);
	}

	/**
	 * Connects to the database at the URL as the user.
	 */
	public void connect(String aDatabaseURL, String userID) throws com.ibm.dse.base.DSEException {
		connect(aDatabaseURL);
	}

	/**
	 * Connects to the database at the URL as the user; the context is not used.
	 */
	public void connect(String aDatabaseURL, String userID, com.ibm.dse.base.Context context) throws com.ibm.dse.base.DSEException {
		connect(aDatabaseURL, userID);
	}

	/**
	 * Connects to the database at the URL as the user with the password; the context is not used.
	 */
	public void connect(String aDatabaseURL, String userID, String password, com.ibm.dse.base.Context context) throws com.ibm.dse.base.DSEException {
		connect(aDatabaseURL, userID, password);
	}

	/**
	 * Returns whether changes are committed as they are made.
	 */
	public boolean getAutoCommit() {
		return autoCommit;
	}

	/**
	 * Returns the URL of the database.
	 */
	public String getDatabaseURL() {
		return databaseURL;
	}

	/**
	 * Returns the name of the data source.
	 */
	public String getDataSourceName() {
		return dataSourceName;
	}

	/**
	 * Returns the number of the last record added to the journal.
	 */
	public int getLastRecordNumber() {
		return lastRecordNumber;
	}

	/**
	 * Returns the name of the connection pool.
	 */
	public String getPoolName() {
		return poolName;
	}

	/**
	 * Returns the name of the shared connection.
	 */
	public String getSharedConnection() {
		return sharedConnection;
	}

	/**
	 * Returns whether the journal is open.
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * Returns whether the journal is connected: it is while it is open.
	 */
	public boolean isConnected() {
		return active;
	}

	/**
	 * Returns whether a request waits and retries when no connection is free.
	 */
	public boolean isWaitRetry() {
		return waitRetry;
	}

	/**
	 * Opens the journal for its entity on the current date.
	 */
	public void open() throws com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEInternalErrorException, DSESQLException {
		date = today();
		active = true;
	}

	/**
	 * Sets whether changes are committed as they are made.
	 */
	public void setAutoCommit(boolean autoCommitPolicy) {
		autoCommit = autoCommitPolicy;
	}

	/**
	 * Sets the URL of the database.
	 */
	public void setDatabaseURL(String newDatabaseURL) {
		databaseURL = newDatabaseURL;
	}

	/**
	 * Sets the name of the data source.
	 */
	public void setDataSourceName(String newDataSourceName) {
		dataSourceName = newDataSourceName;
	}

	/**
	 * Sets the number of the last record added to the journal.
	 */
	public void setLastRecordNumber(int aRecordNumber) {
		lastRecordNumber = aRecordNumber;
	}

	/**
	 * Sets the name of the connection pool.
	 */
	public void setPoolName(String aPoolName) {
		poolName = aPoolName;
	}

	/**
	 * Sets the name of the shared connection.
	 */
	public void setSharedConnection(String sharedConnectionName) {
		sharedConnection = sharedConnectionName;
	}

	/**
	 * Sets whether a request waits and retries when no connection is free.
	 */
	public void setWaitRetry(boolean flag) {
		waitRetry = flag;
	}

	/**
	 * Returns today's date as an SQL date.
	 */
	protected Date today() {
		return new Date(System.currentTimeMillis());
	}
}
