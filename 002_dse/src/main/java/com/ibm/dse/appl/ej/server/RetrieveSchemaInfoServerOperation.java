/*
 * Reports the journal's structure into the context. The number of generations goes into
 * numOfGeneration, and each entity the service lists goes into the entities collection. The
 * service is found by alias once, connected if it is not already connected, and cached. Unlike the
 * query operation, this operation does not open a journal entity.
 */
package com.ibm.dse.appl.ej.server;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.jdbc.JournalService;

import java.io.IOException;
import java.util.Enumeration;

public class RetrieveSchemaInfoServerOperation extends DSEServerOperation {
	private static String copyright =
	  "Licensed Materials - Property of IBM 5648-D89 "+
	  "(C) Copyright IBM Corp. 2000 All Rights Reserved. "+
	  "US Government Users Restricted Rights - Use, duplication or disclosure "+
	  "restricted by GSA ADP Schedule Contract with IBM Corp";

	private JournalService journal = null;

	public RetrieveSchemaInfoServerOperation() {
		super();
	}

	public RetrieveSchemaInfoServerOperation(String name) throws IOException {
		super(name);
	}

	public RetrieveSchemaInfoServerOperation(String name, Context context)
		throws IOException, DSEInvalidRequestException {

		super(name, context);
	}

	public RetrieveSchemaInfoServerOperation(String name, String ddsPathName)
		throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
			super(name, ddsPathName);
	}

	public void execute() throws java.lang.Exception {

		Trace.trace(
			2,
			this.getName(),
			"Start retrieving schema information");
		JournalService js = getJournalService();
		// The generation count is written before the entity list is read, so a failure in
		// getEntities leaves the count updated but the collection unchanged.
		setValueAt(EJSystemDataNames.NUM_OF_GENERATION, new Integer(js.getNumberOfGenerations()));
		Enumeration entities = js.getEntities().elements();
		IndexedCollection ic =
			(IndexedCollection) getElementAt(EJSystemDataNames.ENTITIES);
		// Clearing first keeps repeated runs from piling up entries.
		ic.removeAll();
		Object entityRetrieved = null;
		while (entities.hasMoreElements()) {
			// A fresh element is read from the entity definition for each entity, so each
			// collection entry is its own object holding one value.
			DataElement newEntity = (DataElement) DataElement.readObject(EJSystemDataNames.AN_ENTITY);
			entityRetrieved = entities.nextElement();
			newEntity.setValue(entityRetrieved);
			ic.addElement(newEntity);
		}
		Trace.trace(
			2,
			this.getName(),
			"Finish retrieved schema information");

	}

	/**
	 * Connects an unconnected service with DB_URL, DB_USER_ID and DB_PASSWORD from the context,
	 * with no default URL; a missing field throws DSEObjectNotFoundException before connect is
	 * called.
	 */
	private JournalService getJournalService() throws DSEException {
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
				JournalService js = (JournalService) getService(journalAlias);
				// a server where no ConnectJournalStep has connected the journal yet connects it here
				if (!js.isConnected()) {
					js.loadDriver();
					js.connect((String) getValueAt(EJSystemDataNames.DB_URL), (String) getValueAt(EJSystemDataNames.DB_USER_ID), (String) getValueAt(EJSystemDataNames.DB_PASSWORD));
				}
				journal = js;
			}
			return journal;
	}
}
