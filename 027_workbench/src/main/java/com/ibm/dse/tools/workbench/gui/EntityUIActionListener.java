package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.CancelException;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DeleteVetoableException;
import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Handles action events for the EntityUI class.
 * 
 */
public class EntityUIActionListener implements ActionListener, CommonParameters, ActionVariables {
	private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp ";

	// the parent
	protected EntityUI uiDelegate = null;

	// static strings for WorkbenchLanguage lookup
	protected static final String SECTION = "EntityUIActionListener";
	protected static final String MSG_CONFIRM_DELETE_ENTITY = "msgConfirmDeleteEntity";
	protected static final String MSG_CONFIRM_DELETE_ENTITIES = "msgConfirmDeleteEntities";
	protected static final String MSG_CONFIRM_DELETE_ENTITY_TITLE = "msgConfirmDeleteEntityTitle";
	protected static final String MSG_ENTER_VERSION_NAME = "msgEnterVersionName";
	protected static final String MSG_DELETE_VETOABLE_ENTITY = "msgDeleteVetoableEntity";
	protected static final String MSG_DELETE_VETOABLE_ENTITY_TITLE = "msgDeleteVetoableEntityTitle";
	protected static final String MSG_EXTERNALIZATION_RESULT_TEXT = "msgExternalizationResultText";

	private static final String CREATING_OPEN_EDITION = "creatingOpenEdition";
	private static final String CREATING_OPEN_EDITION_FOR = "creatingOpenEditionFor";
	private static final String VERSION_ENTITIES = "versionEntities";
	private static final String VERSIONING = "versioning";

	/**
	 * <p>Wizard launch string &quot;launch entity wizard&quot;</p>
	 */
	public static String LAUNCH_WIZARD = "launch entity wizard";
	/**
	 * <p>New Entity string &quot;new entity&quot;</p>
	 */
	public static String NEW_ENTITY = "new entity";
	/**
	 * <p>String for &quot;edit entity&quot;</p>
	 */
	public static String EDIT_ENTITY = "edit entity";
	/**
	 * <p>String for &quot;delete entity&quot;</p>
	 */
	public static String DELETE_ENTITY = "delete entity";
	/**
	 * <p>String for &quot;externalize to &quot;</p>
	 */
	public static String EXTERNALIZE_TO = "externalize to ";

	private TableRow[] changedRows;
	private boolean wksRefreshNeeded = false;
	/**
	 * EntityUIActionListener constructor.
	 * @param delegate com.ibm.dse.tools.workbench.gui.EntityUI
	 */
	public EntityUIActionListener(EntityUI delegate) {
		uiDelegate = delegate;
	}

	private static void placeholder() {
	}

	/**
	 * @param event java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent event) {
		// Every failure is printed and swallowed, so no exception leaves the listener.
		try {
			Object source = event.getSource();
			// Final copy so the anonymous workers below can capture the menu item.
			final Object item = source;
			if (source instanceof ExtendedJMenuItem) {
				//--- Handle for launching a wizard
				String command = event.getActionCommand();
				// Commands are compared by reference, so a branch runs only when the menu item's
				// action command is the very same String instance as the constant, such as one set
				// from these constants or from an equal literal.
				if (command == LAUNCH_WIZARD || command == EDIT_ENTITY) {
					launchWizard(((ExtendedJMenuItem) source).getParams());
				}
				//--- Handle a new entity
				if (command == NEW_ENTITY) {
					doNewEntity(((ExtendedJMenuItem) source).getParams());
				}
				//--- Handle deleting an entity
				if (command == DELETE_ENTITY) {
					doDeleteEntity(((ExtendedJMenuItem) source).getParams());
				}
				//--- Handle externalizing a entity
				if (command.startsWith(EXTERNALIZE_TO)) {
					// The text after the prefix is the format name, e.g. "externalize to abc"
					// gives "abc".
					doExternalizeTo(command.substring(EXTERNALIZE_TO.length()), ((ExtendedJMenuItem) source).getParams());
				}
				if (command == "version"){
					// This may add the repository to params, so the check below reads params
					// afterwards; if no repository is connected, nothing is versioned.
					doConnectVersionEntity(((ExtendedJMenuItem)item).getParams());
					Hashtable conHT = ((ExtendedJMenuItem)item).getParams();
					if (conHT.get("repository") != null){
						DWide.getInstance().setWaitingMode();
						TaskProgressDialog.setTaskTitle(WorkbenchLanguage.getText(SECTION, VERSION_ENTITIES));
					SwingWorker worker = new SwingWorker() {
						public Object construct() {
							try {
								// The worker checks every 500 ms and starts the task only once the
								// progress dialog is on screen, since setVisible is called only
								// after start.
								while (!TaskProgressDialog.getTaskProgressDialog().isShowing()) {
									Thread.currentThread();
									Thread.sleep(500);
								}
								doVersionEntity(((ExtendedJMenuItem)item).getParams());
							} catch (Throwable e) {
								e.printStackTrace();
								// On failure the progress dialog is disposed here directly.
								finished();
							}
							return "";
						}
						public void finished() {
							TaskProgressDialog.getTaskProgressDialog().dispose();
						}
					};
					worker.start();
					TaskProgressDialog.getTaskProgressDialog().setVisible(true);
						DWide.getInstance().setReadyMode();
						// changedRows and wksRefreshNeeded are written by doVersionEntity on the
						// worker thread and read here once setVisible returns.
						if (wksRefreshNeeded && changedRows != null)
							uiDelegate.fireStateChanged(changedRows, 5);
				}   
				}
				if(command == "create open edition"){
					DWide.getInstance().setWaitingMode();
					TaskProgressDialog.setTaskTitle(WorkbenchLanguage.getText(SECTION, CREATING_OPEN_EDITION));
					SwingWorker worker = new SwingWorker() {
						public Object construct() {
							try {
								while (!TaskProgressDialog.getTaskProgressDialog().isShowing()) {
									Thread.currentThread();
									Thread.sleep(500);
								}
								doCreateOpenEditionEntity(((ExtendedJMenuItem)item).getParams());
							} catch (Throwable e) {
								e.printStackTrace();
								finished();
							}
							return "";
						}
						public void finished() {
							TaskProgressDialog.getTaskProgressDialog().dispose();
						}
					};
					worker.start();
					TaskProgressDialog.getTaskProgressDialog().setVisible(true);
					DWide.getInstance().setReadyMode();
					if (changedRows != null)
						uiDelegate.fireStateChanged(changedRows, 6);
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	/**
	 * Deletes the given rows together with their dependents.
	 * @param rows TableRow []
	 */
	private void deleteEntity(TableRow[] rows) throws WorkbenchException, RepositoryException {
		// Only deletes; the caller commits or rolls back.
		for (int i = 0; i < rows.length; i++) {
			rows[i].deleteCascade();
		}
	}
	/**
	 * Connects to the version repository
	 *
	 *   repository      Target repository for the check in a connected table.
	 */
	public void doConnectVersionEntity(Hashtable params){
		Repository repos = (Repository) params.get("repository");
		// A missing repository triggers a connect, and the result is stored in params so later
		// steps use the same repository.
		if (repos == null){
			//if the repository is not connected connect now
			DWideController controller = DWideController.getInstance();
			controller.doConnectRepository();
			repos = DWide.getInstance().repository;
			if (repos != null){
				//record the repository in the parameters
				params.put("repository", repos);
			}
		}
	}
	/**
	 * Creates OpenEditions for Entities.
	 *
	 * Parameters are stored in a Hashtable using the following keys:
	 *
	 *   selected rows          selected rows to create an open edition
	 */
	protected void doCreateOpenEditionEntity(Hashtable params) {
		TableRow[] rows = (TableRow[]) params.get("selected rows");
		Repository workspace = (Repository)params.get("workspace");
		TableRow[] created = new DefaultTableRow[rows.length];
		// Cleared first so a failed run leaves null and the caller skips fireStateChanged.
		changedRows = null ;
		
		//turn off triggering of STATE  
		workspace.getTable("GROUPS").setTriggersState(false);
		workspace.getTable("GROUPS_GROUPS").setTriggersState(false);
		try{
			if ( rows != null ) {
				for (int i = 0; i < rows.length; i++) {
					TaskProgressDialog.setTaskMessage(WorkbenchLanguage.getText(SECTION, CREATING_OPEN_EDITION_FOR, new String[] {rows[i].getValueAt(1)}));
					created[i] = rows[i].createOpenEdition();
				}
				// One commit covers all rows; any failure rolls back every open edition created in
				// this run.
				workspace.commit();
				changedRows=created;
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			try {
				//--- Rollback all the changes that had been made
				workspace.rollback();
			} catch (RepositoryException rex) {
				rex.printStackTrace(System.err);
			}
		}
		//turn triggering back on
		workspace.getTable("GROUPS").setTriggersState(true);
		workspace.getTable("GROUPS_GROUPS").setTriggersState(true);
	}
	/**
	 * Deletes an entity..
	 *
	 * Parameters are stored in a Hashtable using the following keys:
	 *
	 *   selected rows          selected rows to delete
	 */
	protected void doDeleteEntity(Hashtable params) {
		TableRow[] rows = (TableRow[]) params.get("selected rows");
		Repository repos = (Repository) params.get("workspace");
		try {
			if ((rows != null) && (rows.length > 0)) {
				DWide.getInstance().setWaitingMode();

				DeleteDialog dlg = null;
				// The table of the first row computes the full set to remove, dependents included,
				// and the dialog's result, not the original selection, is what gets deleted.
				TableRow[] rowsToBeRemoved = ((Versionable) rows[0].getTable()).rowsToBeRemoved(rows);
				dlg = new DeleteDialog(rowsToBeRemoved);
				DWide.getInstance().setReadyMode();
				dlg.setVisible(true);
				if (dlg.accepted()) {
					DWide.getInstance().setWaitingMode();
					deleteEntity((TableRow[]) dlg.getResult());
					DWide.getInstance().setReadyMode();
				} else {
					// Cancelling is signalled by an exception so the commit below is skipped;
					// nothing was deleted yet, so the catch does nothing for it.
					throw new CancelException();
				}
				
				boolean refresh = true;
				repos.commit();
				if (refresh) {
					// Listeners are notified with the originally selected rows, not with the
					// dependents deleted along with them.
					uiDelegate.fireStateChanged(rows, 3);
				}
			}
		} catch (Exception ex) {
			if (ex instanceof CancelException) {
				//--- Cancelled by the user, nothing to do
			} else
				if (ex instanceof DeleteVetoableException) {
					// For a vetoed delete the deletions made so far are rolled back and the message
					// naming the row is shown.
					TableRow row = ((DeleteVetoableException) ex).getRow();
					String name = row.getValueAt(((Versionable) row.getTable()).getNameColumn());
					try {
						repos.rollback();
					} catch (RepositoryException rex) {
						rex.printStackTrace(System.err);
					}
					DWide.getInstance().setReadyMode();
					JOptionPane.showMessageDialog(null, WorkbenchLanguage.getText(SECTION, MSG_DELETE_VETOABLE_ENTITY, new String[] { name }),
			WorkbenchLanguage.getText(SECTION, MSG_DELETE_VETOABLE_ENTITY_TITLE), JOptionPane.ERROR_MESSAGE);
		} else {
			ex.printStackTrace();
			DWide.getInstance().setReadyMode();
			try {
				//--- Rollback all the changes that had been made
				repos.rollback();
			} catch (RepositoryException rex) {
				rex.printStackTrace(System.err);
			}
		}
}
}
	/**
	 * Called when a user selects one of the subclass nodes from the Externalize To sub menu item within the
	 * right click menu.
	 *
	 * @param format String
	 * @param params java.util.Hashtable
	 */
	protected void doExternalizeTo(String format, Hashtable params) {
		try {
			Externalizer externalizer = WorkbenchGUtilities.getExternalizer(format, "entities");
			DWide.getInstance().setWaitingMode();
			TableRow rows[] = (TableRow[]) params.get("selected rows");
			if (rows != null) {
				// With several rows the externalizer handles the output itself; a single row's
				// text opens in a new viewer page only if it is non-empty.
				if (rows.length > 1) {
					//--- Let the externalizer decide what to do with the externalization
					externalizer.externalize(rows);
				} else {
					String ext =
						externalizer.externalize(((TableRow[]) params.get("selected rows"))[0]);
					if (ext != null && !ext.equals("")) {
						DefaultTextViewer dtv = new DefaultTextViewer();
						dtv.setJTextAreaText(ext);
						dtv.setTitle(WorkbenchLanguage.getText(SECTION, MSG_EXTERNALIZATION_RESULT_TEXT));
						DWide.getInstance().getBook().addPage(dtv);
						DWide.getInstance().getBook().setSelectedComponent(dtv);
					}
				}
			}
			DWide.getInstance().setReadyMode();
		} catch (Exception e) {
			e.printStackTrace(System.err);
			DWide.getInstance().setReadyMode();
		}
	}
	/**
	 * Creates an entity.
	 *
	 * Parameters are stored in a Hashtable using the following keys:
	 *
	 *   workspace              Target workspace for the new entity
	 *
	 * @param params Hashtable
	 */
	protected void doNewEntity(Hashtable params) throws WorkbenchException {
		Repository workspace = (Repository) params.get("workspace");
		DefaultTableRow defaultEntity = new DefaultTableRow(workspace.getTable("ENTITIES"));
		TableRow parent = (TableRow) params.get("parent row");
		uiDelegate.launchWizard(defaultEntity, params);
	}
	/**
	 * Checks in an entity associated with a connected table.
	 *
	 * Parameters are stored in a Hashtable using the following keys:
	 *
	 *   repository      Target repository for the check in a connected table.
	 *   workspace       Workspace repository containing the entity being checked in.
	 *   selected rows   Rows for connecting.
	 */
	protected void doVersionEntity(Hashtable params) {
		Repository version = (Repository) params.get("repository");
		Repository workspace = (Repository) params.get("workspace");
		TableRow[] rows = (TableRow[]) params.get("selected rows");
		TableRow[] copy = new DefaultTableRow[rows.length];
		changedRows = null; 
		// Reset per run so a refresh is requested only when at least one row was versioned.
		wksRefreshNeeded = false;
//turn off triggering of STATE
workspace.getTable("GROUPS").setTriggersState(false);
	workspace.getTable("GROUPS_GROUPS").setTriggersState(false);
	version.getTable("GROUPS").setTriggersState(false);
		version.getTable("GROUPS_GROUPS").setTriggersState(false);
	
		try {
			if (rows != null) {
				for (int rowNumber = 0; rowNumber < rows.length; rowNumber++) {
					final VersionDialog dialog = new VersionDialog(rows[rowNumber], version);
					dialog.setAllowAutomaticVersion(false);
					// This runs on the worker thread, so the version dialog is shown on the event
					// thread and the worker waits here until run returns before reading the
					// dialog's answer.
					SwingUtilities.invokeAndWait(new Thread() {
						public void run() {
							dialog.setVisible(true);
						}
					});
					if (dialog.accepted()) {
						String code = (String) ((Hashtable) dialog.getResult()).get("VERSION_CODE");
								TaskProgressDialog.setTaskMessage(WorkbenchLanguage.getText(SECTION, VERSIONING, new String[]{ rows[rowNumber].getValueAt(1)}));
						copy[rowNumber] = rows[rowNumber].version(code, version);
						wksRefreshNeeded |= true;
					} else {
						// Cancelling the dialog for any one row aborts the whole batch, and the
						// catch rolls back both repositories, including rows already versioned in
						// this run.
						throw new CancelException();
					}
				}
				
				// The version repository is committed before the workspace; a failure in either
				// commit reaches the rollback of both.
				version.commit();
				workspace.commit();
				// Set only after both commits succeed, so a cancel or failure leaves it null.
				changedRows = copy;
			}
		} catch (Exception ex) {
			if (!(ex instanceof CancelException)) {
				ex.printStackTrace(System.err);
			}
			try {
				//--- Rollback all the changes that had been made
				version.rollback();
				workspace.rollback();
			} catch (RepositoryException rex) {
				rex.printStackTrace(System.err);
			}
		} 
//turn triggering back on
			workspace.getTable("GROUPS").setTriggersState(true);
	workspace.getTable("GROUPS_GROUPS").setTriggersState(true);
	version.getTable("GROUPS").setTriggersState(true);
		version.getTable("GROUPS_GROUPS").setTriggersState(true);
	}
	/**
	 * Launches the wizard for the row passed in.
	 *
	 * @param params Hashtable
	 */
	protected void launchWizard(Hashtable params) throws WorkbenchException {
		try {
			Repository ws = (Repository) params.get("workspace");
			// Only the first selected row is edited; a null first row with a workspace becomes a
			// new INSTANCES row.
			TableRow row = ((TableRow[]) params.get("selected rows"))[0];
			TableRow parent = (TableRow) params.get("parent row");
			//--- This could mean that a new instance should be placed in the queue driven table
			if ((row == null) && (ws != null)) {
				row = new DefaultTableRow(ws.getTable("INSTANCES"));
			}
			uiDelegate.launchWizard(row, params);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}
}
