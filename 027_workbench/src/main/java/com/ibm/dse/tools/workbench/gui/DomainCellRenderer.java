/*
 * Cell renderer that shows a single column value for rows belonging to a DomainsTable and an empty
 * label for anything else. It unwraps tree nodes, so the same instance can serve both lists and
 * trees. It returns itself as the component to paint, and it is opaque only while the cell is
 * selected.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.DomainsTable;

import java.awt.Component;

public class DomainCellRenderer extends ComplexCellRenderer {
	
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 2000 " +
		"All Rights Reserved. US Government Users Restricted Rights - Use, " + 
		"duplication or disclosure restricted by GSA ADP Schedule Contract with " +
		"Acme Corp ";

	// unused marker method
	private static void placeholder() {
	}

	public Component getComponent() {
		return this;
	}

	public void setValue(Object value, boolean isSelected) {
	
		//	prepare
		com.ibm.dse.tools.workbench.base.TableRow row = null;
		String text = null;

		// Tree cells arrive wrapped in a DefaultMutableTreeNode, and the table row is held in its
		// user object.
		if (value instanceof javax.swing.tree.DefaultMutableTreeNode) {
			value = ((javax.swing.tree.DefaultMutableTreeNode)value).getUserObject();
		}

		// A null value clears the text. Any other non-TableRow value throws
		// ClassCastException.
		row = (com.ibm.dse.tools.workbench.base.TableRow)value;
		
		if (row != null) {
			if (row.getTable() instanceof DomainsTable) {
				// Shows the row's value at column index 1; rows from any other kind of table show
				// no text.
				ivjJLabel3.setText(row.getValueAt(1));
			} else ivjJLabel3.setText("");
		} else ivjJLabel3.setText("");
		
		// Being opaque only when selected means the background is painted only for the selected
		// cell.
		setOpaque(isSelected);
		revalidate();
	}

}
