package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.Poolable;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

public class JDBCTable extends JDBCService implements TableService, Poolable {
  // indicates if the connection is done automatically
  protected boolean autoConnect = false;

  public void retrieveRecordsMatching(
    String aSearchCondition,
    Context aContext,
    HashtableIndexedCollectionFormat anOutputFormat)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException,
      java.io.IOException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }

    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aContext reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
    }
    if (anOutputFormat == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "anOutputFormat reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "anOutputFormat reference is null.");
    }
    if (!isConnected()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
    }

    Statement stmt = null;
    ResultSet rs = null;
    Hashtable dataHashtable = null;
    Vector vectorOfHashtable = null;

    try {

      synchronized (this) {
        stmt = getFromStmtPool();
        if (stmt == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "getDatabaseConnection().createStatement() return null";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
        }
        String preparedString;
        if (aSearchCondition.equals(""))
          preparedString = "SELECT * FROM " + getFullTableName();
        else
          preparedString = "SELECT * FROM " + getFullTableName() + " WHERE " + aSearchCondition;
        rs = stmt.executeQuery(preparedString);

        if (rs == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "ResultSet reference is null.";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
        }
        vectorOfHashtable = allRowsToRecords(rs);
        rs.close();
        returnToStmtPool(stmt);
        if (autoConnect && autoCommit) {
          //Disconnect the database.
          try {
            disconnect();
          } catch (Exception ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              final String aMessage = "Database connection cannot be closed." + ce.getMessage();
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEException("DSEException.critical", "", ce.getMessage());
          }
        }
        if (Trace.doTrace("#TBL", 1024, 2)) {
          final String aMessage = "Unformatting " + vectorOfHashtable.size() + " records...";
          Trace.trace("#TBL", 1024, 2, null, aMessage);
        }
        anOutputFormat.unformat(vectorOfHashtable, aContext);
      }
    } catch (java.io.IOException e) {
      if (Trace.doTrace("#TBL", 256, 16)) {
        final String aMessage = "Error while retrieving records from table: " + e.getMessage();
        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw e;
    } catch (SQLException e) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage();
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical",
        "",
        e.getErrorCode(),
        e.getSQLState(),
        "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
    }
  }

  public void retrieveRecordsMatching(String aSearchCondition, Context aContext, String anOutputFormatName)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException,
      java.io.IOException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aContext reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
    }
    if (anOutputFormatName == null || anOutputFormatName.equals("")) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "anOutputFormatName reference is null or the argument size is 0.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical",
        "",
        "anOutputFormatName reference is null or the argument size is 0");
    }

    try {
      HashtableIndexedCollectionFormat formatter = (HashtableIndexedCollectionFormat) FormatElement.readObject(
        anOutputFormatName);
      if (formatter == null) {
        if (Trace.doTrace("#TBL", 256, 16)) {
          final String aMessage = "The formatter reference is null.";
          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
      }
      retrieveRecordsMatching(aSearchCondition, aContext, formatter);
    } catch (java.io.IOException e) {
      if (Trace.doTrace("#TBL", 256, 16)) {
        final String aMessage = e.getMessage();
        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw e;
    }
  }

  /**
   *   * This operation retrieves all records matching a given condition, reading only the columns
   *   * requested in aColumnsVector. The records are returned in a Vector.
   *   * @param aSearchCondition a String specifying the search condition (without the WHERE clause).
   *   * @param aColumnsVector a Vector containing the columns to be retrieved.
   *   * @return Vector  a Vector containing the retrieved records.
   *   * @exception DSEInternalErrorException thrown when error is in JDBCService or database
   *   * @exception DSEInvalidRequestException thrown when aSearchCondition is null or there is no connection.
   *   * @exception DSEInvalidArgumentException thrown when no column is specified
   *   * @exception DSESQLException thrown when the query fails
   *   * @exception DSEException this class throws others
   *   
   */
  public Vector retrieveRecordsMatching(String aSearchCondition, Vector aColumnsVector)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aColumnsVector == null || aColumnsVector.isEmpty()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "Invalid columns vector. At least one column should be specified";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical",
        "",
        "Invalid columns vector. At least one column should be specified");
    }
    if (!isConnected()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
    }

    Statement stmt = null;
    ResultSet rs = null;
    Hashtable dataHashtable = null;
    Vector vectorOfHashtable = null;

    try {
      synchronized (this) {
        stmt = getFromStmtPool();
        if (stmt == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "getDatabaseConnection().createStatement() return null";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
        }
        Enumeration columnsEnum = aColumnsVector.elements();
        String columnName;
        String columnNames = "";
        while (columnsEnum.hasMoreElements()) {
          columnName = (String) columnsEnum.nextElement();
          if (columnsEnum.hasMoreElements())
            columnNames += columnName + ", ";
          else
            columnNames += columnName;
        }
        String preparedString;
        if (aSearchCondition.equals(""))
          preparedString = "SELECT " + columnNames + " FROM " + getFullTableName();
        else
          preparedString = "SELECT " + columnNames + " FROM " + getFullTableName() + " WHERE " + aSearchCondition;
        rs = stmt.executeQuery(preparedString);

        if (rs == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "ResultSet reference is null.";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
        }
        vectorOfHashtable = allRowsToRecords(rs);
        rs.close();
        returnToStmtPool(stmt);
        if (autoConnect && autoCommit) {
          //Disconnect the database
          try {
            disconnect();
          } catch (DSEException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              final String aMessage = "Database connection cannot be closed." + ce.getMessage();
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw ce;
          }
        }

        return (Vector) vectorOfHashtable;

      }
    } catch (SQLException e) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage();
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical",
        "",
        e.getErrorCode(),
        e.getSQLState(),
        "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
    }
  }

  /**
   * This operation retrieves all records matching a given condition, reading only the columns
   *   * requested in aColumnsVector, and unformats them into aContext.
   *   * @param aSearchCondition a String specifying the search condition (without the WHERE clause).
   *   * @param aColumnsVector a Vector containing the columns to be retrieved.
   *   * @param aContext a Context element in which the retrieved objects will be added.
   *   * @param anOutputFormat a HashtableIndexedCollectionFormat element used to unformat the retrieved records, and
   *   * put them in aContext.
   *   * @exception DSEInternalErrorException  thrown when error is in
   * JDBCService or database
   *   * @exception DSEInvalidRequestException  thrown when aSearchCondition is null.
   *   * Thrown when Connection is not open.
   *   * @exception DSEInvalidArgumentException this class throws others
   *   * @exception DSESQLException this class throws others
   *   * @exception DSEException this class throws others
   *   
   */
  public void retrieveRecordsMatching(
    String aSearchCondition,
    Vector aColumnsVector,
    Context aContext,
    HashtableIndexedCollectionFormat anOutputFormat)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aColumnsVector == null || aColumnsVector.isEmpty()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "Invalid columns vector. At least one column should be specified";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical",
        "",
        "Invalid columns vector. At least one column should be specified");
    }
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aContext reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
    }
    if (anOutputFormat == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "anOutputFormat reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "anOutputFormat reference is null.");
    }
    if (!isConnected()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
    }

    Statement stmt = null;
    ResultSet rs = null;
    Hashtable dataHashtable = null;
    Vector vectorOfHashtable = null;

    try {

      synchronized (this) {
        stmt = getFromStmtPool();
        if (stmt == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "getDatabaseConnection().createStatement() return null";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
        }
        Enumeration columnsEnum = aColumnsVector.elements();
        String columnName;
        String columnNames = "";
        while (columnsEnum.hasMoreElements()) {
          columnName = (String) columnsEnum.nextElement();
          if (columnsEnum.hasMoreElements())
            columnNames += columnName + ", ";
          else
            columnNames += columnName;
        }
        String preparedString;
        if (aSearchCondition.equals(""))
          preparedString = "SELECT " + columnNames + " FROM " + getFullTableName();
        else
          preparedString = "SELECT " + columnNames + " FROM " + getFullTableName() + " WHERE " + aSearchCondition;
        rs = stmt.executeQuery(preparedString);

        if (rs == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "ResultSet reference is null.";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
        }
        vectorOfHashtable = allRowsToRecords(rs);
        rs.close();
        returnToStmtPool(stmt);
        if (autoConnect && autoCommit) {
          //Closes the database
          try {
            disconnect();
          } catch (DSEException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              final String aMessage = "Database connection cannot be closed." + ce.getMessage();
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw ce;
          }
        }
        if (Trace.doTrace("#TBL", 1024, 2)) {
          final String aMessage = "Unformatting " + vectorOfHashtable.size() + " records...";
          Trace.trace("#TBL", 1024, 2, null, aMessage);
        }
        anOutputFormat.unformat(vectorOfHashtable, aContext);
      }
    } catch (java.io.IOException e) {
      if (Trace.doTrace("#TBL", 256, 16)) {
        final String aMessage = "IOException while retrieving records: " + e.getMessage();
        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
    } catch (SQLException e) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage();
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical",
        "",
        e.getErrorCode(),
        e.getSQLState(),
        "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
    }
  }

  /**
   *   * This operation retrieves all records matching a given condition, reading only the columns
   * requested in aColumnsVector, and unformats them into aContext with the named format.
   *   * @param aSearchCondition a String specifying the search condition (without the WHERE clause).
   *   * @param aColumnsVector a Vector containing the columns to be retrieved.
   *   * @param aContext a Context element in which the retrieved objects will be added.
   *   * @param anOutputFormatName a String representing the identifier of a
   * HashtableIndexedCollectionFormat element used to unformat the retrieved records, and put
   *   * them in aContext.
   *   * @exception DSEInternalErrorException thrown when the formatter cannot be obtained.
   *   * @exception DSEInvalidRequestException this class throws others
   *   * @exception DSEInvalidArgumentException this class throws others
   *   * @exception DSESQLException this class throws others
   *   * @exception DSEException this class throws others
   *   
   */
  public void retrieveRecordsMatching(
    String aSearchCondition,
    Vector aColumnsVector,
    Context aContext,
    String anOutputFormatName)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException,
      java.io.IOException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aContext reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
    }
    if (anOutputFormatName == null || anOutputFormatName.equals("")) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "anOutputFormatName reference is null or the argument size is 0.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical",
        "",
        "anOutputFormatName reference is null or the argument size is 0");
    }

    try {
      HashtableIndexedCollectionFormat formatter = (HashtableIndexedCollectionFormat) FormatElement.readObject(
        anOutputFormatName);
      if (formatter == null) {
        if (Trace.doTrace("#TBL", 256, 16)) {
          final String aMessage = "The formatter reference is null.";
          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
      }
      retrieveRecordsMatching(aSearchCondition, aColumnsVector, aContext, formatter);
    } catch (java.io.IOException e) {
      if (Trace.doTrace("#TBL", 256, 16)) {
        final String aMessage = "IOException while retrieving records: " + e.getMessage();
        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw e;
    }
  }

  // Puts the statement back into the pool, or closes it when the pool is full.
  private void returnToStmtPool(Statement stmt) throws SQLException {
    if (stmt == null) {
      return;
    }

    synchronized (this) {
      if (stmtPool.size() < stmtPoolSize) {
        stmtPool.add(stmt);
        return;
      }
    }
    stmt.close();
  }
}
