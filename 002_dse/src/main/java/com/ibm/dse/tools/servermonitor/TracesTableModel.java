/*
 * Shows a Vector of TracesSwitches as a two-column Swing table of component name and on/off state,
 * with headers read from the servermonitor resource bundle. The model keeps the caller's Vector
 * reference, so its rows follow whatever that Vector holds at each call. Only the on/off column is
 * editable, and an edit writes into that row's TracesSwitches before listeners are notified.
 */
package com.ibm.dse.tools.servermonitor;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model listing the trace components and whether their traces are on.
 */
public class TracesTableModel  extends AbstractTableModel
{
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example "
			+ "Restricted Materials of Example 5648-D89 "
			+ "(C) Copyright Example Corp. 2000, 2002 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	private static java.util.ResourceBundle resservermonitor = java.util.ResourceBundle.getBundle("servermonitor");//$NON-NLS-1$
	final String[] columnNames = {resservermonitor.getString("Component"),resservermonitor.getString("Traces_ON")};//$NON-NLS-1$//$NON-NLS-2$
	
	Vector m_elements;

	
	public TracesTableModel(Vector elems) {
		super();
		m_elements = elems;
	}
	public Class getColumnClass(int col) 
	{
		// Takes the type from row 0; if the table is empty or row 0's flag is still null, column 1
		// falls back to Boolean so JTable draws a checkbox, and column 0 falls back to Object.
		Object value = getRowCount() > 0 ? getValueAt(0, col) : null;
		if (value != null)
			return value.getClass();
		return col == 1 ? Boolean.class : super.getColumnClass(col);
	}
	public int getColumnCount() 
	{
		return columnNames.length;
	}
	public String getColumnName(int col) 
	{
		    return columnNames[col];
	}
	public int getRowCount() 
	{
		return m_elements!=null?m_elements.size():0;
	}
	/**
	 * @return java.lang.Object
	 */
	public Object getValueAt(int row, int col)
	{
		TracesSwitches tracesSwitches = (TracesSwitches) m_elements.elementAt(row);
		if (col == 0)
			return tracesSwitches.getComponent();
		else
			return tracesSwitches.getOnOff();
	}
	public boolean isCellEditable(int row, int col) 
	{
		// Note that the data/cell address is constant, no matter where the cell
		//appears onscreen.
		if (col < 1) 
		{
			return false;
		} else 
		{
			return true;
		}
	}
    public void setValueAt(java.lang.Object value, int row, int col) 
	{
		TracesSwitches tracesSwitches = (TracesSwitches) m_elements.elementAt(row);
		// The value must be a non-null Boolean, because it is unboxed to call setOnOff.
		tracesSwitches.setOnOff((Boolean) value);
		fireTableCellUpdated(row, col);
    }
}
