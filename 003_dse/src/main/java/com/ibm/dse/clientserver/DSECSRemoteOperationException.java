package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

/**
 * This exception is thrown when an invalid operation is returned from remote part.
 */
public class DSECSRemoteOperationException extends DSEException {
/**
 * This exception is thrown when an invalid ClientOperation is received from the remote part.
 * @param text description of the invalid ClientOperation.
 */
public DSECSRemoteOperationException(String text) {
	super( "HARMLESS", null, text);
}
}
