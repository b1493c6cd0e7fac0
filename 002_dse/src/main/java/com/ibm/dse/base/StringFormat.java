package com.ibm.dse.base;

import java.io.IOException;

/**
 * An instance of this class is a format that is used for formatting and
 * unformatting strings. It converts the string to upper or lower case
 * depending on the format definition.
 * 
 */
public class StringFormat extends FieldFormat {
	private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	/**
	 * Public and unchecked: 0 leaves text unchanged, 1 lowercases, 2 uppercases; any other value
	 * also leaves it unchanged.
	 */
	public int formatAs;
	public int unformatAs;

	// Possible values for formatAs and unformatAs.
	private static final int formatAsNothing = 0;
	private static final int formatAsLowerCase = 1;
	private static final int formatAsUpperCase = 2;
/**
 * Creates an instance of Format with no data element name or format name.
 * 
 */
public StringFormat()
{
	super();
	formatAs = 0;
	unformatAs = 0;
}
/**
 * This constructor allows externalization.
 * 
 * @param formatName java.lang.String
 * @exception java.io.IOException
 */
public StringFormat(String formatName) throws IOException {
	super();
	formatAs = 0;
	unformatAs = 0;
	setName(formatName);
	readExternal();

}
private static void markerInit() {
}
/**
 * This method allows you to format the String data structure.
 * 
 * It converts the whole string to lower case if formatAs is
 * formatAsLowerCase, or to upper case if formatAs is formatAsUpperCase.
 * 
 * @param fieldValue com.ibm.dse.base.DataField
 * @return java.lang.String
 * @exception  com.ibm.dse.base.DSEInvalidClassException if the value is not a String
 */
public String formatField(DataField fieldValue) throws DSEInvalidClassException {
	String actualComponentData;

	// If the data is the type of this format, then it is formatted.
	// Otherwise, an exception is thrown.
	if (!(fieldValue.getValue() instanceof java.lang.String)) {
		// A null value also fails the instanceof test, and is reported with the class name null.
		Object invalidValue = fieldValue.getValue();
		String invalidClassName = (invalidValue == null) ? "null" : invalidValue.getClass().getName();
		throw new DSEInvalidClassException(DSEException.harmless,invalidClassName,"Invalid Class: class " + invalidClassName + "is not valid " + ". Format: " + getName() + ", DataElement: " + getDataElementName() + ", Process: formatField");
	}

	// If it is a String, then we format it. 
	else
	{
		actualComponentData = (String) fieldValue.getValue();

		// Case conversion uses the default locale, so results can differ with the platform
		// setting.
		if (getFormatAs() == formatAsLowerCase)
			actualComponentData = actualComponentData.toLowerCase();
		else if (getFormatAs() == formatAsUpperCase)
			actualComponentData = actualComponentData.toUpperCase();
	}

	return actualComponentData;
}
/**
 * Gets the formatAs attribute for this StringFormat.
 * 
 * The attribute can have the following values: <UL> <LI>0 = formatAsNothing</LI>
 * <LI>1 = formatAsLowerCase</LI> <LI>2 = formatAsUpperCase</LI> </UL>
 * 
 * @return int
 */
public int getFormatAs() {
	return formatAs;
}
/**
 * Gets the unformatAs attribute for this StringFormat.
 * 
 * The attribute can have the following values: 	0 = formatAsNothing
 * 		1 = formatAsLowerCase
 * 		2 = formatAsUpperCase
 * @return int
 */
public int getUnformatAs() {
	return unformatAs;
}
/**
 * This method initializes this format from the attributes of the tag and
 * links its decorators.
 * 
 * @return java.lang.Object
 * @param interpretedTag com.ibm.dse.base.Tag
 * @exception java.io.IOException
 */
public Object initializeFrom(Tag interpretedTag) throws IOException {
	TagAttribute tmpTagAttr;
	int cnt;
	// Reset first so attributes absent from the tag mean no conversion and an empty data name.
	formatAs = 0;
	unformatAs = 0;
	setDataElementName("");

	for (cnt = 0; cnt < interpretedTag.getAttrList().size(); cnt++) {
		tmpTagAttr = (TagAttribute) (interpretedTag.getAttrList().elementAt(cnt));
		if (tmpTagAttr.getName().equals("dataName"))
			setDataElementName((String) tmpTagAttr.getValue());
		else if (tmpTagAttr.getName().equals("formatAs")) {
			// Words other than lowercase and uppercase are ignored and leave the setting as it
			// was; matching is case-sensitive.
			if (tmpTagAttr.getValue().equals("lowercase"))
				setFormatAs(formatAsLowerCase);
			else if (tmpTagAttr.getValue().equals("uppercase"))
				setFormatAs(formatAsUpperCase);
		}
		else if (tmpTagAttr.getName().equals("unformatAs")) {
			if (tmpTagAttr.getValue().equals("lowercase"))
				setUnformatAs(formatAsLowerCase);
			else if (tmpTagAttr.getValue().equals("uppercase"))
				setUnformatAs(formatAsUpperCase);
		}
	}

	// Requires the FormatElement externalizer to be a FormatExternalizer; the return value is
	// whatever linkToDecorators gives back.
	return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this, interpretedTag);
}
/**
 * This method sets the formatAs attribute.
 * 
 * The following formatAs values indicate how to handle a string format.
 * <UL>
 * <LI>0 ->formatAsNothing (no change)</LI>
 * <LI>1 ->formatAsLowerCase (change to lowercase)</LI>
 * <LI>2 ->formatAsUpperCase (change to uppercase)</LI>
 * </UL>
 * 
 * @param newValue int
 */
public void setFormatAs(int newValue) {
	formatAs = newValue;
}
/**
 * This method allows you to set the unformatAs attribute.
 * 
 * The following unformatAs values indicate how to handle a string format:
 * 
 * 	1.			0 -> formatAsNothing (no change)
 * 	2.			1 -> formatAsLowerCase (change to lowercase)
 * 	3.			2 -> formatAsUpperCase (change to uppercase).
 * 
 * @param newValue int
 */
public void setUnformatAs(int newValue) {
	unformatAs = newValue;
}
/**
 * This method is the standard toString implementation for this object.
 * 
 * @return String
 */
public String toString() {
	String tmpString;
	tmpString = "<" + getTagName() + " ";
	// Uses the same attribute names and words that initializeFrom reads; with formatAs 2 and
	// unformatAs 0 only a formatAs attribute with uppercase is added.
	if (getDataElementName() != null)
		tmpString = JavaExtensions.addAttribute(tmpString, "dataName", getDataElementName());
	if (getFormatAs() == formatAsLowerCase)
		tmpString = JavaExtensions.addAttribute(tmpString, "formatAs", "lowercase");
	else if (getFormatAs() == formatAsUpperCase)
		tmpString = JavaExtensions.addAttribute(tmpString, "formatAs", "uppercase");
	if (getUnformatAs() == formatAsLowerCase)
		tmpString = JavaExtensions.addAttribute(tmpString, "unformatAs", "lowercase");
	else if (getUnformatAs() == formatAsUpperCase)
		tmpString = JavaExtensions.addAttribute(tmpString, "unformatAs", "uppercase");
	// Always self-closing.
	return tmpString + '/' + '>';
}
/**
 * This method allows you to unformat the String data structure.
 * 
 * It converts the whole string to lower case if unformatAs is
 * formatAsLowerCase, or to upper case if unformatAs is formatAsUpperCase,
 * and stores it in the field.
 * 
 * @param unformatedData String
 * @param unformatedField com.ibm.dse.base.DataField
 * @return com.ibm.dse.base.DataField
 */
public DataField unformatField(String unformatedData, DataField unformatedField) {
	String actualComponentData;

	actualComponentData = unformatedData;

	// A null input is stored as null when unformatAs is 0 but throws NullPointerException when a
	// conversion applies.
	if (getUnformatAs() == formatAsLowerCase)
		actualComponentData = actualComponentData.toLowerCase();

	else if (getUnformatAs() == formatAsUpperCase)
		actualComponentData = actualComponentData.toUpperCase();

	// Writes into and returns the caller's field rather than a new one.
	unformatedField.setValue(actualComponentData);

	return unformatedField;
}
}
