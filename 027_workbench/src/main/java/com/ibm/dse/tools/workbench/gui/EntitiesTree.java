package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/** A tree that shows the hierarchy of entities. */

public class EntitiesTree extends JTree implements TableNames {
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";
	protected Object rootObject = null;
/**
 * Entities tree constructor comment.
 */
public EntitiesTree() {
	super();
	initialize();
}
/** Rebuilds the tree model from the current root object (a repository, a group or an entity).
 */
private void buildModel() {
	try {
		if (rootObject == null) {
			setModel(new DefaultTreeModel(new DefaultMutableTreeNode()));
			return;
		}
		// Rows matching the " is null " condition become the top-level nodes, under a hidden root.
		// The ordering spec {1} is the same one used for group members and related entities, so
		// every level sorts alike.
		if (rootObject != null && rootObject instanceof Repository) {
			Table entities = ((Repository) rootObject).getTable("ENTITIES");
			DefaultClause dc = new DefaultClause(entities);
			dc.addCondition(new Condition(entities, 12, " is null ", null));
			TableRow[] rootElements = entities.retrieveAll(dc, new int[] { 1 });

			DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
			for (int i = 0; i < rootElements.length; i++) {
				rootNode.add(getNode(rootElements[i]));
			}
			
			setModel(new DefaultTreeModel(rootNode));
			setRootVisible(false);
		}
		if (rootObject != null && rootObject instanceof TableRow) {
			Table table = ((TableRow) rootObject).getTable();
			DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
			// For a group, its entities are the children of a hidden root. For an entity, the
			// entity itself is the visible root. Any other table gives an empty unlabelled root.
			if (table instanceof GroupsTable) {
				rootNode = new DefaultMutableTreeNode();
				TableRow[] entities = ((GroupsTable) table).getEntities((TableRow) rootObject);
				WorkbenchGUtilities.orderArray(entities, new int[] { 1 });

				if (entities != null) {
					for (int i = 0; i < entities.length; i++) {
						rootNode.add(getNode(entities[i]));
					}
				}
				setRootVisible(false);
			} else if (table instanceof EntitiesTable) {
				rootNode = getNode((TableRow) rootObject);
				setRootVisible(true);
			}
			
			setModel(new DefaultTreeModel(rootNode));
		}
	} catch (Exception e) {
		e.printStackTrace(System.err);
	}
}
/** Resets the model.
 */
public void clear() {
	setRootVisible(false);
	setModel(new DefaultTreeModel(new DefaultMutableTreeNode()));
}
/** Builds the subtree of the given entity, recursing into its related entities.
 */
protected DefaultMutableTreeNode getNode(TableRow entity) {
	DefaultMutableTreeNode node = new DefaultMutableTreeNode(entity);
	try {
		// Recursion follows related rows until none are returned, so the relation must not lead
		// back to an ancestor. If getRelated throws, the node is returned without children.
		TableRow[] subEntities = entity.getRelated(5, null, new int[] { 1 });
		if (subEntities != null) {
			for (int i = 0; i < subEntities.length; i++) {
				node.add(getNode(subEntities[i]));
			}
			return node;
		}
	} catch (WorkbenchException e) {
		e.printStackTrace(System.err);
	}
	return node;
}
/** Records the expansion state of the node and its descendants.
 */
protected NodeStatus getNodeStatus(DefaultMutableTreeNode node) {
	// Builds a status tree parallel to the node tree. setNodeStatus reads it by child index, so it
	// only fits a tree of the same shape.
	NodeStatus stat = new NodeStatus(node.getChildCount());
	stat.setExpanded(isExpanded(new TreePath(node.getPath())));
	for (int i = 0; i < node.getChildCount(); i++) {
		stat.setChildAt(getNodeStatus((DefaultMutableTreeNode) node.getChildAt(i)), i);
	}
	return stat;
}
/** Get the selected entities.
 *  @return TableRow[] the entities selected; null if no path is selected.
 */
public TableRow[] getSelectedEntities() {
	TreePath[] tp = getSelectionPaths();

	TableRow[] result = null;
	
	if (tp != null) {
		result = new TableRow[tp.length];
		for (int i = 0; i < result.length; i++) {
			// Every selected node's user object is expected to be a TableRow.
			result[i] = (TableRow) ((DefaultMutableTreeNode) tp[i].getLastPathComponent()).getUserObject();
		}
	}
	tp = null;
	
	return result;
}
/** Get the selected entity; null if no path is selected.
 */
public TableRow getSelectedEntity() {
	TreePath tp = getSelectionPath();

	TableRow result = null;
	
	if (tp != null) {
		result = (TableRow) ((DefaultMutableTreeNode) tp.getLastPathComponent()).getUserObject();
	}
	tp = null;
	
	return result;
}
private void initialize() {

	clear();
	// The delegate registered for "ENTITIES" must be an EntityUI, or this cast throws.
	setCellRenderer((EntityUI) WorkbenchGUtilities.getDelegateFor("ENTITIES"));
	setShowsRootHandles(true);

}
public void refresh() {
		// Selection is saved before updateUI and restored after it, so the same paths stay
		// selected once the UI delegate is reinstalled.
		TreePath[ ] paths = getSelectionPaths( );
		updateUI( );
		setSelectionPaths( paths );
	}
/** Restores the expansion state of the node and its descendants.
 */
protected void setNodeStatus(DefaultMutableTreeNode node, NodeStatus stat) {
	if (stat.isExpanded()) {
		expandPath(new TreePath(node.getPath()));
	}
	for (int i = 0; i < node.getChildCount() && i < stat.getChildCount(); i++) {
		setNodeStatus((DefaultMutableTreeNode) node.getChildAt(i), stat.getChildAt(i));
	}
}
/** Shows the entities of the repository.
 *  @param repository The repository.
 */
public void setRootEntity(Repository repository) {
	rootObject = repository;
	buildModel();
	// Revalidated so the layout follows the size of the new model.
	revalidate();
}
/** Shows the entities below the given table row.
 */
public void setRootEntity(TableRow tr) {
	rootObject = tr;
	buildModel();
	revalidate();
}
/** Rebuilds the model, keeping the expansion state.
 */
public void synchronize() {
	// The expansion snapshot has to be taken before buildModel replaces the model.
	DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) getModel().getRoot();
	NodeStatus nstat = getNodeStatus(rootNode);
	buildModel();
	rootNode = (DefaultMutableTreeNode) getModel().getRoot();
	setNodeStatus(rootNode, nstat);
	nstat = null;
	rootNode = null;
}
}
