package com.ibm.dse.base;

import java.util.Enumeration;

/**
 * The Delimiter is a decorator for a field. If defined the Delimiter will
 * decorate the field with a character at the end. The default character is "+".
 *  
 */
public class Delimiter extends FormatDecorator {
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
	/**
	 * The default '+' is also restored by initializeFrom when a tag has no delimChar.
	 */
	public char delimiterChar = '+';

	public Delimiter() {
		super();
	}

	/**
	 * @param name java.lang.String
	 * @exception java.io.IOException
	 */
	public Delimiter(String name) throws java.io.IOException {
		super();
		setName(name);
		readExternal();
	}

	/**
	 * (Subclass responsibility) Method to be implemented (overridden) in
	 * subclasses to "add" the desired specific decorations.
	 */
	public String addDecoration(String instring) {
		// Appends one delimiter: "abc" becomes "abc+".
		return instring + getDelimiterChar();
	}

	/**
	 * The extract function gets the delimited word and the remainder from the
	 * input string.
	 */
	public String[] extract(String input) throws DSEInvalidArgumentException {

		// Splits at the first delimiter: "12+34+" gives "12+" and "34+". Input without the
		// delimiter is rejected.
		int delchar = input.indexOf(getDelimiterChar());
		if (delchar == -1) {
			String reducedField = input;
			if (input.length() > 15)
				reducedField = input.substring(0, 15) + "...";
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				input,
				"Invalid Argument: delimiter not found. "
					+ "Format: "
					+ getName()
					+ ", DataElement: "
					+ getDataElementName()
					+ ", Decorator: Delimiter ("
					+ getDelimiterChar()
					+ ")"
					+ ", Process: extract"
					+ ", String: "
					+ reducedField);
		}

		String[] x = new String[2];
		// The first part keeps the delimiter so that removeDecoration can check and strip it.
		x[0] = input.substring(0, delchar + 1); // include the character
		if (delchar < input.length()) // only if not at end of string
			x[1] = input.substring(delchar + 1); // exclude the character
		else
			x[1] = ""; // end of string
		return x;
	}

	/**
	 * Return the value of the delimiterChar.
	 */
	public char getDelimiterChar() {
		return delimiterChar;
	}

	/**
	 * May be overloaded to initialize the created Format from the tag received.
	 *  
		 */
	public Object initializeFrom(Tag t) {
		// Reset first so a tag without delimChar gets '+'. Only the first character of the
		// attribute value is used, and an empty value throws.
		delimiterChar = '+';
		Enumeration attributes = t.getAttrList().elements();
		while (attributes.hasMoreElements()) {
			TagAttribute ta = (TagAttribute) attributes.nextElement();
			if (ta.getName().equals("delimChar"))
				setDelimiterChar(((String) ta.getValue()).charAt(0));
		}
		return this;
	}

	/**
	 * (Subclass responsibility) Method to be implemented (overridden) in
	 * subclasses to "remove" the desired specific decorations.
	 */
	public String removeDecoration(String instring)
		throws DSEInvalidArgumentException {
		// Only the last character is checked; an empty string is rejected with the null string
		// message.
		if ((instring.length() > 0)
			&& instring.charAt(instring.length() - 1) == getDelimiterChar())
			return instring.substring(0, instring.length() - 1);
		else {
			String message = "";
			if (instring.length()>0)
				message = "Invalid Argument: wrong delimiter char";
			else
				message = "Invalid Argument: null string";
			String reducedField = instring;
			if (instring.length() > 15)
				reducedField = instring.substring(0, 15) + "...";
			throw new DSEInvalidArgumentException(
				DSEException.harmless,
				instring,
				message
					+ ". Format: "
					+ getName()
					+ ", DataElement: "
					+ getDataElementName()
					+ ", Decorator: Delimiter ("
					+ getDelimiterChar()
					+ ")"
					+ ", Process: removeDecoration"
					+ ", String: "
					+ reducedField);
		}
	}
	/**
	 * Set the value of the DelimiterChar.
	 */
	public void setDelimiterChar(char newDelimiterChar) {
		this.delimiterChar = newDelimiterChar;
	}
	/**
	 * Returns the strings of the decorated element, if any, followed by the
	 * tag string of this decorator.
	 */
	public Vector toStrings() {
		Vector result = new Vector();
		if (getDecorated() != null)
			result.add(getDecorated().toStrings());
		String repS = "<" + getTagName() + " ";
		// The default '+' is left out of the tag; initializeFrom restores it when the tag is read
		// back.
		if (getDelimiterChar() != '+')
			repS += "delimChar=" + JavaExtensions.doubleQuote("" + getDelimiterChar()) + " ";
		repS += "/>";
		result.addElement(repS);
		return result;
	}
}
