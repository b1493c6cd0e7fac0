package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.awt.Component;

/**
 * Interface that define a menu option. A menu option is an object used to run an action. It can get parameters, and
 * one Repository and Workspace to work with, which are set through its set methods.
 */
public interface MenuOption extends DWChangeNotifier {
    /**
     * Interface fields are implicitly public, static and final, so every implementation shares
     * this constant.
     */
    int DEFAULT = 0;

    /**
     * Returns the component of this menu option.
     */
    Component getComponent();

    /**
     * Launches this menu option.
     */
    void launch();

    /**
     * Sets the string parameters of this menu option.
     */
    void setParams(String params[]);

    /**
     * Sets the Repository this option works with.
     */
    void setRepository(Repository repos);

    /**
     * Sets the table rows currently selected, for options that require them.
     */
    void setSelectedTableRows(TableRow data[]);

    /**
     * Sets the Workspace this option is bound to.
     */
    void setWorkspace(Workspace workspace);
}
