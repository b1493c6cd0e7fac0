/*
 * Checks the running totals of counters read from the data definitions, and that any increment
 * which breaks a limit is refused without changing the total. One test reads the cash counter out
 * of the branchData collection and feeds it increments. The other works on the named counters of
 * the drawer1 cash drawer.
 */
package com.ibm.dse.application;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSECounterException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Counters and cash drawers read from the data definitions, refusing values past their limits.
 */
public class CounterTest {

	/**
	 * The definitions are loaded into memory from the test dse.ini once, before any element is
	 * read.
	 */
	@BeforeClass
	public static void loadDefinitions() throws Exception {
		Settings.reset("src/test/resources/base/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void addsIncrementsToTheTotalAndRefusesOnesPastTheLimits() throws Exception {
		Counter cash = (Counter) ((KeyedCollection) DataElement.readObject("branchData")).getElementAt("cash");
		cash.setIncrement(new Float(300));
		cash.setIncrement(new Float(300));
		// Two accepted increments of 300 add up to a total of 600.
		assertEquals(new Float(600), cash.getTotal());
		try {
			// An increment of 600 on its own is over the counter's maximum increment, so it must
			// throw.
			cash.setIncrement(new Float(600));
			fail("an increment over its maximum was accepted");
		} catch (DSECounterException e) {
		}
		try {
			// An increment of 450 is allowed on its own, but it would bring the total from 600 to
			// 1050, which is past the total's maximum.
			cash.setIncrement(new Float(450));
			fail("a total over its maximum was accepted");
		} catch (DSECounterException e) {
		}
		// Both refusals leave the total where it was, so a failed increment does not update the
		// counter partly.
		assertEquals(new Float(600), cash.getTotal());
	}

	@Test
	public void keepsTheCountersOfACashDrawer() throws Exception {
		CashDrawer drawer = (CashDrawer) DataElement.readObject("drawer1");
		assertEquals("D1", drawer.getCashDrawerName());
		drawer.setCounterIncrement("euros", new Float(150));
		drawer.setCounterIncrement("euros", new Float(-50));
		// Negative increments subtract: 150 then -50 gives 100.
		assertEquals(new Float(100), drawer.getCounterTotal("euros"));
		try {
			// 250 is over the euros counter's maximum increment, so it is refused.
			drawer.setCounterIncrement("euros", new Float(250));
			fail("an increment over its maximum was accepted");
		} catch (DSECounterException e) {
		}
	}
}
