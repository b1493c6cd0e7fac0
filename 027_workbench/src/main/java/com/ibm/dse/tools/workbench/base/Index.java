package com.ibm.dse.tools.workbench.base;

/**
 * The definition of an index of a table: its name, its columns and whether it is unique.
 */
public class Index {
	protected String name = null;
	protected int[] columns = null;
	protected boolean unique = false;

	/**
	 * Creates an index definition.
	 *
	 * @param name the index name
	 * @param table the indexed table
	 * @param unique true for a unique index
	 * @param columns the indexed column positions
	 */
	public Index(String name, Table table, boolean unique, int[] columns) {
		this.name = name;
		this.unique = unique;
		this.columns = columns;
	}

	/**
	 * Answers the indexed column positions.
	 */
	public int[] getColumns() {
		return columns;
	}

	/**
	 * Answers the index name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Indicates if the index is unique.
	 */
	public boolean isUnique() {
		return unique;
	}
}
