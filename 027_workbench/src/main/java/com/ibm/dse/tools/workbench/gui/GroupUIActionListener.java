/*
 * Handles the group menu commands: actionPerformed reads the command and the parameter table
 * carried by the menu item, then either acts directly (wizard, new group, refresh, externalize,
 * instance ordering) or starts one of the swing workers and shows the task progress dialog. The
 * workers call back into the do* methods; the create, delete and version ones disable triggers on
 * the GROUPS and GROUPS_GROUPS tables, change rows, then commit or roll back. Each task leaves its
 * result in the shared changedRows field, which actionPerformed passes to the GroupUI delegate
 * through fireStateChanged after the dialog's setVisible returns. Versioning walks a group's child
 * groups, entities and instances recursively, asking for codes through VersionDialog.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.CancelException;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DeleteVetoableException;
import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class GroupUIActionListener implements ActionListener, CommonParameters, ActionVariables, TableNames {

	private static final java.lang.String COPYRIGHT = "Licensed Materials - Property of ExampleSoft 5648-D89 (C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc "; //$NON-NLS-1$

	/**
	 * Section under which every message key below is looked up in WorkbenchLanguage.
	 */
	protected static final String SECTION = "GroupUIActionListener"; //$NON-NLS-1$

	protected static final String MSG_CONFIRM_DELETE_GROUP = "msgConfirmDeleteGroup"; //$NON-NLS-1$
	protected static final String MSG_CONFIRM_DELETE_GROUPS = "msgConfirmDeleteGroups"; //$NON-NLS-1$
	protected static final String MSG_CONFIRM_DELETE_GROUP_TITLE = "msgConfirmDeleteGroupTitle"; //$NON-NLS-1$
	protected static final String MSG_DELETE_VETOABLE_GROUP = "msgDeleteVetoableGroup"; //$NON-NLS-1$
	protected static final String MSG_DELETE_VETOABLE_GROUP_TITLE = "msgDeleteVetoableGroupTitle"; //$NON-NLS-1$

	/**
	 * Progress dialog titles and messages; the FOR, DELETING, VERSIONING and VALIDATING keys take
	 * the current row's column 1 value as their argument.
	 */
	private static final String CREATING_OPEN_EDITION = "creatingOpenEdition";
	private static final String CREATING_OPEN_EDITION_FOR = "creatingOpenEditionFor";
	private static final String VERSION_GROUPS = "versionGroups";
	private static final String VERSIONING = "versioning";
	private static final String DELETING_GROUP = "deletingGroup";
	private static final String DELETING = "deleting";
	private static final String GROUP_VALIDATION = "groupValidation";
	private static final String VALIDATING = "validating";

	// constructor
	//

	public GroupUIActionListener(GroupUI uiDelegate) {
		this.uiDelegate = uiDelegate;
	}
	// instance data
	//

	protected GroupUI uiDelegate = null;




	/**
	 * Action commands matched in actionPerformed; the two externalize values are prefixes, and the
	 * rest of the command names the externalizer type, e.g. "externalize entities to foo" yields
	 * type "foo".
	 */
	public static String LAUNCH_WIZARD = "launch groups wizard";
	public static String NEW_GROUP = "new group";
	public static String EDIT_GROUP = "edit group";
	public static String DELETE_GROUP = "delete group";
	public static String VALIDATE_GROUP = "validate group";
	public static String REFRESH_CONTENTS = "refresh contents";
	public static String EXTERNALIZE_INSTANCES_TO = "externalize instances to ";
	public static String EXTERNALIZE_ENTITIES_TO = "externalize entities to ";
	public static String INSTANCES_BY_POSITION = "instances by position";
	public static String INSTANCES_BY_NAME = "instances by name";
	
	/**
	 * Result of the last create, delete, version or validate run: set to null when each starts and
	 * filled only on success (validation fills it even after a failure), then read by
	 * actionPerformed once the progress dialog closes.
	 */
	private TableRow[] changedRows;
	/**
	 * ActionListener methods.
	 */
	//--------------------
	public void actionPerformed(ActionEvent evt) {
		Object sourceObject = null;
		
		try {
		// only for main menu and explorers handling
		// avoiding context sensitive menu handling
		if (((sourceObject = evt.getSource()) instanceof ExtendedJMenuItem)||(sourceObject instanceof ExtendedJCheckBoxMenuItem)) {
			String command = evt.getActionCommand();
			// Editing an existing group takes the same wizard path as launching the wizard.
			if ((command == LAUNCH_WIZARD) || (command == EDIT_GROUP)) {
				launchWizard(((ExtendedJMenuItem)sourceObject).getParams());
			}
			if (command == NEW_GROUP) {
				doNewGroup(((ExtendedJMenuItem)sourceObject).getParams());
			}
			if (command == DELETE_GROUP) {
					Hashtable params = ((ExtendedJMenuItem)sourceObject).getParams();
					TableRow[] rows = (TableRow[])(params.get("selected parents rows"));
	
					TableRow[] rowsToBeRemoved = null;
					
					DWide.getInstance().setWaitingMode();
					if ((rows != null) && (rows.length > 0)) {
						try {
							// The first row's table computes, from the whole selection, the rows
							// the delete will remove.
							rowsToBeRemoved = ((Versionable)rows[0].getTable()).rowsToBeRemoved(rows);
						} catch (Exception ex) {
							// A veto names the blocking row, whose name column is shown in an
							// error dialog, and cancels the delete; any other failure is only
							// logged. Both paths restore ready mode before returning.
							if (ex instanceof DeleteVetoableException) {
								TableRow row = ((DeleteVetoableException)ex).getRow();
								String name0 = row.getValueAt(((Versionable)row.getTable()).getNameColumn());
								JOptionPane.showMessageDialog(null,WorkbenchLanguage.getText(SECTION,MSG_DELETE_VETOABLE_GROUP,new String[] { name0 }),WorkbenchLanguage.getText(SECTION,MSG_DELETE_VETOABLE_GROUP_TITLE),JOptionPane.ERROR_MESSAGE);
								DWide.getInstance().setReadyMode();
								return;
							}
							ex.printStackTrace(System.err);
							DWide.getInstance().setReadyMode();
							return;
						}
	
						// The user confirms the list; the dialog's result, rather than the
						// computed rowsToBeRemoved, is what the worker deletes.
						DeleteDialog dlg = new DeleteDialog(rowsToBeRemoved);
						dlg.setVisible(true);
						if (dlg.accepted()) {
							TaskProgressDialog.setTaskTitle(WorkbenchLanguage.getText(SECTION, DELETING_GROUP));
							DeleteSwingWorker deleteSwingWorker = new DeleteSwingWorker(this, sourceObject);
							deleteSwingWorker.rowsToBeRemoved = (TableRow[])dlg.getResult();
							// start() comes before setVisible because the worker polls until the
							// dialog is showing before doing any work; changedRows is read after
							// setVisible returns, so it holds the worker's result only if that
							// call returns once the worker has disposed the dialog.
							deleteSwingWorker.start();
							TaskProgressDialog.getTaskProgressDialog().setVisible(true);
							if (changedRows!= null) {
								uiDelegate.fireStateChanged(changedRows,3);
							}
						}
					}
					DWide.getInstance().setReadyMode();
			}
			if (command == REFRESH_CONTENTS) {
				Hashtable params = ((ExtendedJMenuItem)sourceObject).getParams();
				TableRow[] selectedRows = (TableRow[])(params.get("selected rows"));
				// Only the first selected row is refreshed; a missing or empty selection throws
				// and ends in the outer catch, which only logs it.
				uiDelegate.fireStateChanged(selectedRows[0], 7); 
			}

			if (command == "version") {
				// Makes sure a repository is in params, prompting a connection if none is there;
				// if still none results, versioning is skipped.
				doConnectVersionGroup(((ExtendedJMenuItem)sourceObject).getParams());
				Hashtable params = ((ExtendedJMenuItem)sourceObject).getParams();
				if (params.get("repository") != null) {
					DWide.getInstance().setWaitingMode();
					TaskProgressDialog.setTaskTitle(WorkbenchLanguage.getText(SECTION, VERSION_GROUPS));
					VersionSwingWorker versionSwingWorker = new VersionSwingWorker(this, sourceObject);
					versionSwingWorker.start();
			    	TaskProgressDialog.getTaskProgressDialog().setVisible(true);
					if (changedRows!= null) {
						uiDelegate.fireStateChanged(changedRows,5);
					}
					DWide.getInstance().setReadyMode();
				}
			}

			if (command == "create open edition") {
				DWide.getInstance().setWaitingMode();
				TaskProgressDialog.setTaskTitle(WorkbenchLanguage.getText(SECTION, CREATING_OPEN_EDITION));
				CreateOpenEditionSwingWorker createOpenEditionSwingWorker = new CreateOpenEditionSwingWorker(this, sourceObject);
				createOpenEditionSwingWorker.start();
		    	TaskProgressDialog.getTaskProgressDialog().setVisible(true);
				if (changedRows!= null) {
					uiDelegate.fireStateChanged(changedRows,6);
				}
				DWide.getInstance().setReadyMode();
			}
			
			if (command.startsWith(EXTERNALIZE_INSTANCES_TO)) {
				doExternalizeInstancesTo(command.substring(EXTERNALIZE_INSTANCES_TO.length()),((ExtendedJMenuItem)sourceObject).getParams());
			}
			if (command.startsWith(EXTERNALIZE_ENTITIES_TO)) {
				doExternalizeEntitiesTo(command.substring(EXTERNALIZE_ENTITIES_TO.length()),((ExtendedJMenuItem)sourceObject).getParams());
			}
			
			if (command == VALIDATE_GROUP) {
				DWide.getInstance().setWaitingMode();
				TaskProgressDialog.setTaskTitle(WorkbenchLanguage.getText(SECTION, GROUP_VALIDATION));
				ValidationSwingWorker validationSwingWorker = new ValidationSwingWorker(this, sourceObject);
				validationSwingWorker.start();
		    	TaskProgressDialog.getTaskProgressDialog().setVisible(true);
				if (changedRows!= null) {
					uiDelegate.fireStateChanged(changedRows,5);
				}
				DWide.getInstance().setReadyMode();
			}
			
			if (command == INSTANCES_BY_POSITION) {
				// Ordering items are checkbox items, so their params come from
				// ExtendedJCheckBoxMenuItem.
				doOrderInstances(((ExtendedJCheckBoxMenuItem)sourceObject).getParams(),INSTANCES_BY_POSITION);
			}

			if (command == INSTANCES_BY_NAME) {
				doOrderInstances(((ExtendedJCheckBoxMenuItem)sourceObject).getParams(),INSTANCES_BY_NAME);
			}
		}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	private static void unused() {
	}

	/**
	 * @param rows TableRow[]
	 */
	private void deleteGroup(TableRow rows[])
		throws
		WorkbenchException,
		com.ibm.dse.tools.workbench.base.RepositoryException {
		// Deletes each row with its dependents through deleteCascade after updating the progress
		// message; the first failure stops the loop and propagates to doDeleteGroup, which rolls
		// back.
		for (int i=0;i<rows.length;i++) {
			TaskProgressDialog.setTaskMessage(WorkbenchLanguage.getText(SECTION, DELETING, new String[] { rows[i].getValueAt(1) }));
			rows[i].deleteCascade();
		}
	}

	public void doConnectVersionGroup(Hashtable params) {

		// Connects only when no repository was supplied; the repository the controller leaves on
		// DWide is put into params, where actionPerformed looks for it next.
		if ((Repository) params.get("repository") == null) {
			DWideController.getInstance().doConnectRepository();
			Repository repositoryIn = DWide.getInstance().repository;
			if (repositoryIn != null) {
				params.put("repository",repositoryIn);
			}
		}
	}
	protected void doCreateOpenEditionGroup(Hashtable params) {
		TableRow[] selectedRows = (TableRow[])(params.get("selected parents rows"));
		Repository workspaceIn = (Repository)(params.get("workspace"));
		TableRow[] rows = new DefaultTableRow[selectedRows.length];
		changedRows = null;
		// Triggers on both group tables stay off for the whole batch and are switched back on
		// after the commit or the rollback.
		workspaceIn.getTable("GROUPS").setTriggersState(false);
		workspaceIn.getTable("GROUPS_GROUPS").setTriggersState(false);

		try {
			if (selectedRows != null) {
				for (int i=0;i<selectedRows.length;i++) {
					TaskProgressDialog.setTaskMessage(WorkbenchLanguage.getText(SECTION, CREATING_OPEN_EDITION_FOR, new String[] { selectedRows[i].getValueAt(1) }));
					// If any row fails, the catch rolls back the whole workspace rather than just
					// the failing row, and changedRows stays null; the workspace is committed
					// once, after all rows.
					rows[i] = selectedRows[i].createOpenEdition();
				}

				workspaceIn.commit();
				changedRows = rows;
			}	
		} catch (Exception ex3) {
			ex3.printStackTrace(System.err);
			try {
				workspaceIn.rollback();
			} catch (RepositoryException ex4) {
				ex4.printStackTrace(System.err);
			}
		}
		workspaceIn.getTable("GROUPS").setTriggersState(true);
		workspaceIn.getTable("GROUPS_GROUPS").setTriggersState(true);
	}
	protected void doDeleteGroup(Hashtable params, TableRow[] rowsToBeRemoved) {
		TableRow[] selectedRows = (TableRow[])(params.get("selected parents rows"));
		Repository workspaceIn = (Repository)(params.get("workspace"));
		changedRows = null;
		workspaceIn.getTable("GROUPS").setTriggersState(false);
		workspaceIn.getTable("GROUPS_GROUPS").setTriggersState(false);

		try {
			// Deletes the rows confirmed in DeleteDialog, but changedRows becomes the originally
			// selected parent rows, not the deleted ones.
			deleteGroup(rowsToBeRemoved);
			workspaceIn.commit();
			changedRows = selectedRows;
		} catch (Exception ex4) {
			ex4.printStackTrace();
			try {
				workspaceIn.rollback();
			} catch (RepositoryException ex5) {
				ex5.printStackTrace(System.err);
			}
		}
		workspaceIn.getTable("GROUPS").setTriggersState(true);
		workspaceIn.getTable("GROUPS_GROUPS").setTriggersState(true);
	}
	protected void doExternalizeEntitiesTo(String type, Hashtable params) {
		try {
			// Entities come from "selected rows", while doExternalizeInstancesTo reads "selected
			// parents rows"; a null selection exports nothing but still toggles waiting mode.
			// Ready mode is restored on failure as well.
			Externalizer ext = WorkbenchGUtilities.getExternalizer(type,"entities");			
			DWide.getInstance().setWaitingMode();
			TableRow[] instanceRows = (TableRow[])(params.get("selected rows"));
			if (instanceRows != null) {
				ext.externalize(instanceRows);			
			}
			DWide.getInstance().setReadyMode();
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			DWide.getInstance().setReadyMode();
		}
	}
	protected void doExternalizeInstancesTo(String type,Hashtable params) {
		try {
			Externalizer ext = WorkbenchGUtilities.getExternalizer(type,"instances");
			DWide.getInstance().setWaitingMode();
			TableRow[] instanceRows = (TableRow[])(params.get("selected parents rows"));
			if (instanceRows != null) {		
				ext.externalize(instanceRows);			
			}
			DWide.getInstance().setReadyMode();
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			DWide.getInstance().setReadyMode();
		}
	}
	protected void doNewGroup(Hashtable params) throws WorkbenchException {
		// Hands the wizard a fresh row on the workspace's GROUPS table; nothing is stored here.
		Repository workspaceIn = (Repository)(params.get("workspace"));
		DefaultTableRow row = new DefaultTableRow(workspaceIn.getTable("GROUPS"));
		TableRow parentRow = (TableRow) params.get("parent row");
		uiDelegate.launchWizard(row,params);
	}
	protected void doOrderInstances(final Hashtable params, final String command) {
			// Maps the command to the instances tree's order field: 8 for by position, 1 for by
			// name and for anything else; the explorer on tab 0 of the book is then
			// resynchronized.
			int position = 1;
			if (command.equals(INSTANCES_BY_POSITION)) {
				position = 8;
			}
			if (command.equals(INSTANCES_BY_NAME)) {
				position = 1;
			}
			((WorkspaceDefaultExplorer)(DWide.getInstance().getBook().getComponentAt(0))).getGroupContentPanel().getInstancesTree().setOrderField(position);
			((WorkspaceDefaultExplorer)(DWide.getInstance().getBook().getComponentAt(0))).getGroupContentPanel().synchronize();
	}
	protected void doValidateGroup(Hashtable params) {
		TableRow[] selectedParents = (TableRow[])(params.get("selected rows"));
		int selectionCount = -1;
		int columnCount = -1;
		int rowCount = -1;
		GroupsTable table = null;
		TableRow selectedRow = null;

		// Validates every instance in every group below each selected parent, with
		// getChildGroupsTree supplying the groups; the first parent's GroupsTable serves all
		// parents, and the first failure ends the whole walk and is only logged.
		table = (GroupsTable)(selectedParents[0].getTable());
		changedRows = null;
		try {
			for (int p=0;p<selectedParents.length;p++) {
				TableRow[] groups = table.getChildGroupsTree(selectedParents[p]);
				for (int i=0;i<groups.length;i++) {
					TableRow[] instances = table.getInstances(groups[i]);
					for (int j=0;j<instances.length;j++) {
						InstancesTable instancesTable = (InstancesTable)(instances[j].getTable());
						TaskProgressDialog.setTaskMessage(WorkbenchLanguage.getText(SECTION, VALIDATING, new String[] { instances[j].getValueAt(1) }));
						instancesTable.validateInstanceHierarchy(instances[j]);
					}
				}
			}
		} catch (Exception ex1) {
			ex1.printStackTrace();
		}
		// Set even after a failure, so the view refreshes whatever part was validated.
		changedRows = selectedParents;
	}
	protected void doVersionGroup(Hashtable params) {
		Repository repositoryIn = (Repository)(params.get("repository"));
		Repository workspaceIn = (Repository)(params.get("workspace"));
		TableRow[] selectedRows = (TableRow[])(params.get("selected parents rows"));
		changedRows = null;
		// Triggers on the group tables of both the workspace and the repository stay off until the
		// end, whether the batch commits or rolls back.
		workspaceIn.getTable("GROUPS").setTriggersState(false);
		workspaceIn.getTable("GROUPS_GROUPS").setTriggersState(false);
		repositoryIn.getTable("GROUPS").setTriggersState(false);
		repositoryIn.getTable("GROUPS_GROUPS").setTriggersState(false);
		
		try {
			if (selectedRows != null) {

				TableRow[] newRows = new DefaultTableRow[selectedRows.length];
				String versionCode = null;

				for (int i=0;i<selectedRows.length;i++) {
					// Each selected row gets its code from VersionDialog, never automatically at
					// this level; the dialog's AUTOMATIC_VERSION_RELATED answer decides whether
					// that row's whole content tree is versioned without further dialogs.
					Hashtable result = getVersionCode(false,selectedRows[i],repositoryIn,true);
					TaskProgressDialog.setTaskMessage(WorkbenchLanguage.getText(SECTION, VERSIONING, new String[] { selectedRows[i].getValueAt(1) }));
					newRows[i] = selectedRows[i].version((String)result.get("VERSION_CODE"),repositoryIn);
					versionGroupContents(newRows[i],repositoryIn,((Boolean)(result.get("AUTOMATIC_VERSION_RELATED"))).booleanValue());
				}
				// The repository is committed before the workspace. A cancel in any dialog throws
				// CancelException, which rolls both back without logging; e.g. cancelling on the
				// second of three rows also rolls back the first row's versioning.
				repositoryIn.commit();				
				workspaceIn.commit();
				changedRows = newRows;
			}
		} catch (Exception ex3) {
			if (!(ex3 instanceof CancelException)) {
				ex3.printStackTrace(System.err);
			}
			try {
				repositoryIn.rollback();
				workspaceIn.rollback();
			} catch (com.ibm.dse.tools.workbench.base.RepositoryException ex4) {
				ex4.printStackTrace(System.err);
			}
		}
		workspaceIn.getTable("GROUPS").setTriggersState(true);
		workspaceIn.getTable("GROUPS_GROUPS").setTriggersState(true);
		repositoryIn.getTable("GROUPS").setTriggersState(true);
		repositoryIn.getTable("GROUPS_GROUPS").setTriggersState(true);
	}
	public Hashtable getVersionCode(boolean automaticVersioning, TableRow row, Repository repositoryIn,boolean willChangeVersionCode) throws WorkbenchException {
		
		Hashtable result = null;		
		
		// Returns a table with VERSION_CODE and AUTOMATIC_VERSION_RELATED, the keys every caller
		// reads; in automatic mode the code is row.getNextVersion(repositoryIn) and no dialog
		// appears.
		if (automaticVersioning) {
			result = new Hashtable();
			result.put("VERSION_CODE",row.getNextVersion(repositoryIn));
			result.put("AUTOMATIC_VERSION_RELATED",new Boolean(true));
		} else {
			// Otherwise the dialog is shown on the event dispatch thread through invokeAndWait,
			// which throws an Error if called from that thread, so this path must run on another
			// thread; willChangeVersionCode decides whether the dialog offers automatic
			// versioning.
			final VersionDialog dlg = new VersionDialog(row,repositoryIn);
			dlg.setAllowAutomaticVersion(willChangeVersionCode);
			try {
				SwingUtilities.invokeAndWait(new Thread() {
					public void run() {
						dlg.setVisible(true);						
					}
				});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// A failure inside invokeAndWait is only logged; the outcome then depends solely on
			// accepted(), and closing the dialog without accepting throws CancelException, which
			// doVersionGroup treats as a silent rollback.
			if (dlg.accepted()) {
				result = (Hashtable)(dlg.getResult());
			} else {
				throw new CancelException();
			}
		}
		return result;
	}
	protected void launchWizard(Hashtable params) throws WorkbenchException {
		Repository workspaceIn = (Repository)(params.get("workspace"));
		TableRow[] selectedRows = (TableRow[])(params.get("selected rows"));

		// Only a single selected row opens the wizard; no selection or a multi-row selection is
		// ignored.
		if ((selectedRows != null) && (selectedRows.length == 1)) {
			uiDelegate.launchWizard(selectedRows[0],params);
		}
	}
	/**
	 * @param row com.ibm.dse.tools.workbench.base.TableRow
	 * @param repositoryIn com.ibm.dse.tools.workbench.base.Repository
	 */
	public void versionGroupContents(TableRow row, Repository repositoryIn, boolean automaticVersioning)
		throws
		WorkbenchException {
		// Versions the direct child groups, entities and instances of row, in that order, then
		// recurses into each child group, so a level is fully versioned before the next one is
		// visited.
		GroupsTable table = (GroupsTable)(row.getTable());
		TableRow[] groups = table.getChildGroups(row);
		boolean[] groupAutomaticVersioning = new boolean[groups.length];
		String versionCode = null;
		VersionDialog versionDialog = null;
		
		Hashtable result = null;
		
		for (int i=0;i<groups.length;i++) {
			versionCode = null;
			// Rows already versioned pass a null code to version(), and only unversioned ones ask
			// for a code; a child group that is already versioned keeps a false flag, so its
			// unversioned descendants prompt again even under automatic versioning.
			if (!groups[i].isVersioned()) {
				result = getVersionCode(automaticVersioning, groups[i],repositoryIn,true);
				versionCode = (String)(result.get("VERSION_CODE"));
				groupAutomaticVersioning[i] = (((Boolean)(result.get("AUTOMATIC_VERSION_RELATED"))).booleanValue());
			}
		DWide.getInstance().setWaitingMode();			
			// The array slot is replaced by the row version() returns, and the recursion below
			// works on those new rows.
			groups[i] = groups[i].version(versionCode,repositoryIn);
		DWide.getInstance().setReadyMode();			
		}

		TableRow[] entities = table.getEntities(row);
		for (int j=0;j<entities.length;j++) {
			versionCode = null;
			if (!entities[j].isVersioned()) {
				// Entities and instances ask with willChangeVersionCode false, so their dialog
				// offers no automatic versioning, and the automatic flag in their answer is
				// ignored.
				result = getVersionCode(automaticVersioning, entities[j],repositoryIn,false);
				versionCode = (String)(result.get("VERSION_CODE"));
			}
		DWide.getInstance().setWaitingMode();			
			entities[j]  = entities[j].version(versionCode,repositoryIn);
		DWide.getInstance().setReadyMode();			
		}

		TableRow[] instances = table.getInstances(row);
		for (int k=0;k<instances.length;k++) {
			versionCode = null;
			if (!instances[k].isVersioned()) {
				result = getVersionCode(automaticVersioning, instances[k],repositoryIn,false);
				versionCode = (String)(result.get("VERSION_CODE"));
			}
		DWide.getInstance().setWaitingMode();			
			instances[k] = instances[k].version(versionCode,repositoryIn);
		DWide.getInstance().setReadyMode();			
		}

		// Each child group recurses with its own recorded flag: with automaticVersioning false, a
		// child that chose automatic gets no further dialogs in its subtree, while a sibling that
		// did not keeps prompting.
		for (int i=0;i<groups.length;i++) {
			versionGroupContents(groups[i],repositoryIn,groupAutomaticVersioning[i]);
		}
	}
}
