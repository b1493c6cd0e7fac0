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
 * Default delegate for users UI
 */
public class UserUI implements UIDelegate, ListCellRenderer, TreeCellRenderer {
	/*
	 * Constants
	 */
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Ltd. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";

	/*
	 * Variables and anchors
	 */
	protected UserCellRenderer cellRenderer = null;
	/**
	 * Created on the first addChangeListener call and not serialized; null listeners are never
	 * stored, while the same listener can be added more than once.
	 */
	private transient Vector listeners = null;

/**
 * Creates the delegate with its users cell renderer.
 */
public UserUI() {
	super();
	// One renderer instance serves every list and tree cell.
	cellRenderer = new UserCellRenderer();
}
/**
 * Static initialization hook; currently empty.
 */
private static void initStatics() {
}
/**
 * Appends the specified listener to the list.
 */
public void addChangeListener(DWChangeListener listener) {
	if (listeners == null) {
		listeners = new Vector();
	}
	if (listener != null) {
		listeners.add(listener);
	}
}
/**
 * No editor is provided for users.
 * @return Always <code>null</code>
 */
public JComponent getEditor(JComponent component) {
	return null;
}
/**
 * Returns the cell renderer component
 */
public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean cellHasFocus){
	// The shared renderer is given the value and selection state and returns its single component,
	// so each call overwrites the previous cell's state; index and focus are not used.
	Renderer renderer = getRenderer(list);
	renderer.setValue(value, selected);
	return renderer.getComponent();
}
/**
 * Users have no option list.
 * @param element The element the option list is asked for
 * @param relatedMenues The related menus
 * @return Always <code>null</code>
 */
public Component[] getOptionList(TableRow element, Hashtable relatedMenues) {
	return null;
}
/**
 * The renderer for the object graphical representation is always the same renderer
 * @return The shared users cell renderer
 */
public Renderer getRenderer(JComponent component) {
	return cellRenderer;
}
/**
 * Returns the tree cell renderer component
 */
public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus){
	Renderer renderer = getRenderer(tree);
	renderer.setValue(value, selected);
	return renderer.getComponent();
}
/**
 * Does nothing; users launch no wizard from this delegate.
 * @param dblClicked The element whose wizard would be launched
 * @param referrerListener The referrer listeners
 */
public void launchWizard(TableRow dblClicked, Hashtable referrerListener) {
}
/**
 * Updates the look and feel of the cell renderer.
 */
public void refreshRenderers() {
	// The renderer is not in any window's component tree, so a look and feel change reaches it
	// only through this call.
	SwingUtilities.updateComponentTreeUI(cellRenderer);
}
/**
 * Removes the specified listener from the list.
 */
public void removeChangeListener(DWChangeListener listener) {
	if (listeners != null && listener != null) {
		listeners.remove(listener);
	}
}
}
