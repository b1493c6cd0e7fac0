/*
 * Declares the operations of a record store over one table: adding, reading, updating and deleting
 * records, plus open/close, driver loading, schema and table naming, and commit, rollback and an
 * auto-commit flag. It extends DatabaseConnect, so implementers must also meet that contract. Most
 * record operations come in three forms: one that passes or returns a Hashtable directly, one that
 * works through a Context and a HashtableFormat, and one that takes a String file name. Every
 * file-name form declares IOException. Reads come in plain and ForForwarding variants, and a where
 * string drives the bulk delete and the bulk forwarding reads.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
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

public interface StoreService extends DatabaseConnect {

   /**
    * Fields in an interface are implicitly public, static and final, so this is a compile-time
    * constant 0 visible to every implementer and caller.
    */
   static final int unusedMarker = 0;

   /**
    * Takes its input through a Context and a HashtableFormat rather than a ready Hashtable. Like
    * the other Context-based addRecord and updateRecord overloads, it declares
    * DSEInvalidClassException, which the Hashtable-based add and updates do not.
    */
   int addRecord(Context clientInfo,
                 HashtableFormat dataFormat)
      throws DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSEInternalErrorException,
             DSESQLException,
             DSEInvalidClassException;

   /**
    * The HashtableFormat argument is replaced by a String file name, and, like every file-name
    * overload in this interface, it declares IOException.
    */
   int addRecord(Context clientInfo,
                 String fileName)
      throws DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSEInternalErrorException,
             DSESQLException,
             DSEInvalidClassException,
             IOException;

   // Can pass data of any class extending Hashtable
   int addRecord(Hashtable dataValue)
      throws DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSESQLException;

   /**
    * Declares no checked exceptions, so it can be called without a catch clause, for example from
    * a finally block.
    */
   void close();

   /**
    * Paired with rollback; both declare only DSESQLException, the same checked exception the
    * record operations use.
    */
   void commit()
      throws DSESQLException;

   /**
    * Takes no arguments, unlike deleteRecord and deleteRecords, which narrow the delete by an int
    * key or a where string; all three return int.
    */
   int deleteAllRetrievedForForwarding()
      throws DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSESQLException;

   int deleteRecord(int key)
      throws DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSESQLException;

   /**
    * Takes its selection as a single String, the same shape used by
    * retrieveRecordsForForwarding(String where).
    */
   int deleteRecords(String where)
      throws DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSESQLException;

   boolean getAutoCommit();

   Hashtable getColumnsTable();

   /**
    * Three name accessors are declared here, getSchemaName, getTableName and this one, but only
    * schema and table name have setters, so the full name has no setter of its own.
    */
   String getFullTableName();

   int getLastRecordNumber();

   String getSchemaName();

   String getTableName();

   boolean isActive();

   void loadDriver()
      throws DSEInternalErrorException;

   /**
    * Receives the driver as a String argument; the no-argument overload gets no such argument.
    * Both declare only DSEInternalErrorException.
    */
   void loadDriver(String driverStr)
      throws DSEInternalErrorException;

   /**
    * Declares DSEInternalErrorException and DSEInvalidRequestException, while close declares
    * nothing and isActive returns a boolean with no checked exceptions.
    */
   void open()
      throws DSEInternalErrorException,
             DSEInvalidRequestException;

   Hashtable retrieveFirstRecord()
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   /**
    * Instead of returning a Hashtable, this overload takes clientInfo and dataFormat and returns
    * an int.
    */
   int retrieveFirstRecord(Context clientInfo,
                           HashtableFormat dataFormat)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   int retrieveFirstRecord(Context clientInfo,
                           String fileName)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             IOException;

   /**
    * The ForForwarding reads mirror the plain reads, but their Context overloads return void where
    * the plain retrieveFirstRecord and retrieveNextRecord Context overloads return int.
    */
   Hashtable retrieveFirstRecordForForwarding()
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   void retrieveFirstRecordForForwarding(Context clientInfo,
                                         HashtableFormat dataFormat)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException;

   void retrieveFirstRecordForForwarding(Context clientInfo,
                                         String fileName)
      throws DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSESQLException,
             IOException;

   int retrieveLastRecordNumber()
      throws DSESQLException,
             DSEInternalErrorException;

   /**
    * Unlike retrieveFirstRecord(), this Hashtable form also declares DSEInvalidRequestException,
    * so a catch list written for the first read does not cover it.
    */
   Hashtable retrieveNextRecord()
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSESQLException;

   int retrieveNextRecord(Context clientInfo,
                          HashtableFormat dataFormat)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   int retrieveNextRecord(Context clientInfo,
                          String fileName)
      throws DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSEInternalErrorException,
             DSESQLException,
             IOException;

   /**
    * Like retrieveNextRecord(), it declares DSEInvalidRequestException, which
    * retrieveFirstRecordForForwarding() does not.
    */
   Hashtable retrieveNextRecordForForwarding()
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSESQLException;

   void retrieveNextRecordForForwarding(Context clientInfo,
                                        HashtableFormat dataFormat)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   void retrieveNextRecordForForwarding(Context clientInfo,
                                        String fileName)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             IOException;

   /**
    * In the int-key reads, the Hashtable form returns the record, while both Context overloads
    * return void.
    */
   Hashtable retrieveRecord(int key)
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   void retrieveRecord(int key,
                       Context clientInfo,
                       HashtableFormat dataFormat)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   void retrieveRecord(int key,
                       Context clientInfo,
                       String fileName)
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSESQLException,
             IOException;

   /**
    * The String-key reads differ from the int-key ones: their Context overloads return int rather
    * than void, and additional overloads take a Vector of columns.
    */
   Hashtable retrieveRecord(String key)
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   int retrieveRecord(String key,
                      Context clientInfo,
                      HashtableFormat dataFormat)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   /**
    * Adds a Vector columns argument to the format overload; the same parameter appears on the
    * file-name overload and on retrieveRecord(String, Vector).
    */
   int retrieveRecord(String key,
                      Context clientInfo,
                      HashtableFormat dataFormat,
                      Vector columns)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   int retrieveRecord(String key,
                      Context clientInfo,
                      String fileName)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             IOException;

   int retrieveRecord(String key,
                      Context clientInfo,
                      String fileName,
                      Vector columns)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             IOException;

   Hashtable retrieveRecord(String key,
                            Vector columns)
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   Hashtable retrieveRecordForForwarding(int key)
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   void retrieveRecordForForwarding(int key,
                                    Context clientInfo,
                                    HashtableFormat dataFormat)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   void retrieveRecordForForwarding(int key,
                                    Context clientInfo,
                                    String fileName)
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSESQLException,
             IOException;

   Hashtable retrieveRecordForForwarding(String key)
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   /**
    * It takes a HashtableFormat rather than a file name, yet it declares IOException, unlike the
    * int-key retrieveRecordForForwarding(int, Context, HashtableFormat).
    */
   int retrieveRecordForForwarding(String key,
                                   Context clientInfo,
                                   HashtableFormat dataFormat)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             IOException;

   int retrieveRecordForForwarding(String key,
                                   Context clientInfo,
                                   String fileName)
      throws DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSEInvalidRequestException,
             DSESQLException,
             IOException;

   /**
    * Returns a Vector rather than a single Hashtable; it is the only method in this interface with
    * a Vector result.
    */
   Vector retrieveRecordsForForwarding(String where)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException;

   /**
    * Takes a HashtableIndexedCollectionFormat instead of a HashtableFormat. Together with its
    * file-name sibling, it is one of only two methods here that declare
    * DSEObjectNotFoundException.
    */
   void retrieveRecordsForForwarding(String where,
                                     Context clientInfo,
                                     HashtableIndexedCollectionFormat dataFormat)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEObjectNotFoundException,
             IOException;

   void retrieveRecordsForForwarding(String where,
                                     Context clientInfo,
                                     String fileName)
      throws DSEInternalErrorException,
             DSEInvalidRequestException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEObjectNotFoundException,
             IOException;

   void rollback()
      throws DSESQLException;

   /**
    * setAutoCommit and the name setters declare no checked exceptions.
    */
   void setAutoCommit(boolean autoCommit);

   void setSchemaName(String schemaName);

   void setTableName(String theTableName);

   /**
    * The Context-based updates take an int key, return an int and declare
    * DSEInvalidClassException.
    */
   int updateRecord(int key,
                    Context clientInfo,
                    HashtableFormat dataFormat)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEInvalidClassException;

   /**
    * A Vector columns variant exists for the format update, the file-name update and the Hashtable
    * update.
    */
   int updateRecord(int key,
                    Context clientInfo,
                    HashtableFormat dataFormat,
                    Vector columns)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSEInvalidClassException,
             DSESQLException;

   int updateRecord(int key,
                    Context clientInfo,
                    String fileName)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEInvalidClassException,
             IOException;

   int updateRecord(int key,
                    Context clientInfo,
                    String fileName,
                    Vector columns)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException,
             DSEInvalidClassException,
             IOException;

   /**
    * The Hashtable-based updates take the new values directly and, unlike the Context-based ones,
    * do not declare DSEInvalidClassException.
    */
   int updateRecord(int key, Hashtable dataValue)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

   int updateRecord(int key,
                    Hashtable dataValue,
                    Vector columns)
      throws DSEInvalidRequestException,
             DSEInternalErrorException,
             DSEInvalidArgumentException,
             DSESQLException;

}
