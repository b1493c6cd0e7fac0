package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 *  Represents an instance tree (or relationship network) as a JTree (a tree-like control defined by the Java Foundation Class
 *  specification).
 */
public class InstancesTree extends javax.swing.JTree implements com.ibm.dse.tools.workbench.base.TableNames {


	private static final java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";  //$NON-NLS-1$
	/**
	 *  Row the tree is built from.
	 */
	protected Object rootObject =
		null;
	/**
	 *  Select the order field for the Instances Branch.
	 */
	public int orderField = 1;
	/**
	 *  Creates an empty instances tree.
	 */
	public InstancesTree() {
		super();
		initialize();
	}

	private static void placeholder() {}

	/**
	 *  Loads the related child rows of the node if it has no children yet. Returns true only if the node already
	 *  had children.
	 *
	 *  @param node
	 *                            javax.swing.tree.DefaultMutableTreeNode
	 */
	public boolean addChildNodes(javax.swing.tree.DefaultMutableTreeNode node) {
		// Returns true only when the node already had children. After loading children here it
		// returns false, and addNode(row, parent) then stops, so the new row is not inserted on
		// top of the children just loaded.
		if (node.getChildCount() > 0) {
			return true;
		}
		DefaultMutableTreeNode treeNode;
		com.ibm.dse.tools.workbench.base.TableRow relRow;
		com.ibm.dse.tools.workbench.base.TableRow relRows[];
		relRow = (com.ibm.dse.tools.workbench.base.TableRow) node.getUserObject();
		try {
			// Loads one level only, with the same getRelated arguments as getNode, which instead
			// recurses through every level.
			relRows = relRow.getRelated(1, null, new int[] { 8 });
			if (relRows != null) {
				for (int x = 0; x < relRows.length; x++) {
					treeNode = new DefaultMutableTreeNode(relRows[x]);
					node.add(treeNode);
				}
				return false;
			}
		} catch (com.ibm.dse.tools.workbench.base.WorkbenchException e) {
			e.printStackTrace(System.err);
			return false;
		}
		return false;
	}
	/**
	 *  Adds an instance to the tree and positions it according to the field defined in the <b>orderField</b> attribute.
	 */
	public void addNode(com.ibm.dse.tools.workbench.base.TableRow rowToShow) {
		com.ibm.dse.tools.workbench.base.TableRow parentRow = null;
		javax.swing.tree.DefaultMutableTreeNode rootNode, currentNode;
		// get the TableRow
		com.ibm.dse.tools.workbench.base.TableRow rowObject = rowToShow;
		// get parent of rowObject
		try {
			// Any failure here leaves parentRow null, so the row is inserted at the top level
			// under the model root.
			parentRow = ((com.ibm.dse.tools.workbench.base.InstancesTable) rowObject.getTable()).getInstanceParent(rowObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Read before the model is replaced so the same selection can be restored at the end.
		javax.swing.tree.TreePath selectedPath = getSelectionPath();
		if (parentRow == null) {
			rootNode = (DefaultMutableTreeNode) getModel().getRoot();
			((javax.swing.tree.DefaultTreeModel) getModel()).insertNodeInto(getNode(rowObject), rootNode, 0);
		} else {
			if (selectedPath == null) {
				rootNode = (DefaultMutableTreeNode) getModel().getRoot();
			} else {
				// The parent is searched first inside the selected node's subtree, then in the
				// whole tree; if it is not found, a new node is built for it.
				rootNode = (DefaultMutableTreeNode) selectedPath.getLastPathComponent();
			}
			currentNode = searchNodeByInstancePath(rootNode, parentRow);
			if (currentNode == null) {
				currentNode = searchNodeByInstancePath((DefaultMutableTreeNode) getModel().getRoot(), parentRow);
			}
			if (currentNode == null) {
				// createnode
				currentNode = getNode(parentRow);
			}
			// add new node
			if (currentNode != null) {
				((javax.swing.tree.DefaultTreeModel) getModel()).insertNodeInto(getNode(rowObject), currentNode, 0);
			}
		}
		// Reorder all nodes of the tree or the root
		javax.swing.tree.DefaultMutableTreeNode[] children = new javax.swing.tree.DefaultMutableTreeNode[rootNode.getChildCount()];
		// Children are copied out before removeAllChildren clears them. Only this node's direct
		// children are re-sorted; deeper levels keep insertion order.
		for (int i = 0; i < rootNode.getChildCount(); i++)
			children[i] = (javax.swing.tree.DefaultMutableTreeNode) rootNode.getChildAt(i);
		// Removing children
		rootNode.removeAllChildren();
		javax.swing.tree.DefaultMutableTreeNode[] orderedChildren = ( javax.swing.tree.DefaultMutableTreeNode[]) reorderNodes(children);
		for (int i = 0; i < orderedChildren.length; i++)
			rootNode.add(orderedChildren[i]);
		TreePath[] descendants;
		// Captured before setModel, because installing a model collapses the tree. The paths hold
		// the same node objects, so they still resolve in the new model built over the same root.
		descendants = getExpandedNodes();
		// The children above were changed directly, without model events. A fresh model over the
		// same root makes the JTree drop its cached rows.
		setModel(new DefaultTreeModel((TreeNode) getModel().getRoot()));
		setExpandedNodes(descendants);
		this.setSelectionPath(selectedPath);
		return;
	}
	/**
	 *  Adds a node including all its descendants
	 */
	public void addNode(com.ibm.dse.tools.workbench.base.TableRow rowToShow, com.ibm.dse.tools.workbench.base.TableRow parentRow) {
		javax.swing.tree.DefaultMutableTreeNode rootNode, currentNode;
		javax.swing.tree.TreePath selectedPath = getSelectionPath();
		// get selected row
		if (selectedPath == null) {
			rootNode = (DefaultMutableTreeNode) getModel().getRoot();
		} else {
			rootNode = (DefaultMutableTreeNode) getSelectionPath().getLastPathComponent();
		}
		// With no parent row, the search always starts from the model root.
		if (parentRow == null) {
			rootNode = (DefaultMutableTreeNode) getModel().getRoot();
		}
		currentNode = searchNodeByInstancePath(rootNode, parentRow);
		if (currentNode == null && parentRow != null) {
			currentNode = getNode(parentRow);
		}
		// Load all children if its possible
		if (currentNode != null && !addChildNodes(currentNode)) {
			return;
		}
		// add new node
		if (currentNode != null) {
			((javax.swing.tree.DefaultTreeModel) getModel()).insertNodeInto(getNode(rowToShow), currentNode, 0);
		} else {
			((javax.swing.tree.DefaultTreeModel) getModel()).insertNodeInto(getNode(rowToShow), rootNode, 0);
		}
		// Reorder all nodes of the tree or the root
		javax.swing.tree.DefaultMutableTreeNode[] children = new javax.swing.tree.DefaultMutableTreeNode[rootNode.getChildCount()];
		for (int i = 0; i < rootNode.getChildCount(); i++)
			children[i] = (javax.swing.tree.DefaultMutableTreeNode) rootNode.getChildAt(i);
		// Removing children
		rootNode.removeAllChildren();
		javax.swing.tree.DefaultMutableTreeNode[] orderedChildren = ( javax.swing.tree.DefaultMutableTreeNode[]) reorderNodes(children);
		for (int i = 0; i < orderedChildren.length; i++)
			rootNode.add(orderedChildren[i]);
		TreePath[] descendants = getExpandedNodes();
		setModel(new DefaultTreeModel((TreeNode) getModel().getRoot()));
		setExpandedNodes(descendants);
		this.setSelectionPath(selectedPath);
		return;
	}
	/**
	 *  Parses the InstanceTree and build a Tree with the rows
	 */
	private void buildModel() {
		// tries to read it first time
		java.io.ObjectInputStream ois = null;
		javax.swing.tree.DefaultTreeModel tree = null;
		javax.swing.tree.TreePath[] descendants;
		// Any other root leaves the current model untouched.
		if ((rootObject != null) && (rootObject instanceof com.ibm.dse.tools.workbench.base.TableRow)) {
			// If the repository is not the workspace, it doesn't do the Tree serialization
			if (!(((com.ibm.dse.tools.workbench.base.TableRow) rootObject).getTable().getRepository() instanceof com.ibm.dse.tools.workbench.base.Workspace)) {
				rebuildModel();
				return;
			}
			try
			// 1. read serializable tree
			{
				// Resolved against the working directory. deleteOnExit removes the directory at
				// exit only if it is empty by then.
				java.io.File path = new java.io.File("./instances");
				// 1. verify if the path exists, if not it creates it
				if (!path.exists() || !path.isDirectory()) {
					path.mkdir();
					path.deleteOnExit();
				}
				com.ibm.dse.tools.workbench.base.Table table = null;
				table = ((com.ibm.dse.tools.workbench.base.TableRow) rootObject).getTable();
				if (table instanceof com.ibm.dse.tools.workbench.base.GroupsTable) {
					// The file name is the value of column 11 for GroupsTable rows and column 1
					// for InstancesTable rows. For any other table type ois stays null, and the
					// read below fails into rebuildModel.
					ois = new java.io.ObjectInputStream(new java.io.FileInputStream(new java.io.File(path.getCanonicalPath() + java.io.File.separator + ( (com.ibm.dse.tools.workbench.base.TableRow) rootObject).getValueAt(11))));
				} else if (table instanceof com.ibm.dse.tools.workbench.base.InstancesTable) {
					ois = new java.io.ObjectInputStream(new java.io.FileInputStream(new java.io.File(path.getCanonicalPath() + java.io.File.separator + ( (com.ibm.dse.tools.workbench.base.TableRow) rootObject).getValueAt(1))));
				}
				// read model
				tree = ( javax.swing.tree.DefaultTreeModel) ois.readObject();
				// read expanded paths
				descendants = ( javax.swing.tree.TreePath[]) ois.readObject();
				ois.close();
				// reinit tree and paths
				setModel(tree);
				setExpandedNodes(descendants);
			} catch (java.lang.Exception e) {
				// 2. the tree could not be read -> rebuild the tree
				if (ois != null) {
					try {
						ois.close();
					} catch (java.io.IOException ioe) {
					}
				}
				rebuildModel();
			}
		} else {
			return;
		}
	}
	/**
	 *  Cleans and removes all nodes from the instances tree.
	 */
	public void clear() {
		// Hides the empty placeholder root so the cleared tree shows nothing.
		setRootVisible(false);
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
		setModel(new DefaultTreeModel(rootNode));
	}
	/**
	 *  This method returns an array of TreePaths, which identify which nodes of the tree are expanded.
	 *
	 *  @return javax.swing.tree.TreePath[] Array of the paths of the expanded nodes.
	 */
	public javax.swing.tree.TreePath[] getExpandedNodes() {
		javax.swing.tree.TreePath[] descendants;
		javax.swing.tree.DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) getModel().getRoot();
		Vector updatedDescendants = new Vector();
		// Sized by visible rows only to bound the loop; the result is collected in the vector. A
		// nested expanded path can be listed once for each visible expanded ancestor; expanding it
		// again has no further effect.
		descendants = new javax.swing.tree.TreePath[getRowCount()];
		for (int i = 0; i < descendants.length; i++) {
			Enumeration descendant = getExpandedDescendants(getPathForRow(i));
			if (descendant != null) {
				while (descendant.hasMoreElements())
					updatedDescendants.addElement(descendant.nextElement());
			}
		}
		descendants = new javax.swing.tree.TreePath[updatedDescendants.size()];
		updatedDescendants.copyInto(descendants);
		updatedDescendants = null;
		return descendants;
	}
	/**
	 *  Gets the expanded nodes of this tree; the model specified as parameter is only used to read its root.
	 */
	public javax.swing.tree.TreePath[] getExpandedNodes(javax.swing.tree.TreeModel model) {
		javax.swing.tree.TreePath[] descendants;
		javax.swing.tree.DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) model.getRoot();
		Vector updatedDescendants = new Vector();
		descendants = new javax.swing.tree.TreePath[getRowCount()];
		for (int i = 0; i < descendants.length; i++) {
			Enumeration descendant = getExpandedDescendants(getPathForRow(i));
			if (descendant != null) {
				while (descendant.hasMoreElements())
					updatedDescendants.addElement(descendant.nextElement());
			}
		}
		descendants = new javax.swing.tree.TreePath[updatedDescendants.size()];
		updatedDescendants.copyInto(descendants);
		updatedDescendants = null;
		return descendants;
	}
	/**
	 *  Return the node related to the TableRow, including all its descendants.
	 */
	protected DefaultMutableTreeNode getNode(com.ibm.dse.tools.workbench.base.TableRow rowToShow) {
		// Builds the whole descendant subtree eagerly and recursively, so related rows must not
		// form a cycle. If one level fails, that node is kept without children.
		DefaultMutableTreeNode currentNode = new DefaultMutableTreeNode(rowToShow);
		DefaultMutableTreeNode tNode;
		com.ibm.dse.tools.workbench.base.TableRow[] relRows;
		try {
			relRows = rowToShow.getRelated(1, null, new int[] { 8 });
			if (relRows != null) {
				for (int x = 0; x < relRows.length; x++) {
					tNode = getNode(relRows[x]);
					currentNode.add(tNode);
				}
			}
		} catch (com.ibm.dse.tools.workbench.base.WorkbenchException e) {
			e.printStackTrace(System.err);
		}
		return currentNode;
	}
	/**
	 *  This method gets the node state: whether the tree node is expanded, and recursively the state of each of
	 *  its children.
	 */
	protected NodeStatus getNodeStatus(DefaultMutableTreeNode n) {
		// NodeStatus mirrors the node's children by index; setNodeStatus relies on that same
		// shape.
		NodeStatus ns = new NodeStatus(n.getChildCount());
		ns.setExpanded(isExpanded(new TreePath(n.getPath())));
		for (int x = 0; x < n.getChildCount(); x++) {
			ns.setChildAt(getNodeStatus((DefaultMutableTreeNode) n.getChildAt(x)), x);
		}
		return ns;
	}
	/**
	 *  Getter method for the orderField which is used by the tree to sort.
	 */
	public int getOrderField() {
		return orderField;
	}
	/**
	 *  Returns TableRow rootObject, if we have already set a tree using setRootInstance.
	 */
	public com.ibm.dse.tools.workbench.base.TableRow getRootInstance() {
		return (com.ibm.dse.tools.workbench.base.TableRow) rootObject;
	}
	/**
	 *  Returns the user object (TableRow) of the currently selected tree node, or null if no node is selected.
	 */
	public com.ibm.dse.tools.workbench.base.TableRow getSelectedInstance() {
		javax.swing.tree.TreePath selectedPath = getSelectionPath();
		com.ibm.dse.tools.workbench.base.TableRow returnedRow = null;
		if (selectedPath != null) {
			returnedRow =
				(com.ibm.dse.tools.workbench.base.TableRow) (( javax.swing.tree.DefaultMutableTreeNode) selectedPath.getLastPathComponent()).getUserObject();
		}
		selectedPath = null;
		return returnedRow;
	}
	/**
	 *  Gets the row of every selected element of the Tree based on the getSelectionPaths
	 *
	 *  @return com.ibm.dse.tools.workbench.base.TableRow[]
	 */
	public com.ibm.dse.tools.workbench.base.TableRow[] getSelectedInstances() {
		javax.swing.tree.TreePath selectedPath;
		javax.swing.tree.TreePath[] selectedPaths = getSelectionPaths();
		com.ibm.dse.tools.workbench.base.TableRow[] returnedRow = null;
		if (selectedPaths != null) {
			returnedRow = new com.ibm.dse.tools.workbench.base.TableRow[selectedPaths.length];
			for (int i = 0; i < returnedRow.length; i++) {
				selectedPath = selectedPaths[i];
				returnedRow[i] =
					(com.ibm.dse.tools.workbench.base.TableRow) (( javax.swing.tree.DefaultMutableTreeNode) selectedPath.getLastPathComponent()).getUserObject();
			}
		}
		selectedPath = null;
		return returnedRow;
	}
	/**
	 *  Clears the tree and sets the cell renderer.
	 */
	private void initialize() {
		clear();
		setCellRenderer((InstanceUI) WorkbenchGUtilities.getDelegateFor("INSTANCES") );
	}
	/**
	 *  Builds the tree model for the root object. This is called whenever the object is changed.
	 */
	private void rebuildModel() {
		if ((rootObject != null) && (rootObject instanceof com.ibm.dse.tools.workbench.base.TableRow)) {
			try {
				com.ibm.dse.tools.workbench.base.Table table = ((com.ibm.dse.tools.workbench.base.TableRow) rootObject).getTable();
				com.ibm.dse.tools.workbench.base.TableRow[] viewRows = null;
				if (table instanceof com.ibm.dse.tools.workbench.base.GroupsTable) {
					// The root row's table is used only for the type check; the rows come from the
					// repository's "GROUPS" table. The result is a flat list under a hidden root.
					com.ibm.dse.tools.workbench.base.GroupsTable gTable =
						(com.ibm.dse.tools.workbench.base.GroupsTable) table.getRepository().getTable("GROUPS");
					javax.swing.tree.DefaultMutableTreeNode startNode = new javax.swing.tree.DefaultMutableTreeNode();
					viewRows = gTable.getInstances(( com.ibm.dse.tools.workbench.base.TableRow) rootObject);
					// Numbers are written first, then the rows are sorted by the current order
					// field.
					writeOrderIfNotExists(viewRows);
					WorkbenchGUtilities.orderArray(viewRows, new int[]{getOrderField()});
					if (viewRows != null) {
						for (int x = 0; x < viewRows.length; x++) {
							startNode.add(new javax.swing.tree.DefaultMutableTreeNode(viewRows[x]));
						}
					}
					setRootVisible(false);
					setModel(new javax.swing.tree.DefaultTreeModel(startNode));
				} else if (table instanceof com.ibm.dse.tools.workbench.base.InstancesTable) {
					// The root row is shown, with its full related subtree.
					DefaultMutableTreeNode treeNode = getNode(( com.ibm.dse.tools.workbench.base.TableRow) rootObject);
					setModel(new javax.swing.tree.DefaultTreeModel(treeNode));
					setRootVisible(true);
				}
			} catch (java.lang.NullPointerException e) {
				return;
			} catch (java.lang.Exception e) {
				e.printStackTrace(System.err);
			}
		}
	}
	/**
	 *  Refreshes the instances tree to reflect the state of the Instances Table for the root instance specified in
	 *  the setRootInstance method.
	 */
	public void refresh() {
		javax.swing.tree.TreePath paths[] = getSelectionPaths();
		// rebuilds all nodes of the Tree.
		updateUI();
		// if there were some paths selected we reselect them
		setSelectionPaths(paths);
	}
	/**
	 *  Removes an instance from the tree.
	 */
	public void removeNode(com.ibm.dse.tools.workbench.base.TableRow rowObject) {
		javax.swing.tree.DefaultMutableTreeNode rootNode, currentNode;
		javax.swing.tree.TreePath descendants[];
		// start searching from the selected node, if any
		if (getSelectionPath() == null) {
			rootNode = (DefaultMutableTreeNode) getModel().getRoot();
		} else {
			rootNode = (DefaultMutableTreeNode) getSelectionPath().getLastPathComponent();
		}
		currentNode = searchNodeByInstancePath(rootNode, rowObject);
		if (currentNode == null) {
			currentNode = searchNodeByInstancePath(( DefaultMutableTreeNode) getModel().getRoot(), rowObject);
		}
		// remove the node
		if (currentNode != null) {
			((javax.swing.tree.DefaultTreeModel) getModel()).removeNodeFromParent(currentNode);
		}
		descendants = getExpandedNodes();
		setModel(new DefaultTreeModel((TreeNode) getModel().getRoot()));
		setExpandedNodes(descendants);
	}
	/**
	 *  Removes the selected elements from the Tree.
	 */
	public void removeSelectedNodes() {
		javax.swing.tree.TreePath selectedPath;
		javax.swing.tree.TreePath[] selectedPaths = getSelectionPaths();
		javax.swing.tree.TreePath descendants[];
		javax.swing.tree.TreeNode currentNode;
		if (selectedPaths == null) {
			return;
		}
		// get paths
		for (int i = 0; i < selectedPaths.length; i++) {
			selectedPath = selectedPaths[i];
			currentNode = (javax.swing.tree.TreeNode) selectedPath.getLastPathComponent();
			// remove path
			((javax.swing.tree.DefaultTreeModel) getModel()).removeNodeFromParent((DefaultMutableTreeNode) currentNode);
		}
		descendants = getExpandedNodes();
		setModel(new DefaultTreeModel((TreeNode) getModel().getRoot()));
		setExpandedNodes(descendants);
	}
	/**
	 *  Sorts the nodes by the value of the order field of their rows.
	 *
	 *  @param nToO
	 *                            javax.swing.tree.TreeNode[]
	 */
	public TreeNode[] reorderNodes(TreeNode[] nToO) {
		// Sorts the given array in place and returns that same array. Every node must hold a
		// TableRow as its user object.
		Arrays.sort(nToO, new InstanceNameComparator());
		return nToO;
	}
	/**
	 *  Searches a node by its instance path, recursively.
	 */
	public DefaultMutableTreeNode searchNodeByInstancePath(DefaultMutableTreeNode source, com.ibm.dse.tools.workbench.base.TableRow id) {
		DefaultMutableTreeNode currentNode = null;
		Enumeration en = null;
		if (id == null) {
			return null;
		}
		currentNode = null;
		// Matches on equal column 15 values, not on the same object. The node itself is checked
		// before its children, so the first depth-first match wins. A node with no user object is
		// skipped, but its children are still searched.
		if ((source.getUserObject() != null) && ((com.ibm.dse.tools.workbench.base.TableRow) source.getUserObject()).getValueAt(15).equals(id.getValueAt(15))) {
			return source;
		}
		en = null;
		en = source.children();
		while (en.hasMoreElements()) {
			currentNode = searchNodeByInstancePath((DefaultMutableTreeNode) en.nextElement(), id);
			if (currentNode != null) {
				return currentNode;
			}
		}
		return currentNode;
	}
	/**
	 *  This method expands a vector of nodes. setExpandedNodes is the companion method to getExpandedNodes.
	 *
	 *  @param descendants
	 *                            javax.swing.tree.TreePath[] descendants An array of TreePath, which denotes the
	 *                            nodes that you want to have expanded. Presumably this array is obtained by
	 *                            invoking getExpandedNodes.
	 */
	public void setExpandedNodes(javax.swing.tree.TreePath[] descendants) {
		// descendants must not be null; getExpandedNodes never returns null.
		for (int i = 0; i < descendants.length; i++)
			expandPath(descendants[i]);
	}
	/**
	 *  This method restores the status of the node and its children by expanding those marked as expanded.
	 */
	protected void setNodeStatus(DefaultMutableTreeNode n, NodeStatus ns) {
		// Walks n and ns by child index, as far as both have children.
		if (ns.isExpanded()) {
			expandPath(new TreePath(n.getPath()));
		}
		for (int x = 0; x < n.getChildCount() && x < ns.getChildCount(); x++) {
			setNodeStatus((DefaultMutableTreeNode) n.getChildAt(x), ns.getChildAt(x));
		}
	}
	/**
	 *  Setter method for the orderField which is used by the tree to sort.
	 */
	public void setOrderField(int newOrderField) {
		orderField = newOrderField;
	}
	/**
	 *  Creates an instance tree (or relationship network) branch, based on the TableRow specified.
	 */
	public void setRootInstance(com.ibm.dse.tools.workbench.base.TableRow ptr) {
		rootObject = ptr;
		buildModel();
		revalidate();
	}
	/**
	 *  Synchronizes the Instances Tree to reflect the state of the Instances Table for the root instance specified
	 *  in the setRootInstance method.
	 */
	public void synchronize() { // to include tree expansion information
		NodeStatus ns = null;
		javax.swing.tree.DefaultMutableTreeNode currentNode;
		currentNode = (DefaultMutableTreeNode) getModel().getRoot();
		// Taken before rebuildModel, because rebuilding replaces the model and its expansion
		// state.
		ns = getNodeStatus(currentNode);
		rebuildModel();
		setNodeStatus((DefaultMutableTreeNode) getModel().getRoot(), ns);
		ns = null;
		currentNode = null;
	}
	/**
	 *  Updates the node of the given row and re-sorts the children of the parent of the selected node; it does not
	 *  go further up the tree.
	 */
	public void updateNode(com.ibm.dse.tools.workbench.base.TableRow rowToUpdate) {
		javax.swing.tree.DefaultMutableTreeNode rootNode, currentNode, parentNode;
		javax.swing.tree.TreePath selectedPath = getSelectionPath();
		// get selected row
		if (selectedPath == null) {
			rootNode = (DefaultMutableTreeNode) getModel().getRoot();
		} else {
			rootNode = (DefaultMutableTreeNode) getSelectionPath().getLastPathComponent();
		}
		// 1. locate cell and changes the contents
		currentNode = searchNodeByInstancePath(rootNode, rowToUpdate);
		if (currentNode == null) {
			currentNode = searchNodeByInstancePath(( DefaultMutableTreeNode) getModel().getRoot(), rowToUpdate);
		}
		if (currentNode != null) {
			// Replaces the row so the renderer and the comparator see the updated values.
			currentNode.setUserObject(rowToUpdate);
		}
		// 2. rebuild the related tree If top => only Root renewal.
		if (rootNode.getParent() == null) {
			parentNode = rootNode;
		} else {
			parentNode = (DefaultMutableTreeNode) rootNode.getParent();
		}
		DefaultMutableTreeNode[] children = new DefaultMutableTreeNode[parentNode.getChildCount()];
		for (int i = 0; i < parentNode.getChildCount(); i++)
			children[i] = (DefaultMutableTreeNode) parentNode.getChildAt(i);
		// Removing children
		parentNode.removeAllChildren();
		DefaultMutableTreeNode[] orderedChildren = ( DefaultMutableTreeNode[]) reorderNodes(children);
		for (int i = 0; i < orderedChildren.length; i++)
			parentNode.add(orderedChildren[i]);
		TreePath[] descendants = getExpandedNodes();
		setModel(new DefaultTreeModel((TreeNode) getModel().getRoot()));
		setExpandedNodes(descendants);
		this.setSelectionPath(selectedPath);
		return;
	}
	/**
	 *  Updates a Tree's subtree starting from the this parent instance and looking for all its children.
	 */
	public void updateSubTree(com.ibm.dse.tools.workbench.base.TableRow startInstance) {
		// look in the table for all its children for ALL its children
		com.ibm.dse.tools.workbench.base.TableRow[] nodeInstances;
		int[] indexes = new int[1];
		indexes[0] = getOrderField();
		try {
			// Children are updated before the start instance itself, so each level is re-sorted
			// after its descendants.
			nodeInstances = ((com.ibm.dse.tools.workbench.base.InstancesTable) startInstance.getTable()).getChildInstances(startInstance, indexes);
			for (int i = 0; i < nodeInstances.length; i++)
				updateSubTree(nodeInstances[i]);
			updateNode(startInstance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 *  Update the upper Tree from the instance specified
	 */
	public void updateSuperTree(com.ibm.dse.tools.workbench.base.TableRow startInstance) {
		// In this case we start from the parent it renews al instances that were below and normally the instance said
		// changed.
		com.ibm.dse.tools.workbench.base.TableRow[] nodeInstances;
		try {
			nodeInstances = ((com.ibm.dse.tools.workbench.base.InstancesTable) startInstance.getTable()).getParentInstanceTree(startInstance);
			// Starts from the last row returned. An empty result throws here, and the exception is
			// only printed.
			updateSubTree(nodeInstances[nodeInstances.length - 1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 *  Updates the ordering number, applying the number position based in the order field.
	 */
	private void writeOrderIfNotExists(
		com.ibm.dse.tools.workbench.base.TableRow[] instances) {
		if ((instances == null) || (instances.length <= 0)) {
			return;
		}
		// Sorted by columns 8 then 11 before the check. Only the first row decides: if its column
		// 8 is non-empty and not "000", no row is renumbered.
		WorkbenchGUtilities.orderArray(instances, new int[] { 8, 11 });
		// If the order field of the first element is empty, the order is numbered and written automatically
		String first = instances[0].getValueAt(8);
		if ((first != null) && !(first.equals("")) && !(first.equals("000"))) {
			return;
		}
		for (int x = 0; x < instances.length; x++) {
		    try {
				// The value comes from the position, so the first row gets 1 padded to width 3
				// with '0'. Each row is flushed on its own, and a failure on one row does not stop
				// the rest.
				instances[x].setValueAt(8, com.ibm.dse.tools.workbench.base.WorkbenchUtilities.rpad(x+1+"", 3, '0'));
				instances[x].flush();
			} catch (RepositoryException e) {
				e.printStackTrace();
				}
		}	    
	}
	
	class InstanceNameComparator implements Comparator
	{
		    /**
		     * Collator for the default locale, so order follows that locale's rules rather than
		     * character codes.
		     */
		    Collator usCollator = Collator.getInstance();

		    InstanceNameComparator() { }									    
		    public int compare(Object object1, Object object2)			    
		    {
			   // getOrderField() is read on every comparison, so a changed order field takes
			   // effect on the next sort.
			   return usCollator.compare(((TableRow) ((DefaultMutableTreeNode) object1).getUserObject()).getValueAt(getOrderField()),
							 ((TableRow) ((DefaultMutableTreeNode) object2).getUserObject()).getValueAt(getOrderField()));
		    }									    
		    public boolean equals(Object object1)
		    {									    
			   return (this == object1);
		    }
	}  // class InstanceNameComparator

}
