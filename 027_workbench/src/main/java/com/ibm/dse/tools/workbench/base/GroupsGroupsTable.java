package com.ibm.dse.tools.workbench.base;

/**
  Maintains relationships between groups. Parent groups are not allowed to have
  groups-entities. Leaf groups can not have groups-groups.
*/
public class GroupsGroupsTable extends AbstractTable {
	private static final String COPYRIGHT =
		"Licensed Materials"
		+ " - Property of Examplesoft 5648-D89 (C) Copyright Examplesoft 2000 All Rights Reserved."
		+ " US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft ";
	private static void reserved() {}

	/** 
	  The parent group (code). 
	*/
	public static final int GRP_PARENT = 0;

	/**
	  The component (subgroup) (code).
	*/
	public static final int GRP_COMPONENT = 1;

	/** Constructor for <code>GroupsGroupsTable</code>
	  * @param rep Local instance of repository class
	*/
	public GroupsGroupsTable(Repository rep) {
		super();
		setRepository(rep);
		name = WorkbenchSettings.getProperty("Base", "GROUPS_GROUPS");
		alias = new String("G2G");
		columns = new String[] {
			WorkbenchSettings.getProperty("Base", "G2GParent"),
			WorkbenchSettings.getProperty("Base", "G2GComponent")};

		columnLengths = new int[] {
			28, 28};
		required = new boolean[] {true, true};
		// A composite key stores each parent-component pair only once.
		pk = new int[] { GRP_PARENT, GRP_COMPONENT };
		// This index serves lookups by subgroup, since the key leads with the parent.
		indexes = new Index[] {new Index("GRPGRPCI", this, false, new int[] { GRP_COMPONENT })};
	}

	/**
		No relation arcs are created for this table.
	*/
	public void createRelations() throws WBInvalidArgumentException {
	}



	public String[] validate(TableRow row) {
		return null;
	}

	public void postInsert(TableRow row) throws RepositoryException {
		try {
			// The base processing runs first, before the group path is recomputed.
			super.postInsert(row);
			
			// compute the complete path and set the value in the Group row
			GroupsTable groups = (GroupsTable) repository.getTable("GROUPS");
			// The child group is reloaded because its path depends on its parent link.
			TableRow group = groups.retrieveByPk(new String[] { row.getValueAt(GRP_COMPONENT) });
			String path = groups.getCompletePath( group );
			// The path is stored in column 11 of the GROUPS row and flushed so the stored row
			// matches.
			group.setValueAt(11, path);
			group.flush();
		} catch (WorkbenchException e) {
			// Only the message is kept. The original exception and its stack trace are dropped.
			throw new RepositoryException(e.getMessage());
		}
	}

	public void postUpdate(TableRow row) throws RepositoryException {
		try {
			super.postUpdate(row);
			
			// compute the complete path and set the value in the Group row
			GroupsTable groups = (GroupsTable) repository.getTable("GROUPS");
			// After an update the component may have changed, so this reads the current component
			// value from the row.
			TableRow group = groups.retrieveByPk(new String[] { row.getValueAt(GRP_COMPONENT) });
			String path = groups.getCompletePath( group );
			// update the path attribute of the Group
			group.setValueAt(11, path);
			// flush the group row
			group.flush();
		} catch (WorkbenchException e) {
			throw new RepositoryException(e.getMessage());
		}
	}

	public void postDelete(TableRow row) throws RepositoryException {
		try {
			super.postDelete(row);
			
			// compute the complete path and set the value in the Group row
			GroupsTable groups = (GroupsTable) repository.getTable("GROUPS");
			// This runs after the link is removed, so the recomputed path reflects the child
			// without this parent.
			TableRow group = groups.retrieveByPk(new String[] { row.getValueAt(GRP_COMPONENT) });
			String path = groups.getCompletePath( group );
			group.setValueAt(11, path);
			group.flush();
		} catch (WorkbenchException e) {
			throw new RepositoryException(e.getMessage());
		}
	}
	
	public boolean hasSelfGeneratedPk() {
		return false;
	}
}
