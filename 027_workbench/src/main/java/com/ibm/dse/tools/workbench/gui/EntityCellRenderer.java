package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Instances of this class can be used for rendering of a complex table cell,
 * which consists of an icon, a mandatory name, and an optional secondary (inactive) name.
 */
public 	class EntityCellRenderer extends com.ibm.dse.tools.workbench.gui.ComplexCellRenderer {
private static final String COPYRIGHT =
"Licensed Materials - Property of Sample Vendor 5648-D89 " +
"(C) Copyright Sample Vendor 2000 " +
"All Rights Reserved. " +
"US Government Users Restricted Rights - " +
"Use, duplication or disclosure restricted by " +
"GSA ADP Schedule Contract with Sample Vendor ";


private static void marker() {
    }
/**
 * Cell renderer constructor comment.
 */
public EntityCellRenderer() {
	super();
	}
/**
 * Return the component object for rendering
 * @return this renderer
 */
public Component getComponent() {
	return this;
	}
/**
 * Plug the passed value into the components
 * @param inValue the row to be rendered
 */
public void setValue(Object inValue, boolean isSelected) {
	// see if were dealing with a tree node.
	Object value = null;
	// Tree nodes are unwrapped so the same renderer serves trees and tables.
	if (inValue instanceof DefaultMutableTreeNode) {
		value = ((DefaultMutableTreeNode)inValue).getUserObject();
	} else
		value = inValue;

	// if the row is null, the icon and texts are cleared.
	TableRow row = (TableRow)value;
	// Any other non-null value fails the TableRow cast above with ClassCastException.
	if (row != null) {
		if (row.getTable() instanceof EntitiesTable) {
  			// set Icon for Cell.
				ivjJLabel1.setIcon(WorkbenchGUtilities.getIcon(row.getValueAt(13), true));
				// A height of -1 is taken to mean no image was found for the row's icon value.
				if (ivjJLabel1.getIcon().getIconHeight()==-1) {
		 	 		// No icon is associated. Use the default one for Entity.
		 	 		ivjJLabel1.setIcon(WorkbenchGUtilities.getApplicationIcon("Entity16x16.gif"));
			 	}

			// set Main Text (Name) for cell
			ivjJLabel3.setText(row.getValueAt(1));
			
  			// set Side Text (Version) for Cell
  			String text = "";
			if (EnvironmentSettings.showVersion) {
				text = row.getValueAt(2);

  				// mark inactive text with extra "(" and ")"

  				try {
  					// For example, version 1.2 on an unversioned row shows as "(1.2)". If
  					// isVersioned throws, the text stays unbracketed.
  					if (!row.isVersioned()) text = "(" + text + ")";
  				} catch (Exception e) {
 	 				// errors are only logged
	 				e.printStackTrace(System.err);
				}
			}
			// Left empty when versions are not shown.
			ivjJLabel4.setText(text);								
			
  		}
  	else {
			// For rows not in an EntitiesTable, the icon and texts are cleared.
			ivjJLabel1.setIcon(null);
			ivjJLabel3.setText("");
			ivjJLabel4.setText("");
			  	
  		}
	} else {
		ivjJLabel1.setIcon(null);
		ivjJLabel3.setText("");
		ivjJLabel4.setText("");
	}

	// Only selected cells paint their background.
	setOpaque(isSelected);
	this.revalidate();
}
}
