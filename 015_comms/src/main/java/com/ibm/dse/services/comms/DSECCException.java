package com.ibm.dse.services.comms;

import com.ibm.dse.base.DSEException;

/**
 * DSECCException
 * 
 * 
 * DSECCException is an exception class for Communication Services of the DSE.
 * 
 */
public class DSECCException extends DSEException {
	private static final String COPYRIGHT = "(c) Copyright Example Corp. ";

	/**
	 * Creates a DSECCException with a message.
	 * 
	 * param aSeverity : severity of the exception
	 * param aCode : exception code
	 * param aMsg : exception message
	 */
	public DSECCException(String aSeverity, String aCode, String aMsg) {
		// All three values go to DSEException unchanged; this class adds no state.
		super(aSeverity, aCode, aMsg);
	}
}
