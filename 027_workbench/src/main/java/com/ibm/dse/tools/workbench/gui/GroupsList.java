package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.DefaultListModel;

/**
 * List of group rows, kept sorted by group name.
 */
public class GroupsList extends javax.swing.JList implements TableNames {
	/**
	 * Copyright notice
	 */
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 " + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2000 All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor "; //$NON-NLS-1$

	/**
	 * Either a Repository or a TableRow. Only a Repository fills the list in buildModel.
	 */
	protected Object rootObject = null;

	/**
	 * Creates an empty groups list.
	 */
	public GroupsList() {
		super();
		initialize();
	}

	private static void marker() {
	}

	/**
	 * addNode - Add a node to the list and keep it sorted. Duplicate nodes
	 * are allowed.
	 */
	public void addNode(TableRow aNode) {
		DefaultListModel model = (DefaultListModel) (this.getModel());

		// Appends the new row and then re-sorts the whole list by name. Duplicates are kept.
		model.addElement(aNode);
		// reorder it
		TableRow[] container = new TableRow[this.getModel().getSize()];

		((DefaultListModel) this.getModel()).copyInto(container);

		TableRow[] reorderedChildren = (TableRow[]) reorderNodes(container);

		model.clear();
		for (int i = 0; i < reorderedChildren.length; i++) {
			model.addElement(reorderedChildren[i]);
		}

	}

	private void buildModel() {
		// just go out and get all groups rows if rootObject is a
		// repository (typical of Workspace level)
		DefaultListModel model = (DefaultListModel) this.getModel();
		model.clear();

		// A TableRow root leaves the list empty.
		if ((rootObject != null) && (rootObject instanceof Repository)) {
			try {
				// get all the groups in this repository
				TableRow[] retVal = ((GroupsTable) ((Repository) rootObject)
						.getTable("GROUPS")).retrieveAll(null,
						new int[] { 11 });
				if (retVal != null) {
					for (int j = 0; j < retVal.length; j++) {
						// Rows are kept in the order retrieveAll returns them and are not
						// re-sorted here.
						model.addElement(retVal[j]);
					}
				}
				this.revalidate();

			} catch (Exception exc) {
				exc.printStackTrace(System.err);
			}
		}
	}

	/**
	 * clear - The group explorer is being loaded with a new rootrow
	 */
	public void clear() {
		// just remove all of the elements from this list.
		((DefaultListModel) this.getModel()).clear();
	}

	/**
	 * TableRow getSelectedGroup - Return the selected group in the list
	 */
	public TableRow getSelectedGroup() {
		// Returns the first selected row, or null when nothing is selected.
		return (TableRow) getSelectedValue();
	}

	/**
	 * TableRow[] getSelectedGroups - Return the selected groups
	 */
	public TableRow[] getSelectedGroups() {
		Object[] selectedNodes = getSelectedValues();
		TableRow[] selectedRows = null;
		// Returns null rather than an empty array when nothing is selected. Entries that are not
		// TableRow leave null slots.
		if (selectedNodes != null && selectedNodes.length > 0) {
			selectedRows = new TableRow[selectedNodes.length];
			for (int i = 0; i < selectedNodes.length; i++) {
				if (selectedNodes[i] instanceof TableRow) {
					selectedRows[i] = (TableRow) selectedNodes[i];
				}
			}
		}
		return selectedRows;
	}

	/**
	 * initialize
	 */
	private void initialize() {
		DefaultListModel model = new DefaultListModel();
		this.setModel(model);

		// get the cell renderer for groups
		this.setCellRenderer((GroupUI) WorkbenchGUtilities
				.getDelegateFor("GROUPS"));
	}

	/**
	 * Causes the JList to update its UI, keeping the currently selected items
	 * highlighted.
	 */
	public void refresh() {
		int[] selectedIndexes = this.getSelectedIndices();

		// updateUI can drop the selection, so the indices are reapplied. They are positions, not
		// rows.
		this.updateUI();
		this.setSelectedIndices(selectedIndexes);

	}

	/**
	 * removeNode - remove a node
	 */
	public void removeNode(TableRow aNode) {
		DefaultListModel model = (DefaultListModel) (this.getModel());
		Object removeObj = null;
		// locate the row to remove
		Enumeration allElements = model.elements();
		while (allElements.hasMoreElements()) {
			Object candidate = allElements.nextElement();
			// Matches on column 0 equality, not identity. Only the first match is removed, and no
			// match leaves the list unchanged.
			if (((TableRow) candidate).getValueAt(0).equals(aNode.getValueAt(0))) {
				removeObj = candidate;
				break;
			}
		}
		model.removeElement(removeObj);
		// Re-setting the model makes JList clear its selection.
		this.setModel(model);
	}

	/**
	 * removeSelectedNodes - remove the selected nodes
	 */
	public void removeSelectedNodes(TableRow[] selectedNodes) {
		DefaultListModel model = (DefaultListModel) (this.getModel());

		// locate the rows to remove
		for (int i = 0; i < selectedNodes.length; i++) {
			// Removes the first element equal to each given row. Rows that are not found are
			// ignored.
			model.removeElement(selectedNodes[i]);
		}
		this.setModel(model);
	}

	/**
	 * reorderNodes - Reorder the nodes sorting by alphabetic order. This method
	 * is called whenever an element is added or updated.
	 */
	public Object[] reorderNodes(Object[] unorderedChildren) {

		// Sorts the given array in place, and the same array is returned. Arrays.sort on objects
		// is stable, so equal names keep their relative order.
		Object[] reorderedChildren = unorderedChildren;

		// items are sorted. if we need to reverse this, simply
		// define a different Comparator
		Arrays.sort(reorderedChildren, new GroupNameComparator());

		return reorderedChildren;
	}

	// set the root and repopulate the list
	public void setRootGroup(Repository repository) {
		rootObject = repository;

		// repopulate the List
		buildModel();
	}

	// set the root and repopulate the list
	public void setRootGroup(TableRow rootRow) {
		rootObject = rootRow;

		// repopulate the List
		buildModel();
	}

	// synchronize the list with the current root
	public void synchronize() {
		// Indices are reapplied after the rebuild, so a changed list may select different rows.
		// Indices beyond the new size are ignored by setSelectedIndices.
		int[] selectedIndexes = this.getSelectedIndices();

		// rebuild the list
		buildModel();

		// reselect what was previously selected
		this.setSelectedIndices(selectedIndexes);

		Object[] children = null;
	}

	/**
	 * updateNode - update a node
	 */
	public void updateNode(TableRow aNode) {
		// reorder it
		TableRow[] container = new TableRow[this.getModel().getSize()];

		((DefaultListModel) this.getModel()).copyInto(container);

		// Re-sorts everything, so a row whose name changed in place moves to its new position.
		TableRow[] reorderedChildren = (TableRow[]) reorderNodes(container);

		((DefaultListModel) this.getModel()).clear();
		for (int i = 0; i < reorderedChildren.length; i++) {
			((DefaultListModel) this.getModel()).addElement(reorderedChildren[i]);
		}

	}
}
