package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.servlet.connmgr.IBMConnMgr;
import com.ibm.servlet.connmgr.IBMConnMgrException;
import com.ibm.servlet.connmgr.IBMConnMgrUtil;
import com.ibm.servlet.connmgr.IBMConnection;
import com.ibm.servlet.connmgr.IBMJdbcConn;
import com.ibm.servlet.connmgr.IBMJdbcConnSpec;

import java.sql.Connection;

/**
 * Hands out JDBC connections from an IBMConnMgr pool. Each Connection returned is mapped to the
 * IBMConnection that owns it, so it can later be released or verified.
 */
public class JDBCServicesConnMgrWS20 implements JDBCServicesConnectionManagementInterface {

	private IBMConnMgr connectionManager = null;
	/**
	 * Keys are the Connection objects returned by requestConnection. An entry lives until
	 * disconnect releases it.
	 */
	private Hashtable connTable =
		new Hashtable();
	/**
	 * Constructor for JDBCServicesConnMgrWS20.
	 */
	public JDBCServicesConnMgrWS20() {
		super();
	}
	/**
	 * Method connMgrExceptionHandler
	 * 
	 * @param e
	 * 
	 * @return String
	 */
	private
	
	String connMgrExceptionHandler
		(
			com.ibm.servlet.connmgr.IBMConnMgrException e) {
		String exType;
		StringBuffer problemDiagnosis = new StringBuffer(e.getMessage());
		// Only the exception reason is returned; the message is not used.
		exType = (String) e.getReason();
		return exType;
	}
	/**
	 * Disconnect method of the JDBCServicesConnMgrWS20 class.
	 *	Release the IBMConnection that holds the JDBC connection.
	 * <EM>SERVICES CONNECTION MGR Layer !!!</EM><br>&nbsp;<br>
	 * <EM>Insider's class information:</EM> &nbsp; &nbsp; Make sure this routine is always called after getting your operation done.
	 */
	public void disconnect
		(
			Hashtable parameters,
			Connection aCon)
		throws DSEException {
		try {

			Connection theConnection = aCon;
			// For a connection not handed out by this instance, or already released, get returns
			// null. The call below then fails and is reported as a DSEException.
			IBMConnection connection = (IBMConnection) getConnTable().get(theConnection);
			// Released before removal, so if the release throws, the mapping stays in the table.
			connection.releaseIBMConnection();
			getConnTable().remove(theConnection);
		} catch (Exception e) {
			String message = errorHandler(e);
			if (Trace.doTrace("#DBCON", 1024, 8)) {
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"Error while releasing connection from connection pool: " + message);
			}
			throw new DSEException("DSEException.critical", "",message);
		}
	}
	/**
	 * Exception handler method for the JDBCServicesConnMgrWS20 class.
	 * Returns the reason of a connection manager exception, or the message
	 * of any other exception.
	 */
	private String errorHandler(Exception e) {
		String message = null;
		// The class name must match exactly; subclasses take the generic branch and report
		// getMessage.
		if (e.getClass().getName().equals("com.ibm.servlet.connmgr.IBMConnMgrException")) {
			message = connMgrExceptionHandler((IBMConnMgrException) e);
		} else {
			message = e.getMessage();
		}
		return message;
	}
	/**
	 * Returns the connectionManager.
	 * @return IBMConnMgr
	 */
	private IBMConnMgr getConnectionManager() {
		return connectionManager;
	}
	/**
	 * Returns the connTable.
	 * @return Hashtable
	 */
	private Hashtable getConnTable() {
		return connTable;
	}
	/**
	 * Returns a Connection reference to the underlying implementation of a connection pooling. <br><br>
	 * <EM>CONNECTION MANAGER Layer 2!!!</EM><br>&nbsp;
	 */
	public Connection requestConnection(Hashtable parameters) throws DSESQLException, DSEException {

		try {
			Hashtable connTable = getConnTable();
			Connection theConnection = null;
			// Name of the pool to be read from the parameters Hashtable
			String poolName = (String) parameters.get("poolName");
			// WaitRetry to be read from the parameters Hashtable
			Boolean waitRetryBoolean = (Boolean) parameters.get("waitRetry");
			// "waitRetry" must be present as a Boolean; if it is missing, the unboxing fails and
			// the failure is reported as a DSEException.
			boolean waitRetry = waitRetryBoolean.booleanValue();
			// JdbcDriver to be read from the parameters Hashtable
			String jdbcDriver = (String) parameters.get("JDBCDriver");
			// URL of the database to be read from the parameters Hashtable
			String databaseURL = (String) parameters.get("databaseURL");
			// User and Password to be read from the parameters Hashtable
			String user = (String) parameters.get("user");
			String password = (String) parameters.get("password");
			// The pool spec is built from the keys "poolName", "waitRetry", "JDBCDriver",
			// "databaseURL", "user" and "password". The connection manager is obtained once, on
			// the first request, and then reused.
			IBMJdbcConnSpec IBMJdbcConnSpec = new IBMJdbcConnSpec(poolName, waitRetry, jdbcDriver, databaseURL, user, password);
			// Initialize ConnectionManager factory class
			if (getConnectionManager() == null)
				setConnectionManager(IBMConnMgrUtil.getIBMConnMgr());
			// Ask the factory for an IBMConnection
			IBMJdbcConn jdbcConnection = (IBMJdbcConn) getConnectionManager().getIBMConnection(IBMJdbcConnSpec);
			// After having an IBMConnection to the pool, retrieve the usable connection
			theConnection = jdbcConnection.getJdbcConnection();
			//JdbcConnection remains associated with IBMConnection (required in order to get back the IBMConnection
			// to the pool
			connTable.put(theConnection, jdbcConnection);
			return theConnection;
		} catch (Exception e) {
			String message = errorHandler(e);
			if (Trace.doTrace("#DBCON", 1024, 8)) {
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"Error while requesting connection to connection pool: " + message);
			}
			throw new DSEException("DSEException.critical", "",message);
		}
	}
	/**
	 * Sets the connectionManager.
	 * @param connectionManager The connectionManager to set
	 */
	private void setConnectionManager(IBMConnMgr connectionManager) {
		this.connectionManager = connectionManager;
	}
	/**
	 * Sets the connTable.
	 * @param connTable The connTable to set
	 */
	private void setConnTable(Hashtable connTable) {
		this.connTable = connTable;
	}
	/**
	 * Verify that a connection is still usable.
	 */
	public boolean verifyConnection(Connection theConnection) throws DSEException{
		boolean connectionState = false;		
		Connection connection = theConnection;
		//Ask the IBMConnection if the associated JDBC Connection is usable.
		IBMConnection IBMConnection = (IBMConnection) getConnTable().get(connection);
		try {
			// An unknown connection gives a null IBMConnection here, and the resulting failure is
			// rethrown as a DSEException.
			connectionState = IBMConnection.verifyIBMConnection();
			return connectionState;
		} catch (Exception e) {
			//Underlying implementation failed while verifying the connection.
		    String message = errorHandler(e);
			throw new DSEException("DSEException.critical", "",message);
		}
	}
}
