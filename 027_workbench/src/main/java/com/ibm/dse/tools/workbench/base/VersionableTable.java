package com.ibm.dse.tools.workbench.base;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An abstract table that implements the first level
 * of functionality required to add versioning support
 * at any level.
 * <p>
 * Details in the subclasses.
 */

public abstract class VersionableTable 
  extends AbstractTable
  implements Versionable
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
  /** 
   * Creates the object.
   */
  public VersionableTable(){
    super();
  }

  /** 
   * Creates the object with a given repository
   */
  public VersionableTable(Repository repository){
    super(repository);
  }

  private static void unused() {
  }

  /**
   * Iterates and alters all the table rows that are related
   * to the row "target" with the "relationIndex" relation
   * which points to the columns "columnsFrom"
   * with the values of "list", whose columns are columnsTo.
   *
   * @param target the registry that holds the reference.
   * @param list the registry that will be set to reference.
   * @param relationIndex the relation index.
   */
  protected void alterFkFields(
      TableRow target,
      TableRow list,
      int relationIndex)
    throws WorkbenchException { 
    Table table = target.getTable();
    int[] columnsFrom = table.getRelations()[relationIndex].getColumnsFrom(); 
    int[] columnsTo = table.getRelations()[relationIndex].getColumnsTo(); 
    TableRow[] rows = target.getRelated(relationIndex, null, null);
    // Copies list's columnsTo values into each related row's columnsFrom columns, pair by pair.
    // Both arrays must have the same length. Each row is flushed once, after all of its columns
    // are set.
    for( int j = 0 ; j < rows.length ; j++){ 
      for (int i = 0 ; i < columnsFrom.length ; i++){ 
        rows[j].setValueAt(columnsFrom[i], list.getValueAt(columnsTo[i])); 
      }
      rows[j].flush(); 
    }
  }

  /**
   * Iterates and deletes all the table rows that are related
   * to the row "target" with the "relationIndex" relation
   * which points to the columns "columnsFrom"
   * and duplicates them adding as FK values the PK values of
   * "list", whose columns are columnsTo.
   *
   * @param target the registry that holds the reference.
   * @param list the registry that will be set to reference.
   * @param relationIndex the relation index.
   */
  protected void alterRelatedRows(
      TableRow target,
      TableRow list,
      int relationIndex)
    throws WorkbenchException { 
    Table table = target.getTable();
    int[] columnsFrom = table.getRelations()[relationIndex].getColumnsFrom(); 
    int[] columnsTo = table.getRelations()[relationIndex].getColumnsTo(); 
    TableRow[] rows = target.getRelated(relationIndex, null, null);
    for( int j = 0 ; j < rows.length ; j++){ 
      // The copy receives the new FK values. The original row is deleted before the copy is
      // flushed.
      TableRow newRow = rows[j].duplicate();
      for (int i = 0 ; i < columnsFrom.length ; i++){ 
        newRow.setValueAt(columnsFrom[i], list.getValueAt(columnsTo[i]));
      }
      // Fresh values go into this table's pk columns only when the copy's table generates its own
      // keys. Otherwise the key is left as duplicate() set it.
      if (newRow.getTable().hasSelfGeneratedPk())
      {
        // set PK with unique values by default
        for( int k = 0 ; k < pk.length ; k++) {
          newRow.setValueAt(pk[k], getUniqueValue() );
        }
      }
      rows[j].delete();
      newRow.flush(); 
    }
  }
  /**
   * Copies the owner of a row to the destination repository,
   * if it is not already there.
   *
   * @param source the table row
   * @param destination the repository to copy the owner to
   */
  public void 
    copyOwner(
        TableRow source, 
        Repository destination)
    throws WorkbenchException {

    // The owner column holds a USERS code. An empty code means there is no owner and nothing is
    // copied.
    String usrCode =  source.getValueAt(((Versionable) source.getTable()).getOwnerColumn());

    // The user row is read from this table's repository and copied only when the destination lacks
    // that code.
    if (!(usrCode.equals("")) && destination.getTable(
            "USERS").retrieveByPk(
              new String[] {usrCode})==null)
      getRepository().getTable(
          "USERS").retrieveByPk(new String[] {usrCode}).copyTo(destination);
  }

  /**
   * Copies the row to destinationRepository
   *
   * @param source the table row to copy to
   * @param destination the repository to copy to
   * @param relationIndex the relationship index with the group
   * @param containerGroupFkFieldToGroup the FK field in the row
   *    that references the container group.
   * @param deep a boolean indicating if all the referenced
   *    rows are copied. if not, only the containing group
   *    and the owner is copied.
   */
  protected void copyParentGroupsTree(
      TableRow source, 
      Repository destination, 
      int relationIndex, 
      int containerGroupFkFieldToGroup,
      boolean deep)  
    throws WorkbenchException {

    // The destination is passed in so that a group already present there is chosen over the most
    // recent one.
    TableRow containerOld = getContainerGroup(source, relationIndex, containerGroupFkFieldToGroup, destination);
    // Rows with no related group need nothing copied.
    if (containerOld != null) {
      GroupsTable groups = (GroupsTable) destination.getTable("GROUPS");
      DefaultClause clause = new DefaultClause(groups);
      // A deep copy of a versioned group matches by code, which gives one exact row. Otherwise
      // groups are matched by name, which can match several versions.
      if (deep && containerOld.isVersioned()) {
        clause.addCondition(new Condition(groups,((Versionable) groups).getCodeColumn(),"=",containerOld.getValueAt(((Versionable) groups).getCodeColumn())));
      }
      else { 
        clause.addCondition(new Condition(groups,((Versionable) groups).getNameColumn(),"=",containerOld.getValueAt(((Versionable) groups).getNameColumn())));
      }
      TableRow[] contGrp = groups.retrieveAll(clause,null); 
      // For a deep copy of an unversioned group, only unversioned matches count.
      if ((deep)&&(!(containerOld.isVersioned()))) { 

        // Select groups that are not versioned.
        Vector vcontGrp = new Vector();
        for (int i = 0; i < (contGrp).length; i++)
          if (!(contGrp[i].isVersioned())) {
            vcontGrp.add(contGrp[i]); 
          }
        contGrp = new TableRow[vcontGrp.size()];
        vcontGrp.copyInto(contGrp);
      }
      // The destination has no matching group. Copy its owner, the group itself and its other
      // reference rows, then recurse up through the group's own parents.
      if (contGrp.length == 0)
      { 
        boolean groupExists = false;
        copyOwner(containerOld, destination);
        TableRow newGroup = null;
        // A primary key clash means the group row is already in the destination. The copy
        // continues, but no open edition is created later.
        try { 
          newGroup = containerOld.copyTo(destination);
        } catch (RpPrimaryKeyException e) {
          groupExists = true;
        }
        DefaultClause dcl = new DefaultClause(
            source.getTable().getRelations()[relationIndex].getTableFrom());
        String groupCode = containerOld.getValueAt(((Versionable)containerOld.getTable()).getCodeColumn());
        dcl.addCondition(new Condition(
              source.getTable().getRelations()[relationIndex].getTableFrom(),
              containerGroupFkFieldToGroup,
              "=",groupCode));
        // Copies the reference rows that point to the same group code. Rows already in the
        // destination (primary key clash) are skipped.
        TableRow[] others = source.getRelated(relationIndex, dcl, null);
        for (int j = 0 ; j < others.length ; j++) {
          try {
            others[j].copyTo(destination); 
          } catch (RpPrimaryKeyException e) { ; }
        }
        // Continue with the rest of the containers.
        containerOld.copyParentGroupsTree(destination,deep);
        // Only a group copied by this call gets an open edition.
        if (!groupExists) {
          // If the group was copied, open an edition of it
          newGroup.createOpenEdition();
        }
      }
      else {
        // Matching groups exist. This branch expects source to be in the destination already,
        // under the same primary key values.
        int[] pkColumns = source.getTable().getPk();
        String oldPkValues[] = new String[pkColumns.length];
        for (int i = 0; i < pkColumns.length; i ++ ) {
          oldPkValues[i] = source.getValueAt(pkColumns[i]);
        }
        TableRow oldRegistry = destination.getTable(source.getTable().getName()).retrieveByPk(oldPkValues);
        for( int p = 0 ; p < contGrp.length ; p++) {
          oldRegistry.setContainerGroup(contGrp[p].getValueAt(((Versionable) groups).getCodeColumn()));
          // Scans every FK of the reference table. Only those pointing at GROUPS are used to reach
          // the group's reference rows.
          Enumeration fks = oldRegistry.getTable().getRelations()[relationIndex].getTableFrom().getFks().elements();
          while (fks.hasMoreElements()) { 
            Relationship relat= (Relationship) fks.nextElement();
            int[] columnsFrom;
            int[] columnsTo;
            columnsFrom = relat.getColumnsFrom();
            columnsTo = relat.getColumnsTo();
            if (relat.getTableTo().getName().equals("GROUPS"))
            { 
              // Finds relat's position in the groups table's relations by identity. It stays -1 if
              // relat is not there.
              int relationIndex2 = -1;
              Relationship[] temp = groups.getRelations();
              for (int z=0; z < temp.length; z++){ 
                if (temp[z] == relat)
                {
                  relationIndex2 = z;
                }
              }
              TableRow[] rw = contGrp[p].getRelated(relationIndex2, null, null);

              for (int w = 0 ; w < rw.length; w++ ) {
                // Rebuilds a primary key of this table from each reference row, reusing
                // oldPkValues as the buffer.
                for (int i = 0; i<oldPkValues.length;i++) {
                  oldPkValues[this.relations[relationIndex].getColumnsTo()[i]] = 
                    rw[w].getValueAt(this.relations[relationIndex].getColumnsFrom()[i]);
                }
                TableRow container = destination.getTable(getName()).retrieveByPk(oldPkValues);
                // A reference row is deleted when it points to another version of source: same
                // name, different code.
                if (container.getValueAt(getNameColumn()).equals(source.getValueAt(getNameColumn())) &&( !(container.getValueAt(getCodeColumn()).equals(source.getValueAt(getCodeColumn()))))) {
                  rw[w].delete();
                }
              }
            }
          }
          // Unless the copy is deep or the version columns are equal, the destination group gets a
          // new open edition.
          if  ( ! ( 
                deep || 
                containerOld.getValueAt(
                  ((GroupsTable) containerOld.getTable()).getVersionColumn())
                .equals(
                  contGrp[p].getValueAt(
                    ((GroupsTable) contGrp[p].getTable()).getVersionColumn())))) {
            contGrp[p].createOpenEdition();
          }
        }
      }
    }
  }
  /**
   * Copies the row to destinationRepository
   *
   * @param pr the table row to copy to
   * @param it the repository to copy to
   * @param deep a boolean indicating if all the referenced
   *    rows are copied. if not, only the containing group
   *    and the owner is copied.
   */
  public abstract void 
    copyParentGroupsTree(
        TableRow pr, 
        Repository it, 
        boolean deep)  
    throws WorkbenchException;

  /**
   * Gets an empty openEdition TableRow that is related to "pr"
   *
   * @param pr the tablerow that will be versioned
   * @return a table row with empty fields except code
   */
  public abstract TableRow createOpenEdition(
      TableRow pr)
    throws WorkbenchException;

  /**
   * Gets the index of the column that should be used to make
   * the Repository - Workspace binding of a table.
   *
   * @return the column index
   */
  public abstract int getActiveColumn();

  /**
   * Gets the container group of a TableRow
   *
   * @param pr the tablerow
   * @return the container group if exists, null if not.
   */
  public abstract TableRow getContainerGroup(
      TableRow pr)
    throws WorkbenchException;

  /**
   * Gets the container group of a TableRow
   *
   * @param target the table row to retrieve its container group
   * @param groupRelationIndex the relation index with the group
   * @param containerGroupFkFieldToGroup the FK field in the row
   *    that references the container group.
   * @return the container group if exists, null if not.
   */
  protected TableRow getContainerGroup(
      TableRow target,
      int groupRelationIndex,
      int containerGroupFkFieldToGroup)
    throws WorkbenchException {
    // Accepts only rows that belong to this table.
    if (this != target.getTable())
    {
      throw new WorkbenchException(
          "The TableRow to retrieve its container " +
          "group doesn't own to this Table");
    }

    TableRow[] relatedGroups = 
      target.getRelated(groupRelationIndex,null,null);

    TableRow pr = null;
    TableRow mostRecentGroup = null;
    String currentTimeStamp = null;

    // Iterate and find the groups
    for(int i = 0 ; i < relatedGroups.length ; i++) { 
      // Get each group that is related to the table
      TableRow gr = getRepository().getTable(
          "GROUPS").retrieveByPk(
            new String[] {
            relatedGroups[i].getValueAt(containerGroupFkFieldToGroup)
        }); 

      // Had any group been selected?
      if (gr.getValueAt(
            9).equals(
            "Y")) { 
        // A group with "Y" in column 9 takes priority over recency. If several have it, the last
        // one in iteration order wins.
        pr = gr; 
      }

      // Was any other group previously being held as current?
      String grcht = gr.getValueAt(7);
      // Column 7 values are compared as strings, which matches chronological order only for
      // fixed-width values. On a tie, the first group seen is kept.
      if (   currentTimeStamp == null
          || grcht.compareTo(currentTimeStamp) > 0) {
        currentTimeStamp = grcht;
        mostRecentGroup = gr; 
      }
    }

    // Assign a most recent group, if none was found
    if( pr == null && relatedGroups.length >0 ) {
      // Falls back to the most recent group. The result is null only when there are no related
      // groups.
      pr = mostRecentGroup;
    }

    // return the best result
    return pr; 
  }

  /**
   * Gets the container group of a TableRow
   *
   * @param target the table row to retrieve its container group
   * @param groupRelationIndex the relation index with the group
   * @param containerGroupFkFieldToGroup the FK field in the row
   *    that references the container group.
   * @param repository the repository where we should find
   *   a selected group. If a selected group is not found there,
   *   the most recent related group is returned.
   * @return the container group if exists, null if not.
   */
  protected TableRow getContainerGroup(
      TableRow target,
      int groupRelationIndex,
      int containerGroupFkFieldToGroup,
      Repository repository)
    throws WorkbenchException { 
    // Accepts only rows that belong to this table.
    if (this != target.getTable())
    {
      throw new WorkbenchException(
          "The TableRow to retrieve its container " + 
          "group doesn't own to this Table");
    }

    TableRow[] relatedGroups = 
      target.getRelated( groupRelationIndex, null, null );

    TableRow pr = null;
    TableRow mostRecentGroup = null;
    Object dateMostRecent = null;
    String currentTimeStamp = null;

    // Iterate and find the groups
    for(int i = 0 ; i < relatedGroups.length ; i++) { 
      // Get each group that is related to the table
      TableRow gr = getRepository().getTable(
          "GROUPS").retrieveByPk(
            new String[] {
            relatedGroups[i].getValueAt(containerGroupFkFieldToGroup)
        }); 

      // Is the group already in the given repository?
      TableRow repcon = repository.getTable(
          "GROUPS").retrieveByPk(
            new String[] {
            relatedGroups[i].getValueAt(
              containerGroupFkFieldToGroup)
        }); 
      // Here "selected" means the group's code already exists in the given repository. The flag
      // column is not checked. If several match, the last one wins.
      if (repcon != null) {
        pr = gr; 
      }

      // Was any other group previously being held as current?
      String grcht = gr.getValueAt(7);
      // Same string comparison as the three-argument version. On a tie, the first group seen is
      // kept.
      if (   currentTimeStamp == null
          || grcht.compareTo(currentTimeStamp) > 0) {
        currentTimeStamp = grcht;
        mostRecentGroup = gr; 
      }
    }

    // Assign a most recent group, if none was found
    if( pr == null && relatedGroups.length >0 )
      pr = mostRecentGroup;

    return pr; 
  }

  public String[] getDistinctNames(
      Clause clause) 
    throws WorkbenchException { 
    // Distinct values of the name column, filtered by clause.
    return retrieveDistinct( getNameColumn(), clause);
  }

  /**
   * Gets the index of the column in which the Versionable
   * stores its version name.
   */
  public abstract int getNameColumn();

  public abstract int getOwnerColumn();

  public abstract int getReleasedColumn();

  public abstract int getTimeStampColumn();

  public abstract int getVersionColumn();

  public abstract int getVersionedColumn();

  /**
   * Gets all the rows with the given name, ordered by timestamp.
   */
  public TableRow[] getVersions(
      String versionName)
    throws WorkbenchException {

    DefaultClause clause = new DefaultClause(this);
    Condition[] conds = 
    { new Condition(this,getNameColumn(),"=",versionName)};
    clause.addCondition(conds[0]); 
    // All rows sharing versionName, sorted by the timestamp column.
    return retrieveAll(clause,new int[] {getTimeStampColumn()});
  }
  /**
   * Returns a container group to all the different versions
   * of a TableRow in a workspace.
   *
   * @param target the table row who's versions' container
   *    group will be found.
   * @param ws the workspace.
   *
   * @return the container group for the group's versions.
   */
  protected TableRow getWorkspaceContainerGroup(
      TableRow target,
      Workspace ws)
    throws WorkbenchException { 
    // Get all the versions of the row in the workspace
    Table originTableContainer = 
      ws.getTable(
          target.getTable().getName());

    // The name value is read with this table's name column and matched in the workspace table's
    // name column.
    DefaultClause clause = new DefaultClause(originTableContainer);
    clause.addCondition( new Condition( originTableContainer,
          ((Versionable) originTableContainer).getNameColumn(), 
          "=",
          target.getValueAt(getNameColumn())));

    TableRow[] lists = originTableContainer.retrieveAll(clause, null);

    // Get the container groups for all the version
    TableRow contGroup = null;
    // Returns the container group of the last matching row only. Returns null when the workspace
    // holds no row with that name.
    for(int j = 0 ; j < lists.length ; j++) {
      contGroup = lists[j].getContainerGroup();
    }
    return contGroup;
  }

  /**
   * Imports a specific row to another Repository, choosing the appropiate
   * method to import.
   *
   * @param pr the row to import
   * @param cont the ws where we will import
   */
  public void importToWorkspace(
      Workspace cont,
      TableRow pr)
    throws WorkbenchException {
    // Import must start from a plain Repository, never from a Workspace.
    if (getRepository() instanceof Workspace) {
      throw new WorkbenchException("Only Repository table " + 
          "rows can be imported to the workspace");
    }
    else {
      // Status 0 copies the row and everything below it. Status 3 copies only the container group
      // tree. Any other status replaces all rows of that name.
      switch (pr.getDestinationRowStatus(cont)) {
        case 0:
          // Seamless copy with everything below it
          pr.copyCascadeForImporting(cont, false);
          break;
        case 3:
          // Copy only the container group tree in the 
          // case that something would have changed. 
          pr.copyParentGroupsTree(cont,false);
          break;
        default:
          // Delete everything below that version.  
          // (with best judgement of the hierarchical management)
          Table tableContainer = cont.getTable(getName());
          DefaultClause temp = new DefaultClause(tableContainer);
          temp.addCondition( new Condition( tableContainer,
                ((Versionable) tableContainer).getNameColumn(), 
                "=",
                pr.getValueAt(((Versionable) tableContainer).getNameColumn())));
          TableRow[] rows = tableContainer.retrieveAll(temp, null);

          // Every row with that name is cascade-deleted first, so no other version of it is left
          // when pr is imported.
          for (int i = 0 ; i < rows.length; i++)
            rows[i].deleteCascade();

          // Copy the row & its referenced rows
          pr.importToWorkspace(cont);

          break;
      }
    }
  }

  /**
   * Checks whether a version number is not yet used by any
   * version of a row
   *
   * @param pr the table row to be validated
   * @return boolean, true iff it is a valid registry version number.. false otherwise
   */
  public boolean isAValidVersionNumber(
      TableRow pr,
      String newVersionNumber,
      Repository localRepository)
    throws WorkbenchException {
    boolean isAValidVersionNumber = true;
    TableRow[] versions = 
      ((Versionable) localRepository.getTable(pr.getTable().getName())).getVersions(
          pr.getValueAt(getNameColumn())); 
    // Any existing version with the same value makes the number invalid. The loop checks all
    // versions and does not stop early.
    for (int  i = 0;i < versions.length; i ++) { 
      if (versions[i].getValueAt(getVersionColumn()).equals(newVersionNumber)) { 
        isAValidVersionNumber = false; 
      }
    }
    return isAValidVersionNumber;
  }
  /**
   * Defines if a row for a table is versioned
   *
   * @param pr the table row to be validated
   * @return boolean, true if versioned
   */
  public boolean isVersioned(
      TableRow pr) {
    // A deleted row or a null flag counts as not versioned. Only the exact value "Y" counts as
    // versioned.
    if (!(pr.isDeleted()) && pr.getValueAt(getVersionedColumn())!= null && 
        pr.getValueAt(getVersionedColumn()).equals("Y")) { 
        return true; 
    }
    else { 
      return false; 
    }
  }
  /**
   * Returns an array of the registries to be removed
   * given the name of the registry to delete.
   */
  public TableRow[] rowsToBeRemoved(
      TableRow[] prs)
    throws WorkbenchException {  
    // The Hashtable keys act as a set, so a row reached twice is listed once. The result follows
    // the enumeration order, not the input order.
    Hashtable ht = new Hashtable();
    for (int i = 0; i < prs.length;i++) { 
      rowsToBeRemoved(prs[i],ht); 
    }
    TableRow[] tblRows = new TableRow[ht.size()];
    Enumeration en = ht.keys(); 
    for (int i = 0; en.hasMoreElements(); i++) { 
      tblRows[i] = (TableRow) en.nextElement(); 
    }
    return tblRows;
  }
  /**
   * Collects the registries to be deleted
   * given the registry to delete.
   *
   * @param pr the table row to delete.
   * @param deletionList the accumulator of removable registries
   */
  protected void rowsToBeRemoved(
      TableRow pr,  
      Hashtable deletionList)
    throws WorkbenchException {  


    // if the registry is already in the list to delete, do nothing. 
    if (!(deletionList.containsKey(pr))) { 

      // check for veto
      if (pr.getContainerGroup() != null && pr.getContainerGroup().isVersioned() && 
          !(deletionList.containsKey(pr.getContainerGroup()))) { 
        // Veto: a row in a versioned container group may be removed only when that group is
        // already in the deletion list.
        throw new DeleteVetoableException(null,pr);
      }
      // Add it to the deletion list
      deletionList.put(pr,"1");

      // if not, iterate over the registry relations
      if (relations != null) { 
        // The row is added to the list before recursing, so cycles among related rows stop at the
        // containsKey check.
        for(int i = 0; i < relations.length ; i++) { 
          // check the tableFrom
          Table relatedTable = relations[i].getTableFrom();
          // Only referencing tables that are Versionable are followed. Rows of other tables are
          // not collected. The cast requires each such table to be a VersionableTable.
          if (relatedTable instanceof Versionable) { 
            // if the tableFrom can be versioned, iterate and call recursively
            TableRow[] tmprows = pr.getRelated(i,null,null);

            for(int j = 0 ; j < tmprows.length ; j++) { 
              ((VersionableTable) relatedTable).rowsToBeRemoved(tmprows[j], deletionList);
            }
          }
        }
      }
    }
  }
  /**
   * Sets the container group of a TableRow
   *
   * @param target the table row target of the group to be set
   * @param groupRelationIndex the relation index with the group
   * @param containerGroupFkFieldToGroup the FK field in the row
   *    that references the container group.
   * @param containerGroupName the code of the container group
   * @exception WorkbenchException if anything goes wrong
   */
  protected void setContainerGroup(
      TableRow target,
      int groupRelationIndex,
      int containerGroupFkFieldToGroup,
      String containerGroupName)
    throws WorkbenchException {
    // If the table isn't owning to this method
    if (this != target.getTable()) { 
      throw new WorkbenchException("The TableRow to set its container group doesn't own to this Table"); 
    }


    // Retrieve the table's container groups
    TableRow[] containerGroups = 
      target.getRelated(groupRelationIndex, null, null);

    // No new reference row is created when one already holds this group code.
    boolean needToSet = true ;

    // Check if the container already is set. set otherwise.
    if (containerGroups.length > 0) {
      for (int i = 0 ; i < containerGroups.length; i++) {
        // mark the assignation shouldn't be done if it already is set
        if (containerGroups[i].getValueAt(containerGroupFkFieldToGroup).equals(containerGroupName)) { 
          needToSet = false;
        }
      }
    }

    if( needToSet ) { 
      // Create a container group reference row and edit it's fields
      Table metaTable = target.getTable().getRelations()[groupRelationIndex].getTableFrom();
      // The group code goes in containerGroupFkFieldToGroup, and the target's key values are
      // copied through the relation's column pairs. All other columns stay null.
      String [] tmpValues = new String[metaTable.getColumns().length];
      tmpValues[containerGroupFkFieldToGroup] = containerGroupName;

      // Link the reference row to the target's fields
      int[] columnsFrom = relations[groupRelationIndex].getColumnsFrom();
      int[] columnsTo = relations[groupRelationIndex].getColumnsTo();
      for( int i = 0 ; i < columnsFrom.length ; i++ ){ 
        tmpValues[columnsFrom[i]] = target.getValueAt(columnsTo[i]);
      }

      // Create the new TableRow
      TableRow tmp = metaTable.createTableRow(true, tmpValues);
      tmp.flush(); 
    }
  }
  /**
   * Sets the container group of a TableRow
   *
   * @param pr the table row target of the group to be set
   * @param containerGroupName the code of the container group
   * @exception WorkbenchException if anything goes wrong
   */
  public abstract void setContainerGroup(
      TableRow pr,
      String containerGroupName)
    throws WorkbenchException;

  public void updateOpenEditionFields(
      TableRow duplicatedSource,
      String[] pks)
    throws RepositoryException { 
    int[] tmpPk = getPk();
    // pks is read in getPk() order and must be at least as long as the key.
    for(int j = 0; j < tmpPk.length; j++) { 
      duplicatedSource.setValueAt(
          tmpPk[j],
          pks[j]);
    }
    // An open edition takes a timestamp as its version, has versioned set to "N", and gets a fresh
    // timestamp.
    duplicatedSource.setValueAt(
        getVersionColumn(),
        getTimestamp());
    duplicatedSource.setValueAt(
        getVersionedColumn(),
        "N");
    duplicatedSource.setValueAt(
        getTimeStampColumn(), 
        getTimestamp());
  }

  public void updateVersionFields(
      TableRow rowToUpdate,
      String[] newPks,
      String version)
    throws RepositoryException { 
    int[] tmpPk = getPk();
    // newPks is read in getPk() order and must be at least as long as the key.
    for(int j = 0; j < tmpPk.length; j++) { 
      rowToUpdate.setValueAt(
          tmpPk[j],
          newPks[j]);
    }
    // A released version takes the given version, has versioned and active set to "Y", and is
    // owned by the current user of the row's repository.
    rowToUpdate.setValueAt(
        getVersionColumn(),
        version);
    rowToUpdate.setValueAt(
        getVersionedColumn(),
        "Y");
    rowToUpdate.setValueAt(
        getTimeStampColumn(),
        getTimestamp()
        );
    rowToUpdate.setValueAt(
        getActiveColumn(),
        "Y"
        );
    rowToUpdate.setValueAt(
        getOwnerColumn(),
        rowToUpdate.getTable().getRepository().getUserCode());
  }
}
