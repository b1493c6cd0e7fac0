/*
 * Takes no arguments and always passes CRITICAL, null and a fixed message that the session was not
 * established.
 */
package com.ibm.dse.clientserver;

public class DSECSSessionNotEstablishedException extends com.ibm.dse.base.DSEException {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{
}
// $ End Of Version code
public DSECSSessionNotEstablishedException() {
	super("CRITICAL", null, "The C/S session has not been succesfully established");
}
}
