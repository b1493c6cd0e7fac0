/*
 * Creates a field from the Amount type definition and checks its descriptor's conversion in both
 * directions and its validator's limits. It then builds a time converter and a numeric string
 * converter directly from parameter tables and checks their output.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import com.ibm.dse.base.types.DSEType;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.ext.NumericStringConverter;
import com.ibm.dse.base.types.ext.TimeConverter;

import java.io.StringWriter;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A typed field built from the type definitions, with its converter and validator.
 */
public class TypedDataTest {

	@BeforeClass
	public static void loadDefinitions() throws Exception {
		Settings.reset("src/test/resources/base/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void acceptsAValueInsideTheLimitsAndRefusesOneOutside() throws Exception {
		DataField amount = (DataField) DSEType.getExternalizer().getType("Amount").createInstance();
		amount.setName("amount");

		Object valid = amount.getDescriptor().unformatFromString("250", "default");
		// validate returns a value equal to the one given when it is inside the limits, here
		// Integer 250.
		assertEquals(new Integer(250), amount.validate(valid));
		amount.setValue(valid);
		assertEquals("250", amount.getDescriptor().formatToString(amount.getValue(), "default"));

		try {
			// 5000 is above Amount's upper limit, so validate throws and leaves non-empty error
			// info on the field.
			amount.validate(new Integer(5000));
			fail("a value over the upper limit was accepted");
		} catch (DSETypeException e) {
			assertNotNull(amount.getErrorInfo());
			assertTrue(amount.getErrorInfo().size() > 0);
		}
	}

	@Test
	public void takesAConversionTypeReadAtRunTime() throws Exception {
		DataField amount = (DataField) DSEType.getExternalizer().getType("Amount").createInstance();
		// new String makes an instance distinct from the literal, so the descriptor must match
		// conversion types by content, not by identity.
		String type = new String("default");

		Object value = amount.getDescriptor().unformatFromString("250", type);
		assertEquals(new Integer(250), value);
		assertEquals("250", amount.getDescriptor().formatToString(value, type));
	}

	@Test
	public void splitsAConversionTypeListThatBeginsWithAComma() throws Exception {
		// A leading comma yields an empty first type before default.
		assertArrayEquals(new String[] {"", "default"}, DSEType.getExternalizer().parseConvTypes(",default"));
	}

	@Test
	public void writesTheAmPmMarkerOnlyInTwelveHourMode() throws Exception {
		Hashtable params = new Hashtable();
		params.put("hours", "false");
		params.put("mask", "hh:mm");
		TimeConverter converter = new TimeConverter(new String[] {"default"}, params);
		StringWriter out = new StringWriter();
		// 14:30 with hours false and mask hh:mm gives 02:30pm, so the marker comes from
		// twelve-hour mode even though the mask has no marker.
		converter.formatToWriterForType(new GregorianCalendar(2001, 0, 1, 14, 30).getTime(), "default", out);
		assertEquals("02:30pm", out.toString());
	}

	@Test
	public void keepsItsOwnSeparatorsAfterACallWithALocale() throws Exception {
		Hashtable params = new Hashtable();
		params.put("decPlaces", "2");
		params.put("decimalsSepChar", ",");
		params.put("thousandsSepChar", ".");
		params.put("showThousandsSep", "yes");
		NumericStringConverter converter = new NumericStringConverter(new String[] {"default"}, params);
		// The call with Locale.US goes first and its output is discarded. The later call without a
		// locale must still use comma decimals and dot thousands, giving 1.234,50 for 1234.5 with
		// two places.
		converter.formatToWriterForType(new Double(1234.5), "default", new StringWriter(), Locale.US);
		StringWriter out = new StringWriter();
		converter.formatToWriterForType(new Double(1234.5), "default", out);
		assertEquals("1.234,50", out.toString());
	}
}
