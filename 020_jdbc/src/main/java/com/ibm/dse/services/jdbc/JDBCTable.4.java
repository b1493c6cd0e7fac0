package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.Poolable;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

public class JDBCTable 
extends JDBCService 
implements TableService, Poolable {
    
    protected boolean autoConnect = false;
    protected String                    tableName;

    protected String    schema = null;
    protected String    catalog = null;
    protected Hashtable columnsTable = new Hashtable();
    protected String    JDBCDriver = TableConstants.TB_DEFAULT_JDBCDRIVER;

    /**
    * Table structure data
    */
    protected static Hashtable tablesMetaData = new Hashtable();    
   /**
   * Flag used by the pool of objects to signal an object in use.
   */
   private boolean inUse;
    
    
    /**
    Executes the procedure with the given name using the values provided in the hashtable.
         @param   procedureName    the procedure name,
              an instance of String.
         @param   dataHashtable    the values of the parameters
              an instance of Hashtable.  
         @exception  com.ibm.dse.base.DSEInvalidRequestException 
              Raised when User needs a TableService, but does not have an active connection 
              to the database
         @exception DSEInternalErrorException
         @exception DSESQLException
         @exception DSEException
    */
    public void executeProcedure(String procedureName, Hashtable dataHashtable)
        throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException, DSEException
    { 
        if (isConnected() == false)
        {
            if(Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }     
            throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
        } 
        
        if(Trace.doTrace("#TBL", 1024, 2)){
            String aMessage = "executeProcedure ("+procedureName+","+dataHashtable+")";
            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }     
        
        try {
            if (JDBCServicesAdministrator.databaseConnection  == null || JDBCServicesAdministrator.databaseConnection.isClosed()) {
                // the administrator's connection is missing or closed: hand it this service's connection
                JDBCServicesAdministrator.databaseConnection = databaseConnection;   
            }
            synchronized (this) {
                /**
                When a stored procedure is called from a JDBC application, part of the 
                information that the DriverManager must pass to the DBMS is the number of 
                parameters in the procedure call and whether or not each parameter that is 
                passed to the DBMS is an IN, OUT, or INOUT type parameter. (IN parameters 
                are input parameters to the stored procedure, so we consider them to be 
                "passed to" the stored procedure. IN parameters are also passed back, 
                unchanged, with the returned result. OUT parameters generate only a 
                returned result, and INOUT parameters either receive input from the stored 
                procedure or they change the values passed.)
                */
                // get the procedure meta data 
                StoredProcMetaData spmd = JDBCServicesAdministrator.getProcedureMetaData(
                    getFullProcedureName(procedureName));

                /**
                A Java class, CallableStatement, is used to access stored procedures. It is 
                derived from the Java class Statement. The stored procedure that is prepared 
                for execution is assigned to an instance of CallableStatement using the method 
                prepareCall.                 
                */
                String preparedParameters = prepareParametersForCall(spmd.getNumberOfParameters());
                CallableStatement stmt =  databaseConnection.prepareCall("Call " + 
                        getFullProcedureName(procedureName) +
                        preparedParameters); // getNumberOfParameters() with "?"" 

                /**
                Register the output parameters with JDBC. Then, if the procedure succeeds, 
                it should be safe to retrieve the output parameters from the CallableStatement object.
                */
                registerOutputParameters(stmt, spmd);

                /**
                Set all parameters for the callable statement object.
                */
                setAllParameters(stmt, spmd, dataHashtable);
                /**
                The stored procedure can now be executed by using the CallableStatement 
                method execute. 
                */
                stmt.execute(); 
            }
                
        } catch(SQLException e) {
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while executing the stored procedure "+procedureName+": " + e.getMessage();
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the stored procedure "+procedureName+": " + e.getMessage());
        } 
    } 
    
    /**
    Updates the given Context through the named format with the results
    of an SQL Query sent to the database.
        @param anSQLStatement    the SQL Query string,
               an instance of String
        @param outputFormatName   the name of the format that will be used to place the results,
               an instance of String
        @param aContext  the Context where the results are stored,
               an instance of Context 
         @exception com.ibm.dse.services.jdbc.DSESQLException
                Raised if there is any SQL error while executing this service.
         @exception com.ibm.dse.base.DSEInvalidArgumentException
                Raised if there is argument that is null , and this
                argument is not allowed to be null, or if this argument is of
                invalid type.
         @exception com.ibm.dse.base.DSEInvalidRequestException
                Raised if there is no connection to the database.
         @exception com.ibm.dse.base.DSEInternalErrorException
               Raised if there is an internal error.
         @exception com.ibm.dse.base.DSEException
               Raised if another DSE exception occurred. 
         @exception com.ibm.dse.base.DSEObjectNotFoundException
                Raised if an exception occurred because the specified object
                is not present in the current location.
         @exception java.io.IOException
                Raised if any I/O error occurred.
    */
    public void executeSQLQuery(String anSQLStatement,
                String    outputFormatName,
                Context   aContext)
    throws DSESQLException,
	       DSEInvalidArgumentException,	       
	       DSEInvalidRequestException,
	       DSEInternalErrorException,
	       DSEException,
	       DSEObjectNotFoundException,
	       IOException { 

	    ResultSet                   aResultSet;
	    Vector                      aResultsVector;
        if(Trace.doTrace("#TBL", 1024, 2)){
            String aMessage = "Executing an SQL Query statement.....";        
            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }        
	    if (anSQLStatement == null)	{
	        if (Trace.doTrace("#TBL", 1024, 8)){
	            String aMessage = "SQL statement is null.";	
	            Trace.trace("#TBL", 1024, 8, null, aMessage);
	        } 
	        throw new DSEInvalidArgumentException("DSEException.critical", "", "The SQL statement is null.");
	    }
	    if ((outputFormatName == null) || outputFormatName.equals("")){
	        if (Trace.doTrace("#TBL", 1024, 8)){
	            String aMessage = "aFormatName reference is null or the argument size is 0.";	
	            Trace.trace("#TBL", 1024, 8, null, aMessage);
	        }	         
	        throw new DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	    }
	    if (isConnected() == false){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }	  
	        throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	    }
               
	    /**
	    * Use HashtableIndexedCollectionFormat instead of TableFormat.
	    * Retrieve format instance from the repository
	    */
	    HashtableIndexedCollectionFormat formatter = null;
	    try{
            formatter = (HashtableIndexedCollectionFormat) FormatElement.readObject(outputFormatName);
            /**
            * Check if an instance of format was returned
            */
            if (formatter == null) {
                if (Trace.doTrace("#TBL", 256, 16)){
                    String aMessage = "The formatter reference is null.";	
                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }	          
                throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
	        }
        }  
	    catch (IOException e){
            if (Trace.doTrace("#TBL", 256, 16)){
                String aMessage = "The formatter named " + outputFormatName + " could not be instantiated.";	
                Trace.trace("#TBL", 256, 16, null, aMessage);
            }	     
	        /** Unable to read from the repository (or error reading) */
	        throw e;
	    }

        try{
            synchronized (this){
                Statement stmt = databaseConnection.createStatement();
                aResultSet = stmt.executeQuery(anSQLStatement);
                                
                if(Trace.doTrace("#TBL", 1024, 2)){
                    String aMessage = "Unformatting the results vector into the context....";
                    Trace.trace("#TBL", 1024, 2, null, aMessage);
                }
                
                aResultsVector = allRowsToRecords(aResultSet);

                /**
                * Unformat the results into the Context storage area of choice.
                */
                formatter.unformat(aResultsVector, aContext);
    		    
                stmt.close();

                if(autoCommit){
                    if(Trace.doTrace("#TBL", 1024, 2)){
                        String aMessage = "Committing all Database changes...";
                        Trace.trace("#TBL", 1024, 2, null, aMessage);
                    }
                    if (autoConnect){
                        try{
                            disconnect();
                        }
                        catch(DSEException ce){
                            if (Trace.doTrace("#TBL", 1024, 8)){
                                String aMessage = "Database connection cannot be closed." + ce.getMessage();	
                                Trace.trace("#TBL", 1024, 8, null, aMessage);
                            }
                            throw ce; 
                        }
                    }
                }
            }
        }
	    catch (IOException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "IOException trying to execute an SQL Query statement";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw e;
        }
        catch(DSEObjectNotFoundException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "Exception trying to execute an SQL Query statement";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw e;
        }
        catch (SQLException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while executing the SQL Query statement " + anSQLStatement + ": " + e.getMessage();	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the SQL Query statement " + anSQLStatement + ": " + e.getMessage());
        }
    }
    
    /**
    * Updates the given Context through the given formatter with the results
    * of an SQL Query sent to the database.
    */       
    public void executeSQLQuery(String anSQLStatement,
                HashtableIndexedCollectionFormat formatter,
                Context   aContext)
    throws DSESQLException,
	       DSEInvalidArgumentException,	       
	       DSEInvalidRequestException,
	       DSEInternalErrorException,
	       DSEException,
	       DSEObjectNotFoundException,
	       IOException { 
        ResultSet                   aResultSet;
        Vector                      aResultsVector;
        if(Trace.doTrace("#TBL", 1024, 2)){
            String aMessage = "Executing an SQL Query statement.....";        
            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }
	    if (anSQLStatement == null){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQL statement is null.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSEInvalidArgumentException("DSEException.critical", "", "The SQL statement is null.");
	    }
	    if (formatter == null){
	        if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "formatter is null or the argument size is 0.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidArgumentException("DSEException.critical", "", "formatter is null or the argument size is 0");
	    }
	    if (isConnected() == false){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	    }

	    try{
            synchronized (this){
                Statement stmt = databaseConnection.createStatement();
                aResultSet = stmt.executeQuery(anSQLStatement);

                if(Trace.doTrace("#TBL", 1024, 2)){
                    String aMessage = "Unformatting the results vector into the context....";
                    Trace.trace("#TBL", 1024, 2, null, aMessage);
                }
                aResultsVector = allRowsToRecords(aResultSet);

                /**
                * Unformat the results into the Context storage area of choice.
                */
                formatter.unformat(aResultsVector, aContext);
    		    
                stmt.close();

                if(autoCommit){
                    if(Trace.doTrace("#TBL", 1024, 2)){
                         String aMessage = "Committing all Database changes...";
                         Trace.trace("#TBL", 1024, 2, null, aMessage);
                    }
                    if (autoConnect){
                        try{
                            disconnect();
                        }
                        catch(DSEException ce){
                            if (Trace.doTrace("#TBL", 1024, 8)){
                                String aMessage = "Database connection cannot be closed." + ce.getMessage();	
                                Trace.trace("#TBL", 1024, 8, null, aMessage);
                            }
                            throw ce; 
                        }
                    }
                }
            }
        }
	    catch (IOException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "IOException trying to execute an SQL Query statement";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw e;
	    }
	    catch(DSEObjectNotFoundException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "Exception trying to execute an SQL Query statement";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }   
	        throw e;
	    }
	    catch (SQLException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while executing the SQL Query statement " + anSQLStatement + ": " + e.getMessage();	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the SQL Query statement " + anSQLStatement + ": " + e.getMessage());
	    }
    }

    /**
    *     Executes the given SQL Update statement on the database.
    *     @param anSQLStatement    the SQL Statement
    *            an instance of String
    *     @return int the number of affected rows
    *             an integer value.
    * @exception com.ibm.dse.services.jdbc.DSESQLException
    * @exception com.ibm.dse.base.DSEInvalidArgumentException
    * @exception com.ibm.dse.base.DSEInvalidRequestException
    * @exception com.ibm.dse.base.DSEInternalErrorException
    * @exception com.ibm.dse.base.DSEException
    */
    public int executeSQLUpdate(String anSQLStatement)
    throws DSESQLException,
	       DSEInvalidArgumentException,	       
	       DSEInvalidRequestException,
	       DSEInternalErrorException,
	       DSEException { 

	    if (Trace.doTrace("#TBL", 1024, 2)){ 
           String aMessage = "Executing an SQL Update statement.....";
           Trace.trace("#TBL", 1024, 2, null, aMessage);
        }
	    int                         aRowCount;
	    if (anSQLStatement == null){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQL statement is null.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSEInvalidArgumentException("DSEException.critical", "", "The SQL statement is null.");
	    }
        if (isConnected() == false){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");   
        }
        
	    try{
            synchronized (this){
                Statement stmt = databaseConnection.createStatement();
                aRowCount = stmt.executeUpdate(anSQLStatement);
                stmt.close();
		       
                if(autoCommit){
                    if(Trace.doTrace("#TBL", 1024, 2)){ 
                        String aMessage = "Committing all Database changes...";
                        Trace.trace("#TBL", 1024, 2, null, aMessage);
                    }
                    if (autoConnect){
                        try{
                            disconnect();
                        }
                        catch(DSEException ce){
                            if (Trace.doTrace("#TBL", 1024, 8)){
                                String aMessage = "Database connection cannot be closed." + ce.getMessage();	
                                Trace.trace("#TBL", 1024, 8, null, aMessage);
                            }
                            throw ce; 
                        }
                    }
                }
            }
        }
	    catch (SQLException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while executing the SQL Update statement " + anSQLStatement + ": " + e.getMessage();	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the SQL Update statement" + anSQLStatement + ": " + e.getMessage());
	    }

        return aRowCount;
    }
    
    /**
   * Returns the autoconnect switch state.
   */
    public boolean getAutoConnect(){
        return autoConnect;
    }

    /**
	* Get the catalog that qualifies this table.
      @return the catalog name.     
    */
    public String getCatalogName() {
	    return catalog;
    }

    /**
   Returns the mapping of column names to data field names.
    @return     Hashtable   the column mapping table
    */
    public Hashtable getColumnsTable(){
    	return columnsTable;
	}
   
    /**
    * Takes a pooled statement if one is available, otherwise creates a new one.
    */
    private Statement getFromStmtPool() throws SQLException{
        synchronized(this) {   
            if (stmtPool.size() > 0) 
                return (Statement) stmtPool.remove(stmtPool.size() - 1);
        }
        return databaseConnection.createStatement();
    }
    
    /**
    returns the procedure name qualified by Schema if any
    */
   public String getFullProcedureName(String procedureName)
    {   
        if (getSchemaName() == null)
            return procedureName;
        if (procedureName.indexOf(".") == -1)
            return getSchemaName() + "." + procedureName;
        else return procedureName;
    }
    
    /**
    returns table name qualified by Schema if any
    */
    public String getFullTableName()
    {   
        if (getSchemaName() == null)
            return tableName;
        return getSchemaName() + "." + tableName;
    }
   /**
   * Returns the inUse flag.
   */    
    public boolean getInUse(){
        return inUse;
    }
    
    /**
	* Returns the JDBC driver.
	*/
    public String getJDBCDriver(){
        return JDBCDriver;
    }
    
    /**
    *Returns ResultSetMetaData object containing all of 
    *the column names for the specified Database Table.
    * The first column is 1, the second is 2, etc.
        The data about aTableName is kept inside a hashtable.
            @param aTableName - the name of the Table, an instance of String 
         @return ResultSetMetaData - the Table Meta-data in a DatabaseResultSetMetaData object
                Column names start with 1
         @exception DSEInternalErrorException 
         @exception DSESQLException
    */    
    protected DatabaseResultSetMetaData getMetaData(String aTableName) 
        throws DSEInternalErrorException, DSESQLException, DSEInvalidArgumentException,
            DSEInvalidRequestException, DSEException
    {           
        if(aTableName == null || aTableName.equals("")) {
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "The Table name is not valid: " + aTableName + ".";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidArgumentException(DSEException.critical, "", "The Table name is not valid: " + aTableName + ".");
        }
        
        DatabaseResultSetMetaData   trsmd;               

        trsmd = (DatabaseResultSetMetaData)tablesMetaData.get(aTableName);

        if(trsmd != null)
            return trsmd; 

        try{
                if (isConnected() == false){
                    if (Trace.doTrace("#TBL", 1024, 8)){
                        String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";	
                        Trace.trace("#TBL", 1024, 8, null, aMessage);
                    }	
                    throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
                }
                
                Statement stmt = databaseConnection.createStatement();
                String preparedString="SELECT * FROM " + aTableName + " WHERE 1=0";
                ResultSet rs = stmt.executeQuery(preparedString);

                if (rs == null){
                        if (Trace.doTrace("#TBL", 256, 16)){
                                String aMessage = "ResultSet reference is null.";	
                                Trace.trace("#TBL", 256, 16, null, aMessage);
                        }
                        throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
                }

                trsmd = new DatabaseResultSetMetaData(rs.getMetaData());
                rs.close();
                stmt.close();
                
                if (trsmd == null)
                {
                    if (Trace.doTrace("#TBL", 1024, 4)){
                            String aMessage = "ResultSetMetaData is null for Table " + aTableName +
                                ". Not added to tablesMetaData Hashtable";	
                            Trace.trace("#TBL", 1024, 4, null, aMessage);
                    }                      
                }
                else
                {
                    // populate the Hashtables
                    addTableColumnData(trsmd, aTableName);
                }
                
                return trsmd;
        }
	    catch (SQLException e){
	        if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while retrieving Table column data for Table " + aTableName + ": " + e.getMessage();	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
	        }
	        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while retrieving Table column data for Table " + aTableName + ": " + e.getMessage());
	    }
    }    
    
    private Hashtable getOutputParameters(CallableStatement stmt, StoredProcMetaData spmd) throws SQLException
    {
        Hashtable outputDataHashtable = new Hashtable();
        int startIndex = spmd.counterIn + 1;
        // process the INOUT parameters
        for(int i = 0; i < spmd.counterInOut; i++)
        {
            String paramName= spmd.parametersInOut[i].getParamName();
    
            String dataFieldName = (String) columnsTable.get(paramName);
            if (dataFieldName == null) 
                dataFieldName = paramName;
            outputDataHashtable.put(dataFieldName, stmt.getObject(startIndex + i));    
        }
        startIndex = spmd.counterIn + spmd.counterInOut + 1;
        // process the OUT parameters        
        for(int i = 0; i < spmd.counterOut; i++)
        {
            String paramName= spmd.parametersOut[i].getParamName();
    
            String dataFieldName = (String) columnsTable.get(paramName);
            if (dataFieldName == null) 
                dataFieldName = paramName;
            outputDataHashtable.put(dataFieldName, stmt.getObject(startIndex + i));    
        }
        return outputDataHashtable;
    }
   
    /**
   * Gets the database schema name.
      @return String    the database schema name.
   */
    public String getSchemaName(){
        return schema;
    }
    
    /**
    * Returns the table name.
    */   
    public String getTableName() {
        return tableName;
    }
    
    public void initialize() throws DSEException{ }
       
    /**
    * Maps the column given by the tag's "id" attribute to the data field named by its "dataName" attribute.
    */
    public Object initializeColumnFrom(Tag aTag){
        String attName   = null;
        String attValue  = "";
        
        Enumeration e = aTag.getAttrList().elements();
        TagAttribute att;
        while (e.hasMoreElements()) {
            att = (TagAttribute) e.nextElement();
            if ( att.getName().equals("id") ) {
                    attName = (String) att.getValue();
            }
            else if (att.getName().equals("dataName") ) {
                attValue = (String) att.getValue();
            }
        }
        
        if(attValue.length() > 0)
            getColumnsTable().put(attName, attValue);
            
        return this;
    }

}
