package com.ibm.dse.tools.workbench.base;

/**
 * Signals that the user is unknown to the repository or gave a wrong password.
 */
public class RpUserIdentificationException extends RpConnectionException {
	/**
	 * Signal an exception, giving an explanatory String.
	 *
	 * @param s the error explanation String object
	 */
	public RpUserIdentificationException(String s) {
		super(s);
	}
}
