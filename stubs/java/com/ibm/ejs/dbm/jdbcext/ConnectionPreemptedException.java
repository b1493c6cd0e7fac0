package com.ibm.ejs.dbm.jdbcext;

import java.sql.SQLException;

/**
 * Stand-in for WebSphere 3.x (com.ibm.ejs.dbm.jdbcext): the SQL error of a pooled connection
 * that the pool has taken back.
 */
public class ConnectionPreemptedException extends SQLException {
	/**
	 * Creates the exception with its message.
	 */
	public ConnectionPreemptedException(String reason) {
		super(reason);
	}
}
