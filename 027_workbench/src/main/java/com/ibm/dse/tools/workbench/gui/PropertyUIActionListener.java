package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

/**
 * Handles the property popup menu commands issued from PropertyUI.getOptionList.
 */
public class PropertyUIActionListener implements ActionListener, CommonParameters, ActionVariables {
  private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs " + "5648-D89 " + "(C) Copyright Northwind Labs. 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Northwind Labs ";
  protected PropertyUI uiDelegate = null;
  /**
   * PropertyUI.getOptionList uses this as the action command of the delete item.
   */
  public static String DELETE_PROPERTY = "delete property";
  /**
   * PropertyUIActionListener constructor
   * @param delegate the delegate to be notified
   */
  public PropertyUIActionListener(PropertyUI delegate) {
    super();
    uiDelegate = delegate;
  }/**
   * Action performed is the method called when action is executed by the listener.
   */

  public void actionPerformed(ActionEvent event) {
    Object object = null;
    try {
      // Only events coming from an ExtendedJMenuItem are handled
      object = event.getSource();
      if (object instanceof ExtendedJMenuItem) {
        if (event.getActionCommand() == DELETE_PROPERTY)
          doDeleteProperty(((ExtendedJMenuItem) object).getParams());
      }
    } catch (Exception exception) {
      // Any failure, including one during deletion, is only logged.
      exception.printStackTrace(System.err);
    }
  }/**
   * Deletes the given rows from their table
   * @param rows the rows to delete
   */

  private void deleteProperty(TableRow[] rows) throws WorkbenchException, RepositoryException {
    // Rows are deleted in order with cascade. A failure stops the loop and leaves the earlier rows
    // deleted.
    for (int i = 0; i < rows.length; i++)
      rows[i].deleteCascade();
  }/**
   * Delete the selected rows.
   * @param parameters Hashtable
   */

  protected void doDeleteProperty(Hashtable parameters) {
    TableRow[] rows = (TableRow[]) parameters.get("selected rows");
    try {
      if (rows != null) {
        deleteProperty(rows);
        // Listeners are told only after every row is deleted, so a failure skips the notification.
        uiDelegate.fireStateChanged(rows, 3);
      }
    } catch (WorkbenchException e) {
      e.printStackTrace();
    }
  }
}
