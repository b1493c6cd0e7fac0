package com.ibm.dse.tools.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.gui.GroupsTree;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * J44: the workspace explorer's groups tree, rebuilt by synchronize, keeps
 * the groups the user expanded, also when a group was added meanwhile.
 */
public class WorkbenchTreesTest {
	private Workspace workspace;

	/** A group as GroupsWizard fills it, inside the given parent group when one is given. */
	private void group(String code, String name, String parent) throws Exception {
		String now = workspace.getTable("GROUPS").getTimestamp();
		String[] values = {code, name, now, "C", "", "N", "N", now, workspace.getUserCode(), "Y", ""};
		TableRow group = new DefaultTableRow(workspace.getTable("GROUPS"));
		for (int i = 0; i < values.length; i++)
			group.setValueAt(i, values[i]);
		group.flush();
		if (parent != null)
			group.setContainerGroup(parent);
		workspace.commit();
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
		assertEquals("delta", ((TableRow) ((DefaultMutableTreeNode) tree.getPathForRow(1).getLastPathComponent()).getUserObject()).getValueAt(1));
		assertEquals(4, tree.getRowCount());
	}
}
