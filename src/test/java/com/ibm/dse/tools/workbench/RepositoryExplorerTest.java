package com.ibm.dse.tools.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.gui.VersionsGroupsTree;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.Test;

/**
 * The repository explorer's tree of the groups and their versions, on a
 * repository holding groups whose names share their first 30 characters;
 * synchronize also shows a group added since the tree was built.
 */
public class RepositoryExplorerTest {

	/** A repository with the shipped data and four groups, stored out of order. */
	private static DefaultRepository repository(String url) throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository(url);
		String[] names = {"payments of the branch office 4", "payments of the branch office 1", "payments of the branch office 3", "payments of the branch office 2"};
		for (int i = 0; i < names.length; i++)
			group(repository, "G" + i, names[i]);
		return repository;
	}

	/** Stores a group of version 1.0 in the repository. */
	private static void group(DefaultRepository repository, String code, String name) throws Exception {
		String now = repository.getTable("GROUPS").getTimestamp();
		String[] values = {code, name, now, "C", "1.0", "Y", "N", now, repository.getUser().getValueAt(0), "Y", ""};
		DefaultTableRow group = new DefaultTableRow(repository.getTable("GROUPS"));
		for (int j = 0; j < values.length; j++)
			group.setValueAt(j, values[j]);
		group.flush();
		repository.commit();
	}

	/** The names of the groups at the top of the tree, in their order. */
	private static Vector names(VersionsGroupsTree tree) {
		Vector names = new Vector();
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		for (int i = 0; i < root.getChildCount(); i++)
			names.add(((TableRow) ((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject()).getValueAt(1));
		return names;
	}

	@Test
	public void ordersTheGroupsByTheirWholeName() throws Exception {
		VersionsGroupsTree tree = new VersionsGroupsTree();
		tree.setRepository(repository("jdbc:derby:memory:versionsorder;create=true"));
		assertEquals(Arrays.asList("DSE", "payments of the branch office 1", "payments of the branch office 2",
			"payments of the branch office 3", "payments of the branch office 4"), names(tree));
	}

	@Test
	public void keepsTheExpandedGroupsWhenSynchronized() throws Exception {
		DefaultRepository repository = repository("jdbc:derby:memory:versionsexpanded;create=true");
		VersionsGroupsTree tree = new VersionsGroupsTree();
		tree.setRepository(repository);
		tree.expandRow(2);
		tree.synchronize();
		assertTrue("the expanded group collapsed", tree.isExpanded(2));

		group(repository, "G9", "payments of the branch office 0");
		tree.synchronize();
		assertEquals(6, names(tree).size());
	}
}
