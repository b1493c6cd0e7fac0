package com.ibm.dse.tools.workbench.base;

/**
 * Signals that a row refers to a row missing in another table, or is
 * still referred to by one. It carries the foreign key violated.
 */
public class RpForeignKeyException extends RepositoryException {
	private Relationship fk = null;

	/**
	 * Creates the exception for the foreign key violated.
	 *
	 * @param fk the relationship of the foreign key
	 */
	public RpForeignKeyException(Relationship fk) {
		super(fk.getTableFrom().getName() + " -> " + fk.getTableTo().getName());
		this.fk = fk;
	}

	/**
	 * Answers the foreign key violated.
	 */
	public Relationship getFk() {
		return fk;
	}
}
