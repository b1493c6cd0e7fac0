/*
 * Takes no arguments and always passes HARMLESS, null and a fixed message that execution ended by
 * timeout.
 */
package com.ibm.dse.clientserver;

public class DSECSTimeoutException extends com.ibm.dse.base.DSEException {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{
}
// $ End Of Version code
public DSECSTimeoutException() {
	super("HARMLESS", null, "Execution has finished due to timeout");
}
}
