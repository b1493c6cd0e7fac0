package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

public class VersionExplorerActionListener implements ActionVariables, CommonParameters, ActionListener, DWChangeNotifier {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    // Listener list
    Vector listenerList = null;
    /**
     * VersionExplorerActionListener constructor comment.
     */
    public VersionExplorerActionListener() {
        // The first tab of the DWide book must be a WorkspaceDefaultExplorer, or the cast below
        // fails. That explorer is notified after each successful import.
        super();
        // registrate as the change listener on the default
        // explorer book
        addChangeListener((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponentAt(0));
    }
    /**
     * Method implemented when an action over one of the
     * registered components is performed
     * @param an ActionEvent
     */
    public void actionPerformed(ActionEvent action) {
        try {
            Object result = action.getSource();
            if (result instanceof ExtendedJMenuItem) {
                String command = action.getActionCommand();
                // == matches only because the menu items set their commands from the same string
                // literals, which Java interns. A command built at runtime would not match.
                if (command == "add to workspace") {
                    doAddToWorkspace(((ExtendedJMenuItem) result).getParams());
                }
                if (command == "open to editions") {
                    doOpenToEditions(((ExtendedJMenuItem) result).getParams());
                }
            }
        } catch (Exception e) {
            // Any failure in a handler is printed and swallowed.
            e.printStackTrace(System.err);
        }
    }
    /**
     * Adds the component as listener
     * @param the DWChangeNotifier to add
     */
    public void addChangeListener(DWChangeListener listener) {
        if (listenerList == null) {
            listenerList = new Vector();
        }
        // Duplicates are allowed and are then notified twice. remove drops one occurrence.
        listenerList.add(listener);
    }
    /**
     * Add to the workspace the selected rows of the table
     */
    private void doAddToWorkspace(Hashtable params) {
        // Keys filled by VersionExplorerPopUpMenu.setParams.
        TableRow[] selectedRows = (TableRow[]) params.get("selected rows");
        Workspace workspace = (Workspace) params.get("workspace");
        // avoid many commits
        workspace.getTable("GROUPS").setTriggersState(false);
        workspace.getTable("GROUPS_GROUPS").setTriggersState(false);
        try {
            DWide.getInstance().setWaitingMode();
            // any selected row must be imported
            for (int idx = 0; idx < selectedRows.length; idx++)
                selectedRows[idx].importToWorkspace(workspace);
            // One commit covers all rows. If any import or the commit fails, the whole batch is
            // rolled back.
            workspace.commit();
            DWide.getInstance().setReadyMode();
            // propagates the change in the workspace representation
            // only if successfull
            fireStateChanged(workspace);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            // Ready mode is restored on both paths.
            DWide.getInstance().setReadyMode();
            try {
                workspace.rollback();
            } catch (RepositoryException rex) {
                rex.printStackTrace(System.err);
            }
        }
        // Triggers are turned back on whether or not the import succeeded, since the catch does
        // not rethrow.
        workspace.getTable("GROUPS").setTriggersState(true);
        workspace.getTable("GROUPS_GROUPS").setTriggersState(true);
    }
    /**
     * Open to editions the selected rows of the table
     */
    private void doOpenToEditions(Hashtable params) {
        TableRow[] selectedRows = (TableRow[]) params.get("selected rows");
        // sends the rows to the editions table
        if (DWide.getInstance().repositoryExplorer != null)
            DWide.getInstance().repositoryExplorer.doOpenToEditions(selectedRows);
    }
    /**
     * Fires the tree change ocurred event
     */
    protected void fireStateChanged(Repository repository) {
        if (listenerList != null) {
            DWChangeEvent event = new DWChangeEvent(repository);
            // The size is read again on each pass.
            for (int idx = 0; idx < listenerList.size(); idx++) {
                ((DWChangeListener) listenerList.elementAt(idx)).stateChanged(event);
            }
        }
    }
    /**
     * Removes the component as listener
     * @param the DWChangeNotifier to remove
     */
    public void removeChangeListener(DWChangeListener listener) {
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }
}
