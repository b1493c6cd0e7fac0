package com.ibm.dse.tools.workbench.base;

/**
 * Signals that the connection to the repository cannot be opened or closed.
 */
public class RpConnectionException extends RepositoryException {
	/**
	 * Signal an exception, giving an explanatory String.
	 *
	 * @param s the error explanation String object
	 */
	public RpConnectionException(String s) {
		super(s);
	}
}
