package com.ibm.dse.base;

/**
 * Thrown when a requested object cannot be found.
 */
public class DSEObjectNotFoundException extends DSEException
{
/**
 * DSEObjectNotFoundException constructor.
 */
public DSEObjectNotFoundException(String theCode, String theMessage, String theSeverity) {
	// Passes code, message and severity unchanged to DSEException.
	super(theCode, theMessage, theSeverity);
}
}
