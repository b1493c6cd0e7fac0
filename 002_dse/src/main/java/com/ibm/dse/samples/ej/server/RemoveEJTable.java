package com.ibm.dse.samples.ej.server;

import com.ibm.dse.base.Settings;
import com.ibm.dse.services.jdbc.JDBCJournalSchemaGenerator;

/**
  *  Simple class to remove the EJTABLE table which was previously created, used in
  *  the Electronic Journal example.
  */

public class RemoveEJTable {

	private static String copyright = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp";

	// The system properties JDBCDriver and EJ_DB_URL override the DB2 defaults (e.g. Derby).
	private static final String driver	   = System.getProperty("JDBCDriver", "COM.ibm.db2.jdbc.app.DB2Driver");
	private static final String aDatabaseURL = System.getProperty("EJ_DB_URL", "jdbc:db2:BTF");
	private static final String schemaName   = "EJDATA";
	private static final String entityName   = "EJTABLE";

	private static JDBCJournalSchemaGenerator jsg = null;


/**
  * Connect to the database.
  */

	private static void connect( String user, String password ) throws Exception {
		Class.forName( driver );
	
		if ( jsg == null ) {
			jsg = new JDBCJournalSchemaGenerator();
		}

		jsg.connect( aDatabaseURL, user, password );
	}


/**
  * Connect and remove.
  */

	public static void main(java.lang.String[] args) {

		try {
			String directory = "c:\\dse\\server\\dse.ini";

			if ( args.length >= 1 )
				directory = args[0];

			String user     = "SUPV1";
			String password = "<password>";

			// User and password are taken only when there are exactly three arguments. With the
			// four-argument "noexit" form, the defaults remain.
			if ( args.length == 3 ) {
				user	 = args[1];
				password = args[2];
			}

			if (directory != null){
				System.out.println("Using configuration file " + directory);
				Settings.reset(directory);
			}
			else
				Settings.reset();

			Settings.initializeExternalizers("memory");

			connect( user, password );
			// Runs only if connect returned normally. Any exception skips the removal and goes
			// straight to the printout.
			removeSchema();

		} catch (Exception e) {
			e.printStackTrace();
		}

// A fourth argument "noexit" keeps the VM running.

		boolean exit = true;

		// The exit decision is made whether or not the removal succeeded.
		if ( args.length == 4 ) {
			String exitOption = args[3];

			if ( "noexit".equalsIgnoreCase( exitOption ) )
				exit = false;
		}

		if ( exit )
			System.exit( 0 );
	}

/**
  * Remove tables for this sample.
  */
	private static void removeSchema() throws Exception {

		JDBCJournalSchemaGenerator schemaGen			= null; 
		

		// Remove persistency schema
		if ( schemaGen == null ) {
			schemaGen = new JDBCJournalSchemaGenerator();
		}
		
		// Removes the EJDATA schema by name, using the generator created just above.
		schemaGen.removeSchema(schemaName);
	}


}
