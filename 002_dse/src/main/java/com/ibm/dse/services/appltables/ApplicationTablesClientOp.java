package com.ibm.dse.services.appltables;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.clientserver.DSECSInvalidRequestException;
import com.ibm.dse.clientserver.DSECSRemoteOperationException;
import com.ibm.dse.clientserver.DSECSTimeoutException;
import com.ibm.dse.services.jdbc.DSESQLException;

import java.io.IOException;

/**
 * Contains the parameters to manage the Application tables
 */

public class ApplicationTablesClientOp extends DSEClientOperation {

	/**
	 * Private ApplicationTables reference
	 */
	private com.ibm.dse.services.appltables.ApplicationTables applicationTables =
		null;
	/**
	 * Private <I>String</I> reference to table to be processed
	 */
	private String tableName = null;
	/**
	 * Private <I>boolean</I> reference to identify if the request has to be sent to the server
	 */
	private boolean sendToServer = false;
	/**
	 * Private <I>String</I> reference to the language of the table
	 */
	private String tableLanguage = null;
	/**
	 * Private <I>String</I> reference to the enterprise of the table
	 */
	private String tableEnterprise = null;

	/**
	 * ApplicationTablesClientOp constructor
	 */
	public ApplicationTablesClientOp() {
		super();
	}

	/**
	 * ApplicationTablesClientOp constructor
	 * @param name java.lang.String
	 * @exception java.io.IOException
	 */
	public ApplicationTablesClientOp(String name) throws IOException {
		super(name);
	}

	/**
	 * ApplicationTablesClientOp constructor
	 * @param name java.lang.String
	 * @param context
	 * @exception java.io.IOException, DSEInvalidRequestException
	 */
	public ApplicationTablesClientOp(String name, Context context)
		throws IOException, DSEInvalidRequestException {
		super(name, context);
	}

	/**
	 * ApplicationTablesClientOp constructor
	 * @param name java.lang.String
	 * @param serviceName java.lang.String
	 * @exception java.io.IOException, DSEObjectNotFoundException, DSEInvalidRequestException
	 */
	public ApplicationTablesClientOp(String name, String serviceName)
		throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(name, serviceName);
	}

	// Version marker method
	private static void markVersion() {
	}
	// End of version marker  

	public void execute()
		throws
			DSECSTimeoutException,
			DSECSInvalidRequestException,
			DSECSRemoteOperationException,
			DSESQLException,
			DSEInvalidArgumentException,
			DSEException {

		/* Check if the table is already in memory
		 */
		if (getApplicationTables().existTable(
			getTableName(),
			getTableLanguage(),
			getTableEnterprise())) {
			// When the table is already in memory for this name, language and enterprise, nothing
			// is sent and manageResults leaves the tables unchanged.
			setSendToServer(false);
		} else {
			// The flag must be set before sending, because manageResults reads it to decide
			// whether a server response exists in the context; the call blocks until the reply
			// arrives or the limit of 40000 given to sendAndWait runs out.
			setSendToServer(true);

			Context.getCSClient().sendAndWait(
				this,
				40000L);
		}

		// Runs on both paths; it only stores data when the request went to the server.
		manageResults();

	}

	/**
	 * getApplicationTables() method.
	 * @return ApplicationTables
	 */
	private ApplicationTables getApplicationTables() {
		return applicationTables;
	}

	/**
	 * getSendToServer method
	 * @return boolean
	 */
	private boolean getSendToServer() {
		return sendToServer;
	}

	/**
	 * getTableEnterprise() method.
	 * @return java.lang.String
	 */
	private java.lang.String getTableEnterprise() {
		return tableEnterprise;
	}

	/**
	 * getTableLanguage() method.
	 * @return java.lang.String
	 */
	private java.lang.String getTableLanguage() {
		return tableLanguage;
	}

	/**
	 * getTableName() method.
	 * @return java.lang.String
	 */
	private java.lang.String getTableName() {
		return tableName;
	}

	/**
	 * Retrieves the server response from the context and stores the tables in memory
	 * @exception  DSEObjectNotFoundException, DSESQLException , DSEInvalidRequestException
	 */
	private void manageResults()
		throws DSEObjectNotFoundException, DSESQLException, DSEInvalidRequestException {

		if (getSendToServer()) {
			// The response is read under "applicationTablesResponse", the name the server
			// operation gives it. For "allTables" every table in memory is replaced; otherwise
			// only the returned ones are updated. The table name value must be present in the
			// context.
			if (getValueAt("applicationTablesTableName").equals("allTables")) {
				getApplicationTables().updateAllTablesInMemory(
					(IndexedCollection) getElementAt("applicationTablesResponse"));
			} else {
				getApplicationTables().updateTablesInMemory(
					(IndexedCollection) getElementAt("applicationTablesResponse"));
			}
		}
	}

	/**
	 * setApplicationTables(ApplicationTables value) method.
	 * @param pApplicationTables ApplicationTables
	 */
	protected void setApplicationTables(com.ibm.dse.services.appltables.ApplicationTables pApplicationTables) {
		// Must be set before execute, which calls existTable on this reference.
		applicationTables = pApplicationTables;
	}

	/**
	 * setSendToServer method
	 * @param pSendToServer boolean
	 */
	private void setSendToServer(boolean pSendToServer) {
		sendToServer = pSendToServer;
	}

	/**
	 * setTableEnterprise(java.lang.String value) method.
	 * @param pEnterprise java.lang.String
	 */
	protected void setTableEnterprise(java.lang.String pEnterprise) {
		tableEnterprise = pEnterprise;
	}

	/**
	 * setTableLanguage(java.lang.String value) method.
	 * @param pLanguage java.lang.String
	 */
	protected void setTableLanguage(java.lang.String pLanguage) {
		tableLanguage = pLanguage;
	}

	/**
	 * setTableName(java.lang.String value) method.
	 * @param pTableName java.lang.String
	 */
	protected void setTableName(java.lang.String pTableName) {
		tableName = pTableName;
	}
}
