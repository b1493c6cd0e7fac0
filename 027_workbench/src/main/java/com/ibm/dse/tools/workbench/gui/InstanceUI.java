/*
 * Builds the right-click menu for instance rows, draws instance cells in lists and trees, and
 * opens the wizard or children browser used to edit an instance. getOptionList first adds the
 * fixed optionList entries in order, so the NEW, EDIT, DELETE and VALIDATE indices point at them.
 * It then appends the manage and reorganize submenus, optional move and generate items, the
 * externalize submenu and extension options, and enables each one from the selection, the
 * versioned state and whether the wizard is showing. Change listeners held here are passed to the
 * current wizard and to every wizard or children browser created later. A single
 * InstanceCellRenderer serves both JList and JTree cells.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.RpNonVersionableTableException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.wizards.AbstractWizard;
import com.ibm.dse.tools.workbench.wizards.InstanceWizard;
import com.ibm.dse.tools.workbench.wizards.Wizard;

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
 * UI delegate that renders instances and builds their context menu.
 */
public class InstanceUI implements UIDelegate, ListCellRenderer, TreeCellRenderer, CommonParameters {

private static final String COPYRIGHT = "Licensed Materials - Property of IBM " + "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with IBM Corp ";

/**
 * SECTION and the OPTION_ keys are looked up through WorkbenchLanguage.getText to get the
 * localized menu labels.
 */
protected static final String SECTION = "InstanceUI";
protected static final String OPTION_NEW_TEXT = "OptionNewText";
protected static final String OPTION_DETAILS_TEXT = "OptionDetailsText";
protected static final String OPTION_DELETE_TEXT = "OptionDeleteText";
protected static final String OPTION_EXTERNALIZE_TEXT = "OptionExernalizeText";
protected static final String OPTION_VALIDATE_TEXT = "OptionValidateText";
protected static final String OPTION_GENERATE_AC_FILES_TEXT = "OptionGenerateACFilesText";
protected static final String OPTION_GENERATE_AC_FUNCTION_GROUP_FILES_TEXT = "OptionGenerateACFunctionGroupFilesText";
protected static final String OPTION_GENERATE_AC_FUNCTION_FILES_TEXT = "OptionGenerateACFunctionFilesText";
protected static final String OPTION_MOVE_UP_TEXT = "OptionMoveUpText";
protected static final String OPTION_MOVE_DOWN_TEXT = "OptionMoveDownText";

/**
 * Creates the UI with its cell renderer.
 */
public InstanceUI() {

	super();

	// One renderer instance is created per UI and reused for every cell; getRenderer returns it
	// whatever component asks.
	cellRenderer = new InstanceCellRenderer();
}

/**
 * Additional initialization
 */
private static void initialize() {
}

protected InstanceCellRenderer		cellRenderer		= null;

/**
 * Cached between launches and replaced only when the entity's related wizard class name differs;
 * while it is visible, getOptionList disables the edit-type options.
 */
protected AbstractWizard			wizard				= null;

/**
 * Created lazily by the first launchWizard(TableRow, Hashtable) call and then kept for later
 * launches.
 */
protected InstanceChildrenBrowser	childrenBrowser		= null;

/**
 * Null until the first addChangeListener call, so the fire methods and both launchers check for
 * null before iterating.
 */
private transient Vector			listeners			= null;

/**
 * Filled from the settings on first use by getMenuOptionsExtension and reused afterwards.
 */
private MenuOption[]				menuExtensions		= null;

/**
 * Created by the first getOptionList call and shared by every item of every menu built later;
 * getActionListener returns null before that.
 */
private transient InstanceUIActionListener actionListener = null;

protected static final String INSTANCE_MENU_EXTENSIONS = "instanceOptions";

/**
 * Base options of the context menu; a null entry stands for a separator.
 */
private final static String[][] optionList =
	{
		{ WorkbenchLanguage.getText(SECTION, OPTION_NEW_TEXT), InstanceUIActionListener.NEW_INSTANCE },
		{ WorkbenchLanguage.getText(SECTION, OPTION_DETAILS_TEXT), InstanceUIActionListener.EDIT_INSTANCE },
		{ null, null },
		{ WorkbenchLanguage.getText(SECTION, OPTION_DELETE_TEXT), InstanceUIActionListener.DELETE_INSTANCE },
		{ WorkbenchLanguage.getText(SECTION, OPTION_VALIDATE_TEXT), InstanceUIActionListener.VALIDATE_INSTANCE }
};

/**
 * Positions in both optionList and menuItems. Index 2 is the separator, so DELETE is 3 and
 * VALIDATE is 4.
 */
private static final int NEW = 0;
private static final int EDIT = 1;
private static final int DELETE = 3;
private static final int VALIDATE = 4;

/**
 * Adds a change listener to the UI.
 */
public void addChangeListener(DWChangeListener listener) {

	// The list is created even when the listener is null, so it can exist while still empty.
	if (listeners == null)
		listeners = new Vector();

	if (listener != null) {

		listeners.add(listener);
		// The wizard that already exists gets the listener now; wizards created later receive the
		// whole list when launchWizard creates them.
		if (wizard != null)
			wizard.addChangeListener(listener);
	}
}

/**
 * Fires a state changed to the generic listeners.
 */
protected void fireStateChanged(TableRow[] rows) {

	if (listeners != null) {

		// A single event object is built and passed to each registered listener in turn.
		DWChangeEvent event = new DWChangeEvent(rows);
		for (int i = 0; i < listeners.size(); i++)
			((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
		event = null;
	}
}

/**
 * Fires a state changed to the selective listeners.
 */
protected void fireStateChanged(TableRow[] rows, int selection) {

	if (listeners != null) {

		// Same as the row-array overload, but the event also carries the selection value.
		DWChangeEvent event = new DWChangeEvent(rows, selection);
		for (int i = 0; i < listeners.size(); i++)
			((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
		event = null;
	}
}

/**
 * Fires a state changed to the generic listeners.
 */
protected void fireStateChanged(TableRow row) {

	if (listeners != null) {

		DWChangeEvent event = new DWChangeEvent(row);
		for (int i = 0; i < listeners.size(); i++)
			((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
		event = null;
	}
}

/**
 * Fires a state changed to the selective listeners.
 */
protected void fireStateChanged(TableRow row, int selection) {

	if (listeners != null) {

		DWChangeEvent event = new DWChangeEvent(row, selection);
		for (int i = 0; i < listeners.size(); i++)
			((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
		event = null;
	}
}

/**
 * Returns the instance actionlistener.
 */
public InstanceUIActionListener getActionListener() {

	return actionListener;
}

/**
 * Returns no editor; instances are not edited in place.
 */
public JComponent getEditor(JComponent component) {

	// Always returns null, so callers get no in-place editor for instances.
	return null;
}

/**
 * This method reimplements the JList's getListCellRendererComponent
 * method.
 */
public Component getListCellRendererComponent(
	JList list,
	Object value,
	int index,
	boolean isSelected,
	boolean cellHasFocus) {

	// The list argument does not change the result; the same renderer component is reconfigured
	// for each cell and returned.
	Renderer renderer = getRenderer(list);

	renderer.setValue(value, isSelected);

	return renderer.getComponent();
}

/**
 * Returns the listeners.
 */
public Vector getListeners() {

	return listeners;
}

/**
 * Returns the menu options extension when defined.
 */
protected MenuOption[] getMenuOptionsExtension() {

	// Read from the "Menu Extensions" settings only while the cache is null; a null result is read
	// again on the next call.
	if (menuExtensions == null)
		menuExtensions = WorkbenchGUtilities.constructMenuOptions(WorkbenchSettings.getProperty("Menu Extensions", INSTANCE_MENU_EXTENSIONS));

	return menuExtensions;
}

/**
 * Returns the option list to display in system menu depending on the 
 * context of the selected workspace.
 */
public Component[] getOptionList(TableRow parentComponent, Hashtable parameters) {

	if (actionListener == null)
		actionListener = new InstanceUIActionListener(this);

	Vector menuItems = new Vector();
	ExtendedJMenuItem menuItem = null;
	// A null label produces a JSeparator, which keeps each menuItems index equal to its optionList
	// index.
	for (int i = 0; i < optionList.length; i++) {
		if (optionList[i][0] != null) {
			menuItem = new ExtendedJMenuItem();
			menuItem.setParams(parameters);
			menuItem.setText(optionList[i][0]);
			menuItem.setActionCommand(optionList[i][1]);
			menuItem.addActionListener(actionListener);
			menuItems.add(menuItem);
		} else {
			menuItems.add(new JSeparator());
		}

	}

	// The manage and reorganize submenus are appended now and enabled further down, once the
	// selection has been examined.
	ManageOptions manageOptions = new ManageOptions();
	manageOptions.registryListener(actionListener);
	manageOptions.setParams(parameters);
	menuItems.add(manageOptions);

	ReorganizeOptions reorganizeOptions = new ReorganizeOptions();
	reorganizeOptions.registryListener(actionListener);
	reorganizeOptions.setParams(parameters);
	menuItems.add(reorganizeOptions);

	// Move up / move down, only for a single non-child instance when the tree is ordered by field 8.
	TableRow[] selectedRows = (TableRow[]) parameters.get("selected rows");
	if (selectedRows != null && selectedRows.length == 1) {
		// Continues only when column 7 of the selected row is empty.
		if (selectedRows[0].getValueAt(7).equals("")) {
			// Reads the order field of the instances tree held in the first tab of the main book;
			// the move items are built only when it is 8.
			int or = ((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponentAt(0)).getGroupContentPanel().getInstancesTree().getOrderField();
			if (or == 8) {
				// Add MOVE UP
				ExtendedJMenuItem miMoveUp = new ExtendedJMenuItem();
				miMoveUp.setParams(parameters);
				miMoveUp.setText(WorkbenchLanguage.getText(SECTION, OPTION_MOVE_UP_TEXT));
				miMoveUp.setActionCommand(InstanceUIActionListener.MOVE_UP);
				miMoveUp.addActionListener(actionListener);
				// Add MOVE DOWN
				ExtendedJMenuItem miMoveDown = new ExtendedJMenuItem();
				miMoveDown.setParams(parameters);
				miMoveDown.setText(WorkbenchLanguage.getText(SECTION, OPTION_MOVE_DOWN_TEXT));
				miMoveDown.setActionCommand(InstanceUIActionListener.MOVE_DOWN);
				miMoveDown.addActionListener(actionListener);
				// Move Up is shown only for a non-empty order other than "000" or "001"; for
				// example "002" shows it and "001" does not.
				String order = selectedRows[0].getValueAt(8);
				final String sResequincedOne = "000";
				final String sResequincedTwo = "001";
				if (order != null && !order.equals("") && !order.equals(sResequincedOne) && !order.equals(sResequincedTwo))
					menuItems.add(miMoveUp);
				// Get the instances belonging to the same group as the selected row(s).
				GroupsTable table = (GroupsTable) selectedRows[0].getTable().getRepository().getTable("GROUPS");
				InstancesTable instancesTable = (InstancesTable) selectedRows[0].getTable().getRepository().getTable("INSTANCES");
				TableRow[] instances = null;
				try {
					instances = table.getInstances(instancesTable.getGroup(selectedRows[0]));
				} catch (WorkbenchException ex) {
					// On failure instances stays null, and the else branch below still adds Move
					// Down.
					ex.printStackTrace();
				}
				// When the order qualifies, or the group has at most one instance, the siblings
				// are sorted by column 8 and Move Down appears only if the last order is empty or
				// larger. For example, with the row at "003" and the last at "005" it appears, and
				// with the row itself at "005" it does not. In every other case Move Down is
				// added.
				if (instances != null && ((order != null && !order.equals("") && !order.equals(sResequincedOne) && !order.equals(sResequincedTwo)) || instances.length <= 1)) {
					WorkbenchGUtilities.orderArray(instances, new int[] { 8 });
					String iLastOrder = instances[instances.length - 1].getValueAt(8);
					if (iLastOrder == null || iLastOrder.equals("")) {
						menuItems.add(miMoveDown);
					} else {
						// Both orders are parsed as integers, so a non-numeric value throws
						// NumberFormatException.
						int iInstOrder = new Integer(iLastOrder).intValue();
						int iRowOrder = new Integer(selectedRows[0].getValueAt(8)).intValue();
						if (iInstOrder > iRowOrder)
							menuItems.add(miMoveDown);
					}
				} else {
					menuItems.add(miMoveDown);
				}
			}
		}
	}

	// This separator divides the base and move options from the externalize submenu.
	menuItems.add(new JSeparator());

	JMenu externalize = new JMenu(WorkbenchLanguage.getText(SECTION, OPTION_EXTERNALIZE_TEXT));
	// Adds one submenu item per externalizer registered for "instances". The action command is
	// EXTERNALIZE_TO followed by the format, so the listener can read the format from the command.
	Externalizer[] externalizers = WorkbenchGUtilities.getExternalizers("instances");
	if (externalizers != null) {
		for (int i = 0; i < externalizers.length; i++) {
			menuItem = new ExtendedJMenuItem();
			menuItem.setParams(parameters);
			menuItem.setText(externalizers[i].getFormat());
			menuItem.setActionCommand(new StringBuffer(InstanceUIActionListener.EXTERNALIZE_TO).append(externalizers[i].getFormat()).toString());
			menuItem.addActionListener(actionListener);
			externalize.add(menuItem);
		}
	}
	menuItem = null;
	menuItems.add(externalize);

	// A visible wizard disables the new, edit, delete and validate options below.
	boolean wizard_visible = (wizard != null && wizard.isVisible());
	TableRow currentGroup = (TableRow) parameters.get("current group");
	boolean onOff = false;

	// With a parent component, NEW stays the plain optionList item. It is enabled only when no
	// wizard is visible, a current group exists, and neither the group nor the parent is
	// versioned; an exception leaves it disabled.
	if (parentComponent != null) {
		try {
			onOff = !wizard_visible && currentGroup != null && !currentGroup.isVersioned() && (parentComponent == null || parentComponent != null && !parentComponent.isVersioned());
		} catch (RpNonVersionableTableException e) {
			e.printStackTrace(System.err);
		}
		((JMenuItem) menuItems.elementAt(NEW)).setEnabled(onOff);
	} else {
		// Without a parent, a NewOptions submenu takes over the NEW slot at the same index, so
		// later elementAt(NEW) calls reach it.
		NewOptions newOptions = new NewOptions();
		newOptions.registryListener(actionListener);
		newOptions.setParams(parameters);
		menuItems.set(NEW, newOptions);
		boolean enabled = false;
		try {
			enabled = !wizard_visible && currentGroup != null && !currentGroup.isVersioned() && parentComponent == null;
		} catch (RpNonVersionableTableException e) {
			e.printStackTrace(System.err);
		}
		newOptions.setEnabled(enabled);
	}

	// This EDIT value is temporary; it is set again further down from the selection size.
	onOff = !wizard_visible && parentComponent != null;
	((JMenuItem) menuItems.elementAt(EDIT)).setEnabled(onOff);

	// DELETE needs a row, a current group that is not versioned, and an instance parent that is
	// either absent or not versioned. Any repository or workbench exception leaves it disabled.
	onOff = false;
	try {
		TableRow parent = null;
		if (parentComponent != null)
			parent = ((InstancesTable) parentComponent.getTable()).getInstanceParent(parentComponent);
		onOff = !wizard_visible && parentComponent != null && currentGroup != null && !currentGroup.isVersioned() && (parent == null || parent != null && !parent.isVersioned());
	} catch (RepositoryException e) {
		e.printStackTrace(System.err);
	} catch (WorkbenchException e) {
		e.printStackTrace(System.err);
	}
	((JMenuItem) menuItems.elementAt(DELETE)).setEnabled(onOff);

	// Parsed as (!wizard_visible && selectedRows != null) ? true : false, so VALIDATE needs a
	// selection and no visible wizard.
	onOff = !wizard_visible && selectedRows != null ? true : false;
	((JMenuItem) menuItems.elementAt(VALIDATE)).setEnabled(onOff);

	manageOptions.setEnabled(selectedRows != null ? true : false);
	if (selectedRows != null) {
		boolean hasRelationship = false;
		int noVersionableCount = 0;
		try {
			// hasRelationship becomes true if any row is versioned or has a non-empty column 7,
			// and then versioning is not offered. noVersionableCount becomes 1 as soon as one row
			// is not versioned, so Open is offered only when every row is versioned. For example,
			// one versioned row and one plain row give a count of 1 and no Open.
			for (int i = 0; i < selectedRows.length; i++) {
				hasRelationship |= selectedRows[i].isVersioned();
				hasRelationship |= !selectedRows[i].getValueAt(7).equals("");
				noVersionableCount |= selectedRows[i].isVersioned() ? 0 : 1;
			}
		} catch (RpNonVersionableTableException e) {
			e.printStackTrace(System.err);
		}
		manageOptions.setVersionable(!hasRelationship);
		manageOptions.setOpenable(noVersionableCount == 0);
	}
	
	reorganizeOptions.setEnabled(selectedRows != null ? true : false);
	if (selectedRows != null) {
		boolean allowMorph = false;
		boolean allowClone = false;
		boolean allowMove = false;
		// The allow flags mean "disallow" here and are inverted in the setters below; any
		// multi-row selection disallows morph, clone and move.
		if (selectedRows.length > 1) {
			allowMorph = true;
			allowClone = true;
			allowMove = true;
		}
		try {
			// Morph is also disallowed when the first row's entity has fewer than two entries in
			// its sub-entities tree; any exception is printed and leaves the flag as it was.
			TableRow parentRow = ((InstancesTable) ((Workspace) parameters.get("workspace")).getTable("INSTANCES")).getEntity(selectedRows[0]);
			allowMorph |= ((EntitiesTable) parentRow.getTable()).getSubEntitiesTree(parentRow).length < 2;
		} catch (Exception w) {
			w.printStackTrace(System.err);
		}
		try {
			// A versioned first row disallows morph and move but leaves clone as it was.
			allowMorph |= selectedRows[0].isVersioned();
			allowMove |= selectedRows[0].isVersioned();
		} catch (RpNonVersionableTableException e) {
			e.printStackTrace(System.err);
		}
		reorganizeOptions.setMorphable(!allowMorph);
		reorganizeOptions.setClonable(!allowClone);
		reorganizeOptions.setMovable(!allowMove);
		// The submenu stays enabled only while at least one of the three actions is allowed.
		reorganizeOptions.setEnabled(reorganizeOptions.isEnabled() && (!allowMorph || !allowClone || !allowMove));
	}

	// This is EDIT's final state: enabled only for exactly one selected row and no visible wizard.
	onOff = !wizard_visible && (selectedRows != null && selectedRows.length == 1);
	((JMenuItem) menuItems.elementAt(EDIT)).setEnabled(onOff);

	// For one selected row with NEW still enabled, NEW then depends on whether the entity keyed by
	// column 6 has inherited composition. With several rows NEW is disabled, and with no selection
	// it is left as it was.
	if (selectedRows != null && selectedRows.length == 1 && ((JMenuItem) menuItems.elementAt(NEW)).isEnabled()) {
		try {
			EntitiesTable eTable = (EntitiesTable) ((Workspace) parameters.get("workspace")).getTable("ENTITIES");
			((JMenuItem) menuItems.elementAt(NEW)).setEnabled(eTable.hasInheritedComposition(eTable.retrieveByPk(new String[] { selectedRows[0].getValueAt(6) })));
			eTable = null;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	} else {
		if (selectedRows != null && selectedRows.length != 1)
			((JMenuItem) menuItems.elementAt(NEW)).setEnabled(false);
	}
	
	// Externalize submenu
	externalize.setEnabled(selectedRows != null);
	externalize = null;
	// End externalize submenu

	MenuOption[] extensions = getMenuOptionsExtension();
	// Each extension receives the repository, workspace and selection before its component is
	// added after a separator.
	if (extensions != null) {
		menuItems.add(new JSeparator());
		TableRow[] selObjs = (TableRow[]) parameters.get("selected rows");
		for (int i = 0; i < extensions.length; i++) {
			extensions[i].setRepository((Repository) parameters.get("repository"));
			extensions[i].setWorkspace((Workspace) parameters.get("workspace"));
			extensions[i].setSelectedTableRows(selObjs);
			menuItems.add(extensions[i].getComponent());
		}
	}

	// The generate items depend on column 1 of the instance's entity. "AC", "AC Function Group"
	// and "AC Function" each add their own item; an exception stops the checks but keeps items
	// already added.
	try {
		// Add Generate AC Files menu items.
		// We only want to show this option when the selected instance is the AC 
		// entity.
		if (parentComponent != null && parentComponent.getTable() instanceof InstancesTable) {
			// Get the entity from the selected instance.
			TableRow entity = ((InstancesTable) parentComponent.getTable()).getEntity(parentComponent);
			if (entity.getValueAt(1).equals("AC")) {
				ExtendedJMenuItem miGenerateACFiles = new ExtendedJMenuItem();
				miGenerateACFiles.setParams(parameters);
				miGenerateACFiles.setText(WorkbenchLanguage.getText(SECTION, OPTION_GENERATE_AC_FILES_TEXT));
				miGenerateACFiles.setActionCommand(InstanceUIActionListener.GENERATE_AC_FILES);
				miGenerateACFiles.addActionListener(actionListener);
				menuItems.add(miGenerateACFiles);
			}

			if (parentComponent != null && parentComponent.getTable() instanceof InstancesTable && ((InstancesTable) parentComponent.getTable()).getEntity(parentComponent).getValueAt(1).equals("AC Function Group")) {
				// Add Generate Source Files menu item
				ExtendedJMenuItem miGenerateACFunctionGroupFiles = new ExtendedJMenuItem();
				miGenerateACFunctionGroupFiles.setParams(parameters);
				miGenerateACFunctionGroupFiles.setText(WorkbenchLanguage.getText(SECTION, OPTION_GENERATE_AC_FUNCTION_GROUP_FILES_TEXT));
				miGenerateACFunctionGroupFiles.setActionCommand(InstanceUIActionListener.GENERATE_AC_FUNCTION_GROUP_FILES);
				miGenerateACFunctionGroupFiles.addActionListener(actionListener);
				menuItems.add(miGenerateACFunctionGroupFiles);
			}

			if (parentComponent != null && parentComponent.getTable() instanceof InstancesTable && ((InstancesTable) parentComponent.getTable()).getEntity(parentComponent).getValueAt(1).equals("AC Function")) {
				// Add Generate Source Files menu item
				ExtendedJMenuItem miGenerateACFunctionFiles = new ExtendedJMenuItem();
				miGenerateACFunctionFiles.setParams(parameters);
				miGenerateACFunctionFiles.setText(WorkbenchLanguage.getText(SECTION, OPTION_GENERATE_AC_FUNCTION_FILES_TEXT));
				miGenerateACFunctionFiles.setActionCommand(InstanceUIActionListener.GENERATE_AC_FUNCTION_FILES);
				miGenerateACFunctionFiles.addActionListener(actionListener);
				menuItems.add(miGenerateACFunctionFiles);
			}
		}
	} catch (WorkbenchException e) {
		e.printStackTrace();
	}

	// Copies the items into an array in insertion order, which is the order of the menu.
	Component items[] = new Component[menuItems.size()];

	for (int i = 0; i < items.length; i++)
		items[i] = (Component) menuItems.elementAt(i);
	menuItem = null;
	menuItems = null;
	return items;
}

/**
 * Returns the shared cell renderer.
 */
public Renderer getRenderer(JComponent component) {

	// The component argument is ignored and the shared renderer is returned.
	return cellRenderer;
}

/**
 * This method reimplements the JTree's getTreeCellRendererComponent method
 */
public Component getTreeCellRendererComponent(
	JTree tree,
	Object value,
	boolean selected,
	boolean expanded,
	boolean leaf,
	int row,
	boolean hasFocus) {

	// For InstanceCellRenderer the call also passes whether the node has children (!leaf) and
	// whether it is collapsed (!expanded).
	Renderer renderer = getRenderer(tree);

	if (renderer instanceof InstanceCellRenderer)
		((InstanceCellRenderer) renderer).setValue(value, selected, !leaf, !expanded);
	else
		renderer.setValue(value, selected);

	return renderer.getComponent();
}

/**
 * Launches the associated wizard.
 */
public void launchWizard(TableRow row, Hashtable parameters) {

	// Chooses the wizard class named for the row's entity, falls back to InstanceWizard, then
	// opens either the children browser or the wizard.
	Class wizardClass = null;
	String wizardName = new String();
	if (row != null) {

		TableRow wizardRow = null;
		try {
			wizardRow = ((InstancesTable) row.getTable()).getEntity(row);
		} catch (WorkbenchException e) {
			wizardRow = null;
		}
		wizardName = WorkbenchGUtilities.getRelatedInstanceWizard(wizardRow);

		try {
			// An empty or null name, or the same class as the cached wizard, keeps the current
			// wizard; otherwise a new one is created through its no-argument constructor.
			if ((wizardName != null && wizardName.length() > 0) && (wizard == null || !wizard.getClass().getName().equals(wizardName))) {

				wizardClass = Class.forName(wizardName);
				wizard = (AbstractWizard) wizardClass.newInstance();
				if (listeners != null)
					for (int i = 0; i < listeners.size(); i++)
						wizard.addChangeListener((DWChangeListener) listeners.elementAt(i));
				wizardClass = null;
			}
		} catch (Exception e) {
			wizardClass = null;
			wizard = null;
		}
		wizardRow = null;
	}

	// Also covers a null row, so a wizard always exists before launch.
	if (wizard == null) {

		wizard = new InstanceWizard();

		if (listeners != null)
			for (int i = 0; i < listeners.size(); i++)
				wizard.addChangeListener((DWChangeListener) listeners.elementAt(i));
	}

	// The browser is created once and gets the listeners known at that moment.
	if (childrenBrowser == null) {

		childrenBrowser = new InstanceChildrenBrowser();

		if (listeners != null)
			for (int i = 0; i < listeners.size(); i++)
				childrenBrowser.addChangeListener((DWChangeListener) listeners.elementAt(i));
	}
	// A new child instance opens the children browser on its parent row.
	if (row != null && row.getValueAt(7).length() != 0 && row.isNew()) {
		// Opens on the "parent row" parameter rather than on the new row itself.
		childrenBrowser.setWorkspace(row.getTable().getRepository());
		childrenBrowser.setTableRows(new TableRow[] { (TableRow) parameters.get("parent row") });
		childrenBrowser.setParameters(parameters);
		childrenBrowser.launch();
	}
	else {
		// Otherwise the wizard gets a one-element array, which holds null when row is null, and
		// the workspace from the row's repository or the "workspace" parameter. "parent row" is
		// removed from the caller's Hashtable itself before the parameters are passed on.
		wizard.setWorkspace(row != null ? row.getTable().getRepository() : (Repository) parameters.get("workspace"));
		wizard.setTableRows(new TableRow[] { row });
		parameters.remove("parent row");
		wizard.setParameters(parameters);
		try {
			// Editable only for a null or non-versioned row; if the check fails, the wizard opens
			// read-only.
			wizard.setEditable(row == null || !row.isVersioned());
		} catch (Exception e) {
			e.printStackTrace(System.err);
			wizard.setEditable(false);
		}
		wizard.launch();
	}
}

/**
 * Launches the associated wizard.
 */
public void launchWizard(Wizard wizard, Hashtable parameters) {

	// Works on the wizard passed in, which hides the cached field, so the cached wizard is left as
	// it is.
	if (wizard == null)
		return;

	if (listeners != null)
		for (int i = 0; i < listeners.size(); i++)
			wizard.addChangeListener((DWChangeListener) listeners.elementAt(i));

	// The workspace always comes from the "workspace" parameter here.
	wizard.setWorkspace((Repository) parameters.get("workspace"));
	wizard.setParameters(parameters);
	wizard.launch();
}

/**
 * Refreshes the UI Renderers.
 */
public void refreshRenderers() {

	// Lets the renderer refresh its own state, then updateComponentTreeUI applies the current look
	// and feel to it and its children.
	cellRenderer.refresh();
	SwingUtilities.updateComponentTreeUI(cellRenderer);
}

/**
 * Removes a change listener to the UI.
 */
public void removeChangeListener(DWChangeListener listener) {

	// Removes the listener from the list and from the current wizard; nothing happens while the
	// list is still null.
	if (listeners != null && listener != null) {

		listeners.remove(listener);
		if (wizard != null)
			wizard.removeChangeListener(listener);
	}
}
}
