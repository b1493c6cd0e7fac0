package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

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
 * Every cell shares one renderer and one editor instance. Each renderer call overwrites the shared
 * component's state.
 */
public class PropertyUI implements UIDelegate, ListCellRenderer, TreeCellRenderer, TableCellRenderer, CommonParameters, TableNames {
  private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs " + "5648-D89 " + "(C) Copyright Northwind Labs. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Northwind Labs ";
  protected PropertyCellRenderer cellRenderer = null;
  protected PropertyCellEditor cellEditor = null;
  private transient Vector listeners = null;
  private MenuOption[] menuExtensions = null;
  private transient PropertyUIActionListener actionListener = null;
  // <strong>POP UP MENU PARAMETERS</strong>
  protected static final String PROPERTY_MENU_EXTENSIONS = "propertyOptions";
  // Available options
  protected static final String SECTION = "PropertyUI";
  protected static final String OPTION_DELETE_TEXT = "OptionDeleteText";
  /**
   * Each entry is {menu text, action command}, and null text stands for a separator. The text is
   * looked up once, when the class loads.
   */
  private static final String[][] optionList = { { WorkbenchLanguage.getText(SECTION, OPTION_DELETE_TEXT),
      PropertyUIActionListener.DELETE_PROPERTY } };
  /**
   * Index of the delete entry in optionList, and so in the built menu. It must follow that entry
   * if the list is reordered.
   */
  private static final int DELETE = 0;

  /**
   * PropertyUI constructor.
   */
  public PropertyUI() {
    cellRenderer = new PropertyCellRenderer();
    cellEditor = new PropertyCellEditor();
  }/**
   * Adds a ChangeListener to the PropertyUI.
   */

  public void addChangeListener(DWChangeListener listener) {
    // The listener list is created on the first add. Null listeners are ignored.
    if (listeners == null) {
      listeners = new Vector();
    }
    if (listener != null) {
      listeners.add(listener);
    }
  }/**
   * Fires a ChangeEvent for the UI.
   * @param rows involved in the event
   */

  protected void fireStateChanged(TableRow[] rows) {
    DWChangeEvent event = null;
    if (listeners != null) {
      event = new DWChangeEvent(rows);
      // Listeners are called in the order they were added, and all of them get the same event
      // object.
      for (int i = 0; i < listeners.size(); i++) {
        ((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
      }
      event = null;
    }
  }/**
   * Fires a ChangeEvent for the UI. 
   * @param rows the rows involved in the change.
   * @param event the type of change.
   */

  protected void fireStateChanged(TableRow[] rows, int event) {
    DWChangeEvent dwevent = null;
    if (listeners != null) {
      dwevent = new DWChangeEvent(rows, event);
      for (int i = 0; i < listeners.size(); i++) {
        ((DWChangeListener) listeners.elementAt(i)).stateChanged(dwevent);
      }
      dwevent = null;
    }
  }/**
   * Fires a ChangeEvent for the UI.
   * @param row the row which is changed (a single row event)
   */

  protected void fireStateChanged(TableRow row) {
    DWChangeEvent event = null;
    if (listeners != null) {
      event = new DWChangeEvent(row);
      for (int i = 0; i < listeners.size(); i++) {
        ((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
      }
      event = null;
    }
  }/**
   * Fires a ChangeEvent for the UI.
   * @param row the row which is changed
   * @param event the type of event
   */

  protected void fireStateChanged(TableRow row, int event) {
    DWChangeEvent dwevent = null;
    if (listeners != null) {
      dwevent = new DWChangeEvent(row, event);
      for (int i = 0; i < listeners.size(); i++) {
        ((DWChangeListener) listeners.elementAt(i)).stateChanged(dwevent);
      }
      dwevent = null;
    }
  }/**
   * Gets the Editor for property UI.
   * @param panel javax.swing.JComponent
   * @return javax.swing.JComponent
   */

  public JComponent getEditor(JComponent panel) {
    return cellEditor;
  }/**
   * Gets the ListCellRenderer Component.
   * @param list javax.swing.JList
   * @param value java.lang.Object
   * @param index int
   * @param isSelected boolean
   * @param cellHasFocus boolean
   * @return java.awt.Component
   */

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    Renderer renderer = getRenderer(list);
    renderer.setValue(value, isSelected);
    return renderer.getComponent();
  }
  /**
   * Defines the menu components available for the environment
   */
  public Component[] getOptionList(TableRow _row, Hashtable _parameters) {
    // One action listener is created once and shared by every menu item built here.
    if (actionListener == null)
      actionListener = new PropertyUIActionListener(this);
    Vector vector = new Vector();
    Component[] componentList = null;
    /**
     * Generates all the choices.
     */
    for (int i = 0; i < optionList.length; i++) { // build individual menu components
      if (optionList[i][0] != null) { // do not process null entries (separator)
        ExtendedJMenuItem menuItem = new ExtendedJMenuItem();
        menuItem.setParams(_parameters); // may be used to pass additional arguments
        menuItem.setText(optionList[i][0]); // menu text
        menuItem.setActionCommand(optionList[i][1]); // action
        menuItem.addActionListener(actionListener);
        vector.add(menuItem);
      } else
        vector.add(null); // separator
    }// end for
    boolean option_enabled = true;
    // The "selected rows" entry must hold a TableRow[].
    TableRow[] rows = (TableRow[]) _parameters.get("selected rows");
    if (rows != null && rows.length > 0) {
      try {
        TableRow attributeRow = null;
        Table attributesTable = rows[0].getTable().getRepository().getTable("ATTRIBUTES");
        int i = 0;
        // Deletion is only allowed when no selected property belongs to a mandatory attribute
        while (option_enabled == true && i < rows.length) {
          attributeRow = attributesTable.retrieveByPk(new String[] { rows[i].getValueAt(3) });
          option_enabled = attributeRow.getValueAt(6).equals("N");
          i++;
        }
      } catch (Exception exc) {
        // A failure is only logged, and the option keeps the value it had when the failure
        // happened.
        exc.printStackTrace(System.err);
      }
    } else
      option_enabled = false;
    ((Component) vector.elementAt(DELETE)).setEnabled(option_enabled);
    // The copy keeps null entries for separators.
    componentList = new Component[vector.size()];
    for (int i = 0; i < componentList.length; i++)
      componentList[i] = (Component) vector.elementAt(i);
    vector = null;
    return componentList;
  }/**
   * Gets the renderer for property UI.
   * @return javax.swing.Renderer
   */

  public Renderer getRenderer(JComponent panel) {
    return cellRenderer;
  }/**
   * Gets the TableCellRenderer Component.
   * @param table javax.swing.JTable
   * @param value java.lang.Object
   * @param isSelected boolean
   * @param hasFocus boolean
   * @param row int
   * @param column int
   * @return java.awt.Component
   */

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    Renderer renderer = getRenderer(table);
    renderer.setValue(value, isSelected);
    return renderer.getComponent();
  }/**
   * Gets the TreeCellRenderer Component.
   * @param tree javax.swing.JTree
   * @param value java.lang.Object
   * @param selected boolean
   * @param expanded boolean
   * @param leaf boolean
   * @param row int
   * @param hasFocus boolean
   * @return java.awt.Component
   */

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row,
      boolean hasFocus) {
    Renderer renderer = getRenderer(tree);
    renderer.setValue(value, selected);
    return renderer.getComponent();
  }/**
   * Launches the UI Wizard.
   * @param row the row to be edited
   * @param parameters the environment specific paremeters, the structure depends
   * on the UI and the environment (this method is intended to be overriden)
   */

  public void launchWizard(TableRow row, Hashtable parameters) {
  }/**
   * Refresh the renderers of the properties.
   */

  public void refreshRenderers() {
    // Reapplies the current look and feel to the shared renderer, which lies outside any visible
    // component tree.
    SwingUtilities.updateComponentTreeUI(cellRenderer);
  }/**
   * Removes a ChangeListener from the PropertyUI.
   */

  public void removeChangeListener(DWChangeListener listener) {
    if (listeners != null && listener != null) {
      listeners.remove(listener);
    }
  }
}
