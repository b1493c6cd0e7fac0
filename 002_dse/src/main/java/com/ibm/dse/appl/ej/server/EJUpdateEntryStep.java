/*
 * Updates the last journal record from the context using the update-entry format and commits, as
 * one step of an operation. The service is found by alias on first use and cached in the journal
 * field. execute returns OK, and failures propagate as exceptions.
 */
package com.ibm.dse.appl.ej.server;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.OperationStep;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.jdbc.JournalService;

public class EJUpdateEntryStep extends OperationStep {
	private static String copyright =
		"Licensed Materials - Property of IBM 5648-D89 "+
		"(C) Copyright IBM Corp. 2000 All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure "+
		"restricted by GSA ADP Schedule Contract with IBM Corp";
	private JournalService journal = null;

	public EJUpdateEntryStep() {

	}

	public int execute() throws java.lang.Exception {
		int rc = EJSystemDataNames.OK;

		Trace.trace(2, "EJUpdateEntryStep", "Before updating record");
		JournalService js = getJournalService();
		// No record number is passed, so updateLastRecord chooses the record; commit follows so
		// the change is kept.
		js.updateLastRecord(getContext(), EJSystemDataNames.UPDATE_ENTRY_FMT);
		js.commit();
		Trace.trace(2, "EJUpdateEntryStep", "After updating record");
		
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
