/*
 * Passes HARMLESS, null and the caller's message to DSEException, for a failed remote operation.
 */
package com.ibm.dse.clientserver;

public class DSECSRemoteOperationException extends com.ibm.dse.base.DSEException {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{
}
// $ End Of Version code
public DSECSRemoteOperationException(String message) {
	super("HARMLESS", null, message);
}
}
