/*
 * Passes HARMLESS, null and the caller's message to DSEException, for an invalid request.
 */
package com.ibm.dse.clientserver;

public class DSECSInvalidRequestException extends com.ibm.dse.base.DSEException {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{
}
// $ End Of Version code
public DSECSInvalidRequestException(String message) {
	super("HARMLESS", null, message);
}
}
