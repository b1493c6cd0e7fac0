package com.ibm.dse.tools.workbench.base;

/**
 * A relationship between two tables: the columns of the table "from" (the
 * child) refer to the columns of the table "to" (the parent), in order.
 * It also stands for the foreign key of the child table.
 */
public class Relationship {
	protected Table tableFrom = null;
	protected Table tableTo = null;
	protected int[] columnsFrom = null;
	protected int[] columnsTo = null;
	/**
	 * Whether copying a parent row copies the rows related through this relationship too.
	 */
	protected boolean propagate = false;

	/**
	 * Creates a relationship.
	 *
	 * @param from the child table, holding the foreign key
	 * @param to the parent table
	 * @param columnsFrom the foreign key columns of the child table
	 * @param columnsTo the referred columns of the parent table
	 */
	public Relationship(Table from, Table to, int[] columnsFrom, int[] columnsTo) {
		tableFrom = from;
		tableTo = to;
		this.columnsFrom = columnsFrom;
		this.columnsTo = columnsTo;
	}

	/**
	 * Answers the foreign key columns of the child table.
	 */
	public int[] getColumnsFrom() {
		return columnsFrom;
	}

	/**
	 * Answers the referred columns of the parent table.
	 */
	public int[] getColumnsTo() {
		return columnsTo;
	}

	/**
	 * Answers the child table.
	 */
	public Table getTableFrom() {
		return tableFrom;
	}

	/**
	 * Answers the parent table.
	 */
	public Table getTableTo() {
		return tableTo;
	}

	/**
	 * Indicates if copying a parent row copies its related rows.
	 */
	public boolean mustPropagate() {
		return propagate;
	}

	/**
	 * Sets if copying a parent row copies its related rows.
	 */
	public void setPropagate(boolean propagate) {
		this.propagate = propagate;
	}
}
