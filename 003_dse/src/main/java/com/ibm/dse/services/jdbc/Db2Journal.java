/*
 * Stores journal records as rows of DB2 tables over JDBC, one table per generation named
 * schema.entity_wrapNumber, with a control table per schema holding each entity's current wrap
 * number and last date. Callers connect, which turns JDBC auto-commit off, then open on the
 * current or next table to load the wrap number and last record number, then add, retrieve and
 * update records. The instance's autoCommit flag decides whether each write commits itself or
 * waits for commit() or rollback(). Records are Hashtables keyed by data field name; recordToRow
 * and rowToRecord translate them to and from table column order using the schema metadata from
 * Db2JournalSchemaGenerator and the columnsTable mapping, with column 1 always the record number.
 * Several methods set the static Db2JournalSchemaGenerator.databaseConnection to this journal's
 * connection when it is unset or closed, so schema lookups share that connection.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
 * Builds on inherited Journal state that this class reads and writes without declaring it: entity,
 * autoCommit, lastRecordNumber, date, isActive(), today(),
 * getLastRecordNumber()/setLastRecordNumber() and the name and tag-name accessors.
 */
public class Db2Journal extends Journal implements JournalService {

 	/**
 	 * Maps a journal-table column name to the data field name used as the key in record
 	 * Hashtables; a column with no entry uses its own name as field name. It is filled from
 	 * <column id=... dataName=...> subtags by initializeFrom and written back in the same form by
 	 * toStrings.
 	 */
 	public Hashtable columnsTable = new Hashtable	(); 	
 	/**
 	 * Prefixes the control table name and every journal table name. initializeFrom resets it to
 	 * the empty string before it reads the schema attribute, and the openFor...Schema methods
 	 * overwrite it before touching the database.
 	 */
 	public String   schemaName    = "DSESCHEM"		  ;	// this can be overwritten using the constructor 
	/**
	 * Stays 0 until an open method sets it, so tableName() names the _0 table before then.
	 * openOnCurrentTableForSchema reads it from the control table; openOnNextTableForSchema
	 * assigns it only after its commit succeeds.
	 */
	private int wrapNumber;								// The current wrap number is used to compute the physical
														// table name for this journal instance 
 
	
    private Connection databaseConnection = null;

    private String s_databaseURL;
 

	/*
		Constructors
	 */

	public Db2Journal ( ) {

	}


	 /**
		Db2Journal constructor
		@param  anEntityName Entity name for the journal 
		@param  aSchemaName Schema name for the journal 
		@exception  DSEInvalidRequestException
	 */
	public Db2Journal ( String anEntityName, String aSchemaName ) throws DSEInvalidRequestException  {

 		// The entity is checked before the schema, so when both are missing the entity error is
 		// the one reported. Each failure is traced first and then thrown as
 		// DSEInvalidRequestException, so the constructor never completes with an empty name.
 		if ( anEntityName!=null && !anEntityName.equals("") ) {
			if ( aSchemaName!=null && !aSchemaName.equals("") ) {
		 		this.entity     = anEntityName; 
		 		this.schemaName = aSchemaName;      
			} else {
		        Trace.trace(
		            64,
		            new StringBuffer()
		                .append("Error - ")
		                .append("Invalid Schema name: ")
		                .append( aSchemaName )
		                .toString()
				);
		        throw new DSEInvalidRequestException(
		            "DSEException.critical",
		            "",
		            new StringBuffer()
		                .append("Invalid Schema name: ")
		                .append( aSchemaName )
		                .toString()
				);
			}
		} else {
	        Trace.trace(
	            64,
	            new StringBuffer()
	                .append("Error - ")
	                .append("Invalid Entity name: ")
	                .append( anEntityName )
	                .toString()
			);
	        throw new DSEInvalidRequestException(
	            "DSEException.critical",
	            "",
	            new StringBuffer()
	                .append("Invalid Entity name: ")
	                .append( anEntityName )
	                .toString()
			);
		}          
	}
	
	
	/*
	 	Instance Methods
	 */
    public int addRecord(
	    Context          aContext,
	    HashtableFormat  aHashtableFormat
	) throws
			DSEInvalidArgumentException,
            DSEInvalidRequestException,
			DSEInternalErrorException,
			DSESQLException {
        
        // Formats aContext into a record Hashtable and hands it to addRecord(Hashtable), returning
        // the record number assigned there. The null checks run outside the try, so they reach the
        // caller as DSEInvalidArgumentException.
        if ( aContext == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aContext reference is null.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aContext reference is null."
            );
        }

        if ( aHashtableFormat == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aHashtableFormat reference is null.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aFormatName reference is null."
            );
        }

        // Everything raised inside this try is caught below and rethrown as
        // DSEInternalErrorException carrying only the original message. That includes the
        // inactive-journal DSEInvalidRequestException and the DSESQLException from
        // addRecord(Hashtable).
        try {           
            Hashtable dataHashtable=aHashtableFormat.format(aContext);      
            if ( dataHashtable == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("The data hashtable reference is null.")
                        .toString()
                );  
                // A formatter that yields null is reported here, and the handler below then
                // rethrows it as a new DSEInternalErrorException with the same message.
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "The data hashtable reference is null."
                );
            }
            return addRecord(dataHashtable);
        } catch (Exception e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("Exception: ")
                    .append(e.getMessage())
                    .toString()
            );  
            throw new DSEInternalErrorException(             
                "DSEException.critical",
                "",                
                e.getMessage()
            );       
        } 
    }
    
    
    /**
     * Works like the HashtableFormat variant, except that the formatter is first looked up by name
     * through FormatElement.readObject. A null or empty name is rejected before any lookup.
     */
    public int addRecord(
	    Context aContext,
	    String  aFormatName
	) throws
			DSEInvalidArgumentException,
            DSEInvalidRequestException,
			DSEInternalErrorException,
			DSESQLException {
        
        if ( aContext == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aContext reference is null.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aContext reference is null."
            );
        }
        if ( aFormatName == null || aFormatName.equals("") ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aFormatName reference is null or the argument size is 0.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aFormatName reference is null or the argument size is 0"
            );
        }
       
        try {
            // If the named element is not a HashtableFormat, the cast throws ClassCastException.
            // The catch below turns that into DSEInternalErrorException, like every other failure
            // in this block.
            HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(aFormatName);
            if ( formatter == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("The formatter reference is null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "The formatter reference is null."
                );
            }           
            Hashtable dataHashtable = formatter.format(aContext);           
            if ( dataHashtable == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("The data hashtable reference is null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "The data hashtable reference is null."
                );
            }
            
            return addRecord(dataHashtable);
        } catch (Exception e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("Exception: ")
                    .append(e.getMessage())
                    .toString()
            );  
            throw new DSEInternalErrorException(             
                "DSEException.critical",
                "",                
                e.getMessage()
            );       
        } 
    }
 	
    
	/**
	 * Inserts one row into the current generation table and returns its record number, which is
	 * one more than getLastRecordNumber(). It requires a connection, a non-null columnsTable and
	 * an active journal. The in-memory counter advances only after executeUpdate succeeds, so a
	 * failed insert leaves it unchanged. With autoCommit off, the row stays uncommitted until
	 * commit().
	 */
	public int addRecord( Hashtable aDataHashtable ) throws
				DSEInvalidRequestException,
				DSEInvalidArgumentException,
				DSEInternalErrorException,
				DSESQLException {
       
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("Adding a record....")
                .toString()
        );    
        
        if ( aDataHashtable == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The data hashtable reference is null.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "The data hashtable reference is null."
            );
        }

		// columnsTable is public and can be replaced through setColumnsTable, so it can be null
		// here even though the field starts with an empty table.
		if ( columnsTable == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The columns hashtable reference is null.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "The columns hashtable reference is null."
            );
		}
        
        if ( ! isActive() ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The Journal is not in ACTIVE state. Can not add Record to Journal.")
                    .toString()
            );  
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                "The Journal is not in ACTIVE state. Can not add Record to Journal."

            );
        }        
        // recordToRow yields one value per table column 2..n, in table order. Those values fill
        // parameters 2..n of the INSERT built below; parameter 1 is the record number.
        Vector values = recordToRow(aDataHashtable);
        
        // Produces " (C1, ..., Cn) VALUES ( ?, ..., ? )" over every column, including the record
        // number, so the placeholder count always equals the column count of the schema metadata.
        String aFormatedString = journalTableRowInsertDefinition();
        PreparedStatement pstmt = null;
        try {
        	String preparedString=new StringBuffer()
	        	.append("INSERT INTO ")
	        	.append( tableName() )
	        	.append( aFormatedString )
	        	.toString();
        	// Example: for table SCH.ENT_2 with columns R, A, B, the statement text is "INSERT
        	// INTO SCH.ENT_2 (R, A, B) VALUES ( ?, ?, ? )".
        	pstmt = getDatabaseConnection().prepareStatement(preparedString);
            //-- set the field values --
            Enumeration valuesEnum = values.elements();
            
            // For the record number	        
	        int lastRecNumber = getLastRecordNumber();
	        // Example: after openOnCurrentTable on a table whose highest record number is 7, this
	        // row gets 8. On an empty table, where the counter was opened at 0, it gets 1.
	        lastRecNumber ++;
	        pstmt.setObject(1,new Integer(lastRecNumber)); 
	
            // The metadata is needed again only for column types. A null value at parameter i is
            // bound with setNull using the type of column i, and that lines up because parameter i
            // and column i share the same position in the INSERT.
            DatabaseResultSetMetaData jrsmd = Db2JournalSchemaGenerator.getMetaData( schemaName );
            if ( jrsmd == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getMetaData() returned null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getMetaData() returned null."
                );
            }
	        
	        // i starts at 2 because parameter 1 already holds the record number. The loop runs
	        // once per value from recordToRow, which means once per column 2..n.
	        for (int i=2; valuesEnum.hasMoreElements(); i++ ) {
		        Object aValue = valuesEnum.nextElement();	
		        // Some of the columns may have null values, according to the data.
		        // When this is the case, we need to call setNull(i,jrsmd.getColumnType(i)
		        // to set this value to null in the DB
		        if (aValue == null)
				    pstmt.setNull(i,jrsmd.getColumnType(i));
				else
		        	pstmt.setObject(i,aValue);
	        }
	        // The statement is closed here on success, and by closeQuietly in the SQLException
	        // handler below on failure.
	        pstmt.executeUpdate();
	        pstmt.close();
            
	        // Update the last record number
	        setLastRecordNumber (lastRecNumber);
            
            // With autoCommit set, each insert commits at once. Otherwise the row waits for
            // commit() or rollback(), because connect switched JDBC auto-commit off on the
            // connection.
            if ( autoCommit ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Information - ")
                        .append("Commiting all Database changes...")
                        .toString()
                );          
                try {
                    databaseConnection.commit();
                } catch (SQLException e) {
                    Trace.trace(
                        64,
                        new StringBuffer()
                            .append("Error - ")
                            .append("SQLException while commiting Database changes for Entity ")
                            .append( entity )
                            .append(": ")
                            .append(e.getMessage())
                            .toString()
                    );   
                    // By the time this is thrown, setLastRecordNumber has already run, so the
                    // in-memory counter includes this row when the commit failure reaches the
                    // caller.
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        e.getErrorCode(),
                        e.getSQLState(),
                        new StringBuffer()
                            .append("SQLException while commiting Database changes for Entity ")
                            .append( entity )
                            .append(": ")
                            .append(e.getMessage())
                            .toString()
                    ); 
                }
            } 
	        return lastRecNumber;
        } catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQL Exception received. ")
                    .append(e.getMessage())
                    .toString()
            );
            closeQuietly(pstmt);
            // The SQLException's vendor error code and SQL state are copied into the
            // DSESQLException, so callers can still see the database's reason.
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("Exception while adding row in Journal Table for schema")
                    .append(schemaName)
                    .append(": ")
                    .append(e.getMessage())
                    .toString()
            );   
        }
    }
 	
    
    /**
     * Turns every remaining row of aResultSet into a record Hashtable, in cursor order. It uses
     * the result set's own metadata rather than the schema metadata, so it follows the SELECT's
     * column order. Column 1 must be the record-number column and is not copied; columns 2..n go
     * in under their mapped field names, with nulls left out. An empty result gives an empty
     * Vector.
     */
    private Vector allRowsToRecords( ResultSet aResultSet ) throws
    		DSEInvalidArgumentException,
    		DSEInternalErrorException,
    		DSESQLException {
        
    	Vector allRecordsVector = new Vector();
	    Hashtable dataHashtable = new Hashtable();
	    
	    try {
            // check what connection we'll use
            if ( Db2JournalSchemaGenerator.databaseConnection == null || Db2JournalSchemaGenerator.databaseConnection.isClosed() ) {                          
                // Db2JournalSchemaGenerator.databaseConnection is a static field shared by all
                // journals. It is replaced with this journal's connection only when it is unset or
                // closed, so a live connection placed there by another instance is kept.
                Db2JournalSchemaGenerator.databaseConnection = getDatabaseConnection();      
            }
             
	        /*
	            Hashtable dataHashtable 				Field Name=Resultset column name
	            Hashtable columnsTable  				Field Name=Resultset column alias
	         */	         
	        ResultSetMetaData rsmd = aResultSet.getMetaData();
            if ( rsmd == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("aResultSet.getMetaData() returned null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "aResultSet.getMetaData() returned null."
                );
            }
	        int columnsCount = rsmd.getColumnCount();
	        String columnName = null;
	        String dataFieldName = null;
	        Object value = null;
	        
	        // A result set that reports no columns is treated as an internal error rather than as
	        // an empty result.
	        if ( columnsCount < 1 ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "Invalid number of columns: " )
                        .append( columnsCount )
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    new StringBuffer()
                        .append( "Invalid number of columns: " )
                        .append( columnsCount )
                        .toString()
                );
	        }
	        
	        // First column should be the record number
	        columnName = rsmd.getColumnName(1);
	        // Any query whose first column is not the record-number column fails here before any
	        // row is read, for example a SELECT that lists the columns in another order.
	        if ( !columnName.equals(JournalConstants.JT_RECNBR_COLUMN_NAME) ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "The first column name should be " )
                        .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
                        .append( ". Actual name is " )
                        .append( columnName )
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    new StringBuffer()
                        .append( "The first column name should be " )
                        .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
                        .append( ". Actual name is " )
                        .append( columnName )
                        .toString()
                );            
	        }
	       	        	       	        
	        // A new Hashtable is created per row, so each Vector entry is a separate record
	        // object.
	        while ( aResultSet.next() ) {
	            // each row gets its own record
	            dataHashtable = new Hashtable();
	            for ( int i=2; i<=columnsCount; i++ ) {
                   	columnName     = rsmd.getColumnName(i);                	
                   	// The mapping is looked up by column name; a column with no entry in
                   	// columnsTable uses the column name itself as the field key.
                   	dataFieldName  = (String) columnsTable.get(columnName);
   
                   	if ( dataFieldName == null ) {
                  		dataFieldName = columnName;
                   	}
                   
                   	// If we map the column names to the field names
                   	value = aResultSet.getObject (columnName);
                   	// NULL column values are skipped, so to the caller a field stored as NULL and
                   	// a field that is absent look the same.
                   	if ( value != null ) {
                   	    dataHashtable.put(dataFieldName,value);
                   	}
	            }                
	            if ( dataHashtable != null ) {
	            	allRecordsVector.addElement( dataHashtable );
	            } else {
	                Trace.trace(
	                    64,
	                    new StringBuffer()
	                        .append("Warning - ")
	                        .append( "One of the returned records is null." )
	                        .toString()
	                );                  
	            }
	        }	        
		} catch( SQLException e) {
	        Trace.trace(
	            64,
	            new StringBuffer()
	                .append("Error - ")
	                .append( "SQLException while converting row to Record: " )
	                .append( e.getMessage() )
	                .toString()
	        );  
	        throw new DSESQLException(
	            "DSEException.critical",
	            "",
	            e.getErrorCode(),
	            e.getSQLState(),
	            new StringBuffer()
	                .append( "SQL Exception while converting row to Record: " )
	                .append( e.getMessage() )
	                .toString()
	        );          
		}	    
		return allRecordsVector;
	}
	
	
	/**
	 * Commits the connection only when autoCommit is off. With it on, every write has already
	 * committed itself, so this method only traces a warning and returns.
	 */
	public void commit() throws DSESQLException {
        if ( !autoCommit ) { 
	        try {
	            getDatabaseConnection().commit();
	        } catch (SQLException e) {
	            Trace.trace(
	                64,
	                new StringBuffer()
	                    .append("Error - ")
	                    .append("SQLException while commiting Database changes for Entity ")
	                    .append( entity )
	                    .append(": ")
	                    .append(e.getMessage())
	                    .toString()
	            );    
	            throw new DSESQLException(
	                "DSEException.critical",
	                "",
	                e.getErrorCode(),
	                e.getSQLState(),
	                new StringBuffer()
	                    .append("SQLException while commiting Database changes for Entity ")
	                    .append( entity )
	                    .append(": ")
	                    .append(e.getMessage())
	                    .toString()
	            ); 
	        }
        } else {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Warning - ")
                    .append("Journal is set with AUTOCOMMIT=TRUE. Commit not executed.")
                    .toString()
            );  
        }
	}   
    
    	
	/**
	 * Opens the connection through DriverManager, so a matching driver must already be loaded, for
	 * example by loadDriver. It then switches JDBC auto-commit off, so only this journal's
	 * autoCommit flag decides when changes are committed.
	 */
	public void connect(String aDatabaseURL) throws 
			DSEInternalErrorException,
			DSEInvalidRequestException,
			DSESQLException {
        
        // A null or empty URL is rejected as an invalid request before any driver is contacted.
        if ( aDatabaseURL == null || aDatabaseURL.equals("") ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aDatabaseURL argument is not valid: ")
                    .append( aDatabaseURL )
                    .toString()
            );    
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append("aDatabaseURL argument is not valid: ")
                    .append( aDatabaseURL )
					.toString() 
			);            
        }
        
	    try {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Information - ")
                    .append("Connecting to URL: ")
                    .append( aDatabaseURL )
                    .append( " ..." )
					.toString() 
			);    
        	// If DriverManager throws, the previous connection stays in the field. A null result
        	// overwrites it, and the check below then rejects it.
        	databaseConnection = DriverManager.getConnection(aDatabaseURL);
        	if ( databaseConnection == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("Database connection is null. Can not disable Connection Auto Commit.")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "Database connection is null. Can not disable Connection Auto Commit."
    			); 
        	} 
            
            // set connection in manual commit mode
            databaseConnection.setAutoCommit(false);         
		}
		catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQLException received: ")
                    .append( e.getMessage() )
					.toString() 
			);
			throw new DSESQLException(
			    "DSEException.critical",
			   	"",
			   	e.getErrorCode(),
				e.getSQLState(),
				new StringBuffer()
				    .append("SQLException received: ")
				    .append( e.getMessage() )
				    .toString() 
			);            
		}      
	}
	
    
	/**
	 * Same as connect(String), but passes the user and password to DriverManager. Only the URL is
	 * checked here; the credentials go to the driver unchanged.
	 */
	public void connect(String aDatabaseURL, String aUser, String aPassword ) throws
		 	DSESQLException, DSEInvalidRequestException, DSEInternalErrorException {	
        if ( aDatabaseURL == null || aDatabaseURL.equals("") ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aDatabaseURL argument is not valid: ")
                    .append( aDatabaseURL )
                    .toString()
            );    
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append("aDatabaseURL argument is not valid: ")
                    .append( aDatabaseURL )
                    .toString()                    
            );            
        }
        
	   	try {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Information - ")
                    .append("Connecting to URL: ")
                    .append( aDatabaseURL )
                    .append( " ..." )
					.toString() 
			);    
	       	databaseConnection = DriverManager.getConnection (aDatabaseURL, aUser, aPassword);  
	       	
        	if ( databaseConnection == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("Database connection is null. Can not disable Connection Auto Commit.")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "Database connection is null. Can not disable Connection Auto Commit."
                );    
        	} 
            
            // set connection in manual commit mode
            databaseConnection.setAutoCommit(false);  
	            
	    } catch( SQLException e ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQLException while connecting to Database URL: ")
                    .append( aDatabaseURL )
                    .append(": ")
                    .append(e.getMessage())
                    .toString()
            );  
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQLException while connecting to Database URL: ")
                    .append( aDatabaseURL )
                    .append(": " )
                    .append(e.getMessage())
                    .toString()
           );
		}             
	}   
    
    
	/**
	 * Qualifies the control table with the current schemaName; for example, schema SCH gives
	 * "SCH." followed by JournalConstants.CONTROL_TABLE_NAME. The field is read at call time,
	 * which is why the openFor...Schema methods set schemaName before any query.
	 */
	protected String controlTableName() {
		return  new StringBuffer()
			.append( schemaName )
			.append(".")
			.append( JournalConstants.CONTROL_TABLE_NAME )
			.toString();		
	}
	
	
	/**
	 * Reads the last-date column of the control-table row for this entity. It returns null when no
	 * row matches or the stored date is NULL; otherwise it returns a new java.sql.Date with the
	 * same millisecond value.
	 */
	public Date currentGenerationDate() throws 	
            DSEInternalErrorException, 
			DSESQLException {
       
		PreparedStatement stmt = null;
		ResultSet rs = null;        
        Date currentGenerationDate = null;
        
		try {			
			String preparedString=new StringBuffer()
				.append("SELECT ")
				.append( JournalConstants.CT_LASTDATE_COLUMN_NAME )
				.append(" FROM ")
				.append( controlTableName() )
				.append(" WHERE ")
				.append( JournalConstants.CT_ENTITY_COLUMN_NAME )
				.append(" = ?")
				.toString();
			stmt = getDatabaseConnection().prepareStatement( preparedString );
            if ( stmt == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getDatabaseConnection().createStatement() return null")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getDatabaseConnection().createStatement() return null"
                );    
            }
			stmt.setString(1, entity);
			rs = stmt.executeQuery();
            if ( rs == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("stmt.executeQuery(preparedString) returned null.")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "stmt.executeQuery(preparedString) returned null."
                );    
            }
			// Only the first matching row is read.
			if ( rs.next() )
			    currentGenerationDate = rs.getDate(1);
			rs.close();
			stmt.close();
		    if (currentGenerationDate == null)
		        return null;
		    
		    // Ensure that we get an SQL date out, as it is needed to insert into a DB
		    return new java.sql.Date(currentGenerationDate.getTime());
		} catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQL Exception while retrieving currentGenerationDate for entity ")
                    .append( entity )
                    .append(": ")
                    .append( e.getMessage() )
                    .toString()
            );  
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception while retrieving currentGenerationDate for entity ")
                    .append( entity )
                    .append(": ")
                    .append( e.getMessage() )
                    .toString()
            );  		
		}        
    }
	
    
	private int currentWrapNumber() throws
            DSEInternalErrorException,
            DSEInvalidRequestException,            
			DSEInvalidArgumentException,
			DSESQLException {	
    
        // call generic method that gets wrap nb for this controlTable
        return currentWrapNumberForSchema(this.schemaName);      
    }      
      
    /**
     * Reads the wrap-number column of the control-table row whose entity column equals this
     * journal's entity. The table comes from controlTableName(), which uses the schemaName field.
     * A missing row is thrown as an internal error, not returned as 0.
     */
    private int currentWrapNumberForSchema(String aSchemaName) throws
            DSEInternalErrorException,
            DSEInvalidRequestException,            
			DSEInvalidArgumentException,
			DSESQLException {	

		PreparedStatement stmt = null;
		ResultSet rs = null;        
        int currentWrapNumber = 0;
        
		try {			
			String preparedString=new StringBuffer()
				.append("SELECT ")
				.append( JournalConstants.CT_WRAPNBR_COLUMN_NAME )
				.append(" FROM ")
				.append( controlTableName() )
				.append(" WHERE ")
				.append( JournalConstants.CT_ENTITY_COLUMN_NAME )
				.append(" = ?")
				.toString();
			stmt = getDatabaseConnection().prepareStatement( preparedString );
            if ( stmt == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getDatabaseConnection().createStatement() return null")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getDatabaseConnection().createStatement() return null"
                );    
            }
			stmt.setString(1, entity);
			rs = stmt.executeQuery();
            if ( rs == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("stmt.executeQuery(preparedString) returned null.")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "stmt.executeQuery(preparedString) returned null."
                );    
            }
			// On the no-row path the result set and statement are closed before the exception is
			// thrown, just as they are on the normal path below.
			if ( rs.next() ) {
			    currentWrapNumber = rs.getInt(1);
			} else {
			    rs.close();
			    stmt.close();
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("ResultSet contains No row.")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "ResultSet contains No row."
                );       
			}
			rs.close();
			stmt.close();
		    return currentWrapNumber;
		} catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQL Exception while retrieving current Wrap Number for entity ")
                    .append( entity )
                    .append(": ")
                    .append( e.getMessage() )
                    .toString()
            );  
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception while retrieving current Wrap Number for entity ")
                    .append( entity )
                    .append(": ")
                    .append( e.getMessage() )
                    .toString()
            );  		
		}	         
	}	
	
	/**
	 * Empties the journal table for generation aGeneration, named schema.entity_aGeneration,
	 * without committing. openOnNextTableForSchema commits or rolls back this delete together with
	 * its control-table update.
	 */
	private void deleteJournalContent(int aGeneration) throws
			DSEInternalErrorException,            
			DSESQLException {
		
		Trace.trace(
			64,
			new StringBuffer()
				.append("Information - ")
				.append("deleteJournalContent(")
				.append( aGeneration )
				.append(")")
 				.toString()
		);
				
		Statement stmt = null;

		try {			
			stmt = getDatabaseConnection().createStatement();
			if ( stmt == null ) {
			    Trace.trace(
			        64,
			        new StringBuffer()
			            .append("Error - ")
			            .append("getDatabaseConnection().createStatement() return null")
						.toString() 
				);            
				throw new DSEInternalErrorException(
				    "DSEException.critical",
				    "",
				    "getDatabaseConnection().createStatement() return null"
				);    
			}
			// There is no WHERE clause, so every row of that generation is removed. This is why
			// the next table starts again at record number 1 once openOnNextTableForSchema sets
			// lastRecordNumber to 0.
			String preparedString=new StringBuffer()
				.append("DELETE FROM ")
				.append( tableName(schemaName,entity,aGeneration) )
				.toString();
			stmt.executeUpdate( preparedString );
			stmt.close();
			
		}		
		catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQL Exception deleting content of Journal Table ")
                    .append( tableName() )
                    .append(": ")
                    .append( e.getMessage() )
                    .toString()
            );  
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception deleting content of Journal Table ")
                    .append( tableName() )
                    .append(": ")
                    .append( e.getMessage() )
                    .toString()
            );         
		}	
	}
    
	/**
	 * Deletes the row with the given record number from the current generation table, and commits
	 * at once when autoCommit is on. lastRecordNumber is not changed, so addRecord does not reuse
	 * a deleted highest number until a reopen recomputes the counter from MAX.
	 */
	private void deleteRecord(int aRecordNumber) throws	
			DSEInternalErrorException,
	 		DSESQLException {
	
		Trace.trace(
			64,
			new StringBuffer()
				.append("Information - ")
				.append("deleteRecord(")
				.append( aRecordNumber )
				.append(")")
 				.toString()
		);
				
		Statement stmt = null;        
        
		try {			
			stmt = getDatabaseConnection().createStatement();
            if ( stmt == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getDatabaseConnection().createStatement() return null")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getDatabaseConnection().createStatement() return null"
                );    
            }            
			String preparedString=new StringBuffer()
				.append("DELETE FROM ")
				.append( tableName() )
				.append(" WHERE ")
				.append( JournalConstants.JT_RECNBR_COLUMN_NAME )
				.append(" = ")				
				.append( aRecordNumber )
				.toString();
			stmt.executeUpdate( preparedString );
			stmt.close();
			
			// If AUTOCOMMIT Journal attribute is set to TRUE then commit all changes
            if ( autoCommit ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Information - ")
                        .append("Commiting all Database changes...")
                        .toString()
                );          
                try {
                    getDatabaseConnection().commit();
                } catch (SQLException e) {
                    Trace.trace(
                        64,
                        new StringBuffer()
                            .append("Error - ")
                            .append("SQLException while commiting Database changes for Entity ")
                            .append( entity )
                            .append(": ")
                            .append(e.getMessage())
                            .toString()
                    );   
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        e.getErrorCode(),
                        e.getSQLState(),
                        new StringBuffer()
                            .append("SQLException while commiting Database changes for Entity ")
                            .append( entity )
                            .append(": ")
                            .append(e.getMessage())
                            .toString()
                    ); 
                }
            } 
		}		
		catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQL Exception while deleting Record Number ")
                    .append( aRecordNumber )
					.append( " from Table ")
					.append( tableName() )
					.append(": ")
                    .append( e.getMessage() )
                    .toString()
            );  
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception while deleting Record Number ")
                    .append( aRecordNumber )
                    .append( " from Table ")
                    .append( tableName() )
                    .append(": ")
                    .append( e.getMessage() )
                    .toString()
            );         
		}	
	}
	
	
	/**
	 * Closes the connection if one was set; a null connection is only traced. The field keeps the
	 * closed Connection, so connect must run again before further database calls.
	 */
	public void disconnect() throws
			DSESQLException {

		if ( databaseConnection == null ) {
	        Trace.trace(
	            64,
	            new StringBuffer()
	                .append("Warning - ")
	                .append("Database connection reference is null. Can not close it.")
	                .toString()
			);                
		} else {
		    
			try {								
		        Trace.trace(
		            64,
		            new StringBuffer()
		                .append("Information - ")
		                .append("Closing the Database connection...")
		                .toString()
				); 
		        databaseConnection.close();           	        
			}
			catch (SQLException e) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("SQLException while closing connection: ")
                        .append( e.getMessage() )
                        .toString()
                );   
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    e.getErrorCode(),
                    e.getSQLState(),
                    new StringBuffer()
                        .append("SQLException while closing connection: ")
                        .append( e.getMessage() )
                        .toString()
                );                   
			}		
		}
	}
    
    
	// Automatic Methods --------------------------------------------------------------
	public Hashtable  getColumnsTable() { return columnsTable; }
	/**
	 * Statements, commits and rollbacks go through this accessor, except the commit in addRecord
	 * and rollback(), which use the field directly.
	 */
	protected Connection getDatabaseConnection() { return databaseConnection; }
	private String getDatabaseURL() {return s_databaseURL; }
	public String getSchemaName() { return schemaName; }
	private int getWrapNumber() { return wrapNumber; }

	/**
	 * Adds one columnsTable entry from a <column> tag: its id attribute is the column name and its
	 * dataName attribute is the field name. A tag without a non-empty dataName adds nothing, so
	 * that column keeps using its own name as field name. It returns this, following the
	 * tag-initialisation convention.
	 */
	public Object initializeColumnFrom(Tag aTag) {
		String value = "";
		String key = null;
		
		for (Enumeration e = aTag.getAttrList().elements(); e.hasMoreElements();) {
			TagAttribute att = (TagAttribute)e.nextElement();
			if (att.getName().equals("id"))
				key = (String)att.getValue();
			else if  (att.getName().equals("dataName"))
				value = (String)att.getValue();			
		}
		if ( value.length() > 0 )
			getColumnsTable().put(key,value);
		return this;
	}
    
	/**
	 * Rebuilds the configuration from a tag. autoCommit, schemaName and columnsTable are reset
	 * first, so anything the tag does not set ends up false, empty and empty rather than keeping
	 * earlier values. autoCommit becomes true only for the exact text "true".
	 */
	public Object initializeFrom(Tag aTag) throws IOException {
		autoCommit = false;
		schemaName = "";
		columnsTable = new Hashtable();

		for (Enumeration e = aTag.getAttrList().elements(); e.hasMoreElements();) {
			TagAttribute att = (TagAttribute)e.nextElement();
			if (att.getName().equals("id"))
				setName((String)att.getValue());
			else if  (att.getName().equals("autoCommit"))
				setAutoCommit(((String)att.getValue()).equals("true"));
			else if  (att.getName().equals("schema"))
                setSchemaName((String)att.getValue());
		}
		
		for (Enumeration theSubTags = aTag.getSubTags().elements(); theSubTags.hasMoreElements();) {
			Tag nextSubTag = (Tag)theSubTags.nextElement();
			// A subtag named "/" plus this tag's name is skipped, and among the rest only <column>
			// subtags are used; any other subtag is ignored.
			if (!nextSubTag.getName().equals( "/"+getTagName())) {
				if (nextSubTag.getName().equals("column")) {
					initializeColumnFrom(nextSubTag);
				}
			}
		}
		return this;
	}

	/**
	 * Returns true when the control table holds a row whose entity column equals this journal's
	 * entity, and false when no such row exists.
	 */
	public boolean isValidEntity() throws
			DSEInternalErrorException,
            DSESQLException {
                
		PreparedStatement stmt = null;
		ResultSet rs = null;
        boolean isValidEntity = false;	
		try {			
			String preparedString=new StringBuffer()
				.append("SELECT ")
				.append( JournalConstants.CT_ENTITY_COLUMN_NAME )
				.append(" FROM ")
				.append( controlTableName() )
				.append(" WHERE ")
				.append( JournalConstants.CT_ENTITY_COLUMN_NAME )
				.append(" = ?")
				.toString();
			stmt = getDatabaseConnection().prepareStatement( preparedString );
            if ( stmt == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getDatabaseConnection().createStatement() return null")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getDatabaseConnection().createStatement() return null"
                );    
            }
			stmt.setString(1, entity);
			rs = stmt.executeQuery();
            if ( rs == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("stmt.executeQuery(preparedString) returned null.")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "stmt.executeQuery(preparedString) returned null."
                );    
            }
			if ( rs.next() && rs.getString(1).equals(entity) )	{
				isValidEntity = true;
			}				
			rs.close();
			stmt.close();
		    return isValidEntity;
		} catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQL Exception while retrieving Control Table row for entity ")
                    .append( entity )
                    .append(": ")
                    .append( e.getMessage() )
                    .toString()
            );  
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception while retrieving Control Table row for entity ")
                    .append( entity )
                    .append(": ")
                    .append( e.getMessage() )
                    .toString()
            );  
		}        
	}				
    
    
	/**
	 * Builds the column list and VALUES clause for INSERT from the schema metadata, covering all n
	 * columns including the record number. Example with columns C1, C2, C3: after the loop the
	 * parts are " (C1, C2, " and ") VALUES ( ?, ?, ". Appending the last column and "? )" then
	 * gives " (C1, C2, C3) VALUES ( ?, ?, ? )".
	 */
	private String journalTableRowInsertDefinition() throws 
	        DSEInvalidArgumentException,
			DSEInvalidRequestException,
			DSEInternalErrorException,            
			DSESQLException {
		
        String  columnList = " (";
        String placeholderList = ") VALUES ( ";
		
        try {
            // check what connection we'll use
            if ( Db2JournalSchemaGenerator.databaseConnection == null || Db2JournalSchemaGenerator.databaseConnection.isClosed() ) {                          
                Db2JournalSchemaGenerator.databaseConnection = getDatabaseConnection();      
            }            
            
            DatabaseResultSetMetaData jrsmd =Db2JournalSchemaGenerator.getMetaData( schemaName );
            if ( jrsmd == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getMetaData(schemaName) for schema ")
                        .append( schemaName )
                        .append(" returned  null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    new StringBuffer()
                        .append("getMetaData(schemaName) for schema ")
                        .append( schemaName )
                        .append(" returned null.")
                        .toString()
                );
            }
			int columnCount = jrsmd.getColumnCount();
	        // columns are numbered from 1
	        if ( columnCount > 0 ) {
	            // The loop stops one short of the last column, so the last name and placeholder
	            // can be appended below without a trailing comma.
	            for(int i=1; i<columnCount; i++) {
		            columnList = new StringBuffer(columnList)
						.append(jrsmd.getColumnName(i))
						.append(", ")
						.toString();
		            placeholderList = new StringBuffer(placeholderList)
		            	.append("?, ")
		            	.toString();
		        }
	            String aFormatedString = new StringBuffer()		            	
					.append( columnList )
					.append(jrsmd.getColumnName(columnCount))
					.append( placeholderList )
					.append("? )")
					.toString();
	            		    
	        	return aFormatedString;
	        }
            // Reached only when the metadata reports zero columns.
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("Journal Table columns count for schema ")
                    .append( schemaName )
                    .append(" is 0.")
                    .toString()
            );  
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append("Journal Table columns count for schema ")
                    .append( schemaName )
                    .append(" is 0.")
                    .toString()
            );
		} catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQLException while converting record to row: ")
                    .append( e.getMessage() )
                    .toString()
            );  
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception while converting record to row: ")
                    .append( e.getMessage() )
                    .toString()
            );          
		}	    
	}
    
    
	/**
	 * Builds the SET clause for updateRecords(String, Hashtable) from the schema metadata, leaving
	 * out the record-number column wherever it appears. Example with columns R (the record
	 * number), A, B: the loop skips R and adds "A = ?, ", then the last column adds "B = ?",
	 * giving " SET A = ?, B = ?". The placeholders match recordToRow's values for columns 2..n
	 * when the record number is column 1.
	 */
	private String journalTableRowUpdateDefinition() throws
	        DSEInvalidArgumentException,
			DSEInvalidRequestException,
			DSEInternalErrorException,            
			DSESQLException {
		
        String formatedString = " SET ";        
		try {
            // check what connection we'll use
            if ( Db2JournalSchemaGenerator.databaseConnection == null || Db2JournalSchemaGenerator.databaseConnection.isClosed() ) {                          
                Db2JournalSchemaGenerator.databaseConnection = getDatabaseConnection();      
            }                        
            DatabaseResultSetMetaData jrsmd =Db2JournalSchemaGenerator.getMetaData( schemaName );
            if ( jrsmd == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getMetaData(schemaName) for schema ")
                        .append( schemaName )
                        .append(" returned  null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    new StringBuffer()
                        .append("getMetaData(schemaName) for schema ")
                        .append( schemaName )
                        .append(" returned null.")
                        .toString()
                );
            }			
			int columnCount = jrsmd.getColumnCount();
	        // columns are numbered from 1
	        if ( columnCount > 0 ) {
	        	// The record number column is not updated
	        	String columnName = null;
	        	// i is declared outside the loop because, when the loop ends, it equals
	        	// columnCount and is used below as the index of the last column, which is appended
	        	// without a comma.
	        	int i;
	            for(i=1; i<columnCount; i++) {
	                columnName = jrsmd.getColumnName(i);
	                if ( ! (columnName.equals(JournalConstants.JT_RECNBR_COLUMN_NAME)) ) {
	                    formatedString = new StringBuffer()
	                    	.append(formatedString)
							.append(columnName)
							.append(" = ?, ")
							.toString();
		        }
	            }
	            columnName = jrsmd.getColumnName(i);
	            if ( ! (columnName.equals(JournalConstants.JT_RECNBR_COLUMN_NAME)) ) {
	                formatedString = new StringBuffer()
                    	.append(formatedString)
						.append(columnName)
						.append(" = ?")
						.toString();
	            }
	        	return formatedString;
	        }
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("Journal Table columns count for schema ")
                    .append( schemaName )
                    .append(" is 0.")
                    .toString()
            );  
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append("Journal Table columns count for schema ")
                    .append( schemaName )
                    .append(" is 0.")
                    .toString()
            );
		} catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQLException while converting record to row: ")
                    .append( e.getMessage() )
                    .toString()
            );  
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception while converting record to row: ")
                    .append( e.getMessage() )
                    .toString()
            );          
		}	    
	}
    
    
	// Will load the DB2 driver by default 
	public void loadDriver() throws DSEInternalErrorException {
		loadDriver(JournalConstants.EJ_DEFAULT_DB2DRIVER);
	}


	/**
	 * Loads and instantiates the named class. Loading runs the class's static initializer, which
	 * is where JDBC drivers register with DriverManager so that connect can find them. Any
	 * failure, including a missing class, is rethrown as DSEInternalErrorException.
	 */
	public void loadDriver(String aDriverName) throws DSEInternalErrorException {	     
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("loadDriver (")
                .append( aDriverName )
                .append(")")
                .toString()
        );
        
		try {
			// The instance created here is not kept; loading the class is what matters for the
			// later DriverManager lookup.
			Class.forName(aDriverName).newInstance();
		} catch(Exception e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("Exception while loading Driver: ")
                    .append( aDriverName )
                    .append( ". ")
                    .append(e.getMessage())
					.toString()
			);
            
	        throw new DSEInternalErrorException(
	            "DSEException.critical",
	            "",
	            new StringBuffer()
	                .append("Exception while loading Driver: ")
	                .append( aDriverName )
	                .append( ". ")
	                .append(e.getMessage())
	                .toString()
	        );            
		}
	}

	
	//Pseudo Constructor
	public static Db2Journal newFor ( String anEntityName, String aSchemaName ) throws DSEInvalidRequestException {
		// Static factory that applies the same validation and throws the same exceptions as the
		// two-argument constructor.
		return new Db2Journal (anEntityName, aSchemaName);
	}


    private int nextWrapNumber() throws
            DSEInternalErrorException,
            DSEInvalidRequestException,                        
			DSEInvalidArgumentException,
			DSESQLException {
               
        // call generic method that gets wrap nb for this controlTable
        return nextWrapNumberForSchema(this.schemaName);                
    }
        
        
    /**
     * Computes the wrap number that the next table will use, without changing anything. It reads
     * the current wrap number from the control table and the number of generations from
     * Db2JournalSchemaGenerator, then steps forward cyclically. Example with 3 generations: 0
     * gives 1, 1 gives 2, 2 gives 3, and 3 or any larger value wraps to 1.
     */
    private int nextWrapNumberForSchema(String aSchemaName) throws
            DSEInternalErrorException,
            DSEInvalidRequestException,                        
			DSEInvalidArgumentException,
			DSESQLException {
                
        // The next wrap number requires to access the control table using the
        // wrap number saved by the open on current table and apply to it the number
        // of generations formula
        
        try {
            int nextWrapNumber = 0;     
                       
            int currentWrapNumber = 0;
            currentWrapNumber = currentWrapNumber();
                        
            // check what connection we'll use
            if ( Db2JournalSchemaGenerator.databaseConnection == null || Db2JournalSchemaGenerator.databaseConnection.isClosed() ) {                          
                Db2JournalSchemaGenerator.databaseConnection = getDatabaseConnection();      
            }                        

            int nbrOfGenerations = Db2JournalSchemaGenerator.numberOfGenerations(schemaName);       
                           
            // A wrap number of 0 or one below the number of generations is incremented;
            // once the number of generations is reached, wrap around to 1
            
            if ( currentWrapNumber == 0 || currentWrapNumber < nbrOfGenerations) {
                // Reached when the current number is 0 or below the generation count. The == 0
                // test matters only when the generation count is 0 or less; there 0 still becomes
                // 1, while any other value wraps to 1.
                nextWrapNumber = currentWrapNumber + 1;
            } else {
                nextWrapNumber = 1;
            }            

            return nextWrapNumber;
        } catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQLException while getting the current wrap number from database:")
                    .append( e.getMessage() )
                    .toString()
            );  
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQLException while getting the current wrap number from database:")
                    .append( e.getMessage() )
                    .toString()
            );          
        }
	}	
        
    
    
	/**
	 * schemaName is assigned before the inherited open() runs, and it stays changed even if open()
	 * throws.
	 */
	public void openForSchema(String aSchemaName) throws
		    DSEInternalErrorException, 
		    DSEInvalidRequestException,
		    DSEInvalidArgumentException,		    
		    DSESQLException {
        
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("openForSchema(")
                .append( aSchemaName )
                .append(")")
                .toString()
        );
        // set the schema				
		schemaName = aSchemaName;       
        // call open
		open();
    }

    
	public void openOnCurrentTable() throws
			DSEInvalidRequestException,
		    DSEInternalErrorException, 			
			DSEInvalidArgumentException,
			DSESQLException {
		openOnCurrentTableForSchema(schemaName);
	}
	

	/**
	 * Re-attaches to the generation that the control table marks as current. wrapNumber is read
	 * first because queryLastRecordNumber builds its table name from it. lastRecordNumber then
	 * becomes that table's highest record number, or 0 when the table is empty. The date is set to
	 * today() rather than read from the control table, and nothing is written, so no commit is
	 * needed.
	 */
	public void openOnCurrentTableForSchema(String aSchemaName) throws
			DSEInvalidRequestException,
		    DSEInternalErrorException, 
			DSEInvalidArgumentException,
			DSESQLException {
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("openOnCurrentTableForSchema(")
                .append( aSchemaName )
                .append(")")
                .toString()
        );
        // set the schema
		schemaName = aSchemaName;

		wrapNumber     				= currentWrapNumber();
		date 						= today();
		lastRecordNumber            = queryLastRecordNumber();
		return;		
	}	

    
	public void openOnNextTable() throws
            DSEInternalErrorException, 		    
			DSEInvalidRequestException,
			DSEInvalidArgumentException,
			DSESQLException {
		openOnNextTableForSchema(schemaName);
	}
	

	/**
	 * Moves the journal to the next generation table in one transaction. It updates the
	 * control-table row with the next wrap number and today's date, empties that generation's
	 * table, and commits, whatever the autoCommit flag is. Only after the commit does it move
	 * wrapNumber, lastRecordNumber (to 0) and date in memory. A failure before the commit is
	 * rolled back, so both the control table and the instance stay on the old generation.
	 */
	public void openOnNextTableForSchema(String aSchemaName) throws
            DSEInternalErrorException, 		    
			DSEInvalidRequestException,
			DSEInvalidArgumentException,
			DSESQLException {
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("openOnNextTableForSchema(")
                .append( aSchemaName )
                .append(")")
                .toString()
        );
        // set the schema
		schemaName = aSchemaName;

		// First get the nextWrapNumber of current wrap number
        // which will overwrite the previous wrap number in the control table 
		int nextWrapNumber = nextWrapNumberForSchema(schemaName);
	
		PreparedStatement pstmt = null;
        
		try {
			// UPDATE the record with the entity in the Control Table with the current wrap number 
			//	and current date			
            String preparedString = new StringBuffer()
                .append("UPDATE ")
                .append( controlTableName() )
                .append(" SET ")
                .append( JournalConstants.CT_WRAPNBR_COLUMN_NAME )
                .append(" = ?, ")
                .append( JournalConstants.CT_LASTDATE_COLUMN_NAME )
                .append(" = ? WHERE ")
                .append( JournalConstants.CT_ENTITY_COLUMN_NAME )
                .append(" = ?")
                .toString();
            pstmt = getDatabaseConnection().prepareStatement(preparedString);
            if ( pstmt == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getDatabaseConnection().prepareStatement(preparedString) return null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getDatabaseConnection().prepareStatement(preparedString) return null."
                );
            }
			// Parameters follow the placeholders in order: the new wrap number, today's date, and
			// the entity that selects the control-table row.
			pstmt.setInt(1,nextWrapNumber);
	        pstmt.setDate(2, today()); 
	        pstmt.setString(3, entity);
	        pstmt.executeUpdate();	
	        pstmt.close();		 
            
            // delete content of the future journal
            try {
	            // If the delete fails, the control-table update made just before it is rolled
	            // back, and the same exception is rethrown.
	            deleteJournalContent(nextWrapNumber);
            } catch (DSESQLException e) {
                getDatabaseConnection().rollback();
                throw e;
            }
            
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Information - ")
                    .append("Commiting all Database changes...")
                    .toString()
            );          
            try {
                getDatabaseConnection().commit();
                // Assume everything has gone well, so update wrap number in memory!
                wrapNumber = nextWrapNumber;
                lastRecordNumber            = 0;
         		date 						= today();
            } catch (SQLException e) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("SQLException while commiting Database changes for Entity ")
                        .append( entity )
                        .append(": ")
                        .append(e.getMessage())
                        .toString()
                );  
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    e.getErrorCode(),
                    e.getSQLState(),
                    new StringBuffer()
                        .append("SQLException while commiting Database changes for Entity ")
                        .append( entity )
                        .append(": ")
                        .append(e.getMessage())
                        .toString()
                ); 
            }
		} catch (SQLException e) {
			// Try to rollback ?
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Information - ")
                    .append("SQL Exception while openOnNextTableForSchema for entity ")
                    .append( entity )
                    .append(":" )
                    .append(e.getMessage())
                    .append(".Trying to rollback")
                    .toString()
            );                
			try {
				// If the rollback also fails, the exception thrown reports the original
				// SQLException's code, state and message, not those of the rollback failure.
				getDatabaseConnection().rollback();
			} catch (SQLException e1) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("SQL Exception while openOnNextTableForSchema for entity ")
                        .append( entity )
                        .append(". Rollback failed:")
                        .append(e.getMessage())
                        .toString()
                ); 
                throw new DSESQLException(
                    "DSEException.critical",
                    "",
                    e.getErrorCode(),
                    e.getSQLState(),
                    new StringBuffer()
                        .append( "SQL Exception while openOnNextTableForSchema for entity " )
                        .append( entity  )
                        .append(". Rollback failed:" )
                        .append(e.getMessage())
                        .toString()
                );                      
			}
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Information - ")
                    .append("Rollback successful")
                    .toString()
            );               
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception while openOnNextTableForSchema for entity ")
                    .append( entity )
                    .append(":")
                    .append(e.getMessage())
                    .append(". Rollback successful")
                    .toString()
		   );  
        }
	}
	

    //--------------------------------------------------------------
    // Retrieval and Storing anchor records
    //-------------------------------------------------------------- 
	
	public int queryLastRecordNumber( ) throws DSESQLException,
			DSEInternalErrorException {
        
		// Returns the highest record number in the current generation table. The table comes from
		// tableName(), so wrapNumber must be set first. On an empty table MAX yields SQL NULL,
		// which getInt reports as 0, so the next addRecord numbers its row 1. It only reads;
		// callers assign lastRecordNumber themselves.
		Statement stmt = null;
		ResultSet rs = null;       
        int recordNbr = 0;
        
		try {			
			stmt = getDatabaseConnection().createStatement();
            if ( stmt == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getDatabaseConnection().createStatement() return null")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getDatabaseConnection().createStatement() return null"
                );    
            }
			String preparedString=new StringBuffer()
				.append("SELECT MAX(")
				.append( JournalConstants.JT_RECNBR_COLUMN_NAME )
				.append(") FROM ")
				.append( tableName() )
				.toString();
			rs = stmt.executeQuery(preparedString);
			
            // An aggregate query without GROUP BY returns exactly one row, so this else branch is
            // only a guard.
            if ( rs.next() ) {
            	recordNbr = rs.getInt(1); 
            } else {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "Can not make the first row the current row." )
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "Can not make the first row the current row."
                );    
            }
		    rs.close();
			stmt.close();
		    return recordNbr;
		} catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "SQL Exception while retrieving last Record Number from table " )
                    .append( tableName() )
                    .append( ": " )
                    .append( e.getMessage() )
                    .toString()
            );   
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append( "SQL Exception while retrieving last Record Number from table " )
                    .append( tableName() )
                    .append( ": " )
                    .append( e.getMessage() )
                    .toString()
            );                      
		}
	}	
	
	
	/**
	 * Lays a record out in journal-table column order for INSERT and UPDATE, producing one entry
	 * per schema column 2..n. The field name for a column is its columnsTable mapping, or the
	 * column name itself. A missing field comes back as null, which callers bind with setNull, and
	 * extra fields are ignored. Example with columns R, A, B and mapping A to amount: record
	 * {amount=5, B=x, other=y} gives [5, x].
	 */
	private Vector recordToRow( Hashtable aDataHashtable ) throws
					DSEInvalidRequestException,
				    DSEInternalErrorException,        
					DSEInvalidArgumentException,
					DSESQLException {
		
		Vector listOfValues = new Vector();

		try {
            // check what connection we'll use
            if ( Db2JournalSchemaGenerator.databaseConnection == null || Db2JournalSchemaGenerator.databaseConnection.isClosed() ) {                          
                Db2JournalSchemaGenerator.databaseConnection = getDatabaseConnection();      
            }                        
            
	        /*
	            Hashtable dataHashtable 				Field Name=Resultset column name
	            Hashtable columnsTable  				Field Name=Resultset column alias
	         */
	        DatabaseResultSetMetaData jrsmd =Db2JournalSchemaGenerator.getMetaData( schemaName );
            if ( jrsmd == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getMetaData() returned null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getMetaData() returned null."
                );
            }
	        
	        int columnsCount = jrsmd.getColumnCount();	        
	        String columnName = null;
	        String dataFieldName = null;
	        Object value = null;
	        
	        if  (columnsCount < 1 ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "Invalid number of columns: " )
                        .append(columnsCount)
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    new StringBuffer()
                        .append( "Invalid number of columns: " )
                        .append(columnsCount)
                        .toString()
                );
            }
	        
	        // First column should be the record number
	        columnName = jrsmd.getColumnName(1);
	        if ( !columnName.equals(JournalConstants.JT_RECNBR_COLUMN_NAME) ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "The first column name should be " )
                        .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
                        .append( ". Actual name is " )
                        .append( columnName )
                        .toString()
                ); 
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    new StringBuffer()
                        .append( "The first column name should be " )
                        .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
                        .append( ". Actual name is " )
                        .append( columnName )
                        .toString()
                );              
	        }
				
			// Map each column to its value in the data hashtable
			for (int i=2; i<=columnsCount; i++) {				
	        	// Get the column name from the ResulSetMetaData
	        	columnName = jrsmd.getColumnName(i);
                
				// Then use the columnsTable to get the corresponding field name                
                // If the column name is not found, then the column name is the field name
				dataFieldName = (String) columnsTable.get(columnName);
				if ( dataFieldName == null ) {
					dataFieldName = columnName;
				}
				value = aDataHashtable.get(dataFieldName);
				listOfValues.addElement(value);
			}
			
		} catch( SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "SQLException while converting record to row: " )
                    .append( e.getMessage() )
                    .toString()
            );   
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append( "SQL Exception while converting record to row: " )
                    .append( e.getMessage() )
                    .toString()
            );         
		}
		return listOfValues;	    
	}	
	
	
 	/**
 	 * Reads the record numbered lastRecordNumber, which is the last row added through this
 	 * instance or the highest one found when the journal was opened. On a journal with no records,
 	 * the value 0 fails retrieveRecord's range check and throws.
 	 */
 	public Hashtable retrieveLastRecord () throws 
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {
        
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("Retrieving last record..... " )
				.toString()
		);

		return retrieveRecord(lastRecordNumber);
	} 
    
    
	/**
	 * Fills aContext from the last record by delegating to retrieveRecord(int, Context,
	 * HashtableFormat), which performs all argument and state checks.
	 */
	public void retrieveLastRecord (Context aContext, HashtableFormat aHashtableFormat) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("retrieveLastRecord(Context, HashtableFormat")
                .toString()
        );
            retrieveRecord(getLastRecordNumber(), aContext, aHashtableFormat);
    }
    
    
	public void retrieveLastRecord (Context aContext, String aFormatName) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("retrieveLastRecord(Context, ")
                .append( aFormatName )
                .append(")")
				.toString()
		);
        retrieveRecord(getLastRecordNumber(), aContext, aFormatName);    
    }
	
	
 	/**
 	 * Returns up to aNumber of the most recent records, newest first, by selecting record numbers
 	 * in the range (lastRecordNumber - aNumber, lastRecordNumber]. Example: with lastRecordNumber
 	 * 10 and aNumber 3 it selects 10, 9, 8; an aNumber above 10 returns all ten. A negative
 	 * aNumber makes the range empty and gives an empty Vector, while 0 is rejected.
 	 */
 	public Vector retrieveLastRecords(int aNumber) throws 
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSEInvalidRequestException,
			DSESQLException {
            
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("retrieveLastRecords(")
                .append( aNumber )
                .append(")")
				.toString() 
		);

        if (aNumber == 0 ) { 
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aNumber argument is 0." )
                    .toString()
            );  
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                "aNumber argument is 0."
            );  
        }
        
        // An empty journal (counter 0) is rejected here rather than returning an empty Vector.
        if (lastRecordNumber < 1 ) { 
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "lastRecordNumber value is less than 1: " )
                    .append( lastRecordNumber )
                    .toString()
            );   
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append( "lastRecordNumber value is less than 1: " )
                    .append( lastRecordNumber )
                    .toString()
            );			
        }
    
     
         String tempString=new StringBuffer()
            .append(" (")
            .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
            .append(" <= ")
			.append( lastRecordNumber )
			.append(") ")
            .append("AND (")
            .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
            .append(" > ")
			.append( lastRecordNumber - aNumber)
			.append(") ")
			.append("ORDER BY ")            
            .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
            .append(" DESC")
			.toString();

		return retrieveRecords(tempString);
	}	
    
     
 	/**
 	 * Reads one row of the current generation table by record number and converts it with
 	 * rowToRecord. Numbers outside 1..lastRecordNumber are rejected before any query. A number in
 	 * range with no row, such as one removed by deleteRecord, returns null. Unlike the Context
 	 * variants, this method does not check isActive().
 	 */
 	public Hashtable retrieveRecord(int aRecordNumber) throws 
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {
        
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("retrieveRecord(")
                .append( aRecordNumber )
                .append(")")
				.toString()
		);
        
        if (aRecordNumber < 1 ) {  
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aRecordNumber is not valid: " )
                    .append( aRecordNumber)
                    .toString()
            );            
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append("aRecordNumber is not valid: " )
                    .append( aRecordNumber)
                    .toString()
            );            
        }
        if (aRecordNumber > lastRecordNumber ) {    
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aRecordNumber is greater than lastRecordNumber: " )
                    .append( lastRecordNumber)
                    .toString()
            );            
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append("aRecordNumber is greater than lastRecordNumber: " )
                    .append( lastRecordNumber)
                    .toString()
            );           
        }

		Statement stmt = null;
		ResultSet rs = null;
        Hashtable dataHashtable = null;
		
		try {
			stmt = getDatabaseConnection().createStatement(); 
            
            if ( stmt == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getDatabaseConnection().createStatement() return null")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getDatabaseConnection().createStatement() return null"
                );    
            }
			// Example: record 5 in generation 2 gives "SELECT * FROM SCH.ENT_2 WHERE R = 5" when
			// the record-number column is named R.
			String preparedString=new StringBuffer()
				.append("SELECT * FROM ")
				.append( tableName() )
				.append(" WHERE ")
				.append( JournalConstants.JT_RECNBR_COLUMN_NAME )
				.append(" = ")
				.append( aRecordNumber )
				.toString();
			rs = stmt.executeQuery(preparedString);
			
			if ( rs == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "ResultSet reference is null." )
                        .toString()
                ); 
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "ResultSet reference is null."
                );          
			}
			
			// Only the first row is converted; when there is no row, dataHashtable stays null.
			if ( rs.next() ) {				
				dataHashtable = rowToRecord(rs);
			} 
			rs.close();
			stmt.close();
		    return dataHashtable;    
		} catch( SQLException e ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "SQL Exception while retrieving Record Number " )
                    .append( aRecordNumber )
                    .append( " from Table " )
                    .append( tableName() )
                    .append( ": " )
                    .append( e.getMessage() )
                    .toString()  
            );          
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append( "SQL Exception while retrieving Record Number " )
                    .append( aRecordNumber )
                    .append( " from Table " )
                    .append( tableName() )
                    .append( ": " )
                    .append( e.getMessage() )
                    .toString() 
            );                      
		} 
	} 	
    
	 
	/**
	 * Reads a record and unformats it into aContext. All argument and active-state checks run
	 * before the try, so they reach the caller with their own exception types. Inside the try, a
	 * missing row and any format failure both come out as DSEInternalErrorException.
	 */
	public void retrieveRecord(int aRecordNumber, Context aContext, HashtableFormat aHashtableFormat) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {

        if ( aRecordNumber < 1 ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aRecordNumber is not valid: " )
                    .append( aRecordNumber )
                    .toString()
            );             
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append("aRecordNumber is not valid: " )
                    .append( aRecordNumber )
                    .toString()
            );            
        }
        
        if ( aRecordNumber > lastRecordNumber ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aRecordNumber is greater than lastRecordNumber: " )
                    .append( lastRecordNumber )
                    .toString()
            );            
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append( "aRecordNumber is greater than lastRecordNumber: " )
                    .append( lastRecordNumber )
                    .toString()
            ); 
        }
        
        if ( aContext == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aContext reference is null." )
                    .toString()
            ); 
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aContext reference is null."
            );
        }
		
        if ( aHashtableFormat == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aHashtableFormat reference is null." )
                    .toString()
            ); 
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aHashtableFormat reference is null."
            );
        }

        if ( !isActive() ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "The Journal is not in ACTIVE state. Can not retrieve Record into Journal." )
                    .toString()
            );  
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                "The Journal is not in ACTIVE state. Can not retrieve Record into Journal."
            );
        }

		try {
            // retrieveRecord(int) repeats the range check and runs the query; a null result here
            // means that no row has this record number.
            Hashtable dataHashtable = retrieveRecord(aRecordNumber);            
            if ( dataHashtable == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "The data hashtable reference is null." )
                        .toString()
                ); 
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "The data hashtable reference is null."
                );  
            }
            
            aHashtableFormat.unformat(dataHashtable,aContext);
            return;

        } catch (Exception e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "Exception: " )
                    .append( e.getMessage() )
                    .toString()
            ); 
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                e.getMessage()
            );
        }
	}	
	
	
	/**
	 * Same as the HashtableFormat variant, but the formatter is looked up by name. The lookup
	 * happens before the record is read, so an unknown format fails without running a query.
	 */
	public void retrieveRecord(int aRecordNumber, Context aContext, String aFormatName) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {

        if ( aRecordNumber < 1 ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aRecordNumber is not valid: " )
                    .append( aRecordNumber )
                    .toString()
            );             
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append("aRecordNumber is not valid: " )
                    .append( aRecordNumber )
                    .toString()
            );            
        }
        
        if ( aRecordNumber > lastRecordNumber ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aRecordNumber is greater than lastRecordNumber: " )
                    .append( lastRecordNumber )
                    .toString()
            );            
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append( "aRecordNumber is greater than lastRecordNumber: " )
                    .append( lastRecordNumber )
                    .toString()
            ); 
        }
        
        if ( aContext == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aContext reference is null." )
                    .toString()
            ); 
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aContext reference is null."
            );
        }       

        if ( aFormatName == null || aFormatName.equals("") ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aFormatName reference is null or the argument size is 0.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aFormatName reference is null or the argument size is 0"
            );
        }
		
        if ( !isActive() ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "The Journal is not in ACTIVE state. Can not retrieve Record into Journal." )
                    .toString()
            );  
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                "The Journal is not in ACTIVE state. Can not retrieve Record into Journal."
            );
        }

		try {            
            HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(aFormatName);
            
            if ( formatter == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "The formatter reference is null." )
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "The formatter reference is null."
                );  
            }
            
            Hashtable dataHashtable = retrieveRecord(aRecordNumber);
            
            if ( dataHashtable == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "The data hashtable reference is null." )
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "The data hashtable reference is null."
                );  
            }
            
            formatter.unformat(dataHashtable,aContext);
            return;

        } catch (Exception e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "Exception: " )
                    .append( e.getMessage() )
                    .toString()
            ); 
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                e.getMessage()
            );
        }
	}
    
	
 	/**
 	 * Runs SELECT * on the current generation table with aSearchCondition appended unchanged after
 	 * WHERE, so the caller supplies SQL text; retrieveLastRecords passes one that ends in ORDER
 	 * BY. Rows come back as Hashtables, in result order, through allRowsToRecords.
 	 */
 	public Vector retrieveRecords(
			String aSearchCondition
		) throws 
			DSEInternalErrorException,
			DSEInvalidRequestException,
			DSEInvalidArgumentException,
			DSESQLException {
        
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("retrieveRecords(")
                .append( aSearchCondition )
                .append(")")
				.toString()
		);

		if ( aSearchCondition == null || aSearchCondition.equals("") ) {
			Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aSearchCondition value is not valid: " )
                    .append( aSearchCondition )
                    .toString()
            ); 
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append("aSearchCondition value is not valid: " )
                    .append( aSearchCondition )
                    .toString()
            ); 
        }
        
		Statement stmt = null;
		ResultSet rs = null;
        Vector vectorOfHashtable = null;
		
		try {
			stmt = getDatabaseConnection().createStatement(); 
            if ( stmt == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("getDatabaseConnection().createStatement() return null")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "getDatabaseConnection().createStatement() return null"
                );    
            }
			String preparedString=new StringBuffer()
				.append("SELECT * FROM ")
				.append( tableName() )
				.append(" WHERE ")
				.append( aSearchCondition )
				.toString();
			rs = stmt.executeQuery(preparedString);
			if ( rs != null ) {
				// close is called inside the try and again by closeQuietly in finally. The finally
				// pass releases both objects when allRowsToRecords throws, and closing an already
				// closed JDBC object has no effect.
				try {
					vectorOfHashtable = allRowsToRecords(rs);
					rs.close();
					stmt.close();
				} finally {
					closeQuietly(rs);
					closeQuietly(stmt);
				}
			} else {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("ResultSet reference is null.")
    					.toString() 
    			);            
            	throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "ResultSet reference is null."
                );    
            }

			return vectorOfHashtable;    
		} catch( SQLException e ) {            
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQL Exception while retrieving Records from table ")
                    .append( tableName() )
                    .append(": ")
                    .append(e.getMessage())
                    .toString() 
            );
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception while retrieving Records from table ")
                    .append( tableName() )
                    .append(": ")
                    .append(e.getMessage())
                    .toString() 
            );                       
		}				
	}
	
	
    /**
     * Rolls back uncommitted changes only when autoCommit is off. In autoCommit mode every write
     * has already been committed, so it only traces. It uses the field directly, so connect must
     * have run first.
     */
    public void rollback() throws DSESQLException {

        if ( !autoCommit ) {     
        	try {
        		databaseConnection.rollback();
        	} catch ( SQLException e ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("SQLException while rolling back database changes for entity ")
                        .append( entity )
                        .append(": ")
                        .append( e.getMessage() )
                        .append(". Rollback unsuccessful")
                        .toString()
                );             
        		throw new DSESQLException(
        	        "DSEException.critical",
        	        "",
        	        e.getErrorCode(),
        	        e.getSQLState(),
        	        new StringBuffer()
        	            .append("SQLException while rolling back Database changes for Entity ")
        	            .append( entity )
        	            .append(": ")
                        .append( e.getMessage() )
        	            .append(". Rollback unsuccessful")
                        .toString()
        	    ); 
        	}
        } else {
            Trace.trace(
                64,
                new StringBuffer()
    				.append("Error - ")
                    .append("Journal is set with AUTOCOMMIT=TRUE. Rollback not executed.")
    				.toString()
			);
        }
    }
	
	
	/**
	 * Converts the current row of aResultSet into a record Hashtable, so the caller must first
	 * position the cursor with next(). It uses the result set's own metadata, checks that column 1
	 * is the record-number column and copies only columns 2..n, so the record number itself is not
	 * in the result.
	 */
	private Hashtable rowToRecord(ResultSet aResultSet) throws
			DSEInvalidArgumentException,
			DSEInternalErrorException,
			DSESQLException {
		
		Hashtable dataHashtable = new Hashtable();
		try {
            // check what connection we'll use
            if ( Db2JournalSchemaGenerator.databaseConnection == null || Db2JournalSchemaGenerator.databaseConnection.isClosed() ) {                          
                Db2JournalSchemaGenerator.databaseConnection = getDatabaseConnection();      
            }  
            
	        /*
	            Hashtable dataHashtable 				Field Name=Resultset column name
	            Hashtable columnsTable  				Field Name=Resultset column alias
	            
	         */
	        
			ResultSetMetaData rsmd = aResultSet.getMetaData();
            if ( rsmd == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("aResultSet.getMetaData() returned null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "aResultSet.getMetaData() returned null."
                );
            }
	        int columnsCount = rsmd.getColumnCount();	        
	        String columnName = null;
	        String dataFieldName = null;
	        Object value = null;
	        
	        if  (columnsCount < 1 ) {
	            
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "Invalid number of columns: " )
                        .append(columnsCount)
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    new StringBuffer()
                        .append( "Invalid number of columns: " )
                        .append(columnsCount)
                        .toString()
                );
            }
	        
	        // First column should be the record number
	        columnName = rsmd.getColumnName(1);
	        if ( !columnName.equals(JournalConstants.JT_RECNBR_COLUMN_NAME) ) {
                
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("The first column name should be " )
                        .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
                        .append( ". Actual name is " )
                        .append( columnName )
                        .toString()
                ); 

                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    new StringBuffer()
                        .append("The first column name should be ")
                        .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
                        .append( ". Actual name is " )
                        .append( columnName )
                        .toString()
                ); 
            }
				
			// Map each column to its field in dataHashtable
			for (int i=2; i<=columnsCount; i++) {				
	        	// Get the column name from the ResulSetMetaData
	        	columnName = rsmd.getColumnName(i);
                
				// Then use the columnsTable to get the corresponding field name                
                // If the column name is not found, then the column name is the field name
				dataFieldName = (String) columnsTable.get(columnName);
				if ( dataFieldName == null ) {
					dataFieldName = columnName;
				}
				// Null column values are not put into the hashtable
				value = aResultSet.getObject (columnName);
				if ( value != null ) {
					dataHashtable.put(dataFieldName,value);
				}
			}			
		} catch( SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "SQLException while converting row to Record: " )
                    .append( e.getMessage() )
                    .toString()
            );   
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append( "SQL Exception while converting row to Record: " )
                    .append( e.getMessage() )
                    .toString()
            );          
		}
		return dataHashtable;	    
	}
	

	/**
	 * Replaces the column-to-field mapping used by recordToRow, rowToRecord and allRowsToRecords.
	 * A null table makes addRecord and the update methods throw at their columnsTable check.
	 */
	public void setColumnsTable(Hashtable aColumnsHashtable) {
		columnsTable = aColumnsHashtable;
	}

	
	private void setDatabaseConnection(Connection aDatabaseConnection) { 
	    databaseConnection = aDatabaseConnection; 
	}

	
	private void setDatabaseURL(String aDatabaseURL) {
	    s_databaseURL = aDatabaseURL; 
	}

	
	/**
	 * Changes only the name used for later table names. wrapNumber and lastRecordNumber still
	 * describe the previous schema until one of the open methods runs.
	 */
	public void setSchemaName(String aSchemaName) {		
        schemaName = aSchemaName;
	}

	
	private void setWrapNumber(int aNumber) {
	    wrapNumber = aNumber; 
	}

	
	/**
	 * Used for cleanup on error and finally paths, where an exception from close would hide the
	 * one being reported. Close failures are ignored, and null is accepted.
	 */
	private void closeQuietly(Statement aStatement) {
		try {
			if ( aStatement != null ) aStatement.close();
		} catch (SQLException e) {
		}
	}

	
	private void closeQuietly(ResultSet aResultSet) {
		try {
			if ( aResultSet != null ) aResultSet.close();
		} catch (SQLException e) {
		}
	}

	
	/**
	 * Names the current generation table from schemaName, entity and wrapNumber; before any open,
	 * wrapNumber is 0 and the name ends in _0.
	 */
	protected String tableName() {
		return tableName(schemaName,entity,wrapNumber);
	}
	

	/**
	 * Example: schema SCH, entity ENT and generation 2 give "SCH.ENT_2".
	 */
	protected String tableName(String aSchemaName,String anEntityName, int aGeneration) {
    
		return new StringBuffer()
			.append( aSchemaName )
			.append(".")
			.append( anEntityName )
			.append("_")
			.append( aGeneration )
			.toString();
	}
	
	
	/**
	 * Renders the configuration as tag lines that mirror what initializeFrom reads: an opening tag
	 * with id, with autoCommit=true only when set, and with schema. Then comes one <column> line
	 * per columnsTable entry, in the Hashtable's key order, and finally the closing tag.
	 */
	public Vector toStrings() {
		Vector v = new Vector();
		String s = new StringBuffer()
			.append("<" )
            .append(getTagName())
            .append(" ")
            .toString();
		
        // display id as first attribute
		s = JavaExtensions.addAttribute(s, "id", getName() );
		if (autoCommit)
			s = new StringBuffer(s)
				.append("autoCommit=true ")
				.toString();
		s = JavaExtensions.addAttribute(s, "schema", getSchemaName());
		s = new StringBuffer(s)
			.append(">")
			.toString();
		v.addElement(s);

		// Keys are column names and values are data field names, matching the id and dataName
		// attributes that initializeColumnFrom reads back.
		for (Enumeration e = getColumnsTable().keys();e.hasMoreElements();) {
			String key = (String)e.nextElement();
			v.addElement(new StringBuffer()
				.append("<column id=")
				.append( key )
				.append(" dataName=")
				.append(getColumnsTable().get(key))
				.append(" >")
				.toString());
		}
		v.addElement(new StringBuffer()
			.append("</")
			.append(getTagName())
			.append(">")
			.toString());
		v.tabulate();
		return v;	
	}


	/**
	 * Targets the row with the highest record number in the table at execution time, through a MAX
	 * subquery. updateLastRecord(Hashtable) instead uses the in-memory lastRecordNumber.
	 */
	public void updateLastRecord(
			Context          aContext,
			HashtableFormat  aHashtableFormat
		) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {

		String theSearchCriteria =new StringBuffer()
		    .append(" ")
			.append(JournalConstants.JT_RECNBR_COLUMN_NAME)
			.append(" = (SELECT MAX(")
    		.append(JournalConstants.JT_RECNBR_COLUMN_NAME)
    		.append(") FROM ")
    		.append(tableName())
    		.append(")")
    		.toString();

        updateRecords( theSearchCriteria, aContext, aHashtableFormat);  
    }
    
	public void updateLastRecord(
			Context aContext,
			String  aFormatName
		) throws
		    DSEInvalidRequestException,
		    DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {
		
		String theSearchCriteria = new StringBuffer()
		    .append(" ")
		    .append(JournalConstants.JT_RECNBR_COLUMN_NAME)
		    .append(" = (SELECT MAX(")
	    	.append(JournalConstants.JT_RECNBR_COLUMN_NAME)
	    	.append(") FROM ")
	    	.append(tableName())
	    	.append(")")
	    	.toString();
		
		updateRecords(theSearchCriteria,aContext, aFormatName);
		
    }

    /**
     * Uses the in-memory lastRecordNumber, so on a journal with no records the condition selects
     * record 0 and the update changes no rows.
     */
    public void updateLastRecord(Hashtable aDataHashtable) throws
	    DSEInvalidRequestException,
	    DSEInternalErrorException,
		DSEInvalidArgumentException,
		DSESQLException {
        
		String theSearchCriteria = new StringBuffer()
		    .append(" ")
			.append(JournalConstants.JT_RECNBR_COLUMN_NAME)
			.append(" = ")
			.append(lastRecordNumber)
			.toString();
		
		updateRecords(theSearchCriteria,aDataHashtable);
		
        return;
    }
    
    /**
     * Each updateRecord overload turns the record number into a " R = n" condition on the
     * record-number column and passes it to the matching updateRecords overload.
     */
    public void updateRecord(
			int            aRecordNumber,
			Context         aContext,
			HashtableFormat aHashtableFormat
		) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {	
		
		String theSearchCriteria = new StringBuffer()
		    .append(" ")	    	
			.append(JournalConstants.JT_RECNBR_COLUMN_NAME)
			.append(" = ")
			.append(aRecordNumber)
			.toString();

		updateRecords(theSearchCriteria, aContext, aHashtableFormat);
		
    }
    
    
    public void updateRecord(
			int     aRecordNumber,
			Context aContext,
			String  aFormatName
		) throws
		    DSEInvalidRequestException,
		    DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {
		
		String theSearchCriteria = new StringBuffer()
		    .append(" ")
			.append(JournalConstants.JT_RECNBR_COLUMN_NAME)
			.append(" = ")
			.append(aRecordNumber)
			.toString();
		
		updateRecords(theSearchCriteria,aContext, aFormatName);
		
    }
    
    public void updateRecord(
			int       aRecordNumber,
			Hashtable aDataHashtable
		) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {	
		
	    String theSearchCriteria = new StringBuffer()
	        .append(" ")
	    	.append(JournalConstants.JT_RECNBR_COLUMN_NAME)
	    	.append(" = ")
	    	.append(aRecordNumber)
	    	.toString();

		updateRecords( theSearchCriteria, aDataHashtable);
		
    }
    
    
	/**
	 * Updates only the listed columns of one record. aColumnsVector holds column names, not field
	 * names; they are put into table order, and names that are not among columns 2..n are dropped.
	 * The SET clause and the parameters then cover just those columns. Values still come from
	 * recordToRow, so each column's value is found through columnsTable exactly as in a full
	 * update.
	 */
	public void updateRecord(
	        int     aRecordNumber,
	        Hashtable aDataHashtable,
	        Vector aColumnsVector
	        ) throws
	        DSEInvalidArgumentException,
	        DSEInternalErrorException,
	        DSEInvalidRequestException,
			DSESQLException {

        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append( "updateRecord(" )
                .append( aRecordNumber )
                .append( ", Hashtable, aColumnVector)" )
                .toString()
	    ); 

        String aSearchCondition = new StringBuffer()
	        .append(" ")
        	.append(JournalConstants.JT_RECNBR_COLUMN_NAME)
        	.append(" = ")
        	.append(aRecordNumber)
        	.toString();
	    
		if ( aSearchCondition == null || aSearchCondition.equals("") ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aSearchCondition is either null or its size is 0.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aSearchCondition is either null or its size is 0."
            );
        }
        
        if ( aDataHashtable == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The data hashtable reference is null.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "The data hashtable reference is null."
            );
        }

        if ( aColumnsVector == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The columns vector reference is null.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "The columns vector reference is null."
            );
		}
        
        if ( columnsTable == null ) { 
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The columns hashtable reference is null.")
                    .toString()
            );  
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                "The columns hashtable reference is null."
            );
		}
    
        if ( !isActive() ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The Journal is not in ACTIVE state. Can not update Record into Journal.")
                    .toString()
            );  
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                "The Journal is not in ACTIVE state. Can not update Record into Journal."
            ); 
        }

        // Convert the Record into a Row
        Vector values = recordToRow(aDataHashtable);
        
        // Relies on Db2JournalSchemaGenerator already holding a usable connection. recordToRow,
        // called just above, sets that connection when it is unset or closed.
        DatabaseResultSetMetaData jrsmd = Db2JournalSchemaGenerator.getMetaData( schemaName );
        // A vector ordered in correct sequence to what is in the DB
        Vector aColumnsVectorOrdered = new Vector();
        if ( jrsmd == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("getMetaData() returned null.")
                    .toString()
            );  
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                "getMetaData() returned null."
            );
        }
        String columnNameTable = null;
        int columnsCountTable = jrsmd.getColumnCount();
        Enumeration columnsEnum = null;
        String aColumn = null;
        if  (columnsCountTable < 1 ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "Invalid number of columns: " )
                    .append(columnsCountTable)
                    .toString()
            );  
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append( "Invalid number of columns: " )
                    .append(columnsCountTable)
                    .toString()
            );
        }
        
        // First column should be the record number
        columnNameTable = jrsmd.getColumnName(1);
        if ( !columnNameTable.equals(JournalConstants.JT_RECNBR_COLUMN_NAME) ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "The first column name should be " )
                    .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
                    .append( ". Actual name is " )
                    .append( columnNameTable )
                    .toString()
            );
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                new StringBuffer()
                    .append( "The first column name should be " )
                    .append( JournalConstants.JT_RECNBR_COLUMN_NAME )
                    .append( ". Actual name is " )
                    .append( columnNameTable )
                    .toString()
            );            
        }
        
        // Cycle through the columns in  the DB ignoring the first one and 
        // moving the ones from aColumnsVector into their exact location in 
        // aColumnsVectorOrdered
        for (int i=2; i<=columnsCountTable; i++) {
            // Column order comes from the outer loop over table columns, so the SET clause follows
            // table order whatever the order of aColumnsVector. The inner scan restarts for each
            // table column. Example: table R, A, B, C with vector {C, A} gives the ordered list
            // {A, C}.
            columnsEnum = aColumnsVector.elements();
	        // Get the column name from the ResulSetMetaData
	        columnNameTable = jrsmd.getColumnName(i);
	        // Loop through the received columns vector
	        while(columnsEnum.hasMoreElements()) {
	            // bring nextElement ordered into their correct vector
	            aColumn = (String) columnsEnum.nextElement();
		        if ( aColumn.equals(columnNameTable) ) {
		            aColumnsVectorOrdered.addElement( aColumn );
		        }
	        }
        }
        
        // Everything is ordered so to make the string in the correct sequence
        String formatedString = " SET ";
        String columnName = null;
        Enumeration columnsEnumOrdered = aColumnsVectorOrdered.elements();
        while (  columnsEnumOrdered.hasMoreElements() ) {

            // Get the next column name in table order
            columnName = (String) columnsEnumOrdered.nextElement();
            columnName.equals(JournalConstants.JT_RECNBR_COLUMN_NAME);
            // If this is the last field, don't put a comma
            if ( columnsEnumOrdered.hasMoreElements() ) {
                // Example: the ordered list {A, C} builds " SET A = ?, C = ?", with the comma
                // omitted after the last name.
                formatedString = new StringBuffer()
                    .append(formatedString)
                    .append(columnName)
                    .append(" = ?, ")
                    .toString();
            } else {
                formatedString = new StringBuffer()
                	.append(formatedString)
					.append(columnName)
					.append(" = ?")
					.toString();
            }
        }
                               
        PreparedStatement pstmt = null;

		try {                    
            String preparedString = new StringBuffer()
            	.append("UPDATE ")
            	.append( tableName() )
            	.append( formatedString) 
            	.append(" WHERE ")
		        .append( aSearchCondition)
		        .toString();
            pstmt = getDatabaseConnection().prepareStatement(preparedString);            

            //-- set the field values --
            Enumeration valuesEnum = values.elements();
            // i counts parameters and advances only for listed columns, while col tracks the table
            // column of each value; values start at column 2. Example with table R, A, B, C, list
            // {A, C} and values [a, b, c]: col 2 binds a to parameter 1, col 3 is skipped, and col
            // 4 binds c to parameter 2.
            for(int i=1, col=2; valuesEnum.hasMoreElements(); col++ ) {
                Object aElement = valuesEnum.nextElement(); 
                // Only set the values of the columns listed in the SET clause, in table order.
                // Null values are set with the column type from the metadata.
                if ( !aColumnsVectorOrdered.contains(jrsmd.getColumnName(col)) ) {
                	continue;
                } else if ( aElement == null ) {
                	pstmt.setNull(i++,jrsmd.getColumnType(col));
                } else {
                	pstmt.setObject(i++,aElement);  
                }
            }
            
            pstmt.executeUpdate();
            pstmt.close();
            
            // With autoCommit on, each update commits here; otherwise the change waits for
            // commit() or rollback().
            if ( autoCommit ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Information - ")
                        .append("Commiting all Database changes...")
                        .toString()
                );          
                try {
                    getDatabaseConnection().commit();
                    
                } catch (SQLException e) {
                    Trace.trace(
                        64,
                        new StringBuffer()
                            .append("Error - ")
                            .append("SQLException while commiting Database changes for table ")
                            .append( tableName() )
                            .append(": ")
                            .append(e.getMessage())
                            .toString()
                    );   
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        e.getErrorCode(),
                        e.getSQLState(),
                        new StringBuffer()
                            .append("SQLException while commiting Database changes for table ")
                            .append( tableName() )
                            .append(": ")
                            .append(e.getMessage())
                            .toString()
                    ); 
                }
            } 
		} catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQL Exception while updating records in Journal Table ")
                    .append( tableName() )
                    .append(": ")
                    .append(e.getMessage())
                    .toString()
            );   
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append( "SQL Exception while updating records in Journal Table " )
                    .append( tableName() )
                    .append( ": " )
                    .append( e.getMessage() )
                    .toString()
            );                 
		}
	} 
    
	/**
	 * Formats aContext into a Hashtable and delegates to updateRecords(String, Hashtable). As in
	 * addRecord, every failure inside the try, including the delegate's SQL and state errors,
	 * comes out as DSEInternalErrorException.
	 */
	public void updateRecords(
			String          aSearchCondition,
			Context         aContext,
			HashtableFormat aHashtableFormat
		) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {
        
		if ( aSearchCondition == null || aSearchCondition.equals("") ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aSearchCondition is either null or size is 0." )
                    .toString()
            ); 
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aSearchCondition is either null or size is 0."
            );
        }
        
        if ( aContext == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aContext reference is null." )
                    .toString()
            ); 
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aContext reference is null."
            );
        }

        if ( aHashtableFormat == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aHashtableFormat reference is null." )
                    .toString()
            ); 
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aHashtableFormat reference is null or the argument size is 0"
            );
        }

		try {

            Hashtable dataHashtable = aHashtableFormat.format(aContext);      
            if ( dataHashtable == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append( "The data hashtable reference is null." )
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "The data hashtable reference is null."
                );  
            }
        
            updateRecords( aSearchCondition, dataHashtable);
            return;

        } catch (Exception e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "Exception: " )
                    .append( e.getMessage() )
                    .toString()
            ); 
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                e.getMessage()
            );
        }        
	}
		
    
    /**
     * Looks the formatter up by name first; otherwise it behaves like the HashtableFormat variant,
     * including the wrapping of failures into DSEInternalErrorException.
     */
    public void updateRecords(
			String aSearchCondition,
			Context aContext,
			String aFormatName
		) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {
        
		if ( aSearchCondition == null || aSearchCondition.equals("") ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aSearchCondition is either null or size is 0." )
                    .toString()
            ); 
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aSearchCondition is either null or size is 0."
            );
        }
      
        if ( aContext == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aContext reference is null." )
                    .toString()
            ); 
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aContext reference is null."
            );
        }
        
        if ( aFormatName == null || aFormatName.equals("") ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append( "aFormatName reference is null or the argument size is 0." )
                    .toString()
            ); 
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aFormatName reference is null or the argument size is 0"
            );
        }
        
		try {
            
            HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(aFormatName);
            
            if ( formatter == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("The formatter reference is null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "The formatter reference is null."
                );  
            }
            
            Hashtable dataHashtable = formatter.format(aContext);      
            if ( dataHashtable == null ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Error - ")
                        .append("The data hashtable reference is null.")
                        .toString()
                );  
                throw new DSEInternalErrorException(
                    "DSEException.critical",
                    "",
                    "The data hashtable reference is null."
                );  
            }
        
            updateRecords(aSearchCondition, dataHashtable);
            return;

        } catch (Exception e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("Exception: ")
                    .append(e.getMessage())
                    .toString()
            );  
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                e.getMessage()
            );
        }
	}
    
	/**
	 * Overwrites every non-record-number column of each row that matches aSearchCondition with the
	 * record's values, which is appended unchanged after WHERE. Fields missing from the record
	 * come back null from recordToRow and are bound with setNull, so those columns become NULL
	 * rather than keeping their values. The column-list overload of updateRecord changes only some
	 * columns.
	 */
	public void updateRecords(
			String    aSearchCondition,
			Hashtable aDataHashtable
		) throws
			DSEInvalidRequestException,
			DSEInternalErrorException,
			DSEInvalidArgumentException,
			DSESQLException {		
        
        Trace.trace(
            64,
            new StringBuffer()
                .append("Information - ")
                .append("updateRecords(")
                .append( aSearchCondition )
                .append(", Hashtable)")
                .toString()
        );
    
        if ( aSearchCondition == null || aSearchCondition.equals("") ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("aSearchCondition is either null or its size is 0.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "aSearchCondition is either null or its size is 0."
            );
        }
        
        if ( aDataHashtable == null ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The data hashtable reference is null.")
                    .toString()
            );  
            throw new DSEInvalidArgumentException(
                "DSEException.critical",
                "",
                "The data hashtable reference is null."
            );
        }
        
        if ( columnsTable == null ) { 
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The columns hashtable reference is null.")
                    .toString()
            );  
            throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                "The columns hashtable reference is null."
            );
		}
        
        if ( !isActive() ) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("The Journal is not in ACTIVE state. Can not update Record into Journal.")
                    .toString()
            );  
            throw new DSEInvalidRequestException(
                "DSEException.critical",
                "",
                "The Journal is not in ACTIVE state. Can not update Record into Journal."
            ); 
        }

        // Convert the Record into a Row
        Vector values = recordToRow(aDataHashtable);
        
        // The SET clause lists columns 2..n in the same order as recordToRow's values, so value k
        // binds to parameter k.
        String aFormatedString = journalTableRowUpdateDefinition();
        PreparedStatement pstmt = null;
        try {
            String preparedString = new StringBuffer()
            	.append("UPDATE ")
            	.append( tableName() )
            	.append( aFormatedString )
            	.append(" WHERE ")
		        .append( aSearchCondition)
		        .toString();
            pstmt = getDatabaseConnection().prepareStatement(preparedString);
	        
            //-- set the field values --
            Enumeration valuesEnum = values.elements();
            for (int i=1; valuesEnum.hasMoreElements();i++ ) {        
                Object anElement = valuesEnum.nextElement(); 
                // Parameter i belongs to table column i+1, hence getColumnType(i+1) when binding a
                // null. Example: the first value belongs to column 2, the first column after the
                // record number.
                if ( anElement == null )
                    pstmt.setNull(i,Db2JournalSchemaGenerator.getMetaData( schemaName ).getColumnType(i+1));
                else
                    pstmt.setObject(i,anElement);
            }
            
            pstmt.executeUpdate();
            pstmt.close();
            
            // With autoCommit on, the update commits at once; otherwise it waits for commit() or
            // rollback().
            if ( autoCommit ) {
                Trace.trace(
                    64,
                    new StringBuffer()
                        .append("Information - ")
                        .append("Commiting all Database changes...")
                        .toString()
                );          
                try {
                    getDatabaseConnection().commit();
                } catch (SQLException e) {
                    Trace.trace(
                        64,
                        new StringBuffer()
                            .append("Error - ")
                            .append("SQLException while commiting Database changes for table ")
                            .append( tableName() )
                            .append(": ")
                            .append(e.getMessage())
                            .toString()
                    );   
                    throw new DSESQLException(
                        "DSEException.critical",
                        "",
                        e.getErrorCode(),
                        e.getSQLState(),
                        new StringBuffer()
                            .append("SQLException while commiting Database changes for table ")
                            .append( tableName() )
                            .append(": ")
                            .append(e.getMessage())
                            .toString()
                    ); 
                }
            } 
		} catch (SQLException e) {
            Trace.trace(
                64,
                new StringBuffer()
                    .append("Error - ")
                    .append("SQL Exception while updating records in Journal Table ")
                    .append( tableName() )
                    .append(": ")
                    .append(e.getMessage())
                    .toString()
            );     
            throw new DSESQLException(
                "DSEException.critical",
                "",
                e.getErrorCode(),
                e.getSQLState(),
                new StringBuffer()
                    .append("SQL Exception while updating records in Journal Table ")
                    .append( tableName() )
                    .append(": ")
                    .append(e.getMessage())
                    .toString()
            );            
        }        
	}
	
}
