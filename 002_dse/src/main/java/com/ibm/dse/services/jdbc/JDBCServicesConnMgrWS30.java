package com.ibm.dse.services.jdbc;

import com.ibm.db2.jdbc.app.stdext.javax.sql.DataSource;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.ejs.dbm.jdbcext.ConnectionPreemptedException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Delegates pooling to a DataSource looked up through JNDI. No per-connection bookkeeping is kept,
 * so disconnect just closes the connection.
 */
public class JDBCServicesConnMgrWS30 implements JDBCServicesConnectionManagementInterface {

	/**
	 * Constructor for JDBCServicesConnMgrWS30.
	 */
	public JDBCServicesConnMgrWS30() {
		super();
	}
	/**
	 * Disconnect method of the JDBCServicesConnMgrWS30 class.
	 *	Connection.close() is used, which returns a pooled connection to the pool
	 * from which it was allocated.
	 * Exception handling: SQLException. 
	 * <EM>SERVICES CONNECTION MGR Layer!!!</EM>
	 */
	public void disconnect(Hashtable parameters, Connection aCon) throws DSESQLException {
		Connection theConnection = (Connection) aCon;
		try {
			// aCon must be non-null. Closing a pooled connection hands it back to its pool.
			theConnection.close();
		} catch (SQLException e) {
			if (Trace.doTrace("#DBCON", 1024, 8)) {
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"SQLException while disconnecting from database: " + e.getMessage());
			}
			throw new DSESQLException("DSEException.critical", "",e.getErrorCode(),e.getSQLState(),"SQLException while disconnecting from database: " + e.getMessage());
			
		}
	}
	/**
	 * Returns a Connection reference to the underlying implementation of a connection pooling. 
	 * The DataSource named by the "dataSourceName" parameter is looked up through JNDI,
	 * and a connection is requested from it, using the "user" and "password" parameters
	 * when both are given.
	 * <EM>CONNECTION MANAGEMENT LAYER!!!</EM>
	 */
	public Connection requestConnection(Hashtable clientParameters) throws DSESQLException, DSEException {

		javax.naming.Context ictx = null;
		try {
			DataSource dataSource = null;
			Connection theConnection = null;
					
			//Use JNDI to get access to the DataSource defined at the application level
			java.util.Hashtable jndiEnv = new Hashtable();
			// Only the initial context factory is set; every other JNDI setting uses its default.
			jndiEnv.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.ibm.ejs.ns.jndi.CNInitialContextFactory");
			ictx = new InitialContext(jndiEnv);

			//Get the data source object based on the user's given Datasource name
			String name = (String) clientParameters.get("dataSourceName");
			if (name != null) {
				dataSource = (DataSource) ictx.lookup(name);
				//Execute the connection
				if (clientParameters.get("user") != null && clientParameters.get("password") != null) {
					theConnection = dataSource.getConnection((String) clientParameters.get("user"), (String) clientParameters.get("password"));
				} else {
					theConnection = dataSource.getConnection();
				}
			} else {
				if (Trace.doTrace("#DBCON", 1024, 8)) {
					Trace.trace(
						"#DBCON",
						1024,
						8,
						null,
						"The name of the DataSource implementing the connection pooling has not been set");
				}
				throw new DSEInvalidArgumentException("DSEException.critical", "","The name of the DataSource implementing the connection pooling has not been set");
			}
			return theConnection;
		} catch (SQLException e) {
			if (Trace.doTrace("#DBCON", 1024, 8)) {
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"SQLException while connecting to database:" + e.getMessage());
			}
			throw new DSESQLException("DSEException.critical", "",e.getErrorCode(),e.getSQLState(),"SQLException while connecting to database: " + e.getMessage());
		} catch (NamingException e) {
			if (Trace.doTrace("#DBCON", 1024, 8)) {
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"Exception while connecting to database:" + e.getMessage());
			}
			throw new DSEException("DSEException.critical", "",e.getMessage());
		} finally {
			if (ictx != null) {
				try {
					ictx.close();
				} catch (NamingException e) {
					// The context is no longer needed; a failure to close it is not reported.
				}
			}
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.dse.services.jdbc.JDBCServicesConnectionManagementInterface#verifyConnection(java.sql.Connection)
	 */
	public boolean verifyConnection(Connection theConnection) throws DSESQLException {
		// Stays true unless the probe reports the connection as preempted.
		boolean connectionState = true;
		Connection connection = theConnection;
		try {
			// A cheap call used as a liveness probe. Preemption yields false, while any other SQL
			// error is thrown instead of returning false.
			connection.getMetaData();
		} catch (ConnectionPreemptedException e) {
			// The connection has been preempted from the pool; it is not usable anymore.
			return false;
		} catch (SQLException e) {
			throw new DSESQLException("DSEException.critical", "",e.getErrorCode(),e.getSQLState(),
				"SQLException while connecting to database: " + e.getMessage());
		}
		return connectionState;
	}
}
