package com.ibm.dse.tools.workbench.base;

/**
 * Signals a versioning operation asked of a row whose table is not versionable.
 */
public class RpNonVersionableTableException extends RepositoryException {
	/**
	 * Creates an exception without explanation.
	 */
	public RpNonVersionableTableException() {
		super(null);
	}

	/**
	 * Signal an exception, giving an explanatory String.
	 *
	 * @param s the error explanation String object
	 */
	public RpNonVersionableTableException(String s) {
		super(s);
	}
}
