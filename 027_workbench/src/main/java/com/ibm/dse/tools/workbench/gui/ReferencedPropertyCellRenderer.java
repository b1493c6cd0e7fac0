/*
 * Renders one entry of the reference chooser list, a two-row TableRow[] pair, as two styled
 * labels: column 15 of the first row and column 1 of the second. getListCellRendererComponent
 * sends each pair through setValue and returns this one shared component, so every call must reset
 * both labels.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;

public class ReferencedPropertyCellRenderer extends PropertyCellRenderer implements ListCellRenderer {
  private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs " + "5648-D89 " + "(C) Copyright Northwind Labs. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Northwind Labs ";
  /**
   * Component getListCellRendererComponent
   * @param JList list
   * @param Object value
   * @param int index
   * @param boolean isSelected
   * @param boolean cellHasFocus
   * @return Component
   */
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellhasFocus) {
    // Index and focus are not used; only the selection state changes the look.
    setValue(value, isSelected);
    return this;
  }/**
   * Set a value to the cell.
   */

  public void setValue(Object value, boolean selected) {
    if (value instanceof DefaultMutableTreeNode)
      value = ((DefaultMutableTreeNode) value).getUserObject();
    // Values other than TableRow[], such as null, clear both labels.
    if (value instanceof TableRow[]) {
      TableRow[] rowValue = (TableRow[]) value;
      if (rowValue != null) {
        // The pair is drawn only when its second row comes from a properties table; otherwise both
        // labels are blanked so text from an earlier entry does not remain.
        if (rowValue[1].getTable() instanceof PropertiesTable) {
          ivjJLabel3.setFont(EnvironmentSettings.typeFont);
          ivjJLabel3.setForeground(EnvironmentSettings.typeColor);
          ivjJLabel2.setFont(EnvironmentSettings.textFont);
          ivjJLabel2.setForeground(EnvironmentSettings.textColor);
          ivjJLabel3.setText(rowValue[0].getValueAt(15));
          ivjJLabel2.setText(rowValue[1].getValueAt(1));
        } else {
          ivjJLabel2.setText("");
          ivjJLabel3.setText("");
        }
      }
    } else {
      ivjJLabel2.setText("");
      ivjJLabel3.setText("");
    }
    // Opaque only while selected, so the background is painted just for the chosen entry.
    setOpaque(selected); // background
    revalidate();
  }
}
