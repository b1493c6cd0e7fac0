package com.ibm.dse.tools.workbench.base;

import com.ibm.dse.tools.workbench.gui.TaskProgressDialog;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
*
* Versionable repository table holding the entities.
*
*/
public class EntitiesTable extends VersionableTable {

		// column indexes
	public static final int CODE = 0;
	public static final int NAME = 1;
	public static final int VERSION = 2;
	public static final int BASE_GROUP = 3;
	public static final int COMPOSITE = 4;
	public static final int PREDEFINED = 5;
	public static final int CLASS = 6;
	public static final int TAG = 7;
	public static final int DESCRIPTION = 8;
	public static final int ROOT = 9;
	public static final int INSTANTIABLE = 10;
	public static final int ALLOW_TAG = 11;
	public static final int SUPER_ENTITY = 12;
	public static final int ICON = 13;
	public static final int OWNER = 14;
	public static final int RELEASED = 15;
	public static final int VERSIONED = 16;
	public static final int TIMESTAMP = 17;
	public static final int ACTIVE = 18;
	public static final int EXTERNALIZE = 19;
	public static final int SELF_DEFINED = 20;

		// related tables identifiers
	public static final int REL_OWNED_ATTRIBUTES = 0;
	public static final int REL_REFERRER_ATTRIBUTES = 1;
	public static final int REL_COMPONENT_ENTITIES = 2;
	public static final int REL_OWNER_ENTITIES = 3;
	public static final int REL_REFERRER_INSTANCES = 4;
	public static final int REL_SUB_ENTITIES = 5;
	public static final int REL_ASSIGNED_GROUPS = 6;
		
		// check constraints
	public static final int CK_COMPOSITE = 0;
	public static final int CK_PREDEFINED = 1;
	public static final int CK_ROOT = 2;
	public static final int CK_RELEASED = 3;
	public static final int CK_VERSIONED = 4;
	public static final int CK_ACTIVE = 5;
	public static final int CK_INSTANTIABLE = 6;
	public static final int CK_ALLOW_TAG = 7;
	public static final int CK_EXTERNALIZE = 8;
	public static final int CK_SELF_DEFINED = 9;

	/**
	 * Settings key whose value is the tag of the attribute listed first.
	 */
	private final static String firstAttribute = "ENTFirstAtttribute";

	public EntitiesTable(Repository repository) {
		setRepository(repository);
		name = "ENTITIES";
		alias = new String("ENT");
		columns = new String[] {
			WorkbenchSettings.getProperty("Base", "ENTCode"),
			WorkbenchSettings.getProperty("Base", "ENTName"),
			WorkbenchSettings.getProperty("Base", "ENTVersion"),
			WorkbenchSettings.getProperty("Base", "ENTBaseGroup"),
			WorkbenchSettings.getProperty("Base", "ENTComposed"),
			WorkbenchSettings.getProperty("Base", "ENTPredefined"),
			WorkbenchSettings.getProperty("Base", "ENTClass"),
			WorkbenchSettings.getProperty("Base", "ENTTag"),
			WorkbenchSettings.getProperty("Base", "ENTDescription"),
			WorkbenchSettings.getProperty("Base", "ENTRoot"),
			WorkbenchSettings.getProperty("Base", "ENTInstantiable"),
			WorkbenchSettings.getProperty("Base", "ENTAllowTag"),
			WorkbenchSettings.getProperty("Base", "ENTSuperEntity"),
			WorkbenchSettings.getProperty("Base", "ENTIcon"),
			WorkbenchSettings.getProperty("Base", "ENTOwner"),
			WorkbenchSettings.getProperty("Base", "ENTReleased"),
			WorkbenchSettings.getProperty("Base", "ENTVersioned"),
			WorkbenchSettings.getProperty("Base", "ENTTimestamp"),
			WorkbenchSettings.getProperty("Base", "ENTActive"),
			WorkbenchSettings.getProperty("Base", "ENTExternalize"),
			WorkbenchSettings.getProperty("Base", "ENTSelfDefined")
		};
		// Lengths are parallel to columns and indexed by the column constants, for example CODE 28
		// and NAME 50.
		columnLengths = new int[] {
			28,
			50,
			50,
			10,
			1,
			1,
			200,
			100,
			200,
			1,
			1,
			1,
			28,
			200,
			28,
			1,
			1,
			50,
			1,
			1,
			1
		};
		// Only CODE, NAME and VERSION are required.
		required = new boolean[] {
			true, true, true, false, false, false, false, false, false, false, 
			false, false, false, false, false, false, false, false, false, false, 
			false
		};
		pk = new int[] {CODE};
		// ENT_UK1 is unique over NAME and VERSION, so a name may repeat only with a different
		// version.
		indexes = new Index[] {
			new Index("ENT_UK1", this, true, new int[] {NAME, VERSION}),
			new Index("ENTUSRI", this, false, new int[] {OWNER}),
			new Index("ENTENTSI", this, false, new int[] {SUPER_ENTITY}),
			new Index("ENTBGRI", this, false, new int[] {BASE_GROUP}),
			new Index("ENTCLSI", this, false, new int[] {CLASS})
		};
		// Slots follow the CK_* constants. Each constraint limits a flag column to "N" or "Y".
		checks = new CheckConstraint[10];
		checks[0] = new CheckConstraint(COMPOSITE, new String[] {"N", "Y"});
		checks[1] = new CheckConstraint(PREDEFINED, new String[] {"N", "Y"});
		checks[2] = new CheckConstraint(ROOT, new String[] {"N", "Y"});
		checks[3] = new CheckConstraint(RELEASED, new String[] {"N", "Y"});
		checks[4] = new CheckConstraint(VERSIONED, new String[] {"N", "Y"});
		checks[5] = new CheckConstraint(ACTIVE, new String[] {"N", "Y"});
		checks[6] = new CheckConstraint(INSTANTIABLE, new String[] {"N", "Y"});
		checks[7] = new CheckConstraint(ALLOW_TAG, new String[] {"N", "Y"});
		checks[8] = new CheckConstraint(EXTERNALIZE, new String[] {"N", "Y"});
		checks[9] = new CheckConstraint(SELF_DEFINED, new String[] {"N", "Y"});
	}

	
	/**
	 * Attributes and properties are moved before deleteCascade. Otherwise the cascade would remove
	 * the rows that are about to be reattached to newRow.
	 */
	protected void alterAllRelatedRows(TableRow oldRow, TableRow newRow) throws WorkbenchException {

		// change references in attributes referring the entity
		alterFkFields(oldRow, newRow, REL_REFERRER_ATTRIBUTES);
		
		// move owned attributes references and instance properties
		moveAttributesRef(oldRow, newRow);
		moveProperties(oldRow, newRow);

		// change references in instances
		alterFkFields(oldRow, newRow, REL_REFERRER_INSTANCES);
		
		alterFkFields(oldRow, newRow, REL_COMPONENT_ENTITIES);	// entities_entities
		alterFkFields(oldRow, newRow, REL_OWNER_ENTITIES);	// entities_entities
		alterFkFields(oldRow, newRow, REL_SUB_ENTITIES);	// entities (super_entity)

		// cleans
		oldRow.deleteCascade();
	}

	private void auxImportProcess(Workspace w, TableRow row) throws WorkbenchException {
		TableRow relatedRow;

		// importing related rows to user and super entity
		copyOwner(row, w);
		// An empty SUPER_ENTITY is expected to give no row, which the null check treats as having
		// no super entity.
		relatedRow = retrieveByPk(new String[]{row.getValueAt(SUPER_ENTITY)});
		// super entity can be null
		if (relatedRow != null) {
			relatedRow.importToWorkspace(w);
		}

		// importing row ownedAttributes and related rows
		row.copyTo(w);
		row.copyParentGroupsTree(w, false);
		TableRow[] referrers = row.getRelated(REL_OWNED_ATTRIBUTES, null, new int[]{8});
		for (int i = referrers.length - 1; i >= 0; i--) {
			// importing the entity referenced by the attribute
			relatedRow = retrieveByPk(new String[]{referrers[i].getValueAt(7)});
			// relatedRow can be null
			if (relatedRow != null) {
				relatedRow.importToWorkspace(w);
			}
			// importing the entity owning the attribute referenced by this attribute
			Table t = getRepository().getTable("ATTRIBUTES");
			relatedRow = t.retrieveByPk(new String[]{referrers[i].getValueAt(8)});
			if (relatedRow != null) {
				relatedRow = retrieveByPk(new String[]{relatedRow.getValueAt(1)});
				// relatedRow can be null
				if (relatedRow != null) {
					relatedRow.importToWorkspace(w);
				}
			}
			// importing attribute domain
			t = getRepository().getTable("DOMAINS");
			relatedRow = t.retrieveByPk(new String[]{referrers[i].getValueAt(10)});
			if (relatedRow != null) {
				relatedRow.copyCascade(w, false);
			}
			// importing attribute
			try {
				referrers[i].copyTo(w);
			} catch (RpPrimaryKeyException pke) {
				// attribute row already exists
			}
		}

		// importing components rows and related
		referrers = row.getRelated(REL_COMPONENT_ENTITIES, null, null);
		for (int i = 0; i < referrers.length; i++) {
			// importing component entity
			relatedRow = retrieveByPk(new String[]{referrers[i].getValueAt(3)});
			relatedRow.importToWorkspace(w);
			// importing row
			referrers[i].copyTo(w);
		}
	}

	public void copyParentGroupsTree(TableRow row, Repository r, boolean overwrite) throws WorkbenchException {
		copyParentGroupsTree(row, r, REL_ASSIGNED_GROUPS, 0, overwrite);
	}


	/**
	* Creates an open edition of the entity. The following open edition records are also created
	* <ul>
	* <li>the container group</li>
	* <li>instances referring the owned attributes</li>
	* <li>entities of the attributes referring this entity</li>
	* <li>instances referring this entity</li>
	* <li>owner entities</li>
	* <li>sub-entities</li>
	* </ul>
	*/
	public TableRow createOpenEdition(TableRow oldRow) throws WorkbenchException {
		Table table;
		String[] indexesPk;
		TableRow[] rows;
		TableRow newRow, containerGroup;

		// Only versioned rows get an open edition. A non-versioned row is already editable and is
		// returned unchanged.
		if (!oldRow.isVersioned()) {
			return oldRow;
		}

		// 1. duplicate row
		newRow = oldRow.duplicate();
		// 2. generates unique pk
		indexesPk = new String[pk.length];
		// One generated value per primary key column. With pk = {CODE} this is a single value.
		for (int i = 0; i < indexesPk.length; i++) {
			indexesPk[i] = getUniqueValue();
		}
		// 3. versionable fields
		updateOpenEditionFields(newRow, indexesPk);
		// 4. create new row
		newRow.flush();

		// 5. relationship in groups_entities to change groups assignments
		// the container group gets an open edition too
		alterRelatedRows(oldRow, newRow, REL_ASSIGNED_GROUPS);	// groups_entities
		// The container group is found through newRow, since step 5 has just moved the group
		// assignments there.
		containerGroup = newRow.getContainerGroup();
		if (containerGroup != null) {
			containerGroup.createOpenEdition();
		}

		// 6. attributes referring this entity
		alterFkFields(oldRow, newRow, REL_REFERRER_ATTRIBUTES);

		// 7. component entities
		alterRelatedRows(oldRow, newRow, REL_COMPONENT_ENTITIES);

		// 8. owned attributes are copied to the new row; instances referring them get an open edition
		rows = oldRow.getRelated(REL_OWNED_ATTRIBUTES, null, null);
		while (rows.length > 0) {
			TableRow[] entPolRows = rows[0].getRelated(1, null, null);
			table = getRepository().getTable("INSTANCES");
			for (int i = 0; i < entPolRows.length; i++) {
				TableRow ins = table.retrieveByPk(new String[] {entPolRows[i].getValueAt(2)});
				// An instance code that no longer resolves is skipped.
				if (ins != null) {
					ins.createOpenEdition();
				}
			}
			TableRow newAtt = rows[0].duplicate();
			// The copied attribute gets the new entity's code as owner (column 1) and a fresh key
			// (column 0) before flush. Then both relations that refer to the old attribute are
			// moved to it.
			newAtt.setValueAt(1, newRow.getValueAt(EntitiesTable.CODE));
			newAtt.setValueAt(0, newAtt.getTable().getUniqueValue());
			newAtt.flush();
			alterFkFields(rows[0], newAtt, 1);
			alterFkFields(rows[0], newAtt, 0);
			rows[0].delete();
			// The old row's owned attributes are re-read after each pass because rows[0].delete()
			// removes the current one. The loop ends only when the old entity owns no attributes.
			// A fixed array would keep returning deleted rows.
			rows = oldRow.getRelated(REL_OWNED_ATTRIBUTES, null, null);
		}

		// 9. create open edition from entities of the attributes referring this entity
		rows = newRow.getRelated(REL_REFERRER_ATTRIBUTES, null, null);
		for (int i = 0; i < rows.length; i++) {
			TableRow entity = retrieveByPk(new String[]{rows[i].getValueAt(1)});
			if (entity != null) {
				entity.createOpenEdition();
			}
		}

		// 10. instances referring this entity
		alterFkFields(oldRow, newRow, REL_REFERRER_INSTANCES);

		// 11. create open edition from instances referrers
		rows = newRow.getRelated(REL_REFERRER_INSTANCES, null, null);
		for (int i = 0; i < rows.length; i++) {
			rows[i].createOpenEdition();
		}

		// 12. owner entities
		alterRelatedRows(oldRow, newRow, REL_OWNER_ENTITIES);	// entities_entities

		// 13. create open edition from owner entities
		rows = newRow.getRelated(REL_OWNER_ENTITIES, null, null);
		for (int i = 0; i < rows.length; i++) {
			// Link rows already deleted in this pass are skipped.
			if (rows[i].isDeleted()) continue;
			TableRow parent_entity = retrieveByPk(new String[]{rows[i].getValueAt(1)});
			parent_entity.createOpenEdition();
		}
	
		// 14. sub entities
		alterFkFields(oldRow, newRow, REL_SUB_ENTITIES);	// entities
	
		// 15. create open edition from sub entities
		rows = newRow.getRelated(REL_SUB_ENTITIES, null, null);
		for (int i = 0; i < rows.length; i++) {
			rows[i].createOpenEdition();
		}

		// 16. cleans old row
		oldRow.delete();
	
		return newRow;
	}
	
	/**
	* This table has this relations
	* <ul>
	* <li>ATTRIBUTES - owned attributes by the entity</li>
	* <li>ATTRIBUTES - attributes referring the entity</li>
	* <li>ENTITIES_ENTITIES - owned entities (components)</li>
	* <li>ENTITIES_ENTITIES - assigned entities as parents/owners (components)</li>
	* <li>INSTANCES - instances referring this entity</li>
	* <li>ENTITIES - sub-entities referring this entity (extends)</li>
	* <li>GROUPS_ENTITIES - assigned groups by the entity</li>
	* </ul>
	*
	* @throws WBInvalidArgumentException if an error occur executing relations creation
	*/
	public void createRelations() throws WBInvalidArgumentException {
		// Seven slots, one per REL_* constant.
		relations = new Relationship[7];
		relations[0] = new Relationship(repository.getTable("ATTRIBUTES"), this, new int[]{1}, new int[]{CODE});
		relations[1] = new Relationship(repository.getTable("ATTRIBUTES"), this, new int[]{7}, new int[]{CODE});
		// Array positions must equal the REL_* constants, because getRelated is called with those
		// constants. Position 3 (REL_OWNER_ENTITIES) joins on ENTITIES_ENTITIES column 3, and
		// position 2 (REL_COMPONENT_ENTITIES) joins on column 1.
		relations[3] = new Relationship(repository.getTable("ENTITIES_ENTITIES"), this, new int[]{3}, new int[]{CODE});
		relations[2] = new Relationship(repository.getTable("ENTITIES_ENTITIES"), this, new int[]{1}, new int[]{CODE});
		relations[4] = new Relationship(repository.getTable("INSTANCES"), this, new int[]{6}, new int[]{CODE});
		relations[5] = new Relationship(repository.getTable("ENTITIES"), this, new int[]{EntitiesTable.SUPER_ENTITY}, new int[]{CODE});
		relations[6] = new Relationship(repository.getTable("GROUPS_ENTITIES"), this, new int[]{1}, new int[]{CODE});
		// Propagation is enabled for owned attributes and components, and disabled for group
		// assignments.
		relations[0].setPropagate(true);
		relations[2].setPropagate(true);
		relations[6].setPropagate(false);
		// Each relation is also registered under a key name on the referring table's foreign key
		// map.
		repository.getTable("ATTRIBUTES").getFks().put("ATTENTPF", relations[0]);
		repository.getTable("ATTRIBUTES").getFks().put("ATTENTRF", relations[1]);
		repository.getTable("ENTITIES_ENTITIES").getFks().put("ENTENTCF",relations[3]);
		repository.getTable("ENTITIES_ENTITIES").getFks().put("ENTENTPF",relations[2]);
		repository.getTable("INSTANCES").getFks().put("INSENTFK",relations[4]);
		repository.getTable("ENTITIES").getFks().put("ENTENTFK",relations[5]);
		repository.getTable("GROUPS_ENTITIES").getFks().put("GRPENTEF",relations[6]);
	}

	public int getActiveColumn() {
		return ACTIVE;
	}

	/**
	 * @param row the entity whose attribute list is wanted
	 * @return a <code>TableRow[]</code> with attributes (as <code>AttributesTable</code> table rows instances) owned by the entity received as parameter or its super entities
	 */
	public TableRow[] getAttributesList(TableRow row) throws WorkbenchException {
		String firstAtt = WorkbenchSettings.getProperty("Base", firstAttribute);
		TableRow[] ents, atts, result = null;
		Hashtable h = null;

		// obtains owned attributes from all hierarchy, in no particular order;
		// attributes with the same tag are taken only once, the one of the most
		// specialized entity is kept
		ents = getSuperEntitiesTree(row);
		h = new Hashtable();
		// Iterates from the root (last) down to the entity itself (index 0). A later put with the
		// same tag overwrites the ancestor's attribute. For example, with ents = [E, P, R], if R
		// and E both own tag "x", E's attribute is kept.
		for (int i = ents.length - 1; i >= 0; i--) {
			// getting super entity attributes
			atts = ents[i].getRelated(REL_OWNED_ATTRIBUTES, null, null);
			// loading hashtable with entity attributes
			for (int j = 0; j < atts.length; j++) {
				h.put(atts[j].getValueAt(2), atts[j]);
			}
		}
		result = new TableRow[h.size()];
		int index = 0;
		// The attribute whose tag is named by the firstAttribute setting is placed at index 0. The
		// rest follow in Hashtable enumeration order, which is unspecified.
		if (firstAtt != null && h.containsKey(firstAtt)) {
			result[index ++] = (TableRow)h.get(firstAtt);
			h.remove(firstAtt);
		}
		Enumeration en = h.elements();
		while (en.hasMoreElements()) {
			result[index] = (TableRow)en.nextElement();
			index ++;
		}

		return result;
	}

	public int getCodeColumn() {
		return CODE;
	}

	public TableRow getContainerGroup(TableRow row) throws WorkbenchException {
		return getContainerGroup(row, REL_ASSIGNED_GROUPS, 0);
	}

	/**
	 * @param row the entity whose composition is wanted
	 * @return a <code>TableRow[]</code> with components (as <code>EntitiesEntitiesTable</code> table rows instances) owned by the entity received as parameter or its super entities
	 */

	public TableRow[] getInheritedComposition(TableRow row) throws WorkbenchException {
		TableRow[] ents;
		TableRow[] rels;

		// algorithm: all composition from super entities are inherited in sub-entities
		// so is necessary to iterate from entity to all super-entities
		// a tagged component of a sub-entity replaces the one with the same tag
		ents = getSuperEntitiesTree(row);
		Hashtable h = null;
		h = new Hashtable();
		for (int i = ents.length - 1; i >= 0; i--) {
			// getting super entity components
			rels = ents[i].getRelated(REL_COMPONENT_ENTITIES, null, null);
			// loading hashtable with entity components
			for (int j = 0; j < rels.length; j++) {
				// Untagged components are keyed by the row itself, so none of them collapse
				// together. Tagged ones are keyed by the tag, so a sub-entity's component replaces
				// an ancestor's component with the same tag.
				if (rels[j].getValueAt(4).equals("")) { // untagged components are all kept
					h.put(rels[j], rels[j]);
				}
				else {	// tag is used as key
					h.put(rels[j].getValueAt(4), rels[j]);
				}
			}
		}
		TableRow[] result = new TableRow[h.size()];
		int index = 0;
		Enumeration en = h.elements();
		while (en.hasMoreElements()) {
			result[index] = (TableRow)en.nextElement();
			index ++;
		}

		return result;
	}

	private TableRow[] getInstancesSubTree(TableRow row) throws WorkbenchException {
		Vector list = new Vector();
		TableRow[] subEntities;
		subEntities = getSubEntitiesTree(row);
		for (int i = 0; i < subEntities.length; i++) {
			TableRow[] subInstances = subEntities[i].getRelated(REL_REFERRER_INSTANCES, null, null);
			for (int j = 0; j < subInstances.length; j++) {
				list.add(subInstances[j]);

			}
		}
		TableRow[] result = new TableRow[list.size()];
		list.copyInto(result);
		return result;
	}

	/**
	 * @param row the entity whose mandatory attribute list is wanted
	 * @return a <code>TableRow[]</code> with mandatory attributes (as <code>AttributesTable</code> table rows instances) owned by the entity received as parameter or its super entities
	 */
	public TableRow[] getMandatoryAttributesList(TableRow row) throws WorkbenchException {
		TableRow[] ents;
		AbstractTable attributesTable = (AttributesTable)getRepository().getTable("ATTRIBUTES");
		String firstAtt = WorkbenchSettings.getProperty("Base", firstAttribute);
		TableRow[] atts, result = null;

		// obtains mandatory attributes from all hierarchy, in no particular order;
		// the attribute of the most specialized entity decides, so a mandatory
		// attribute overridden by an optional one is not returned
		Hashtable h = null;
		ents = getSuperEntitiesTree(row);
		h = new Hashtable();
		// Root to entity order lets the most specialized entity decide. A mandatory attribute ("Y"
		// in column 6) is added, and an optional one with the same tag removes any ancestor's
		// mandatory entry.
		for (int i = ents.length - 1; i >= 0; i--) {
			Clause clause = new DefaultClause(attributesTable);
			Condition condition = new Condition(attributesTable, 1, "=", ents[i].getValueAt(CODE));
			clause.addCondition(condition);
			atts = attributesTable.retrieveAll(clause, null);
			for (int j = 0; j < atts.length; j++) {
				if (atts[j].getValueAt(6).equals("Y")) {
					h.put(atts[j].getValueAt(2), atts[j]);
				} else {
					h.remove(atts[j].getValueAt(2));
				}
			}
		}
		result = new TableRow[h.size()];
		int index = 0;
		if (firstAtt != null && h.containsKey(firstAtt)) {
			result[index ++] = (TableRow)h.get(firstAtt);
			h.remove(firstAtt);
		}
		Enumeration en = h.elements();
		while (en.hasMoreElements()) {
			result[index] = (TableRow)en.nextElement();
			index ++;
		}

		return result;
	}

	public int getNameColumn() {
		return NAME;
	}

	public int getOwnerColumn() {
		return OWNER;
	}

	public int getReleasedColumn() {
		return RELEASED;
	}

	/**
	 * @param row the entity whose sub entities tree is wanted
	 * @return a <code>TableRow[]</code> with the entity and all its sub entities (as <code>EntitiesTable</code> table rows instances)
	 */

	public TableRow[] getSubEntitiesTree(TableRow row) throws WorkbenchException {
		Vector l = new Vector();
		l.addElement(row);
		TableRow[] ls = row.getRelated(REL_SUB_ENTITIES, null, null);
		TableRow[] tmp = null;
		for (int i = 0; i < ls.length; i++) {
			// Pre-order depth-first: the entity comes first, then each sub-entity followed by its
			// own subtree.
			tmp = getSubEntitiesTree(ls[i]);
			for (int j = 0; j < tmp.length; j++) {
				l.addElement(tmp[j]);
			}
		}
		TableRow[] result = new TableRow[l.size()];
		l.copyInto(result);
		return result;
	}

	/**
	 * @param row the entity whose super entities tree is wanted
	 * @return a <code>TableRow[]</code> with the entity and all its super entities (as <code>EntitiesTable</code> table rows instances)
	 */

	public TableRow[] getSuperEntitiesTree(TableRow row) throws WorkbenchException {
		// The result starts with the entity itself and ends with the root, which is why callers
		// iterate from the end to let sub-entities override. The chain stops at a null or empty
		// SUPER_ENTITY.
		String searchCode = row.getValueAt(SUPER_ENTITY);
		Vector l = new Vector();
		TableRow newEntity;

		// algorithm: from the entity received obtains one super entity, and then entity is the obtained
		// super entity, loop ends when entity has no super entity (root)
		l.addElement(row);
		while (searchCode != null && !searchCode.equals("")) {
			newEntity = retrieveByPk(new String[]{searchCode});
			l.addElement(newEntity);
			searchCode = newEntity.getValueAt(SUPER_ENTITY);
		}
		TableRow[] result = new TableRow[l.size()];
		l.copyInto(result);
		return result;
	}

	public int getTimeStampColumn() {
		return TIMESTAMP;
	}

	public int getVersionColumn() {
		return VERSION;
	}

	public int getVersionedColumn() {
		return VERSIONED;
	}

	public boolean hasInheritedComposition(TableRow row) throws WorkbenchException {
		TableRow[] ents;

		// algorithm: from the entity received, obtains the super entities from repository
		// checks the tree to find any entity that has composite=true to be considered a 
		// composite entity
		ents = getSuperEntitiesTree(row);
		for (int i = 0; i < ents.length; i++) {
			// True if the entity or any ancestor has COMPOSITE set to "Y".
			if (ents[i].getValueAt(COMPOSITE).equals("Y")) {
				return true;
			}
		}
		return false;
	}

	public boolean hasSelfGeneratedPk() {
		return true;
	}

	public void importToWorkspace(Workspace w, TableRow row) throws WorkbenchException {
		int copyToWorkspaceStyle;
		TableRow containerGroup = null;

		// Importing is allowed only from a repository that is not itself a workspace.
		if (getRepository() instanceof Workspace) {
			throw new WorkbenchException("Only Repository table rows can be imported to the workspace");
		}

		// shows the name of entity being imported
		TaskProgressDialog.setTaskMessage(new StringBuffer("Adding entity ").append(row.getValueAt(NAME)).toString());

		// 0. obtains copy to workspace compatibility
		copyToWorkspaceStyle = row.getDestinationRowStatus(w);
		// obtains entity container group
		if (copyToWorkspaceStyle != 0) {
			containerGroup = getWorkspaceContainerGroup(row, w);
		}

		// Status 0 does a plain import. Status 3 only restores the parent groups. Any other status
		// imports and then merges same-named workspace entities into the imported row.
		switch (copyToWorkspaceStyle) {
			case 0:
				auxImportProcess(w, row);
				break;
			case 3:
				// restore parent groups
				row.copyParentGroupsTree(w, false);
				break;
			default:
				auxImportProcess(w, row);
				// the other entities in the workspace with the same name are replaced by the imported one
				Table entsInWS = w.getTable(getName());
				TableRow newRow = entsInWS.retrieveByPk(new String[]{getPkValue(row)});
				DefaultClause wc = new DefaultClause(entsInWS);
				wc.addCondition(new Condition(entsInWS, ((Versionable)entsInWS).getNameColumn(), "=", newRow.getValueAt(((Versionable)entsInWS).getNameColumn())));
				// Excludes the imported row itself, so only other entities sharing its name are
				// merged and deleted.
				wc.addCondition(new Condition(entsInWS, ((Versionable)entsInWS).getCodeColumn(), "!=", newRow.getValueAt(((Versionable)entsInWS).getCodeColumn())));
				TableRow[] ws = entsInWS.retrieveAll(wc, null);
				for (int i = 0; i < ws.length; i++) {
					moveProperties(ws[i], newRow);
					moveAttributesRef(ws[i], newRow);
					alterFkFields(ws[i], newRow, REL_REFERRER_ATTRIBUTES);
					alterFkFields(ws[i], newRow, REL_OWNER_ENTITIES);	// entities_entities
					alterFkFields(ws[i], newRow, REL_SUB_ENTITIES);	// entities
					// Each same-named entity is deleted only after its properties, attribute
					// references, owners and sub-entities have moved to newRow.
					ws[i].deleteCascade();
				}
				if (containerGroup != null) {
					// containerGroup is replaced by its open edition, so the assignment below uses
					// that edition's key.
					containerGroup = containerGroup.createOpenEdition();
				}
		}

		// assigns the container group obtained from repository in case
		// entity has not been assigned to a container group
		if (copyToWorkspaceStyle != 0) {
			TableRow entityInWS = row.getDestinationRowByName(w);
			// An existing container group in the workspace is kept. The repository's group is
			// assigned only when none is set.
			if (entityInWS.getContainerGroup() == null && containerGroup != null) {
				entityInWS.setContainerGroup(containerGroup.getValueAt(0));
				containerGroup.createOpenEdition();
			}
		}
	}

	/**
	* Moves the references to the old entity attributes to the new entity attributes
	* with the same tag; referrers without a matching attribute are deleted.
	*/
	private void moveAttributesRef(TableRow oldRow, TableRow newRow) throws WorkbenchException {
		AttributesTable attTable;
		InstancesTable insTable;
		EntitiesTable entTable;
		TableRow[] newAtts;
		TableRow[] oldAtts;

		newAtts = newRow.getRelated(REL_OWNED_ATTRIBUTES, null, null);
		oldAtts = oldRow.getRelated(REL_OWNED_ATTRIBUTES, null, null);

		attTable = (AttributesTable)oldRow.getTable().getRepository().getTable("ATTRIBUTES");
		insTable = (InstancesTable)oldRow.getTable().getRepository().getTable("INSTANCES");
		entTable = (EntitiesTable)oldRow.getTable();

		// this procedure change references from attributes to attributes
		// if change is possible and clean the other elements in order to preserve the
		// referencial integrity
		for (int i = 0; i < oldAtts.length; i++) {
			boolean nameExist = false;
			int k = 0;
			while (k < newAtts.length && !nameExist) {
				// Attributes are matched by tag (column 2). The search stops at the first match.
				nameExist |= newAtts[k].getValueAt(2).equals(oldAtts[i].getValueAt(2));
				k++;
			}
			Clause c = new DefaultClause(attTable);
			// attributes referring the old attribute
			Condition cond = new Condition(attTable, 8, "=", oldAtts[i].getValueAt(0));
			c.addCondition(cond);
			TableRow[] referringAtts = attTable.retrieveAll(c, null);

			// Referring attributes are repointed when a same-tag attribute exists. Otherwise they
			// are deleted and their owning entity gets an open edition.
			if (nameExist) {
				// refer the attribute with the same tag
				for (int j = 0; j < referringAtts.length; j++) {
					// k has already been advanced past the match, so k - 1 is the index of the new
					// attribute whose tag matched. For example, a match at index 2 leaves k at 3.
					referringAtts[j].setValueAt(8, newAtts[k - 1].getValueAt(0));
					referringAtts[j].flush();
				}
			} else {
				for (int j = 0; j < referringAtts.length; j++) {
					TableRow ent;
					ent = entTable.retrieveByPk(new String[]{referringAtts[j].getValueAt(1)});
					// cleans attribute referenced
					referringAtts[j].delete();
					// the owner entity of the deleted attribute gets an open edition
					ent.createOpenEdition();
				}
			}
		}
	}

	/**
	* Moves the instances and their properties from the old entity to the new one.
	* Properties of old entity attributes refer the new entity attribute with the same
	* tag; properties without a matching attribute are deleted.
	*/
	private void moveProperties(TableRow oldRow, TableRow newRow) throws WorkbenchException {
		// newAtts includes inherited attributes, so a property can be moved to an attribute that
		// the new entity inherits. moveAttributesRef matches only directly owned attributes.
		TableRow[] newAtts = ((EntitiesTable)newRow.getTable()).getAttributesList(newRow);
		TableRow[] instances = ((EntitiesTable)newRow.getTable()).getInstancesSubTree(oldRow);
		TableRow[] oldProperties;

		InstancesTable insTable = (InstancesTable)oldRow.getTable().getRepository().getTable("INSTANCES");

		AttributesTable attTable = (AttributesTable)oldRow.getTable().getRepository().getTable("ATTRIBUTES");

		// this procedure change references from instances properties and instances to attributes
		// if change is possible. if not, the other elements are cleaned in order to preserve the
		// referencial integrity
		for (int i = 0; i < instances.length; i++) {
			// Only instances of oldRow itself are repointed to the new entity. Instances of
			// sub-entities keep their entity code, but their properties on oldRow's attributes are
			// still remapped.
			if (instances[i].getValueAt(6).equals(oldRow.getValueAt(EntitiesTable.CODE))) {
				instances[i].setValueAt(6, newRow.getValueAt(EntitiesTable.CODE));
				instances[i].flush();
			}
			oldProperties = insTable.getProperties(instances[i]);
			for (int j = 0; j < oldProperties.length; j++) {
				TableRow att = attTable.retrieveByPk(new String[] {oldProperties[j].getValueAt(3)});
				// Only properties of attributes owned by oldRow are touched. Properties of
				// inherited attributes already refer to rows that are not being replaced.
				if (att.getValueAt(1).equals(oldRow.getValueAt(EntitiesTable.CODE))) {
					boolean nameExist = false;
					int k = 0;
					while (k < newAtts.length && !nameExist) {
						nameExist |= newAtts[k].getValueAt(2).equals(att.getValueAt(2));
						k++;
					}
					if (nameExist) {
						// refer the attribute with the same tag
						oldProperties[j].setValueAt(3, newAtts[k - 1].getValueAt(0));
						oldProperties[j].flush();
					} else {
						InstanceErrorsTable t = (InstanceErrorsTable)oldRow.getTable().getRepository().getTable("INSTANCE_ERRORS");
						// The property's error record is removed before the property itself, and
						// the instance then gets an open edition.
						t.deletePropertyError(instances[i], oldProperties[j]);
						oldProperties[j].delete();
						instances[i].createOpenEdition();
					}
				}
			}
		}
	}

	public TableRow[] rowsToBeRemoved(TableRow[] rows) throws WorkbenchException {
		return super.rowsToBeRemoved(rows);
	}

	protected void rowsToBeRemoved(TableRow row, Hashtable tablesData) throws WorkbenchException {
		TableRow[] rows;
		
		// tablesData acts as the visited set. Returning early prevents endless recursion when
		// entities refer to each other through owners or attributes.
		if (tablesData.containsKey(row)) {
			return ;
		}
		super.rowsToBeRemoved(row, tablesData);

		// owner entities (entities_entities)
		rows = row.getRelated(EntitiesTable.REL_OWNER_ENTITIES, null, null);
		for (int i = 0; i < rows.length; i++) {
			rowsToBeRemoved(retrieveByPk(new String[]{rows[i].getValueAt(1)}), tablesData);
		}

		// entities of the attributes referring this entity
		rows = row.getRelated(EntitiesTable.REL_REFERRER_ATTRIBUTES, null, null);
		for (int i = 0; i < rows.length; i++) {
			rowsToBeRemoved(retrieveByPk(new String[]{rows[i].getValueAt(1)}), tablesData);
		}

		// entities of the attributes related to the owned attributes
		rows = row.getRelated(EntitiesTable.REL_OWNED_ATTRIBUTES, null, null);
		TableRow[] rows2;
		for (int i = 0; i < rows.length; i++) {
			rows2 = rows[i].getRelated(0, null, null);
			for (int j = 0; j < rows2.length; j++) {
				rowsToBeRemoved(retrieveByPk(new String[]{rows2[j].getValueAt(1)}), tablesData);
			}
		}

	}

	public void setContainerGroup(TableRow row, String value) throws WorkbenchException {
		setContainerGroup(row, REL_ASSIGNED_GROUPS, 0, value);
	}

	public String[] validate(TableRow row) {
		return null;
	}

	/**
	 * Creates a new version of the entity and copies it with its related rows to the
	 * given repository. References to the previous row in that repository are moved
	 * to the new one.
	 */
	public TableRow version(TableRow oldRow, String version, Repository rep) throws WorkbenchException {
		String[] indexesPk;
		TableRow[] rows;
		TableRow newRow;

		newRow = oldRow;
		// A versioned row is copied as is. A non-versioned row is first replaced by a new version
		// row that takes over all its references.
		if (!oldRow.isVersioned()) {
			// 1. duplicate row
			newRow = oldRow.duplicate();
			// 2. generates unique pk
			indexesPk = new String[pk.length];
			for (int i = 0; i < indexesPk.length; i++) {
				indexesPk[i] = getUniqueValue();
			}
			// 3. versionable fields
			updateVersionFields(newRow, indexesPk, version);
			// 4. create new row
			newRow.flush();
	
			// 5. relationship in groups_entities to change groups assignments
			alterRelatedRows(oldRow, newRow, REL_ASSIGNED_GROUPS);	// groups_entities
	
			// 6. attributes referring this entity
			alterFkFields(oldRow, newRow, REL_REFERRER_ATTRIBUTES);
	
			// 7. instances referring this entity
			alterFkFields(oldRow, newRow, REL_REFERRER_INSTANCES);
	
			// 8. owned attributes are copied to the new row
			rows = oldRow.getRelated(REL_OWNED_ATTRIBUTES, null, null);
			// Same reread-until-empty loop as in createOpenEdition: each pass deletes rows[0].
			while (rows.length > 0) {
				TableRow newAtt = rows[0].duplicate();
				newAtt.setValueAt(1, newRow.getValueAt(EntitiesTable.CODE));
				newAtt.setValueAt(0, newAtt.getTable().getUniqueValue());
				newAtt.flush();
				alterFkFields(rows[0], newAtt, 1);
				alterFkFields(rows[0], newAtt, 0);
				rows[0].delete();
				rows = oldRow.getRelated(REL_OWNED_ATTRIBUTES, null, null);
			}
	
			// 9. relationship in entities_entities table - components entities
			alterFkFields(oldRow, newRow, REL_COMPONENT_ENTITIES);	// entities_entities
	
			// 10. relationship in entities_entities table - owner entities
			alterFkFields(oldRow, newRow, REL_OWNER_ENTITIES);	// entities_entities
	
			// 11. sub entities
			alterFkFields(oldRow, newRow, REL_SUB_ENTITIES);	// entities

			// remove old row
			oldRow.delete();
		}
		// make copy in destination
		newRow.copyCascade(rep, true);

		TableRow oldEntity;
		// The lookup uses the old code, so rows in the destination that referred to the previous
		// entity are moved to the newly copied one.
		if (!oldRow.isVersioned()) {
			// references to the previous row in the destination must be altered
			oldEntity = rep.getTable("ENTITIES").retrieveByPk(new String[] {oldRow.getValueAt(((Versionable)oldRow.getTable()).getCodeColumn())});
			if (oldEntity != null) {
				alterAllRelatedRows(oldEntity, rep.getTable("ENTITIES").retrieveByPk(new String[] {newRow.getValueAt(((Versionable)newRow.getTable()).getCodeColumn())}));
			}
		}
		return newRow;
	}
}
