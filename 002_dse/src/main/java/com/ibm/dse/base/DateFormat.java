/*
 * Converts java.util.Date values held in DataFields to text and back, using a SimpleDateFormat
 * pattern that getPattern builds from the ordering, separator and year-width settings.
 * initializeFrom first resets those settings to their defaults and then applies the tag's
 * attributes. toString writes out only the settings that differ from those defaults, so reading
 * its output back gives the same settings. extract cuts a fixed-width piece, as long as the
 * pattern, off the front of the input before unformatting.
 */
package com.ibm.dse.base;

import java.text.SimpleDateFormat;

/**
 * Describes a field Date format.
 * 
 *  
 */
public class DateFormat extends FieldFormat {
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
	private boolean fourDigitYear = false;
	private boolean useSeparator = true;
	private String separator = "/";
	/**
	 * Any value other than 0, 1 or 2 leaves getPattern with its starting "dd/MM/yy", whatever the
	 * separator and year settings are.
	 */
	private int ordering = 0; // (ymd:2 mdy:1 dmy:0)

	public DateFormat() {
		super();
	}

	/**
	 * @param name java.lang.String
	 * @exception java.io.IOException
	 */
	public DateFormat(String name) throws java.io.IOException {
		super();
		setName(name);
		readExternal();
	}

	/**
	 * Utility to be used in all extraction of fields inside 'extract()' code.
	 */
	public String[] extract(String strings) {
		// Each field in these patterns prints as many characters as its pattern letters, so the
		// pattern length is the field width. For example, "dd/MM/yy" gives 8, and a 12-character
		// input splits into 8 and 4 characters.
		int extractionLength = getPattern().length();
		String[] results = new String[2];
		if ((strings != null) && (strings.length() >= extractionLength)) {
			results[0] = strings.substring(0, extractionLength);
			results[1] = strings.substring(extractionLength, strings.length());
		} else {
			// Null or too-short input is returned whole in the first slot, which may be null, with
			// an empty remainder.
			results[0] = strings;
			results[1] = "";
		}
		return results;
	}

	/**
	 * Formats a DataField holding a Date with the pattern from getPattern().
	 */
	public String formatField(DataField df) throws DSEInvalidClassException {
		// A null value also fails this check, and the message then names the class as "null".
		if (!(df.getValue() instanceof java.util.Date))
			throw new DSEInvalidClassException(
				DSEException.harmless,
				(df.getValue() == null ? "null" : df.getValue().getClass().getName()),
				"Invalid Class: class "
					+ (df.getValue() == null ? "null" : df.getValue().getClass().getName())
					+ "is not valid "
					+ ". Format: "
					+ getName()
					+ ", DataElement: "
					+ getDataElementName()
					+ ", Process: formatField");
		// using the cast, format the thing...
		SimpleDateFormat d = new java.text.SimpleDateFormat(getPattern());
		return d.format((java.util.Date) df.getValue());
	}

	public boolean getFourDigitYear() {
		return fourDigitYear;
	}

	public int getOrdering() {
		return ordering;
	}

	/**
	 * Builds the date pattern from the ordering, separator and year settings.
	 */
	public String getPattern() {
		String pattern = "dd/MM/yy";
		String sep = "";
		String yearRep = "yy";
		// When the separator is turned off, the separator string is ignored. For example, ordering
		// 1 with a four-digit year gives "MMddyyyy".
		if (getUseSeparator())
			sep = getSeparator();
		if (getFourDigitYear())
			yearRep = "yyyy";
		switch (getOrdering()) {
			case 0 :
				pattern = "dd" + sep + "MM" + sep + yearRep;
				break;
			case 1 :
				pattern = "MM" + sep + "dd" + sep + yearRep;
				break;
			case 2 :
				pattern = yearRep + sep + "MM" + sep + "dd";
				break;
		}
		return pattern;
	}

	public String getSeparator() {
		return separator;
	}

	public boolean getUseSeparator() {
		return useSeparator;
	}

	/**
	 * Utility method.
	 */
	public Object initializeFrom(Tag t) throws java.io.IOException {
		// These resets stop a reused instance from keeping settings from an earlier tag. Only
		// "mdy" and "ymd" change the ordering, only "yes" sets fourDigYear, and only "no" clears
		// useSep.
		setDataElementName("");
		fourDigitYear = false;
		useSeparator = true;
		separator = "/";
		ordering = 0;
		for (int i = 0; i < t.getAttrList().size(); i++) {
			TagAttribute ta = (TagAttribute) t.getAttrList().elementAt(i);
			if (ta.getName().equals("dataName"))
				setDataElementName((String) ta.getValue());
			else if (ta.getName().equals("ordering")) {
				if (ta.getValue().equals("mdy"))
					setOrdering(1);
				else if (ta.getValue().equals("ymd"))
					setOrdering(2);
			} else if (ta.getName().equals("fourDigYear")) {
				if (ta.getValue().equals("yes"))
					setFourDigitYear(true);
			} else if (ta.getName().equals("sep"))
				setSeparator((String) ta.getValue());
			else if (ta.getName().equals("useSep")) {
				if (ta.getValue().equals("no"))
					setUseSeparator(false);
			}
		}
		// The result is whatever the externalizer's linkToDecorators returns for this format and
		// tag.
		return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this, t);
	}

	public void setFourDigitYear(boolean fourDigitYear) {
		this.fourDigitYear = fourDigitYear;
	}

	public void setOrdering(int ordering) {
		this.ordering = ordering;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}

	public void setUseSeparator(boolean useSeparator) {
		this.useSeparator = useSeparator;
	}

	/* string representation of self as XML tag - to overload in subclasses */
	public String toString() {
		// Ordering 0, a two-digit year, the "/" separator and the separator being on are all
		// defaults, so none of them is written.
		String s = JavaExtensions.addAttribute("<" + getTagName() + " ", "dataName", getDataElementName());
		if (getOrdering() == 1)
			s = JavaExtensions.addAttribute(s, "ordering", "mdy");
		else if (getOrdering() == 2)
			s = JavaExtensions.addAttribute(s, "ordering", "ymd");
		if (getFourDigitYear())
			s = JavaExtensions.addAttribute(s, "fourDigYear", "yes");
		if (!getSeparator().equals("/"))
			s = JavaExtensions.addAttribute(s, "sep", getSeparator());
		if (!getUseSeparator())
			s = JavaExtensions.addAttribute(s, "useSep", "no");
		s += "/>";
		return s;
	}

	/**
	 * Unformatter (String > DataField) that parses the string as a Date with
	 * the pattern from getPattern().
	 */
	public DataField unformatField(String extractedField, DataField dfield)
		throws DSEInvalidArgumentException {
		String pattern = getPattern();
		java.text.DateFormat dateParser =
			new java.text.SimpleDateFormat(pattern);
		try {
			// DateFormat.parse(String) may succeed without using the whole string, so trailing
			// characters do not always cause an error.
			dfield.setValue(dateParser.parse(extractedField));
		} catch (java.text.ParseException e) {
			// Only the trailing "String:" part of the message is shortened to 15 characters plus
			// "..."; the exception argument and the message's opening still carry the full input.
			String reducedField = extractedField;
			if (extractedField.length() > 15)
				reducedField = extractedField.substring(0, 15) + "...";
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				extractedField,
				"Invalid Argument: "
					+ extractedField
					+ "can not be parsed to a Date. Format: "
					+ getName()
					+ ", DataElement: "
					+ getDataElementName()
					+ ", Process: unformatField"
					+ ", String: "
					+ reducedField);
		}
		return dfield;
	}
}
