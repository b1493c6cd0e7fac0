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
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

/**
*  <I><B> Cash Drawer Manager service</B></I>.
<P>
* Stores cash drawers in a relational database table. The cash drawer objects are stored and retrieved
* using the format named by their <I>format</I> attribute, and the
* <I>columns</I> table specifies which attributes of the <I>CashDrawer</I> objects 
* are stored in which columns.
<P>
* The default table definition has the following format: 
*<ul>
* <li> CASHDRAWERNAME VARCHAR(20)  NOT NULL PRIMARY KEY
* <li> TYPE            VARCHAR(10)
* <li> CURRENCY        VARCHAR(20)  
* <li> USERID          VARCHAR(10) 
* <li> ISASSIGNED      VARCHAR(5) 
* <li> ISSETTLED       VARCHAR(5) 
</ul>
*/

public class CashDrawerManager extends JDBCTable 
{
	private static final String COPYRIGHT=
      "Licensed Materials - Property of Contoso 5648-D89 (C) "+
      "Copyright Contoso Ltd. 1998, 2000 All Rights Reserved. "+
      "US Government Users Restricted Rights - Use, duplication or disclosure "+
      "restricted by GSA ADP Schedule Contract with Contoso Ltd ";
    /**
     * This is the component id passed to every Trace call in this class.
     */
    public static final String COMPID="#CDMNG";
    /**
     * Starts empty. generateTable sets it before createTable reads it.
     */
    public String tableDefinition ="";
    /**
     * These column names match the defaults that initializeFrom adds to the columns table. The
     * flag columns are VARCHAR(5), which fits "false" exactly with its 5 characters.
     */
    public String DEFAULT_TABLE_DEFINITION =
	    "CASHDRAWERNAME VARCHAR(20) NOT NULL PRIMARY KEY, " +
		"TYPE VARCHAR(10),"         +
		"CURRENCY VARCHAR(20), " +
        "USERID VARCHAR(10), "         +
		"ISASSIGNED VARCHAR(5), "              +
	    "ISSETTLED VARCHAR(5)" ;



/**
 * Creates a CashDrawerManager with no name.
 */
public CashDrawerManager ()
	{
	//empty body
	}

/**
 * Creates a named cashDrawerManager.
 * @param name java.lang.String
 * @exception java.io.IOException 
 *						Thrown if an error occurs while creating the CashDrawerManager.
 */
public CashDrawerManager (String name) throws java.io.IOException
	{
	// The superclass constructor may throw IOException, which is passed through unchanged.
	super (name);
	}

/**
 * Marks the stored cash drawer with the name of the given cash drawer as assigned
 * and refreshes the given cash drawer from the updated record.
 * @return com.ibm.dse.application.CashDrawer
 * @param cashDrawer com.ibm.dse.application.CashDrawer
 * @exception com.ibm.dse.base.DSEInternalErrorException 
 *							Thrown by the method retrieveRecordsMatching 
 *							when an internal error has occurred.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException 
 *							Thrown if the name attribute or the userid attribute
 *							of the cash drawer is empty or if the cash drawer
 *							with given name is already assigned.
 * @exception com.ibm.dse.base.DSEInvalidRequestException 
 *							Thrown when the CashDrawerManager is not connected to the
 *							the database and the autoConnect attribute is false.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException 
 *							Thrown when the format attribute of the cash drawer does not
 *							point to a specific format stored in the repository at
 *							the time this method attempts to read and unformat the
 *							cash drawer.
 * @exception com.ibm.dse.base.DSESQLException 
 *							Thrown by the method UpdateRecordsMatching when a SQL 
 *							exception has occurred.
 * @exception java.io.IOException 
 *							Thrown if the format of cash drawer does not indicate
 *							how the cash drawer should be written. 
 * @exception com.ibm.dse.base.DSEException 
 *							Thrown by the methods retrieveRecordsMatching and 
 *							UpdateRecordsMatching when an exception has occurred.
 */

public CashDrawer assignCashDrawerToUser(CashDrawer cashDrawer)
							throws DSEInternalErrorException,
									DSEInvalidArgumentException,
									DSEInvalidRequestException,
									DSEObjectNotFoundException,
									DSESQLException,
									IOException,
									DSEException
	{
	// Only the empty string is rejected here. "".equals(null) is false, so a null name is not
	// caught by this check.
	if ("".equals(cashDrawer.getName()))
		{
		if (Trace.doTrace(COMPID, 1024, 8))
				Trace.trace (COMPID, 1024, 8, null,
						"Error - The cash drawer name attribute is not set");
		throw new DSEInvalidArgumentException (DSEException.critical, "" ,
						"The cash drawer name attribute is not set") ;
		}
	// As with the name, only the empty string is rejected here, and null passes.
	if ("".equals(cashDrawer.getUserid()))
		{
		if (Trace.doTrace(COMPID, 1024, 8))
				Trace.trace (COMPID, 1024, 8, null,
						"Error - The cash drawer userid attribute is not set");
		throw new DSEInvalidArgumentException (DSEException.critical, "" ,
						"The cash drawer userid attribute is not set") ;
		} 
	// The key comes from getCashDrawerName, while the check above uses getName.
	String cashDrawerName = cashDrawer.getCashDrawerName(); 
	// single quotes are doubled so the name stays one SQL literal
	StringBuffer aCashDrawerName = new StringBuffer(cashDrawerName.replace("'", "''"));
	// The column is looked up by attribute name in the columns table, which maps column names to
	// attribute names. Single quotes are doubled, so the name MAIN'1 gives CASHDRAWERNAME =
	// 'MAIN''1'.
	String whereClause = (String) getColumnsTable().keyAtValue("cashDrawerName")+ " = '"+aCashDrawerName+"'";
	java.util.Vector vector = retrieveRecordsMatching(whereClause);
	// An unknown name leaves the vector empty, and java.util.Vector.firstElement then throws
	// NoSuchElementException. When more than one row matches, only the first is used.
	Hashtable cashDrawerRecord = (Hashtable) vector.firstElement() ;
	// The flag is stored as text and compared with the exact string "true". Any other stored value
	// counts as not assigned.
	if (cashDrawerRecord.get("isAssigned").equals("true"))
		{
		if (Trace.doTrace(COMPID, 1024, 8))
				Trace.trace (COMPID, 1024, 8, null,
					"Error - The cash drawer "+cashDrawerName+"is already assigned");
		throw new DSEInvalidArgumentException (DSEException.critical, "" ,
					"The cash drawer "+cashDrawerName+"is already assigned") ;
		}
	else
		{
	// The drawer is marked as assigned and its userid is replaced by the given cash drawer's userid.
	cashDrawerRecord.put("isAssigned","true");
	cashDrawerRecord.put("userid",cashDrawer.getUserid());
	// The same where clause is reused, so the update writes the whole record back to the row that
	// was read.
	updateRecordsMatching(whereClause, cashDrawerRecord);
	/* the cash drawer is refreshed from the updated record */
	HashtableFormat cashDrawerRecFormat = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
	// The record is copied into the given object, which is also the returned object, so the caller
	// sees the stored values after the update.
	cashDrawerRecFormat.unformat (cashDrawerRecord, cashDrawer);
	return cashDrawer ;	
		}
		
	}

/**
 * assigns the cash drawer to a user. 
 * @param cashDrawerName java.lang.String
 *						Specifies the name of the cash drawer.
 * @param userid java.lang.String
 *						Specifies the user id link to attribute userid 
 *						of the cash drawer.
 * @exception com.ibm.dse.base.DSEInternalErrorException
 *							Thrown by the method retrieveRecordsMatching
 *							when an internal error has occurred.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException 
 *							Thrown if the cashDrawer
 *							with given name is already assigned.
 * @exception com.ibm.dse.base.DSEInvalidRequestException 
 *							Thrown when the CashDrawerManager is not connected to the
 *							the database and the autoConnect attribute is false.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException 
 *							Thrown by the methods retrieveRecordsMatching and 
 *							UpdateRecordsMatching.
 * @exception com.ibm.dse.base.DSESQLException 
 *							Thrown by the method UpdateRecordsMatching when a SQL 
 *							exception has occurred.
 * @exception java.io.IOException 
 *							Thrown by the methods retrieveRecordsMatching and 
 *							UpdateRecordsMatching.
 * @exception com.ibm.dse.base.DSEException 
 *							Thrown by the methods retrieveRecordsMatching and 
 *							UpdateRecordsMatching when an exception has occurred.
 */

public void assignCashDrawerToUser(String cashDrawerName,
									String userid)
							throws DSEInternalErrorException,
									DSEInvalidArgumentException,
									DSEInvalidRequestException,
									DSEObjectNotFoundException,
									DSESQLException,
									IOException,
									DSEException
	{
	// cashDrawerName must not be null, since replace is called on it.
	StringBuffer aCashDrawerName = new StringBuffer(cashDrawerName.replace("'", "''"));
	String whereClause = (String) getColumnsTable().keyAtValue("cashDrawerName")+ " = '"+aCashDrawerName+"'";
	java.util.Vector vector = retrieveRecordsMatching(whereClause);
	Hashtable cashDrawerRecord = (Hashtable) vector.firstElement() ;
	if (cashDrawerRecord.get("isAssigned").equals("true"))
		{
		if (Trace.doTrace(COMPID, 1024, 8))
				Trace.trace (COMPID, 1024, 8, null,
					"Error - The cash drawer "+cashDrawerName+
						"is already assigned");
		throw new DSEInvalidArgumentException (DSEException.critical, "" ,
					"The cash drawer "+cashDrawerName+
						"is already assigned") ;
		}

	else
		{
	// The drawer is marked as assigned and its userid is replaced by the given userid in a single
	// update.
	cashDrawerRecord.put("isAssigned","true");
	cashDrawerRecord.put("userid",userid);
	updateRecordsMatching(whereClause, cashDrawerRecord);
		}	
	}

/**
 * assigns the cash drawer to a user. 
 * @param cashDrawerName java.lang.String
 *						Specifies the name of the cash drawer.
 * @param userid java.lang.String
 *						Specifies the user id link to attribute userid 
 *						of the cash drawer.
 * @param cashDrawerObjectName String
 *						The full qualified name of the cash drawer object
 * @return com.ibm.dse.application.CashDrawer
 * @exception com.ibm.dse.base.DSEInternalErrorException
 *							Thrown by the method retrieveRecordsMatching
 *							when an internal error has occurred.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException 
 *							Thrown if the cashDrawer
 *							with given name is already assigned.
 * @exception com.ibm.dse.base.DSEInvalidRequestException 
 *							Thrown when the CashDrawerManager is not connected to the
 *							the database and the autoConnect attribute is false.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException 
 *							Thrown when the format attribute of the cash drawer does not
 *							point to a specific format stored in the repository at
 *							the time this method attempts to read and unformat the
 *							cash drawer.
 * @exception com.ibm.dse.base.DSESQLException 
 *							Thrown by the method UpdateRecordsMatching when a SQL 
 *							exception has occurred.
 * @exception java.io.IOException 
 *							Thrown if the format of cash drawer does not indicate
 *							how the cash drawer should be written. 
 * @exception com.ibm.dse.base.DSEException 
 *							Thrown by the methods retrieveRecordsMatching and 
 *							UpdateRecordsMatching when an exception has occurred.
 */

public CashDrawer assignCashDrawerToUser(String cashDrawerName,
									String userid,
									String cashDrawerObjectName)
							throws DSEInternalErrorException,
									DSEInvalidArgumentException,
									DSEInvalidRequestException,
									DSEObjectNotFoundException,
									DSESQLException,
									IOException,
									DSEException
	{
	StringBuffer aCashDrawerName = new StringBuffer(cashDrawerName.replace("'", "''"));
	String whereClause = (String) getColumnsTable().keyAtValue("cashDrawerName")+ " = '"+aCashDrawerName+"'";
	java.util.Vector vector = retrieveRecordsMatching(whereClause);
	Hashtable cashDrawerRecord = (Hashtable) vector.firstElement() ;
	if (cashDrawerRecord.get("isAssigned").equals("true"))
		{
		if (Trace.doTrace(COMPID, 1024, 8))
				Trace.trace (COMPID, 1024, 8, null,
					"Error - The cash drawer "+cashDrawerName+
						"is already assigned");
		throw new DSEInvalidArgumentException (DSEException.critical, "" ,
					"The cash drawer "+cashDrawerName+
						"is already assigned") ;
		}

	else
		{
	cashDrawerRecord.put("isAssigned","true");
	cashDrawerRecord.put("userid",userid);
	updateRecordsMatching(whereClause, cashDrawerRecord);
	/* the cash drawer is converted */
	
	CashDrawer cashDrawer;
	// A cash drawer object is read by its name, and that object's own format attribute decides how
	// the record is unformatted into it.
	cashDrawer = (CashDrawer) DataElement.readObject(cashDrawerObjectName);
	HashtableFormat cashDrawerRecFormat = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
	cashDrawerRecFormat.unformat (cashDrawerRecord, cashDrawer);
	return cashDrawer ;	
		}
	}

/** Stores a cash drawer object and returns the same cash drawer object. This method
 * <P>
 * 1) Validates that the table named by the tableName attribute exists.
 * <P>
 * 2) Reads the format specified by the format attribute of the cash drawer.
 * <P>
 * 3) Uses that format to obtain a Hashtable of attributes and the cash drawer's current
 * 	  values from the cashDrawer object.
 * <P>
 * 4) Uses the addRecord method and the Hashtable obtained
 *    from the format to store the cash drawer in the database.
 * <P>
 * 5) Returns the cashDrawer object used as an argument for this method.
 * 	 
 * @param cashDrawer com.ibm.dse.application.CashDrawer
 * @return com.ibm.dse.application.CashDrawer
 * @exception com.ibm.dse.base.DSEInternalErrorException 
 *							Thrown by addRecord method when an internal error has occurred.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException 
 *							Thrown when the table does not exist or the tableName is not a valid name.
 * @exception com.ibm.dse.base.DSEInvalidClassException 
 *							Thrown by addRecord method when a format does not 
 *							already exist in a repository.
 * @exception com.ibm.dse.base.DSEInvalidRequestException
 * 							Thrown when the CashDrawerManager is not connected to the
 * 							database and the autoConnect attribute is false.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException
 *							Thrown when the FormatElement 
 *							object specified in the 
 *							cash drawer repository format entry does not exist.
 * @exception com.ibm.dse.base.DSESQLException 
 *							Thrown by addRecord method when a SQL 
 *							exception has occurred.
 * @exception java.io.IOException
 *							Thrown by addRecord method when I/O error has occurred.  
 * @exception com.ibm.dse.base.DSEException
 *							Thrown by addRecord method when an exception has occurred.
 */
public CashDrawer createCashDrawer(CashDrawer cashDrawer)
						throws DSEInternalErrorException,
								DSEInvalidArgumentException,
								DSEInvalidClassException,
								DSEInvalidRequestException,
								DSEObjectNotFoundException,
								DSESQLException,
								IOException,
								DSEException
	{
	// connects again when autoConnect is set (an auto-committed call disconnects)
	isConnected();
	// validates the existence of the table of the database
	if (!existsTable (tableName))
		{
		if (Trace.doTrace(COMPID, 1024, 8))
			Trace.trace(COMPID, 1024, 8, null,
			"Error - The table "+tableName+" does not exist in the database");
		throw new DSEInvalidArgumentException(DSEException.critical, "",
			"The table "+tableName+" does not exist in the database");
		}
			
	//convert the cashDrawer into a Hashtable

	String formatObjectName= "";
	// The record keys come from the format named by the cash drawer's format attribute, and
	// addRecord stores them in the mapped columns.
	HashtableFormat formatObject = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
	Hashtable cashDrawerRec = formatObject.format(cashDrawer);

	/* The cash drawer is stored in the database
	using the format object pointed by the attribute format of the cashDrawer */

	addRecord(cashDrawerRec);
	// The argument itself is returned. Nothing is read back from the table.
	return cashDrawer ;
	}

/**
 * Creates the table with the given name using the current table definition.
 * @param tableName java.lang.String
 *				Specifies the name of the table to create.
 * @exception DSESQLException
 *				Thrown when an SQLException is received.
 */
private void createTable (String tableName) throws DSESQLException
	{
	if (Trace.doTrace(COMPID, 1024, 2))
		Trace.trace(COMPID, 1024, 2, null,
			"Information - createTable("+tableName+")");
	try
		{
		// The SQL uses the tableDefinition field, not a parameter. For example, with the default
		// definition this runs CREATE TABLE CASHDRAWER (CASHDRAWERNAME VARCHAR(20) NOT NULL
		// PRIMARY KEY, TYPE VARCHAR(10),...).
		Statement stmt = databaseConnection.createStatement();
		try
			{
			stmt.executeUpdate(
				"CREATE TABLE "+tableName+" ("+tableDefinition+")");
			}
		finally
			{
			stmt.close();
			}
		}
	catch (SQLException e)
		{
		if (Trace.doTrace(COMPID, 1024, 8))
			Trace.trace(COMPID, 1024, 8, null,
				"Error - SQL Exception while creating cash drawer manager table: "+
				tableName+": "+e.getMessage());
		throw new DSESQLException ("DSEException.critical", "",
				e.getErrorCode(),
				e.getSQLState(),
				"SQL Exception while creating cash drawer manager table: "+
				tableName+": "+e.getMessage()) ;
		}
	}

 /** Deletes the cash drawer record defined by given cash drawer name.
  * <P>
  * The cash drawer stored in the cashDrawer table with the given
  * cash drawer name is deleted.
  * 
  * @param cashDrawerName java.lang.String
  *					Specifies the name of a cash drawer to delete.
  *
  * @exception com.ibm.dse.base.DSEException
  * 								All other DSE exceptions thrown by deleteRecordsMatching.
  */
 
public void deleteCashDrawer (String cashDrawerName)
						throws DSEInternalErrorException,
								DSEInvalidArgumentException,
								DSEInvalidRequestException,
								DSEObjectNotFoundException,
								DSESQLException,
								IOException,
								DSEException
		 {
		//Verify and build keyValue 
		String keyValue = "";
		String propertyName = (String) getColumnsTable().keyAtValue("cashDrawerName");
		// A null name becomes the condition COLUMN = null, which SQL never evaluates as true, so
		// no row matches. Any other name is quoted, with single quotes doubled.
		keyValue = keyValue + propertyName + " = " +
			(cashDrawerName == null ? "null" : "'" + cashDrawerName.replace("'", "''") + "'");
		//removes the key from the cashDrawer object
		deleteRecordsMatching(keyValue);
		return;
		}

/**
 * Checks whether a table with the given name exists in the database,
 * using the catalog and schema of this CashDrawerManager.
 * @param tableName java.lang.String
 * @return true if the table exists.
 * @exception DSEInvalidArgumentException
 *				Thrown when the table name is not valid.
 * @exception DSESQLException
 *				Thrown when an SQLException is received.
 */
private boolean existsTable (String tableName)
						throws DSEInternalErrorException,
								DSEInvalidArgumentException,
								DSESQLException
	{
	// if the table name is null or is set to "" the operation is aborted
	if (tableName == null || tableName.equals(""))
		{
		if (Trace.doTrace(COMPID, 1024, 8))
			Trace.trace(COMPID, 1024, 8, null,
			"Error - The Table name is not valid: "+tableName);
		// A null or empty name is rejected before any metadata call is made.
		throw new DSEInvalidArgumentException(DSEException.critical, "",
			"The Table name is not valid: "+tableName);
		}
	boolean exists = false;
	try
		{
		// DatabaseMetaData.getTables treats the name as a pattern, so "_" and "%" act as
		// wildcards. For example, CASH_DRAWER also matches a table named CASHXDRAWER. A null type
		// array means tables of every type are returned.
		ResultSet tables = databaseConnection.getMetaData().getTables(
				getCatalogName(), getSchemaName(), tableName, null);
		// One matching row is enough to count the table as present.
		if (tables.next())
			exists = true;
		tables.close();
		}
	catch (SQLException e)
		{
		if (Trace.doTrace(COMPID, 1024, 8))
			Trace.trace(COMPID, 1024, 8, null,
				"Error - SQL Exception while checking whether cash drawer manager table "+
				tableName+"exists: "+e.getMessage());
		throw new DSESQLException ("DSEException.critical", "",
				e.getErrorCode(),
				e.getSQLState(),
				"SQL Exception while checking whether cash drawer manager table "+
				tableName+"exists: "+e.getMessage()) ;
		}
	return exists;
	}

/** 
 * Creates a cash drawers table with the given name and definition in the
 * database and commits the change.
 * @param tableName java.lang.String 
 * 				Specifies the name of the table.
 * @param tableDefinition String
 * 				Specifies the columns names and the columns type for the table.
 * @exception DSEInvalidArgumentException
 *				Thrown when the table name or the table definition is not valid.              
 *@exception DSESQLException
 *				Thrown when an SQLException is received.
 */

public void generateTable (String tableName, String tableDefinition)
						throws DSEInvalidArgumentException,
								DSESQLException,
								DSEInternalErrorException
	{
	// if the table name is null or is set to "" the operation is aborted
	if (tableName == null || tableName.equals("")) 
		{
		if (Trace.doTrace(COMPID, 1024, 8))
			Trace.trace(COMPID, 1024, 8, null,
			"Error - The Table name is not valid: "+tableName);
		// Both the name and the definition are checked before any SQL is run.
		throw new DSEInvalidArgumentException(DSEException.critical, "",
			"The Table name is not valid: "+tableName);
		}
	// if the table definition is null or is set to "" the operation is aborted
	if (tableDefinition == null || tableDefinition.equals("")) 
		{
		if (Trace.doTrace(COMPID, 1024, 8))
			Trace.trace(COMPID, 1024, 8, null,
			"Error - The Table definition is not valid: "+tableDefinition);
		throw new DSEInvalidArgumentException(DSEException.critical, "",
			"The Table definition is not valid: "+tableDefinition);
		}
	try
		{
		// This must run before createTable, which reads the field. The new definition stays set
		// even if creation fails.
		setTableDefinition (tableDefinition);

		createTable (tableName) ;
		try
			{
			if (Trace.doTrace(COMPID, 1024, 2))
				Trace.trace(COMPID, 1024, 2, null,
					"Information - Commiting all Database changes...");
			// The commit makes the created table persist on a connection that does not
			// auto-commit; one that does refuses it.
			if (!autoCommit)
				databaseConnection.commit(); 
			}
		catch (SQLException e)
			{
			if (Trace.doTrace(COMPID, 1024, 8))
				Trace.trace(COMPID, 1024, 8, null,
					"Error - SQL Exception while creating the cash drawers table"+tableName);
			try
				{
				if (Trace.doTrace(COMPID, 1024, 2))
					Trace.trace(COMPID, 1024, 2, null,
							"Information - Trying to rollback");
				databaseConnection.rollback();
				}
			catch (SQLException ex)
				{
				if (Trace.doTrace(COMPID, 1024, 8))
					Trace.trace(COMPID, 1024, 8, null,
					"Error - Rollback failed." + e.getMessage());
					// This is also thrown inside the outer try, so the outer catch receives it,
					// tries one more rollback and rewraps the message.
					throw new DSESQLException ("DSEException.critical", "",
						e.getErrorCode(),
						e.getSQLState(),
						"SQL Exception while creating the cash drawers table. "+
						"Rollback failed:" +ex.getMessage());				
				}
			if (Trace.doTrace(COMPID, 1024, 2))
				Trace.trace(COMPID, 1024, 2, null,
				"Rollback successful");
				
			// This exception is thrown inside the outer try, so the catch for DSESQLException
			// below receives it, rolls back a second time and throws a new DSESQLException whose
			// message wraps this one.
			throw new DSESQLException ("DSEException.critical", "",
					e.getErrorCode(),
					e.getSQLState(),
					"SQL Exception while creating the cash drawers table:" +
					tableName + e.getMessage()+
					".Rollback successful.") ;
		}
	}
	catch(DSESQLException e)
		{
		if (Trace.doTrace(COMPID, 1024, 8))
			Trace.trace(COMPID, 1024, 8, null,
				"Error - DSESQLException received while generating cash drawers"+
				" table "+tableName+": "+e.getMessage());
		try
			{
			if (Trace.doTrace(COMPID, 1024, 2))
				Trace.trace(COMPID, 1024, 2, null,
				"Information - rollback() ...");
			databaseConnection.rollback();
			if (Trace.doTrace(COMPID, 1024, 8))
				Trace.trace(COMPID, 1024, 8, null,
				"Error - Rollback successful.");
			// The catch below only takes SQLException, so this DSESQLException leaves the method
			// rather than being caught again.
			throw new DSESQLException ("DSEException.critical", "",
				e.getErrorCode(),
				e.getSQLState(),
				"DSESQLException while generating cash drawer manager table. "+
				"Rollback successful. "+
				e.getMessage() ) ;
			}
		catch (SQLException ex)
			{
			if (Trace.doTrace(COMPID, 1024, 8))
				Trace.trace(COMPID, 1024, 8, null,
				"Error - Rollback failed:"+ex.getMessage());
				throw new DSESQLException ("DSEException.critical", "",
					e.getErrorCode(),
					e.getSQLState(),
					"DSESQLException while generating cash drawer manager table. "+
					"Rollback failed. "+
					e.getMessage()) ;
		}
	}
}
/** Retrieves all cash drawers assigned to the given user.
 * <P>
 * @param userid java.lang.String
 * 									The user id of the cash drawers to retrieve.
 * @param cashDrawerObjectName java.lang.String
 * 									The full qualified name of the cash drawer object.
 * @return com.ibm.dse.base.Vector with the cash drawers
 * retrieved from the cashDrawerTable.
 *
 * @exception com.ibm.dse.base.DSEInternalErrorException
 * 									Thrown by retrieveRecordsMatching method when an internal error
 * 									has occurred.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException 
 * 									Thrown by retrieveRecordsMatching method when 
 * 									an argument has an invalid value.
 * @exception com.ibm.dse.base.DSEInvalidRequestException 
 * 									Thrown by retrieveRecordsMatching method when a CashDrawerManager 
 * 									is not connected to the database and the autoConnect
 * 									attribute is set to false
 * @exception com.ibm.dse.base.DSEObjectNotFoundException 
 * 									Thrown when the cash drawer object or its format 
 * 									does not exist.
 * @exception com.ibm.dse.base.DSESQLException
 * 									Thrown by retrieveRecordsMatching method when a SQL 
 * 									exception has occurred.
 * @exception java.io.IOException 
 * 									Thrown by retrieveRecordsMatching method when an exception has 
 * 									occurred.
 * @exception com.ibm.dse.base.DSEException 
 * 									Thrown by retrieveRecordsMatching method when an exception has
 * 									occurred.
 */
public Vector getAssignedCashDrawersToUser(String userid,String cashDrawerObjectName)
								throws	DSEInternalErrorException,
										DSEInvalidArgumentException,
										DSEInvalidRequestException,
										DSEObjectNotFoundException,
										DSESQLException,
										IOException,
										DSEException
		{
		// The result is never null. With no matching rows an empty Vector is returned.
		Vector cashDrawersVector = new Vector();
		// userid must not be null. Quotes are doubled, so O'NEIL becomes 'O''NEIL'.
		StringBuffer aUserid = new StringBuffer(userid.replace("'", "''"));
		String whereClause = getColumnsTable().keyAtValue("userid")+ " = '"+aUserid+"'";
		java.util.Vector vector = retrieveRecordsMatching(whereClause); 
		if (!vector.isEmpty())
			{
			for (int i= 0; i< vector.size(); i++)
				{
				Hashtable cashDrawerRecord = (Hashtable) vector.elementAt(i);
				CashDrawer cashDrawer;
				// A separate object is read for each record, and its format is read again before
				// each unformat.
				cashDrawer = (CashDrawer) DataElement.readObject(cashDrawerObjectName);
				HashtableFormat cashDrawerRecFormat = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
				cashDrawerRecFormat.unformat (cashDrawerRecord, cashDrawer);
				cashDrawersVector.addElement(cashDrawer);
				}
			return cashDrawersVector;
			}
		else
			{
			return cashDrawersVector;
			}	
		}

/** Retrieves the cash drawer with the given name stored in the cashDrawerManager table.
 * <P>
 * The cash drawer stored in the cashDrawerManager table whose column defined by the 
 * value of the <i>cashDrawerName</i> parameter matches the given cash drawer name
 * is retrieved into the given cash drawer object. 
 * @param cashDrawerName java.lang.String
 *					Specifies the name of a cash drawer to retrieve.
 * @param cashDrawer com.ibm.dse.application.CashDrawer
 *					The cash drawer object that receives the retrieved values.
 *					This cash drawer object reference is returned.
 *					If more than one cash drawer is retrieved, the first one is used.
 * @return com.ibm.dse.application.CashDrawer
 * @exception com.ibm.dse.base.DSEInternalErrorException 
 *										Thrown by retrieveRecordsMatching when an internal 
 *										error has occurred.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 *										Thrown by retrieveRecordsMatching method
 *										when an argument has an invalid value.                      
 * @exception com.ibm.dse.base.DSEInvalidRequestException 
 *										Thrown by retrieveRecordsMatching method when a CashDrawerManager 
 *										is not connected to the 
 *										database and the autoConnect attribute is set ti false.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException 
 *										Thrown when the format does not exist.
 * @exception com.ibm.dse.base.DSESQLException 
 *										Thrown by retrieveRecordsMatching method when a SQL 
 *										exception has occurred.
 * @exception java.io.IOException 
 *										Thrown by retrieveRecordsMatching method when an exception
 *										has occurred.
 * @exception com.ibm.dse.base.DSEException 
 *										Thrown by retrieveRecordsMatching method when an exception 
 *										has occurred.
 */

public CashDrawer getCashDrawer (	String cashDrawerName,
									CashDrawer cashDrawer)
							throws	DSEInternalErrorException,
									DSEInvalidArgumentException,
									DSEInvalidRequestException,
									DSEObjectNotFoundException,
									DSESQLException,
									IOException,
									DSEException

	{
	StringBuffer aCashDrawerName = new StringBuffer(cashDrawerName.replace("'", "''"));
	String whereClause = getColumnsTable().keyAtValue("cashDrawerName")+ " = '"+aCashDrawerName+"'";
	java.util.Vector vector = retrieveRecordsMatching(whereClause); 
	// When no row matches, the given object is returned unchanged.
	Hashtable cashDrawerRecord = vector.isEmpty() ? null : (Hashtable) vector.firstElement() ;
	if (cashDrawerRecord != null)
		{
		HashtableFormat cashDrawerRecFormat = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
		cashDrawerRecFormat.unformat (cashDrawerRecord, cashDrawer);
		}
	return cashDrawer;
	} 
/** Retrieves the cash drawer with the given name stored in the cashDrawerManager table.
 * <P>
 * The cash drawer stored in the cashDrawerManager table whose column defined by the 
 * value of the <i>cashDrawerName</i> parameter matches the given cash drawer name
 * is retrieved. 
 * @param cashDrawerName java.lang.String
 *					Specifies the name of a cash drawer to retrieve.
 * @param cashDrawerObjectName String
 *					The name of the cash drawer object.
 * @return com.ibm.dse.application.CashDrawer
 *					If a cash drawer is retrieved, a new
 *					cash drawer object is returned. If none is
 *					retrieved null is returned.
 *					If more than one cash drawer is retrieved, the first one is used.
 * @exception com.ibm.dse.base.DSEInternalErrorException 
 *										Thrown by retrieveRecordsMatching when an internal 
 *										error has occurred.
 * @exception com.ibm.dse.base.DSEInvalidArgumentException
 *										Thrown by retrieveRecordsMatching method
 *										when an argument has an invalid value.                      
 * @exception com.ibm.dse.base.DSEInvalidRequestException 
 *										Thrown by retrieveRecordsMatching method when a CashDrawerManager 
 *										is not connected to the 
 *										database and the autoConnect attribute is set ti false.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException 
 *										Thrown when the cash drawer object or its format
 *										does not exist.
 * @exception com.ibm.dse.base.DSESQLException 
 *										Thrown by retrieveRecordsMatching method when a SQL 
 *										exception has occurred.
 * @exception java.io.IOException 
 *										Thrown by retrieveRecordsMatching method when an exception
 *										has occurred.
 * @exception com.ibm.dse.base.DSEException 
 *										Thrown by retrieveRecordsMatching method when an exception 
 *										has occurred.
 */

public CashDrawer getCashDrawer (String cashDrawerName,
										String cashDrawerObjectName)
							throws	DSEInternalErrorException,
									DSEInvalidArgumentException,
									DSEInvalidRequestException,
									DSEObjectNotFoundException,
									DSESQLException,
									IOException,
									DSEException

	{
	StringBuffer aCashDrawerName = new StringBuffer(cashDrawerName.replace("'", "''"));
	String whereClause = getColumnsTable().keyAtValue("cashDrawerName")+ " = '"+aCashDrawerName+"'";
	java.util.Vector vector = retrieveRecordsMatching(whereClause); 
	Hashtable cashDrawerRecord = vector.isEmpty() ? null : (Hashtable) vector.firstElement() ;
	// When no row matches, null is returned instead of an object.
	if (cashDrawerRecord != null)
		{
		CashDrawer cashDrawer;
		cashDrawer = (CashDrawer) DataElement.readObject(cashDrawerObjectName);
		HashtableFormat cashDrawerRecFormat = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
		cashDrawerRecFormat.unformat (cashDrawerRecord, cashDrawer);
		return cashDrawer;
		}
	else
		{
		return null;
		}	
	} 
/** 
 * Retrieves all cashDrawers in the database
 *
 * @param cashDrawerObjectName String
 *						The full qualified name of the cash drawer object
 *						created for each record.
 * @return Vector
 *						Collection of CashDrawer objects
 * @exception	DSEInternalErrorException,
 *				DSEInvalidArgumentException,
 *				DSEInvalidRequestException,
 *				DSEObjectNotFoundException,
 *				DSESQLException,
 *				IOException,
 *				DSEException
 *						Thrown when an exception has occurred.
 */
public Vector getCashDrawers (String cashDrawerObjectName)
						throws	DSEInternalErrorException,
								DSEInvalidArgumentException,
								DSEInvalidRequestException,
								DSESQLException,
								DSEObjectNotFoundException,
								java.io.IOException,
								DSEException

	{
	/* retrieves all the records from the CASHDRAWER table in a Vector */
	Vector cashDrawersVector = new Vector();
	// retrieveAllRecords returns a Vector or throws, so isEmpty can be called safely here.
	java.util.Vector vector = retrieveAllRecords(); 
	if (!vector.isEmpty())
		{
		for (int i= 0; i< vector.size(); i++)
			{
			Hashtable cashDrawerRecord = (Hashtable) vector.elementAt(i);
			CashDrawer cashDrawer;
			// Every record gets a newly read object, so the elements of the result are distinct
			// objects.
			cashDrawer = (CashDrawer) DataElement.readObject(cashDrawerObjectName);
			HashtableFormat cashDrawerRecFormat = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ;
			cashDrawerRecFormat.unformat (cashDrawerRecord, cashDrawer);
			cashDrawersVector.addElement(cashDrawer);
			}
		return cashDrawersVector;
		}
	else
		{
		return cashDrawersVector;
		}	
	}

	/** Retrieves all the cash drawer stored in the cashDrawerManager table of the given type
	 * <P>
	 * All the cash drawers stored in the CashDrawerManager table
	 * and of a given type retrieved and are returned in a Vector.
	 * @param cashDrawerType java.lang.String
	 * 					Specifies the type of the cash drawers to
	 * 					retrieve
	 * @param cashDrawerObjectName java.lang.String
	 * 					The full qualified name of the cash drawer object.
	 *	
	 * @return com.ibm.dse.base.Vector containing zero or more cash drawers
	 *
	 * @exception com.ibm.dse.base.DSEInternalErrorException 
	 *									Thrown by retrieveRecordsMatching method when an internal 
	 *									error has occurred.
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException 
	 * 									Thrown by retrieveRecordsMatching method when 
	 * 									an argument has an invalid value.
	 * @exception com.ibm.dse.base.DSEInvalidRequestException 
	 * 									Thrown by retrieveRecordsMatching method when a 
	 * 									CashDrawerManager is not connected to the 
	 * 									database and the autoConnect attribute is set to false.
	 * @exception com.ibm.dse.base.DSEObjectNotFoundException 
	 * 									Thrown when a format 
	 * 									does not exist in the repository.
	 * @exception com.ibm.dse.base.DSESQLException 
	 * 									Thrown by retrieveRecordsMatching method when a SQL 
	 * 									exception has occurred.
	 * @exception java.io.IOException 
	 * 									Thrown by retrieveRecordsMatching method when an exception 
	 * 									has occurred.
	 * @exception com.ibm.dse.base.DSEException 
	 * 									Thrown by retrieveRecordsMatching method when an exception 
	 * 									has occurred.
	 */

	public Vector getCashDrawersByType (String cashDrawerType, String cashDrawerObjectName)
							throws	DSEInternalErrorException,
									DSEInvalidArgumentException,
									DSEInvalidRequestException,
									DSESQLException,
									DSEObjectNotFoundException,
									java.io.IOException,
									DSEException

		{
		Vector cashDrawersVector = new Vector();
		String keyValue = "";
		// cashDrawerType must not be null. Single quotes are doubled so the type stays one SQL
		// literal.
		StringBuffer aCashDrawerType = new StringBuffer(cashDrawerType.replace("'", "''"));
		String propertyName = (String) getColumnsTable().keyAtValue("type");
		keyValue = keyValue + propertyName + " = '" +aCashDrawerType+"'";
		java.util.Vector vector = retrieveRecordsMatching(keyValue); 
		if (!vector.isEmpty())
			{
			for (int i= 0; i< vector.size(); i++)
				{
				Hashtable cashDrawerRecord = (Hashtable) vector.elementAt(i);
				CashDrawer cashDrawer;
				cashDrawer = (CashDrawer) DataElement.readObject(cashDrawerObjectName);
				HashtableFormat cashDrawerRecFormat = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
				cashDrawerRecFormat.unformat (cashDrawerRecord, cashDrawer);
				cashDrawersVector.addElement(cashDrawer);
				}
			return cashDrawersVector;
			}
		else
			{
			return cashDrawersVector;
			}		
		}

/** 
 * Retrieves all cashDrawers that have not been assigned to a cashDrawer user
 *
 * @param cashDrawerObjectName java.lang.String
 *						The full qualified name of the cashDrawer object
 * @return Vector containing unassigned cashDrawer objects
 * @exception	DSEInternalErrorException,
 *				DSEInvalidArgumentException,
 *				DSEInvalidRequestException,
 *				DSEObjectNotFoundException,
 *				DSESQLException,
 *				IOException,
 *				DSEException
 *						Thrown when an exception 
 *						has occurred.
 */
public Vector getUnassignedCashDrawers (String cashDrawerObjectName)
						throws	DSEInternalErrorException,
								DSEInvalidArgumentException,
								DSEInvalidRequestException,
								DSESQLException,
								DSEObjectNotFoundException,
								java.io.IOException,
								DSEException

	{
	/* Retrieves ALL cashDrawers whose "isAssigned" column is 'false'
	*  as a Vector of Hashtables
	*/
	Vector cashDrawersVector = new Vector();
	String keyValue = "";
	String isAssignedColumn = (String) getColumnsTable().keyAtValue("isAssigned");
	// Only rows whose stored text is exactly 'false' are returned. A NULL or any other value in
	// that column is excluded.
	keyValue = keyValue + isAssignedColumn + " = 'false'";
	java.util.Vector vector = retrieveRecordsMatching(keyValue); 
	if (!vector.isEmpty())
		{
		for (int i= 0; i< vector.size(); i++)
			{
			// A new object is read for each matching record.
			Hashtable cashDrawerRecord = (Hashtable) vector.elementAt(i);
			CashDrawer cashDrawer;
			cashDrawer = (CashDrawer) DataElement.readObject(cashDrawerObjectName);
			HashtableFormat cashDrawerRecFormat = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
			cashDrawerRecFormat.unformat (cashDrawerRecord, cashDrawer);
			cashDrawersVector.addElement(cashDrawer);
			}
		return cashDrawersVector;
		}
	else
		{
		return cashDrawersVector;
		}	
	}

/** 
 * Retrieves all cashDrawers that of given type and have not been assigned to a cashDrawer user
 *
 * @param cashDrawerType java.lang.String
 *						The type of the cash drawer
 * @param cashDrawerObjectName java.lang.String
 *						The full qualified name of the cashDrawer object
 * @return Vector containing unassigned cashDrawer objects
 * @exception	DSEInternalErrorException,
 *				DSEInvalidArgumentException,
 *				DSEInvalidRequestException,
 *				DSEObjectNotFoundException,
 *				DSESQLException,
 *				IOException,
 *				DSEException
 *						Thrown when an exception 
 *						has occurred.
 */
public Vector getUnassignedCashDrawersByType (	String cashDrawerType,
												String cashDrawerObjectName)
						throws	DSEInternalErrorException,
								DSEInvalidArgumentException,
								DSEInvalidRequestException,
								DSESQLException,
								DSEObjectNotFoundException,
								java.io.IOException,
								DSEException

	{
	/* Retrieves ALL the cashDrawers of the given type whose "isAssigned" column is 'false'
	 * as a Vector of Hashtables */
	Vector cashDrawersVector = new Vector();
	String keyValue = "";
	String whereClause = "";
	// The isSettled is not necessary to check, as it will be set to false afer isAssigned
	String isAssignedColumn = (String) getColumnsTable().keyAtValue("isAssigned");
	String typeColumn = (String) getColumnsTable().keyAtValue("type");
	// cashDrawerType must not be null, since replace is called on it.
	StringBuffer aCashDrawerType = new StringBuffer(cashDrawerType.replace("'", "''"));
	whereClause =  "(" + isAssignedColumn+" = 'false') AND ("+typeColumn+" = '"+aCashDrawerType+"')";
	java.util.Vector vector = retrieveRecordsMatching(whereClause); 
	if (!vector.isEmpty())
		{
		for (int i= 0; i< vector.size(); i++)
			{
			Hashtable cashDrawerRecord = (Hashtable) vector.elementAt(i);
			CashDrawer cashDrawer;
			cashDrawer = (CashDrawer) DataElement.readObject(cashDrawerObjectName);
			HashtableFormat cashDrawerRecFormat = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
			cashDrawerRecFormat.unformat (cashDrawerRecord, cashDrawer);
			cashDrawersVector.addElement(cashDrawer);
			}
		return cashDrawersVector;
		}
	else
		{
		return cashDrawersVector;
		}	
	}
	/** 
	 *  Initializes this CashDrawerManager from the given Tag and adds
	 *  the default column entries that are missing from the columnsTable.
	 *  @param aTag Tag
	 *					The tag returned by the XMLParser.
	 *  @return The initialized CashDrawerManager.
	 */

	public Object initializeFrom (Tag aTag) throws java.io.IOException
		{
		// The superclass fills columnsTable from the tag first, and the defaults are added only
		// afterwards.
		super.initializeFrom(aTag);
		/* if the just created columnsTable doesn't have an entry for "cashDrawerName",
		* then sets an entry in the columnsTable with "CASHDRAWERNAME" as the key 
		* and "cashDrawerName" as the value */
		if (!columnsTable.contains("cashDrawerName"))
			columnsTable.put("CASHDRAWERNAME", "cashDrawerName");
		// Each default column is added only when no column already maps to that attribute, so a
		// tag that maps its own column to the attribute keeps it. The where clauses in this class
		// find columns with keyAtValue on these attribute names.
		if (!columnsTable.contains("type"))
			columnsTable.put("TYPE", "type");
		if (!columnsTable.contains("currency"))
			columnsTable.put("CURRENCY", "currency");
		if (!columnsTable.contains("userid"))
			columnsTable.put("USERID", "userid");
		if (!columnsTable.contains("isAssigned"))
			columnsTable.put("ISASSIGNED", "isAssigned");
		if (!columnsTable.contains("isSettled"))
			columnsTable.put("ISSETTLED", "isSettled");
				
		return this;
		}
	/**Retrieves all records that are contained in this CashDrawerTable's table.
	 * @return Vector of Hashtables containing retrieved records.
	 * @exception DSEInternalErrorException
	 * 						getDatabaseConnection().createStatement() returned null
	 * 						or the ResultSet reference is null.
	 * @exception DSEInvalidArgumentException
	 * 						Can be thrown by the rowToRecord method.
	 * @exception DSEInvalidRequestException
	 * 						If the service is not connected and 
	 *						the autoConnect attribute is false.
	 * @exception DSESQLException 
	 *						If a SQL exception occurred.
	 * @exception DSEException
	 * 						If another DSE exception occurred.
	 */
	public Vector retrieveAllRecords() 
		throws 	DSEInternalErrorException,
				DSEInvalidRequestException,
				DSEInvalidArgumentException,
				DSESQLException,
				DSEException
		{
		if (Trace.doTrace(COMPID, 1024, 2))
			Trace.trace(COMPID, 1024, 2, null,
								"Information - Retrieving all records.....");
			// Without a connection nothing is queried, and the method throws before any statement
			// is created.
			if (!isConnected())
				{
				if (Trace.doTrace(COMPID, 1024, 8))
					Trace.trace(COMPID, 1024, 8, null,
			"Error - There is no connection to the database. Run the "+
			"appropriate command or set the autoConnect attribute to true.");
				throw new DSEInvalidRequestException(
					"DSEException.critical",
					"",
					"There is no connection to the database. Run the "+
					"appropriate command or set the autoConnect attribute to true.");
				}
			Vector records = null;
			ResultSet rs = null;
			Statement stmt = null;
			
			try
				{
				stmt = databaseConnection.createStatement();
				if(stmt == null)
					{
					if (Trace.doTrace(COMPID, 1024, 8))
							Trace.trace (COMPID, 1024, 8, null,
						"Error - getDatabaseConnection().createStatement() return null");
					throw new DSEInternalErrorException("DSEException.critical", "",
						"getDatabaseConnection().createStatement() return null");
					}
		
				//Create a ResultSet object and execute the query
				rs = stmt.executeQuery( "SELECT" + " * FROM "
						+ getFullTableName());
				if(rs != null)
					{
					records = new Vector();
					while (rs.next())
						{
						// Rows for which rowToRecord returns null are skipped, so the result can
						// hold fewer elements than the table has rows.
						Hashtable record = rowToRecord(rs);
						if(record != null)
							records.addElement(record);
						else
							{
							if (Trace.doTrace (COMPID, 1024, 4))
								Trace.trace (COMPID, 1024, 4, null,
								"Warning - rowToRecord(rs) returned null.");
							}
						}
					rs.close ();
					stmt.close ();
					
					// The non-short-circuit & gives the same result as && on two booleans. With
					// both autoConnect and autoCommit on, the connection is closed as soon as the
					// rows are read.
					if (autoConnect & autoCommit)
						try
							{
							databaseConnection.close();
							}
						catch (SQLException ex)
							{
							if (Trace.doTrace (COMPID, 1024, 8))
								Trace.trace(COMPID, 1024, 8,null,
									"Error - Database connection cannot be closed."+
									ex.getMessage());
							throw new DSESQLException("DSEException.critical", "", 
								ex.getErrorCode(), ex.getSQLState(),
								ex.getMessage());
							}
					}
				else
					{
					if (Trace.doTrace(
						COMPID,
						256,
						16))
							Trace.trace(
								COMPID,
								256,
								16,
								null,
								"Error - ResultSet reference is null.");
					// Because a null ResultSet throws here, a normal return always carries a
					// non-null Vector.
					throw new DSEInternalErrorException(
						"DSEException.critical",
						"",
						"ResultSet reference is null.");
					}
			}
		catch (SQLException e)
			{
			if (Trace.doTrace (COMPID, 1024, 8))
				Trace.trace(COMPID, 1024, 8, null,
					"Error - SQL Exception while retrieving "+
					"Records from table "+this.getFullTableName()+": "+e.getMessage());
										 			
			throw new DSESQLException ("DSEException.critical", "",
					e.getErrorCode(),
					e.getSQLState(),
					"SQL Exception while retrieving "+
					"Records from table "+ this.getFullTableName()+": " + e.getMessage()) ;									
			}
		finally
			{
			try
				{
				if (rs != null)
					rs.close ();
				if (stmt != null)
					stmt.close ();
				}
			catch (SQLException ex)
				{
				if (Trace.doTrace (COMPID, 1024, 4))
					Trace.trace(COMPID, 1024, 4, null,
						"Warning - Statement cannot be closed."+ex.getMessage());
				}
			}
		return records;
		}


	/** Set a new Table definition for the creation of a cash drawer manager table
	 * @param	tableDefinition	String
	 */
	public void setTableDefinition(String tableDefinition)
		{
		// There is no check here. generateTable rejects a null or empty definition before it calls
		// this method.
		this.tableDefinition = tableDefinition;
		}
	/** Stores a cashDrawer object.
	* <P>
	* If the cashDrawer is not stored in the table, it is stored there using the
	* format specified for that object and the columns 
	* attribute to save the attributes in the columns specified
	* by that attribute. If the cash drawer was stored previusly in the table it
	* is updated, if it is assigned and the user associated to the cash drawer is the user that
	* updates that cash drawer.
	* @param cashDrawer com.ibm.dse.application.CashDrawer
	*					Specifies the cash drawer to be stored
	*/
	public void storeCashDrawer (CashDrawer cashDrawer) 
						throws	DSEInternalErrorException,
								DSEInvalidArgumentException,
								DSEInvalidClassException,
								DSEInvalidRequestException,
								DSEObjectNotFoundException,
								DSESQLException,
								IOException,
								DSEException
	{
	// connects again when autoConnect is set (an auto-committed call disconnects)
	isConnected();
	// The check uses the tableName field, and a null or empty name makes existsTable throw instead
	// of returning false.
	if (!existsTable (tableName))
		{
		if (Trace.doTrace(COMPID, 1024, 8))
			Trace.trace(COMPID, 1024, 8, null,
			"Error - The cash drawer manager table "+tableName+
			" does not exist");
		throw new DSEInvalidArgumentException(DSEException.critical, "",
			"The cash drawer manager table "+tableName+
			" does not exist");
		}
	
	// convert the cash drawer into a Hashtable	
	String formatObjectName= "";
	
	HashtableFormat format = (HashtableFormat) FormatElement.readObject(cashDrawer.getFormat()) ; 
		
	// The record is built before the existence check, so the same Hashtable is used for both the
	// insert and the update.
	Hashtable cashDrawerRecord = format.format(cashDrawer);
	// checks whether the record is already existing in the database
	StringBuffer aCashDrawerName = new StringBuffer(cashDrawer.getCashDrawerName().replace("'", "''"));
	String whereClause = getColumnsTable().keyAtValue("cashDrawerName")+ " = '"+aCashDrawerName+"'";
	java.util.Vector vector = retrieveRecordsMatching(whereClause); 
	if (vector.isEmpty())
		{
		// A name that is not stored yet is inserted without any user check.
		addRecord(cashDrawerRecord);
		}
		else
		{
		// if the record is already existing the user is checked
		Hashtable cashDrawerRecord2 = (Hashtable) vector.firstElement() ;
		// Both operands are evaluated because this is the non-short-circuit &. An existing record
		// is overwritten only when it is stored as assigned and its stored userid equals the cash
		// drawer's userid. Every other existing record is rejected, including an unassigned one.
		if (cashDrawerRecord2.get("isAssigned").equals("true") &
				cashDrawerRecord2.get("userid").equals(cashDrawer.getUserid()))
			{
			updateRecordsMatching(whereClause, cashDrawerRecord);
			}
		else
			{
			if (Trace.doTrace(COMPID, 1024, 8))
				Trace.trace(COMPID, 1024, 8, null,
				"Error - The user" + cashDrawer.getUserid() +
				"is not authorized to store the cash drawer");
			throw new DSEInvalidArgumentException(DSEException.critical, "",
				"The user" + cashDrawer.getUserid() +
				"is not authorized to store the cash drawer");
			}
		}
	}

	/** 
	* Returns a Vector of tag strings which will suffice to represent this 
	* service.  The first line will be a tag for the service itself followed by a single tag 
	* for each entry in the columnsTable.    The service tag will have the follwong format:
	* <P>
	* <I>
	* < CashDrawerManager id = <cashDrawerManagerName> autoCommit=true
	* catalog = "..." schema = "..." table = "CASHDRAWER" autoConnect=true
	* databaseURL = "jdbc:odbc:TestDB" 
	* user = "db2admin"
	* password = "***">
	* </I>
	* <P>
	* where autoCommit and autoConnect only appear when they are true,
	* while a tag for an individual column will have this format:
	* <P> 
	* <I> 
	* <column id=CASHDRAWERNAME dataName=cashDrawerName >
	* </I>
	* <P>
	* @return A Vector of tag strings which will suffice to represent this 
	* CashDrawerManager.
	*/
	public Vector toStrings ()
		{
		Vector tags = new Vector ();
		// The service tag is built first, then one column tag is added per columns table entry,
		// and finally a closing tag.
		String tag = "<" + getTagName() + " ";
		// Adds the attribute associated with the name 
		tag = JavaExtensions.addAttribute (tag, "id", getName());
		// Adds the attribute associated with the autoCommit 
		if (autoCommit)
			tag += "autoCommit=true ";
		// Adds the attribute associated with the catalog 
		tag = JavaExtensions.addAttribute (tag, "catalog", getCatalogName());
		// Adds the attribute associated with the schema 
		tag = JavaExtensions.addAttribute (tag, "schema", getSchemaName());
		// Adds the attribute associated with the tableName 
		tag = JavaExtensions.addAttribute (tag, "table", getTableName());
		// Adds the attribute associated with the autoConnect 
		if (autoConnect)
			tag += "autoConnect=true ";
	
		// Adds the attribute associated with the databaseURL 
		tag = JavaExtensions.addAttribute (tag, "databaseURL", getDatabaseURL());
		tag = JavaExtensions.addAttribute (tag, "user", getUser());
		tag = JavaExtensions.addAttribute (tag, "password", getPassword());
		tag += ">";
		tags.addElement (tag);
	
		// Column tags follow the order in which the columns table enumerates its keys.
		Enumeration e = getColumnsTable ().keys ();
		while (e.hasMoreElements ())
			{
			String key = (String) e.nextElement ();
			tags.addElement ("<column id=" + key + " " + 
			"dataName=" + getColumnsTable().get(key) + " >");
			}
	
		tags.addElement ("</" + getTagName() + " >");
		tags.tabulate ();
		return tags;
		}
	
	/** Cancels the assignation of a settled cash drawer to a user. After this method is
	* invoked the stored cash drawer is marked as unassigned and not settled.
	* <P>
	* If the cash drawer is already unassigned, or its settlement is pending, an exception is thrown.
	*
	*@param cashDrawer com.ibm.dse.application.CashDrawer
	*						The cash drawer whose cash drawer name identifies the
	*						stored cash drawer to unassign.
	*
	* @exception DSEInternalErrorException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	*				Internal error has occurred
	* @exception DSEInvalidArgumentException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	* @exception DSEInvalidRequestException
	*				Thrown if the CashDrawerManager is not connected to the database and the 
	*				autoConnect attribute is false.
	*				<li>The cash drawer is already unassigned or
	*				<li>The cash drawer settlement is pending.
	* @exception DSEObjectNotFoundException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	* @exception DSESQLException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	*				SQL Exception has occurred
	* @exception IOException
	*				Thrown by the method retrieveRecordsMatching.
	* @exception DSEException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	*				When a DSEException is generated
	*/
	
	public void unassignCashDrawer(CashDrawer cashDrawer)
								throws	DSEInternalErrorException,
										DSEInvalidArgumentException,
										DSEInvalidRequestException,
										DSEObjectNotFoundException,
										DSESQLException,
										IOException,
										DSEException
		{
		
		// The drawer is identified only by its cash drawer name. Its other attributes are not
		// read.
		String cashDrawerName = cashDrawer.getCashDrawerName();
		StringBuffer aCashDrawerName = new StringBuffer(cashDrawerName.replace("'", "''"));
		String whereClause = (String) getColumnsTable().keyAtValue("cashDrawerName")+ " = '"+aCashDrawerName+"'";
		java.util.Vector vector = retrieveRecordsMatching(whereClause);
		// An unknown name makes firstElement throw NoSuchElementException before any flag is
		// checked.
		Hashtable cashDrawerRecord = (Hashtable) vector.firstElement() ;
		// The allowed transition is assigned and settled to unassigned and unsettled. Assigned but
		// unsettled fails as pending, and unassigned fails as already unassigned.
		if (cashDrawerRecord.get("isAssigned").equals("true"))
			{
			if (cashDrawerRecord.get("isSettled").equals("true"))
				{
				// isSettled is reset together with isAssigned, so the next assignment starts
				// unsettled.
				cashDrawerRecord.put("isAssigned","false");
				cashDrawerRecord.put("isSettled","false");
				updateRecordsMatching(whereClause, cashDrawerRecord);
				}
			else
				{
				if (Trace.doTrace(COMPID, 1024, 8))
						Trace.trace (COMPID, 1024, 8, null,
							"Error - The cash drawer "+cashDrawerName+
								" settlement is pending");
				throw new DSEInvalidRequestException (DSEException.critical, "" ,
							"The cash drawer "+cashDrawerName+
								" settlement is pending") ;
				}
			}
		else
			{
			if (Trace.doTrace(COMPID, 1024, 8))
					Trace.trace (COMPID, 1024, 8, null,
						"Error - The cash drawer "+cashDrawerName+
							"is already unassigned");
			// This case uses the harmless severity, while the pending settlement case uses
			// critical.
			throw new DSEInvalidRequestException (DSEException.harmless, "" ,
						"The cash drawer "+cashDrawerName+
							"is already unassigned") ;
			}
		}

	/** Cancels the assignation of a settled cash drawer to a user. After this method is
	* invoked the stored cash drawer is marked as unassigned and not settled.
	* <P>
	* If the cash drawer is already unassigned, or its settlement is pending, an exception is thrown.
	*
	* @param cashDrawerName java.lang.String
	*						The name of the cash drawer to be unassigned
	*
	* @exception DSEInternalErrorException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	*				Internal error has occurred
	* @exception DSEInvalidArgumentException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	* @exception DSEInvalidRequestException
	*				Thrown if the CashDrawerManager is not connected to the database and the 
	*				autoConnect attribute is false.
	*				<li>The cash drawer is already unassigned or
	*				<li>The cash drawer settlement is pending.
	* @exception DSEObjectNotFoundException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	* @exception DSESQLException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	*				SQL Exception has occurred
	* @exception IOException
	*				Thrown by the method retrieveRecordsMatching.
	* @exception DSEException
	*				Thrown by the methods retrieveRecordsMatching and UpdateRecordsMatching.
	*				When a DSEException is generated
	*/
	
	public void unassingCashDrawer (String cashDrawerName)
								throws	DSEInternalErrorException,
										DSEInvalidArgumentException,
										DSEInvalidRequestException,
										DSEObjectNotFoundException,
										DSESQLException,
										IOException,
										DSEException
		{
		
		StringBuffer aCashDrawerName = new StringBuffer(cashDrawerName.replace("'", "''"));
		String whereClause = (String) getColumnsTable().keyAtValue("cashDrawerName")+ " = '"+aCashDrawerName+"'";
		java.util.Vector vector = retrieveRecordsMatching(whereClause);
		Hashtable cashDrawerRecord = (Hashtable) vector.firstElement() ;
		// The same transitions apply as in unassignCashDrawer: both flags are reset only when the
		// drawer is assigned and settled.
		if (cashDrawerRecord.get("isAssigned").equals("true"))
			{
			if (cashDrawerRecord.get("isSettled").equals("true"))
				{
				cashDrawerRecord.put("isAssigned","false");
				cashDrawerRecord.put("isSettled","false");
				updateRecordsMatching(whereClause, cashDrawerRecord);
				}
			else
				{
				if (Trace.doTrace(COMPID, 1024, 8))
						Trace.trace (COMPID, 1024, 8, null,
							"Error - The cash drawer "+cashDrawerName+
								" settlement is pending");
				throw new DSEInvalidRequestException (DSEException.critical, "" ,
							"The cash drawer "+cashDrawerName+
								" settlement is pending") ;
				}
			}
		else
			{
			if (Trace.doTrace(COMPID, 1024, 8))
					Trace.trace (COMPID, 1024, 8, null,
						"Error - The cash drawer "+cashDrawerName+
							"is already unassigned");
			throw new DSEInvalidRequestException (DSEException.harmless, "" ,
						"The cash drawer "+cashDrawerName+
							"is already unassigned") ;
			}
		}
	}
