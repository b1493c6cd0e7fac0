package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;

/** 
 * The JDBC Service is a service that administers and uses
 * databases via SQL statements.
 *
 */

public abstract class JDBCService
	extends com.ibm.dse.base.Service
	implements DatabaseConnect
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * Null until a connect succeeds and again after a successful disconnect.
	 */
	protected Connection databaseConnection = null;

	// autocommit control
	protected boolean autoCommit = false;
	/**
	 * A null configured value and an empty one are treated differently by the connect methods.
	 * Null means take the argument, while empty means a different argument is not treated as an
	 * override.
	 */
	protected String databaseURL = null;
	protected String user = null;
	protected String password = null;
	protected String poolName = null;
	/**
	 * Only stored and returned here. No connect or disconnect path reads it.
	 */
	protected boolean waitRetry = true;
	protected String dataSourceName = null;

	/**
	 * Reassigned from the new connection on each successful connect.
	 */
	protected DatabaseMetaData metaData = null;

	// field can contain the connection shared id
	protected String sharedConnection;

	/**
	 * Set lazily by the first request to the connection manager and then reused by later requests.
	 * It stays null for services that only ever connect directly through DriverManager.
	 */
	private JDBCServicesConnectionManager connectionManager;

	// used by the connection pooling support
	protected Hashtable connectionProperties = new Hashtable();

	/**
	 * The JDBC service constructor
	 */

	public JDBCService()
	{
		super();
	}

	/**
	 * This constructor can be invoked if a constructor do not already exists
	 * in the service subclass. The default constructor for JDBC Service (without
	 * parameters) can be used in this case.
	 *
	 * @param aName The service name (as in the Central Directory).
	 */
	public JDBCService(String aName) throws java.io.IOException
	{
		super(aName);
	}

	
	private static void staticInit()
	{
	}

	/**
	 *
	 * Connects to a database with the specified database URL
	 * @param aDatabaseURL The database where the service will
	 *        execute its commands.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEException
	 */

	public void connect(String aDatabaseURL)
		throws
			DSEInternalErrorException,
			DSEInvalidRequestException,
			DSESQLException,
			DSEObjectNotFoundException,
			DSEException
	{
		// The URL may be null or empty only when a data source name is configured. A data source
		// supplies the target on its own, so no URL is needed then.
		if ((aDatabaseURL == null || aDatabaseURL.equals("")) && getDataSourceName() == null)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"aDatabaseURL argument is not valid: " + aDatabaseURL);
			}
			throw new com.ibm.dse.base.DSEInvalidRequestException(
				"DSEException.critical",
				"",
				"aDatabaseURL argument is not valid: " + aDatabaseURL);
		}
		// A URL configured on the service is overridden by a different, non-empty argument. It is
		// also copied into the connection properties so a connection manager sees the same URL. An
		// equal URL changes nothing and leaves the properties table as it is.
		if (getDatabaseURL() != null
			&& !getDatabaseURL().equals("")
			&& aDatabaseURL != null
			&& !aDatabaseURL.equals(getDatabaseURL()))
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					4,
					null,
					"The Database URL is different from the one set externally for this service instance: "
					+ aDatabaseURL
					+ " instead of "
					+ getDatabaseURL()
					+ ". The new value will be used.");
			}
			setDatabaseURL(aDatabaseURL);
			getConnectionProperties().put("databaseURL", aDatabaseURL);
		}
		try
		{
			if (Trace.doTrace("#DBCON", 1024, 2))
			{
				Trace.trace(
					"#DBCON",
					1024,
					2,
					null,
					"Connecting to Database ...");
			}

			// Pool name and data source name are mutually exclusive. This exception is not an
			// SQLException, so the catch below lets it through unchanged.
			if (getPoolName() != null && getDataSourceName() != null)
			{
				if (Trace.doTrace("#DBCON", 1024, 8))
				{
					Trace.trace(
						"#DBCON",
						1024,
						8,
						null,
						"Both pool name and data source name cannot be specified in the service definition");
				}
				throw new com.ibm.dse.base.DSEInvalidRequestException(
					"DSEException.critical",
					"",
					"Both pool name and data source name cannot be specified in the service definition");
			}
			else
			if (getPoolName() == null && getDataSourceName() == null)
			{
				// With neither pool nor data source, a non-empty shared id still routes through
				// the connection manager so the connection can be shared. Only a null or empty id
				// opens a private connection from DriverManager using the URL alone.
				if (getSharedConnection() != null
					&& !getSharedConnection().equals(""))
					requestConnectionToConnectionManager(
						getConnectionProperties());
				else
					setDatabaseConnection(
						DriverManager.getConnection(aDatabaseURL));
			}
			else
			{
				// A pool or data source is present, so the connection always comes from the
				// manager, keyed by the properties table.
				requestConnectionToConnectionManager(
					getConnectionProperties());
			}
			// Every branch above has installed databaseConnection by this point. The metadata is
			// refreshed on each connect and so always belongs to the current connection.
			metaData = databaseConnection.getMetaData();
			// With the default autoCommit of false, the connection is switched to manual commit
			// and callers must commit themselves. When autoCommit is true the connection's own
			// setting is left untouched.
			if (!autoCommit)
			{
				databaseConnection.setAutoCommit(false);
			}
			// A URL is recorded here only if none was set before. This first-time assignment does
			// not add "databaseURL" to the properties table.
			if (getDatabaseURL() == null)
			{
				setDatabaseURL(aDatabaseURL);
			}
		}
		catch (SQLException excp)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"SQLException received: " + excp.getMessage());
			}
			// The driver's error code and SQLState are carried over, so callers can branch on them
			// after the SQLException is wrapped.
			throw new DSESQLException(
				"DSEException.critical",
				"",
				excp.getErrorCode(),
				excp.getSQLState(),
				"SQLException received: " + excp.getMessage());
		}

	} // end of connect(String aDatabaseURL)

	/**
	 * Connects to a database with the specified database URL
	 * @param aDatabaseURL - The database where the service will
	 *        execute its commands.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEException
	 */
	public void connect(String aDatabaseURL, Context invokingContext)
		throws
			DSEInternalErrorException,
			DSEInvalidRequestException,
			DSESQLException,
			DSEObjectNotFoundException,
			DSEException
	{
		if ((aDatabaseURL == null || aDatabaseURL.equals("")) && getDataSourceName() == null)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"aDatabaseURL argument is not valid: " + aDatabaseURL);
			}
			throw new com.ibm.dse.base.DSEInvalidRequestException(
				"DSEException.critical",
				"",
				"aDatabaseURL argument is not valid: " + aDatabaseURL);
		}
		if (getDatabaseURL() != null
			&& !getDatabaseURL().equals("")
			&& aDatabaseURL != null
			&& !aDatabaseURL.equals(getDatabaseURL()))
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					4,
					null,
					"The Database URL is different from the one set externally for this service instance: "
					+ aDatabaseURL
					+ " instead of "
					+ getDatabaseURL()
					+ ". The new value will be used.");
			}
			setDatabaseURL(aDatabaseURL);
			getConnectionProperties().put("databaseURL", aDatabaseURL);
		}
		try
		{
			if (Trace.doTrace("#DBCON", 1024, 2))
			{
				Trace.trace(
					"#DBCON",
					1024,
					2,
					null,
					"Connecting to Database ...");
			}

			if (getPoolName() != null && getDataSourceName() != null)
			{
				if (Trace.doTrace("#DBCON", 1024, 8))
				{
					Trace.trace(
						"#DBCON",
						1024,
						8,
						null,
						"Both pool name and data source name cannot be specified in the service definition");
				}
				throw new com.ibm.dse.base.DSEInvalidRequestException(
					"DSEException.critical",
					"",
					"Both pool name and data source name cannot be specified in the service definition");
			}
			else
			if (getPoolName() == null && getDataSourceName() == null)
			{
				if (getSharedConnection() != null
					&& !getSharedConnection().equals(""))
					requestConnectionToConnectionManager(
						getConnectionProperties(),
						invokingContext);
				else
					setDatabaseConnection(
						DriverManager.getConnection(aDatabaseURL));
			}
			else
			{
				// The manager is looked up through the invoking context on first use instead of
				// through the root context.
				requestConnectionToConnectionManager(
					getConnectionProperties(),
					invokingContext);
			}
			// Unlike connect(String), this variant does not store aDatabaseURL as the service URL
			// when none was set.
			metaData = databaseConnection.getMetaData();
			if (!autoCommit)
				databaseConnection.setAutoCommit(false);
		}
		catch (SQLException excp)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"SQLException received: " + excp.getMessage());
			}
			throw new DSESQLException(
				"DSEException.critical",
				"",
				excp.getErrorCode(),
				excp.getSQLState(),
				"SQLException received: " + excp.getMessage());
		}
	}

	/**
	 * Connects to a database with the specified user and password
	 * @param aUser The database authorization Id.
	 * @param aPassword The password for the user Id.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEException
	 */
	public void connect(String aUser, String aPassword)
		throws
			DSEInternalErrorException,
			DSEInvalidRequestException,
			DSESQLException,
			DSEObjectNotFoundException,
			DSEException
	{
		try
		{
			if (Trace.doTrace("#DBCON", 1024, 2))
			{
				Trace.trace(
					"#DBCON",
					1024,
					2,
					null,
					"Connecting to Database ...");
			}
			// The user/password-only variants need a data source, because no URL is available to
			// build a direct connection.
			if (getDataSourceName() == null)
			{
				if (Trace.doTrace("#DBCON", 1024, 8))
				{
					Trace.trace(
						"#DBCON",
						1024,
						8,
						null,
						"Cannot use this interface without a DataSource definition");
				}
				throw new com.ibm.dse.base.DSEInvalidRequestException(
					"DSEException.critical",
					"",
					"Cannot use this interface without a DataSource definition");
			}
			else
			{
				// A null stored user adopts the argument. A non-empty stored user that differs is
				// replaced. An empty stored user is kept as it is, and the argument is then
				// ignored for the properties table.
				if (getUser() == null)
				{
					setUser(aUser);
					getConnectionProperties().put("user", aUser);
				}
				else
				if (!getUser().equals("") && !aUser.equals(getUser()))
				{
					if (Trace.doTrace("#DBCON", 1024, 8))
					{
						Trace.trace(
							"#DBCON",
							1024,
							4,
							null,
							"The user is different from the one set externally for this service instance: "
							+ aUser
							+ " instead of "
							+ getUser()
							+ ". The new value will be used.");
					}
					setUser(aUser);
					getConnectionProperties().put("user", aUser);
				}
				// Same rule as for the user. A stored empty password stays empty and the argument
				// is not put into the connection properties.
				if (getPassword() == null)
				{
					setPassword(aPassword);
					getConnectionProperties().put("password", aPassword);
				}
				else
				if (!getPassword().equals("") && !aPassword.equals(getPassword()))
				{
					if (Trace.doTrace("#DBCON", 1024, 8))
					{
						Trace.trace(
							"#DBCON",
							1024,
							4,
							null,
							"The password is different from the one set externally for this service instance."
							+ " The new value will be used.");
					}
					setPassword(aPassword);
					getConnectionProperties().put("password", aPassword);
				}
				// A data source is always set on this path, so the connection always comes from
				// the manager.
				requestConnectionToConnectionManager(
					getConnectionProperties());
				metaData = databaseConnection.getMetaData();
				if (!autoCommit)
				{
					databaseConnection.setAutoCommit(false);
				}
				if (getDatabaseURL() == null)
				{
					// With no configured URL, the service URL is taken from the connected
					// database's metadata.
					setDatabaseURL(databaseConnection.getMetaData().getURL());
				}
			}
		}
		catch (SQLException excp)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"SQLException received: " + excp.getMessage());
			}
			throw new DSESQLException(
				"DSEException.critical",
				"",
				excp.getErrorCode(),
				excp.getSQLState(),
				"SQLException while connecting to Database: "
					+ excp.getMessage());
		}

	} // end of connect(String aUser, String aPassword)

	/**
	 * Connects to a database with the specified user and password
	 * @param aUser The database authorization Id.
	 * @param aPassword The password for the user Id.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEException
	 */

	public void connect(
		String aUser,
		String aPassword,
		Context invokingContext)
		throws
			DSESQLException,
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEObjectNotFoundException,
			DSEException
	{
		try
		{
			if (Trace.doTrace("#DBCON", 1024, 2))
			{
				Trace.trace(
					"#DBCON",
					1024,
					2,
					null,
					"Connecting to Database ...");
			}
			if (getDataSourceName() == null)
			{
				if (Trace.doTrace("#DBCON", 1024, 8))
				{
					Trace.trace(
						"#DBCON",
						1024,
						8,
						null,
						"Cannot use this interface without a DataSource definition");
				}
				throw new com.ibm.dse.base.DSEInvalidRequestException(
					"DSEException.critical",
					"",
					"Cannot use this interface without a DataSource definition");
			}
			else
			{
				if (getUser() == null)
				{
					setUser(aUser);
					getConnectionProperties().put("user", aUser);
				}
				else
				if (!getUser().equals("") && !aUser.equals(getUser()))
				{
					if (Trace.doTrace("#DBCON", 1024, 8))
					{
						Trace.trace(
							"#DBCON",
							1024,
							4,
							null,
							"The user is different from the one set externally for this service instance: "
							+ aUser
							+ " instead of "
							+ getUser()
							+ ". The new value will be used.");
					}
					setUser(aUser);
					getConnectionProperties().put("user", aUser);
				}
				if (getPassword() == null)
				{
					setPassword(aPassword);
					getConnectionProperties().put("password", aPassword);
				}
				else
				if (!getPassword().equals("") && !aPassword.equals(getPassword()))
				{
					if (Trace.doTrace("#DBCON", 1024, 8))
					{
						Trace.trace(
							"#DBCON",
							1024,
							4,
							null,
							"The password is different from the one set externally for this service instance."
							+ " The new value will be used.");
					}
					setPassword(aPassword);
					getConnectionProperties().put("password", aPassword);
				}
				requestConnectionToConnectionManager(
					getConnectionProperties(),
					invokingContext);
				metaData = databaseConnection.getMetaData();
				if (!autoCommit)
				{
					databaseConnection.setAutoCommit(false);
				}
				if (getDatabaseURL() == null)
				{
					setDatabaseURL(databaseConnection.getMetaData().getURL());
				}
			}
		}
		catch (SQLException excp)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"SQLException received: " + excp.getMessage());
			}
			throw new DSESQLException(
				"DSEException.critical",
				"",
				excp.getErrorCode(),
				excp.getSQLState(),
				"SQLException while connecting to Database: "
					+ excp.getMessage());
		}

	} // end of connect(String aUser, String aPassword, Context invokingContext)

	/**
	 * Connects to a database with the specified database URL,
	 * user id and password.
	 * @param aDatabaseURL The database where the service will execute its commands
	 * @param aUser The database authorization Id.
	 * @param aPassword The password for the user Id.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEException
	 */
	public void connect(
		String aDatabaseURL,
		String aUser,
		String aPassword)
		throws
			DSESQLException,
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEObjectNotFoundException,
			DSEException
	{
		if ((aDatabaseURL == null || aDatabaseURL.equals("")) && getDataSourceName() == null)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"aDatabaseURL argument is not valid: " + aDatabaseURL);
			}
			throw new com.ibm.dse.base.DSEInvalidRequestException(
				"DSEException.critical",
				"",
				"aDatabaseURL argument is not valid: " + aDatabaseURL);
		}

		if (getDatabaseURL() != null
			&& !getDatabaseURL().equals("")
			&& aDatabaseURL != null
			&& !aDatabaseURL.equals(getDatabaseURL()))
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					4,
					null,
					"The Database URL is different from the one set externally for this service instance: "
					+ aDatabaseURL
					+ " instead of "
					+ getDatabaseURL()
					+ ". The new value will be used.");
			}
			setDatabaseURL(aDatabaseURL);
			getConnectionProperties().put("databaseURL", aDatabaseURL);
		}

		// Credentials are reconciled before the connection attempt, so the properties table
		// already holds them when a manager is asked for a connection.
		if (getUser() == null)
		{
			setUser(aUser);
			getConnectionProperties().put("user", aUser);
		}
		else
		if (!getUser().equals("") && !aUser.equals(getUser()))
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					4,
					null,
					"The user is different from the one set externally for this service instance: "
					+ aUser
					+ " instead of "
					+ getUser()
					+ ". The new value will be used.");
			}
			setUser(aUser);
			getConnectionProperties().put("user", aUser);
		}

		if (getPassword() == null)
		{
			setPassword(aPassword);
			getConnectionProperties().put("password", aPassword);
		}
		else
		if (!getPassword().equals("") && !aPassword.equals(getPassword()))
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					4,
					null,
					"The password is different from the one set externally for this service instance."
					+ " The new value will be used.");
			}
			setPassword(aPassword);
			getConnectionProperties().put("password", aPassword);
		}

		try
		{
			if (Trace.doTrace("#DBCON", 1024, 2))
			{
				Trace.trace(
					"#DBCON",
					1024,
					2,
					null,
					"Connecting to Database ...");
			}

			if (getPoolName() != null && getDataSourceName() != null)
			{
				if (Trace.doTrace("#DBCON", 1024, 8))
				{
					Trace.trace(
						"#DBCON",
						1024,
						8,
						null,
						"Both pool name and data source name cannot be specified in the service definition");
				}
				throw new com.ibm.dse.base.DSEInvalidRequestException(
					"DSEException.critical",
					"",
					"Both pool name and data source name cannot be specified in the service definition");
			}
			else
			if (getPoolName() == null && getDataSourceName() == null)
			{
				// The direct DriverManager path uses the arguments as passed, even where the
				// reconciliation above kept an empty stored user or password.
				if (getSharedConnection() != null
					&& !getSharedConnection().equals(""))
					requestConnectionToConnectionManager(
						getConnectionProperties());
				else
					setDatabaseConnection(
						DriverManager.getConnection(
							aDatabaseURL,
							aUser,
							aPassword));
			}
			else
			{
				requestConnectionToConnectionManager(
					getConnectionProperties());
			}
			metaData = databaseConnection.getMetaData();
			if (!autoCommit)
			{
				databaseConnection.setAutoCommit(false);
			}
			if (getDatabaseURL() == null)
				setDatabaseURL(aDatabaseURL);
		}
		catch (SQLException excp)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"SQLException received: " + excp.getMessage());
			}
			throw new DSESQLException(
				"DSEException.critical",
				"",
				excp.getErrorCode(),
				excp.getSQLState(),
				"SQLException while connecting to Database: "
					+ excp.getMessage());
		}

	} // end of connect(String aDatabaseURL, String aUser, String aPassword)

	/**
	 * Connects to a database with the specified database URL,
	 * user id and password.
	 * @param aDatabaseURL The database where the service will execute its commands
	 * @param aUser The database authorization Id.
	 * @param aPassword The password for the user Id.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEException
	 */
	public void connect(
		String aDatabaseURL,
		String aUser,
		String aPassword,
		Context invokingContext)
		throws
			DSESQLException,
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEObjectNotFoundException,
			DSEException
	{
		if ((aDatabaseURL == null || aDatabaseURL.equals("")) && getDataSourceName() == null)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"aDatabaseURL argument is not valid: " + aDatabaseURL);
			}
			throw new com.ibm.dse.base.DSEInvalidRequestException(
				"DSEException.critical",
				"",
				"aDatabaseURL argument is not valid: " + aDatabaseURL);
		}

		if (getDatabaseURL() != null
			&& !getDatabaseURL().equals("")
			&& aDatabaseURL != null
			&& !aDatabaseURL.equals(getDatabaseURL()))
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					4,
					null,
					"The Database URL is different from the one set externally for this service instance: "
					+ aDatabaseURL
					+ " instead of "
					+ getDatabaseURL()
					+ ". The new value will be used.");
			}
			setDatabaseURL(aDatabaseURL);
			getConnectionProperties().put("databaseURL", aDatabaseURL);
		}

		if (getUser() == null)
		{
			setUser(aUser);
			getConnectionProperties().put("user", aUser);
		}
		else
		if (!getUser().equals("") && !aUser.equals(getUser()))
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					4,
					null,
					"The user is different from the one set externally for this service instance: "
					+ aUser
					+ " instead of "
					+ getUser()
					+ ". The new value will be used.");
			}
			setUser(aUser);
			getConnectionProperties().put("user", aUser);
		}

		if (getPassword() == null)
		{
			setPassword(aPassword);
			getConnectionProperties().put("password", aPassword);
		}
		else
		if (!getPassword().equals("") && !aPassword.equals(getPassword()))
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					4,
					null,
					"The password is different from the one set externally for this service instance."
					+ " The new value will be used.");
			}
			setPassword(aPassword);
			getConnectionProperties().put("password", aPassword);
		}

		try
		{
			if (Trace.doTrace("#DBCON", 1024, 2))
			{
				Trace.trace(
					"#DBCON",
					1024,
					2,
					null,
					"Connecting to Database ...");
			}

			if (getPoolName() != null && getDataSourceName() != null)
			{
				if (Trace.doTrace("#DBCON", 1024, 8))
				{
					Trace.trace(
						"#DBCON",
						1024,
						8,
						null,
						"Both pool name and data source name cannot be specified in the service definition");
				}
				throw new com.ibm.dse.base.DSEInvalidRequestException(
					"DSEException.critical",
					"",
					"Both pool name and data source name cannot be specified in the service definition");
			}
			else
			if (getPoolName() == null && getDataSourceName() == null)
			{
				if (getSharedConnection() != null
					&& !getSharedConnection().equals(""))
					requestConnectionToConnectionManager(
						getConnectionProperties(),
						invokingContext);
				else
					setDatabaseConnection(
						DriverManager.getConnection(
							aDatabaseURL,
							aUser,
							aPassword));
			}
			else
			{
				requestConnectionToConnectionManager(
					getConnectionProperties(),
					invokingContext);
			}
			metaData = databaseConnection.getMetaData();
			if (!autoCommit)
				databaseConnection.setAutoCommit(false);
			if (getDatabaseURL() == null)
				setDatabaseURL(aDatabaseURL);
		}
		catch (SQLException excp)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"SQLException received: " + excp.getMessage());
			}
			throw new DSESQLException(
				"DSEException.critical",
				"",
				excp.getErrorCode(),
				excp.getSQLState(),
				"SQLException while connecting to Database:"
					+ excp.getMessage());
		}
	}

	/**
	 * Disconnects from the database.
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 */
	public void disconnect()
		throws DSEInvalidRequestException, DSESQLException, DSEException
	{
		// Disconnecting an instance that never connected, or one already disconnected, is an error
		// rather than a no-op. Callers that may disconnect twice must check getDatabaseConnection
		// first.
		if (databaseConnection == null)
		{
			if (Trace.doTrace("#DBCON", 1024, 2))
			{
				Trace.trace(
					"#DBCON",
					1024,
					2,
					null,
					"The Database connection reference is null. Can not close it.");
			}
			throw new com.ibm.dse.base.DSEInvalidRequestException(
				"DSEException.critical",
				"",
				"The Database connection reference is null.");
		}
		try
		{
			if (Trace.doTrace("#DBCON", 1024, 2))
			{
				Trace.trace(
					"#DBCON",
					1024,
					2,
					null,
					"Closing the Database connection...");
			}

			// The return path is chosen from the current settings, not from how the connection was
			// obtained. Changing the pool name, data source name or shared id between connect and
			// disconnect therefore changes whether the connection is closed here or handed back.
			// Only when pool and data source names are null and the shared id is null or empty is
			// it closed directly. Otherwise the manager receives
			// the same properties table used to request it.
			if (getPoolName() == null
				&& getDataSourceName() == null
				&& (getSharedConnection() == null
					|| getSharedConnection().equals("")))
				databaseConnection.close();
			else
			{
				getConnectionManager().disconnect(
					getConnectionProperties(),
					databaseConnection);
			}
			// The reference is cleared only after a successful close or hand-back. If either
			// throws SQLException, databaseConnection keeps the old connection, so a later
			// disconnect tries again instead of failing the null check.
			setDatabaseConnection(null);
		}
		catch (SQLException excp)
		{
			if (Trace.doTrace("#DBCON", 1024, 8))
			{
				Trace.trace(
					"#DBCON",
					1024,
					8,
					null,
					"SQLException while closing connection: "
						+ excp.getMessage());
			}
			throw new DSESQLException(
				"DSEException.critical",
				"",
				excp.getErrorCode(),
				excp.getSQLState(),
				"SQLException while closing connection: "
					+ excp.getMessage());
		}
	} // end of disconnect()

	/**
	 * Returns the autocommit flag.
	 * @return boolean
	 */

	public boolean getAutoCommit()
	{
		return autoCommit;
	}

	/**
	 * Puts the connection settings into the connection properties the
	 * connection manager keys connections by.
	 */
	protected void buildConnectionProperties()
	{
		if (databaseURL != null)
			connectionProperties.put("databaseURL", databaseURL);
		if (user != null)
			connectionProperties.put("user", user);
		if (password != null)
			connectionProperties.put("password", password);
		if (poolName != null)
			connectionProperties.put("poolName", poolName);
		connectionProperties.put("waitRetry", Boolean.valueOf(isWaitRetry()));
		if (dataSourceName != null)
			connectionProperties.put("dataSourceName", dataSourceName);
		if (sharedConnection != null)
			connectionProperties.put("sharedConnection", sharedConnection);
	}

	/**
	 * 
	 * @return JDBCServicesConnectionManager - Internal use only
	 */

	protected JDBCServicesConnectionManager getConnectionManager()
	{
		return connectionManager;
	}

	/**
	 * 
	 * @return Hashtable - Internal use only
	 */
	protected Hashtable getConnectionProperties()
	{
		// This is the live table the connect methods write into and the manager keys connections
		// by. Changes made through it affect later requests and disconnects.
		return connectionProperties;
	}

	/**
	 * Returns the database reference (connection) for this service.
	 * @return databaseConnection The connection object containing the reference
	 * to the database.
	 */

	protected Connection getDatabaseConnection()
	{
		return databaseConnection;
	}

	/**
	 * Returns the database URL.
	 * @return  String - A string object containing the URL of the database.
	 */

	public String getDatabaseURL()
	{
		return databaseURL;
	}

	/**
	 * Returns the data source name in the JNDI
	 * @return String
	 */

	public String getDataSourceName()
	{
		return dataSourceName;
	}

	/**
	 * Returns the password.
	 * @return  String - A string object containing the password.
	 */

	public String getPassword()
	{
		return password;
	}

	/**
	 * Returns the pool name associated to this service 
	 * @return String
	 */
	public String getPoolName()
	{
		return poolName;
	}

	/**
	 * Returns the connection sharing id associted to this service
	 * @return String
	 */

	public String getSharedConnection()
	{
		return sharedConnection;
	}

	/**
	 * Returns the database user.
	 *
	 * @return  String - A string object containing the name of the user.
	 */

	public String getUser()
	{
		return user;
	}

	/**
	 * Verifies in the service instance level the status of the connection
	 * to the database
	 * @return boolean - always false at this level.
	 * @exception DSEInvalidRequestException
	 * @exception DSEInternalErrorException
	 * @exception DSESQLException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEException
	 * @see verifyConnection()
	 */

	public boolean isConnected()
		throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSESQLException,
			DSEObjectNotFoundException,
			DSEException
	{
		return false;
	}

	/**
	 * Is  the flag set to wait and retry in case of an error?
	 * @return boolean
	 */

	public boolean isWaitRetry()
	{
		return waitRetry;
	}

	/**
	 * Internal use only 
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEException
	 */
	public void requestConnectionToConnectionManager(Hashtable userData)
		throws
			DSEInvalidRequestException,
			DSESQLException,
			DSEObjectNotFoundException,
			DSEException
	{
		//if service has not previously got a reference to the ConnectionManager
		//level service, get it and store it
		if (getConnectionManager() == null)
		setConnectionManager(
			(JDBCServicesConnectionManager) Context.getRoot().getService(
				"connectionManager"));
		//call the ConnectionManager to get the connection
		setDatabaseConnection(getConnectionManager().getConnection(userData));
	}

	/**
	 * Internal use only
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 * @exception DSEObjectNotFoundException
	 * @exception DSEException
	 */
	public void requestConnectionToConnectionManager(
		Hashtable userData,
		Context context)
		throws
			DSEInvalidRequestException,
			DSESQLException,
			DSEObjectNotFoundException,
			DSEException
	{
		//if service has not previously got a reference to the ConnectionManager
		//level service, get it and store it
		if (getConnectionManager() == null)
			setConnectionManager(
				(JDBCServicesConnectionManager) context.getService(
					"connectionManager"));
		//call the ConnectionManager to get the connection
		setDatabaseConnection(getConnectionManager().getConnection(userData));
	}

	/**
	 * Controls the autocommit for a service.
	 * @param Boolean autocommit value.
	 */

	public void setAutoCommit(boolean autoCommit)
	{
		// This takes effect at the next connect only. An existing connection keeps its current
		// commit mode.
		this.autoCommit = autoCommit;
	}

	/**
	 * Internal use only
	 * @param cm
	 */
	protected void setConnectionManager(JDBCServicesConnectionManager cm)
	{
		this.connectionManager = cm;
	}

	/**
	 * Internal use only
	 * @param props
	 */
	protected void setConnectionProperties(Hashtable props)
	{
		// Replacing the table means entries already written by earlier connect calls are no longer
		// seen by the manager on disconnect.
		this.connectionProperties = props;
	}

	/**
	 * Controls the Database Connection reference (User handled)
	 * @param Connection
	 */

	protected void setDatabaseConnection(Connection aConnection)
	{
		databaseConnection = aConnection;
	}

	/**
	 * Controls the Database URL
	 * @param String The URL of the database for this service.
	 */

	public void setDatabaseURL(String aDatabaseURL)
	{
		databaseURL = aDatabaseURL;
	}

	/**
	 * Sets the data source object name in the JNDI
	 * @param aDataSourceName
	 */

	public void setDataSourceName(String aDataSourceName)
	{
		dataSourceName = aDataSourceName;
	}

	/**
	 * Controls the Password for this service.
	 * @param String aPassword  The password value for this service.
	 */

	public void setPassword(String aPassword)
	{
		password = aPassword;
	}

	/**
	 * Sets the pool name for this service 
	 * @param aPoolName
	 */
	public void setPoolName(String aPoolName)
	{
		poolName = aPoolName;
	}

	/**
	 * Sets the Connection sharing id 
	 * @param sharedConnection1
	 */
	public void setSharedConnection(String sharedConnection1)
	{
		sharedConnection = sharedConnection1;
	}

	/**
	 * Controls the user for this service.
	 * @param aUser The database user associated with this
	 * service and for whom this service will connect to the database.
	 */

	public void setUser(String aUser)
	{
		user = aUser;
	}

	/**
	 * Sets the Wait and Retry option for the service.
	 * @param boolean
	 */

	public void setWaitRetry(boolean aFlag)
	{
		waitRetry = aFlag;
	}

	/**
	 * Verifies the connection through the connection manager.
	 * @return boolean - true when no connection manager is in use,
	 * otherwise the result reported by the connection manager
	 * @exception DSESQLException
	 * @exception DSEException
	 * @see isConnected()
	 */

	public boolean verifyConnection()
		throws DSESQLException, DSEException
	{
		// connection pooling 
		int retryCount = 0;
		// With no manager reference, which includes every direct DriverManager connection, the
		// connection is reported as valid without being checked.
		if (getConnectionManager() == null)
			return true;
		else
			return getConnectionManager().verifyConnection(
				databaseConnection);
	}

}
