/*
 * Imports a tree of tags into the repository: each tag becomes a row in the instances table, each
 * recognised attribute becomes a row in the properties table, and top-level rows are linked to a
 * group. setTable must run first; it binds the instances table, fixes the timestamp and finds or
 * creates the import group named by the ViewReg.importGroup setting. setGroupName then replaces
 * any same-named child group of that import group with a new one that receives the top-level
 * instances. The public convertTagToTableRows throws unless both have run, then walks the tag
 * depth-first, resolving tag names to entity rows through caches kept across calls and collecting
 * problems in errorMessages rather than throwing.
 */
package com.ibm.dse.tools.workbench.base;

import com.ibm.dse.tools.workbench.util.Entity;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The <i>convert</i> method converts a <b>tag</b> into <b>TableRow</b> 
 * objects in the <b>Instances</b> table.
 */
public class InstanceTagUtil implements TagUtil {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * Bound by setTable; the properties and entities tables below are fetched from its repository
	 * on first use.
	 */
	private InstancesTable instancesTable = null;
	private PropertiesTable propertiesTable = null;
	private EntitiesTable entitiesTable = null;
	private GroupsInstancesTable groupsInstancesTable = null;
	/**
	 * Created lazily; maps a lookup key to its entity row and is filled together with entities, so
	 * the two always hold the same keys.
	 */
	private Hashtable hashTagEntity = null;
	/**
	 * Maps a lookup key (the tag name, or "" for a root resolved through entityTagName) to an
	 * Entity wrapping the row; the attribute loop in the recursive conversion relies on the key
	 * being present after a successful lookup.
	 */
	private Hashtable entities = new Hashtable();
	/**
	 * Holds the rows flushed during one public conversion; cleared at its start and copied into
	 * the returned array.
	 */
	private Vector vNewRows = new Vector();

	/**
	 * Group that top-level instances are linked to: first the import group, then the group created
	 * by setGroupName.
	 */
	private String groupParentCode = null;
	/**
	 * Becomes true only in setGroupName and is never reset, guarding conversion.
	 */
	private boolean groupImportDefined = false;
	/**
	 * Null until setTheImportGroup runs, so the import group is looked up once per object.
	 */
	private String groupImportCode = null;

	/**
	 * When true, the root tag is resolved by entityTagName instead of its own name; each public
	 * conversion resets it, so setRootEntityTagName must be called again before the next one.
	 */
	private boolean withEntityName = false;
	private String entityTagName = null;
	private String importGroupCode = null;
	
	/**
	 * Accumulates across conversions and is cleared only by setGroupName.
	 */
	private Vector errorMessages = new Vector();

	private static final String SECTION = "Instance Tag Util";
	private static final String MESSAGE_THETAG = "theTag";
	private static final String MESSAGE_ISNOTDEFINED = "isNotDefined";
	private static final String MESSAGE_TOOMANY = "tooMany";
	private static final String MESSAGE_THEENTITIES = "theEntities";
	private static final String MESSAGE_THETABLE = "theTable";
	private static final String MESSAGE_ENTITYNOTFOUND = "entityNotFound";
	private static final String MESSAGE_THENAME = "theName";
	private static final String MESSAGE_ATTRIBUTENAMED = "attributeNamed";
	private static final String MESSAGE_NOTFOUND = "notFound";
	private static final String MESSAGE_THEINSTANCENAME = "theInstanceName";
	private static final String MESSAGE_HASBEENMODIFIED = "hasBeenModified";
	
	/**
	 * Taken once and written unchanged into every instance and group row, while another column
	 * gets a fresh timestamp per row.
	 */
	private String timeStamp = null;

	/**
	 * Unused.
	 */
	private static void reserved() {
	}

	/**
	 * Not implemented.
	 */
	public Tag convertTableRowsToTag(TableRow[] theRows) {
		return null;
	}

	/**
	 * Converts <b>tag </b> into <b>
	 * TableRow </b>objects in the <b>Instances</b> table.
	 * 
	 *   @return an array containing all the converted rows.
	 *   @param tag The tag to import.
	 *   @exception com.ibm.dse.tools.workbench.base.WorkbenchException
	 */
	public TableRow[] convertTagToTableRows(Tag tag) throws WorkbenchException {
		// Both preconditions use the message texts of this section; setTable and setGroupName must
		// have been called.
		if (instancesTable == null)
			throw new WorkbenchException(WorkbenchLanguage.getText(SECTION, MESSAGE_THEENTITIES));
		if (groupImportDefined == false)
			throw new WorkbenchException(WorkbenchLanguage.getText(SECTION, MESSAGE_THENAME));
		if (timeStamp == null) timeStamp = instancesTable.getTimestamp();
		// Cleared so the result holds only rows from this call.
		vNewRows.removeAllElements();
		String sTag = tag.toString();
		// Logs a preview: a 50-character tag prints its first 35 characters, a 20-character tag
		// its first 19.
		if (sTag.length() > 35)
			System.out.println("Importing " + sTag.substring(0, 35) + "...");
		else
			System.out.println(
				"Importing " + sTag.substring(0, sTag.length() - 1) + "...");

		// The root has no parent, child index 0 and an empty path, so its path is just its own
		// name.
		convertTagToTableRows(tag, null, 0, "");

		TableRow[] rowArray = new TableRow[vNewRows.size()];
		vNewRows.copyInto(rowArray);
		withEntityName = false;
		return rowArray;
	}

	/**
	 * Converts <b>tag </b>into <b>TableRow </b>
	 * objects in the <b>Instances</b> table.
	 * 
	 *   @param tag The tag to import.
	 *   @param rowParent The parent row.
	 *   @param childNumber The number of this row amongst all its siblings.
	 *   @param currentPathName The path name up to the parent row.
	 *   @exception com.ibm.dse.tools.workbench.base.WorkbenchException
	 */
	private void convertTagToTableRows(
		Tag tag,
		TableRow rowParent,
		int childNumber,
		String currentPathName)
		throws WorkbenchException {
		//------------------------------------------------
		//set the values for the new row (the object instance)
		//------------------------------------------------
		TableRow rowObject = new DefaultTableRow(instancesTable);
		// Marked "N" here and switched to "P" just before the flush.
		rowObject.setValueAt(((Errorable) instancesTable).getInErrorColumn(), "N");
		// The new unique key in column 0 is what children store in column 7 and property rows in
		// column 2.
		rowObject.setValueAt(0, instancesTable.getUniqueValue());
		rowObject.setValueAt(5, timeStamp);
		rowObject.setValueAt(11, instancesTable.getTimestamp());
		rowObject.setValueAt(13, "Y");
		rowObject.setValueAt(12, "N");
		rowObject.setValueAt(10, "N");
		// The sibling index is padded to width 3 with '0' by WorkbenchUtilities.rpad.
		rowObject.setValueAt(8, WorkbenchUtilities.rpad(Integer.toString(childNumber), 3, '0'));
		rowObject.setValueAt(9, instancesTable.getRepository().getUserCode());
	
		if (rowParent != null) {
			rowObject.setValueAt(7, rowParent.getValueAt(0));
		}
		String tagName = tag.getName();

		TableRow rowEntity;
		// Uses the same key that entities is read with after the flush.
		if (withEntityName && rowParent == null)
			rowEntity = getEntityFromTag("");
		else
			rowEntity = getEntityFromTag(tagName);

		// An unresolved tag is recorded and nothing is written for it or any of its descendants.
		if (rowEntity == null) {
			errorMessages.add(WorkbenchLanguage.getText(SECTION, MESSAGE_ENTITYNOTFOUND)+":"+tag);
			return;
		} else {
			rowObject.setValueAt(
				6,
				rowEntity.getValueAt(0));
			rowObject.setValueAt(14, rowEntity.getValueAt(3));
			// Only entities whose column 11 is "Y" keep the tag name in column 2.
			if (rowEntity.getValueAt(11) != null
				&& rowEntity.getValueAt(11).equals("Y"))
				rowObject.setValueAt(2, tagName);
		}

		TagAttribute[] tagAttr = tag.getAttrList();
		boolean foundName = false;
		if (tagAttr.length > 0) {
			// The first attribute in list order named id, refId, dataName or name supplies the
			// instance name; without one the tag name is used.
			for (int nameLoop = 0; nameLoop < tagAttr.length; nameLoop++) {
				String tagAttributeName = tagAttr[nameLoop].getName();
				if ( 	tagAttributeName.equals("id") ||
						tagAttributeName.equals("refId") ||
						tagAttributeName.equals("dataName") ||
						tagAttributeName.equals("name"))
				{
					foundName = true;
					rowObject.setValueAt(1, (String) tagAttr[nameLoop].getValue());
					break;
				}
			}
		}
		if (foundName == false)
			rowObject.setValueAt(1, tagName);

		// For example, parent path "a.b" and name "c" give "a.b.c".
		String rpFullPathName = null;
		if (currentPathName.length() > 0)
			rpFullPathName =
				currentPathName + "." + rowObject.getValueAt(1);
		else
			rpFullPathName = rowObject.getValueAt(1);

		DefaultClause defaultClause = new DefaultClause(instancesTable);
		defaultClause.addCondition(
			new Condition(instancesTable, 15, "=", rpFullPathName));
		defaultClause.addCondition(
			new Condition(instancesTable, 0, "!=", rowObject.getValueAt(0)));
		// Finds other instance rows with the same path, excluding this row by its own key.
		TableRow[] rows = instancesTable.retrieveAll(defaultClause, null);

		//------------------------------------------------
		//The rpFullPathName must be unique
		//------------------------------------------------
		if (rows.length > 0) {
			// On a clash, with new key K, name "c" becomes "c#K" and the path "a.b.c#K", which the
			// unique key keeps distinct.
			rowObject.setValueAt(
				1,
				rowObject.getValueAt(1) + "#" + rowObject.getValueAt(0));
			if (currentPathName.length() > 0)
				rpFullPathName =
					currentPathName + "." + rowObject.getValueAt(1);
			else
				rpFullPathName = rowObject.getValueAt(1);
		}
		rowObject.setValueAt(15, rpFullPathName);

		// Triggers are switched off only if they were on, and the finally block restores them even
		// when the flush throws.
		boolean bAreTriggersActive = false;
		rowObject.setValueAt(((Errorable) instancesTable).getInErrorColumn(), "P");
		if (instancesTable.areTriggersActive()) {
			instancesTable.setTriggersState(false);
			bAreTriggersActive = true;
		}
		try {
			rowObject.flush();
		} finally {
			if (bAreTriggersActive) instancesTable.setTriggersState(true);
		}
		
		// Added after flushing, so rows appear in the result in parent-before-child order.
		vNewRows.add(rowObject);

		// the entity is cached under the same key used for the lookup above
		Entity entity = (Entity) entities.get(withEntityName && rowParent == null ? "" : tagName);
		Hashtable theAttributes = entity.getAttributes();

		if (propertiesTable == null) 
			propertiesTable = (PropertiesTable) instancesTable.getRepository().getTable("PROPERTIES");
		// Every attribute, including the one used for the name, becomes a property only if the
		// entity defines an attribute of that name; otherwise an error is recorded and it is
		// skipped.
		for (int attrLoop = 0; attrLoop < tagAttr.length; attrLoop++) {
			TableRow rowAttribute = (TableRow) theAttributes.get(tagAttr[attrLoop].getName());
			if (rowAttribute == null)
				errorMessages.add(
					WorkbenchLanguage.getText(SECTION, MESSAGE_ATTRIBUTENAMED)
						+ " "
						+ tagAttr[attrLoop].getName()
						+ " "
						+ WorkbenchLanguage.getText(SECTION, MESSAGE_NOTFOUND)
						+ " "
						+ tag);
			else {
				// The property row links a formatted value to the owning instance key and the
				// entity attribute's key.
				TableRow rowProperty = new DefaultTableRow(propertiesTable);
				rowProperty.setValueAt(0, propertiesTable.getUniqueValue());
				rowProperty.setValueAt(
					1,
					TypeValidator.format(tagAttr[attrLoop].getValue()));
				rowProperty.setValueAt(2, rowObject.getValueAt(0));
				rowProperty.setValueAt(
					3,
					rowAttribute.getValueAt(0));
				rowProperty.flush();
			}
		}

		//------------------------------------------------
		//if the row has no parent, link it to the
		//current import group
		//------------------------------------------------
		if (rowParent == null) {
			// groupParentCode here is the group made by the last setGroupName call.
			DefaultTableRow rowGroupsInstances = new DefaultTableRow(groupsInstancesTable);
			rowGroupsInstances.setValueAt(0, groupParentCode);
			rowGroupsInstances.setValueAt(1, rowObject.getValueAt(0));
			rowGroupsInstances.flush();
		}

		//------------------------------------------------
		//analyze all the nodes going down
		//------------------------------------------------
		Tag[] tagChildren = tag.getSubTags();
		// Each child recurses with its index among siblings and this row's final path.
		if (tagChildren != null) {
			for (int loop = 0; loop < tagChildren.length; loop++) {
				convertTagToTableRows(tagChildren[loop], rowObject, loop, rpFullPathName);
			}
		}
	}

	/**
	 * 
	 *   @return the row in the <b>Entities</b> table.
	 *   @param tagName The tag name to look up.
	 *   @exception com.ibm.dse.tools.workbench.base.WorkbenchException
	 */
	private TableRow getEntityFromTag(String tagName) throws WorkbenchException {
		//------------------------------------------------
		//check if already fetched in entities
		//------------------------------------------------
		Entity tempEntity = (Entity) entities.get(tagName);
		if (tempEntity != null)
			return tempEntity.getRow();

		//------------------------------------------------
		//check if already in hashTagEntity
		//------------------------------------------------
		if (hashTagEntity == null)
			hashTagEntity = new Hashtable();

		if (hashTagEntity.get(tagName) != null) {
			return (TableRow) hashTagEntity.get(tagName);
		}

		if (entitiesTable == null) 
			entitiesTable = (EntitiesTable) instancesTable.getRepository().getTable("ENTITIES");

		//------------------------------------------------
		//query the entities table
		//------------------------------------------------
		DefaultClause defaultClause = new DefaultClause(entitiesTable);
		// The root, under a set root entity name, is matched on column 1 against entityTagName.
		if (withEntityName && tagName.equals(""))
			defaultClause.addCondition(
					new Condition(entitiesTable, 1, "=", entityTagName));
		else {			
			// A TagEntityNameMapping.<tagName> setting redirects the match to column 1; without it
			// the tag name is matched on column 7.
			String translated = WorkbenchSettings.getProperty("TagEntityNameMapping."+tagName);
			if (translated==null)
				defaultClause.addCondition(
					new Condition(entitiesTable, 7, "=", tagName));
			else
				defaultClause.addCondition(
					new Condition(entitiesTable, 1, "=", translated));
		}
			

		//------------------------------------------------
		//not found?
		//------------------------------------------------
		TableRow[] array = entitiesTable.retrieveAll(defaultClause, null);
		TableRow returnRow = null;
		// No match returns null with an error naming the tag.
		if (array.length == 0) {
			errorMessages.add(WorkbenchLanguage.getText(SECTION, MESSAGE_THETAG) + " " + tagName + " " + WorkbenchLanguage.getText(SECTION, MESSAGE_ISNOTDEFINED));
		}
		else if (array.length == 1) {
			hashTagEntity.put(tagName, array[0]);
			Entity entity = new Entity(array[0]);
			entities.put(tagName, entity);
			returnRow = array[0];
		} else if (array.length > 1) {
			// Several matches return null, adding a header line followed by column 1 of each
			// match.
			errorMessages.add(WorkbenchLanguage.getText(SECTION, MESSAGE_TOOMANY)+" "+tagName+":");
			for (int entityLoop=0; entityLoop<array.length; entityLoop++)
				errorMessages.add(array[entityLoop].getValueAt(1));
		}
		return returnRow;
	}

	/**
	 * Returns the field itself, so later conversions keep adding to the same vector.
	 */
	public Vector getErrorMessages() {
		return errorMessages;
	}

	/**
	 * Requires setTable; clears earlier error messages before replacing the group.
	 */
	public void setGroupName(String groupName) throws WorkbenchException {
		if (instancesTable == null)
			throw new WorkbenchException(WorkbenchLanguage.getText(
						SECTION, MESSAGE_THEENTITIES));
		errorMessages.removeAllElements();
		GroupsTable groupsTable = (GroupsTable) instancesTable.getRepository().getTable("GROUPS");
		DefaultClause defaultClause = new DefaultClause(groupsTable);
		// Each child of the import group whose column 1 equals groupName has its instances
		// cascade-deleted, then itself.
		TableRow rowParent = groupsTable.retrieveByPk(new String[]{groupImportCode});
		TableRow[] rows = groupsTable.getChildGroups(rowParent);
		for (int loop=0; loop<rows.length; loop++) {
			if (rows[loop].getValueAt(1).equals(groupName)) {
				TableRow[] groupsInstances = groupsTable.getInstances(rows[loop]);
				for(int loop2=0; loop2< groupsInstances.length; loop2++)
						groupsInstances[loop2].deleteCascade();
				rows[loop].deleteCascade();
			}
		}
		// Same column layout as the import group created in setTheImportGroup.
		DefaultTableRow rowGroup = new DefaultTableRow(groupsTable);
		rowGroup.setValueAt(1, groupName);                                            
		rowGroup.setValueAt(3, "O");                          
		rowGroup.setValueAt(0, groupsTable.getUniqueValue()); 
		rowGroup.setValueAt(2, timeStamp);                                 
		rowGroup.setValueAt(7, groupsTable.getTimestamp());                        
		rowGroup.setValueAt(9, "Y");                          
		rowGroup.setValueAt(6, "N");                          
		rowGroup.setValueAt(5, "N");                          
		rowGroup.setValueAt(8, instancesTable.getRepository().getUserCode());
		rowGroup.flush();

		// Links the new group as a child of the import group, so a later call with the same name
		// finds and replaces it.
		GroupsGroupsTable grgrTable = (GroupsGroupsTable) instancesTable.getRepository().getTable("GROUPS_GROUPS");
		DefaultTableRow rowGrGr = new DefaultTableRow(grgrTable);
		rowGrGr.setValueAt(0, groupImportCode);
		rowGrGr.setValueAt(1, rowGroup.getValueAt(0));
		rowGrGr.flush();

		// From here top-level instances go into the new group, and conversion is allowed.
		groupParentCode = rowGroup.getValueAt(0);
		groupImportDefined = true;
	}

	/**
	 * Dropping the "" entries from both caches makes the next root lookup query with the new name.
	 */
	public void setRootEntityTagName(String root) {
		entityTagName = root;
		withEntityName = true;
		entities.remove("");
		if (hashTagEntity != null)
			hashTagEntity.remove("");
	}

	/**
	 * Any table that is not an InstancesTable is rejected before any state changes.
	 */
	public void setTable(Table table) throws WorkbenchException {
		if (!(table instanceof InstancesTable))
			throw new WorkbenchException(WorkbenchLanguage.getText(SECTION, MESSAGE_THETABLE));
		instancesTable = (InstancesTable) table;
		if (timeStamp == null) timeStamp = instancesTable.getTimestamp();
		setTheImportGroup();

	}

	/**
	 * Runs its body only while groupImportCode is null, so repeated setTable calls keep the first
	 * import group.
	 */
	private void setTheImportGroup() throws WorkbenchException {
		if (groupImportCode == null)
		{
			GroupsTable groupsTable = (GroupsTable) instancesTable.getRepository().getTable("GROUPS");
			DefaultClause defaultClause = new DefaultClause(groupsTable);
			// Matches groups whose column 11 equals the ViewReg.importGroup setting.
			defaultClause.addCondition(
						new Condition(groupsTable, 11, "=", 
						WorkbenchSettings.getProperty("ViewReg.importGroup")));
			TableRow[] rows = groupsTable.retrieveAll(defaultClause, null);
			// With no match the group is created; with several, the first returned row is used.
			if (rows.length == 0)
			{
				DefaultTableRow rowGroup = new DefaultTableRow(groupsTable);
				rowGroup.setValueAt(1, WorkbenchSettings.getProperty("ViewReg.importGroup"));                                            
				rowGroup.setValueAt(3, "O");                          
				rowGroup.setValueAt(0, groupsTable.getUniqueValue()); 
				rowGroup.setValueAt(2, timeStamp);                                 
				rowGroup.setValueAt(7, groupsTable.getTimestamp());                        
				rowGroup.setValueAt(9, "Y");                          
				rowGroup.setValueAt(6, "N");                          
				rowGroup.setValueAt(5, "N");                          
				rowGroup.setValueAt(8, instancesTable.getRepository().getUserCode());
				rowGroup.flush();
				groupParentCode = rowGroup.getValueAt(0);
				groupImportCode = rowGroup.getValueAt(0);
			}
			else
			{
				groupParentCode = rows[0].getValueAt(0);
				groupImportCode = rows[0].getValueAt(0);
			}
			// Fetched only here, which is one more reason setTable must precede conversion.
			groupsInstancesTable = (GroupsInstancesTable) instancesTable.getRepository().getTable("GROUPS_INSTANCES");
		}
	}
}
