package com.ibm.dse.tools.workbench.base;

/**
 * Signals a value that cannot be read as its data type.
 */
public class ParseException extends WorkbenchException {
	/**
	 * Creates an exception without explanation.
	 */
	public ParseException() {
		super();
	}

	/**
	 * Signal an exception, giving an explanatory String.
	 *
	 * @param s the error explanation String object
	 */
	public ParseException(String s) {
		super(s);
	}
}
