/*
 * Lists table rows in a JList backed by a DefaultListModel and keeps only rows whose table
 * implements Versionable. setRows stores the array and rebuilds the model from it. The inner
 * renderer draws each row with the UI delegate for groups, entities or instances, chosen by the
 * type of the row's table.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.Renderer;

public class MutableGroupsEntityInstanceList extends JList {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    /**
     * Last array passed to setRows, which buildModel reads; clear empties the model but keeps this
     * array.
     */
    private TableRow[] rows = null;
    public MutableGroupsEntityInstanceList() {
        super();
        initialize();
    }
    // Unused marker method.
    private static void reserved() {}
    private void buildModel() {

        // The cast holds only while the DefaultListModel installed by initialize stays in place; a
        // model of another type would cause a ClassCastException.
        DefaultListModel model = (DefaultListModel) getModel();
        model.clear();

        // A null array just leaves the model empty; each element must be non-null, because
        // getTable is called on it.
        if (rows != null) {
            for (int i = 0; i < rows.length; i++) {
                // keep only rows of versionable tables
                if (rows[i].getTable() instanceof Versionable)
                    model.addElement(rows[i]);
            }
            revalidate();
        }
    }
    public void clear() {
        ((DefaultListModel) getModel()).clear();
    }
    private void initialize() {
        setModel(new DefaultListModel());
        setCellRenderer(new MutableGroupsEntityInstanceListCellRenderer());
    }
    public void setRows(TableRow[] rows) {
        this.rows = rows;
        buildModel();
    }
    private class MutableGroupsEntityInstanceListCellRenderer
        implements ListCellRenderer, TableNames {

        /**
         * Delegates are looked up by table-type key once, when the renderer is created, and reused
         * for every cell.
         */
        private UIDelegate groupsUI = WorkbenchGUtilities.getDelegateFor(
                "GROUPS");
        private UIDelegate instancesUI =
                WorkbenchGUtilities.getDelegateFor("INSTANCES");
        private UIDelegate entitiesUI =
                WorkbenchGUtilities.getDelegateFor("ENTITIES");
        public MutableGroupsEntityInstanceListCellRenderer() {
            super();
        }
        public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus) {

            Component component = null;

            if (value != null) {
                Table table = ((TableRow) value).getTable();
                Renderer renderer = null;
                // Rows of any other table type get no renderer, so null is returned as the
                // component, the same as for a null value.
                if (table instanceof GroupsTable) {
                    renderer = groupsUI.getRenderer(list);
                } else if (table instanceof EntitiesTable) {
                    renderer = entitiesUI.getRenderer(list);
                } else if (table instanceof InstancesTable) {
                    renderer = instancesUI.getRenderer(list);
                }
                if (renderer != null) {
                    renderer.setValue(value, false);
                    component = renderer.getComponent();
                }
            }
            return component;
        }
    } /* MutableGroupsEntityInstanceListCellRenderer */
}
