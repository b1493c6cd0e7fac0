/*
 * Shared base for field formats that carry a value inside an XML-like element named after the
 * field. It holds the required, includeTag and prefix settings that subclasses read when
 * formatting and unformatting, and toString writes them back as tag attributes. extract splits a
 * message into this field's element and the rest, so a containing format can walk a sequence of
 * elements, while removeTags unwraps a single element to its content. Two date helpers let a
 * SimpleDateFormat pattern treat a run of 'S' letters of any length as a decimal fraction of the
 * second.
 */
package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.FieldFormat;
import com.ibm.dse.base.JavaExtensions;

public abstract class IFXFieldFormat extends FieldFormat {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems "
	+ "Restricted Materials of Acme Systems 5648-D89 (C) Copyright Acme Systems 2001 All "
	+ "Rights Reserved. US Government Users Restricted Rights - Use, "
	+ "duplication or disclosure restricted by GSA ADP Schedule Contract with "
	+ "Acme Systems ";
	
	/**
	 * Subclasses compare this with "yes" and "no" exactly; other strings match neither.
	 */
	public String required = "no";
	public boolean includeTag = true;
	public String prefix = null;

	/**
	 * Returns this element and the remainder. Example with data element name "Amt": for
	 * "<Amt>5</Amt><X>1</X>" the closing tag starts at 6, the cut falls at 6+3+3=12, giving
	 * "<Amt>5</Amt>" and "<X>1</X>". A different leading tag gives "" and the whole input, which
	 * callers treat as no match; empty input gives "" and "".
	 */
	public String[] extract(String aString) throws DSEInvalidArgumentException {
		if (aString.length() == 0) {
			String[] extractedArray = new String[2];
			extractedArray[0] = aString;
			extractedArray[1] = "";
			return extractedArray;
		}
		if (aString.charAt(0) == '<') {
			int beginTagInitialPos = 0;
			int beginTagFinalPos = aString.indexOf(">");
			if (beginTagFinalPos != -1) {
				String tagName =
					aString.substring(beginTagInitialPos + 1, beginTagFinalPos);
				if (tagName.length() == 0){
				    throw new DSEInvalidArgumentException(
						DSEException.critical,
						"",
						"Begin tag is empty. String = " + aString);

				}
				// The tag name is everything between '<' and the first '>', so a tag with
				// attributes or a prefixed name does not equal the data element name.
				if (tagName.equals(getDataElementName())) {
					int endTagInitialPos = aString.indexOf("</" + tagName + ">");
					if (endTagInitialPos != -1) {
						String[] extractedArray = new String[2];
						extractedArray[0] =
							aString.substring(
								0,
								endTagInitialPos + tagName.length() + 3);
						extractedArray[1] =
							aString.substring(
								endTagInitialPos + tagName.length() + 3);
						return extractedArray;
					} else {
						throw new DSEInvalidArgumentException(
							DSEException.critical,
							"",
							"End tag for tag named " + tagName + " not found."); 

					} 
				} else {
					String[] extractedArray = new String[2];
					extractedArray[0] = "";
				extractedArray[1] = aString;
				return extractedArray;
				} 

			} else {
				throw new DSEInvalidArgumentException(
					DSEException.critical,
					"",
					"Begin tag not closed in the string. String = " + aString);
			} 

		} else {

			throw new DSEInvalidArgumentException(
				DSEException.critical,
				"",
				"Begin tag not found in the string. String = " + aString);
		} 

	} 

	public String getPrefix() {
		return prefix;
	}

	public String getRequired() {
		return required;
	}

	public boolean isIncludeTag() {
		return includeTag;
	}

	/**
	 * Unwraps one element to its content, for example "<Amt>5</Amt>" to "5"; text after the
	 * closing tag is dropped. The input must be non-empty, since its first character is read
	 * before any check.
	 */
	protected String removeTags(String aString) throws DSEInvalidArgumentException {

			if (aString.charAt(0) == '<') {
						int beginTagInitialPos = 0;
				int beginTagFinalPos = aString.indexOf(">");
				if (beginTagFinalPos != -1) {
					String tagName = aString.substring(beginTagInitialPos + 1, beginTagFinalPos);
					if (tagName.length() == 0) {
					throw new DSEInvalidArgumentException(
					DSEException.critical,
					"",
					"Begin tag is empty. String = " + aString); 

					} 
					int endTagInitialPos = aString.indexOf("</" + tagName + ">");
					if (endTagInitialPos != -1) {
						aString = aString.substring(beginTagFinalPos + 1, endTagInitialPos);
					} else {
					throw new DSEInvalidArgumentException(
					DSEException.critical,
					"",
					"End tag for tag named " + tagName + " not found."); 

					} 
				} else {
				throw new DSEInvalidArgumentException(
				DSEException.critical,
				"",
				"Begin tag not closed in the string. String = " + aString); 

				} 
			} else {
			throw new DSEInvalidArgumentException(
			DSEException.critical,
			"",
			"Begin tag not found in the string. String = " + aString); 
			} 
			return aString;
	} 

	public void setIncludeTag(boolean newIncludeTag) {
		includeTag = newIncludeTag;
	}

	public void setPrefix(String newPrefix) {
		prefix = newPrefix;
	}

	public void setRequired(String newRequired) {
		required = newRequired;
	}

	public String toString() {
		String s = "<" + getTagName() + " ";
		if (getDataElementName() != null) {
			s = JavaExtensions.addAttribute(s, "dataName",getDataElementName());
		}
		if (getRequired().equals("no"))
			s = JavaExtensions.addAttribute(s, "required", "no");
		else
			s = JavaExtensions.addAttribute(s, "required", "yes");

		if (isIncludeTag())
			s = JavaExtensions.addAttribute(s, "includeTag","true");
		else
			s = JavaExtensions.addAttribute(s, "includeTag","no");

		if (prefix != null)
			s = JavaExtensions.addAttribute(s, "prefix", prefix);

		// Closes as an empty element. includeTag is written as "true" or "no", and subclass
		// initializers react only to "no".
		s = s + "/" + ">";

		return s;
	}

	/**
	 * Replaces the run of 'S' in the pattern with the quoted decimal fraction of the second.
	 */
	protected String fractionPattern(String aPattern, java.util.Date aDate)
	{
		// Only the first run of 'S' is replaced.
		int start = aPattern.indexOf('S');
		if (start == -1)
			return aPattern;
		int end = start;
		while (end < aPattern.length() && aPattern.charAt(end) == 'S')
			end++;
		// Example: 1234 ms past the epoch gives 234, so a run "SS" becomes "23" and "SSSS" becomes
		// "2340". For times before the epoch the remainder is negative, for example -1, and is
		// shifted to 999.
		long millis = aDate.getTime() % 1000;
		if (millis < 0)
			millis += 1000;
		// Adding 1000 and dropping the first character pads to three digits: 7 ms gives "1007",
		// then "007".
		StringBuffer digits = new StringBuffer(String.valueOf(1000 + millis).substring(1));
		while (digits.length() < end - start)
			digits.append('0');
		digits.setLength(end - start);
		// The digits are quoted so SimpleDateFormat prints them as literal text instead of as
		// milliseconds.
		return aPattern.substring(0, start) + "'" + digits + "'" + aPattern.substring(end);
	}

	/**
	 * Parses the string with the pattern, reading the digits under its run of 'S' as a decimal
	 * fraction of the second.
	 */
	protected java.util.Date parseFraction(String aString, String aPattern, boolean lenient) throws java.text.ParseException
	{
		int fractionStart = aPattern.indexOf('S');
		if (fractionStart != -1)
		{
			int fractionEnd = fractionStart;
			while (fractionEnd < aPattern.length() && aPattern.charAt(fractionEnd) == 'S')
				fractionEnd++;
			// The input must line up character for character with the pattern, since the fraction
			// is cut at the pattern's positions; a shorter input throws
			// StringIndexOutOfBoundsException. Example: "12:30:45.5" with "HH:mm:ss.S" becomes
			// "12:30:45.500" with "HH:mm:ss.SSS", that is 500 ms; digits past the third are
			// dropped.
			String fraction = (aString.substring(fractionStart, fractionEnd) + "000").substring(0, 3);
			aString = aString.substring(0, fractionStart) + fraction + aString.substring(fractionEnd);
			aPattern = aPattern.substring(0, fractionStart) + "SSS" + aPattern.substring(fractionEnd);
		}
		java.text.SimpleDateFormat parser = new java.text.SimpleDateFormat(aPattern);
		parser.setLenient(lenient);
		return parser.parse(aString);
	}
}
