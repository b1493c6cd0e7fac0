package com.ibm.dse.tools.workbench.base;

/** This class maintains the relationship of groups to entity occurrences (instances of entities).
It declares which entity occurrences belong to which groups. Only leaf groups
are allowed to have entity instances linked to them. Leaf groups can not have
children in the GROUPS_GROUPS table.
*/
public class GroupsInstancesTable extends AbstractTable {
	private static final String COPYRIGHT =
		"Licensed Materials"
		+ " - Property of Examplesoft 5648-D89 (C) Copyright Examplesoft 2000 All Rights Reserved."
		+ " US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft ";
	private static void reserved() {}

	/** Primary Key<br>The code of the group containing the entity instance.
	*/
	public static final int GRP_CODE = 0;

	/**
	  The code of the entity occurrence.
	  The column points to a row on the instances table.
	*/
	public static final int INS_CODE = 1;
	

	/** Constructor for repository.
	*/
	public GroupsInstancesTable(Repository rep) {
		super();
		setRepository(rep);

		name = WorkbenchSettings.getProperty("Base", "GROUPS_INSTANCES");
		// The alias is fixed, while the table and column names come from the Base settings.
		alias = new String("G2I");
		columns = new String[] {
			WorkbenchSettings.getProperty("Base", "G2IGroup"),
			WorkbenchSettings.getProperty("Base", "G2IInstance")};

		columnLengths = new int[] {
			28, 28 };
		required = new boolean[] {true, true};
		// A composite key allows an instance to be in many groups, but each pair only once.
		pk = new int[] { GRP_CODE, INS_CODE };
		// This index serves lookups by instance, since the key leads with the group.
		indexes = new Index[] {new Index("GRPINSII", this, false, new int[] {INS_CODE})};
	}

	/**
		No relation arcs are created for this table.
	*/
	public void createRelations() throws WBInvalidArgumentException {
	}

	public String[] validate(TableRow row) {
		return null;
	}
	
	public boolean hasSelfGeneratedPk() {
		// Both key columns are supplied by the caller.
		return false;
	}
}
