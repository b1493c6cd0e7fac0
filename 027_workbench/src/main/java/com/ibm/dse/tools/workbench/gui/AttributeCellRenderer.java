package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This ComplexCellRenderer represents an attribute in a list, tree or table. It
 * displays the attribute's description, or its name when there is no description.
 *
 */
public class AttributeCellRenderer extends ComplexCellRenderer {

  /** Constant to hold the global copyright statement through out the file. */
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software "; //$NON-NLS-1$

/**
 * AttributeCellRenderer default constructor.
 */
public AttributeCellRenderer() {
  super();
}

/**
 * Return the current Renderer panel.
 * @return java.awt.Component - The current renderer panel object.
 */
public Component getComponent() {
    return this;
}

/**
 * For a component that will be used as a renderer, sets the value of this
 * component. The parameter selected must be set to true if the object
 * receiving this renderer is currently selected. Tree nodes are unwrapped
 * to their user object.
 * @param value  java.lang.Object - The value of the object.
 * @param selected  boolean - True if the object is selected, otherwise, false.
 */
public void setValue(Object value, boolean selected) {
  String firstLine = null;
  String text = null;

  if(value instanceof DefaultMutableTreeNode) {
    value = ((DefaultMutableTreeNode)value).getUserObject();
  }
  // Any other non-null value fails this cast, so callers must pass TableRows or tree nodes that
  // wrap them.
  TableRow obj = (TableRow)value;

  // A null value clears the text, because the same label is reused for every cell.
  if (obj != null) {
    if (obj.getTable() instanceof AttributesTable) {
      // Column 5 is the description, column 2 the name
      text = obj.getValueAt(5);
      if (text == null || text.length() == 0) {
        text = obj.getValueAt(2);
      }
      firstLine = null;
    }
    else {
      // Rows from tables other than attributes show an empty label.
      firstLine = text = ""; //$NON-NLS-1$
    }

    ivjJLabel3.setText(text);
  }
  else
    ivjJLabel3.setText(""); //$NON-NLS-1$

  // Paints the background only when the row is selected
  setOpaque(selected);
  revalidate();
}
}
