package com.ibm.dse.automaton.html;

import com.ibm.dse.base.DSEException;

/**
 * Thrown if the creation of an automaton processor is not possible
 */

public class DSEHtmlCreateProcessorException extends DSEException {
	/** The Copyright. */
	private final static String COPYRIGHT = "(c) Copyright IBM Corporation 2000. ";

	/**
	 * DSEHtmlCreateProcessorException constructor.
	 *  @param severity java.lang.String
	 *   @param source java.lang.String
	 *   @param message java.lang.String
	 */
	public DSEHtmlCreateProcessorException(String severity, String source, String message) {
		// All three arguments are passed on unchanged. This class derives from DSEException
		// directly, not from DSEHtmlException.
		super(severity, source, message);
	}

	private static void a_5530N400_(){}
}
