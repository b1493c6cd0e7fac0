package com.qic.FPPrint;

/**
 * Stand-in for QIC FormsPath printing (com.qic.FPPrint): thrown for a print request while the controller is not active.
 */
public class FPPrintingNotAvailableException extends Exception {
	/**
	 * Creates the exception with its message.
	 */
	public FPPrintingNotAvailableException(String s) {
		super(s);
	}
}
