/*
 * Builds an XML format for an order with a customer string and a repeating list of lines. It
 * formats an order with no lines and reads the text back into a fresh order.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * A keyed collection written as XML and read back.
 */
public class XMLFormatTest {

	@Test
	public void readsBackAnOrderWhoseListOfLinesIsEmpty() throws Exception {
		StringFormat customer = new StringFormat();
		customer.setDataElementName("customer");
		StringFormat line = new StringFormat();
		IndexedCollectionFormat lines = new IndexedCollectionFormat();
		lines.setDataElementName("lines");
		lines.setTimesRepeat(-1);
		lines.setElement(line);
		XMLFormat format = new XMLFormat();
		format.setDataElementName("order");
		format.add(customer);
		format.add(lines);

		KeyedCollection sent = order();
		sent.setValueAt("customer", "Ann Smith");
		String xml = format.format(sent);
		// The empty list is still written as an opening and a closing lines tag.
		assertEquals("<order><customer>Ann Smith</customer><lines></lines></order>", xml);

		KeyedCollection received = order();
		format.unformatKeyedCollection(xml, received);
		assertEquals("Ann Smith", received.getValueAt("customer"));
		// Reading the empty lines element back must leave the list with no elements, while the
		// customer value returns as sent.
		assertEquals(0, ((IndexedCollection) received.getElementAt("lines")).size());
	}

	/**
	 * Returns an order with an unset customer and no lines.
	 */
	private KeyedCollection order() throws Exception {
		KeyedCollection order = new KeyedCollection();
		order.setName("order");
		DataField customer = new DataField();
		customer.setName("customer");
		order.addElement(customer);
		IndexedCollection lines = new IndexedCollection();
		lines.setName("lines");
		order.addElement(lines);
		return order;
	}
}
