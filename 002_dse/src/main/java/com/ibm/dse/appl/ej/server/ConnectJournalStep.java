/*
 * Connects a journal service and opens its journal as one step of an operation. execute calls
 * connect, which finds the service by alias and loads its driver. It then connects the service
 * with the URL, user ID and password read from the context, and finally opens a journal entity,
 * optionally at a given generation. The service found on the first lookup is cached in the journal
 * field, so later calls on the same instance reuse it.
 */
package com.ibm.dse.appl.ej.server;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.OperationStep;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.jdbc.JournalService;

public class ConnectJournalStep extends OperationStep {

	private static String copyright =
		"Licensed Materials - Property of IBM 5648-D89 "+
		"(C) Copyright IBM Corp. 2000 All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure "+
		"restricted by GSA ADP Schedule Contract with IBM Corp";

	/**
	 * Cached service; null until the first getJournalService call fills it.
	 */
	private JournalService journal = null;
	
	/**
	 * The driver is loaded before connect, and openJournal runs only once connect has returned;
	 * any DSEException along the way leaves the journal unopened.
	 */
	protected void connect() throws DSEException {
		JournalService js = getJournalService();
		js.loadDriver();
		js.connect(getURL(), getUserID(), getPassword());
		openJournal(js);
	}

	/**
	 * Always returns OK; failures reach the caller only as exceptions from connect.
	 */
	public int execute() throws java.lang.Exception {
		int rc = EJSystemDataNames.OK;
		Trace.trace(
			2,
			"ConnectJournalStep",
			"Trying to connect");
		
		connect();
		return rc;
	}

	 /**
	  * The alias is resolved only on the first call; a missing or null JOURNAL_ALIAS falls back to
	  * DEFAULT_JOURNAL_ALIAS, and an error from getService propagates.
	  */
	 private JournalService getJournalService() throws DSEObjectNotFoundException {
	 		String journalAlias = null;
			if (journal == null) {
				try {
					journalAlias = (String) getValueAt(EJSystemDataNames.JOURNAL_ALIAS);
				} catch(DSEObjectNotFoundException e) {
				        // default JournalAlias will be used
				}
				// if journalAlias has not been specified then
				// use default journalAlias 
				if (journalAlias == null)
					journalAlias = EJSystemDataNames.DEFAULT_JOURNAL_ALIAS;
				journal = (JournalService) getService(journalAlias);
			}
			return journal;
	}

	/**
	 * There is no default here: a missing DB_PASSWORD throws DSEObjectNotFoundException and stops
	 * connect, unlike getURL.
	 */
	private String getPassword() throws DSEObjectNotFoundException {
		String dbPw = "";
		dbPw = (String) getValueAt(EJSystemDataNames.DB_PASSWORD);
		
		return dbPw;
	}

	/**
	 * Only a missing DB_URL field falls back to DEFAULT_DB_URL; a field that exists but holds null
	 * is returned as null.
	 */
	private String getURL() {
		String url="";
		try {
			url = (String) getValueAt(EJSystemDataNames.DB_URL);
		} catch (DSEObjectNotFoundException e) {
			url = EJSystemDataNames.DEFAULT_DB_URL;
		}
		return url;
	}

	private String getUserID() throws DSEObjectNotFoundException {
		String dbUser = "";
		dbUser = (String) getValueAt(EJSystemDataNames.DB_USER_ID);
		
		return dbUser;
	}
	
	/**
	 * With entityName "A" and generationNum "3" the journal opens A at generation 3 without
	 * setEntity. With a null or missing generation field, setEntity("A") is called and the default
	 * open is used. With "0" or a negative number only the default open runs. A non-numeric
	 * generation makes parseInt throw NumberFormatException.
	 */
	private void openJournal(JournalService journal) throws DSEException {

		String journalEntityName = null;
		int generationNumber = 0;
		try {
			journalEntityName = 
				(String) getValueAt(EJSystemDataNames.ENTITY_NAME);
			if (journalEntityName != null) {
				String jrnGenString;
				jrnGenString =
					(String) getValueAt(
						EJSystemDataNames.GENERATION_NUMBER);
				if (jrnGenString != null)
					// a specific generation is required
					generationNumber = Integer.parseInt(jrnGenString);
				else
					// a default generation number possibly set 
					journal.setEntity(journalEntityName);
			}
		} catch (DSEObjectNotFoundException e) {
			// use default name and generation
			if (journalEntityName != null)
				journal.setEntity(journalEntityName);
		}

		// close runs before either open, so each call reopens the journal with the current entity
		// settings.
		journal.close();
		if (generationNumber > 0)
			journal.open(journalEntityName, generationNumber);
		else
			journal.open();
	}
}
