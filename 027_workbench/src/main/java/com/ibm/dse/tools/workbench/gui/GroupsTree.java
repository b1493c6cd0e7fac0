/*
 * Shows group rows from a GroupsTable as a Swing tree in which each node's user object is a
 * TableRow and its children are that row's child groups, loaded recursively. setRootGroup builds
 * the model from a repository's top-level groups or from one row. synchronize rebuilds the model
 * and reapplies the saved expansion state through NodeStatus. addNode, removeNode and updateNode
 * find a node by comparing column 11 of its row, first below the selected node and then from the
 * root. After an add, the affected node's children are resorted by column 1 and the model is
 * replaced, with the expanded paths and the selection saved before and restored after.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class GroupsTree extends JTree implements TableNames
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * Set only by setRootGroup(Repository); buildModel reads its GROUPS table when rootObject is a
	 * Repository.
	 */
	protected Repository repository = null;
	/**
	 * Holds either a Repository or a TableRow, and buildModel chooses the model's shape by its
	 * type; any other value, including null, leaves the current model unchanged.
	 */
	protected Object rootObject = null;
	/**
	 * When false, getNode and buildModel leave out rows whose column 6 is "Y", together with their
	 * subtrees; it only affects models built after it changes.
	 */
	protected boolean versionedAllowed = true;

public GroupsTree() {
	super();
	initialize();
}
/**
 * Inserts the subtree for tableRow under the node of its parent group and resorts that node's
 * children. If the parent node is not found, or the row has no parent group, the subtree goes
 * under the selected node, or under the root when nothing is selected.
 */
public void addNode(TableRow tableRow)
{
	TableRow tableRowRootGroup = null;
	try
	{
		// Failures here are only printed, so tableRowRootGroup stays null and the row is placed
		// under the root.
		tableRowRootGroup =
			((GroupsTable) tableRow.getTable()).getParentGroup(tableRow);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	Object expandedPath = null;
	TreePath treePath = getSelectionPath();
	DefaultMutableTreeNode node = null;
	if (treePath == null)
		node = (DefaultMutableTreeNode) this.getModel().getRoot();
	else
		node = (DefaultMutableTreeNode) treePath.getLastPathComponent();

	if (tableRowRootGroup == null)
	{
		// A row with no parent group is a top-level group, so it goes under the root whatever the
		// selection is.
		node = (DefaultMutableTreeNode) this.getModel().getRoot();
	}
	DefaultMutableTreeNode parentNode =
		searchNodeByInstancePath(node, tableRowRootGroup);
	if (parentNode == null)
	{
		parentNode =
			searchNodeByInstancePath(
				(DefaultMutableTreeNode) this.getModel().getRoot(),
				tableRowRootGroup);
	}
	// Index 0 is only temporary; the sort below decides the final position among the siblings.
	if (parentNode != null)
		((DefaultTreeModel) this.getModel()).insertNodeInto(
			getNode(tableRow),
			parentNode,
			0);
	else
		((DefaultTreeModel) this.getModel()).insertNodeInto(
			getNode(tableRow),
			node,
			0);

	// The node that received the new child is the one whose children get resorted.
	if (parentNode != null)
		node = parentNode;
	// resort children nodes
	DefaultMutableTreeNode[] nodes =
		new DefaultMutableTreeNode[node.getChildCount()];
	for (int i = 0; i < node.getChildCount(); i++)
	{
		nodes[i] = (DefaultMutableTreeNode) node.getChildAt(i);
	}

	// Children are detached and re-added in sorted order; these direct node edits fire no model
	// events, and the fresh model set below makes the tree show them.
	node.removeAllChildren();
	nodes = (DefaultMutableTreeNode[])reorderNodes(nodes);
	for (int i = 0; i < nodes.length; i++)
	{
		node.add(nodes[i]);
	}

	// save expanded paths
	expandedPath = getExpandedNodes();

	// JTree.setModel clears the selection and the expanded state, so expanded paths are captured
	// just before it and re-expanded and reselected right after; the node objects stay the same,
	// so the saved TreePaths still match.
	this.setModel(new DefaultTreeModel((DefaultMutableTreeNode) this.getModel().getRoot()));

	// restore expanded paths
	setExpandedNodes((TreePath[]) expandedPath);

	// restore selected path
	setSelectionPath(treePath);
}
/**
 * Works like addNode(TableRow), except that the target group is passed in and is searched only
 * below the selected node. With a null destinyTableRow, or one that is not found there, the
 * subtree goes under the root or under the selected node.
 */
public void addNode(TableRow tableRow, TableRow destinyTableRow)
{
	Object expandedPath = null;
	TreePath treePath = getSelectionPath();
	DefaultMutableTreeNode node = null;
	if (treePath == null)
		node = (DefaultMutableTreeNode) this.getModel().getRoot();
	else
		node = (DefaultMutableTreeNode) treePath.getLastPathComponent();

	if (destinyTableRow == null)
	{
		node = (DefaultMutableTreeNode) this.getModel().getRoot();
	}
	DefaultMutableTreeNode parentNode =
		searchNodeByInstancePath(node, destinyTableRow);
	if (parentNode != null)
		((DefaultTreeModel) this.getModel()).insertNodeInto(
			getNode(tableRow),
			parentNode,
			0);
	else
		((DefaultTreeModel) this.getModel()).insertNodeInto(
			getNode(tableRow),
			node,
			0);

	if (parentNode != null)
		node = parentNode;
	// resort children nodes
	DefaultMutableTreeNode[] nodes =
		new DefaultMutableTreeNode[node.getChildCount()];
	for (int i = 0; i < node.getChildCount(); i++)
	{
		nodes[i] = (DefaultMutableTreeNode) node.getChildAt(i);
	}

	node.removeAllChildren();
	nodes = (DefaultMutableTreeNode[])reorderNodes(nodes);
	for (int i = 0; i < nodes.length; i++)
	{
		node.add(nodes[i]);
	}

	// save expanded paths
	expandedPath = getExpandedNodes();

	
	// The root and its nodes are reused, which keeps the paths saved just above valid in the new
	// model.
	this.setModel(new DefaultTreeModel((DefaultMutableTreeNode) this.getModel().getRoot()));
	
	// restore expanded paths
	setExpandedNodes((TreePath[]) expandedPath );
	
	// restore selected path
	setSelectionPath(treePath);
}
/**
 * Rebuilds the tree model from the current root object.
 */
private void buildModel()
{
	TableRow[] rootTableRows;
	DefaultMutableTreeNode treeNode;
	try
	{
		// For a repository, top-level groups sorted by column 1 are placed under an empty root
		// node that is kept hidden.
		if (rootObject instanceof Repository)
		{
			rootTableRows =
				((GroupsTable) repository.getTable(
					"GROUPS")).getRootGroups(
					null,
					new int[] { 1 });
			WorkbenchGUtilities.orderArray(
				rootTableRows,
				new int[] { 1 });
			treeNode = new DefaultMutableTreeNode();
			for (int i = 0; i < rootTableRows.length; i += 1)
			{
				if (!versionedAllowed)
				{
					// Rows flagged "Y" in column 6 are skipped, together with their whole
					// subtrees.
					if (!rootTableRows[i].getValueAt(6).toString().equals("Y"))
						treeNode.add(getNode(rootTableRows[i]));
				}
				else 
					treeNode.add(getNode(rootTableRows[i]));
			}

			this.setModel(new DefaultTreeModel(treeNode));
			this.setRootVisible(false);
		}
		// For a single row, that row's subtree becomes the model and its own node is shown as the
		// root.
		if (rootObject instanceof TableRow)
		{
			if (rootObject == null)
			{
				this.setModel(new DefaultTreeModel(new DefaultMutableTreeNode()));
				this.setRootVisible(false);
			}
			else
			{
				this.setModel(new DefaultTreeModel(getNode((TableRow)rootObject)));
				this.setRootVisible(true);
			}
		}
	}
	catch (Exception e)
	{
		// Errors are only printed, and whatever model was set before stays in place.
		e.printStackTrace(System.err);
	}
}
/**
 * Leaves an empty, hidden root, so getModel().getRoot() stays non-null for later searches and
 * inserts.
 */
public void clear()
{
	this.setRootVisible(false);
	this.setModel(new DefaultTreeModel(new DefaultMutableTreeNode()));
}
/**
 * For every visible row, collects the expanded paths at and below that row, so one path can be
 * listed several times; expanding it again later has no further effect.
 */
public TreePath[] getExpandedNodes()
{
	DefaultMutableTreeNode root =
		(DefaultMutableTreeNode) this.getModel().getRoot();
	Vector expandedNodes = new Vector();
	TreePath[] pathPreviouslyExpanded = new TreePath[this.getRowCount()];
	Enumeration descendants;
	for (int i = 0; i < pathPreviouslyExpanded.length; i++)
	{
		descendants = getExpandedDescendants(getPathForRow(i));
		if (descendants != null)
			while (descendants.hasMoreElements())
				expandedNodes.addElement(descendants.nextElement());
	}
	TreePath[] paths = new TreePath[expandedNodes.size()];
	expandedNodes.copyInto(paths);
	return paths;
}
/**
 * Builds the node for a row and, recursively, nodes for all its child groups ordered by column 1,
 * so the whole subtree is loaded at once.
 */
protected DefaultMutableTreeNode getNode(TableRow profile)
{

	DefaultMutableTreeNode node;
	TableRow[] profiles;

	node = new DefaultMutableTreeNode(profile);
	try
	{
		profiles =
			((GroupsTable) profile.getTable()).getChildGroups(profile);
		WorkbenchGUtilities.orderArray(
			profiles,
			new int[] { 1 });
		if (profiles != null)
			for (int i = 0; i < profiles.length; i += 1)
			{
				if (!getVersionedAllowed())
				{
					if (!profiles[i].getValueAt(6).toString().equals("Y"))
						node.add(getNode(profiles[i]));					
				}
				else
					node.add(getNode(profiles[i]));
			}		
	}
	catch(WorkbenchException e)
	{
		// Only a WorkbenchException is caught; the node is returned with whatever children were
		// added before the failure.
		e.printStackTrace(System.err);
	}

	return node;

}
/**
 * Records expansion state recursively by child index, mirroring the tree's shape; synchronize
 * reapplies it with setNodeStatus after rebuilding.
 */
protected NodeStatus getNodeStatus(DefaultMutableTreeNode treeNode)
{
	NodeStatus status;
	status = new NodeStatus(treeNode.getChildCount());
	status.setExpanded(isExpanded(new TreePath(treeNode.getPath())));
	for (int i = 0; i < treeNode.getChildCount(); i += 1)
		status.setChildAt(
			getNodeStatus((DefaultMutableTreeNode) treeNode.getChildAt(i)),
			i);
	return status;
}
public Repository getRepository()
{
	return repository;
}
/**
 * Returns the row of the first selected path's last node, or null when nothing is selected.
 */
public TableRow getSelectedGroup()
{
	TreePath treePath = getSelectionPath();
	TableRow profile = null;
	if (treePath != null)
		profile =
			(TableRow) ((DefaultMutableTreeNode) treePath
				.getLastPathComponent())
				.getUserObject();
	return profile;
}
/**
 * Returns null rather than an empty array when nothing is selected.
 */
public TableRow[] getSelectedGroups()
{
	TreePath[] treePaths = getSelectionPaths();
	TableRow[] profile = null;
	if (treePaths != null)
	{
		profile = new TableRow[treePaths.length];
		for (int i = 0; i < profile.length; i++)
		{
			profile[i] = 
				(TableRow) ((DefaultMutableTreeNode) treePaths[i]
					.getLastPathComponent())
					.getUserObject();
		}
	}
	return profile;
}
public boolean getVersionedAllowed()
{
	return versionedAllowed;
}
private void initialize()
{
	this.clear();
	this.setCellRenderer((GroupUI) WorkbenchGUtilities.getDelegateFor("GROUPS"));
	setVersionedAllowed(true);
}
/**
 * The selection is saved before updateUI and set again after it.
 */
public void refresh()
{
	TreePath[] selectedPaths = getSelectionPaths();
	updateUI();
	setSelectionPaths(selectedPaths);
}
/**
 * reload tells the model's listeners that the tree changed, because removeAllChildren on the node
 * fires no event of its own.
 */
public void removeAll()
{
	DefaultTreeModel model = (DefaultTreeModel) this.getModel();
	((DefaultMutableTreeNode) model.getRoot()).removeAllChildren();
	model.reload();
}
/**
 * Removes the node whose row matches tableRow in column 11, searching below the selection first
 * and then from the root; if nothing matches, the tree is left unchanged.
 */
public void removeNode(TableRow tableRow)
{
	Object expandedPath = null;
	DefaultMutableTreeNode node = null;
	if (this.getSelectionPath() == null)
		node = (DefaultMutableTreeNode) this.getModel().getRoot();
	else
		node =
			(DefaultMutableTreeNode) this.getSelectionPath().getLastPathComponent();

	DefaultMutableTreeNode nodeToRemove = null;
	nodeToRemove = searchNodeByInstancePath(node, tableRow);
	if (nodeToRemove == null)
	{
		nodeToRemove =
			searchNodeByInstancePath(
				(DefaultMutableTreeNode) this.getModel().getRoot(),
				tableRow);
	}
	if (nodeToRemove != null)
		((DefaultTreeModel) this.getModel()).removeNodeFromParent(nodeToRemove);
}
public void removeSelectedNodes(TableRow[] tableRow)
{
	for (int i = 0; i < tableRow.length; i++)
	{
		removeNode(tableRow[i]);
	}

}
/**
 * Sorts the given array in place and returns that same array, so its runtime type stays
 * DefaultMutableTreeNode[], which the cast in addNode relies on.
 */
public TreeNode[] reorderNodes(TreeNode[] nodes)
{

	TreeNode[] ordenedNodes;
	ordenedNodes = nodes;
	Arrays.sort(ordenedNodes, new GroupNodeNameComparator());
	return ordenedNodes;
}
/**
 * Depth-first search that returns the first node, starting with parentNode itself, whose row
 * equals the target's in column 11. A node with a null user object, such as the hidden root, is
 * not matched, but its children are still searched.
 */
private DefaultMutableTreeNode searchNodeByInstancePath(DefaultMutableTreeNode parentNode, TableRow tableRowTarget)
{
	if (tableRowTarget == null)
		return null;	
	
	DefaultMutableTreeNode treeNode = null;

	// check ourself
	if ((((TableRow) parentNode.getUserObject()) != null) &&
		(((TableRow) parentNode.getUserObject())
			.getValueAt(11)
			.equals(tableRowTarget.getValueAt(11))))
	{
		return parentNode; // Found, it is ourselves
	}
	else
	{
		treeNode = null;
	}

	// check among childs
	Enumeration children = parentNode.children();
	while (children.hasMoreElements())
	{
		DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();
		treeNode = searchNodeByInstancePath(child, tableRowTarget);
		if (treeNode != null)
		{
			break;
		}
	}
	return treeNode;
}
/**
 * The paths must refer to nodes in the current model; expandPath also expands their ancestors.
 */
public void setExpandedNodes(TreePath[] treePathPrevious)
{
	for (int i = 0; i < treePathPrevious.length; i += 1)
	{
		expandPath(treePathPrevious[i]);
	}
}
/**
 * Applies the status by position and stops at whichever side has fewer children. For example, a
 * status saved with 3 children applied to a node with 2 children restores only the first two, so
 * after a rebuild the expansion follows index order, not group identity.
 */
protected void setNodeStatus(DefaultMutableTreeNode treeNode, NodeStatus status)
{
	TreePath path;
	if (status.isExpanded())
	{
		path = new TreePath(treeNode.getPath());
		expandPath(path);
		makeVisible(path);
	}
	for (int i = 0; i < treeNode.getChildCount() && i < status.getChildCount(); i += 1)
	{
		setNodeStatus(
			(DefaultMutableTreeNode) treeNode.getChildAt(i),
			status.getChildAt(i));
	}
}
/**
 * Also stores the repository; setRootGroup(TableRow) changes only rootObject and keeps the
 * repository set earlier.
 */
public void setRootGroup(Repository repository)
{
	this.repository = repository;
	this.rootObject = repository;
	buildModel();
	this.revalidate();
}
public void setRootGroup(TableRow profile)
{
	this.rootObject = profile;
	buildModel();
	this.revalidate();
}
public void setVersionedAllowed(boolean versionedAllowed)
{
	this.versionedAllowed = versionedAllowed;
}
/**
 * Saves the expansion state of the current tree, rebuilds the model from the tables and reapplies
 * that state by child position.
 */
public void synchronize()
{
	DefaultMutableTreeNode treeNode =
		(DefaultMutableTreeNode) this.getModel().getRoot();
	Object rootProfileName;
	NodeStatus status;

	status = getNodeStatus(treeNode);
	buildModel();
	setNodeStatus((DefaultMutableTreeNode) this.getModel().getRoot(), status);
	rootProfileName = null;
	status = null;
}
/**
 * Replaces the row held by the matching node and fires nodeChanged so the node is redrawn; its
 * position among its siblings is not changed.
 */
public void updateNode(TableRow newTableRow)
{
	Object expandedPath = null;
	DefaultMutableTreeNode node = null;
	if (this.getSelectionPath() == null)
		node = (DefaultMutableTreeNode) this.getModel().getRoot();
	else
		node =
			(DefaultMutableTreeNode) this.getSelectionPath().getLastPathComponent();

	DefaultMutableTreeNode nodeToUpdate = null;
	nodeToUpdate = searchNodeByInstancePath(node, newTableRow);
	if (nodeToUpdate == null)
	{
		nodeToUpdate =
			searchNodeByInstancePath(
				(DefaultMutableTreeNode) this.getModel().getRoot(),
				newTableRow);
	}
	if (nodeToUpdate != null)
		nodeToUpdate.setUserObject(newTableRow);
		
	DefaultMutableTreeNode nodeToOrder = null;
	
	if(node.getParent() == null)
	{
		nodeToOrder = node;
	}
	else
		nodeToOrder = (DefaultMutableTreeNode)node.getParent();		
		
	DefaultMutableTreeNode[] nodes = new DefaultMutableTreeNode[nodeToOrder.getChildCount()];

	((DefaultTreeModel) this.getModel()).nodeChanged(nodeToUpdate);
}
/**
 * Updates the children before the row itself and recurses down the table's child groups; rows that
 * have no node in the tree leave it unchanged.
 */
public void updateSubTree(TableRow subrootTableRow)
{
	try
	{
		TableRow[] childTableRows =
			((GroupsTable) subrootTableRow.getTable())
				.getChildGroups(
				subrootTableRow);
		for (int i = 0; i < childTableRows.length; i++)
		{
			updateSubTree(childTableRows[i]);
		}
		updateNode(subrootTableRow);		
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
}
/**
 * Refreshes the subtree rooted at the last element returned by getParentGroupsTree; an empty
 * result makes the index fail, and the error is only printed.
 */
public void updateSuperTree(TableRow newTableRow)
{
	try
	{
		TableRow[] ancestorTree =
			((GroupsTable) newTableRow.getTable())
				.getParentGroupsTree(
				newTableRow);
		updateSubTree(ancestorTree[ancestorTree.length - 1]);
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
}
}
