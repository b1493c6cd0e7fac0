/*
 * Takes no arguments and always passes HARMLESS, null and a fixed message that only one CSServer
 * instance can run per machine.
 */
package com.ibm.dse.clientserver;

public class DSECSServerServiceAlreadyExistsException extends com.ibm.dse.base.DSEException {
	private final static String COPYRIGHT = "(c) Copyright Example Inc. 1998. ";

// $ Version code
private static void versionMarker() 
{
}
// $ End Of Version code
public DSECSServerServiceAlreadyExistsException() {
	super("HARMLESS", null, "A unique CSServer instance can run in a server machine");
}
}
