/*
 * Loads the settings and definitions once, then reads the order collection and sets values by
 * dotted path, where a number segment picks an element of the lines list and later segments name
 * fields inside it.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A dynamic keyed collection read from the data definitions, set by path.
 */
public class KeyedCollectionTest {

	@BeforeClass
	public static void loadDefinitions() throws Exception {
		Settings.reset("src/test/resources/base/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void setsValuesBelowTheElementsOfAList() throws Exception {
		KeyedCollection order = (KeyedCollection) DataElement.readObject("orderData");

		order.setValueAt("lines.10.item", "pen");
		order.setValueAt("lines.1.detail.code", "P1");

		assertEquals("pen", order.getValueAt("lines.10.item"));
		// Setting index 10 must leave element 1 untouched, so its item stays null.
		assertNull(order.getValueAt("lines.1.item"));
		assertEquals("P1", order.getValueAt("lines.1.detail.code"));
	}
}
