package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.Poolable;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

public class JDBCTable extends JDBCService
    implements TableService, Poolable {
  protected boolean autoConnect = false;
  protected boolean primaryKeys = true;
  protected com.ibm.dse.base.Hashtable columnsTable = new com.ibm.dse.base.Hashtable();

  // Cache of primary keys [Hashtable of Vectors]
  protected Hashtable primaryKeysHashtable = new Hashtable();

  /**
   * Update records that match the given condition. The update values are
   * obtained from the formatter given as a parameter.
   *  
   */
  public int updateRecordsMatching(String aSearchCondition, com.ibm.dse.base.Context aContext, String aFormatName)
      throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException,
      DSEInvalidClassException, DSEException, IOException {
    if (aSearchCondition != null && !aSearchCondition.equals("")) {
      if (aContext == null) {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "aContext reference is null.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
      } // if ((aContext == null)
      if (aFormatName != null && !aFormatName.equals("")) {
        try {
          HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(aFormatName);
          if (formatter != null) {
            Hashtable dataHashtable = formatter.format(aContext);
            if (dataHashtable != null) {
              return updateRecordsMatching(aSearchCondition, dataHashtable);
            } // if (dataHashtable != null)
            else {
              if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "The data hashtable reference is null.";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
              }
              throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
            }
          }
          // if (formatter != null)
          else {
            if (Trace.doTrace("#TBL", 256, 16)) {
              String aMessage = "The formatter reference is null.";
              Trace.trace("#TBL", 256, 16, null, aMessage);
            }
            throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
          }
        } // try
        catch (IOException e) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            String aMessage = "IOException while updating the records: " + e.getMessage();
            Trace.trace("#TBL", 256, 16, null, aMessage);
          } // if
          throw e;
        } catch (DSEInvalidClassException e) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            String aMessage = "Exception while updating the records: " + e.getMessage();
            Trace.trace("#TBL", 256, 16, null, aMessage);
          } // if
          throw e;
        }
      } // if ((aFormatName != null) && !aFormatName.equals(""))
      else {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "aFormatName reference is null or the argument size is 0.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "",
            "aFormatName reference is null or the argument size is 0");
      }
    }
    // if ((aSearchCondition != null) && !aSearchCondition.equals(""))
    else {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "",
          "aSearchCondition is either null or size is 0.");
    }
  } // updateRecordsMatching()

  /**
   * Update records that match the given condition. The update values are
   * obtained from the formatter given as a parameter. The vector of column
   * names given as parameter is accounted to adjust the values obtained from
   * the formatted in order to properly be matched to the columns in the table.
   *  
   */
  public int updateRecordsMatching(String aSearchCondition, com.ibm.dse.base.Context aContext, String aFormatName,
      Vector aColumnsVector) throws DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException,
      DSESQLException, DSEInvalidClassException, DSEException, IOException {
    if (aSearchCondition != null && !aSearchCondition.equals("")) {
      if (aContext == null) {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "aContext reference is null.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
      } // if ((aContext == null)
      if (aFormatName != null && !aFormatName.equals("")) {
        // Fail if there is no connection, in order to avoid forcing the
        // connection
        if (!this.isConnected()) {
          if (Trace.doTrace("#TBL", 1024, 8)) {
            String aMessage =
                "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.";
            Trace.trace("#TBL", 1024, 8, null, aMessage);
          }
          throw new DSEInvalidRequestException("DSEException.critical", "",
              "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
        }
        try {
          HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(aFormatName);
          if (formatter != null) {
            Hashtable dataHashtable = formatter.format(aContext);
            if (dataHashtable != null) {
              return updateRecordsMatching(aSearchCondition, dataHashtable, aColumnsVector);
            } // if (dataHashtable != null)
            else {
              if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "The data hashtable reference is null.";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
              }
              throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
            }
          }
          // if (formatter != null)
          else {
            if (Trace.doTrace("#TBL", 256, 16)) {
              String aMessage = "The formatter reference is null.";
              Trace.trace("#TBL", 256, 16, null, aMessage);
            }
            throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
          }
        } // try
        catch (IOException e) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            String aMessage = "IOException while updating records: " + e.getMessage();
            Trace.trace("#TBL", 256, 16, null, aMessage);
          } // if
          throw e;
        }
        catch (DSEInvalidClassException e) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            String aMessage = "Exception while updating records: " + e.getMessage();
            Trace.trace("#TBL", 256, 16, null, aMessage);
          } // if
          throw e;
        }
      } // if ((aFormatName != null) && !aFormatName.equals(""))
      else {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "aFormatName reference is null or the argument size is 0.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "",
            "aFormatName reference is null or the argument size is 0");
      }
    }
    // if ((aSearchCondition != null) && !aSearchCondition.equals(""))
    else {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "",
          "aSearchCondition is either null or size is 0.");
    }
  } // updateRecordsMatching()

  /**
   * Updates records that match the given condition with the values of the
   * given data hashtable. Returns the number of the updated records.
   *  
   */
  public int updateRecordsMatching(String aSearchCondition, com.ibm.dse.base.Hashtable aDataHashtable)
      throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException,
      DSEException {
    if (Trace.doTrace("#TBL", 1024, 2)) {
      String aMessage = "updateRecords(" + aSearchCondition + ", Hashtable)";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition != null && !aSearchCondition.equals("")) {
      if (aDataHashtable != null) {
        if (columnsTable != null) {
          // Fail if there is no connection, in order to avoid forcing the
          // connection
          if (!this.isConnected()) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              String aMessage =
                  "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidRequestException("DSEException.critical", "",
                "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
          }

          int nbrUpdates = -1;

          // Exceutes the method with a lock on this object
          synchronized (this) {
            Vector values = recordToRowForUpdate(aDataHashtable);
            // Load the table metadata through getMetaData
            getMetaData(getFullTableName());
            // Build the PreparedSQLStatement. Verify if it is already built
            try {
              if (updateString == null) {
                // Gets the updateString
                buildUpdateString();
              }
              PreparedStatement pstmt = databaseConnection.prepareStatement(getUpdateString() + aSearchCondition);

              // Set statement
              Enumeration valuesEnum = values.elements();
              int i = 1;
              Vector aElement = null;
              Object aValue = null;
              while (valuesEnum.hasMoreElements()) {
                aElement = (Vector) valuesEnum.nextElement();
                aValue = aElement.elementAt(0);
                if (aValue == null) {
                  // aType
                  pstmt.setNull(i, ((Integer) aElement.elementAt(1)).intValue());
                }
                else if (aValue instanceof BigDecimal) {
                  pstmt.setBigDecimal(i, (BigDecimal) aValue);
                }
                else {
                  pstmt.setObject(i, aValue);
                }
                i++;
              }

              // Try to update data records
              nbrUpdates = pstmt.executeUpdate();
              pstmt.close();
              // Committing changes...Depends upon the autoCommit attribute
              if (autoCommit) {
                if (Trace.doTrace("#TBL", 1024, 2)) {
                  String aMessage = "Commiting all Database changes...";
                  Trace.trace("#TBL", 1024, 2, null, aMessage);
                }
                if (autoConnect) {
                  try {
                    disconnect();
                  } // try
                  catch (DSEException ce) {
                    if (Trace.doTrace("#TBL", 1024, 8)) {
                      String aMessage = "Database connection cannot be closed." + ce.getMessage();
                      Trace.trace("#TBL", 1024, 8, null, aMessage);
                    }
                    throw ce;

                  } // catch (DSEException ce)
                } // if (autoConnect)   
              } // if (autoCommit)
            } // try
            catch (SQLException e) {
              if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage =
                    "SQLException while updating records in Database table " + getFullTableName() + ": "
                        + e.getMessage();
                Trace.trace("#TBL", 1024, 8, null, aMessage);
              }
              throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                  "SQLException while updating records in Database table " + getFullTableName() + ": "
                      + e.getMessage());
            }
          } // synchronized (this)
          return nbrUpdates;
        } // if (columnsTable != null)
        else {
          if (Trace.doTrace("#TBL", 1024, 8)) {
            String aMessage = "The columns hashtable reference is null.";
            Trace.trace("#TBL", 1024, 8, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "The columns hashtable reference is null.");
        }
      } // if (aDataHashtable != null)
      else {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "The data hashtable reference is null.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "", "The data hashtable reference is null.");
      }
    } // if ((aSearchCondition != null) && !aSearchCondition.equals(""))
    else {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "",
          "aSearchCondition is either null or its size is 0.");
    }
  } // updateRecordsMatching()

  /**
   * Update records that match the given condition with the values of the
   * given data hashtable. Only the columns named in the given vector are
   * updated, in the order of the columns in the table; primary key columns
   * are left out when primary keys are active.
   *  
   */
  public int updateRecordsMatching(String aSearchCondition, com.ibm.dse.base.Hashtable aDataHashtable,
      Vector aColumnsVector) throws DSEInvalidArgumentException, DSEInternalErrorException,
      DSEInvalidRequestException, DSESQLException, DSEException {
    if (Trace.doTrace("#TBL", 1024, 2)) {
      String aMessage = "updateRecord(" + aSearchCondition + ", Hashtable, aColumnVector)";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition != null && !aSearchCondition.equals("")) {
      if (aDataHashtable != null) {
        // Columns vector validation
        if (aColumnsVector != null && !aColumnsVector.isEmpty()) {
          if (aColumnsVector != null) {
            if (columnsTable != null) {
              // Fail if there is no connection, in order to avoid forcing the
              // connection
              if (!this.isConnected()) {
                if (Trace.doTrace("#TBL", 1024, 8)) {
                  String aMessage =
                      "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
                  Trace.trace("#TBL", 1024, 8, null, aMessage);
                }
                throw new DSEInvalidRequestException("DSEException.critical", "",
                    "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
              }

              int nbrUpdates = -1;

              // Exceutes the method with a lock on this object
              synchronized (this) {
                // Get the ResultSetMetaData through getMetaData
                DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());
                // Orderings the vector of columns according to columns order
                // in
                // the table.
                Vector aColumnsVectorOrdered = new Vector();

                if (rsmd != null) {
                  try {
                    String columnNameTable = null;
                    int columnsCountTable = rsmd.getColumnCount();
                    Enumeration columnsEnum = null;
                    String aColumn = null;
                    if (columnsCountTable != 0) {
                      Vector primaryKeys = new Vector();
                      if (isPrimaryKeys()) {
                        if (!primaryKeysHashtable.containsKey(getFullTableName())) {
                          // This table is not on the list of primary keys
                          ResultSet primaryKeyResultSet =
                              metaData.getPrimaryKeys(getCatalogName(), getSchemaName(), getTableName());
                          // Iterates the result set asking for the name of
                          // each
                          // column that belongs to the primary key
                          String primaryKeyColumnName = null;
                          while (primaryKeyResultSet.next()) {
                            primaryKeyColumnName = primaryKeyResultSet.getString("COLUMN_NAME");
                            primaryKeys.addElement(primaryKeyColumnName);
                          }
                          // Add the list of primary Keys to the cache
                          primaryKeysHashtable.put(getFullTableName(), primaryKeys);
                        }
                        // Get the list of columns that are primary keys for
                        // this
                        // table
                        else {
                          primaryKeys = (Vector) primaryKeysHashtable.get(getFullTableName());
                        }
                      }

                      for (int i = 1; i <= columnsCountTable; i++) {
                        columnsEnum = aColumnsVector.elements();
                        columnNameTable = rsmd.getColumnName(i);
                        while (columnsEnum.hasMoreElements()) {
                          aColumn = (String) columnsEnum.nextElement();
                          // Primary key columns are left out of the SET
                          // clause.
                          if (!(isPrimaryKeys() && primaryKeys.contains(columnNameTable)) && aColumn.equals(columnNameTable)) {
                            aColumnsVectorOrdered.addElement(aColumn);
                          } // if
                        }
                      }
                    } // if (columnsCountTable != 0)
                    else {
                      if (Trace.doTrace("#TBL", 256, 16)) {
                        String aMessage = "Invalid number of columns: " + columnsCountTable;
                        Trace.trace("#TBL", 256, 16, null, aMessage);
                      }
                      throw new DSEInternalErrorException("DSEException.critical", "", "Invalid number of columns: "
                          + columnsCountTable);
                    }
                  } // try
                  catch (SQLException e) {
                    if (Trace.doTrace("#TBL", 1024, 8)) {
                      String aMessage =
                          "SQLException while updating records in Database table " + getFullTableName() + ": "
                              + e.getMessage();
                      Trace.trace("#TBL", 1024, 8, null, aMessage);
                    }
                    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                        "SQLException while updating records in Database table " + getFullTableName() + ": "
                            + e.getMessage());
                  }

                  Vector values = recordToRowForUpdate(aDataHashtable, aColumnsVectorOrdered);
                  String formattedString = " SET ";
                  String columnName = null;
                  // Preparing the string equivalent to the columns complete
                  // vector

                  Enumeration columnsEnumOrdered = aColumnsVectorOrdered.elements();
                  while (columnsEnumOrdered.hasMoreElements()) {
                    columnName = (String) columnsEnumOrdered.nextElement();
                    if (columnsEnumOrdered.hasMoreElements()) {
                      formattedString = formattedString + columnName + " = ?, ";
                    }
                    else {
                      formattedString = formattedString + columnName + " = ?";
                    }
                  }
                  // Build the PreparedSQLStatement.
                  // This includes the complete string "UPDATE <table> SET
                  // item1 = ?, itemN = ? WHERE <condition>"
                  PreparedStatement pstmt = null;
                  try {
                    String preparedString = "UPDATE " + getFullTableName() + formattedString + " WHERE " +
                        aSearchCondition;
                    pstmt = databaseConnection.prepareStatement(preparedString);

                    // Set statement
                    Enumeration valuesEnum = values.elements();
                    int i = 1;
                    Vector aElement = null;
                    Object aValue = null;
                    while (valuesEnum.hasMoreElements()) {
                      aElement = (Vector) valuesEnum.nextElement();
                      aValue = aElement.elementAt(0);
                      if (aValue == null) {
                        // aType
                        pstmt.setNull(i, ((Integer) aElement.elementAt(1)).intValue());
                      }
                      else if (aValue instanceof BigDecimal)
                        pstmt.setBigDecimal(i, (BigDecimal) aValue);
                      else
                        pstmt.setObject(i, aValue);
                      i++;
                    }

                    // Try to update data records
                    nbrUpdates = pstmt.executeUpdate();
                    pstmt.close();
                    // Committing changes...Depends upon the autoCommit
                    // attribute
                    if (autoCommit) {
                      if (autoConnect) {
                        try {
                          disconnect();
                        } // try
                        catch (DSEException ce) {
                          if (Trace.doTrace("#TBL", 1024, 8)) {
                            String aMessage = "Database connection cannot be closed." + ce.getMessage();
                            Trace
                                .trace("#TBL", 1024, 8, null, aMessage);
                          }
                          throw ce;

                        } // catch (DSEException ce)
                      } // if (autoConnect)
                    } // if (autoCommit)
                  } // try
                  catch (SQLException e) {
                    if (Trace.doTrace("#TBL", 1024, 8)) {
                      String aMessage =
                          "SQLException while updating records in Database table " + getFullTableName() + ": "
                              + e.getMessage();
                      Trace.trace("#TBL", 1024, 8, null, aMessage);
                    }
                    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                        "SQLException while updating records in Database table " + getFullTableName() + ": "
                            + e.getMessage());
                  }
                } // if (rsmd != null)
                else {
                  if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "getMetaData() returned null.";
                    Trace.trace("#TBL", 256, 16, null, aMessage);
                  }
                  throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData() returned null.");
                }
              } // synchronized (this)
              return nbrUpdates;
            } // if (columnsTable != null)
            else {
              if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "The columns hashtable reference is null.";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
              }
              throw new DSEInternalErrorException("DSEException.critical", "", "The columns hashtable reference is null.");
            }
          } // if (aColumnsVector != null)
          else {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              String aMessage = "The columns vector reference is null.";
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidArgumentException("DSEException.critical", "", "The columns vector reference is null.");
          }
        } // if ((aColumnsVector != null) && !aColumnsVector.isEmpty())
        else {
          if (Trace.doTrace("#TBL", 1024, 8)) {
            String aMessage = "Invalid columns vector. At least one column should be specified";
            Trace.trace("#TBL", 1024, 8, null, aMessage);
          }
          throw new DSEInvalidArgumentException("DSEException.critical", "",
              "Invalid columns vector. At least one column should be specified");
        }
      } // if (aDataHashtable != null)
      else {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "The data hashtable reference is null.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "", "The data hashtable reference is null.");
      }
    } // if ((aSearchCondition != null) && !aSearchCondition.equals(""))
    else {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        String aMessage = "aSearchCondition is either null or its size is 0.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "",
          "aSearchCondition is either null or its size is 0.");
    }
  } // updateRecordsMatching()
}
