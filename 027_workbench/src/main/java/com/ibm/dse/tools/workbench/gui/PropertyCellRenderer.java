package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Renders a property row as a single label. Domain values show their allowed-value label, not the
 * stored value.
 */
public class PropertyCellRenderer extends ComplexCellRenderer {
  private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs " + "5648-D89 " + "(C) Copyright Northwind Labs. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Northwind Labs ";
  public static final String DOMAIN_TYPE = "DOMAIN";

  public PropertyCellRenderer() {
    super();
  }/**
   * Return the UI component.
   */

  public Component getComponent() {
    return this;
  }/**
   * value sets the new labels value to show
   * @param value the new value
   * @param selected is the row selected or not
   */

  public void setValue(Object value, boolean selected) {
    String label = "";
    if (value instanceof DefaultMutableTreeNode)
      value = ((DefaultMutableTreeNode) value).getUserObject();
    TableRow row = (TableRow) value;
    // A null value clears the label text, since the renderer is shared.
    if (row != null) {
      if (row.getTable() instanceof PropertiesTable) {
        try {
          TableRow attrRow = ((PropertiesTable) row.getTable()).getAttribute(row);
          // Picks the allowed value whose column 2 equals the property's column 1 and shows its
          // column 1. If several match, the last one wins, and no match shows an empty label.
          if (attrRow.getValueAt(3).equals(DOMAIN_TYPE)) {
            String domainName = attrRow.getValueAt(10);
            TableRow[] valuesTableRows;
            try {
              valuesTableRows = DomainValidator.getRows(attrRow.getTable().getRepository().getTable("DOMAINS")
                  .retrieveByPk(new String[] { domainName }));
              for (int i = 0; i < valuesTableRows.length; i++) {
                if (valuesTableRows[i].getValueAt(2).equals(((TableRow) value).getValueAt(1)))
                  label = valuesTableRows[i].getValueAt(1); // Looks for the value's label
              }
            } catch (WorkbenchException e) {
              // When the domain lookup fails, the label is left empty.
              label = ""; // Won't show labels
            }
          } else
            label = row.getValueAt(1); // property value
        } catch (WorkbenchException e) {
          // "#error" means the owning attribute could not be resolved.
          label = "#error";
        }
        ivjJLabel3.setText(label);
      } else {
        ivjJLabel3.setText("");
      }
    } else
      ivjJLabel3.setText("");
    // The renderer is opaque only when selected, so the selection background paints only then.
    setOpaque(selected); // background
    revalidate();
  }
}
