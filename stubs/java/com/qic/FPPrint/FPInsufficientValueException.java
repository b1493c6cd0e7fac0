package com.qic.FPPrint;

/**
 * Stand-in for QIC FormsPath printing (com.qic.FPPrint): thrown for a value below what the controller needs.
 */
public class FPInsufficientValueException extends Exception {
	/**
	 * Creates the exception with its message.
	 */
	public FPInsufficientValueException(String s) {
		super(s);
	}
}
