/*
 * Renders a tree node whose user object is a TableRow as four labels: a type icon, a status icon,
 * a chosen field and an optional version. A row that is in error shows the error icon even if
 * column 16 holds "P", which would otherwise show the warning icon. Rows from tables other than
 * InstancesTable get empty labels, and selection only switches opacity.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;
import java.awt.Image;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 
 * 
 * Cell renderer for instances tree.
 * 
 *
 */
public class InstanceCellRenderer extends ComplexCellRenderer
	implements IconNames {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Corp. All Rights Reserved.";


	private Image supImage = null;

	private static void initStatics() {
	}

	/**
	 * Returns itself.
	 */
	public Component getComponent() {
		return this;
	} 
	
	/**
	 * 
	 * @see com.ibm.dse.tools.workbench.gui.ComplexCellRenderer#setValue(java.lang.Object, boolean)
	 */
	public void setValue(Object v, boolean selected) {
		setValue(v, selected, false, false);
	}
	
	/**
	 * 
	 * @see com.ibm.dse.tools.workbench.gui.ComplexCellRenderer#setValue(java.lang.Object, boolean, boolean, boolean)
	 */
	public void setValue(Object v, boolean selected, boolean isExpanded, boolean leaf) {
		Object o = null;
		TableRow row = null;
		
		// Gets the user object from the node.
		if (v instanceof DefaultMutableTreeNode)
			v = ((DefaultMutableTreeNode)v).getUserObject();

		// After a DefaultMutableTreeNode is unwrapped, the value must be a TableRow or null;
		// anything else throws ClassCastException here.
		row = (TableRow) v;

		if (row != null) {
			// Only rows of the instances table are shown
			if (row.getTable() instanceof InstancesTable) {
				// IMAGE
				ivjJLabel1.setIcon(WorkbenchGUtilities.getIcon(row.getValueAt(3), true));
				// Default icon when the row has none
				if (ivjJLabel1.getIcon().getIconWidth() == -1){
					// Used when the icon for column 3 reports a width of -1. A leaf gets the plain
					// instance icon, and any other node gets the closed or opened instance icon
					// depending on whether it is expanded.
					if (leaf){
						ivjJLabel1.setIcon(WorkbenchGUtilities.getApplicationIcon("Instance16x16.gif")); 
					}else{
						if (!isExpanded)
							ivjJLabel1.setIcon(WorkbenchGUtilities.getApplicationIcon("InstanceClosed16x16.gif")); 
						else
							ivjJLabel1.setIcon(WorkbenchGUtilities.getApplicationIcon("InstanceOpened16x16.gif"));
					}
				}					

				// Processing icon
				if (row.isInError())
					ivjJLabel2.setIcon(WorkbenchGUtilities.getApplicationIcon("Error16x16.gif"));
				else if (row.getValueAt(16).equals("P"))
					ivjJLabel2.setIcon(WorkbenchGUtilities.getApplicationIcon("Warning16x16.gif"));
				else
					ivjJLabel2.setIcon(null);
				
				// The middle label shows whichever column
				// WorkbenchGUtilities.getInstanceFieldToShow picks.
				ivjJLabel3.setText(row.getValueAt(WorkbenchGUtilities.getInstanceFieldToShow()));

				// LABEL
				String labelUp = "";
				// With showVersion on, column 5 is shown, wrapped in parentheses when the row is
				// not versioned, so "3" becomes "(3)". If isVersioned throws, the error is printed
				// and the bare value stays. With showVersion off, the label is cleared to "".
				if (EnvironmentSettings.showVersion) {
					labelUp = row.getValueAt(5);
					try {
						// Unversioned rows show their version in parentheses
						if (!row.isVersioned())
							labelUp = new StringBuffer("(").append(labelUp).append(")").toString();
					} catch (Exception e) {
						e.printStackTrace(System.err);
					}
				}
				ivjJLabel4.setText(labelUp);
			} else {
				ivjJLabel2.setIcon(null);
				ivjJLabel3.setText("");
				ivjJLabel4.setText("");
			}
		}
		// The cell is opaque only while selected, so its background is painted only for the
		// selected node.
		setOpaque(selected);
		revalidate();
	}
}
