package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/** Generates and removes the DB2 schemas, control tables and journal tables used to
  * keep entity data, and retrieves information about them.
  * <p>Every schema has a control table with one row per entity, plus one row for the
  * journal entity, which keeps the number of generations. Every entity has one journal
  * table per generation, named <code>[schema].[entity]_[generation]</code>. The first
  * column of a journal table is the record number column.
  * <p>The column metadata of the journal tables is cached per schema in a static
  * <code>Hashtable</code>.
  * <p>All methods share one database connection, opened by <code>connect</code> with
  * auto commit turned off.
  */
public class Db2JournalSchemaGenerator
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme 5648-D89 (C) " +
		"Copyright Acme 1998 All Rights Reserved. US Government Users " +
		"Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " +
		"Schedule Contract with Acme " +
		"";

	/** Number of generations requested for the journal tables of this schema. */
	public int requestedNumberOfGenerations= JournalConstants.DEFAULT_NBR_OF_GENERATIONS;
	
	/** Column definition requested for the journal tables, without the record number column.
	* @see #generateSchema(Vector, int, String)
	*/
	public String requestedTableDefinition = null;
	
	/** Name of the schema managed by this instance.
	* @see JournalConstants#DEFAULT_SCHEMA_NAME
	*/
	public String schemaName= JournalConstants.DEFAULT_SCHEMA_NAME;
	
	/** Journal table column metadata (<code>DatabaseResultSetMetaData</code>) cached per schema name.
	* @see #getSchemasMetaData()
	*/
	private static Hashtable schemasMetaData = new Hashtable();
	
	/** Connection to the database, opened by <code>connect</code> and shared by all methods.
	*/
	protected static Connection databaseConnection = null;
	
	public static boolean createSchema = true; // When false, schemas are neither created nor checked for existence

	/** Creates a generator for the default schema.
	 * @see Db2JournalSchemaGenerator#schemaName
	 * @see JournalConstants#DEFAULT_SCHEMA_NAME
	 */
	public Db2JournalSchemaGenerator()
	{
		super();
	}
	
	/** Creates a generator for a new schema.
	 * @param aDatabaseSchema the name of the schema
	 * @exception DSEInvalidArgumentException if the schema name is null or empty.
	 * @exception DSEInvalidRequestException if the schema already exists in the database.
	 * @exception DSEInternalErrorException if there is no database connection.
	 * @exception DSESQLException if checking whether the schema exists fails.
	 */
	public Db2JournalSchemaGenerator(String aDatabaseSchema)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException
	{
		super();
		
		if(aDatabaseSchema==null || aDatabaseSchema.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The schema name is not valid: " + aDatabaseSchema + "."
				);
			}
			throw new DSEInvalidArgumentException(
				DSEException.critical, "",
				"The schema name is not valid: " + aDatabaseSchema + "."
			);
		}
		
		if(!existsSchema(aDatabaseSchema)){
			schemaName = aDatabaseSchema;
		}
		else {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The schema "+aDatabaseSchema+" already exists in this Database."
				);
			}
			throw new DSEInvalidRequestException(
				DSEException.critical, "",
				"The schema "+aDatabaseSchema+" already exists in this Database"
			);
		}
	}
	
	private static void reserved() {}
	
	/** Adds the control table row of an entity.
	 * @param theNewEntityName name of the new entity
	 * @exception DSEInternalErrorException when the PreparedStatement reference is null
	 * @exception DSESQLException when the insert fails
	 */
	private void addControlTableRowForEntity(String theNewEntityName)
		throws DSEInternalErrorException, DSESQLException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
				Trace.trace("#EJ", 1024, 2,
				null,
				"Information - addControlTableRowForEntity(" + theNewEntityName + ")"
			);
		}
		

		PreparedStatement createPrepStmt = null;
		try	{
			String prepString = "INSERT INTO "+controlTableName()+"("
			+JournalConstants.CT_ENTITY_COLUMN_NAME+", "
			+JournalConstants.CT_WRAPNBR_COLUMN_NAME+", "
			+JournalConstants.CT_LASTDATE_COLUMN_NAME+") "
			+" VALUES ( ?, ?, ?)";

			createPrepStmt = databaseConnection.prepareStatement(prepString);
			if (createPrepStmt == null) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16, null, 
						"Error - PreparedStatement reference is null."
					);
				}
				throw new DSEInternalErrorException(
					"DSEException.critical", "",
					"PreparedStatement reference is null."
				);
			}

			// The journal entity row keeps the number of generations, the other rows start at 0
			if(theNewEntityName.equals(JournalConstants.DSEJOU_ENTITY))
				createPrepStmt.setInt(2, this.requestedNumberOfGenerations);
			else
				createPrepStmt.setInt(2, 0);
			
			createPrepStmt.setString(1, theNewEntityName);
			
			createPrepStmt.setNull(3,java.sql.Types.DATE);
		
			createPrepStmt.executeUpdate();
			createPrepStmt.close();
		}
		catch(SQLException e){
			if (createPrepStmt != null) {
				try { createPrepStmt.close(); } catch (SQLException closeEx) { }
			}
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - SQL Exception received. "+e.getMessage()
				);
			}
			throw new DSESQLException(
				"DSEException.critical", "",
				e.getErrorCode(),e.getSQLState(),
				"Exception while adding row in Control Table for entity "+theNewEntityName+": "+
				e.getMessage()
			);
		}
	}
	
	/** Adds the control table row of the journal entity and one row for each given entity.
	* @param theNewEntities vector of entity names
	* @exception DSEInternalErrorException when the elements enumeration is null
	* @exception DSESQLException when an insert fails
	*/
	private void addControlTableRows(Vector theNewEntities) throws DSESQLException, DSEInternalErrorException {
		addControlTableRowForEntity(JournalConstants.DSEJOU_ENTITY);	
			
		Enumeration entitiesEnum = theNewEntities.elements();
		String tempEntityName;
		if (entitiesEnum != null) {
			while (entitiesEnum.hasMoreElements()) {
				tempEntityName = (String)entitiesEnum.nextElement();
				addControlTableRowForEntity(tempEntityName);
			}
		}
		else {
			if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
					null,
					"Error - requestedEntities.elements() returned null."
				);
			}
			throw new DSEInternalErrorException(DSEException.critical, "", "requestedEntities.elements() returned null.");
		}
	}
	
	/** Adds an entity to the schema, creating its journal tables and its control table row.
	 * @param newEntityName name of the entity to add
	 * @exception DSEInvalidArgumentException if the entity name is null or empty
	 * @exception DSEInvalidRequestException if the entity already exists
	 * @see #createJournalTablesForEntity(String)
	 * @see #addControlTableRowForEntity(String)
	 */
	public void addEntity(String newEntityName)
		throws DSESQLException, DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
				Trace.trace("#EJ", 1024, 2,
				null,
				"Information - addEntity("+newEntityName+")"
			);
		}

		if (newEntityName == null || newEntityName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The entity name is not valid: " + newEntityName + "."
				);
			}
			throw new DSEInvalidArgumentException(
				DSEException.critical, "",
				"The entity name is not valid: " + newEntityName + "."
			);
		}
		
		if (existsEntity(newEntityName, schemaName)) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
					null,
					"Error - This entity already exists: " + newEntityName + "."
				);
			}
			throw new DSEInvalidRequestException(
				DSEException.critical, "",
				"This entity already exists: " + newEntityName + "."
			);
		}
		else {
			try	{
				// Create the journal tables of the new entity
				if (requestedTableDefinition == null) {
					String currentDefinition = currentJournalTableDefinition(schemaName);
					requestedTableDefinition = currentDefinition.startsWith(", ") ? currentDefinition.substring(2) : currentDefinition;
				}
				createJournalTablesForEntity(newEntityName);
				// Add the new entity to the control table
				addControlTableRowForEntity(newEntityName);

				if (Trace.doTrace("#EJ", 1024, 2)) {
					Trace.trace("#EJ", 1024, 2,
						null,
						"Information - Commiting all Database changes..."
					);
				}

				databaseConnection.commit();
			}
			catch (DSESQLException dse) {
				try	{
					if (Trace.doTrace("#EJ", 1024, 2)) {
						Trace.trace("#EJ", 1024, 2,
							null,
							"Information - ->rollback() ...");
					}
					databaseConnection.rollback();
				}
				catch(SQLException sqle)	{
					if (Trace.doTrace("#EJ", 1024, 8)) {
						Trace.trace("#EJ", 1024, 8,
						null,
						"Error - DSEException while adding Entity "+newEntityName+". Rollback failed."+sqle.getMessage()
					);
					}
					throw new DSESQLException(
						"DSEException.critical", "",
						dse.getErrorCode(),dse.getSQLState(),
						"DSEException while adding Entity "+newEntityName+". Rollback failed."+sqle.getMessage());
				}
				if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
					null,
					"Error - DSEException while adding Entity "+newEntityName+". Rollback successful."+
					dse.getMessage()
				);
				}
				throw new DSESQLException(
					"DSEException.critical", "",
					dse.getErrorCode(),dse.getSQLState(),
					"DSEException while adding Entity "+newEntityName+". Rollback successful."+
					dse.getMessage()
				);
			}
			catch (SQLException sqle) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
					null,
					"Error - DSEException while commiting changes for Entity "+
					newEntityName+": "+sqle.getMessage()
				);
				}
				throw new DSESQLException(
					"DSEException.critical", "",
					sqle.getErrorCode(),sqle.getSQLState(),
					"DSEException while commiting changes for entity "+newEntityName+": "+
					sqle.getMessage()
				);
			}
		}
	}
	
	/** 
	* Caches the journal table column metadata of a schema.
	*/ 
	private static void addJournalTableColumnData(DatabaseResultSetMetaData theColumnData,
		String theSchema
	) throws DSEInternalErrorException {

		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - addJournalTableColumnData(ResultSetMetaData, "+
				theSchema+")"
			);
		}
 		schemasMetaData.put(theSchema,theColumnData);  	
	} 
	
	/** Returns the names of all entities of the current schema.
	 * @return A <code>Vector</code> of <code>String</code> with the entity names
	 */
	public Vector allEntities() throws DSEInvalidRequestException, DSESQLException, DSEInternalErrorException {
		return allEntities(this.schemaName);
	}
	
	/** Returns the names of all entities of a schema, read from its control table.
	 * The journal entity row is not included.
	 * @param theSchema the schema name
	 * @return A <code>Vector</code> of <code>String</code> with the entity names
	 * @exception DSEInvalidRequestException if the schema name is not valid or the schema does not exist
	 * @exception DSESQLException if an error is received from the JDBC driver
	 */
	public static Vector allEntities(String theSchema) throws DSEInvalidRequestException, DSESQLException, DSEInternalErrorException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
			Trace.trace("#EJ", 1024, 2,
				null,
				"Information - allEntities("+theSchema+")"
			);
		}
		
		if (theSchema == null || theSchema.equals(""))  {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The schema name is not valid."
				);
			}
			throw new DSEInvalidRequestException(
				DSEException.critical, "", "The schema name is not valid."
			);
		}

		// The schema has to exist in the connected database
		if ((!existsSchema(theSchema)) && (createSchema==true))  {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The schema "+theSchema+" does not exist in this Database"
				);
			}
			
			throw new DSEInvalidRequestException(
				DSEException.critical, "",
				"The schema "+theSchema+" does not exist in this Database"
			);
		}
		else return allEntitiesFromDatabase(theSchema);
	}
	
	/** Reads the names of all entities of a schema from its control table.
	 * 
	 * @param theSchema the schema name
	 * @return Vector of entity names
	 * @exception DSEInternalErrorException if the ResultSet reference is null
	 * @exception DSESQLException if the query fails
	 */
	private static Vector allEntitiesFromDatabase(String theSchema)
		throws DSEInternalErrorException, DSESQLException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
			Trace.trace("#EJ", 1024, 2,
				null,
				"Information - allEntitiesFromDatabase("+theSchema+")"
			);
		}
		ResultSet rs = null;
		Statement stmt = null;
		Vector aVector = null;
		String selectAllPrepString = null;
		try {
			stmt = databaseConnection.createStatement();
			selectAllPrepString = "SELECT * FROM "+controlTableName(theSchema);
			rs = stmt.executeQuery(selectAllPrepString);
			aVector = new Vector();
			if (rs != null) {
				// Every control table row but the journal entity row is an entity
				String tempString = null;
				while (rs.next()) {
					tempString = (String) rs.getObject(1);
					if(!tempString.equals(JournalConstants.DSEJOU_ENTITY))
						aVector.addElement(tempString);
				}
				rs.close();
				stmt.close();
			}
			else {
			if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
					null,
					"Error - ResultSet reference is null."
				);
			}
				throw new DSEInternalErrorException(
					DSEException.critical, "",
					"ResultSet reference is null."	
				);
			}
		}
		catch (SQLException ex)	{
			if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
				null,
				"Error - SQL Exception while retrieving all Entity names for schema "+
				theSchema+". "+ex.getMessage()
			);
			}
			throw new DSESQLException(
				DSEException.critical, "",
				ex.getErrorCode(),ex.getSQLState(),
				"SQL Exception while retrieving all Entity names for schema "+
				theSchema+". "+	ex.getMessage());
		}
		return aVector;		
	}
	
	/** Connects to the database at the given URL and turns auto commit off.
	 * 
	 * @param aDatabaseURL the database URL
	 * @exception DSEInvalidRequestException when the URL is null or empty
	 * @exception DSESQLException if the connection can not be obtained
	 */
	public static void connect(String aDatabaseURL) throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {
		if (aDatabaseURL == null || aDatabaseURL.equals("")) {
		if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
				null,
				"Error - aDatabaseURL argument is not valid: "+aDatabaseURL
			);
		}
			throw new DSEInvalidRequestException(
				"DSEException.critical", "", "aDatabaseURL argument is not valid: "+aDatabaseURL
			);
		}

		
		try	{
			if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
					null,
					"Information - Connecting to URL: "+aDatabaseURL+" ..."
				);
            }
			databaseConnection = DriverManager.getConnection(aDatabaseURL);
			if (databaseConnection == null) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
					null,
					"Error - Database connection is null. Can not disable Connection Auto Commit."
				);
				}
				throw new DSEInternalErrorException(
					"DSEException.critical", "", 
					"Database connection is null. Can not disable Connection Auto Commit."
				);
			}
            
            databaseConnection.setAutoCommit(false);
		}
		catch (SQLException e) {
		if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
				null,
				"Error - SQLException while connecting to Database URL: "+
					aDatabaseURL+": "+e.getMessage()
			);
		}
            throw new DSESQLException(
				"DSEException.critical", "",
				e.getErrorCode(),e.getSQLState(),
				"SQLException while connecting to Database URL: "+
				aDatabaseURL+": "+e.getMessage()
			);
        }
	}
	
	/** Connects to the database at the given URL with the given user and password
	 * 	and turns auto commit off.
	 * 
	 * @param aDatabaseURL the database URL
	 * @param aDatabaseUser the database user
	 * @param aDatabasePassword the password of the user
	 * @exception DSEInvalidRequestException when the URL is null or empty
	 * @exception DSESQLException if the connection can not be obtained
	 */
	public static void connect(String aDatabaseURL, String aDatabaseUser, String aDatabasePassword)
		throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException
	{
		if (aDatabaseURL == null || aDatabaseURL.equals("")) {
		if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
				null,
				"Error - aDatabaseURL argument is not valid: "+aDatabaseURL
			);
		}
			throw new DSEInvalidRequestException(
				"DSEException.critical", "", 
				"aDatabaseURL argument is not valid: "+aDatabaseURL
			);
		}
		
		try	{
			if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
					null,
					"Information - Connecting to URL: "+aDatabaseURL+" ..."
				);
            }
			// A connection an earlier connect opened is rolled back and closed before it is replaced.
			if (databaseConnection != null) {
				try {
					databaseConnection.rollback();
					databaseConnection.close();
				}
				catch (SQLException ce) {
					if (Trace.doTrace("#EJ", 1024, 4)) {
						Trace.trace("#EJ", 1024, 4, null,
							"Warning - SQLException while closing the previous connection: "+ce.getMessage());
					}
				}
			}
			databaseConnection = DriverManager.getConnection(aDatabaseURL,
				aDatabaseUser, aDatabasePassword);
				if (databaseConnection == null) {
					if (Trace.doTrace("#EJ", 256, 16)) {
						Trace.trace("#EJ", 256, 16,
						null,
						"Error - Database connection is null. Can not disable Connection Auto Commit."
					);
					}
					throw new DSEInternalErrorException(
						"DSEException.critical", "", 
						"Database connection is null. Can not disable Connection Auto Commit."
					);
				}
            
				databaseConnection.setAutoCommit(false);
					
		}
		catch (SQLException e) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
                Trace.trace("#EJ", 1024, 8,
					null,
					"Error - SQLException while connecting to Database URL: "+
					aDatabaseURL+": "+e.getMessage()
				);
            }
            throw new DSESQLException(
				"DSEException.critical", "",
				e.getErrorCode(),e.getSQLState(),
				"SQLException while connecting to Database URL: "+
				aDatabaseURL+": "+e.getMessage()
			);
        }
	}
	
	/** Returns the column definition of the control table.
	*/
	private String controlTableDefinition() {
		return (JournalConstants.CT_ENTITY_COLUMN_NAME+
			" VARCHAR("+JournalConstants.CT_ENTITY_COLUMN_WIDTH+") NOT NULL PRIMARY KEY, "+
			JournalConstants.CT_WRAPNBR_COLUMN_NAME+" INTEGER NOT NULL, "+
			JournalConstants.CT_LASTDATE_COLUMN_NAME+" DATE ");	
	}
	
	/** Returns the qualified name of the control table of the current schema.
	 * @see JournalConstants#CONTROL_TABLE_NAME
	 */
	private String controlTableName() {
		return (this.schemaName+"."+JournalConstants.CONTROL_TABLE_NAME);
	}
	
	/** Returns the qualified name of the control table of a schema.
	 * @param theSchema the schema name
	 * @see JournalConstants#CONTROL_TABLE_NAME
	 */
	protected static String controlTableName(String theSchema) {
		return (theSchema+"."+JournalConstants.CONTROL_TABLE_NAME);
	}
	
	/** Creates the control table of the current schema and its index, creating the
	* schema too when <code>createSchema</code> is set. Error code 605 is ignored.
	* @exception DSESQLException when the table can not be created
	*/
	private void createControlTable() throws DSESQLException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - Creating control table..... "
			);
		}
		Statement stmt = null;
		try {
			stmt = databaseConnection.createStatement();
		
			String sqlString = null;
			// Derby takes no CREATE TABLE inside CREATE SCHEMA: the schema goes first, on its own.
			if (createSchema==true)
				stmt.executeUpdate("CREATE SCHEMA "+schemaName);
			sqlString = " CREATE TABLE "+this.controlTableName()+
					" ( "+this.controlTableDefinition()+")";
			stmt.executeUpdate(sqlString);
			
			sqlString = "CREATE INDEX " + schemaName + ".ENTITY_NAME ON " + this.controlTableName() + "(ENTITY_NAME)";
			stmt.executeUpdate(sqlString);
						
			stmt.close();
		}
		catch (SQLException e) {
			if (stmt != null) {
				try { stmt.close(); } catch (SQLException closeEx) { }
			}
			if (e.getErrorCode() == 605) {
				return;
			}
			else {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
					null,
					"Error - SQL Exception while creating Control Table: "+e.getMessage()
				);
			}
				throw new DSESQLException(
					"DSEException.critical", "",
					e.getErrorCode(),e.getSQLState(),
					"SQL Exception while creating Control Table: "+e.getMessage()
				);
			}
		}
	}
	
	/** 
	* Creates the journal tables of all the given entities.
	* @exception DSESQLException when a table can not be created
	* 
	* @see #createJournalTablesForEntity(String)
	*/ 
	private void createJournalTables(Vector theEntities) throws DSEInternalErrorException,
		DSESQLException
	{
		String tempEntityName = null;
		Enumeration entitiesEnum = theEntities.elements();
		while (entitiesEnum.hasMoreElements()) {
			tempEntityName = (String) entitiesEnum.nextElement();
			createJournalTablesForEntity(tempEntityName);
		}
	}
	
	/** 
	* Creates one journal table per requested generation for an entity, with an index
	* on the record number column. Error code 605 is ignored.
	* @exception DSESQLException when a table can not be created
	*/ 
	private void createJournalTablesForEntity(String theEntityName)
		throws DSEInternalErrorException, DSESQLException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - createJournalTablesForEntity("+theEntityName+")"
			);
		}

		Statement stmt = null;
		try {
			stmt = databaseConnection.createStatement();
			
			String sqlString, sqlStringIndex, tName=tableName(schemaName,theEntityName,"");
			
			for (int i=1; i<=requestedNumberOfGenerations;i++) {
				// The generation number is the suffix of the table name
				sqlString = "CREATE TABLE "+tName+Integer.toString(i)+" ("+
					JournalConstants.JT_RECNBR_COLUMN_NAME+" INTEGER NOT NULL PRIMARY KEY, "+
					requestedTableDefinition+")";
				stmt.executeUpdate(sqlString);
			}
			
			for (int i=1; i<=requestedNumberOfGenerations;i++) {
				sqlStringIndex = "CREATE INDEX " + tName + Integer.toString(i) + "_DSERECN ON " + tName + Integer.toString(i) + "(DSERECN)";
				stmt.executeUpdate(sqlStringIndex);
			}
			stmt.close();
		}
		catch (SQLException e)
		{	
			if (e.getErrorCode() == 605) {
				try	{
					stmt.close();
					return;
				}
				catch(SQLException ex) {
					if (Trace.doTrace("#EJ", 256, 16)) {
						Trace.trace("#EJ", 256, 16,
						null,
						"Error - SQL Exception while creating Journal Tables for entity "+
						theEntityName+": "+e.getMessage()
					);
				}
					throw new DSESQLException(
						"DSEException.critical", "",
						e.getErrorCode(),e.getSQLState(),
						"SQL Exception while creating Journal Tables for entity "+
						theEntityName+": "+e.getMessage()
					);
				}
			}
			
			if (stmt != null) {
				try { stmt.close(); } catch (SQLException closeEx) { }
			}
			if (Trace.doTrace("#EJ", 256, 16)) {
				Trace.trace("#EJ", 256, 16,
					null,
					"Error - SQL Exception while creating Journal Tables for entity "+
					theEntityName+": "+e.getMessage()
				);
			}
			throw new DSESQLException(
				"DSEException.critical", "",
				e.getErrorCode(),e.getSQLState(),
				"SQL Exception while creating Journal Tables for entity "+
				theEntityName+": "+e.getMessage()
			);
		}
	}
	
	/** Returns the column metadata of the first generation journal table of the
	 * first entity of a schema.
	 * 
	 * @param theSchema the schema name
	 * @return the column metadata of the journal table
	 * @exception DSEInvalidArgumentException if the schema name is null or empty
	 * @exception DSEInternalErrorException if the schema has no entity or a reference is null
	 * @exception DSESQLException if the query fails
	 * @see #tableName(String, String, String)
	 **/ 
	public static DatabaseResultSetMetaData currentJournalTableColumnData(String theSchema)
		throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - currentJournalTableColumnData("+theSchema+")"
			);
		}
		
		if (theSchema == null || theSchema.equals(""))
		{
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
				null,
				"Error - The schema name is not valid: " + theSchema + "."
			);
		}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + theSchema + ".");
		}
		
		java.sql.Statement stmt = null;
		try	{
			// Retrieve the first entity name of the control table
			Vector entities = allEntities(theSchema);
			if (entities == null) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
						null,
						"Error - Entities Vector is null for schema: "+
						theSchema
					);
				}
				throw new DSEInternalErrorException("DSEException.critical", "",
						"Entities Vector is null for schema: "+ theSchema);
			}
			if (entities.size() < 1) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
						null,
						"Error - Entities Vector size is less than 1 for schema: "+
						theSchema
					);
				}
				throw new DSEInternalErrorException(
						"DSEException.critical", "",
						"Entities Vector size is less than 1 for schema: "+
						theSchema
				);
			}
			// Then retrieve the name of its generation 1 table
			String firstTableAtCTRLG = tableName(
				theSchema,
				(String)entities.firstElement(),
				"1");
			String sqlString = "SELECT * FROM "+firstTableAtCTRLG;
			stmt = databaseConnection.createStatement();
			ResultSet rs = stmt.executeQuery(sqlString);
			if (rs == null) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
					null,
					"Error - ResultSet reference is null."
				);
			}
				throw new DSEInternalErrorException("DSEException.critical", "",
					"ResultSet reference is null.");
			}
			DatabaseResultSetMetaData toReturnMetaData
				= new DatabaseResultSetMetaData(rs.getMetaData());
			rs.close();
			stmt.close();
			return toReturnMetaData;
		}
		catch (SQLException ex)
		{
			if (stmt != null) {
				try { stmt.close(); } catch (SQLException closeEx) { }
			}
			if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
				null,
				"Error - SQL Exception received: "+ex.getMessage()
			);
			}
			throw new DSESQLException(
				"DSEException.critical", "",
				ex.getErrorCode(),ex.getSQLState(),
				"Exception while retrieving Table column data for schema "+theSchema+
				": " + ex.getMessage()
			);
		}
	}
	
	/** Returns the column definition of the journal tables of a schema, built from the
	 * column metadata without the record number column. Every column is preceded by ", ",
	 * and character columns get their display size.
	 * 
	 * @param theSchema the schema name
	 * @return String with the column definition
	 * @exception DSEInvalidArgumentException if the schema name is null or empty
	 * @see #currentJournalTableColumnData(String)         
	 **/ 
	public String currentJournalTableDefinition(String theSchema) throws DSEInvalidArgumentException, DSEInvalidRequestException,
		DSEInternalErrorException, DSESQLException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - currentJournalTableDefinition("+theSchema+")"
			);
		}

		if (theSchema == null || theSchema.equals("")) {
		if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
				null,
				"Error - The schema name is not valid: "+theSchema+"."
			);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "", "The schema name is not valid: " + theSchema + ".");
		}

		
		DatabaseResultSetMetaData dataMetaData = currentJournalTableColumnData(theSchema);
		String tableDefinition = "";
		int numberOfColumns = dataMetaData.getColumnCount();
		if (numberOfColumns > 0) {
			// Column 1 is the record number column
			for (int myIndex=2; myIndex<=numberOfColumns; myIndex++) {
				tableDefinition = tableDefinition + ", " + 
					dataMetaData.getColumnName(myIndex) + " " + 
					dataMetaData.getColumnTypeName(myIndex);
				if (dataMetaData.getColumnType(myIndex) == java.sql.Types.VARCHAR || 
					dataMetaData.getColumnType(myIndex) == java.sql.Types.LONGVARCHAR ||
					dataMetaData.getColumnType(myIndex) == java.sql.Types.CHAR	
				) {
					tableDefinition = tableDefinition + "(" +
						dataMetaData.getColumnDisplaySize(myIndex) + ") ";
				}
			}
		}
		return tableDefinition;
	}
	
	/** Closes the database connection, if there is one.
	 * 
	 * @exception DSESQLException if closing the connection fails
	 */
	public static void disconnect() throws DSESQLException {

		if (databaseConnection == null) {
			if (Trace.doTrace("#EJ", 1024, 4)) {
					Trace.trace("#EJ", 1024, 4,
				null,
				"Warning - Database connection reference is null. Can not close it."
			);
		}
		}
		else {
			try	{
				if (Trace.doTrace("#EJ", 1024, 2)) {
            		Trace.trace("#EJ", 1024, 2,
					null,
					"Information - Closing the Database connection..."
				);
            	}
				databaseConnection.close();
			}
			catch (SQLException e) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
                	Trace.trace("#EJ", 1024, 8,
						null,
						"Error - SQLException while closing connection: "+e.getMessage()
				);
				}
            	throw new DSESQLException(
					"DSEException.critical", "",
					e.getErrorCode(),e.getSQLState(),
					"SQLException while closing connection: "+e.getMessage()
				);
			}
		}
	}
	
	/** Checks whether an entity exists in the control table of a schema.
	 * @param theEntityName entity name
	 * @param theSchema schema name
	 * @return true if the entity exists
	 * @exception DSEInternalErrorException when the entities Vector is null
	 */
	private boolean existsEntity(String theEntityName, String theSchema)
		throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException
	{
		Vector entities = allEntities(theSchema);
		if (entities == null) {
		if (Trace.doTrace("#EJ", 256, 16)) {
				Trace.trace("#EJ", 256, 16,
				null,
				"Error - entities Vector is null for schema "+theSchema
			);
		}
			throw new DSEInternalErrorException(
				"DSEException.critical", "",
				"entities Vector is null for schema "+theSchema
			);
		}
		Enumeration entitiesElements = entities.elements();
		String tempTableName = "";
		while (entitiesElements.hasMoreElements()) {
			tempTableName = (String)entitiesElements.nextElement();
			if (tempTableName.equals(theEntityName))
				return true;
		}
		return false;
	}
	
	/** Checks whether a schema exists in the connected database, using the database
	* metadata. Always false when <code>createSchema</code> is not set.
	* 
	* @param theNewSchema the schema name.
	* @return true if the schema exists, false otherwise.
	* @exception DSEInternalErrorException if there is no database connection.
	* @exception DSESQLException if reading the schemas fails.
	*/
	private static boolean existsSchema(String theNewSchema)
		throws DSEInternalErrorException, DSESQLException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - existsSchema("+theNewSchema+")"
			);
		}
		
		ResultSet rs;
		
		if (createSchema==false) return false;

		try	{
			if (databaseConnection != null) {
				rs = databaseConnection.getMetaData().getSchemas();
			}
			else {
			if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
				null,
				"Error - getConnection() returned null."
			);
		}
			throw new DSEInternalErrorException(
				"DSEException.critical", "",
				"getConnection() returned null."
			);
			}
			String tempSchema = "";
			boolean found = false;
        	while (rs.next() && !found) {
				tempSchema = rs.getString("TABLE_SCHEM");
				if (tempSchema.equals(theNewSchema)) found = true;
			}
			rs.close();
			return found;
		}
		catch (SQLException e) {
		if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
				null,
				"Error - SQL Exception while checking whether schema "+theNewSchema+
				"exists: "+e.getMessage()
			);
		}
			throw new DSESQLException(
				"DSEException.critical", "",
				e.getErrorCode(),e.getSQLState(),
				"SQL Exception while checking whether schema "+theNewSchema+
				"exists: "+e.getMessage()
			);
		}
	}
	
	/** Generates the default schema with its control table and the journal tables
	 * 	of the requested entities.
	 * 
	 * @param requestedEntities names of the entities to create
	 * @param requestedNumberOfGenerations number of journal tables per entity
	 * @param requestedTableDefinition column definition of the journal tables
	 * @see #generateSchema(Vector, int, String, String)
	 */
	public void generateSchema(Vector requestedEntities,
							   int requestedNumberOfGenerations,
							   String requestedTableDefinition)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException, DSEInternalErrorException
	{
		generateSchema(requestedEntities, requestedNumberOfGenerations,
			requestedTableDefinition, JournalConstants.DEFAULT_SCHEMA_NAME);
	}
	
	/** Generates a schema with its control table and the journal tables of the
	 * 	requested entities, and caches the journal table column metadata.
	 * 	All changes are rolled back if one of them fails.
	 * 
	 * @param requestedEntities names of the entities to create
	 * @param requestedNumberOfGenerations number of journal tables per entity
	 * @param requestedTableDefinition column definition of the journal tables
	 * @param theSchema name of the new schema
	 * @exception DSEInvalidArgumentException when requestedEntities is null or empty,
	 * 								requestedNumberOfGenerations is less than 1,
	 * 								requestedTableDefinition or theSchema is null or empty
	 * @exception DSEInvalidRequestException when the schema already exists
	 * @exception DSESQLException when a database change fails
	 * @see #createControlTable()
	 * @see #createJournalTables(Vector)
	 * @see #addControlTableRows(Vector)
	 * @see #currentJournalTableColumnData(String)
	 */
	public void generateSchema(Vector requestedEntities,
							   int requestedNumberOfGenerations,
							   String requestedTableDefinition,
							   String theSchema)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException, DSEInternalErrorException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
			Trace.trace("#EJ", 1024, 2,
				null,
				"Information - generateSchema(..., nbrOfGenerations = "+
				requestedNumberOfGenerations+", ...\n"+requestedTableDefinition+" for schema " + theSchema + ")"
			);
		}

		if (theSchema == null || theSchema.equals(""))  {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The schema name is not valid: "+theSchema
				);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "",
					"The schema name is not valid: " + theSchema);
		}
		
		// Verify that the vector is neither null nor empty
		if (requestedEntities == null) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The Vector of entities is null."
				);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "",
							"The Vector of entities is null.");
		}
		else {
			if (requestedEntities.size() == 0) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The Vector size of entities is 0."
				);
				}
				throw new DSEInvalidArgumentException(DSEException.critical, "",
								"The Vector size of entities is 0.");
			}
		}
		// At least one generation is needed
		if (requestedNumberOfGenerations < 1) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - Invalid nbrOfGenerations value: "+requestedNumberOfGenerations
				);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "",
				"Invalid nbrOfGenerations value: "+requestedNumberOfGenerations);
		}
		if (requestedTableDefinition == null || requestedTableDefinition.equals(""))
		{
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
						null,
						"Error - The tableDefinition argument is not valid: " + requestedTableDefinition
					);
		}
			throw new DSEInvalidArgumentException(DSEException.critical, "",
					"The tableDefinition argument is not valid: " + requestedTableDefinition);
		}
		else { // Parameters are all ok.
			if (!existsSchema(theSchema)) {
				this.schemaName = theSchema;
			}
			else {
			if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The Schema already exists in this Database"
				);
			}
				throw new DSEInvalidRequestException(
					DSEException.critical, "", "The Schema already exists in this Database"
				);
			}
			this.requestedNumberOfGenerations = requestedNumberOfGenerations;
			this.requestedTableDefinition = requestedTableDefinition;
			
			try	{
				createControlTable();
				createJournalTables(requestedEntities);
				addControlTableRows(requestedEntities);
                        
				try {
					if (Trace.doTrace("#EJ", 1024, 2)) {
            			Trace.trace("#EJ", 1024, 2,
							null,
							"Information - Commiting all Database changes..."
						);
            		}
					databaseConnection.commit();
				}
				catch (SQLException e) {
					// Reset the requested values
					this.requestedNumberOfGenerations = 0;
					this.requestedTableDefinition = null;
					
					if (Trace.doTrace("#EJ", 1024, 8)) {
						Trace.trace("#EJ", 1024, 8,
							null,
							"Error - SQLException while commiting changes for schema "+
							theSchema+": "+e.getMessage()
						);
					}
					throw new DSESQLException(
						"Exception.critical", "",
						e.getErrorCode(),e.getSQLState(),
						"SQLException while commiting changes for schema "+
						theSchema+": "+e.getMessage()
					);
				}
				// Cache the column metadata of the new journal tables
				DatabaseResultSetMetaData metaTableName = null;
				try {
					metaTableName = currentJournalTableColumnData(theSchema);
				}
				catch (DSESQLException mde) {
					if (Trace.doTrace("#EJ", 1024, 4)) {
						Trace.trace("#EJ", 1024, 4,
							null,
							"Warning - Could not read the journal table column data for schema "+
							theSchema+": "+mde.getMessage()
						);
					}
				}
                
				if (metaTableName == null) {
					if (Trace.doTrace("#EJ", 1024, 4)) {
						Trace.trace("#EJ", 1024, 4,
							null,
							"Warning - ResultSetMetaData is null for Journal table "+
							theSchema+". Not added to tablesMetaData Hashtable"
						);
					}
                }
                else {
					addJournalTableColumnData(metaTableName, theSchema);
                }
			}
			catch (DSESQLException ex) {
				// Reset the requested values
				this.requestedNumberOfGenerations = 0;
				this.requestedTableDefinition = null;
				try		{
					if (Trace.doTrace("#EJ", 1024, 8)) {
						Trace.trace("#EJ", 1024, 8,
						null,
						"Error - DSESQLException while generating schema "+theSchema+":"
						+ex.getMessage()+".Trying to rollback"
					);
						}
					databaseConnection.rollback();
				}
				catch (java.sql.SQLException e) {
						if (Trace.doTrace("#EJ", 1024, 8)) {
						Trace.trace("#EJ", 1024, 8,
							null,
							"Error - DSESQLException while generating schema "+
							theSchema+". Rollback failed."+ex.getMessage()
						);
					}
					
					throw new DSESQLException(
							"DSEException.critical", "",
							ex.getErrorCode(),ex.getSQLState(),
							"DSESQLException while generating schema "+
							theSchema+". Rollback failed."+e.getMessage());
				}
				if (Trace.doTrace("#EJ", 1024, 2)) {
            		Trace.trace("#EJ", 1024, 2,
						null,
						"Rollback successful"
					);
            	}
					 
				throw new DSESQLException(
						"DSEException.critical", "",
						ex.getErrorCode(),ex.getSQLState(),
						"DSESQLException while generating schema "+
						theSchema+":"+ex.getMessage()+". Rollback successful.");
			}
		}
	}
	
	/** Connects with the default JDBC driver and returns the names of the journal
	* table columns of a schema, without the record number column.
	* @param theSchema the schema name
	* @see #generateSGML(String, String, String, String, String)
	*/
	public static Vector generateSGML(String theSchema,
		String theDatabaseURL, String theDatabaseUser, String theDatabasePassword
	) throws DSEInternalErrorException, DSEInvalidRequestException,
		DSESQLException, Exception
	{
		return generateSGML(theSchema, theDatabaseURL, theDatabaseUser, theDatabasePassword,
			JournalConstants.EJ_DEFAULT_JDBCDRIVER);
	}
	
	/** Loads the JDBC driver, connects to the database and returns the names of the
	* journal table columns of a schema, without the record number column.
	* @param theSchema the schema name
	* @param theJdbcDriver class name of the JDBC driver
	* @exception DSEInternalErrorException if the first column is not the record number column
	*/
	public static Vector generateSGML(String theSchema,
		String theDatabaseURL, String theDatabaseUser, String theDatabasePassword, 
		String theJdbcDriver
	) throws DSESQLException, Exception, DSEInternalErrorException, DSEInvalidRequestException 
	{
		Vector columnNamesVector;
		
		// Load the JDBC driver and connect to the database
		try {
			Class.forName(theJdbcDriver).newInstance();
			connect(theDatabaseURL, theDatabaseUser, theDatabasePassword);
		}
		catch(DSEInvalidRequestException dire) {
 			if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
				null,
				"Error - Exception received when connecting to the database: "+dire.getMessage()
			);
		}
			throw dire;
		}
		catch(Exception ie)	{
			if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
				null,
				"Error - Exception received when registering and loading the JDBC Driver: "+ie.getMessage()
			);
		}
			throw ie;
		}
		DatabaseResultSetMetaData metaData;
		int numberOfColumns;
		try	{
			metaData = getMetaData(theSchema);
			numberOfColumns = metaData.getColumnCount();
			String columnName;
			
			if (numberOfColumns < 1) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
						null,
						"Error - Invalid number of columns"
					);
				}
					throw new DSEInternalErrorException("DSEException.critical", "", "Invalid number of columns");
			}
			
			// The first column has to be the record number column
			columnName = metaData.getColumnName(1);
			if (!columnName.equals(JournalConstants.JT_RECNBR_COLUMN_NAME)) {
				if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
						null,
						"Error - The first column name should be "+
						JournalConstants.JT_RECNBR_COLUMN_NAME+". Actual name is "+
						columnName);
				}
				throw new DSEInternalErrorException("DSEException.critical", "",
					"The first column name should be "+
					JournalConstants.JT_RECNBR_COLUMN_NAME+". Actual name is "+
					columnName);
			}

			columnNamesVector = new Vector();
			
			for(int i = 2; i <= numberOfColumns; i++) {
				columnNamesVector.addElement(metaData.getColumnName(i));
			}
		}
		catch (DSEInvalidArgumentException iae) {
			if (Trace.doTrace("#EJ", 256, 16)) {
				Trace.trace("#EJ", 256, 16,
					null,
					"Error - Invalid argument when calling the Db2JournalSchemaGenerator.getMetaData() method: "+
					iae.getMessage()
				);
			}
			throw new DSEInternalErrorException("DSEException.critical", "", iae.getMessage());
		}
		return columnNamesVector;
	}
	
	/** Returns the journal table column metadata of a schema, from the cache or,
	* if it is not cached yet, from the database, caching it.
	* 
	* @param theSchema the schema name
	* @return the journal table column metadata
	* @exception DSEInvalidArgumentException if the schema name is null or empty
	* @see #currentJournalTableColumnData(String)
	*/
	protected static DatabaseResultSetMetaData getMetaData(String theSchema)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException
	{
		if (theSchema == null || theSchema.equals(""))
		{
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The schema name is not valid: "+theSchema+"."
				);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "",
							"The schema name is not valid: "+theSchema+".");
		}
		else {
			DatabaseResultSetMetaData tableMetaData = null;
			tableMetaData = (DatabaseResultSetMetaData)schemasMetaData.get(theSchema);
			if (tableMetaData != null)
				return tableMetaData;
			DatabaseResultSetMetaData metaTableName = currentJournalTableColumnData(theSchema);
			if (metaTableName == null) {
				if (Trace.doTrace("#EJ", 1024, 4)) {
					Trace.trace("#EJ", 1024, 4,
						null,
						"Warning - ResultSetMetaData is null for Journal table "+theSchema+
						". Not added to schemasMetaData Hashtable"
					);
				}
			}
			else {
				addJournalTableColumnData(metaTableName, theSchema);
			}
			return metaTableName;                               
		}
	}
	
	/** Returns the cache of journal table column metadata per schema.
	* @see #setSchemasMetaData(Hashtable)
	*/
	private static Hashtable getSchemasMetaData() {
		return schemasMetaData;
	}
	
	/** Returns the requested journal table definition or, if there is none,
	 * 	the one read from the database for the current schema.
	 * @exception DSEException when reading the definition from the database fails
	 * @see #currentJournalTableDefinition(String)
	 */
	public String journalTableDefinition() throws DSEException {
		if (this.requestedTableDefinition == null) {
			try	{
				return currentJournalTableDefinition(this.schemaName);	
			}
			catch(DSEException dse) {
				if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
					null,
					"Error - DSEException: "+dse.getMessage()
				);
			}
				throw dse;
			}
		}	
		else {
			return this.requestedTableDefinition;
		}
	}
	
	/** Returns the number of generations of the current schema, read from its control table.
	* @see #numberOfGenerations(String)
	*/
	public int numberOfGenerations()
		throws DSEInvalidRequestException, DSESQLException, DSEInternalErrorException
	{
		return numberOfGenerations(this.schemaName);
	}
	
	/** Returns the number of generations of a schema, read from the journal entity
	*  row of its control table.
	* @exception DSEInvalidRequestException if the schema does not exist
	* @exception DSESQLException if the query fails
	* @exception DSEInternalErrorException if the row is missing
	*/
	public static int numberOfGenerations(String theSchema)
		throws DSEInvalidRequestException, DSESQLException, DSEInternalErrorException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - numberOfGenerations("+theSchema+")"
			);
		}
		if ((!existsSchema(theSchema)) && (createSchema==true))  {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The schema "+theSchema+" does not exist in this Database"
				);
			}
			
			throw new DSEInvalidRequestException(
				DSEException.critical, "",
				"The schema "+theSchema+" does not exist in this Database"
			);
		}
		
		Statement stmt = null;
		ResultSet rs = null;
		
		int toReturn = 0;
		try {
			String preparedString = "SELECT "
									+JournalConstants.CT_WRAPNBR_COLUMN_NAME
									+" FROM " + controlTableName(theSchema)
									+" WHERE ENTITY_NAME = '"+JournalConstants.DSEJOU_ENTITY+"'";
			stmt = databaseConnection.createStatement();
			rs = stmt.executeQuery(preparedString);
			if (rs != null) {
				if (rs.next()) {
					toReturn = rs.getInt(1);
					rs.close();
					stmt.close();
					return toReturn;
				}
				else {
					rs.close();
					stmt.close();
				if (Trace.doTrace("#EJ", 256, 16)) {
						Trace.trace("#EJ", 256, 16,
					null,
					"Error - executeQuery(preparedString) returned no row."
				);
			}
					throw new DSEInternalErrorException(
						DSEException.critical, "",
						"executeQuery(preparedString) returned no row."
					);
				}
			}
			else {
			if (Trace.doTrace("#EJ", 256, 16)) {
					Trace.trace("#EJ", 256, 16,
				null,
				"Error - stmt.executeQuery(preparedString) returned null."
			);
		}
				throw new DSEInternalErrorException(
					DSEException.critical, "",
					"stmt.executeQuery(preparedString) returned null."
				);
			}
		}
		catch (java.sql.SQLException ex) {
			if (stmt != null) {
				try { stmt.close(); } catch (SQLException closeEx) { }
			}
			if (Trace.doTrace("#EJ", 1024, 8)) {
                Trace.trace("#EJ", 1024, 8,
					null,
					"Error - SQL Exception while getting nbr of generations for schema "+
					theSchema+": "+ex.getMessage()
				);
			}
            throw new DSESQLException(
				DSEException.critical, "",
				ex.getErrorCode(), ex.getSQLState(),
				"SQL Exception while getting nbr of generations for schema "+
				theSchema+": "+ex.getMessage()
			);
        }
	}
	
	/** Returns the definition of the record number column. */
	private String recordNumberColumnDefinition() {
		return (JournalConstants.JT_RECNBR_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY ");
	}
	
	/** Removes all entities of a schema, each through <code>removeEntity(String)</code>.
	 * 
	 * @param aDatabaseSchema schema whose entities are removed
	 * @exception DSEInvalidArgumentException when the schema name is null or empty
	 */
	public void removeAllEntities(String aDatabaseSchema)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException,
		DSESQLException
	{
		if (aDatabaseSchema == null || aDatabaseSchema.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
				null,
				"Error - The schema name is not valid: "+aDatabaseSchema
			);
		}
			throw new DSEInvalidArgumentException(DSEException.critical, "",
					"The schema name is not valid: "+aDatabaseSchema);
		}

		Vector allEntities = allEntities(aDatabaseSchema);
		Enumeration vectorElements = ((Vector)allEntities.clone()).elements();
		while (vectorElements.hasMoreElements()) {
				removeEntity((String)vectorElements.nextElement(), aDatabaseSchema);
		}
	}
	
	/** Drops the control table of a schema.
	 * 
	 * @param theSchema the schema name
	 * @exception DSESQLException if the table can not be dropped
	 */
	private void removeControlTable(String theSchema) throws DSESQLException {
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - removeControlTable("+theSchema+")"
			);
		}

		Statement stmt = null;
		try {
			stmt = databaseConnection.createStatement();
			
			String sqlString = "DROP TABLE "+controlTableName(theSchema);
			stmt.executeUpdate(sqlString);

			stmt.close();
		}
		catch (SQLException e) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
				null,
				"Error - SQL Exception while removing Control Table for schema "+theSchema+
				": "+e.getMessage()
			);
		}
			throw new DSESQLException(
				"DSEException.critical", "",
				e.getErrorCode(),e.getSQLState(),
				"SQL Exception while removing Control Table for schema "+theSchema+
				": "+e.getMessage());
		}
	}
	
	/** Removes the control table row of an entity of the current schema.
	 * 
	 * @param theEntityName entity name
	 * @exception DSESQLException if the row can not be removed
	 */
	private void removeControlTableRow(String theEntityName) throws DSESQLException {
		removeControlTableRow(theEntityName, this.schemaName);
	}
	
	/** Removes the control table row of an entity of a schema.
	 * 
	 * @param theEntityName entity name
	 * @param theSchema schema name
	 * @exception DSESQLException if the row can not be removed
	 */
	private void removeControlTableRow(String theEntityName, String theSchema)
			throws DSESQLException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - removeControlTableRow("+theEntityName+", "+theSchema+")"
			);
		}
		
		PreparedStatement stmt = null;
		try {
			// Delete the row of the specified entity in the control table
			String stmtString = "DELETE FROM "+ controlTableName(theSchema)+" WHERE "+
								JournalConstants.CT_ENTITY_COLUMN_NAME+" = ?";
			stmt = databaseConnection.prepareStatement(stmtString);
			stmt.setString(1, theEntityName);
			stmt.executeUpdate();
			stmt.close();
		}
		catch (SQLException e) {
		if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
				null,
				"Error - SQL Exception while removing row in Control Table for entity "+
					theEntityName+", schema "+theSchema+": "+e.getMessage()
			);
		}
			throw new DSESQLException(
				"DSEException.critical", "",
				e.getErrorCode(),e.getSQLState(),
				"SQL Exception while removing row in Control Table for entity "+
				theEntityName+", schema "+theSchema+": "+e.getMessage()
			);
		}
	}
	
	/** Removes an entity of the current schema.
	 * 
	 * @param theTableEntityName entity to remove
	 * @see #removeEntity(String, String)
	 */
	public void removeEntity(String theTableEntityName) throws DSEInternalErrorException, DSEInvalidArgumentException,
		DSEInvalidRequestException, DSESQLException
	{
		removeEntity(theTableEntityName, this.schemaName);
	}
	
	/** Removes an entity of a schema: drops its journal tables and removes its
	 * 	control table row. All changes are rolled back if one of them fails.
	 * 
	 * @param theEntityName entity to remove
	 * @param theSchema schema of the entity
	 * @exception DSEInvalidArgumentException when the schema or entity name is null or empty
	 * @exception DSESQLException if a database change fails
	 */
	public void removeEntity(String theEntityName, String theSchema)
		throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException,
		DSESQLException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
			Trace.trace("#EJ", 1024, 2,
				null,
				"Information - removeEntity("+theEntityName+", "+theSchema+")"
			);
		}
		if (theSchema == null || theSchema.equals(""))  {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The schema name is not valid: "+theSchema
				);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "",
				"The schema name is not valid: " + theSchema);
		}
		else if (theEntityName == null || theEntityName.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - The entity name is not valid: "+theEntityName
				);
			}
			throw new DSEInvalidArgumentException(DSEException.critical, "",
				"The entity name is not valid: " + theEntityName);
		}
		else {
			try	{

					// Drop the journal tables of the entity
					removeJournalTables(theEntityName, theSchema);

                    // Remove the entity row from the control table
					removeControlTableRow(theEntityName, theSchema);
    
					try	{
						if (Trace.doTrace("#EJ", 1024, 2)) {
            				Trace.trace("#EJ", 1024, 2,
								null,
								"Information - Commiting all SQL requests..."
							);
            			}
						databaseConnection.commit();
					}
					catch (SQLException e) {
						if (Trace.doTrace("#EJ", 1024, 8)) {
							Trace.trace("#EJ", 1024, 8,
							null,
							"Error - SQLException while commiting Database changes for entity "+
							theEntityName+": "+e.getMessage()
						);
					}
						throw new DSESQLException(
							"DSEException.critical", "", 
							e.getErrorCode(),e.getSQLState(),
							"SQLException while commiting Database changes for entity "+
							theEntityName+": "+e.getMessage()
						);
					}
			}
			catch (DSESQLException dse) {
				try	{
					if (Trace.doTrace("#EJ", 1024, 8)) {
						Trace.trace("#EJ", 1024, 8,
						null,
						"Error - DSESQLException while removing Entity "+
						theEntityName+":"+dse.getMessage()+".Trying to rollback"
					);
				}
					databaseConnection.rollback();
				}
				catch(SQLException sqle) {
					if (Trace.doTrace("#EJ", 1024, 8)) {
						Trace.trace("#EJ", 1024, 8,
						null,
						"Error - DSESQLException while removing Entity "+
						theEntityName+". Rollback failed:"+dse.getMessage()
					);
				}
					
					throw new DSESQLException(
						"DSEException.critical", "",
						dse.getErrorCode(),dse.getSQLState(),
						"DSESQLException while removing Entity "+
						theEntityName+". Rollback failed:"+dse.getMessage());
				}
				if (Trace.doTrace("#EJ", 1024, 2)) {
            		Trace.trace("#EJ", 1024, 2,
						null,
						"Rollback successful"
					);
            	}
				throw new DSESQLException(
						"DSEException.critical", "",
						dse.getErrorCode(),dse.getSQLState(),
						"DSESQLException while removing Entity "+theEntityName+":"+dse.getMessage()+
						". Rollback successful.");
			}
		}
	}
	
	/** Drops all journal tables of an entity of the current schema.
	 * @param theEntityName entity name
	 * @exception DSEInvalidRequestException when the schema does not exist
	 */
	private void removeJournalTables(String theEntityName) throws DSESQLException,
										DSEInvalidRequestException, DSEInternalErrorException
	{
		removeJournalTables(theEntityName, this.schemaName);
	}
	
	/** Drops all journal tables of an entity of a schema, one per generation.
	 * @param theEntityName entity name
	 * @param theSchema schema of the entity
	 * @exception DSEInvalidRequestException when the schema does not exist
	 * @exception DSESQLException when a table can not be dropped
	 */
	private void removeJournalTables(String theEntityName, String theSchema)
		throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - removeJournalTables("+theEntityName+", "+theSchema+")"
			);
		}

		Statement stmt = null;
		String sqlString = null;
		try {
			stmt = databaseConnection.createStatement();

			String tName = tableName(theSchema, theEntityName, "");
			int nbrGen = numberOfGenerations(theSchema);
			
			for (int i=1;i<=nbrGen;i++) {	
				try	{
					sqlString = "DROP TABLE "+tName+Integer.toString(i);
					stmt.executeUpdate(sqlString);
				}
				catch (SQLException e1) {
					try { stmt.close(); } catch (SQLException closeEx) { }
					if (Trace.doTrace("#EJ", 1024, 8)) {
						Trace.trace("#EJ", 1024, 8,
						null,
						"Error - SQL Exception received. "+e1.getMessage()
					);
				}
					throw new DSESQLException(
						"DSEException.critical", "",
						e1.getErrorCode(),e1.getSQLState(),
						"SQL Exception while removing Journal Tables for entity "+
						theEntityName+" in schema "+theSchema+": "+e1.getMessage()
					);
				}
			}
			stmt.close();
		}
		catch (SQLException e) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
            Trace.trace("#EJ", 1024, 8,
				null,
				"Error - SQL Exception received. "+e.getMessage()
			);
		}
			throw new DSESQLException(
				"DSEException.critical", "",
				e.getErrorCode(),e.getSQLState(),
				"SQL Exception while removing Journal Tables for entity "+
				theEntityName+" in schema "+theSchema+": "+e.getMessage()
			);
		}
	}
	
	/** Drops the journal tables of all entities of a schema.
	 * @param theSchema the schema name
	 * @exception DSEInvalidRequestException when the schema does not exist
	 */
	private void removeJournalTablesForSchema(String theSchema)
		throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException
	{
		Vector allSchemaEntities = allEntities(theSchema);
		Enumeration vectorElements = allSchemaEntities.elements();
		while (vectorElements.hasMoreElements()) {
			removeJournalTables((String)vectorElements.nextElement(), theSchema);
		}
	}
	
	/** Removes a schema: drops its journal tables, its control table and the schema
	 * 	itself, and removes its cached metadata. If it is the current schema, the
	 * 	requested values are reset and the default schema name is used again.
	 * 
	 * @param theSchema schema to remove
	 * @exception DSEInvalidArgumentException when the schema name is null or empty
	 * @exception DSESQLException if a database change fails
	 */
	public void removeSchema(String theSchema)
		throws DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException, DSEInternalErrorException
	{
		if (Trace.doTrace("#EJ", 1024, 2)) {
            Trace.trace("#EJ", 1024, 2,
				null,
				"Information - removeSchema("+theSchema+")"
			);
		}
	
		if (theSchema == null || theSchema.equals("")) {
			if (Trace.doTrace("#EJ", 1024, 8)) {
			Trace.trace("#EJ", 1024, 8,
				null,
				"Error - The schema name is not valid: "+theSchema
			);
		}
			throw new DSEInvalidArgumentException(
				DSEException.critical, "",
				"The schema name is not valid: "+theSchema
			);
		}
		else {
			try {
				// 1. Drop all journal tables of the schema
				removeJournalTablesForSchema(theSchema);
				// 2. Drop the control table
				removeControlTable(theSchema);
				// 3. Drop the schema
				Statement stmt = null;

				String sqlString = "DROP SCHEMA "+theSchema+" RESTRICT";
				stmt = databaseConnection.createStatement();
				stmt.executeUpdate(sqlString);
				stmt.close();
				try	{
					if (Trace.doTrace("#EJ", 1024, 2)) {
						Trace.trace("#EJ", 1024, 2,
							null,
							"Information - Committing all Database changes..."
						);
					}
					databaseConnection.commit();
				}
				catch (SQLException e) {
					try	{
						if (Trace.doTrace("#EJ", 1024, 8)) {
							Trace.trace("#EJ", 1024, 8,
							null,
							"Error - DSESQLException while removing schema "+
							theSchema+":"+e.getMessage()+".Trying to rollback"
						);
					}
					databaseConnection.rollback();
					}
					catch(SQLException sqle) {
						if (Trace.doTrace("#EJ", 1024, 8)) {
							Trace.trace("#EJ", 1024, 8,
							null,
							"Error - SQL Exception while committing all Database changes. Rollback failed."+
							e.getMessage()
						);
					}
						throw new DSESQLException(
							"DSEException.critical", "",
							e.getErrorCode(),e.getSQLState(),
							"SQL Exception while removing schema. Rollback failed:"
							+e.getMessage());
					}
				if (Trace.doTrace("#EJ", 1024, 2)) {
						Trace.trace("#EJ", 1024, 2,
						null,
						"Rollback successful"
					);
					}
						 
					throw new DSESQLException(
							"DSEException.critical", "",
							e.getErrorCode(),e.getSQLState(),
							"Exception while removing schema:"+e.getMessage()+". Rollback successful.");
				}
							
				if (theSchema.equals(this.schemaName)) {
					this.requestedNumberOfGenerations = 0;
					this.requestedTableDefinition = null;
					this.schemaName = JournalConstants.DEFAULT_SCHEMA_NAME;
				}
				// Remove the cached metadata of the schema (if any)
				if (getSchemasMetaData().containsKey(theSchema)) {
					Hashtable newHashtable = getSchemasMetaData();
					newHashtable.remove(theSchema);
					setSchemasMetaData(newHashtable);
				}
			}
			catch (DSESQLException dse) {
				try	{
					if (Trace.doTrace("#EJ", 1024, 2)) {
						Trace.trace("#EJ", 1024, 2,
						null,
						"Information -  Trying to roll back..."
					);
				}
					databaseConnection.rollback();
				}
				catch(SQLException sqle) {
					if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
						null,
						"Error - DSESQLException while removing Schema. Rollback failed."+
						dse.getMessage()
					);
				}
                                          
					throw new DSESQLException(
						"DSEException.critical", "",
						dse.getErrorCode(),dse.getSQLState(),
						"DSESQLException while removing schema. Rollback failed."+
						dse.getMessage());
				}
                      
				if (Trace.doTrace("#EJ", 1024, 8)) {
				Trace.trace("#EJ", 1024, 8,
					null,
					"Error - DSESQLException while removing Schema. Rollback successful."+
					dse.getMessage()
				);
			}
					
				throw new DSESQLException(
					"DSEException.critical", "",
					dse.getErrorCode(),dse.getSQLState(),
					"DSESQLException while removing schema. Rollback successful."+
					this.schemaName+": "+dse.getMessage());
			}
			catch (SQLException sqle) {
				try	{
					if (Trace.doTrace("#EJ", 1024, 2)) {
					Trace.trace("#EJ", 1024, 2,
						null,
						"Information - Trying to roll back..."
					);
				}
                    databaseConnection.rollback();
				}
				catch(SQLException sqlee) {
					if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
						null,
						"Error - SQLException while removing Schema. Rollback failed."+
						sqle.getMessage()
					);
				}
					
					throw new DSESQLException(
						"DSEException.critical", "",
						sqle.getErrorCode(),sqle.getSQLState(),
						"SQLException while removing schema. Rollback failed."+
						sqle.getMessage());
				}
				if (Trace.doTrace("#EJ", 1024, 8)) {
					Trace.trace("#EJ", 1024, 8,
					null,
					"Error - SQLException while removing Schema. Rollback successful."+
					sqle.getMessage()
				);
			}
					
				throw new DSESQLException(
						"DSEException.critical", "",
						sqle.getErrorCode(),sqle.getSQLState(),
						"SQLException while removing schema. Rollback successful."+
						this.schemaName+": "+sqle.getMessage());
			}
		}
	}
	
	/** Replaces the cache of journal table column metadata per schema.
	* @param theSchemasMetaData the new cache
	* @see #getSchemasMetaData
	*/
	private static void setSchemasMetaData(Hashtable theSchemasMetaData) {
		schemasMetaData = theSchemasMetaData;
	}

	/** Returns the qualified name of a journal table:
	 * <b>theSchema.tablePrefix_tableSuffix</b>
	 * 
	 * @param theSchema the schema name
	 * @param tablePrefix the entity name
	 * @param tableSuffix the generation number, or empty
	 * @return the table name
	 */
	protected static String tableName(String theSchema, String tablePrefix,
									  String tableSuffix) {
		return(theSchema+"."+tablePrefix+"_"+tableSuffix);
	}
}
