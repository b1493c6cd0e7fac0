/*
 * Tests the CashDrawerManager service on embedded Derby. The first test uses the cashDrawers
 * service of accountCtx on the shared DerbyFixture database. The second reads the service on its
 * own, on a separate in-memory database, so that rows from the first test do not affect its
 * counts. drawer() builds a TELLER drawer from drawerTemplate with a name, a currency and an empty
 * userid. The tests expect drawers created this way to count as unassigned until one is assigned
 * to a user. They then check reading, storing and the refusal to store a drawer under another
 * teller.
 */
package com.ibm.dse.services.jdbc;

import static org.junit.Assert.*;

import com.ibm.dse.application.CashDrawer;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cash drawers kept by the cash drawer manager service of the branch context, on
 * embedded Derby.
 */
public class CashDrawerManagerTest {

	@BeforeClass
	public static void settings() throws Exception {
		DerbyFixture.settingsAndSchemas();
	}

	private static CashDrawer drawer(String name, String currency) throws Exception {
		CashDrawer drawer = (CashDrawer) DataElement.readObject("drawerTemplate");
		drawer.setValueAt("cashDrawerName", name);
		drawer.setValueAt("type", "TELLER");
		drawer.setValueAt("currency", currency);
		// An empty userid is what leaves a created drawer in the unassigned lists below.
		drawer.setValueAt("userid", "");
		return drawer;
	}

	@Test
	public void cashDrawersAreStoredAssignedReadAndUpdated() throws Exception {
		Context ctx = (Context) Context.readObject("accountCtx");
		CashDrawerManager manager = (CashDrawerManager) ctx.getService("cashDrawers");
		manager.connect(DerbyFixture.URL, "app", "app");
		// The table is generated before any drawer is created.
		manager.generateTable("CASHDRAWER", manager.DEFAULT_TABLE_DEFINITION);
		manager.createCashDrawer(drawer("CD01", "EUR"));
		manager.createCashDrawer(drawer("CD02", "USD"));

		manager.assignCashDrawerToUser("CD01", "TELLER1");
		CashDrawer cd01 = manager.getCashDrawer("CD01", "drawerTemplate");
		assertEquals("true", cd01.getIsAssigned());
		assertEquals("TELLER1", cd01.getUserid());
		// Two drawers were created and CD01 was assigned, so one is left unassigned.
		assertEquals(1, manager.getUnassignedCashDrawers("drawerTemplate").size());

		cd01.setValueAt("currency", "GBP");
		cd01.setValueAt("isSettled", "true");
		manager.storeCashDrawer(cd01);
		CashDrawer read = manager.getCashDrawer("CD01", "drawerTemplate");
		assertEquals("GBP", read.getCurrency());
		assertEquals("true", read.getIsSettled());
		// An unknown drawer name gives null rather than an exception.
		assertNull(manager.getCashDrawer("CD99", "drawerTemplate"));

		CashDrawer other = manager.getCashDrawer("CD01", "drawerTemplate");
		// This copy claims the drawer for TELLER2 while the stored row is still assigned to
		// TELLER1.
		other.setValueAt("userid", "TELLER2");
		try {
			manager.storeCashDrawer(other);
			fail("a teller stored a drawer assigned to another one");
		} catch (DSEInvalidArgumentException e) {
			// The refused store must leave the stored row unchanged, so GBP is still read back.
			assertEquals("GBP", manager.getCashDrawer("CD01", "drawerTemplate").getCurrency());
		}
	}

	@Test
	public void drawersOfATypeAreListedAndAssignedToTheGivenTeller() throws Exception {
		CashDrawerManager manager = (CashDrawerManager) Service.readObject("cashDrawers");
		// Its own in-memory database name keeps the counts independent of the shared one.
		manager.connect("jdbc:derby:memory:drawersByType;create=true", "app", "app");
		manager.generateTable("CASHDRAWER", manager.DEFAULT_TABLE_DEFINITION);
		manager.createCashDrawer(drawer("CD11", "EUR"));
		manager.createCashDrawer(drawer("CD12", "USD"));
		Vector tellers = manager.getUnassignedCashDrawersByType("TELLER", "drawerTemplate");
		// Both drawers were created with type TELLER and an empty userid, so both are listed.
		assertEquals(2, tellers.size());

		CashDrawer cd11 = drawer("CD11", "EUR");
		cd11.setValueAt("userid", "TELLER3");
		// The drawer passed in is a new object built by the test, not one read from the table; the
		// assignment is checked by reading back below.
		manager.assignCashDrawerToUser(cd11);
		assertEquals("TELLER3", cd11.getUserid());
		assertEquals("TELLER3", manager.getCashDrawer("CD11", "drawerTemplate").getUserid());
		// After CD11 is assigned, only CD12 remains unassigned.
		assertEquals(1, manager.getUnassignedCashDrawersByType("TELLER", "drawerTemplate").size());
	}
}
