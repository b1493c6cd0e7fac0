package com.ibm.servlet.connmgr;

import java.sql.DriverManager;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the WebSphere 2 connection manager (com.ibm.servlet.connmgr): named pools of JDBC
 * connections opened through DriverManager. A released connection is handed out again.
 */
public class IBMConnMgr {
	private Hashtable free = new Hashtable();

	/**
	 * Returns a free connection of the pool, or a new one.
	 */
	public synchronized IBMConnection getIBMConnection(IBMJdbcConnSpec spec) throws IBMConnMgrException {
		Vector pool = pool(spec.poolName);
		while (!pool.isEmpty()) {
			IBMJdbcConn c = (IBMJdbcConn) pool.remove(0);
			if (c.verifyIBMConnection())
				return c;
		}
		try {
			if (spec.jdbcDriver != null)
				Class.forName(spec.jdbcDriver);
			return new IBMJdbcConn(this, spec.poolName, DriverManager.getConnection(spec.url, spec.user, spec.password));
		} catch (ClassNotFoundException e) {
			throw new IBMConnMgrException("ERROR_DRIVER_NOT_FOUND", e.getMessage());
		} catch (Exception e) {
			throw new IBMConnMgrException("ERROR_CONNECT", e.getMessage());
		}
	}

	/**
	 * Puts a connection back in its pool.
	 */
	synchronized void release(String poolName, IBMJdbcConn c) {
		pool(poolName).addElement(c);
	}

	/**
	 * Returns the free connections of a pool.
	 */
	private Vector pool(String poolName) {
		String key = poolName == null ? "" : poolName;
		Vector pool = (Vector) free.get(key);
		if (pool == null) {
			pool = new Vector();
			free.put(key, pool);
		}
		return pool;
	}
}
