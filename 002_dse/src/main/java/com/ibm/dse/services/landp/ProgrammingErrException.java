package com.ibm.dse.services.landp;

import com.ibm.landp.LandpUtils;

/**
 * Thrown on indicated programming error like input parameters invalid..
 * Something that can occure only if customer code does not meet the 
 * LANDP API interface requirements.  
 */

public class ProgrammingErrException extends LandpException {

	private static final String COPYRIGHT =
		"(c) Copyright IBM Corporation 2002. ";
		
	public long	src; // LANDP server return code 

	/**
	 * The message shows the server code in hex and as text; src keeps the raw value for callers to
	 * test.
	 */
	ProgrammingErrException(CPRB cprb){
		super("Programming error: "+LandpUtils.rcAsHex(cprb.getServerRC())+" ("+CPRB.strcode(cprb.getServerRC())+")"); 
		src = cprb.getServerRC(); 		
	}
}
