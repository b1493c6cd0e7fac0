/*
 * Stores cash drawers as rows of one database table and moves them between those rows and
 * CashDrawer data elements. Each query builds a WHERE clause from a column name looked up in the
 * inherited columns table, followed by a quoted, escaped value. It passes that clause to the
 * inherited record methods and converts each record with the HashtableFormat named by a drawer's
 * format. Assigning and unassigning read the row, check its isAssigned and isSettled flags, and
 * then write the changed record back in a separate update call. initializeFrom fills the
 * connection settings and the column mapping that every query relies on, so it runs before the
 * query methods. Exceptions caught by the catch-all blocks pass through rethrow unchanged.
 */
package com.ibm.dse.services.jdbc;

import com.ibm.dse.application.CashDrawer;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
 * Manages cash drawers in a relational database
 */
public class CashDrawerManager extends Db2Table 
{

	/**
	 * Column list that createTable places between the parentheses of its CREATE TABLE statement.
	 * generateTable replaces it before each create, so the empty start value only matters if
	 * createTable is reached some other way.
	 */
	public String tableDefinition = "";
	
	/**
	 * Six-column layout whose column names match the fixed columns that initializeFrom adds to the
	 * columns table, with CASHDRAWERNAME as the primary key. The flags are stored as text of up to
	 * five characters, which holds both "true" and "false".
	 */
	public String DEFAULT_TABLE_DEFINITION = "CASHDRAWERNAME VARCHAR(20) " +
																						"NOT NULL PRIMARY KEY, " +
																					"TYPE VARCHAR(10)," +
																					"CURRENCY VARCHAR(20), " +
																					"USERID VARCHAR(10), " +
																					"ISASSIGNED VARCHAR(5), " +  
																					"ISSETTLED VARCHAR(5)";

/**
 * Default constructor for the <font face=Courier><b>CashDrawerManager</b></font> class.
 * @pre true
 * @post true
 */
public CashDrawerManager()
{
}
/**
 * CashDrawerManager constructor
 * @param theServicesSubdirectory java.lang.String
 * @exception java.io.IOException
 */
public CashDrawerManager( String theServicesSubdirectory )
  throws java.io.IOException
{
  // The superclass constructor receives the services subdirectory; any IOException it raises
  // propagates out of this constructor.
  super( theServicesSubdirectory );
}
/**
 * Assigns a cash drawer to a user
 * @param CashDrawer aDestinationCashDrawer
 * @return CashDrawer aDestinationCashDrawer
 * @exception DSEInternalErrorException
 * @exception DSEInvalidArgumentException
 * @exception DSEInvalidRequestException
 * @exception DSEObjectNotFoundException
 * @exception DSESQLException
 * @exception IOException
 */
public CashDrawer assignCashDrawerToUser( CashDrawer aDestinationCashDrawer )
	throws
		DSEInternalErrorException,
		DSEInvalidArgumentException,
		DSEInvalidRequestException,
		DSEObjectNotFoundException,
		DSESQLException,
		IOException
{
	// The catch-all handler at the end passes every exception, checked or unchecked, to rethrow,
	// so callers receive the original exception rather than a wrapper.
	try {
		// "".equals rejects only an empty name. A null name passes this check, because equals
		// returns false for null.
		if( "".equals( aDestinationCashDrawer.getName() ) ) {  
			Trace.trace( 64,
							"Error - The cash drawer name attribute is not set" );
			throw new DSEInvalidArgumentException( DSEException.critical,"",
							"The cash drawer name attribute is not set" );
		}
		
		// The userid is checked the same way as the name: only the empty string is rejected.
		if( "".equals( aDestinationCashDrawer.getUserid() ) ) {
			Trace.trace( 64,
							"Error - The cash drawer userid attribute is not set" );
			throw new DSEInvalidArgumentException( DSEException.critical,"",
							"The cash drawer userid attribute is not set" );
		}

		// Retrieving data from database
		String cashDrawerName = aDestinationCashDrawer.getCashDrawerName();
		// Doubling quotes keeps a name such as AB'C as one literal. Through keyAtValue, the data
		// name cashDrawerName maps back to its column, CASHDRAWERNAME under the fixed mapping, so
		// the clause reads CASHDRAWERNAME = 'AB''C'. Only the first matching record is used.
		StringBuffer name = new StringBuffer( escapeSqlLiteral( cashDrawerName ) );
		
		// Getting data to verify if the cash drawer was already assigned
		Hashtable retrievedData = (Hashtable) retrieveRecordsMatching(
		(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
		+ name + "'" ).firstElement();
		
		// Verifying if the cashdrawer is already assigned
		if( retrievedData.get( "isAssigned" ).equals( "true" ) )
		{
			// Reached only when the stored flag is exactly the string "true". Any other stored
			// value, such as "false", lets the assignment go ahead, and a second assignment of the
			// same drawer fails here.
			Trace.trace( 64,
								"Error - The cash drawer " + cashDrawerName 
								+ "is already assigned" );
			throw new DSEInvalidArgumentException( DSEException.critical,"",
								"The cash drawer " + cashDrawerName + 
								"is already assigned" );
		}
		
		// Setting the cashdrawer attributes
		retrievedData.put( "isAssigned", "true" );


		// Storing data in the database
		updateRecordsMatching(
				(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
				+ name + "'", retrievedData );
				
		// Unformatting record data
		String formatName="";
		// The drawer's own format name selects the HashtableFormat used to copy the updated record
		// back into it.
		formatName = aDestinationCashDrawer.getFormat( );
		HashtableFormat cashDrawerFormat = 
			( HashtableFormat )FormatElement.readObject( formatName );
		
		// Unformatting the updated record overwrites the drawer's fields with the stored values.
		// The caller therefore sees isAssigned as true, and every other field as it is in the
		// table rather than as passed in.
		cashDrawerFormat.unformat( retrievedData, aDestinationCashDrawer );

		// Returns the same instance that was passed in, now filled from the record.
		return aDestinationCashDrawer;
	}
	catch( Throwable undeclared ) {
		throw rethrow( undeclared );
	}
}
/**
 * Assigns a cash drawer to a user
 * @param aCashDrawerName java.lang.String
 * @param aUserID java.lang.String
 * @exception DSEInternalErrorException
 * @exception DSEInvalidArgumentException
 * @exception DSEInvalidRequestException
 * @exception DSEObjectNotFoundException
 * @exception DSESQLException
 * @exception IOException
 */
public void assignCashDrawerToUser( String aCashDrawerName, String aUserID )
	throws
		DSEInternalErrorException,
		DSEInvalidArgumentException,
		DSEInvalidRequestException,
		DSEObjectNotFoundException,
		DSESQLException,
		IOException
{
	// Retrieving data from database
	StringBuffer name = new StringBuffer( escapeSqlLiteral( aCashDrawerName ) );
	
	// Example: aCashDrawerName D1 gives the clause CASHDRAWERNAME = 'D1' under the fixed mapping.
	// Only the first record returned is examined; the default definition makes the name the
	// primary key, so at most one row matches there.
	Hashtable retrievedData = (Hashtable) retrieveRecordsMatching(
	(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
	+ name + "'" ).firstElement();
	
	// A record whose isAssigned is "true" is rejected before anything is written, so this method
	// never moves an assigned drawer to another user.
	if( retrievedData.get( "isAssigned" ).equals( "true" ) )
	{
		Trace.trace( 64,
						"Error - The cash drawer " + aCashDrawerName 
						+ "is already assigned" );
		throw new DSEInvalidArgumentException( DSEException.critical,"",
						"The cash drawer " + aCashDrawerName + 
						"is already assigned" );
	}
	
	//Setting the cashdrawer attributes
	retrievedData.put( "isAssigned", "true" );
	// The new owner goes into the userid entry together with the flag, and both reach the table in
	// the single update below.
	retrievedData.put( "userid", aUserID );

	// Storing data in the database
	updateRecordsMatching(
			(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
			+ name + "'", retrievedData );
			
}
/**
 * Assigns a cash drawer to a user and returns it unformatted into a new
 * instance of the data element aCashDrawerID.
 */
public CashDrawer assignCashDrawerToUser( String aCashDrawerName, 
																						String aUserID, String aCashDrawerID )
  throws DSEInternalErrorException, DSEInvalidArgumentException,
  DSEInvalidRequestException, DSEObjectNotFoundException, DSESQLException, 
  IOException
{
	// Same catch-all and rethrow as the first overload, so the declared checked exceptions and
	// runtime failures both surface unchanged.
	try {
		// Retrieving data from database
		StringBuffer name = new StringBuffer( escapeSqlLiteral( aCashDrawerName ) );
		
		Hashtable retrievedData = (Hashtable) retrieveRecordsMatching(
		(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
		+ name + "'" ).firstElement();
		
		if( retrievedData.get( "isAssigned" ).equals( "true" ) )
		{
			Trace.trace( 64,
							"Error - The cash drawer " + aCashDrawerName 
							+ "is already assigned" );
			throw new DSEInvalidArgumentException( DSEException.critical,"",
							"The cash drawer " + aCashDrawerName + 
							"is already assigned" );
		}
		
		//Setting the cashdrawer attributes
		retrievedData.put( "isAssigned", "true" );
		retrievedData.put( "userid", aUserID );

		// Storing data in the database
		updateRecordsMatching(
				(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
				+ name + "'", retrievedData );
				
		// Unformatting record data
		String formatName="";
		// The returned object comes from DataElement.readObject with the caller's id, not from the
		// caller directly. Its format then chooses the HashtableFormat that fills it.
		CashDrawer cashDrawerDataElement = 
				( CashDrawer ) DataElement.readObject( aCashDrawerID );
		formatName = cashDrawerDataElement.getFormat( );
		HashtableFormat cashDrawerFormat = 
			( HashtableFormat )FormatElement.readObject( formatName );
		
		// The updated record, including the new userid and the true flag, is copied into the
		// element read above, and that element is returned.
		cashDrawerFormat.unformat( retrievedData, cashDrawerDataElement );

		return cashDrawerDataElement;
	}
	catch( Throwable undeclared ) {
		throw rethrow( undeclared );
	}

}
/**
 * Not used.
 */
private static void unusedMethodOne( )
{
}
/**
 * Not used.
 */
private static void unusedMethodTwo( )
{
}
/**
 * Creates a new database record using the format from the given cash drawer.
 * @return CashDrawer
 * @param aCashDrawer CashDrawer
 * @pre true
 * @post true
 * @exception com.ibm.dse.base.DSEInvalidClassException
 * @exception com.ibm.dse.base.DSEObjectNotFoundException
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception java.io.IOException
 */

public CashDrawer createCashDrawer( CashDrawer aCashDrawer )
  throws 
    DSEInternalErrorException,
    DSEInvalidArgumentException,
    DSEInvalidClassException,
    DSEInvalidRequestException,
    DSEObjectNotFoundException,
    DSESQLException,
    IOException
{
    
    // Checking that the table exists in the database
    if( !existsTable( tableName ) ) {
        Trace.trace( 64,
                     "Error - The table " + tableName + " does not exist in the database" );
        throw new DSEInvalidArgumentException( DSEException.critical,
                                               "", "The table " + tableName +
                                               " does not exist in the database" );
    }
    
	// The format name read from the drawer selects the HashtableFormat that turns the drawer into
	// a record for addRecord.
	String formatName = "";
	formatName = aCashDrawer.getFormat( );
	HashtableFormat cashDrawerFormat = 
	( HashtableFormat )FormatElement.readObject( formatName );
    
	// Unlike storeCashDrawer, nothing looks for an existing row with this name before addRecord is
	// called, so duplicates are left to addRecord and the table's key.
	Hashtable dataHashtable = cashDrawerFormat.format( aCashDrawer );  

	addRecord( dataHashtable );
	
	// Returns the argument itself; the stored row is not read back.
	return aCashDrawer;
 
}
/**
 * Creates the table using the current table definition.
 */
private void createTable( String aTableName ) throws DSESQLException
{
	Trace.trace( 64,
					"Information - createTable(" + aTableName + ")" );
  
	Statement stmt = null;
  
	try {
		// Relies on the inherited databaseConnection already being open. The statement is executed
		// directly and is not committed here.
		stmt = databaseConnection.createStatement( );
	  
		// Example: table CASHDRAWERS with the default definition gives CREATE TABLE CASHDRAWERS
		// (CASHDRAWERNAME VARCHAR(20) NOT NULL PRIMARY KEY, TYPE VARCHAR(10), ...).
		String preparedString = 
		  "CREATE TABLE "
		  + aTableName
		  + " ("
		  + tableDefinition 
		  + ")";

		// No commit happens here; generateTable commits afterwards, or rolls back on failure.
		stmt.executeUpdate( preparedString );
	}
  
	catch( SQLException e ) {
		Trace.trace( 64,
						"Error - SQL Exception while creating cash drawer manager table: "
						+ aTableName
						+ ": " + e.getMessage( ) );
	
		// The SQL error code and state are copied into the DSESQLException. generateTable catches
		// exactly this type and rolls back.
		throw new DSESQLException(
		  "DSEException.critical",
		  "",
		  e.getErrorCode( ),
		  e.getSQLState( ),
		  "SQL Exception while creating cash drawer manager table: "
		  + aTableName
		  + ": "
		  + e.getMessage( ) );
	}
}
/**
 * Deletes the cash drawer with the given name from the database.
 * @param aCashDrawerName String
 * @exception DSEInternalErrorException
 * @exception DSEInvalidArgumentException
 * @exception DSEInvalidRequestException
 * @exception DSEObjectNotFoundException
 * @exception DSESQLException
 * @exception IOException
 */
public void deleteCashDrawer( String aCashDrawerName )
  throws 
    DSEInternalErrorException,
    DSEInvalidArgumentException,
    DSEInvalidRequestException,
    DSEObjectNotFoundException,
    DSESQLException,
    IOException
{

	String cashDrawerNameColumn = "";
	// The column name comes from the data name through keyAtValue, CASHDRAWERNAME under the fixed
	// mapping.
	cashDrawerNameColumn = (String) getColumnsTable().keyAtValue(
														"cashDrawerName" );
    
	// No existence check comes first: every row whose name column equals the escaped value is
	// deleted, which is at most one row when the name is the primary key.
	deleteRecordsMatching( cashDrawerNameColumn + " = '"
							+ escapeSqlLiteral( aCashDrawerName ) + "'" );
}
/**
 * Reports if the specified table dos or does not exists in the database
 * @return boolean
 * @param aTableName java.lang.String
 * @exception DSEInternalErrorException
 * @exception DSEInvalidArgumentException
 * @exception DSESQLException
 */
private boolean existsTable( String aTableName )
	throws
		DSEInternalErrorException,
		DSEInvalidArgumentException,
		DSESQLException
{
	// Both null and empty table names are rejected before any metadata call is made.
	if( aTableName == null || aTableName.equals( "" ) )
	{
		Trace.trace( 64,
						"Error - The Table name is not valid: " +
						aTableName );
		throw new DSEInvalidArgumentException( DSEException.critical, "",
						"The Table name is not valid: " +
						aTableName );
	}
	
	boolean exist = false;
	DatabaseMetaData metaData = null;
	
	try {
		metaData = databaseConnection.getMetaData( );
				
		// The name is uppercased before the lookup, so cashDrawers is searched as CASHDRAWERS; the
		// catalog and table-type arguments are null.
		ResultSet rs = metaData.getTables( null, "", aTableName.toUpperCase(), null );
		
		// A single result row is enough to report the table as present; the row's contents are not
		// read.
		if( rs.next( ) )exist = true;
		
		rs.close( );
	}
	
	catch( SQLException e ) {
		Trace.trace( 64,
						"Error - SQL Exception while checking whether cash drawer manager table "
						+ aTableName
						+ "exists: " + e.getMessage( ) );
	
		throw new DSESQLException(
		  "DSEException.critical",
		  "",
		  e.getErrorCode( ),
		  e.getSQLState( ),
		  "SQL Exception while checking whether cash drawer manager table "
		  + aTableName
		  + "exists: "
		  + e.getMessage( ) );
	}
	
	return exist;
}
/**
 * Creates the table with the given definition and commits the change.
 */
public void generateTable( String aTableName,
                           String aTableDefinition )
  throws 
    DSEInvalidArgumentException,
    DSESQLException,
    DSEInternalErrorException
{
    // Both arguments are validated before anything touches the database, so an invalid call leaves
    // tableDefinition unchanged.
    if( aTableName == null || aTableName.equals( "" ) )
	{
		Trace.trace( 64,
					"Error - The Table name is not valid: " +
					aTableName );
		throw new DSEInvalidArgumentException( DSEException.critical, "",
						"The Table name is not valid: " +
						aTableName );
	}
	
	if( aTableDefinition == null || aTableDefinition.equals( "" ) )
	{
		Trace.trace( 64,
					"Error - The Table definition is not valid: " +
					aTableDefinition );
		throw new DSEInvalidArgumentException( DSEException.critical, "",
						"The Table definition is not valid: " +
						aTableDefinition );
	}
	
	try {
		// The definition is stored on the instance first because createTable reads the
		// tableDefinition field rather than taking it as a parameter. It stays set after this
		// method returns.
		setTableDefinition( aTableDefinition );
		createTable( aTableName );
		
	// The commit runs only after createTable has succeeded. A failure in createTable skips it and
	// goes straight to the outer DSESQLException handler.
	try {
			Trace.trace(  64,
						  "Information - Commiting all Database changes..."
						  );
						  
			// Makes the new table permanent on a connection that does not commit automatically.
			databaseConnection.commit( );
		}
		
		catch( SQLException e ) {
			Trace.trace(  64,
						  "Error - SQL Exception while creating the cash drawers table"
						  + aTableName
						  );
			
			try {
				Trace.trace( 64,
							"Information - Trying to rollback" );
							
				// Undoes the pending work after a failed commit before the failure is reported.
				databaseConnection.rollback( );
			}
			
			catch( SQLException rbe ) {
				Trace.trace(  64,
							  "Error - Rollback failed."
							  + e.getMessage( )
							  );
			
				// When the rollback also fails, the error code and state come from the commit
				// failure, while the message carries the rollback failure.
				throw new DSESQLException(
				  "DSEException.critical",
				  "",
				  e.getErrorCode( ),
				  e.getSQLState( ),
				  "SQL Exception while creating the cash drawers table. Rollback failed:"
				  + rbe.getMessage( ) );
			}
			
			Trace.trace( 64, "Rollback successful" );
			
			
			// This exception is thrown inside the outer try. The DSESQLException handler below
			// therefore also catches it, rolls back a second time and wraps it again.
			throw new DSESQLException(
			  "DSEException.critical",
			  "",
			  e.getErrorCode( ),
			  e.getSQLState( ),
			  "SQL Exception while creating the cash drawers table:"
			  + aTableName
			  + e.getMessage( )
			  + ".Rollback successful." );
		}
		
	}
	
	catch( DSESQLException e ) {
		// Handles failures from createTable as well as those rethrown from the commit path above.
		Trace.trace(  64,
					  "Error - DSESQLException received while generating cash drawers table " 
					  + aTableName + ": " + e.getMessage( ) );
					  
		try {
			Trace.trace( 64, "Information - rollback() ..." );
			databaseConnection.rollback( );
			Trace.trace( 64, "Error - Rollback successful." );
			
			// Even after a successful rollback the method still fails, and the new message embeds
			// the original one.
			throw new DSESQLException(
			  "DSEException.critical",
			  "",
			  e.getErrorCode( ),
			  e.getSQLState( ),
			  "DSESQLException while generating cash drawer manager table. Rollback successful. "
			  + e.getMessage( ) );
		}
		
		catch( SQLException rbe ) {
			Trace.trace(  64,
						  "Error - Rollback failed:" +
						  rbe.getMessage( )
						  );
	
			throw new DSESQLException(
			  "DSEException.critical",
			  "",
			  e.getErrorCode( ),
			  e.getSQLState( ),
			  "DSESQLException while generating cash drawer manager table. Rollback failed. "
			  + e.getMessage( ) );
		}
	}
		   
}
/**
 * Returns all the cash drawers assigned to the user
 * @return com.ibm.dse.base.Vector of cash drawers
 * @param aUserID java.lang.String
 * @param aCashDrawerID java.lang.String
 * @exception DSEInternalErrorException
 * @exception DSEInvalidArgumentException
 * @exception DSEInvalidRequestException
 * @exception DSEObjectNotFoundException
 * @exception DSESQLException
 * @exception IOException
 */
public Vector getAssignedCashDrawersToUser( String aUserID, String aCashDrawerID )
	throws 
		DSEInternalErrorException,
		DSEInvalidArgumentException,
		DSEInvalidRequestException,
		DSEObjectNotFoundException,
		DSESQLException,
		IOException
{
	try {
		Vector cashDrawersVector = new Vector( );
		
		// Retrieving data from database
		StringBuffer userid = new StringBuffer( escapeSqlLiteral( aUserID ) );
		
		// Selects rows whose column for the data name userid equals the escaped user id. A user
		// with no drawers gives an empty result.
		Vector retrievedData = retrieveRecordsMatching(
		getColumnsTable().keyAtValue( "userid" ) + " = '"
		+ userid + "'" );

		// An empty result returns an empty Vector, never null.
		if( !retrievedData.isEmpty() ) {
			String formatName="";
			
			for(int i=0; i < retrievedData.size(); i++) {
				
				Hashtable dataHashtable = ( Hashtable ) retrievedData.elementAt( i );
				// A data element is read inside the loop, once per row, and each row is
				// unformatted into the object read for it. Example: three matching rows give three
				// readObject calls and a Vector of three drawers.
				CashDrawer cashDrawerDataElement = 
						( CashDrawer ) DataElement.readObject( aCashDrawerID );
				formatName = cashDrawerDataElement.getFormat( );
				HashtableFormat cashDrawerFormat = 
				( HashtableFormat )FormatElement.readObject( formatName );
		
				cashDrawerFormat.unformat( dataHashtable, cashDrawerDataElement );
				cashDrawersVector.addElement( cashDrawerDataElement );
			}
		}
		
		return cashDrawersVector;
	}
	catch( Throwable undeclared ) {
		throw rethrow( undeclared );
	}
}
/**
 * Unformats the record of the named cash drawer into the given cash drawer.
 */
public CashDrawer getCashDrawer(	String aCashDrawerName, CashDrawer aDestinationCashDrawer )
	throws 	DSEInternalErrorException, DSEInvalidArgumentException, 
					DSEInvalidRequestException, DSEObjectNotFoundException, DSESQLException, 
					IOException
{
	try {
		// Retrieving data from database
		StringBuffer name = new StringBuffer( escapeSqlLiteral( aCashDrawerName ) );
		
		Hashtable retrievedData = (Hashtable) retrieveRecordsMatching(
		getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
		+ name + "'" ).firstElement();
		
		// If firstElement yields null, the destination is returned untouched instead of being
		// unformatted.
		if( retrievedData != null )
		{
			// Unformatting record data to get the CashDrawer values
			String formatName = "";
			formatName = aDestinationCashDrawer.getFormat( );
			HashtableFormat cashDrawerFormat = 
			( HashtableFormat )FormatElement.readObject( formatName );
	    
			// Overwrites the destination's fields with the record's values, so any values the
			// caller set before the call are replaced.
			cashDrawerFormat.unformat( retrievedData, aDestinationCashDrawer );
		}
		
		return aDestinationCashDrawer;
	}
	catch( Throwable undeclared ) {
		throw rethrow( undeclared );
	}
}
/**
 * method that returns the cashDrawer object that has the name provided for
 * parameter if exists.
 * @return com.ibm.dse.application.CashDrawer
 * @param aCashDrawerName java.lang.String
 * @param aCashDrawerDataElementName java.lang.String
 */
public CashDrawer getCashDrawer( String aCashDrawerName, 
									String aCashDrawerDataElementName )
  throws 
    DSEInternalErrorException,
    DSEInvalidArgumentException,
    DSEInvalidRequestException,
    DSEObjectNotFoundException,
    DSESQLException,
    IOException
{
	try {
		// Retrieving data from database
		StringBuffer name = new StringBuffer( escapeSqlLiteral( aCashDrawerName ) );
		
		Hashtable retrievedData = (Hashtable) retrieveRecordsMatching(
		getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
		+ name + "'" ).firstElement();
		
		if( retrievedData != null )
		{
			// Unformatting record data
			String formatName="";
			// The element comes from DataElement.readObject with the given name, and its own
			// format picks the HashtableFormat.
			CashDrawer cashDrawerDataElement = 
					( CashDrawer ) DataElement.readObject( aCashDrawerDataElementName );
			formatName = cashDrawerDataElement.getFormat( );
			HashtableFormat cashDrawerFormat = 
			( HashtableFormat )FormatElement.readObject( formatName );
		
			cashDrawerFormat.unformat( retrievedData, cashDrawerDataElement );
		

			return cashDrawerDataElement;
		} else {
			// Null tells the caller that no record was returned for the name.
			return null;
		}
	}
	catch( Throwable undeclared ) {
		throw rethrow( undeclared );
	}

}
/**
 * method that returns all cashdrawers stored in the database.
 * @return com.ibm.dse.base.vector of objects from the class
 * @param aCashDrawerDataElementName java.lang.String
 */
public Vector getCashDrawers( String aCashDrawerDataElementName )
	throws 	DSEInternalErrorException,
					DSEInvalidArgumentException,
					DSEInvalidRequestException,
					DSESQLException,
					DSEObjectNotFoundException,
					IOException
{
	try {
		Vector cashDrawersVector = new Vector( );

		// Reads the whole table through the override in this class, which closes the connection
		// after reading when autoConnect and autoCommit are both set.
		Vector retrievedData = retrieveAllRecords();
		
		if( !retrievedData.isEmpty() ) {
			String formatName = "";
			
			for(int i=0; i < retrievedData.size( ); i++) {
				
				Hashtable dataHashtable = ( Hashtable ) retrievedData.elementAt( i );
				CashDrawer cashDrawerDataElement = 
						( CashDrawer ) DataElement.readObject( aCashDrawerDataElementName );
				formatName = cashDrawerDataElement.getFormat( );
				HashtableFormat cashDrawerFormat = 
				( HashtableFormat )FormatElement.readObject( formatName );

				cashDrawerFormat.unformat( dataHashtable, cashDrawerDataElement );
				cashDrawersVector.addElement( cashDrawerDataElement );
			}
		}
		
		return cashDrawersVector;
	}
	catch( Throwable undeclared ) {
		throw rethrow( undeclared );
	}
}
/**
 * method that returns all cashDrawers objects that match with the
 * type given as parameter that are stored in the database
 * @return com.ibm.dse.base.vector of objects from the class
 * @param aCashDrawerDataElement java.lang.String
 */
public Vector getCashDrawersByType( String aType, String aCashDrawerDataElement )
	throws 	DSEInternalErrorException,
					DSEInvalidArgumentException,
					DSEInvalidRequestException,
					DSESQLException,
					DSEObjectNotFoundException,
					IOException
{
	try {
		Vector cashDrawersVector = new Vector( );
	  
		String typeColumn = "";

		// Retrieving data from database
		StringBuffer typeName = new StringBuffer( escapeSqlLiteral( aType ) );
		// The type column is found through the data name type. For example, type A gives the
		// clause TYPE = 'A' under the fixed mapping.
		typeColumn = (String) getColumnsTable().keyAtValue( "type" );
		
		Vector retrievedData = retrieveRecordsMatching(
		typeColumn + " = '"
		+ typeName + "'" );
		  
		if( !retrievedData.isEmpty() ) {
			String formatName = "";
			
			for(int i=0; i < retrievedData.size( ); i++) {
				
				Hashtable dataHashtable = ( Hashtable ) retrievedData.elementAt( i );
				CashDrawer cashDrawerDataElement = 
						( CashDrawer ) DataElement.readObject( aCashDrawerDataElement );
				formatName = cashDrawerDataElement.getFormat( );
				HashtableFormat cashDrawerFormat = 
				( HashtableFormat )FormatElement.readObject( formatName );
				
				cashDrawerFormat.unformat( dataHashtable, cashDrawerDataElement );
				cashDrawersVector.addElement( cashDrawerDataElement );
			}
		}
	  
	 	return cashDrawersVector;
	}
	catch( Throwable undeclared ) {
		throw rethrow( undeclared );
	}
}
/**
 * method that returns all unassigned cashDrawer objects
 * @return com.ibm.dse.base.Vector of objects from the class
 * @param aCashDrawerDataElement java.lang.String
 */
public Vector getUnassignedCashDrawers( String aCashDrawerDataElement )
	throws 	DSEInternalErrorException,
					DSEInvalidArgumentException,
					DSEInvalidRequestException,
					DSESQLException,
					DSEObjectNotFoundException,
					IOException
{
	try {
		Vector cashDrawersVector = new Vector( );
	  
		String isAssignedColumn = "";

		// The column holding the assigned flag is found through its data name, ISASSIGNED under
		// the fixed mapping.
		isAssignedColumn = (String) getColumnsTable().keyAtValue( "isAssigned" );

		// The flag is compared with the literal 'false', so rows holding any other text, or NULL,
		// are left out.
		Vector retrievedData = retrieveRecordsMatching(
		isAssignedColumn + " = 'false'" );
		  
		if( !retrievedData.isEmpty() ) {
			String formatName = "";
			
			for(int i=0; i < retrievedData.size( ); i++) {
				
				Hashtable dataHashtable = ( Hashtable ) retrievedData.elementAt( i );
				CashDrawer cashDrawerDataElement = 
						( CashDrawer ) DataElement.readObject( aCashDrawerDataElement );
				formatName = cashDrawerDataElement.getFormat( );
				HashtableFormat cashDrawerFormat = 
				( HashtableFormat )FormatElement.readObject( formatName );

				cashDrawerFormat.unformat( dataHashtable, cashDrawerDataElement );
				cashDrawersVector.addElement( cashDrawerDataElement );
			}
		}
	  
	 	return cashDrawersVector;
	}
	catch( Throwable undeclared ) {
		throw rethrow( undeclared );
	}

}
/**
 * method that returns all unassigned cashDrawer objects of the given type
 * @return com.ibm.dse.base.Vector of objects from the class
 * @param aType java.lang.String
 * @param aCashDrawerDataElementName java.lang.String
 */
public Vector getUnassignedCashDrawersByType( String aType, 
															String aCashDrawerDataElementName )
	throws 	DSEInternalErrorException,
					DSEInvalidArgumentException,
					DSEInvalidRequestException,
					DSESQLException,
					DSEObjectNotFoundException,
					IOException
{
	try {
		Vector cashDrawersVector = new Vector( );
	  
		String isAssignedColumn = "";
		String typeColumn = "";
		isAssignedColumn = (String) getColumnsTable().keyAtValue( "isAssigned" );
		typeColumn = (String) getColumnsTable().keyAtValue( "type" );
		StringBuffer typeName = new StringBuffer( escapeSqlLiteral( aType ) );
	  
		// Both conditions must hold: the assigned flag equals 'false' and the type column equals
		// the escaped type.
		Vector retrievedData = retrieveRecordsMatching(
		"(" + isAssignedColumn + " = 'false') AND ("
		+ typeColumn + " = '" + typeName + "'))" );
		  
		if( !retrievedData.isEmpty() ) {
			String formatName = "";
			
			for(int i=0; i < retrievedData.size( ); i++) {
				
				Hashtable dataHashtable = ( Hashtable ) retrievedData.elementAt( i );
				CashDrawer cashDrawerDataElement = 
						( CashDrawer ) DataElement.readObject( aCashDrawerDataElementName );
				formatName = cashDrawerDataElement.getFormat( );
				HashtableFormat cashDrawerFormat = 
				( HashtableFormat )FormatElement.readObject( formatName );

				cashDrawerFormat.unformat( dataHashtable, cashDrawerDataElement );
				cashDrawersVector.addElement( cashDrawerDataElement );
			}
		}
	  
	 	return cashDrawersVector;
	}
	catch( Throwable undeclared ) {
		throw rethrow( undeclared );
	}

}
/**
 * Initializes this manager from the tag
 * @return java.lang.Object
 * @param aTag com.ibm.dse.base.Tag
 */
public Object initializeFrom( Tag aTag ) throws java.io.IOException
{
      // All settings are reset first, so attributes missing from the tag end up with these
      // defaults instead of keeping values from an earlier initialization.
      autoCommit = false;
      tableName = "";
      columnsTable = new Hashtable( );
      autoConnect = false;
      databaseURL = "";
      user = "";
      password = "";
    
    // Each attribute name is compared with every known name, and unknown attributes are ignored.
    // The two flags become true only for the exact value "true".
    Enumeration e = aTag.getAttrList().elements();
    while( e.hasMoreElements() )
    {
      TagAttribute att = (TagAttribute)e.nextElement();
      if( ( att.getName() ).equals("id") )
        setName( (String)att.getValue() );
      if( ( att.getName() ).equals("autoCommit") )
        setAutoCommit( ( att.getValue() ).equals("true") );
      if( ( att.getName() ).equals("autoConnect") )
        setAutoConnect( ( att.getValue() ).equals("true") );
      if( ( att.getName() ).equals("dataBaseURL") )
        setDatabaseURL( (String)att.getValue() );
      if( ( att.getName() ).equals("table") )
        setTableName( (String)att.getValue() );
      if( ( att.getName() ).equals("user") )
        setUser( (String)att.getValue() );
      if( ( att.getName() ).equals("password") )
        setPassword( (String)att.getValue() );

    }
    // Sub tags are scanned after the attributes. Only column tags add entries to the fresh
    // columnsTable.
    Enumeration theSubTags = aTag.getSubTags().elements();
    
    Tag nextSubTag = null;
    while(theSubTags.hasMoreElements())
    {
      nextSubTag = (Tag)theSubTags.nextElement();
    
      // Null entries and this element's own closing tag are skipped.
      if( nextSubTag != null
        && nextSubTag.getName().equals( ("/" + getTagName() ) ) == false )
      {
        if(  nextSubTag.getName().equals("column") )
        {
          // initializeColumnFrom is inherited. Column tags are read before the fixed columns
          // below, so a data name mapped here is not replaced.
          initializeColumnFrom( nextSubTag );
        }
      }
    }
    
    // Adding the cash drawer fixed columns.
    if( columnsTable.contains( "cashDrawerName" ) == false ) {
        // The fixed data names are added only when no column tag already maps them. columnsTable
        // goes from column name to data name, which is why the queries use keyAtValue to get the
        // column back.
        columnsTable.put( "CASHDRAWERNAME", "cashDrawerName" );
    }
	  if( columnsTable.contains( "type" ) == false ) {
        columnsTable.put( "TYPE", "type" );
    }
	  if( columnsTable.contains( "currency" ) == false ) {
        columnsTable.put( "CURRENCY", "currency" );
    }
    if( columnsTable.contains( "userId" ) == false ) {
        columnsTable.put( "USERID", "userId" );
    }
	  if( columnsTable.contains( "isAssigned" ) == false ) {
        columnsTable.put( "ISASSIGNED", "isAssigned" );
    }
	  if( columnsTable.contains( "isSettled" ) == false ) {
        columnsTable.put( "ISSETTLED", "isSettled" );
    }

    // Returns this manager so the tag reader can use it as the built object.
    return this;
}
/**
 * Retireves all records from the table associated with this Db2Table.
 * @return com.ibm.dse.base.Vector
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 */
public Vector retrieveAllRecords( )
  throws
    DSEInternalErrorException,
    DSEInvalidRequestException,
    DSEInvalidArgumentException,
    DSESQLException
{
  Trace.trace( 64,
              "Information - Retrieving all records.....");

  // Fails at once with a request exception when no connection is open; this method makes no
  // attempt to connect.
  if( !isConnected( ) ) {
    Trace.trace( 64, "Error - There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true." );
    throw new DSEInvalidRequestException(
            "DSEException.critical",
            "",
            "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true." );
  }

  Statement stmt = null;
  ResultSet rs = null;

  Hashtable dataHashtable = null;
  Vector vectorOfHashtable = null;

  try {
    stmt = databaseConnection.createStatement( );

    // Guards against a driver that returns null instead of throwing an SQLException.
    if( stmt == null ) {
      Trace.trace( 64, "Error - getDatabaseConnection().createStatement() return null" );
      throw new DSEInternalErrorException(
                "DSEException.critical",
                "",
                "getDatabaseConnection().createStatement() return null" );
    }

    // No WHERE clause: every column of every row in the configured table is read.
    String preparedString = 
		  "SELECT * FROM "
		  + getTableName();

    rs = stmt.executeQuery( preparedString );
    
    if( rs != null ) {
      vectorOfHashtable = new Vector( );
      while ( rs.next( ) ) {
          // rowToRecord is inherited and converts the current row. A null result is traced and
          // skipped, so the Vector can hold fewer entries than rows read.
          dataHashtable = rowToRecord( rs );
					if( dataHashtable != null ) {
						vectorOfHashtable.addElement( dataHashtable );		  
					} else Trace.trace(  64, "Warning - rowToRecord(rs) returned null." );
      }
      rs.close( );
      stmt.close( );
      
      // The bitwise & on two boolean fields needs both to be true, as && would. With both set, the
      // connection is closed after each full read.
      if( autoConnect & autoCommit ) {
        try {
          databaseConnection.close(); 
        }
        
        catch( SQLException ce ) {
          Trace.trace( 64,
						"Error - Database connection cannot be closed."
							+ ce.getMessage( ) );
		  
		  // A failed close is reported with the close failure's error code and state, even though
		  // the records were already read.
		  throw new DSESQLException(
					"DSEException.critical",
					"",
					ce.getErrorCode( ),
          ce.getSQLState( ),
					ce.getMessage( ) );
        }
      }  
      
      // Records come back as one hashtable per row, in the order the result set returned them.
      return vectorOfHashtable;
    }
  
    else {
      Trace.trace( 64, "Error - ResultSet reference is null." );
      // Covers a driver that returns a null result set instead of throwing.
      throw new DSEInternalErrorException(
                "DSEException.critical", "", "ResultSet reference is null." );
    }
  }

  catch ( SQLException e ) {
    Trace.trace( 64,
      "Error - SQL Exception while retrieving Records from table "
      + getTableName( )
      + ": " + e.getMessage( ) );

    // The SQL error code and state pass into the DSESQLException, and the message names the table.
    throw new DSESQLException(
      "DSEException.critical",
      "",
      e.getErrorCode( ),
      e.getSQLState( ),
      "SQL Exception while retrieving Records from table "
      + getTableName( )
      + ": "
      + e.getMessage( ) );
  }
  
}
/**
 * Sets the table definition
 *
 * @param aTableDefinition String
 */
public void setTableDefinition( String aTableDefinition )
{
	// createTable reads this field, so it must be set before a table is created; generateTable
	// does that.
	tableDefinition = aTableDefinition;
}
/**
 * Adds the cash drawer to the database, or updates it if it exists and is
 * assigned to the cash drawer's user.
 */
public void storeCashDrawer( CashDrawer aCashDrawer )
							throws 	DSEInternalErrorException,
									DSEInvalidArgumentException,
									DSEInvalidClassException,
									DSEInvalidRequestException,
									DSEObjectNotFoundException,
									DSESQLException,
									IOException
{
    
    // Checking that the table exists in the database
    if( !existsTable( tableName ) ) {
        // The table must exist before any record is added or updated; a missing table raises an
        // argument exception.
        Trace.trace( 64,
                     "Error - The cash drawer manager table " + tableName + " does not exist" );
        throw new DSEInvalidArgumentException( DSEException.critical,
                                               "", "The cash drawer manager table " + tableName +
                                               " does not exist" );
    }
    
	String formatName = "";
	formatName = aCashDrawer.getFormat( );
	HashtableFormat cashDrawerFormat = 
	( HashtableFormat )FormatElement.readObject( formatName );
	
	// The record is built before the lookup, so the same hashtable is used whether the row is
	// inserted or updated.
	Hashtable dataHashtable = cashDrawerFormat.format( aCashDrawer );
	
	StringBuffer name = new StringBuffer( escapeSqlLiteral( aCashDrawer.getCashDrawerName() ) );
	
	// Verifying if the cash drawer is already in the database
	Vector retrievedData = retrieveRecordsMatching(
			getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
			+ name + "'" );

	// If the database has no record with the provided cashDrawerName,
	// we add a new record with the given format
	if ( retrievedData.isEmpty() == true )
	{
		// No row has this name, so a new row is added without any ownership check.
		addRecord( dataHashtable );
	}
	else
	{
		Hashtable retrievedRecord = 
							( Hashtable )retrievedData.firstElement();
	
		// Only the user the cash drawer is assigned to may store it
		if( !( ( retrievedRecord.get( "isAssigned" ).equals( "true" ) ) &
				( retrievedRecord.get( "userid" ).equals( aCashDrawer.getUserid() ) ) ) )
		{
			// Example: a stored row with isAssigned "true" and userid U1 accepts only a drawer
			// whose userid is U1. A row with isAssigned "false" is rejected for every user, so an
			// existing unassigned drawer cannot be stored here.
			Trace.trace( 64,
								"Error - The user" + aCashDrawer.getUserid() +
								"is not authorized to store the cash drawer" );
			throw new DSEInvalidArgumentException( DSEException.critical,"",
								"The user" + aCashDrawer.getUserid() +
								"is not authorized to store the cash drawer" );
		}

		// Storing data in the database
		updateRecordsMatching(
				(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
				+ name + "'", dataHashtable );
	}
	
}
/**
 * toStrings method overriden.
 */
public Vector toStrings( )
{
  // Rebuilds the tag that initializeFrom reads: an opening tag with attributes, one column tag per
  // mapping, then a closing tag.
  Vector v = new Vector( );
	
  String s = "<" + getTagName() + " ";

  s = JavaExtensions.addAttribute(s, "id", getName());
  // The flags are written only when true. Leaving one out still reads back as false, because
  // initializeFrom resets both flags first.
  if( autoCommit ) s = s + "autoCommit=true ";
  s = JavaExtensions.addAttribute(s, "table", getTableName());
  if( autoConnect ) s = s + "autoConnect=true ";
  s = JavaExtensions.addAttribute(s, "databaseURL", getDatabaseURL());
  s = JavaExtensions.addAttribute(s, "user", getUser());
  s = JavaExtensions.addAttribute(s, "password", getPassword());

  s = s + ">";
  
  v.addElement( s );
  
  String key;
  // Each entry of the columns table becomes one column tag: the key as the id and the mapped data
  // name as dataName.
  for (Enumeration e = getColumnsTable().keys(); e.hasMoreElements() ;) {
	  key = (String)e.nextElement();
		v.addElement( "<column id=" + key + " dataName=" +
						getColumnsTable().get( key ) + " >" );
  }
  
  // The closing tag ends the list, and tabulate is applied to the lines before they are returned.
  v.addElement("</" + getTagName() + " >");
  v.tabulate();
  return v;

}
/**
 * Unassigns a cash drawer
 * @param aCashDrawer CashDrawer
 * @exception DSEInternalErrorException
 * @exception DSEInvalidArgumentException
 * @exception DSEInvalidRequestException
 * @exception DSEObjectNotFoundException
 * @exception DSESQLException
 * @exception IOException
 */
public void unassignCashDrawer( CashDrawer aCashDrawer )
  throws 
    DSEInternalErrorException,
    DSEInvalidArgumentException,
    DSEInvalidRequestException,
    DSEObjectNotFoundException,
    DSESQLException,
    IOException
{
	// The drawer's name selects the row; only the first matching record is checked and changed.
	String cashDrawerName = aCashDrawer.getCashDrawerName();
	StringBuffer name = new StringBuffer( escapeSqlLiteral( cashDrawerName ) );
	
	Hashtable retrievedData = (Hashtable) retrieveRecordsMatching(
	(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
	+ name + "'" ).firstElement();

	// There are three outcomes. Assigned and settled resets both flags to "false" and writes them.
	// Assigned but unsettled raises a critical request exception and writes nothing. Not assigned
	// raises a harmless request exception.
	if( retrievedData.get( "isAssigned" ).equals( "true" ) )
	{
		// We change the value from isAssigned from "true" to "false" value
		if( retrievedData.get( "isSettled" ).equals( "true" ) )
		{
			// Setting the cashdrawer attributes
			retrievedData.put( "isAssigned", "false" );
			// isSettled is reset as well, so after a later assignment the drawer must be settled
			// again before it can be unassigned.
			retrievedData.put( "isSettled", "false" );
	
			// Storing data in the database
			updateRecordsMatching(
					(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
					+ name + "'", retrievedData );
		} else {
			Trace.trace( 64,
								"Error - The cash drawer " + cashDrawerName 
								+ " settlement is pending" );
			// Nothing has been written at this point, so the row keeps both flags as they were.
			throw new DSEInvalidRequestException( DSEException.critical,"",
								"The cash drawer " + cashDrawerName + 
								" settlement is pending" );
		}


	} else {
		Trace.trace( 64,
							"Error - The cash drawer " + cashDrawerName 
							+ "is already unassigned" );
		// Marked harmless, unlike the pending-settlement case, since the drawer is already in the
		// requested state.
		throw new DSEInvalidRequestException( DSEException.harmless,"",
							"The cash drawer " + cashDrawerName + 
							"is already unassigned" );
	}
	
}
/**
 * Unassigns the cash drawer with the given name.
 */
public void unassingCashDrawer( String aCashDrawerName )
  throws 
    DSEInternalErrorException,
    DSEInvalidArgumentException,
    DSEInvalidRequestException,
    DSEObjectNotFoundException,
    DSESQLException,
    IOException
{
  // Applies the same three-way rules as unassignCashDrawer, but selects the row by the given name
  // instead of a CashDrawer.
  StringBuffer name = new StringBuffer( escapeSqlLiteral( aCashDrawerName ) );
	
	Hashtable retrievedData = (Hashtable) retrieveRecordsMatching(
	(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
	+ name + "'" ).firstElement();

	if( retrievedData.get( "isAssigned" ).equals( "true" ) )
	{
		// We change the value from isAssigned from "true" to "false" value
		if( retrievedData.get( "isSettled" ).equals( "true" ) )
		{
			// Setting the cashdrawer attributes
			retrievedData.put( "isAssigned", "false" );
			retrievedData.put( "isSettled", "false" );
	
			// Storing data in the database
			updateRecordsMatching(
					(String) getColumnsTable().keyAtValue( "cashDrawerName" ) + " = '"
					+ name + "'", retrievedData );
		} else {
			Trace.trace( 64,
								"Error - The cash drawer " + aCashDrawerName 
								+ " settlement is pending" );
			throw new DSEInvalidRequestException( DSEException.critical,"",
								"The cash drawer " + aCashDrawerName + 
								" settlement is pending" );
		}

	} else {
		Trace.trace( 64,
							"Error - The cash drawer " + aCashDrawerName 
							+ "is already unassigned" );
		throw new DSEInvalidRequestException( DSEException.harmless,"",
							"The cash drawer " + aCashDrawerName + 
							"is already unassigned" );
	}
}
/**
 * Doubles single quotes so the value can be used inside an SQL string literal.
 */
private static String escapeSqlLiteral( String aValue )
{
	// String.replace changes every quote, so a'b'c becomes a''b''c. Null is returned as null, and
	// building a StringBuffer from it then throws NullPointerException.
	return aValue == null ? null : aValue.replace( "'", "''" );
}
/**
 * Rethrows the given exception unchanged, including checked exceptions
 * the caller does not declare.
 */
@SuppressWarnings( "unchecked" )
private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
{
	// At the call sites T is inferred as RuntimeException, so the unchecked cast does nothing at
	// run time and the original throwable is thrown as is. The RuntimeException return type lets
	// callers write throw rethrow(x), which the compiler treats as the end of the branch.
	throw (T) thrown;
}
}
