package com.ibm.dse.wosabean;

/**
 * WOSAResult is the return value for non-dialog methods. It's a common format
 * for return values of all calls to the WOSA layers.
 */
public class WOSAResult {

	/**
	 * Licence notice held as a private constant. It takes no part in the retcode and requestID
	 * values that callers read.
	 */
	static final private String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 "
	        + "(C) Copyright Acme Software. 1998 All Rights Reserved. US Government Users "
	        + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
	        + "Schedule Contract with Acme Software ";

	/**
	 * WOSA return code from the operation. Defined in WOSAConst.
	 */
	public int retcode;

	/**
	 * Asynchronous WOSA requestID in the operation.
	 */
	public int requestID;

	private static void unused() {
	}

}
