package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
 * This class provides methods for defining
 * and generating schemas that will make
 * entity journaling possible with a JDBC storage support.
 * <p>
 * <b>General principles:</b>
 * <p>
 * Journal tables start with the record number column
 * (JournalConstants.JT_RECNBR_COLUMN_NAME), followed by the
 * requested table definition:
 * <ul>
 * <li> Column DSERECN:
 *      <ul>
 *         <li> NOT NULL PRIMARY KEY
 *         <li> INTEGER
 *      </ul>
 * </ul>
 * Control table:
 * <ul>
 * <li> Column ENTITY_NAME (JournalConstants.CT_ENTITY_COLUMN_NAME):
 *        <ul>
 *           <li> NOT NULL PRIMARY KEY
 *           <li> VARCHAR: JournalConstants.CT_ENTITY_COLUMN_WIDTH
 *        </ul>
 * <li> Column JournalConstants.CT_WRAPNBR_COLUMN_NAME:
 *      <ul>
 *         <li> NOT NULL
 *         <li> INTEGER
 *      </ul>
 * <li> Column JournalConstants.CT_LASTDATE_COLUMN_NAME:
 *      <ul>
 *         <li> Can be NULL
 *         <li> DATE
 *      </ul>
 * </ul>
 * <b>Example of how to generate a schema:</b>
 * <pre>
 *      ...
 *      JDBCJournalSchemaGenerator schemaGen;
 *      schemaGen = new JDBCJournalSchemaGenerator("MYGROUP");
 *      schemaGen.setCreateSchema(false);
 *      schemaGen.setIndexName("MY_INDEX");
 *      schemaGen.loadDriver("com.ibm.db2.jdbc.app.DB2Driver");
 *      schemaGen.setDatabaseName("DBNAME");
 *      Vector entities = new Vector();
 *      entities.addElement("onetype");
 *      entities.addElement("othertype");
 *      int nbrOfGenerations = 1;
 *      // Specify a table definition that will hold all the row
 *      // images for the requested entities
 *      String tableDefinition =
 *                    "ITEM1 INT,"             +
 *                    "COST  INT,"             +
 *                    "DATE1 DATE,"            +
 *                    "STATUS CHAR(1),"        +
 *                    "CURRENCY CHAR(30) ";
 *      // Requests the creation of the journaling schema
 *      // with its entities
 *      schemaGen.generateSchema(entities,
 *                                         nbrOfGenerations,
 *                                         tableDefinition);
 *      ...
 * </pre>
 * <b>Note:</b> generateSchema creates all objects in a single transaction
 * and all DDL statements are performed inside this transaction.
 */
public class JDBCJournalSchemaGenerator extends JDBCServicesAdministrator {

  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. "
      + "(C) Copyright Example Corp. 1998, 2000 "
      + "All Rights Reserved. "
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule "
      + "Contract with Example Corp ";

  /**
   * The requestedNumberOfGenerations is used to store the number of generations
   * during table creation.
   */
  public int requestedNumberOfGenerations = JournalConstants.DEFAULT_NBR_OF_GENERATIONS;

  /**
   * The requestedTableDefinition is used to store the table definition
   * during table creation.
   */
  public String requestedTableDefinition = null;

  /**
   * The schemaName is used to store the current
   * active schema.
   */
  public String schemaName = JournalConstants.DEFAULT_SCHEMA_NAME;

  /**
   * The schemasMetaData Hashtable is used to store ResultSet metadata objects
   * for each schema.
   */
  private static Hashtable schemasMetaData = new Hashtable();

  /**
   * createSchema boolean value is used to determine if a schema must
   * be created on enabling journaling
   */
  public static boolean createSchema = true; // default Schema use

  /**
   * You must specify the database name if the remote system doesn't support 
   * a default database. Default is null.
   */
  public String databaseName = null;
  
  /**
   * The indexName is used to store the general part of the name
   * for the index that will be created for each table.
   */
  public String indexName = "I"; // default general index name
  /**
   * Constructs a JDBCJournalSchemaGenerator object with a default schema.
   */
  public JDBCJournalSchemaGenerator() {
    // schemaName keeps DEFAULT_SCHEMA_NAME and, unlike the named constructor, no database access
    // happens.
    super();
  }
  /**
   * Constructor of a JDBCJournalSchemaGenerator object with a specified schema.
   * You must connect to the database before using this constructor.
   * When you construct a JDBCJournalSchemaGenerator object with a specified 
   * schema, an exception is returned if the schema already exists.
   *
   */
  public JDBCJournalSchemaGenerator(String newSchemaName) 
                               throws DSEInvalidArgumentException,
                                      DSEInvalidRequestException,
                                      DSEInternalErrorException,
                                      DSESQLException {
    // Null and empty names are rejected before any database access.
    String tempSchemaName = newSchemaName;
    if ( (tempSchemaName == null ) 
        || (tempSchemaName.equals(""))) {
      if (Trace.doTrace( "#EJ", 1024, 8)) {
          Trace.trace( "#EJ", 1024, 8,
                       null, 
                       "The Schema name is not valid: "
                         + tempSchemaName
                         + ".");
      }
      throw new DSEInvalidArgumentException(
          DSEException.critical,
          "", 
          "The Schema name is not valid: " 
            + tempSchemaName
            + ".");
    } else {
      // existsSchema queries the database only while the static createSchema flag is true;
      // otherwise it reports the schema as existing. The shared connection must be set before this
      // constructor runs.
      if (Boolean.valueOf(createSchema).booleanValue() && existsSchema(tempSchemaName)) {
        if (Trace.doTrace( "#EJ", 1024, 8)) {
          Trace.trace( "#EJ", 1024, 8,
                       null, 
                       "The Schema " 
                         + tempSchemaName 
                         + " already exists in this Database.");
        }
        throw new DSEInvalidRequestException(
                      DSEException.critical, 
                      "", 
                      "The Schema " 
                        + tempSchemaName 
                        + " already exists in this Database");
      } else {
        schemaName = tempSchemaName;
      }  
    }
  }

  private static void scanExclusionMarker() {}

  /**
   * Closes the specified statement, if any, ignoring a failure to close.
   * @param stmt java.sql.Statement
   */
  private static void closeStatement(Statement stmt) {
    if (stmt != null) {
      try {
        stmt.close();
      } catch (SQLException e) {
        // The original failure is the one reported.
      }
    }
  }


  /**
   * Adds a row in the control table for the specified Entity.
   * @param entityName java.lang.String
   * @exception DSESQLException
   * @exception DSEInternalErrorException
   */
  private void addControlTableRowForEntity( String entityName )
              throws DSEInternalErrorException,
                     DSESQLException {
    // Inserts one control row without committing, so the caller's commit or rollback decides
    // whether it stays. A duplicate entity name collides with the primary key and surfaces as
    // DSESQLException.
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null,
                   "addControlTableRowForEntity("
                     + entityName
                     + ")");
    }
    PreparedStatement stmt = null;
    try {
      // Let's prepare a statement
      String preparedString = "INSERT INTO "
                              + controlTableName()
                              + "("
                              + JournalConstants.CT_ENTITY_COLUMN_NAME
                              + ", "
                              + JournalConstants.CT_WRAPNBR_COLUMN_NAME
                              + ", "
                              + JournalConstants.CT_LASTDATE_COLUMN_NAME
                              + ") "
                              + " VALUES (" 
                              + " ?" 
                              + ", ?" 
                              + ", ?)" ;                        
      // The entity name is bound as a parameter, while the table name is built by concatenating
      // the current schemaName.
      stmt = databaseConnection.prepareStatement(preparedString);
      if (stmt != null) {
        // Only the DSEJOU row carries the generation count in the wrap column; every entity row
        // starts at 0. numberOfGenerations reads this one value back, so the schema's generation
        // count lives in that row alone.
        if ( entityName.equals( JournalConstants.DSEJOU_ENTITY) ) {
          stmt.setInt(2, requestedNumberOfGenerations);
        } else {
          stmt.setInt(2, 0);
        }
        stmt.setString(1, entityName);
        // The last-date column is left NULL at creation, as the control table definition allows.
        stmt.setNull(3, java.sql.Types.DATE);
        stmt.executeUpdate();
        stmt.close();
      } else {
        if (Trace.doTrace( "#EJ", 256, 16)) {
          Trace.trace( "#EJ", 256, 16,
                       null, 
                       "PreparedStatement reference is null.");
        }
        throw new DSEInternalErrorException(
                                   "DSEException.critical", 
                                   "", 
                                   "PreparedStatement reference is null.");
      }
    } catch(SQLException ex) {
      closeStatement(stmt);
      if (Trace.doTrace( "#EJ", 1024, 8)) {
          Trace.trace( "#EJ", 1024, 8,
                       null, 
                       "SQLException received. "
                         + ex.getMessage());
      }
      throw new DSESQLException(
                    "DSEException.critical", 
                    "",
                    ex.getErrorCode(),
                    ex.getSQLState(),
                    "Exception while adding row in Control Table for Entity " 
                      +  entityName
                      +  ": "
                      +  ex.getMessage());
    }
  }


  /**
   * Adds control table rows: a row for the DseJournal
   * and a row for each requested Entity.
   * @param requestedEntities com.ibm.dse.base.Vector
   * @exception DSEInternalErrorException
   * @exception DSESQLException
   */
  private void addControlTableRows( Vector requestedEntities )
            throws DSESQLException,
                   DSEInternalErrorException {

      // The DSEJOU row is written before any entity row. Entity rows follow in Vector order. A
      // name repeated in the Vector collides with the primary key, and generateSchema's handler
      // then rolls back everything.
      addControlTableRowForEntity(JournalConstants.DSEJOU_ENTITY);
      Enumeration entityNames = requestedEntities.elements();
      if (entityNames != null) {
        while (entityNames.hasMoreElements()) {
          addControlTableRowForEntity((String)entityNames.nextElement());
        } // end while
      } else {
            if (Trace.doTrace( "#EJ", 256, 16)) {
                Trace.trace("#EJ", 256, 16,
                            null, 
                            "requestedEntities.elements() returned null.");
            }
            throw new DSEInternalErrorException(
                            DSEException.critical, 
                            "", 
                            "requestedEntities.elements() returned null.");
      }

  } // end addControlTableRows


  /** This method adds a row to the control table for the specified entity name and
   *  creates its associated tables, using the requested number of generations
   *  and the requested table definition. The changes are committed; on an SQL
   *  problem while creating, they are rolled back.
   * @param entityName of the entity to be added to the schema.
   * @exception com.ibm.dse.base.DSEInvalidArgumentException If the entityName is null
   * or an empty String.
   * @exception com.ibm.dse.base.DSEInvalidRequestException If the entity already exists.
   * @exception DSESQLException If an sql problem occurs during
   *  the generation of the new entity.
   * @exception com.ibm.dse.base.DSEInternalErrorException If an internal error occurs.
   */
  public void addEntity(String entityName) 
                throws DSESQLException, 
                       DSEInvalidArgumentException,
                       DSEInternalErrorException,
                       DSEInvalidRequestException {
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "addEntity("
                     + entityName
                     + ")");
    }
    if ((entityName == null) || (entityName.equals(""))) {
      if (Trace.doTrace( "#EJ", 1024, 8)) {
        Trace.trace( "#EJ", 1024, 8,
                     null, 
                     "The Entity name is not valid: " 
                        + entityName 
                        + ".");
      }
      throw new DSEInvalidArgumentException(
                    DSEException.critical, 
                    "",
                    "The Entity name is not valid: " 
                      + entityName 
                      + ".");
    } else {
      // existsEntity goes through allEntities, which throws DSEInvalidRequestException for a
      // missing schema while createSchema is on. It never sees the DSEJOU row, so a name equal to
      // DSEJOU_ENTITY passes this check and then collides with that row's primary key on insert.
      if (existsEntity(entityName,this.schemaName)) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
            Trace.trace( "#EJ", 1024, 8,
                         null, 
                         "The Entity already exists: " 
                           + entityName 
                           + ".");
          }
          throw new DSEInvalidRequestException(
                     DSEException.critical, 
                     "", 
                     "The Entity already exists: " 
                        + entityName 
                        + ".");
      } else {
        try {
          // Tables come first, then the control row, and both stay uncommitted until the commit
          // below. The tables use the generation count and definition held in the fields as
          // currently set, not values read from the schema.
          createJournalTablesForEntity(entityName);
          addControlTableRowForEntity(entityName);
          if (Trace.doTrace( "#EJ", 1024, 2)) {
              Trace.trace( "#EJ", 1024, 2,
                           null,
                           "Committing all Database changes...");
          }
          databaseConnection.commit();
        } catch (DSESQLException ex) {
          try {
            if (Trace.doTrace( "#EJ", 1024, 2)) {
                Trace.trace( "#EJ", 1024, 2,
                             null,
                             "DSESQLException while adding Entity "
                               + entityName
                               + ": "
                               + ex.getMessage()
                               + ". Trying to rollback");
            }
            // Rolling back discards the uncommitted tables and control row together.
            databaseConnection.rollback();
          } catch (SQLException e) {
            if (Trace.doTrace( "#EJ", 1024, 8)) {
                Trace.trace( "#EJ", 1024, 8,
                             null,
                             "Rollback failed while adding Entity "
                               + entityName
                               + ": "
                               + e.getMessage());
            }
            // When the rollback also fails, the original failure's error code and SQL state are
            // kept and the rollback message is appended.
            throw new DSESQLException(
                          "DSEException.critical", 
                          "", 
                          ex.getErrorCode(),
                          ex.getSQLState(),
                          "DSESQLException while adding Entity "
                            + entityName
                            + ": "
                            + ex.getMessage()
                            + ". Rollback failed: "
                            + e.getMessage());
          }
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null,
                           "Rollback successful.");
          }
          throw new DSESQLException(
                        "DSEException.critical", 
                        "", 
                        ex.getErrorCode(),
                        ex.getSQLState(),
                        "DSESQLException while adding Entity "
                          + entityName
                          + ": "
                          + ex.getMessage()
                          + ". Rollback successful.");
        } catch (SQLException e) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null,
                           "SQLException while committing changes for Entity "
                             + entityName
                             + ": "
                             + e.getMessage());
          }
          throw new DSESQLException(
                        "DSEException.critical", 
                        "", 
                        e.getErrorCode(),
                        e.getSQLState(),
                        "SQLException while committing changes for Entity "
                          + entityName
                          + ": "
                          + e.getMessage());
        }
      }
    } // end if-else
  }


  /**
   * Stores the specified metaData object into the schemasMetaData Hashtable.
   * @param metaData com.ibm.dse.services.jdbc.DatabaseResultSetMetaData
   * @param schema java.lang.String
   * @exception DSEInternalErrorException
   */
  private static void addJournalTableColumnData(
          DatabaseResultSetMetaData metaData, 
          String schema ) throws DSEInternalErrorException {
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "addJournalTableColumnData(ResultSetMetaData, "
                     + schema 
                     + ")");
    }

    // An existing entry for the schema is overwritten. The Hashtable is static, so every generator
    // sees the new value.
    schemasMetaData.put(schema, metaData);
  }

  /**
   * @return com.ibm.dse.base.Vector New Object containing all entity names defined
   * in the current schema.
   * If no entities are defined, will return an empty vector.
   * @exception DSEInvalidRequestException
   * @exception DSEInternalErrorException
   * @exception DSESQLException
   */
  public Vector allEntities() 
                       throws DSEInvalidRequestException,
                              DSEInternalErrorException,
                              DSESQLException {
     // This uses the current schema and the static flag as they are, so it never switches the flag
     // itself.
     return allEntities(this.schemaName,
                        this.createSchema);
  }
  
  /**
   * A static classLevel method that returns a new Object containing all
   * entity names defined in a schema.
   * If no entities are defined, will return an empty vector.
   * @param schema java.lang.String 
   *        Schema name for all the entities that we want to be extracted.
   * @param newCreateSchema boolean 
   *        if false, schema creation is switched off for the checks.
   * @exception DSESQLException
   * @return com.ibm.dse.base.Vector New Object containing all entity names defined 
   *         in the schema.
   */
  public static Vector allEntities(String schema,
                                   boolean newCreateSchema) 
                                    throws DSEInvalidRequestException,
                                           DSEInternalErrorException,
                                           DSESQLException {
    // A missing schema throws instead of returning an empty Vector. With createSchema off no
    // existence check happens, and a missing control table surfaces from the query as
    // DSESQLException.
    String tempSchema = null;
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "allEntities("
                     + schema
                     + ")");
    }

    // Null and empty names are reported here as an invalid request, whereas most other methods
    // report them as an invalid argument.
    if (( schema == null) || (schema.equals(""))) {
      if (Trace.doTrace( "#EJ", 1024, 8)) {
          Trace.trace( "#EJ", 1024, 8,
                       null, 
                       "The schema name is not valid.");
      }
      throw new DSEInvalidRequestException(
                    DSEException.critical, 
                    "", 
                    "The schema name is not valid.");
    } else {
      // Passing false switches the static createSchema flag off for all generators. Passing true
      // never switches it back on, so an earlier false stays in force until setCreateSchema(true)
      // is called.
      if (!newCreateSchema) {
        createSchema = false;
      }
      if (existsSchema(schema)) {
        tempSchema = schema;
      } else { 
        if (Trace.doTrace( "#EJ", 1024, 8)) {
            Trace.trace( "#EJ", 1024, 8,
                         null, 
                         "The schema " 
                           + schema 
                           + " does not exist in this Database");
        }
        throw new DSEInvalidRequestException(
                      DSEException.critical, 
                      "", 
                      "The schema " 
                        + schema 
                        + " does not exist in this Database");
      }
    }
    return allEntitiesFromDatabase(tempSchema);
  }
  /** Internal method to get all the Entity names defined for the specified schema.
   * Does not test schema existence.
   * @param schema Name of the schema where the Entities are defined.
   * @exception com.ibm.dse.base.DSEInternalErrorException If an internal error occurs.
   * @exception DSESQLException If an SQL error occurs.
   * @returns A Vector of all the Entity names defined for the specified schema.
   */
  private static Vector allEntitiesFromDatabase(String schema) 
                                            throws DSEInternalErrorException,
                                                   DSESQLException {
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "allEntitiesFromDatabase("
                     + schema 
                     + ")");
    } 
    Statement stmt = null ;

    try {
      stmt = databaseConnection.createStatement();
      ResultSet datas = stmt.executeQuery("SELECT * FROM " 
                                          + controlTableName(schema));
      // Rows come back in whatever order the database returns them, since the query has no ORDER
      // BY. A control table holding only the DSEJOU row yields an empty Vector, not null.
      Vector entities = new Vector();
      String entity = null;
      if (datas!=null) {
        while (datas.next()) {
          // Column 1 of SELECT * is the entity name only because controlTableDefinition lists
          // CT_ENTITY_COLUMN_NAME first. Reordering those columns would make this read the wrap
          // number or the date, and the String cast would not hold.
          entity = (String)datas.getObject(1);
          // The DSEJOU row is not an Entity.
          if (!entity.equals(JournalConstants.DSEJOU_ENTITY)) {
            entities.addElement(entity);
          }
        }
        datas.close();
        stmt.close();
        return entities;
      } else {
        if (Trace.doTrace( "#EJ", 256, 16)) {
            Trace.trace( "#EJ", 256, 16,
                         null, 
                         "ResultSet reference is null.");
        }
        throw new DSEInternalErrorException(
                      DSEException.critical,
                      "",
                      "ResultSet reference is null.");
      }  
    } catch (SQLException ex) {
            closeStatement(stmt);
            if (Trace.doTrace( "#EJ", 1024, 8)) {
                Trace.trace( "#EJ", 1024, 8,
                             null,
                             "SQLException while retrieving all Entity names for schema "
                               + schema
                               + ". "
                               + ex.getMessage());
            }
            throw new DSESQLException(
                          DSEException.critical,
                          "",
                          ex.getErrorCode(),
                          ex.getSQLState(),
                          "SQLException while retrieving all Entity names for schema "
                            + schema
                            + ". "
                            + ex.getMessage());
    }
  }

  /**
   * Returns a String that contains the column definition part of the create table statement
   * to create the control table.
   * @return String The control table definition part of the create table statement.
   */
  private String controlTableDefinition() {

    // Column order is relied on elsewhere: the entity column must stay first for
    // allEntitiesFromDatabase. The wrap column is NOT NULL because every row gets a number (the
    // generation count for the DSEJOU row, 0 for entity rows). The date column has no NOT NULL, so
    // rows are inserted with it empty.
    String definition = JournalConstants.CT_ENTITY_COLUMN_NAME
                        + " VARCHAR("
                        + JournalConstants.CT_ENTITY_COLUMN_WIDTH
                        + ") "
                        + "NOT NULL PRIMARY KEY, "
        +   JournalConstants.CT_WRAPNBR_COLUMN_NAME
                        + " INTEGER NOT NULL, "
        +   JournalConstants.CT_LASTDATE_COLUMN_NAME
                        + " DATE " ;
    
    return definition;

  }

  
  /**
   * Returns the name of the control table for the current generator's schema.
   * This name correspond to the schema name followed
   * by a period (.) followed by the name given
   * for the Control Table (JournalConstants.CONTROL_TABLE_NAME).
   * @return java.lang.String The name of the control table.
   */
  private String controlTableName() {

    // The current schemaName field is read at call time, which is why generateSchema assigns it
    // before creating the control table.
    return this.schemaName + "." + JournalConstants.CONTROL_TABLE_NAME;

  }

  /**
   * Returns the name of the control table for the specified Schema.
   * This name correspond to the schemaName followed
   * by a period (.) followed by the name given
   * for the Control Table (JournalConstants.CONTROL_TABLE_NAME).
   * @return java.lang.String The name of the control table.
   */
  protected static String controlTableName( String schemaName ) {

    return schemaName + "." + JournalConstants.CONTROL_TABLE_NAME;

  }

  /**
   * Creates the control table with the requested columns.
   * @exception DSESQLException
   */
  private void createControlTable() throws DSESQLException {

    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "Creating control table..... ");
    }
    
    Statement stmt = null ;
    String sqlString;
    try {
        stmt = databaseConnection.createStatement();
        // Boolean.valueOf(...).booleanValue() is just the flag's value. With the flag on, CREATE
        // SCHEMA carries the CREATE TABLE as a schema element in one statement. With it off, the
        // schema must already exist. The IN DATABASE suffix is added only when databaseName is
        // set.
        if ( Boolean.valueOf(createSchema).booleanValue() ) { // creating schema
          if (databaseName == null) {
            sqlString = "CREATE SCHEMA " 
                         + this.schemaName 
                         + " "
                         + "CREATE TABLE "
                         + controlTableName()
                         + " ( "
                         + controlTableDefinition()
                         + ")";
          } else {
            sqlString = "CREATE SCHEMA " 
                         + this.schemaName 
                         + " "
                         + "CREATE TABLE "
                         + controlTableName()
                         + " ( "
                         + controlTableDefinition()
                         + ")"
                         + " IN DATABASE "
                         + databaseName;
          }
          // JournalConstants.CT_ENTITY_COLUMN_NAME is the Primary Key.
          // JournalConstants.CT_WRAPNBR_COLUMN_NAME is used to hold the number of generations.
          // JournalConstants.CT_LASTDATE_COLUMN_NAME is null at creation.
        } else {
          if (databaseName==null) {
            sqlString = " CREATE TABLE "
                         + controlTableName()
                         + " ( "
                         + controlTableDefinition()
                         + ")";
          } else {
            sqlString = " CREATE TABLE "
                         + controlTableName()
                         + " ( "
                         + controlTableDefinition()
                         + ")"
                         + " IN DATABASE "
                         + databaseName;
          }
        } // end if-else
        stmt.executeUpdate(sqlString);
        // The unique index is named getIndexName() alone, with no entity or generation suffix, and
        // removeControlTable drops it by that same name. indexName must therefore hold the same
        // value when a schema is created and when it is removed. With the default "I" this is
        // CREATE UNIQUE INDEX I ON MYGROUP. followed by the control table name.
        sqlString = "CREATE UNIQUE INDEX " 
                    + getIndexName()+ " ON " 
                    + controlTableName() 
                    +"(ENTITY_NAME)";
        stmt.executeUpdate(sqlString);
        stmt.close();
    } catch(SQLException ex) {
        // Vendor code 605 does not raise an exception: the statement is closed and the method
        // returns normally. If the code comes from the CREATE TABLE, the index statement is not
        // run.
        if ( ex.getErrorCode() == 605) {
            try {
              stmt.close();
            } catch(SQLException newEx) {
              throw new DSESQLException(
                            "DSEException.critical",
                            "",
                            newEx.getErrorCode(),
                            newEx.getSQLState(),
                            "SQLException while creating Control Table for Schema "
                              + this.schemaName
                              + ": "
                              + newEx.getMessage());
            }
        } else {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null,
                           "SQLException while creating Control Table: "
                             + ex.getMessage());
          }
          throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        ex.getErrorCode(),
                        ex.getSQLState(),
                        "SQLException while creating Control Table: "
                          + ex.getMessage());
        }
    } // end try-catch block
  } // end createControlTable

  /**
   * Creates the journal tables for the specified entity names.
   * @param requestedEntities com.ibm.dse.base.Vector
   * @exception DSEInternalErrorException
   * @exception DSESQLException
   */
  private void createJournalTables( Vector requestedEntities )
              throws DSEInternalErrorException,
                     DSESQLException {
    // Journal Tables for requested entities must be created
    Enumeration entityNames = requestedEntities.elements();

    while (entityNames.hasMoreElements()) {
      createJournalTablesForEntity((String)entityNames.nextElement());
    }
  }


  /**
   * Creates the journal tables and their indexes for the specified entity name.
   * @param entityName java.lang.String
   * @exception DSEInternalErrorException
   * @exception DSESQLException
   */
  private void createJournalTablesForEntity( String entityName )
             throws DSEInternalErrorException,
                    DSESQLException {
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "createJournalTablesForEntity("
                     + entityName
                     + ")");
    }
  
      // The number of tables comes from the requestedNumberOfGenerations field.
      // removeJournalTables later drops as many tables as the DSEJOU row records, so when called
      // from addEntity the field has to match that stored count.
      Statement stmt = null ;
      String sqlString;
      try {
          stmt = databaseConnection.createStatement();

          // With an empty suffix the base name ends in "_", and the generation number is appended
          // for each table. Example: schema MYGROUP, entity onetype, 2 generations gives
          // MYGROUP.onetype_1 and MYGROUP.onetype_2.
          String preparedString = tableName( this.schemaName, entityName , "");
          // Let's create the necessary tables
          for (int kt=1;kt<=requestedNumberOfGenerations;kt++) {
            // requestedTableDefinition is placed as written after the DSERECN column. It must be a
            // comma-separated column list with no leading comma, and its text becomes part of the
            // CREATE TABLE statement.
            if (databaseName==null) {
              sqlString = "CREATE TABLE " 
                           + preparedString 
                           + Integer.toString(kt) 
                           + " ("
                           + JournalConstants.JT_RECNBR_COLUMN_NAME
                           + " INTEGER NOT NULL PRIMARY KEY, "
                           + requestedTableDefinition
                           + ")";
            } else {
              sqlString = "CREATE TABLE " 
                           + preparedString 
                           + Integer.toString(kt) 
                           + " ("
                           + JournalConstants.JT_RECNBR_COLUMN_NAME
                           + " INTEGER NOT NULL PRIMARY KEY, "
                           + requestedTableDefinition
                           + ")"
                           + " IN DATABASE "
                           + databaseName;
            }
            stmt.executeUpdate(sqlString);
          } // end for kt.

          // All tables are created before any index, so the index for generation kt always refers
          // to an existing table. Index names are indexName, then entity, then generation, e.g.
          // "I" + "onetype" + "2" gives Ionetype2. removeJournalTables rebuilds the same names.
          for (int kt = 1; kt <= requestedNumberOfGenerations; kt++) {
              sqlString =  "CREATE UNIQUE INDEX " 
                           + getIndexName() + entityName
                           + Integer.toString(kt) 
                           + " ON " 
                           + preparedString 
                           + Integer.toString(kt) 
                           + "(DSERECN)";
              stmt.executeUpdate(sqlString);
          } // end for kt.

          stmt.close();

        } catch(SQLException ex) {
            // With vendor code 605 the method returns normally after closing the statement. Tables
            // and indexes the loops had not yet reached are not created.
            if ( ex.getErrorCode() == 605) {
                // SQL code 605 is not treated as an error.
                try {
                  stmt.close();
                }
                catch(SQLException newEx) {
                    if (Trace.doTrace( "#EJ", 1024, 8)) {
                        Trace.trace( "#EJ", 1024, 8,
                                     null, 
                                     "SQLException while creating Journal Tables for Entity "
                                       + entityName
                                       + ": "
                                       + ex.getMessage());
                    }
                    // If closing also throws, the original exception's code and message are
                    // reported, not those of the close.
                    throw new DSESQLException(
                                  "DSEException.critical", 
                                  "", 
                                  ex.getErrorCode(),
                                  ex.getSQLState(),
                                  "SQLException while creating Journal Tables for Entity "
                                      + entityName
                                      + ": "
                                      + ex.getMessage());
                }
            } else {
                closeStatement(stmt);
                if (Trace.doTrace( "#EJ", 1024, 8)) {
                    Trace.trace( "#EJ", 1024, 8,
                                 null, 
                                 "SQLException while creating Journal Tables for Entity "
                                   + entityName
                                   + ": "
                                   + ex.getMessage());
                }
                throw new DSESQLException(
                                  "DSEException.critical", 
                                  "", 
                                  ex.getErrorCode(),
                                  ex.getSQLState(),
                                  "SQLException while creating Journal Tables for Entity "
                                    + entityName
                                    + ": "
                                    + ex.getMessage());
            }
        } // end try-catch block
    } // end createJournalTablesForEntity

  /**
   * Returns a DatabaseResultSetMetaData object that contains
   * an unmodified ResultSetMetaData for the first generation table
   * of the first entity belonging to the schema. If no entities are
   * defined for the schema, a DSEInternalErrorException is thrown.
   * @return com.ibm.dse.services.jdbc.DatabaseResultSetMetaData
   * @param schema java.lang.String
   * @exception DSEInternalErrorException
   * @exception DSEInvalidRequestException
   * @exception DSEInvalidArgumentException
   * @exception DSESQLException
   */
  protected static DatabaseResultSetMetaData currentJournalTableColumnData(
                                    String schema)
           throws DSEInternalErrorException,
                  DSEInvalidRequestException,
                  DSEInvalidArgumentException,
                  DSESQLException {
    
    // This reads live from the database on every call; getMetaData is the cached path.
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "currentJournalTableColumnData("
                     + schema
                     + ")");
    }
    
    if (( schema == null) || (schema.equals(""))) {
        if (Trace.doTrace( "#EJ", 1024, 8)) {
            Trace.trace( "#EJ", 1024, 8,
                         null, 
                         "The schema name is not valid: "
                           + schema
                           + ".");
        }
        throw new DSEInvalidArgumentException(
                      DSEException.critical,
                      "",
                      "The schema name is not valid: "
                        + schema
                        + ".");

    } else {

      try {

        // This goes through allEntities. It therefore ends with DSEInvalidRequestException when
        // the schema does not exist while createSchema is on, and it uses the static flag as
        // currently set.
        Vector entities = allEntities(schema, createSchema);
        DatabaseResultSetMetaData metaData = null;

        if ( entities == null ) {
                if (Trace.doTrace( "#EJ", 256, 16)) {
                  Trace.trace("#EJ", 256, 16,
                               null, 
                               "Entities Vector is null for schema: "
                                 + schema);
                }
                throw new DSEInternalErrorException(
                               "DSEException.critical",
                               "",
                               "Entities Vector is null for schema: "
                                 + schema);
        } else {
          // A schema with no entities has no journal table to describe, so it is reported as an
          // internal error instead of returning null. generateSchema reaches this call with at
          // least one entity, because it rejects an empty Vector.
          if (entities.size() < 1) {
                if (Trace.doTrace("#EJ", 256, 16)) {
                    Trace.trace( "#EJ", 256, 16,
                                 null,
                                 "Entities Vector size is less than 1 for schema: "
                                   + schema);
                }
                throw new DSEInternalErrorException(
                              "DSEException.critical", 
                              "", 
                              "Entities Vector size is less than 1 for schema: "
                                + schema);

          } else {
                // Generation 1 of the first listed entity stands for the whole schema. This holds
                // because every entity's tables are built from the same requestedTableDefinition.
                // Example: schema MYGROUP whose first entity is onetype is read from
                // MYGROUP.onetype_1.
                String preparedString = tableName(schema, (String)entities.firstElement(), "1");
                Statement stmt = databaseConnection.createStatement();
                ResultSet results = stmt.executeQuery("SELECT * FROM "
                                                      + preparedString);
                if (results != null) {
                    // Only the ResultSet's metadata is kept. The rows fetched by SELECT * are
                    // never read.
                    metaData = new DatabaseResultSetMetaData(results.getMetaData());
                } else {
                    if (Trace.doTrace( "#EJ", 256, 16)) {
                        Trace.trace( "#EJ", 256, 16,
                                     null, 
                                     "ResultSet reference is null.");
                    }
                    throw new DSEInternalErrorException(
                                  "DSEException.critical",
                                  "",
                                  "ResultSet reference is null.");
                }
                results.close() ;
                stmt.close() ;
                return metaData;
          }
        } // end if-else
      } catch (SQLException ex) {
        if (Trace.doTrace( "#EJ", 1024, 8)) {
            Trace.trace("#EJ", 1024, 8,
                         null, 
                         "SQLException received: "
                           + ex.getMessage());
        }
        throw new DSESQLException(
                      "DSEException.critical", 
                      "", 
                      ex.getErrorCode(),
                      ex.getSQLState(),
                      "SQLException while retrieving Table column data for Schema "
                        + schema
                        + ": "
                        + ex.getMessage());
      } // end try-catch block
    } // end if-else
  }


  /**
   * Returns a String containing a table definition of the journal
   * tables used to contain journal images for the specified
   * schema.
   * For each content column, the minimum column definition
   * is a name, a type and, for character columns, a size.
   * No other attributes such as not null or default are returned
   * back.
   * @return java.lang.String
   * @param schema java.lang.String
   * @exception DSEInternalErrorException
   * @exception DSEInvalidRequestException
   * @exception DSEInvalidArgumentException
   * @exception DSESQLException
   */
  protected String currentJournalTableDefinition(String schema) 
                                            throws DSEInvalidArgumentException,
                                                   DSEInvalidRequestException,
                                                   DSEInternalErrorException,
                                                   DSESQLException {

    String tableDefinition;
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "currentJournalTableDefinition("
                     + schema
                     + ")");
    }
    if (( schema == null) || (schema.equals(""))) {
      if (Trace.doTrace( "#EJ", 1024, 8)) {
        Trace.trace( "#EJ", 1024, 8,
                     null, 
                     "The Schema name is not valid: " 
                       + schema 
                       + ".");
      }
      throw new DSEInvalidArgumentException(
                     DSEException.critical, 
                     "", 
                     "The Schema name is not valid: " 
                       + schema
                       + ".");
    } else {
      DatabaseResultSetMetaData metaData = currentJournalTableColumnData(schema);
      // A table holding only DSERECN yields the empty string.
      tableDefinition = ""; 
      int columnCount = metaData.getColumnCount();
      if (columnCount>0) {
        // Column 1 is DSERECN, so the loop starts at 2. Each column is prefixed by ", ", and
        // character columns get their display size in parentheses followed by a space. Example,
        // assuming the driver names the types CHAR and INTEGER: columns DSERECN, STATUS CHAR(1),
        // COST INTEGER give ", STATUS CHAR(1) , COST INTEGER".
        for (int kt = 2; kt<=columnCount; kt++) {
          // Skipping the record number column (DSERECN)
          tableDefinition = tableDefinition 
                            + ", " 
                            + metaData.getColumnName(kt) 
                            + " " 
                            + metaData.getColumnTypeName(kt);

          // Only VARCHAR, LONGVARCHAR and CHAR get a size. Precision, scale, NOT NULL and defaults
          // of other columns are not reproduced.
          if ((metaData.getColumnType(kt) == java.sql.Types.VARCHAR) 
                || (metaData.getColumnType(kt) == java.sql.Types.LONGVARCHAR) 
                || (metaData.getColumnType(kt) == java.sql.Types.CHAR) ) {
                  tableDefinition = tableDefinition  
                                    + "(" 
                                    + metaData.getColumnDisplaySize(kt) 
                                    + ") ";
          } // end if
        } // end for kt
      } // end if
    } // end if-else
    return tableDefinition;
  }


  /**
   * Checks if the specified Entity exists in the specified schema.
   * @return boolean
   * @param entityName java.lang.String
   * @param schema java.lang.String
   * @exception com.ibm.dse.base.DSEInvalidRequestException If the schema is not valid
   * or does not exist.
   * @exception DSEInternalErrorException
   * @exception DSESQLException
   */
  private boolean existsEntity( String entityName,
                                String schema )
                    throws DSEInvalidRequestException,
                           DSEInternalErrorException,
                           DSESQLException {
    

        // Exact, case-sensitive linear scan of the entity names; the DSEJOU row is never among
        // them.
        Vector entities = allEntities(schema, createSchema);
        if (entities!=null) {
          Enumeration names = entities.elements(); 
          while (names.hasMoreElements()) {
              if ( ((String)names.nextElement()).equals(entityName)) {
                return true;
              }
          } // end while
        } else {
          if (Trace.doTrace( "#EJ", 256, 16)) {
              Trace.trace( "#EJ", 256, 16,
                           null, 
                           "Entities Vector is null for Schema " 
                             + schema);
          }
          throw new DSEInternalErrorException(
                                    "DSEException.critical", 
                                    "", 
                                    "entities Vector is null for Schema " 
                                      + schema);
        } // end if-else
        return false;
  }


  /**
   * Checks if the specified schema exist in the Database.
   * @return boolean
   * @param specifiedSchema java.lang.String
   * @exception DSEInternalErrorException
   * @exception DSESQLException
   */
  private static boolean existsSchema( String specifiedSchema )
                         throws DSEInternalErrorException,
                                DSESQLException {

    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "existsSchema("
                     + specifiedSchema 
                     + ")");
    }
    
    boolean result = false;
    ResultSet ret = null;
    // The database is asked only while createSchema is true. With the flag false the schema is
    // taken as existing, so callers never raise their "does not exist" errors, and generateSchema
    // skips its "already exists" rejection.
    if (Boolean.valueOf(createSchema).booleanValue()) {
        try {
          // databaseConnection is used from static methods, so it is shared by all instances. An
          // unconnected generator ends here with an internal error rather than an SQL one, but
          // only while createSchema is true.
          if ( databaseConnection == null ) {
            if (Trace.doTrace( "#EJ", 256, 16)) {
              Trace.trace( "#EJ", 256, 16,
                           null, 
                           "getConnection() returned null.");
            }
            throw new DSEInternalErrorException(
                          "DSEException.critical",
                          "",
                          "getConnection() returned null.");
          } else {
            ret = databaseConnection.getMetaData().getSchemas();
            // The loop stops at the first match. The comparison is exact and case-sensitive
            // against the TABLE_SCHEM value the driver returns, so the name must be spelled as the
            // database stores it.
            while(ret.next() && !result) {
              if ( ret.getString("TABLE_SCHEM").equals( specifiedSchema ) == true) {
                result = true;
              }  
            }
            ret.close() ;
            return result;
          } // end if-else
        } catch(SQLException ex) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null,
                           "SQLException while checking whether schema "
                             + specifiedSchema 
                             + "exists: " 
                             + ex.getMessage());
          }
          throw new DSESQLException(
                        "DSEException.critical", 
                        "", 
                        ex.getErrorCode(),
                        ex.getSQLState(),
                        "SQLException while checking whether schema "
                            + specifiedSchema 
                            + "exists: " 
                            + ex.getMessage());
        } // end try-catch
    } // end if
    // Without schema creation the schema is taken as existing.
    return true;   
  }

 /**
  * Generates the schema, control table, journal tables that will hold the
  * specified entity names journal images.
  * <pre>
  * In general, this method must perform the following actions:
  *
  *   1) Check specified arguments.
  *   2) Create the control table and an index with the specified schema name.
  *   3) Create for each entity the requested tables.
  *   4) Add entries in the control table for the DseJournal and each new entity.
  *   5) Commit all Database changes.
  * 
  * All Database changes must be made globally or there must be
  * a rollback operation.
  * </pre>
  *
  * @param requestedEntities com.ibm.dse.base.Vector An entity names vector.
  * @param requestedNumberOfGenerations int Number of generations requested during table creation.
  * @param requestedTableDefinition java.lang.String The table definition that will be used during table creation.
  * @param schema java.lang.String Name of the Schema that must be created.
  *        Each table will be created under the specified schema.
  *        If schema name is null or an empty String,
  *        a DSEInvalidArgumentException is thrown.
  * @exception DSEInternalErrorException If an internal error occurs.
  * @exception DSEInvalidArgumentException If any argument is not valid.
  * @exception DSEInvalidRequestException If the schema already exists.
  * @exception DSESQLException If an sql problem occurs during the creation
  *            of entity tables or control table.
  */
  public void generateSchema( Vector requestedEntities,
                              int requestedNumberOfGenerations,
                              String requestedTableDefinition,
                              String schema) 
          throws DSEInvalidArgumentException,
                 DSEInvalidRequestException,
                 DSESQLException,
                 DSEInternalErrorException {

    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "generateSchema(..., nbrOfGenerations = "
                     + requestedNumberOfGenerations
                     + ", ...\n"
                     +  requestedTableDefinition
                     + " for Schema "
                     + schema
                     + ")");
    }
    // Validation stops at the first failure, in this order: schema name, entities Vector null or
    // empty, generation count below 1, table definition null or empty. Entity names inside the
    // Vector are not checked.
    if ( (schema == null) || (schema.equals("")) ) {
      if (Trace.doTrace( "#EJ", 1024, 8)) {
          Trace.trace( "#EJ", 1024, 8,
                       null, 
                       "The Schema name is not valid: "
                         + schema);
      }
      throw new DSEInvalidArgumentException(
                    DSEException.critical, 
                    "", 
                    "The Schema name is not valid: "
                        + schema);
    } else {
      if (requestedEntities==null) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null, 
                           "The Vector of Entities is null.");
          }
          throw new DSEInvalidArgumentException(
                        DSEException.critical, 
                        "", 
                        "The Vector of Entities is null.");
      } else if (requestedEntities.size()==0) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null, 
                           "The size of the Vector of Entities is 0.");
          }
          throw new DSEInvalidArgumentException(
                        DSEException.critical, 
                        "", 
                        "The size of the Vector of Entities is 0.");
      } else if (requestedNumberOfGenerations < 1) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null, 
                           "Invalid nbrOfGenerations value: "
                             + requestedNumberOfGenerations); 
          }
          throw new DSEInvalidArgumentException(
                        DSEException.critical, 
                        "", 
                        "Invalid nbrOfGenerations value: "
                          + requestedNumberOfGenerations);
      } else if (requestedTableDefinition == null) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null, 
                           "The tableDefinition argument is not valid: "
                             + requestedTableDefinition);
          }
          throw new DSEInvalidArgumentException(
                        DSEException.critical,
                        "", 
                        "The tableDefinition argument is not valid: "
                          + requestedTableDefinition);
      } else if (requestedTableDefinition.equals("")) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null,
                           "The tableDefinition argument is not valid: "
                             + requestedTableDefinition);
          }
          throw new DSEInvalidArgumentException(
                        DSEException.critical,
                        "",
                        "The tableDefinition argument is not valid: "
                          + requestedTableDefinition);
      }
    }
 
    // existsSchema is always true while createSchema is false. The "already exists" rejection thus
    // applies only when the schema is to be created here; with the flag off, an existing schema is
    // reused.
    if (existsSchema( schema) == true) {
      if (Boolean.valueOf(createSchema).booleanValue()) {
        if (Trace.doTrace( "#EJ", 1024, 8)) {
            Trace.trace( "#EJ", 1024, 8,
                         null, 
                         "The Schema already exists in this Database");
        }
        throw new DSEInvalidRequestException(
                      DSEException.critical, 
                      "", 
                      "The Schema already exists in this Database");
      }
    }
              
    // The fields are set before any DDL because createJournalTablesForEntity and
    // addControlTableRowForEntity read the generation count and the table definition from these
    // fields, not from parameters.
    this.schemaName = schema;
    this.requestedNumberOfGenerations = requestedNumberOfGenerations;
    this.requestedTableDefinition = requestedTableDefinition;

    try {
      // The control table comes first because addControlTableRows inserts into it. The DSEJOU row
      // written there holds the generation count that numberOfGenerations and removeJournalTables
      // read back later.
      createControlTable(); // Control Table
      createJournalTables(requestedEntities); // Entity tables
      addControlTableRows(requestedEntities);
      try {
          if (Trace.doTrace( "#EJ", 1024, 2)) {
              Trace.trace( "#EJ", 1024, 2,
                           null,
                           "Committing all Database changes...");
          }
          // Control table, journal tables and control rows all run on one connection with no
          // earlier commit, so this single commit is the only one in the whole generation.
          databaseConnection.commit();
      } catch (SQLException e) {
          // Have to set back the previous values previous to the creation..
          this.requestedNumberOfGenerations = 0;
          this.requestedTableDefinition = null;
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null,
                           "SQLException while committing changes for Schema "
                             + schemaName
                             + ": "
                             + e.getMessage());
          }
          // This DSESQLException is thrown inside the outer try. The DSESQLException handler below
          // therefore also catches it, clears the fields again, attempts a rollback, and rethrows
          // with the message wrapped once more.
          throw new DSESQLException(
                        "Exception.critical", 
                        "", 
                        e.getErrorCode(),
                        e.getSQLState(),
                        "SQLException while committing changes for Schema "
                          + schemaName
                          + ": "
                          + e.getMessage());
      }

    // The column metadata is read after the commit, from the tables just created, and cached per
    // schema for getMetaData. A DSESQLException from this read is handled by the same outer catch
    // as the creation steps.
    DatabaseResultSetMetaData newMetaData = currentJournalTableColumnData(schemaName);
    if ( newMetaData == null ) {
          if (Trace.doTrace( "#EJ", 1024, 2)) {
              Trace.trace( "#EJ", 1024, 2,
                           null,
                           "ResultSetMetaData is null for Journal table "
                             + schemaName
                             + ". Not added to "
                             + "tablesMetaData Hashtable");
          }
    } else {
      addJournalTableColumnData(newMetaData, schemaName);
    }
    } catch (DSESQLException e) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null,
                           "DSESQLException while generating Schema "
                             + schemaName
                             + ":"
                             + e.getMessage()
                             + ". Trying to rollback");
          }
          // The fields are reset to 0 and null, not to the values held before the call.
          // journalTableDefinition therefore reads the definition from the database afterwards.
          // schemaName keeps the new name.
          this.requestedNumberOfGenerations = 0;
          this.requestedTableDefinition = null;
        try {
          databaseConnection.rollback();
        } catch (SQLException ex) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null,
                           "Rollback failed: "
                             + ex.getMessage());
          }
          throw new DSESQLException(
                    "DSEException.critical", 
                    "", 
                    e.getErrorCode(),
                    e.getSQLState(),
                    "DSESQLException while generating Schema "
                      + schemaName
                      + ":"
                      + e.getMessage()
                      + ".Rollback failed: "
                      + ex.getMessage());
        }
        if (Trace.doTrace( "#EJ", 1024, 2)) {
            Trace.trace( "#EJ", 1024, 2,
                         null, 
                         "Rollback successful");
        }
        throw new DSESQLException(
                      "DSEException.critical", 
                      "", 
                      e.getErrorCode(),
                      e.getSQLState(),
                      "DSESQLException while generating Schema "
                        + schemaName
                        + ":"
                        + e.getMessage()
                        + ". Rollback successful.");
    }
  }

  /**
   * Generates the control table, journal tables and the schema that will
   * hold the specified entity names journal images.
   * All entities will share the requested number of generations and the
   * specified table definition.
   * The current schema name is used; if it is null or empty,
   * JournalConstants.DEFAULT_SCHEMA_NAME is used.
   * If another schema name must be used,
   * generateSchema(Vector, int, String, String)
   * should be used instead.
   * @param requestedEntities com.ibm.dse.base.Vector Vector of entity names
   *        to be used for journaling.
   * @param requestedNumberOfGenerations int Number of generations requested during table creation.
   * @param requestedTableDefinition java.lang.String The table definition that will be used during table creation.
   * @exception DSEInternalErrorException If an internal error occurs.
   * @exception DSEInvalidArgumentException If any argument is not valid.
   * @exception DSEInvalidRequestException If the schema already exists.
   * @exception DSESQLException If an sql problem occurs during the creation
   *            of entity tables or control table.
   */
  public void generateSchema( Vector requestedEntities,
                              int requestedNumberOfGenerations,
                              String requestedTableDefinition) 
                              throws DSEInvalidArgumentException,
                                     DSEInvalidRequestException,
                                     DSESQLException,
                                     DSEInternalErrorException {
    // A null or empty current name falls back to DEFAULT_SCHEMA_NAME, which the four-argument
    // generateSchema then stores as schemaName.
    if ( (this.schemaName != null) 
        && ! (this.schemaName.equals("")) ) {
        generateSchema( requestedEntities, 
                        requestedNumberOfGenerations, 
                        requestedTableDefinition, 
                        schemaName);
    } else {
        generateSchema( requestedEntities, 
                        requestedNumberOfGenerations, 
                        requestedTableDefinition,
                        JournalConstants.DEFAULT_SCHEMA_NAME);
    } // end if-else
  }

  /**
   * Returns the name of the database where the schema 
   * tables and index will be located.
   * @return java.lang.String name of the database
   */
  public String getDatabaseName() {
    return databaseName;
  }

  /**
   * Gets the name of index that will be created for each table.
   *
   * @return indexName java.lang.String Name given for each index.
   */
  public String getIndexName() {
    return indexName;
  }


  /**
   * Returns an unmodified DatabaseResultSetMetaData object that contains
   * the ResultSetMetaData for the specified schema.
   * @return com.ibm.dse.services.jdbc.DatabaseResultSetMetaData
   * @param schema java.lang.String
   * @param newCreateSchema boolean
   * @exception DSEInternalErrorException
   * @exception DSEInvalidRequestException
   * @exception DSEInvalidArgumentException
   * @exception DSESQLException
   */
  protected static DatabaseResultSetMetaData getMetaData(
                          String schema, 
                          boolean newCreateSchema) 
               throws DSEInvalidArgumentException,
                      DSEInvalidRequestException,
                      DSEInternalErrorException, DSESQLException {
    DatabaseResultSetMetaData metaData = null;

    if ( (schema == null) || (schema.equals("")) ) {
      if (Trace.doTrace( "#EJ", 1024, 8)) {
          Trace.trace( "#EJ", 1024, 8,
                       null, 
                       "The Schema name is not valid: "
                         + schema
                         + ".");
      }
      throw new DSEInvalidArgumentException(
                    DSEException.critical, 
                    "", 
                    "The Schema name is not valid: "
                      + schema
                      + ".");
    }else{
      // Same one-way switch of the static createSchema flag as in allEntities: false turns it off
      // for everyone, true leaves it as it is.
      if (!newCreateSchema) {
        createSchema = false;
      }
    }
    // The cache is keyed by schema name and shared by all instances. It is filled on the first
    // miss, replaced by generateSchema, and emptied for a schema only by removeSchema. Adding or
    // removing entities does not refresh it, which fits because all entities share one definition.
    metaData = (DatabaseResultSetMetaData)schemasMetaData.get(schema);
    if ( metaData == null ) {
      metaData = currentJournalTableColumnData(schema);
      if (metaData == null) {
          if (Trace.doTrace( "#EJ", 1024, 2)) {
              Trace.trace( "#EJ", 1024, 2,
                           null, 
                           "ResultSetMetaData is null for Journal table "
                             + schema
                             + ". Not added to "
                             + "schemasMetaData Hashtable");
          }
     } else {
      addJournalTableColumnData(metaData, schema);
     }
      return metaData;
    } else {
      return metaData;
    }
  }

  /**
   * Returns the schemasMetaData Hashtable that contains
   * ResultSetMetaData objects for each schema used.
   * @return com.ibm.dse.base.Hashtable
   */
  private static Hashtable getSchemasMetaData() {
    return schemasMetaData;
  }

  /**
   * Returns a String containing a table definition of the journal
   * tables used to contain journal entity images.
   * If a requested table definition is set, it is returned;
   * otherwise the definition is read from the current schema.
   * @return java.lang.String
   */
  public String journalTableDefinition() 
                        throws DSEException {

    // The in-memory definition wins once set. It is null by default, and again after
    // generateSchema fails or after removeSchema removes the current schema. In those cases the
    // definition is rebuilt from the first entity's table, in the ", "-prefixed form of
    // currentJournalTableDefinition.
    if (requestedTableDefinition == null) {
      try {
          return currentJournalTableDefinition(schemaName);
      } catch (DSEException e) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null, 
                           "DSEException: "
                             + e.getMessage());
          }
        // The DSEException is rethrown unchanged after tracing.
        throw e;
      }
    } else {
      return requestedTableDefinition;
    }
 }


  /**
   * Loads the default JDBC driver (JournalConstants.EJ_DEFAULT_JDBCDRIVER).
   * @exception DSEInternalErrorException
   */
  public void loadDriver() throws DSEInternalErrorException {
    loadDriver(JournalConstants.EJ_DEFAULT_JDBCDRIVER);
  }

  /**
   * Loads the specified SQL driver.
   * @param jdbcDriverName java.lang.String
   * @exception DSEInternalErrorException
   */
  public void loadDriver(String jdbcDriverName) 
                  throws DSEInternalErrorException {
     if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "loadDriver ("
                     + jdbcDriverName
                     + ")");
    }
    try {
        // Loading the class runs the driver's static initializer, which under JDBC registers it
        // with DriverManager. The instance made by newInstance is discarded. Any failure,
        // including an unknown class name, becomes DSEInternalErrorException.
        Class.forName(jdbcDriverName).newInstance(); 
    }
    catch(Exception ex) {
            if (Trace.doTrace( "#EJ", 256, 16)) {
              Trace.trace( "#EJ", 256, 16,
                           null,
                           "Exception while loading JDBC driver: "
                             + jdbcDriverName
                             + ". "
                             + ex.getMessage());
            }
            throw new DSEInternalErrorException(
                          "DSEException.critical", 
                          "", 
                          "Exception while loading JDBC driver: " 
                          + jdbcDriverName
                          + ". "
                          +  ex.getMessage());
    } // end try-catch block
  }


  /**
   * Gets the number of generations for the current schema.
   * @return the number of generations for the current schema.
   * @exception DSEInvalidRequestException
   * @exception DSESQLException
   * @exception DSEInternalErrorException
   */
  public int numberOfGenerations() 
             throws DSEInvalidRequestException,
                    DSESQLException,
                    DSEInternalErrorException {
    return numberOfGenerations(this.schemaName, this.createSchema);
  }


  /**
   * Gets the number of generations stored in the control table
   * of the specified schema.
   * @return the number of generations for the specified schema.
   * @param schema java.lang.String
   * @param newCreateSchema if false, schema creation is switched off for the checks.
   * @exception DSEInvalidRequestException
   * @exception DSESQLException
   * @exception DSEInternalErrorException
   */
  public static int numberOfGenerations(String schema,
                         boolean newCreateSchema)
             throws DSEInvalidRequestException,
                    DSESQLException,
                    DSEInternalErrorException {

    int generationNumber = 0;
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "numberOfGenerations("
                     + schema
                     + ")");
    }
  
    // Same one-way switch of the static createSchema flag as in allEntities. The existence check
    // below depends on the flag's value after this line.
    if (!newCreateSchema) {
      createSchema = false;
    }
    // With createSchema off this check always passes, and a missing control table then surfaces
    // from the query as DSESQLException.
    if (existsSchema(schema) == false) {
      if (Trace.doTrace( "#EJ", 1024, 8)) {
        Trace.trace( "#EJ", 1024, 8,
                     null, 
                     "The schema "
                       + schema
                       + " does not exist in this Database");
      }
      throw new DSEInvalidRequestException(
                  DSEException.critical, 
                  "", 
                  "The schema "
                    + schema
                    + " does not exist in this Database");
    } else {

      Statement stmt = null ;

      try {
          stmt = databaseConnection.createStatement();

          // The DSEJOU row is read rather than an entity row, because only that row stores the
          // count while entity rows hold 0. DSEJOU_ENTITY is a constant and is embedded as a
          // quoted literal.
          String preparedString = "SELECT " 
                                  + JournalConstants.CT_WRAPNBR_COLUMN_NAME 
                                  + " FROM " 
                                  + controlTableName(schema)
                                  + " WHERE ENTITY_NAME = '"
                                  + JournalConstants.DSEJOU_ENTITY
                                  + "'";
          ResultSet results = stmt.executeQuery(preparedString);

          if (results == null) {
              if (Trace.doTrace( "#EJ", 256, 16)) {
                  Trace.trace( "#EJ", 256, 16,
                               null, 
                               "stmt.executeQuery(preparedString) returned null.");
              }
              throw new DSEInternalErrorException(DSEException.critical, "",
                  "stmt.executeQuery(preparedString) returned null.");
          } else {
            // Only the first row is used. A missing DSEJOU row is an internal error, since
            // generateSchema always writes it.
            if (results.next()) {
                  generationNumber = results.getInt(1);
            } else {
                if (Trace.doTrace( "#EJ", 256, 16)) {
                    Trace.trace( "#EJ", 256, 16,
                                 null, 
                                 "executeQuery(preparedString) returned no row.");
                }
                throw new DSEInternalErrorException(
                                DSEException.critical, 
                                "",
                                "executeQuery(preparedString) returned no row.");
            }
          }

          results.close();
          stmt.close();
          return generationNumber;

        } catch(SQLException ex) {
          if (Trace.doTrace( "#EJ", 1024, 8)) {
              Trace.trace( "#EJ", 1024, 8,
                           null, 
                           "SQLException while getting number of generations for Schema "
                             + schema
                             + ": "
                             + ex.getMessage());
          }
          throw new DSESQLException(
                        DSEException.critical, 
                        "", 
                        ex.getErrorCode(),
                        ex.getSQLState(),
                        "SQLException while getting number of generations for Schema "
                            + schema
                            + ": "
                            + ex.getMessage());
        } // end try-catch block
      } // end if-else
  }

  /**
   * Returns a String that contains the column definition part of the create table statement
   * to create a journal table.
   * @return String The record number column definition part of the create table statement.
   */
  private String recordNumberColumnDefinition() {

    String definition = JournalConstants.JT_RECNBR_COLUMN_NAME
                        + " INTEGER NOT NULL PRIMARY KEY ";
    return definition;

  }
  /**
   * Removes all subscribed entities.
   * The control table content is checked to get the list of all entity names.
   * Each entity is removed with removeEntity(String, String) from the given schema.
   * @param schema java.lang.String
   * @exception com.ibm.dse.base.DSEInternalErrorException
   * @exception com.ibm.dse.base.DSEInvalidArgumentException If the schema name is not valid.
   * @exception com.ibm.dse.base.DSEInvalidRequestException If the schema does not exist.
   * @exception DSESQLException
   */
  public void removeAllEntities(String schema) 
                       throws DSEInvalidArgumentException,
                              DSEInvalidRequestException,
                              DSEInternalErrorException,
                              DSESQLException {
    if (schema == null || (schema.equals(""))) {
      if (Trace.doTrace( "#EJ", 1024, 8)) {
        Trace.trace( "#EJ", 1024, 8,
                     null, 
                     "The Schema name is not valid: "
                       + schema);
      }
      throw new DSEInvalidArgumentException(
                    DSEException.critical, 
                    "", 
                    "The Schema name is not valid: "
                      + schema);
    }
    // allEntities lists the names of the schema argument, and each is removed from that same
    // schema. Iterating over a clone keeps the loop independent of the Vector. Each entity is
    // committed on its own, so a failure midway leaves the earlier removals committed.
    Vector tempEntityVector = (Vector)allEntities(schema, createSchema).clone(); 
    Enumeration entityNames = tempEntityVector.elements();
    while (entityNames.hasMoreElements()) {
        removeEntity((String)entityNames.nextElement(), schema);
    } // end while
  }
 
  /** 
   * Removes the Control Table and its index for a specific Schema.
   * @param schema with its control table
   * @exception DSESQLException
   */
  private void removeControlTable(String schema) 
                       throws DSESQLException  {

    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "removeControlTable("
                     + schema
                     + ")");
    }
    
    Statement stmt = null ;
    try{ 
      stmt = databaseConnection.createStatement();
      // The table is dropped before the index. The index name is indexName alone, matching
      // createControlTable, so it must hold the same value as when the schema was created.
      stmt.executeUpdate("DROP TABLE " 
                         + controlTableName(schema));
      stmt.executeUpdate("DROP INDEX " 
                         +  getIndexName());
      stmt.close() ;
    } catch(SQLException ex) {
      // Vendor code -204 from either statement does not raise an exception: the statement is
      // closed and the method returns normally. If the code comes from the DROP TABLE, the DROP
      // INDEX is not attempted.
      if ( ex.getErrorCode() == -204) { 
          try {
              stmt.close();
          } catch(SQLException newEx) {
              throw new DSESQLException(
                            "DSEException.critical", 
                            "", 
                            newEx.getErrorCode(),
                            newEx.getSQLState(),
                            "SQLException while removing Control Table for Schema "
                                + schema
                                + ": "
                                + newEx.getMessage());
          }
      } else {
            if (Trace.doTrace( "#EJ", 1024, 8)) {
                Trace.trace( "#EJ", 1024, 8,
                             null, 
                             "SQLException while removing Control Table for Schema "
                               + schema
                               + ": "
                               + ex.getMessage());
            }
        throw new DSESQLException(
                      "DSEException.critical", 
                      "", 
                      ex.getErrorCode(),
                      ex.getSQLState(),
                      "SQLException while removing Control Table for schema "
                          + schema
                          + ": "
                          + ex.getMessage());
      }
    } // end try-catch block
  }

  /**
   * Removes a row in the control table relative to a particular entity in 
   * the current schema.
   * @param entityName name part of the control table row.
   * @exception DSESQLException
   */
  private void removeControlTableRow( String entityName )
                        throws DSESQLException {
    // This always targets the current schemaName field.
    removeControlTableRow(entityName, schemaName);

  }


  /**
   * Removes a row in the control table relative to a particular entity.
   * @param entityName part of the control table row.
   * @param schema with its control table
   * @exception DSESQLException
   */
  private void removeControlTableRow( String entityName, 
                                      String schema )
                        throws DSESQLException {
    if (Trace.doTrace( "#EJ", 1024, 2)) {
        Trace.trace( "#EJ", 1024, 2,
                     null, 
                     "removeControlTableRow("
                       + entityName
                       + ", "
                       + schema
                       + ")");
    }
    PreparedStatement stmt = null ;
    try {
        stmt = databaseConnection.prepareStatement("DELETE FROM " 
                           + controlTableName(schema) 
                           + " WHERE " 
                           + JournalConstants.CT_ENTITY_COLUMN_NAME 
                           + " = ?");
        stmt.setString(1, entityName);
        stmt.executeUpdate();
        stmt.close() ;
    } catch(SQLException ex) {
        if (Trace.doTrace( "#EJ", 1024, 8)) {
            Trace.trace( "#EJ", 1024, 8,
                         null, 
                         "SQLException while removing row in Control Table for Entity "
                           + entityName
                           + ", Schema "
                           + schema
                           + ": "
                           + ex.getMessage());
        }
        throw new DSESQLException(
                      "DSEException.critical", 
                      "", 
                      ex.getErrorCode(),
                      ex.getSQLState(),
                      "SQLException while removing row in Control Table for Entity "
                        +  entityName
                        + ", Schema "
                        + schema
                        + ": "
                        +  ex.getMessage());
    } // end try-catch block
  }

  /**
   * Removes the Entity from the current schema.
   * The control table and corresponding entity tables are updated
   * and the changes are committed.
   * @param entityName java.lang.String
   * @exception com.ibm.dse.base.DSEInternalErrorException
   * @exception com.ibm.dse.base.DSEInvalidArgumentException If the entity name is not valid.
   * @exception com.ibm.dse.base.DSEInvalidRequestException If the schema does not exist.
   * @exception DSESQLException
   */
  public void removeEntity(String entityName)
                throws DSEInternalErrorException,
                       DSEInvalidArgumentException,
                       DSEInvalidRequestException,
              DSESQLException {
    removeEntity(entityName, schemaName);
  }

  /**
   * Removes the Entity from schema.
   * The control table and corresponding entity tables are updated
   * and the changes are committed; on an SQL problem they are rolled back.
   * @param entityName java.lang.String
   * @param schema java.lang.String
   * @exception com.ibm.dse.base.DSEInternalErrorException
   * @exception com.ibm.dse.base.DSEInvalidArgumentException If the entity or schema name is not valid.
   * @exception com.ibm.dse.base.DSEInvalidRequestException If the schema does not exist.
   * @exception DSESQLException
   */
  public void removeEntity( String entityName, String schema ) 
                              throws DSEInvalidArgumentException,
                                     DSEInvalidRequestException,
                                     DSEInternalErrorException,
                                     DSESQLException {
    if (Trace.doTrace( "#EJ", 1024, 2)) {
        Trace.trace( "#EJ", 1024, 2,
                     null,
                     "removeEntity("
                       + entityName
                       + ", "
                          + schema
                       + ")");
    }

    // The schema name is checked before the entity name, so with both invalid the schema error is
    // reported.
    if ( (schema == null) || schema.equals("") ) { 
        if (Trace.doTrace( "#EJ", 1024, 8)) {
            Trace.trace( "#EJ", 1024, 8,
                         null, 
                         "The Schema name is not valid: "
                           +  schema);
        }
        throw new DSEInvalidArgumentException(
                      DSEException.critical,
                      "", 
                      "The schema name is not valid: "
                        + schema);
    }
    if ( (entityName == null) || (entityName.equals("")) ) {
        if (Trace.doTrace( "#EJ", 1024, 8)) {
            Trace.trace( "#EJ", 1024, 8,
                         null, 
                         "The Entity name is not valid: "
                           + entityName);
        }
        throw new DSEInvalidArgumentException(
                      DSEException.critical, 
                      "", 
                      "The entity name is not valid: "
                        + entityName);
    } else {
      try {
          // Tables are dropped before the row is deleted, and both steps stay uncommitted until
          // the commit below. removeJournalTables reads the generation count from the DSEJOU row,
          // which this removal leaves in place. A name missing from the control table is not
          // rejected beforehand; its DROP TABLE throws and the work is rolled back.
          removeJournalTables(entityName, schema);
          removeControlTableRow(entityName, schema);
          try {
              if (Trace.doTrace( "#EJ", 1024, 2)) {
                  Trace.trace( "#EJ", 1024, 2,
                               null,
                               "Committing all SQL requests...");
              }
              databaseConnection.commit();
          } catch (SQLException e) {
               if (Trace.doTrace( "#EJ", 1024, 8)) {
                   Trace.trace( "#EJ", 1024, 8,
                                null,
                                "SQLException while committing Database changes for Entity "
                                  + entityName
                                  + ": "
                                  + e.getMessage());
              }
              // This is thrown inside the outer try, so the DSESQLException handler below catches
              // it and attempts a rollback before rethrowing.
              throw new DSESQLException(
                            "DSEException.critical", 
                            "", 
                            e.getErrorCode(),
                            e.getSQLState(),
                            "SQLException while committing Database changes for Entity " 
                              + entityName 
                              + ": " 
                              + e.getMessage());
         }
       } catch (DSESQLException ex) {
           if (Trace.doTrace( "#EJ", 1024, 8)) {
               Trace.trace( "#EJ", 1024, 8,
                            null,
                            "DSESQLException while removing Entity "
                              + entityName
                              + ": "
                              + ex.getMessage()
                              + ". Trying to rollback");
            }
            try {
              databaseConnection.rollback();
            } catch (SQLException e) {
                if (Trace.doTrace( "#EJ", 1024, 8)) {
                    Trace.trace( "#EJ", 1024, 8,
                                 null,
                                 "Rollback failed while removing Entity "
                                   + entityName
                                   + ": "
                                   + e.getMessage());
                }
                throw new DSESQLException(
                              "DSEException.critical", 
                              "", 
                              ex.getErrorCode(),
                              ex.getSQLState(),
                              "DSESQLException while removing Entity "
                                + entityName
                                + ": "
                                + ex.getMessage()
                                + ". Rollback failed: "
                                + e.getMessage());
            }
            if (Trace.doTrace( "#EJ", 1024, 2)) {
                Trace.trace( "#EJ", 1024, 2,
                             null,
                             "Rollback successful");
            }
            throw new DSESQLException(
                          "DSEException.critical", 
                          "", 
                          ex.getErrorCode(),
                          ex.getSQLState(),
                          "DSESQLException while removing Entity " 
                            + entityName 
                            + ": " 
                            + ex.getMessage() 
                            + ". Rollback successful.");
        } // end try-catch block
   } // end if-else
  }

  /**
   * Removes all journal tables corresponding to the specified
   * Entity name for the current schema.
   * @param entityName java.lang.String
   * @exception com.ibm.dse.base.DSEInvalidRequestException If the schema does not exist.
   * @exception com.ibm.dse.base.DSEInternalErrorException
   * @exception DSESQLException
   */
  private void removeJournalTables( String entityName )
                        throws DSEInvalidRequestException,
                               DSEInternalErrorException,
                 DSESQLException {
    removeJournalTables(entityName, this.schemaName);
  }


  /**
   * Removes all journal tables and their indexes corresponding to the specified
   * Entity name for the schema.
   * @param entityName java.lang.String
   * @param schema java.lang.String
   * @exception com.ibm.dse.base.DSEInvalidRequestException If the schema does not exist.
   * @exception com.ibm.dse.base.DSEInternalErrorException
   * @exception DSESQLException
   */
  private void removeJournalTables(String entityName, String schema)
                        throws DSEInvalidRequestException,
                               DSEInternalErrorException,
                 DSESQLException {

    String preparedString;
    if (Trace.doTrace( "#EJ", 1024, 2)) {
        Trace.trace( "#EJ", 1024, 2,
                     null,
                     "removeJournalTables("
                       + entityName
                       + ", "
                       + schema
                       + ")");
    }

    Statement stmt = null ;
    String sqlString;
    try {
        stmt = databaseConnection.createStatement();
        preparedString = tableName(schema, entityName ,"");
        // The count comes from the DSEJOU row, not from the field. With 3 stored, tables _1 to _3
        // are dropped, then indexes I<entity>1 to I<entity>3 with the default index name. The
        // lookup also depends on the static createSchema flag.
        int nbrOfGenerations = numberOfGenerations(schema, createSchema);
        // removing table
        for (int hu=1;hu<=nbrOfGenerations;hu++) {
            try {
                sqlString = "DROP TABLE " 
                            + preparedString 
                            + Integer.toString(hu);
                stmt.executeUpdate(sqlString);
            } catch(SQLException ex) {
                     // A failed DROP TABLE closes the statement and throws at once. Later
                     // generations stay in place until the caller rolls back.
                     stmt.close();
                     if (Trace.doTrace( "#EJ", 1024, 8)) {
                         Trace.trace( "#EJ", 1024, 8,
                                      null,
                                      "SQLException received. " 
                                        + ex.getMessage());
                     }
                     throw new DSESQLException(
                                   "DSEException.critical", 
                                   "", 
                                   ex.getErrorCode(),
                                   ex.getSQLState(),
                                   "SQLException while removing Journal Tables for Entity " 
                                    + entityName 
                                    + " in Schema " 
                                    + schema 
                                    + ": " 
                                    + ex.getMessage());
            } // end try-catch block
        } // end for hu.
        // removing index  
        for (int hu=1; hu <= nbrOfGenerations; hu++) {
            String anIndexName = null;
            try {
                anIndexName = "DROP INDEX " 
                              + getIndexName() 
                              + entityName 
                              + Integer.toString(hu);
                stmt.executeUpdate(anIndexName);
            } catch(SQLException ex) {
                // Vendor code -204 on a DROP INDEX ends the whole method normally after closing
                // the statement. The index drops for the remaining generations are not attempted.
                if (ex.getErrorCode() == -204) {
                    stmt.close();
                    return;
                } else {
                    if (Trace.doTrace( "#EJ", 1024, 8)) {
                        Trace.trace( "#EJ", 1024, 8,
                                     null,
                                     "SQLException received. "
                                       + ex.getMessage());
                    }
                    throw new DSESQLException(
                                  "DSEException.critical", 
                                  "", 
                                  ex.getErrorCode(),
                                  ex.getSQLState(),
                                  "SQLException while removing Journal Tables for Entity "
                                   + entityName
                                   + " in Schema "
                                   + schema
                                   + ": "
                                   + ex.getMessage());
                }
            }
        } // end for
        stmt.close() ;
    } catch(SQLException ex) {
        if (Trace.doTrace( "#EJ", 1024, 8)) {
            Trace.trace( "#EJ", 1024, 8,
                         null,
                         "SQLException received. " 
                           + ex.getMessage());
        }
        throw new DSESQLException(
                      "DSEException.critical", 
                      "", 
                      ex.getErrorCode(),
                      ex.getSQLState(),
                      "SQLException while removing Journal Tables for Entity "
                        + entityName
                        + " in Schema "
                        + schema
                        + ": "
                        + ex.getMessage());
    } // end try-catch block
  }    
  /**
   * Removes all journal tables corresponding to all subscribed
   * Entity names in the specified schema.
   * The control table is checked to find out which journal tables
   * should be removed.
   * @param schema java.lang.String
   * @exception com.ibm.dse.base.DSEInvalidRequestException
   * @exception com.ibm.dse.base.DSEInternalErrorException
   * @exception DSESQLException
   */
  private void removeJournalTablesForSchema( String schema )
                        throws DSEInvalidRequestException,
                               DSEInternalErrorException,
                               DSESQLException {

    // The control table must still exist here, since it lists the entities and the generation
    // count. removeSchema therefore calls this before removeControlTable.
    Vector entityVector = allEntities(schema, createSchema);
    Enumeration entityNames = entityVector.elements();

    while (entityNames.hasMoreElements()) {
        removeJournalTables((String)entityNames.nextElement(), schema);
    }
  }

  /**
   * Removes the Schema from the data store.
   * All Database changes must be made globally or there must be
   * a rollback operation. Partial changes are not allowed.
   * Implementation description:
   * <pre>
   * In general, this method must do as follows:
   *
   * 1) If the schema to be removed is null or empty, throw an exception.
   * 2) Remove all journal tables for all entities in the specified schema.
   * 3) Remove the control table.
   * 4) Remove the specified schema.
   * 5) Commit the changes if the method is successful.
   *</pre>
   * @param schema java.lang.String
   * @exception com.ibm.dse.base.DSEInvalidArgumentException
   *            If the schema name is not valid.
   * @exception DSESQLException
   */
  public void removeSchema(String schema) 
                              throws DSEInvalidRequestException,
                                     DSEInvalidArgumentException,
                                     DSEInternalErrorException,
                                     DSESQLException {
    if (Trace.doTrace( "#EJ", 1024, 2)) {
      Trace.trace( "#EJ", 1024, 2,
                   null, 
                   "removeSchema("
                     + schema
                     + ")");
    }    
    if ( (schema == null) || schema.equals("") ) { 
      if (Trace.doTrace( "#EJ", 1024, 8)) {
          Trace.trace( "#EJ", 1024, 8,
                       null, 
                       "The Schema name is not valid: "
                          + schema);
      }
      throw new DSEInvalidArgumentException(
                    DSEException.critical,
                    "",
                    "The Schema name is not valid: "
                       + schema);
    } else {
           
      try {
            // The order follows the dependencies. Journal tables need the control table to list
            // entities and generations, so they go first and the control table next. DROP SCHEMA
            // ... RESTRICT is refused by the database while the schema still holds objects. With
            // createSchema off, the schema itself is kept.
            removeJournalTablesForSchema(schema);
            removeControlTable(schema);
            if ( Boolean.valueOf(createSchema).booleanValue() ) {
              Statement stmt = null ;
              stmt = databaseConnection.createStatement();
              // Let's remove schema.
              stmt.executeUpdate("DROP SCHEMA " + schema + " RESTRICT");
              stmt.close() ;
            } // end if
        // A failed commit is rolled back here. The DSESQLException thrown from this block is then
        // caught by the outer DSESQLException handler, which rolls back again and wraps the
        // message a second time.
        try {
            if (Trace.doTrace( "#EJ", 1024, 2)) {
                Trace.trace( "#EJ", 1024, 2,
                             null,
                             "Committing all Database changes...");
            }
            databaseConnection.commit();
        } catch (SQLException ex) {
             try {
               if (Trace.doTrace( "#EJ", 1024, 8)) {
                   Trace.trace( "#EJ", 1024, 8,
                                null,
                                "SQLException while removing Schema "
                                  + schema
                                  + ":"
                                  + ex.getMessage()
                                  + ". Trying to rollback");
               }
               databaseConnection.rollback();
             } catch (SQLException e) {
                 if (Trace.doTrace( "#EJ", 1024, 8)) {
                    Trace.trace( "#EJ", 1024, 8,
                                 null,
                                 "Rollback failed: "
                                   + e.getMessage());
                 }
                 throw new DSESQLException(
                               "DSEException.critical", 
                               "", 
                               ex.getErrorCode(),
                               ex.getSQLState(),
                               "SQLException while removing Schema "
                                 + schema
                                 + ": "
                                 + ex.getMessage()
                                 + ". Rollback failed: "
                                 + e.getMessage());
             }
             if (Trace.doTrace( "#EJ", 1024, 2)) {
                 Trace.trace( "#EJ", 1024, 2,
                              null,
                              "Rollback successful.");
             }
             throw new DSESQLException(
                           "DSEException.critical", 
                           "", 
                           ex.getErrorCode(),
                           ex.getSQLState(),
                           "SQLException while removing Schema "
                             + schema
                             + ": "
                             + ex.getMessage()
                             + ". Rollback successful.");
        } // end try-catch block
        // The generator's own state is reset only when its current schema was removed. The default
        // name it falls back to is not checked for existence.
        if (schema.equals(this.schemaName)) {
          this.requestedNumberOfGenerations = 0;
          this.requestedTableDefinition = null;
          this.schemaName = JournalConstants.DEFAULT_SCHEMA_NAME;
        }
        // Removing the cached metadata means a later schema created under the same name is read
        // afresh.
        if (schemasMetaData.containsKey(schema)) {
          schemasMetaData.remove(schema);
        }
    } catch(DSESQLException ex) {
            try {
              if (Trace.doTrace( "#EJ", 1024, 2)) {
                  Trace.trace( "#EJ", 1024, 2,
                               null,
                         "DSESQLException while removing Schema "
                           + schema
                           + ": "
                           + ex.getMessage()
                           + ". Trying to rollback...");
              }
              databaseConnection.rollback();
              if (Trace.doTrace( "#EJ", 1024, 8)) {
                  Trace.trace( "#EJ", 1024, 8,
                               null,
                               "Rollback successful.");
              }
              throw new DSESQLException(
                            "DSEException.critical", 
                            "", 
                            ex.getErrorCode(),
                            ex.getSQLState(),
                            "DSESQLException while removing Schema "
                              + schema
                              + ": "
                              + ex.getMessage()
                              + ". Rollback successful.");
               
            }   catch (SQLException e) {
                  if (Trace.doTrace( "#EJ", 1024, 8)) {
                      Trace.trace( "#EJ", 1024, 8,
                                   null,
                                   "Rollback failed: "
                                     + e.getMessage());
                  }
                  throw new DSESQLException(
                                "DSEException.critical", 
                                "", 
                                ex.getErrorCode(),
                                ex.getSQLState(),
                                "DSESQLException while removing Schema "
                                  + schema
                                  + ": "
                                  + ex.getMessage()
                                  + ". Rollback failed: "
                                  + e.getMessage());
          } // end try-catch block
         } catch(SQLException ex) {
         try {
              if (Trace.doTrace( "#EJ", 1024, 2)) {
                  Trace.trace( "#EJ", 1024, 2,
                               null,
                               "SQLException while removing schema. Trying to rollback...");
              }
              databaseConnection.rollback();
              if (Trace.doTrace( "#EJ", 1024, 8)) {
                  Trace.trace( "#EJ", 1024, 8,
                               null,
                               "Rollback successful.");
              }
              throw new DSESQLException(
                            "DSEException.critical", 
                            "", 
                            ex.getErrorCode(),
                            ex.getSQLState(),
                            "SQLException while removing Schema: "
                              + ex.getMessage()
                              + " Rollback successful.");
         }   catch (SQLException e) {
                  if (Trace.doTrace( "#EJ", 1024, 8)) {
                      Trace.trace( "#EJ", 1024, 8,
                                   null,
                                   "SQLException while removing Schema: "
                                    + ex.getMessage()
                                    + ". Rollback failed: "
                                    + e.getMessage());
                  }
                  throw new DSESQLException(
                                "DSEException.critical", 
                                "", 
                                ex.getErrorCode(),
                                ex.getSQLState(),
                                "SQLException while removing Schema: "
                                    + ex.getMessage()
                                    + ". Rollback failed: "
                                    + e.getMessage());
         } // end try-catch block
      } // end try-catch block
    } // end if-else
  }

  
  /**
   * Sets the boolean value that determines if a schema must be created on enabling 
   * journaling.
   * @param create boolean 
   *        Specify if the schema will be created or only verified for its availability.
   */
  public void setCreateSchema(boolean create ) {
    // createSchema is static, so this setter changes the flag for every generator and for the
    // static methods as well. While it is false, existsSchema answers true without asking the
    // database, createControlTable issues only CREATE TABLE, and removeSchema leaves the schema
    // itself in place.
    this.createSchema = create;
  } // end setCreateSchema

  /**
   * Sets the name of the database where the schema 
   * tables and index will be located.
   * @param newDatabaseName java.lang.String
   *        Specify the name of the database.
   */
  public void setDatabaseName(String newDatabaseName) {
    // When non-null, every CREATE TABLE gets IN DATABASE with this name; the CREATE INDEX
    // statements do not.
    this.databaseName = newDatabaseName;
  }

  /**
   * Sets the index name to store the general part of the name
   * for the index that will be created for each table.
   * @param newIndexName java.lang.String Name to use for building the index name.
   */
  public void setIndexName(String newIndexName) {
    // This value prefixes every journal table index name and is used alone as the control table
    // index name. Change it only before creating a schema, or removal looks for names that were
    // never created.
    this.indexName = newIndexName;
  }
  /** 
   * Sets the requestedNumberOfGenerations used to store the number of generations
   * during table creation.
   * @param nbrOfGenerations int number of generations.
   */
  public void setRequestedNumberOfGenerations(int nbrOfGenerations) {
    // No range check happens here. generateSchema rejects values below 1, but addEntity uses the
    // field as it is, so a value below 1 makes it create no journal tables.
    this.requestedNumberOfGenerations = nbrOfGenerations;
  }
  /** 
   * Sets the requestedTableDefinition used to store the table definition
   * during table creation.
   * @param newTableDefinition String representing
   * the columns that should be used when creating journal tables.
   * For example: "ITEM1 INT,"
   *            + "COST  INT,"
   *            + "DATE1 DATE,"
   *            + "STATUS CHAR(1),"
   *            + "CURRENCY CHAR(30)"
   */
  public void setRequestedTableDefinition(String newTableDefinition) {
    this.requestedTableDefinition = newTableDefinition;
  }

  /**
   * Sets the specified schema name as the recognized 
   * active schema name. You should set the name here 
   * or use the constructor.
   * @param newSchemaName java.lang.String schema name of the current active schema.
   */
  public void setSchemaName(String newSchemaName) { 
    // No validation or existence check happens here. The three-argument generateSchema treats a
    // null or empty value as DEFAULT_SCHEMA_NAME.
    this.schemaName = newSchemaName;
  }

  /**
   * Sets the schemasMetaData attribute which contains ResultSetMetaData objects
   * for each schema used.
   * @param metaData com.ibm.dse.base.Hashtable
   */
  private static void setSchemasMetaData( final 
                                          Hashtable metaData ) {
    schemasMetaData = metaData;
  }

  /**
   * Returns a String containing a schema qualified table name.
   * @param schema java.lang.String
   * @param entityName java.lang.String
   * @param tableNameSuffix java.lang.String
   * @return java.lang.String
   */
  protected static String tableName( String schema,
                                     String entityName, 
                                     String tableNameSuffix ) {

    // Example: ("MYGROUP", "onetype", "1") gives "MYGROUP.onetype_1". An empty suffix gives
    // "MYGROUP.onetype_" as the base for numbered journal tables.
    return schema + "." + entityName + "_" + tableNameSuffix;
  }
}
