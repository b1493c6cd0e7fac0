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
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/*
 * This class Db2StoreSchemaGenerator has the following main responsibilities:
 * - Connect/disconnect from the Database,
 * - Get the Store Table metadata
 * - Generate/create a Store Table
 */
public class Db2StoreSchemaGenerator
{
  /**
   * Used to store the Table definition requested to the Store.
   */
  private String requestedTableDefinition;

  /**
   * Used to store the metadata of all Store tables.
   */
  private static Hashtable tablesMetaData = new Hashtable();

  /**
   * Shared by every instance and every static method. Each connect call replaces it, so all
   * statements run on the connection opened last.
   */
  protected static Connection databaseConnection = null;

  /**
   * Adds a Database Table metadata descriptor into a Hashtable.
   * 
   * @param aStoreResultSetMetaData: a ResultSetMetadata metadata descriptor for a Store Table.
   * @param aTableName: a String with the name of the Table for which the metadata descriptor will be
   * stored:
   * <nl>
   * <li> Its key is the name of the Database Table.
   * </nl>
   * @exception DSEInternalErrorException
   */
  private static void addStoreTableColumnData(DatabaseResultSetMetaData aStoreResultSetMetaData, String aTableName) throws DSEInternalErrorException
  {
    // Replaces any earlier entry under the same table name.
    tablesMetaData.put(aTableName, aStoreResultSetMetaData);
  }

  /**
   * Reserved method; does nothing.
   */
  private static void reserved()
  {
  }

  /**
   * Closes a Statement, tracing any SQLException raised while closing it.
   */
  private static void closeQuietly(Statement aStatement)
  {
    if (aStatement != null)
    {
      try
      {
        aStatement.close();
      }
      catch (SQLException e)
      {
        Trace.trace(64, "Warning - SQLException while closing Statement: " + e.getMessage());
      }
    }
  }

  /**
   * Connects to the Database with the URL provided as parameter. It gets a Connection reference and it sets the
   * AutoCommit Database property to false.
   * 
   * @param aDatabaseURL A String with the Database URL. Its scope can be seen as static.
   * @exception DSEInternalErrorException
   * @exception DSEInvalidRequestException
   * @exception DSESQLException
   */
  public static void connect(String aDatabaseURL) throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException
  {

    if ((aDatabaseURL == null) || (aDatabaseURL.equals("")))
    {
      Trace.trace(64, "Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
      throw new DSEInvalidRequestException("DSEException.critical", "", "aDatabaseURL argument is not valid: " + aDatabaseURL);
    }

    try
    {
      Trace.trace(64, "Information - Connecting to URL: " + aDatabaseURL + " ...");

      databaseConnection = DriverManager.getConnection(aDatabaseURL);
      // This check keeps setAutoCommit from being called on a null reference.
      if (databaseConnection == null)
      {
        Trace.trace(64, "Error - connection is null. Can not disable Connection Auto Commit.");
        throw new DSEInternalErrorException("DSEException.critical", "", "Connection is null. Can not disable Connection Auto Commit.");
      }
      else
      {
        // With auto-commit off, generateTable decides through its explicit commit or rollback when
        // the CREATE TABLE takes effect.
        databaseConnection.setAutoCommit(false);
      }
    }
    catch (SQLException e)
    {
      Trace.trace(64, "Error - SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
      // The driver's error code and SQLState are carried over; the SQLException object itself is
      // not attached.
      throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
    }
  }

  /**
   * Connects to the Database with the URL provided as parameter. It gets a Connection reference and it sets the
   * AutoCommit Database property to false.
   * 
   * @param aDatabaseURL : a String with the Database Name. Its scope can be seen as static.
   * @param aUser : a String with the User
   * @param aPassword : a String with the User Password
   * @exception DSESQLException
   * @exception DSEInvalidRequestException
   * @exception DSEInternalErrorException
   */
  public static void connect(String aDatabaseURL, String aUser, String aPassword) throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException
  {

    if ((aDatabaseURL == null) || (aDatabaseURL.equals("")))
    {
      Trace.trace(64, "Error - aDatabaseURL argument is not valid: " + aDatabaseURL);
      throw new DSEInvalidRequestException("DSEException.critical", "", "aDatabaseURL argument is not valid: " + aDatabaseURL);
    }

    try
    {
      Trace.trace(64, "Information - Connecting to URL: " + aDatabaseURL + " ...");

      // Same sequence as the one-argument connect. User and password are passed to the driver as
      // given, including null.
      databaseConnection = DriverManager.getConnection(aDatabaseURL, aUser, aPassword);

      if (databaseConnection == null)
      {
        Trace.trace(64, "Error - connection is null. Can not disable Connection Auto Commit.");
        throw new DSEInternalErrorException("DSEException.critical", "", "Connection is null. Can not disable Connection Auto Commit.");
      }
      else
      {
        databaseConnection.setAutoCommit(false);
      }
    }
    catch (SQLException e)
    {
      Trace.trace(64, "Error - SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
      throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while connecting to Database URL: " + aDatabaseURL + ": " + e.getMessage());
    }
  }

  /**
   * Creates a Table for the Store.
   * 
   * @param aTableName: a String with the name of the Table to be created.
   * @exception DSESQLException
   */
  private void createStoreTable(String aTableName) throws DSESQLException
  {
    Trace.trace(64, "Information - createStoreTable(" + aTableName + ")");

    Statement stmt = null;

    try
    {
      stmt = databaseConnection.createStatement();
      // The record id and record mark columns always come first. Example: with definition "NAME
      // VARCHAR(20)" the table gets three columns in order: ST_RECID_COLUMN_NAME,
      // ST_RECMK_COLUMN_NAME, NAME. generateSGML relies on these two leading positions.
      String preparedString = "CREATE TABLE " + aTableName + " (" + StoreConstants.ST_RECID_COLUMN_NAME + " INTEGER NOT NULL PRIMARY KEY, " + StoreConstants.ST_RECMK_COLUMN_NAME + " INTEGER NOT NULL, " + requestedTableDefinition + ")";
      stmt.executeUpdate(preparedString);
    }
    catch (SQLException e)
    {
      Trace.trace(64, "Error - SQL Exception while creating Store Table: " + aTableName + ": " + e.getMessage());
      throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQL Exception while creating Store Table: " + aTableName + ": " + e.getMessage());
    }
    finally
    {
      closeQuietly(stmt);
    }

  }

  /**
   * Retrieves the column metadata for a Table.
   * 
   * @param aTableName: The a String with the name of the Table to be described.
   * @return A ResultSetMetaData metadata descriptor for the Store Table.
   * @exception DSEInternalErrorException
   * @exception DSESQLException
   */
  private static DatabaseResultSetMetaData currentStoreTableColumnData(String aTableName) throws DSEInternalErrorException, DSESQLException
  {

    DatabaseResultSetMetaData srsmd = null;

    Trace.trace(64, "Information - Retrieving table information from Database...");

    Statement stmt = null;
    ResultSet rs = null;

    try
    {
      stmt = databaseConnection.createStatement();
      // Only the metadata of this query is used and no rows are read, so an empty table still
      // describes all its columns.
      String preparedString = "SELECT * FROM " + aTableName;
      rs = stmt.executeQuery(preparedString);

      if (rs == null)
      {
        Trace.trace(64, "Error - ResultSet reference is null.");
        throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
      }
      ResultSetMetaData aMetaData = rs.getMetaData();
      // Copied before closing, since ResultSetMetaData is not guaranteed to stay usable once its
      // ResultSet is closed.
      srsmd = new DatabaseResultSetMetaData(aMetaData);

      rs.close();
      stmt.close();
    }
    catch (SQLException e)
    {
      Trace.trace(64, "Error - SQL Exception while retrieving Table column data for Table " + aTableName + ": " + e.getMessage());
      throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQL Exception while retrieving Table column data for Table " + aTableName + ": " + e.getMessage());
    }
    finally
    {
      if (rs != null)
      {
        try
        {
          rs.close();
        }
        catch (SQLException e)
        {
          Trace.trace(64, "Warning - SQLException while closing ResultSet: " + e.getMessage());
        }
      }
      closeQuietly(stmt);
    }
    return srsmd;
  }

  /**
   * Closes the Database Connection.
   * 
   * @exception DSESQLException
   */
  public static void disconnect() throws DSESQLException
  {

    // A missing connection only traces a warning; the method returns normally.
    if (databaseConnection == null)
    {
      Trace.trace(64, "Warning - databaseConnection reference is null. Can not close it.");
    }
    else
    {
      try
      {
        Trace.trace(64, "Information - Closing the Database connection...");
        // The static reference is not cleared, so it still points to the closed connection until
        // the next connect.
        databaseConnection.close();
      }
      catch (SQLException e)
      {
        Trace.trace(64, "Error - SQLException while closing connection: " + e.getMessage());
        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while closing connection: " + e.getMessage());
      }
    }
  }

  /**
   * Checks if the specified table already exists in the database.
   * 
   * @param aTableName A String with the name of the Table to be verified.
   * @return A boolean value indicating whether the specified table exists in the database.
   * @exception DSEInternalErrorException Generic Store error.
   * @exception DSEInvalidArgumentException The Table name is not valid.
   * @exception DSESQLException A SQLError occured.
   */
  private static boolean existsTable(String aTableName) throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException
  {
    if ((aTableName == null) || (aTableName.equals("")))
    {
      Trace.trace(64, "Error - The Table name is not valid: " + aTableName);
      throw new DSEInvalidArgumentException(DSEException.critical, "", "The Table name is not valid: " + aTableName);
    }

    boolean exist = false;
    DatabaseMetaData metaData = null;

    try
    {
      metaData = databaseConnection.getMetaData();

      // Upper-casing matches how DB2 stores unquoted identifiers. Under JDBC, the empty schema
      // pattern matches only tables without a schema. The name is a LIKE pattern, so "_" and "%"
      // in it act as wildcards. One matching row is enough for true.
      ResultSet rs = metaData.getTables(null, "", aTableName.toUpperCase(), null);
      if (rs.next())
      {
        exist = true;
      }

      rs.close();
    }
    catch (SQLException e)
    {
      Trace.trace(64, "Error - SQL Exception while checking whether Store Table " + aTableName + "exists: " + e.getMessage());
      throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQL Exception while checking whether Store Table " + aTableName + "exists: " + e.getMessage());
    }

    return exist;
  }

  /**
   * Generates a Vector with the Column names for a Store Table.
   * 
   * @param aSchemaName A String with the name of the Store Table to be re-generated.
   * @param aDatabaseURL A String with the Database Name.
   * @param aUser A String with the User
   * @param aPassword A String with the User Password
   * @throws Exception A generic exception was received.
   * @throws DSEInvalidRequestException An invalid Store Request exception has been caught.
   * @throws DSESQLException An SQL exception has been caught.
   * @throws DSEInternalErrorException An internal Error has been caught.
   */
  public static Vector generateSGML(String aSchemaName, String aDatabaseURL, String aUser, String aPassword) throws DSEInternalErrorException, DSEInvalidRequestException, DSESQLException, Exception
  {
    return Db2StoreSchemaGenerator.generateSGML(aSchemaName, aDatabaseURL, aUser, aPassword, StoreConstants.ST_DEFAULT_DB2DRIVER);
  }

  /**
   * Generates a Vector with the Column names for a Store Table.
   * 
   * @param aSchemaName
   *            A String with the name of the Store Table to be re-generated.
   * @param aDatabaseURL
   *            A String with the Database Name.
   * @param aUser
   *            A String with the User
   * @param aPassword
   *            A String with the User Password
   * @param aJDBCDriverName
   *            The name of the JDBC Driver.
   * @throws Exception
   *             A generic exception has been caught.
   * @throws DSEInvalidRequestException
   *             A logical error has been caught.
   * @throws DSESQLException
   *             An exception from SQL has been caught.
   * @throws DSEInternalErrorException
   *             An internal error has been caught.
   */
  public static Vector generateSGML(String aSchemaName, String aDatabaseURL, String aUser, String aPassword, String aJDBCDriverName) throws Exception, DSEInternalErrorException, DSEInvalidRequestException, DSESQLException
  {
    Vector listOfColumnNames = new Vector();

    try
    {
      // Instantiating the driver class runs its static initializer, which registers a JDBC driver
      // with DriverManager before connect resolves the URL.
      Class.forName(aJDBCDriverName).newInstance();
      connect(aDatabaseURL, aUser, aPassword);
    }
    catch (DSEInvalidRequestException e)
    {
      Trace.trace(64, "Error - Exception received when connecting to the database: " + e.getMessage());
      throw e;
    }
    catch (Exception e)
    {
      // Also reached by DSESQLException and DSEInternalErrorException from connect, which are
      // traced under this driver-loading message and rethrown unchanged.
      Trace.trace(64, "Error - Exception received when registering and loading the JDBC Driver: " + e.getMessage());
      throw e;
    }

    try
    {
      // Served from the static cache when present. Nothing here removes cache entries, so column
      // changes made after the first lookup are not seen.
      DatabaseResultSetMetaData srsmd = Db2StoreSchemaGenerator.getMetaData(aSchemaName);
      int columnsCount = srsmd.getColumnCount();
      // Fewer than two columns cannot hold the record id and record mark. Exactly two columns pass
      // and yield an empty Vector.
      if (columnsCount < 2)
      {
        Trace.trace(64, "Error - Invalid columns count: " + columnsCount);
        throw new DSEInternalErrorException("DSEException.critical", "", "Invalid columns count: " + columnsCount);
      }
      // The first two columns are the record id and record mark columns
      for (int i = 3; i <= columnsCount; i++)
      {
        // Example: for a five-column table this returns the names of columns 3, 4 and 5.
        listOfColumnNames.addElement(srsmd.getColumnName(i));
      }
    }
    catch (DSEInvalidArgumentException e)
    {
      // The exception type changes to internal error; only the message is kept.
      Trace.trace(64, "Error - Invalid argument when calling the Db2StoreSchemaGenerator.getMetaData() method: " + e.getMessage());
      throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
    }
    // The connection opened above is still open when this returns.
    return listOfColumnNames;
  }

  /**
   * Generates the Store Database Table.
   * 
   * @param aTableName A String with the name of the Store Table to be created.
   * @param aTableDefinition A String with the Table definition.
   * @exception DSEInvalidArgumentException
   * @exception DSESQLException
   * @exception DSEInternalErrorException Generic Store error.
   */
  public void generateTable(String aTableName, String aTableDefinition) throws DSEInvalidArgumentException, DSESQLException, DSEInternalErrorException
  {
    if ((aTableName == null) || (aTableName.equals("")))
    {
      Trace.trace(64, "Error - The Table name is not valid: " + aTableName);
      throw new DSEInvalidArgumentException(DSEException.critical, "", "The Table name is not valid: " + aTableName);
    }

    if ((aTableDefinition == null) || (aTableDefinition.equals("")))
    {
      Trace.trace(64, "Error - The Table definition is not valid: " + aTableDefinition);
      throw new DSEInvalidArgumentException(DSEException.critical, "", "The Table definition is not valid: " + aTableDefinition);
    }

    // createStoreTable reads this field instead of taking a parameter, so it must be set before
    // that call. Every failure path below resets it to null.
    requestedTableDefinition = aTableDefinition;

    try
    {
      createStoreTable(aTableName);

      try
      {
        Trace.trace(64, "Information - Commiting all Database changes...");
        // The new table becomes permanent here, and only after this step is its metadata read and
        // cached.
        databaseConnection.commit();
      }
      catch (SQLException e)
      {
        Trace.trace(64, "Error - SQL Exception while commiting Database changes for table " + aTableName + ":" + e.getMessage());

        // Rollback in case of error.
        requestedTableDefinition = null;

        try
        {
          // Rollback.
          Trace.trace(64, "Trying to rollback");
          databaseConnection.rollback();
        }
        catch (SQLException rbe)
        {
          Trace.trace(64, "Rollback failed:" + rbe.getMessage());

          // Also a DSESQLException thrown inside the outer try, so the outer catch handles it too
          // and attempts one more rollback.
          throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "Rollback failed." + rbe.getMessage());
        }
        Trace.trace(64, "Rollback successful");

        // This throw sits inside the outer try, so the catch below takes it, rolls back a second
        // time and wraps this message again.
        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "Rollback successful");
      }

      // Gets the metadata information of the just inserted Store Table
      DatabaseResultSetMetaData srsmd = currentStoreTableColumnData(aTableName);

      if (srsmd == null)
      {
        Trace.trace(64, "Warning - ResultSetMetaData is null for Store table " + aTableName + ". Not added to tablesMetaData Hashtable");
      }
      else
      {
        // Adds the Store Table Metadata information into the tablesMetaData
        // Hashtable
        addStoreTableColumnData(srsmd, aTableName);
      }

    }
    catch (DSESQLException e)
    {
      // Reached for failures from createStoreTable, from the commit branch above and from reading
      // the metadata.
      Trace.trace(64, "Error - DSESQLException received while generating Store table " + aTableName + ": " + e.getMessage());

      // Rollback in case of error.
      requestedTableDefinition = null;
      try
      {
        // Rollback.
        Trace.trace(64, "Information - rollback() ...");

        databaseConnection.rollback();
        Trace.trace(64, "Error - Rollback successful.");
        // This throw escapes the try because its catch takes only SQLException. The error code and
        // SQLState of the first failure are kept.
        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "DSESQLException while generating Store table. Rollback successful. " + e.getMessage());
      }
      catch (SQLException rbe)
      {
        Trace.trace(64, "Error - Rollback failed:" + rbe.getMessage());
        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "DSESQLException while generating Store table. Rollback failed. " + e.getMessage());
      }
    }
  }

  /**
   * Retrieves the Store Schema metadata information for the required Store Table.
   * 
   * @param aTableName: a String with the name of the Store Table.
   * @return A ResultSetMetaData with the Store Table metadata information.
   * @exception DSEInvalidArgumentException
   * @exception DSEInternalErrorException
   * @exception DSESQLException A SQL error occurred.
   */
  protected static DatabaseResultSetMetaData getMetaData(String aTableName) throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException
  {
    if ((aTableName == null) || (aTableName.equals("")))
    {
      Trace.trace(64, "Error - The table name is not valid: " + aTableName + ".");
      throw new DSEInvalidArgumentException(DSEException.critical, "", "The table name is not valid: " + aTableName + ".");
    }

    DatabaseResultSetMetaData srsmd = null;

    // Lookup is keyed by the exact name given, so different spellings of one table are cached
    // separately. A miss queries the database and stores the result.
    srsmd = (DatabaseResultSetMetaData) tablesMetaData.get(aTableName);
    if (srsmd != null)
    {
      return srsmd;
    }

    srsmd = currentStoreTableColumnData(aTableName);

    if (srsmd == null)
    {
      Trace.trace(64, "Warning - ResultSetMetaData is null for Store table " + aTableName + ". Not added to tablesMetaData Hashtable");
    }
    else
    {
      // Adds the Store Table Metadata information into the tablesMetaData
      // Hashtable.
      addStoreTableColumnData(srsmd, aTableName);
    }

    return srsmd;
  }

  /**
   * Gets the requestedTableDefinition String.
   * 
   * @return : a String.
   */
  private String getRequestedTableDefinition()
  {
    return requestedTableDefinition;
  }

  /**
   * Gets the tablesMetaData Hashtable.
   * 
   * @return : an Hashtable.
   */
  private Hashtable getTablesMetaData()
  {
    return tablesMetaData;
  }

  /**
   * Sets the requestedTableDefinition String.
   * 
   * @param aTableDefinition: a String.
   */
  private void setRequestedTableDefinition(String aTableDefinition)
  {
    requestedTableDefinition = aTableDefinition;
  }

  /**
   * Sets the tablesMetaData Hashtable.
   * 
   * @param aHashtable: an Hashtable.
   */
  private void setTablesMetaData(Hashtable aHashtable)
  {
    // The cache is static, so this replaces it for all instances.
    tablesMetaData = aHashtable;
  }

}
