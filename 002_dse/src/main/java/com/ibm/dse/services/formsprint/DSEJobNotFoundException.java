package com.ibm.dse.services.formsprint;

import com.ibm.dse.base.DSEException;

public class DSEJobNotFoundException extends com.ibm.dse.base.DSEException
{
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998, 1999. ";

/**
 * Create a job not found exception
 * @param details java.lang.String
 */
public DSEJobNotFoundException(String details)
{
	// Harmless severity with an empty short text, so the details carry all the information.
	super(DSEException.harmless, "", details);
}
}
