package com.ibm.dse.automaton.html;

import com.ibm.dse.cs.html.DSEHtmlException;

/**
 * Thrown if the abort of an automaton processor fails
 */

public class DSEHtmlAbortProcessorException extends DSEHtmlException {

	/** The Copyright. */
	private final static String COPYRIGHT =
		"(c) Copyright IBM Corporation 2000. ";

	/**
	 * DSEHtmlAbortProcessorException constructor.
	 *   @param severity java.lang.String
	 *   @param source java.lang.String
	 *   @param message java.lang.String
	 */
	public DSEHtmlAbortProcessorException(
		String severity,
		String source,
		String message) {
		// All three arguments are passed on unchanged. This class derives from DSEHtmlException.
		super(severity, source, message);
	}

	private static void a_5530N400_(){}
}
