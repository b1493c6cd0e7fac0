/*
 * Tests ApplicationTables from lookupCtx against the CURRENCY table, which holds three records
 * keyed by Integer codes. getRecord returns a record's fields as a Hashtable or, given a format
 * and a context, writes them into that context; a key with no record raises
 * DSEInvalidArgumentException with "provided key" in its message. getNextRecords pages through the
 * records by start offset and count. The class setup is shared with the JDBC tests through
 * DerbyFixture.
 */
package com.ibm.dse.services.appltables;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.Vector;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.services.jdbc.DerbyFixture;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Lookup tables loaded from their XML source into the in-memory HSQLDB database of the
 * application tables service, and read by key.
 */
public class ApplicationTablesTest {

	@BeforeClass
	public static void settings() throws Exception {
		DerbyFixture.settingsAndSchemas();
	}

	@Test
	public void recordsAreFoundByKeyAndAnAbsentKeyIsRefused() throws Exception {
		Context ctx = (Context) Context.readObject("lookupCtx");
		ApplicationTables tables = (ApplicationTables) ctx.getService("applTables");
		Hashtable usd = tables.getRecord("CURRENCY", new Integer(840));
		assertEquals("USD", usd.get("code"));
		// The format overload writes the fields into ctx, so the name is read from the context
		// rather than from a returned value.
		tables.getRecord("CURRENCY", new Integer(826), (HashtableFormat) FormatElement.readObject("currencyFmt"), ctx);
		assertEquals("Pound Sterling", ctx.getValueAt("name"));
		assertEquals(3, tables.getAllRecords("CURRENCY").size());
		try {
			tables.getRecord("CURRENCY", new Integer(392));
			fail("a currency the table does not have was found");
		} catch (DSEInvalidArgumentException e) {
			assertTrue(e.getMessage().indexOf("provided key") >= 0);
		}
	}

	@Test
	public void nextRecordsStartAfterThePreviousPage() throws Exception {
		Context ctx = (Context) Context.readObject("lookupCtx");
		ApplicationTables tables = (ApplicationTables) ctx.getService("applTables");
		// Pages of two from offsets 0 and 2 over three records give two records and one; the last
		// check shows the pages do not overlap.
		Vector first = tables.getNextRecords("CURRENCY", 0, 2);
		Vector rest = tables.getNextRecords("CURRENCY", 2, 2);
		assertEquals(2, first.size());
		assertEquals(1, rest.size());
		assertFalse(first.contains(rest.elementAt(0)));
	}
}
