package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Vector;

/**
 * Test fixture: loads the jdbc test settings and, once per run, generates on the in-memory
 * Derby database the journal schema and the store table the services of the branch context use.
 */
public class DerbyFixture {
	public static final String URL = "jdbc:derby:memory:dsetest;create=true";
	private static boolean generated = false;

	public static void settingsAndSchemas() throws Exception {
		if (System.getProperty("derby.stream.error.file") == null)
			System.setProperty("derby.stream.error.file", new java.io.File(System.getProperty("java.io.tmpdir"), "derby-jdbc.log").getPath());
		Context.reset();
		Settings.reset("src/test/resources/jdbc/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		if (generated)
			return;
		JDBCJournalSchemaGenerator journals = new JDBCJournalSchemaGenerator();
		journals.connect(URL, "app", "app");
		Vector entities = new Vector();
		for (int i = 1; i <= 4; i++)
			entities.addElement("BRANCH" + i);
		journals.generateSchema(entities, 3, "OPCODE VARCHAR(10), USERID VARCHAR(10), AMOUNT DECIMAL(12,2), STATUS VARCHAR(2)", "EJSCHEMA");
		new JDBCStoreSchemaGenerator().generateTable("STORESCH", "DSESTTBL", "BUFFER VARCHAR(100), EJID INTEGER");
		generated = true;
	}
}
