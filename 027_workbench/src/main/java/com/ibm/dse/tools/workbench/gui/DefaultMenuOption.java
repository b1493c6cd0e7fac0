/*
 * Menu item that, when clicked, builds a wizard from the class name in its first parameter and
 * launches it with the current workspace and selected table rows. The wizard is created by
 * reflection on the first successful click and reused after that. Change listeners are kept in a
 * vector and copied into the wizard when it is created; later additions and removals are passed
 * straight to it. setParams must run before the first click, because launch reads the class name
 * from params.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;

/**
 * Menu option that launches the wizard class named in its parameters.
 */

public class DefaultMenuOption
	extends JMenuItem
	implements com.ibm.dse.tools.workbench.gui.MenuOption {
	
	/**
	 * Holds change listeners so that listeners added before the wizard exists can be attached when
	 * it is created; stays null until the first non-null listener is added.
	 */
	protected java.util.Vector listeners = null;
	protected com.ibm.dse.tools.workbench.base.Repository repository = null;
	protected com.ibm.dse.tools.workbench.base.Workspace workspace = null;
	protected TableRow[] rows = null;

	protected String[] params = null;

	private static final int WIZARD_CLASS = 0;

	private com.ibm.dse.tools.workbench.wizards.Wizard wizard = null;

public DefaultMenuOption() {
	super();
	initialize();
}
/**
 * @param listener DWChangeListener
 */

public void addChangeListener(DWChangeListener listener) {
	if (listener != null) {
		if (listeners == null) {
			listeners = new Vector();
		}
		listeners.add(listener);
		// Once the wizard exists, the new listener is also passed to it directly, because the copy
		// loop in launch runs only at creation.
		if (wizard != null) {
			wizard.addChangeListener(listener);
		}
	}
}
private void initialize() {

	// Register with the action listeners for this JMenuItem
	addActionListener(new ActionPerformedListener());
}

public void launch() {
	try {
		// Launch a wizard class for this new action

		if (wizard == null) {
			// Any failure here, such as a missing parameter or a class that is not a Wizard, is
			// caught below and leaves wizard null, so the next click tries again.
			wizard = (com.ibm.dse.tools.workbench.wizards.Wizard) Class.forName(params[WIZARD_CLASS]).newInstance();
			if (listeners != null) {
				for (int i = 0; i < listeners.size(); i++) {
					wizard.addChangeListener((DWChangeListener) listeners.elementAt(i));
				}
			}
		}
		// Workspace and rows are pushed on every click, so the reused wizard always sees the
		// latest selection.
		wizard.setWorkspace(workspace);
		wizard.setTableRows(rows);
		wizard.launch();
	} catch (Exception e) {
		e.printStackTrace(System.err);
	}
}
/**
 * @param listener DWChangeListener
 */

public void removeChangeListener(DWChangeListener listener) {
	if (listeners != null && listener != null) {
		listeners.remove(listener);
		if (wizard != null) {
			wizard.removeChangeListener(listener);
		}
	}
}
/**
 * @param params java.lang.String[]
 */

public void setParams(String[] params) {
	this.params = params;

	// Index 1 is optional menu text; a null array throws here.
	if (params.length > 1) {
		setText(params[1]);
	}
}
/**
 * @param newRepository com.ibm.dse.tools.workbench.base.Repository
 */

public void setRepository(Repository newRepository) {
	repository = newRepository;
}
/**
 * @param rows com.ibm.dse.tools.workbench.base.TableRow[]
 */

public void setSelectedTableRows(TableRow[] rows) {
	this.rows = rows;
}
/**
 * @param space com.ibm.dse.tools.workbench.base.Workspace
 */

public void setWorkspace(Workspace space) {
	workspace = space;
}

	class ActionPerformedListener implements ActionListener {

		public void actionPerformed(ActionEvent event) {

			launch();
		}
	}
}
