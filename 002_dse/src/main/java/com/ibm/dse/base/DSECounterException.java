package com.ibm.dse.base;

/**
 * Classes of type DSEException will be generated when the DSE detects an error.
 * Any DSE modules which operate on a DSE component must provide an Agent 
 *	derivative 
 * object 
 * which 
 * is "attached" to the DSE object
 * and which interacts with the DSE object through the DSE object protocol.
 * 
 * Many of the DSE protocol routines return DSEException types. This superclass
 * will be caught by an instance of a derivative subclass in the body of the code 
 * within the Agent methods used to interact with the DSE. Since these DSEExceptions
 * are caught within an Agent context, there is limited opportunity to gather 
 * specific error context information to log. The purpose of this DSECounterException 
 * is to allow additional context information to be gathered in more specific 
 * code, and then rethrow the error to the Agent context.
 * 
 * This DSECounterException class is used to identify the error counter values
*/

public class DSECounterException extends DSEException {

	private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998. ";
	/**
	 * This is the class and method-specific constructor call. 
	 * @param theSeverity java.lang.String
	 * @param aCode java.lang.String
	 * @param theMessage java.lang.String
	 */
	public DSECounterException(
		String theSeverity,
		String aCode,
		String theMessage) {
		// All three values are passed unchanged. Class and method name stay null until
		// setClassName and setMethodName are called.
		super(theSeverity,  aCode,  theMessage);
	}

	private static void reserved() {
	}
}
