package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesEntitiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Cell renderer for entity-to-entity relations.
 */
public class EntityEntityCellRenderer extends ComplexCellRenderer
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

/**
 * Implements the getComponent method of the Renderer interface.
 */
public Component getComponent()
{
	return (Component) this;
}
/**
 * Implements the setValue method of the Renderer interface.  Sets the renderer
 * to represent the specified value.
 */
public void setValue(Object value, boolean isSelected)
{
	TableRow[] relation = null;
	if (value instanceof DefaultMutableTreeNode)
		value = ((DefaultMutableTreeNode) value).getUserObject();
	// The value must be a TableRow array, directly or as the user object of a tree node; any other
	// type throws ClassCastException. Column 1 of the second row holds the direction and column 4
	// of the first row the text, so "in" and "Customer" render as "<in> Customer".
	relation = (TableRow[]) value;
	// When the value is null, the label text is cleared.
	if (relation != null)
	{
		if (relation[0].getTable() instanceof EntitiesEntitiesTable)
		{
			StringBuffer entityRelation = null;
			String direction = relation[1].getValueAt(1);
			entityRelation = new StringBuffer("<"); //$NON-NLS-1$
			entityRelation.append(direction).append("> "); //$NON-NLS-1$
			entityRelation.append(relation[0].getValueAt(4));
			ivjJLabel3.setText(entityRelation.toString());
		}
		else
			ivjJLabel3.setText(""); //$NON-NLS-1$
	}
	else
		ivjJLabel3.setText(""); //$NON-NLS-1$
	// Swing paints the background only for opaque labels, so the selection colour shows only on
	// selected cells.
	ivjJLabel1.setOpaque(isSelected);
	ivjJLabel2.setOpaque(isSelected);
	ivjJLabel3.setOpaque(isSelected);
	ivjJLabel4.setOpaque(isSelected);
	// Text length changes between cells, so the layout has to be redone.
	revalidate();
}
}
