/*
 * Acts as the UI delegate for entity rows. It paints them in lists and trees through one shared
 * EntityCellRenderer, builds their context-menu components, and opens one EntityWizard that is
 * reused for every entity. Each fireStateChanged overload wraps its arguments in one DWChangeEvent
 * and sends it to each registered listener in registration order. Listeners added before the
 * wizard exists are copied onto it when launchWizard first builds it, and later adds and removes
 * go to both. getOptionList sets the menu's enabled states from the parameters table, the clicked
 * row and whether the wizard is showing.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RpNonVersionableTableException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.wizards.EntityWizard;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.Renderer;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeCellRenderer;

/**
 * The EntityUI is the UIDelegate for the entities.
 */
public class EntityUI implements UIDelegate, ListCellRenderer, TreeCellRenderer, CommonParameters
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software " + "5648-D89 " + "(C) Copyright Acme Software 2000 " + "All Rights Reserved. " + "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Acme Software ";

    /**
     * Section name used with the option keys to look up localized menu texts in WorkbenchLanguage.
     */
    protected static final String SECTION = "EntityUI";
    protected static final String OPTION_NEW_TEXT = "OptionNewText";
    protected static final String OPTION_DETAILS_TEXT = "OptionDetailsText";
    protected static final String OPTION_DELETE_TEXT = "OptionDeleteText";
    protected static final String OPTION_EXTERNALIZE_TEXT = "OptionExternalizeText";

    /**
     * The cell renderer to use.
     */
    protected EntityCellRenderer cellRenderer = null;
    /**
     * This is the entity wizard. Only one is created for all the entities.
     */
    protected EntityWizard wizard = null;

    /**
     * Registered DWChangeListeners. The Vector stays null until the first addChangeListener call,
     * which is why every fire method checks for null first. Being transient, it is skipped by
     * serialization.
     */
    private transient Vector listeners = null;

    /**
     * Extension menu options are read from settings once and cached, so the same MenuOption
     * objects are reconfigured on every getOptionList call.
     */
    private MenuOption[] menuExtensions = null;

    /**
     * Created on the first getOptionList call and shared by all the items it builds.
     */
    private transient EntityUIActionListener actionListener = null;

    /**
     * Key of the extension list inside the Menu Extensions settings section.
     */
    protected static final String ENTITY_MENU_EXTENSIONS = "entityOptions";

    /**
     * The texts are looked up once, when the class is initialized, so a later language change does
     * not update them. A null row marks a separator, which is added to the menu as a null entry.
     */
    private static final String optionList[][] =
    {
    { WorkbenchLanguage.getText(SECTION, OPTION_NEW_TEXT), EntityUIActionListener.NEW_ENTITY },
    { WorkbenchLanguage.getText(SECTION, OPTION_DETAILS_TEXT), EntityUIActionListener.EDIT_ENTITY },
    { null, null }, // Separator
    { WorkbenchLanguage.getText(SECTION, OPTION_DELETE_TEXT), EntityUIActionListener.DELETE_ENTITY }
    };

    /**
     * Positions in the built component list. Index 2 is the separator, so DELETE is 3, and adding
     * or removing a row of optionList shifts these positions.
     */
    private static final int NEW = 0; // This considers the separator
    private static final int EDIT = 1; // This considers the separator
    private static final int DELETE = 3; // This considers the separator

    public EntityUI()
    {
        super();
        // This single renderer instance paints every list and tree cell.
        cellRenderer = new EntityCellRenderer();
    }

    private static void noOp()
    {
    }

    /**
     * Adds a change listener to the delegate.
     *
     * @param listener The DWChangeListener that will listen to changes in the delegate.
     * @see #removeChangeListener
     */
    public void addChangeListener(DWChangeListener listener)
    {
        // The Vector is created even when the listener is null. Duplicates are not checked, so a
        // listener added twice receives each event twice.
        if (listeners == null)
            listeners = new Vector();

        if (listener != null)
        {
            listeners.add(listener);
            // Keeps the wizard's listeners in step with this delegate once the wizard exists.
            // Before that, launchWizard copies the list onto the new wizard.
            if (wizard != null)
                wizard.addChangeListener(listener);
        }
    }

    protected void fireStateChanged(TableRow[] rows)
    {
        if (listeners != null)
        {
            // One event object is shared by all listeners. If a listener throws, the listeners
            // after it get no call.
            DWChangeEvent event = new DWChangeEvent(rows);
            for (int i = 0; i < listeners.size(); i++)
            {
                ((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
            }

            event = null;
        }
    }

    protected void fireStateChanged(TableRow[] rows, int change)
    {
        if (listeners != null)
        {
            DWChangeEvent event = new DWChangeEvent(rows, change);
            for (int i = 0; i < listeners.size(); i++)
            {
                ((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
            }

            event = null;
        }
    }

    protected void fireStateChanged(TableRow row)
    {
        if (listeners != null)
        {
            DWChangeEvent event = new DWChangeEvent(row);
            for (int i = 0; i < listeners.size(); i++)
            {
                ((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
            }

            event = null;
        }
    }

    protected void fireStateChanged(TableRow row, int change)
    {
        if (listeners != null)
        {
            DWChangeEvent event = new DWChangeEvent(row, change);
            for (int i = 0; i < listeners.size(); i++)
            {
                ((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
            }

            event = null;
        }
    }

    protected void fireStateChanged(WorkspaceDefaultExplorer workspace, int change)
    {
        if (listeners != null)
        {
            DWChangeEvent event = new DWChangeEvent(workspace, change);
            for (int i = 0; i < listeners.size(); i++)
            {
                ((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
            }
        }
    }

    /**
     * @return The Action Listener for EntityUI.
     */
    public EntityUIActionListener getActionListener()
    {
        return actionListener;
    }

    /**
     * This kind of delegate cannot be used to edit values.
     * @param table The component to use as reference to create the editor. Normally the component is a table.
     * @return null
     */
    public JComponent getEditor(JComponent table)
    {
        // Entities are not edited in place, so no editor component is offered.
        return null;
    }

    /**
     * Returns the component that renders a list cell.
     * @return The renderer component.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        // The shared renderer is loaded with this cell's value and selection state, and its
        // component is returned. Because the next cell reloads the same component, a caller must
        // not keep it between calls.
        Renderer renderer = getRenderer(list);
        renderer.setValue(value, isSelected);
        return renderer.getComponent();
    }

    /**
     * @return The Vector containing all of the registred listeners.
     */
    public Vector getListeners()
    {
        return listeners;
    }


    /**
     * Gets the menu options for extensions.
     */
    protected MenuOption[] getMenuOptionsExtension()
    {
        if (menuExtensions == null)
        {
            // Read only on the first call, so a settings change after that is not picked up.
            menuExtensions = WorkbenchGUtilities.constructMenuOptions(WorkbenchSettings.getProperty("Menu Extensions", ENTITY_MENU_EXTENSIONS));
        }
        return menuExtensions;
    }

    /**
     * This method returns the list of options possible for this row.
     * @return The list of Components.
     */
    public Component[] getOptionList(TableRow row, Hashtable parameters)
    {
        // Builds the menu in this order: New, Details, a null separator, Delete, the
        // manage-options item, a separator, and the Externalize submenu. If extensions are
        // configured, another separator and one component per extension follow. Enabled states are
        // set by index after the items exist.
        if (actionListener == null)
        {
            actionListener = new EntityUIActionListener(this);
        }

        Vector v = new Vector();

        // Components for internal application support
        JMenuItem item = null;
        int i;
        for (i = 0; i < optionList.length; i++)
        {
            // Rows with a text become menu items carrying the parameters and the row's action
            // command. The separator row adds null, which keeps the positions of NEW, EDIT and
            // DELETE valid.
            if (optionList[i][0] != null)
            {
                ExtendedJMenuItem newItem = new ExtendedJMenuItem();
                newItem.setParams(parameters);
                newItem.setText(optionList[i][0]);
                newItem.setActionCommand(optionList[i][1]);
                newItem.addActionListener(actionListener);
                v.add(newItem);
            }
            else
            {
                v.add(null);
            }
        }

        ManageOptions newItem = new ManageOptions();
        newItem.registryListener(actionListener);
        newItem.setParams(parameters);
        v.add(newItem);
        v.add(new JSeparator());
        JMenu extenalizeOption = new JMenu(WorkbenchLanguage.getText(SECTION, OPTION_EXTERNALIZE_TEXT));
        Externalizer[] extenalizers = WorkbenchGUtilities.getExternalizers("entities");
        if (extenalizers != null)
        {
            for (i = 0; i < extenalizers.length; i++)
            {
                ExtendedJMenuItem externalizerItem = new ExtendedJMenuItem();
                externalizerItem.setParams(parameters);
                externalizerItem.setText(extenalizers[i].getFormat());
                // The action command is EXTERNALIZE_TO followed by the format, so the listener can
                // tell which externalizer was chosen.
                externalizerItem.setActionCommand(EntityUIActionListener.EXTERNALIZE_TO + extenalizers[i].getFormat());
                externalizerItem.addActionListener(actionListener);
                extenalizeOption.add(externalizerItem);
            }
        }
        extenalizers = null;
        v.add(extenalizeOption);

        // While the wizard is on screen, New, Details and Delete are all disabled.
        boolean aux = (wizard != null && wizard.isVisible());
        TableRow repository = (TableRow) parameters.get("current group");
        boolean newAux = false;
        try
        {
            // New needs a current group that is not versioned. If isVersioned throws, the
            // assignment is skipped and the flag stays false.
            newAux = !aux && repository != null && !repository.isVersioned();
        }
        catch (RpNonVersionableTableException e)
        {
            e.printStackTrace(System.err);
        }
        ((JMenuItem) v.elementAt(NEW)).setEnabled(newAux);
        ((JMenuItem) v.elementAt(EDIT)).setEnabled(!aux && row != null);
        newAux = false;
        try
        {
            // Delete needs the same conditions as New, plus a clicked row.
            newAux = !aux && row != null && repository != null && !repository.isVersioned();
        }
        catch (RpNonVersionableTableException e)
        {
            e.printStackTrace(System.err);
        }
        ((JMenuItem) v.elementAt(DELETE)).setEnabled(newAux);
        TableRow[] rows = (TableRow[]) parameters.get("selected rows");
        newItem.setEnabled(rows != null);
        if (rows != null)
        {
            // Example: the selected rows [versioned, unversioned] set both flags, so the item is
            // neither versionable nor openable. Rows that are all unversioned make it versionable
            // only. If isVersioned throws in the middle of the loop, the flags cover only the rows
            // checked so far.
            boolean anyVersioned = false;
            boolean anyUnversioned = false;
            try
            {
                for (i = 0; i < rows.length; i++)
                {
                    anyVersioned |= rows[i].isVersioned();
                    anyUnversioned |= !rows[i].isVersioned();
                }
            }
            catch (RpNonVersionableTableException e)
            {
                e.printStackTrace(System.err);
            }

            newItem.setVersionable(!anyVersioned);
            newItem.setOpenable(!anyUnversioned);
        }
        // Externalize needs a selection. The next line resets Details and replaces the earlier row
        // test, so it ends up enabled only when the wizard is hidden and exactly one row is
        // selected.
        extenalizeOption.setEnabled(rows != null);
        ((JMenuItem) v.elementAt(EDIT)).setEnabled(!aux && rows != null && rows.length == 1 );
        rows = null;

        MenuOption[] optionExtensions = this.getMenuOptionsExtension();
        if (optionExtensions != null)
        {
            v.add(new javax.swing.JSeparator()); // add a separator
            rows = (TableRow[]) parameters.get("selected rows");
            for (i = 0; i < optionExtensions.length; i++)
            {
                // Each extension gets the current repository, workspace and selection before its
                // component is taken, because the cached objects otherwise keep the previous
                // call's values.
                optionExtensions[i].setRepository((Repository) parameters.get("repository"));
                optionExtensions[i].setWorkspace((Workspace) parameters.get("workspace"));
                optionExtensions[i].setSelectedTableRows(rows);
                v.add(optionExtensions[i].getComponent());
            }
        }

        // Copies the Vector into an array and keeps the null separator entry in its place.
        Component[] componentsList = new Component[v.size()];
        for (i = 0; i < componentsList.length; i++)
        {
            componentsList[i] = (Component) v.elementAt(i);
        }

        repository = null;
        parameters = null;
        v = null;
        return componentsList;
    }

    /**
     * Returns the cell renderer.
     * @return The renderer.
     * @param table The component to render.
     */
    public Renderer getRenderer(JComponent table)
    {
        // The component argument is ignored, so lists and trees share the one renderer.
        return cellRenderer;
    }

    /**
     * Returns the component that renders a tree cell.
     * @return java.awt.Component
     * @param tree javax.swing.JTree
     * @param value java.lang.Object
     * @param sel boolean
     * @param expanded boolean
     * @param leaf boolean
     * @param row int
     * @param hasFocus boolean
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        Renderer renderer = getRenderer(tree);
        renderer.setValue(value, sel);
        return renderer.getComponent();
    }

    /**
     * Launches the entity wizard for the row.
     * @param row The selected row.
     * @param parameters The parameters required for the entity wizard.
     */
    public void launchWizard(TableRow row, Hashtable parameters)
    {
        if (wizard == null)
        {
            // Created once and reused for every row, and the listeners registered so far are
            // copied onto it here.
            wizard = new EntityWizard();
            if (listeners != null)
            {
                for (int i = 0; i < listeners.size(); i++)
                {
                    wizard.addChangeListener((DWChangeListener) listeners.elementAt(i));
                }
            }
        }

        // The row must be non-null, because its table and repository are dereferenced here.
        wizard.setWorkspace(row.getTable().getRepository());
        wizard.setTableRows(new TableRow[]
                            { row });
        wizard.setParameters(parameters);

        try
        {
            // Versioned rows open read-only. If the versioning check throws, the editable state is
            // left unchanged and the wizard is disabled.
            wizard.setEditable(row.isVersioned() ? false : true);
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
            wizard.setEnabled(false);
        }

        wizard.launch();
    }

    /**
     * Updates in a visual way the renderers to reflect a change in the renderer.
     */
    public void refreshRenderers()
    {
        // Reapplies the current look and feel to the shared renderer and its children.
        SwingUtilities.updateComponentTreeUI(cellRenderer);
    }

    /**
     * Removes a change listener in the delegate.
     * @param listener The DWChangeListener to be removed.
     * @see #addChangeListener
     */
    public void removeChangeListener(DWChangeListener listener)
    {
        if (listeners != null && listener != null)
        {
            // Vector.remove drops only the first matching entry, so a listener added twice stays
            // registered once.
            listeners.remove(listener);
            if (wizard != null)
                wizard.removeChangeListener(listener);
        }
    }
}
