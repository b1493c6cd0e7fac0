package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The GroupTreeCellRenderer class displays the content
 * of a Group inside a JTree. It descends from a
 * ComplexCellRenderer and displays the name of a Group, with a
 * Group icon and the version of the Group.
 * 
 * @see ComplexCellRenderer
 */
public class GroupTreeCellRenderer extends ComplexCellRenderer
	implements	IconNames
{
private static final String COPYRIGHT="Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
private static void noOp() {}
/**
 * Returns this cell renderer as a Swing component.
 * If there is a need to add behavior to the cell renderer, it should
 * be done when the cell renderer is returned as a component.
 * This method does nothing because ComplexCellRenderer is already a
 * Component.
 * @return this Component, which is a cell renderer.
 */
public Component getComponent()
{
	return this;
}
/**
 * Sets the value to be displayed.
 * In this case, append the name of the group
 * and the attributes of that group.
 * @param value the value to be displayed
 * @param checked a flag indicating whether or not
 * the cell's check box is checked
 */
public void setValue(Object value, boolean checked)
{
	setValue(value, checked, false, false);
}
/**
 * Sets the value to be displayed, plus context sensitive
 * aspects of the way the cell should appear.
 * In this case, append the name of the group
 * and the attributes of that group.
 * @param value the value to be displayed
 * @param checked a flag indicating whether or not the cell's
 * check box is checked
 * @param showToggleControl a flag indicating whether or not to display
 * a toggle control (see "+" or "-" in Trees)
 * @param collapsed a flag indicating whether the toggle control is
 * contracted ("+") or expanded ("-")
 */
public void setValue(Object value,
                     boolean checked,
                     boolean showToggleControl,
                     boolean collapsed)
{
	TableRow group = null;
	// In case this is used inside a tree, take the user object
	// of the node ... 
	if (value instanceof DefaultMutableTreeNode)
		value = ((DefaultMutableTreeNode)value).getUserObject();
	// Only a TableRow, or a DefaultMutableTreeNode holding one, may reach this cast; any other
	// object throws ClassCastException. A null passes and clears the labels and icon, since one
	// renderer instance draws every cell.
	group = (TableRow) value;
	// Show type of icon to be displayed in the cell ... 
	if (group != null)
	{
		// Rows from other tables clear both texts and the icon.
		if (group.getTable() instanceof GroupsTable)
		{
			// With no toggle control the plain group icon is used; otherwise a closed or opened
			// icon follows the collapsed flag.
			if(!showToggleControl)
				ivjJLabel1.setIcon(WorkbenchGUtilities.getApplicationIcon("Group16x16.gif"));
			else if(collapsed)
				ivjJLabel1.setIcon(WorkbenchGUtilities.getApplicationIcon("GroupClosed16x16.gif"));
			else
				ivjJLabel1.setIcon(WorkbenchGUtilities.getApplicationIcon("GroupOpened16x16.gif"));
			
			// Column 1 feeds the name label and column 2 the version label.
			ivjJLabel3.setText(group.getValueAt(1));
			String name = "";
			// When the version setting is off, the empty name clears the version label.
			if (EnvironmentSettings.showVersion)
			{
				name=group.getValueAt(2);
				// Non versioned groups show their version in parentheses.
				try
				{
					// If isVersioned throws, the version is shown without parentheses and
					// rendering continues.
					if (!group.isVersioned())
						name = "(" + name + ")";
				}
				catch (Exception ex)
				{
					ex.printStackTrace(System.err);
				}
			}
			ivjJLabel4.setText(name);
		}
		else
		{
			ivjJLabel1.setIcon(null);
			ivjJLabel3.setText("");
			ivjJLabel4.setText("");
		}
	}
	else
	{
		ivjJLabel1.setIcon(null);
		ivjJLabel3.setText("");
		ivjJLabel4.setText("");
	}
	// Render cell.
	setOpaque(checked);
	// Opacity was just set from the checked flag. Revalidating lays the labels out again after
	// their text changed.
	revalidate();
}
}
