package com.ibm.servlet.connmgr;

/**
 * Stand-in for the WebSphere 2 connection manager (com.ibm.servlet.connmgr): what a JDBC
 * connection is asked for: its pool, whether to wait for a free one, the driver, URL and user.
 */
public class IBMJdbcConnSpec {
	String poolName, jdbcDriver, url, user, password;
	boolean waitRetry;

	/**
	 * Creates the specification.
	 */
	public IBMJdbcConnSpec(String poolName, boolean waitRetry, String jdbcDriver, String url, String user, String password) {
		this.poolName = poolName;
		this.waitRetry = waitRetry;
		this.jdbcDriver = jdbcDriver;
		this.url = url;
		this.user = user;
		this.password = password;
	}
}
