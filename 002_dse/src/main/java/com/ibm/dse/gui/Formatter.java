package com.ibm.dse.gui;

/**
 * Base for formatters that convert a string to a conversion type and back.
 */
public abstract class Formatter {

	/**
	 * This field contains the copyright notice:
	 */
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme "
			+ "5648-D89 "
			+ "(C) Copyright Acme Corp. 1998, 1999 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Acme Corp ";

	private static final long serialVersionUID = 12345678L;

public Formatter() {
	super();
}
public abstract Object formatAsConversionType(String stringToBeFormated);
/**
 * Formats a non-empty string by converting it to the conversion type and back;
 * null or empty input is returned unchanged.
 */
public String format(String stringToBeFormated) {

	String formated = stringToBeFormated;
	if ((formated != null) && (formated.length() != 0)) {

		// The string is parsed into the conversion type and then rendered from it. The result is
		// whatever text formatFromConversionType produces for that object.
		Object o = formatAsConversionType(formated);
		formated = formatFromConversionType(o);

	}

	return formated;

}
public abstract String formatFromConversionType(Object objectToBeFormated);
}
