/*
 * Disconnects the journal service that is found by alias from the context, as one step of an
 * operation. An SQL error during disconnect is traced and the step still returns OK. Other
 * DSEException types propagate to the caller.
 */
package com.ibm.dse.appl.ej.server;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.OperationStep;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.jdbc.DSESQLException;
import com.ibm.dse.services.jdbc.JournalService;

public class DisconnectJournalStep extends OperationStep {

	private static String copyright =
		"Licensed Materials - Property of IBM 5648-D89 "+
		"(C) Copyright IBM Corp. 2000 All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure "+
		"restricted by GSA ADP Schedule Contract with IBM Corp";

	/**
	 * Package-private cache of the service; set on the first getJournalService call.
	 */
	JournalService journal = null;

	protected void disconnect() throws DSEException {
		JournalService js = getJournalService();
		js.disconnect();
	}

	/**
	 * Only DSESQLException is caught; a missing service or any other DSEException leaves execute
	 * by exception.
	 */
	public int execute() throws java.lang.Exception {
		int rc = EJSystemDataNames.OK;
		try {

			Trace.trace(
				2,
				"DisconnectJournalStep",
				"Trying to disconnect journal service");
			disconnect();

		} catch (DSESQLException dsesqle) {
			Trace.trace(
				2,
				"DisconnectJournalStep",
				"Problem with SQL occured");
				
			// the SQL problem is only traced, the step still succeeds
		}
		return rc;
	}

	 /**
	  * The alias is read once per instance; a missing or null JOURNAL_ALIAS uses
	  * DEFAULT_JOURNAL_ALIAS.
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
}
