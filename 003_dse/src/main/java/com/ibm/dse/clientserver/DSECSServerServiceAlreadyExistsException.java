package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

/**
 * This exception is thrown when not unique CSServerService instance exists in the server machine.
 */
public class DSECSServerServiceAlreadyExistsException extends DSEException {
/**
 * DSECSServerServiceAlreadyExistsException constructor comment.
 */
public DSECSServerServiceAlreadyExistsException() {
	super( "HARMLESS", null, "A unique CSServer instance can run in a server machine");
}
}
