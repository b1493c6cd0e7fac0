package com.ibm.dse.tools.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.gui.GroupsTree;

import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The workspace explorer's groups tree keeps the groups the user
 * expanded when synchronize rebuilds it, also after a group was added, and
 * sorts a group added inside another group among that group's children.
 */
public class WorkbenchTreesTest {
	private Workspace workspace;

	/** A group as GroupsWizard fills it, inside the given parent group when one is given. */
	private TableRow group(String code, String name, String parent) throws Exception {
		String now = workspace.getTable("GROUPS").getTimestamp();
		String[] values = {code, name, now, "C", "", "N", "N", now, workspace.getUserCode(), "Y", ""};
		TableRow group = new DefaultTableRow(workspace.getTable("GROUPS"));
		for (int i = 0; i < values.length; i++)
			group.setValueAt(i, values[i]);
		group.flush();
		if (parent != null)
			group.setContainerGroup(parent);
		workspace.commit();
		return group;
	}

	/** The name of the group shown in the row of the tree. */
	private String name(GroupsTree tree, int row) {
		return ((TableRow) ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject()).getValueAt(1);
	}

	/** The name of the group in the child node at the index. */
	private String name(DefaultMutableTreeNode node, int index) {
		return ((TableRow) ((DefaultMutableTreeNode) node.getChildAt(index)).getUserObject()).getValueAt(1);
	}

	@Test
	public void groupsTreeKeepsExpandedGroupsOnSynchronize() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:trees;create=true");
		workspace = WorkbenchTestSupport.addUser(repository, "tom", "tom1");
		group("G1", "alpha", null);
		group("G2", "beta", null);
		group("G3", "gamma", "G1");

		GroupsTree tree = new GroupsTree();
		tree.setRootGroup(workspace);
		tree.expandRow(0);
		assertEquals(3, tree.getRowCount());

		tree.synchronize();
		assertTrue("alpha still expanded", tree.isExpanded(0));
		assertEquals(3, tree.getRowCount());

		group("G4", "delta", "G1");
		tree.synchronize();
		assertTrue("alpha still expanded", tree.isExpanded(0));
		assertEquals("delta", name(tree, 1));
		assertEquals(4, tree.getRowCount());
	}

	@Test
	public void groupsTreeSortsAGroupAddedInsideAnotherGroup() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:treeadd;create=true");
		workspace = WorkbenchTestSupport.addUser(repository, "una", "una1");
		group("G1", "alpha", null);
		group("G2", "beta", null);
		group("G3", "delta", "G1");
		group("G4", "gamma", "G1");

		GroupsTree tree = new GroupsTree();
		tree.setRootGroup(workspace);
		tree.addNode(group("G5", "epsilon", "G1"));
		DefaultMutableTreeNode alpha = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) tree.getModel().getRoot()).getChildAt(0);
		assertEquals(Arrays.asList("delta", "epsilon", "gamma"), Arrays.asList(new String[] {name(alpha, 0), name(alpha, 1), name(alpha, 2)}));
	}
}
