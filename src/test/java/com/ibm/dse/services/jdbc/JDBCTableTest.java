/*
 * Tests the JDBCTable service read from the accountCtx context against embedded Derby. Once per
 * class, a fixture prepares settings and schemas, the ACCOUNTS table is created, and a Java stored
 * procedure is registered. Records travel two ways: through context formats that map context
 * fields to columns, or through raw column lists, with unformatted reads returning Hashtables
 * keyed by column name. All tests share one database, so rows written by one test stay in the
 * table for the tests that run after it.
 */
package com.ibm.dse.services.jdbc;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The table service defined in the branch context, on embedded Derby.
 */
public class JDBCTableTest {

	@BeforeClass
	public static void database() throws Exception {
		// Called before the table is created and before any test reads accountCtx from the
		// settings.
		DerbyFixture.settingsAndSchemas();
		Connection c = DriverManager.getConnection(DerbyFixture.URL);
		Statement s = c.createStatement();
		// BALANCE is DECIMAL(12,2), so values come back with scale 2 and compare equal to
		// BigDecimals built with two decimals, such as 250.50.
		s.executeUpdate("CREATE TABLE APP.ACCOUNTS (ACCOUNTID VARCHAR(10) NOT NULL PRIMARY KEY, OWNER VARCHAR(30), BALANCE DECIMAL(12,2))");
		c.close();
		// The EXTERNAL NAME points at the static interest method below. In Java parameter style
		// the OUT parameter arrives as the one-element BigDecimal[] that the method fills.
		JDBCServicesAdministrator.registerProcedure("CREATE PROCEDURE APP.INTEREST(IN AMOUNT DECIMAL(12,2), OUT INTEREST DECIMAL(12,2)) "
			+ "LANGUAGE JAVA PARAMETER STYLE JAVA NO SQL EXTERNAL NAME 'com.ibm.dse.services.jdbc.JDBCTableTest.interest'");
	}

	/** The stored procedure: 2.5% of the amount. */
	public static void interest(BigDecimal amount, BigDecimal[] interest) {
		// Multiplies, then rounds half up to two places to match DECIMAL(12,2). For example,
		// 200.00 × 0.025 = 5.00000, which is scaled to 5.00, the value the stored procedure test
		// expects.
		interest[0] = amount.multiply(new BigDecimal("0.025")).setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Sets the three context fields that accountFmt maps to columns. The balance is built from a
	 * string, so its scale follows the digits given.
	 */
	private static void account(Context ctx, String id, String owner, String balance) throws Exception {
		ctx.setValueAt("accountId", id);
		ctx.setValueAt("owner", owner);
		ctx.setValueAt("balance", new BigDecimal(balance));
	}

	@Test
	public void recordsAreAddedRetrievedUpdatedAndDeletedThroughFormats() throws Exception {
		// Each test reads its own accountCtx, so context values do not carry over from another
		// test.
		Context ctx = (Context) Context.readObject("accountCtx");
		JDBCTable table = (JDBCTable) ctx.getService("accountsTable");
		account(ctx, "A1", "Ann", "100.00");
		table.addRecord(ctx, "accountFmt");
		account(ctx, "B2", "Bob", "250.50");
		table.addRecord(ctx, "accountFmt");

		// The text is the selecting condition, and ORDER BY fixes the list order as A1 then B2, so
		// index 0 is Ann and index 1 holds 250.50.
		table.retrieveRecordsMatching("BALANCE > 0 ORDER BY ACCOUNTID", ctx, "accountListFmt");
		IndexedCollection list = (IndexedCollection) ctx.getElementAt("accountList");
		assertEquals(2, list.size());
		assertEquals("Ann", ((KeyedCollection) list.getElementAt(0)).getValueAt("owner"));
		assertEquals(new BigDecimal("250.50"), ((KeyedCollection) list.getElementAt(1)).getValueAt("balance"));

		account(ctx, "A1", "Ann Smith", "80.25");
		// The context now holds A1's new owner and balance. The result is the number of rows the
		// condition matched and changed, here one.
		assertEquals(1, table.updateRecordsMatching("ACCOUNTID = 'A1'", ctx, "accountFmt"));
		table.deleteRecordsMatching("ACCOUNTID = 'B2'");
		// Without a format, the rows come back as a Vector of Hashtables keyed by upper-case
		// column names.
		java.util.Vector rows = table.retrieveRecordsMatching("BALANCE > 0");
		assertEquals(1, rows.size());
		assertEquals("Ann Smith", ((java.util.Hashtable) rows.elementAt(0)).get("OWNER"));
		assertEquals(new BigDecimal("80.25"), ((java.util.Hashtable) rows.elementAt(0)).get("BALANCE"));

		// A condition that matches nothing yields an empty Vector rather than null.
		assertTrue(table.retrieveRecordsMatching("OWNER = 'Nobody'").isEmpty());
	}

	@Test
	public void recordsAreAddedThroughTheirColumnLists() throws Exception {
		Context ctx = (Context) Context.readObject("accountCtx");
		JDBCTable table = (JDBCTable) ctx.getService("accountsTable");
		com.ibm.dse.base.Vector columns = new com.ibm.dse.base.Vector();
		columns.addElement("ACCOUNTID");
		columns.addElement("OWNER");
		com.ibm.dse.base.Hashtable row = new com.ibm.dse.base.Hashtable();
		row.put("ACCOUNTID", "C3");
		row.put("OWNER", "Cid");
		// Switched off for these inserts and switched back in finally, so the service is left as
		// the other tests expect even if an insert throws.
		table.setPrimaryKeys(false);
		try {
			table.addRecord(row, columns);
			// The same row and column list are reused. OWNER is removed and BALANCE is added, so
			// D4 is stored without an owner and reads back with OWNER null.
			row.put("ACCOUNTID", "D4");
			row.remove("OWNER");
			row.put("BALANCE", new BigDecimal("12.50"));
			columns.addElement("BALANCE");
			table.addRecord(row, columns);
		} finally {
			table.setPrimaryKeys(true);
		}

		java.util.Vector rows = table.retrieveRecordsMatching("ACCOUNTID IN ('C3', 'D4') ORDER BY ACCOUNTID");
		assertEquals(2, rows.size());
		assertEquals("Cid", ((java.util.Hashtable) rows.elementAt(0)).get("OWNER"));
		assertNull(((java.util.Hashtable) rows.elementAt(1)).get("OWNER"));
		assertEquals(new BigDecimal("12.50"), ((java.util.Hashtable) rows.elementAt(1)).get("BALANCE"));
	}

	@Test
	public void storedProcedureTakesItsParametersFromTheContextAndReturnsItsResultsToIt() throws Exception {
		Context ctx = (Context) Context.readObject("accountCtx");
		JDBCTable table = (JDBCTable) ctx.getService("accountsTable");
		ctx.setValueAt("amount", new BigDecimal("200.00"));
		// The in format supplies amount as the IN parameter, and the out format writes the OUT
		// parameter into the interest field.
		table.executeProcedure("INTEREST", ctx, "interestInFmt", "interestOutFmt");
		assertEquals(new BigDecimal("5.00"), ctx.getValueAt("interest"));
	}
}
