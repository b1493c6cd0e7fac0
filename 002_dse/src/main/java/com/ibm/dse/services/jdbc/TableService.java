/*
 * Declares a table service that inserts records and works on sets of rows selected by a where
 * string (retrieve, update and delete matching), runs stored procedures and SQL text, and exposes
 * connection settings such as user, password, JDBC driver, catalog, schema, table, auto-connect,
 * auto-commit and a primary-keys flag. It extends DatabaseConnect. Data moves in three shapes: a
 * Hashtable or Vector passed directly, a Context with a format object, or a String file name. Most
 * data operations also declare the general DSEException alongside the specific DSE exceptions.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.Vector;

import java.io.IOException;

public interface TableService extends DatabaseConnect {

   /**
    * Fields in an interface are implicitly public, static and final, so this is a compile-time
    * constant 0 visible to every implementer and caller.
    */
   static final int unusedMarker = 0;

   /**
    * addRecord here returns void, unlike StoreService.addRecord, which returns int, and it also
    * declares DSEException.
    */
   void addRecord(Context clientInfo, HashtableFormat dataFormat)
      throws DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSEInternalErrorException,
             DSESQLException,
             DSEException,
             DSEInvalidClassException;

   void addRecord(Context clientInfo, String fileName)
      throws DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSEInternalErrorException,
             DSESQLException,
             DSEException,
             DSEInvalidClassException,
             IOException;

   void addRecord(Hashtable dataValue)
      throws DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSESQLException,
             DSEException;

   void commit()
      throws DSESQLException;

   /**
    * Deletion is only by where string; no key-based delete is declared in this interface.
    */
   void deleteRecordsMatching(String where)
      throws DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSEInternalErrorException,
             DSESQLException,
             DSEException;

   /**
    * Takes procedure data as a Hashtable plus a Context and HashtableFormat. The overloads below
    * vary how parameters and results are supplied: a Hashtable, a request format, a file name, or
    * one file for both.
    */
   void executeProcedure(String procedureName, Context clientInfo, Hashtable bindData, HashtableFormat dataFormat)
     throws DSEInvalidArgumentException, 
            DSEInvalidRequestException, 
            DSEInternalErrorException, 
            DSESQLException, 
            DSEInvalidRequestException, 
            DSEException;

   void executeProcedure(String procedureName, Context clientInfo, Hashtable bindData, String fileName)
     throws DSEInvalidArgumentException, 
            DSEInvalidRequestException,
            DSEInternalErrorException,
            DSESQLException,
            IOException,
            DSEException,
            DSEInvalidRequestException;

   /**
    * Takes a single HashtableFormat, unlike the overload with separate requestFormat and
    * responseFormat arguments.
    */
   void executeProcedure(String procedureName, Context clientInfo, HashtableFormat dataFormat)
      throws DSEInternalErrorException,
             DSESQLException,
             DSEInvalidArgumentException,
             DSEException, 
             DSEInvalidRequestException;
             
   void executeProcedure(String procedureName, Context clientInfo, HashtableFormat requestFormat, HashtableFormat responseFormat)
     throws DSEInvalidArgumentException, 
            DSEInvalidRequestException, 
            DSEInternalErrorException, 
            DSESQLException, 
            DSEInvalidRequestException, 
            DSEException;

   /**
    * Mixes the two shapes, a requestFormat for parameters and a resultsFileName for results.
    * Exactly the executeProcedure overloads that take a file name declare IOException.
    */
   void executeProcedure(String procedureName, Context clientInfo, HashtableFormat requestFormat,
                         String resultsFileName)
     throws DSEInvalidArgumentException, 
            DSEInvalidRequestException, 
            DSEInternalErrorException, 
            DSESQLException, 
            DSEInvalidRequestException, 
            DSEException, 
            IOException;

   /**
    * One file name covers both parameters and results, while the next overload takes separate
    * parsFileName and resultsFileName.
    */
   void executeProcedure(String procedureName, Context clientInfo, String parsAndResultsFileName)
      throws DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSESQLException,
             DSEException,
             DSEInvalidRequestException,
             IOException;

   void executeProcedure(String procedureName, 
                         Context clientInfo, 
                         String parsFileName, 
                         String resultsFileName)
     throws DSEInvalidArgumentException, 
            DSEInternalErrorException,
            DSESQLException, 
            DSEInvalidRequestException, 
            DSEException, IOException;

   /**
    * Minimal form with no Context, taking only the procedure name and bindData; it declares
    * neither DSEInvalidArgumentException nor IOException.
    */
   void executeProcedure(String procedureName, Hashtable bindData)
      throws DSESQLException, 
             DSEInvalidRequestException, 
             DSEInternalErrorException, 
             DSEException;

   /**
    * Returns void and takes a result name and a Context, so results are not handed back as a
    * return value. It is the only method in this interface that declares
    * DSEObjectNotFoundException.
    */
   void executeSQLQuery(String sqlStatement, String resultsTabName, Context extra)
      throws DSEInternalErrorException,
             DSESQLException,
             DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSEException,
             DSEObjectNotFoundException,
             IOException;

   /**
    * Returns an int, unlike executeSQLQuery, which returns void.
    */
   int executeSQLUpdate(String sqlStatement)
      throws DSESQLException,
             DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEException;

   /**
    * Each getter here has a matching setter further down, for autoCommit, autoConnect,
    * catalogName, JDBCDriver, password, primaryKeys, schemaName, tableName and user. The exception
    * is getFullTableName, which has none.
    */
   boolean getAutoCommit();

   boolean getAutoConnect();

   String getCatalogName();

   String getFullTableName();

   String getJDBCDriver();

   String getPassword();

   String getSchemaName();

   String getTableName();

   String getUser();

   boolean isPrimaryKeys();

   void loadDriver()
      throws DSEInternalErrorException;

   /**
    * The driver can be given in two ways: directly to this overload, or as the property held by
    * setJDBCDriver and getJDBCDriver.
    */
   void loadDriver(String theDriver)
      throws DSEInternalErrorException;

   /**
    * The where-based reads without a Context return a Vector; those that take a Context and either
    * a HashtableIndexedCollectionFormat or a results file name return void.
    */
   Vector retrieveRecordsMatching(String where)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEException;

   /**
    * Declares IOException even though it takes a format rather than a file name, as does its
    * columns sibling.
    */
   void retrieveRecordsMatching(String where, Context clientInfo, HashtableIndexedCollectionFormat dataFormat)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEException,
             IOException;

   void retrieveRecordsMatching(String where, Context clientInfo, String resultsFileName)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEException,
             IOException;

   /**
    * Adds a Vector columns argument; in all three column-aware reads, columns comes right after
    * where.
    */
   Vector retrieveRecordsMatching(String where, Vector columns)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEException;

   void retrieveRecordsMatching(String where, Vector columns, Context clientInfo, HashtableIndexedCollectionFormat dataFormat)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEException,
             IOException;

   void retrieveRecordsMatching(String where, Vector columns, Context clientInfo, String resultsFileName)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEException,
             IOException;

   void rollback()
      throws DSESQLException;

   /**
    * The setters from here down declare no checked exceptions.
    */
   void setAutoCommit(boolean theAutoCommit);

   void setAutoConnect(boolean theAutoConnect);

   void setCatalogName(String theCatalogName);

   void setJDBCDriver(String theJDBCDriver);

   void setPassword(String thePassword);

   void setPrimaryKeys(boolean thePrimaryKeys);

   void setSchemaName(String theSchemaName);

   void setTableName(String theTableName);

   void setUser(String theUser);

   /**
    * Updates by where string and returns an int. The Context-and-format forms declare neither
    * DSEInternalErrorException nor IOException, while the file-name forms declare both, plus
    * DSEInvalidClassException.
    */
   int updateRecordsMatching(String where, Context clientInfo, HashtableFormat dataFormat)
      throws DSEInvalidRequestException,
             DSEException,
             DSEInvalidArgumentException,
             DSESQLException;

   int updateRecordsMatching(String where, Context clientInfo, HashtableFormat dataFormat, Vector columns)
      throws DSEInvalidRequestException,
             DSEException,
             DSEInvalidArgumentException,
             DSESQLException;

   int updateRecordsMatching(String where, Context clientInfo, String fileName)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEException,
             DSEInvalidClassException,
             IOException;

   int updateRecordsMatching(String where, Context clientInfo, String fileName, Vector columns)
      throws DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSEInvalidRequestException,
             DSESQLException,
             DSEException,
             DSEInvalidClassException,
             IOException;

   /**
    * The Hashtable forms take the new values directly and declare DSEInternalErrorException, but
    * not DSEInvalidClassException or IOException.
    */
   int updateRecordsMatching(String where, Hashtable dataValue)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEException;

   /**
    * Columns variant of the Hashtable update; columns is a Vector, as in the other column-aware
    * methods.
    */
   int updateRecordsMatching( String where, Hashtable dataValue, Vector columns)
      throws DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSEInvalidRequestException,
             DSESQLException,
             DSEException;

}
