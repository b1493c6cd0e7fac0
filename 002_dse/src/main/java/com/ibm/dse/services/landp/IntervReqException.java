package com.ibm.dse.services.landp;

/**
 * An operator intervention is required to continue the
 * current operation.
 */
 
public class IntervReqException extends LandpException {
	    
    private static final String COPYRIGHT =
        "(c) Copyright Acme Corporation 1998, 1999. ";

	public long src;
	
    /**
     * Constructor for IntervReqException.
     */
    IntervReqException(CPRB cprb) {
        // The message shows the return code in hex and as two characters. src keeps the full code.
        super("Intervention required: "+cprb.toHex(cprb.getServerRC()) +" ("+ cprb.strcode(cprb.getServerRC())+")");
		src = cprb.getServerRC();
    }
    private static void marker() {}
    
}
