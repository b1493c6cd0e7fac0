package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;

/**
 * Base menu that runs launch() when activated. It holds the repository, workspace, selected rows
 * and parameters given to it.
 */
public class DefaultMenu extends JMenu implements MenuOption, ActionListener {
	private static final String COPYRIGHT = "Licensed Materials - "
			+ "Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 "
			+ "All Rights Reserved. US Government Users Restricted "
			+ "Rights - Use, duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Sample Vendor ";

	protected Vector listeners = null;

	protected Repository repository = null;

	protected Workspace workspace = null;

	protected TableRow[] rows = null;

	protected String[] params = null;
	/**
	 * DefaultMenu constructor.
	 */
	public DefaultMenu() {
		super();
		// The menu listens to itself, so activating it calls launch().
		addActionListener(this);
	}

	private static void unusedMarker() {
	}
	/**
	 * Perform an action from the menu.
	 * @param e java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		launch();
	}
	/**
	 * Add a change listener.
	 * @param x com.ibm.dse.tools.workbench.gui.DWChangeListener
	 */
	public void addChangeListener(DWChangeListener x) {
		// Null is ignored. The same listener can be added twice, and the list is created only on
		// the first add.
		if (x != null) {
			if (listeners == null) {
				listeners = new Vector();
			}

			listeners.add(x);
		}
	}
	/**
	 * Launcher method for the menu.
	 */
	public void launch() {
	}
	/**
	 * Remove a change listener.
	 * @param x com.ibm.dse.tools.workbench.gui.DWChangeListener
	 */
	public void removeChangeListener(DWChangeListener x) {
		// Removes only the first occurrence of a listener that was added more than once.
		if (listeners != null && x != null)
			listeners.remove(x);
	}
	/**
	 * Set the menu parameters; the second one, if present, is the menu text.
	 * @param params java.lang.String[]
	 */
	public void setParams(String[] params) {
		this.params = params;
		// params must not be null. With a single element, the params are stored and the menu text
		// stays unchanged.
		if (params.length > 1) {
			this.setText(params[1]);
		}
	}
	/**
	 * Set the repository.
	 * @param _repository com.ibm.dse.tools.workbench.base.Repository
	 */
	public void setRepository(Repository _repository) {
		this.repository = _repository;
	}
	/**
	 * Set the rows selected on the dialog.
	 * @param r Table rows selected.
	 */
	public void setSelectedTableRows(TableRow[] r) {
		// Keeps the caller's array itself, so later changes to it are seen here.
		rows = r;
	}
	/**
	 * Set the workspace.
	 * @param _workspace
	 *            com.ibm.dse.tools.workbench.base.Workspace
	 */
	public void setWorkspace(Workspace _workspace) {
		this.workspace = _workspace;
	}
}
