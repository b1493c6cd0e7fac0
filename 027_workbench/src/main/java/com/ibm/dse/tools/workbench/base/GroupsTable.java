package com.ibm.dse.tools.workbench.base;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An instance of this class represents the GROUPS DBTable
 */
public class GroupsTable extends VersionableTable {

  private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind " +
    "5648-D89 " +
    "(C) Copyright Northwind Ltd. 2000 " +
    "All Rights Reserved. "                                  +
    "US Government Users Restricted Rights - "               +
    "Use, duplication or disclosure restricted by "          +
    "GSA ADP Schedule Contract with Northwind Ltd ";            

  /**
   * This constant is used to access the GROUPS.CODE column
   */
  public static final int CODE = 0;

  /**
   * This constant is used to access the GROUPS.NAME column
   */
  public static final int NAME = 1;

  /**
   * This constant is used to access the GROUPS.VERSION column
   */
  public static final int VERSION = 2;

  /**
   * This constant is used to access the GROUPS.SITE column
   */
  public static final int SITE = 3;

  /**
   * This constant is used to access the GROUPS.TYPE column
   */
  public static final int TYPE = 4;

  /**
   * This constant is used to access the GROUPS.RELEASED column
   */
  public static final int RELEASED = 5;

  /**
   * This constant is used to access the GROUPS.VERSIONED column
   */
  public static final int VERSIONED = 6;

  /**
   * This constant is used to access the GROUPS.TIMESTAMP column
   */
  public static final int TIMESTAMP = 7;

  /**
   * This constant is used to access the GROUPS.OWNER column
   */
  public static final int OWNER = 8;

  /**
   * This constant is used to access the GROUPS.ACTIVE column
   */
  public static final int ACTIVE = 9;

  /**
   * This constant is used to access the GROUPS.DESCRIPTION column
   */
  public static final int DESCRIPTION = 10;

  /**
   * This constant is used to access the GROUPS.PATH column
   */
  public static final int PATH = 11;

  /**
   * This constant is used to access the "Instances of the group" relation
   */
  public static final int GRPINSGF = 0;

  /**
   * This constant is used to access the "Instances" relationship (from the GROUPS table)
   */
  public static final int REL_INSTANCES = 0;

  /**
   * This constant is used to access the "Entities" relationship (from the GROUPS table)
   */
  public static final int REL_ENTITIES = 1;

  /**
   * This constant is used to access the "Child Groups" relationship (from the GROUPS table)
   */
  public static final int REL_COMPONENT_GROUPS = 2;

  /**
   * This constant is used to access the "Automatic delete of child groups when the Group is deleted" relationship
   */
  public static final int GRPGRPPF = 2;

  /**
   * This constant is used to access the "Parent Group" relationship (from the GROUPS table)
   */
  public static final int REL_OWNER_GROUPS = 3;

  /**
   * This constant is used to access the "Parent Group" foreign key relation
   */
  public static final int GRPGRPCF = 3;

  /**
   * This constant is used to access the GROUPS.SITE check constraint
   */
  public static final int CK_SITE = 0;

  /**
   * This constant is used to access the GROUPS.RELEASED check constraint
   */
  public static final int CK_RELEASED = 1;

  /**
   * This constant is used to access the GROUPS.VERSIONED check constraint
   */
  public static final int CK_VERSIONED = 2;

  /**
   * Creates a new GroupsTable instance. For internal use only.
   */
  public GroupsTable(Repository repository) {

    super();
    setRepository(repository);
    name = "GROUPS";
    alias = new String("GRP");

    // Columns of GROUPS
    columns = new String[] {
                WorkbenchSettings.getProperty("Base", "GRPCode"), 
                WorkbenchSettings.getProperty("Base", "GRPName"), 
                WorkbenchSettings.getProperty("Base", "GRPVersion"),
                WorkbenchSettings.getProperty("Base", "GRPSite"), 
                WorkbenchSettings.getProperty("Base", "GRPType"), 
                WorkbenchSettings.getProperty("Base", "GRPReleased"),
                WorkbenchSettings.getProperty("Base", "GRPVersioned"),
                WorkbenchSettings.getProperty("Base", "GRPTimestamp"), 
                WorkbenchSettings.getProperty("Base", "GRPOwner"), 
                WorkbenchSettings.getProperty("Base", "GRPActive"),
                WorkbenchSettings.getProperty("Base", "GRPDescription"), 
                WorkbenchSettings.getProperty("Base", "GRPPath")
              };

    // Column length
    columnLengths = new int[] {
                      28,  // Code
                      100, // Name
                      50,   // Version
                      1,   // Site
                      10,  // Type
                      1,   // Released
                      1,   // Versioned
                      50,  // Timestamp
                      28,  // Owner
                      1,   // Active
                      200, // Description
                      255  // Path
                    };

    // Some columns are mandatory
    required = new boolean[12];
    // All other columns are optional, since the array defaults to false.
    required[CODE] = true;
    required[NAME] = true;
    required[VERSION] = true;
    required[PATH] = true;

    // Primary key
    pk = new int[1];

    // Set indexes
    indexes = new Index[3];
    // PATH and VERSION together are unique: one row per full path per version.
    indexes[0] = new Index("GRP_UK1", this, true, new int[] {PATH, VERSION});
    indexes[1] = new Index("GRPUSRI", this, false, new int[] {OWNER});
    indexes[2] = new Index("GRP_I1", this, false, new int[] {NAME});

    // Set check constraints
    checks = new CheckConstraint[3];
    // SITE must be one of these four codes; RELEASED and VERSIONED accept only "N" or "Y".
    checks[CK_SITE] = new CheckConstraint(SITE, new String[] {"C", "S", "B", "O"});
    checks[CK_RELEASED] = new CheckConstraint(RELEASED, new String[] {"N", "Y"});
    checks[CK_VERSIONED] = new CheckConstraint(VERSIONED, new String[] {"N", "Y"});
  }

  /**
   * Empty placeholder method.
   */
  private static void noop() {
  }

  /**
   * This method is used to copy the full group tree structure from a TableRow
   * to a specified Repository.
   * For example: copyChildGroupsTree(g1) will recursively copy all the children
   * groups of g1, their child groups, etc.
   * @param tr the TableRow from which to copy child groups and instances.
   * @param repository the Repository to which to copy.
   */
  public void copyChildGroupsTree(TableRow tr, Repository repository) throws WorkbenchException {
    Table et, it;
    et = it = null;

    if (!(tr.getTable() instanceof GroupsTable)) {
      return;
    }

    TableRow[] gg = tr.getRelated(REL_COMPONENT_GROUPS, null, null);
    for (int i = 0; i < gg.length; i++) {
      // NAME is used here only as column index 1 of the GROUPS_GROUPS link row, which holds the
      // child's code; it is the group's primary key.
      TableRow childTR = retrieveByPk(new String[] {gg[i].getValueAt(NAME)});
      
      // If the group (owner) does not exists in the destination repository,
      // then it must be copied before.
      copyOwner(childTR, repository);
      
      // The child group is copied before its link row, so the link refers to a group that already
      // exists in the destination. A primary-key clash means the row is already there, and the
      // copy continues.
      try {
        childTR.copyTo(repository);
      } catch (RpPrimaryKeyException rpe) {};
      try {
        gg[i].copyTo(repository);
      } catch (RpPrimaryKeyException rpe) {};

      // Recursion ends only if the group hierarchy has no cycles.
      copyChildGroupsTree(childTR, repository);
    }
  }


  /**
   * Copies all the ancestors of a group to the specified repository,
   * including it.
   * This method handles owner groups when a Group is
   * the owner of other groups.
   */
   public void copyParentGroupsTree(TableRow g1, Repository ws, boolean copyAlsoUsers) throws WorkbenchException {
     // REL_OWNER_GROUPS with column 0 walks upward: column 0 of each link row is the parent code.
     copyParentGroupsTree(g1, ws, REL_OWNER_GROUPS, 0, copyAlsoUsers);
   }


  /**
   * This method is used for getting an open edition of the group.
   * If the group is already open edition, the same group is returned.
   * A new group (copy of this) is generated if the specified group is not in open edition.
   * The current group is copied to the returned group and then, this group is deleted.
   * 
   * @param tr TableRow.
   * @return the open edition opf the group.
   * @throws WorkbenchException Workbench base exception.
   */
  public TableRow createOpenEdition(TableRow tr) throws WorkbenchException {

     // Firstly we check that the tr parameter is a released group.
     // Otherwise, we return it.
     if (!(tr.isVersioned())) {
       return tr;
     }

     // The order matters: the copy is flushed under a fresh key before related rows are
     // re-pointed, and tr is deleted last. Deleting earlier would propagate through the instance,
     // entity and child-group relations and remove the rows that are still linked.
     TableRow newTR = tr.duplicate();
     // pk has one column (CODE), so exactly one new key is generated.
     String[] pkValue = new String[pk.length];
     for (int i = 0; i < pk.length; i++) {
       pkValue[i] = getUniqueValue();
     }
     updateOpenEditionFields(newTR, pkValue);
     newTR.flush();

     // Related rows now point to the newTR group.
     alterRelatedRows(tr, newTR, REL_ENTITIES);
     alterRelatedRows(tr, newTR, REL_INSTANCES);
     alterRelatedRows(tr, newTR, REL_COMPONENT_GROUPS);
     alterRelatedRows(tr, newTR, REL_OWNER_GROUPS);

     // Only an ACTIVE parent is found here; opening it carries the open edition up the chain of
     // containers.
     TableRow parent = getParentGroup(newTR);
     if (parent != null) {
       parent.createOpenEdition();
     }

     tr.delete();
     return newTR;
   }


  /**
   * This method is used to create the relationships of the GROUPS table.
   */
  public void createRelations() throws WBInvalidArgumentException {
    // The size 4 matches the REL_ constants 0..3; each slot below must be filled before
    // setPropagate and the FK registration use them.
    relations = new Relationship[4];
    
    // Instances related to a Group
    relations[REL_INSTANCES] = new Relationship(repository.getTable("GROUPS_INSTANCES"),
                                                this,
                                                new int[] {0},
                                                new int[] {0});

    // Entities related to a Group
    relations[REL_ENTITIES] = new Relationship(repository.getTable("GROUPS_ENTITIES"),
                                               this,
                                               new int[] {0},
                                               new int[] {0});

    // Parent Groups related to a group.
    relations[REL_OWNER_GROUPS] = new Relationship(repository.getTable("GROUPS_GROUPS"),
                                                   this,
                                                   new int[] {1},
                                                   new int[] {0});

    // Child groups related to a group
    relations[REL_COMPONENT_GROUPS] = new Relationship(repository.getTable("GROUPS_GROUPS"),
                                                       this,
                                                       new int[] {0},
                                                       new int[] {0});

    // GRPGRPPF and GRPINSGF share indexes 2 and 0 with REL_COMPONENT_GROUPS and REL_INSTANCES.
    // Propagation is therefore set on child groups, instances and entities, but never on
    // REL_OWNER_GROUPS. Renumbering either constant set breaks this aliasing.
    relations[GRPGRPPF].setPropagate(true);
    relations[GRPINSGF].setPropagate(true);
    relations[REL_ENTITIES].setPropagate(true);

    // Both GRPGRPCF and GRPGRPPF live on GROUPS_GROUPS, one per direction of the parent/child
    // link.
    repository.getTable("GROUPS_INSTANCES").getFks().put("GRPINSGF", relations[GRPINSGF]);
    repository.getTable("GROUPS_ENTITIES").getFks().put("GRPENTGF", relations[REL_ENTITIES]);

    // This relation is used for supporting the following referential constraints.
    // 1) Automatic update of GROUPS.CODE in the child groups, when it is updated.
    repository.getTable("GROUPS_GROUPS").getFks().put("GRPGRPCF", relations[REL_OWNER_GROUPS]);

    // This relation is used for supporting the following referential constraints.
    // 1) Automatic delete of child groups, when parent group is deleted.
    repository.getTable("GROUPS_GROUPS").getFks().put("GRPGRPPF", relations[GRPGRPPF]);
  }

  /**
   * Returns the Active column index.
   * @return the index of the active column for this table.
   */
  public int getActiveColumn() {
    return ACTIVE;
  }

  /**
   * Returns an array of the child groups of a group.
   *
   * @param tr TableRow.
   * @return TableRow[].
   * @throws WorkbenchException Workbench base exception.
   */
   public TableRow[] getChildGroups(TableRow tr) throws WorkbenchException {
     TableRow[] gg = null;
     // Returns null, not an empty array, when tr is not a group row.
     if (tr.getTable() instanceof GroupsTable) {
       gg = tr.getRelated(REL_COMPONENT_GROUPS, null, null);
       for (int i = 0; i < gg.length; i++) {
         // The link rows are replaced in place by the full child group rows.
         gg[i] = retrieveByPk(new String[] {gg[i].getValueAt(NAME)});
       }
     }
     return gg;
   }


  /**
   * Returns an array of all the child groups of a group.
   * For example: If g1 is a parent group of {g2, g3)
   * and g2 is a parent group of {g4}, then:
   * getChildGroupsTree(g1) will return {g1, g2, g3, g4}.
   * Notice that g1 is included in the returned array.
   */
   public TableRow[] getChildGroupsTree(TableRow tr) throws WorkbenchException {
     // First, I put this TR in the result array
     Vector result = new Vector();
     result.add(tr);

     // Then, get all childGroups and childGroupsTrees and return them
     TableRow[] gg = this.getChildGroups(tr);
     for (int i = 0; i < gg.length; i++) {
       TableRow[] child = this.getChildGroupsTree(gg[i]);
       for (int j = 0; j < child.length; j++) {
         result.add(child[j]);
       }
     }

     // Return the result vector as an array
     TableRow[] groupTree = new TableRow[result.size()];
     result.copyInto(groupTree);
     return groupTree;
   }


  /**
   * Gets the Code column.
   * @return the Code column value.
   */
  public int getCodeColumn() {
    return CODE;
  }

  /**
   * Returns the complete path of the (sub)group.
   *
   * @param tr TableRow.
   * @return String, dot separated.
   * @throws WorkbenchException Workbench base exception.
   */
   public String getCompletePath(TableRow tr) throws WorkbenchException {
     // getParentGroupsTree returns {self, parent, grandparent, ...}, so the loop walks backwards
     // to put the root first. Example: C inside B inside A yields "A.B.C"; a group with no parent
     // yields its NAME alone.
     TableRow[] path = getParentGroupsTree(tr);
     StringBuffer sb = new StringBuffer();
     for (int i = path.length-1 ; i >= 0 ; i--) {
       sb.append(path[i].getValueAt(NAME));
       if (i != 0) {
         sb.append('.');
       }
     }
     return sb.toString();
   }

  /**
   * Returns the container group of a group.
   *
   * @return TableRow, which could be null, if there is no parent.group.
   */
   public TableRow getContainerGroup(TableRow tr) throws WorkbenchException {
     return getContainerGroup(tr, REL_OWNER_GROUPS, 0);
   }

  /**
   * Returns an array of entities which belongs to the specified group.
   *
   * @param tr TableRow.
   * @return TableRow[].
   * @throws WorkbenchException Workbench base exception.
   */
   public TableRow[] getEntities(TableRow tr) throws WorkbenchException {
     TableRow[] ee = null;
     TableRow[] es = tr.getRelated(REL_ENTITIES, null, null);
     for (int i = 0; i < es.length; i++) {
       // Column 1 of the GROUPS_ENTITIES link row is the entity key; column 0 joins to the group
       // CODE.
       es[i] = (getRepository().getTable("ENTITIES")).retrieveByPk(new String[] {es[i].getValueAt(1)});
       }
     return es;
   }

  /**
   * Returns an array of instances which belongs to the specified entity group.
   *
   * @param tr TableRow.
   * @return TableRow.[].
   * @throws WorkbenchException Workbench base exception.
   */
   public TableRow[] getInstances(TableRow tr) throws WorkbenchException {
     TableRow[] ii = null;
     TableRow[] is = tr.getRelated(REL_INSTANCES, null, null);
     for (int i = 0; i < is.length; i++) {
       // Column 1 of the GROUPS_INSTANCES link row is the instance key.
       is[i] = (getRepository().getTable("INSTANCES")).retrieveByPk(new String[] {is[i].getValueAt(1)});
       }
     return is;
   }

  /**
   * Returns the Group name column.
   * @return the index of the name column for this table.
   */
  public int getNameColumn() {
    // The "name" used by Versionable callers is the full PATH, not NAME. Name lookups, same-name
    // deletions on import and version, and root-group keys all compare dotted paths, so two groups
    // with equal NAME under different parents stay distinct.
    return PATH;
  }

  /**
   * Returns the Owner column index.
   */
  public int getOwnerColumn() {
    return OWNER;
  }

  /**
   * Returns the active parent group of a group.
   *
   * @return TableRow, which could be null, if there is no parent.group.
   */
   public TableRow getParentGroup(TableRow tr) throws WorkbenchException {

      // Look if this TR is a GROUP's TR
      if (! (tr.getTable() instanceof GroupsTable)) {
        // Non-group rows are rejected with an empty message.
        throw new WorkbenchException("");
      }

      TableRow[] pgs = null;

      TableRow[] fks = tr.getRelated(REL_OWNER_GROUPS, null, null);

      // Look for an active parent group
      for (int i = 0 ; i < fks.length && (pgs == null || pgs.length == 0) ; i++) {
        DefaultClause clause = new DefaultClause(this);
        clause.addCondition(new Condition(this, CODE, "=", fks[i].getValueAt(0)));
        clause.addCondition(new Condition(this, ACTIVE, "=", "Y"));
        pgs = retrieveAll(clause, null);
      }

      // Return the first parent group found
      return ((pgs == null) || (pgs.length == 0)) ? null : pgs[0];
   }

  /**
   * Returns an array of the all the parent groups of a group.
   *
   * @param tr TableRow.
   * @return TableRow[].
   * @throws WorkbenchException Workbench base exception.
   */
   public TableRow[] getParentGroupsTree(TableRow tr) throws WorkbenchException {
     // First, I put this TR in the result array
     Vector result = new Vector();
     result.add(tr);

     // Then, get all parentGroups and parentGroupsTrees and return them
     TableRow pg = this.getParentGroup(tr);
     if (pg != null) {
       TableRow[] groupTree = this.getParentGroupsTree(pg);
       for (int i = 0; i < groupTree.length; i++) {
         result.add(groupTree[i]);
       }
     }

     // Return the result vector as an array
     TableRow[] groupTree = new TableRow[result.size()];
     result.copyInto(groupTree);
     return groupTree;
   }

  /**
   * Returns the Released column index.
   * @return the index of the released column for this table.
   */
  public int getReleasedColumn() {
    return RELEASED;
  }

  /**
   * Returns all root groups of the repository.
   * It internally retrieves all groups and then removes all those which are children of another group.
   */
   public TableRow[] getRootGroups(Clause whereClause, int[] joinTables) throws WorkbenchException {
     // First we get all groups
     TableRow[] gg = this.retrieveAll(whereClause, joinTables);

     // Put them into a Hashtable for efficiently removing children
     Hashtable h = new Hashtable();
     for (int i=0; i < gg.length; i++) {
       // The table is keyed by PATH, so rows sharing a path keep a single entry, and a later row
       // replaces an earlier one.
       h.put(gg[i].getValueAt(getNameColumn()), gg[i]);
     }

     // Retrieve all the groupsGroups and remove all childGroups in the hashtable
     TableRow[] childTRs = ((GroupsGroupsTable)getRepository().getTable("GROUPS_GROUPS")).retrieveAll(null, null);
     TableRow childTR = null;
     childTR = null;
     for (int i = 0; i < childTRs.length; i++) {
       // Column 1 of each GROUPS_GROUPS row is a child code. Any group whose PATH equals that
       // child's path is removed from the roots.
       childTR = this.retrieveByPk(new String[] {childTRs[i].getValueAt(1)});
       h.remove(childTR.getValueAt(getNameColumn()));
     }

     // Return all the remaining TRs
     TableRow[] roots = new TableRow[h.size()];

     int i = 0;
     // The order of the roots follows Hashtable enumeration, not the retrieval order.
     for (Enumeration e = h.elements(); e.hasMoreElements(); i++) {
       roots[i] = (TableRow)e.nextElement();
     }
     return roots;
   }

  /**
   * Returns the timeStamp column index.
   * @return the index of the timeStamp column for this table.
   */
  public int getTimeStampColumn() {
    return TIMESTAMP;
  }

  /**
   * Returns the Version column index.
   * @return the index of the version column for this table.
   */
  public int getVersionColumn() {
    return VERSION;
  }

  public int getVersionedColumn() { 
    return VERSIONED;
  }

  /**
   * Answer whether the receiver has self generated primary keys.
   */
  public boolean hasSelfGeneratedPk() {
    return true;
  }

  /**
   * Imports the full child groups tree structure of a group
   * to a Workspace.
   * For example: importChildGroupsTree(g1) will recursively import
   * the children groups of g1, their children too, etc.
   * @param ws the Workspace to which the group tree is imported.
   * @param tr the TableRow from which imports the child groups.
   */
  public void importChildGroupsTree(Workspace ws, TableRow tr) throws WorkbenchException {

    Table srcTable, destTable;

    srcTable = destTable = null;

    if (!(tr.getTable() instanceof GroupsTable)) {
      return;
    }
        
    TableRow[] children = tr.getRelated(REL_COMPONENT_GROUPS, null, null);
    for (int i = 0; i < children.length; i++) {
      TableRow destChildTR = retrieveByPk(new String[] {children[i].getValueAt(NAME)});
      // Each destination status gets its own handling: 0 copies everything, 3 copies only the link
      // row, and every other value first deletes the workspace groups with the same PATH. Only in
      // case 3 is a primary-key clash ignored.
      switch (destChildTR.getDestinationRowStatus(ws)) {
        case 0:
          // Copy the parent group, relation and recursive children groups
          copyOwner(destChildTR, ws);
          destChildTR.copyTo(ws);
          children[i].copyTo(ws);
          break;
        case 3:
          // Copy only the relation
          try {
            children[i].copyTo(ws);
          } catch (RpPrimaryKeyException rpe) {};
          break;
        default:
          // Erase all elements with the same name.
          destTable = ws.getTable(getName());
          DefaultClause clause = new DefaultClause(destTable);
          // Matching uses the destination table's name column, which is PATH.
          clause.addCondition(new Condition(destTable, ((Versionable)destTable).getNameColumn(), "=", destChildTR.getValueAt(((Versionable)destTable).getNameColumn())));
          TableRow[] toBeRemoved = destTable.retrieveAll(clause, null);
          for (int j = 0; j < toBeRemoved.length; j++) {
            toBeRemoved[j].deleteCascade();
          }

          // Copy the parent group, relation and recursive children groups
          copyOwner(destChildTR, ws);
          destChildTR.copyTo(ws);
          children[i].copyTo(ws);
          break;
        }

      // Recursively import the next child groups
      importChildGroupsTree(ws, destChildTR);
    }
  }

  /**
   * This method is used for importing the global content of the group to the Workspace.
   * The content includes all child groups, instances and entities.
   * @param ws Workspace.
   * @throws WorkbenchException Workbench base exception.
   */
  public void importGroupContents(Workspace ws, TableRow groupTR) throws WorkbenchException {
    Table src, dest;
    src = dest = null;

    TableRow[] instances = getInstances(groupTR);
    for (int i = 0; i < instances.length; i++) {
      instances[i].importToWorkspace(ws);
    }

    TableRow[] entities = getEntities(groupTR);
    for (int i = 0; i < entities.length; i++) {
      entities[i].importToWorkspace(ws);
    }

    TableRow[] childGroups = getChildGroups(groupTR);
    for (int i = 0; i < childGroups.length; i++) {
      importGroupContents(ws, childGroups[i]);
    }
  }

  /**
   * Imports the TableRow parameter with its children groups and group contents to the workspace.
   * @param ws Workspace whereto the export is performed.
   * @param tr TableRow to export.
   */
  public void importToWorkspace(Workspace ws, TableRow tr) throws WorkbenchException {

    // Import runs only from a repository into a workspace, never from one workspace to another.
    if (getRepository() instanceof Workspace) {
      throw new WorkbenchException(WorkbenchLanguage.getText("Base","TABROW_OnlyFromReposToWorkspace"));
    }

    Table destTable = ws.getTable(getName());
    int destVersion = tr.getDestinationRowStatus(ws);
    TableRow destTR = null;
    
    // The container is looked up before the switch, ahead of any deletion of same-path rows in the
    // workspace.
    if (destVersion != 0) {
      // Get the repository edition groupTR destination within the ws
      destTR = getWorkspaceContainerGroup(tr, ws);
    }

    switch (destVersion) {
      case 0:
        // Export all children groups and their modules
        copyOwner(tr, ws);
        tr.copyTo(ws);
        tr.copyParentGroupsTree(ws, false);
        importChildGroupsTree(ws, tr);
        importGroupContents(ws, tr);
        break;

      case 3:
        TableRow conflictTR = destTable.retrieveByPk(new String[] {getPkValue(tr)});
        // A versioned conflicting row is left untouched and nothing is imported. An unversioned
        // one is cascade-deleted, and the import is run again on a workspace without it.
        if (!(conflictTR.isVersioned())) {
          // Erase the previous old version
          conflictTR.deleteCascade();
          // Do the import operation again
          tr.importToWorkspace(ws);
        }
        break;

      default:
        // Delete all versions with the same name
        DefaultClause clause = new DefaultClause(destTable);
        clause.addCondition(new Condition(destTable, ((Versionable)destTable).getNameColumn(), "=", tr.getValueAt(((Versionable)destTable).getNameColumn())));
        TableRow[] toBeRemoved = destTable.retrieveAll(clause, null);
        for (int i = 0; i < toBeRemoved.length; i++) {
          toBeRemoved[i].deleteCascade();
        }

        if (destTR != null) {
          // The container is moved to an open edition before the group is re-imported into it.
          destTR = destTR.createOpenEdition();
        }

        tr.importToWorkspace(ws);
        break;
    }

    // Update relationship with repositoryGroup
    if (destVersion != 0) {
      TableRow destGroupTR = tr.getDestinationRowByName(ws);
      // The link is set only when the imported group has no container and one was found before the
      // import.
      if ( (destGroupTR.getContainerGroup() == null) && (destTR != null) ) {
        destGroupTR.setContainerGroup(destTR.getValueAt(getCodeColumn()));
        // Do destTR open edition for freezing its status
        destTR.createOpenEdition();
      }
    }
  }

  /**
   * Recomputes the PATH of an updated row and of its child groups.
   */
  public void preUpdate(TableRow tr) throws RepositoryException {
    try {
      // Let superclass set the fields
      super.preUpdate(tr);

      // If NAME field has changed, we must update the PATH
      String newPath = getCompletePath(tr);
      // The stored PATH is compared with the path rebuilt from the NAMEs of the active parent
      // chain. A rename of this group or of any ancestor shows up as a difference.
      String oldPath = tr.getValueAt(getNameColumn());
      if (!newPath.equals(oldPath)) {
        tr.setValueAt(getNameColumn(), newPath);

        // Update the PATH of the child groups
        TableRow[] childGroups = getChildGroups(tr);
        for (int i = 0; i < childGroups.length; i++) {
          // Example: a group renamed so that its path becomes "X" gives a child named "C" the path
          // "X.C". Only direct children are set here.
          childGroups[i].setValueAt(getNameColumn(), newPath + "." + childGroups[i].getValueAt(NAME));
          childGroups[i].flush();
        }
      }
    } catch (WorkbenchException wbe) {
      // Only the message is carried over into the RepositoryException.
      throw new RepositoryException(wbe.getMessage());
    }
  }

  /**
   * Sets the PATH of an inserted row to its NAME.
   */
  public void preInsert(TableRow tr) throws RepositoryException {
    try {
      // Let superclass set the fields
      super.preInsert(tr);
      // At insert, PATH is just NAME, whatever the container; a later update recomputes the dotted
      // path.
      tr.setValueAt(getNameColumn(), tr.getValueAt(NAME));
    } catch (WorkbenchException wbe) {
      throw new RepositoryException(wbe.getMessage());
    }
  }

  /**
   * This method returns an array of all potentially removable related groups
   * (including the speficied element) when deleting an the specified group.
   * @param tr TableRow[]
   * @return TableRow[] array of all the DB rows related to the specified rows.
   */
  public TableRow[] rowsToBeRemoved(TableRow[] tr) throws WorkbenchException {

    // Hashtable for avoiding that a row is added twice
    Hashtable h = new Hashtable();

    // Put the input array into the hashtable
    for (int i = 0; i < tr.length; i++) {
      // The tree includes tr[i] itself, so the requested rows are always part of the result.
      TableRow[] trVector = this.getChildGroupsTree(tr[i]);

      // Put in the hashtable some artificial rows
      for (int j = 0; j < trVector.length; j++) {
        // Only the keys matter, and "1" is a placeholder. Using the rows as keys removes
        // duplicates when trees overlap.
        h.put(trVector[j], "1");
      }

      // For each row in the trVector, get its related rows, longer
      for (int j = 0; j < trVector.length; j++) {
        // This calls the protected overload, which adds the rows related to each group.
        rowsToBeRemoved(trVector[j], h);
      }
    }

    // Convert the hashtable to a vector
    int i = 0;
    TableRow[] toBeRemoved = new TableRow[h.size()];
    // The result order follows the Hashtable, not the input order.
    Enumeration e = h.keys();
    while (e.hasMoreElements()) {
      toBeRemoved[i] = (TableRow)e.nextElement();
      i++;
    }

    return toBeRemoved;
  }


  /**
   * This method handles not only the (1)GROUPS instances and (2)GROUPS relationships
   * of the specified GroupTableRow, but the the (3)entities related to this group.
   * @param groupsTR TableRow of the group to be deleted.
   * @param h java.util.Hashtable where toBeRemoved TableRows are inserted.
   */
  protected void rowsToBeRemoved(TableRow groupsTR, Hashtable h) throws WorkbenchException {
    // The superclass adds the group's own dependent rows first; instances and entities follow.
    super.rowsToBeRemoved(groupsTR, h);

    // Get the table were to search rows to be removed
    InstancesTable instancesTable = (InstancesTable)getRepository().getTable("INSTANCES");

    // Get all instances of the group and add them to the hashtable
    TableRow[] is = getInstances(groupsTR);
    for (int i = 0; i < is.length; i++) {
      // Each instance or entity adds its own dependents into the same table, so shared rows appear
      // once.
      instancesTable.rowsToBeRemoved(is[i], h);
    }

    // Get all entities of the group and add them to the hashtable
    EntitiesTable entitiesTable = (EntitiesTable)getRepository().getTable("ENTITIES");
    TableRow[] es = getEntities(groupsTR);
    for (int j = 0; j < es.length; j++) {
      entitiesTable.rowsToBeRemoved(es[j], h);
    }
  }

  /**
   * Sets the Groups_Groups relationship tableRow.
   * @param tr TableRow.
   * @param groupCode String.
   */
   public void setContainerGroup(TableRow tr, String groupCode) throws WorkbenchException {
     setContainerGroup(tr, REL_OWNER_GROUPS, 0, groupCode);
   }

  /**
   * Gets an array of error Strings. This implementation performs no validation and returns null.
   */
  public String[] validate(TableRow details) {
    // A null return means no errors, not an empty list.
    return null;
  }

  /**
   * Overrides the version method of VersionableTable.
   * The group and its parent groups are copied to theDestination, and for a root group
   * the non-versioned groups with the same name in theDestination are deleted.
   */
  public TableRow version(TableRow tr, String newVersion, Repository theDestination) throws WorkbenchException {
    TableRow result = tr;

    // Only a non-versioned group gets a new versioned copy.
    if (!(tr.isVersioned())) {
      // Makes a new table row and copies the data on itself
      result = tr.duplicate();

      // Generate a corrently new keys for the duplicated row
      String[] pkValue = new String[pk.length];
      for (int i = 0; i < pk.length; i++) {
        pkValue[i] = getUniqueValue();
      }
      // The single primary-key value is freshly generated, and the version fields are set before
      // the flush.
      updateVersionFields(result, pkValue, newVersion);

      // Insert the versioned row and inserts it into the Repository's table
      result.flush();

      // Alters the references from all the related rows of the specified group
      for (int i = 0; i < relations.length; i++) {
        if (relations[i] == null) {
          continue;
        }
        alterRelatedRows(tr, result, i);
      }

      // Delete the old group
      tr.delete();
    }

    // The group is copied to the destination repository.
    try {
      // A group already present in the destination under the same key is left as it is.
      result.copyTo(theDestination);
    } catch (RpPrimaryKeyException rpe) {};

    // Copy the group tree (only up to parent, not all children)
    result.copyParentGroupsTree(theDestination, true);

    // If I am a child group, I don't care
    TableRow parent = result.getContainerGroup();
    if (parent != null) {
      return result;
    }

    // Delete the non-versioned groups with the same name, and their non-versioned child groups, in theDestination
    GroupsTable destGroupsTable = (GroupsTable)theDestination.getTable("GROUPS");
    DefaultClause clause = new DefaultClause(destGroupsTable);
    clause.addCondition(new Condition(destGroupsTable, destGroupsTable.getNameColumn(), "=", tr.getValueAt(((Versionable)this).getNameColumn())));
    clause.addCondition(new Condition(destGroupsTable, ((Versionable)destGroupsTable).getVersionedColumn(), "=", "N"));
    TableRow[] parentGroupsTR = destGroupsTable.retrieveAll(clause, null);
    for (int i = 0; i < parentGroupsTR.length; i++) {
      TableRow[] subGroupsTree = destGroupsTable.getChildGroupsTree(parentGroupsTR[i]);
      for (int j = 0; j < subGroupsTree.length; j++) {
        // Versioned descendants are kept; only unversioned rows in each matched tree are
        // cascade-deleted.
        if (!(subGroupsTree[j].isVersioned())) {
          subGroupsTree[j].deleteCascade();
        }
      }
    }

    // Return the new TableRow
    return result;
  }

}
