/*
 * Keeps one JDBC connection in a static field, shared by every instance and every static method;
 * connect opens it with auto-commit off and disconnect closes it. registerProcedure and
 * dropProcedure run DDL over that connection, commit it, and roll back if the commit fails.
 * Parameter metadata read from DatabaseMetaData is cached by bare procedure name: it is filled on
 * registration or on a first lookup, and removed on drop. A connect call must have succeeded
 * before any static method runs, because each one uses databaseConnection directly.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class JDBCServicesAdministrator {

	/**
	 * Maps a procedure name without its schema to its StoredProcMetaData, so procedures with the
	 * same name in different schemas share one entry.
	 */
	private static Hashtable storedProcsMetaData = new Hashtable();
	/**
	 * Each connect overwrites this reference. If DriverManager returns null, the field is left
	 * null before the exception is thrown.
	 */
	protected static java.sql.Connection databaseConnection = null;
	/**
	 * Trace component id used by every trace call in this class except the one in isRegistered,
	 * which uses "#EJ".
	 */
	public static final String COMPID = "#DBADM";
	/**
	 * Empty constructor.
	 */
	public JDBCServicesAdministrator() {
		super();
	}
	/**
	 * Adds the metadata of a stored procedure to DSE's memory,
	 * retrieving parameter information from the database, and based on the
	 * stored procedure definition.
	 * 
	 * @param aStoredProcCreate
	 */
	private static StoredProcMetaData addProcedureMetaData(String aStoredProcCreate)
		throws SQLException {

		// The create statement is parsed twice. For example, "CREATE PROCEDURE S1.GETP(IN X INT)
		// ..." yields schema "S1" and name "GETP".
		return JDBCServicesAdministrator.addProcedureMetaData(
			JDBCServicesAdministrator.getSchemaName(aStoredProcCreate),
			JDBCServicesAdministrator.getProcedureName(aStoredProcCreate));
	}

	/** 
	 * Logical execution of addProcedureMetaData 
	 * */
	private static StoredProcMetaData addProcedureMetaData(String aSchemaName, String aStoredProcName) throws SQLException {

		// A null catalog and a null column pattern match everything, and a null schema does not
		// narrow the search. Schema and name are JDBC patterns, so "_" and "%" in them act as
		// wildcards.
		ResultSet procMetaData =
			databaseConnection.getMetaData().getProcedureColumns(
				null,
				aSchemaName, //schema pattern
				aStoredProcName,
				null);

		// Each result row is appended to one of three arrays, using that array's counter as the
		// next free index.
		StoredProcMetaData metaData = new StoredProcMetaData();
		try {
		while (procMetaData.next()) {
			// By the JDBC column layout, 4 is COLUMN_NAME, 5 is COLUMN_TYPE and 6 is DATA_TYPE (a
			// java.sql.Types code).
			int type = procMetaData.getInt(5); //Parameter type
			StoredProcParameter parameter =
				new StoredProcParameter(procMetaData.getString(4), procMetaData.getInt(6));
			switch (type) {
				case DatabaseMetaData.procedureColumnIn :
					{
						metaData.parametersIn[metaData.counterIn] = parameter;
						metaData.counterIn++;
						break;
					}
				case DatabaseMetaData.procedureColumnOut :
					{
						metaData.parametersOut[metaData.counterOut] = parameter;
						metaData.counterOut++;
						break;
					}
				case DatabaseMetaData.procedureColumnInOut :
					{
						metaData.parametersInOut[metaData.counterInOut] = parameter;
						metaData.counterInOut++;
						break;
					}
				// Result and return-value columns, and any other kind, are printed to standard
				// output and not stored.
				default :
					{
						System.out.println("Unknown parameter type: " + type);
						break;
					}
			}
		}
		} finally {
			// The result set is closed even when reading fails, and in that case nothing is
			// cached.
			procMetaData.close();
		}
		// Caching happens only after every row has been read. If no rows match, an entry with all
		// counters at zero is still cached.
		storedProcsMetaData.put(aStoredProcName, metaData);
		return metaData;
	}
	/**
	 * Connects DSE to the database, according to aDatabaseURL.
	 * Connection AutoCommit is disabled.
	 * 
	 * @param aDatabaseURL java.lang.String
	 */
	public void connect(String aDatabaseURL)
		throws
			DSEInternalErrorException,
			DSEInvalidRequestException,
			DSESQLException {

		// A null or empty URL is rejected before DriverManager is called, so the existing
		// connection reference is left unchanged.
		if ((aDatabaseURL == null) || (aDatabaseURL.equals(""))) {
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					8,
					null,
					"aDatabaseURL argument is not valid: " + aDatabaseURL);
			}
			throw new DSEInvalidRequestException(
				"DSEException.critical",
				"",
				"aDatabaseURL argument is not valid: " + aDatabaseURL);
		}
		try {
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2)) {
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					2,
					null,
					"Connecting to URL: " + aDatabaseURL + " ...");
			}
			// If getConnection throws, the field keeps its previous value.
			databaseConnection = java.sql.DriverManager.getConnection(aDatabaseURL);
			if (databaseConnection == null) {
				if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 256, 16)) {
					Trace.trace(
						JDBCServicesAdministrator.COMPID,
						256,
						16,
						null,
						"Database connection is null. Can not disable connection autocommit.");
				}
				throw new DSEInternalErrorException(
					"DSEException.critical",
					"",
					"Database connection is null. Can not disable Connection Auto Commit.");
			}
			// With auto-commit off, every change must be committed explicitly, which
			// registerProcedure and dropProcedure do after their DDL.
			databaseConnection.setAutoCommit(false);
		} catch (SQLException e) {
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					8,
					null,
					"SQLException while connecting to Database URL: "
						+ aDatabaseURL
						+ ": "
						+ e.getMessage());
			}
			// The vendor error code and SQLState of the original exception are carried into the
			// wrapper.
			throw new DSESQLException("DSEException.critical", "",
				e.getErrorCode(),
				e.getSQLState(),
				"SQLException while connecting to Database URL: "
					+ aDatabaseURL
					+ ": "
					+ e.getMessage());
		}

	}
	/**
	 * Connects DSE to the database, according to aDatabaseURL, aUserID, and
	 * aPassword.
	 * Connection AutoCommit is disabled.
	 * 
	 * @param aDatabaseURL java.lang.String
	 * @param aUserID java.lang.String
	 * @param aPassword java.lang.String
	 */
	public void connect(String aDatabaseURL, String aUserID, String aPassword)
		throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException {

		if ((aDatabaseURL == null) || (aDatabaseURL.equals(""))) {
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					8,
					null,
					"aDatabaseURL argument is not valid: " + aDatabaseURL);
			}
			throw new DSEInvalidRequestException(
				"DSEException.critical",
				"",
				"aDatabaseURL argument is not valid: " + aDatabaseURL);
		}
		try {
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2)) {
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					2,
					null,
					"Connecting to URL: " + aDatabaseURL + " ...");
			}
			// Same steps as the one-argument connect, with the credentials passed through to
			// DriverManager.
			databaseConnection = java.sql.DriverManager.getConnection(aDatabaseURL, aUserID, aPassword);
			if (databaseConnection == null) {
				if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 256, 16)) {
					Trace.trace(
						JDBCServicesAdministrator.COMPID,
						256,
						16,
						null,
						"Database connection is null. Can not disable Connection Auto Commit.");
				}
				throw new DSEInternalErrorException(
					"DSEException.critical",
					"",
					"Database connection is null. Can not disable Connection Auto Commit.");
			}
			databaseConnection.setAutoCommit(false);
		} catch (SQLException e) {
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					8,
					null,
					"SQLException while connecting to Database URL: "
						+ aDatabaseURL
						+ ": "
						+ e.getMessage());
			}
			throw new DSESQLException("DSEException.critical", "",
				e.getErrorCode(),
				e.getSQLState(),
				"SQLException while connecting to Database URL: "
					+ aDatabaseURL
					+ ": "
					+ e.getMessage());
		}

	}
	/**
	 * Disconnects DSE from the database.
	 */
	public void disconnect() throws DSESQLException {

		// Null means connect was never called, or its last call received null from DriverManager.
		// This case is only traced and returns without error.
		if (databaseConnection == null) {
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 4)) {
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					4,
					null,
					"Database connection reference is null. Can not close it.");
			}

		} else {
			try {
				if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2)) {
					Trace.trace(
						JDBCServicesAdministrator.COMPID,
						1024,
						2,
						null,
						"Closing the Database connection...");
				}
				// The field is not reset after closing.
				databaseConnection.close();
			} catch (SQLException e) {
				if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
					Trace.trace(
						JDBCServicesAdministrator.COMPID,
						1024,
						8,
						null,
						"SQLException while closing connection: " + e.getMessage());
				}
				throw new DSESQLException("DSEException.critical", "",
					e.getErrorCode(),
					e.getSQLState(),
					"SQLException while closing connection: " + e.getMessage());
			}
		}
	}
	/**
	 * Drops an existing stored procedure from the database.
	 * 
	 * @param aStoredProcName
	 */
	public static void dropProcedure(String aStoredProcName)
		throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException {

		// The name may carry a schema prefix, such as "S1.GETP". isRegistered then checks schema
		// "S1" and procedure "GETP".
		if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2))
			Trace.trace(
				JDBCServicesAdministrator.COMPID,
				1024,
				2,
				null,
				"dropProcedure (" + aStoredProcName + ")");

		// if the stored procedure is not registered at the database, exception is raised.
		if (isRegistered(aStoredProcName)) {

			try {
				Statement statement = databaseConnection.createStatement();
				try {
					// The name is put into the DDL text exactly as given, including any schema
					// prefix.
					statement.executeUpdate("DROP PROCEDURE " + aStoredProcName);
				} finally {
					statement.close();
				}
				// when a procedure is dropped, also remove it from storedProcsMetaData
				String cacheKey = aStoredProcName.substring(aStoredProcName.indexOf(".") + 1);
				// The key is everything after the first dot: "S1.GETP" becomes "GETP". For "GETP",
				// indexOf returns -1, so substring(0) keeps the whole name.
				if (storedProcsMetaData.containsKey(cacheKey)) {
					storedProcsMetaData.remove(cacheKey);
				}
				if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2)) {
					Trace.trace(
						JDBCServicesAdministrator.COMPID,
						1024,
						2,
						null,
						"Committing all Database changes...");
				}
				try {
					// The cache entry is already removed at this point, so it stays removed even
					// if the commit fails and is rolled back.
					databaseConnection.commit();
				} catch (SQLException e) {
					try {
						if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2)) {
							Trace.trace(
								JDBCServicesAdministrator.COMPID,
								1024,
								2,
								null,
								"Trying to rollback");
						}
						databaseConnection.rollback();
					} catch (SQLException f) {
						if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
							Trace.trace(
								JDBCServicesAdministrator.COMPID,
								1024,
								8,
								null,
								"Rollback failed: " + f.getMessage());
						}
						// The error code and SQLState come from the failed commit, and the message
						// holds both the commit and the rollback causes.
						throw new DSESQLException(
							"DSEException.critical",
							"",
							e.getErrorCode(),
							e.getSQLState(),
							"SQLException when dropping a stored procedure: "
								+ e.getMessage()
								+ ". Rollback failed: "
								+ f.getMessage());
					}
					if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2)) {
						Trace.trace(
							JDBCServicesAdministrator.COMPID,
							1024,
							2,
							null,
							"Rollback successful");
					}
					// Even after a successful rollback the drop is reported as failed.
					throw new DSESQLException(
						"DSEException.critical",
						"",
						e.getErrorCode(),
						e.getSQLState(),
						"SQLException when dropping a stored procedure: "
							+ e.getMessage()
							+ ". Rollback successful.");
				}

			} catch (SQLException e) {
				// This outer handler covers failures of createStatement, executeUpdate and close.
				if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
					Trace.trace(
						JDBCServicesAdministrator.COMPID,
						1024,
						8,
						null,
						"SQLException while dropping procedure "
							+ aStoredProcName
							+ ":"
							+ e.getMessage());
				}
				throw new DSESQLException("DSEException.critical", "",
					e.getErrorCode(),
					e.getSQLState(),
					"SQLException while dropping stored procedure "
						+ aStoredProcName
						+ " : "
						+ e.getMessage());
			}
		} else {
			// isRegistered found no match, so no statement was executed.
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8))
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					8,
					null,
					"A stored procedure with name "
						+ aStoredProcName
						+ " does not exist in the database");
			throw new DSEInvalidRequestException(
				DSEException.critical,
				"",
				"A stored procedure with name "
					+ aStoredProcName
					+ " does not exist in the database");
		}
	}
	/**
	 * Returns the metadata of a stored procedure. If it is found in DSE's
	 * memory, it is returned from there; otherwise it is retrieved from the
	 * database through the current connection and added to DSE's memory.
	 * 
	 * @return StoredProcMetaData
	 * @param aStoredProcedureName
	 */
	protected static StoredProcMetaData getProcedureMetaData(String aStoredProcedureName)
		throws DSESQLException {

		StoredProcMetaData procedureMetaData;
		try {
			// Lookup uses the name exactly as passed. Keys are stored without a schema, so a
			// schema-qualified name such as "S1.GETP" never hits and always goes to the database.
			procedureMetaData = (StoredProcMetaData) storedProcsMetaData.get(aStoredProcedureName);

			if (procedureMetaData == null) {
				String schemaName = null;
				// The name is split at the first dot: "S1.GETP" gives schema "S1" and name "GETP".
				// Without a dot the schema stays null and matches any schema.
				int pos = aStoredProcedureName.indexOf(".");
				if (pos >= 0) {
					schemaName = aStoredProcedureName.substring(0, pos);
					aStoredProcedureName = aStoredProcedureName.substring(pos + 1);
				}
				// On a miss, the metadata is read and cached under the bare name, so a later call
				// with "GETP" hits the cache.
				procedureMetaData = JDBCServicesAdministrator.addProcedureMetaData(schemaName, aStoredProcedureName);
			}
			return procedureMetaData;
		} catch (SQLException e) {
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					8,
					null,
					"SQLException trying to retrieve the metadata of the stored procedure "
						+ aStoredProcedureName
						+ ": "
						+ e.getMessage());
			}
			// isRegistered is not consulted here, so a name that matches no procedure yields empty
			// metadata rather than this exception.
			throw new DSESQLException("DSEException.critical", "",
				e.getErrorCode(),
				e.getSQLState(),
				"SQLException while retrieving the metadata for the stored procedure named "
					+ aStoredProcedureName
					+ " : "
					+ e.getMessage());
		}
	}
	/**
	 * Returns the procedure name, given a stored procedure create statement, that
	 * must be passed in aCreateDefinition.
	 * Example: CREATE PROCEDURE GETPRODUCTS(...)... 
	 * The name is the text between "CREATE PROCEDURE " and the first "(",
	 * without the schema prefix if one is given. <br>
	 * In the example above, the procedure name is GETPRODUCTS.
	 * @return java.lang.String
	 * @param aCreateDefinition String
	 */
	private static String getProcedureName(String aCreateDefinition) {
		// The keyword must appear in exactly this case and spacing. The name runs up to the first
		// "(" anywhere in the text.
		String theName =
			aCreateDefinition.substring(
				aCreateDefinition.indexOf("CREATE PROCEDURE ") + "CREATE PROCEDURE ".length(),
				aCreateDefinition.indexOf("("));
		int startSchema = theName.indexOf(".");
		if (startSchema >= 0) {
			return theName.substring(startSchema + 1);
		} else {
			return theName;
		}
	}
	/**
	 * Returns the schema name, given a stored procedure create statement, that
	 * must be passed in aCreateDefinition.
	 * Example: CREATE PROCEDURE SCHEMA_NAME.SP_NAME(...)...
	 * In the example above, the schema name is SCHEMA_NAME.
	 * If the procedure name is not preceded by a schema, null is returned.
	 * @return java.lang.String
	 * @param aCreateDefinition String
	 */
	private static String getSchemaName(String aCreateDefinition) {
		String theName =
			aCreateDefinition.substring(
				aCreateDefinition.indexOf("CREATE PROCEDURE ") + "CREATE PROCEDURE ".length(),
				aCreateDefinition.indexOf("("));

		// Returning null for an unqualified name makes the later metadata queries search every
		// schema.
		int startSchema = theName.indexOf(".");
		if (startSchema >= 0) {
			return theName.substring(0, startSchema);
		} else {
			return null;
		}
	}
	/**
	 * Verifies in the database if the stored procedure passed in
	 * aStoredProcedureName already exists. The name may be preceded by
	 * its schema. Returns true if it exists, else, false.
	 * 
	 * @param aStoredProcedureName
	 * @exception DSEInternalErrorException
	 */
	protected static boolean isRegistered(String aStoredProcedureName)
		throws DSEInternalErrorException {
		String tableSchem = null;
		String tableName = aStoredProcedureName;
		// The split at the first dot matches the one in getProcedureMetaData, so "S1.GETP" is
		// checked as schema "S1" and name "GETP".
		int startSchema = aStoredProcedureName.indexOf(".");
		if (startSchema >= 0) {
			tableSchem = aStoredProcedureName.substring(0, startSchema);
			tableName = aStoredProcedureName.substring(startSchema + 1);
		}

		return (JDBCServicesAdministrator.isRegistered(tableSchem, tableName));

	}
	/**
	 * Returns true if the stored procedure that matches schema/spName exists in the database, false otherwise.
	 * @param aSchemaName String
	 * @param aStoredProcName String
	 */
	protected static boolean isRegistered(String aSchemaName, String aStoredProcName) throws DSEInternalErrorException {

		try {
			// Null catalog, schema as a pattern (null for any schema), and name as a pattern. The
			// result is true when at least one row matches.
			ResultSet procedures = JDBCServicesAdministrator.databaseConnection.getMetaData().getProcedures(null, aSchemaName, aStoredProcName);
			try {
				return procedures.next();
			} finally {
				procedures.close();
			}
		} catch (SQLException e) {
			// This method traces under "#EJ" rather than COMPID.
			if (Trace.doTrace("#EJ", 256, 16)) {
				Trace.trace(
					"#EJ",
					256,
					16,
					null,
					"SQLException trying to register procedure: " + e);
			}
			// A metadata failure is reported as an internal error, not as DSESQLException, so
			// callers see a different exception type for it.
			throw new DSEInternalErrorException("DSEException.critical", "", "SQLException trying to register procedure: " + e);
		}
	} // end of isRegistered method
	/**
	 * Registers a stored procedure in the database.
	 * The <aStoredProcedureCreate> parameter must specify the stored procedure create statement.
	 * 
	 * @param aStoredProcedureCreate
	 */
	public static void registerProcedure(String aStoredProcedureCreate)
		throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException {

		if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2))
			Trace.trace(
				JDBCServicesAdministrator.COMPID,
				1024,
				2,
				null,
				"registerProcedure (" + aStoredProcedureCreate + ")");

		String schemaName = JDBCServicesAdministrator.getSchemaName(aStoredProcedureCreate);
		String procName = JDBCServicesAdministrator.getProcedureName(aStoredProcedureCreate);
		// With no schema in the statement, a procedure of the same name in any schema counts as
		// existing.
		boolean exists = JDBCServicesAdministrator.isRegistered(schemaName, procName);
		if (!exists) {
			try {
				Statement statement = databaseConnection.createStatement();
				try {
					// The create statement is executed exactly as given.
					statement.executeUpdate(aStoredProcedureCreate);
				} finally {
					statement.close();
				}
				// Metadata is read and cached through the same connection before the commit. If
				// the commit then fails and is rolled back, the cached entry remains.
				addProcedureMetaData(aStoredProcedureCreate);
				if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2)) {
					Trace.trace(
						JDBCServicesAdministrator.COMPID,
						1024,
						2,
						null,
						"Committing all Database changes...");
				}
				try {
					// The DDL and any metadata reads become permanent only here, because
					// auto-commit is off.
					databaseConnection.commit();
				} catch (SQLException e1) {
					try {
						if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2)) {
							Trace.trace(
								JDBCServicesAdministrator.COMPID,
								1024,
								2,
								null,
								"SQLException registering a stored procedure. Trying to rollback");
						}
						databaseConnection.rollback();
					} catch (SQLException e2) {
						if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
							Trace.trace(
								JDBCServicesAdministrator.COMPID,
								1024,
								8,
								null,
								"Rollback failed." + e2.getMessage());
						}
						// The error code and SQLState come from the failed commit, and the message
						// holds both causes.
						throw new DSESQLException("DSEException.critical", "",
							e1.getErrorCode(),
							e1.getSQLState(),
							"SQLException registering a stored procedure: "
								+ e1.getMessage()
								+ ". Rollback failed: "
								+ e2.getMessage());
					}
					if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 2)) {
						Trace.trace(
							JDBCServicesAdministrator.COMPID,
							1024,
							2,
							null,
							"Rollback successful");
					}
					// The registration is reported as failed even though the rollback succeeded.
					throw new DSESQLException("DSEException.critical", "",
						e1.getErrorCode(),
						e1.getSQLState(),
						"SQLException registering a stored procedure. Rollback successful");
				}
			} catch (SQLException e) {
				// This outer handler covers failures of createStatement, executeUpdate, close and
				// the metadata read.
				if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8)) {
					Trace.trace(
						JDBCServicesAdministrator.COMPID,
						1024,
						8,
						null,
						"SQLException received: " + e.getMessage());
				}
				throw new DSESQLException("DSEException.critical", "",
					e.getErrorCode(),
					e.getSQLState(),
					"Exception while registering stored procedure "
						+ aStoredProcedureCreate
						+ " : "
						+ e.getMessage());
			}
		} else {
			// The procedure was found, so nothing is executed.
			if (Trace.doTrace(JDBCServicesAdministrator.COMPID, 1024, 8))
				Trace.trace(
					JDBCServicesAdministrator.COMPID,
					1024,
					8,
					null,
					"A stored procedure with name "
						+ procName
						+ " already exist in the database");
			// Only the bare procedure name appears in this message, not the schema.
			throw new DSEInvalidRequestException(
				DSEException.critical,
				"",
				"A stored procedure with name "
					+ procName
					+ " already exist in the database");
		} // end if
	} // end of registerProcedure method
} // end of class
