package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.Renderer;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeCellRenderer;

/**
 * UI Delegate for Cell Editors and Renderers of EntityEntities table
 */
public class EntityEntityUI implements UIDelegate, ListCellRenderer, TreeCellRenderer
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

	// single instance, reused for every cell
protected EntityEntityCellRenderer cellRenderer = null;

	// The list of DWChangeListeners - lazy instantiation.
private transient java.util.Vector listeners = null;

/**
 * This is the default constructor
 */
public EntityEntityUI()
{
	super();
	cellRenderer = new EntityEntityCellRenderer();
}
/**
 * Adds a DWChangeListener.
 */
public void addChangeListener(DWChangeListener to_add)
{
	// if the list doesn't exist, create it
	if (listeners == null)
		listeners = new Vector();
	// add the new listener
	if (to_add != null)
		listeners.add(to_add);
}
/**
 * Returns the editor component; none is provided.
 */
public JComponent getEditor(JComponent aTable)
{
	// Returning null means these cells offer no editor.
	return null;
}
/**
 * Implements the getListCellRendererComponent method of the ListCellRenderer interface.
 * Returns the component to be rendered.
 */
public Component getListCellRendererComponent(JList list, Object dataValue, int index, boolean isSelected, boolean cellHasFocus)
{
	// The shared component is returned after every call, so the caller has to paint it before
	// asking for the next cell.
	Renderer renderer = getRenderer(list);
	renderer.setValue(dataValue, isSelected);
	return renderer.getComponent();
}
/**
 * Returns appropriate enumerated choices if necessary, else
 * returns null.
 */
public Component[] getOptionList(TableRow row, Hashtable columnData)
{
	// No enumerated choices exist for these rows.
	return null;
}
/**
 * Returns the appropriate renderer component.
 */
public Renderer getRenderer(javax.swing.JComponent aTable)
{
	return cellRenderer;
}
/**
 * TreeCellRendererComponent
 */
public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
{
	Renderer renderer = getRenderer(tree);
	renderer.setValue(value, selected);
	return renderer.getComponent();
}
/**
 * Implements the method declared in UIDelegate.  Launches a wizard to get
 * additional information or perform an advanced edit.
 */
public void launchWizard(TableRow targetRow, java.util.Hashtable columnData)
{
	// No wizard is provided.
}
/**
 *
 * This method will cause the renderers component tree associated with this delegate
 * to be refreshed (updated).
 */
public void refreshRenderers()
{
	// Reapplies the current look and feel to the shared renderer and its child labels.
	SwingUtilities.updateComponentTreeUI(cellRenderer);
}
/**
 * Removes a DWChangeListener.
 */
public void removeChangeListener(DWChangeListener to_remove)
{
	if ((listeners != null) && (to_remove != null))
		listeners.remove(to_remove);
}
}
