/*
 * Builds a record format of a twelve-hour time followed by a string. It formats a visit into text,
 * then unformats that text into a fresh visit and checks that both values come back.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * String and time formats inside a record format, both ways.
 */
public class StringAndTimeFormatTest {

	@Test
	public void readsBackAnAfternoonTimeOfTwelveHoursFollowedByAName() throws Exception {
		TimeFormat time = new TimeFormat();
		time.setDataElementName("arrival");
		time.setHours24(false);
		StringFormat name = new StringFormat();
		name.setDataElementName("visitor");
		RecordFormat record = new RecordFormat();
		record.add(time);
		record.add(name);

		KeyedCollection sent = visit();
		// In twelve-hour mode 15:30:45 becomes 03:30:45pm, and the name follows directly with no
		// separator.
		sent.setValueAt("arrival", new java.text.SimpleDateFormat("HH:mm:ss").parse("15:30:45"));
		sent.setValueAt("visitor", "Ann Smith");
		String text = record.format(sent);
		assertEquals("03:30:45pmAnn Smith", text);

		KeyedCollection received = visit();
		record.unformat(text, received);
		assertEquals("Ann Smith", received.getValueAt("visitor"));
		assertEquals(sent.getValueAt("arrival"), received.getValueAt("arrival"));
	}

	/**
	 * Returns a visit with its arrival time and visitor name unset.
	 */
	private KeyedCollection visit() throws Exception {
		// Each direction gets a fresh collection with unset fields, so the received values can
		// only come from the text.
		KeyedCollection visit = new KeyedCollection();
		visit.setName("visit");
		String[] names = {"arrival", "visitor"};
		for (int i = 0; i < names.length; i++) {
			DataField field = new DataField();
			field.setName(names[i]);
			visit.addElement(field);
		}
		return visit;
	}
}
