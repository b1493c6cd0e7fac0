package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RpNonVersionableTableException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.wizards.GroupsWizard;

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
 * The GroupUI contains all nonbehavioral pieces of the
 * user interface for groups. It implements UIDelegate, and
 * provides the following services:
 * <ul>
 * <li> Render an individual Group in lists and trees. </li>
 * <li> Maintain a collection of menu items that can be used to invoke
 *      editors and utilities on that Group. This forms the basis of an
 *      action listener corresponding to right mouse button clicks.</li>
 * <li> Launch wizards for editing a Group.</li>
 * </ul>
 *
 */
public class GroupUI
	implements 	UIDelegate, ListCellRenderer, TreeCellRenderer, CommonParameters
{
private static final String COPYRIGHT="Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
protected static final String SECTION="GroupUI";
protected static final String OPTION_NEW_TEXT="OptionNewText";
protected static final String OPTION_DETAILS_TEXT="OptionDetailsText";
protected static final String OPTION_DELETE_TEXT="OptionDeleteText";
protected static final String OPTION_VALIDATE_TEXT="OptionValidateText";
protected static final String OPTION_EXTERNALIZE_INSTANCES_TEXT="OptionExternalizeInstancesText";
protected static final String OPTION_EXTERNALIZE_ENTITIES_TEXT="OptionExternalizeEntitiesText";
protected static final String OPTION_REFRESH_CONTENTS_TEXT="OptionRefreshContentsText";
protected static final String OPTION_ORDER_INSTANCES_TEXT = "OptionOrderInstancesText";
protected static final String OPTION_ORDER_INSTANCES_BY_POSITION_TEXT = "OptionOrderInstancesByPositionText";
protected static final String OPTION_ORDER_INSTANCES_BY_NAME_TEXT = "OptionOrderInstancesByNameText";
/**
 * Initializes the group editor user interface delegate.
 */
public GroupUI() 
{
	super();
	// Each renderer is created once here and reused for every cell drawn.
	treeCellRenderer = new GroupTreeCellRenderer();
	listCellRenderer= new GroupListCellRenderer();
}
private static void noOp() {}

/**
 * Adds the specified <code>DWChangeListener</code> to the
 * user interface delegate.
 *
 * @param listener the <code>DWChangeListener</code> to add
 */
public void addChangeListener(DWChangeListener listener) 
{
	// The vector is created on first use. A null listener is ignored, and adding the same listener
	// twice makes it notified twice.
	if (listeners == null)
		listeners = new Vector();
	if (listener != null)
	{
		listeners.add(listener);
		// Listeners added once the wizard exists are forwarded to it directly. Those registered
		// earlier are copied when the wizard is created.
		if (wizard != null)
			wizard.addChangeListener(listener);
	}
}
/**
 * Notifies the user interface delegate's listeners of a state change.
 *
 * @param objects the rows changed by the action.
 */
protected void fireStateChanged(TableRow[] objects) 
{
	if (listeners != null)
	{
		DWChangeEvent event = new DWChangeEvent(objects);
		// One event object is shared by all listeners, which are called in registration order.
		for (int i = 0; i < listeners.size(); i++)
			((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
		event=null;
	}
}
/**
 * Notifies the user interface delegate's listeners of a state change.
 *
 * @param objects the rows changed by the action.
 * @param action a value indicating the action that caused the change.
 */
protected void fireStateChanged(TableRow[] objects, int action) 
{
	if (listeners != null) 
	{
		DWChangeEvent event = new DWChangeEvent(objects, action);
		for (int i = 0; i < listeners.size(); i++)
			((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
		event=null;
	}
}
/**
 * Notifies the user interface delegate's listeners of a state change.
 *
 * @param object the row changed by the action.
 */
protected void fireStateChanged(TableRow object) 
{
	if (listeners != null) 
	{
		DWChangeEvent event = new DWChangeEvent(object);
		for (int i = 0; i < listeners.size(); i++)
			((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
		event=null;
	}
}
/**
 * Notifies the user interface delegate's listeners of a state change.
 *
 * @param object the row changed by the action.
 * @param action a value indicating the action that caused the change.
 */
protected void fireStateChanged(TableRow object, int action) 
{
	if (listeners != null) 
	{
		DWChangeEvent event = new DWChangeEvent(object, action);
		for (int i = 0; i < listeners.size(); i++)
			((DWChangeListener) listeners.elementAt(i)).stateChanged(event);
		event=null;
	}
}
/**
 * Returns the action listener for the Group right mouse
 * menu items.  This listener will receive strings with the
 * command tag contained in each menu item.
 * @return the current action listener.
 */
public GroupUIActionListener getActionListener() {
	return actionListener;
}
/**
 * GroupUI editor is not supported.
 * @return null
 */
public JComponent getEditor(JComponent component)
{
	return null;
}
/**
 * Returns the user interface delegate cell renderer object
 * responsible for displaying contents in a group list.
 * @param list the list using the cell renderer
 * @param value the value to be displayed
 * @param selected a boolean indicating if the value is currently selected
 * @param focused a boolean indicating if the value has the input focus
 * @return the cell renderer component
 */
public Component getListCellRendererComponent(	JList list,
							   					Object value,
							   					int index, 
							    				boolean selected, 
							    				boolean focused)
{
	Renderer renderer = getRenderer(list);
	renderer.setValue(value, selected);
	return renderer.getComponent();
}
/**
 * Returns the menu options extension modelled for this entity.
 *
 * @return the entity menu options extension modelled in the workbench file.
 */
protected MenuOption[] getMenuOptionsExtension()
{
	// The setting is read and parsed only once and then cached. A null result is not cached, so it
	// is parsed again on the next call.
	if (menuExtensions == null)
	{
		// Get The value from the workbench file.
		String value = WorkbenchSettings.getProperty(
			"Menu Extensions",
			GROUP_MENU_EXTENSIONS);
		// Parse the value and create the MenuOption objects.
		menuExtensions = WorkbenchGUtilities.constructMenuOptions(value);
	}
	return menuExtensions;
}
/* (non-Javadoc)
 * @see com.ibm.dse.tools.workbench.gui.UIDelegate#getOptionList(com.ibm.dse.tools.workbench.base.TableRow, java.util.Hashtable)
 */
/**
 * Returns an array of options applicable to a Group using a collection
 * of key-value pair parameters.
 * @param group the group for which the context menu will be built.
 * @return an array of right mouse button menu items
 * relevant to this Group in a Group tool, or null if the groups
 * tree is not showing.
 */
public Component[] getOptionList(TableRow group, Hashtable inputParameters)
{
	// One listener is created lazily and shared by every item of every menu built from now on.
	// getActionListener returns null until the first menu is built.
	if (actionListener == null)
		actionListener = new GroupUIActionListener(this);
	
	// Exit if the groups tree is not being shown.
	if (!((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponentAt(0)).
			getGroupsMixedTreeListPanel().getGroupsTree().isShowing())
		return null;
	
	// Everything below assumes tab 0 of the book is a WorkspaceDefaultExplorer. Any other
	// component there throws ClassCastException, as in the checks above and below.
	ExtendedJMenuItem menuItem;
	ExtendedJCheckBoxMenuItem checkBoxMenuItem;
	Vector optionList2Return = new Vector();
	Component items[];
	Externalizer[] externalizersList;
	// The first six menu entries come from optionList in its order, and the enabling code below
	// addresses them by position: 0 new, 1 details, 3 delete, 4 validate, 5 refresh. Inserting or
	// reordering entries here shifts those indices.
	for (int i = 0; i < optionList.length; i++)
	{
		// A row whose label is null becomes a separator; index 2 is one.
		if (optionList[i][0] != null)
		{
			menuItem = new ExtendedJMenuItem();
			menuItem.setParams(inputParameters);
			menuItem.setText(optionList[i][0]);
			menuItem.setActionCommand(optionList[i][1]);
			menuItem.addActionListener(actionListener);
			optionList2Return.add(menuItem);
		}
		else
		{
			optionList2Return.add(new JSeparator());
		}
	}
	// Add operations to open or close instances
	// and groups. 
	ManageOptions manageOptions = new ManageOptions();
	manageOptions.setParams(inputParameters);
	manageOptions.registryListener(actionListener);
	optionList2Return.add(manageOptions);
	// Add options to modify instances ordering.
	
	JMenu orderInstancesMenu=
		new JMenu(WorkbenchLanguage.getText(SECTION,OPTION_ORDER_INSTANCES_TEXT));
					
	checkBoxMenuItem = new ExtendedJCheckBoxMenuItem();
	checkBoxMenuItem.setParams(inputParameters);
	checkBoxMenuItem.setText(WorkbenchLanguage.getText(SECTION,OPTION_ORDER_INSTANCES_BY_POSITION_TEXT));
	checkBoxMenuItem.setActionCommand(GroupUIActionListener.INSTANCES_BY_POSITION);
	checkBoxMenuItem.addActionListener(actionListener);
	// These are two separate check box items, not a button group. Each is checked only when the
	// instances tree reports its own order value, so at most one starts checked and neither does
	// for any other value.
	if (((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponentAt(0)).getGroupContentPanel().getInstancesTree().getOrderField() == 8)
		checkBoxMenuItem.setSelected(true);
	orderInstancesMenu.add(checkBoxMenuItem);
	
	checkBoxMenuItem = new ExtendedJCheckBoxMenuItem();
	checkBoxMenuItem.setParams(inputParameters);
	checkBoxMenuItem.setText(WorkbenchLanguage.getText(SECTION,OPTION_ORDER_INSTANCES_BY_NAME_TEXT));
	checkBoxMenuItem.setActionCommand(GroupUIActionListener.INSTANCES_BY_NAME);
	checkBoxMenuItem.addActionListener(actionListener);
	if (((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponentAt(0)).getGroupContentPanel().getInstancesTree().getOrderField() == 1)
		checkBoxMenuItem.setSelected(true);
	orderInstancesMenu.add(checkBoxMenuItem);
	
	optionList2Return.add(orderInstancesMenu);
	
	optionList2Return.add(new JSeparator());		
	// Get the registered externalizers.
	// Build the submenu of instances list externalizations.
	JMenu subMenu1 =
		new JMenu(WorkbenchLanguage.getText(SECTION,OPTION_EXTERNALIZE_INSTANCES_TEXT));
	// A null externalizer list still adds the submenu, just empty.
	externalizersList = WorkbenchGUtilities.getExternalizers("instances");
	if (externalizersList != null)
	{
		for (int i = 0; i < externalizersList.length; i++)
		{
			menuItem = new ExtendedJMenuItem();
			menuItem.setParams(inputParameters);
			menuItem.setText(externalizersList[i].getFormat());
			// Appending the format name gives each externalizer item a distinct command under the
			// same prefix.
			menuItem.setActionCommand(GroupUIActionListener.EXTERNALIZE_INSTANCES_TO
									  + externalizersList[i].getFormat());
			menuItem.addActionListener(actionListener);
			subMenu1.add(menuItem);
		}
	}
	externalizersList = null;
	optionList2Return.add(subMenu1);
	optionList2Return.add(new JSeparator());
	
	// Build the submenu of entities list externalizations.
	JMenu subMenu2 = 
		new JMenu(WorkbenchLanguage.getText(SECTION,OPTION_EXTERNALIZE_ENTITIES_TEXT));
	externalizersList =	WorkbenchGUtilities.getExternalizers("entities");
	if (externalizersList != null)
	{
		for (int i = 0; i < externalizersList.length; i++)
		{
			menuItem = new ExtendedJMenuItem();
			menuItem.setParams(inputParameters);
			menuItem.setText(externalizersList[i].getFormat());
			menuItem.setActionCommand(GroupUIActionListener.EXTERNALIZE_ENTITIES_TO
									  + externalizersList[i].getFormat());
			menuItem.addActionListener(actionListener);
			subMenu2.add(menuItem);
		}
	}
	externalizersList = null;
	optionList2Return.add(subMenu2);
	// Get selected rows and container groups.
	TableRow[] selectedGroups, containerGroups;
	boolean deleteEnabled;
	// Define flag for disabling the menu items if a wizard is already running.
	boolean disable=wizard!=null && wizard.isVisible();
	((JMenuItem) optionList2Return.elementAt(1)).setEnabled(!disable && group != null);
	// Enable delete only if the container groups are not versioned.
	containerGroups = (TableRow[]) inputParameters.get("container groups");
	// Delete needs no visible wizard, a non-null group and every container group unversioned. If
	// isVersioned throws, the loop stops and the result so far stands.
	deleteEnabled = (!disable && group != null);
	if (containerGroups != null)
	{
		try
		{
			for (int i = 0; i < containerGroups.length; i++)
				deleteEnabled &= !containerGroups[i].isVersioned();
		}
		catch (com.ibm.dse.tools.workbench.base.RpNonVersionableTableException error)
		{
			error.printStackTrace();
		}
	}
	((JMenuItem) optionList2Return.elementAt(3)).setEnabled(deleteEnabled);
	selectedGroups = (TableRow[]) inputParameters.get("selected rows");
	// Enable new only if one group is selected and this is not versioned
	// except if there is no group to select (to cover the case of new group).
	boolean newEnabled = !disable;
	// Open and close operations are enabled only when some rows are selected.
	manageOptions.setEnabled(selectedGroups != null);
	if (selectedGroups != null)
	{
		boolean anyVersioned = false;
		boolean anyUnversioned = false;
		// New requires exactly one selected group, and that group must be unversioned. With no
		// selection at all, it stays enabled unless a wizard is showing, so a first group can
		// still be created.
		newEnabled &= selectedGroups.length == 1;
		try
		{
			for (int i = 0; i < selectedGroups.length; i++)
			{
				anyVersioned |= selectedGroups[i].isVersioned();
				anyUnversioned |= !selectedGroups[i].isVersioned();
				newEnabled &= !selectedGroups[i].isVersioned();
			}
		}
		catch (RpNonVersionableTableException error)
		{
			error.printStackTrace(System.err);
		}
		// With a mixed selection, both flags end up false. If isVersioned throws, the flags
		// reflect only the rows checked before it.
		manageOptions.setVersionable(!anyVersioned);
		manageOptions.setOpenable(!anyUnversioned);
	}
	((JMenuItem) optionList2Return.elementAt(0)).setEnabled(newEnabled);
	// The details and refresh options are available if the disable flag is false
	// and exactly one group is selected; validate needs at least one.
	((JMenuItem) optionList2Return.elementAt(1)).setEnabled(!disable && selectedGroups != null && selectedGroups.length == 1);
	((JMenuItem) optionList2Return.elementAt(5)).setEnabled(!disable && selectedGroups != null && selectedGroups.length == 1);
	((JMenuItem) optionList2Return.elementAt(4)).setEnabled(!disable && selectedGroups != null);
	// Grouping the submenus of instances and entities.
	subMenu2.setEnabled(selectedGroups != null);
	subMenu1.setEnabled(selectedGroups != null);
	orderInstancesMenu.setEnabled(selectedGroups != null);
	selectedGroups = null;
	containerGroups = null;
	MenuOption[] extensions = getMenuOptionsExtension();
	if (extensions != null)
	{
		optionList2Return.add(new JSeparator());
		selectedGroups = (TableRow[]) inputParameters.get("selected rows");
		for (int i = 0; i < extensions.length; i++)
		{
			// The cached extension options are reused by every menu build. Their repository,
			// workspace and selection are therefore reset here each time from the current
			// parameters.
			extensions[i].setRepository((Repository) inputParameters.get("repository"));
			extensions[i].setWorkspace((Workspace) inputParameters.get("workspace"));
			extensions[i].setSelectedTableRows(selectedGroups);
			optionList2Return.add(extensions[i].getComponent());
		}
	}

	extensions = null;
	// Here return all menu elements.
	items = new Component[optionList2Return.size()];
	for (int i = 0; i < items.length; i++)
		items[i] = (Component) optionList2Return.elementAt(i);
	// Returns the menu items.
	optionList2Return = null;
	return items;
}
/**
 * Returns the user interface delegate renderer object
 * for display of this object.
 * @see #treeCellRenderer
 * @see #listCellRenderer
 * @return the Group's cell renderer
 */
// This definition is sufficient for both tree and list
public Renderer getRenderer(JComponent component) {
	// Anything that is not a JList, including null, gets the tree renderer.
	if (component instanceof JList)
		return listCellRenderer;
	return treeCellRenderer;
}
/**
 * Returns the user interface delegate cell renderer object
 * responsible for displaying contents in a Group tree.
 * @param tree the tree using the cell renderer
 * @param value the value to be displayed
 * @param selected a boolean indicating if the value is currently selected
 * @param expanded a boolean indicating if the node is expanded or collapsed
 * @param leaf a boolean indicating if the value is a leaf or not.
 * @param row the row containing the cell to be displayed
 * @param focused a boolean indicating if the value has the input focus
 * @return the cell renderer component
 */
public Component getTreeCellRendererComponent(	JTree tree,
								Object value,
								boolean selected,
								boolean expanded, 
								boolean leaf, 
								int row, 
								boolean focused)
{
	Renderer renderer = getRenderer(tree);
	// A non-leaf node shows a toggle control, drawn collapsed when the node is not expanded.
	if (renderer instanceof GroupTreeCellRenderer)
		((GroupTreeCellRenderer) renderer).setValue(value, selected, !leaf, !expanded);
	else
		renderer.setValue(value, selected);
	return renderer.getComponent();
}
/**
 * Launches the Group wizard for modifying the given Group.
 *
 * @param group the Group to be edited.
 * @param parameters the parameters for the wizard.
 */
public void launchWizard(TableRow group, Hashtable parameters) 
{
	// The wizard is created once and reused for later groups. Listeners present at creation are
	// copied into it.
	if (wizard == null) 
	{
		wizard = new GroupsWizard();
		if (listeners != null)
		for (int i = 0; i < listeners.size(); i++)
			wizard.addChangeListener((DWChangeListener) listeners.elementAt(i));
	}
	// The group must not be null; its table supplies the repository.
	wizard.setWorkspace(group.getTable().getRepository());
	wizard.setGroup(group);
	if (parameters != null)
		wizard.setParameters(parameters);
	wizard.launch();
}
/**
 * Refreshes the renderer components for this entity.
 */
public void refreshRenderers()
{
	// Renderers are not part of any displayed component hierarchy, so look-and-feel changes reach
	// them only through these explicit updates.
	SwingUtilities.updateComponentTreeUI(treeCellRenderer);
	SwingUtilities.updateComponentTreeUI(listCellRenderer);
}
/**
 * Removes the specified <code>DWChangeListener</code> from the
 * user interface delegate.
 *
 * @param listener the <code>DWChangeListener</code> to remove
 */
public void removeChangeListener(DWChangeListener listener) 
{
	if (listeners != null && listener != null) 
	{
		// Vector.remove drops only the first occurrence of a listener that was added more than
		// once.
		listeners.remove(listener);
		if (wizard != null)
			wizard.removeChangeListener(listener);
	}
}
/**
 * Contains the group renderer object used to display
 * groups as the nodes of a tree.
 * @see #getTreeCellRendererComponent(JTree,Object,boolean,boolean,boolean,int,boolean)
 */
protected GroupTreeCellRenderer treeCellRenderer = null;
/**
 * Contains the group renderer object used to display
 * groups in a list.
 * @see #getListCellRendererComponent(JList,Object,int,boolean,boolean)
 */
protected GroupListCellRenderer listCellRenderer = null;
/**
 * Contains the group wizard launched for modifying Groups.
 * @see #launchWizard(TableRow, Hashtable)
 */
protected GroupsWizard wizard = null;
/**
 * Contains the RepositoryExplorer.
 */
protected RepositoryExplorer repExplorer = null;
/**
 * Contains the DWChangeListener objects listening for state
 * changes.
 * @see #addChangeListener(DWChangeListener)
 */
private transient Vector listeners = null;
private transient GroupUIActionListener actionListener = null;
private MenuOption[] menuExtensions = null; 
protected static final String GROUP_MENU_EXTENSIONS = "groupOptions";
/**
 * The labels and action commands of each right mouse menu
 * option for this user interface; an empty entry is a separator.
 */
private static final String[][] optionList = {
	{WorkbenchLanguage.getText(SECTION,OPTION_NEW_TEXT),			   					GroupUIActionListener.NEW_GROUP},
	{WorkbenchLanguage.getText(SECTION,OPTION_DETAILS_TEXT),			   				GroupUIActionListener.EDIT_GROUP},
	new String[2],
	{WorkbenchLanguage.getText(SECTION,OPTION_DELETE_TEXT),								GroupUIActionListener.DELETE_GROUP},
	{WorkbenchLanguage.getText(SECTION,OPTION_VALIDATE_TEXT),       					GroupUIActionListener.VALIDATE_GROUP},
	{WorkbenchLanguage.getText(SECTION,OPTION_REFRESH_CONTENTS_TEXT),	GroupUIActionListener.REFRESH_CONTENTS}};

/**
 * These constants name positions in optionList, and so in the menu built from it.
 */
private static final int NEW = 0;
private static final int EDIT = 1;
private static final int DELETE = 3;
private static final int VALIDATE = 4;
private static final int REFRESH = 5;
}
