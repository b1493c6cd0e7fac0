package com.ibm.dse.base;

/**
 * Thrown when a request is not valid.
 */
public class DSEInvalidRequestException extends DSEException {
/**
 * DSEInvalidRequestException constructor.
 * @param theCode java.lang.String
 * @param theMessage java.lang.String
 * @param theSeverity java.lang.String
 */
public DSEInvalidRequestException(String theCode, String theMessage, String theSeverity) {
	// Passes code, message and severity to DSEException in the order received.
	super(theCode, theMessage, theSeverity);
}
}
