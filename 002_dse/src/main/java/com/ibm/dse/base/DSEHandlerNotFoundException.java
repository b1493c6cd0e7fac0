package com.ibm.dse.base;

/**
 * Classes of type DSEException will be generated when the DSE detects an error.
 * The DSEHandlerNotFoundException class is used to describe errors
 * associated with handlers that cannot be found.
*/

public class DSEHandlerNotFoundException extends DSEException {

	private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998. ";
	/**
	 * This is the class and method-specific constructor call. 
	 * @param theSeverity java.lang.String
	 * @param aCode java.lang.String
	 * @param theMessage java.lang.String
	 */
	public DSEHandlerNotFoundException(
		String theSeverity,
		String aCode,
		String theMessage) {
		// All three values are passed unchanged; class and method name stay null until set.
		super(theSeverity,  aCode,  theMessage);
	}

	private static void reserved() {
	}
}
