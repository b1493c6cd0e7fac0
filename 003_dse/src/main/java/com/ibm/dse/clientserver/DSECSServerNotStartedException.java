package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

/**
 * This exception is thrown when the server has not started and something tries to be done with
 * it.
 */
public class DSECSServerNotStartedException extends DSEException {
/**
 * DSECSServerNotStartedException constructor comment.
 */
public DSECSServerNotStartedException(String text) {
	super( "CRITICAL", null, text);
}
}
