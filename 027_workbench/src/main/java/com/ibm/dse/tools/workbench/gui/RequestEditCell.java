package com.ibm.dse.tools.workbench.gui;

import javax.swing.JTable;

/**
 * Starts editing a cell of a table; queued on the event thread with invokeLater.
 */
public class RequestEditCell implements Runnable {
	private JTable table = null;
	private int row;
	private int column;

	/**
	 * @param table the table
	 * @param row the row of the cell
	 * @param column the column of the cell
	 */
	public RequestEditCell(JTable table, int row, int column) {
		this.table = table;
		this.row = row;
		this.column = column;
	}

	/**
	 * Starts editing the cell.
	 */
	public void run() {
		table.editCellAt(row, column);
	}
}
