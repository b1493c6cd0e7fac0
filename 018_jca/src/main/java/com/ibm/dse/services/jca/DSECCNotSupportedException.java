/*
 * Signals that a requested operation is not supported, as a DSECCException carrying a severity, a
 * code and a message. It adds no state of its own and passes all three straight to the superclass.
 */
package com.ibm.dse.services.jca;

import com.ibm.dse.services.comms.DSECCException;

public class DSECCNotSupportedException extends DSECCException {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Examplesoft "
			+ "Restricted Materials of Examplesoft 5648-D89 "
			+ "(C) Copyright Examplesoft 2003 All Rights Reserved. US Government Users "
			+ "Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Examplesoft ";


	public DSECCNotSupportedException(
		String aSeverity,
		String aCode,
		String aMessage) {
		super(aSeverity, aCode, aMessage);
	}

}
