package com.ibm.dse.tools.workbench.base;

/**
 * Signals that a row with the same primary key is already in the table.
 */
public class RpPrimaryKeyException extends RepositoryException {
	/**
	 * Signal an exception, giving an explanatory String.
	 *
	 * @param s the error explanation String object
	 */
	public RpPrimaryKeyException(String s) {
		super(s);
	}
}
