package com.ibm.dse.tools.workbench.base;

/**
 * Signals a value refused by a check constraint, a required column or a column length.
 */
public class RpCheckConstraintException extends RepositoryException {

	/**
	 * Creates the exception.
	 *
	 * @param s the explanation, or null to explain the check constraint
	 * @param check the check constraint violated, or null
	 */
	public RpCheckConstraintException(String s, CheckConstraint check) {
		this(s, check, null);
	}

	/**
	 * Creates the exception for a refused value.
	 *
	 * @param s the explanation, or null to explain the check constraint
	 * @param check the check constraint violated, or null
	 * @param value the value refused
	 */
	public RpCheckConstraintException(String s, CheckConstraint check, String value) {
		super(s != null || check == null ? s : WorkbenchLanguage.getText("Base", "TABROW_ValueNotAllowed",
			new String[] { value, String.join(", ", check.getAllowedValues())}));
	}
}
