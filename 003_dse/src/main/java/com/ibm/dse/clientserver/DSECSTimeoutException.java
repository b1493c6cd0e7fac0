package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

/**
 * This exception is thrown when a timeout expiration is raised.
 */
public class DSECSTimeoutException extends DSEException {
/**
 * DSECSTimeoutException constructor comment.
 */
public DSECSTimeoutException() {
	super( "HARMLESS", null, "Execution has finished due to timeout");
}
}
