package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AbstractTable;
import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.CancelException;
import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DeleteVetoableException;
import com.ibm.dse.tools.workbench.base.EntitiesEntitiesTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.WorkbenchUtilities;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.wizards.Wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class InstanceUIActionListener
	implements ActionListener, CommonParameters, ActionVariables {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Corp 5648-D89 "
			+ "(C) Copyright Example Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	/**
	 * Every WorkbenchLanguage text below is looked up under this section, so each key used here
	 * must exist in it.
	 */
	private static final String SECTION = "InstanceUIActionListener";

	/**
	 * The MSG_, OPTION_ and title constants are text keys, not the text shown; the text comes from
	 * WorkbenchLanguage.getText(SECTION, key).
	 */
	private static final String MSG_CONFIRM_DELETE_INSTANCE = "msgConfirmDeleteInstance";
	private static final String MSG_CONFIRM_DELETE_INSTANCES = "msgConfirmDeleteInstances";
	private static final String MSG_CONFIRM_DELETE_INSTANCE_TITLE =
		"msgConfirmDeleteInstanceTitle";
	private static final String MSG_ENTER_VERSION_NAME = "msgEnterVersionName";
	private static final String MSG_DELETE_VETOABLE_INSTANCE = "msgDeleteVetoableInstance";
	private static final String MSG_DELETE_VETOABLE_INSTANCE_TITLE = "msgDeleteVetoableInstanceTitle";
	private static final String MSG_EXTERNALIZATION_RESULT_TEXT = "msgExternalizationResultText";
	private static final String MSG_ENTITY_IS_NOT_INSTANTIABLE = "msgEntityIsNotInstantiable";
	private static final String MSG_INVALID_SELECTION = "msgInvalidSelection";
	private static final String MSG_CHOOSE_NEW_NAME = "msgChooseNewName";
	private static final String MSG_CHOOSE_GROUP = "msgChooseGroup";
	private static final String MSG_CHOOSE_INSTANCE = "msgChooseInstance";
	private static final String MSG_INVALID_VALUE = "msgInvalidValue";
	private static final String MSG_IS_NOT_A_VALID_NEW_NAME = "msgIsNotAValidNewName";
	private static final String MSG_ALL_THE_GROUPS_ARE_VERSIONED =
		"msgAllTheGroupsAreVersioned";
	private static final String MSG_THE_INSTANCE_CANNOT_BE_PLACED =
		"msgTheInstanceCannotBePlaced";
	private static final String WARNING_TITLE = "warningTitle";
	private static final String MSG_CHOOSE_WHERE_TO_PLACE_INSTANCE =
		"msgChooseWhereToPlaceInstance";
	private static final String OPTION_INTO_GROUP = "optionIntoGroup";
	private static final String OPTION_INTO_INSTANCE = "optionIntoInstance";
	private static final String MSG_THE_INSTANCE_CANNOT_BE_PLACED_ACCORDING_TO_COMPOSITION_RULES =
			 "msgInstanceCannotBePlacedAccordingToCompositionRules";
	private static final String MSG_THERE_IS_AN_EXISTING_INSTANCE_WITH_THIS_NAME =
		"msgThereIsAnExistingInstanceWithThisName";
	private static final String MSG_CANNOT_MOVE_AN_INSTANCE_INSIDE_ITSELF =
		"msgCannotMoveAnInstanceInsideItself";
	private static final String MSG_ENTITY_IS_NOT_ROOT = "msgEntityIsNotRoot";
	private static final String MSG_YES = "msgYes";
	private static final String MSG_NO = "msgNo";
	private static final String CREATING_OPEN_EDITION = "creatingOpenEdition";
	private static final String CREATING_OPEN_EDITION_FOR = "creatingOpenEditionFor";
	private static final String VERSION_INSTANCES = "versionInstances";
	private static final String VERSIONING = "versioning";
	private static final String ACFILES_GENERATION = "ACFilesGeneration";
	private static final String AC_FUNCTION_GROUP_FILES_GENERATION =
		"ACFunctionGroupFilesGeneration";
	private static final String AC_FUNCTION_FILES_GENERATION = "ACFunctionFilesGeneration";
	private static final String GENERATING_AC_FILES_FOR = "generatingACFilesFor";
	private static final String GENERATING_AC_FUNCTION_GROUP_FILES_FOR =
		"generatingACFunctionGroupFilesFor";
	private static final String GENERATING_AC_FUNCTION_FILES_FOR = "generatingACFunctionFilesFor";

	/**
	 * The UI that fires state changes and opens wizards; the constructor sets it, and most
	 * handlers use it.
	 */
	protected InstanceUI uiDelegate = null;

	/**
	 * actionPerformed compares commands with ==, so a menu item must carry the same String object,
	 * which holds for these constants and for equal string literals; EXTERNALIZE_TO is the
	 * exception and is matched as a prefix followed by the externalizer name.
	 */
	public static String LAUNCH_WIZARD = "launch instance wizard";
	public static String NEW_INSTANCE = "new instance";
	public static String EDIT_INSTANCE = "edit instance";
	public static String DELETE_INSTANCE = "delete instance";
	public static String VALIDATE_INSTANCE =
		"validate instance";
	public static String EXTERNALIZE_TO = "externalize to ";
	public static String GENERATE_AC_FILES = "generate AC files";
	public static String GENERATE_AC_FUNCTION_GROUP_FILES =
		"generate AC Function Group files";
	public static String GENERATE_AC_FUNCTION_FILES = "generate AC Function files";
	public static String MOVE_UP = "move up";
	public static String MOVE_DOWN = "move down";
	
	/**
	 * Placement choices inside getWhereToPlaceNewInstance: NOWHERE when the group-or-instance
	 * question is cancelled, INTO_GROUP for a top-level placement, INTO_INSTANCE for a child
	 * placement.
	 */
	public static final int NOWHERE = -1;
	public static final int INTO_GROUP = 0;
	public static final int INTO_INSTANCE = 1;

	/**
	 * Holds the result rows of the last versioning or open-edition run. doVersionInstance or
	 * doCreateOpenEditionInstance writes it on the worker thread, clearing it to null first and
	 * setting it only after a commit succeeds, and actionPerformed reads it.
	 */
	private TableRow[] changedRows;

	public InstanceUIActionListener(InstanceUI newDelegate) {
		uiDelegate = newDelegate;
	}

	/**
	 * Runs on the Swing event thread; any Exception from a handler is caught and printed at the
	 * end, so a failing action shows no error unless the handler shows one itself.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			Object source = e.getSource();
			Object sourceObject = source;

			// Events from other sources do nothing; the branches are separate ifs, but each
			// command matches at most one of them.
			if (source instanceof ExtendedJMenuItem) {
				String command = e.getActionCommand();
				// launch wizard
				if ((command == LAUNCH_WIZARD)
					|| (command == EDIT_INSTANCE)) {
					// Editing an existing instance and launching the wizard take the same path;
					// launchWizard falls back to a fresh INSTANCES row when the first selected row
					// is null.
					launchWizard(((ExtendedJMenuItem) source).getParams());
				}
				// new instance
				if (command == NEW_INSTANCE) {
					doNewInstance(((ExtendedJMenuItem) source).getParams());
				}
				// delete instance
				if (command == DELETE_INSTANCE) {
					doDeleteInstance(((ExtendedJMenuItem) source).getParams());
				}
				// externalize to
				if (command.startsWith(EXTERNALIZE_TO)) {
					// The text after the prefix names the externalizer, so a command "externalize
					// to abc" passes "abc".
					doExternalizeTo(command.substring(EXTERNALIZE_TO.length()), 
					((ExtendedJMenuItem) source).getParams());
				}
				// version
				if (command == "version") {
					// Makes sure the item's params hold a destination under "repository",
					// connecting first if none is there; the same Hashtable is read again on the
					// next line.
					this.doConnectVersionInstance(((ExtendedJMenuItem) sourceObject).getParams());

					// A null entry here means the connection step produced no repository, and
					// versioning is skipped without a message.
					if (((ExtendedJMenuItem) sourceObject).getParams().get("repository") != null) {
						TaskProgressDialog.setTaskTitle(
							WorkbenchLanguage.getText(
								SECTION,
								"versionInstances"));
						// The worker's construct sleeps in 500 ms steps until the progress dialog
						// is showing, so versioning starts only after setVisible below.
						SwingWorker worker = new VersionWorker(this, sourceObject);

						DWide.getInstance().setWaitingMode();
						worker.start();
						// changedRows is read once setVisible returns; after a failed or cancelled
						// run it is null and nothing is fired.
						TaskProgressDialog
							.getTaskProgressDialog()
							.setVisible(
							true);
						// The versioned rows from doVersionInstance go to the UI with state code
						// 5.
						if (changedRows != null) {
							uiDelegate.fireStateChanged(
								changedRows,
								5);
						}
						DWide.getInstance().setReadyMode();
					}
				}
				// create open edition
				if (command == "create open edition") {
					// Follows the same worker pattern as versioning, without the repository step;
					// the title has to be set before the dialog is shown.
					TaskProgressDialog.setTaskTitle(
						WorkbenchLanguage.getText(
							SECTION,
							CREATING_OPEN_EDITION));
					SwingWorker worker = new CreateOpenEditionWorker(this, sourceObject);

					DWide.getInstance().setWaitingMode();
					worker.start();
					TaskProgressDialog.getTaskProgressDialog().setVisible(true);
					// Code 6 carries the open editions created by doCreateOpenEditionInstance.
					if (changedRows != null) {
						uiDelegate.fireStateChanged(
							changedRows,
							6);
					}
					DWide.getInstance().setReadyMode();
				}
				// morph into
				if (command == "morph into") {
					doMorphInto(((ExtendedJMenuItem) source).getParams());
				}
				// clone
				if (command == "clone") {
					doClone(((ExtendedJMenuItem) source).getParams());
				}
				// move
				if (command == "move") {
					doMove(((ExtendedJMenuItem) source).getParams());
				}
				// specific wizard
				if (command == "launch specific wizard") {
					// The menu item's name, not its command, selects the wizard entry in the
					// NewInstanceMenu settings group.
					launchSpecificWizard(
						((ExtendedJMenuItem) source).getName(),
						((ExtendedJMenuItem) source).getParams());
				}
				// validate instance hierarchy
				if (command == VALIDATE_INSTANCE) {
					doValidateInstance(((ExtendedJMenuItem) source).getParams());
				}
				// generate AC files
				if (command == GENERATE_AC_FILES) {
					// AC file generation runs on a worker thread; the do* method shows its
					// directory chooser back on the event thread, and no state change is fired
					// when it ends.
					TaskProgressDialog.setTaskTitle(
						WorkbenchLanguage.getText(
							SECTION,
							ACFILES_GENERATION));
					SwingWorker worker = new ACFilesGenerationWorker(this, sourceObject);

					DWide.getInstance().setWaitingMode();
					worker.start();
					TaskProgressDialog.getTaskProgressDialog().setVisible(true);
					DWide.getInstance().setReadyMode();
				}
				// generate AC Function Group files
				if (command == GENERATE_AC_FUNCTION_GROUP_FILES) {
					TaskProgressDialog.setTaskTitle(
						WorkbenchLanguage.getText(
							SECTION,
							AC_FUNCTION_GROUP_FILES_GENERATION));
					SwingWorker worker =
						new ACFunctionGroupFilesGenerationWorker(this, sourceObject);

					DWide.getInstance().setWaitingMode();
					worker.start();
					TaskProgressDialog.getTaskProgressDialog().setVisible(true);
					DWide.getInstance().setReadyMode();
				}
				// generate AC Function files
				if (command == GENERATE_AC_FUNCTION_FILES) {
					TaskProgressDialog.setTaskTitle(
						WorkbenchLanguage.getText(
							SECTION,
							AC_FUNCTION_FILES_GENERATION));
					SwingWorker worker =
						new ACFunctionFilesGenerationWorker(this, sourceObject);

					DWide.getInstance().setWaitingMode();
					worker.start();
					TaskProgressDialog.getTaskProgressDialog().setVisible(true);
					DWide.getInstance().setReadyMode();
				}
				// move up and down
				if (command == MOVE_UP) {
					// Moving up or down swaps column 8 positions with the neighbouring instance of
					// the same group and then reselects the moved row in the tree.
					doMoveUp(((ExtendedJMenuItem) source).getParams());
				}
				if (command == MOVE_DOWN) {
					doMoveDown(((ExtendedJMenuItem) source).getParams());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	/**
	 * Decides whether childInstance's entity may sit under parentInstance, after subtracting the
	 * slots the parent's existing children already fill. Example: the parent's entity has a
	 * composition for entity A with multiplicity "1" and the parent already has an A child; that
	 * composition is dropped, so a second A child is refused unless another composition still
	 * accepts A.
	 */
	private boolean canThisChildBeAdded(TableRow parentInstance, TableRow childInstance)
		throws WorkbenchException, RepositoryException {
		TableRow parentEntity =
			((InstancesTable) parentInstance.getTable()).getEntity(parentInstance);
		// An entity with no inherited composition cannot hold children at all, so nothing more is
		// looked up.
		if (!((EntitiesTable) parentEntity.getTable())
			.hasInheritedComposition(parentEntity)) {
			return false;
		}
		// Current children of the parent through relation 1, ordered by their column 8 position.
		TableRow[] parentChilds =
			parentInstance.getRelated(
				1,
				null,
				new int[]{8});
		TableRow[] parentCompositions =
			((EntitiesTable) parentEntity.getTable()).getInheritedComposition(parentEntity);
		Vector auxParentCompositions = new Vector();
		Vector auxParentCompositionsEntities = new Vector();
		for (int i = 0; i < parentCompositions.length; i++) {
			auxParentCompositions.add(parentCompositions[i]);
		}
		// Column 3 of each composition row is the code of the contained entity. Each entity is
		// fetched in the same order as the compositions, so the two Vectors stay index-aligned.
		for (int i = 0; i < parentCompositions.length; i++) {
			auxParentCompositionsEntities.add(
				parentEntity.getTable().retrieveByPk(
					new String[] {
						((TableRow) auxParentCompositions.get(i)).getValueAt(3)}));
		}
		// compositions already filled by a single-valued child are no longer available
		for (int i = 0; i < parentChilds.length; i++) {
			// Each child uses up only the first composition its entity extends from; when the loop
			// stops, j points at that composition.
			boolean toRemove = true;
			int j = 0;
			while (j < auxParentCompositions.size() && toRemove) {
				if (extendsFrom(
					((InstancesTable) parentInstance.getTable()).getEntity(parentChilds[i]),
					(TableRow) auxParentCompositionsEntities.get(j))) {
					toRemove = false;
				} else {
					j++;
				}
			}
			// Compositions with any other multiplicity stay available for more children.
			if (!toRemove) {
				TableRow auxParentComposition =
					(TableRow) auxParentCompositions.get(j);
				String multiplicity =
					auxParentComposition.getValueAt(5);
				if (multiplicity
					.equals("?")
					|| multiplicity.equals("1")) {
					// Both Vectors drop the same index, which keeps them aligned.
					auxParentCompositions.remove(j);
					auxParentCompositionsEntities.remove(j);
				}
			}
		}
		// The child is accepted as soon as its entity extends from any composition still left.
		boolean canBeAdded = false;
		int i = 0;
		while (!canBeAdded && i < auxParentCompositions.size()) {
			if (extendsFrom(
				((InstancesTable) parentInstance.getTable()).getEntity(childInstance),
				(TableRow) auxParentCompositionsEntities.get(i))) {
				canBeAdded = true;
			} else {
				i++;
			}
		}
		return canBeAdded;
	}

	/**
	 * Copies instanceToClone with a new code, an optional new name and newContainer as its
	 * container. It then copies the source's relation-2 rows and clones each child into the copy
	 * by recursion. It returns null without writing anything when either row is null.
	 */
	private TableRow cloneInstance(
		TableRow instanceToClone,
		String cloneName,
		TableRow newContainer)
		throws WorkbenchException, RepositoryException {

		if (instanceToClone == null || newContainer == null) {
			return null;
		}
		// The duplicate is written as a new row; the source row is only read.
		TableRow clonedInstance = instanceToClone.duplicate();
		clonedInstance.setValueAt(
			0,
			WorkbenchUtilities.getUniqueCode());
		//if cloneName is different from null, it becomes the new name of the clonedInstance.
		//otherwise its name will be alredy the original instance name.		
		if (cloneName != null) {
			clonedInstance.setValueAt(1, cloneName);
		}
		// Position is cleared here and set below only for a top-level clone; nested child clones
		// keep an empty column 8 unless a caller renumbers their container.
		clonedInstance.setValueAt(8, new String());
		// Column 7 holds the containing instance's code; a group container leaves it empty, and
		// the link goes through GROUPS_INSTANCES instead.
		if (newContainer.getTable() instanceof InstancesTable) {
			clonedInstance.setValueAt(
				7,
				newContainer.getValueAt(0));
		} else {
			clonedInstance.setValueAt(7, new String());
		}
		// getWhereToPlaceNewInstance leaves out rows whose column 12 is "Y" when it lists
		// destinations; this block sets the copy's column 12 to "N" and gives it fresh timestamps
		// in columns 5 and 11.
		if (clonedInstance.getValueAt(12).equals("Y")) {
			clonedInstance.setValueAt(
				5,
				WorkbenchUtilities.getTimestamp().toString());
			clonedInstance.setValueAt(10, "Y");
			clonedInstance.setValueAt(
				11,
				WorkbenchUtilities.getTimestamp().toString());
			clonedInstance.setValueAt(12, "N");
			clonedInstance.setValueAt(13, "Y");
		}
		// The clone is flushed before the related rows and the group link that point at its new
		// code are written.
		clonedInstance.flush();
		//all the related to the cloned instance are inserted with
		//the according changes, if needed.
		TableRow[] images =
			instanceToClone.getRelated(
				2,
				null,
				new int[]{3});
		// Each related row gets its own new code, and its column 2 points at the clone instead of
		// the source.
		for (int i = 0; i < images.length; i++) {
			TableRow newImage = images[i].duplicate();

			newImage.setValueAt(0, WorkbenchUtilities.getUniqueCode());
			newImage.setValueAt(2, clonedInstance.getValueAt(0));
			newImage.flush();
		}
		// if the same instance is cloned into a group (i.e. the new root of the hierarchy to
		// be cloned), we create a relation to take care of that (GROUPS_INSTANCES)
		if (newContainer.getTable() instanceof GroupsTable) {
			// The link row holds the group code in column 0 and the clone's code in column 1.
			TableRow newIcg =
				new DefaultTableRow(newContainer.getTable().getRepository().getTable("GROUPS_INSTANCES"));
			newIcg.setValueAt(
				0,
				newContainer.getValueAt(0));
			newIcg.setValueAt(
				1,
				clonedInstance.getValueAt(0));
			newIcg.flush();
		}
		// An empty column 7 marks a top-level clone. Its position comes from
		// getNextInstancePosition, which counts the group's instances after the link above was
		// flushed.
		if (clonedInstance.getValueAt(7).equals("")) {
			clonedInstance.setValueAt(
				8,
				WorkbenchUtilities.rpad(
					getNextInstancePosition(clonedInstance) + "",
					3,
					'0'));
			clonedInstance.flush();
		}
		TableRow[] childrenOfSelfClone =
			instanceToClone.getRelated(
				1,
				null,
				new int[]{8});
		// Recursion goes depth first; each child clone's container is the new copy, so the child's
		// column 7 gets the copy's code and keeps its own name.
		for (int i = 0; i < childrenOfSelfClone.length; i++) {
			cloneInstance(childrenOfSelfClone[i], null, clonedInstance);

		}

		return clonedInstance;
	}

	/**
	 * Removes each row with deleteCascade in array order; the first failure stops the loop, and
	 * the caller's rollback undoes the deletions made before it.
	 */
	private void deleteInstance(TableRow[] rowsToBeDeleted)
		throws WorkbenchException, RepositoryException {
		for (int i = 0; i < rowsToBeDeleted.length; i++) {
			rowsToBeDeleted[i].deleteCascade();
		}
	}

	/**
	 * 
	 * @param hash java.util.Hashtable
	 */
	protected void doClone(Hashtable hash) {

		TableRow instance = null;

		// Only the first selected row is cloned.
		instance = ((TableRow[]) hash.get("selected rows"))[0];
		Workspace workspace = (Workspace) hash.get("workspace");

		try {
			// A null result means the question was cancelled, no destination existed or the choice
			// was refused, and the method ends without a message of its own.
			TableRow newContainer = getWhereToPlaceNewInstance(instance, workspace);
			if (newContainer != null) {
				// Rows are compared by reference, so choosing the instance itself as its container
				// is refused.
				if (newContainer != instance) {
					String cloneName;
					boolean isNameValid = false;
					// Keeps asking until a free name is entered or the dialog is cancelled; the
					// proposed name is the source's column 1.
					do {
						cloneName =
							(String) JOptionPane.showInputDialog(
								DWide.getInstance(),
								WorkbenchLanguage.getText(
									SECTION,
									MSG_CHOOSE_NEW_NAME),
								WorkbenchLanguage.getText(
									SECTION,
									MSG_CHOOSE_NEW_NAME),
								JOptionPane.WARNING_MESSAGE,
								null,
								null,
								instance.getValueAt(1));
						// Input is trimmed, so "  abc " is checked and stored as "abc"; a null
						// from cancelling skips validation and ends the loop with isNameValid
						// still false.
						if (cloneName != null) {
							cloneName = cloneName.trim();
						}
						if (cloneName != null) {
							isNameValid = validateName(cloneName, newContainer);
							if (!isNameValid) {
								// The message shows the full dotted name, the container's column
								// 15 plus "." plus the new name, which is the value validateName
								// searched for.
								String name = cloneName;
								if (newContainer.getTable() instanceof InstancesTable) {
									name =
										newContainer.getValueAt(15) + "." + cloneName;
								}
								JOptionPanel.showMessageDialog(
									DWide.getInstance(),
									WorkbenchLanguage
										.getText(
										SECTION,
										MSG_IS_NOT_A_VALID_NEW_NAME,
										new String[]{ name }),
									WorkbenchLanguage.getText(
										SECTION,
										MSG_INVALID_VALUE),
									JOptionPane.ERROR_MESSAGE);
							}
						}
					} while (!isNameValid && (cloneName != null));
					if (isNameValid) {
						if (newContainer != null) {
							// cloneInstance writes the whole copied hierarchy; renumbering follows
							// only for an instance container, because cloneInstance already
							// positions a clone placed in a group.
							TableRow clonedRow =
								cloneInstance(instance, cloneName, newContainer);
							if (newContainer.getTable() instanceof InstancesTable) {
								// level relation
								restoreChildrenPosition(newContainer);
							}
							// One commit covers the clone, its related rows and the renumbering;
							// an exception before it rolls them all back in the catch.
							workspace.commit();
							// Code 9 carries the clone and its container; the third slot, the old
							// container, is null for a clone.
							uiDelegate.fireStateChanged(
								new TableRow[]{clonedRow, newContainer, null },
								9);
						}
					}
				} else {
					JOptionPanel.showMessageDialog(
						DWide.getInstance(),
						WorkbenchLanguage.getText(
							SECTION,
							MSG_CANNOT_MOVE_AN_INSTANCE_INSIDE_ITSELF),
						WorkbenchLanguage.getText(SECTION, MSG_INVALID_VALUE),
						JOptionPane.ERROR_MESSAGE);
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
			try {
				workspace.rollback();
			} catch (RepositoryException innerE) {
				innerE.printStackTrace(System.err);
			}
		}
	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	public void doConnectVersionInstance(Hashtable hashtable) {
		// Fills "repository" in the given Hashtable when it is missing by running the controller's
		// connect step and reading DWide's repository. An existing entry is left alone, so a later
		// call with the same params does not connect again.
		Repository dstRepository = (Repository) hashtable.get("repository");
		if (dstRepository == null) {
			DWideController.getInstance().doConnectRepository();
			dstRepository = DWide.getInstance().repository;
			if (dstRepository != null) {
				hashtable.put("repository", dstRepository);
			}
		}

	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	protected void doCreateOpenEditionInstance(Hashtable hashtable) {
		// The "workspace" parameter is used here as a Repository.
		TableRow[] instances = (TableRow[]) hashtable.get("selected rows");
		Repository repository = (Repository) hashtable.get("workspace");
		TableRow[] versionInstances = new DefaultTableRow[instances.length];
		changedRows = null;
		// Triggers on GROUPS and GROUPS_GROUPS are off for the whole loop and are switched back on
		// after the try, both on success and after a caught failure.
		repository.getTable("GROUPS").setTriggersState(false);
		repository.getTable("GROUPS_GROUPS").setTriggersState(
			false);
		try {
			if (instances != null) {
				// Each instance's column 1 name is shown in the progress dialog before its open
				// edition is made; all editions share the one commit after the loop.
				for (int i = 0; i < instances.length; i++) {
					TaskProgressDialog.setTaskMessage(
						WorkbenchLanguage.getText(
							SECTION,
							CREATING_OPEN_EDITION_FOR,
							new String[]{ instances [i].getValueAt(1) }));
					versionInstances[i] = instances[i].createOpenEdition();
				}
				repository.commit();
				// Set only after the commit succeeds; on failure it stays null, and
				// actionPerformed fires nothing.
				changedRows = versionInstances;
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
			try {
				repository.rollback();
			} catch (RepositoryException re) {
				re.printStackTrace(System.err);
			}
		}
		repository.getTable("GROUPS").setTriggersState(true);
		repository.getTable("GROUPS_GROUPS").setTriggersState(
			true);
	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	protected void doDeleteInstance(Hashtable hashtable) {
		boolean isInstanceDeleted = false;
		Repository repository = (Repository) hashtable.get("workspace");
		TableRow entity = null;
		TableRow instanceParent = null;
		InstancesTable instancesTable = (InstancesTable) repository.getTable("INSTANCES");
		PropertiesTable propertiesTable =
			(PropertiesTable) repository.getTable("PROPERTIES");
		EntitiesTable entitiesTable = (EntitiesTable) repository.getTable("ENTITIES");
		AttributesTable attributesTable =
			(AttributesTable) repository.getTable("ATTRIBUTES");
		try {
			TableRow[] instances = (TableRow[]) hashtable.get("selected rows");
			if (instances != null && instances.length > 0) {
				DWide.getInstance().setWaitingMode();
				// The Versionable table decides which rows the selection expands to; those rows,
				// not the bare selection, are deleted.
				TableRow[] rowsToBeRemoved =
					((Versionable) instances[0].getTable()).rowsToBeRemoved(instances);
				String yes = WorkbenchLanguage.getText(SECTION, MSG_YES);
				String no = WorkbenchLanguage.getText(SECTION, MSG_NO);
				// "No" is the initial choice; YES_OPTION is index 0, which matches "yes" being
				// first in options.
				Object[] options = {yes, no };
				int option =
					JOptionPanel.showOptionDialog(
						DWide.getInstance().getRootPane().getParent(),
						WorkbenchLanguage.getText(
							SECTION,
							MSG_CONFIRM_DELETE_INSTANCES),
						WorkbenchLanguage.getText(
							SECTION,
							MSG_CONFIRM_DELETE_INSTANCE_TITLE),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE,
						null,
						options,
						no);

				// The busy cursor is off while the user decides and is set again only for the
				// deletion itself.
				DWide.getInstance().setReadyMode();
				if (option == JOptionPane.YES_OPTION) {
					DWide.getInstance().setWaitingMode();
					deleteInstance(rowsToBeRemoved);
					DWide.getInstance().setReadyMode();
					isInstanceDeleted = true;
					repository.commit();
					if (isInstanceDeleted) {
						// The event carries the originally selected rows with code 3, not the
						// expanded list.
						uiDelegate.fireStateChanged(instances, 3);
					}
				}
			}
		} catch (Exception e) {
			// A CancelException ends the action without a message.
			if (e instanceof CancelException) {
			} else if (e instanceof DeleteVetoableException) {
				// A vetoed delete reports the name of the row that refused, read from the column
				// its Versionable table names.
				TableRow row = ((DeleteVetoableException) e).getRow();
				String name = row.getValueAt(((Versionable)row.getTable()).getNameColumn());
				DWide.getInstance().setReadyMode();
				JOptionPane.showMessageDialog(
					null,
					WorkbenchLanguage.getText(SECTION,MSG_DELETE_VETOABLE_INSTANCE,new String[]{name}),
					WorkbenchLanguage.getText(SECTION,MSG_DELETE_VETOABLE_INSTANCE_TITLE),
					JOptionPane.ERROR_MESSAGE);

			} else {
				// Any other failure is printed, and the workspace is rolled back.
				e.printStackTrace();
				DWide.getInstance().setReadyMode();
				try {
					repository.rollback();
				} catch (RepositoryException re) {
					re.printStackTrace(System.err);
				}
			}
		}
	}

	/**
	 * 
	 * @param externalizerName java.lang.String
	 * @param hashtable java.util.Hashtable
	 */
	protected void doExternalizeTo(String externalizerName, Hashtable hashtable) {

		try {
			// The externalizer is looked up by name for the "instances" kind; the cursor stays in
			// waiting mode until the end or an exception.
			Externalizer externalizer = WorkbenchGUtilities.getExternalizer(externalizerName,"instances");
			DWide.getInstance().setWaitingMode();

			TableRow[] instances = (TableRow[]) hashtable.get("selected parents rows");
			if (instances != null) {
				// With more than one parent row, all of them are externalized together and no
				// result is shown; otherwise only the first "selected rows" entry is externalized,
				// and its text is shown.
				if (instances.length > 1) {
					//Externalize all!
					externalizer.externalize(instances);
	
				} else {
					String code =
						externalizer.externalize(((TableRow[]) hashtable.get("selected rows"))[0]);

					// If the externalization result is neither null nor empty,
					// a new text window will be showed up with it.
					if (code != null && !code.equals("")) {
						DefaultTextViewer textViewer = new DefaultTextViewer();
						textViewer.setJTextAreaText(code);
						textViewer.setTitle(
							WorkbenchLanguage.getText(SECTION, MSG_EXTERNALIZATION_RESULT_TEXT));
						// The pages are added using the text viewer as component.
						DWide.getInstance().getBook().addPage(textViewer);
						DWide.getInstance().getBook().setSelectedComponent(textViewer);
					}
				}
			}
			DWide.getInstance().setReadyMode();
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			DWide.getInstance().setReadyMode();
		}

	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	protected void doGenerateACFiles(Hashtable hashtable) {

		// Runs on the worker thread started from actionPerformed; only the first selected instance
		// is generated.
		final TableRow[] instances = (TableRow[]) hashtable.get("selected rows");
		Repository workspace = (Repository) hashtable.get("workspace");

		try {
			// The chooser opens on the last directory stored under IDE/ACFilesDirectory, then
			// moves its current directory to that directory's parent, so the stored folder appears
			// as an entry to pick.
			final JFileChooser fileChooser =
				new JFileChooser(WorkbenchSettings.getProperty("IDE", "ACFilesDirectory"));
			fileChooser.setDialogTitle(
				WorkbenchLanguage.getText("AC Files Generation",
				"ChooseADirectory"));
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			// Clearing the selection first lets a null selected file after the dialog stand for
			// cancel or close.
			fileChooser.setSelectedFile(null);
			fileChooser.setCurrentDirectory(
				new File(WorkbenchSettings.getProperty("IDE", "ACFilesDirectory")).getParentFile());
			fileChooser.setMultiSelectionEnabled(false);
			File selectedDirectory = null;
			// invokeAndWait runs the dialog on the event thread and blocks this worker thread
			// until it closes; the Thread subclass is used only as a Runnable and is never
			// started.
			SwingUtilities.invokeAndWait(new Thread() {
				public void run() {

					int returnVal = fileChooser.showDialog(DWide.getInstance(), "OK");
					// Any result other than approval clears the selection, so the check below ends
					// the method.
					if (returnVal != JFileChooser.APPROVE_OPTION) {
						fileChooser.setSelectedFile(null);
					}
					return;
				}
			});

			if (fileChooser.getSelectedFile() == null) {
				return;
			}

			selectedDirectory = fileChooser.getSelectedFile();

			// Failing to resolve the canonical path only skips saving the setting; generation
			// still goes on.
			try {
				//set the property with the selected directory
				WorkbenchSettings.setProperty(
					"IDE",
					"ACFilesDirectory",
					selectedDirectory.getCanonicalPath());
			} catch (IOException ioe) {
				// give the error but don't need to fail for it
				ioe.printStackTrace();
			}
			// Then generate the AC files.
			ACFilesGenerator acFilesGenerator = new ACFilesGenerator(selectedDirectory);
			// The progress dialog shows the first instance's column 1 name, and ACFilesGenerator
			// then writes under the chosen directory.
			TaskProgressDialog.setTaskMessage(
				WorkbenchLanguage.getText(
					SECTION,
					GENERATING_AC_FILES_FOR,
					new String[]{ instances[0].getValueAt(1) }));
			acFilesGenerator.generateACFiles(instances[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	protected void doGenerateACFunctionFiles(Hashtable hashtable) {

		// Uses the same directory choice and the same IDE/ACFilesDirectory setting as
		// doGenerateACFiles; only the progress text key and the generator call differ.
		final TableRow[] instances = (TableRow[]) hashtable.get("selected rows");
		Repository workspace = (Repository) hashtable.get("workspace");

		try {
			final JFileChooser fileChooser =
				new JFileChooser(WorkbenchSettings.getProperty("IDE", "ACFilesDirectory"));
			fileChooser.setDialogTitle(
				WorkbenchLanguage.getText("AC Files Generation",
				"ChooseADirectory"));
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			fileChooser.setSelectedFile(null);
			fileChooser.setCurrentDirectory(
				new File(WorkbenchSettings.getProperty("IDE", "ACFilesDirectory")).getParentFile());
			fileChooser.setMultiSelectionEnabled(false);
			File selectedDirectory = null;
			// The chooser must be shown on the event thread, so this worker thread waits here
			// until the user answers.
			SwingUtilities.invokeAndWait(new Thread() {
				public void run() {

					int returnVal = fileChooser.showDialog(DWide.getInstance(), "OK");
					if (returnVal != JFileChooser.APPROVE_OPTION) {
						fileChooser.setSelectedFile(null);
					}
					return;
				}
			});

			if (fileChooser.getSelectedFile() == null) {
				return;
			}

			selectedDirectory = fileChooser.getSelectedFile();

			try {
				//set the property with the selected directory
				WorkbenchSettings.setProperty(
					"IDE",
					"ACFilesDirectory",
					selectedDirectory.getCanonicalPath());
			} catch (IOException ioe) {
				// give the error but don't need to fail for it
				ioe.printStackTrace();
			}
			// Then generate the AC files.
			ACFilesGenerator acFilesGenerator = new ACFilesGenerator(selectedDirectory);
			TaskProgressDialog.setTaskMessage(
				WorkbenchLanguage.getText(
					SECTION,
					GENERATING_AC_FUNCTION_FILES_FOR,
					new String[]{ instances[0].getValueAt(1) }));
			// Only the first selected instance is passed to the generator.
			acFilesGenerator.generateACFunctionFiles(instances[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	protected void doGenerateACFunctionGroupFiles(Hashtable hashtable) {

		// Same flow as doGenerateACFiles, ending in generateOnlyACFunctionGroupFiles for the first
		// selected instance.
		final TableRow[] instances = (TableRow[]) hashtable.get("selected rows");
		Repository workspace = (Repository) hashtable.get("workspace");

		try {
			final JFileChooser fileChooser =
				new JFileChooser(WorkbenchSettings.getProperty("IDE", "ACFilesDirectory"));
			fileChooser.setDialogTitle(
				WorkbenchLanguage.getText("AC Files Generation",
				"ChooseADirectory"));
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			fileChooser.setSelectedFile(null);
			fileChooser.setCurrentDirectory(
				new File(WorkbenchSettings.getProperty("IDE", "ACFilesDirectory")).getParentFile());
			fileChooser.setMultiSelectionEnabled(false);
			File selectedDirectory = null;
			SwingUtilities.invokeAndWait(new Thread() {
				public void run() {

					int returnVal = fileChooser.showDialog(DWide.getInstance(), "OK");
					if (returnVal != JFileChooser.APPROVE_OPTION) {
						fileChooser.setSelectedFile(null);
					}
					return;
				}
			});

			if (fileChooser.getSelectedFile() == null) {
				return;
			}

			selectedDirectory = fileChooser.getSelectedFile();

			try {
				//set the property with the selected directory
				WorkbenchSettings.setProperty(
					"IDE",
					"ACFilesDirectory",
					selectedDirectory.getCanonicalPath());
			} catch (IOException ioe) {
				// give the error but don't need to fail for it
				ioe.printStackTrace();
			}
			// Then generate the AC files.
			ACFilesGenerator acFilesGenerator = new ACFilesGenerator(selectedDirectory);
			TaskProgressDialog.setTaskMessage(
				WorkbenchLanguage.getText(
					SECTION,
					GENERATING_AC_FUNCTION_GROUP_FILES_FOR,
					new String[]{ instances[0].getValueAt(1) }));
			// Errors from the generator are only printed in the catch below.
			acFilesGenerator.generateOnlyACFunctionGroupFiles(instances[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	protected void doMorphInto(Hashtable hashtable) {
		TableRow instance = null;
		// Changes the first selected instance to another entity in its entity's sub-hierarchy,
		// matches its properties to the new entity's attributes, then opens the wizard on it.
		instance = ((TableRow[]) hashtable.get("selected rows"))[0];
		Repository workspace = (Repository) hashtable.get("workspace");
		try {

			TableRow instanceEntity =
				((InstancesTable) instance.getTable()).getEntity(instance);
			TableRow selectedEntity = null;
			//we need to know if the instance selected has a subhierarchy.
			//if not, then no selector must be shown.

			if (instanceEntity == null
				|| ((EntitiesTable) instanceEntity.getTable()).getSubEntitiesTree(
					instanceEntity).length <= 1) {
				return;
			}
			// The selector is rooted at the current entity, so only that entity or one of its
			// sub-entities can be picked.
			EntityHierarchy entityHierarchy =
				new EntityHierarchy(DWide.getInstance(), true);
			entityHierarchy.setRootEntity(instanceEntity);
			entityHierarchy.show();

			if (entityHierarchy.accepted() && entityHierarchy.getResult() != null) {
				selectedEntity = (TableRow) entityHierarchy.getResult();
				// The chosen entity needs "Y" in column 10; any other value shows the
				// not-instantiable message and changes nothing.
				if (selectedEntity != null
					&& !selectedEntity.getValueAt(10).equals(
						"Y")) {
					JOptionPanel.showMessageDialog(
						DWide.getInstance(),
						WorkbenchLanguage.getText(
							SECTION,
							MSG_ENTITY_IS_NOT_INSTANTIABLE,
							new String[]{ selectedEntity.getValueAt(1) }),
						WorkbenchLanguage.getText(
							SECTION,
							MSG_INVALID_SELECTION),
						JOptionPane.ERROR_MESSAGE);
				} else {
					// a non-root entity is only allowed for instances that have a parent instance
					if (selectedEntity != null
						&& !selectedEntity.getValueAt(9).equals("Y")
						&& !(!instance
								.getValueAt(7)
								.equals("")
								&& (instance.getValueAt(7) != null))) {
						// Reached when the chosen entity's column 9 is not "Y" and the instance's
						// column 7 is empty, that is, it has no parent instance.
						JOptionPanel.showMessageDialog(
							DWide.getInstance(),
							WorkbenchLanguage.getText(
								SECTION,
								MSG_ENTITY_IS_NOT_ROOT,
								new String[]{ selectedEntity.getValueAt(1) }),
							WorkbenchLanguage.getText(
								SECTION,
								MSG_INVALID_SELECTION),
							JOptionPane.ERROR_MESSAGE);
					} else {
						// execute algorithm.
						TableRow[] newInstanceAttributes = null;
						TableRow[] oldInstanceProperties = null;
						// If either lookup fails, both lists are empty, so no property is matched,
						// deleted or created, and only the instance's entity columns change.
						try {
							oldInstanceProperties =
								((InstancesTable) workspace.getTable("INSTANCES")).getProperties(
									instance);
							newInstanceAttributes =
								((EntitiesTable) workspace.getTable("ENTITIES")).getAttributesList(
									selectedEntity);
						} catch (WorkbenchException wbe) {
							oldInstanceProperties = new TableRow[0];
							newInstanceAttributes = new TableRow[0];
						}
						// One flag per new attribute, set when an old property is moved onto it.
						boolean[] foundMatchOnTheInstance = new boolean[newInstanceAttributes.length];
						for (int i = 0; i < foundMatchOnTheInstance.length; i++) {
							foundMatchOnTheInstance[i] = false;
						}
						// For each old property, the first new attribute with the same column 2
						// decides: if columns 3, 7, 8 and 10 also match, the property is kept and
						// repointed, otherwise it is deleted. A property whose column 2 matches no
						// new attribute is left untouched. Example: if column 2 matches but column
						// 8 differs, that property is deleted.
						for (int j = 0; j < oldInstanceProperties.length; j++) {
							boolean deleteThisProperty = false;
							TableRow oldPropertyDefinition = null;
							oldPropertyDefinition =
								((PropertiesTable) workspace.getTable("PROPERTIES")).getAttribute(
									oldInstanceProperties[j]);
							for (int k = 0; k < newInstanceAttributes.length; k++) {
								if (newInstanceAttributes[k]
									.getValueAt(2)
									.equals(oldPropertyDefinition.getValueAt(2))) {
									if ((newInstanceAttributes[k]
										.getValueAt(3)
										.equals(
											oldPropertyDefinition.getValueAt(3)))
										&& (newInstanceAttributes[k]
										.getValueAt(7)
										.equals(
											oldPropertyDefinition.getValueAt(7)))
										&& (newInstanceAttributes[k]
										.getValueAt(8)
										.equals(
											oldPropertyDefinition.getValueAt(8)))
										&& (newInstanceAttributes[k]
										.getValueAt(10)
										.equals(
											oldPropertyDefinition.getValueAt(10)))) {
										oldInstanceProperties[j].setValueAt(
											3,
											newInstanceAttributes[k].getValueAt(0));
										oldInstanceProperties[j].flush();
										foundMatchOnTheInstance[k] = true;
									} else {
										deleteThisProperty = true;
									}
									// Setting k to the length ends the scan after the first column
									// 2 match.
									k = newInstanceAttributes.length;
								}
							}
							if (deleteThisProperty) {
								oldInstanceProperties[j].delete();
							}
						}
						//create the missing properties
						for (int k = 0; k < foundMatchOnTheInstance.length; k++) {
							// Only unmatched attributes with "Y" in column 6 get a new empty
							// property row that points at the instance in column 2 and the
							// attribute in column 3.
							if (!foundMatchOnTheInstance[k]
								&& newInstanceAttributes[k]
									.getValueAt(6)
									.equals("Y")) {
								PropertiesTable propertiesTable =
									(PropertiesTable) workspace.getTable("PROPERTIES");
								TableRow newProperty =
									new DefaultTableRow(propertiesTable);
								newProperty.setValueAt(
									0,
									WorkbenchUtilities.getUniqueCode());
								newProperty.setValueAt(1, "");
								newProperty.setValueAt(
									2,
									instance.getValueAt(0));
								newProperty.setValueAt(
									3,
									newInstanceAttributes[k].getValueAt(0)); //the code
								newProperty.flush();
							}
						}
						//update the entity code
						instance.setValueAt(
							6,
							selectedEntity.getValueAt(0));
						// Together with column 6, the instance's columns 2, 3 and 4 take the
						// chosen entity's columns 7, 13 and 8.
						instance.setValueAt(
							2,
							selectedEntity.getValueAt(7));
						instance.setValueAt(
							3,
							selectedEntity.getValueAt(13));
						instance.setValueAt(
							4,
							selectedEntity.getValueAt(8));
						// The property changes and the instance row are committed together; the
						// wizard then opens on the changed instance, and code 2 is fired.
						instance.flush();
						workspace.commit();

						TableRow oldParentInstance = (TableRow) hashtable.get("parent row");
						uiDelegate.launchWizard(instance, hashtable);
						uiDelegate.fireStateChanged(instance, 2);
						return;
					}
				}
			}
		} catch (Exception e) {
			// A failure rolls back the property changes and the entity change alike.
			e.printStackTrace();

			try {
				workspace.rollback();
			} catch (RepositoryException innerE) {
				innerE.printStackTrace(System.err);
			}
		}
	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	protected void doMove(Hashtable hashtable) {
		TableRow instance = null;
		// Moves the first selected instance to a chosen group or parent instance, asking for a new
		// name only when the current one clashes there.
		instance = ((TableRow[]) hashtable.get("selected rows"))[0];
		Workspace workspace = (Workspace) hashtable.get("workspace");
		try {
			// The old parent is read before moveInstance rewrites column 7 and is used afterwards
			// to renumber the children left behind; it may be null, which is checked below.
			TableRow oldParentInstance =
				((InstancesTable) instance.getTable()).getInstanceParent(instance);
			TableRow newContainer = getWhereToPlaceNewInstance(instance, workspace);
			// Moving a top-level instance into the group it already sits in is refused with the
			// same message as moving it into itself.
			if (newContainer != null
				&& (newContainer.getTable() instanceof GroupsTable)
				&& (newContainer
					.getValueAt(0)
					.equals(
						((InstancesTable) instance.getTable())
							.getGroup(instance)
							.getValueAt(0)))
				&& (instance.getValueAt(7).equals(""))) {
				JOptionPanel.showMessageDialog(
					DWide.getInstance(),
					WorkbenchLanguage.getText(
						SECTION,
						MSG_CANNOT_MOVE_AN_INSTANCE_INSIDE_ITSELF),
					WorkbenchLanguage.getText(SECTION, MSG_INVALID_VALUE),
					JOptionPane.ERROR_MESSAGE);
			} else {
				if (newContainer != null) {
					if (newContainer == instance) {
						JOptionPanel.showMessageDialog(
							DWide.getInstance(),
							WorkbenchLanguage.getText(
								SECTION,
								MSG_CANNOT_MOVE_AN_INSTANCE_INSIDE_ITSELF),
							WorkbenchLanguage.getText(SECTION, MSG_INVALID_VALUE),
							JOptionPane.ERROR_MESSAGE);
					} else {
						// For a group destination the current name is kept without a check; only
						// an instance destination is checked by validateName up front.
						String newName = instance.getValueAt(1);
						boolean isNameValid = true;
						if (newContainer.getTable() instanceof InstancesTable) {
							isNameValid = validateName(newName, newContainer);
						}
						// Keeps asking until a free name is entered or the dialog is cancelled; on
						// cancel newName is null, isNameValid stays false and nothing is moved.
						while (!isNameValid && (newName != null)) {
							newName =
								(String) JOptionPane.showInputDialog(
									DWide.getInstance(),
									WorkbenchLanguage.getText(
										SECTION,
										MSG_CHOOSE_NEW_NAME),
									WorkbenchLanguage.getText(
										SECTION,
										MSG_CHOOSE_NEW_NAME),
									JOptionPane.WARNING_MESSAGE,
									null,
									null,
									instance.getValueAt(1));
							if (newName != null) {
								newName = newName.trim();
							}
							if (newName != null) {
								isNameValid = validateName(newName, newContainer);
								if (!isNameValid) {
									String name = newName;
									if (newContainer.getTable() instanceof InstancesTable) {
										name =
											newContainer.getValueAt(15) + "." + newName;
									}
									JOptionPanel.showMessageDialog(
										DWide.getInstance(),
										WorkbenchLanguage.getText(
											SECTION,
											MSG_THERE_IS_AN_EXISTING_INSTANCE_WITH_THIS_NAME,
											new String[]{ name }),
										WorkbenchLanguage.getText(
											SECTION,
											MSG_INVALID_VALUE),
										JOptionPane.ERROR_MESSAGE);
								}
							}
						}
						if (isNameValid && (newContainer != null)) {
							// moveInstance fires code 9 itself, before the renumbering and the
							// commit below.
							moveInstance(instance, newName, newContainer);
							if (newContainer.getTable() instanceof InstancesTable) {
								// level relation
								restoreChildrenPosition(newContainer);
							}
							// The old parent's children are renumbered to close the gap; for
							// example, positions 0, 1 and 2 with 1 moved away become 0 and 1.
							if (oldParentInstance != null) {
								restoreChildrenPosition(oldParentInstance);
							}
							// One commit covers the move and both renumberings.
							workspace.commit();
						}
					}
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
			try {
				workspace.rollback();
			} catch (RepositoryException innerE) {
				innerE.printStackTrace(System.err);
			}
		}
	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	protected void doMoveDown(Hashtable hashtable) {
		TableRow instance = null;
		// Swaps the first selected instance's column 8 position with the next instance of its
		// group, then refreshes the instances tree.
		instance = ((TableRow[]) hashtable.get("selected rows"))[0];
		//preliminary
		InstancesTable instancesTable = (InstancesTable) instance.getTable();
		GroupsTable groupsTable = (GroupsTable)instance.getTable().getRepository().getTable("GROUPS");
		// The tree on the first book page must have a selection; its first selected row index is
		// used to reselect the instance after the swap.
		int selectedRow = ((WorkspaceDefaultExplorer)((DWide.getInstance()).getBook().getComponent(0))).getGroupContentPanel().getInstancesTree().getSelectionRows()[0];
		// Column 8 must hold a decimal integer; an empty position makes the Integer constructor
		// throw NumberFormatException, which actionPerformed catches.
		int instancePosition = new Integer(instance.getValueAt(8)).intValue();
		//we need to get the group containing the instances
		try {
			// The group's instances are sorted by column 8, so neighbours in the array are
			// neighbours in order.
			TableRow[] rows = groupsTable.getInstances(instancesTable.getGroup(instance));
			WorkbenchGUtilities.orderArray(rows, new int[] { 8 });

			// Finds the index of the first row whose column 8 text equals the instance's, which is
			// the instance itself when positions are unique.
			int initialPosition = -1;
			do {
				initialPosition = initialPosition + 1;
			}
			while (!(rows[initialPosition].getValueAt(
								8).equals(
								instance.getValueAt(
									8))));

			// The next row takes the instance's old position, and the instance takes that plus
			// one; an instance at 4 with the next row at 5 ends at 5, and the other row at 4.
			rows[initialPosition + 1].setValueAt(
				8,
				WorkbenchUtilities.rpad(
					(instancePosition ) + "",
					3,
					'0'));
			rows[initialPosition + 1].flush();
			instance.setValueAt(
				8,
				WorkbenchUtilities.rpad(
					(instancePosition +1) + "",
					3,
					'0'));
			instance.flush();
		} catch (WorkbenchException we) {
			we.printStackTrace();
		}
		//we need to update the instances tree
		((WorkspaceDefaultExplorer)((DWide.getInstance()).getBook().getComponent(0))).getGroupContentPanel().getInstancesTree().synchronize();
		((WorkspaceDefaultExplorer)((DWide.getInstance()).getBook().getComponent(0))).getGroupContentPanel().getInstancesTree().setSelectionRow(selectedRow + 1);
	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 */
	protected void doMoveUp(Hashtable hashtable) {
		TableRow instance = null;
		// Works like doMoveDown, but toward the start of the group.
		instance = ((TableRow[]) hashtable.get("selected rows"))[0];
		//preliminary
		InstancesTable instancesTable = (InstancesTable) instance.getTable();
		GroupsTable groupsTable = (GroupsTable)instance.getTable().getRepository().getTable("GROUPS");
		int selectedRow = ((WorkspaceDefaultExplorer)((DWide.getInstance()).getBook().getComponent(0))).getGroupContentPanel().getInstancesTree().getSelectionRows()[0];
		int instancePosition = new Integer(instance.getValueAt(8)).intValue();
		//we need to get the group containing the instances
		try {
			TableRow[] rows = groupsTable.getInstances(instancesTable.getGroup(instance));
			WorkbenchGUtilities.orderArray(rows, new int[] { 8 });

			int initialPosition = -1;
			do {
				initialPosition = initialPosition + 1;
			}
			while (!(rows[initialPosition].getValueAt(
								8).equals(
								instance.getValueAt(
									8))));

			// The previous row takes the instance's position, and the instance takes that minus
			// one; an instance at 4 with the previous row at 3 ends at 3, and the other row at 4.
			rows[initialPosition - 1].setValueAt(
				8,
				WorkbenchUtilities.rpad(
					(instancePosition) + "",
					3,
					'0'));
			rows[initialPosition - 1].flush();
			instance.setValueAt(
				8,
				WorkbenchUtilities.rpad(
					(instancePosition -1) + "",
					3,
					'0'));
			instance.flush();
		} catch (WorkbenchException we) {
			we.printStackTrace();
		}
		//we need to update the instances tree
		((WorkspaceDefaultExplorer)((DWide.getInstance()).getBook().getComponent(0))).getGroupContentPanel().getInstancesTree().synchronize();
		((WorkspaceDefaultExplorer)((DWide.getInstance()).getBook().getComponent(0))).getGroupContentPanel().getInstancesTree().setSelectionRow(selectedRow - 1);
	}

	/**
	 * 
	 * @param hashtable java.util.Hashtable
	 * @exception WorkbenchException 
	 */
	protected void doNewInstance(Hashtable hashtable) throws WorkbenchException {
		// Prepares an unsaved INSTANCES row with default values and hands it to the wizard;
		// nothing is flushed or committed here.
		Repository workspace = (Repository) hashtable.get("workspace");
		TableRow newInstance =
			new DefaultTableRow(
				workspace.getTable("INSTANCES"));
		TableRow selectedInstance = (TableRow) hashtable.get("parent row");
		try {
			newInstance.setValueAt(
				0,
				WorkbenchUtilities.getUniqueCode());
			newInstance.setValueAt(1, "");
			newInstance.setValueAt(
				5,
				WorkbenchUtilities.getTimestamp().toString());
			newInstance.setValueAt(6, "");
			newInstance.setValueAt(8, "");
			// Column 9 records the code of the repository's current user.
			newInstance.setValueAt(
				9,
				newInstance.getTable().getRepository().getUser().getValueAt(0));
			newInstance.setValueAt(10, "N");
			newInstance.setValueAt(
				11,
				WorkbenchUtilities.getTimestamp().toString());
			newInstance.setValueAt(12, "N");
			newInstance.setValueAt(13, "Y");
			newInstance.setValueAt(2, "");
			newInstance.setValueAt(3, "");
			newInstance.setValueAt(4, "");
			newInstance.setValueAt(14, "");
			newInstance.setValueAt(16, "N");

			// With a parent row the new instance is a child: column 7 gets the parent's code, and
			// column 8 stays empty.
			if (selectedInstance != null) {
				newInstance.setValueAt(
					7,
					selectedInstance.getValueAt(0));
				if (hashtable.get("current group") != null) {
					// Removing "current group" leaves the parent as the only container in the
					// params passed to the wizard.
					hashtable.remove("current group");
				}
			} else {
				// Without a parent, the position is one past the count from
				// getNextInstancePosition, so a count of 3 gives 4, and column 7 is null.
				newInstance.setValueAt(
					8,
					WorkbenchUtilities.rpad(
						(getNextInstancePosition(newInstance) + 1) + "",
						3,
						'0'));
				newInstance.setValueAt(7, null);
			}
		} catch (Exception ex) {
			// Setup errors are only printed; the wizard still opens with whatever values were set.
			ex.printStackTrace();
		}
		uiDelegate.launchWizard(newInstance, hashtable);
	}

	/**
	 * Validates the hierarchy of each selected instance and notifies
	 * the change of each of them.
	 * @param hashtable java.util.Hashtable
	 */
	protected void doValidateInstance(Hashtable hashtable) {
		TableRow[] selectedRows = (TableRow[]) hashtable.get("selected rows");
		// All selected rows are taken to belong to the first row's InstancesTable.
		InstancesTable instancesTable = (InstancesTable) selectedRows[0].getTable();

		// We set the wait cursor, with its ready cursor method at the end
		DWide.getInstance().setWaitingMode();
		try {
			// Code 10 is fired for each row after its check; an exception stops the loop, so later
			// rows are neither validated nor reported.
			for (int i = 0; i < selectedRows.length; i++) {
				instancesTable.validateInstanceHierarchy(selectedRows[i]);
				uiDelegate.fireStateChanged(selectedRows[i], 10);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The ready cursor is placed again
		DWide.getInstance().setReadyMode();

	}

	/**
	 *	Based on the client selection, this method will commit the
	 * definitive version of the element into destination table
	 * @param hashtable java.util.Hashtable
	 */
	protected void doVersionInstance(Hashtable hashtable) {
		// Runs on the VersionWorker thread; the destination is the repository stored by
		// doConnectVersionInstance.
		Repository destination = (Repository) hashtable.get("repository");
		Repository workspace = (Repository) hashtable.get("workspace");
		TableRow[] instances = (TableRow[]) hashtable.get("selected rows");
		TableRow[] versionInstances = new DefaultTableRow[instances.length];
		changedRows = null;
		// Triggers on GROUPS and GROUPS_GROUPS are off in both repositories during versioning and
		// are switched back on after the try, whatever the outcome.
		workspace.getTable("GROUPS").setTriggersState(false);
		workspace.getTable("GROUPS_GROUPS").setTriggersState(
			false);
		destination.getTable("GROUPS").setTriggersState(false);
		destination.getTable("GROUPS_GROUPS").setTriggersState(
			false);
		try {
			if (instances != null) {
				for (int i = 0; i < instances.length; i++) {
					// Each instance gets its own VersionDialog, shown on the event thread through
					// invokeAndWait so this thread waits for the answer; the Thread subclass is
					// only a Runnable.
					final VersionDialog versionDialog =
						new VersionDialog(instances[i], destination);
					versionDialog.setAllowAutomaticVersion(false);
					Thread thread = new Thread() {
						public void run() {
							versionDialog.setVisible(true);
						}
					};
					SwingUtilities.invokeAndWait(thread);
					if (!versionDialog.accepted()) {
						// Cancelling any dialog aborts the whole batch, and the catch rolls back
						// the versions already made for earlier instances.
						throw new CancelException();
					}
					TaskProgressDialog.setTaskMessage(
						WorkbenchLanguage.getText(
							SECTION,
							VERSIONING,
							new String[]{ instances[i].getValueAt(1) }));
					// The version code entered in the dialog is read from its result Hashtable
					// under "VERSION_CODE".
					String versionCode =
						(String) ((Hashtable) versionDialog.getResult()).get("VERSION_CODE");
					versionInstances[i] = instances[i].version(versionCode, destination);
				}
				// The destination commits before the workspace, and changedRows is set only after
				// both succeed.
				destination.commit();
				workspace.commit();
				changedRows = versionInstances;
			}
		} catch (Exception e) {
			// A cancel is not printed but still rolls both repositories back.
			if (!(e instanceof CancelException)) {
				e.printStackTrace(System.err);
			}
			try {
				destination.rollback();
				workspace.rollback();
			} catch (RepositoryException re) {
				re.printStackTrace(System.err);
			}
		}
		workspace.getTable("GROUPS").setTriggersState(true);
		workspace.getTable("GROUPS_GROUPS").setTriggersState(true);
		destination.getTable("GROUPS").setTriggersState(true);
		destination.getTable("GROUPS_GROUPS").setTriggersState(true);
	}

	/**
	 * Walks up the chain of column 12 codes from instance until it reaches parentInstance's column
	 * 0 code or an empty column 12; callers pass entity rows. Example: C's column 12 holds B's
	 * code and B's holds A's; extendsFrom(C, A) reads B by that code, finds A's code in B's column
	 * 12 and returns true.
	 */
	private boolean extendsFrom(TableRow instance, TableRow parentInstance) {
		// The same row object counts as extending itself.
		if (instance == parentInstance) {
			return true;
		}
		if (instance.getValueAt(12).equals(
				parentInstance.getValueAt(0))) {
			return true;
		} else if (instance.getValueAt(12).equals("")) {
			return false;
		} else {
			try {
				Table table = instance.getTable();
				DefaultClause clauseToParent = new DefaultClause(table);
				clauseToParent.addCondition(
					new Condition(
						table,
						0,
						"=",
						instance.getValueAt(12)));
				// The next row up is fetched from the same table by its code in column 0; if none
				// is found, the walk ends with false.
				TableRow[] rows = table.retrieveAll(clauseToParent, null);
				if (rows.length == 0) {
					return false;
				}
				return extendsFrom(rows[0], parentInstance);
			} catch (WorkbenchException we) {
				// A failed lookup counts as not extending.
				we.printStackTrace();
				return false;
			}
		}
	}

	/**
	 * Returns the number of instances in the instance's group, or 0 if the lookup fails; callers
	 * use it as the next position.
	 */
	private int getNextInstancePosition(TableRow instance) {
		int result = 0;

		TableRow group = ((InstancesTable) instance.getTable()).getGroup(instance);
		try {
			result = ((GroupsTable) group.getTable()).getInstances(group).length;
		} catch (WorkbenchException we) {
			we.printStackTrace();
		}

		return result;
	}

	/**
	 * Asks the user for a destination row for instance and returns it, or null on cancel, on an
	 * empty list, or when the composition rules refuse the choice.
	 */
	private TableRow getWhereToPlaceNewInstance(TableRow instance, Workspace workspace)
		throws WorkbenchException, RepositoryException {
		TableRow newContainer = null;
		int option = -2;
		boolean selectorWasAlreadyShown = false;

		// The group-or-instance question is asked only when the instance's entity has "Y" in
		// column 9; any other entity goes straight to instance destinations.
		if (((
			(InstancesTable) workspace
				.getTable("INSTANCES"))
				.getEntity(instance))
			.getValueAt(9)
			.equals("Y")) {
			String optionTitle =
				(String) JOptionPane.showInputDialog(
					DWide.getInstance(),
					WorkbenchLanguage.getText(
						SECTION,
						MSG_CHOOSE_WHERE_TO_PLACE_INSTANCE),
					WorkbenchLanguage.getText(
						SECTION,
						MSG_CHOOSE_WHERE_TO_PLACE_INSTANCE),
					JOptionPane.WARNING_MESSAGE,
					null,
					new String[]{
						WorkbenchLanguage.getText(
							SECTION,
							OPTION_INTO_GROUP),
						WorkbenchLanguage.getText(
							SECTION,
							OPTION_INTO_INSTANCE)},
					WorkbenchLanguage.getText(
						SECTION,
						OPTION_INTO_GROUP));
			// Any non-null answer other than the group text counts as INTO_INSTANCE; a null answer
			// becomes NOWHERE, so no list is shown and null is returned.
			if (optionTitle != null
				&& optionTitle.equals(
					WorkbenchLanguage.getText(
						SECTION,
						OPTION_INTO_GROUP))) {
				option = INTO_GROUP;
			} else {
				option = INTO_INSTANCE;
			}
			if (optionTitle == null) {
				option = NOWHERE;
			}
		} else {
			option = INTO_INSTANCE;
		}
		TableRow[] possibleDestinies = null;
		if (option == INTO_GROUP) {
			AbstractTable groupsTable = (GroupsTable) workspace.getTable("GROUPS");
			DefaultClause clause = new DefaultClause(groupsTable);
			// Groups with "Y" in column 6 are not offered; the others are ordered by column 1.
			clause.addCondition(new Condition(groupsTable, 6, "!=", "Y"));
			possibleDestinies =
				groupsTable.retrieveAll(clause, new int[]{ 1 });
			//no groups to show
			if (possibleDestinies == null || possibleDestinies.length == 0) {
				// The message is shown, and the method then returns null because no selector
				// opens.
				JOptionPanel.showMessageDialog(
					DWide.getInstance(),
					WorkbenchLanguage.getText(
						SECTION,
						MSG_ALL_THE_GROUPS_ARE_VERSIONED),
					WorkbenchLanguage.getText(SECTION, WARNING_TITLE),
					JOptionPane.ERROR_MESSAGE);
			}
		} else if (option == INTO_INSTANCE) {
			InstancesTable instancesTable =
				(InstancesTable) workspace.getTable("INSTANCES");
			EntitiesTable entitiesTable =
				(EntitiesTable) workspace.getTable("ENTITIES");
			EntitiesEntitiesTable entitiesEntitiesTable =
				(EntitiesEntitiesTable) workspace.getTable("ENTITIES_ENTITIES");
			Condition condition = null;
			Condition condition2 = null;

			DefaultClause clause = null;
			TableRow entityForSelectedInstance =
				((InstancesTable) instance.getTable()).getEntity(instance);
			TableRow entityForProposedInstance = null;
			// The instance's entity and all its super entities are checked, so a container that
			// accepts any ancestor entity qualifies.
			TableRow[] parentsHierarchy =
				entitiesTable.getSuperEntitiesTree(entityForSelectedInstance);
			//the entities that can contain the instance's entity or one of its super entities
			Hashtable compositionDestinies = new Hashtable();
			for (int i = 0; i < parentsHierarchy.length; i++) {
				// ENTITIES_ENTITIES rows whose column 3 is one of those entity codes give, in
				// column 1, the code of a containing entity.
				clause = new DefaultClause(entitiesEntitiesTable);
				condition =
					new Condition(
						entitiesEntitiesTable,
						3,
						"=",
						parentsHierarchy[i].getValueAt(0));
				clause.addCondition(condition);
				TableRow[] parentCompositions =
					entitiesEntitiesTable.retrieveAll(clause, null);
				for (int j = 0; j < parentCompositions.length; j++) {
					TableRow childCompositionInfo = null;
					childCompositionInfo =
						entitiesTable.retrieveByPk(
							new String[]{
								parentCompositions[j].getValueAt(1)});
					// Keyed by the containing entity's column 1, so an entity reached through
					// several ancestors is kept once.
					compositionDestinies.put(
						childCompositionInfo.getValueAt(1),
						childCompositionInfo);
				}
			}
			Vector instancesVector = new Vector();
			Vector childEntities = null;
			Enumeration elementsInHashtable = compositionDestinies.elements();
			while (elementsInHashtable.hasMoreElements()) {
				TableRow compositionRow = (TableRow) elementsInHashtable.nextElement();
				//find child instances!
				TableRow[] childEntitiesHierarchy =
					entitiesTable.getSubEntitiesTree(compositionRow);
				// Instances of a containing entity or any of its sub entities qualify, unless
				// their column 12 is "Y".
				for (int i = 0; i < childEntitiesHierarchy.length; i++) {
					//Find children instances based on the entity code)
					clause = new DefaultClause(instancesTable);
					condition =
						new Condition(
							instancesTable,
							6,
							"=",
							childEntitiesHierarchy[i].getValueAt(0));
					clause.addCondition(condition);
					condition2 =
						new Condition(
							instancesTable,
							12,
							"!=",
							"Y");
					clause.addCondition(condition2);
					TableRow[] childInstances =
						instancesTable.retrieveAll(clause, null);
					for (int j = 0; j < childInstances.length; j++) {
						instancesVector.addElement(childInstances[j]);
					}
				}
			}
			possibleDestinies = new TableRow[instancesVector.size()];
			instancesVector.copyInto(possibleDestinies);
			// possibleDestinies was just built as an array and cannot be null, so only the empty
			// case shows the message.
			if ((possibleDestinies == null) || (possibleDestinies.length == 0)) {
				JOptionPanel.showMessageDialog(
					DWide.getInstance(),
					WorkbenchLanguage.getText(
						SECTION,
						MSG_THE_INSTANCE_CANNOT_BE_PLACED),
					WorkbenchLanguage.getText(SECTION, WARNING_TITLE),
					JOptionPane.ERROR_MESSAGE);
			} else {
				WorkbenchGUtilities.orderArray(
					possibleDestinies,
					new int[]{ 1 });
			}
		}
		// One list selector serves both cases; its title and cell renderer follow the table of the
		// first entry.
		if (possibleDestinies != null && possibleDestinies.length > 0) {
			String title =
				(possibleDestinies[0].getTable() instanceof GroupsTable)
					? WorkbenchLanguage.getText(SECTION, MSG_CHOOSE_GROUP)
					: WorkbenchLanguage.getText(SECTION, MSG_CHOOSE_INSTANCE);
			ListSelector groupSelector =
				new ListSelector(DWide.getInstance(), title, true);
			groupSelector.setSelectionList(possibleDestinies);
			groupSelector.getList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (possibleDestinies[0].getTable() instanceof GroupsTable) {
				groupSelector.getList().setCellRenderer(
					(GroupUI) WorkbenchGUtilities.getDelegateFor("GROUPS"));
			} else {
				groupSelector.getList().setCellRenderer(
					(InstanceUI) WorkbenchGUtilities.getDelegateFor("INSTANCES"));
			}
			groupSelector.show();
			// If the selector is not accepted, newContainer stays null.
			if (groupSelector.accepted()) {
				newContainer = (TableRow) groupSelector.getList().getSelectedValue();
			}
		}
		// The composition check runs only for instance destinations; a refused choice shows the
		// message and returns null.
		if (option == INTO_INSTANCE
			&& newContainer != null
			&& !canThisChildBeAdded(newContainer, instance)) {
			JOptionPanel.showMessageDialog(
				DWide.getInstance(),
				WorkbenchLanguage.getText(
					SECTION,
					MSG_THE_INSTANCE_CANNOT_BE_PLACED_ACCORDING_TO_COMPOSITION_RULES),
				WorkbenchLanguage.getText(SECTION, WARNING_TITLE),
				JOptionPane.ERROR_MESSAGE);
			newContainer = null;
		}
		return newContainer;
	}

	/**
	 * Looks up the menu item's name in the NewInstanceMenu settings group; the value holds a
	 * wizard class name, optionally followed by parameters after a comma.
	 */
	protected void launchSpecificWizard(String type, Hashtable hashtable)
		throws WorkbenchException {
		try {
			String wizardInfo =
				(String) WorkbenchSettings
					.getSettingsGroup("NewInstanceMenu")
					.get(
					type);

			String result = new String();
			int initialPos = 0;
			int i = 0;
			int nextElementPos;
			nextElementPos = wizardInfo.indexOf(",");
			String wizardName;
			String strParams;

			// Without a comma, the whole value is the class name, and an empty "wizard param0" is
			// still stored.
			if (nextElementPos != -1) {
				wizardName = wizardInfo.substring(0, nextElementPos).trim();
				strParams = wizardInfo.substring(nextElementPos + 1, wizardInfo.length() - 1);
			} else {
				wizardName = wizardInfo.trim();
				strParams = "";
			}

			// parse the params
			nextElementPos = strParams.indexOf(",");
			// Parameters are stored trimmed in the params Hashtable as "wizard param0", "wizard
			// param1" and so on, in the order they appear.
			while (nextElementPos != -1) {
				hashtable.put(
					"wizard param" + i,
					strParams.substring(0, nextElementPos).trim());
				strParams = strParams.substring(nextElementPos + 1, strParams.length() - 1);
				nextElementPos = strParams.indexOf(",");
				i++;
			}
			hashtable.put("wizard param" + i, strParams.trim());

			// The wizard class is loaded by name and built with its no-argument constructor; a
			// missing class or a failed cast ends in the catch, and no wizard opens.
			Wizard wizard =
				(Wizard) Class.forName(wizardName).newInstance();
			uiDelegate.launchWizard(wizard, hashtable);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

	}

	/**
	 * This method launches the wizard passing the selected row and the hashtable as arguments
	 */
	protected void launchWizard(Hashtable hashtable) throws WorkbenchException {
		try {
			Repository workspace = (Repository) hashtable.get("workspace");
			TableRow selectedInstance = null;
			selectedInstance = ((TableRow[]) hashtable.get("selected rows"))[0];
			TableRow oldParentInstance = (TableRow) hashtable.get("parent row");

			// If the first selected row is null and a workspace is present, the wizard gets a
			// fresh unsaved INSTANCES row; with no workspace the null row is passed on.
			TableRow dataRow =
				((selectedInstance == null) && (workspace != null))
					? new DefaultTableRow(
						workspace.getTable("INSTANCES"))
					: selectedInstance;
			uiDelegate.launchWizard(dataRow, hashtable);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Rewrites the name, container link and position of instanceToMove, then fires code 9 with the
	 * moved row, the new container and the old one; null arguments make it do nothing, and nothing
	 * is committed here.
	 */
	private void moveInstance(
		TableRow instanceToMove,
		String newName,
		TableRow newContainer)
		throws WorkbenchException, RepositoryException {
		if (instanceToMove == null || newContainer == null) {
			return;
		}
		instanceToMove.setValueAt(1, newName);
		// Position is cleared first; only a group destination gets a new one below, and an
		// instance destination is renumbered by doMove through restoreChildrenPosition.
		instanceToMove.setValueAt(8, new String());
		TableRow oldContainer = null;
		if (instanceToMove
			.getValueAt(7)
			.equals("")) {
			//a top-level instance!
			TableRow[] ginstancesRows = instanceToMove.getRelated(0, null, null);
			// A top-level instance's first relation-0 row links it to its group; the old group is
			// read before that link is deleted.
			if ((ginstancesRows != null) && (ginstancesRows.length > 0)) {
				TableRow fromGroupToInstance = ginstancesRows[0];
				oldContainer =
					((InstancesTable) instanceToMove.getTable()).getContainerGroup(instanceToMove);
				fromGroupToInstance.delete();
			}
		} else {
			oldContainer =
				((InstancesTable) instanceToMove.getTable()).getInstanceParent(instanceToMove);
		}
		if (newContainer.getTable() instanceof GroupsTable) {
			//destiny is from type GROUP
			TableRow newFromGroupToInstance =
				new DefaultTableRow(
					newContainer
						.getTable()
						.getRepository()
						.getTable(
						"GROUPS_INSTANCES"));
			// The new link row stores the group code in column 0 and the instance code in column
			// 1, as cloneInstance does.
			newFromGroupToInstance.setValueAt(
				0,
				newContainer.getValueAt(0));
			newFromGroupToInstance.setValueAt(
				1,
				instanceToMove.getValueAt(0));
			newFromGroupToInstance.flush();
			// An empty column 7 marks the instance as top-level.
			instanceToMove.setValueAt(7, new String());
		} else if (newContainer.getTable() instanceof InstancesTable) {
			//destiny is from type Instance
			instanceToMove.setValueAt(
				7,
				newContainer.getValueAt(0));
		}
		instanceToMove.flush();
		// The position for a group destination is counted after the flush above, so the new link
		// is already in place when the group's instances are counted.
		if (newContainer.getTable() instanceof GroupsTable) {
			instanceToMove.setValueAt(
				8,
				WorkbenchUtilities.rpad(
					(getNextInstancePosition(instanceToMove)) + "",
					3,
					'0'));
			instanceToMove.flush();
		}

		//tell the changed rows
		uiDelegate.fireStateChanged(
			new TableRow[]{
				instanceToMove,
				newContainer,
				oldContainer },
			9);
	}
	/**
	 * 
	 * @param newParent TableRow
	 */
	private void restoreChildrenPosition(TableRow newParent)
		throws WorkbenchException, RepositoryException {
		// Renumbers the children under relation 1 from 0 in their current column 8 order; three
		// children at positions 0, 4 and 9 get 0, 1 and 2, each padded to three characters with
		// '0'.
		TableRow[] childrenRows =
			newParent.getRelated(
				1,
				null,
				new int[]{ 8 });
		for (int i = 0; i < childrenRows.length; i++) {
			childrenRows[i].setValueAt(
				8,
				WorkbenchUtilities.rpad(i + "", 3, '0'));
			childrenRows[i].flush();
		}
	}
	/**
	 * Renumbers oldParent's children from 0, keeping their order but putting instance last. The
	 * instance is compared by reference and is appended even when it is not among the children;
	 * children A, B and C with B as the instance become A=0, C=1, B=2.
	 */
	private void restoreChildrenPosition(TableRow oldParent, TableRow instance)
		throws WorkbenchException, RepositoryException {
		TableRow[] childrenRows = null;
		Vector temporaryRows = new Vector();
		childrenRows =
			oldParent.getRelated(
				1,
				null,
				new int[]{ 8 });
		for (int i = 0; i < childrenRows.length; i++) {
			if (childrenRows[i] != instance) {
				temporaryRows.add(childrenRows[i]);
			}
		}
		//the current instance added to the last position
		temporaryRows.add(instance);
		int j = 0;
		for (Enumeration e = temporaryRows.elements(); e.hasMoreElements();) {
			TableRow row = (TableRow) e.nextElement();
			row.setValueAt(
				8,
				WorkbenchUtilities.rpad(j + "", 3, '0'));
			row.flush();
			j++;
		}
	}
	/**
	 * Returns true when no instance already has the full name this name would get under newOwner:
	 * the bare name for a group, or the owner's column 15 plus "." plus the name for an instance.
	 * An owner whose column 15 is "p.q" with name "x" searches for "p.q.x".
	 */
	private boolean validateName(String name, TableRow newOwner) {
		String longName = new String();
		if (newOwner.getTable() instanceof GroupsTable) {
			longName = longName + name;
		} else if (newOwner.getTable() instanceof InstancesTable) {
			longName =
				longName
					+ newOwner.getValueAt(15)
					+ "."
					+ name;
		}

		//search for existing instances
		try {
			InstancesTable instancesTable =
				(InstancesTable) newOwner.getTable().getRepository().getTable(
					"INSTANCES");
			DefaultClause clause = new DefaultClause(instancesTable);
			Condition condition =
				new Condition(
					instancesTable,
					15,
					"=",
					longName);
			clause.addCondition(condition);
			TableRow[] instancesRows =
				instancesTable.retrieveAll(clause, null);
			if (instancesRows == null
				|| (instancesRows != null && instancesRows.length == 0)) {
				return true;
			} else {
				return false;
			}

		} catch (WorkbenchException e) {
			// A failed query counts as an invalid name, so the asking loops in doClone and doMove
			// prompt again.
			e.printStackTrace();
		}
		return false;
	}
}
