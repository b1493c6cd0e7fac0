package com.ibm.dse.tools.workbench.base;

import com.ibm.dse.tools.workbench.gui.TaskProgressDialog;

import java.util.Hashtable;
import java.util.Vector;

public class InstancesTable extends VersionableTable implements Errorable {
    private final static String COPYRIGHT =
        "Licensed Materials - Property of Acme Holdings " +
        "5648-D89 " +
        "(C) Copyright Acme Holdings 2000 " +
        "All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings ";

// Columns
	public static final int CODE = 0;
	public static final int NAME = 1;
	public static final int TAG = 2;
	public static final int ICON = 3;
	public static final int COMMENT = 4;
	public static final int VERSION = 5;
	public static final int ENTITY = 6;
	public static final int PARENT = 7;
	public static final int POSITION = 8;
	public static final int OWNER = 9;
	public static final int RELEASED = 10;
	public static final int TIMESTAMP = 11;
	public static final int VERSIONED = 12;
	public static final int ACTIVE = 13;
	public static final int BASE_GROUP = 14;
	public static final int PATH = 15;
	public static final int IN_ERROR = 16;
// Relations
	public static final int REL_GROUPS_ASSIGNED = 0;
	public static final int REL_CHILD_INSTANCES = 1;
	public static final int REL_OWNED_PROPERTIES = 2;
	public static final int REL_ERRORS = 3;
// Domains
	public static final int CK_RELEASED = 0;
	public static final int CK_VERSIONED = 1;
	public static final int CK_ACTIVE = 2;
	public static final int CK_IN_ERROR = 3;

	private static final String firstAttribute = "ENTFirstAtttribute";
	private static final String errTableName = "INSTANCE_ERRORS";

	/**
	 * Shared by all instances of this class and changed only through setValidationActive.
	 */
	private static boolean validationActive = true;

	/**
	 *  Construct the object
	 *  @param repository            Repository
	 */
	public InstancesTable(Repository repository) {
		setRepository(repository);

		// Set up the table attributes
		name = "INSTANCES";
		alias = new String("INS");
		columns = new String[] {
			WorkbenchSettings.getProperty("Base", "INSCode"),
			WorkbenchSettings.getProperty("Base", "INSName"),
			WorkbenchSettings.getProperty("Base", "INSTag"),
			WorkbenchSettings.getProperty("Base", "INSIcon"),
			WorkbenchSettings.getProperty("Base", "INSComment"),
			WorkbenchSettings.getProperty("Base", "INSVersion"),
			WorkbenchSettings.getProperty("Base", "INSEntity"),
			WorkbenchSettings.getProperty("Base", "INSParent"),
			WorkbenchSettings.getProperty("Base", "INSPosition"),
			WorkbenchSettings.getProperty("Base", "INSOwner"),
			WorkbenchSettings.getProperty("Base", "INSReleased"),
			WorkbenchSettings.getProperty("Base", "INSTimestamp"),
			WorkbenchSettings.getProperty("Base", "INSVersioned"),
			WorkbenchSettings.getProperty("Base", "INSActive"),
			WorkbenchSettings.getProperty("Base", "INSBaseGroup"),
			WorkbenchSettings.getProperty("Base", "INSPath"),
			WorkbenchSettings.getProperty("Base", "INSIn_Error")
		};
		// Lengths follow the column indexes above. For example, CODE 28, NAME 255, PATH 1000. The
		// four flag columns have length 1 to hold a single letter.
		columnLengths = new int[] {28, 255, 100, 200, 2000, 50, 28, 28, 3, 28, 1, 50, 1, 1, 10, 1000, 1};

		// Only CODE, NAME, VERSION, ENTITY, BASE_GROUP and IN_ERROR are required, by column index.
		required =
			new boolean[]{true,
			true,
			false,
			false,
			false,
			true,
			true,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			true,
			false,
			true};

		// Define the primary key
		pk = new int[] {0};

		// The column numbers are PARENT, ENTITY, OWNER, BASE_GROUP and NAME.
		indexes = new Index[5];
        indexes[0] = new Index("INSINSI", this, false, new int[]{7});

        indexes[1] = new Index("INSENTI", this, false, new int[]{6});

        indexes[2] = new Index("INSUSRI", this, false, new int[]{9});

        indexes[3] = new Index("INSBGRI", this, false, new int[]{14});

        indexes[4] = new Index("INSNAMI", this, false, new int[]{1});

        checks = new CheckConstraint[4];
		checks[0] =
		new CheckConstraint(RELEASED, new String[] {"N","Y"});

		checks[1] =
		new CheckConstraint(VERSIONED, new String[] {"N","Y"});

		checks[2] =
		new CheckConstraint(ACTIVE, new String[] {"N","Y"});

		// IN_ERROR also accepts "P", unlike the other three flags.
		checks[3] =
		new CheckConstraint(IN_ERROR, new String[] {"N","Y","P"});

	}  // End InstancesTable constructor

	/**
	* Copy the row, all the properties and all the groups assigned to the template and it parents row to the specified
	* repository.
	* @param template TableRow
	* @param repository Repository
	* @param cascade boolean
	* @throws WorkbenchException
	*/
	public void copyParentGroupsTree(TableRow template, Repository repository, boolean cascade) throws WorkbenchException {
		copyParentGroupsTree(template, repository, 0, 0, cascade);
	}  // End copyParentGroupsTree


	/**
	 * If the template is versioned, it duplicates the row as an open edition and links the children and the properties to it.
	 * The old row is deleted. A row that is not versioned is returned as it is.
	 * @param template TableRow
	 * @throws WorkbenchException
	 * @return TableRow
	 */
	public TableRow createOpenEdition(TableRow template) throws WorkbenchException {
		TableRow row = template;
		TableRow parentRow;
		TableRow openerEditionRow;
		TableRow[] children;
		TableRow[] properties;
		TableRow containerGroup;
		if(template.isVersioned()){
			parentRow = this.getInstanceParent(template);
			// A versioned parent gets the open edition instead
			if((parentRow!= null)&&(parentRow.isVersioned())){
				return this.createOpenEdition(parentRow);
			}
			//Create the new instance
			openerEditionRow = template.duplicate();
			// One fresh value per primary-key column. Here that is only CODE.
			String[] pkValues = new String[pk.length];
			for(int i = 0; i <pk.length;i++){
				pkValues[i]=getUniqueValue();
			}
			this.updateOpenEditionFields(openerEditionRow,pkValues);
			// The new row is flushed before any property or child is pointed at its code.
			openerEditionRow.flush();
			// Take all the properties and link it to the new insntance
			properties = this.getProperties(template);
			// Deactivate the trigger of the properties table to delete more after the recopilation of information
			this.getRepository().getTable("PROPERTIES").setTriggersState(false);
			for(int i = 0; i<properties.length; i++){
				TableRow copyProperty = properties[i].duplicate();;
				// PROPERTIES column 2 holds the owning instance code, as in REL_OWNED_PROPERTIES.
				// Column 0 is the property's own code, so each copy gets a fresh one.
				copyProperty.setValueAt(2,openerEditionRow.getValueAt(0));
				copyProperty.setValueAt(0,this.getUniqueValue());
				copyProperty.flush();
				// Update the references to this property from the Instance errors table
				((InstanceErrorsTable)this.getErrorsTable()).alterPropertyCode(properties[i],copyProperty);
				//Delete the old property
				properties[i].delete();

			}
			//Activate the triggers again
			this.getRepository().getTable("PROPERTIES").setTriggersState(true);
			// Update the other related rows to the open edition version
			this.alterRelatedRows(template,openerEditionRow,0);
			// Create an opener edition of the instance container
			containerGroup = this.getContainerGroup(openerEditionRow);
			// Only a top-level instance opens its container group. Nested instances reach the
			// group through their root.
			if((parentRow==null)&&(containerGroup!=null)){
				this.getContainerGroup(openerEditionRow).createOpenEdition();;
			}
			//Relink all the child instances to the new version
			this.alterFkFields(template,openerEditionRow,REL_CHILD_INSTANCES);
			children = openerEditionRow.getRelated(REL_CHILD_INSTANCES,null,null);
			for(int i = 0; i < children.length;i++){
				children[i].createOpenEdition();
			}
			// Relink the errors to the new Instance
			((InstanceErrorsTable)this.getErrorsTable()).alterInstanceCode(template,openerEditionRow);
			row = openerEditionRow;
			// Delete the old instance
			this.setTriggersState(false);
			template.delete();
			this.setTriggersState(true);
		}
		return row;
	}  // End createOpenEdition


	/**
	 *  Create the relationships for this table
	 */
	public void createRelations() throws WBInvalidArgumentException {
		// Create relationships list
		relations = new Relationship[4];
		// Each relation maps a column of the child table to this table's CODE. GROUPS_INSTANCES
		// uses column 1 and PROPERTIES uses column 2.
		relations[REL_GROUPS_ASSIGNED] = new Relationship(
				repository.getTable("GROUPS_INSTANCES"),
				this,
				new int[]{1},
				new int[]{CODE});
		relations[REL_CHILD_INSTANCES] = new Relationship(
				repository.getTable("INSTANCES"),
				this,
				new int[]{PARENT},
				new int[]{CODE});
		relations[REL_OWNED_PROPERTIES] = new Relationship(
				repository.getTable("PROPERTIES"),
				this,
				new int[]{2},
				new int[]{CODE});
		relations[REL_GROUPS_ASSIGNED].setPropagate(false);
		relations[REL_CHILD_INSTANCES].setPropagate(true);
		relations[REL_OWNED_PROPERTIES].setPropagate(true);
		// Each relation is also registered as a foreign key on the child table, under the name
		// given here.
		repository.getTable("GROUPS_INSTANCES").getFks().put("GRPINSIF", relations[REL_GROUPS_ASSIGNED]);
		repository.getTable("INSTANCES").getFks().put("INSINSFK", relations[REL_CHILD_INSTANCES]);
		repository.getTable("PROPERTIES").getFks().put("PRPINSFK", relations[REL_OWNED_PROPERTIES]);
		// REL_ERRORS is created only in a workspace. In any other repository relations[REL_ERRORS]
		// stays null.
		if (getRepository() instanceof Workspace) {
			relations[REL_ERRORS] = new Relationship(repository.getTable("INSTANCE_ERRORS"), this, new int[]{1}, new int[]{CODE});
			relations[REL_ERRORS].setPropagate(false);
			repository.getTable("INSTANCE_ERRORS").getFks().put("ERRINSFK", relations[REL_ERRORS]);
		}
		return;
	}  // End createRelations


	/**
	 * Returns the instance referenced by the given instance through its property of the attribute with the given name,
	 * i.e. the instance that owns a property of the referenced attribute with the same value.
	 * @param property TableRow
	 * @param name String
	 * @throws WorkbenchException
	 * @return TableRow
	 */
	public TableRow findReference(TableRow property, String name) throws WorkbenchException {
		AttributesTable attributes = (AttributesTable) repository.getTable("ATTRIBUTES");
		PropertiesTable properties = (PropertiesTable) repository.getTable("PROPERTIES");
		TableRow[] myClassProperties = null;
		TableRow[] referedProperties = null;
		TableRow attribute = null;

		// The argument is read as an instance row, since its owned properties are fetched.
		myClassProperties = property.getRelated(REL_OWNED_PROPERTIES, null, null);
		for (int i = 0; i < myClassProperties.length; i++) {
			attribute = attributes.retrieveByPk(new String[]{myClassProperties[i].getValueAt(3)});
			if (attribute.getValueAt(2).equals(name)) {
				DefaultClause clause = new DefaultClause(properties);
				// Candidate properties must belong to the attribute whose code is in column 8 of
				// the matched attribute and hold the same value (column 1). The owner (column 2)
				// of the first candidate is returned.
				clause.addCondition(new Condition(properties, 3, "=", attribute.getValueAt(8)));
				clause.addCondition(new Condition(properties, 1, "=", myClassProperties[i].getValueAt(1)));
				referedProperties = properties.retrieveAll(clause, null);
				if (referedProperties.length > 0) {
					return retrieveByPk(new String[]{referedProperties[0].getValueAt(2)});
				}
			}
		}
		// Returns null when no attribute of that name exists or no property matches.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.dse.tools.workbench.base.Versionable#getActiveColumn()
	 */
	public int getActiveColumn() {
		return ACTIVE;
	}

	/**
	 * Obtain the child INSTANCE rows of a instance table row.
	 * @param instance TableRow
	 * @param cols int[]
	 * @throws WorkbenchException
	 * @return TableRow[]
	 */
	public TableRow[] getChildInstances(TableRow instance, int[] cols) throws WorkbenchException {
		if (instance != null && !(instance.getTable() instanceof InstancesTable)) {
			throw new WorkbenchException(WorkbenchLanguage.getText("Base", "INS_ERR_NotAnInstance"));
		}
		// A null argument yields null, but a row of another table throws.
		if (instance == null) {
			return null;
		}
		return getRelated(REL_CHILD_INSTANCES, new String[]{instance.getValueAt(CODE)}, null, cols);
	}


	/* (non-Javadoc)
	 * @see com.ibm.dse.tools.workbench.base.Versionable#getCodeColumn()
	 */
	public int getCodeColumn() {
		return CODE;
	}

	/**
	 * Returns the Complete Path for the specified instances row. For example:
	 * Insurances.House.1.Ground.Kitchen, where Insurances, House, 1 and Ground are the parent instances, and Kitchen
	 * is the instance passed as a parameter.
	 * @param leaf TableRow
	 * @throws WorkbenchException
	 * @return String
	 */
	public String getCompletePath(TableRow leaf) throws WorkbenchException {
		TableRow[] parentTree = getParentInstanceTree(leaf);
		StringBuffer path = new StringBuffer();
		// The tree is leaf first, so it is walked backwards. [Kitchen, Ground, 1, House,
		// Insurances] gives "Insurances.House.1.Ground.Kitchen".
		for (int i = parentTree.length - 1; i >= 0; i--) {
			path.append(parentTree[i].getValueAt(NAME));
			if (i != 0) {
				path.append('.');
			}
		}
		return path.toString();
	}

	/**
	 * Obtain the group that contains the given instance row.
	 * @param instance TableRow
	 * @return TableRow
	 * @throws WorkbenchException
	 */
	public TableRow getContainerGroup(TableRow instance) throws WorkbenchException {
		return getContainerGroup(instance, 0, 0);
	}  // End getContainerGroup

	
	public TableRow getEntity(TableRow instance) throws WorkbenchException
	{

		return getRepository()
			.getTable("ENTITIES")
			.retrieveByPk(
			new String[] {
				instance.getValueAt(ENTITY)});
	}

	
	public String[] getErrorMessage(TableRow rowError) throws WorkbenchException {
		InstanceErrorsTable table = (InstanceErrorsTable)getErrorsTable();
		return table.buildErrorMessage(rowError);
	}

	/**
	 *  Returns the table that contains the errors for this table
	 */
	public Table getErrorsTable() {
		return getRepository().getTable(getErrorsTableName());
	}

	/* (non-Javadoc)
	 * @see com.ibm.dse.tools.workbench.base.Errorable#getErrorsTableName()
	 */
	public String getErrorsTableName() {
		return errTableName;
	}

	/**
	 *  Obtain the base group of the given instance row. This is, the group the final parent belongs.
	 *
	 *  @param instance instances row
	 *  @return the group row, or null if it cannot be obtained
	 */
	public TableRow getGroup(TableRow instance) {
		try {
			// A null or empty PARENT both mean a root. The root's container group is the group for
			// the whole tree.
			if ((instance.getValueAt(PARENT) != null) && (!instance.getValueAt(PARENT).equals(""))) {
				return getGroup(getInstanceParent(instance));
			} else {
				return getContainerGroup(instance);
			}
		} catch (WorkbenchException wbe) {
			wbe.printStackTrace();
			return null;
		}
	}  // End getGroup


	/* (non-Javadoc)
	 * @see com.ibm.dse.tools.workbench.base.Versionable#getInErrorColumn
	 */
	public int getInErrorColumn() {
		return IN_ERROR;
	}

	/**
	 * Obtain the INSTANCE parent TableRow of a given INSTANCE row.if the instance doesn't have parent it will return null.
	 * @param instance TableRow
	 * @throws WorkbenchException
	 * @return TableRow
	 */
	public TableRow getInstanceParent(TableRow instance) throws WorkbenchException {
		if (instance != null && !(instance.getTable() instanceof InstancesTable)) {
			throw new WorkbenchException(WorkbenchLanguage.getText("Base", "INS_ERR_NotAnInstance"));
		}
		// Null and empty PARENT are both treated as having no parent.
		if (instance == null || instance.getValueAt(PARENT) == null || instance.getValueAt(PARENT).equals("")) {
			return null;
		}
		return retrieveByPk(new String[]{instance.getValueAt(PARENT)});
	}

	/* (non-Javadoc)
	 * @see com.ibm.dse.tools.workbench.base.Versionable#getNameColumn()
	 */
	public int getNameColumn() {
		// The name column is PATH, not NAME. Versioning and the name match in importToWorkspace
		// therefore treat same-named instances under different parents as different rows.
		return PATH;
	}

	/* (non-Javadoc)
	 * @see com.ibm.dse.tools.workbench.base.Versionable#getOwnerColumn()
	 */
	public int getOwnerColumn() {
		return OWNER;
	}

	/**
	 * Starting from the given instance table row, searchs the list of parents up until finds a null parent
	 * and returns the list of related rows in an array.
	 * @param instance TableRow
	 * @throws WorkbenchException
	 * @return TableRow[]
	 */
	public TableRow[] getParentInstanceTree(TableRow instance) throws WorkbenchException {
		java.util.Vector tree = new java.util.Vector();
		TableRow current = instance;
		// Stops at the first row without a parent. The result starts with the row itself and ends
		// with the root. A null argument gives an empty array. PARENT links must not form a cycle,
		// or this never ends.
		while (current != null) {
			tree.addElement(current);
			current = getInstanceParent(current);
		}
		TableRow[] result = new TableRow[tree.size()];
		tree.copyInto(result);
		return result;
	}

	/**
	 * Returns the Path of the specified instances row using the spacified array of attributes and its properties. For example we have the
	 * instance Insurances.House.1.Ground.Kitchen, if the atributes given in the array are "Street" and "Number", and the instance
	 * "1" has the property "Number=1A" in this case the path would be "Insurances.House.1A.Ground.Kitchen".
	 * @param leaf TableRow
	 * @param attributes String[]
	 * @throws WorkbenchException
	 * @return String
	 */
	public String getPathByAttributes(TableRow leaf, String[] attributes) throws WorkbenchException {
		TableRow[] parentTree = getParentInstanceTree(leaf);
		StringBuffer path = new StringBuffer();
		EntitiesTable entities = (EntitiesTable) getRepository().getTable("ENTITIES");
		PropertiesTable properties = (PropertiesTable) getRepository().getTable("PROPERTIES");
		for (int i = parentTree.length - 1; i >= 0; i--) {
			TableRow[] entityAttributes = entities.getAttributesList(getEntity(parentTree[i]));
			int j = 0;
			int m = 0;
			// Given names are tried in order, and the first one found among the entity's
			// attributes wins for this level. For example, with {"Street", "Number"} and an entity
			// holding only Number, Number is used.
			for (int k = 0;(j == 0) && (k < attributes.length); k++) {
				// Search each given attribute among all the entity attributes
				m = 0;
				// The for header increments m once more after a match sets j, before the test
				// stops the loop. The matching entity attribute is therefore at m - 1.
				for (; j == 0 && m < entityAttributes.length; m++) {
					if ((j == 0) && (!entityAttributes[m].getValueAt(2).equals(attributes[k]))) {
						j = 0;
					} else {
						j = 1;
					}
				}
			}
			if (j != 0) {
				DefaultClause clause = new DefaultClause(properties);
				clause.addCondition(new Condition(properties, 3, "=", entityAttributes[m - 1].getValueAt(0)));
				// The value (column 1) of the instance's property for the matched attribute
				// (column 3 = attribute code) replaces the NAME at this level.
				path.append(parentTree[i].getRelated(REL_OWNED_PROPERTIES, clause, null)[0].getValueAt(1));
			} else {
				path.append(parentTree[i].getValueAt(NAME));
			}
			if (i != 0) {
				path.append('.');
			}
		}
		return path.toString();
	}


	/**
	 * Obtain the list of properties related to an instance. The first property in the array will be the first Attribute according to
	 * the related entity.
	 * @param instance TableRow
	 * @throws WorkbenchException
	 * @return TableRow[]
	 */
	public TableRow[] getProperties(TableRow instance) throws WorkbenchException {
		//generate a list of the related properties to and instance, the first will be the first attribute according to the order.
		//It will be obtained finding the property wich attribute has the name configured as first attribute.
		String firstAttributeName = WorkbenchSettings.getProperty("Base", firstAttribute);
		TableRow[] originalRelatedList = instance.getRelated(REL_OWNED_PROPERTIES, null, null);
		TableRow firstProperty = null;
		java.util.Vector orderedProperties = new java.util.Vector();
		for (int i = 0; i < originalRelatedList.length; i++) {
			// ATTRIBUTES column 2 is the attribute name. It is compared with the name configured
			// under the firstAttribute key.
			if ((repository.getTable("ATTRIBUTES").retrieveByPk(new String[]{originalRelatedList[i].getValueAt(3)}))
				.getValueAt(2)
				.equals(firstAttributeName)) {
				firstProperty = originalRelatedList[i];
			} else {
				orderedProperties.addElement(originalRelatedList[i]);
			}
		}
		// Reordering happens in place in the array from getRelated. The first-attribute property
		// comes first, and the others keep their order. For example, [a, b, F, c] becomes [F, a,
		// b, c].
		int i = 0;
		if (firstProperty != null) {
			originalRelatedList[i++] = firstProperty;
		}
		for (java.util.Enumeration elements = orderedProperties.elements(); elements.hasMoreElements();) {
			originalRelatedList[i++] = (TableRow) elements.nextElement();
		}
		return originalRelatedList;
	}  // End getProperties

	public int getReleasedColumn() {
		return RELEASED;
	}

	/* (non-Javadoc)
	 * @see com.ibm.dse.tools.workbench.base.Versionable#getTimeStampColumn()
	 */
	public int getTimeStampColumn() {
		return TIMESTAMP;
	}

	/* (non-Javadoc)
	 * @see com.ibm.dse.tools.workbench.base.Versionable#getVersionColumn()
	 */
	public int getVersionColumn() {
		return VERSION;
	}

	public int getVersionedColumn() {
		return VERSIONED;
	}

	/**
	 * Validate that the children don't have any error
	 * @param item TableRow
	 * @throws WorkbenchException
	 * @return String[]
	 */
	private String[] hasChildrenInError(TableRow item) throws WorkbenchException {
		TableRow[] relatedItems = null;
		Vector vector = new Vector();

		relatedItems = item.getRelated(REL_CHILD_INSTANCES, null, null);
		for (int i = 0; i < relatedItems.length; i++) {
			// Only "Y" counts here. "P" is not treated as an error.
			if (relatedItems[i].getValueAt(IN_ERROR).equals("Y")) {
				vector.add(new StringBuffer("The child instance ").append(relatedItems[i].getValueAt(NAME)).append("contains errors").toString());
			}
		}
		if (vector.size() > 0) {
			return (String[]) vector.toArray(new String[0]);
		}
		return new String[0];
	}  // End hasChildrenInError



	/**
	 *  Answers if the table has a code column and it is auto generated, i.e. no default clause for this column is defined and its values are generated by the system
	 */
	public boolean hasSelfGeneratedPk() {
		// Codes come from getUniqueValue, as in createOpenEdition and version.
		return true;
	}


	/**
	 * Import the element to the specified workspace, importing also its entity and its parent.
	 * @param workspace Workspace
	 * @param item TableRow
	 * @throws WorkbenchException
	 */
	public void importToWorkspace(Workspace workspace, TableRow item) throws WorkbenchException {
		if (getRepository() instanceof Workspace) {
			throw new WorkbenchException("Only Repository table rows can be imported to the workspace");
		}
		TableRow destinationRow = null;
		TableRow containerGroup = null;
		TaskProgressDialog.setTaskMessage(new StringBuffer("Adding instance ").append(item.getValueAt(NAME)).toString());
		int destinationRowStatus = item.getDestinationRowStatus(workspace);
		// Obtain the container group
		if (destinationRowStatus != 0) {
			containerGroup = getWorkspaceContainerGroup(item, workspace);
		}
		//  Add the row to the workspace
		Table destinationTable = workspace.getTable(getName());
		switch (destinationRowStatus) {
			// Entity and parent are imported first, so the copied instance's ENTITY and PARENT
			// refer to rows already in the workspace.
			case 0 :
				// Copy the entity
				TableRow entity =
					getRepository().getTable("ENTITIES").retrieveByPk(
						new String[] { item.getValueAt(ENTITY)});
				if (entity != null) {
					entity.importToWorkspace(workspace);
				}
				// Copy its parent if it has one
				TableRow parent = this.retrieveByPk(new String[]{item.getValueAt(PARENT)});
				if (parent != null){
					parent.importToWorkspace(workspace);
				}
				// Copy the instance
				item.copyCascadeForImporting(workspace,false);
				break;
			case 3 :
				destinationRow = destinationTable.retrieveByPk(new String[]{this.getPkValue(item)});
				if (destinationRow.isVersioned()) {
					item.copyParentGroupsTree(workspace,false);;
				} else {
					destinationRow.deleteCascade();
					item.importToWorkspace(workspace);
				}
				break;
			default :
				// the row is not identical but maybe another version or another row exists, first all other rows with the same name
				// are deleted before importing the instance
				DefaultClause clause = new DefaultClause(destinationTable);
				clause.addCondition(
					new Condition(
					destinationTable,
					((Versionable) destinationTable).getNameColumn(),
					"=",
					item.getValueAt(((Versionable) destinationTable).getNameColumn())));
				clause.addCondition(
					new Condition(
					destinationTable,
					((Versionable) destinationTable).getCodeColumn(),
					"!=",
					item.getValueAt(((Versionable) destinationTable).getCodeColumn())));
				TableRow[] destinationRows = destinationTable.retrieveAll(clause, null);
				for (int i = 0; i < destinationRows.length; i++) {
					destinationRows[i].deleteCascade();
				}
				// The container group gets an open edition before the import changes its contents.
				if (containerGroup != null) {
					containerGroup = containerGroup.createOpenEdition();
				}
				item.importToWorkspace(workspace);
		}
		// Restore the container group of the imported row
		if (destinationRowStatus != 0) {
			destinationRow = item.getDestinationRowByName(workspace);
			if (destinationRow.getContainerGroup() == null && containerGroup != null) {
				destinationRow.setContainerGroup(containerGroup.getValueAt(0));
				containerGroup.createOpenEdition();
			}
		}
	}  // End importToWorkspace


	/**
	 * Validates again the composition of the parent of the deleted row and updates its error state.
	 * @param deletedRow TableRow
	 * @throws RepositoryException
	 */
	public void postDelete(TableRow deletedRow) throws RepositoryException {
		try {
			super.postDelete(deletedRow);
			TableRow parentRow = getInstanceParent(deletedRow);
			TableRow[] rowInErrors = null;
			// A root has no parent to revalidate.
			if (parentRow != null) {
				validateInstancesComposition(parentRow);
				// The parent's state follows whatever error rows remain after the composition
				// check above.
				rowInErrors = ((InstanceErrorsTable) getErrorsTable()).retrieveErrorsByInstance(parentRow);
				// If there are not more errors set the state no error in the parent
				if (rowInErrors.length == 0) {
					parentRow.setValueAt(IN_ERROR, "N");
				} else {
					// Else set error state in the parent
					parentRow.setValueAt(IN_ERROR, "Y");
				}
			}
		} catch (WorkbenchException ex) {
			// Only the message of the WorkbenchException is kept.
			throw new RepositoryException(ex.getMessage());
		}
	}

	/**
	 * Update the path field for the prepared instances row.
	 * @param row TableRow
	 * @throws RepositoryException
	 */
	public void preInsert(TableRow row) throws RepositoryException {
		try {
			super.preInsert(row);
			// PATH is derived from the NAME chain, so the parent row must be retrievable before
			// this row is inserted.
			String path = this.getCompletePath(row);
			row.setValueAt(PATH, path);
		} catch (WorkbenchException ex) {
			throw new RepositoryException(ex.getMessage());
		}
	}

	/**
	 * Update the path field for the prepared instances row and its child instances.
	 * @param instance TableRow
	 * @throws RepositoryException
	 */
	public void preUpdate(TableRow instance) throws RepositoryException {
		try {
			super.preUpdate(instance);
			String path = this.getCompletePath(instance);
			if (!path.equals(instance.getValueAt(PATH))) {
				// Update the path of the instance
				instance.setValueAt(PATH, path);
			}
			TableRow[] relatedRows = instance.getRelated(REL_CHILD_INSTANCES, null, null);
			for (int i = 0; i < relatedRows.length; i++) {
				// Each child's PATH is this row's path plus its own NAME. For example, "A.B" and
				// child "C" give "A.B.C".
				relatedRows[i].setValueAt(PATH, new StringBuffer(String.valueOf(path)).append('.').append(relatedRows[i].getValueAt(NAME)).toString());
				relatedRows[i].flush();
			}
		} catch (WorkbenchException wbe) {
			throw new RepositoryException(wbe.getMessage());
		}
	}  // end preUpdate



	/**
	 * Obtain the RowTable[] that matches the conditions stated by the whereClause and returns
	 * its values for the specified cols.
	 *
	 * @param whereClause  Clause
	 * @param cols  int[]
	 * @return TableRow[] the matching rows
	 * @throws WorkbenchException if there are some errors
	 * */
	public TableRow[] retrieveAll(Clause whereClause, int[] cols) throws WorkbenchException {
		return super.retrieveAll(whereClause, cols);
	}

	/**
	 * Obtain the INSTANCES TableRow with the given pkValues.
	 * @param pkValues String[]
	 * @throws WorkbenchException
	 * @return TableRow
	 */
	public TableRow retrieveByPk(String[] pkValues) throws WorkbenchException {
		return super.retrieveByPk(pkValues);
	}  // End retrieveByPk


	/**
	 * Obtain the distinct INSTANCES table values of the specified column that match the conditions, retrieving
	 * the row of each returned code.
	 * @param column int
	 * @param conditions Clause
	 * @throws WorkbenchException
	 * @return String[]
	 */
	public String[] retrieveDistinct(int column, Clause conditions) throws WorkbenchException {
		String[] codes = super.retrieveDistinct(column, conditions);
		// Each value is looked up as an instance code, but the rows are discarded. The result is
		// exactly what super returned.
		for (int i = 0; i < codes.length; i++) {
			this.retrieveByPk(new String[]{codes[i]});
		}
		return codes;
	}  // End retrieveDistinct

	/**
	 * Return the array of rows that are required to be deleted in order to be able to delete the rows passed by parameter
	 * @param tableRows TableRow[]
	 * @throws WorkbenchException
	 * @return TableRow[]
	 */
	public TableRow[] rowsToBeRemoved(TableRow[] tableRows) throws WorkbenchException {
		return super.rowsToBeRemoved(tableRows);
	}

	/**
	 * Updates in the specified hashtable the rows of the corresponding table that are to be deleted, as the result of deleting the specified row.
	 * @param tableRow TableRow
	 * @param deletedTableRows Hashtable
	 * @throws WorkbenchException
	 */
	protected void rowsToBeRemoved(TableRow tableRow, Hashtable deletedTableRows) throws WorkbenchException {
		super.rowsToBeRemoved(tableRow, deletedTableRows);
	}  // End rowsToBeRemoved


	/**
	 * Put the instance into the container group.
	 * @param instance TableRow
	 * @param group String code of the group
	 * @throws WorkbenchException
	 */
	public void setContainerGroup(TableRow instance, String group) throws WorkbenchException {
		setContainerGroup(instance, 0, 0, group);
	}  // End setContainerGroup

	/**
	 * Activates and deactivates the validations for instances.  
	 */
	public static void setValidationActive(boolean isActive) {
		validationActive = isActive;
	}


	/**
	 * Validates the specified instance, its properties and the error state of its children, and updates the error state
	 * of the instance and of its parent.
	 * @param instance TableRow
	 * @return String[] the errors found
	 */
	public String[] validate(TableRow instance) {
		//If the variable validationActive is false it will return (no validation)
		if(!validationActive)return new String[0];
		//If the instance table  is not in a workspace it will return (no validation)
		if(!(this.getRepository() instanceof Workspace)) return new String[0];

		TableRow parentRow = null;
		String[] composition = null;
		String[] mandatory = null;
		String[] propertyError =null;
		String[] childError = null;
		Vector userErrors = new Vector();


		try {


			// Validate the instances Composition
			composition = this.validateInstancesComposition(instance);
			// Validate the properties of the instance
			propertyError = this.validateProperties(instance);
			// Validate the children in instance
			childError = this.hasChildrenInError(instance);
			if ((composition != null) && (composition.length > 0)){
				for (int cnt = 0; cnt < composition.length; cnt++)
					userErrors.addElement(composition[cnt]);
			}
			if ((mandatory != null) && (mandatory.length > 0)){
				for (int cnt = 0; cnt < mandatory.length; cnt++)
					userErrors.addElement(mandatory[cnt]);
			}
			if ((propertyError != null) && (propertyError.length > 0)){
				for (int cnt = 0; cnt < propertyError.length; cnt++)
					userErrors.addElement(propertyError[cnt]);
			}
			if ((childError != null) && (childError.length > 0)){
				for (int cnt = 0; cnt < childError.length; cnt++)
					userErrors.addElement(childError[cnt]);
			}
			// Set the error state in the instanceRow
			if (((InstanceErrorsTable)getErrorsTable()).retrieveErrorsByInstance(instance).length == 0) {
				instance.setValueAt(IN_ERROR, "N");
			} else {
				instance.setValueAt(IN_ERROR, "Y");
			}
			instance.flush();
			parentRow = getInstanceParent(instance);
			// The parent is re-checked only when it is already in error, so that validating a
			// child can clear the parent's state.
			if (parentRow != null && parentRow.isInError()) {
				InstanceErrorsTable table = ((InstanceErrorsTable) getErrorsTable());
				this.validateInstancesComposition(parentRow);
				InstanceErrorsTable iErrors = (InstanceErrorsTable)getRepository().getTable("INSTANCE_ERRORS");
				TableRow[] rowInError = iErrors.retrieveErrorsByInstance(parentRow);
				// If there are not more errors set the state no error in the parent
				if (rowInError.length == 0) {
					parentRow.setValueAt(IN_ERROR, "N");
				} else {
					// Else set error state in the parent
					parentRow.setValueAt(IN_ERROR, "Y");
				}

				parentRow.flush();
			}
		} catch (WorkbenchException wbe) {
			wbe.printStackTrace();
		}
		return (String[]) userErrors.toArray(new String[0]);
	}  // End validate


	/**
	 * Validates the child instances tree of the given instance, children first, and then the instance itself.
	 * @param instance TableRow
	 * @throws WorkbenchException
	 */
	public void validateInstanceHierarchy(TableRow instance) throws WorkbenchException {
		if (instance != null && !(instance.getTable() instanceof InstancesTable)) {
			throw new WorkbenchException(WorkbenchLanguage.getText("Base", "INS_ERR_NotAnInstance"));
		}
		if (instance == null) {
			return;
		}
		// Children are validated before the instance itself. This order sets their IN_ERROR before
		// hasChildrenInError reads it for the parent.
		TableRow[] children = getRelated(REL_CHILD_INSTANCES, new String[]{instance.getValueAt(CODE)}, null, null);
		for (int i = 0; i < children.length; i++) {
			validateInstanceHierarchy(children[i]);
		}
		try {
			validate(instance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}  // End validateInstanceHierarchy


	/**
	 * Validate the composition rules for an instance obtaining the instance entity and its SuperEntitiesRows.
	 * @param instance TableRow
	 * @return String[]
	 */
	public String[] validateInstancesComposition(TableRow instance) {
		EntitiesTable entities = null;
		PropertiesTable properties = null;
		InstanceErrorsTable iErrors = null;
		TableRow[] entityTree = null;
		String[] errorNumbers = null;
		try {
			entities = (EntitiesTable) getRepository().getTable("ENTITIES");
			properties = (PropertiesTable) getRepository().getTable("PROPERTIES");
			iErrors = (InstanceErrorsTable)getErrorsTable();
			//Validate the instance against the entity composition rules
			entityTree = entities.getSuperEntitiesTree(getEntity(instance));
			CompositionRulesChecker compositionChecker = new CompositionRulesChecker(entityTree);
			errorNumbers = compositionChecker.check(instance);
			// Old composition errors are cleared before the new ones are added, so repeated
			// validation does not stack duplicates.
			iErrors.deleteCompositionError(instance);
			for (int cnt = 0; cnt < errorNumbers.length; cnt = cnt + 1){
				iErrors.addCompositionError(instance, errorNumbers[cnt], "");
			}
		} catch (WorkbenchException wbe) {
			wbe.printStackTrace();
		}
		// Null if an exception occurred before the check ran.
		return errorNumbers;
	}  //End validateInstancesComposition

	/**
	 * Checks if is mandatory properties for the prepared properties are defined.
	 * @param item TableRow
	 * @return String[]
	 */
	public String[] validateMandatoryProperties(TableRow item) {
		TableRow property = null;
		Clause clause = null;
		TableRow[] mandatoryProperties = null;
		PropertiesTable properties = null;
		AttributesTable attributes = null;
		EntitiesTable entities = null;
		InstanceErrorsTable iErrors = null;
		Vector userErrors = new Vector();

		try {

			properties = (PropertiesTable) getRepository().getTable("PROPERTIES");
			attributes = (AttributesTable) getRepository().getTable("ATTRIBUTES");
			entities = (EntitiesTable) getRepository().getTable("ENTITIES");
			iErrors = (InstanceErrorsTable)getErrorsTable();
			// obtain the mandatory properties related to the entity of the prepared instance
			mandatoryProperties = entities.getMandatoryAttributesList((getEntity(item)));

			for (int i = 0; i < mandatoryProperties.length; i++) {
				// determine if the property exists else create the property without value and create the error related
				clause = new DefaultClause(properties);
				clause.addCondition(new Condition(properties, 3, "=", mandatoryProperties[i].getValueAt(0)));
				clause.addCondition(new Condition(properties, 2, "=", item.getValueAt(CODE)));
				TableRow[] result = properties.retrieveAll(clause, null);
				// An existing property with an empty value is an error. When more than one
				// property matches, nothing is reported.
				if ((result.length == 1) && ((result[0].getValueAt(1)).equals(""))) {
					userErrors.addElement(new StringBuffer(String.valueOf(mandatoryProperties[i].getValueAt(5))).append(":").append(WorkbenchLanguage.getText("Base","PRP_ERR_MandatoryProperty",new String[]{mandatoryProperties[i].getValueAt(2)})).toString());
					iErrors.addPropertyError(item,result[0],"PRP_ERR_MandatoryProperty",mandatoryProperties[i].getValueAt(2));
				} else {
					if (result.length < 1) {
						// A versioned instance is opened first, so the new property attaches to
						// the editable row's code.
						if(item.isVersioned()) item = item.createOpenEdition();
						//It doesn't exists any property and we create it whit empty name
						property = new DefaultTableRow(properties);
						property.setValueAt(0,WorkbenchUtilities.getUniqueCode());
						// The property value is taken from column 4 of the attribute row. Column 5
						// prefixes the user message.
						property.setValueAt(1,mandatoryProperties[i].getValueAt(4));
						property.setValueAt(2,item.getValueAt(CODE));
						property.setValueAt(3,mandatoryProperties[i].getValueAt(0));
						property.flush();
						// Create the error and attach it to the instance.
						userErrors.addElement(new StringBuffer(String.valueOf(mandatoryProperties[i].getValueAt(5))).append(":").append(WorkbenchLanguage.getText("Base","PRP_ERR_MandatoryProperty",new String[]{mandatoryProperties[i].getValueAt(2)})).toString());

						iErrors.addPropertyError(item,property,"PRP_ERR_MandatoryProperty",mandatoryProperties[i].getValueAt(2));
					}
				}
			}
		} catch (WorkbenchException wbe) {
			wbe.printStackTrace();
		}
		return (String[]) userErrors.toArray(new String[0]);
	}  // End validateMandatoryProperties

	/**
	 * It will validate all the properties of the prepared instance. The value of the property is properly formatted.
	 * If any property has an error It will return the list of error as an array of String.
	 * @param item TableRow
	 */
	public String[] validateProperties(TableRow item) {
		TableRow[] properties = null;
		String[] errors = null;
		try {
			properties = item.getRelated(REL_OWNED_PROPERTIES, null, null);
			Vector userErrors = new Vector();

			// Validate each property and arrange the user messages
			for (int i = 0; i < properties.length; i++) {
				errors = properties[i].validate();
				if (errors != null) {
					// Only the first message of each property is kept.
					userErrors.addElement(errors[0]);
				}
			}
			if (userErrors.size() > 0) {
				return (String[])userErrors.toArray(new String[0]);
			}
		} catch (WorkbenchException wbe) {
			wbe.printStackTrace();
		}
		return new String[0];
	}  // End validateProperties


	/* (non-Javadoc)
	 * @see com.ibm.dse.tools.workbench.base.Versionable#version(com.ibm.dse.tools.workbench.base.TableRow,
	 * java.lang.String, com.ibm.dse.tools.workbench.base.Repository)
	 */
	public TableRow version(TableRow instance, String versionNr, Repository publicationRepository) throws WorkbenchException {
		TableRow row = instance;
		TableRow parentRow = this.getInstanceParent(instance);
		// An unversioned parent is versioned in place of this row. That parent's own run versions
		// its children, and this row is one of them. The row passed in is returned as it was.
		if((parentRow != null)&&(!parentRow.isVersioned())){
			parentRow.version(versionNr,publicationRepository);
		} else {
			// An already versioned row skips the copy and goes straight to publishing.
			if(!instance.isVersioned()) {
				//Create the new instance
				row = instance.duplicate();
				String[] pkValues = new String[pk.length];
				for(int i = 0; i <pk.length;i++){
					pkValues[i]=getUniqueValue();
				}
				this.updateVersionFields(row,pkValues,versionNr);
				row.flush();
				// Take all the properties and link it to the new instance
				TableRow[] properties = getProperties(instance);
				// Deactivate the trigger of the properties table to delete more after the recopilation of information
				this.getRepository().getTable("PROPERTIES").setTriggersState(false);
				for(int i = 0; i<properties.length; i++){
					TableRow copyProperty = properties[i].duplicate();;
					copyProperty.setValueAt(2,row.getValueAt(CODE));
					copyProperty.setValueAt(0,this.getUniqueValue());
					copyProperty.flush();
					// Update the references to this property from the Instance errors table
					((InstanceErrorsTable)this.getErrorsTable()).alterPropertyCode(properties[i],copyProperty);
					//Delete the old property
					properties[i].delete();

				}
				//Activate the triggers again
				this.getRepository().getTable("PROPERTIES").setTriggersState(true);
				this.alterRelatedRows(instance, row, 0);
				this.alterFkFields(instance, row, REL_CHILD_INSTANCES);
				TableRow[] children = row.getRelated(REL_CHILD_INSTANCES,null,null);
				for(int i = 0; i < children.length;i++){
					children[i].version(versionNr,publicationRepository);
				}
				((InstanceErrorsTable)this.getRepository().getTable("INSTANCE_ERRORS")).alterInstanceCode(instance,row);
				// Delete the old instance
				this.setTriggersState(false);
				instance.delete();
				this.setTriggersState(true);
			}
			// Only a top-level row is copied to the publication repository. The cascade copy
			// carries its descendants.
			parentRow = this.getInstanceParent(row);
			if( parentRow == null){
				//  Load this row into the repository
				row.copyCascade(publicationRepository,true);
			}
		}
		return row;
	}

}  // End InstancesTable
