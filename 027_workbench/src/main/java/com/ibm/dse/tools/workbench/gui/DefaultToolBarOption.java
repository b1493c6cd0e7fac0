/*
 * Tool bar button that, when clicked, reads the current selection from the workspace explorer and
 * launches the class named in its first parameter. It first treats that class as a Tool, which is
 * created once and reused. If any step of that path throws, it creates the same class as an
 * AbstractWizard, anew on each click, and passes it the row and the current group in a parameter
 * table. The explorer is registered as a change listener so it is told of changes made by whatever
 * was launched. Parameters must be set before a click; the second and third give the button text
 * and icon.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.wizards.AbstractWizard;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Tool bar button that launches the tool or wizard class named in its parameters.
 */

public class DefaultToolBarOption
	extends JButton
	implements com.ibm.dse.tools.workbench.gui.ToolBarOption {
	
	protected java.util.Vector listeners = null;
	protected com.ibm.dse.tools.workbench.base.Repository repository = null;
	protected com.ibm.dse.tools.workbench.base.TableRow row = null;

	protected String[] params = null;

	private static final int TOOL_CLASS = 0;
	private static final int TOOL_TEXT = 1;
	private static final int TOOL_ICON = 2;

	private com.ibm.dse.tools.workbench.base.Tool tool = null;
	/**
	 * Replaced on each wizard launch; addChangeListener and removeChangeListener do not reach it.
	 */
	private com.ibm.dse.tools.workbench.wizards.AbstractWizard wiz = null;

public DefaultToolBarOption() {
	super();
	initialize();
}
public void addChangeListener(DWChangeListener listener) {
	if (listener != null) {
		if (listeners == null) {
			listeners = new Vector();
		}
		listeners.add(listener);
		if (tool != null) {
			tool.addChangeListener(listener);
		}
	}
}
public Component getComponent() {
	return this;
}
private void initialize() {

	// Register with the action listeners for this button
	addActionListener(new ActionPerformedListener());
}

public void launch() {
	// Assumes the book's first component is the explorer; this line sits outside the try, so a
	// failure here propagates to the caller.
	WorkspaceDefaultExplorer explorer =	(WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponents()[0]; 
	com.ibm.dse.tools.workbench.base.TableRow groupRow = null;
	// Both row and the repository are reset on every click, so values passed earlier through
	// setSelectedTableRow or setRepository are not used.
	row = null;

	// Set the workspace for launching the tool
	setRepository(DWide.getInstance().getUserWorkspace());
	
	// Kept separate from row so the wizard gets the current group even when row turns out to be an
	// entity or an instance.
	groupRow = explorer.getGroupsMixedTreeListPanel().getSelectedGroup();

	// Use the selected entity, instance or group as the row
	if (explorer.getGroupContentPanel().isEntitiesListSelected()) {
		row = explorer.getGroupContentPanel().getSelectedEntity();
	} else {
		if (explorer.getGroupContentPanel().isInstancesTreeSelected()) {
			row = explorer.getGroupContentPanel().getSelectedInstance();
		} else { // get the selected group
			if (explorer.getGroupsMixedTreeListPanel().getSelectedGroup() != null) {
				row = explorer.getGroupsMixedTreeListPanel().getSelectedGroup();	
			} else {
				row = null;
			}
		}
	}
	
	// Register the explorer for changes made by the launched tool
	if (listeners == null || !listeners.contains(explorer)) {
		addChangeListener(explorer);
	}
	try {
		// TOOL FIRST
		if (tool == null) {
			// A failed cast or a missing parameter leaves tool null, so every click retries the
			// tool path before falling back.
			tool = (com.ibm.dse.tools.workbench.base.Tool) Class.forName(params[TOOL_CLASS]).newInstance();
			if (listeners != null) {
				for (int i = 0; i < listeners.size(); i++) {
					tool.addChangeListener((DWChangeListener) listeners.elementAt(i));
				}
			}
		}
		tool.setRepository(repository);
		tool.setTableRow(row);
		tool.launch();
	} catch (Exception e) {
		// Reached on any exception from the tool path, including one thrown by the tool's own
		// launch.
		try {
		// WIZARD LAST
			wiz = (AbstractWizard) Class.forName(params[TOOL_CLASS]).newInstance();
			Hashtable parms = new Hashtable();
			if (groupRow != null) 
				parms.put("current group", groupRow);
			wiz.setWorkspace(repository);
			// Wizards take a table row array, which is also
			// put in the parameters for the wizard
			if (row != null) {
				// For example, with a selected entity the wizard gets a one-element array and a
				// second one-element array under "selected rows"; with no selection it gets null
				// and no entry.
				wiz.setTableRows(new TableRow[] {row});	
				parms.put ("selected rows", new TableRow[] {row});
			} else
				wiz.setTableRows(null);
				
			wiz.setParameters(parms);
			if (listeners != null) {
				for (int i = 0; i < listeners.size(); i++) {
					wiz.addChangeListener((DWChangeListener) listeners.elementAt(i));
				}
			}
			wiz.launch();				
		} catch (Exception e1) {
			e1.printStackTrace(System.err);
		}
	}
}
/**
 * @param listener DWChangeListener
 */

public void removeChangeListener(DWChangeListener listener) {
	if (listeners != null && listener != null) {
		listeners.remove(listener);
		if (tool != null) {
			tool.removeChangeListener(listener);
		}
	}
}
/**
 * @param params java.lang.String[]
 */

public void setParams(String[] params) {
	this.params = params;

	// Text and icon are optional; a two-element array sets only the text.
	if (params.length > TOOL_TEXT) {
		setText(params[TOOL_TEXT]);
	}
	if (params.length > TOOL_ICON) {
		setIcon(WorkbenchGUtilities.getIcon(params[TOOL_ICON], true));
	}
}
/**
 * @param newRepository com.ibm.dse.tools.workbench.base.Repository
 */

public void setRepository(Repository newRepository) {
	repository = newRepository;
}
/**
 * @param newRow com.ibm.dse.tools.workbench.base.TableRow
 */

public void setSelectedTableRow(TableRow newRow) {
	row = newRow;
}

	class ActionPerformedListener implements ActionListener {

		public void actionPerformed(ActionEvent event) {

			launch();
		}
	}
}
