package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
 * JDBC Journal administrator. Creates and removes the Journal schema, its
 * Control Table and the Journal Tables of each Entity.
 * 
 * A Schema can be chosen with the setSchemaName(...) method and retrieved with
 * getSchemaName(). When the default user schema is used, table names are not
 * qualified with a schema name.
 * 
 * The Control Table keeps one row per Entity, plus one row for
 * JournalConstants.DSEJOU_ENTITY holding the number of generations.
 * 
 * How to: 1. Connect to Database 2. (Optionally) Set requestedNumberOfGenerations
 * value 3. (Optionally) Set requestedTableDefinition value 4. Generate Schema
 */
public class JDBCJournalSchemaGenerator extends JDBCServicesAdministrator {

	/** COPYRIGHT */
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM " + "Restricted Materials of IBM 5648-D89 " + "(C) Copyright IBM Corp. 1998, 2003 All Rights Reserved. " + "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with IBM Corp ";

	/** nbr of generations used for Control Table and Journal Tables generation */
	public int requestedNumberOfGenerations = JournalConstants.DEFAULT_NBR_OF_GENERATIONS;

	/**
	 * this table definition is used for Journal Tables generation
	 */
	public String requestedTableDefinition   = null;
	/**
	 * This field is static. The constructor, generateSchema and setSchemaName change it for every
	 * instance. The overloads without a schema argument, such as allEntities(),
	 * numberOfGenerations() and removeEntity(String), read it.
	 */
	public static String schemaName = JournalConstants.DEFAULT_SCHEMA_NAME;
	/**
	 * This is a cache of Journal Table column data keyed by schema name, shared by all instances.
	 * generateSchema and getMetaData fill it, and removeSchema clears it per schema.
	 */
	private static Hashtable schemasMetaData = new Hashtable();

	/**
	 * This flag is static and shared. When false, existsSchema reports every schema as existing,
	 * and no CREATE SCHEMA or DROP SCHEMA is issued. allEntities, getMetaData and
	 * numberOfGenerations set it to false when called with schemaInDatabase false.
	 */
	public static boolean createSchema = true;
	public String databaseName = null;
	/**
	 * This is used both as the full name of the Control Table index and as the prefix of the
	 * Journal Table index names.
	 */
	public String indexName = "I";
	public boolean createIndex = false;
	/**
	 * This flag is static. When true, Control Table and Journal Table names are left unqualified,
	 * and no schema is created or dropped.
	 */
	public static boolean userDefaultSchema = false;
	/**
	 * This field is static, unlike databaseName. Together they choose the IN clause of every
	 * CREATE TABLE.
	 */
	public static String tableSpaceName = null;
	/**
	 * This flag is static. When true, the Control Table gets the extra
	 * JournalConstants.CT_RECN_COLUMN_NAME column, which addControlTableRowForEntity fills.
	 */
	public static boolean recIdFromTable = false;
	/** Lock held while existsSchema reads the schemas of the shared connection. */
	private static final Object getSchemaSem = new Object();

	/**
	 * JDBCJournalSchemaGenerator constructor.
	 */
	public JDBCJournalSchemaGenerator() {
		super();
	}

	/**
	 * JDBCJournalSchemaGenerator constructor. Sets the schema name to
	 * aSchemaName if this schema does not exist yet.
	 * 
	 * @param java.lang.String
	 *          aSchemaName
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public JDBCJournalSchemaGenerator(String aSchemaName) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
		super();

		if (aSchemaName == null || aSchemaName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Schema name is not valid: " + aSchemaName + ".";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Schema name is not valid: " + aSchemaName + ".");
		}
		// existsSchema needs databaseConnection set beforehand unless createSchema is false. In
		// that case the schema is taken as given, as generateSchema does.
		if (createSchema == false || !existsSchema(aSchemaName)) {
			schemaName = aSchemaName;
		} else {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Schema " + aSchemaName + " already exists in this Database.";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(DSEException.critical, "", "The Schema " + aSchemaName + " already exists in this Database");
		}
	}

	/**
	 * This method adds a new row in Control Table for the Entity named
	 * anEntityName. The DSEJOU entity row holds the requested number of
	 * generations, other entity rows hold 0. The last date column is set to null.
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 *              Prepared statement reference is null when trying to INSERT
	 * @exception com.ibm.dse.base.DSESQLException
	 *              SQLException while adding a row in Control Table for Entity.
	 */
	private void addControlTableRowForEntity(String anEntityName) throws DSEInternalErrorException, DSESQLException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "addControlTableRowForEntity(" + anEntityName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		PreparedStatement pstmt = null;
		try {
			String preparedString;
			// This must match controlTableDefinition: the fourth column is named only when
			// recIdFromTable is set.
			if (isRecIdFromTable() == true)
				preparedString = "INSERT INTO " + controlTableName() + "(" + JournalConstants.CT_ENTITY_COLUMN_NAME + ", " + JournalConstants.CT_WRAPNBR_COLUMN_NAME + ", "
						+ JournalConstants.CT_LASTDATE_COLUMN_NAME + ", " + JournalConstants.CT_RECN_COLUMN_NAME + ") "
						+ " VALUES ( ?, ?, ?, ?)";
			else
				preparedString = "INSERT INTO " + controlTableName() + "(" + JournalConstants.CT_ENTITY_COLUMN_NAME + ", " + JournalConstants.CT_WRAPNBR_COLUMN_NAME + ", "
						+ JournalConstants.CT_LASTDATE_COLUMN_NAME + ") "
						+ " VALUES ( ?, ?, ?)";
			pstmt = databaseConnection.prepareStatement(preparedString);
			// This guards against a driver returning null instead of throwing.
			if (pstmt == null) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					String aMessage = "PreparedStatement reference is null.";
					Trace.trace("#EJ", 256, 16, null, aMessage);
				}
				throw new DSEInternalErrorException("DSEException.critical", "", "PreparedStatement reference is null.");
			}

			// Parameter indexes follow the column list above: 1 entity, 2 wrap number, 3 last
			// date, 4 record number column. The JournalConstants.DSEJOU_ENTITY row stores the
			// generation count, read back by numberOfGenerations, with a null record number. Every
			// other entity stores 0 and a record number of 1. anEntityName must not be null.
			if (anEntityName.equals(JournalConstants.DSEJOU_ENTITY)) {
				pstmt.setInt(2, requestedNumberOfGenerations);
				if (isRecIdFromTable() == true)
					pstmt.setNull(4, java.sql.Types.INTEGER);
			} else {
				pstmt.setInt(2, 0);
				if (isRecIdFromTable() == true)
					pstmt.setInt(4, 1);
			}
			pstmt.setString(1, anEntityName);
			// No date is recorded when a row is created.
			pstmt.setNull(3, java.sql.Types.DATE);
			pstmt.executeUpdate();
			pstmt.close();
		} catch (SQLException e) {
			closeStatement(pstmt);
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException received. " + e.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"Exception while adding row in Control Table for Entity " + anEntityName + ": " + e.getMessage());
		}
	}

	/**
	 * Closes aStatement, if any, ignoring a failure to close.
	 */
	private static void closeStatement(Statement aStatement) {
		if (aStatement != null) {
			try {
				aStatement.close();
			} catch (SQLException e) {
			}
		}
	}

	/**
	 * This method adds the DSEJOU entity row, then calls
	 * addControlTableRowForEntity(String anEntityName) for each Entity name in
	 * requestedEntities Vector.
	 * 
	 * @param com.ibm.dse.base.Vector
	 *          requestedEntities
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	private void addControlTableRows(Vector requestedEntities) throws DSESQLException, DSEInternalErrorException {

		// The JournalConstants.DSEJOU_ENTITY row goes in first. The entity column is the primary
		// key, so a requested entity with the same name fails its insert and the whole generation
		// ends in DSESQLException.
		addControlTableRowForEntity(JournalConstants.DSEJOU_ENTITY);
		Enumeration entitiesEnum = requestedEntities.elements();
		if (entitiesEnum != null) {
			while (entitiesEnum.hasMoreElements()) {
				// Every element must be a String. Any other type ends the loop with a
				// ClassCastException, which is not wrapped.
				addControlTableRowForEntity((String) entitiesEnum.nextElement());
			}
		} else {
			if (Trace.doTrace("#EJ", 256, 16)) {
				String aMessage = "requestedEntities.elements() returned null.";
				Trace.trace("#EJ", 256, 16, null, aMessage);
			}
			throw new DSEInternalErrorException(DSEException.critical, "", "requestedEntities.elements() returned null.");
		}
	}

	/**
	 * Add a new Entity with name anEntityName: creates its Journal Tables (one per
	 * generation) and its Control Table row, then commits. On failure, changes are
	 * rolled back.
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 */
	public void addEntity(String anEntityName) throws DSESQLException, DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "addEntity(" + anEntityName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		if (anEntityName == null || anEntityName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Entity name is not valid: " + anEntityName + ".";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Entity name is not valid: " + anEntityName + ".");
		}
		// This looks in the static schemaName, which is also the schema the tables are created in.
		if (existsEntity(anEntityName, schemaName)) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Entity already exists: " + anEntityName + ".";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(DSEException.critical, "", "The Entity already exists: " + anEntityName + ".");
		} else {
			try {
				// Tables come first, then the Control Table row, then one commit. With
				// requestedNumberOfGenerations below 1, no table is created but the row is still
				// added.
				if (requestedTableDefinition == null) {
					String currentDefinition = currentJournalTableDefinition(schemaName);
					requestedTableDefinition = currentDefinition.startsWith(", ") ? currentDefinition.substring(2) : currentDefinition;
				}
				createJournalTablesForEntity(anEntityName);
				addControlTableRowForEntity(anEntityName);
				if (Trace.doTrace("#EJ", 1024, 2)) {
					String aMessage = "Committing all Database changes...";
					Trace.trace("#EJ", 1024, 2, null, aMessage);
				}
				databaseConnection.commit();
			} catch (DSESQLException e) {
				try {
					if (Trace.doTrace("#EJ", 1024, 2)) {
						String aMessage = "DSESQLException while adding Entity " + anEntityName + ": " + e.getMessage() + ". Trying to rollback";
						Trace.trace("#EJ", 1024, 2, null, aMessage);
					}
					databaseConnection.rollback();
				} catch (SQLException rbe) {
					if (Trace.doTrace("#EJ", 1024, 8)) {
						String aMessage = "Rollback failed while adding Entity " + anEntityName + ": " + rbe.getMessage();
						Trace.trace("#EJ", 1024, 8, null, aMessage);
					}
					throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
							"DSESQLException while adding Entity " + anEntityName + ": " + e.getMessage() + ". Rollback failed: " + rbe.getMessage());
				}
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "Rollback successful.";
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"DSESQLException while adding Entity " + anEntityName + ": " + e.getMessage() + ". Rollback successful.");
			} catch (SQLException e) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "SQLException while committing changes for Entity " + anEntityName + ": " + e.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"SQLException while committing changes for Entity " + anEntityName + ": " + e.getMessage());
			}
		}
	}

	/**
	 * This method stores aJournalResultSetMetaData in the static schemasMetaData
	 * Hashtable under the key aSchemaName.
	 * 
	 * @param com.ibm.dse.services.jdbc.DatabaseResultSetMetaData
	 *          aJournalResultSetMetaData
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	private static void addJournalTableColumnData(DatabaseResultSetMetaData aJournalResultSetMetaData, String aSchemaName) throws DSEInternalErrorException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "addJournalTableColumnData(ResultSetMetaData, " + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		// put replaces any earlier entry for the same schema. The map is static and shared by all
		// instances.
		schemasMetaData.put(aSchemaName, aJournalResultSetMetaData);
	}

	/**
	 * Returns a Vector of all Entity names found in Control Table. The Entity name
	 * JournalConstants.DSEJOU_ENTITY is not included in the Vector.
	 * 
	 * @return com.ibm.dse.base.Vector
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public Vector allEntities() throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
		// This passes the static createSchema, so this overload never changes the flag.
		return allEntities(schemaName, createSchema);
	}

	/**
	 * Returns a Vector of all Entity names found in Control Table for schema
	 * aSchemaName. The Entity name JournalConstants.DSEJOU_ENTITY is not included
	 * in the Vector.
	 * 
	 * @param java.lang.String
	 *          aSchemaName
	 * @return com.ibm.dse.base.Vector
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public static Vector allEntities(String aSchemaName, boolean schemaInDatabase) throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "allEntities(" + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		if (aSchemaName == null || aSchemaName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The schema name is not valid.";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(DSEException.critical, "", "The schema name is not valid.");
		}

		// This change is one-way. Passing false clears the static createSchema for all later calls
		// and instances. Passing true never sets it back; only setCreateSchema(true) does.
		if (schemaInDatabase == false)
			createSchema = false;
		// With createSchema false this check always passes. A missing Control Table then shows up
		// as a DSESQLException from the query instead of a DSEInvalidRequestException.
		if (existsSchema(aSchemaName)) {
			return allEntitiesFromDatabase(aSchemaName);
		} else {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The schema " + aSchemaName + " does not exist in this Database";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(DSEException.critical, "", "The schema " + aSchemaName + " does not exist in this Database");
		}
	}

	/**
	 * Returns a Vector of all Entity names found in Control Table for schema
	 * aSchemaName.
	 * 
	 * @return com.ibm.dse.base.Vector
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 *              ResultSet reference is null.
	 * @exception com.ibm.dse.base.DSESQLException
	 *              SQLException while retrieving all Entity names.
	 */
	private static Vector allEntitiesFromDatabase(String aSchemaName) throws DSEInternalErrorException, DSESQLException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "allEntitiesFromDatabase(" + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}
		Vector entities = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			stmt = databaseConnection.createStatement();
			// SELECT * relies on the entity column being first, as controlTableDefinition declares
			// it. There is no ORDER BY, so rows come back in no guaranteed order.
			String preparedString = "SELECT * FROM " + controlTableName(aSchemaName);
			rs = stmt.executeQuery(preparedString);
			entities = new Vector();
			if (rs == null) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					String aMessage = "ResultSet reference is null.";
					Trace.trace("#EJ", 256, 16, null, aMessage);
				}
				throw new DSEInternalErrorException(DSEException.critical, "", "ResultSet reference is null.");
			}

			String entity = null;
			while (rs.next()) {
				entity = (String) rs.getObject(1);
				// The JournalConstants.DSEJOU_ENTITY row holds the generation count rather than an
				// entity, so it is left out. The primary key keeps entity values non-null here.
				if (!entity.equals(JournalConstants.DSEJOU_ENTITY)) {
					entities.addElement(entity);
				}
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			closeStatement(stmt);
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException while retrieving all Entity names for schema " + aSchemaName + ". " + e.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSESQLException(DSEException.critical, "", e.getErrorCode(), e.getSQLState(),
					"SQLException while retrieving all Entity names for schema " + aSchemaName + ". " + e.getMessage());
		}
		return entities;

	}

	/**
	 * Connect the administrator on database URL aDatabaseURL and disable auto
	 * commit.
	 * 
	 * @param java.lang.String
	 *          aDatabaseURL
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 *              Database connection is null. Can not disable Connection Auto
	 *              Commit.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 *              aDatabaseURL argument is not valid: aDatabaseURL
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public void connect(String aDatabaseURL) throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {
		if (aDatabaseURL == null || aDatabaseURL.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "aDatabaseURL argument is not valid: " + aDatabaseURL;
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException("DSEException.critical", "", "aDatabaseURL argument is not valid: " + aDatabaseURL);
		}
		try {
			if (Trace.doTrace("#EJ", 1024, 2)) {
				String aMessage = "Connecting to URL: " + aDatabaseURL + " ...";
				Trace.trace("#EJ", 1024, 2, null, aMessage);
			}
			// databaseConnection is used from static methods, so it is shared by all instances,
			// and connecting here replaces it for all of them.
			databaseConnection = DriverManager.getConnection(aDatabaseURL);
			if (databaseConnection == null) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					String aMessage = "Database connection is null. Can not disable connection autocommit.";
					Trace.trace("#EJ", 256, 16, null, aMessage);
				}
				throw new DSEInternalErrorException("DSEException.critical", "", "Database connection is null. Can not disable Connection Auto Commit.");
			}
			// Auto-commit is off, so the statements of generateSchema, addEntity and removeEntity
			// stay in one transaction until their explicit commit or rollback.
			databaseConnection.setAutoCommit(false);

		} catch (SQLException e) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
		}
	}

	/**
	 * Connect the administrator on database URL aDatabaseURL with the given user
	 * and password, and disable auto commit.
	 * 
	 * @param java.lang.String
	 *          aDatabaseURL
	 * @param java.lang.String
	 *          aUser
	 * @param java.lang.String
	 *          aPassword
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 *              Database connection is null. Can not disable Connection Auto
	 *              Commit.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 *              aDatabaseURL argument is not valid: aDatabaseURL
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public void connect(String aDatabaseURL, String aUser, String aPassword) throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException {
		if (aDatabaseURL == null || aDatabaseURL.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "aDatabaseURL argument is not valid: " + aDatabaseURL;
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException("DSEException.critical", "", "aDatabaseURL argument is not valid: " + aDatabaseURL);
		}
		try {
			if (Trace.doTrace("#EJ", 1024, 2)) {
				String aMessage = "Connecting to URL: " + aDatabaseURL + " ...";
				Trace.trace("#EJ", 1024, 2, null, aMessage);
			}
			databaseConnection = DriverManager.getConnection(aDatabaseURL, aUser, aPassword);
			if (databaseConnection == null) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					String aMessage = "Database connection is null. Can not disable Connection Auto Commit.";
					Trace.trace("#EJ", 256, 16, null, aMessage);
				}
				throw new DSEInternalErrorException("DSEException.critical", "", "Database connection is null. Can not disable Connection Auto Commit.");
			}
			databaseConnection.setAutoCommit(false);

		} catch (SQLException e) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
		}
	}

	/**
	 * Returns control table definition. This table definition is used in createControlTable() method.
	 */
	private String controlTableDefinition() {
		// Column order is relied on elsewhere: allEntitiesFromDatabase reads the entity name as
		// column 1. When recIdFromTable is set, the record number column is appended after a comma
		// as the fourth column.
		String definition = JournalConstants.CT_ENTITY_COLUMN_NAME + " VARCHAR(" + JournalConstants.CT_ENTITY_COLUMN_WIDTH + ") " + "NOT NULL PRIMARY KEY, " + JournalConstants.CT_WRAPNBR_COLUMN_NAME
				+ " INTEGER NOT NULL, " + JournalConstants.CT_LASTDATE_COLUMN_NAME + " VARCHAR(8)";
		// recIdFromTable must have the same value here and when rows are inserted, because
		// addControlTableRowForEntity names the fourth column only when the flag is set.
		if (isRecIdFromTable() == true)
			definition = definition + "," + JournalConstants.CT_RECN_COLUMN_NAME + " INTEGER";
		return definition;
	}

	/**
	 * Returns Control Table name.
	 * 
	 * @return java.lang.String
	 */
	private String controlTableName() {

		// For example, schema "S1" gives "S1." + JournalConstants.CONTROL_TABLE_NAME. With the
		// default user schema, the bare name is used.
		if (userDefaultSchema == true)
			return JournalConstants.CONTROL_TABLE_NAME;
		else
			return schemaName + "." + JournalConstants.CONTROL_TABLE_NAME;

	}

	protected static String controlTableName(String aSchemaName) {

		if (userDefaultSchema == true)
			return JournalConstants.CONTROL_TABLE_NAME;
		else
			return aSchemaName + "." + JournalConstants.CONTROL_TABLE_NAME;
	}

	/**
	 * Create the Control Table using definition from controlTableDefinition()
	 * method. The schema is created together with the table unless the default
	 * user schema is used or schema creation is disabled.
	 * 
	 * @exception com.ibm.dse.base.DSESQLException
	 *              SQLException while creating Control Table.
	 */
	private void createControlTable() throws DSESQLException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "Creating control table..... ";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}
		Statement stmt = null;
		try {
			stmt = databaseConnection.createStatement();
			String preparedString;
			// The schema is created only when createSchema is set and the default user schema is
			// not in use. Otherwise the table goes into an existing schema. In both branches,
			// databaseName and tableSpaceName pick the placement clause. Neither gives none,
			// database only gives "IN DATABASE db", tablespace only gives "IN ts", and both give
			// "IN db.ts".
			// Derby takes no CREATE TABLE inside CREATE SCHEMA, so the schema is created first, on its own.
			if (createSchema == true && isUserDefaultSchema() == false)
				stmt.executeUpdate("CREATE SCHEMA " + schemaName);
			if (databaseName == null && tableSpaceName == null) {
				preparedString = " CREATE TABLE " + controlTableName() + " ( " + controlTableDefinition() + ")";
			} else if (tableSpaceName == null) {
				preparedString = " CREATE TABLE " + controlTableName() + " ( " + controlTableDefinition() + ") IN DATABASE " + databaseName;
			} else if (databaseName == null) {
				preparedString = " CREATE TABLE " + controlTableName() + " ( " + controlTableDefinition() + ") IN " + tableSpaceName;
			} else {
				preparedString = " CREATE TABLE " + controlTableName() + " ( " + controlTableDefinition() + ") IN " + databaseName + "."
						+ tableSpaceName;
			}
			stmt.executeUpdate(preparedString);
			if (isCreateIndex() == true) {
				// This uses the literal column name ENTITY_NAME, as numberOfGenerations does,
				// rather than JournalConstants.CT_ENTITY_COLUMN_NAME; both must name the same
				// column. The index is named exactly indexName, with no schema or entity part, and
				// removeControlTable drops it by that name.
				preparedString = "CREATE UNIQUE INDEX " + getIndexName() + " ON " + controlTableName() + "(ENTITY_NAME)";
				stmt.executeUpdate(preparedString);
				stmt.close();
			} else
				stmt.close();
		} catch (SQLException e) {
			closeStatement(stmt);
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException while creating Control Table: " + e.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"SQLException while creating Control Table: " + e.getMessage());
		}
	}

	/**
	 * Create the Journal Tables for all Entity names contained in the method
	 * parameter requestedEntities.
	 * 
	 * @param com.ibm.dse.base.Vector
	 *          requestedEntities
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private void createJournalTables(Vector requestedEntities) throws DSEInternalErrorException, DSESQLException {

		// requestedEntities must not be null; generateSchema checks this first. The first failing
		// entity stops the loop and leaves the rollback to the caller.
		Enumeration entitiesEnum = requestedEntities.elements();
		while (entitiesEnum.hasMoreElements()) {
			createJournalTablesForEntity((String) entitiesEnum.nextElement());
		}
	}

	/**
	 * Create the Journal Tables for one Entity name, one table for each instance
	 * (from 1 to requestedNumberOfGenerations). A database and a tableSpace can be
	 * specified, giving " IN DATABASE databaseName", " IN tableSpaceName" or
	 * " IN databaseName.tableSpaceName".
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSESQLException
	 *              SQLException while creating Journal Tables for Entity.
	 */
	private void createJournalTablesForEntity(String anEntityName) throws DSEInternalErrorException, DSESQLException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "createJournalTablesForEntity(" + anEntityName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}
		String tableName = null;
		Statement stmt = null;
		try {
			stmt = databaseConnection.createStatement();

			// preparedString holds the statement used to create the journal tables of the entity
			String preparedString;

			// With an empty generation the name ends in "_", and the generation number is appended
			// per table. For example, schema "S1", entity "ORDERS" and 3 generations give
			// S1.ORDERS_1, S1.ORDERS_2 and S1.ORDERS_3. A count below 1 creates no table.
			tableName = tableName(schemaName, anEntityName, "");
			if (databaseName == null && tableSpaceName == null) {
				// requestedTableDefinition is appended after the record number column and ", ". It
				// must hold only the remaining column definitions, without a leading comma.
				for (int instance = 1; instance <= this.requestedNumberOfGenerations; instance++) {
					preparedString = "CREATE TABLE " + tableName + Integer.toString(instance) + " (" + JournalConstants.JT_RECNBR_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY, "
							+ requestedTableDefinition + ")";

					// Execute the stmt
					stmt.executeUpdate(preparedString);
				}
			} else if (tableSpaceName == null) {
				for (int instance = 1; instance <= this.requestedNumberOfGenerations; instance++) {
					preparedString = "CREATE TABLE " + tableName + Integer.toString(instance) + " (" + JournalConstants.JT_RECNBR_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY, "
							+ requestedTableDefinition + ") IN DATABASE " + databaseName;

					// Execute the stmt
					stmt.executeUpdate(preparedString);
				}
			} else if (databaseName == null) {
				for (int instance = 1; instance <= this.requestedNumberOfGenerations; instance++) {
					preparedString = "CREATE TABLE " + tableName + Integer.toString(instance) + " (" + JournalConstants.JT_RECNBR_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY, "
							+ requestedTableDefinition + ") IN " + tableSpaceName;

					// Execute the stmt
					stmt.executeUpdate(preparedString);
				}
			} else {
				for (int instance = 1; instance <= this.requestedNumberOfGenerations; instance++) {
					preparedString = "CREATE TABLE " + tableName + Integer.toString(instance) + " (" + JournalConstants.JT_RECNBR_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY, "
							+ requestedTableDefinition + ") IN " + databaseName + "." + tableSpaceName;

					// Execute the stmt
					stmt.executeUpdate(preparedString);
				}
			}
			// Index names carry no schema, only indexName + entity + generation; for example, "I"
			// + "ORDERS" + "2" gives IORDERS2. removeJournalTables drops them by the same pattern.
			// The indexed column is the literal DSERECN.
			if (isCreateIndex() == true) {
				for (int instance = 1; instance <= this.requestedNumberOfGenerations; instance++) {
					preparedString = "CREATE UNIQUE INDEX " + getIndexName() + anEntityName + Integer.toString(instance) + " ON " + tableName + Integer.toString(instance) + "(DSERECN)";
					stmt.executeUpdate(preparedString);
				}
			}
			stmt.close();
		} catch (SQLException e) {
			closeStatement(stmt);
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException while creating Journal Tables for Entity " + anEntityName + ": " + e.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}

			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"SQLException while creating Journal Tables for Entity " + anEntityName + ": " + e.getMessage());
		}
	}

	/**
	 * Retrieve the DatabaseResultSetMetaData of the first generation Journal Table
	 * of the first Entity for Schema aSchemaName.
	 * 
	 * @param java.lang.String
	 *          aSchemaName
	 * @return com.ibm.dse.services.jdbc.DatabaseResultSetMetaData
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 *              ResultSet reference is null, or no Entity for Schema.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 *              The Schema name is not valid: aSchemaName.
	 * @exception com.ibm.dse.base.DSESQLException
	 *              SQLException while retrieving Table column data.
	 */
	protected static DatabaseResultSetMetaData currentJournalTableColumnData(String aSchemaName) throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException,
			DSESQLException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "currentJournalTableColumnData(" + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		if (aSchemaName == null || aSchemaName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The schema name is not valid: " + aSchemaName + ".";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName + ".");
		}
		Statement stmt = null;
		try {
			// Vector containing all Entity names for this Schema
			Vector entities = allEntities(aSchemaName, createSchema);
			if (entities == null) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					String aMessage = "Entities Vector is null for schema: " + aSchemaName;
					Trace.trace("#EJ", 256, 16, null, aMessage);
				}
				throw new DSEInternalErrorException("DSEException.critical", "", "Entities Vector is null for schema: " + aSchemaName);
			} else {
				// A schema whose Control Table holds only the JournalConstants.DSEJOU_ENTITY row
				// has no Journal Table to read, so it is reported as an internal error.
				if (entities.size() < 1) {
					if (Trace.doTrace("#EJ", 256, 16)) {
						String aMessage = "Entities Vector size is less than 1 for schema: " + aSchemaName;
						Trace.trace("#EJ", 256, 16, null, aMessage);
					}
					throw new DSEInternalErrorException("DSEException.critical", "", "Entities Vector size is less than 1 for schema: " + aSchemaName);
				}

				// This reads the first generation table, for example S1.ORDERS_1, or ORDERS_1 with
				// the default user schema.
				String journalTableName = tableName(aSchemaName, (String) entities.firstElement(), "1");

				stmt = databaseConnection.createStatement();
				String preparedString = "SELECT * FROM " + journalTableName;

				ResultSet rs = stmt.executeQuery(preparedString);
				if (rs == null) {
					if (Trace.doTrace("#EJ", 256, 16)) {
						String aMessage = "ResultSet reference is null.";
						Trace.trace("#EJ", 256, 16, null, aMessage);
					}
					throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
				}

				// The metadata is taken while the result set is still open, since a closed
				// ResultSet cannot serve getMetaData().
				DatabaseResultSetMetaData jrsmd = new DatabaseResultSetMetaData(rs.getMetaData());

				rs.close();
				stmt.close();

				return jrsmd;
			}
		} catch (SQLException e) {
			closeStatement(stmt);
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException received: " + e.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"SQLException while retrieving Table column data for Schema " + aSchemaName + ": " + e.getMessage());

		}
	}

	/**
	 * Retrieve the Journal Table definition of the first Entity, built from the
	 * Journal Table column data.
	 * 
	 * @return java.lang.String
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 *              The Schema name is not valid.
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	protected String currentJournalTableDefinition(String aSchemaName) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "currentJournalTableDefinition(" + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		if (aSchemaName == null || aSchemaName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Schema name is not valid: " + aSchemaName + ".";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Schema name is not valid: " + aSchemaName + ".");
		}

		DatabaseResultSetMetaData jrsmd;
		jrsmd = currentJournalTableColumnData(aSchemaName);
		// The result stays empty when the table has one column or none.
		String tableDefinition = "";
		int nbrOfColumns = jrsmd.getColumnCount();
		if (nbrOfColumns > 0) {
			// The first column (record number) is skipped: it is added when the
			// Journal Tables are created.
			for (int i = 2; i <= nbrOfColumns; i++) {
				// Each column is prefixed with ", ". For example, a VARCHAR(20) NAME followed by
				// an INTEGER AMOUNT gives ", NAME VARCHAR(20) , AMOUNT INTEGER".
				tableDefinition = tableDefinition + ", " + jrsmd.getColumnName(i) + " " + jrsmd.getColumnTypeName(i);
				// Only character types get a length, taken from getColumnDisplaySize. Other types
				// are written with their type name alone.
				if (jrsmd.getColumnType(i) == java.sql.Types.VARCHAR || jrsmd.getColumnType(i) == java.sql.Types.LONGVARCHAR || jrsmd.getColumnType(i) == java.sql.Types.CHAR)
					tableDefinition = tableDefinition + "(" + jrsmd.getColumnDisplaySize(i) + ") ";
			}
		}
		return tableDefinition;
	}

	/**
	 * Returns true if the Vector of entities has at least one element equal to
	 * anEntityName, false otherwise.
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @return boolean
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 *              Entities Vector is null for Schema.
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private boolean existsEntity(String anEntityName, String aSchemaName) throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
		// This goes through allEntities, so the JournalConstants.DSEJOU_ENTITY name never counts
		// as an existing entity. The comparison is exact and case-sensitive.
		Vector entities = allEntities(aSchemaName, createSchema);
		if (entities == null) {
			if (Trace.doTrace("#EJ", 256, 16)) {
				String aMessage = "Entities Vector is null for Schema " + aSchemaName;
				Trace.trace("#EJ", 256, 16, null, aMessage);
			}
			throw new DSEInternalErrorException("DSEException.critical", "", "entities Vector is null for Schema " + aSchemaName);
		}
		boolean exist = false;
		Enumeration entityEnum = entities.elements();
		while (entityEnum.hasMoreElements()) {
			if (((String) entityEnum.nextElement()).equals(anEntityName)) {
				exist = true;
				break;
			}
		}
		return exist;
	}

	/**
	 * Returns true if a schema named aSchemaName exists in the database. Always
	 * returns true when schema creation is disabled.
	 */
	private static boolean existsSchema(String aSchemaName) throws DSEInternalErrorException, DSESQLException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "existsSchema(" + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		boolean exist = false;
		DatabaseMetaData metaData = null;
		// With createSchema false, the schema is taken to exist without asking the database
		// (!exist is true). As a result, the one-argument constructor and generateSchema accept
		// the schema, and allEntities and numberOfGenerations query the Control Table directly.
		if (createSchema == false)
			return !exist;

		// Schema lookups on the shared connection are done while holding getSchemaSem, so
		// concurrent callers run them one at a time.
		synchronized (getSchemaSem) {
			try {
				if (databaseConnection == null) {
					if (Trace.doTrace("#EJ", 256, 16)) {
						String aMessage = "getConnection() returned null.";
						Trace.trace("#EJ", 256, 16, null, aMessage);
					}
					throw new DSEInternalErrorException("DSEException.critical", "", "getConnection() returned null.");
				}
				metaData = databaseConnection.getMetaData();

				// get Schemas 
				ResultSet rs = metaData.getSchemas();

				// look for the Schema passed as argument
				while (rs.next() == true && exist == false) {
					// TABLE_SCHEM is the standard column of DatabaseMetaData.getSchemas(). The
					// match is exact and case-sensitive, and the loop stops at the first match.
					String tableSchemaName = rs.getString("TABLE_SCHEM");

					if (tableSchemaName.equals(aSchemaName)) {
						exist = true;
					}
				}

				rs.close();
			} catch (SQLException e) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "SQLException while checking whether schema " + aSchemaName + "exists: " + e.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"SQLException while checking whether schema " + aSchemaName + "exists: " + e.getMessage());
			}
		}
		return exist;
	} // existsSchema

	/**
	 * Generate the namespace with name aSchemaName, as following:
	 * <ol>
	 * <li>create control table</li>
	 * <li>for each entity names, create the nbrOfGenerations Journal tables</li>
	 * <li>update the control table for entity names</li>
	 * <li><b>commit</b></li>
	 * <li>if anything failed, update internal requestedNumberOfGenerations
	 * and requestedTableDefinition values with 0 and null and rollback all db
	 * changes done.</li>
	 * </ol>
	 * @param aListOfEntities - list of entities names (Strings) 
	 * @param nbrOfGenerations - Number of generations to create for each entity names
	 * @param aTableDefinition - the entity columns definition SQL Syntax String
	 * @param aSchemaName - the schema name
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */

	public void generateSchema(Vector aListOfEntities, int nbrOfGenerations, String aTableDefinition, String aSchemaName) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException,
			DSEInternalErrorException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "generateSchema(..., nbrOfGenerations = " + nbrOfGenerations + ", ...\n" + aTableDefinition + " for Schema " + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		if (aSchemaName == null || aSchemaName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Schema name is not valid: " + aSchemaName;
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Schema name is not valid: " + aSchemaName);
		}
		if (aListOfEntities == null) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Vector of Entities is null.";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Vector of Entities is null.");
		}
		if (aListOfEntities.size() == 0) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The size of the Vector of Entities is 0.";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The size of the Vector of Entities is 0.");
		}
		if (nbrOfGenerations < 1) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "Invalid nbrOfGenerations value: " + nbrOfGenerations;
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "Invalid nbrOfGenerations value: " + nbrOfGenerations);
		}
		if (aTableDefinition == null || aTableDefinition.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The tableDefinition argument is not valid: " + aTableDefinition;
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The tableDefinition argument is not valid: " + aTableDefinition);
		}

		// existsSchema runs first and needs a connection. With createSchema false, an existing
		// schema is accepted and the tables are added to it.
		if (existsSchema(aSchemaName) && createSchema == true) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Schema already exists in this Database";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(DSEException.critical, "", "The Schema already exists in this Database");
		}
		// schemaName is static and is changed before anything is created. It keeps the new value
		// even when generation fails.
		schemaName = aSchemaName;

		// These instance values drive createJournalTablesForEntity and
		// addControlTableRowForEntity. They are reset to 0 and null only when a DSESQLException
		// ends the generation.
		requestedNumberOfGenerations = nbrOfGenerations;
		requestedTableDefinition = aTableDefinition;
		try {
			// Order matters: the Control Table, and the schema when it is created with it, must
			// exist before the Journal Tables and before the rows are inserted. Nothing is
			// committed until all three steps succeed.
			createControlTable();
			createJournalTables(aListOfEntities);
			addControlTableRows(aListOfEntities);
			try {
				if (Trace.doTrace("#EJ", 1024, 2)) {
					String aMessage = "Committing all Database changes...";
					Trace.trace("#EJ", 1024, 2, null, aMessage);
				}
				databaseConnection.commit();
			} catch (SQLException e) {
				requestedNumberOfGenerations = 0;
				requestedTableDefinition = null;
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "SQLException while committing changes for Schema " + aSchemaName + ": " + e.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				// The DSESQLException thrown here is still inside the outer try, so the catch
				// below also resets the requested values and calls rollback.
				throw new DSESQLException("Exception.critical", "", e.getErrorCode(), e.getSQLState(),
						"SQLException while committing changes for Schema " + aSchemaName + ": " + e.getMessage());
			}

			// This runs after the commit, so a failure here cannot undo the created tables. A
			// DSESQLException is only traced; the other DSEException types pass through unchanged.
			DatabaseResultSetMetaData jrsmd = null;
			try {
				jrsmd = currentJournalTableColumnData(aSchemaName);
			} catch (DSESQLException e) {
				if (Trace.doTrace("#EJ", 1024, 4)) {
					String aMessage = "Could not read the Journal table column data for Schema " + aSchemaName + ": " + e.getMessage();
					Trace.trace("#EJ", 1024, 4, null, aMessage);
				}
			}
			if (jrsmd == null) {
				if (Trace.doTrace("#EJ", 1024, 2)) {
					String aMessage = "ResultSetMetaData is null for Journal table " + aSchemaName + ". Not added to tablesMetaData Hashtable";
					Trace.trace("#EJ", 1024, 2, null, aMessage);
				}
			} else
				addJournalTableColumnData(jrsmd, aSchemaName);
		} catch (DSESQLException e) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "DSESQLException while generating Schema " + aSchemaName + ":" + e.getMessage() + ". Trying to rollback";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			requestedNumberOfGenerations = 0;
			requestedTableDefinition = null;
			try {
				databaseConnection.rollback();
			} catch (SQLException rbe) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "Rollback failed: " + rbe.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"DSESQLException while generating Schema " + aSchemaName + ":" + e.getMessage() + ".Rollback failed: " + rbe.getMessage());
			}
			if (Trace.doTrace("#EJ", 1024, 2)) {
				String aMessage = "Rollback successful";
				Trace.trace("#EJ", 1024, 2, null, aMessage);
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"DSESQLException while generating Schema " + aSchemaName + ":" + e.getMessage() + ". Rollback successful.");
		}
	}

	/**
	 * Generate the namespace. When the default user schema is not used, the
	 * current schema name (or the default schema name) is used. Otherwise, only
	 * the tables and Control Table entries are created, and the schema name is
	 * set to the database user name.
	 * Internal requestedNumberOfGenerations and requestedTableDefinition values
	 * are restored to 0 and null if the generation fails.
	 *
	 * @param aListOfEntities - list of entities names (Strings) 
	 * @param nbrOfGenerations - Number of generations to create for each entity names
	 * @param aTableDefinition - the entity columns definition SQL Syntax String
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	public void generateSchema(Vector aListOfEntities, int nbrOfGenerations, String aTableDefinition) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException, DSEInternalErrorException {
		// A null or empty schemaName falls back to JournalConstants.DEFAULT_SCHEMA_NAME.
		if (isUserDefaultSchema() == false) {
			if (schemaName == null || schemaName.equals(""))
				generateSchema(aListOfEntities, nbrOfGenerations, aTableDefinition, JournalConstants.DEFAULT_SCHEMA_NAME);
			else
				generateSchema(aListOfEntities, nbrOfGenerations, aTableDefinition, schemaName);
		} else {
			if (Trace.doTrace("#EJ", 1024, 2)) {
				String aMessage = "generateSchema(..., nbrOfGenerations = " + nbrOfGenerations + ", ...\n" + aTableDefinition + " for default user schema";
				Trace.trace("#EJ", 1024, 2, null, aMessage);
			}

			// These are the same argument checks as the four-argument overload, minus the schema
			// name check, since no schema is named or created.
			if (aListOfEntities == null) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "The Vector of Entities is null.";
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidArgumentException(DSEException.critical, "", "The Vector of Entities is null.");
			}
			if (aListOfEntities.size() == 0) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "The size of the Vector of Entities is 0.";
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidArgumentException(DSEException.critical, "", "The size of the Vector of Entities is 0.");
			}
			if (nbrOfGenerations < 1) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "Invalid nbrOfGenerations value: " + nbrOfGenerations;
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidArgumentException(DSEException.critical, "", "Invalid nbrOfGenerations value: " + nbrOfGenerations);
			}
			if (aTableDefinition == null || aTableDefinition.equals("")) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "The tableDefinition argument is not valid: " + aTableDefinition;
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidArgumentException(DSEException.critical, "", "The tableDefinition argument is not valid: " + aTableDefinition);
			}

			requestedNumberOfGenerations = nbrOfGenerations;
			requestedTableDefinition = aTableDefinition;

			try {
				// With the default user schema, createControlTable issues no CREATE SCHEMA and all
				// table names are unqualified.
				createControlTable();
				createJournalTables(aListOfEntities);
				addControlTableRows(aListOfEntities);

				try {
					if (Trace.doTrace("#EJ", 1024, 2)) {
						String aMessage = "Committing all Database changes...";
						Trace.trace("#EJ", 1024, 2, null, aMessage);
					}

					databaseConnection.commit();
				} catch (SQLException e) {
					// The DSESQLException thrown here is caught by the outer catch below, which
					// resets again and calls rollback.
					requestedNumberOfGenerations = 0;
					requestedTableDefinition = null;
					if (Trace.doTrace("#EJ", 1024, 8)) {
						String aMessage = "SQLException while committing changes for default user schema: " + e.getMessage();
						Trace.trace("#EJ", 1024, 8, null, aMessage);
					}
					throw new DSESQLException("Exception.critical", "", e.getErrorCode(), e.getSQLState(),
							"SQLException while committing changes for default user schema: " + e.getMessage());
				}

				// This runs only after the commit. From here on, the static schemaName is the
				// upper-cased user name for every instance; for example, user "dbuser" gives
				// "DBUSER". That name is then used to look up the schema and read the column data.
				setSchemaName(databaseConnection.getMetaData().getUserName().toUpperCase());
				DatabaseResultSetMetaData jrsmd = null;
				try {
					jrsmd = currentJournalTableColumnData(schemaName);
				} catch (DSESQLException e) {
					if (Trace.doTrace("#EJ", 1024, 4)) {
						String aMessage = "Could not read the Journal table column data for Schema " + schemaName + ": " + e.getMessage();
						Trace.trace("#EJ", 1024, 4, null, aMessage);
					}
				}
				if (jrsmd == null) {
					if (Trace.doTrace("#EJ", 1024, 2)) {
						String aMessage = "ResultSetMetaData is null for Journal table " + schemaName + ". Not added to tablesMetaData Hashtable";
						Trace.trace("#EJ", 1024, 2, null, aMessage);
					}
				} else
					addJournalTableColumnData(jrsmd, schemaName);
			} catch (DSESQLException e) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "DSESQLException while generating user default schema tables: " + e.getMessage() + ". Trying to rollback";
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				requestedNumberOfGenerations = 0;
				requestedTableDefinition = null;
				try {
					databaseConnection.rollback();
				} catch (SQLException rbe) {
					if (Trace.doTrace("#EJ", 1024, 8)) {
						String aMessage = "Rollback failed: " + rbe.getMessage();
						Trace.trace("#EJ", 1024, 8, null, aMessage);
					}
					throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
							"DSESQLException while generating user default schema tables: " + e.getMessage() + ".Rollback failed: " + rbe.getMessage());
				}
				if (Trace.doTrace("#EJ", 1024, 2)) {
					String aMessage = "Rollback successful";
					Trace.trace("#EJ", 1024, 2, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"DSESQLException while generating user default schema tables: " + e.getMessage() + ". Rollback successful.");
			} catch (SQLException e) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "Cannot generate user default schema tables: " + e.getMessage() + ". Trying to rollback";
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				requestedNumberOfGenerations = 0;
				requestedTableDefinition = null;
				try {
					databaseConnection.rollback();
				} catch (SQLException rbe) {
					if (Trace.doTrace("#EJ", 1024, 8)) {
						String aMessage = "Rollback failed: " + rbe.getMessage();
						Trace.trace("#EJ", 1024, 8, null, aMessage);
					}
					throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
							"DSESQLException while generating user default schema tables: " + e.getMessage() + ".Rollback failed: " + rbe.getMessage());
				}
				if (Trace.doTrace("#EJ", 1024, 2)) {
					String aMessage = "Rollback successful";
					Trace.trace("#EJ", 1024, 2, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"DSESQLException while generating user default schema tables: " + e.getMessage() + ". Rollback successful.");
			}
		}
	}

	/**
	 * Returns the value of the databaseName.
	 * 
	 * @return java.lang.String
	 */
	public String getDatabaseName() {
		return databaseName;

	}

	/**
	 * Returns the value of the indexName.
	 * 
	 * @return java.lang.String
	 */
	public String getIndexName() {
		return indexName;
	}

	/**
	 * Returns the cached Journal Table column data for Schema aSchemaName,
	 * retrieving and caching it if not yet known.
	 */
	protected static DatabaseResultSetMetaData getMetaData(String aSchemaName, boolean schemaInDatabase) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException,
			DSESQLException {
		if (aSchemaName == null || aSchemaName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Schema name is not valid: " + aSchemaName + ".";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Schema name is not valid: " + aSchemaName + ".");
		}

		DatabaseResultSetMetaData jrsmd = null;

		if (schemaInDatabase == false)
			createSchema = false;
		// A cache hit returns without touching the database. The stored metadata stays in use
		// until removeSchema drops the entry or generateSchema replaces it.
		jrsmd = (DatabaseResultSetMetaData) schemasMetaData.get(aSchemaName);
		if (jrsmd != null)
			return jrsmd;
		jrsmd = currentJournalTableColumnData(aSchemaName);
		if (jrsmd == null) {
			if (Trace.doTrace("#EJ", 1024, 2)) {
				String aMessage = "ResultSetMetaData is null for Journal table " + aSchemaName + ". Not added to schemasMetaData Hashtable";
				Trace.trace("#EJ", 1024, 2, null, aMessage);
			}
		}

		else
			addJournalTableColumnData(jrsmd, aSchemaName);
		return jrsmd;
	}

	/**
	 * Returns the value of the schemaName.
	 * 
	 * @return java.lang.String
	 */
	public String getSchemaName() {
		return schemaName;
	}

	private static Hashtable getSchemasMetaData() {
		return schemasMetaData;
	}

	private static String getTableSpaceName() {
		return tableSpaceName;
	}

	/**
	 * Returns the value of the createIndex.
	 * 
	 * @return boolean
	 */
	public boolean isCreateIndex() {
		return createIndex;
	}

	/**
	 * Returns true if the default user schema is used.
	 * 
	 * @return boolean
	 */
	public boolean isUserDefaultSchema() {
		return userDefaultSchema;
	}

	/**
	 * Returns the requested Journal Table definition, or the definition of the
	 * current Schema's first Entity if none was requested.
	 * 
	 * @return java.lang.String
	 * @exception DSEException
	 *              in case of any problem of definition retrieving.
	 */
	public String journalTableDefinition() throws DSEException {

		// Without a requested definition, the definition is rebuilt from the first Journal Table
		// of the current schema. That rebuilt form begins with ", ".
		if (requestedTableDefinition == null) {
			try {
				return currentJournalTableDefinition(schemaName);
			} catch (DSEException e) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "DSEException: " + e.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw e;
			}
		} else
			return requestedTableDefinition;
	}

	/**
	 * Load the default jdbc driver JournalConstants.EJ_DEFAULT_JDBCDRIVER.
	 * 
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 *              Exception while loading JDBC driver: JournalConstants.EJ_DEFAULT_JDBCDRIVER.
	 */
	public void loadDriver() throws DSEInternalErrorException {

		loadDriver(JournalConstants.EJ_DEFAULT_JDBCDRIVER);
	}

	/**
	 * Load the jdbc driver with name aDriverName.
	 * 
	 * @param java.lang.String
	 *          aDriverName
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	public void loadDriver(String aDriverName) throws DSEInternalErrorException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "loadDriver (" + aDriverName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		try {
			// Class.forName loads the driver class, whose static initialization registers it with
			// DriverManager. Any failure, including a missing class, becomes
			// DSEInternalErrorException.
			Class.forName(aDriverName).newInstance();
		} catch (Exception e) {
			if (Trace.doTrace("#EJ", 256, 16)) {
				String aMessage = "Exception while loading JDBC driver: " + aDriverName + ". " + e.getMessage();
				Trace.trace("#EJ", 256, 16, null, aMessage);
			}
			throw new DSEInternalErrorException("DSEException.critical", "", "Exception while loading JDBC driver: " + aDriverName + ". " + e.getMessage());
		}
	}

	/**
	 * Returns the number of generations stored for the DSEJOU entity of the
	 * current Schema.
	 * 
	 * @return int
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 *              The Schema does not exist in this Database.
	 * @exception com.ibm.dse.base.DSESQLException
	 *              SQLException while getting number of generations for Schema.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	public int numberOfGenerations() throws DSEInvalidRequestException, DSESQLException, DSEInternalErrorException {

		return numberOfGenerations(schemaName, createSchema);
	}

	/**
	 * Returns the number of generations stored for the DSEJOU entity of Schema
	 * aSchemaName.
	 * 
	 * @param java.lang.String
	 *          aSchemaName
	 * @return int
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	public static int numberOfGenerations(String aSchemaName, boolean schemaInDatabase) throws DSEInvalidRequestException, DSESQLException, DSEInternalErrorException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "numberOfGenerations(" + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		if (schemaInDatabase == false)
			createSchema = false;
		if (existsSchema(aSchemaName) == true) {
			Statement stmt = null;
			ResultSet rs = null;
			int nbrOfGenerations = 0;

			try {
				stmt = databaseConnection.createStatement();
				// The literal ENTITY_NAME must name the Control Table's entity column. The value
				// read is the wrap number of the JournalConstants.DSEJOU_ENTITY row, which
				// addControlTableRowForEntity set to requestedNumberOfGenerations.
				String preparedString = "SELECT " + JournalConstants.CT_WRAPNBR_COLUMN_NAME + " FROM " + controlTableName(aSchemaName) + " WHERE ENTITY_NAME = '"
						+ JournalConstants.DSEJOU_ENTITY + "'";
				rs = stmt.executeQuery(preparedString);
				if (rs == null) {
					if (Trace.doTrace("#EJ", 256, 16)) {
						String aMessage = "stmt.executeQuery(preparedString) returned null.";
						Trace.trace("#EJ", 256, 16, null, aMessage);
					}
					throw new DSEInternalErrorException(DSEException.critical, "", "stmt.executeQuery(preparedString) returned null.");
				}
				// A missing JournalConstants.DSEJOU_ENTITY row is an internal error rather than a
				// count of 0.
				if (rs.next()) {
					nbrOfGenerations = rs.getInt(1);
				} else {
					if (Trace.doTrace("#EJ", 256, 16)) {
						String aMessage = "executeQuery(preparedString) returned no row.";
						Trace.trace("#EJ", 256, 16, null, aMessage);
					}
					throw new DSEInternalErrorException(DSEException.critical, "", "executeQuery(preparedString) returned no row.");
				}

				rs.close();
				stmt.close();
			} catch (SQLException e) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "SQLException while getting number of generations for Schema " + aSchemaName + ": " + e.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException(DSEException.critical, "", e.getErrorCode(), e.getSQLState(),
						"SQLException while getting number of generations for Schema " + aSchemaName + ": " + e.getMessage());
			} finally {
				closeStatement(stmt);
			}
			return nbrOfGenerations;
		} else {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The schema " + aSchemaName + " does not exist in this Database";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(DSEException.critical, "", "The schema " + aSchemaName + " does not exist in this Database");
		}
	}

	/**
	 * Returns Journal Table definition of the record number column:
	 * JournalConstants.JT_RECNBR_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY "
	 * 
	 * @return java.lang.String
	 */
	private String recordNumberColumnDefinition() {

		return JournalConstants.JT_RECNBR_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY ";
	}

	/**
	 * Removes all Entity names found in Control Table for Schema aSchemaName.
	 * 
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public void removeAllEntities(String aSchemaName) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		if (aSchemaName == null || aSchemaName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Schema name is not valid: " + aSchemaName;
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Schema name is not valid: " + aSchemaName);
		}

		Vector entities = allEntities(aSchemaName, createSchema);
		Vector temp = (Vector) entities.clone(); // Copy of Entity Vector for iteration

		Enumeration entityEnum = temp.elements();
		while (entityEnum.hasMoreElements()) {
			String entityName = (String) entityEnum.nextElement();
			// Each removeEntity call commits on its own, so a failure part-way leaves the earlier
			// entities removed.
			removeEntity(entityName, aSchemaName);
		}

	}

	private void removeControlTable(String aSchemaName) throws DSESQLException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "removeControlTable(" + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}
		Statement stmt = null;
		try {
			stmt = databaseConnection.createStatement();
			String preparedString;

			if (isCreateIndex() == true) {
				// This matches the index created by createControlTable. createIndex and indexName
				// must be the same as at creation. The index goes before its table, whose drop
				// would take the index with it.
				preparedString = "DROP INDEX " + getIndexName();
				stmt.executeUpdate(preparedString);
			}
			preparedString = "DROP TABLE " + controlTableName(aSchemaName);
			stmt.executeUpdate(preparedString);
			stmt.close();
		} catch (SQLException e) {
			try {
				// The statement is closed before the original error is rethrown. If the close
				// itself fails, that failure is thrown instead.
				stmt.close();
			} catch (SQLException e1) {
				throw new DSESQLException("DSEException.critical", "", e1.getErrorCode(), e1.getSQLState(),
						"SQLException while removing Control Table for Schema " + aSchemaName + ": " + e1.getMessage());
			}
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException while removing Control Table for Schema " + aSchemaName + ": " + e.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"SQLException while removing Control Table for schema " + aSchemaName + ": " + e.getMessage());
		}
	}

	/**
	 * remove the row for Entity with name anEntityName in Control Table for schema
	 * schemaName
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private void removeControlTableRow(String anEntityName) throws DSESQLException {

		removeControlTableRow(anEntityName, schemaName);
	}

	/**
	 * remove the row for Entity with name anEntityName in Control Table for schema
	 * aSchemaName
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private void removeControlTableRow(String anEntityName, String aSchemaName) throws DSESQLException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "removeControlTableRow(" + anEntityName + ", " + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}
		PreparedStatement stmt = null;
		try {
			String preparedString = "DELETE FROM " + controlTableName(aSchemaName) + " WHERE " + JournalConstants.CT_ENTITY_COLUMN_NAME + " = ?";
			stmt = databaseConnection.prepareStatement(preparedString);
			stmt.setString(1, anEntityName);
			stmt.executeUpdate();
			stmt.close();
		} catch (SQLException e) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException while removing row in Control Table for Entity " + anEntityName + ", Schema " + aSchemaName + ": " + e.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"SQLException while removing row in Control Table for Entity " + anEntityName + ", Schema " + aSchemaName + ": " + e.getMessage());
		}
	}

	/**
	 * Remove the Entity with name anEntityName in the current schema.
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public void removeEntity(String anEntityName) throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException {
		removeEntity(anEntityName, schemaName);
	}

	/**
	 * Remove the Entity with name anEntityName in database, as following:
	 * <ol>
	 * <li>for each instance (from 1 to nbrOfGenerations), drop the Journal
	 * Table</li>
	 * <li>update the Control Table</li>
	 * <li><b>commit</b> or <b>rollback</b></li>
	 * </ol>
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public void removeEntity(String anEntityName, String aSchemaName) throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "removeEntity(" + anEntityName + ", " + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		if (aSchemaName == null || aSchemaName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Schema name is not valid: " + aSchemaName;
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName);
		}

		if (anEntityName == null || anEntityName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Entity name is not valid: " + anEntityName;
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The entity name is not valid: " + anEntityName);
		}
		try {
			// Tables are dropped before the Control Table row is deleted, and both are committed
			// together. No existence check is made, so an unknown entity fails on its first DROP
			// and leads to a rollback.
			removeJournalTables(anEntityName, aSchemaName);
			removeControlTableRow(anEntityName, aSchemaName);

			try {
				if (Trace.doTrace("#EJ", 1024, 2)) {
					String aMessage = "Committing all SQL requests...";
					Trace.trace("#EJ", 1024, 2, null, aMessage);
				}
				databaseConnection.commit();
			} catch (SQLException e) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "SQLException while committing Database changes for Entity " + anEntityName + ": " + e.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				// This DSESQLException is caught by the outer catch below, which calls rollback.
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"SQLException while committing Database changes for Entity " + anEntityName + ": " + e.getMessage());
			}

		} catch (DSESQLException e) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "DSESQLException while removing Entity " + anEntityName + ": " + e.getMessage() + ". Trying to rollback";
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			try {
				databaseConnection.rollback();
			} catch (SQLException rbe) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "Rollback failed while removing Entity " + anEntityName + ": " + rbe.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"DSESQLException while removing Entity " + anEntityName + ": " + e.getMessage() + ". Rollback failed: " + rbe.getMessage());
			}
			if (Trace.doTrace("#EJ", 1024, 2)) {
				String aMessage = "Rollback successful";
				Trace.trace("#EJ", 1024, 2, null, aMessage);
			}

			throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
					"DSESQLException while removing Entity " + anEntityName + ": " + e.getMessage() + ". Rollback successful.");
		}
	}

	/**
	 * remove the Journal Tables for Entity anEntityName. Use current schema name.
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 *              The Schema does not exist in this Database
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private void removeJournalTables(String anEntityName) throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
		removeJournalTables(anEntityName, schemaName);
	}

	/**
	 * remove the Journal Tables for Entity anEntityName and Schema aSchemaName.
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 *              The Schema aSchemaName does not exist in this Database
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private void removeJournalTables(String anEntityName, String aSchemaName) throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "removeJournalTables(" + anEntityName + ", " + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}
		String tableName = null;
		Statement stmt = null;
		try {
			stmt = databaseConnection.createStatement();
			tableName = tableName(aSchemaName, anEntityName, "");
			// The number of tables to drop is read from the JournalConstants.DSEJOU_ENTITY row of
			// the Control Table, not from requestedNumberOfGenerations. A stored 3 drops NAME_1,
			// NAME_2 and NAME_3. That row must still exist when this runs, which is why
			// removeSchema drops the Control Table only after all Journal Tables.
			int nbrOfGenerations = numberOfGenerations(aSchemaName, createSchema);
			// The indexes go before their tables, whose drop would take them with it.
			if (isCreateIndex() == true) {
				for (int i = 1; i <= nbrOfGenerations; i++) {
					try {
						// This must build the same name as createJournalTablesForEntity.
						// createIndex and indexName must also be the same as when the tables were
						// created.
						String preparedString = "DROP INDEX " + getIndexName() + anEntityName + Integer.toString(i);
						stmt.executeUpdate(preparedString);
					} catch (SQLException e) {
						stmt.close();
						if (Trace.doTrace("#EJ", 1024, 8)) {
							String aMessage = "SQLException received. " + e.getMessage();
							Trace.trace("#EJ", 1024, 8, null, aMessage);
						}

						throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
								"SQLException while removing Journal Tables for Entity " + anEntityName + " in Schema " + aSchemaName + ": " + e.getMessage());
					}
				}
			}

			for (int instance = 1; instance <= nbrOfGenerations; instance++) {
				try {
					String preparedString = "DROP TABLE " + tableName + Integer.toString(instance);
					stmt.executeUpdate(preparedString);
				} catch (SQLException e) {
					// The statement is closed before rethrowing, since the loop ends at the first
					// table that cannot be dropped.
					stmt.close();
					if (Trace.doTrace("#EJ", 1024, 8)) {
						String aMessage = "SQLException received. " + e.getMessage();
						Trace.trace("#EJ", 1024, 8, null, aMessage);
					}

					throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
							"SQLException while removing Journal Tables for Entity " + anEntityName + " in Schema " + aSchemaName + ": " + e.getMessage());
				}
			}
			stmt.close();
		} catch (SQLException t) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "SQLException received. " + t.getMessage();
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}

			throw new DSESQLException("DSEException.critical", "", t.getErrorCode(), t.getSQLState(),
					"SQLException while removing Journal Tables for Entity " + anEntityName + " in Schema " + aSchemaName + ": " + t.getMessage());
		}
	}

	/**
	 * Removes the Journal Tables of all Entities found in the Control Table for
	 * schema aSchemaName
	 * 
	 * @param java.lang.String
	 *          aSchemaName
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 */
	private void removeJournalTablesForSchema(String aSchemaName) throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		// Vector containing all Entity names for this Schema
		Vector entities = allEntities(aSchemaName, createSchema);
		// Each entity rereads the generation count from the Control Table.
		Enumeration entityEnum = entities.elements();
		while (entityEnum.hasMoreElements()) {
			removeJournalTables((String) entityEnum.nextElement(), aSchemaName);
		}
	}

	/**
	 * Remove any data relative to the Namespace aSchemaName, as following:
	 * <ol>
	 * <li>remove all journal tables</li>
	 * <li>drop the Control Table</li>
	 * <li>drop the schema, when it was created by this class</li>
	 * <li>on failure, rollback</li>
	 * </ol>
	 * 
	 * @param java.lang.String
	 *          aSchemaName
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public void removeSchema(String aSchemaName) throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
			String aMessage = "removeSchema(" + aSchemaName + ")";
			Trace.trace("#EJ", 1024, 2, null, aMessage);
		}

		if (aSchemaName == null || aSchemaName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				String aMessage = "The Schema name is not valid: " + aSchemaName;
				Trace.trace("#EJ", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Schema name is not valid: " + aSchemaName);
		}

		try {
			// Auto-commit is turned on before the drops, so each DROP statement is committed as
			// soon as it runs.
			databaseConnection.setAutoCommit(true);
			removeJournalTablesForSchema(aSchemaName);
			removeControlTable(aSchemaName);

			// The schema is dropped only under the same condition that creates it in
			// createControlTable: createSchema set and the default user schema not in use.
			if (createSchema == true && isUserDefaultSchema() == false) {
				Statement stmt = null;
				String preparedString;
				stmt = databaseConnection.createStatement();
				// RESTRICT makes the drop fail while the schema still holds objects. That is why
				// all Journal Tables and the Control Table are dropped before this statement.
				preparedString = "DROP SCHEMA " + aSchemaName + " RESTRICT";
				stmt.executeUpdate(preparedString);

				stmt.close();
			}
			databaseConnection.setAutoCommit(false);
			// Only removing the current schema resets this instance and the static schemaName to
			// JournalConstants.DEFAULT_SCHEMA_NAME.
			if (aSchemaName.equals(schemaName) == true) {
				requestedNumberOfGenerations = 0;
				requestedTableDefinition = null;
				schemaName = JournalConstants.DEFAULT_SCHEMA_NAME;
			}
			// This drops the cached metadata, so a schema later generated under the same name is
			// read again.
			if (schemasMetaData.containsKey(aSchemaName))
				schemasMetaData.remove(aSchemaName);
		} catch (DSESQLException e) {
			try {
				if (Trace.doTrace("#EJ", 1024, 2)) {
					String aMessage = "DSESQLException while removing Schema " + aSchemaName + ": " + e.getMessage() + ". Trying to rollback...";
					Trace.trace("#EJ", 1024, 2, null, aMessage);
				}
				databaseConnection.setAutoCommit(false);
				databaseConnection.rollback();

				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "Rollback successful.";
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"DSESQLException while removing Schema " + aSchemaName + ": " + e.getMessage() + ". Rollback successful.");
			} catch (SQLException exp) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "Rollback failed: " + exp.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"DSESQLException while removing Schema " + aSchemaName + ": " + e.getMessage() + ". Rollback failed: " + exp.getMessage());
			}
		} catch (SQLException e) {
			try {
				if (Trace.doTrace("#EJ", 1024, 2)) {
					String aMessage = "SQLException while removing schema. Trying to rollback...";
					Trace.trace("#EJ", 1024, 2, null, aMessage);
				}
				databaseConnection.setAutoCommit(false);
				databaseConnection.rollback();
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "Rollback successful.";
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"SQLException while removing Schema: " + e.getMessage() + " Rollback successful.");
			} catch (SQLException exp) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					String aMessage = "SQLException while removing Schema: " + e.getMessage() + ". Rollback failed: " + exp.getMessage();
					Trace.trace("#EJ", 1024, 8, null, aMessage);
				}
				throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
						"SQLException while removing Schema: " + e.getMessage() + ". Rollback failed: " + exp.getMessage());
			}
		}
	}

	/**
	 * Set flag to create unique indexes on the generated tables.
	 * 
	 * @param boolean
	 *          newCreateIndex
	 */
	public void setCreateIndex(boolean newCreateIndex) {
		createIndex = newCreateIndex;
	}

	/**
	 * Set flag to create the schema (true) or use an existing schema in the
	 * database (false).
	 * 
	 * @param boolean
	 *          newCreateSchema
	 */
	public void setCreateSchema(boolean newCreateSchema) {
		// This flag is static, so it affects every instance and the static helpers.
		createSchema = newCreateSchema;
	}

	/**
	 * Sets the value of the databaseName.
	 * 
	 * @param newDatabaseName
	 *          The databaseName to set
	 */
	public void setDatabaseName(String newDatabaseName) {
		databaseName = newDatabaseName;
	}

	/**
	 * Sets the value of the indexName.
	 * 
	 * @param newIndexName
	 *          The indexName to set
	 */

	public void setIndexName(String newIndexName) {
		indexName = newIndexName;
	}

	/**
	 * Set the value of the requestedNumberOfGenerations.
	 * 
	 * @param newRequestedNumberOfGenerations
	 */

	public void setRequestedNumberOfGenerations(int newRequestedNumberOfGenerations) {
		// There is no range check here. A value below 1 makes addEntity create no Journal Table;
		// generateSchema overwrites this value with its own checked argument.
		requestedNumberOfGenerations = newRequestedNumberOfGenerations;
	}

	/**
	 * Set the value of the requestedTableDefinition.
	 * 
	 * @param newRequestedTableDefinition
	 */
	public void setRequestedTableDefinition(String newRequestedTableDefinition) {
		requestedTableDefinition = newRequestedTableDefinition;
	}

	/**
	 * Set the value of the schemaName.
	 * 
	 * @param newSchemaName
	 */
	public void setSchemaName(String newSchemaName) {
		schemaName = newSchemaName;
	}

	private static void setSchemasMetaData(Hashtable aHashtable) {
		schemasMetaData = aHashtable;
	}

	/**
	 * Set flag to use default user schema (true) or another schema (false).
	 * 
	 * @param boolean
	 *          newUserDefaultSchema
	 */
	public void setUserDefaultSchema(boolean newUserDefaultSchema) {
		// This flag is static. It must stay the same between generation and removal, since it
		// decides whether names are qualified.
		userDefaultSchema = newUserDefaultSchema;
	}

	/**
	 * Sets the value of the tableSpaceName.
	 * 
	 * @param newTableSpaceName
	 *          The tableSpaceName to set
	 */
	public void setTableSpaceName(String newTableSpaceName) {
		tableSpaceName = newTableSpaceName;
	}

	/**
	 * Returns Journal Table name for an Entity and a generation, qualified with
	 * the schema name unless the default user schema is used.
	 * 
	 * @param java.lang.String
	 *          anEntityName
	 * @param java.lang.String
	 *          aGeneration
	 * @return java.lang.String
	 */
	protected static String tableName(String aSchemaName, String anEntityName, String aGeneration) {

		// For example, ("S1", "ORDERS", "1") gives "S1.ORDERS_1", or "ORDERS_1" with the default
		// user schema. An empty generation gives the prefix "S1.ORDERS_".
		if (userDefaultSchema == true)
			return anEntityName + "_" + aGeneration;
		else
			return aSchemaName + "." + anEntityName + "_" + aGeneration;

	}

	public static boolean isRecIdFromTable() {
		return recIdFromTable;
	}

	/**
	 * This flag is static. It must stay the same between creating the Control Table and inserting
	 * its rows.
	 */
	public static void setRecIdFromTable(boolean recIdFromTable) {
		JDBCJournalSchemaGenerator.recIdFromTable = recIdFromTable;
	}

}
