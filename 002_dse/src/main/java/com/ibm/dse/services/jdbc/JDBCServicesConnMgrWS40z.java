package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class uses the WebSphere DataSource implementation for connection pooling (WebSphere 4.0z
 * version).
 * <p>
 * Note that this sample implementation uses a DataSource that implements the pooling
 * algorithm. If you want to use a DataSource that does not implement connection pooling, you should
 * implement the connection pooling algorithm as well as the <code>requestConnection()</code> and
 * <code>disconnect()</code> methods.
 */

public class JDBCServicesConnMgrWS40z implements JDBCServicesConnectionManagementInterface
{
	/**
	 * This class is a connection manager for the "WebSphere4.0z" poolManager value. It creates the
	 * naming context on first use and keeps one DataSource per name, so callers only ever pass
	 * connection properties.
	 */
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Restricted Materials of Example 5648-D89 (C) Copyright Example Corp. 1998, 2001 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * Null until the first requestConnection call, which creates the context and stores it here;
	 * later calls reuse it.
	 */
	protected Context nsInitialContext;
	/**
	 * Maps a DataSource name to the DataSource found for it, so each name is looked up in JNDI
	 * only once.
	 */
	protected Hashtable dataSourcesHashtable;

public JDBCServicesConnMgrWS40z()
{
	dataSourcesHashtable = new Hashtable();
}
/**
 * This method is used to disconnect from a database by closing the connection.
 * 
 * <p><b>Parameters:</b></p>
 *    <ul>
 *    <li> <code>connProperties</code> : a Hashtable containing the property values required to disconnect from the database</li>
 *    <li> <code>aDatabaseConnection</code> : the connection to be disconnected </li>
 *    </ul>
 * 
 * <p><b>Exceptions:</b></p>
 *    <ul>
 *    <li> <code><a href="DSESQLException.html">DSESQLException</a></code> - if SQL error occurs <p> </li>
 *    </ul>
 */
public void disconnect(Hashtable connProperties, Connection aDatabaseConnection) throws DSESQLException {
	try {
		// With a pooling DataSource, close hands the connection back to the pool rather than
		// ending the physical link. The SQLException is rewrapped with its error code and SQL
		// state kept.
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
/**
 * This method is used to get the dataSourcesHashtable instance variable, which contains the
 * names of the data sources implementing the connection pooling.
 * <p><b>Return value:</b></p>
 *    <ul>
 *    <li> <code>dataSourcesHashtable</code> : an object of class <code><a href="../../base/Hashtable.html">Hashtable</a></code> </li>
 *    </ul>
 */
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
 * This method is used to ask for a connection. 
 * 
 * <p><b>Parameters:</b></p>
 *    <ul>
 *    <li> <code>connProperties</code> : a Hashtable containing the property values required to establish the connection </li>
 *    </ul>
 * 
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
		Context ctx = getNsInitialContext();
		//If the Context is null, get and set the InitialContext
		if (ctx == null) {
			// Obtain a CosNaming Initial Context 
			java.util.Hashtable parms = new java.util.Hashtable();
			// This is the CosNaming factory; the WebSphere 5.0 manager uses a different one, so
			// the two classes cannot share a cached context.
			parms.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.ejs.ns.jndi.CNInitialContextFactory");	
			ctx = new InitialContext(parms);
			setNsInitialContext(ctx);
		}
		// The name must come from connProperties on every call; there is no default DataSource.
		String dataSourceName = (String)connProperties.get("dataSourceName");
		Hashtable dsHashtable = getDataSourcesHashtable();
		// This check runs before the cache and JNDI are touched, so a missing name fails without
		// any naming work.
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
			Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null,
				"Before lookup dataSource "+dataSourceName);
		    // JNDI is consulted only on a cache miss. The result is stored below, so a later call
		    // with the same name skips the lookup even if the binding has changed since.
		    ds = (DataSource) ctx.lookup(dataSourceName);
			Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null,
				"After lookup dataSource "+dataSourceName);
			dsHashtable.put(dataSourceName,ds);
		}
		// Both user and password must be present to use them. If only one is supplied, the
		// DataSource's default credentials are used and the supplied value is ignored.
		if ((connProperties.get("user") != null) && (connProperties.get("password") != null)) {
			// Only the user name is traced; the password value is never written to the trace.
			Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null,
				"Requesting connection with user "+(String)connProperties.get("user")+" and password");
			databaseConnection = ds.getConnection((String)connProperties.get("user"),
				(String)connProperties.get("password"));
		} else {
			Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null,
				"Requesting connection with default user and password");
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
 * This method sets the dataSourcesHashtable instance variable.
 * <p><b>Parameters:</b></p>
 *    <ul>
 *    <li> <code>newDataSourcesHashtable</code> : an object of class <code><a href="../../base/Hashtable.html">Hashtable</a></code> </li>
 *    </ul>
 */
protected void setDataSourcesHashtable(Hashtable newDataSourcesHashtable) {
	dataSourcesHashtable = newDataSourcesHashtable;
}
/**
 * This method sets the nsInitialContext instance variable.
 * <p><b>Parameters:</b></p>
 *    <ul>
 *    <li> <code>newNsInitialContext</code> : an object of class <code>javax.naming.Context</code> </li>
 *    </ul>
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
	// Any SQLException is thrown rather than turned into false, so this method returns true or
	// throws and never returns false.
	boolean connectionReady = false;
	try {
		// Fetching the metadata serves only as a probe that the connection still answers; the
		// result is discarded.
		aConnection.getMetaData();
		connectionReady = true;
	} catch (SQLException sqle) {
		if (Trace.doTrace(JDBCServicesConnectionManager.COMPID, 1024, 8)) {
			String aMessage = "SQLException when verifying the connecting to database:"+sqle.getMessage();
			Trace.trace(JDBCServicesConnectionManager.COMPID, 1024, 8, null, aMessage);
		} 
		throw new DSESQLException("DSEException.critical","",sqle.getErrorCode(),sqle.getSQLState(),
			"SQLException while connecting to database: "+sqle.getMessage());
	} 
	return connectionReady;	
}
}
