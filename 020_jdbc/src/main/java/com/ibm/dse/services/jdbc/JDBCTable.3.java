package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.Poolable;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Table service that runs stored procedures over the inherited JDBC connection. Every
 * executeProcedure overload checks the context, the formats and the connection before any database
 * work. SQLException is wrapped in DSESQLException, which keeps the driver's error code and SQL
 * state.
 */
public class JDBCTable extends JDBCService implements TableService, Poolable {
	/**
	 * When false, disconnect also closes the statement returned by getAddPstmt. When true, that
	 * statement is left open.
	 */
	protected boolean autoConnect = false;

	/**
	 * Closes the connection
	 * <P>
	 * 
	 * @exception DSEInvalidRequestException
	 *                If we are currently not connected
	 * @exception DSESQLException
	 *                If we get an error closing the connection from the data
	 *                source.
	 */
	public void disconnect() throws DSEInvalidRequestException, DSESQLException, DSEException {
		// A second disconnect, or one made before any connection, ends here with
		// DSEInvalidRequestException instead of succeeding quietly.
		if (databaseConnection == null) {
			if (Trace.doTrace("#DBCON", 1024, 2)) {
				String aMessage = "The Database connection reference is null. Can not close it.";
				Trace.trace("#DBCON", 1024, 2, null, aMessage);
			}
			throw new DSEInvalidRequestException(	"DSEException.critical",
													"",
													"The Database connection reference is null.");
		}
		try {
			if (Trace.doTrace("#DBCON", 1024, 2)) {
				String aMessage = "Closing the Database connection...";
				Trace.trace("#DBCON", 1024, 2, null, aMessage);
			}
			// The connection is closed directly only when there is no pool name, no data source
			// name and no shared connection. If any of these is set, the connection manager owns
			// the connection and gets it back instead of it being closed.
			if (getPoolName() == null && getDataSourceName() == null && getSharedConnection() == null) {
				databaseConnection.close();
			} else {
				getConnectionManager().disconnect(getConnectionProperties(), databaseConnection);
			}
			// The reference is cleared before the statement is closed. If closing the statement
			// throws, the connection has already been released and this table no longer holds it.
			setDatabaseConnection(null);
			if (autoConnect == false && getAddPstmt() != null) {
				getAddPstmt().close();
			}
		} // End of try block
		catch (SQLException e) {
			if (Trace.doTrace("#DBCON", 1024, 8)) {
				String aMessage = "SQLException while closing connection: " + e.getMessage();
				Trace.trace("#DBCON", 1024, 8, null, aMessage);
			}
			throw new DSESQLException(	"DSEException.critical",
										"",
										e.getErrorCode(),
										e.getSQLState(),
										"SQLException while closing connection: " + e.getMessage());
		}
	}
	
	/** 
	 * Executes a stored procedure. Its input parameters are taken from a
	 * hashtable and its output parameters are unformatted into a Context
	 *
	 * @param aContext The context receiving the output parameters
	 * @exception DSEInvalidArgumentException if the passed context or the
	 * output format is null
	 */
	public void executeProcedure(String procedureName,
								 	  Context aContext,
								 	  Hashtable dataHashtable,
									  HashtableFormat aHashtableOutputFormat)
	                              throws DSEInvalidArgumentException,
								  DSEInvalidRequestException,
								  DSESQLException,
								  DSEInternalErrorException,
								  DSEException {
										  
		// Argument checks run before any database work. A bad call therefore leaves the connection
		// and the administrator's static connection untouched.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}
		
		try {
			// Only SQLException is caught below, so this check and the connection check reach the
			// caller unchanged.
			if (aHashtableOutputFormat == null) {
				if (Trace.doTrace("#TBL", 1024, 8)) {
					String aMessage = "The formatter reference is null.";
					Trace.trace("#TBL", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidArgumentException(	"DSEException.critical",
														"",
														"The formatter reference is null.");
			}
			// Test database connection
			if (isConnected() == false) {
				if (Trace.doTrace("#TBL", 1024, 8)) {
					String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
					Trace.trace("#TBL", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidRequestException(	"DSEException.critical",
														"",
														"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
			}
			
			if (Trace.doTrace("#TBL", 1024, 2)) {
				String aMessage = "executeProcedure (" + procedureName + "," + dataHashtable +  ")";
				Trace.trace("#TBL", 1024, 2, null, aMessage);
			}
			//Set the administrator's database connection if it is missing or closed
			if( 	 (JDBCServicesAdministrator.databaseConnection == null) ||
					 (JDBCServicesAdministrator.databaseConnection.isClosed() == true) )	{
					// The administrator connection is a static field shared by every table. The
					// first table to get here while it is missing or closed supplies its own. This
					// runs before getProcedureMetaData and outside the lock, and the lock guards
					// only this instance.
					JDBCServicesAdministrator.databaseConnection = this.databaseConnection;
			}
			// Synchronized block to ensure no concurrent access to the table
			synchronized (this) {
				
				// The number of placeholders comes from the procedure's metadata, not from the
				// size of dataHashtable. Extra hashtable entries do not change the call text.
				StoredProcMetaData spmd = JDBCServicesAdministrator.getProcedureMetaData( getFullProcedureName(procedureName));
				//Prepare call parameter list
                String preparedParameters = prepareParametersForCall( spmd.getNumberOfParameters());
				// The same full name feeds both the metadata lookup and the call text, so both
				// refer to the same procedure.
				CallableStatement stmt = databaseConnection.prepareCall(	
									"Call " + getFullProcedureName(procedureName) + preparedParameters );
				
				// Output parameters are registered and inputs set before execute, and outputs are
				// read only after it, as CallableStatement requires.
				registerOutputParameters( stmt, spmd );
				setAllParameters( stmt, spmd, dataHashtable);
				
				stmt.execute();
				Hashtable outputParameters = getOutputParameters( stmt, spmd);	
				aHashtableOutputFormat.unformat(outputParameters, aContext);
			}
		} // End of try block
		catch (SQLException ex) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage =	"SQLException while executing the stored procedure " + procedureName + ": " +
									ex.getMessage();
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSESQLException(	"DSEException.critical",
										"",
										ex.getErrorCode(),
										ex.getSQLState(),
										"SQLException while executing the stored procedure " + procedureName + ": " +
										ex.getMessage());
		}
	}

	/** 
	 * Executes an stored procedure. Its input parameters are taken from a
	 * hashtable and its output parameters are unformatted into a Context
	 *
	 * @param aContext The context receiving the output parameters
	 * @param aHashtableOutputFormatName the name of the <code>HashtableFormat</code>
	 * we want to use to unformat the output parameters into the context.
	 * @exception DSEInvalidArgumentException if the context or the format name is not valid
	 * @exception DSEInvalidRequestException if we currently have no connection to
	 * the datasource
	 * @exception DSEInternalErrorException if the format element can not be obtained.
	 * @exception DSEException if anything goes wrong with the context unformat.
	 */
	public void executeProcedure(String procedureName,
								 	 	  Context aContext,
								 	 	  Hashtable dataHashtable,
	                              		  String aHashtableOutputFormatName)
	                              throws DSEInvalidArgumentException,
								  DSEInvalidRequestException,
								  DSEInternalErrorException,
								  DSESQLException,
								  DSEException,
								  IOException {
		
		// Argument checks run before the format is read or the connection is used.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}

		// An empty name is rejected as well as null, before any attempt to read a format.
		if ((aHashtableOutputFormatName == null) ||
			(aHashtableOutputFormatName.equals(""))) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aFormatName reference is null or the argument size is 0.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aFormatName reference is null or the argument size is 0");
		}
		
		try {
			//Instantiate the format element using the name passed as an argument
			HashtableFormat formatter = (HashtableFormat ) FormatElement.readObject(aHashtableOutputFormatName);
			// A null result counts as an internal error, not an argument error, because the name
			// itself already passed the check above.
			if (formatter == null) {
				if (Trace.doTrace("#TBL", 256, 16)) {
					String aMessage = "The formatter reference is null.";
					Trace.trace("#TBL", 256, 16, null, aMessage);
				}
				throw new DSEInternalErrorException(	"DSEException.critical",
														"",
														"The formatter reference is null.");
			}
			
			// Test database connection
			if (isConnected() == false) {
				if (Trace.doTrace("#TBL", 1024, 8)) {
					String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
					Trace.trace("#TBL", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidRequestException(	"DSEException.critical",
														"",
														"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
			}

			if (Trace.doTrace("#TBL", 1024, 2)) {
				String aMessage = "executeProcedure (" + procedureName + "," + dataHashtable +  ")";
				Trace.trace("#TBL", 1024, 2, null, aMessage);
			}
			//Set the administrator's database connection if it is missing or closed
			if( 	 (JDBCServicesAdministrator.databaseConnection == null) ||
					 (JDBCServicesAdministrator.databaseConnection.isClosed() == true) )	{
					JDBCServicesAdministrator.databaseConnection = this.databaseConnection;
			}
			// Synchronized block to ensure no concurrent access to the table
			synchronized (this) {
								
				StoredProcMetaData spmd = JDBCServicesAdministrator.getProcedureMetaData( getFullProcedureName(procedureName));
				//Prepare call parameter list
                String preparedParameters = prepareParametersForCall( spmd.getNumberOfParameters());
				CallableStatement stmt = databaseConnection.prepareCall(	
									"Call " + getFullProcedureName(procedureName) + preparedParameters );
									
				registerOutputParameters( stmt, spmd );
				setAllParameters( stmt, spmd, dataHashtable);
				
				stmt.execute();
				Hashtable outputParameters = getOutputParameters( stmt, spmd);	
				formatter.unformat(outputParameters, aContext);
			}
		} // End of try block
		catch (IOException e) {
			if (Trace.doTrace("#TBL", 256, 16)) {
				String aMessage = "IOException when executing a stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null,
							aMessage); 
			}
			throw e;
		}
		catch (SQLException ex) {
			if (Trace.doTrace("#TBL", 1024, 8)) { 
				String aMessage =	"SQLException while executing the stored procedure " + procedureName + ": " +
									ex.getMessage();
				Trace.trace("#TBL", 1024, 8, null, aMessage); 
			}
			throw new DSESQLException(	"DSEException.critical",
										"",
										ex.getErrorCode(),
										ex.getSQLState(),
										"SQLException while executing the stored procedure " + procedureName + ": " + 
										ex.getMessage());
		}
	}
	
	/** 
	 * Executes a stored procedure whose input parameters are stored in a Context
	 *
	 * @param aContext The context containing the parameters
	 * @param aHashtableInputFormat a format element used to format the
	 * parameters of the context into a <code>Hashtable</code>.
	 * @exception DSEInvalidArgumentException if the passed context or the
	 * format is null
	 */
	public void executeProcedure(String procedureName,
								 	  Context aContext,
	                              HashtableFormat aHashtableInputFormat)
	                              throws DSEInvalidArgumentException,
								  DSEInternalErrorException,
								  DSESQLException,
								  DSEInvalidRequestException,
								  DSEException {
										  
		// The connection test sits outside the try, so its exception skips the tracing handlers
		// below.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}
		if (aHashtableInputFormat == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aHashtableFormat reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aHashtableFormat reference is null");
		}
		 // Test database connection
 		if (isConnected() == false) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
    		throw new DSEInvalidRequestException(	"DSEException.critical",
													"",
												 	"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
  		}
		try {
			// The input context becomes the hashtable of procedure inputs. A null result is
			// reported as an internal error.
			Hashtable dataHashtable = aHashtableInputFormat.format(aContext);
			if (dataHashtable == null) {
			if (Trace.doTrace("#TBL", 256, 16)) {
				String aMessage = "The data hashtable reference is null.";
				Trace.trace("#TBL", 256, 16, null, aMessage);
			}
			throw new DSEInternalErrorException(	"DSEException.critical",
													"",
												 	"The data hashtable reference is null.");
			}
			// aContext is not passed on, so this overload writes no outputs into it.
			executeProcedure(procedureName, dataHashtable);
		} // End of try block
		catch (DSESQLException e) {
			// Caught ahead of the DSEException handler, so SQL failures pass through without the
			// extra trace and only other failures get it.
			throw e;
		}
		catch (DSEException e) {
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "Exception while executing a stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
	}
	
	/** 
	 * Executes an stored procedure. Both its input and output parameters are
	 * stored in Contexts
	 *
	 * @param aContext The input context containing the parameters
	 * @param aHashtableInputFormat an instance for formatting the input context into a 
	 *                              hashtable
	 * @param aHashtableOutputFormat the output hashtable format 
	 * @exception DSEInvalidArgumentException if anything is wrong
	 * with the passed context
	 */								  
	public void executeProcedure(String procedureName,
	                             Context aContext,
								 HashtableFormat aHashtableInputFormat,
								 HashtableFormat aHashtableOutputFormat)	                             
	                             throws DSEInvalidArgumentException,
								 DSEInternalErrorException,
								 DSESQLException,
								 DSEInvalidRequestException,
								 DSEException {
								 	
		// The output format is not checked here. The delegated overload rejects a null one, but
		// only after the input context has been formatted.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}
		if (aHashtableInputFormat == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aHashtableFormat reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aHashtableFormat reference is null");
		}
		// Test database connection
	if (isConnected() == false) {
	if (Trace.doTrace("#TBL", 1024, 8)) {
		String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
		Trace.trace("#TBL", 1024, 8, null, aMessage);
	}
	throw new DSEInvalidRequestException(	"DSEException.critical",
											"",
											"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	}
		try {
			Hashtable dataHashtable = aHashtableInputFormat.format(aContext);
			if (dataHashtable == null) {
				if (Trace.doTrace("#TBL", 256, 16)) {
					String aMessage = "The data hashtable reference is null.";
					Trace.trace("#TBL", 256, 16, null, aMessage);
				}
				throw new DSEInternalErrorException(	"DSEException.critical",
														"",
														"The data hashtable reference is null.");
			}
			// The same context supplies the inputs and receives the outputs.
			executeProcedure(procedureName, aContext, dataHashtable, aHashtableOutputFormat);
		} // End of try	block
		catch (DSESQLException e){
			// SQL failures are traced again here with the procedure name, then rethrown unchanged.
			if (Trace.doTrace("#TBL", 1024, 8)) { 
				String aMessage = "SQLException while executing the stored procedure: " + procedureName+ ": " + e.getMessage();
				Trace.trace("#TBL", 1024, 8, null, aMessage); 
			}	 
			throw e;
		}		
		catch (DSEException e){
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "Exception while executing a stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}	 
			throw e;
		}	
	}

	/** 
	 * Executes an stored procedure. Both its input and output parameters are
	 * stored in Contexts
	 *
	 * @param aContext The input context containing the parameters
	 * @param aHashtableInputFormat a format element for the hashtable. We use
	 *                              it to format the parameters and obtain a <code>Hashtable</code>.
	 * @param aHashtableOutputFormatName the name of the <code>HashtableFormat</code>
	 * we want to use to unformat the output parameters into the context.
	 * @exception DSEInvalidArgumentException if the passed argument is missing or invalid
	 * @exception DSEInvalidRequestException if we currently have no connection to
	 * the datasource
	 * @exception DSEInternalErrorException if anything goes wrong with the hashtable 
	 * element format.
	 * @exception DSEException if anything goes wrong with the context format or 
	 * unformat.
	 */								
	public void executeProcedure(String procedureName,
	                             Context aContext,
								 HashtableFormat aHashtableInputFormat,
								 String aHashtableOutputFormatName)	                             
	                             throws DSEInvalidArgumentException,
								 DSEInternalErrorException,
								 DSESQLException,
								 DSEInvalidRequestException,
								 DSEException,
								 IOException {
									 
		// Only the input side is checked here. The output format name is validated by the
		// delegated overload, after the input context has been formatted.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}
		if (aHashtableInputFormat == null) {
		if (Trace.doTrace("#TBL", 1024, 8)) {
			String aMessage = "aHashtableFormat reference is null.";
			Trace.trace("#TBL", 1024, 8, null, aMessage);
		}
		throw new DSEInvalidArgumentException(	"DSEException.critical",
												"",
												"aHashtableFormat reference is null");
		}
// Test database connection
if (isConnected() == false) {
if (Trace.doTrace("#TBL", 1024, 8)) {
	String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
	Trace.trace("#TBL", 1024, 8, null, aMessage);
}
throw new DSEInvalidRequestException(	"DSEException.critical",
										"",
										"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
}
		try {
		 Hashtable dataHashtable = aHashtableInputFormat.format(aContext);
		 if (dataHashtable == null) {
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "The data hashtable reference is null.";
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			 throw new DSEInternalErrorException(	"DSEException.critical",
													"",
												 	"The data hashtable reference is null.");
		 }
		 // The delegated overload reads the output format by name, so IOException can reach the
		 // handler below.
		 executeProcedure(procedureName, aContext, dataHashtable, aHashtableOutputFormatName);
		} // End of try	block
		catch (DSESQLException e){
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "SQLException while executing the stored procedure " + procedureName + ": "
						+ e.getMessage();
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw e;								 
		}
		catch (DSEException e) {
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "Exception while executing an stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
		catch (IOException e){
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "IOException while executing an stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
	}
	
	/** 
	 * Executes an stored procedure whose input parameters are stored in a Context
	 *
	 * @param aContext The input context containing the parameters
	 * @param aHashtableInputFormatName the name of the <code>HashtableFormat</code>
	 * that will be used to format the input context.
	 * @exception DSEInvalidArgumentException if the passed argument is missing or invalid
	 * @exception DSEInvalidRequestException if we currently have no connection to
	 * the datasource
	 * @exception DSEInternalErrorException if anything goes wrong with the hashtable 
	 * element format.
	 * @exception DSEException if anything goes wrong with hashtable format or 
	 * database failure.
	 */								  
	public void executeProcedure(String procedureName,
	                             		  Context aContext,
								 		  String aHashtableInputFormatName)
	                              		  throws DSEInvalidArgumentException,
								  		  DSEInternalErrorException,
								  		  DSESQLException,
								  		  DSEInvalidRequestException,
								  		  DSEException,
								  		  IOException {
										  
		// This overload takes no output format, so nothing is unformatted back into aContext.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}

		if ((aHashtableInputFormatName == null) || (aHashtableInputFormatName.equals(""))) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aFormatName reference is null or the argument size is 0.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aFormatName reference is null or the argument size is 0");
		}
		// Test database connection
		if (isConnected() == false) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(	"DSEException.critical",
													"",
													"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		try {
			// The result is not null-checked here. The overload called next rejects a null format
			// with DSEInvalidArgumentException.
			HashtableFormat formatter = (HashtableFormat ) FormatElement.readObject(aHashtableInputFormatName);
			// The connection is tested again in the delegated overload.
			executeProcedure(procedureName,aContext, formatter);
		} // End of try block
		catch(DSESQLException e) {				 
			// Only DSESQLException and IOException are caught here. Other DSEExceptions propagate
			// untraced by this method.
			throw e;
		}
		catch(IOException e){
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "Exception while executing an stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
	}
 
	/** 
	 * Executes an stored procedure. Both its input and output parameters are
	 * stored in Contexts
	 *
	 * @param aContext The input context containing the parameters
	 * @param aHashtableInputFormatName the name of an <code>HashtableFormat</code>
	 * that will be used to format the input context.
	 * @param aHashtableOutputFormatName the name of the <code>HashtableFormat</code>
	 * we want to use to unformat the output parameters into the context.
	 * @exception DSEInvalidArgumentException if the passed argument is missing or invalid
	 * @exception DSEInvalidRequestException if we currently have no connection to
	 * the datasource
	 * @exception DSEInternalErrorException if anything goes wrong with the hashtable 
	 * element format.
	 * @exception DSEException if anything goes wrong with the context format or 
	 * unformat.
	 */								 
	public void executeProcedure(String procedureName,
	                             		  Context aContext,
								 		  String aHashtableInputFormatName,
								 		  String aHashtableOutputFormatName)
	                              		  throws DSEInvalidArgumentException,
								  		  DSEInternalErrorException,
								  		  DSESQLException,
								  		  DSEInvalidRequestException,
								  		  DSEException,
								  		  IOException {

		// Only the input format name is checked here. The output name is checked later, after the
		// input context has been formatted.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}

		if ((aHashtableInputFormatName == null) || (aHashtableInputFormatName.equals(""))) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aFormatName reference is null or the argument size is 0.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aFormatName reference is null or the argument size is 0");
		}
		// Test database connection
		if (isConnected() == false) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(	"DSEException.critical",
													"",
													"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		try {
			// Not null-checked here. The next overload rejects a null input format.
			HashtableFormat formatter = (HashtableFormat ) FormatElement.readObject(aHashtableInputFormatName);
			executeProcedure(procedureName,  aContext, formatter, aHashtableOutputFormatName);
		} // End of try block				 
		catch (DSESQLException e){
			throw e;
		}
		catch(IOException e) {
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "IOException when executing an stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
	}
}
