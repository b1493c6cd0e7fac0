package com.ibm.dse.base;

/**
 * Thrown on internal errors.
 */
public class DSEInternalErrorException extends DSEException {
/**
 * DSEInternalErrorException constructor.
 * @param theCode java.lang.String
 * @param theMessage java.lang.String
 * @param theSeverity java.lang.String
 */
public DSEInternalErrorException(String theCode, String theMessage, String theSeverity) {
	// Passes code, message and severity to DSEException in the order received.
	super(theCode, theMessage, theSeverity);
}
}
