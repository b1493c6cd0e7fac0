package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.Renderer;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * This class is the ItemUI for attributes in a workspace
 *
 */
public class AttributeUI implements UIDelegate, ListCellRenderer, TreeCellRenderer, TableCellRenderer {
  /** Constant to hold the global copyright statement through out the file. */
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software "; //$NON-NLS-1$

/*
 * renderers
 */
protected AttributeCellRenderer cellRenderer = null;

/* vector to store change listeners */
private transient Vector listeners = null;

/**
 * AttributeUI default constructor
 */
public AttributeUI() {
  super();
  // This one renderer is returned for every component and every cell. Each call overwrites its
  // state, so a returned component is valid only until the next render call.
  cellRenderer = new AttributeCellRenderer();
}
/**
 * Registers a change listener
 * Remark : the implementation of this method has been such as it ACCEPTS NULL VALUES !
 * as a convenience for clients
 * @param listener DWChangeListener - ....
 */
public void addChangeListener(DWChangeListener listener) {
    // The vector is created on the first call even when the listener is null. Vector allows
    // duplicates, so adding the same listener twice registers it twice.
    if (listeners == null) {
        listeners = new Vector();
    }
	if (listener != null) {
		listeners.add(listener);
	}
}
/**
 * Returns an editor component for the given component.
 * No editor is provided here, so this method returns 'null'.
 * @param component - the table (or other ) component returned by getValue
 * @return an editor component, or null.
 */
public JComponent getEditor(JComponent component) {
    return null;
}
/**
 * Customizes the cell renderer for a JList.
 * This is a method of the javax.swing.ListCellRenderer interface.
 * @param list The JList we're painting.
 * @param value The value returned by list.getModel().getElementAt(index).
 * @param index The cells index.
 * @param isSelected True if the specified cell is currently selected.
 * @param cellHasFocus True if the specified cell has focus.
 */
public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
  // the renderer returned belongs to me en dont care parameters.
  // so...
  Renderer r = getRenderer(list);
  // Only isSelected is used, and it controls opacity alone; index and focus are ignored.
  r.setValue(value, isSelected);
  return r.getComponent();
}
/**
 * Returns the options provided by this item UI. Attributes provide none,
 * so this method returns null.
 * @param currentObject table row - the current table row in the table form.
 * @param uiproperties - A valid properties table containing extra UI params
 * @return component array - a set of components ready to be rendered.
 */
public Component[] getOptionList(TableRow currentObject, Hashtable uiproperties) {
    return null;
}
/**
 * Returns a Renderer for the item class the delegate was set for.
 * @param component - the receiver of this renderer.
 * @return the Renderer.
 */
public Renderer getRenderer(JComponent component) {
  // The same instance is returned whatever the component, so a look-and-feel change must go
  // through refreshRenderers.
  return cellRenderer;
}
/**
 * Customizes the cell renderer for a JTable.
 * This is a method of the javax.swing.table.TableCellRenderer interface.
 * @param table The JTable.
 * @param value The value to assign to the cell at "[row, column]".
 * @param isSelected true if cell is selected
 * @param hasFocus true if the cell currently has focus
 * @param row the row of the cell to render
 * @param column the column of the cell to render
 */
public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
{
  Renderer r = getRenderer(table);
  r.setValue(value, isSelected);
  return r.getComponent();
}
/**
 * Customizes the cell renderer for a JTree.
 * This is a method of the javax.swing.tree.TreeCellRenderer interface.
 * @param tree - the JTree
 * @param value - the value of the (leaf) node to render
 * @param selected - true if the node is selected
 * @param expanded - true if the node is expanded
 * @param leaf - true if the node is a leaf
 * @param row - the current row
 * @param hasFocus - indicates if the node has current (kbd) focus.
 * @return java.awt.Component - the renderer
 */
public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
  // the renderer returned belongs to me en dont care parameters.
  // so...
  Renderer r = getRenderer(tree);
  r.setValue(value, selected);
  return r.getComponent();
}
// This for wizard class
public void launchWizard(TableRow rows, Hashtable globalComponents) {
}
/**
 * Inform the receiver that the look and feel is about to change
 */
public void refreshRenderers() {
  // The shared renderer is not inside any component tree, so a look-and-feel switch would not
  // reach it otherwise.
  SwingUtilities.updateComponentTreeUI(cellRenderer);
}
/**
 * Removes the specified change listener
 * Remark : the implementation of this method has been such as it ACCEPTS NULL VALUES !
 * as a convenience for clients
 * @param listener DWChangeListener - ....
 */
public void removeChangeListener(DWChangeListener listener) {
    if (listeners != null && listener != null) {
        // Vector.remove drops only the first equal entry, so a listener added twice stays
        // registered once.
        listeners.remove(listener);
    }
}
}
