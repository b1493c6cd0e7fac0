/*
 * Builds a menu with two items, version and create open edition, whose labels come from
 * WorkbenchLanguage. The constructor creates and adds both items, so every public method called
 * afterwards acts on items that exist. Each item has its own action command, so a single
 * ActionListener registered through registryListener can tell them apart. Other methods switch
 * each item on or off or pass one parameter table to both.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JMenu;

/**
 * This is a class to create the Manage options in the MenuBar
 */
public class ManageOptions extends JMenu implements ActionVariables {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    // Variables
    //
    protected final static String SECTION = "ManageOptions";

    protected final static String OPTION_TITLE = "OptionTitle";

    protected final static String OPTION_OPEN_EDITION_TEXT = "OptionOpenEditionText";

    protected final static String OPTION_VERSION_TEXT = "OptionVersionText";

    private ExtendedJMenuItem createOpenEdition = null;

    private ExtendedJMenuItem version = null;

    /**
     * Constructor for ManageOptions
     */
    public ManageOptions() {
        // The menu title and, in initialize, the component name use the same localized text.
        super(WorkbenchLanguage.getText(SECTION, OPTION_TITLE));
        initialize();
    }

    private static void marker() {
    }

    /**
     * Return the create open edition menu item.
     * 
     * @return ExtendedJMenuItem
     */
    private ExtendedJMenuItem getCreateOpenEdition() {
        // Built once. Its name and action command use the same fixed string, which does not change
        // with the localized label.
        if (createOpenEdition == null) {
            createOpenEdition = new ExtendedJMenuItem();
            createOpenEdition.setName("create open edition");
            createOpenEdition.setText(WorkbenchLanguage.getText(SECTION, OPTION_OPEN_EDITION_TEXT));
            createOpenEdition.setActionCommand("create open edition");
        }
        return createOpenEdition;
    }

    /**
     * Return the version menu item.
     * 
     * @return ExtendedJMenuItem
     */
    private ExtendedJMenuItem getVersion() {
        if (version == null) {
            version = new ExtendedJMenuItem();
            version.setName("version");
            version.setText(WorkbenchLanguage.getText(SECTION, OPTION_VERSION_TEXT));
            version.setActionCommand("version");
        }
        return version;
    }

    /**
     * iniciate class
     */
    private void initialize() {
        setName(WorkbenchLanguage.getText(SECTION, OPTION_TITLE));
        setLayout(new java.awt.FlowLayout());
        // Version is added first, so it appears above create open edition.
        add(getVersion());
        add(getCreateOpenEdition());
    }

    /**
     * Allow set listener
     */
    public void registryListener(ActionListener ev) {
        // Relies on the constructor having created both items; the same listener receives events
        // from both.
        createOpenEdition.addActionListener(ev);
        version.addActionListener(ev);
    }

    /**
     * Allow set create open edition on/off
     */
    public void setOpenable(boolean on) {
        // Affects only create open edition; setVersionable switches version.
        createOpenEdition.setEnabled(on);
    }

    /**
     * Passes the parameters to the menu items
     */
    public void setParams(Hashtable on) {
        // Passes the same table to both items.
        createOpenEdition.setParams(on);
        version.setParams(on);
    }

    /**
     * Allow set version on/off
     */
    public void setVersionable(boolean on) {
        version.setEnabled(on);
    }

    /**
     * Allow remove listener
     */
    public void unregistryListener(ActionListener ev) {
        // Removes the listener from both items, mirroring registryListener.
        createOpenEdition.removeActionListener(ev);
        version.removeActionListener(ev);
    }
}
