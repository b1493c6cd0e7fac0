package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;

public class DSECSInvalidRequestException extends DSEException {
/**
 * This exception is thrown when an invalid request to the Client/Server system is issued.
 * @param text description of the invalid request.
 */
public DSECSInvalidRequestException(String text) {
	super( "HARMLESS", null, text);
}
}
