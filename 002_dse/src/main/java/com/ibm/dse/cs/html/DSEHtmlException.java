/*
 * An exception for this package that passes severity, code and message unchanged to DSEException
 * and has no shorter constructor.
 */
package com.ibm.dse.cs.html;

import com.ibm.dse.base.DSEException;

public class DSEHtmlException extends DSEException {
    private final static String COPYRIGHT =  "(c) Copyright Northwind Systems 2000. ";


	public DSEHtmlException(String aSeverity , String aCode, String aMessage) {
		super(aSeverity, aCode, aMessage);
	}
	// Version marker.
	private static void a_5530N400_() {
	}
}
