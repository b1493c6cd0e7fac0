package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class GroupsMixedTreeListPanel extends JPanel implements IconNames, TableRowSelectionNotifier {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example " //$NON-NLS-1$
	+ "5648-D89 " + "(C) Copyright Example Corp. 2000 " //$NON-NLS-1$ //$NON-NLS-2$
	+ "All Rights Reserved. " + "US Government Users Restricted Rights - " //$NON-NLS-1$ //$NON-NLS-2$
	+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
	+ "Contract with Example Corp " //$NON-NLS-1$
	;
	protected static final String SECTION = "GroupsMixedTreeListPanel"; //$NON-NLS-1$
	protected static final String HEADER = "Header"; //$NON-NLS-1$
	private javax.swing.JLabel ivjJLabel = null;
	private javax.swing.JPanel ivjJPanelButtons = null;
	private javax.swing.JPanel ivjJPanelTitle = null;
	private com.ibm.dse.tools.workbench.gui.WorkbenchJButton ivjWorkbenchButtonList = null;
	private com.ibm.dse.tools.workbench.gui.WorkbenchJButton ivjWorkbenchButtonTree = null;
	private com.ibm.dse.tools.workbench.gui.GroupsList ivjGroupsList = null;
	private com.ibm.dse.tools.workbench.gui.GroupsTree ivjGroupsTree = null;
	private javax.swing.JPanel ivjJPanelConent = null;
	private javax.swing.JScrollPane ivjJScrollPaneList = null;
	private javax.swing.JScrollPane ivjJScrollPaneTree = null;
	/**
	 * Created by a field initializer, which runs before the constructor body. initConnections can
	 * therefore register it during initialize.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private boolean treeIsActive = true;
	private SelectionListener listener = null;
	protected transient java.util.Vector listeners = null;
	/**
	 * Holds the selection last sent to listeners and is compared against on each fire. Being
	 * transient, it is not serialized with the panel.
	 */
	private transient com.ibm.dse.tools.workbench.base.TableRow[] lastSelection = null;
public GroupsMixedTreeListPanel() {
	super();
	initialize();
}
/**
 * GroupsMixedTreeListPanel constructor.
 * @param isDoubleBuffered boolean
 */
public GroupsMixedTreeListPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
private static void unused() {
}
/**Register a listener for selection changes.
 * @param listener com.ibm.dse.tools.workbench.base.TableRowSelectionListener
 */
public void addChangeListener(TableRowSelectionListener listener) {
	if (listeners == null) {
		listeners = new java.util.Vector();
	}

	// Adding the same listener twice means it is notified twice. removeChangeListener removes only
	// one registration at a time.
	listeners.add(listener);
}
/**Add a node to the tree model
 * @param childGroup   The node to be added
 */
public void addNode(TableRow childGroup) {
	if (treeIsActive) {
	getGroupsTree().addNode(childGroup);
	}
	else {
		getGroupsList().addNode(childGroup);
	}
}
/**Add a node to the tree model
 * @param childGroup   The node to be added
 * @param parent       The parent node 
 */
public void addNode(TableRow childGroup, TableRow parent) {
	if (treeIsActive) {
		getGroupsTree().addNode(childGroup, parent);
	}
}
/**
 * Clear the tree and the list.
 */
public void clear() {
	// The fields are used directly, so this relies on initialize having already created both
	// views. The same holds for refresh, synchronize and setRootGroup.
	ivjGroupsTree.clear();
	ivjGroupsList.clear();
}
/**
 * Exceptions while switching views are logged and not passed on to the button's action dispatch.
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		doActivateTree();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		doActivateList();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * show the list. 
 * Also forces the currently selected node to be visible.

 */
protected void doActivateList() {
	((java.awt.CardLayout) ivjJPanelConent.getLayout()).last(ivjJPanelConent);
	// treeIsActive routes add, remove, update and selection calls to whichever view is currently
	// shown.
	treeIsActive = false;
	ivjGroupsList.ensureIndexIsVisible(ivjGroupsList.getSelectedIndex());
}
/**
 * show the tree. 
 * Also forces the currently selected node to be visible.

 */
protected void doActivateTree() {
	((java.awt.CardLayout) ivjJPanelConent.getLayout()).first(ivjJPanelConent);
	treeIsActive = true;
	ivjGroupsTree.makeVisible(ivjGroupsTree.getSelectionPath());
}
/**fires a stateChanged() event, i.e. selection.changed
 */
protected void fireSelectionStateChanged() {
	int unchanged;
	TableRow[] newSelection;

	if (listeners != null) {
		newSelection = getSelectedGroups();
		unchanged = 1;

		// Here unchanged 1 means the selection is unchanged and 0 means listeners get notified. A
		// null selection always notifies, even when the previous one was also null, as does any
		// change of nullness or of length.
		if (((newSelection == null) && (lastSelection == newSelection))
			|| ((lastSelection == null) && (newSelection != null))
			|| ((lastSelection != null) && (newSelection == null))
			|| ((lastSelection != null)
				&& (newSelection != null)
				&& (lastSelection.length != newSelection.length))) {
			unchanged = 0;
		}

		// Reached with unchanged 1 only when both arrays are non-null and of equal length.
		// Elements are compared by identity and position, so the same groups in another order
		// count as a change.
		for (int i = 0; unchanged != 0 && i < newSelection.length; i++) {
			if (newSelection[i] != lastSelection[i]) {
				unchanged = 0;
			}
		}

		if (unchanged == 0) {
			TableRowSelectionEvent e = new TableRowSelectionEvent(this, newSelection);

			for (int i = 0; i < listeners.size(); i++) {
				((TableRowSelectionListener) listeners.elementAt(i)).stateChanged(e);
			}

			// Kept only after listeners have been told, so the next call compares against the last
			// selection that was actually reported.
			lastSelection = newSelection;
		}
	}
}
/** 
 * Lazy-Loading methods
 * 
 * @return com.ibm.dse.tools.workbench.gui.GroupsList
 */
public GroupsList getGroupsList() {
	if (ivjGroupsList == null) {
		try {
			ivjGroupsList = new com.ibm.dse.tools.workbench.gui.GroupsList();
			ivjGroupsList.setName("GroupsList"); //$NON-NLS-1$
			ivjGroupsList.setBounds(0, 0, 160, 120);
			ivjGroupsList.addListSelectionListener(listener);
			ivjGroupsList.addMouseListener(new MouseEventRouter(this));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjGroupsList;
}
/** 
 * Lazy-Loading methods
 * 
 * @return com.ibm.dse.tools.workbench.gui.GroupsTree
 */
public GroupsTree getGroupsTree() {
	if (ivjGroupsTree == null) {
		try {
			ivjGroupsTree = new com.ibm.dse.tools.workbench.gui.GroupsTree();
			ivjGroupsTree.setName("GroupsTree"); //$NON-NLS-1$
			ivjGroupsTree.setBounds(0, 0, 160, 120);
			ivjGroupsTree.addTreeSelectionListener(listener);
			ivjGroupsTree.addMouseListener(new MouseEventRouter(this));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjGroupsTree;
}
/** 
 * Lazy-Loading methods
 * 
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel() {
	if (ivjJLabel == null) {
		try {
			ivjJLabel = new javax.swing.JLabel();
			ivjJLabel.setName("JLabel"); //$NON-NLS-1$
			ivjJLabel.setText("Groups"); //$NON-NLS-1$
			ivjJLabel.setForeground(java.awt.Color.black);
			// The localized header replaces the literal "Groups" set above.
			ivjJLabel.setText(WorkbenchLanguage.getText(SECTION, HEADER));
			ivjJLabel.setIcon(WorkbenchGUtilities.getApplicationIcon("Group16x16.gif")); //$NON-NLS-1$
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjJLabel;
}
/** 
 * Lazy-Loading methods
 * 
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelButtons() {
	if (ivjJPanelButtons == null) {
		try {
			ivjJPanelButtons = new javax.swing.JPanel();
			ivjJPanelButtons.setName("JPanelButtons"); //$NON-NLS-1$
			ivjJPanelButtons.setLayout(new java.awt.BorderLayout());
			getJPanelButtons().add(getWorkbenchButtonTree(), "West"); //$NON-NLS-1$
			getJPanelButtons().add(getWorkbenchButtonList(), "East"); //$NON-NLS-1$
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjJPanelButtons;
}
/** 
 * Lazy-Loading methods
 * 
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelConent() {
	if (ivjJPanelConent == null) {
		try {
			ivjJPanelConent = new javax.swing.JPanel();
			ivjJPanelConent.setName("JPanelConent"); //$NON-NLS-1$
			ivjJPanelConent.setLayout(new java.awt.CardLayout());
			// The tree card is added first and the list card second. doActivateTree and
			// doActivateList depend on this order, since they switch with first() and last().
			getJPanelConent().add(getJScrollPaneTree(), getJScrollPaneTree().getName());
			getJPanelConent().add(getJScrollPaneList(), getJScrollPaneList().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjJPanelConent;
}
/** 
 * Lazy-Loading methods
 * 
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelTitle() {
	if (ivjJPanelTitle == null) {
		try {
			ivjJPanelTitle = new javax.swing.JPanel();
			ivjJPanelTitle.setName("JPanelTitle"); //$NON-NLS-1$
			ivjJPanelTitle.setLayout(new java.awt.BorderLayout());
			getJPanelTitle().add(getJLabel(), "West"); //$NON-NLS-1$
			getJPanelTitle().add(getJPanelButtons(), "East"); //$NON-NLS-1$
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjJPanelTitle;
}
/** 
 * Lazy-Loading methods
 * 
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getJScrollPaneList() {
	if (ivjJScrollPaneList == null) {
		try {
			ivjJScrollPaneList = new javax.swing.JScrollPane();
			ivjJScrollPaneList.setName("JScrollPaneList"); //$NON-NLS-1$
			getJScrollPaneList().setViewportView(getGroupsList());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjJScrollPaneList;
}
/** 
 * Lazy-Loading methods
 * 
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getJScrollPaneTree() {
	if (ivjJScrollPaneTree == null) {
		try {
			ivjJScrollPaneTree = new javax.swing.JScrollPane();
			ivjJScrollPaneTree.setName("JScrollPaneTree"); //$NON-NLS-1$
			getJScrollPaneTree().setViewportView(getGroupsTree());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjJScrollPaneTree;
}
/** Return the single selected group
 * @see Method #getSelectedGroups
 * @return com.ibm.dse.tools.workbench.base.TableRow
 */
public TableRow getSelectedGroup() {
	if (treeIsActive) {
	return ivjGroupsTree.getSelectedGroup();
	}
	else {
		return ivjGroupsList.getSelectedGroup();
	}
}
/**
 * Return an array of all the groups currently selected
 * @see Method #getSelectedGroup
 * @return com.ibm.dse.tools.workbench.base.TableRow[]
 */
public TableRow[] getSelectedGroups() {
	// flush the values of the details pane before reading the selection
	try {
		((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponent(0)).getTableRowDetailsPane().flush();
	} catch (com.ibm.dse.tools.workbench.base.RepositoryException e) {
		e.printStackTrace(System.err);
	}
	
	if (treeIsActive) {
		return ivjGroupsTree.getSelectedGroups();
	} else {
		return ivjGroupsList.getSelectedGroups();
	}
}
/** 
 * Lazy-Loading methods
 * 
 * @return com.ibm.dse.tools.workbench.gui.WorkbenchJButton
 */
private com.ibm.dse.tools.workbench.gui.WorkbenchJButton getWorkbenchButtonList() {
	if (ivjWorkbenchButtonList == null) {
		try {
			ivjWorkbenchButtonList = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
			ivjWorkbenchButtonList.setName("WorkbenchButtonList"); //$NON-NLS-1$
			ivjWorkbenchButtonList.setText(""); //$NON-NLS-1$
			// Minimum, preferred and maximum size are all 25x25, so the BorderLayout keeps the
			// button square.
			ivjWorkbenchButtonList.setMaximumSize(new java.awt.Dimension(25, 25));
			ivjWorkbenchButtonList.setPreferredSize(new java.awt.Dimension(25, 25));
			ivjWorkbenchButtonList.setMinimumSize(new java.awt.Dimension(25, 25));
			ivjWorkbenchButtonList.setMargin(new java.awt.Insets(2, 2, 2, 2));
			// Clicking the button does not take keyboard focus away from the tree or the list.
			ivjWorkbenchButtonList.setRequestFocusEnabled(false);
			ivjWorkbenchButtonList.setIcon(WorkbenchGUtilities.getApplicationIcon("ListView16x16.gif")); //$NON-NLS-1$
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjWorkbenchButtonList;
}
/** 
 * Lazy-Loading methods
 * 
 * @return com.ibm.dse.tools.workbench.gui.WorkbenchJButton
 */
private com.ibm.dse.tools.workbench.gui.WorkbenchJButton getWorkbenchButtonTree() {
	if (ivjWorkbenchButtonTree == null) {
		try {
			ivjWorkbenchButtonTree = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
			ivjWorkbenchButtonTree.setName("WorkbenchButtonTree"); //$NON-NLS-1$
			ivjWorkbenchButtonTree.setText(""); //$NON-NLS-1$
			ivjWorkbenchButtonTree.setMaximumSize(new java.awt.Dimension(25, 25));
			ivjWorkbenchButtonTree.setPreferredSize(new java.awt.Dimension(25, 25));
			ivjWorkbenchButtonTree.setMinimumSize(new java.awt.Dimension(25, 25));
			ivjWorkbenchButtonTree.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjWorkbenchButtonTree.setRequestFocusEnabled(false);
			ivjWorkbenchButtonTree.setIcon(WorkbenchGUtilities.getApplicationIcon("TreeView16x16.gif")); //$NON-NLS-1$
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjWorkbenchButtonTree;
}
/**
 * Called whenever the part throws an exception.
 */
private void handleException(Throwable exception) {

	// Writes to standard output only. The caller carries on with whatever was built before the
	// failure.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------"); //$NON-NLS-1$
	exception.printStackTrace(System.out);

}
/**
 * Initializes connections 
 */
private void initConnections() throws java.lang.Exception {
	getWorkbenchButtonTree().addActionListener(ivjEventHandler);
	getWorkbenchButtonList().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		// The selection listener must exist before the title and content panels are built, because
		// building them creates the tree and list, which register this listener at creation.
		listener = new SelectionListener();
		setName("GroupsMixedTreeListPanel"); //$NON-NLS-1$
		setLayout(new java.awt.BorderLayout());
		setSize(370, 323);
		add(getJPanelTitle(), "North"); //$NON-NLS-1$
		add(getJPanelConent(), "Center"); //$NON-NLS-1$
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// the tree is the visible card after initialization
	treeIsActive = true;

}
/** Force a refresh of the tree and the list.
 */
public void refresh() {
	// Rebuilding the models can fire selection events. The listener is turned off so those events
	// neither cross-sync the views nor notify listeners. It is turned back on after both views are
	// revalidated.
	listener.setEnabled(false);
	ivjGroupsTree.refresh();
	ivjJScrollPaneTree.revalidate();
	ivjGroupsList.refresh();
	ivjJScrollPaneList.revalidate();
	listener.setEnabled(true);
}
/**Unregister a listener for selection changes.
 * @param listener com.ibm.dse.tools.workbench.base.TableRowSelectionListener
 */
public void removeChangeListener(TableRowSelectionListener listener) {
	if (listeners != null) {
		listeners.remove(listener);
	}
}
/**Remove a node from the tree model
 * @param childGroup   The node to remove
 */
public void removeNode(TableRow childGroup) {
	if (treeIsActive) {
		getGroupsTree().removeNode(childGroup);
	}
	else {
		getGroupsList().removeNode(childGroup);
	}
}
/**Remove selected nodes from the tree model
 * @param filter       The objects to remove (filter)
 */
public void removeSelectedNodes(TableRow[] filter) {
	if (treeIsActive) {
		getGroupsTree().removeSelectedNodes(filter);
	}
	else {
		getGroupsList().removeSelectedNodes(filter);
	}
}
/** Set the top-level node
 * @param root      The root node 
 */
public void setRootGroup(Repository root) {
	ivjGroupsTree.setRootGroup(root);
	ivjGroupsList.setRootGroup(root);
}
/** Set the top-level node
 * @param root      The root node 
 */
public void setRootGroup(TableRow root) {
	ivjGroupsTree.setRootGroup(root);
	ivjGroupsList.setRootGroup(root);
}
/** Select a new group in the tree
 * @param newGroup      The group to select
 * @param oldGroup      The group to unselect
 */
public void switchGroup(TableRow newGroup, TableRow oldGroup) {
	TableRow[] tableRows = null;
	Object selectedRow = null;

	// A null group clears the selection of the visible view only.
	if (newGroup == null) {
		if (treeIsActive ) {
			getGroupsTree().clearSelection();
		}
		else {
			getGroupsList().clearSelection();
		}
		return;
	}

	try {
		tableRows = ((GroupsTable) newGroup.getTable()).getParentGroupsTree(newGroup);
	} catch (Exception exc) {
		exc.printStackTrace();
	}
	if (treeIsActive) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) getGroupsTree().getModel().getRoot();
		DefaultMutableTreeNode child;

		// Walks the parent chain from its last element to its first, one tree level per element.
		// Nodes are matched on the value in column 0 using equals, not identity. When a level has
		// no match, the node stays put and the next level is searched under it.
		for (int j = tableRows.length; j > 0; j--) {
			for (int i = 0; i < node.getChildCount(); i++) {
				child = (DefaultMutableTreeNode) node.getChildAt(i);
				selectedRow = child.getUserObject();

				if (((TableRow) selectedRow).getValueAt(0).equals(tableRows[j - 1].getValueAt(0))) {
					node = child;
					break;
				}
			}
		} // end for j...

		// Expands the path first so the selected node is shown, then selects it. Selecting fires
		// the tree listener, which mirrors the selection into the list.
		getGroupsTree().expandPath(new TreePath(node.getPath()));
		getGroupsTree().getSelectionModel().setSelectionPath(new TreePath(node.getPath()));
	} else {
		getGroupsList().setSelectedValue(newGroup, true);
	}
}
/** Synchronize and refresh the tree and the list.
 */
public void synchronize() {
	ivjGroupsTree.synchronize();
	ivjGroupsTree.refresh();
	ivjJScrollPaneTree.revalidate();
	ivjGroupsList.synchronize();
	ivjGroupsList.refresh();
	ivjJScrollPaneList.revalidate();
}
/** Update a node in the tree
 * @param o      The node to update
 */
public void updateNode(TableRow o) {
	if (treeIsActive) {
		getGroupsTree().updateNode(o);
	}
	else {
		getGroupsList().updateNode(o);
	}
}
/** Updates the subtree of the given object in the tree model.
 *
 * @param o                  The node to update
 */
public void updateSubTree(TableRow o) {
	if (treeIsActive) {
		getGroupsTree().updateSubTree(o);
	}
	else {
		// The list has no subtree notion, so the whole list is re-synchronized instead.
		getGroupsList().synchronize();
	}
}
/** Updates the supertree of the given object in the tree model.
 *
 * @param o                  The node to update
 */
public void updateSuperTree(TableRow o) {
	if (treeIsActive) {
		getGroupsTree().updateSuperTree(o);
	}
	else {
		getGroupsList().synchronize();
	}
}
class SelectionListener implements TreeSelectionListener, ListSelectionListener
{
	boolean enabled = true;
	public void valueChanged(TreeSelectionEvent e) {
		if (enabled) {
			try {
				// Clearing the list below fires the list's valueChanged. With the flag off, that
				// call returns at once instead of clearing this tree in turn. The finally block
				// turns it back on, even after an exception.
				setEnabled(false);
				ivjGroupsList.clearSelection();
				TableRow[] selectedGroups = ivjGroupsTree.getSelectedGroups();
				if (selectedGroups != null) {
					// The instance, entity and group wizard buttons are enabled only for exactly
					// one selected group. With no selection array at all, only the group wizard
					// stays enabled.
					if (selectedGroups.length == 1) {
						DWide.getInstance().getToolBar().getJToolBarButtonInstancesWizard().setEnabled(true);
						DWide.getInstance().getToolBar().getJToolBarButtonEntitiesWizard().setEnabled(true);
						DWide.getInstance().getToolBar().getJToolBarButtonGroupsWizard().setEnabled(true);
						javax.swing.DefaultListModel listModel = (DefaultListModel) ivjGroupsList.getModel();
						int[] indices = new int[selectedGroups.length];
						// mirror the tree selection in the list
						for (int i = 0; i < selectedGroups.length; i++) {
							for (int j = 0; j < listModel.size(); j++) {
								if (selectedGroups[i] == (TableRow) listModel.elementAt(j)) {
								indices[i] = j;
								}
							}
						}
						ivjGroupsList.setSelectedIndices(indices);
					} else {
						DWide.getInstance().getToolBar().getJToolBarButtonInstancesWizard().setEnabled(false);
						DWide.getInstance().getToolBar().getJToolBarButtonEntitiesWizard().setEnabled(false);
						DWide.getInstance().getToolBar().getJToolBarButtonGroupsWizard().setEnabled(false);
					}
				} else {
						DWide.getInstance().getToolBar().getJToolBarButtonInstancesWizard().setEnabled(false);
						DWide.getInstance().getToolBar().getJToolBarButtonEntitiesWizard().setEnabled(false);
						DWide.getInstance().getToolBar().getJToolBarButtonGroupsWizard().setEnabled(true);
				}
				fireSelectionStateChanged();
			} catch (Exception exc) {
				exc.printStackTrace(System.err);
			} finally {
				setEnabled(true);
			}
		}
	}
    public void valueChanged(ListSelectionEvent e) {
		if (enabled) {
			try {
				// Guards against the tree's valueChanged running when this method clears and then
				// re-adds tree selections.
				setEnabled(false);
				ivjGroupsTree.clearSelection();
				TableRow[] selectedGroups = ivjGroupsList.getSelectedGroups();
				if ((selectedGroups != null) && (selectedGroups.length > 0)) {
					DWide.getInstance().getToolBar().getJToolBarButtonInstancesWizard().setEnabled(true);
					DWide.getInstance().getToolBar().getJToolBarButtonEntitiesWizard().setEnabled(true);
					DefaultMutableTreeNode	root = (DefaultMutableTreeNode) ((DefaultTreeModel) ivjGroupsTree.getModel()).getRoot();
					DefaultMutableTreeNode	node = null;
					DefaultMutableTreeNode	child = null;
					TreePath		newSelection = null;
					// walk down from the root along the parent chain of each selected group
					for (int i = 0; i < selectedGroups.length; i++) {
						GroupsTable table = (GroupsTable) selectedGroups[i].getTable();
						TableRow[] parents = table.getParentGroupsTree(selectedGroups[i]);
						node = root;
						newSelection = new TreePath(node);
						for (int j = parents.length - 1; j >= 0; j--) {
							boolean found = false;
							int index = -1;
							try {
								// The scan has no bound of its own. When no child at this level
								// matches, getChildAt throws ArrayIndexOutOfBoundsException, the
								// catch below swallows it, and the next level is searched under
								// the same node.
								while (found == false) {
									index++;
									if (parents[j] == ((TableRow) ((DefaultMutableTreeNode) node.getChildAt(index)).getUserObject())) {
										found = true;
									}
								}
								if(found) {
									child = (DefaultMutableTreeNode) node.getChildAt(index);
									node = child;
									newSelection = newSelection.pathByAddingChild(child);
								}
							} catch (ArrayIndexOutOfBoundsException exc) {
							}
						}
						// Uses addSelectionPath rather than a set call, so that every selected
						// list entry ends up selected in the tree.
						ivjGroupsTree.addSelectionPath(newSelection);
					}
				} else {
						DWide.getInstance().getToolBar().getJToolBarButtonInstancesWizard().setEnabled(false);
						DWide.getInstance().getToolBar().getJToolBarButtonEntitiesWizard().setEnabled(false);
				}
				fireSelectionStateChanged();
			} catch (Exception exc) {
				exc.printStackTrace(System.err);
			} finally {
				setEnabled(true);
			}
		}
	}
	public void setEnabled(boolean val) {
		enabled = val;
	}
}
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Two separate checks, not if/else. An event whose source is neither button is
			// ignored.
			if (e.getSource() == GroupsMixedTreeListPanel.this.getWorkbenchButtonTree()) {
				connEtoC1(e);
			}
			if (e.getSource() == GroupsMixedTreeListPanel.this.getWorkbenchButtonList()) {
				connEtoC2(e);
			}
	};
};
}
