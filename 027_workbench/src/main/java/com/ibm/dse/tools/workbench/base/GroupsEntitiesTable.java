package com.ibm.dse.tools.workbench.base;

/**
  This maintains the relationship of groups to entities.
  It declares which entities belong to which groups. Only leaf groups
  are allowed to have entities linked to them. Leaf groups can not have
  children in the GROUPS_GROUPS table.
*/
public class GroupsEntitiesTable extends AbstractTable {
	private static final String COPYRIGHT =
		"Licensed Materials"
		+ " - Property of Examplesoft 5648-D89 (C) Copyright Examplesoft 2000 All Rights Reserved."
		+ " US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft ";
	private static void reserved() {}

	/** The code of the group containing the entity. 
	  References the code field of the GROUPS table.
	*/
	public static final int GRP_CODE = 0;

	/**
	  The code of the entity.
	*/
	public static final int ENT_CODE = 1;
	

	public GroupsEntitiesTable(Repository rep) {
		super();
		setRepository(rep);
		name = WorkbenchSettings.getProperty("Base", "GROUPS_ENTITIES");
		alias = new String("G2E");
		columns = new String[] {
				WorkbenchSettings.getProperty("Base", "G2EGroup"),
				WorkbenchSettings.getProperty("Base", "G2EEntity")};
		columnLengths = new int[] {
			28, 28 };
		required = new boolean[] {true, true};
		// A composite key allows an entity to be in many groups, but each group-entity pair only
		// once.
		pk = new int[] { GRP_CODE, ENT_CODE };
		// The key already starts with the group code, so this index covers lookups by entity.
		indexes = new Index[] {new Index("GRPENTEI", this, false, new int[] { ENT_CODE })};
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
