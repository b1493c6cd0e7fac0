package com.ibm.servlet.connmgr;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the WebSphere 2 connection manager (com.ibm.servlet.connmgr): a pooled JDBC
 * connection.
 */
public class IBMJdbcConn extends IBMConnection {
	private IBMConnMgr pool;
	private String poolName;
	private Connection connection;

	/**
	 * Wraps a JDBC connection of a pool.
	 */
	IBMJdbcConn(IBMConnMgr pool, String poolName, Connection connection) {
		this.pool = pool;
		this.poolName = poolName;
		this.connection = connection;
	}

	/**
	 * Returns the JDBC connection.
	 */
	public Connection getJdbcConnection() {
		return connection;
	}

	/**
	 * Gives the connection back to its pool.
	 */
	public void releaseIBMConnection() throws IBMConnMgrException {
		pool.release(poolName, this);
	}

	/**
	 * Tells whether the JDBC connection is open and answers.
	 */
	public boolean verifyIBMConnection() throws IBMConnMgrException {
		try {
			return !connection.isClosed() && connection.isValid(5);
		} catch (SQLException e) {
			throw new IBMConnMgrException("ERROR_VERIFY", e.getMessage());
		}
	}
}
