package com.ibm.dse.appl.ej.client;

import java.util.Vector;

/**
 * The EJResult describes the result of a query: the EJColumns the summary shows,
 * in their order.
 */
public class EJResult
{
	private Vector columns = new Vector();
	/**
	 * @param column com.ibm.dse.appl.ej.client.EJColumn
	 */
	public void addColumn(EJColumn column)
		{
		columns.addElement(column);
		}
	/**
	 * @return java.util.Vector
	 */
	public Vector getColumns()
		{
		return columns;
		}
}
