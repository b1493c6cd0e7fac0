/*
 * Holds the context field keys, format names, SQL fragments, page size and return codes shared by
 * the journal steps and server operations in this package. Everything except the public return
 * codes is package-private. The private constructor keeps the class from being instantiated.
 */
package com.ibm.dse.appl.ej.server;

public class EJSystemDataNames {
	private static String copyright =
		"Licensed Materials - Property of IBM 5648-D89 "+
		"(C) Copyright IBM Corp. 2000 All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure "+
		"restricted by GSA ADP Schedule Contract with IBM Corp";

	/**
	 * EJQueryServerOperation multiplies this by the page number to get the FETCH FIRST limit, and
	 * compares the item count with it to set lastPage.
	 */
	static final int PAGE_SIZE = 200;
	
	// attributes used for connecting to journal database
	static final String DB_URL = "EJ_DB_URL";
	// The system property EJ_DB_URL overrides the default database (e.g. a Derby URL).
	static final String DEFAULT_DB_URL = System.getProperty("EJ_DB_URL", "jdbc:db2:BTF");
	static final String ENTITY_NAME = "entityName";
	static final String GENERATION_NUMBER = "generationNum";
	static final String DB_USER_ID = "DbUserId";
	static final String DB_PASSWORD = "DbPassword";
	/**
	 * These fragments start with a space so they can be appended directly to a WHERE clause.
	 */
	static final String READ_ONLY = " FOR READ ONLY";
	static final String FETCH_FIRST = " FETCH FIRST ";
	static final String ROWS_ONLY = " ROWS ONLY";
	
	/**
	 * The steps return OK from execute; their failures leave as exceptions.
	 */
	public static final int OK = 0;
	public static final int SQL_PROBLEM = -1000;
	public static final int DSE_INTERNAL_ERROR = -9000;
	public static final int DSE_INVALID_ARGUMENT= -9001;
	public static final int DSE_INVALID_REQUEST= -9002;
	public static final int DSE_OBJECT_NOT_FOUND= -9003;
	
	static final String PAGE_NUMBER = "pageNum";
	static final String SQL_STATEMENT = "sqlWhereClause";
	static final String LAST_PAGE_IND = "lastPage";
	
	static final String EJITEMS = "ejItems";
	static final String AN_EJITEM = "ejItem";

	static final String ENTITIES = "entities";
	static final String AN_ENTITY = "entity";
	static final String NUM_OF_GENERATION = "numOfGeneration";
	
	static final String QUERY_RESULT_FORMAT = "ejQueryResultFmt";
	
	static final String SHOW_MESSAGE_ON_SERVER = "showMessagesOnServer";
	
	// journal alias used when connecting to the journal 
	static final String DEFAULT_JOURNAL_ALIAS = "Journal";
	/**
	 * When this field is missing or null, DEFAULT_JOURNAL_ALIAS is used instead.
	 */
	static final String JOURNAL_ALIAS ="journalAlias";
	
	static final String CREATE_ENTRY_FMT = "createJournalEntryFmt";
	static final String UPDATE_ENTRY_FMT = "updateJournalEntryFmt";
	static final String EJ_RECORD_NUM = "ejRecordNum";
	
	// This class must not be instantiated
	private EJSystemDataNames() {}
}
