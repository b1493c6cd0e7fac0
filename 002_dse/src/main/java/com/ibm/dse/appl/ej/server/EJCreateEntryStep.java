/*
 * Adds one journal record built from the context with the create-entry format and commits it. It
 * then stores the returned record number under ejRecordNum so later steps can read it. The journal
 * service is found by alias on first use and cached in the journal field.
 */
package com.ibm.dse.appl.ej.server;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.OperationStep;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.jdbc.JournalService;

public class EJCreateEntryStep extends OperationStep {
	private static String copyright =
		"Licensed Materials - Property of IBM 5648-D89 "+
		"(C) Copyright IBM Corp. 2000 All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure "+
		"restricted by GSA ADP Schedule Contract with IBM Corp";
	private JournalService journal = null;
	
	public EJCreateEntryStep() {

	}
	
	public int execute() throws java.lang.Exception	{
		int rc = EJSystemDataNames.OK;
		// -1 stands for no record number; only values of zero or more are stored.
		int ejRecordNumber = -1;
		
		Trace.trace(2, "EJCreateEntryStep", "Before adding record");
		JournalService js = getJournalService();
		ejRecordNumber = js.addRecord(getContext(), EJSystemDataNames.CREATE_ENTRY_FMT);
		// The commit comes before the number is stored, so the committed record does not depend on
		// storing its number.
		js.commit();
		
		// A negative result leaves any existing ejRecordNum value untouched.
		if (ejRecordNumber >= 0 )
			try {
				setValueAt(EJSystemDataNames.EJ_RECORD_NUM, new Integer(ejRecordNumber));
			} catch (DSEObjectNotFoundException e) {
				// the record number field does not exist yet, so it is added
				DataField newField = new DataField();
				// The field is created here with the record number as its value and added as an
				// element of this step.
				newField.setName(EJSystemDataNames.EJ_RECORD_NUM);
				newField.setValue(ejRecordNumber);
				this.addElement(newField);
			}

		Trace.trace(2, "EJCreateEntryStep", "After adding record");
		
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
