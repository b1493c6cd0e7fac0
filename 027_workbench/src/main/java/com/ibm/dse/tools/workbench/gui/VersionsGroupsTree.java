package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class VersionsGroupsTree
	extends JTree
	implements TableNames
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Systems "
			+ "5648-D89 (C) Copyright Example Systems 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Systems ";

/** 
 * Our repository
 */
	private Repository repository = null;
	
/**
 * VersionsGroupsTree constructor.
 */
	public VersionsGroupsTree() {
		super();
		initialize();
	}
/**
 * VersionsGroupsTree constructor.
 * @param value java.lang.Object[]
 */
	public VersionsGroupsTree(Object[] value) {
		super(value);
		initialize();
	}
/**
 * VersionsGroupsTree constructor.
 * @param value java.util.Hashtable
 */
	public VersionsGroupsTree(Hashtable value) {
		super(value);
		initialize();
	}
/**
 * VersionsGroupsTree constructor.
 * @param value java.util.Vector
 */
	public VersionsGroupsTree(Vector value) {
		super(value);
		initialize();
	}
/**
 * VersionsGroupsTree constructor.
 * @param newModel javax.swing.tree.TreeModel
 */
	public VersionsGroupsTree(TreeModel newModel) {
		super(newModel);
		initialize();
	}
/**
 * VersionsGroupsTree constructor.
 * @param root javax.swing.tree.TreeNode
 */
	public VersionsGroupsTree(TreeNode root) {
		super(root);
		initialize();
	}
/**
 * VersionsGroupsTree constructor.
 * @param root javax.swing.tree.TreeNode
 * @param asksAllowsChildren boolean
 */
	public VersionsGroupsTree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
		initialize();
	}
/**
 * Build tree structure model 
 */
	private void buildModel() {
		// If any step throws, the error is printed and the previous model stays in place; the root
		// is still hidden afterwards.
		try {
			TableRow[] root = ((GroupsTable)repository.getTable("GROUPS")).getRootGroups(null, null);
			
			// Root groups are shown sorted by the name column.
			WorkbenchGUtilities.orderArray(root, new int[] { ((GroupsTable)repository.getTable("GROUPS")).getNameColumn() });
		
			// The root has no user object; the renderer shows empty text for it.
			DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
			for (int i = 0; i < root.length; i++) {
				rootNode.add(getNode(root[i]));
			}
			
			setModel(new DefaultTreeModel(rootNode));
		}
		catch (Exception exc) {
			exc.printStackTrace(System.err);
		}

		setRootVisible(false);
	}
/**
 * Clear the model
 */
	public void clear() {
		setRootVisible(false);
		setModel(new DefaultTreeModel(new DefaultMutableTreeNode()));
	}
/**
 * Creates the node of a group, with one child node per version.
 * @return javax.swing.tree.DefaultMutableTreeNode
 * @param groupRow TableRow
 */
protected DefaultMutableTreeNode getNode(TableRow groupRow) {
	
	DefaultMutableTreeNode node = new DefaultMutableTreeNode(groupRow);
		
	try {
			TableRow[] versionRows = ((GroupsTable)groupRow.getTable()).getVersions(groupRow.getValueAt(((GroupsTable)groupRow.getTable()).getNameColumn()));
		
			// With no version rows the group node stays a leaf, so the renderer and
			// getSelectedGroup treat it like a version row.
			if (versionRows != null)
			{
				for (int i =0; i < versionRows.length; i++) {
					node.add(new DefaultMutableTreeNode(versionRows[i]));
				}
			}
			else
			{
				return node;
			}
	}
	catch (WorkbenchException e)
	{
		e.printStackTrace(System.err);	
	}
	
	return node;
}
/**
 * Permit to create the state of the node into an object
 * @param node javax.swing.tree.DefaultMutableTreeNode
 * @return NodeStatus
 */
	 protected NodeStatus getNodeStatus(DefaultMutableTreeNode node) {
	 	// Child states are stored by index, so restoring them needs a tree whose children are in
	 	// the same order.
	 	NodeStatus nodeStatus = new NodeStatus(node.getChildCount());

		nodeStatus.setExpanded(isExpanded(new TreePath(node.getPath())));

		for (int i = 0; i < node.getChildCount(); i++) {
			nodeStatus.setChildAt(getNodeStatus((DefaultMutableTreeNode)node.getChildAt(i)), i);
		}

		return nodeStatus;
	}
/**
 * Accessor method for Nodes
 */
	public TableRow getSelectedGroup() {
		// Requires a selection, because getSelectionPath returns null when nothing is selected.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)getSelectionPath().getLastPathComponent();

		// Only leaf nodes yield their row; a group with version children returns null.
		if (node.isLeaf())
		{
			return ((TableRow)node.getUserObject());
		}
		else
		{
			return null;
		}
	}
/**
 * Returns the description of the selected group.
 * @return java.lang.String
 */
public String getSelectedGroupDescription() {
	// Needs a selected leaf, since getSelectedGroup returns null for group nodes.
	TableRow selectedGroup = getSelectedGroup();

	String temp = new String();	

	return temp.concat(selectedGroup.getValueAt(10));
}
/**
 * Set the renderer
 */
	private void initialize() {
		// Replaces whatever model the superclass constructor built, so every constructor starts
		// with an empty, hidden root.
		clear();
		setCellRenderer(new VersionsGroupsTreeCellRenderer(this));
	}
/**
 * Refresh the tree
 */
	public void refresh() {
		// updateUI can drop the selection, so it is saved before and set again after.
		TreePath[] paths = getSelectionPaths();
		updateUI();
		setSelectionPaths(paths);
	}
/**
 * Remove all the entries
 */
	public void removeAll() {
		DefaultTreeModel model = (DefaultTreeModel)getModel();

		((DefaultMutableTreeNode)model.getRoot()).removeAllChildren();
		model.reload();
	}
/**
 * Permit to restore the state of the node
 * @param node javax.swing.tree.DefaultMutableTreeNode
 * @param nodeStatus Stored node status
 */
	protected void setNodeStatus(DefaultMutableTreeNode node, NodeStatus nodeStatus) {
		// Walks the children by index, matching how getNodeStatus stored them.
		if (nodeStatus.isExpanded()) {
			expandPath(new TreePath(node.getPath()));
		}

		for (int i = 0; i < node.getChildCount() && i < nodeStatus.getChildCount(); i++) {
			setNodeStatus((DefaultMutableTreeNode)node.getChildAt(i), nodeStatus.getChildAt(i));
		}
	}
/**
 * Accessor method for Repository
 */
	public void setRepository(Repository repository) {
		this.repository = repository;

		// The model is rebuilt at once; with a null repository the failure is printed and the old
		// model remains.
		buildModel();
		revalidate();
	}
/**
 * Synchronize groups tree with repository
 */
	public void synchronize() {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)getModel().getRoot();
		
		// The expansion state must be captured before buildModel replaces the model.
		NodeStatus nodeStatus = getNodeStatus(root);
		
		buildModel();
		
		setNodeStatus((DefaultMutableTreeNode)getModel().getRoot(), nodeStatus);

		DefaultMutableTreeNode node = null, node2 = null;
	}
/**
 * Internal class that renders the groups and their versions
 */
	private static class VersionsGroupsTreeCellRenderer extends javax.swing.JLabel implements TreeCellRenderer {
		private final VersionsGroupsTree versionsGroupsTree;
/**
 * VersionsGroupsTreeCellRenderer constructor.
 */
	public VersionsGroupsTreeCellRenderer(VersionsGroupsTree versionsGroupsTree) {
		super();

		this.versionsGroupsTree = versionsGroupsTree;
}
/**
 * Return the component associated with tree element value
 * @param tree JTree to be renderised
 * @param value Object element
 * @param isSelected is node selected ?
 * @param isExpanded is node expanded ?
 * @param isLeaf is node leaf ?
 * @param row Node row position
 * @param hasFocus Has focus node ?
 */
	public java.awt.Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean isExpanded, boolean isLeaf, int row, boolean hasFocus) {
		// The same label is returned for every cell, so each call must set all shown properties
		// itself.
		TableRow representedGroupRow = (TableRow)((DefaultMutableTreeNode)value).getUserObject();

		// The value can be a null pointer
		if (representedGroupRow != null)
		{
			// Leaves are version rows and show the version column; other nodes show the group
			// name.
			if (isLeaf) {
				String version ="";

				version = representedGroupRow.getValueAt(((GroupsTable)representedGroupRow.getTable()).getVersionColumn());
				try	{
					if (!representedGroupRow.isVersioned()) { 
						// Unversioned rows are wrapped in parentheses, e.g. "2" becomes "(2)".
						version =new StringBuffer("(").append(version).append(")").toString();
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();	
				}	
				setText(version);
				setFont(EnvironmentSettings.versionFont);
				setForeground(EnvironmentSettings.versionColor);
			}
			else 
			{ 
				
				setText(representedGroupRow.getValueAt(((GroupsTable)representedGroupRow.getTable()).getNameColumn()));
				setFont(EnvironmentSettings.textFont);
				setForeground(EnvironmentSettings.textColor);
			}
		}
		else
		{
			// Only the text is reset here; font and colour keep the values from the previously
			// rendered cell.
			setText("");
		}

		// The background is painted only for the selected cell.
		setOpaque(isSelected);
		
		return this;
	}
}
}
