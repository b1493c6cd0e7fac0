/*
 * Domain UI delegate that also serves as both list and tree cell renderer, sending both paths
 * through one DomainCellRenderer created in the constructor. Each renderer call fetches that
 * shared instance from getRenderer, pushes in the value and the selection state, and returns its
 * component. As a result, the component from one call is reconfigured by the next call. getEditor
 * and getOptionList return null, launchWizard does nothing, and change listeners are kept in a
 * lazily created Vector.
 */
package com.ibm.dse.tools.workbench.gui;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.Renderer;
import javax.swing.tree.TreeCellRenderer;

public class DomainUI implements UIDelegate, ListCellRenderer, TreeCellRenderer {
	
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 2000 " +
		"All Rights Reserved. US Government Users Restricted Rights - Use, " + 
		"duplication or disclosure restricted by GSA ADP Schedule Contract with " +
		"Acme Corp ";
	// Common to all domains. 
	protected DomainCellRenderer cellRenderer = null;
	// Vector of registered change listeners
	private transient Vector listeners 		  = null;
		

public DomainUI()
{
	super();
	cellRenderer = new DomainCellRenderer();
}
public void addChangeListener(DWChangeListener l) 
{
	// The Vector is created on the first call even when l is null; null listeners are never added.
	if (listeners == null)
		listeners = new Vector();
	if (l != null) 
		listeners.add(l);
}
// unused marker method
private static void placeholder()
{
}
public javax.swing.JComponent getEditor(javax.swing.JComponent c) 
{
	return null;
}
public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) 
{
	// getRenderer ignores the component, so lists and trees share the same renderer state.
	Renderer renderer = getRenderer(list);
	renderer.setValue(value,isSelected);
	return renderer.getComponent();
}
public java.awt.Component[] getOptionList(com.ibm.dse.tools.workbench.base.TableRow row, java.util.Hashtable cache) 
{
	return null;
}
public Renderer getRenderer(JComponent c) 
{
	return cellRenderer;
}
public java.awt.Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus) 
{
	Renderer renderer = getRenderer(tree);
	renderer.setValue(value,isSelected);
	return renderer.getComponent();
}
public void launchWizard(com.ibm.dse.tools.workbench.base.TableRow row, java.util.Hashtable cache) 
{
	
}
public void refreshRenderers() 
{
	// Applies the current look and feel to the shared renderer and its child components.
	javax.swing.SwingUtilities.updateComponentTreeUI(cellRenderer);
}
public void removeChangeListener(DWChangeListener l) 
{
	// Does nothing when no listener was ever added or when l is null.
	if ((listeners != null) && (l != null))
		listeners.remove(l);
}

}
