package com.ibm.dse.services.appltables;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.sql.ResultSet;

/**
 * Operation to manage the Application Tables service
 */

public class ApplicationTablesServerOp extends DSEServerOperation {

	/**
	 * Private ApplicationTables reference.
	 */
	private ApplicationTables applicationTables = null;
	/**
	 * Private <I>String</I> reference to table to be processed.
	 */
	private String tableName = null;

	/**
	 * Operation ApplicationTablesServerOp.
	 * Creates a new ApplicationTablesServerOp instance.
	 */
	public ApplicationTablesServerOp() {
		super();
	}

	/**
	 * Operation ApplicationTablesServerOp.
	 * Creates a new ApplicationTablesServerOp instance.
	 * @param name java.lang.String
	 * @exception java.io.IOException
	 */
	public ApplicationTablesServerOp(String name) throws IOException {
		super(name);
	}

	/**
	 * Operation ApplicationTablesServerOp.
	 * Creates a new ApplicationTablesServerOp instance.
	 * @param name java.lang.String
	 * @param context com.ibm.dse.base.Context
	 * @exception java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException
	 */
	public ApplicationTablesServerOp(String name, Context context)
		throws IOException, DSEInvalidRequestException {
		super(name, context);

	}

	/**
	 * Operation ApplicationTablesServerOp.
	 * Creates a new ApplicationTablesServerOp instance.
	 * @param name java.lang.String
	 * @param serviceName java.lang.String
	 * @exception java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException
	 */
	public ApplicationTablesServerOp(String name, String serviceName)
		throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(name, serviceName);

	}

	// Version marker method
	private static void markVersion() {
	}
	// End of version marker  

	public void execute() throws java.lang.Exception {

		// Reads the table name and the service from the context; every getter below depends on it,
		// so it must run first.
		initialize();

		// Both the load and the access classes are fetched and cast here, even though each branch
		// uses at most one of them; a failing cast stops execute before any branch runs.
		ApplicationTablesLoad ivATLoad = getApplicationTables().getClassForTableLoad();
		
		ApplicationTablesService ivATService = getApplicationTables().getClassForTableAccess();

		// "allTables" reloads every table and returns all of them; any other name returns that one
		// table. The name must not be null.
		if ( getTableName().equals ("allTables") )
			{
    		/* 
			 * LOAD
    		 */
    		/* Call the LoadTableFromExternalSource  if the internal class has been used,else use the user implementation 
    		 */    		
    		if ( getApplicationTables().getClassNameForTableLoad().equals("com.ibm.dse.services.appltables.ApplicationTables"))
    			{
    			getApplicationTables().loadTableFromExternalSource();
    			}
    		else
    			{
    			ivATLoad.loadTableFromExternalSource();
    			}
    			
    		/*
 			 * ALLTABLES
    		 */
    		java.util.Vector ivTables = new Vector();
     		if ( getApplicationTables().getClassNameForTableAccess().equals("com.ibm.dse.services.appltables.ApplicationTables"))
     			{
    			ivTables = getApplicationTables().getTableNames();
    			}
    		else
    			{
    			ivTables =ivATService.getTableNames();
    			}
    			
			IndexedCollection iCollection = new IndexedCollection();
			ResultSet result;
			IndexedCollection iColl;

			// One collection per table, in the order the names were returned, all nested in a
			// single outer collection.
			for (int nCount = 0; nCount < ivTables.size(); nCount++) {

				String ivTableName = (String) ivTables.elementAt(nCount);
				result =
					getApplicationTables().selectTable(
						ivTableName,
						new Vector(),
						new Vector(),
						null,
						null);
				iColl = getApplicationTables().allRowsToIColl(result, ivTableName);
				iCollection.addElement(iColl);
			}
			updateContext(iCollection);
		} else {

			/* 
			 * INQUIRE THE SPECIFIC TABLE
			 */
			if (!getApplicationTables().existTable(getTableName())) {
				if (Trace.doTrace(
					"#APPLT",
					256,
					16)) {
					Trace.trace(
						"#APPLT",
						256,
						16,
						null,
						"Table cannot be found.");
				}
				// A missing table raises an error instead of returning an empty response.
				throw new com.ibm.dse.base.DSEInvalidRequestException(
					"DSEException.critical",
					"",
					"Table cannot be found.");
			}
			ResultSet result =
				getApplicationTables().selectTable(
					getTableName(),
					new Vector(),
					new Vector(),
					null,
					null);
			IndexedCollection ivIColl =
				getApplicationTables().allRowsToIColl(result, getTableName());
			updateContext(ivIColl);
		}

		// Runs only after the response has been added to the context.
		super.execute();
	}

	/**
	 * getApplicationTables() method.
	 * @return ApplicationTables
	 */
	private ApplicationTables getApplicationTables() {
		return applicationTables;
	}

	/**
	 * getTableName() method.
	 * @return java.lang.String
	 */
	private java.lang.String getTableName() {
		return tableName;
	}

	/**
	 * Retrieve parameters from the context
	 * @exception com.ibm.dse.base.DSEObjectNotFoundException
	 */
	private void initialize() throws DSEObjectNotFoundException {
		setTableName((String) getValueAt("applicationTablesTableName"));
		setApplicationTables(
			(ApplicationTables) getService("applicationTables"));
	}

	/**
	 * setApplicationTables(ApplicationTables value) method.
	 * @param value com.ibm.dse.services.appltables.ApplicationTables
	 */
	private void setApplicationTables(ApplicationTables value) {
		applicationTables = value;
	}

	/**
	 * setTableName(java.lang.String value) method.
	 * @param value java.lang.String
	 */
	private void setTableName(java.lang.String value) {
		tableName = value;
	}

	/**
	 * Stores the given collection in the context as the operation response
	 * @param pICollection com.ibm.dse.base.IndexedCollection
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 */
	private void updateContext(IndexedCollection pICollection)
		throws DSEInvalidRequestException {
		// This name must match the one the client operation reads in manageResults.
		pICollection.setName("applicationTablesResponse");
		addElement(pICollection);
	}
}
