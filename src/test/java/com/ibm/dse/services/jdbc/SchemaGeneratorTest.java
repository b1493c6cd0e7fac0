/*
 * Tests the journal and store schema generators and the sample create and remove table programs
 * against embedded Derby, checking results through JDBC metadata lookups. Journal tables are named
 * entity_generation, for example SHOP1_2 for the second of two generations, and each journal
 * schema also holds a DSEJOUCT control table. Generating a journal schema or a store table that
 * already exists is refused with an "already exists" message. One test points a generator at
 * in-memory HSQLDB and reconnects it to Derby in finally.
 */
package com.ibm.dse.services.jdbc;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.Vector;
import com.ibm.dse.samples.ej.server.CreateEJTable;
import com.ibm.dse.samples.ej.server.RemoveEJTable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The journal and store schema generators and the samples.ej create/remove table
 * programs, on embedded Derby (two store tables also on in-memory HSQLDB).
 */
public class SchemaGeneratorTest {

	@BeforeClass
	public static void settings() throws Exception {
		DerbyFixture.settingsAndSchemas();
	}

	/**
	 * Asks the driver metadata for a table with exactly this schema and name; a single result row
	 * counts as found. Derby stores unquoted names in upper case, so callers pass upper-case
	 * names.
	 */
	private static boolean exists(String schema, String table) throws Exception {
		Connection c = DriverManager.getConnection(DerbyFixture.URL);
		ResultSet rs = c.getMetaData().getTables(null, schema, table, null);
		boolean found = rs.next();
		c.close();
		return found;
	}

	@Test
	public void journalAndStoreSchemasAreGeneratedAndRemoved() throws Exception {
		JDBCJournalSchemaGenerator journals = new JDBCJournalSchemaGenerator();
		journals.connect(DerbyFixture.URL, "app", "app");
		Vector entities = new Vector();
		entities.addElement("SHOP1");
		// Creates two generations of each listed entity, with NOTE as the extra column, in schema
		// GENJOU. addEntity then adds SHOP2 to the same schema, which is why both SHOP1_2 and
		// SHOP2_1 exist.
		journals.generateSchema(entities, 2, "NOTE VARCHAR(20)", "GENJOU");
		journals.addEntity("SHOP2");
		assertTrue(exists("GENJOU", "SHOP1_2"));
		assertTrue(exists("GENJOU", "SHOP2_1"));
		// The static queries read the schema back: two generations, and two entities once SHOP2
		// has been added.
		assertEquals(2, JDBCJournalSchemaGenerator.numberOfGenerations("GENJOU", true));
		assertEquals(2, JDBCJournalSchemaGenerator.allEntities("GENJOU", true).size());
		try {
			journals.generateSchema(entities, 2, "NOTE VARCHAR(20)", "GENJOU");
			fail("an existing journal schema was generated again");
		} catch (DSEInvalidRequestException e) {
			assertTrue(e.getMessage().indexOf("already exists") >= 0);
		}
		// Removing the schema drops the control table as well as the entity tables.
		journals.removeSchema("GENJOU");
		assertFalse(exists("GENJOU", "DSEJOUCT"));
		assertFalse(exists("GENJOU", "SHOP1_1"));

		new JDBCStoreSchemaGenerator().generateTable("GENSTORE", "QUEUE", "DATA VARCHAR(40)");
		Connection c = DriverManager.getConnection(DerbyFixture.URL);
		// The insert succeeds only if the generated table has DSERECID and DSERECMK columns
		// alongside the DATA column that was passed in.
		c.createStatement().executeUpdate("INSERT INTO GENSTORE.QUEUE (DSERECID, DSERECMK, DATA) VALUES (1, 0, 'x')");
		c.close();
	}

	@Test
	public void sampleProgramsCreateAndRemoveTheJournalTable() throws Exception {
		// The sample programs read the driver class and database URL from these system properties.
		System.setProperty("JDBCDriver", "org.apache.derby.jdbc.EmbeddedDriver");
		System.setProperty("EJ_DB_URL", DerbyFixture.URL);
		String[] args = { "src/test/resources/jdbc/dse.ini", "app", "app", "noexit" };
		CreateEJTable.main(args);
		assertTrue(exists("EJDATA", "EJTABLE_1"));
		Connection c = DriverManager.getConnection(DerbyFixture.URL);
		// The control table holds one row per entity; for EJTABLE the test expects WRAP_N to be 1
		// right after creation.
		ResultSet rs = c.createStatement().executeQuery("SELECT WRAP_N FROM EJDATA.DSEJOUCT WHERE ENTITY_NAME = 'EJTABLE'");
		assertTrue(rs.next());
		assertEquals(1, rs.getInt(1));
		c.close();
		RemoveEJTable.main(args);
		assertFalse(exists("EJDATA", "EJTABLE_1"));
		assertFalse(exists("EJDATA", "DSEJOUCT"));
	}

	@Test
	public void anExistingStoreTableIsRefused() throws Exception {
		new JDBCStoreSchemaGenerator().generateTable("DUPSTORE", "QUEUE", "DATA VARCHAR(40)");
		try {
			// A second generator, given the same schema and table, must refuse instead of creating
			// or replacing the table.
			new JDBCStoreSchemaGenerator().generateTable("DUPSTORE", "QUEUE", "DATA VARCHAR(40)");
			fail("an existing store table was generated again");
		} catch (DSEInvalidRequestException e) {
			assertTrue(e.getMessage().indexOf("already exists") >= 0);
		}
	}

	@Test
	public void oneGeneratorCreatesTwoStoreTablesOnHsqldb() throws Exception {
		JDBCStoreSchemaGenerator stores = new JDBCStoreSchemaGenerator();
		// connect switches where this generator writes. It is put back on Derby in finally, so
		// Derby stays the target for later generator use even if a create fails.
		stores.connect("jdbc:hsqldb:mem:storegen", "SA", "");
		try {
			stores.generateTable("HSTORE", "QUEUE1", "DATA VARCHAR(40)");
			stores.generateTable("HSTORE", "QUEUE2", "DATA VARCHAR(40)");
		} finally {
			stores.connect(DerbyFixture.URL, "app", "app");
		}
	}

	@Test
	public void entitiesAreRemovedFromTheGivenSchemaAndAddedWithItsDefinition() throws Exception {
		JDBCJournalSchemaGenerator journals = new JDBCJournalSchemaGenerator();
		journals.connect(DerbyFixture.URL, "app", "app");
		Vector entities = new Vector();
		entities.addElement("TILL1");
		journals.generateSchema(entities, 2, "NOTE VARCHAR(20)", "OLDJOU");
		journals.generateSchema(entities, 2, "NOTE VARCHAR(20)", "NEWJOU");
		// A fresh, unconnected generator adds TILL2 with two generations into NEWJOU, the schema
		// generated last. The assertion relies on the generator keeping that connection and
		// schema.
		new JDBCJournalSchemaGenerator().addEntity("TILL2");
		assertTrue(exists("NEWJOU", "TILL2_2"));
		// Only the named schema loses its entity tables; NEWJOU keeps both TILL1 and TILL2.
		journals.removeAllEntities("OLDJOU");
		assertFalse(exists("OLDJOU", "TILL1_1"));
		assertTrue(exists("NEWJOU", "TILL1_1"));
		assertTrue(exists("NEWJOU", "TILL2_1"));
	}
}
