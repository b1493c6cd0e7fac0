package com.sap.rfc;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): a field or parameter of one value. Text is held blank-padded to the field length, dates
 * as yyyyMMdd, times as HHmmss, integers as digits.
 */
class SimpleField implements ISimple, IFieldInfo {
	private SimpleInfo info;
	private String name;
	private String value;

	/**
	 * Creates an empty field.
	 */
	SimpleField(SimpleInfo info, String name) {
		this.info = info;
		this.name = name != null ? name : info.name;
	}

	/** Returns the field itself as its description. */
	public IFieldInfo getFieldInfo() { return this; }
	/** Returns the field name. */
	public String getFieldName() { return name; }
	/** Tells whether a value was set. */
	public boolean isFilled() { return value != null; }

	/** Returns the value as text. */
	public String getString() { return value; }

	/**
	 * Sets the value from text.
	 */
	public void setString(String s) {
		if (s == null || info.type != 0) {
			value = s;
			return;
		}
		StringBuffer b = new StringBuffer(s);
		while (b.length() < info.length)
			b.append(' ');
		value = b.toString();
	}

	/**
	 * Returns the value as a date, or null.
	 */
	public Date getDate() {
		try {
			return value == null || value.trim().length() == 0 ? null : new SimpleDateFormat("yyyyMMdd").parse(value.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/** Sets the value from a date. */
	public void setDate(Date d) { value = d == null ? null : new SimpleDateFormat("yyyyMMdd").format(d); }

	/**
	 * Returns the value as a time of day (HHmmss), or null.
	 */
	public Date getTime() {
		try {
			return value == null || value.trim().length() == 0 ? null : new SimpleDateFormat("HHmmss").parse(value.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/** Sets the value from a time of day. */
	public void setTime(Date d) { value = d == null ? null : new SimpleDateFormat("HHmmss").format(d); }

	/** Returns the value as an integer, or null. */
	public BigInteger getBigInteger() { return value == null || value.trim().length() == 0 ? null : new BigInteger(value.trim()); }

	/** Sets the value from an integer. */
	public void setBigInteger(BigInteger i) { value = i == null ? null : i.toString(); }

	/** Returns the name and value. */
	public String toString() { return name + "=" + value; }
}
