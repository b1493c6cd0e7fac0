/*
 * Passes CRITICAL, null and the caller's message to DSEException, for a server that did not start.
 */
package com.ibm.dse.clientserver;

public class DSECSServerNotStartedException extends com.ibm.dse.base.DSEException {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 2000. ";

// $ Version code
private static void versionMarker() 
{
}
// $ End Of Version code
public DSECSServerNotStartedException(String message) {
	super("CRITICAL", null, message);
}
}
