package com.ibm.dse.tools.workbench.base;

/**
 * Signals a failure of the repository or of its data base.
 */
public class RepositoryException extends WorkbenchException {
	/**
	 * Signal an exception, giving an explanatory String.
	 *
	 * @param s the error explanation String object
	 */
	public RepositoryException(String s) {
		super(s);
	}
}
