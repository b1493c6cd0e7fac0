/*
 * Reports that the printer is unavailable as a critical DSEException with a fixed message,
 * carrying the caller's reason.
 */
package com.ibm.dse.services.formsprint;

import com.ibm.dse.base.DSEException;

public class DSEPrinterException extends com.ibm.dse.base.DSEException
{
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 1998, 1999. ";
/**
 * Create a printer exception
 * @param reason java.lang.String
 */
public DSEPrinterException(String reason)
{
	super(DSEException.critical, "The printer is not available", reason);
}
}
