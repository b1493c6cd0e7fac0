/*
 * Builds a popup menu with two options, open to editions and add to workspace, each an
 * ExtendedJMenuItem carrying an action command and a parameter table. Both constructors build the
 * items through initialize, so registryListener, setParams and the enable setters, which use the
 * fields directly, can be called straight away. A listener registered here receives the chosen
 * option's command and reads the parameters back from the item that fired.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JPopupMenu;

public class VersionExplorerPopUpMenu extends JPopupMenu implements ActionVariables {   
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    protected final static String SECTION = "VersionExplorerPopUpMenu";
    protected final static String OPTION_TITLE = "OptionTitle";
    protected final static String OPTION_OPEN_TO_EDITIONS_TEXT = "OptionOpenToEditions";
    protected final static String OPTION_ADD_TO_WORKSPACE_TEXT = "OptionAddToWorkspaceText";
    private ExtendedJMenuItem openToEditions = null;
    private ExtendedJMenuItem addToWorkspace = null;    
/**
 * VersionExplorerPopUpMenu constructor comment.
 */
public VersionExplorerPopUpMenu() {
    super();
    initialize();
}
/**
 * VersionExplorerPopUpMenu constructor comment.
 * @param label java.lang.String
 */
public VersionExplorerPopUpMenu(java.lang.String label) {
    super(label);
    initialize();
}
private ExtendedJMenuItem getAddToWorkspace() {
    if (addToWorkspace == null) {
        addToWorkspace = new ExtendedJMenuItem();
        addToWorkspace.setName("add to workspace");
        addToWorkspace.setText(WorkbenchLanguage.getText(SECTION, OPTION_ADD_TO_WORKSPACE_TEXT));
        // The listener matches on this command string. VersionExplorerActionListener compares it
        // with ==, which holds because both sides are the same compile-time string literal, and
        // Java interns those.
        addToWorkspace.setActionCommand("add to workspace");
    }
    return addToWorkspace;
}
private ExtendedJMenuItem getOpenToEditions() {
    if (openToEditions == null) {
        openToEditions = new ExtendedJMenuItem();
        openToEditions.setName("open to editions");
        openToEditions.setText(WorkbenchLanguage.getText(SECTION, OPTION_OPEN_TO_EDITIONS_TEXT));
        openToEditions.setActionCommand("open to editions");
    }
    return openToEditions;
}
/**
 * Initialize the class.
 */
private void initialize() {
    // Uses the localized title as the component name; the popup label is set only by the
    // constructor that takes a label.
    setName(WorkbenchLanguage.getText(SECTION, OPTION_TITLE));
    add(getOpenToEditions());
    add(getAddToWorkspace());
}
/**
 * The registry of an ActionListener
 * @param listener the ActionListener
 */
public void registryListener(ActionListener listener) {
    // for all components
    openToEditions.addActionListener(listener);
    addToWorkspace.addActionListener(listener);
    
}
/**
 * Enables the add to workspace option
 */

public void setAddToWorkspace(boolean enabled) {
    addToWorkspace.setEnabled(enabled);
}
/**
 * Enables the open to editions option
 * @param enabled boolean
 */
public void setOpenToEditions(boolean enabled) {
    openToEditions.setEnabled(enabled);
}
/**
 * Passes the parameters to every option.
 * @param params java.util.Hashtable
 */
public void setParams(Hashtable params) {
    // Both items receive the same table. VersionExplorerActionListener reads the selected rows and
    // workspace keys from whichever item fired.
    openToEditions.setParams(params);
    addToWorkspace.setParams(params);
}
/**
 * Unregistry an ActionListener
 * @param listener the ActionListener
 */
public void unregistryListener(ActionListener listener) {
    // for all components
    openToEditions.removeActionListener(listener);
    addToWorkspace.removeActionListener(listener);
}
}
