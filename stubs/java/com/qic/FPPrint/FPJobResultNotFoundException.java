package com.qic.FPPrint;

/**
 * Stand-in for QIC FormsPath printing (com.qic.FPPrint): thrown for a job id the controller keeps no result for.
 */
public class FPJobResultNotFoundException extends Exception {
	/**
	 * Creates the exception with its message.
	 */
	public FPJobResultNotFoundException(String s) {
		super(s);
	}
}
