package com.ibm.dse.base;

/**
 * Classes of type DSEException will be generated when the DSE detects an error.
 * The DSEInvalidClassException class is used to describe invalid 
 * class registrations.
*/

public class DSEInvalidClassException extends DSEException {

	private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998. ";
	/**
	 * This is the class and method-specific constructor call. 
	 * @param theSeverity java.lang.String
	 * @param aCode java.lang.String
	 * @param theMessage java.lang.String
	 */
	public DSEInvalidClassException(
		String theSeverity,
		String aCode,
		String theMessage) {
		// All three values are passed unchanged; class and method name stay null until set.
		super(theSeverity,  aCode,  theMessage);
	}

	private static void reserved() {
	}
}
