package com.ibm.dse.base;

/**
 * Classes of type DSEException will be generated when the DSE detects an error.
 * The DSEInvalidArgumentException class is used to describe errors
 * resulting from invalid arguments. 
*/
public class DSEInvalidArgumentException extends DSEException {

	private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998. ";

	/**
	 * This is the class and method-specific constructor call. 
	 * @param theSeverity java.lang.String
	 * @param aCode java.lang.String
	 * @param theMessage java.lang.String
	 */
	public DSEInvalidArgumentException(
		String theSeverity,
		String aCode,
		String theMessage) {
		// All three values are passed unchanged. DSEEventObject uses code "nullname" with severity
		// harmless.
		super(theSeverity,  aCode,  theMessage);

	}

	private static void reserved() {
	}
	
}
