/*
 * Runs a paged query on the journal. execute builds SQL from the context's WHERE clause, limited
 * to the rows up to the end of the requested page, clears the ejItems collection and calls query.
 * query connects the service if needed, reopens the journal at the configured entity and
 * generation, retrieves and commits, then unformats only the current page's rows into the context.
 * execute then sets lastPage from the number of items received. The service and the page number
 * are each read once and kept in fields for the life of the instance.
 */
package com.ibm.dse.appl.ej.server;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.jdbc.JournalService;

import java.io.IOException;

public class EJQueryServerOperation extends DSEServerOperation {
	private static String copyright =
	  "Licensed Materials - Property of IBM 5648-D89 "+
	  "(C) Copyright IBM Corp. 2000 All Rights Reserved. "+
	  "US Government Users Restricted Rights - Use, duplication or disclosure "+
	  "restricted by GSA ADP Schedule Contract with IBM Corp";

	private JournalService journal = null;
	/**
	 * -1 means not read yet; once a value of zero or more is stored it is kept, so this instance
	 * does not re-read pageNum from the context.
	 */
	private int pageNumber=-1; // page number not calculated yet
	
	public EJQueryServerOperation() {
		super();
	}

	public EJQueryServerOperation(String name) throws IOException {
		super(name);
	}

	public EJQueryServerOperation(String name, Context context)
		throws IOException, DSEInvalidRequestException {

		super(name, context);
	}

	public EJQueryServerOperation(String name, String ddsPathName)
		throws IOException, DSEInvalidRequestException, DSEObjectNotFoundException {

		super(name, ddsPathName);
	}
	public void execute() throws java.lang.Exception {
		String where = "";
		where = (String) getValueAt(EJSystemDataNames.SQL_STATEMENT);
		Trace.trace(2, this.getName(), "WHERE clause: " + where);
		// For page 3 with PAGE_SIZE 200 this gives 600, so the database returns at most the first
		// 600 rows and getCurrentPage keeps rows 400 to 599.
		int maxRowNum = EJSystemDataNames.PAGE_SIZE * getPageNumber();
		// With a WHERE clause "W" the string becomes "W FETCH FIRST 600 ROWS ONLY FOR READ ONLY";
		// each constant carries its own spaces.
		String sql =
			where
				+ EJSystemDataNames.FETCH_FIRST
				+ maxRowNum
				+ EJSystemDataNames.ROWS_ONLY
				+ EJSystemDataNames.READ_ONLY;

		((IndexedCollection) getElementAt(EJSystemDataNames.EJITEMS)).removeAll();
		Trace.trace(2, this.getName(), "Querying");
		query(sql, this.getContext(), getQueryResultFormat());
		// Exactly PAGE_SIZE items means more rows may follow; fewer, including none, marks the
		// last page. A result that ends exactly on a page boundary reports FALSE, and the next
		// page then comes back empty with TRUE.
		if (((Vector) getValueAt(EJSystemDataNames.EJITEMS)).size() == EJSystemDataNames.PAGE_SIZE) {
			setValueAt(EJSystemDataNames.LAST_PAGE_IND, "FALSE");
			Trace.trace(2, this.getName(), "Last page indicator set to FALSE");
		} else {
			setValueAt(EJSystemDataNames.LAST_PAGE_IND, "TRUE");
			Trace.trace(2, this.getName(), "Last page indicator set to TRUE");
		}

	}

	/**
	 * Page 1 returns fullResult itself. For page 2 with 250 rows, rangeStart is 200 and rangeEnd
	 * 399 is cut to 249, giving 50 items. If rangeStart lies past the last row the loop runs zero
	 * times and an empty Vector results.
	 */
	private Vector getCurrentPage(Vector fullResult, int pageNumber) {
		// value returned if page number is one or fullResult is null
		Vector result = fullResult;

		if (pageNumber > 1 && fullResult != null) {

			// range of record indexes belonging to this page
			int rangeStart = (pageNumber-1) * EJSystemDataNames.PAGE_SIZE;
			int rangeEnd = rangeStart + EJSystemDataNames.PAGE_SIZE - 1;
			
			// consider a page size is larger than total result size
			// correct end of range
			if (rangeEnd > fullResult.size()-1) 	
				rangeEnd = fullResult.size() - 1;
			
			// this vector will hold only the items of the current page
			result = new Vector();
			for(int i = rangeStart; i <= rangeEnd; i++) 
				result.addElement(fullResult.elementAt(i));
		}

		// A null result from the journal becomes an empty Vector, so unformat always gets a
		// Vector.
		if (result == null)
			// This page must be handled as in last page
			result = new Vector();
			
		return result;
	}
	 /**
	  * Unlike the steps, this connects an unconnected service with DB_URL, DB_USER_ID and
	  * DB_PASSWORD read straight from the context, with no default URL; a missing field throws
	  * DSEObjectNotFoundException.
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
	/**
	 * A null pageNum or a missing field gives page 1; only the missing case is traced, at level 4.
	 */
	private int getPageNumber() {
		if (pageNumber < 0) { 
			// value not assigned yet
			try {
				Number pageNum = (Number) getValueAt(EJSystemDataNames.PAGE_NUMBER);
				if (pageNum != null) 
					pageNumber =  pageNum.intValue();
				else
					pageNumber = 1;
				Trace.trace(2, this.getName(), "Page number is " + pageNumber);
			} catch(DSEObjectNotFoundException e) {
				pageNumber = 1;
				Trace.trace(4, this.getName(), "*** pageNum is not defined, page number is set to 1");
			}
		}
		return pageNumber;
	}
	/**
	 * The result format definition is read by name on every call.
	 */
	private HashtableIndexedCollectionFormat getQueryResultFormat() 
		throws IOException {
			HashtableIndexedCollectionFormat result = 
				(HashtableIndexedCollectionFormat)
					FormatElement.readObject(EJSystemDataNames.QUERY_RESULT_FORMAT);
			return result;
	}

	/**
	 * A generation string above zero opens that entity at that generation. When the generation
	 * field is null or missing, the entity name, if any, is set and the default open is used.
	 */
	private void openJournal(JournalService journal) throws DSEException {

		String jrnEntityName = null;
		int jrnGeneration = 0;
		try {
			jrnEntityName = (String) getValueAt(EJSystemDataNames.ENTITY_NAME);
			String jrnGenString ; 
			if (jrnEntityName != null) {
				jrnGenString = (String) getValueAt(EJSystemDataNames.GENERATION_NUMBER);
				if (jrnGenString != null)
					jrnGeneration = Integer.parseInt(jrnGenString);		
				else
					// using default generation
					journal.setEntity(jrnEntityName);
			}
		} catch (DSEObjectNotFoundException e) {
			if (jrnEntityName != null)
				journal.setEntity(jrnEntityName);
		}

		// close comes before open, so each query reopens the journal with the current settings.
		journal.close();
		if (jrnGeneration > 0)
			journal.open(jrnEntityName, jrnGeneration);
		else
			journal.open();
	}

	protected  void query(
		String queryString,
		Context context,
		HashtableIndexedCollectionFormat queryResultFormat)
		throws DSEException {
			// Connecting, if needed, happens before the journal is reopened, and both happen on
			// every query.
			JournalService journal = getJournalService();
			openJournal(journal);
			try {
				Vector result = journal.retrieveRecords(queryString);
				journal.commit();
				queryResultFormat.unformat(getCurrentPage(result, getPageNumber()), context);
			} catch(IOException e) {
				Trace.trace(8, "Error - IOException: " + e.getMessage());
				throw new DSEInternalErrorException ("DSEException.critical",
					  								 "",
					  								 e.getMessage());
			}
		}
}
