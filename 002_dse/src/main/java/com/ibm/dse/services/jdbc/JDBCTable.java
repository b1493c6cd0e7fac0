package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

/** 
 * This class defines a JDBC database table service.
 * <p>
 * @see FormatElement
 * @see HashtableFormat
 * @see HashtableIndexedCollectionFormat 
 * @see com.ibm.dse.base.Vector
 * @see TableService
 */
public class JDBCTable extends JDBCService implements TableService {

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. All Rights Reserved.";
	
/**
	 * Trace token identifier for the JDBCTable class.
	 */
	public static final String COMPID="#TBL";
	// primary member data 
/**
 * Attribute for the automatic connection to the database.
 */
	protected boolean autoConnect = false;
/**
 * Table name.
 */
	protected String tableName ="";
/**
 * Schema name.
 */
	protected String schema = null;
/**
 * If true, primary key columns are excluded from the updated columns.
 */
	protected boolean primaryKeys = true;
/**
 * Catalog name.
 */
	protected String catalog = null;
/**
 * Columns hashtable. Member data for columns names (passed in the tag as id attributes)
 * and data names (defined as dataName attributes in the tag and used as keys in the Hashtables).
 * The dataName is a name compliant with the common services hashtable keys name and its presence
 * is optional.
 */
	protected Hashtable columnsTable = new Hashtable();
/**
 * JDBC driver class name.
 */
protected String JDBCDriver = TableConstants.TB_DEFAULT_JDBCDRIVER;

/**
 * Primary key column names, keyed by table full name.
 */
protected Hashtable primaryKeysHashtable = new Hashtable();

/**
 * Hashtable with the column metadata, keyd by table full name.
 */
protected static Hashtable tablesMetaData= new Hashtable();
	/** 
	 * JDBCTable constructor comment.
	 */
	public JDBCTable() {
		super();
	}
	/** 
	 * JDBCTable constructor comment.
	 * @param aName java.lang.String
	 */
	public JDBCTable(String aName) throws IOException
	{
		super(aName);
	}
	private static void reserved()
	{
	}
	private static void closeStatement(Statement aStatement)
	{
		if (aStatement != null) {
			try {
				aStatement.close();
			} catch (SQLException e) {
			}
		}
	}
	/**
	 * Adds the record built from the context with the specified formatter to the database table.
	 * <p>
	 * The keys of the formatted hashtable are used to name the table columns; their values
	 * are inserted in the corresponding columns in the table.
	 * The mapping table is a lookup table which keeps track of the substitution required 
	 * in order to obtain the column names to be used in the table from the keys used 
	 * at the application level. If no substitution has been defined for a key, the key value
	 * is used as the corresponding column name.
	 * <p>
     * @param aContext Context. The input object context.
     * @param aDataFormat HashtableFormat. The formatter for the record to be formatted .
     * @see #addRecord(Hashtable)
	 */
	public void addRecord(
		Context aContext,
		HashtableFormat	aDataFormat) 
		throws  	DSEInvalidArgumentException,
				DSEInvalidRequestException,
                DSEInternalErrorException,
                DSESQLException,
                DSEException,
                DSEInvalidClassException
	{
	// pre-conditions
		if(aContext == null){
            if (Trace.doTrace(COMPID, 1024, 8) )
                Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
		}
		if(aDataFormat == null){
            if (Trace.doTrace(COMPID, 1024, 8) )
                Trace.trace(COMPID, 1024, 8, null, "aHashtableFormat reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aHashtableFormat reference is null");
		}
	// Do
		try{	// Calls the formatting method of the HashtableFromat instance.
				Hashtable dataHashtable = (Hashtable) aDataFormat.format(aContext);
				if(dataHashtable == null){
                    if (Trace.doTrace(COMPID, 1024, 8) )
                        Trace.trace(COMPID, 1024, 8, null, "The data hashtable reference is null." );
					throw new DSEInternalErrorException ("DSEException.critical", "", "The data hashtable reference is null.");
				}
				// Calls the addRecord(Hashtable) method
				this.addRecord(dataHashtable);
                }
            catch(DSEInvalidClassException e){
                if (Trace.doTrace(COMPID, 256, 16) )
                    Trace.trace(COMPID, 256, 16, null, "Error while adding a record to the database table: " + e.getMessage() );
                throw e;
            }					
        }
        /**
         * Adds the record built from the context with the named formatter to the database table.
         * <p>
         * The keys of the formatted hashtable are used to name the table columns; their values
         * are inserted in the corresponding columns in the table.
         * If no substitution has been defined for a key in the mapping table, the key value
         * is used as the corresponding column name.
         * <p>
         * @param aContext Context. The input object context.
         * @param aDataFormatName String. The name of the formatter for the data to be added in the table.
         * @see #addRecord(Hashtable)
         * @see HashtableFormat
         */
        public void addRecord(
            Context			aContext,
            String			aDataFormatName
            ) 
            throws  	DSEInvalidArgumentException,
                        DSEInvalidRequestException,
                        DSEInternalErrorException,
                        DSESQLException,
                        DSEException,
                        DSEInvalidClassException,
                        IOException
        {
        // pre-conditions
            if(aContext == null){
                if (Trace.doTrace(COMPID, 1024, 8) )
                    Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
                throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
            }
            if(aDataFormatName == null || aDataFormatName.equals("")){
                if (Trace.doTrace(COMPID, 1024, 8) )
                    Trace.trace(COMPID, 1024, 8, null, "aFormatName reference is null or the argument size is 0." );
                throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
            }
        // Do	
            try{
        	    // Reads in the formatter
        		HashtableFormat dataFormat = (HashtableFormat) FormatElement.readObject(aDataFormatName);
                if(dataFormat == null){
                    if (Trace.doTrace(COMPID, 256, 16) )
                        Trace.trace(COMPID, 256, 16, null, "The formatter reference is null." );
                    throw new DSEInternalErrorException ("DSEException.critical", "", "The formatter reference is null.");
                }
                // Calls the formatting method of the HashtableFromat instance.
                Hashtable dataHashtable = (Hashtable) dataFormat.format(aContext);
                if(dataHashtable == null){
                    if (Trace.doTrace(COMPID, 1024, 8) )
                        Trace.trace(COMPID, 1024, 8, null, "The data hashtable reference is null." );
                    throw new DSEInternalErrorException ("DSEException.critical", "", "The data hashtable reference is null.");
                }
                // Calls the addRecord(Hashtable) method
                this.addRecord(dataHashtable);
            }	
            catch(DSEInvalidClassException e){
                if (Trace.doTrace(COMPID, 256, 16) )
                    Trace.trace(COMPID, 256, 16, null, "Error while adding a record to the database table: " + e.getMessage() );
                throw e;
            }
            catch(IOException e){
                if (Trace.doTrace(COMPID, 256, 16) )
                    Trace.trace(COMPID, 256, 16, null, "Error while adding a record to the database table: " + e.getMessage() );
                throw e;
            }
        }
/**
 * Adds the record defined by the specified input hashtable to the database table.
 * <p>
 * The keys of the input hashtable are used to name the table columns; their values
 * are inserted in the corresponding columns in the table.
 * The mapping table is a lookup table which keeps track of the substitution required 
 * in order to obtain the column names to be used in the table from the keys used 
 * at the application level. If no substitution has been defined for a key, the key value
 * is used as the corresponding column name.
 * <p>
 * @param aDataHashtable Hashtable with the data to be put in the table.  
 */
public void addRecord(Hashtable aDataHashtable) 
    throws 
        DSEInvalidRequestException, 
        DSEInvalidArgumentException,
        DSEInternalErrorException,
        DSESQLException,
        DSEException
    {
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "Adding record.....");
		// PreConditions
		if(aDataHashtable == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aDataHashtable reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "The data hashtable is null.");
		}
		if(columnsTable == null){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null,  "The columns hashtable is null." );
			throw new  DSEInternalErrorException ("DSEException.critical", "", "The columns hashtable is null.");
		}
		if(!isConnected()){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		// Semafor to prevent data inconstency is case of concurrent access to the database
		synchronized(this) {
			// Puts all record field values in an output vector
			com.ibm.dse.base.Vector fieldValueVector = recordToRow(aDataHashtable);
			// Gets the table row definition
			String tableRowDefined = tableRowInsertDefinition();
			// Gets the table metadata. 
			DatabaseResultSetMetaData mData = getMetaData(getFullTableName());
			PreparedStatement ps=null;
			try {
				String sqlString = "INSERT INTO " + getFullTableName() +
				   					tableRowDefined;
				ps = (databaseConnection.prepareStatement(sqlString));
				// Binds all fields values
				Object currentObj = null;
				int counter = 1;
				for (Enumeration e = fieldValueVector.elements(); e.hasMoreElements();) {
					currentObj = e.nextElement();
					if(currentObj == null){
						ps.setNull(counter, mData.getColumnType(counter));
					}
					else{
						if(currentObj instanceof java.math.BigDecimal)
						 	ps.setBigDecimal(counter, (java.math.BigDecimal)currentObj);
						else ps.setObject(counter, currentObj);
					}
					counter++;  
				} // end for e...
				// Runs the query
				ps.executeUpdate();
				ps.close();
				// Eventually disconnect from the database
				if (autoCommit == true){
					if (Trace.doTrace(COMPID, 1024, 2)) 
						Trace.trace(COMPID, 1024, 2, null, "Commiting all Database changes...");
					if(autoConnect == true){
						try {
                            disconnect();
                        } 
                        catch (DSEException e) {				
                            if (Trace.doTrace(COMPID, 1024, 8) )
                                Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
                            throw e;
                        }
					}
				}
			} catch (SQLException se) {
                if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "SQLException while adding record in Database Table " + getFullTableName() + ". " + se.getMessage() );
				closeStatement(ps);
				throw new DSESQLException("DSEException.critical", "", se.getErrorCode(), se.getSQLState() ,"SQLException while adding record in Database Table " + getFullTableName() + ". " + se.getMessage() );
			}
		} // end synchronized
	}
/**
 * Caches the metadata of a table, keyed by the table name.
 * @param aMetaData DatabaseResultSetMetaData
 * @param aTableName String
 * @exception com.ibm.dse.base.DSEInternalErrorException The exception description.
 */private static void addTableColumnData(DatabaseResultSetMetaData 	aMetaData, 
										String 						aTableName)
										throws DSEInternalErrorException{
	tablesMetaData.put( aTableName, aMetaData );
}
/**
 * Converts all rows of the result set into records.
 * @return Vector a Vector with the query records. Each record is a Hashtable.
 * @param aResultSet java.sql.ResultSet
 */
private com.ibm.dse.base.Vector allRowsToRecords(ResultSet aResultSet)
	throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException{
	com.ibm.dse.base.Vector outputVector = new com.ibm.dse.base.Vector();
	Object 					colName= null;
	try {
		ResultSetMetaData 		metaData = aResultSet.getMetaData();
		if(metaData == null){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "aResultSet.getMetaData() returned null."  );
			throw new DSEInternalErrorException ("DSEException.critical", "", "aResultSet.getMetaData() returned null.");
		}
		int		 				numberOfColumns = metaData.getColumnCount();
		String					columnNameIn = null;
		String					columnNameOut = null;
		Object					columnValue = null;
		if (numberOfColumns < 1)
		{
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "Invalid number of columns: " + numberOfColumns);
			throw new DSEInternalErrorException ("DSEException.critical", "", "Invalid number of columns: " + numberOfColumns);
		}
		// Loops through the SQL Query result set.
		while(aResultSet.next())
		{	
			java.util.Hashtable tmp = new Hashtable();
			// Loops on all columns
			for(int i=1; i<=numberOfColumns; i++)
			{
				// Gets the name of the current column. Gets the data name for
				// the key. If no substitution has been defined (e.i. columnNameOut==null),
				// uses the columnNameIn as the key for the data hashtable.
                columnNameIn = metaData.getColumnName(i);
                columnNameOut = (String) columnsTable.get(columnNameIn);
				if(columnNameOut==null){
                    columnNameOut = columnNameIn;
                }
				// Reads the current column,
                columnValue = aResultSet.getObject(columnNameIn);
                if(columnValue != null){
                	tmp.put(columnNameOut, columnValue);
                }
			} // end for i
            if(tmp != null){
                outputVector.addElement(tmp);
            }
			else{
				if (Trace.doTrace(COMPID, 1024, 4)) 
					Trace.trace(COMPID, 1024, 4, null, "One of the returned records is null." );
            }
		} // end while
		return outputVector;	
	} catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "SQLException while converting row to record: " + e.getMessage());
		throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while converting row to record: " + e.getMessage());
	}	
}

protected void buildConnectionProperties() {
	getJDBCDriver();
	if(databaseURL != null){
		connectionProperties.put("databaseURL", databaseURL);
    }
	if(user != null){
		connectionProperties.put("user", user);
    }
	if(password != null){
		connectionProperties.put("password", password);
    }
	if(poolName != null){
		connectionProperties.put("poolName", poolName );
    }
	if(JDBCDriver != null){
		connectionProperties.put("JDBCDriver", JDBCDriver);
    }
    connectionProperties.put("waitRetry", new Boolean(isWaitRetry()));
    if(dataSourceName != null) {
        connectionProperties.put("dataSourceName", dataSourceName);
    }
    if(sharedConnection != null) {
        connectionProperties.put("sharedConnection", sharedConnection);
    }
}
/**
 * Commits the transaction.
 * @exception  com.ibm.dse.base.DSESQLException	Exception is thrown when a SQL exception occurs.
 * @see #rollback
 */
public void commit()
	throws DSESQLException
{
	// If autoCommit is set on true, a commit should should not be performed.
	if(autoCommit==false){
		try {
			if (databaseConnection == null){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 4, null, "There is no connection to the Database to be committed" );
			}
			else{
				databaseConnection.commit();
            }
		} catch (SQLException e) {
			// Writes an error message to the trace
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "SQLException while committing Database changes for table " + getFullTableName() + ": " + e.getMessage());
			throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while committing Database changes for table " + getFullTableName() + ": " + e.getMessage());
		}
	}	
	else{
		if (Trace.doTrace(COMPID, 1024, 4) )
			Trace.trace(COMPID, 1024, 4, null, "Table service is set with AUTOCOMMIT=TRUE. Commit not executed." );
	}
}
/**
 * Delets all records that matches the key.
 * @exception DSEInvalidArgumentException 
 * @param aSearchCondition String - The key definition.  
 */
	public void deleteRecordsMatching(String aSearchCondition)
		throws 	DSEInvalidArgumentException, 
				DSEInvalidRequestException, 
				DSEInternalErrorException,
				DSESQLException,
				DSEException
	{
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "deleteRecords(" + aSearchCondition + ")" );
		// PreConditions
		if(aSearchCondition == null || aSearchCondition.equals("")){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "aSearchCondition value is not valid: " + aSearchCondition );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "aSearchCondition value is not valid: " + aSearchCondition);
		}
		if(!isConnected()){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		// Semafor to prevent data inconstency is case of concurrent access to the database
		synchronized(this) {
			Statement sm = null;
			try 
			{
        		String sqlString = 	"DELETE FROM " + getFullTableName() + " WHERE " + aSearchCondition;
				sm = (databaseConnection.createStatement());
				if(sm == null)
				{
					if (Trace.doTrace(COMPID, 256, 16) )
                        Trace.trace(COMPID, 256, 16, null,  "databaseConnection.createStatement() returns null" );
					throw new  DSEInternalErrorException ("DSEException.critical", "", "databaseConnection.createStatement() return null");
				}
				sm.executeUpdate ( sqlString ); 
				sm.close();
				// Eventually disconnect from the database
                if (autoCommit == true){
                	if (Trace.doTrace(COMPID, 1024, 2)) 
                		Trace.trace(COMPID, 1024, 2, null, "Commiting all Database changes...");
                	if(autoConnect == true){
                    	try {
							if (Trace.doTrace(COMPID, 1024, 2) )
                                Trace.trace(COMPID, 1024, 2, null, "Closing the Database connection");
                            disconnect();
                        } 
                        catch (DSEException e) {				
                            if (Trace.doTrace(COMPID, 1024, 8) )
                                Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
                            throw e;
                        }
					}
                }
			} catch (SQLException e) 
			{
                if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, 
						"SQLException while deleting records in Database Table " + getFullTableName() +
						": " + e.getMessage());
				closeStatement(sm);
				throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState() ,
				"SQLException while deleting records in Database Table " + getFullTableName() + ": " + e.getMessage() );
			}
		}  // END Semaphor release
	}
	/**
	 * Executes the specified database stored procedure with the parameters taken from the input hashtable,
	 * then unformats the output parameters into the context using the specified formatter.
	 * <p>
	 * @param aProcedureName String. The name of the procedure to be executed.
     * @param aContext Context. The output object context.
     * @param aDataHashtable Hashtable. Input hashtable of parameter values.
     * @param anOutputFormat HashtableFormat. The formatter for the output parameters to be put into the context.
	 * @exception DSEInvalidArgumentException
	 * @exception DSEInvalidRequestException
	 * @exception DSEInternalErrorException
	 * @exception DSEException
	 * @exception DSESQLException
	 */
	public void executeProcedure(String 			aProcedureName,
					    		 Context 			aContext,
						    	 Hashtable 			aDataHashtable,
                                 HashtableFormat 	anOutputFormat)
						throws 	DSEInvalidArgumentException,
								DSEInvalidRequestException,
                                DSESQLException,
                                DSEInternalErrorException,
                                DSEException
	{
        StoredProcMetaData	procedureMetadata = null;
        CallableStatement	cstmt= null;
		if(aContext == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
		}
		if(anOutputFormat == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "The formatter reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "The formatter reference is null.");
		}
		if(!isConnected()){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "executeProcedure (" + aProcedureName + "," + aDataHashtable + ")" );
        try{
    		if (JDBCServicesAdministrator.databaseConnection == null || JDBCServicesAdministrator.databaseConnection.isClosed())
                JDBCServicesAdministrator.databaseConnection = databaseConnection;
            // Semafor to prevent data inconstency is case of concurrent access to the database
    		synchronized(this)
    		{
    		    procedureMetadata = JDBCServicesAdministrator.getProcedureMetaData(getFullProcedureName(aProcedureName));
                String call = prepareParametersForCall(procedureMetadata.getNumberOfParameters()); 
                cstmt = databaseConnection.prepareCall("Call " + getFullProcedureName(aProcedureName) + call); 
     		    registerOutputParameters(cstmt, procedureMetadata);
    		    setAllParameters (cstmt, procedureMetadata, aDataHashtable);
    		    // Runs the query
    		    cstmt.execute();
                anOutputFormat.unformat(getOutputParameters(cstmt, procedureMetadata), aContext);
             }  
    	} catch (SQLException e) {
    			if (Trace.doTrace(COMPID, 1024, 8) )
    				Trace.trace(COMPID, 1024, 8, null, "SQLException while executing the stored procedure " + aProcedureName + ": " + e.getMessage());
    			throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the stored procedure " + aProcedureName + ": " + e.getMessage() );
        	} finally {
        		closeStatement(cstmt);
        	}
    }
	/**
	 * Executes the specified database stored procedure with the parameters taken from the input hashtable,
	 * then unformats the output parameters into the context using the named formatter.
	 * <p>
	 * @param aProcedureName String. The name of the procedure to be executed.
     * @param aContext Context. The output object context.
     * @param aDataHashtable Hashtable. The input hashtable of parameter values.
     * @param aDataFormat String. The name of the formatter for the output parameters to be put into the context.
	 * @see  HashtableFormat#unformat
	 */
	public void executeProcedure(String 		aProcedureName,
					    		 Context 		aContext,
						    	 Hashtable 		aDataHashtable,
                                 String 		aDataFormat)
						throws 	DSEInvalidArgumentException,
								DSEInternalErrorException,
								DSESQLException,
								DSEInvalidRequestException,
                                DSEException,
								IOException
    {
        StoredProcMetaData	procedureMetadata = null;
        CallableStatement	cstmt= null;
        // PreConditions
        if(aContext == null){
        	if (Trace.doTrace(COMPID, 1024, 8) )
        		Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
        	throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
        }
        if(aDataFormat == null || aDataFormat.equals("")){
        	if (Trace.doTrace(COMPID, 1024, 8) )
        		Trace.trace(COMPID, 1024, 8, null, "aFormatName reference is null or the argument size is 0." );
        	throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
        }
        try{
			HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(aDataFormat);
			if(formatter == null){
				if (Trace.doTrace(COMPID, 256, 16) )
					Trace.trace(COMPID, 256, 16, null, "The formatter reference is null." );
				throw new DSEInternalErrorException ("DSEException.critical", "", "The formatter reference is null.");
			}
			if(!isConnected()){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
				throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
			}
			if (Trace.doTrace(COMPID, 1024, 2)) 
				Trace.trace(COMPID, 1024, 2, null, "executeProcedure (" + aProcedureName + "," + aDataHashtable + ")" );
    		if(JDBCServicesAdministrator.databaseConnection == null || JDBCServicesAdministrator.databaseConnection.isClosed() == true)
                JDBCServicesAdministrator.databaseConnection = databaseConnection;
    		// Semafor to prevent data inconstency is case of concurrent access to the database
    		synchronized(this)
    		{
    		    procedureMetadata = JDBCServicesAdministrator.getProcedureMetaData(getFullProcedureName(aProcedureName));
                String call = prepareParametersForCall(procedureMetadata.getNumberOfParameters()); 
                cstmt = databaseConnection.prepareCall("Call " + getFullProcedureName(aProcedureName) + call); 
     		    registerOutputParameters(cstmt, procedureMetadata);
    		    setAllParameters (cstmt, procedureMetadata, aDataHashtable);
    		    // Runs the query
    		    cstmt.execute();
                formatter.unformat(getOutputParameters(cstmt, procedureMetadata), aContext);
            } 
        } catch (IOException ie) {
    		if (Trace.doTrace(COMPID, 256, 16) )
    			Trace.trace(COMPID, 256, 16, null, "IOException when executing a stored procedure: " + ie.getMessage());
    		throw ie;
        } catch (SQLException e) {
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "SQLException while executing the stored procedure " + aProcedureName + ": " + e.getMessage());
			throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the stored procedure " + aProcedureName + ": " + e.getMessage() );
    	} finally {
    		closeStatement(cstmt);
    	}
    }
    /**
     * Executes the specified database stored procedure with the parameters formatted from the context
     * using the specified formatter.
     * <p>
     * @param aProcedureName String. The name of the procedure to be executed.
     * @param aContext Context. The input object context.
     * @param aDataFormat HashtableFormat. The formatter that builds the input hashtable from the context.
     * @see  #executeProcedure(String, Hashtable)
     */
    public void executeProcedure(String 			aProcedureName,
                                 Context 			aContext,
                                 HashtableFormat    aDataFormat)
                            throws 	DSEInvalidArgumentException,
                                    DSEInternalErrorException,
                                    DSESQLException,
                                    DSEInvalidRequestException,
									DSEException
        {
        // pre-conditions
            if(aContext == null){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
                throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
            }
            if(aDataFormat == null){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "aHashtableFormat reference is null." );
                throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aHashtableFormat reference is null");
            }
			if(!isConnected()){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
				throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
			}
        // Do
            try{	
                Hashtable results = (Hashtable) aDataFormat.format(aContext);
                if(results == null){
    				if (Trace.doTrace(COMPID, 256, 16) )
    					Trace.trace(COMPID, 256, 16, null, "The data hashtable reference is null." );
                    throw new DSEInternalErrorException ("DSEException.critical", "", "The data hashtable reference is null.");
                }
                executeProcedure(aProcedureName, results);
            }	
			catch(DSESQLException e){
        		throw e;
        	}
            catch(DSEException e){
                if (Trace.doTrace(COMPID, 256, 16) )
                    Trace.trace(COMPID, 256, 16, null, "Exception while executing a stored procedure: " + e.getMessage() );
                throw e;
            }
        }
    /**
     * Executes the specified database stored procedure with the parameters formatted from the context
     * using anInputFormat, then unformats the output parameters into the context using anOutputFormat.
     * <p>
     * @param aProcedureName String. The name of the procedure to be executed.
     * @param aContext Context. The input and output object context.
     * @param anInputFormat HashtableFormat. The formatter that builds the input hashtable from the context.
     * @param anOutputFormat HashtableFormat. The formatter for the output parameters to be put into the context.
     */
    public void executeProcedure(String 			aProcedureName,
                                 Context 			aContext,
                                 HashtableFormat    anInputFormat,
                                 HashtableFormat    anOutputFormat)
                            throws 	DSEInvalidArgumentException,
                                    DSEInternalErrorException,
                                    DSESQLException,
                                    DSEInvalidRequestException,
									DSEException
        {
        // pre-conditions
            if(aContext == null){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
                throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
            }
            if(anInputFormat == null){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "aHashtableFormat reference is null." );
                throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aHashtableFormat reference is null");
            }
			if(!isConnected()){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
				throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
			}
        // Do
            try{	
                Hashtable hInput = (Hashtable) anInputFormat.format(aContext);
                if(hInput == null){
    				if (Trace.doTrace(COMPID, 256, 16) )
    					Trace.trace(COMPID, 256, 16, null, "The data hashtable reference is null." );
                    throw new DSEInternalErrorException ("DSEException.critical", "", "The data hashtable reference is null.");
                }
                executeProcedure(aProcedureName, aContext, hInput, anOutputFormat);
            }	
			catch(DSESQLException e){
        		if (Trace.doTrace(COMPID, 1024, 8) )
        			Trace.trace(COMPID, 1024, 8, null, "SQLException while executing the stored procedure: " + aProcedureName + ": " + e.getMessage());
        		throw e;
        	}
            catch(DSEException e){
                if (Trace.doTrace(COMPID, 256, 16) )
                    Trace.trace(COMPID, 256, 16, null, "Exception while executing a stored procedure: " + e.getMessage() );
                throw e;
            }
        }
/**
 * Executes the specified database stored procedure with the parameters formatted from the context
 * using anInputFormat, then unformats the output parameters into the context using the named formatter.
 * <p>
 * @param aProcedureName - Name of the procedure to be executed.
 * @param aContext - Context used to build the input hashtable.
 * @param anInputFormat - HashtableFormat used to build the input hashtable.
 * @param anOutputFormatName - The name of the formater that will put the return values into the aContext.	 
 */
public void executeProcedure(String 		aProcedureName,
                             Context 		aContext,
                             HashtableFormat	anInputFormat,
                             String 		anOutputFormatName)
						throws 	DSEInvalidArgumentException,
								DSEInternalErrorException,
								DSESQLException,
								DSEInvalidRequestException,
                                DSEException,
								IOException
{
	// PreConditions
	if(aContext == null){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
	}
	if(anInputFormat == null){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "aHashtableFormat reference is null." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aHashtableFormat reference is null");
	}
	if(!isConnected()){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
		throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	}
	try{
		Hashtable hInput = (Hashtable) anInputFormat.format(aContext);
		if(hInput == null){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "The data hashtable reference is null." );
			throw new DSEInternalErrorException ("DSEException.critical", "", "The data hashtable reference is null.");
		}
            executeProcedure(aProcedureName, aContext, hInput, anOutputFormatName);
    } catch(DSESQLException sql){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "SQLException while executing the stored procedure " + aProcedureName + ": " + sql.getMessage());
		throw sql;
	} catch(DSEException e){
            if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "Exception while executing an stored procedure: " + e.getMessage());
			throw e;
	} catch(IOException e){
            if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "IOException while executing an stored procedure: " + e.getMessage());
			throw e;
	}	
    }
/**
 * Executes the specified database stored procedure.
 * <p>
 * <p>
 * @param aProcedureName - Name of the procedure to be executed.
 * @param aContext - Context used to build the input hashtable.
 * @param anOutputFormatName - The name of the formater that builds the input hashtable from the aContext.  
 */
public void executeProcedure(	String	 	aProcedureName,
                             	Context 	aContext,
                             	String 		anOutputFormatName)
                         				throws 	DSEInvalidArgumentException,
                         						DSEInternalErrorException,
                         						DSESQLException,
                         						DSEInvalidRequestException,
                         						DSEException,
                         						IOException
{
	// PreConditions
	if(aContext == null){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
	}
	if(anOutputFormatName == null || anOutputFormatName.equals("")){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "aFormatName reference is null or the argument size is 0." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	if(!isConnected()){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
		throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	}
	try{
		executeProcedure(aProcedureName, aContext, (HashtableFormat) FormatElement.readObject(anOutputFormatName));
	} 
    catch(DSESQLException e){
		throw e;
	}	
    catch(IOException e){
        if (Trace.doTrace(COMPID, 256, 16) )
        	Trace.trace(COMPID, 256, 16, null, "Exception while executing an stored procedure: " + e.getMessage());
        throw e;
	}
}
/**
 * Executes the specified database stored procedure.
 * <p>
 * <p>
 * @param aProcedureName - Name of the procedure to be executed.
 * @param aContext - Context used to build the input hashtable and the out put hashtable.
 * @param anInputFormatName - Name of the formater that will build the input hashtable.
 * @param anOutputFormatName - The name of the formater that will put the return values into the aContext.
 */
public void executeProcedure(String 	aProcedureName,
                             Context 	aContext,
                             String 	anInputFormatName,
                             String 	anOutputFormatName)
						throws 	DSEInvalidArgumentException,
								DSEInternalErrorException,
								DSESQLException,
								DSEInvalidRequestException,
                                DSEException,
								IOException
	{
		// PreConditions
		if(aContext == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
		}
		if(anInputFormatName == null || anInputFormatName.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aFormatName reference is null or the argument size is 0." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
		}
		if(!isConnected()){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
			try{
        		executeProcedure(aProcedureName, aContext, (HashtableFormat) FormatElement.readObject(anInputFormatName), anOutputFormatName);
			} catch(DSESQLException sql){
				throw sql;
			} catch(IOException e){
        		if (Trace.doTrace(COMPID, 256, 16) )
        			Trace.trace(COMPID, 256, 16, null, "IOException when executing an stored procedure: " + e.getMessage());
        		throw e;
			}

}
/**
 * Executes the specified database stored procedure with the parameters taken from the input hashtable.
 * <p>
 * @param aProcedureName - Name of the procedure to be executed.
 * @param aDataHashtable - Hashtable of parameter values.
 */
public void executeProcedure(String 	aProcedureName,
                             Hashtable 	aDataHashtable)
						throws 	DSESQLException,
								DSEInvalidRequestException,
								DSEInternalErrorException,
                                DSEException
	{
		if(!isConnected()){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "executeProcedure (" + aProcedureName + "," + aDataHashtable + ")" );
        try{
    		if (JDBCServicesAdministrator.databaseConnection == null || JDBCServicesAdministrator.databaseConnection.isClosed())
                JDBCServicesAdministrator.databaseConnection = databaseConnection;
            // Semafor to prevent data inconstency is case of concurrent access to the database
    		synchronized(this)
    		{
    		    StoredProcMetaData procedureMetadata = JDBCServicesAdministrator.getProcedureMetaData(getFullProcedureName(aProcedureName));
                String call = prepareParametersForCall(procedureMetadata.getNumberOfParameters()); 
                CallableStatement cstmt = databaseConnection.prepareCall("Call " + getFullProcedureName(aProcedureName) + call); 
                try {
     		    registerOutputParameters(cstmt, procedureMetadata);
    		    setAllParameters (cstmt, procedureMetadata, aDataHashtable);
    		    // Runs the query
    		    cstmt.execute();
                } finally {
                    closeStatement(cstmt);
                }
             }  
    	} catch (SQLException e) {
    			if (Trace.doTrace(COMPID, 1024, 8) )
    				Trace.trace(COMPID, 1024, 8, null, "SQLException while executing the stored procedure " + aProcedureName + ": " + e.getMessage());
    			throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the stored procedure " + aProcedureName + ": " + e.getMessage() );
        	}
    }
/**
 * Executes the specified SQL Query statement against the database and unformats the records
 * of the result set into the specified context, using the named HashtableIndexedCollectionFormat.
 * <p>
 * @param aSQLQuery String. The SQL Query statement.
 * @param aDataFormatName String. The name of the formatter for the result to be put into the output context.
 * @param aObjectsContext Context. The output object context.
 * @exception DSEInvalidArgumentException.
 * @see  HashtableIndexedCollectionFormat#unformat
 */
public void executeSQLQuery(
                            String 		aSQLQuery,
                            String 		aDataFormatName,
                            Context 	aObjectsContext)
	throws 	DSESQLException,
            DSEInvalidArgumentException,
            DSEInvalidRequestException,
            DSEInternalErrorException,
            DSEException,
            DSEObjectNotFoundException,
            IOException
    {
	if (Trace.doTrace(COMPID, 1024, 2)) 
		Trace.trace(COMPID, 1024, 2, null, "Executing an SQL Query statement....." );
	// PreConditions
	if(aSQLQuery == null){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "SQL statement is null." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "The SQL statement is null.");
	}
	if(aDataFormatName == null || aDataFormatName.equals("")){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "aFormatName reference is null or the argument size is 0." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	if(!isConnected()){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
		throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	}
	HashtableIndexedCollectionFormat dataFormat = null;
		try{
			// Reads in the formatter
			dataFormat = (HashtableIndexedCollectionFormat) FormatElement.readObject(aDataFormatName);
			if(dataFormat == null){
				if (Trace.doTrace(COMPID, 256, 16) )
					Trace.trace(COMPID, 256, 16, null, "The formatter reference is null." );
				throw new DSEInternalErrorException ("DSEException.critical", "", "The formatter reference is null.");
			}
		} catch (IOException e){
				if (Trace.doTrace(COMPID, 256, 16) )
					Trace.trace(COMPID, 256, 16, null, "The formatter named " + aDataFormatName + " could not be instantiated.");
				throw e;
			}					
	try{	
		// Semafor to prevent data inconstency is case of concurrent access to the database
		synchronized(this) {
			// Creates the SQLStatement instance
			Statement sm = databaseConnection.createStatement();
			try {
			// Runs the query
			ResultSet tempResultSet = sm.executeQuery(aSQLQuery);
			// Puts all records in an output vector and unformats them into the context.
			if (Trace.doTrace(COMPID, 1024, 2))
				Trace.trace(COMPID, 1024, 2, null, "Unformatting the results vector into the context....");
			dataFormat.unformat(allRowsToRecords(tempResultSet), aObjectsContext);
			sm.close();
			} finally {
				closeStatement(sm);
			}
			if (autoCommit == true){
                if (Trace.doTrace(COMPID, 1024, 2))
                	Trace.trace(COMPID, 1024, 2, null, "Committing all Database changes...");
                if(autoConnect == true){
                    try {
                        disconnect();
                    } 
                    catch (DSEException e) {				
                		if (Trace.doTrace(COMPID, 1024, 8) )
                			Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
                        throw e;
                    }
                }
			}
		} // END Semaphor release
	} catch (IOException e) {
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "IOException trying to execute an SQL Query statement");
		throw e;
	} catch (DSEObjectNotFoundException e) {
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "Exception trying to execute an SQL Query statement" );
		throw e;
	} catch (SQLException e) {
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "SQLException while executing the SQL Query statement " + aSQLQuery + ": " + e.getMessage());
		throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the SQL Query statement " + aSQLQuery + ": " + e.getMessage() );
	}
}
/**
 * Executes the specified SQL Update statement against the database.
 * @param aSQLUpdate java.lang.String
 * @return int. The result of the execution.
 * @exception DSEInvalidArgumentException
 */
public int executeSQLUpdate(String aSQLUpdate) 
	throws 	DSESQLException,
            DSEInvalidArgumentException,
            DSEInvalidRequestException,
            DSEInternalErrorException,
            DSEException
{
// Log trace
	if (Trace.doTrace(COMPID, 1024, 2)) 
		Trace.trace(COMPID, 1024, 2, null, "Executing an SQL Update statement....." );
	// PreConditions
	if(aSQLUpdate == null){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "SQL statement is null." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "The SQL statement is null.");
	}
	if(!isConnected()){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
		throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	}
	try 
	{
		// Semafor to prevent data inconstency is case of concurrent access to the database
		synchronized(this) {
			// Creates the SQLStatement instance
			Statement sm = databaseConnection.createStatement();
			int value;
			try {
			// Executes the query
			value = sm.executeUpdate(aSQLUpdate);
			sm.close();
			} finally {
				closeStatement(sm);
			}
			if (autoCommit == true){
                if (Trace.doTrace(COMPID, 1024, 2))
                	Trace.trace(COMPID, 1024, 2, null, "Committing all Database changes...");
                if(autoConnect == true){
                    try {
                        disconnect();
                    } 
                    catch (DSEException e) {				
                		if (Trace.doTrace(COMPID, 1024, 8) )
                			Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
                        throw e;
                    }
                }
			}
        	return value;
		} // END Semaphor release
	} catch (SQLException e) 
	{
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "SQLException while executing the SQL Update statement " + aSQLUpdate + ": " + e.getMessage());
		throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the SQL Update statement" + aSQLUpdate + ": " + e.getMessage() );
	}
}
/**
 * Returns aAutoConnect true if the service instance autoConnect attribute is set.
 * @return boolean - aAutoConnect On exit; it is set on true if the service instance autoConnect attribute is set.
 */
public boolean getAutoConnect()
{
	return this.autoConnect;
}
public String getCatalogName(){
	return catalog;
}
/**
 * Returns aColumnsTable, the service instance columnsTable attribute as a reference.
 * @return Hashtable - aColumnsTable On exit; it is set to the service instance columnsTable attribute.
 */
public Hashtable getColumnsTable()
{
	return columnsTable;
}
/**
 * Returns the full name of the specified stored procedure. If a schema name has been assigned and the
 * procedure name is not already qualified, the name is qualified with the schema name.
 * @return java.lang.String The full procedure name.
 */
public String getFullProcedureName(String aStoreProcName){
    if(getSchemaName() == null){
        return aStoreProcName;
    }
    else{
        if(aStoreProcName.indexOf(".")==-1){
            return getSchemaName() + "." + aStoreProcName;
        }
        return aStoreProcName;
    }
}
/**
 * Returns the full name of the selected JDBC Table. The full name is defined by a two level name made up of 
 * the table schema name, if one has been assigned, and the table name. If no schema name has been defined, 
 * the full name is unqualified and is just set to the table name.
 * @return java.lang.String The full table name.
 */
public String getFullTableName(){
    if(getSchemaName() == null){
        return tableName;
    }
    else{
        return getSchemaName() + "." + tableName;
    }
}// end getFullTableName()
/**
 * Returns aJDBCDriver, the service instance JDBCDriver attribute as a reference.
 * @return String - JDBCDriver On exit; it is set to the service instance JDBCDriver attribute.
 */
public String getJDBCDriver()
{
	return JDBCDriver;
}
	/**
	 * Returns aResultSetMetaData, a Table description.
	 * @param aTableName The name of the JDBC table to get metadata. 
	 * @return The table metadata.
	 */
    protected DatabaseResultSetMetaData getMetaData(String aTableName) 
        throws 	DSEInternalErrorException,
                DSESQLException,
                DSEInvalidArgumentException,
                DSEInvalidRequestException,
                DSEException
    {
		// Pre-conditions
        if( (aTableName == null) || aTableName.equals("") ){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "The Table name is not valid: " + aTableName + "." );
            throw new DSEInvalidArgumentException (DSEException.critical, "", "The Table name is not valid: " + aTableName + "." );
        }
		DatabaseResultSetMetaData colsMetaData=null;
		colsMetaData = (DatabaseResultSetMetaData) tablesMetaData.get(aTableName) ;
        if( colsMetaData != null)
			return colsMetaData;
		try {
			// Has no connection to database
			if (!isConnected()){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
				throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
			}
			// Gets metadata
			Statement sm =  databaseConnection.createStatement();
			try {
			ResultSet tempResultSet = sm.executeQuery("SELECT * FROM "+ aTableName);
			if(tempResultSet == null){
				if (Trace.doTrace(COMPID, 256, 16) )
					Trace.trace(COMPID, 256, 16, null, "ResultSet reference is null."  );
				throw new DSEInternalErrorException ("DSEException.critical", "", "ResultSet reference is null.");
			}
			colsMetaData = new DatabaseResultSetMetaData( (tempResultSet.getMetaData()) );
			tempResultSet.close();
			sm.close();
			} finally {
				closeStatement(sm);
			}
			if(colsMetaData == null){
				if (Trace.doTrace(COMPID, 1024, 4))
					Trace.trace(COMPID, 1024, 4, null, "ResultSetMetaData is null for Table " + aTableName + ". Not added to tablesMetaData Hashtable" );
			}
			else{
				addTableColumnData(colsMetaData, aTableName);
			}				
			return colsMetaData;
		// Exception on getting metadata. Trace the error message.
		} catch (SQLException e)
		{
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, 
							"SQLException while retrieving Table column data for Table " + aTableName + ": " + e.getMessage());
			throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState() ,
										"SQLException while retrieving Table column data for Table " + aTableName + ": " + e.getMessage() );
		}
	}
    private Hashtable getOutputParameters(CallableStatement aStatement,
											StoredProcMetaData 	anStoredProcMetaData)
        throws 	SQLException
    {
        String              paramId = null;
        Hashtable			result = new Hashtable();
        int					outParamCounter = anStoredProcMetaData.counterIn + anStoredProcMetaData.counterInOut + 1;
		
        // Reads the input-output parameters
        for(int j = 0; j < anStoredProcMetaData.counterInOut; j++){
             paramId = anStoredProcMetaData.parametersInOut[j].getParamName();
             String internalParamId = (String)columnsTable.get(paramId);
             if(internalParamId == null){
                 internalParamId = paramId;
             }
             Object paramValue = aStatement.getObject(anStoredProcMetaData.counterIn + j + 1);
             if(paramValue != null){
                 result.put(internalParamId, paramValue);
             }
        }	// end for j.
        // Reads the output parameters
        for(int i = 0; i < anStoredProcMetaData.counterOut; i++){
             paramId = anStoredProcMetaData.parametersOut[i].getParamName();
			 String internalParamId = (String)columnsTable.get(paramId);
			 if(internalParamId == null){
				 internalParamId = paramId;
			 }
			 result.put( internalParamId, aStatement.getObject(outParamCounter + i));
        }	// end for i.
    return result;
	}
	/**
	 * Returns aSchemaName, the service instance schemaName attribute as a reference.
	 * @return String - aSchemaName On exit; it is set to the service instance SchemaName attribute.
	 */
	public String getSchemaName()
	{
   		return schema;
	}
/**
 * Returns tableName, the service instance TableName attribute as a reference.
 * @return String - aTableName On exit; it is set to the service instance tableName attribute.
 */
	public String getTableName()
	{
   		return this.tableName;
	}
	/**
	 * Initializes the mapping definition for a column name using the attributes id (that is
	 * the external name of the column as defined by the application), and dataName (that
	 * gives an alternative name that is used as a key in the data hashtable).
	 * @return this instance.
	 * @param aColumnTag com.ibm.dse.base.Tag.
	 */
	public Object initializeColumnFrom(Tag aColumnTag)
	{
		// Defines default values
		String id = null;
		String dataNameForHashTable = "";
		// Loops through all attributes
		Enumeration enumeration = aColumnTag.getAttrList().elements(); 
		for(;enumeration.hasMoreElements();)
		{
			TagAttribute	currentAtt = (TagAttribute)enumeration.nextElement();
			if(currentAtt.getName().equals("id"))
			{	
				id = (String)(currentAtt.getValue());
				continue;
			}
			if(currentAtt.getName().equals("dataName"))
			{	
				dataNameForHashTable = (String)(currentAtt.getValue());
				continue;
			}
		} // end for
		if(dataNameForHashTable.length()>0){
			this.getColumnsTable().put(id, dataNameForHashTable);
		}
		return this;
	}
	/** 
	 * Initializes the current instance member data from the specified TableTag
	 * input parameter. The specified TableTag parameter keeps the member data
	 * values that have bin cached from the service definition level.  
	 * @param aTag com.ibm.dse.base.Tag.
*/
	public Object initializeFrom(Tag aTag) throws IOException
	{
		this.autoCommit=false;
		this.tableName="";
		this.columnsTable = new Hashtable();
		this.autoConnect = false;
		this.databaseURL ="";
		this.user = "";
		this.password = "";
		// Loops through all atttributes
		Enumeration enumeration = aTag.getAttrList().elements(); 
		for(;enumeration.hasMoreElements();)
		{
			TagAttribute	currentAtt = (TagAttribute)enumeration.nextElement();
			if(currentAtt.getName().equals("id"))
			{	
				this.setName( (String)(currentAtt.getValue()) );
				continue;
			}
			if(currentAtt.getName().equals("autoCommit"))
			{	
				setAutoCommit( ((String) currentAtt.getValue()).equals("true") );
				continue;
			}
			if(currentAtt.getName().equals("autoConnect"))
			{	
				setAutoConnect( ((String) currentAtt.getValue()).equals("true") );
				continue;
			}
			if(currentAtt.getName().equals("databaseURL"))
			{	
				setDatabaseURL( ((String) currentAtt.getValue()) );
				continue;
			}
			if(currentAtt.getName().equals("table"))
			{	
				setTableName( ((String) currentAtt.getValue()) );
				continue;
			}
			if(currentAtt.getName().equals("schema"))
			{	
				setSchemaName( ((String) currentAtt.getValue()) );
				continue;
			}
			if(currentAtt.getName().equals("catalog"))
			{	
				setCatalogName( ((String) currentAtt.getValue()) );
				continue;
			}
			if(currentAtt.getName().equals("primaryKeys"))
			{	
				setPrimaryKeys( (currentAtt.getValue().equals("true") || currentAtt.getValue().equals("yes")) );
				continue;
			}
			if(currentAtt.getName().equals("user"))
			{	
				setUser( ((String) currentAtt.getValue()) );
				continue;
			}
			if(currentAtt.getName().equals("password"))
			{	
				setPassword( ((String) currentAtt.getValue()) );
				continue;
			}
			if(currentAtt.getName().equals("poolName"))
			{	
				setPoolName( ((String) currentAtt.getValue()) );
				continue;
			}
			if(currentAtt.getName().equals("JDBCDriver"))
			{	
				setJDBCDriver( ((String) currentAtt.getValue()) );
				continue;
			}
            if(currentAtt.getName().equals( "waitRetry"))
            {
                setWaitRetry((currentAtt.getValue().equals("true") || currentAtt.getValue().equals("yes")));
                continue;
            }            
            if(currentAtt.getName().equals("dataSourceName"))
            {
                setDataSourceName(((String) currentAtt.getValue()));
                continue;
            }
            if(currentAtt.getName().equals("sharedConnection"))
            {
                setSharedConnection(((String) currentAtt.getValue()));
                continue;
            }
		} // end for
		// Prepare the connection properties hashtable
		buildConnectionProperties();
		// Loops through all subtags (columns definitions)
		Enumeration elements = aTag.getSubTags().elements(); 
		Tag currentSubTag = null;
		for(;elements.hasMoreElements();)
		{
			Object o = elements.nextElement();
			currentSubTag = (Tag) o;
			if(currentSubTag == null)
				continue;
			if(currentSubTag.getName().equals("column"))
				initializeColumnFrom((Tag) currentSubTag);
		} // end for elements...
		return this;
	}// end of initializeFrom() method
/**
 * Returns $true$ if there is a pending connection to a database.
 * If there is no open connection and autoConnect is set, a connection is established first.
 * @return $true$ if there is a pending connection to a database; $false$ otherwise.
 * @exception DSESQLException
 */
public boolean isConnected()
	throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException, DSEException
{
	try{
		if( ( (databaseConnection == null) || databaseConnection.isClosed() || !verifyConnection()) && autoConnect){
			if(dataSourceName == null && databaseURL == ""){						
	            if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "The Database URL is null." );
				throw new  DSEInvalidRequestException ("DSEException.critical", "", "Automatic connect cannot be run if the Database URL is null.");
			}
			if( (user != "") &&
					(password != "") ){
					connect(getDatabaseURL(), getUser(), getPassword());
				}
				else{
					connect(getDatabaseURL());
                }
		}
	}
	catch (SQLException e) {
		// Writes an error message to the trace
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "SQLException when trying to request connection information." + e.getMessage());
		throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), e.getMessage());
	}
	catch (DSESQLException e) {
		// Writes an error message to the trace
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "DSESQLException when trying to request connection information." + e.getMessage());
		throw e;
	}
	catch (DSEException e) {
		// Writes an error message to the trace
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "DSEException when trying to request connection information." + e.getMessage());
		throw e;
	}
    return (databaseConnection != null);
}
	/**
	 * Return primaryKeys.
	 * @return boolean
	 */
	public boolean isPrimaryKeys() {
		return primaryKeys;
	}
	/**
	 * Loads the appropriate database driver identified through the
	 * JDBCDriver member data.
	 * If the JDBCDriver member data is not set, the default JDBC driver is used.
	 * @exception com.ibm.dse.base. DSEInternalErrorException
 	 */
	public void loadDriver() 
		throws DSEInternalErrorException
	{
		String driver = getJDBCDriver();
        // Uses the default database driver
		if(driver == null){
			driver = TableConstants.TB_DEFAULT_JDBCDRIVER;
			setJDBCDriver(driver);
        }
		loadDriver(driver);
	}
	/**
	 * Loads the appropriate database driver identified through the
	 * aDriver parameter.
	 * @param aDriver java.lang.String.
	 * @exception com.ibm.dse.base.DSEInternalErrorException
 	 */
	public void loadDriver(String aDriver) 
		throws DSEInternalErrorException
	{
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "loadDriver (" + aDriver + ")" );
		try{
			Class.forName(aDriver).newInstance();
		} catch (Exception e) {
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "Exception while loading JDBC driver: " + aDriver + ". " + e.getMessage());
			throw new DSEInternalErrorException ("DSEException.critical", "", "Exception while loading JDBC driver: " + aDriver + ". " + e.getMessage());
			}
	}
/**
 * Builds the parameter placeholder list of a stored procedure call, such as "(?,?)".
 * @return java.lang.String
 */
private String prepareParametersForCall(int numberOfParameters) {
	 String result = "(";
	 // Do nothing if the statement has now parameters
	if(numberOfParameters > 0){
		for(int i = 1; i < numberOfParameters; i++) {
    		result = result.concat("?,");
        }
        result = result.concat("?");
	}
    result = result.concat(")");
	return result;
}

	/**
	 * Converts the records into a vector of fields values.
	 */
	private com.ibm.dse.base.Vector recordToRow( Hashtable /*of <String, Object> */ aDataHashtable )
			throws 	DSEInvalidRequestException,
					DSEInternalErrorException,
					DSEInvalidArgumentException,
					DSESQLException,
					DSEException
	{
	// Pre-conditions		
		if(columnsTable == null){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "The columns hashtable is null." );
			throw new  DSEInvalidArgumentException ( "DSEException.critical" , "", "The columns table reference is null.");
		}
	// Do
		com.ibm.dse.base.Vector currentRow = new com.ibm.dse.base.Vector();
		// Gets the current table metadata
		DatabaseResultSetMetaData metaData = getMetaData(getFullTableName());	
		if(metaData == null){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "getMetaData() returned null."  );
			throw new DSEInternalErrorException ("DSEException.critical", "", "getMetaData() returned null.");	
		}
		// Extracts the number of the columns
		String 		columnName= null;
		int		 	numberOfColumns = metaData.getColumnCount();
		Object		columnValue = null;
		if (numberOfColumns == 0){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "Invalid columns count: " + numberOfColumns);
			throw new DSEInternalErrorException ("DSEException.critical", "", "Invalid columns count: " + numberOfColumns);
		}
		// Loops on all columns of the current table
		for(int i=1; i<=numberOfColumns; i++)
		{
	    	// Gets the name of the current column. Gets the data name for
	    	// the key. If no substitution has been defined (e.i. dataName==null),
	    	// uses the columnName as the key for the data hashtable.
	    	columnName = metaData.getColumnName(i);
	    	String dataName = (String) columnsTable.get(columnName);
	    	if(dataName == null){
				dataName =columnName;
			}
	    	columnValue = aDataHashtable.get(dataName);
            currentRow.addElement(columnValue);
        } // end for i
        return currentRow;
    }
/**
 * Converts the records into a vector of fields values and fields type for updating purposes.
 */	
private com.ibm.dse.base.Vector recordToRowForUpdate( Hashtable aDataHashtable)
	throws 	DSEInvalidRequestException,
				DSEInternalErrorException,
				DSEInvalidArgumentException,
				DSESQLException,
				DSEException
		{
		// Pre-conditions		
			if(columnsTable == null){
				if (Trace.doTrace(COMPID, 256, 16) )
					Trace.trace(COMPID, 256, 16, null, "The columns hashtable is null." );
				throw new  DSEInvalidArgumentException ( "DSEException.critical" , "", "The columns table reference is null.");
			}
		// Do
			com.ibm.dse.base.Vector currentRow = new com.ibm.dse.base.Vector();
			try {
				// Gets the current table metadata
				DatabaseResultSetMetaData metaData = getMetaData(getFullTableName());	
				if(metaData == null){
					if (Trace.doTrace(COMPID, 256, 16) )
						Trace.trace(COMPID, 256, 16, null, "getMetaData() returned null."  );
					throw new DSEInternalErrorException ("DSEException.critical", "", "getMetaData() returned null.");	
				}
				// Extracts the number of the columns
				String 		columnName= null;
				int		 	numberOfColumns = metaData.getColumnCount();
				Object		columnValue = null;
				int columnType;
				if (numberOfColumns == 0){
					if (Trace.doTrace(COMPID, 256, 16) )
						Trace.trace(COMPID, 256, 16, null, "Invalid columns count: " + numberOfColumns);
					throw new DSEInternalErrorException ("DSEException.critical", "", "Invalid columns count: " + numberOfColumns);
				}
				Vector primaryKeysVector = new com.ibm.dse.base.Vector();
				if (isPrimaryKeys())
				{
					if(!primaryKeysHashtable.containsKey(getFullTableName()))
					{			
						ResultSet rs = this.metaData.getPrimaryKeys(getCatalogName(), getSchemaName(), getTableName());
						while(rs.next())
						{
							String primary_key = rs.getString("COLUMN_NAME");		
							primaryKeysVector.addElement(primary_key);
						}
						rs.close();
						primaryKeysHashtable.put(getFullTableName(), primaryKeysVector);
					}
					else
					{
						primaryKeysVector=(com.ibm.dse.base.Vector) primaryKeysHashtable.get(getFullTableName());
					}
					
				}
				// Loops on all columns of the current table
				for(int i=1; i<=numberOfColumns; i++)
				{
			    	// Gets the name and the type of the current column. Gets the data name for
			    	// the key. If no substitution has been defined (e.i. dataName==null),
			    	// uses the columnName as the key for the data hashtable.
			    	columnName = metaData.getColumnName(i);
				columnType = metaData.getColumnType(i);
				Integer ct = new Integer(columnType);
				if (!primaryKeysVector.contains(columnName))
				{
			    	String dataName = (String) columnsTable.get(columnName);
			    	if(dataName == null){
						dataName =columnName;
					}
			    	
			    	columnValue = (Object) aDataHashtable.get(dataName);
					Vector tmp = new com.ibm.dse.base.Vector();
					tmp.addElement(columnValue);
					tmp.addElement(ct);
					currentRow.addElement(tmp);
				}
	        } // end for i
	        return currentRow;
	        }	catch (SQLException e) 
				{
		               if (Trace.doTrace(COMPID, 1024, 8) )
		                  Trace.trace(COMPID, 1024, 8, null, "SQLException while converting record to row: " + e.getMessage());
		               throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while converting record to row: " + e.getMessage());
				}
    		}
		
/**
 * Converts the records into a vector of fields values and fields type for updating purposes,
 * restricted to the specified columns.
 */	
private com.ibm.dse.base.Vector recordToRowForUpdate( Hashtable aDataHashtable, 
														com.ibm.dse.base.Vector aColumnsVector)
	throws 	DSEInvalidRequestException,
				DSEInternalErrorException,
				DSEInvalidArgumentException,
				DSESQLException,
				DSEException
		{
		// Pre-conditions		
			if(columnsTable == null){
				if (Trace.doTrace(COMPID, 256, 16) )
					Trace.trace(COMPID, 256, 16, null, "The columns hashtable is null." );
				throw new  DSEInvalidArgumentException ( "DSEException.critical" , "", "The columns table reference is null.");
			}
		// Do
			com.ibm.dse.base.Vector currentRow = new com.ibm.dse.base.Vector();
			try {
				// Gets the current table metadata
				DatabaseResultSetMetaData metaData = getMetaData(getFullTableName());	
				if(metaData == null){
					if (Trace.doTrace(COMPID, 256, 16) )
						Trace.trace(COMPID, 256, 16, null, "getMetaData() returned null."  );
					throw new DSEInternalErrorException ("DSEException.critical", "", "getMetaData() returned null.");	
				}
				// Extracts the number of the columns
				String 		columnName= null;
				int		 	numberOfColumns = metaData.getColumnCount();
				Object		columnValue = null;
				int columnType;
				if (numberOfColumns == 0){
					if (Trace.doTrace(COMPID, 256, 16) )
						Trace.trace(COMPID, 256, 16, null, "Invalid columns count: " + numberOfColumns);
					throw new DSEInternalErrorException ("DSEException.critical", "", "Invalid columns count: " + numberOfColumns);
				}
				Vector primaryKeysVector = new com.ibm.dse.base.Vector();			
				if(!primaryKeysHashtable.containsKey(getFullTableName()))
				{			
					ResultSet rs = this.metaData.getPrimaryKeys(getCatalogName(), getSchemaName(), getTableName());
					while(rs.next())
					{
						String primary_key = rs.getString("COLUMN_NAME");		
						primaryKeysVector.addElement(primary_key);
					}
					primaryKeysHashtable.put(getFullTableName(), primaryKeysVector);
				}
				else
				{
					primaryKeysVector=(com.ibm.dse.base.Vector) primaryKeysHashtable.get(getFullTableName());
				}
				// Loops on all columns of the current table
				for(int i=1; i<=numberOfColumns; i++)
				{
			    	// Gets the name and the type of the current column. Gets the data name for
			    	// the key. If no substitution has been defined (e.i. dataName==null),
			    	// uses the columnName as the key for the data hashtable.
			    	columnName = metaData.getColumnName(i);
					if (!isPrimaryKeys() || !primaryKeysVector.contains(columnName))
					{
						if (aColumnsVector.contains(columnName))
						{
					    	String dataName = (String) columnsTable.get(columnName);
					    	if(dataName == null){
								dataName =columnName;
							}
					    	columnValue = (Object) aDataHashtable.get(dataName);
							columnType = metaData.getColumnType(i);
							Integer ct = new Integer(columnType);
							{
							Vector tmp = new com.ibm.dse.base.Vector();
							tmp.addElement(columnValue);
							tmp.addElement(ct);
							currentRow.addElement(tmp);
							}
						}
					}
	        } // end for i
	        return currentRow;
	        }	catch (SQLException e) 
				{
		               if (Trace.doTrace(COMPID, 1024, 8) )
		                  Trace.trace(COMPID, 1024, 8, null, "SQLException while converting record to row: " + e.getMessage());
		               throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while converting record to row: " + e.getMessage());
				}
    		}
private void registerOutputParameters(CallableStatement aStatement, 
										StoredProcMetaData 	anStoredProcMetaData)
        throws 	SQLException
    {
        int                 sqlType; 
		
        int outParamCounter = anStoredProcMetaData.counterIn + anStoredProcMetaData.counterInOut + 1;
        // Registers the input-output parameters
        for(int j = 0; j < anStoredProcMetaData.counterInOut; j++){
             aStatement.registerOutParameter(anStoredProcMetaData.counterIn + j + 1, anStoredProcMetaData.parametersInOut[j].getParamType());
        }	// end for j.
        // Registers the output parameters
        for(int i = 0; i < anStoredProcMetaData.counterOut; i++){
             sqlType = anStoredProcMetaData.parametersOut[i].getParamType();
             aStatement.registerOutParameter(outParamCounter + i, sqlType);
        }	// end for i.
    }	

	/**
	 * Retrieves all the records of the table that match the specified search condition.
	 * Each record of the returned collection is a hashtable of field values, with the field
	 * data names (as defined in the table mapping table) used as hashtable keys.
	 * @exception DSESQLException
	 * @exception DSEException
	 * @param aSearchCondition java.lang.String
	 * @return the matching records.
	 */
	public com.ibm.dse.base.Vector retrieveRecordsMatching(String aSearchCondition)
        throws 	DSEInternalErrorException, 
                DSEInvalidRequestException, 
                DSEInvalidArgumentException,
                DSESQLException,
                DSEException
	{
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "retrieveRecords(" + aSearchCondition + ")" );
		// PreConditions
		if(aSearchCondition == null || aSearchCondition.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition);
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "aSearchCondition value is not valid: " + aSearchCondition);
		}
		if(!isConnected()){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		// Declares the results variables
		Statement		sm = null;
		ResultSet 		tempResultSet = null;
		// Executes the requested query 
		com.ibm.dse.base.Vector	keySearchResultVector = null;
		try 
		{	
			// Semafor to prevent data inconstency is case of concurrent access to the database
			synchronized(this) {
				// Creates the SQLStatement instance
				sm = databaseConnection.createStatement();
				if(sm == null)
				{
					if (Trace.doTrace(COMPID, 256, 16) )
						Trace.trace(COMPID, 256, 16, null, "getDatabaseConnection().createStatement() return null" );
					throw new  DSEInternalErrorException ("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
				}	
				// Executes the query
				tempResultSet = sm.executeQuery("SELECT * FROM " + getFullTableName() + " WHERE " + aSearchCondition);
				if(tempResultSet == null){
					if (Trace.doTrace(COMPID, 256, 16) )
						Trace.trace(COMPID, 256, 16, null, "ResultSet reference is null." );
					throw new DSEInternalErrorException ("DSEException.critical", "", "ResultSet reference is null.");
				}
				keySearchResultVector = allRowsToRecords(tempResultSet);
				tempResultSet.close();
				sm.close();
				// Eventually disconnects from the database
				if(autoConnect == true){
					if (autoCommit == true){
                        try {
							disconnect();
                        } catch (DSEException e) {	
                            if (Trace.doTrace(COMPID, 1024, 8) )
                                Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
                            throw e;
                        }
					}	
                }
			}  // END Semaphor release
		} catch (SQLException e)
		{
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
			throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState() , "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage() );
		}
		finally
		{
			closeStatement(sm);
		}

		return keySearchResultVector;
	}
/**
 * Retrieves all the records of the table that match the specified search condition and
 * unformats them into the specified context using the specified formatter.
 * @exception DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEException
 * @param aSearchCondition java.lang.String
 * @param dataContext Context
 * @param formatter HashtableIndexedCollectionFormat
 * @exception java.io.IOException If the exception description.
 */
public void retrieveRecordsMatching(String aSearchCondition,
									Context dataContext, 
									HashtableIndexedCollectionFormat formatter)
        throws 	DSEInternalErrorException, 
                DSEInvalidRequestException, 
                DSEInvalidArgumentException,
                DSESQLException,
                DSEException,
                IOException
    {
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "retrieveRecords(" + aSearchCondition + ")" );
		// PreConditions
		if(aSearchCondition == null || aSearchCondition.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition);
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "aSearchCondition value is not valid: " + aSearchCondition);
		}
		if(dataContext == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
		}
		if(formatter == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "anOutputFormat reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "anOutputFormat reference is null.");
		}
		if(!isConnected()){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		// Declares the results variables
		Statement		sm = null;
		ResultSet 		tempResultSet = null;
		// Executes the requested query 
		com.ibm.dse.base.Vector	keySearchResultVector = null;
		try 
		{	
			// Semafor to prevent data inconstency is case of concurrent access to the database
			synchronized(this) {
				// Creates the SQLStatement instance
				sm = databaseConnection.createStatement();
				if(sm == null)
				{
					if (Trace.doTrace(COMPID, 256, 16) )
						Trace.trace(COMPID, 256, 16, null, "getDatabaseConnection().createStatement() return null" );
					throw new  DSEInternalErrorException ("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
				}	
				// Executes the query
				tempResultSet = sm.executeQuery("SELECT * FROM " + getFullTableName() +
												" WHERE " + aSearchCondition);
				if(tempResultSet == null){
					if (Trace.doTrace(COMPID, 256, 16) )
						Trace.trace(COMPID, 256, 16, null, "ResultSet reference is null." );
					throw new DSEInternalErrorException ("DSEException.critical", "", "ResultSet reference is null.");
				}	
				keySearchResultVector = allRowsToRecords(tempResultSet);
				tempResultSet.close();
				sm.close();
				// Eventually disconnects from the database
				if(autoConnect == true){
					if (autoCommit == true){
                        try {
							disconnect();
                        } catch (Exception e) {				
                            if (Trace.doTrace(COMPID, 1024, 8) )
                                Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
                            throw new DSEException ("DSEException.critical","", e.getMessage() );
                        }
					}	
                }
	
				if (Trace.doTrace(COMPID, 1024, 2)) 
					Trace.trace(COMPID, 1024, 2, null, "Unformatting " + keySearchResultVector.size() + " records..." );
			formatter.unformat(keySearchResultVector, dataContext);
			} // END Semaphor release
		} catch (IOException e) 
		{
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "Error while retrieving records from table: " + e.getMessage() );
            throw e;
		}
        catch (SQLException e)
		{
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
			throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState() , "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage() );
		}
	}
	/**
	 * Retrieves all the records that match the specified search condition and unformats them
	 * into the context using the named formatter.
	 * @param aSearchCondition - The SQL search condition.
	 * @param dataContext - Output context that is used to build the vector of records.
	 * @param aDataFormatName - Formatter used to unformat the vector of objects into the context.
	 */
public void retrieveRecordsMatching(String aSearchCondition,
										Context dataContext, 
										String aDataFormatName)
	throws 		DSEInternalErrorException, 
                DSEInvalidRequestException, 
                DSEInvalidArgumentException,
                DSESQLException,
                DSEException,
                IOException
	{
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "retrieveRecords(" + aSearchCondition + ")" );
			// PreConditions
			if(aSearchCondition == null || aSearchCondition.equals("")){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition);
				throw new  DSEInvalidRequestException ("DSEException.critical", "", "aSearchCondition value is not valid: " + aSearchCondition);
			}
			if(dataContext == null){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
				throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
			}
			if(aDataFormatName == null || aDataFormatName.equals("")){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "anOutputFormatName reference is null or the argument size is 0." );
				throw new  DSEInvalidArgumentException ("DSEException.critical", "", "anOutputFormatName reference is null or the argument size is 0");
			}
		try{	
			// Reads in the formatter
			HashtableIndexedCollectionFormat formatter = (HashtableIndexedCollectionFormat) FormatElement.readObject(aDataFormatName);
			if(formatter == null){
				if (Trace.doTrace(COMPID, 256, 16) )
					Trace.trace(COMPID, 256, 16, null, "The formatter reference is null." );
				throw new DSEInternalErrorException ("DSEException.critical", "", "The formatter reference is null.");
			}
			retrieveRecordsMatching(aSearchCondition, dataContext, formatter);
        }
		catch (IOException e) 
		{
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, e.getMessage() );
            throw e;
		}
	}
public com.ibm.dse.base.Vector retrieveRecordsMatching(String aSearchCondition,
														com.ibm.dse.base.Vector aColumnsVector)
        throws 	DSEInternalErrorException, 
                DSEInvalidRequestException, 
                DSEInvalidArgumentException,
                DSESQLException,
                DSEException
{
    if (Trace.doTrace(COMPID, 1024, 2)) 
        Trace.trace(COMPID, 1024, 2, null, "retrieveRecords(" + aSearchCondition + ")" );
    // PreConditions
    if(aSearchCondition == null || aSearchCondition.equals("")){
        if (Trace.doTrace(COMPID, 1024, 8) )
            Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition);
        throw new  DSEInvalidRequestException ("DSEException.critical", "", "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if(aColumnsVector == null || aColumnsVector.isEmpty()){
        if (Trace.doTrace(COMPID, 1024, 8) )
            Trace.trace(COMPID, 1024, 8, null, "Invalid columns vector. At least one column should be specified" );
        throw new DSEInvalidArgumentException ("DSEException.critical", "", "Invalid columns vector. At least one column should be specified");
    }
	if(!isConnected()){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
		throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	}
    // Declares the results variables
    Statement		sm = null;
    ResultSet 		tempResultSet = null;
    // Executes the requested query 
    com.ibm.dse.base.Vector	keySearchResultVector = null;
    try 
    {	
        // Semafor to prevent data inconstency is case of concurrent access to the database
        synchronized(this) {
            // Creates the SQLStatement instance
            sm = databaseConnection.createStatement();
            if(sm == null)
            {
                if (Trace.doTrace(COMPID, 256, 16) )
                    Trace.trace(COMPID, 256, 16, null, "getDatabaseConnection().createStatement() return null" );
                throw new  DSEInternalErrorException ("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
            }	
            // Executes the query
            String selectdColumensVector = ""; 
            for(Enumeration enumeration = aColumnsVector.elements(); enumeration.hasMoreElements();)
            {
                String currentColumns = (String) enumeration.nextElement();
                if(enumeration.hasMoreElements() == true){
                    selectdColumensVector = selectdColumensVector + currentColumns + ", ";
                }
                else{
                    selectdColumensVector = selectdColumensVector + currentColumns;
                } // end if enumeration.hasMoreElements
            } // end for enumeration
            tempResultSet = sm.executeQuery("SELECT " + selectdColumensVector + " FROM " + getFullTableName() + " WHERE " + aSearchCondition);
            if(tempResultSet == null){
                if (Trace.doTrace(COMPID, 256, 16) )
                    Trace.trace(COMPID, 256, 16, null, "ResultSet reference is null." );
                throw new DSEInternalErrorException ("DSEException.critical", "", "ResultSet reference is null.");
            }
            keySearchResultVector = allRowsToRecords(tempResultSet);
            tempResultSet.close();
            sm.close();
            // Eventually disconnects from the database
            if(autoConnect == true){
                if (autoCommit == true){
                    try {
                        disconnect();
                    } catch (DSEException e) {	
                        if (Trace.doTrace(COMPID, 1024, 8) )
                            Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
                        throw e;
                    }
				}	
            }
        }  // END Semaphor release
    }
    catch (SQLException e)
	{
        if (Trace.doTrace(COMPID, 1024, 8) )
            Trace.trace(COMPID, 1024, 8, null, "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
        throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState() , "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage() );
    }
    return keySearchResultVector;
}
public void retrieveRecordsMatching(String aSearchCondition,
                            com.ibm.dse.base.Vector aColumnsVector,
							Context dataContext, 
							HashtableIndexedCollectionFormat formatter)
        throws 	DSEInternalErrorException, 
                DSEInvalidRequestException, 
                DSEInvalidArgumentException,
                DSESQLException,
                DSEException
    		{
    		if (Trace.doTrace(COMPID, 1024, 2)) 
    			Trace.trace(COMPID, 1024, 2, null, "retrieveRecords(" + aSearchCondition + ")" );
    		// PreConditions
    		if(aSearchCondition == null || aSearchCondition.equals("")){
    			if (Trace.doTrace(COMPID, 1024, 8) )
    				Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition);
    			throw new  DSEInvalidRequestException ("DSEException.critical", "", "aSearchCondition value is not valid: " + aSearchCondition);
    		}
    		if(aColumnsVector == null || aColumnsVector.isEmpty()){
    			if (Trace.doTrace(COMPID, 1024, 8) )
    				Trace.trace(COMPID, 1024, 8, null, "Invalid columns vector. At least one column should be specified" );
    			throw new DSEInvalidArgumentException ("DSEException.critical", "", "Invalid columns vector. At least one column should be specified");
    		}
    		if(dataContext == null){
    			if (Trace.doTrace(COMPID, 1024, 8) )
    				Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
    			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
    		}
    		if(formatter == null){
    			if (Trace.doTrace(COMPID, 1024, 8) )
    				Trace.trace(COMPID, 1024, 8, null, "anOutputFormat reference is null." );
    			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "anOutputFormat reference is null.");
    		}
    		if(!isConnected()){
    			if (Trace.doTrace(COMPID, 1024, 8) )
    				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
    			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
    		}
    		// Declares the results variables
    		Statement		sm = null;
    		ResultSet 		tempResultSet = null;
    		// Executes the requested query 
    		com.ibm.dse.base.Vector	keySearchResultVector = null;
    		try 
    		{	
    			// Semafor to prevent data inconstency is case of concurrent access to the database
    			synchronized(this) {
    				// Creates the SQLStatement instance
    				sm = databaseConnection.createStatement();
    				if(sm == null)
    				{
    					if (Trace.doTrace(COMPID, 256, 16) )
    						Trace.trace(COMPID, 256, 16, null, "getDatabaseConnection().createStatement() return null" );
    					throw new  DSEInternalErrorException ("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
    				}	
    				// Executes the query
                    String selectedColumensVector = "";
                    for(Enumeration enumeration = aColumnsVector.elements(); enumeration.hasMoreElements();)
                    {
                        String currentColumns = (String) enumeration.nextElement();
                        if(enumeration.hasMoreElements() == true){
                            selectedColumensVector = selectedColumensVector + currentColumns + ", ";
                        }
                        else{
                            selectedColumensVector = selectedColumensVector + currentColumns;
                        } // end if enumeration.hasMoreElements
                    } // end for enumeration
                    tempResultSet = sm.executeQuery("SELECT " + selectedColumensVector + " FROM " + getFullTableName() + " WHERE " + aSearchCondition);
    				if(tempResultSet == null){
    					if (Trace.doTrace(COMPID, 256, 16) )
    						Trace.trace(COMPID, 256, 16, null, "ResultSet reference is null." );
    					throw new DSEInternalErrorException ("DSEException.critical", "", "ResultSet reference is null.");
    				}
    				keySearchResultVector = allRowsToRecords(tempResultSet);
    				tempResultSet.close();
    				sm.close();
    				// Eventually disconnects from the database
    				if(autoConnect == true){
    					if (autoCommit == true){
    						try {
    							disconnect();
    						} catch (DSEException e) {	
    							if (Trace.doTrace(COMPID, 1024, 8) )
    								Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
    							throw e;
    						}
    					}	
    				}
    			
    				if (Trace.doTrace(COMPID, 1024, 2)) 
    					Trace.trace(COMPID, 1024, 2, null, "Unformatting " + keySearchResultVector.size() + " records..." );
    			formatter.unformat(keySearchResultVector, dataContext);
    			} // END Semaphor release
    		} catch (IOException e) 
    		{
    			if (Trace.doTrace(COMPID, 256, 16) )
    				Trace.trace(COMPID, 256, 16, null, "IOException while retrieving records: " + e.getMessage() );
                throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
    		}
            catch (SQLException e)
    		{
    			if (Trace.doTrace(COMPID, 1024, 8) )
    				Trace.trace(COMPID, 1024, 8, null, "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
    			throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState() , "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage() );
    		}
    }


	/**
	 * Retrieves the fields values of the fields specified in aColumnsVector for all the records
	 * that match the specified search condition and unformats them into the context using the named formatter.
	 * @param aSearchCondition - The SQL search condition.
	 * @param aColumnsVector - The columns to be retrieved.
	 * @param dataContext - Output context that is used to build the vector of records.
	 * @param aDataFormatName - Formatter used to unformat the vector of objects into the context.
	 */
public void retrieveRecordsMatching(String aSearchCondition,
									com.ibm.dse.base.Vector aColumnsVector,
									Context dataContext, 
                                    String aDataFormatName)
	throws 		DSEInternalErrorException, 
                DSEInvalidRequestException, 
                DSEInvalidArgumentException,
                DSESQLException,
                DSEException,
                IOException
	{
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "retrieveRecords(" + aSearchCondition + ")" );
			// PreConditions
			if(aSearchCondition == null || aSearchCondition.equals("")){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition);
				throw new  DSEInvalidRequestException ("DSEException.critical", "", "aSearchCondition value is not valid: " + aSearchCondition);
			}
			if(dataContext == null){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
				throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
			}
			if(aDataFormatName == null || aDataFormatName.equals("")){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "anOutputFormatName reference is null or the argument size is 0." );
				throw new  DSEInvalidArgumentException ("DSEException.critical", "", "anOutputFormatName reference is null or the argument size is 0");
			}
		try{	
			// Reads in the formatter
			HashtableIndexedCollectionFormat formatter = (HashtableIndexedCollectionFormat) FormatElement.readObject(aDataFormatName);
			if(formatter == null){
				if (Trace.doTrace(COMPID, 256, 16) )
					Trace.trace(COMPID, 256, 16, null, "The formatter reference is null." );
				throw new DSEInternalErrorException ("DSEException.critical", "", "The formatter reference is null.");
			}
			retrieveRecordsMatching(aSearchCondition,aColumnsVector, dataContext, formatter);
        }
		catch (IOException e) 
		{
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "IOException while retrieving records: " + e.getMessage() );
            throw e;
		}
	}


/**
 * Do a rollback of the transaction
 * @exception  com.ibm.dse.base.DSESQLException	Exception is thrown when a SQL exception occurs. 
 * @see #commit
 */
public void rollback()
	throws DSESQLException
	{
		// If autoCommit is set on true, a rollback is not performed.
		if(autoCommit==false)
		{
			try 
			{
				if (databaseConnection == null){
					if (Trace.doTrace(COMPID, 1024, 8) )
						Trace.trace(COMPID, 1024, 4, null, "There is no connection to the Database to be rolled back" );
				}
				else{
					databaseConnection.rollback();
                } 
            }
			catch (SQLException e)
			{
    			// Writes an error message to the trace
    			if (Trace.doTrace(COMPID, 1024, 8) )
    				Trace.trace(COMPID, 1024, 8, null, "SQLException while rolling back Database changes for table " + getFullTableName() + ": " + e.getMessage());
    			throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState() , "SQLException while rolling back Database changes for table " + getFullTableName() + ": " + e.getMessage() );
			}
		}
		else{
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "Table Service is set with AUTOCOMMIT=TRUE. Rollback not executed." );
		}
	}
	/**
	 * Converts the current ResultSet row of the the database into a hashtable using the field names as keys.
	 * @return Hashtable.
	 * @param aResultSet java.sql.ResultSet
	 * @exception DSESQLException.
	 */
protected Hashtable rowToRecord(ResultSet aResultSet)
	throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException{
	Hashtable				outputHashtable = new Hashtable();
	try {
		ResultSetMetaData 		metaData = aResultSet.getMetaData();
		if(metaData == null){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "aResultSet.getMetaData() returned null."  );
			throw new DSEInternalErrorException ("DSEException.critical", "", "aResultSet.getMetaData() returned null.");
		}
		int		 				numberOfColumns = metaData.getColumnCount();
		String					columnNameIn = null;
		String					columnNameOut = null;
		Object					columnValue = null;
		if (numberOfColumns == 0){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "Invalid columns count: " + numberOfColumns);
			throw new DSEInternalErrorException ("DSEException.critical", "", "Invalid columns count: " + numberOfColumns);
		}
		// Loops on all columns of the current table
		for(int i=1; i<=numberOfColumns; i++){
    		// Gets the name of the current column. Gets the data name for
    		// the key. If no substitution has been defined (e.i. columnNameOut==null),
    		// uses the columnNameIn as the key for the data hashtable.
        	columnNameIn = metaData.getColumnName(i);
            columnNameOut = (String) columnsTable.get(columnNameIn);
			if(columnNameOut==null){
                columnNameOut = columnNameIn;
            }
            columnValue = aResultSet.getObject(columnNameIn);
            if(columnValue != null){
            	outputHashtable.put(columnNameOut, columnValue);
            }
        }	// end for i
    return outputHashtable;	// returns the output hashtable.	
	} catch (SQLException se) {
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "SQLException while converting row to record: " + se.getMessage());
		throw new DSESQLException ("DSEException.critical", "", se.getErrorCode(), se.getSQLState(), "SQLException while converting row to record: " + se.getMessage());
	}	
	}

	private void setAllParameters (CallableStatement aStatement, 
									StoredProcMetaData 	anStoredProcMetaData, 
                                  	Hashtable 			aDataHashtable)
        throws 	SQLException
    {
        String              paramId = null;
        Object              paramValue = null;
        int                 i = 0;
        int                 j = 0;
	
	                    // Binds the input parameters values
        for(i = 0; i < anStoredProcMetaData.counterIn; i++){
            paramId = anStoredProcMetaData.parametersIn[i].getParamName();
			String internalParamId = (String)columnsTable.get(paramId);
			if(internalParamId == null){
				internalParamId = paramId;
			}
            paramValue = aDataHashtable.get(internalParamId);
		    if(paramValue instanceof java.math.BigDecimal)
				aStatement.setBigDecimal(i+1, (java.math.BigDecimal) paramValue);
		    else aStatement.setObject(i+1, paramValue);
        }	// end for i

	                // Binds all INOUT parameters 
        for(j = 0; j < anStoredProcMetaData.counterInOut; j++){
            paramId = anStoredProcMetaData.parametersInOut[j].getParamName();
			String internalParamId = (String)columnsTable.get(paramId);
			if(internalParamId == null){
				internalParamId = paramId;
			}
            paramValue = aDataHashtable.get(internalParamId);
		    if(paramValue instanceof java.math.BigDecimal){
				aStatement.setBigDecimal(i+j+1, (java.math.BigDecimal) paramValue);
		    }
			else{
				aStatement.setObject(i+j+1, paramValue);	
			}
        }	// end for j

        // Binds all OUT parameters 
        for(int k = 0; k < anStoredProcMetaData.counterOut; k++){
            paramId = anStoredProcMetaData.parametersOut[k].getParamName();
			String internalParamId = (String)columnsTable.get(paramId);
			if(internalParamId == null){
				internalParamId = paramId;
			}
            paramValue = aDataHashtable.get(internalParamId);
		    if(paramValue instanceof java.math.BigDecimal){
				aStatement.setBigDecimal(i+j+k+1, (java.math.BigDecimal) paramValue);
		    }
		    else{
				aStatement.setObject(i+j+k+1, paramValue);
            }
        }	// end for k
    }	// end setAllParameters
/**
 * Sets the autoConnect flag to $true$ if the service is to connect automatically
 * to the database when about to execute a request if not yet already connected.
 * @param aBoolValue On entry; it specifies the new value for the autoConnect flag.
 */public void setAutoConnect(boolean aBoolValue)
	{
		this.autoConnect = aBoolValue;
	}
	/**
	 * Initializes the catalog name.  
	 */
	public void setCatalogName(String aCatalog)
	{
		catalog = aCatalog;
	}
	/**
	 * Sets aColumnsTable, the service instance columnsTable attribute as a reference.
	 * @param aColumnsTable On entry; it specifies the new value for the reference to columnsTable.
	 */
   	protected void setColumnsTable(Hashtable aColumnsTable)
	{
		this.columnsTable = aColumnsTable;
	}
	/**
	 * Sets the JDBC driver.  
	 */
	public void setJDBCDriver(String string)
	{
		this.JDBCDriver = string;

	}
	/**
	 * Sets the primaryKeys.  
	 */
	public void setPrimaryKeys(boolean newPrimaryKeys)
	{
		this.primaryKeys = newPrimaryKeys;

	}	/**
	 * Initializes the schema name.  
	 */
	public void setSchemaName(String aSchema)
	{
		schema = aSchema;
	}
	    
	/**
	 * Sets aTableName, the service instance tableName attribute as a reference.
	 * @param aTableName On entry; it specifies the new value for tableName.
	 */
   	public void setTableName(String aTableName)
	{
		this.tableName = aTableName;
	}
	/**
 * Sets the waitRetry flag.
 * @param newWaitRetry boolean
 */
public void setWaitRetry(boolean newWaitRetry) {
	waitRetry = newWaitRetry;
}
/**
	 * Returns the " (field, field....) VALUES ( ?, ?...)" part of the INSERT statement.
	 * @return java.lang.String
	 * @exception DSEInvalidRequestException .
	 * @exception DSEInvalidArgumentException .
	 */
private String tableRowInsertDefinition()
	throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException, DSEException{
	String fieldsDefinition = " (";
	String valuesDefinition = ") VALUES ( ";
	// Gets the table metadata. 
	DatabaseResultSetMetaData mData = getMetaData(getFullTableName());
	if(mData == null){
		if (Trace.doTrace(COMPID, 256, 16) )
			Trace.trace(COMPID, 256, 16, null, "getMetaData(tableName) for Table " + getFullTableName() + " returned  null." );
		throw new DSEInternalErrorException ("DSEException.critical", "", "getMetaData(tableName) for Table " + getFullTableName() + " returned  null.");
	}
	int columnsCount = mData.getColumnCount();
	if(columnsCount>0){
		// Until less than the column count
		for(int i=1; i<columnsCount;){
			fieldsDefinition = fieldsDefinition + mData.getColumnName(i) + ", "; 
			valuesDefinition = valuesDefinition.concat("?, "); 
			i++;
		}
		fieldsDefinition = fieldsDefinition + mData.getColumnName(columnsCount);
		valuesDefinition = valuesDefinition.concat("? )"); 
		fieldsDefinition = fieldsDefinition.concat(valuesDefinition);
	}
	else{
		if (Trace.doTrace(COMPID, 256, 16) )
			Trace.trace(COMPID, 256, 16, null, "Number of columns for Table " + getFullTableName() + " is 0." );
		throw new DSEInternalErrorException ("DSEException.critical", "", "Number of columns count for Table " + tableName + " is 0.");
	}
	return fieldsDefinition;
}
/**
 * Returns the " SET column = ?, ..." part of the UPDATE statement, excluding the primary key columns.
 * @return java.lang.String
 */
private String tableRowUpdateDefinition()
	throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException, DSEException {
	String fieldsDefinition = " SET ";
	try{
	// Gets the table metadata. 
		DatabaseResultSetMetaData mData = getMetaData(getFullTableName());
		if(mData == null){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "getMetaData(tableName) for Table " + getFullTableName() + " returned  null." );
			throw new DSEInternalErrorException ("DSEException.critical", "", "getMetaData(tableName) for Table " + getFullTableName() + " returned null.");
		}
		int columnsCount = mData.getColumnCount();
		if(columnsCount>0){
			String columnName = null;
			Vector primaryKeysVector = new com.ibm.dse.base.Vector();
			if (isPrimaryKeys())
			{
				if(!primaryKeysHashtable.containsKey(getFullTableName()))
				{			
					ResultSet rs = this.metaData.getPrimaryKeys(getCatalogName(), getSchemaName(), getTableName());
					while(rs.next())
					{
						String primary_key = rs.getString("COLUMN_NAME");		
						primaryKeysVector.addElement(primary_key);
					}
					primaryKeysHashtable.put(getFullTableName(), primaryKeysVector);
				}
				else
				{
					primaryKeysVector=(com.ibm.dse.base.Vector) primaryKeysHashtable.get(getFullTableName());
				}
			}
			// Until less than the column count
			for(int i=1; i<columnsCount;){
				columnName = mData.getColumnName(i);
				if (!primaryKeysVector.contains(columnName))
					fieldsDefinition = fieldsDefinition + columnName + " = ?, "; 
				i++;
			}
			columnName = mData.getColumnName(columnsCount);
			if (primaryKeysVector.contains(columnName))
				fieldsDefinition = fieldsDefinition.substring(0,fieldsDefinition.length()-2);
			else fieldsDefinition = fieldsDefinition + columnName + " = ?"; 
		}
		else{
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "Number of columns for Table " + getFullTableName() + " is 0." );
			throw new DSEInternalErrorException ("DSEException.critical", "", "Number of columns for Table " + tableName + " is 0.");
		}
        return fieldsDefinition;
	}	catch (SQLException e) 
				{
		               if (Trace.doTrace(COMPID, 1024, 8) )
		                  Trace.trace(COMPID, 1024, 8, null, "SQLException while converting record to row: " + e.getMessage());
		               throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while converting record to row: " + e.getMessage());
				}
}
	/**
	 * Returns aToStrings, the tag definition lines of the instance.
	 * @return Vector - aToStrings. On exit, It is set to the tag definition lines of the instance.
	 */
	public com.ibm.dse.base.Vector toStrings()
	{	
	// Must do the following each time a member data is added/modified/deleted to
	// keep the corresponding toStrings method updated 
	//-------------------------------------------------------------------------------------

		com.ibm.dse.base.Vector		lToStrings = new com.ibm.dse.base.Vector();	// Returned value
		String 		key = null;					// Iterator variable
		
	// Gets the first line specific for this class
		// Gets the specific definition of the instance
		String currentSpecificLine = "<" + getTagName() + " ";
		currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "id", getName());
		if(autoCommit == true){
			currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "autoCommit", "true");
		}
		currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "catalog", getCatalogName());
		currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "schema", getSchemaName());
		currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "table", getTableName());
		
		if (primaryKeys){
			currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "primaryKeys", "true");
         }
		if(autoConnect == true){
			currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "autoConnect", "true");
		}
		currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "databaseURL", getDatabaseURL());
		currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "user", getUser());
		currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "password", getPassword());
		currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "poolName", getPoolName());
		currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "JDBCDriver", getJDBCDriver());
        if(waitRetry){
            currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "waitRetry", "true");
        }
        currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "dataSourceName", getDataSourceName());
        currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "sharedConnection", getSharedConnection());
		 
		lToStrings.addElement(currentSpecificLine + ">");

	// Gets the columns definition
		// Loops through all single columns definition
		for(Enumeration cols = getColumnsTable().keys(); cols.hasMoreElements();){
			key = (String) cols.nextElement();
			currentSpecificLine = "<column ";	
			currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "id", key);
			currentSpecificLine = JavaExtensions.addAttribute(currentSpecificLine, "dataName", 
															 (String) getColumnsTable().get(key));
	 		lToStrings.addElement(currentSpecificLine + "/>");
		} // end for cols...
		
	//  Gets the last line specific for this class
		lToStrings.addElement( "</" + getTagName() + " >" );
		
	// Formats the lines
		lToStrings.tabulate();
		return lToStrings;
	} // end of toStrings() method

	/**
	 * Updates the records matching the search condition with the data formatted from the context.
	 * @param aSearchCondition String. The search condition.
	 * @param dataContext Context. The input context.
	 * @param aDataFormat HashtableFormat. The formatter that builds the data hashtable.
	 * @return int. The number of updated rows.
	 * @exception DSESQLException.
	 */
	public int updateRecordsMatching(String aSearchCondition, 
					    			 Context dataContext, 
					    			 HashtableFormat aDataFormat)
        throws 	DSEInvalidRequestException,
                DSEInvalidArgumentException,
                DSESQLException,
                DSEException
	{
		// PreConditions
		if(aSearchCondition == null || aSearchCondition.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "aSearchCondition is either null or size is 0.");
		}
		if(dataContext == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
		}
		if(aDataFormat == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aHashtableFormat reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aHashtableFormat reference is null.");
		}
		try{// Calls the formatting method of the HashtableFromat instance.
			// and extracts the data hashtable from the context.
			Hashtable dataHashtable = (Hashtable) aDataFormat.format(dataContext);
			if(dataHashtable == null){
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "The data hashtable reference is null." );
				throw new DSEInternalErrorException ("DSEException.critical", "", "The data hashtable reference is null.");
			}
		// Calls the updateRecordsMatching(String, Hashtable) method with default columns
		// and returns	
			return this.updateRecordsMatching(aSearchCondition, dataHashtable);
        }
		catch(DSESQLException e){
			throw e;
		}
        catch(DSEException e){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "Exception updating records: " + e.getMessage());
			throw e;
		}
	}
/**
 * Updates the specified columns of the records matching the search condition with the data
 * formatted from the context.
 * @param aSearchCondition String. The search condition.
 * @param dataContext Context. The input context.
 * @param aDataFormat HashtableFormat. The formatter that builds the data hashtable.
 * @param aColumnVector com.ibm.dse.base.Vector. The columns to be updated.
 * @return int. The number of updated rows.
 * @exception DSESQLException.
 */
public int updateRecordsMatching(String aSearchCondition, 
                                 Context dataContext,
                                 HashtableFormat aDataFormat,
					    		 com.ibm.dse.base.Vector aColumnVector)
	throws 	DSEInvalidRequestException,
				DSEInvalidArgumentException,
				DSESQLException,
                DSEException
{
	// PreConditions
		if(aSearchCondition == null || aSearchCondition.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "aSearchCondition is either null or size is 0.");
		}
	if(dataContext == null){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
	}
    if(aDataFormat == null){
	    if (Trace.doTrace(COMPID, 1024, 8) )
	    	Trace.trace(COMPID, 1024, 8, null, "aHashtableFormat reference is null." );
	    throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aHashtableFormat reference is null.");
	}
	try{// Calls the formatting method of the HashtableFromat instance
		// and extracts the data hashtable from the context.
		Hashtable dataHashtable = (Hashtable) aDataFormat.format(dataContext);
		if(dataHashtable == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "The data hashtable reference is null." );
			throw new DSEInternalErrorException ("DSEException.critical", "", "The data hashtable reference is null.");
		}
		// Calls the updateRecordsMatching(String, Hashtable, Vector) method with explicit columns
		// and returns	
		return this.updateRecordsMatching(aSearchCondition, dataHashtable, aColumnVector);
	} 
    catch(DSESQLException e){
		throw e;
	}
    catch(DSEException e){
		if (Trace.doTrace(COMPID, 256, 16) )
			Trace.trace(COMPID, 256, 16, null, "Exception while updating records: " + e.getMessage());
		throw e;
	}
}
	/**
	 * Updates the records matching the search condition with the data formatted from the context
	 * using the named formatter.
	 * @param aSearchCondition String. The search condition.
	 * @param dataContext Context. The input context.
	 * @param aDataFormatName String. The name of the formatter that builds the data hashtable.
	 * @return int. The number of updated rows.
 	 * @exception DSEInternalErrorException - 
	 * @exception DSEInvalidArgumentException - 
	 * @exception DSESQLException - 
	 * @exception com.ibm.dse.base.DSEException - 
	 * @exception java.io.IOException - 
	 */
public int updateRecordsMatching(String aSearchCondition, 
					    			 Context dataContext, 
					    			 String aDataFormatName)
        throws 	DSEInvalidRequestException,
                DSEInternalErrorException,
                DSEInvalidArgumentException,
                DSESQLException,
                DSEInvalidClassException,
                DSEException,
                IOException
	{
		// PreConditions
		if(aSearchCondition == null || aSearchCondition.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "aSearchCondition is either null or size is 0.");
		}
		if(dataContext == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
		}
		if(aDataFormatName == null || aDataFormatName.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aFormatName reference is null or the argument size is 0." );
			throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
		}
	
	try{	
	HashtableFormat dataFormat = (HashtableFormat) FormatElement.readObject(aDataFormatName);
	if(dataFormat == null){
		if (Trace.doTrace(COMPID, 256, 16) )
			Trace.trace(COMPID, 256, 16, null, "The formatter reference is null." );
		throw new DSEInternalErrorException ("DSEException.critical", "", "The formatter reference is null.");
	}
	// Calls the formatting method of the HashtableFromat instance.
	// and extracts the data hashtable from the context.
				Hashtable dataHashtable = (Hashtable) dataFormat.format(dataContext);
				if(dataHashtable == null){
					if (Trace.doTrace(COMPID, 1024, 8) )
						Trace.trace(COMPID, 1024, 8, null, "The data hashtable reference is null." );
					throw new DSEInternalErrorException ("DSEException.critical", "", "The data hashtable reference is null.");
				}
		// Calls the updateRecordsMatching(String, Hashtable) method with default columns
		// and returns	
				return this.updateRecordsMatching(aSearchCondition, dataHashtable);
	} catch (IOException e) {
		if (Trace.doTrace(COMPID, 256, 16) )
			Trace.trace(COMPID, 256, 16, null, 
				"IOException while updating the records: " + e.getMessage() );
			throw e;
	} catch(DSEInvalidClassException e){
		if (Trace.doTrace(COMPID, 256, 16) )
			Trace.trace(COMPID, 256, 16, null, "Exception while updating the records: " + e.getMessage());
		throw e;
	}	
}
/**
 * Updates the specified columns of the records matching the search condition with the data
 * formatted from the context using the named formatter.
 * @param aSearchCondition String. The search condition.
 * @param dataContext Context. The input context.
 * @param aDataFormatName String. The name of the formatter that builds the data hashtable.
 * @param aColumnVector com.ibm.dse.base.Vector. The columns to be updated.
 * @return int. The number of updated rows.
 */
public int updateRecordsMatching(String aSearchCondition, 
					    			 Context dataContext, 
					    			 String aDataFormatName,
					    			 com.ibm.dse.base.Vector aColumnVector)
	throws 	DSEInvalidArgumentException,
				DSEInternalErrorException,
				DSEInvalidRequestException,
				DSESQLException,
				DSEInvalidClassException,
                DSEException,
				IOException
{
	// PreConditions
		if(aSearchCondition == null || aSearchCondition.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "aSearchCondition is either null or size is 0.");
		}
	if(dataContext == null){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "aContext reference is null." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aContext reference is null.");
	}
	if(aDataFormatName == null || aDataFormatName.equals("")){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "aFormatName reference is null or the argument size is 0." );
		throw new  DSEInvalidArgumentException ("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	if(!isConnected()){
		if (Trace.doTrace(COMPID, 1024, 8) )
			Trace.trace(COMPID, 1024, 8, null, "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true." );
		throw new DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
	}

try{	// Reads in the formatter
		HashtableFormat dataFormat = (HashtableFormat) FormatElement.readObject(aDataFormatName);
		if(dataFormat == null){
			if (Trace.doTrace(COMPID, 256, 16) )
				Trace.trace(COMPID, 256, 16, null, "The formatter reference is null." );
			throw new DSEInternalErrorException ("DSEException.critical", "", "The formatter reference is null.");
		}
	// Calls the formatting method of the HashtableFromat instance.
	// and extracts the data hashtable from the context.
		Hashtable dataHashtable = (Hashtable) dataFormat.format(dataContext);
		if(dataHashtable == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "The data hashtable reference is null." );
			throw new DSEInternalErrorException ("DSEException.critical", "", "The data hashtable reference is null.");
		}
	// Calls the updateRecordsMatching(String, Hashtable, Vector) method with explicit columns
	// and returns		
		return this.updateRecordsMatching(aSearchCondition, dataHashtable, aColumnVector);
} catch (IOException e) {
	if (Trace.doTrace(COMPID, 256, 16))
		Trace.trace(COMPID, 256, 16, null, "IOException while updating records: " + e.getMessage() );
	throw e;
}
catch (DSEInvalidClassException e){
	if (Trace.doTrace(COMPID, 256, 16))
		Trace.trace(COMPID, 256, 16, null, "Exception while updating records: " + e.getMessage() );
	throw e;
}
}
	/**
	 * Updates the records that match the specified search condition with the field values taken from the input hashtable.
	 * @param aSearchCondition String. The search condition.
	 * @param aDataHashtable Hashtable. The input hashtable.
	 * @return int. The number of updated rows.
	 * @exception DSEInternalErrorException.  
	 * @exception DSEInvalidArgumentException.
	 * @exception DSESQLException.
	 * @exception DSEException.
	 * @see #addRecord(Hashtable)
	 * @see #rowToRecord(ResultSet)
	 * @see HashtableFormat
	 */
public int updateRecordsMatching(	String		aSearchCondition,
									Hashtable	aDataHashtable) 
	throws 	DSEInvalidRequestException, 
            DSEInternalErrorException,
            DSEInvalidArgumentException,
			DSESQLException,
			DSEException
	{
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "updateRecords(" + aSearchCondition + ", Hashtable)" );
		// PreConditions
		if(aSearchCondition == null || aSearchCondition.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aSearchCondition value is not valid: " + aSearchCondition );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "aSearchCondition is either null or its size is 0.");
		}
		if(aDataHashtable == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "The data hashtable reference is null." );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "The data hashtable reference is null.");
		}
		if(columnsTable == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "The columns hashtable reference is null." );
			throw new  DSEInternalErrorException ("DSEException.critical", "", "The columns hashtable reference is null.");
		}
		if(!isConnected()){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		// Semafor to prevent data inconstency is case of concurrent access to the database
		synchronized(this) 
		{
			int updatedRows = - 1 ;
			// Puts all record field values in an output vector
			com.ibm.dse.base.Vector columnValueVector = recordToRowForUpdate(aDataHashtable);
			// Gets the table row definition
			String tableRowDefined = tableRowUpdateDefinition();
			// Gets the table metadata. 
			DatabaseResultSetMetaData mData = getMetaData(getFullTableName());
			PreparedStatement ps=null;
			try {
				String sqlString = "UPDATE "+ 
									getFullTableName() +
			   						tableRowDefined +
								   	" WHERE " + aSearchCondition;
				ps = (databaseConnection.prepareStatement(sqlString));
				// Binds all fields values
				Vector currentObj = null;
				Object colvalue = null;
				int counter = 1;
				for (Enumeration e = columnValueVector.elements(); e.hasMoreElements();) 
				{
				
					currentObj = (Vector) e.nextElement();
					colvalue = currentObj.elementAt(0);
					if(colvalue == null)
						ps.setNull(counter, (( (Integer) currentObj.elementAt(1)).intValue()) );
					else if ( colvalue instanceof java.math.BigDecimal ){
						ps.setBigDecimal(counter, (java.math.BigDecimal)colvalue);
                        }
					else ps.setObject(counter, colvalue);
					counter++;  
				} // end for e...
				// Runs the query
				updatedRows = ps.executeUpdate();
				ps.close();
				// Eventually disconnect from the database
				if (autoCommit == true)
				{
					if (Trace.doTrace(COMPID, 1024, 2))
						Trace.trace(COMPID, 1024, 2, null, "Commiting all Database changes...");
					if(autoConnect == true)
					{
						try {
                        	disconnect();
						} 
						catch (DSEException e) 
						{				
							if (Trace.doTrace(COMPID, 1024, 8) )
								Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
                            throw e;
						}
					}
				}
			} catch (SQLException se) 
			{
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, "SQLException while updating records in Database table " + getFullTableName() + ": " + se.getMessage());
				throw new DSESQLException ("DSEException.critical", "", se.getErrorCode(), se.getSQLState() ,
				"SQLException while updating records in Database table " + getFullTableName() + ": " + se.getMessage() );
			}
			return updatedRows;
		} // end synchronized
	}
	/**
	 * Updates the specified table columns of the records that match the specified search condition
	 * with the field values taken from the input hashtable.
	 * Only the specified columns that are not primary key columns are updated.
	 * @param aSearchCondition String. The search condition.
	 * @param aDataHashtable Hashtable. The input hashtable.
	 * @param aColumnVector com.ibm.dse.base.Vector.
	 * @return int. The number of updated rows.
	 * @exception DSEInternalErrorException. 
	 * @exception DSEInvalidArgumentException.
	 * @exception DSESQLException.
	 * @exception DSEInvalidRequestException.
	 * @exception DSEException.
	 * @see HashtableFormat
	 * @see #addRecord(Hashtable)
	 * @see #rowToRecord(ResultSet)
	 */
	public int updateRecordsMatching(	String		 	aSearchCondition, 
								    	Hashtable		aDataHashtable, 
						    	    	com.ibm.dse.base.Vector aColumnVector)
		throws 	DSEInvalidArgumentException,
				DSEInternalErrorException,
				DSEInvalidRequestException,
				DSESQLException,
				DSEException
	{
		if (Trace.doTrace(COMPID, 1024, 2)) 
			Trace.trace(COMPID, 1024, 2, null, "updateRecord(" + aSearchCondition + ", Hashtable, aColumnVector)" );
		// PreConditions
		if(aSearchCondition == null || aSearchCondition.equals("")){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "aSearchCondition is either null or its size is 0." );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "aSearchCondition is either null or its size is 0.");
		}
		if(aDataHashtable == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "The data hashtable reference is null." );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "The data hashtable reference is null.");
		}
		if(aColumnVector == null || aColumnVector.isEmpty()){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "Invalid columns vector. At least one column should be specified" );
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "Invalid columns vector. At least one column should be specified");
		}
		if(aColumnVector == null){
			if (Trace.doTrace(COMPID, 1024, 8) ){
				Trace.trace(COMPID, 1024, 8, null, "The columns vector reference is null." );
			}
			throw new DSEInvalidArgumentException ("DSEException.critical", "", "The columns vector reference is null.");
		}
		if(columnsTable == null){
			if (Trace.doTrace(COMPID, 1024, 8) )
				Trace.trace(COMPID, 1024, 8, null, "The columns hashtable reference is null." );
			throw new  DSEInternalErrorException ("DSEException.critical", "", "The columns hashtable reference is null.");
		}
		if(!isConnected()){
			if (Trace.doTrace(COMPID, 1024, 8 ))
				Trace.trace(COMPID, 1024, 8, null, "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true." );
			throw new  DSEInvalidRequestException ("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		// Semafor to prevent data inconstency is case of concurrent access to the database
		synchronized(this) 
		{
			int updatedRows = - 1 ;
			com.ibm.dse.base.Vector primaryKeysVector = new com.ibm.dse.base.Vector();
			DatabaseResultSetMetaData mData = getMetaData(getFullTableName());	
			com.ibm.dse.base.Vector newColumnVector = new com.ibm.dse.base.Vector();
			// Puts all record field values in an output vector
			if(mData == null){
				if (Trace.doTrace(COMPID, 256, 16) )
					Trace.trace(COMPID, 256, 16, null, "getMetaData() returned null."  );
				throw new DSEInternalErrorException ("DSEException.critical", "", "getMetaData() returned null.");	
			}
			// Extracts the number of the columns
			String 		columnName= null;
			int		 	numberOfColumns = -1;
			try {
				numberOfColumns = mData.getColumnCount();
				Object		columnValue = null;
				if (numberOfColumns == 0){
					if (Trace.doTrace(COMPID, 256, 16) )
						Trace.trace(COMPID, 256, 16, null, "Invalid number of columns: " + numberOfColumns);
					throw new DSEInternalErrorException ("DSEException.critical", "", "Invalid number of columns: " + numberOfColumns);
				}
				if (isPrimaryKeys())
				{
					if (!primaryKeysHashtable.containsKey(getFullTableName()))
					{			
						ResultSet rs = metaData.getPrimaryKeys(getCatalogName(), getSchemaName(), getTableName());
						while(rs.next())
						{
							String primary_key = rs.getString("COLUMN_NAME");		
							primaryKeysVector.addElement(primary_key);
						}
						primaryKeysHashtable.put(getFullTableName(), primaryKeysVector);
					}
					else primaryKeysVector=(com.ibm.dse.base.Vector) primaryKeysHashtable.get(getFullTableName());
				}
				// Loops on all columns of the current table and keeps the requested
				// columns that are not primary key columns.
				for(int i=1; i<=numberOfColumns; i++)
				{
					columnName = mData.getColumnName(i);
					for(Enumeration z = aColumnVector.elements(); z.hasMoreElements();)
						{
							String currentColumn = (String) z.nextElement();
							if (!primaryKeysVector.contains(columnName))
								if (currentColumn.equals(columnName)) 
									{
									newColumnVector.addElement(currentColumn);
									}
						}
				} // end for i
			} catch (SQLException e) 
				{
					if (Trace.doTrace(COMPID, 1024, 8) )
						Trace.trace(COMPID, 1024, 8, null, "SQLException while updating records in Database table " + getFullTableName() + ": " + e.getMessage());
					throw new DSESQLException ("DSEException.critical", "", e.getErrorCode(), e.getSQLState() ,
					"SQLException while updating records in Database table " + getFullTableName() + ": " + e.getMessage() );
				}
			Vector fieldValueVector = recordToRowForUpdate(aDataHashtable,newColumnVector);
			// Gets the table row definition according to the columns in the vector
			String tableRow = " SET ";
			String currentColumnName = null;
			for(Enumeration elements = newColumnVector.elements(); elements.hasMoreElements();)
			{
	    		currentColumnName = (String) elements.nextElement();
	    		if(elements.hasMoreElements())
	    		{
	        		tableRow = tableRow + currentColumnName + " = ?, ";
	    		} 
	    		else
	    		{
	        		tableRow = tableRow + currentColumnName + " = ?";
	    		}
        	} // end for elements..
			PreparedStatement ps=null;
			try 
			{
				String sqlString = "UPDATE "+ getFullTableName() +
			   						tableRow +
								   	" WHERE " + aSearchCondition;
				ps = (databaseConnection.prepareStatement(sqlString));
				// Binds all fields values
				Vector currentObj = null;
				Object colvalue = null;
				int counter = 1;
				for (Enumeration e = fieldValueVector.elements(); e.hasMoreElements();) 
				{
					currentObj = (Vector) e.nextElement();
					colvalue = currentObj.elementAt(0);
					if(colvalue == null)
						ps.setNull(counter, (( (Integer) currentObj.elementAt(1)).intValue()) );
					else if ( colvalue instanceof java.math.BigDecimal ){
					   	ps.setBigDecimal(counter, (java.math.BigDecimal)colvalue);
					    }
					else ps.setObject(counter, colvalue);
					counter++;  
				} // end for e...
				// Runs the query
				updatedRows = ps.executeUpdate();
				ps.close();
				// Eventually disconnect from the database
				if (autoCommit == true)
				{

					if(autoConnect == true)
					{
						try {
							disconnect();
                        } 
                        catch (DSEException e) 
						{				
							if (Trace.doTrace(COMPID, 1024, 8) )
								Trace.trace(COMPID, 1024, 8, null, "Database connection cannot be closed." + e.getMessage());
                            throw e;
						}
					}
				}
			} catch (SQLException se) 
			{
				if (Trace.doTrace(COMPID, 1024, 8) )
					Trace.trace(COMPID, 1024, 8, null, 
						"SQLException while updating records in Database table "
						+ getFullTableName()
						+ ": "
						+ se.getMessage()
);
				closeStatement(ps);
				throw new DSESQLException ("DSEException.critical", "", se.getErrorCode(), se.getSQLState() ,
				"SQLException while updating records in Database table " + getFullTableName() + ": " + se.getMessage() );
			}
			return updatedRows;
		} // end synchronized
	}
}
