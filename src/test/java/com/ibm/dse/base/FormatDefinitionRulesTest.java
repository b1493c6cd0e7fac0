/*
 * Checks a DynamicXMLFormat that wraps a context's payment collection in an outer tag when
 * formatting and unformats back into that context. Each test builds its own context with
 * paymentContext. One test formats the context, corrupts the number and unformats it, and asserts
 * that the failure leaves the context's collection and value untouched. The other formats an
 * emptied collection and reads it back as empty.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Formats that wrap a context's collection in an outer tag, unformatting into that context.
 */
public class FormatDefinitionRulesTest {

	@BeforeClass
	public static void loadDefinitions() throws Exception {
		Settings.reset("src/test/resources/base/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	/**
	 * Answers a context holding a payment collection with an amount of 150.
	 */
	private static Context paymentContext() throws Exception {
		// The collection is named payment, which is the name the format is pointed at through
		// setDataElementName.
		KeyedCollection payment = new KeyedCollection();
		payment.setName("payment");
		DataField amount = new DataField();
		amount.setName("amount");
		amount.setValue(new Long(150));
		payment.addElement(amount);
		return new Context("paymentCtx", "op", payment);
	}

	@Test
	public void keepsTheContextCollectionWhenAnIncomingNumberDoesNotParse() throws Exception {
		Context context = paymentContext();
		KeyedCollection payment = context.getKeyedCollection();
		DynamicXMLFormat format = new DynamicXMLFormat();
		format.setDataElementName("payment");
		// insertOnFormat makes formatContext wrap the fields in the outer payment tag, and
		// createOnUnformat lets the unformat build the collection again.
		format.setInsertOnFormat("yes");
		format.setCreateOnUnformat("yes");

		String xml = format.formatContext(context);
		try {
			// 150 becomes 15O, with a letter O, so the number cannot be parsed and unformatContext
			// has to throw.
			format.unformatContext(xml.replace(">150<", ">15O<"), context);
			fail("an amount that is no number was accepted");
		} catch (Exception e) {
		}
		// After the failure the context still holds the same collection instance, with the old
		// amount of 150.
		assertSame(payment, context.getKeyedCollection());
		assertEquals(new Long(150), context.getValueAt("amount"));
	}

	@Test
	public void readsBackAnEmptyCollectionWrappedInItsOuterTag() throws Exception {
		Context context = paymentContext();
		context.getKeyedCollection().removeAll();
		DynamicXMLFormat format = new DynamicXMLFormat();
		format.setDataElementName("payment");
		format.setInsertOnFormat("yes");

		String xml = format.formatContext(context);
		// A collection with no fields is still written inside its outer tag, and it reads back
		// with a size of 0.
		assertEquals(0, ((KeyedCollection) format.unformatContext(xml, context)).size());
	}
}
