/*
 * Hands out and closes JDBC connections taken from a DataSource found through JNDI, turning driver
 * and naming failures into DSE exceptions. On its first use, requestConnection builds an initial
 * naming context and stores it in nsInitialContext. It then resolves the DataSource named in the
 * caller's properties, keeping each one it finds in dataSourcesHashtable under its name so later
 * requests skip the lookup. verifyConnection tests a connection with a metadata call, and
 * disconnect closes it.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.websphere.ce.cm.StaleConnectionException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 *
 * The JDBCServicesConnMgrWS40 implements the
 * JDBCServicesConnectionManagementInterface interface
 */

public class JDBCServicesConnMgrWS40 
	implements JDBCServicesConnectionManagementInterface
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM Restricted Materials of IBM 5648-D89 (C) Copyright IBM Corp. 1998, 2001 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
    /**
     * Built by requestConnection only while this is null, so a context supplied earlier through
     * setNsInitialContext is reused instead.
     */
    protected Context      			  nsInitialContext;
    /**
     * Maps each DataSource name to the DataSource looked up for it; requestConnection adds an
     * entry whenever a name is not yet present.
     */
    protected Hashtable				  dataSourcesHashtable = new Hashtable();

public JDBCServicesConnMgrWS40 ()
{
}
	public void disconnect(Hashtable aConnectionProperties, Connection aConnection)
throws DSESQLException
{
	try
	{
		aConnection.close();
	}
	catch(SQLException e)
	{
		if(Trace.doTrace("#DBCON", 1024, 8))
		{
			String aMessage = "SQLException while disconnecting from database: " + e.getMessage();
			Trace.trace("#DBCON", 1024, 8, null, aMessage);
		}

		// A failed close is reported as critical, and the driver's error code and SQLState are
		// carried into the DSE exception.
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while disconnecting from database: " + e.getMessage());
	}
}
	protected Hashtable getDataSourcesHashtable()
{
	return dataSourcesHashtable;
}
	protected Context getNsInitialContext()
{
	return nsInitialContext;
}
/**
 * Request a JDBC connection to the database from the DataSource named by the
 * "dataSourceName" connection property. The DataSource is looked up through JNDI
 * the first time and cached afterwards. If both "user" and "password" properties
 * are set, they are used to get the connection.
 */	

public Connection requestConnection(Hashtable aConnectionProperties)
			throws	DSESQLException, DSEException
{	
	try
	{
		Connection	databaseConnection = null;
		Context 	ctx = getNsInitialContext();
		
		if (ctx == null)
		{	
			// The factory is passed in the context environment, so it takes precedence over any
			// default provider setting.
			Hashtable parms = new Hashtable();
			parms.put("java.naming.factory.initial","com.ibm.ejs.ns.jndi.CNInitialContextFactory");	
			ctx = new InitialContext(parms);	
			setNsInitialContext(ctx);
		}
		String dataSourceName = (String) aConnectionProperties.get("dataSourceName");
		DataSource ds;
		Hashtable dsHashtable = getDataSourcesHashtable();
		
		if (dataSourceName != null)
		{
		    // A cache hit skips the naming lookup; on a miss the found object is stored so later
		    // requests for the same name reuse it.
		    Object value = dsHashtable.get(dataSourceName);
		    if (value != null)
                ds = (DataSource) value;
            else 
			{
                ds = (DataSource) ctx.lookup(dataSourceName);
                dsHashtable.put(dataSourceName,ds);
            }
            
			// Credentials are passed only when both are present; with either one missing, for
			// example a user but no password, the DataSource's own defaults apply.
			if ((aConnectionProperties.get("user") == null) || (aConnectionProperties.get("password") == null))
				databaseConnection = ds.getConnection();
			else 
				databaseConnection = ds.getConnection((String) aConnectionProperties.get("user"),(String) aConnectionProperties.get("password"));
				
			return databaseConnection;
		}
		else
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				String aMessage = "The name of the DataSource implementing the connection pooling has not been set";
				Trace.trace("#DBCON", 1024, 8, null, aMessage);
			}

			// A missing name is reported as an invalid-argument error from the caller rather than
			// as a naming failure.
			throw new DSEInvalidArgumentException("DSEException.critical", "", "The name of the DataSource implementing the connection pooling has not been set");
		}
	}
	catch(SQLException e)
	{
		if(Trace.doTrace("#DBCON", 1024, 8))
		{
			String aMessage = "SQLException while connecting to database:" + e.getMessage();
			Trace.trace("#DBCON", 1024, 8, null, aMessage);
		}

		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while connecting to database: " + e.getMessage());
	}
	catch(NameNotFoundException e)
	{
		if(Trace.doTrace("#DBCON", 1024, 8))
		{
			String aMessage = "Exception while connecting to database:" + e.getMessage();
			Trace.trace("#DBCON", 1024, 8, null, aMessage);
		}

		throw new DSEException("DSEException.critical", "", e.getMessage());
	}
	catch(NamingException e)
	{
		if(Trace.doTrace("#DBCON", 1024, 8))
		{
			String aMessage = "Exception while connecting to database:" + e.getMessage();
			Trace.trace("#DBCON", 1024, 8, null, aMessage);
		}

		throw new DSEException("DSEException.critical", "", e.getMessage());
	}
}
	protected void setDataSourcesHashtable(Hashtable newDataSourcesHashtable)
{
	dataSourcesHashtable = newDataSourcesHashtable;
}
	protected void setNsInitialContext(Context newNsInitialContext)
{
	nsInitialContext = newNsInitialContext;
}

/**
 * Call the getMetaData method on the connection. If it succeeds, the verifyConnection method returns true.
 * It returns false if the connection is stale.
 */	

public boolean verifyConnection(Connection aConnection)
			throws	DSESQLException
{
	boolean connectionReady = false;
	
	try
	{
		// Fetching metadata serves as a round trip to the database; the stale-connection exception
		// extends SQLException, so it must be caught first to yield false rather than an error.
		aConnection.getMetaData();
		connectionReady = true;
	}
	catch(StaleConnectionException e)
	{
		return false;
	}
	catch(SQLException e)
	{
		// Any other SQL failure is critical and reuses the connecting message that
		// requestConnection also uses.
		throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while connecting to database: " + e.getMessage());
	}
	
	return connectionReady;
}
}
