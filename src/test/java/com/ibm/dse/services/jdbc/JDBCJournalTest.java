/*
 * Tests the electronic journal of the ejQueryCtx context on the Derby schema EJSCHEMA, which
 * DerbyFixture generates with four entities, BRANCH1 to BRANCH4, and three generations. entryOp
 * reads a named operation and fills its EJData fields. The first test writes entries through the
 * create and update operations, and reads them back through the query and schema-info operations.
 * ageGeneration backdates an entity's row in the control table DSEJOUCT, so that the next open
 * treats it as a new day. The second test uses this to walk BRANCH3 through generations 1, 2 and 3
 * and back to 1. It then checks that a single-table journal stays on its table and that an unknown
 * entity is refused.
 */
package com.ibm.dse.services.jdbc;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The electronic journal (JDBCJournal) defined in the branch context, written by the
 * appl.ej.server steps and read by the EJ query server operation, on embedded Derby.
 */
public class JDBCJournalTest {
	static final String URL = DerbyFixture.URL;

	@BeforeClass
	public static void schema() throws Exception {
		DerbyFixture.settingsAndSchemas();
	}

	private static DSEOperation entryOp(String name, String opCode, String amount, String status) throws Exception {
		DSEOperation op = (DSEOperation) DSEOperation.readObject(name);
		op.setValueAt("EJData.opCode", opCode);
		op.setValueAt("EJData.userID", "TELLER1");
		// Amounts are BigDecimal to match the DECIMAL(12,2) column of the journal tables.
		op.setValueAt("EJData.amount", new BigDecimal(amount));
		op.setValueAt("EJData.status", status);
		return op;
	}

	/** Moves the entity's current generation to yesterday, as the next day's first open sees it. */
	private static void ageGeneration(String entity) throws Exception {
		Connection c = DriverManager.getConnection(URL);
		// Any past date works; '20000101' only has to differ from the current day's date as
		// stored.
		c.createStatement().executeUpdate("UPDATE EJSCHEMA.DSEJOUCT SET LAST_DATE = '20000101' WHERE ENTITY_NAME = '" + entity + "'");
		c.close();
	}

	@Test
	public void entriesAreAddedAndUpdatedByTheStepsAndFoundByTheQueryOperation() throws Exception {
		entryOp("ejCreateOp", "DEPOSIT", "150.00", "PE").execute();
		entryOp("ejUpdateOp", "DEPOSIT", "150.00", "OK").execute();
		DSEOperation create = entryOp("ejCreateOp", "WITHDRAW", "40.50", "PE");
		create.execute();
		// The second create in this test is expected to be given record number 2.
		assertEquals(new Integer(2), create.getValueAt("ejRecordNum"));
		// The update operations turn the PE entries into OK and KO, so the query below finds both.
		entryOp("ejUpdateOp", "WITHDRAW", "40.50", "KO").execute();

		Context ctx = (Context) Context.readObject("ejQueryCtx");
		JournalService journal = (JournalService) ctx.getService("Journal");
		journal.connect(URL, "app", "app");
		DSEOperation query = (DSEOperation) DSEOperation.readObject("ejQueryOp");
		// The clause carries its own ORDER BY, so record order decides that the DEPOSIT entry
		// comes first.
		query.setValueAt("sqlWhereClause", "STATUS IN ('OK', 'KO') ORDER BY DSERECN");
		query.execute();
		IndexedCollection items = (IndexedCollection) query.getElementAt("ejItems");
		assertEquals(2, items.size());
		KeyedCollection first = (KeyedCollection) items.getElementAt(0);
		assertEquals("DEPOSIT", first.getValueAt("opCode"));
		assertEquals("OK", first.getValueAt("status"));
		assertEquals(new BigDecimal("40.50"), ((KeyedCollection) items.getElementAt(1)).getValueAt("amount"));
		// Both rows came back in this call, and lastPage is expected to read TRUE.
		assertEquals("TRUE", query.getValueAt("lastPage"));

		DSEOperation info = (DSEOperation) DSEOperation.readObject("ejSchemaInfoOp");
		info.execute();
		// 3 and 4 are the generation count and the entity list given to generateSchema in
		// DerbyFixture.
		assertEquals(new Integer(3), info.getValueAt("numOfGeneration"));
		assertEquals(4, ((IndexedCollection) info.getElementAt("entities")).size());
		journal.disconnect();
	}

	@Test
	public void eachNewDayOpensTheNextGenerationAndWrapsAfterTheLast() throws Exception {
		Context ctx = (Context) Context.readObject("ejQueryCtx");
		JDBCJournal journal = (JDBCJournal) ctx.getService("Journal");
		journal.connect(URL, "app", "app");
		Hashtable entry = new Hashtable();
		entry.put("EJData.opCode", "OPEN");
		journal.openForEntity("BRANCH3");
		// BRANCH3 is opened first on generation 1, and record numbers then start at 1.
		assertEquals("EJSCHEMA.BRANCH3_1", journal.getTableName());
		assertEquals(1, journal.addRecord(entry));
		assertEquals(2, journal.addRecord(entry));
		journal.openForEntity("BRANCH3");
		// Reopening on the same day keeps the table and continues the numbering at 3.
		assertEquals("the same day keeps the generation", 3, journal.addRecord(entry));
		for (int generation = 2; generation <= 3; generation++) {
			// Each aging makes the next open move to the next generation table, whose numbering
			// starts again at 1.
			ageGeneration("BRANCH3");
			journal.openForEntity("BRANCH3");
			assertEquals("EJSCHEMA.BRANCH3_" + generation, journal.getTableName());
			assertEquals(1, journal.addRecord(entry));
		}
		ageGeneration("BRANCH3");
		journal.openForEntity("BRANCH3");
		// After generation 3 the journal wraps to generation 1.
		assertEquals("EJSCHEMA.BRANCH3_1", journal.getTableName());
		// The earlier record 2 of generation 1 is gone, so the wrapped table has been emptied.
		assertNull("the wrapped generation starts empty", journal.retrieveRecord(2));
		// Opening generation 3 explicitly reaches the entry written there before the wrap.
		journal.open("BRANCH3", 3);
		assertEquals("OPEN", journal.retrieveLastRecord().get("EJData.opCode"));

		SingleTableJournal: {
			JournalService single = (JournalService) ctx.getService("singleJournal");
			single.connect(URL, "app", "app");
			single.open();
			single.addRecord(entry);
			// BRANCH2 is aged, yet the reopen below stays on BRANCH2_1.
			ageGeneration("BRANCH2");
			single.open();
			assertEquals("a single table journal never moves on", "EJSCHEMA.BRANCH2_1", single.getTableName());
			// One entry was added through this journal in this test, and its last record number is
			// expected to be 1.
			assertEquals(1, single.queryLastRecordNumber());
			single.commit();
			single.disconnect();
		}
		try {
			journal.openForEntity("NOSUCHBRANCH");
			fail("a journal was opened for an entity the control table does not have");
		} catch (DSEInvalidRequestException e) {
			// The refusal must name the unknown entity in its message.
			assertTrue(e.getMessage().indexOf("NOSUCHBRANCH") >= 0);
		}
		journal.rollback();
		journal.disconnect();
	}
}
