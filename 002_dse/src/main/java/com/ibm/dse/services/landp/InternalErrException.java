package com.ibm.dse.services.landp;

/**
 * An internal error was reported for the operation.
 * The server return code is kept in {@link #src}.
 */
 
public class InternalErrException extends LandpException {

    private static final String COPYRIGHT =
        "(c) Copyright Acme Corporation 1998, 1999. ";

	public long src;
	
    /**
     * Constructor for InternalErrException.
     */
    InternalErrException(CPRB cprb) {
        // The message shows the server return code in hex and as two characters. src keeps the
        // full code.
        super("Internal error: "+cprb.toHex(cprb.getServerRC())+" ("+ cprb.strcode(cprb.getServerRC())+")");
		src = cprb.getServerRC();    
    }
    private static void marker() {}
    
}
