package com.ibm.dse.base;

import static org.junit.Assert.*;

import com.ibm.dse.base.types.DSEType;
import com.ibm.dse.base.types.DSETypeException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J4: a typed field built from the type definitions, with its converter and validator.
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
		assertEquals(new Integer(250), amount.validate(valid));
		amount.setValue(valid);
		assertEquals("250", amount.getDescriptor().formatToString(amount.getValue(), "default"));

		try {
			amount.validate(new Integer(5000));
			fail("a value over the upper limit was accepted");
		} catch (DSETypeException e) {
			assertNotNull(amount.getErrorInfo());
			assertTrue(amount.getErrorInfo().size() > 0);
		}
	}
}
