package com.ibm.dse.samples.ej.server;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.jdbc.JDBCJournalSchemaGenerator;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
  *  Simple class to create the EJTABLE table, used in the Electronic Journal example.
  */

public class CreateEJTable {

	private static String copyright = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp";

	// The system properties JDBCDriver and EJ_DB_URL override the DB2 defaults (e.g. Derby).
	private static final String driver		     = System.getProperty("JDBCDriver", "COM.ibm.db2.jdbc.app.DB2Driver");
	private static final String aDatabaseURL = System.getProperty("EJ_DB_URL", "jdbc:db2:BTF");
	private static final String schemaName   = "EJDATA";
	private static final String entityName   = "EJTABLE";

	/**
	 * connect creates this generator and connects it. generate reuses the same instance, and
	 * builds an unconnected one only if connect never ran.
	 */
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
  * Generate the table, using the schema layout.
  */

	private static  void generate( String user, String password )  throws Exception {

		Vector schemaRegistry = new Vector(1); 
		schemaRegistry.addElement( entityName );

		if ( jsg == null ) {
			jsg = new JDBCJournalSchemaGenerator();
		} 

		// Only the EJTABLE entity is registered. Its column list comes from getSchema and goes
		// into the EJDATA schema.
		jsg.generateSchema( schemaRegistry, 1, getSchema(), schemaName );

// Set WRAP_N to 1 for the journal entity in the control table
														
		Connection connection = DriverManager.getConnection(aDatabaseURL, user, password);
		try {
		Statement stmt = connection.createStatement();
		try {
		// With autocommit on, the update is committed without an explicit commit before the
		// connection closes.
		connection.setAutoCommit(true);
		// This runs after generateSchema. If no DSEJOUCT row matches ENTITY_NAME, the update
		// changes nothing and raises no error.
		String sql= "Update " + schemaName + ".DSEJOUCT set WRAP_N = 1 where ENTITY_NAME = '" + entityName + "'";
		stmt.executeUpdate(sql);
		} finally {
		stmt.close();
		}
		} finally {
		connection.close();
		}
	}


/**
  * Get the user defined portion of the table create statement,.
  * which specifies the table columns.
  */

	private static String getSchema() {

		// The last column has no trailing comma so the list can be embedded as-is in the create
		// statement.
		String schema = "OPCODE CHAR(30), ";
		schema += "SESSIONID CHAR(30), ";
		schema += "USERID CHAR(10), ";
		schema += "CUSTOMERID CHAR(10), ";
		schema += "ACCOUNTID CHAR(30), ";
		schema += "ACCOUNTCURR CHAR(3), ";
		schema += "AMOUNT DECIMAL(31,0), ";
		schema += "CURRENCY CHAR(3), ";
		schema += "CASHIN DECIMAL(31,0), ";
		schema += "CASHOUT DECIMAL(31,0), ";
		schema += "EFFECTIVEDATE DATE, ";
		schema += "POSTINGTIME TIMESTAMP, ";
		schema += "STATUS CHAR(2), "; 
		schema += "OPID VARCHAR(30), ";
		schema += "HOSTREQUEST LONG VARCHAR, ";
		schema += "HOSTRESPONSE LONG VARCHAR, ";
		schema += "REQUESTDATA LONG VARCHAR";

		return schema;
	}


/**
  * Connect and generate.
  */

	public static void main(java.lang.String[] args) {

		try {
			String directory = "c:\\dse\\server\\dse.ini";

			if ( args.length >= 1 )
				directory = args[0];

			String user     = "SUPV1";
			String password = "<password>";

			// User and password are taken only when there are exactly three arguments. With four,
			// the defaults stay in use.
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
			generate( user, password );

		} catch (Exception e) {
			// A failure is only printed. The exit handling below still runs.
			e.printStackTrace();
		}

// A fourth argument "noexit" keeps the VM running.

		boolean exit = true;

		if ( args.length == 4 ) {
			String exitOption = args[3];

			if ( "noexit".equalsIgnoreCase( exitOption ) )
				exit = false;
		}

		if ( exit )
			System.exit( 0 );
	}
}
