package com.ibm.dse.base;

/**
 * Thrown when an invalid argument is passed.
 */
public class DSEInvalidArgumentException extends DSEException
{
/**
 * DSEInvalidArgumentException constructor.
 */
public DSEInvalidArgumentException(String theCode, String theMessage, String theSeverity) {
	// Passes code, message and severity unchanged to DSEException.
	super(theCode, theMessage, theSeverity);
}
}
