package com.ibm.dse.services.landp;

/**
 * A device operation has been unsuccessful.
 * The server return code is kept in {@link #src}.
 */

public class DeviceErrException extends LandpException {
	    
    private static final String COPYRIGHT =
        "(c) Copyright Acme Corporation 1998, 1999. ";

	public long src;
	
    /**
     * Constructor for DeviceErrException.
     */
    DeviceErrException(CPRB cprb) {
        // The message shows the server return code in hex and its low two bytes as characters. src
        // keeps the full code.
        super("Device error: "+cprb.toHex(cprb.getServerRC())+" ("+ cprb.strcode(cprb.getServerRC())+")");
          src = cprb.getServerRC();
    }
 
    private static void marker() {}
    
}
