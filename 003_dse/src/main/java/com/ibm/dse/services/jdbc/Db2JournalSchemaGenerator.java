package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
 * This class allows the user to create/remove
 * journal tables for all the entities of a DSE database schema.
 * <P> The JournalSchemaGenerator class:
 * <UL>
 * <LI> Creates a control table to keep track of all the
 * entities and their respective number of journal table generations.
 *
 * <LI> Creates/Drops all the Database tables for each journal for an entity.
 *
 * <LI> Updates/Deletes the control table row accordingly.
 *
 * </UL>
 *
 */

public class Db2JournalSchemaGenerator {
	// Default values are initialized from the JournalConstants
	public int requestedNumberOfGenerations = JournalConstants.DEFAULT_NBR_OF_GENERATIONS;
	/**
	 * Together with requestedNumberOfGenerations above, this drives createJournalTablesForEntity.
	 * Each generation table gets the record number column followed by this text verbatim. It stays
	 * null until generateSchema stores the caller's column list, and journalTableDefinition reads
	 * the database while it is null. It is reset to null when generation fails or when this
	 * instance's schema is removed.
	 */
	public String requestedTableDefinition = null;
	/**
	 * Set by the constructor or by generateSchema, and set back to the default when removeSchema
	 * removes this same schema. Every instance method that takes no schema argument works on this
	 * name.
	 */
	public String schemaName = JournalConstants.DEFAULT_SCHEMA_NAME;

	// Journal table meta data, keyed by schema name
	private static Hashtable schemasMetaData = new Hashtable();

	/**
	 * Shared by every instance and every static method, so connect must run before anything else.
	 * Auto commit is off on this connection, so each public operation groups its statements and
	 * ends with its own commit or rollback.
	 */
	protected static Connection databaseConnection = null;

	/**
	 * The connection connect opened last. Db2Journal also puts its own connection into
	 * databaseConnection, and connect leaves that one open.
	 */
	private static Connection connectedConnection = null;

		/**
	 * Class Constructor
	 */
	public Db2JournalSchemaGenerator() {
	}

	/**
	 * Class Constructor
	 * @exception com.ibm.dse.base.DSEInvalidRequestException - If the schema already exists
	 * in the database.
	 */
 	public Db2JournalSchemaGenerator(String aSchemaName)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

 		// The name must be non-empty and must not exist yet. existsSchema throws when connect has
 		// not been called, so the connection must already be open.
 		if ((aSchemaName == null) || (aSchemaName.equals(""))) {
 			Trace.trace(64, "Error - The schema name is not valid: " + aSchemaName + ".");
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName + ".");
		}
 		else if (!existsSchema(aSchemaName)) {
 	 		// existsSchema ignores case, so "jrn" is refused when JRN already exists.
 	 		this.schemaName = aSchemaName;
 		}
 		else {
 			Trace.trace(64, "Error - The schema " + aSchemaName + " already exists in this Database.");
 			throw new DSEInvalidRequestException(DSEException.critical, "", "The schema " + aSchemaName + " already exists in this Database");
 		}
 	}
	/**
	 * This method inserts a row in the Control table.
	 * @param anEntityName The name of the entity to add a row for.
	 * @exception DSESQLException
	 * @exception DSEInternalErrorException
	 */
	private void addControlTableRowForEntity(String anEntityName)
		throws DSEInternalErrorException, DSESQLException {

		// The entity column is the primary key, so inserting a name that already has a row fails
		// with an SQLException. Nothing is committed here; the caller commits or rolls back.
		Trace.trace(64, "Information - addControlTableRowForEntity(" + anEntityName + ")");

		PreparedStatement pstmt = null;
		String preparedString = null;

		try {
			// Parameter positions follow this column list: 1 is the entity, 2 the wrap number, 3
			// the last date.
			preparedString = "INSERT INTO " + this.controlTableName()
				+ "(" + JournalConstants.CT_ENTITY_COLUMN_NAME + ", " + JournalConstants.CT_WRAPNBR_COLUMN_NAME + ", "
				+ JournalConstants.CT_LASTDATE_COLUMN_NAME + ") "
				+ " VALUES ( ?, ?, ?)";

			pstmt = Db2JournalSchemaGenerator.databaseConnection.prepareStatement(preparedString);

			if (pstmt != null) {
						
				// Only the DSEJOU row holds the generation count, and numberOfGenerations reads it
				// back from there. Every other entity row stores 0.
				if (anEntityName.equals(JournalConstants.DSEJOU_ENTITY)) {
					pstmt.setInt(2, this.requestedNumberOfGenerations);
				} else {
					pstmt.setInt(2, (0));
				}
				pstmt.setString(1, anEntityName);
				pstmt.setNull(3,java.sql.Types.DATE); //Must have NULL value when entity is first added to Control Table
				pstmt.executeUpdate();
				pstmt.close();
			} else {
				Trace.trace(64, "Error - PreparedStatement reference is null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "PreparedStatement reference is null.");
			}

		} catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception received. " + e.getMessage());

			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"Exception while adding row in Control Table for entity " + anEntityName + ": " + e.getMessage());
		}
	}
	/**
	 * Adds all the rows corresponding to the given entities to the Database Control Table.
	 * The row related to the internal journal DSEJOU is added automatically.
	 * @param requestedEntities
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	private void addControlTableRows(Vector requestedEntities)
		throws DSESQLException, DSEInternalErrorException {

		// DSEJOU entity

		this.addControlTableRowForEntity(JournalConstants.DSEJOU_ENTITY);

 		// Adding other entities
		Enumeration entitiesEnum = requestedEntities.elements();

		// The DSEJOU row is inserted before any entity row. A list that itself contains DSEJOU
		// therefore fails on the primary key.
		if (entitiesEnum != null) {
			while (entitiesEnum.hasMoreElements()) {
				this.addControlTableRowForEntity((String) entitiesEnum.nextElement());
			}
		} else {
			Trace.trace(64, "Error - requestedEntities.elements() returned null.");
			throw new DSEInternalErrorException(DSEException.critical, "", "requestedEntities.elements() returned null.");
 		}
	}
	/**
	 * Creates all the needed tables for the journal of an entity.
	 * One row is added to the control table.
	 * @param anEntityName The name of the entity to add to the journal tables.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException If this entity already exists.
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception DSEInvalidArgumentException If the entity name is not valid.
	 */
	public void addEntity(String anEntityName)
		throws DSESQLException, DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException {

		// The table count and column list come from requestedNumberOfGenerations and
		// requestedTableDefinition of this object, not from the database. The new tables and the
		// control row are committed together.
		Trace.trace(64, "Information - addEntity(" + anEntityName + ")");

 		if ((anEntityName == null)
 	 		|| (anEntityName.equals(""))) {
 			Trace.trace(64, "Error - The entity name is not valid: " + anEntityName + ".");
 			throw new DSEInvalidArgumentException(DSEException.critical, "", "The entity name is not valid: " + anEntityName + ".");
 		}
		// existsEntity goes through allEntities, which throws DSEInvalidRequestException when the
		// schema does not exist.
		if (this.existsEntity(anEntityName, this.schemaName)) {
			Trace.trace(64, "Error - This entity already exists: " + anEntityName + ".");
			throw new DSEInvalidRequestException(DSEException.critical, "", "This entity already exists: " + anEntityName + ".");
		} else {
			try {
				// Tables are created first, then the row is added. Because auto commit is off, a
				// failure in either step is undone by the rollback below.
				this.createJournalTablesForEntity(anEntityName);
				this.addControlTableRowForEntity(anEntityName);
				Trace.trace(64, "Information - Commiting all Database changes...");
				Db2JournalSchemaGenerator.databaseConnection.commit();
			} catch (DSESQLException e) {
				try {
					Trace.trace(64, "Information - ->rollback() ...");
					Db2JournalSchemaGenerator.databaseConnection.rollback();
				} catch (SQLException rbe) {
					Trace.trace(64, "Error - DSEException while adding Entity " + anEntityName + ". Rollback failed." + rbe.getMessage());

					throw new DSESQLException(
							"DSEException.critical" ,
							"" ,
							e.getErrorCode(),
							e.getSQLState(),
							"DSEException while adding Entity " + anEntityName + ". Rollback failed." + rbe.getMessage());
				}
				Trace.trace(64, "Error - DSEException while adding Entity " + anEntityName + ". Rollback successful." + e.getMessage());

				throw new DSESQLException(
						"DSEException.critical" ,
						"" ,
						e.getErrorCode(),
						e.getSQLState(),
						"DSEException while adding Entity " + anEntityName + ". Rollback successful." + e.getMessage());
			} catch (SQLException e) {
				// A commit failure is reported without a rollback attempt.
				Trace.trace(64, "Error - DSEException while commiting changes for Entity " + anEntityName + ": " + e.getMessage());

				throw new DSESQLException(
						"DSEException.critical" ,
						"" ,
						e.getErrorCode(),
						e.getSQLState(),
						"DSEException while commiting changes for entity " + anEntityName + ": " + e.getMessage());
			}
 		}
	}
	/**
	 * Adds the resultset meta data corresponding to a journal table to the
	 * tables meta data.
	 * @param aJournalResultSetMetaData The resultset meta data of the journal table.
	 * @param aSchemaName the name of the Schema that contains the journal table.
	 * @exception DSEInternalErrorException
	 */
	private static void addJournalTableColumnData(DatabaseResultSetMetaData aJournalResultSetMetaData, String aSchemaName)
		throws DSEInternalErrorException {

		Trace.trace(64, "Information - addJournalTableColumnData(ResultSetMetaData, " + aSchemaName + ")");

		// An existing entry for the same schema is replaced.
		Db2JournalSchemaGenerator.schemasMetaData.put( aSchemaName,  aJournalResultSetMetaData);
	}
	/**
	 * Returns the list of all entities which are contained in the database
	 * by querying the Control table contents.
	 * @return com.ibm.dse.base.Vector
	 */
	public Vector allEntities()
		throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		return Db2JournalSchemaGenerator.allEntities(this.schemaName);
 	}
	/**
	 * Returns the list of all entities which are contained in the schema aSchemaName
	 * by querying the Control table contents.
	 * @param aSchemaName The name of the schema to get the entities for.
	 * @return com.ibm.dse.base.Vector
	 */
	public static Vector allEntities(String aSchemaName)
		throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		Trace.trace(64, "Information - allEntities(" + aSchemaName + ")");

		// Here a null or empty name gives DSEInvalidRequestException rather than
		// DSEInvalidArgumentException.
		if ((aSchemaName != null)
			&& (!aSchemaName.equals(""))) {
			if (Db2JournalSchemaGenerator.existsSchema(aSchemaName)) {
				return Db2JournalSchemaGenerator.allEntitiesFromDatabase(aSchemaName);
			} else {
				Trace.trace(64, "Error - The schema " + aSchemaName + " does not exist in this Database");
				throw new DSEInvalidRequestException(DSEException.critical, "", "The schema " + aSchemaName + " does not exist in this Database");
			}
		} else {
			Trace.trace(64, "Error - The schema name is not valid.");
			throw new DSEInvalidRequestException(DSEException.critical, "", "The schema name is not valid.");
		}
 	}
	/**
	 * Returns the list of all entities which are contained in the schema aSchemaName
	 * by querying the control table contents. (DSEJOU is discarded).
	 * @param aSchemaName The name of the schema to get the entities for.
	 * @return com.ibm.dse.base.Vector
	 */
	private static Vector allEntitiesFromDatabase(String aSchemaName)
		throws DSEInternalErrorException, DSESQLException {

		// DSEJOU is left out, so a schema whose control table holds only that row yields an empty
		// vector. The query has no ORDER BY, so the names come back in whatever order the database
		// returns.
		Trace.trace(64, "Information - allEntitiesFromDatabase(" + aSchemaName + ")");

		String preparedString = null;
		Statement stmt = null;
		ResultSet rs = null;
		Vector entities = null;

		try {
			stmt = Db2JournalSchemaGenerator.databaseConnection.createStatement();
			preparedString = "SELECT * FROM " + Db2JournalSchemaGenerator.controlTableName(aSchemaName);
			rs = stmt.executeQuery(preparedString);
			entities = new Vector();

			if (rs != null) {
				String entity = null;
				while (rs.next()) {
					// Column 1 is the entity column, as laid down in controlTableDefinition;
					// SELECT * relies on that column order.
					entity = (String) rs.getObject(1);
					if (!entity.equals(JournalConstants.DSEJOU_ENTITY)) {
						entities.addElement(entity);
					}
				}
				rs.close();
				stmt.close();
			} else {
				Trace.trace(64, "Error - ResultSet reference is null.");
				throw new DSEInternalErrorException(DSEException.critical, "", "ResultSet reference is null.");
			}
		} catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception while retrieving all Entity names for schema " + aSchemaName + ". " + e.getMessage());

			throw new DSESQLException(DSEException.critical, "", e.getErrorCode(), e.getSQLState(),
					"SQL Exception while retrieving all Entity names for schema " + aSchemaName + ". " + e.getMessage());
		}

		return entities;
 	}

 	private static void placeholder1() {
 	}

 	private static void placeholder2() {
 	}

	/**
	 * Opens the connection to the database and disables auto commit.
	 * @param aDatabaseURL The URL of the database.
	 * @exception DSEInvalidRequestException If the URL is not valid.
	 * @exception DSEInternalErrorException If the connection is null.
	 * @exception DSESQLException If an SQLException was received.
	 */
	public static void connect(String aDatabaseURL)
		throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {

		if ((aDatabaseURL == null)
			|| (aDatabaseURL.equals(""))) {
			Trace.trace(64, "Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
			throw new DSEInvalidRequestException("DSEException.critical", "", "aDatabaseURL argument is not valid: " + aDatabaseURL);
		}

		try {
			Trace.trace(64, "Information - Connecting to URL: " + aDatabaseURL + " ...");
			// The new connection replaces whatever connection the shared field held before.
			Db2JournalSchemaGenerator.databaseConnection = DriverManager.getConnection(aDatabaseURL);
			if (Db2JournalSchemaGenerator.databaseConnection == null) {
				Trace.trace(64, "Error - Database connection is null. Can not disable Connection Auto Commit.");
				throw new DSEInternalErrorException("DSEException.critical", "", "Database connection is null. Can not disable Connection Auto Commit.");
			}
			// Auto commit must be off so that multi-statement operations can be committed or
			// rolled back as a whole.
			Db2JournalSchemaGenerator.databaseConnection.setAutoCommit(false);
		} catch (SQLException e) {
			Trace.trace(64, "Error - SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());

			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
		}
	}
	/**
	 * Opens the connection to the database with the given user and password
	 * and disables auto commit.
	 * @param aDatabaseURL The URL of the database.
	 * @param aUser The user name.
	 * @param aPassword The password.
	 * @exception DSEInvalidRequestException If the URL is not valid.
	 * @exception DSEInternalErrorException If the connection is null.
	 * @exception DSESQLException If an SQLException was received.
	 */
	public static void connect(String aDatabaseURL, String aUser, String aPassword)
		throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException {

		if ((aDatabaseURL == null)
			|| (aDatabaseURL.equals(""))) {
			Trace.trace(64, "Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
			throw new DSEInvalidRequestException("DSEException.critical", "", "aDatabaseURL argument is not valid: " + aDatabaseURL);
		}

		try {
			Trace.trace(64, "Information - Connecting to URL: " + aDatabaseURL + " ...");
			// A connection that connect opened before is rolled back and closed, then replaced.
			if (Db2JournalSchemaGenerator.databaseConnection != null && Db2JournalSchemaGenerator.databaseConnection == connectedConnection) {
				try {
					Db2JournalSchemaGenerator.databaseConnection.rollback();
					Db2JournalSchemaGenerator.databaseConnection.close();
				} catch (SQLException ce) {
					Trace.trace(64, "Warning - SQLException while closing the previous connection: " + ce.getMessage());
				}
			}
			Db2JournalSchemaGenerator.databaseConnection = DriverManager.getConnection(aDatabaseURL, aUser, aPassword);
			connectedConnection = Db2JournalSchemaGenerator.databaseConnection;
			if (Db2JournalSchemaGenerator.databaseConnection == null) {
				Trace.trace(64, "Error - Database connection is null. Can not disable Connection Auto Commit.");
				throw new DSEInternalErrorException("DSEException.critical", "", "Database connection is null. Can not disable Connection Auto Commit.");
			}
			Db2JournalSchemaGenerator.databaseConnection.setAutoCommit(false);
		} catch (SQLException e) {
			Trace.trace(64, "Error - SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());

			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
		}
	}
	/**
	 * Returns the column definitions of the Control table.
	 * @return A string containing the Control table column definitions.
	 */
	private String controlTableDefinition() {
		// The entity name is the primary key, which allows only one row per entity. The wrap
		// number is required; the last date may be null, as it is for newly added rows.
		String definition = JournalConstants.CT_ENTITY_COLUMN_NAME + " VARCHAR(" + JournalConstants.CT_ENTITY_COLUMN_WIDTH + ") "
			+ "NOT NULL PRIMARY KEY, "
			+ JournalConstants.CT_WRAPNBR_COLUMN_NAME + " INTEGER NOT NULL, "
			+ JournalConstants.CT_LASTDATE_COLUMN_NAME + " DATE ";
		return definition;
	}
	/**
	 * Returns the qualified name of the Control table of the Schema of this instance.
	 * @return The qualified Control table name.
	 */
	private String controlTableName() {
		// For schema JRN this yields "JRN." followed by CONTROL_TABLE_NAME.
		return this.schemaName + "." + JournalConstants.CONTROL_TABLE_NAME;
	}
	/**
	 * Returns the qualified name of the Control table of the Schema aSchemaName.
	 * @param aSchemaName The name of the Schema.
	 * @return The qualified Control table name.
	 */
	protected static String controlTableName(String aSchemaName) {
		return aSchemaName + "." + JournalConstants.CONTROL_TABLE_NAME;
	}
	/**
	 * Creates the Schema of this instance together with its Control table.
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private void createControlTable()
		throws DSESQLException {

		Trace.trace(64, "Information - Creating control table..... ");

		Statement stmt = null;

		try {
			stmt = Db2JournalSchemaGenerator.databaseConnection.createStatement();
			// The schema and its control table are created by one CREATE SCHEMA statement, so both
			// come into being together.
			String preparedString = "CREATE SCHEMA " + this.schemaName + " CREATE TABLE " + this.controlTableName() + " ( " + this.controlTableDefinition() + ")";
			stmt.executeUpdate(preparedString);
			stmt.close();
		} catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception while creating Control Table: " + e.getMessage());

			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"SQL Exception while creating Control Table: " + e.getMessage());
		}
	}
 	/**
	 * Creates all the needed tables for the journals of the given entities.
	 * @param requestedEntities The list of entities names to be added to the journal tables.
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	private void createJournalTables(Vector requestedEntities)
		throws DSEInternalErrorException, DSESQLException {

		// Only tables are created here; the control rows are added separately by
		// addControlTableRows. A name listed twice fails on its second CREATE TABLE.
		Enumeration entitiesEnum = requestedEntities.elements();
		while (entitiesEnum.hasMoreElements()) {
			this.createJournalTablesForEntity((String) entitiesEnum.nextElement());
		}
 	}
	/**
	 * Creates the needed tables for the journal of this given entity.
	 * @param anEntityName The name of the entity to add to the journal tables.
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	private void createJournalTablesForEntity(String anEntityName)
		throws DSEInternalErrorException, DSESQLException {

		Trace.trace(64, "Information - createJournalTablesForEntity(" + anEntityName + ")");

		String tableName = null;
		Statement stmt = null;

 		try {
			stmt = Db2JournalSchemaGenerator.databaseConnection.createStatement();
			// With an empty generation suffix, schema JRN and entity ACCT give "JRN.ACCT_". The
			// loop then appends 1, 2 and so on, giving "JRN.ACCT_1".
			tableName = Db2JournalSchemaGenerator.tableName(this.schemaName, anEntityName, "");

			// Generations run from 1 to requestedNumberOfGenerations inclusive, so a count of 3
			// gives tables _1, _2 and _3. A count below 1 creates no table.
			for (int instance = 1; instance <= this.requestedNumberOfGenerations; instance++) {
				// The record number column comes first, so requestedTableDefinition must be a
				// column list that does not begin with a comma.
				String preparedString = "CREATE TABLE " + tableName + Integer.toString(instance) + " (" + JournalConstants.JT_RECNBR_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY, " + this.requestedTableDefinition + ")";
				stmt.executeUpdate(preparedString);
			}
		} catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception while creating Journal Tables for " + " entity " + anEntityName + ": " + e.getMessage());

			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"SQL Exception while creating Journal Tables for entity " + anEntityName + ": " + e.getMessage());
		} finally {
			Db2JournalSchemaGenerator.closeStatement(stmt);
		}
	}
	/**
	 * Returns the meta data of the columns of the journal table
	 * of this schema.
	 * The column definitions are extracted from a result set built on the journal table.
	 * @return DatabaseResultSetMetaData.
	 * @param aSchemaName the name of the Schema that contains the journal table.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception DSEInvalidArgumentException If the schema name is not valid.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
    public static DatabaseResultSetMetaData currentJournalTableColumnData(String aSchemaName)
 		throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {

 		// Reads the generation 1 table of the first entity listed, which assumes all journal
 		// tables in the schema share one layout. If the control table holds only DSEJOU, this
 		// throws DSEInternalErrorException. The method returns a non-null value or throws.
 		Trace.trace(64, "Information - currentJournalTableColumnData(" + aSchemaName + ")");
 		DatabaseResultSetMetaData jrsmd = null;

		if ((aSchemaName == null)
			|| (aSchemaName.equals(""))) {
			Trace.trace(64, "Error - The schema name is not valid: " + aSchemaName + ".");
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName + ".");
		}

		try {
			Vector entities = Db2JournalSchemaGenerator.allEntities(aSchemaName);

			if (entities != null) {
				if (entities.size() >= 1) {
					String journalTableName = null;
					// The suffix "1" selects the first generation, which exists whenever the
					// generation count was at least 1.
					journalTableName = Db2JournalSchemaGenerator.tableName(aSchemaName, (String) entities.firstElement(), "1");
					Statement stmt = Db2JournalSchemaGenerator.databaseConnection.createStatement();
					try {
					String preparedString = "SELECT * FROM " + journalTableName;
					// SELECT * runs only to obtain its metadata; no rows are read.
					ResultSet rs = stmt.executeQuery(preparedString);
					if (rs != null) {
 						jrsmd = new DatabaseResultSetMetaData(rs.getMetaData());
						rs.close();
						stmt.close();
					} else {
						Trace.trace(64, "Error - ResultSet reference is null.");
						throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
					}
					} finally {
						Db2JournalSchemaGenerator.closeStatement(stmt);
					}
 				} else {
					Trace.trace(64, "Error - Entities Vector size is less than 1 for schema: " + aSchemaName);
 					throw new DSEInternalErrorException("DSEException.critical", "", "Entities Vector size is less than 1 for schema: " + aSchemaName);
 				}
 			} else {
 				Trace.trace(64, "Error - Entities Vector is null for schema: " + aSchemaName);
 				throw new DSEInternalErrorException("DSEException.critical", "", "Entities Vector is null for schema: " + aSchemaName);
 			}
 		} catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception received: " + e.getMessage());

 			throw new DSESQLException(
 					"DSEException.critical" ,
 					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"Exception while retrieving Table column data for schema " + aSchemaName + ": " + e.getMessage());
 		}

		return jrsmd;
	}
	/**
	 * This method returns a string definition of the journal tables for a schema.
	 * The column definitions are extracted from a result set built on the journal table.
	 * @return A string representing the journal table definitions for schema aSchemaName.
	 * @param aSchemaName the name of the Schema for which the definition will be created.
	 * @exception DSEInvalidArgumentException If the schema name is not valid.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public String currentJournalTableDefinition(String aSchemaName)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		// The result omits the record number column and starts with ", ". For example, the record
		// number column followed by NAME VARCHAR(20) and AMT INTEGER gives ", NAME VARCHAR(20) ,
		// AMT INTEGER". A table holding only the record number column gives "".
		Trace.trace(64, "Information - currentJournalTableDefinition(" + aSchemaName + ")");

		if ((aSchemaName == null)
			|| (aSchemaName.equals(""))) {
			Trace.trace(64, "Error - The schema name is not valid: " + aSchemaName + ".");
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName + ".");
		}

		// Queries a result set to get the column definitions
		DatabaseResultSetMetaData jrsmd = Db2JournalSchemaGenerator.currentJournalTableColumnData(aSchemaName);

		String tableDefinition = "";
		int nbrOfColumns = jrsmd.getColumnCount();

		if (nbrOfColumns > 0) {
			// The first column is the record number column
			for (int i = 2; i <= nbrOfColumns; i++) {
				tableDefinition += ", " + jrsmd.getColumnName(i) + " " + jrsmd.getColumnTypeName(i);

				// Only character types get a length, taken from the display size. Other types,
				// such as DECIMAL, are written without precision or scale.
				if ((jrsmd.getColumnType(i) == java.sql.Types.VARCHAR)
					|| (jrsmd.getColumnType(i) == java.sql.Types.LONGVARCHAR)
					|| (jrsmd.getColumnType(i) == java.sql.Types.CHAR)) {

					tableDefinition += "(" +  jrsmd.getColumnDisplaySize(i) + ") ";
				}
			}
		}

		return tableDefinition;
	}
	/**
	 * Closes the connection to the database.
	 * @exception DSESQLException If an SQLException was received during disconnect.
	 */
	public static void disconnect()
		throws DSESQLException {

		// A missing connection is only traced, not raised as an error. The field still refers to
		// the connection after it is closed, so connect must be called again before further use.
		if (Db2JournalSchemaGenerator.databaseConnection == null) {
			Trace.trace(64, "Warning - Database connection reference is null. Can not close it.");
		} else {
			try {
				Trace.trace(64, "Information - Closing the Database connection...");
				Db2JournalSchemaGenerator.databaseConnection.close();
			} catch (SQLException e) {
			Trace.trace(64, "Error - SQLException while closing connection: " + e.getMessage());

				throw new DSESQLException("DSEException.critical", "", e.getErrorCode() , e.getSQLState(), "SQLException while closing connection: " + e.getMessage());
			}
		}
	}
	/**
	 * Checks whether the given entity name already exists in the control table.
	 * @param anEntityName the name of the entity to check.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 * @return boolean
	 */
	private boolean existsEntity(String anEntityName, String aSchemaName)
		throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		// allEntities leaves DSEJOU out, so that name is never reported as existing. This
		// comparison is case-sensitive, unlike the one in existsSchema.
		Vector entities = Db2JournalSchemaGenerator.allEntities(aSchemaName);

		if (entities == null) {
			Trace.trace(64, "Error - entities Vector is null for schema " + aSchemaName + "");
			throw new DSEInternalErrorException("DSEException.critical", "", "entities Vector is null for schema " + aSchemaName);
		}

		Enumeration enumeration = entities.elements();
		while (enumeration.hasMoreElements()) {
			if (((String) enumeration.nextElement()).equals(anEntityName)) {
				return true;
			}
		}

		return false;
	}
	/**
	 * Checks whether a schema exists in the database or not. It answers accordingly as true or false.
	 * @param aSchemaName The name of the Schema to check.
	 * @exception DSEInternalErrorException If the connection to the database is null.
	 * @exception DSESQLException If an SQLException was received.
	 * @return boolean
	 */
	private static boolean existsSchema(String aSchemaName)
		throws DSEInternalErrorException, DSESQLException {

		// Requires an open connection, otherwise it throws DSEInternalErrorException.
		Trace.trace(64, "Information - existsSchema(" + aSchemaName + ")");

		boolean exist = false;
		ResultSet rs = null;
		DatabaseMetaData metaData = null;
		String tableSchemaName = null;

		try {
			if (Db2JournalSchemaGenerator.databaseConnection != null) {
				metaData = Db2JournalSchemaGenerator.databaseConnection.getMetaData();
				// Returns the schema names available in the database
				rs = metaData.getSchemas();
					// The loop stops at the first match.
					while (rs.next() && !exist) {
					tableSchemaName = rs.getString("TABLE_SCHEM");
					// Case is ignored because DB2 folds unquoted identifiers to upper case, and
					// schema names appear unquoted in the SQL text of this class.
					if (tableSchemaName.equalsIgnoreCase(aSchemaName)) {
						exist = true;
					}
				}
				rs.close();
			} else {
				Trace.trace(64, "Error - getConnection() returned null.");
				throw new DSEInternalErrorException("DSEException.critical", "", "getConnection() returned null.");
			}
		} catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception while checking whether schema " + aSchemaName + "exists: " + e.getMessage());

			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"SQL Exception while checking whether schema " + aSchemaName + "exists: " + e.getMessage());
		}

		return exist;
	}
	/**
	 * Genrates all the needed journal tables for each one of the given entities
	 * in the default Schema.
	 * @param aListOfEntities A Vector of Strings representing the Entities to be added to the
	 * journal tables.
	 * @param nbrOfGenerations An integer representing the number of generations in
	 * the jounal tables.
	 * @param aTableDefinition A String representing the database's column definitions for the
	 * journal tables.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception DSEInvalidArgumentException If some of the arguments are not valid.
	 */
	 public void generateSchema(  Vector aListOfEntities, int nbrOfGenerations, String aTableDefinition)
	 	throws DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException, DSEInternalErrorException {
		// Uses the default schema name, not this instance's schemaName.
		generateSchema( aListOfEntities, nbrOfGenerations, aTableDefinition, JournalConstants.DEFAULT_SCHEMA_NAME);
	 }

	/**
	 * Genrates all the needed journal tables for each one of the given entities in  this Database
	 * @param aListOfEntities A Vector of Strings representing the Entities to be added to the
	 * journal tables.
	 * @param nbrOfGenerations An integer representing the number of generations in
	 * the jounal tables.
	 * @param aTableDefinition A String representing the database's column definitions for the
	 * journal tables.
	 * @param aSchemaName The name of the Schema to be created.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 * @exception DSEInvalidArgumentException If some of the arguments are not valid.
	 */
	public void generateSchema(
		Vector aListOfEntities,
		int nbrOfGenerations,
		String aTableDefinition,
		String aSchemaName)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException, DSEInternalErrorException {

		// All arguments are checked before anything is written. On success, the schema, its
		// control table, nbrOfGenerations tables per entity and one control row per entity plus
		// DSEJOU are committed together. The column metadata is then cached.
		Trace.trace(64, "Information - generateSchema(..., nbrOfGenerations = " + nbrOfGenerations + ", ...\n" + aTableDefinition + " for schema " + aSchemaName + ")");
		DatabaseResultSetMetaData jrsmd = null;

		if ((aSchemaName == null)
			|| (aSchemaName.equals(""))) {
			Trace.trace(64, "Error - The schema name is not valid: " + aSchemaName);
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName);
		}

		if (aListOfEntities == null) {
			Trace.trace(64, "Error - The Vector of entities is null.");
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Vector of entities is null.");
		}
		if (aListOfEntities.size() == 0) {
			Trace.trace(64, "Error - The Vector size of entities is 0.");
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The Vector size of entities is 0.");
		}
		if (nbrOfGenerations < 1) {
			Trace.trace(64, "Error - Invalid nbrOfGenerations value: " + nbrOfGenerations);
			throw new DSEInvalidArgumentException(DSEException.critical, "", "Invalid nbrOfGenerations value: " + nbrOfGenerations);
		}
		if ((aTableDefinition == null)
			|| (aTableDefinition.equals(""))) {

			Trace.trace(64, "Error - The tableDefinition argument is not valid: " + aTableDefinition);
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The tableDefinition argument is not valid: " + aTableDefinition);
		}
		if (Db2JournalSchemaGenerator.existsSchema(aSchemaName)) {

			Trace.trace(64, "Error - The Schema already exists in this Database");
			throw new DSEInvalidRequestException(DSEException.critical, "", "The Schema already exists in this Database");
		}

		// The fields are set before any table is created because the helper methods read them
		// instead of taking parameters.
		this.schemaName = aSchemaName;
		this.requestedNumberOfGenerations = nbrOfGenerations;
		this.requestedTableDefinition = aTableDefinition;

		try {
			this.createControlTable();
			this.createJournalTables(aListOfEntities);
			this.addControlTableRows(aListOfEntities);
			try {
				Trace.trace(64, "Information - Commiting all Database changes...");
				Db2JournalSchemaGenerator.databaseConnection.commit();
			} catch (SQLException e) {
				// The DSESQLException thrown below is caught by the outer handler. That handler
				// resets these fields again and attempts a rollback.
				this.requestedNumberOfGenerations = 0;
				this.requestedTableDefinition = null;

				Trace.trace(64, "Error - SQLException while commiting changes for schema " + aSchemaName + ": " + e.getMessage());

				throw new DSESQLException(
						"Exception.critical" ,
						"" ,
						e.getErrorCode(),
						e.getSQLState(),
						"SQLException while commiting changes for schema " + aSchemaName + ": " + e.getMessage());
			}
			// This runs after the commit, so if it fails the rollback has nothing left to undo and
			// the schema stays created.
			jrsmd = Db2JournalSchemaGenerator.currentJournalTableColumnData(aSchemaName);
			if (jrsmd == null) {
				Trace.trace(64, "Warning - ResultSetMetaData is null for Journal table " + aSchemaName + ". Not added to tablesMetaData Hashtable");
			} else {
				Db2JournalSchemaGenerator.addJournalTableColumnData(jrsmd, aSchemaName);
			}
		} catch (DSESQLException e) {
			// Only DSESQLException leads to a rollback. DSEInternalErrorException passes through
			// and leaves pending statements on the shared connection. schemaName keeps the
			// requested name.
			Trace.trace(64, "Error - DSESQLException received: " + e.getMessage());

			this.requestedNumberOfGenerations = 0;
			this.requestedTableDefinition = null;

			try {
				Trace.trace(64, "Error - DSESQLException while generating schema " + aSchemaName + ":" + e.getMessage() + ".Trying to rollback");
				Db2JournalSchemaGenerator.databaseConnection.rollback();
			} catch (SQLException rbe) {
				Trace.trace(64, "Error - DSESQLException while generating schema " + aSchemaName + ". Rollback failed." + e.getMessage());

				throw new DSESQLException(
						"DSEException.critical" ,
						"" ,
						e.getErrorCode(),
						e.getSQLState(),
						"DSESQLException while generating schema " + aSchemaName + ". Rollback failed." + rbe.getMessage());
			}

			Trace.trace(64, "Rollback successful");
			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"DSESQLException while generating schema " + aSchemaName + ":" + e.getMessage() + ". Rollback successful.");
		}
	}
	/**
	 * Get all the RESULTSET META DATA COLUMNS (to be) created in the journal tables for the given Schema.
	 * These columns are the user-defined columns.
	 * The JDBC driver used is the default DB2 driver.
	 * @param aSchemaName the name of the Schema to get the columns for.
	 * @return A vector of strings representing the names of the columns found in the journal table
	 * definition.
	 * @exception DSEInternalErrorException If the Schema name or the journal table columns are not valid.
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 */
	public static Vector generateSGML(String aSchemaName, String aDatabaseURL, String aUser, String aPassword)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException, Exception {

		// Uses the default DB2 driver class named in JournalConstants.
		return Db2JournalSchemaGenerator.generateSGML(aSchemaName, aDatabaseURL, aUser, aPassword, JournalConstants.EJ_DEFAULT_DB2DRIVER);
	}
	/**
	 * Get all the RESULTSET META DATA COLUMNS (to be) created in the journal tables for the given Schema.
	 * These columns are the user-defined columns.
	 * The JDBC driver is loaded and the connection to the database is opened first.
	 * @param aSchemaName the name of the Schema to get the columns for.
	 * @return A vector of strings representing the names of the columns found in the journal table
	 * definition.
	 * @exception DSEInternalErrorException If the Schema name or the journal table columns are not valid.
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException
	 */
	public static Vector generateSGML(String aSchemaName, String aDatabaseURL, String aUser, String aPassword, String aJDBCDriverName)
	throws Exception, DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {

		Vector listOfColumnNames = new Vector();
		DatabaseResultSetMetaData jrsmd = null;

		try {
			// Instantiating the driver class makes it available to DriverManager before connect
			// runs. The connection opened here replaces the shared one and is left open.
			Class.forName(aJDBCDriverName).newInstance();
			Db2JournalSchemaGenerator.connect(aDatabaseURL, aUser, aPassword);
		} catch (DSEInvalidRequestException e) {
			// This catch must stay before the generic one, which would otherwise take it. Both
			// rethrow unchanged and differ only in the trace text, so a DSESQLException from
			// connect is traced as a driver problem.
			Trace.trace(64, "Error - Exception received when connecting to the database: " + e.getMessage());
			throw e;
		} catch (Exception e) {
			Trace.trace(64, "Error - Exception received when registering and loading the JDBC Driver: " + e.getMessage());
			throw e;
		}

		try {
			// The result may come from the cache filled by generateSchema or by an earlier call.
			jrsmd = Db2JournalSchemaGenerator.getMetaData(aSchemaName);

			int columnsCount = jrsmd.getColumnCount();
			String columnName = null;

			if (columnsCount < 1) {
				Trace.trace(64, "Error - Invalid number of columns");
				throw new DSEInternalErrorException("DSEException.critical", "", "Invalid number of columns");
			}
			// Column 1 must be the record number column that createJournalTablesForEntity puts
			// first. Only the columns after it are returned.
			columnName = jrsmd.getColumnName(1);
			if (!columnName.equals(JournalConstants.JT_RECNBR_COLUMN_NAME)) {
				Trace.trace(64, "Error - The first column name should be " + JournalConstants.JT_RECNBR_COLUMN_NAME + ". Actual name is " + columnName);
				throw new DSEInternalErrorException("DSEException.critical", "", "The first column name should be " + JournalConstants.JT_RECNBR_COLUMN_NAME + ". Actual name is " + columnName);
			}
			// Get the column names
			for (int i = 2; i <= columnsCount; i++) {
				listOfColumnNames.addElement(jrsmd.getColumnName(i));
			}
		} catch (DSEInvalidArgumentException e) {
			Trace.trace(64, "Error - Invalid argument when calling the Db2JournalSchemaGenerator.getMetaData() method: " + e.getMessage());
			// Callers of this method see an invalid schema name as an internal error.
			throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
		}
		return listOfColumnNames;
	}
	/**
	 * Get the RESULTSET META DATA of a corresponding journal table for the given Schema.
	 * This method accesses a HashTable containing all the meta data for the journal tables
	 * involved in the currently open database. Each meta data is extracted by querying a result set.
	 * The hash table is used as an access optimization.
	 * @param aSchemaName the name of the Schema to get the meta data for.
	 * @return DatabaseResultSetMetaData  A resultset meta Data object related to the requested schema
	 * journal tables and its entities.
	 * @exception DSEInternalErrorException
	 * @exception DSEInvalidArgumentException If the Schema name is not valid.
	 * @exception DSEInvalidRequestException
	 * @exception DSESQLException If an SQLException was received.
	 */
	protected static DatabaseResultSetMetaData  getMetaData(String aSchemaName)
 		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		// Cached entries are removed only by removeSchema, so changes to the tables made after
		// caching are not seen here.
		if ((aSchemaName == null)
			|| (aSchemaName.equals(""))) {
  			Trace.trace(64, "Error - The schema name is not valid: " + aSchemaName + ".");
 			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName + ".");
 		}

 		DatabaseResultSetMetaData jrsmd  = null;

		// Cached meta data is returned when available
 		jrsmd = (DatabaseResultSetMetaData) Db2JournalSchemaGenerator.schemasMetaData.get(aSchemaName);
		if (jrsmd != null) {
			return jrsmd;
		}

		// Extracting the column definition from a result set
		jrsmd = Db2JournalSchemaGenerator.currentJournalTableColumnData(aSchemaName);
		if (jrsmd == null) {
			Trace.trace(64, "Warning - ResultSetMetaData is null for Journal table " + aSchemaName + ". Not added to schemasMetaData Hashtable");
		} else {
			addJournalTableColumnData(jrsmd, aSchemaName);
		}

		return jrsmd;
	}
	/**
	 * Returns the cached journal table meta data.
	 * @return A list of schemas. Its key is the Schema name and its reference is
	 * a DatabaseResultSetMetaData reference of the corresponding Journal table.
	 */
	private static Hashtable getSchemasMetaData() {
		return Db2JournalSchemaGenerator.schemasMetaData;
	}
	/**
	 * If a schema was generated by this instance, this method returns the requested
	 * string definition of the corresponding journal tables.
	 * Otherwise the definition is retrieved from the current journal tables
	 * of the Schema of this instance.
	 * @return A string representing the journal table definitions for this schema.
	 * @exception com.ibm.dse.base.DSEException
	 */
	public String journalTableDefinition()
		throws DSEException {
		// The two sources differ in form. The requested text comes back exactly as passed to
		// generateSchema. The derived text begins with ", " and holds only column names, types and
		// character lengths.
		if (this.requestedTableDefinition == null) {
			try {
				return this.currentJournalTableDefinition(this.schemaName);
			} catch (DSEException e) {
				Trace.trace(64, "Error - DSEException: " + e.getMessage());
				throw e;
			}
 		}
		return this.requestedTableDefinition;
	}
	/**
	 * This method returns the number of generations for this Schema.
	 * No input parameters are necessary.
	 * @return int The number of generations for this Schema.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public int numberOfGenerations()
		throws DSEInvalidRequestException, DSESQLException, DSEInternalErrorException {

		return Db2JournalSchemaGenerator.numberOfGenerations(this.schemaName);
	}
	/**
	 * This method returns the number of generations for the Schema aSchemaName.
	 * @return int The number of generations for the Schema aSchemaName.
	 * @param aSchemaName The name of the corresponding Schema.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public static int numberOfGenerations(String aSchemaName)
		throws DSEInvalidRequestException, DSESQLException, DSEInternalErrorException {

		// The count is read from the DSEJOU row, the only row that holds it. The column name
		// ENTITY_NAME is written literally here and has to match CT_ENTITY_COLUMN_NAME.
		Trace.trace(64, "Information - numberOfGenerations(" + aSchemaName + ")");

		Statement stmt = null;
		ResultSet rs = null;
		String preparedString = null;
		int nbrOfGenerations = 0;

		if (Db2JournalSchemaGenerator.existsSchema(aSchemaName)) {
			try {
				stmt = Db2JournalSchemaGenerator.databaseConnection.createStatement();
				preparedString = "SELECT " + JournalConstants.CT_WRAPNBR_COLUMN_NAME
					+ " FROM " + Db2JournalSchemaGenerator.controlTableName(aSchemaName)
					+ " WHERE ENTITY_NAME = '" + JournalConstants.DSEJOU_ENTITY + "'";
				rs = stmt.executeQuery(preparedString);
				if (rs == null) {
					Trace.trace(64, "Error - stmt.executeQuery(preparedString) returned null.");
					throw new DSEInternalErrorException(DSEException.critical, "", "stmt.executeQuery(preparedString) returned null.");
				}
				// Only the first row is read; the primary key allows at most one DSEJOU row.
				if (rs.next()) {
					nbrOfGenerations = rs.getInt(1);
					rs.close();
					stmt.close();
				} else {
					Trace.trace(64, "Error - executeQuery(preparedString) returned no row.");
					throw new DSEInternalErrorException(DSEException.critical, "", "executeQuery(preparedString) returned no row.");
				}
			} catch (SQLException e) {
				Trace.trace(64, "Error - SQL Exception while getting nbr of generations for schema " + aSchemaName + ": " + e.getMessage());

				throw new DSESQLException(DSEException.critical, "" , e.getErrorCode(), e.getSQLState(),
						"SQL Exception while getting nbr of generations for schema " + aSchemaName + ": " + e.getMessage());
			}
		} else {
			Trace.trace(64, "Error - The schema " + aSchemaName + " does not exist in this Database");
			throw new DSEInvalidRequestException(DSEException.critical, "", "The schema " + aSchemaName + " does not exist in this Database");
		}

		return nbrOfGenerations;
	}
	/**
	 * Returns the column definition needed for illustration of the recornd number.
	 * This is a primary key.
	 * @return A string containing the definition of the record number column.
	 */
	private String recordNumberColumnDefinition() {
		// This is the same text as the record number part built in createJournalTablesForEntity;
		// keep the two alike.
		return JournalConstants.JT_RECNBR_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY ";
	}
	/**
	 * Removes all the entities for this Schema.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception DSEInvalidArgumentException If the Schema name is not valid.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	public void removeAllEntities(String aSchemaName)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		// Each entity is removed and committed separately, so a failure partway leaves the earlier
		// entities removed. The DSEJOU row stays, since allEntities leaves it out.
		if ((aSchemaName == null)
			|| (aSchemaName.equals(""))) {
			Trace.trace(64, "Error - The schema name is not valid: " + aSchemaName);
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName);
		}

		String entityName = null;
		Vector entities = Db2JournalSchemaGenerator.allEntities(aSchemaName);
		// Iterating over a copy keeps the loop independent of the vector returned by allEntities.
		Vector temp = (Vector) entities.clone();

		Enumeration enumeration = temp.elements();
		while (enumeration.hasMoreElements()) {
			entityName = (String) enumeration.nextElement();
			this.removeEntity(entityName, aSchemaName);
		}
	}
	/**
	 * Deletes the Control table corresponding to the given Schema.
	 * @param aSchemaName name of the Schema to which the Control table belongs.
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private void removeControlTable(String aSchemaName)
		throws DSESQLException {

		Trace.trace(64, "Information - removeControlTable(" + aSchemaName + ")");

		Statement stmt = null;

		try {
			stmt = Db2JournalSchemaGenerator.databaseConnection.createStatement();
			String preparedString = "DROP TABLE " + Db2JournalSchemaGenerator.controlTableName(aSchemaName);
			stmt.executeUpdate(preparedString);
			stmt.close();
		} catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception while removing Control Table for" + " schema " + aSchemaName + ": " + e.getMessage());

			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"SQL Exception while removing Control Table for schema " + aSchemaName + ": " + e.getMessage());
		}
	}
	/**
	 * Removes the row corresponding to the entity anEntityName belonging to
	 * the Schema of this instance.
	 * @param anEntityName The name of the entity to remove a row for.
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private void removeControlTableRow(String anEntityName)
		throws DSESQLException {
		this.removeControlTableRow(anEntityName, this.schemaName);
	}
	/**
	 * Removes the row corresponding to the entity anEntityName belonging to
	 * the Schema aSchemaName.
	 * @param anEntityName The name of the entity to remove a row for.
	 * @param aSchemaName The name of the Schema to remove a row in.
	 * @exception com.ibm.dse.base.DSESQLException
	 */
	private void removeControlTableRow(String anEntityName, String aSchemaName)
		throws DSESQLException {

		Trace.trace(64, "Information - removeControlTableRow(" + anEntityName + ", " + aSchemaName + ")");

		PreparedStatement stmt = null;

		try {
			// A name with no matching row deletes nothing and raises no error.
			String preparedString = "DELETE FROM " + Db2JournalSchemaGenerator.controlTableName(aSchemaName) + " WHERE " + JournalConstants.CT_ENTITY_COLUMN_NAME + " = ?";
			stmt = Db2JournalSchemaGenerator.databaseConnection.prepareStatement(preparedString);
			stmt.setString(1, anEntityName);
			stmt.executeUpdate();
			stmt.close();
		} catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception while removing row in Control Table for" + " entity " + anEntityName + ", schema " + aSchemaName + ": " + e.getMessage());

			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"SQL Exception while removing row in Control Table for" + " entity " + anEntityName + ", schema " + aSchemaName + ": " + e.getMessage());
		}
	}
	/**
	 * Removes all the journal tables corresponding to the given entity belonging
	 * to the Schema of this instance.
	 * It also deletes the corresponding row in the control table.
	 * @param anEntityName The name of the entity to delete the journal tables for.
	 * @exception DSESQLException
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException If the entity name is not valid.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	public void removeEntity(String anEntityName)
		throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException {
				
		this.removeEntity(anEntityName, this.schemaName);
	}
	/**
	 * Removes all the journal tables corresponding to the given entity belonging
	 * to the Schema aSchemaName.
	 * It also deletes the corresponding row in the control table.
	 * @param anEntityName The name of the entity to delete the journal tables for.
	 * @param aSchemaName The name of the Schema containing these journal tables.
	 * @exception DSESQLException
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException If the entity name is not valid.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	public void removeEntity(String anEntityName, String aSchemaName)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		// Whether the entity exists is not checked. If one of its tables is missing, that DROP
		// TABLE fails and everything is rolled back. The tables dropped are those numbered up to
		// the generation count stored for the schema.
		Trace.trace(64, "Information - removeEntity(" + anEntityName + ", " + aSchemaName + ")");

		if ((aSchemaName == null)
			|| (aSchemaName.equals(""))) {
			Trace.trace(64, "Error - The schema name is not valid: " + aSchemaName);
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName);
		}
		if ((anEntityName == null)
			|| (anEntityName.equals(""))) {

			Trace.trace(64, "Error - The entity name is not valid: " + anEntityName);
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The entity name is not valid: " + anEntityName);
		}

		try {
			// Tables are dropped before the row is deleted, and both changes are committed or
			// rolled back together.
			this.removeJournalTables(anEntityName, aSchemaName);
			this.removeControlTableRow(anEntityName, aSchemaName);
			try {
				Trace.trace(64, "Information - Commiting all SQL requests...");
				Db2JournalSchemaGenerator.databaseConnection.commit();
			} catch (SQLException e) {
				Trace.trace(64, "Error - SQLException while commiting Database changes for" + " entity " + anEntityName + ": " + e.getMessage());

				// This DSESQLException is caught by the handler below, which rolls back.
				throw new DSESQLException(
						"DSEException.critical" ,
						"" ,
						e.getErrorCode(),
						e.getSQLState(),
						"SQLException while commiting Database changes for" + " entity " + anEntityName + ": " + e.getMessage());
			}
		} catch (DSESQLException e) {
			Trace.trace(64, "Error - DSESQLException received: " + e.getMessage());

			try {
				Trace.trace(64, "Error - DSESQLException while removing Entity " + anEntityName + ":" + e.getMessage() + ".Trying to rollback");
				Db2JournalSchemaGenerator.databaseConnection.rollback();
			} catch (SQLException rbe) {
				Trace.trace(64, "Error - DSESQLException while removing Entity " + anEntityName + ". Rollback failed:" + e.getMessage());

				throw new DSESQLException(
						"DSEException.critical" ,
						"" , e.getErrorCode(),
						e.getSQLState(),
						"DSESQLException while removing Entity " + anEntityName + ". Rollback failed:" + e.getMessage());
 			}

			Trace.trace(64, "Rollback successful");
			throw new DSESQLException(
					"DSEException.critical", "" , e.getErrorCode(),
					e.getSQLState(),
					"DSESQLException while removing Entity " + anEntityName + ":" + e.getMessage() + ". Rollback successful.");
		}
	}
	/**
	 * Removes all the journal tables corresponding to the given entity belonging
	 * to the Schema of this instance.
	 * @param anEntityName The name of the entity to delete the journal tables for.
	 * @exception DSESQLException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	private void removeJournalTables(String anEntityName)
		throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
		this.removeJournalTables(anEntityName, this.schemaName);
	}
	/**
	 * Removes all the journal tables corresponding to the given entity belonging
	 * to the Schema aSchemaName.
	 * This method is called from method removeEntity of that class.
	 * @param anEntityName The name of the entity to delete the journal tables for.
	 * @param aSchemaName The name of the Schema containing these journal tables.
	 * @exception DSESQLException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 */
	private void removeJournalTables(String anEntityName, String aSchemaName)
		throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
		// The count comes from the DSEJOU row of the schema, so the control table must still exist
		// when this runs.
		Trace.trace(64, "Information - removeJournalTables(" + anEntityName + ", " + aSchemaName + ")");

		String tableName = null;
		Statement stmt = null;

		try {
			stmt = Db2JournalSchemaGenerator.databaseConnection.createStatement();
			tableName = Db2JournalSchemaGenerator.tableName(aSchemaName, anEntityName, "");

			int nbrOfGenerations = Db2JournalSchemaGenerator.numberOfGenerations(aSchemaName);
			for (int instance = 1; instance <= nbrOfGenerations; instance++) {
				try {
				// The first failing drop ends the loop and the later generations are left in
				// place. The caller then rolls back.
				stmt.executeUpdate("DROP TABLE " + tableName + Integer.toString(instance));
				} catch (SQLException e) {
					Trace.trace(64, "Error - SQL Exception received. " + e.getMessage());
					throw new DSESQLException(
							"DSEException.critical" ,
							"" ,
							e.getErrorCode(),
							e.getSQLState(),
							"SQL Exception while removing Journal Tables for entity " + anEntityName + " in schema " + aSchemaName + ": " + e.getMessage());
				}
			}
			stmt.close();
		} catch (SQLException e) {
			Trace.trace(64, "Error - SQL Exception received. " + e.getMessage());

			throw new DSESQLException(
					"DSEException.critical" ,
					"" ,
					e.getErrorCode(),
					e.getSQLState(),
					"SQL Exception while removing Journal Tables for entity " + anEntityName + " in schema " + aSchemaName + ": " + e.getMessage());
		} finally {
			Db2JournalSchemaGenerator.closeStatement(stmt);
		}
	}
	/**
	 * Removes all journal tables corresponding to this schema.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception DSESQLException
	 */
	private void removeJournalTablesForSchema(String aSchemaName)
		throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {

		String entityName = null;
		// Only tables are dropped here. The control rows, including DSEJOU, remain until the
		// control table itself is dropped.
		Vector entities = Db2JournalSchemaGenerator.allEntities(aSchemaName);

		Enumeration enumeration = entities.elements();
		while (enumeration.hasMoreElements()) {
			entityName = (String) enumeration.nextElement();
			this.removeJournalTables(entityName, aSchemaName);
		}
	}
	/**
	 * Removes an existing Schema.
	 * @param aSchemaName the  name of the schema to be removed.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException If the schema was not found.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException If the value of aSchemaName is not valid.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
	 * @exception DSESQLException If an SQL Exception is received.
	 */
	public void removeSchema( String aSchemaName)
		throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {

		// Everything is committed once at the end, so a failure at any step before the commit
		// rolls back the whole removal.
		Trace.trace(64, "Information - removeSchema(" + aSchemaName + ")");

		if ((aSchemaName == null)
			|| (aSchemaName.equals(""))) {

			Trace.trace(64, "Error - The schema name is not valid: " + aSchemaName);
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + aSchemaName);
		}

		// Journal tables are dropped before the control table because their entity names and
		// generation count are read from it.
		try {
			// First, remove the journal tables of all the entities
			this.removeJournalTablesForSchema(aSchemaName);
			// Remove the control table
			this.removeControlTable(aSchemaName);
			// Next, remove the Schema
			Statement stmt = null;
			stmt = Db2JournalSchemaGenerator.databaseConnection.createStatement();
			// DROP SCHEMA with RESTRICT fails while the schema still contains objects, which is
			// why both kinds of table are dropped first.
			String preparedString = "DROP SCHEMA " + aSchemaName + " RESTRICT";
			stmt.executeUpdate(preparedString);
			stmt.close();

			try {
				Trace.trace(64, "Information - Committing all Database changes...");
				Db2JournalSchemaGenerator.databaseConnection.commit();
			} catch (SQLException e) {
				try {
					// The DSESQLException thrown below is caught by the outer handler, so a
					// rollback is attempted here and then once more there.
					Trace.trace(64, "Error - DSESQLException while removing schema " + aSchemaName + ":" + e.getMessage() + ".Trying to rollback");
					Db2JournalSchemaGenerator.databaseConnection.rollback();
				} catch (SQLException e1) {
					Trace.trace(64, "Error - SQL Exception while committing all Database changes. Rollback failed." + e.getMessage());

					throw new DSESQLException(
							"DSEException.critical" ,
							"" ,
							e.getErrorCode(),
							e.getSQLState(),
							"SQL Exception while removing schema. Rollback failed:" + e.getMessage());
				}

				Trace.trace(64, "Rollback successful");
				throw new DSESQLException(
						"DSEException.critical" ,
						"" , e.getErrorCode(),
						e.getSQLState(),
						"Exception while removing schema:" + e.getMessage() + ". Rollback successful.");
			}
			// Reset the Schema attributes only if it is the one handled by this instance
			if (aSchemaName.equals(this.schemaName)) {
				// This happens only after a successful commit. The comparison is case-sensitive,
				// so another spelling of the same schema leaves the fields as they are.
				this.requestedNumberOfGenerations  = 0;
				this.requestedTableDefinition = null;
				this.schemaName = JournalConstants.DEFAULT_SCHEMA_NAME;
			}
			if (Db2JournalSchemaGenerator.schemasMetaData.containsKey(aSchemaName)) {
				// Dropping the cached metadata keeps getMetaData from returning the columns of a
				// removed schema.
				Db2JournalSchemaGenerator.schemasMetaData.remove(aSchemaName);
			}
		} catch (DSESQLException e) {
			try {
				Trace.trace(64, "Information -  Trying to roll back...");
				Db2JournalSchemaGenerator.databaseConnection.rollback();

			Trace.trace(64, "Error - DSESQLException while removing Schema. Rollback successful." + e.getMessage());

				throw new DSESQLException(
						"DSEException.critical" ,
						"" ,
						e.getErrorCode(),
						e.getSQLState(),
						"DSESQLException while removing schema. Rollback successful." + this.schemaName + ": " + e.getMessage());
			} catch (SQLException e1) {
				Trace.trace(64, "Error - DSESQLException while removing Schema. Rollback failed." + e.getMessage());

 				throw new DSESQLException(
 						"DSEException.critical" ,
 						"" , e.getErrorCode(),
 						e.getSQLState(),
 						"DSESQLException while removing schema. Rollback failed." + e.getMessage());
			}

		} catch (SQLException e) {
			try {
				// An SQLException here comes from the statements run directly in this method, such
				// as DROP SCHEMA.
				Trace.trace(64, "Information - Trying to roll back...");
				Db2JournalSchemaGenerator.databaseConnection.rollback();

			Trace.trace(64, "Error - SQLException while removing Schema. Rollback successful." + e.getMessage());

				throw new DSESQLException(
						"DSEException.critical" ,
						"" ,
						e.getErrorCode(),
						e.getSQLState(),
						"SQLException while removing schema. Rollback successful." + this.schemaName + ": " + e.getMessage());
			} catch (SQLException e1) {
				Trace.trace(64, "Error - SQLException while removing Schema. Rollback failed." + e.getMessage());

 				throw new DSESQLException(
 						"DSEException.critical" ,
 						"" , e.getErrorCode(),
 						e.getSQLState(),
 						"SQLException while removing schema. Rollback failed." + e.getMessage());
			}
		}
	}
	/**
	 * Replaces the cached journal table meta data.
	 * @param aHashtable A list of schemas. Its key is the Schema name and its reference is
	 * a DatabaseResultSetMetaData reference of the corresponding Journal table.
	 */
	private static void setSchemasMetaData(Hashtable aHashtable) {
		// Replaces the cache for all instances at once.
		Db2JournalSchemaGenerator.schemasMetaData = aHashtable;
	}
	/**
	 * This method returns the name of the journal table associated with
	 * the corresponding entity and generation.
	 * @param aSchemaName  Name of the Schema for which the table is built.
	 * @param anEntityName name of the corresponding entity.
	 * @param aGeneration the generation suffix of the table.
	 * @return A string representing the name of the corresponding
	 * journal table.
	 */
	protected static String tableName(String aSchemaName, String anEntityName, String aGeneration) {
		// Example: ("JRN", "ACCT", "2") gives "JRN.ACCT_2". An empty generation gives "JRN.ACCT_",
		// for callers that append the number themselves.
		return aSchemaName + "." + anEntityName + "_" + aGeneration;
	}
	/**
	 * Closes the given statement, if any, tracing a failure instead of raising it.
	 * @param aStatement The statement to close, or null.
	 */
	private static void closeStatement(Statement aStatement) {
		if (aStatement != null) {
			try {
				aStatement.close();
			} catch (SQLException e) {
				Trace.trace(64, "Warning - SQL Exception while closing statement: " + e.getMessage());
			}
		}
	}
}
