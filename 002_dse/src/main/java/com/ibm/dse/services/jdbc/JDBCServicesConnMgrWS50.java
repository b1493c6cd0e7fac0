package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.websphere.ce.cm.StaleConnectionException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class uses the WebSphere DataSource implementation for connection pooling.
 * <p>
 * Note that this sample implementation uses a DataSource that implements the pooling
 * algorithm. If you want to use a DataSource that does not implement connection pooling, you should
 * implement the connection pooling algorithm as well as the <code>requestConnection()</code> and
 * <code>disconnect()</code> methods.
 */

public class JDBCServicesConnMgrWS50 implements JDBCServicesConnectionManagementInterface
{
	/**
	 * This class is a connection manager for the "WebSphere5.0" poolManager value. It differs from
	 * the 4.0z one in its naming factory and in reporting stale connections as not ready.
	 */
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Restricted Materials of Example 5648-D89 (C) Copyright Example Corp. 2003 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * Null until the first requestConnection call creates the context; after that it is reused.
	 */
	protected Context nsInitialContext;
	/**
	 * Caches DataSource objects by name so each name costs one JNDI lookup.
	 */
	protected Hashtable dataSourcesHashtable;

public JDBCServicesConnMgrWS50() {
	dataSourcesHashtable = new Hashtable();
}
/** 
 * This method disconnects the Database connection.
 * <p><b>Parameters:</b></p>
 *    <ul>
 *    <li> <code>connProperties</code> : a Hashtable containing the property values required to disconnect from the database</li>
 *    <li> <code>aDatabaseConnection</code> : the connection to be disconnected </li>
 *    </ul>
 * @param connProperties the property values required to disconnect from the data base 
 * @param aDatabaseConnection the connection to be disconnected
 * @exception com.ibm.dse.services.jdbc.DSESQLException The SQL exception.
 */
public void disconnect(Hashtable connProperties, Connection aDatabaseConnection) throws DSESQLException {
	try {
		// Closing a pooled connection returns it to the WebSphere pool. Its error code and SQL
		// state are preserved in the DSESQLException.
		aDatabaseConnection.close();
	} catch (SQLException sqle) {
		if (Trace.doTrace(JDBCServicesConnectionManager.COMPID, 1024, 8)) {
			String aMessage = "SQLException while disconnecting from database: "+sqle.getMessage();
			Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null, aMessage);
		} 
		throw new DSESQLException("DSEException.critical","",sqle.getErrorCode(),sqle.getSQLState(),
			"SQLException while disconnecting from database: "+sqle.getMessage());
	}		
}
protected Hashtable getDataSourcesHashtable() {
	return dataSourcesHashtable;
}
/**
 * This method is used to get the nsInitialContext instance variable, which contains
 * a pointer to the the NameSpace InitialContext.
 * <p><b>Return value:</b></p>
 *    <ul>
 *    <li> <code>nsInitialContext</code> : an object of class <code>javax.naming.Context</code> </li>
 *    </ul>
 */
protected Context getNsInitialContext() {
	return nsInitialContext;
}
/**
 * This method returns a connection to the database.
 * <p><b>Parameters:</b></p>
 *    <ul>
 *    <li> <code>connProperties</code> : a Hashtable containing the property values required to establish the connection </li>
 *    </ul>
 * <p><b>Return value:</b></p>
 *    <ul>
 *    <li> <code>databaseConnection</code> : a database connection, an object of class <code>java.sql.Connection</code></li>
 *    </ul>
 * 
 * <p><b>Exceptions:</b></p>
 *    <ul>
 *    <li> <code><a href="DSESQLException.html">DSESQLException</a></code> - if SQL error occurs <p> </li>
 *    <li> <code><a href="../../base/DSEException.html">DSEException</a></code> - if an error occurs<p> </li>
 *    </ul>
 */
public Connection requestConnection(Hashtable connProperties) throws DSESQLException, DSEException {
	try {
		Connection databaseConnection = null;
		//If the Context is null, get and set the InitialContext
		Context ctx = getNsInitialContext();
		if (ctx == null) {
		// Obtain an Initial InitialContext - for a WS server
		    Properties env = new Properties();
            // This factory is the one for a WebSphere 5.0 server and is set only when no context
            // was created yet.
            env.setProperty(Context.INITIAL_CONTEXT_FACTORY,
                            "com.ibm.websphere.naming.WsnInitialContextFactory");
			ctx = new InitialContext(env);
			setNsInitialContext(ctx);
		}
		String dataSourceName = (String)connProperties.get("dataSourceName");
		Hashtable dsHashtable = getDataSourcesHashtable();
		// A missing DataSource name is rejected before any cache or naming work.
		if (dataSourceName == null) {
			if (Trace.doTrace(JDBCServicesConnectionManager.COMPID, 1024, 8)) {
				String aMessage = "The name of the DataSource implementing the connection pooling has not been set";
				Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null, aMessage);
			} 
			throw new DSEInvalidArgumentException("DSEException.critical","",
				"The name of the DataSource implementing the connection pooling has not been set");
		}
		Object value = dsHashtable.get(dataSourceName);
		DataSource ds;
		if (value != null) {
			ds = (DataSource)value;
		} else {
		    // The lookup happens only when the name is not cached yet; the DataSource is then kept
		    // for all later calls with that name.
		    ds = (DataSource) ctx.lookup(dataSourceName);
			dsHashtable.put(dataSourceName,ds);
		}
		// Credentials are used only if both user and password are non-null; otherwise the default
		// user of the DataSource applies.
		if ((connProperties.get("user") != null) && (connProperties.get("password") != null)) {
			databaseConnection = ds.getConnection((String)connProperties.get("user"),
				(String)connProperties.get("password"));
		} else {
			databaseConnection = ds.getConnection();
		}

		return databaseConnection;

	} catch (SQLException sqle) {
		if (Trace.doTrace(JDBCServicesConnectionManager.COMPID, 1024, 8)) {
			String aMessage = "SQLException while connecting to database:"+sqle.getMessage();
			Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null, aMessage);
		} 
		throw new DSESQLException("DSEException.critical","",sqle.getErrorCode(),sqle.getSQLState(),
			"SQLException while connecting to database: "+sqle.getMessage());
	} catch (NameNotFoundException nnf) {
		if (Trace.doTrace(JDBCServicesConnectionManager.COMPID, 1024, 8)) {
			String aMessage = "Exception while connecting to database:"+nnf.getMessage();
			Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null, aMessage);
		} 
		throw new DSEException("DSEException.critical","",nnf.getMessage());
	} catch (NamingException ne) {
		if (Trace.doTrace(JDBCServicesConnectionManager.COMPID, 1024, 8)) {
			String aMessage = "Exception while connecting to database:"+ne.getMessage();
			Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null, aMessage);
		} 
		throw new DSEException("DSEException.critical","",ne.getMessage());
	}

}
/**
 * Set the DataSourcesHashtable.
 * <p><b>Parameters:</b></p>
 *    <ul>
 *    <li> <code>newDataSourcesHashtable</code> : an object of class <code><a href="../../base/Hashtable.html">Hashtable</a></code> </li>
 *    </ul>
 */
protected void setDataSourcesHashtable(Hashtable newDataSourcesHashtable) {
	dataSourcesHashtable = newDataSourcesHashtable;
}
/**
 * Set the nsInitialContext instance variable.
 * @param newNsInitialContext New value of the property nsInitialContext.
 */
protected void setNsInitialContext(Context newNsInitialContext) {
	nsInitialContext = newNsInitialContext;
}
/**
 * This method is used to verify if a connection is ready to be used. Most JDBC drivers 
 * give information about the connection via its metadata.
 * 
 * <p><b>Parameters:</b></p>
 *    <ul>
 *    <li> <code>aConnection</code> : the connection that needs verification </li>
 *    </ul>
 * 
 * <p><b>Return value:</b></p>
 *    <ul>
 *    <li> <code>connectionReady</code> : a boolean value, <i>true</i> if the connection is ready; <i>false</i>
 *               otherwise</li>
 *    </ul>
 * 
 * <p><b>Exceptions:</b></p>
 *    <ul>
 *    <li> <code><a href="DSESQLException.html">DSESQLException</a></code> - if SQL error occurs <p> </li>
 *    </ul>
 */
public boolean verifyConnection(Connection aConnection) throws DSESQLException {
	boolean connectionReady = false;
	try {
		// The metadata is requested only as a liveness probe; its value is not used.
		aConnection.getMetaData();
		connectionReady = true;
	} catch (StaleConnectionException sce) {
		// A stale connection is reported as not ready instead of raising an error.
		connectionReady = false;
	} catch (SQLException sqle) {
		throw new DSESQLException("DSEException.critical","",sqle.getErrorCode(),sqle.getSQLState(),
			"SQLException while connecting to database: "+sqle.getMessage());
	} 
	return connectionReady;	
}
}
