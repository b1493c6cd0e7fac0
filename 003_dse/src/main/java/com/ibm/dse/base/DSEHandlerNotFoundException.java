package com.ibm.dse.base;

/**
 * Thrown when a handler to be removed is not registered.
 */
public class DSEHandlerNotFoundException extends DSEException
{
/**
 * DSEHandlerNotFoundException constructor.
 */
public DSEHandlerNotFoundException(String theCode, String theMessage, String theSeverity) {
	// Passes code, message and severity unchanged to DSEException.
	super(theCode, theMessage, theSeverity);
}
}
