package com.ibm.dse.tools.workbench.base;

/** 
	In the conceptual model it is possible to declare relationships between entity types
	and component types. These relationships are stored in a table that corresponds to table 
	ENTITIES placed with itself. This Table connects an entity with its direct "children".
	If an entity is a compound type the table will keep a row on every entity it is 
	composed of. A tuple is formed by the code of the compound entity as the "parent"
	and the code of the component entity as the "component". The row will also contain
	a value for the field "position" if there is an ordering constraint for children
	entities and the modifier when it is defined for the component entity.
	
*/
public class EntitiesEntitiesTable extends AbstractTable {
	private static final String COPYRIGHT =
		"Licensed Materials"
		+ " - Property of Examplesoft 5648-D89 (C) Copyright Examplesoft 2000 All Rights Reserved."
		+ " US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft ";
	private static void reserved() {}

	/** Column CODE: This is the code of this entities-entities relationship. It will be the 
		concatenation of the parent entity code and component entity code 
		surrounded with single quotes (').
	*/
	public static final int CODE = 0;

	/** Column ENT_PARENT: This is the code of the entity parent.
		It is composed of part of the CODE column (between the first 
		and second quotes).
	*/
	public static final int ENT_PARENT = 1;

	/** Column POSITION: Optional column
		This is the position that a component occupies inside a parent
	*/
	public static final int POSITION = 2;

	/** Column ENT_COMPONENT: This is the code of the component.
    	It is composed of part of the CODE column (between the second and third quotes).
	*/
	public static final int ENT_COMPONENT = 3;

	/** Column NAME: This is a name for the relationship between this entity
		and its component. It is an optional column.
	*/
	public static final int NAME = 4;

	/** Column MODIFIER: This is the modifier code applied to the component of an
		entity compound type.
		Possible values are:
		1: 1 occurrence
		+: 1 or more occurrences
		*: 0 or more occurrences
		?: 0 or 1 occurrence
	*/
	public static final int MODIFIER = 5;

	/** Check number of the constraint for the Modifier column
		It is one of the col check constraints:
		Allowed values for modifier are: 1, +, *, ?
	*/
	public static final int CK_MODIFIER = 0;

	/** Constructor for repository.
	*/
	public EntitiesEntitiesTable(Repository rep) {
		super();
		setRepository(rep);

		// Physical table and column names come from the Base settings, so only the alias is fixed.
		name = WorkbenchSettings.getProperty("Base", "ENTITIES_ENTITIES"); 
		alias = new String("E2E"); 

		// This order must match the column index constants CODE through MODIFIER.
		columns = new String[] {
			WorkbenchSettings.getProperty("Base", "E2ECode"),
			WorkbenchSettings.getProperty("Base", "E2EParent"),
			WorkbenchSettings.getProperty("Base", "E2EPosition"),
			WorkbenchSettings.getProperty("Base", "E2EComponent"),
			WorkbenchSettings.getProperty("Base", "E2EName"),
			WorkbenchSettings.getProperty("Base", "E2EModifier")};

		// Lengths per column: CODE 28, ENT_PARENT 28, POSITION 3, ENT_COMPONENT 28, NAME 30,
		// MODIFIER 1. MODIFIER is one character because every allowed modifier is a single symbol.
		columnLengths = new int[] { 28, 28, 3, 28, 30, 1};

		// CODE, ENT_PARENT and ENT_COMPONENT are mandatory. POSITION, NAME and MODIFIER may be
		// left empty.
		required = new boolean[] {true, true, false, true, false, false};

		pk = new int[] {CODE};

		// These indexes support lookups from either end of the relationship, by component or by
		// parent.
		indexes = new Index[] {
			new Index("ENTENTCI",this,false,new int[] {ENT_COMPONENT}),
			new Index("ENTENTPI",this,false,new int[] {ENT_PARENT})};
		// This is the only entry in checks, so its index matches CK_MODIFIER = 0. Adding a check
		// before it would shift that number.
		checks = new CheckConstraint[] {new CheckConstraint(MODIFIER, new String[] {"?","+","*","1"})};
	}

	public void createRelations() throws WBInvalidArgumentException {
		// no relations
	}


	/**
	 * Adds no table-specific checks and returns null.
	 */
	public String[] validate(TableRow row) {
		return null;
	}
	
	/**
	 * True here, unlike the group link tables, whose keys are their two caller-supplied code
	 * columns.
	 */
	public boolean hasSelfGeneratedPk() {
		return true;
	}
}
