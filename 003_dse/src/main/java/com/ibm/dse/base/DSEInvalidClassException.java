package com.ibm.dse.base;

/**
 * Thrown when a class is not valid for the requested use.
 */
public class DSEInvalidClassException extends DSEException
{
/**
 * DSEInvalidClassException constructor.
 */
public DSEInvalidClassException(java.lang.String theMessage, java.lang.String theSeverity, java.lang.String theCode) {
  // Passes the three strings to DSEException in the order received.
  super(theMessage, theSeverity, theCode);
}
}
