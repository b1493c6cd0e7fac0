/*
 * Exception with CRITICAL severity and a fixed message saying the client/server session was not
 * established; the constructor takes no arguments.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

public class DSECSSessionNotEstablishedException extends DSEException {
/**
 * DSECSSessionNotEstablishedException constructor comment.
 */
public DSECSSessionNotEstablishedException() {
	super( "CRITICAL", null, "The C/S session has not been succesfully established");
}
}
