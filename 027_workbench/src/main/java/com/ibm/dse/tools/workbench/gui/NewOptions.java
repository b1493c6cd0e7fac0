/*
 * Builds a New menu whose items come from the NewInstanceMenu settings group, in the order held
 * under its =ORDER@ key. Each item is named by its key, labelled from the NewInstanceMenuLabels
 * texts and given the same action command, so listeners tell items apart by name. The items are
 * also kept in an array so that registryListener, unregistryListener and setParams can reach all
 * of them after construction.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JMenu;

public class NewOptions extends JMenu implements ActionVariables {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    protected static final String SECTION = "NewOptions";
    protected static final String OPTION_TITLE = "New";
    protected static final String OPTIONS = "NewInstanceMenuLabels";

    /**
     * Null when the settings produced no items; otherwise it holds the items in menu order.
     */
    private ExtendedJMenuItem[] newInstancesOptions = null;
    public NewOptions() {
        super(WorkbenchLanguage.getText(SECTION, OPTION_TITLE));
        initialize();
    }
    // Unused marker method.
    private static void reserved() {}
    private void initialize() {
        setName(WorkbenchLanguage.getText(SECTION, OPTION_TITLE));
        setLayout(new FlowLayout());
        initializeOptions();
    }
    private void initializeOptions() {
        // adds options
        Hashtable newInstancesTable =
            WorkbenchSettings.getSettingsGroup("NewInstanceMenu");

        Vector myNewInstancesOptions = new Vector();

        if (newInstancesTable != null) {
            // The =ORDER@ entry is expected to be a Vector of option keys; if the group exists
            // without it, get returns null and the elements call throws.
            Enumeration cursor =
                ((Vector) newInstancesTable.get("=ORDER@"))
                    .elements();
            ExtendedJMenuItem option;
            String optionKey;

            while (cursor.hasMoreElements()) {
                optionKey = (String) cursor.nextElement();
                newInstancesTable.get(optionKey);

                option = new ExtendedJMenuItem();
                option.setName(optionKey);
                option.setText(WorkbenchLanguage.getText(OPTIONS, optionKey));
                // Every item gets this command, so a handler identifies the chosen item by the
                // name set above.
                option.setActionCommand("launch specific wizard");
                myNewInstancesOptions.add(option);
                add(option);
            }
        }
        newInstancesOptions = null;
        // With no keys the array stays null, which the three methods below check before looping;
        // otherwise the items are copied into it in key order.
        if (myNewInstancesOptions.size() == 0) {
            newInstancesOptions = null;
        } else {
            newInstancesOptions =
                new ExtendedJMenuItem[myNewInstancesOptions.size()];
            for (int i = 0; i < myNewInstancesOptions.size(); i++) {
                newInstancesOptions[i] =
                    (ExtendedJMenuItem) myNewInstancesOptions.get(i);
            }
        }
    }
    public void registryListener(ActionListener listener) {

        // Does nothing when no items were configured; otherwise the same listener goes on every
        // item.
        if (newInstancesOptions != null) {
            for (int i = 0; i < newInstancesOptions.length; i++) {
                newInstancesOptions[i].addActionListener(listener);
            }
        }
    }
    public void setParams(Hashtable params) {

        if (newInstancesOptions != null) {
            for (int i = 0; i < newInstancesOptions.length; i++) {
                // Every item receives the same params table.
                newInstancesOptions[i].setParams(params);
            }
        }
    }
    public void unregistryListener(ActionListener listener) {

        if (newInstancesOptions != null) {
            for (int i = 0; i < newInstancesOptions.length; i++) {
                newInstancesOptions[i].removeActionListener(listener);
            }
        }
    }
}
