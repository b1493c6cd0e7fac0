/*
 * Defines the users table: the constructor takes its table and column names from workbench
 * settings and fixes column lengths, required flags, one index and the primary key.
 * createRelations then links the ENTITIES, GROUPS and INSTANCES tables to a user's code and adds
 * each link to that table's foreign-key map, so it needs the repository set in the constructor.
 */
package com.ibm.dse.tools.workbench.base;

/**
 * A table to store users
 */
public class UsersTable 
  extends AbstractTable
{
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

  /**
   * Column positions; they index columns, columnLengths and required in the order tmpColumns lists
   * them.
   */
  public final static int CODE = 0;
  public final static int NAME = 1;
  public final static int PWD = 2;
  public final static int WORKSPACE = 3;
  public final static int USER_DATA = 4;

  /**
   * Positions in the relations array built by createRelations.
   */
  public final static int ENTUSRFK = 0;  
  public final static int GRPUSRFK = 1;
  public final static int INSUSRFK = 2;

  public UsersTable(
      Repository thisRep){
    super();
    setRepository(thisRep);
    name = WorkbenchSettings.getProperty("Base","USERS");
    alias = new String("USR");
    String[] tmpColumns = { 
        WorkbenchSettings.getProperty("Base","USRCode"),
        WorkbenchSettings.getProperty("Base","USRName"),
        WorkbenchSettings.getProperty("Base","USRPassword"),
        WorkbenchSettings.getProperty("Base","USRWorkspace"),
        WorkbenchSettings.getProperty("Base","USRUserData")
    };
    columns = tmpColumns;
    // Lengths follow the column order, so PWD (index 2) gets 10 and USER_DATA (index 4) gets 255.
    int[] tmpColumnLengths = {28,100,10,30,255};
    columnLengths = tmpColumnLengths;
    boolean[] tmpRequired = {true, true, true, true, false};
    required = tmpRequired;

    Index[] tmpIndexes = new Index[1];
    // The index covers only NAME (column 1), while the primary key is CODE alone.
    tmpIndexes[0] = new Index("USR_UK1",this,true, new int[] {1});
    int[] tmpPk = { 0 };
    indexes = tmpIndexes;
    pk = tmpPk;
  } 

  private static void unused() {
  }

  public void createRelations() 
    throws WBInvalidArgumentException {

    relations = new Relationship[3];
    // Columns 14, 8 and 9 are positions in each referring table, paired with CODE here.
    relations[0] = 
      new Relationship(
          repository.getTable("ENTITIES"), 
          this, 
          new int[] {14},
          new int[] {CODE});
    relations[1] = 
      new Relationship(
          repository.getTable("GROUPS"), 
          this, 
          new int[] {8},
          new int[] {CODE});
    relations[2] = 
      new Relationship(
          repository.getTable("INSTANCES"), 
          this, 
          new int[] {9},
          new int[] {CODE});

    // Each relation is keyed by the same name as its index constant.
    repository.getTable("ENTITIES").getFks().put(
        "ENTUSRFK", 
        relations[ENTUSRFK]);
    repository.getTable("GROUPS").getFks().put(
        "GRPUSRFK", 
        relations[GRPUSRFK]);
    repository.getTable("INSTANCES").getFks().put(
        "INSUSRFK", 
        relations[INSUSRFK]);
  }
  /**
   * Returns a boolean indicating if this table generates it own PK.
   *
   * @return true if Pk is generated.
   */
  public boolean hasSelfGeneratedPk() {
    return true;
  }
  public String[] validate(TableRow row) {
    return null;
  }

}
