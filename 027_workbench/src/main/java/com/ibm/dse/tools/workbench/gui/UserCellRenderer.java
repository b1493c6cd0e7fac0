package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.UsersTable;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;

public class UserCellRenderer extends ComplexCellRenderer implements IconNames {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Company "
			+ "5648-D89 "
			+ "(C) Copyright Example Company 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or "
			+ "disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Company ";
/**
 * @return java.awt.Component
 */
public Component getComponent() {
	return this;
}
/**
 * Shows the user icon and name for rows of a UsersTable.
 */
public void setValue(Object aValue, boolean refresh) {
	TableRow tableRow        = null;

   if (aValue instanceof DefaultMutableTreeNode)
   aValue = ((DefaultMutableTreeNode)aValue).getUserObject();

   tableRow = (TableRow)aValue;

   // A null row, or a row of another table, clears the text and the icon.
   if (tableRow != null) {
   	if (tableRow.getTable()instanceof UsersTable) {
      	ivjJLabel3.setIcon(WorkbenchGUtilities.getApplicationIcon("User16x16.gif"));
      	ivjJLabel3.setText(tableRow.getValueAt(1));
      } else {
      	ivjJLabel3.setIcon(null);
      	ivjJLabel3.setText("");
      }
   } else {
      ivjJLabel3.setIcon(null);
      ivjJLabel3.setText("");
   }

	setOpaque(refresh);
	revalidate();
}
}
