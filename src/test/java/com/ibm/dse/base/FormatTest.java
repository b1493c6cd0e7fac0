/*
 * Checks formats defined in the test definitions and DynamicXMLFormat, Compressor and PackedFormat
 * built in code, in both directions: formatting values from a context or collection into a string
 * and unformatting the string back. The customerCtx context is read once and shared, and several
 * tests write account numbers into it before they format. A test that runs later can therefore see
 * values an earlier one left behind. Error cases expect a DSEException for a missing delimiter, an
 * unset field and a packed number that is too long.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A record format with fixed length and delimiter decorators, both ways.
 */
public class FormatTest {

	/**
	 * Shared by every test in the class, which is why each test that formats sets the account
	 * numbers it needs first.
	 */
	private static Context customer;

	@BeforeClass
	public static void loadDefinitions() throws Exception {
		Settings.reset("src/test/resources/base/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		customer = (Context) Context.readObject("customerCtx");
	}

	@Test
	public void formatsARecordAndUnformatsItBackIntoTheContext() throws Exception {
		customer.setValueAt("accounts.0.number", "ES-01");
		customer.setValueAt("accounts.1.number", "ES-02");
		FormatElement format = (FormatElement) FormatElement.readObject("accountFmt");

		String record = format.format(customer);
		// The name is padded to a fixed length of 12 characters: "Ann Smith" is 9 characters, plus
		// 3 spaces. Each account number is followed by its "#" delimiter.
		assertEquals("Ann Smith   ES-01#ES-02#", record);

		format.unformat("Bob Brown   GB-10#GB-20#", customer);
		// The padding is stripped on unformat, so the value read back is "Bob Brown" without the
		// trailing spaces.
		assertEquals("Bob Brown", customer.getValueAt("customerName"));
		assertEquals("GB-20", customer.getValueAt("accounts.1.number"));
	}

	@Test
	public void refusesARecordWhoseDelimiterIsMissing() throws Exception {
		FormatElement format = (FormatElement) FormatElement.readObject("accountFmt");
		try {
			// The second account has no "#" at its end, so the delimiter decorator fails the whole
			// unformat.
			format.unformat("Bob Brown   GB-10", customer);
			fail("a record without its delimiter was accepted");
		} catch (DSEException e) {
		}
	}

	@Test
	public void keepsAnAfternoonTimeThroughTheDynamicXmlFormat() throws Exception {
		// The HH pattern parses 15:30 as an afternoon time, and the round trip below must give
		// back the same instant.
		java.util.Date paid = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse("17/12/2026 15:30:00");
		KeyedCollection sent = new KeyedCollection();
		sent.setName("payment");
		DataField field = new DataField();
		field.setName("paidAt");
		field.setValue(paid);
		sent.addElement(field);
		DynamicXMLFormat format = new DynamicXMLFormat();

		KeyedCollection received = new KeyedCollection();
		format.unformatKeyedCollection(format.formatKeyedCollection(sent), received);
		assertEquals(paid, received.getValueAt("paidAt"));
	}

	@Test
	public void escapesAndUnescapesMarkupCharactersThroughTheDynamicXmlFormat() throws Exception {
		KeyedCollection sent = new KeyedCollection();
		sent.setName("payee");
		DataField field = new DataField();
		field.setName("name");
		field.setValue("Smith & Jones <UK>");
		sent.addElement(field);
		DynamicXMLFormat format = new DynamicXMLFormat();

		String xml = format.formatKeyedCollection(sent);
		// The expected XML shows that & and < and > are written as entities and turned back into
		// characters on unformat.
		assertEquals("<name T=fS>Smith &amp; Jones &lt;UK&gt;</name>", xml);
		KeyedCollection received = new KeyedCollection();
		format.unformatKeyedCollection(xml, received);
		assertEquals("Smith & Jones <UK>", received.getValueAt("name"));
	}

	@Test
	public void compressesANameAndUnformatsItBack() throws Exception {
		KeyedCollection sent = new KeyedCollection();
		sent.setName("payee");
		DataField name = new DataField();
		name.setName("name");
		name.setValue("Ann Smith of 12 High Street, Springfield");
		sent.addElement(name);
		StringFormat nameFormat = new StringFormat();
		nameFormat.setDataElementName("name");
		Compressor format = new Compressor();
		// The Compressor wraps the string format, so the record it produces is the compressed form
		// of the name.
		format.setDecorated(nameFormat);
		Context payee = new Context("payeeCtx", "op", sent);

		String record = format.format(payee);
		// The name is overwritten before unformatting, so the assertion can only pass if the
		// compressed record restores the original name.
		name.setValue("Bob Brown");
		format.unformat(record, payee);
		assertEquals("Ann Smith of 12 High Street, Springfield", payee.getValueAt("name"));
	}

	@Test
	public void refusesARecordWhoseStringFieldHasNoValue() throws Exception {
		customer.setValueAt("accounts.0.number", "ES-01");
		// A string field with no value cannot be written, so format must throw instead of writing
		// an empty slot.
		customer.setValueAt("accounts.1.number", null);
		FormatElement format = (FormatElement) FormatElement.readObject("accountFmt");
		try {
			format.format(customer);
			fail("a record with an unset field was formatted");
		} catch (DSEException e) {
		}
	}

	@Test
	public void formatsOnlyAsManyAccountsAsTheRepeatCount() throws Exception {
		customer.setValueAt("accounts.0.number", "ES-01");
		customer.setValueAt("accounts.1.number", "ES-02");
		FormatElement format = (FormatElement) FormatElement.readObject("firstAccountFmt");

		// Two accounts are set, but firstAccountFmt repeats only once, so only "ES-01#" comes out.
		assertEquals("ES-01#", format.format(customer));
	}

	@Test
	public void packsAnAmountWithItsCentsAndReadsItBack() throws Exception {
		PackedFormat format = new PackedFormat();
		format.setDecimalPlaces(2);
		// With 2 decimal places, 0.29 comes back exactly. 1.239 comes back as 1.23, not 1.24, so
		// digits past the scale are cut off, not rounded.
		assertEquals(0.29, format.parseToDouble(format.format(0.29)), 0);
		assertEquals(1.23, format.parseToDouble(format.format(1.239)), 0);
	}

	@Test
	public void refusesAPackedBalanceBeyondTheRangeOfALong() throws Exception {
		FormatElement format = (FormatElement) FormatElement.readObject("balanceFmt");
		// Eleven 0x99 bytes followed by 0x9C make a packed value longer than a long can hold, so
		// unformatting it must throw instead of storing a wrong balance.
		StringBuffer packed = new StringBuffer();
		for (int i = 0; i < 11; i++)
			packed.append((char) 0x99);
		packed.append((char) 0x9C);
		try {
			format.unformat(packed.toString(), customer);
			fail("a 23-digit balance was read as " + customer.getValueAt("accounts.0.balance"));
		} catch (DSEException e) {
		}
	}
}
