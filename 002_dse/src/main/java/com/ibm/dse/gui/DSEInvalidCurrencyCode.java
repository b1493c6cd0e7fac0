package com.ibm.dse.gui;

import com.ibm.dse.base.DSEException;

/**
 * Occurs when there is an invaliad currency code.
 *
 * @see Currency
 */
public class DSEInvalidCurrencyCode extends DSEException
{

	// The copyright statement

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

	/**
	 * Creates a <code>DSEInvalidCurrencyCode</code> instance.
	 *
	 * @param msg the exception message
	 */
	public DSEInvalidCurrencyCode(String msg)
	{
		// Passes the fixed "HARMLESS" value and a null second argument to DSEException; only the
		// message differs between instances.
		super("HARMLESS", null, msg);
	}
} // End of DSEInvalidCurrencyCode class
