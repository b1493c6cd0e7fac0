package com.ibm.websphere.ce.cm;

import java.sql.SQLException;

/**
 * Stand-in for WebSphere 4/5 (com.ibm.websphere.ce.cm): the SQL error of a pooled connection
 * that no longer reaches its database.
 */
public class StaleConnectionException extends SQLException {
	/**
	 * Creates the exception with its message.
	 */
	public StaleConnectionException(String reason) {
		super(reason);
	}
}
