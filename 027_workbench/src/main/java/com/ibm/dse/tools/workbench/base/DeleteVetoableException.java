package com.ibm.dse.tools.workbench.base;

/**
 * The DeleteVetoableException is thrown when a deletion is being considered for 
 * vetoing. It carries the row concerned.
 */
public class DeleteVetoableException extends RepositoryException {

	private static final String COPYRIGHT = "(c) Copyright Northwind Corporation 2000. ";
	private TableRow row;

public DeleteVetoableException(String msg, TableRow row) {
	super(msg);
	this.row = row;
}
private static void marker() {}
/**
 * @return com.ibm.dse.tools.workbench.base.TableRow
 */
public TableRow getRow() {
	return row;
}
}
