package com.ibm.dse.tools.workbench.base;

/**
 * Each table that wants to hold versioning data must implement this interface.
 * In addition, tables that implement this interface must address the needs of
 * the versioning subsystem like copy of the tables it holds, using a sensible
 * naming convention for its primary key, and handling the internals of version(),
 * importToWorkspace() and so on.
 * <p>
 * Typical versionable table fields are:
 *
 * <ul>
 * <li>code, unique key, not modifiable</li>
 * <li>name, non unique</li>
 * <li>version, modifiabled (read only) through the <i>version</i> command</li>
 * <li>active, flag</li>
 * <li>owner, user code</li>
 * <li>timestamp</li>
 * <li>description, optional</li>
 * <li>versioned, flag to track original versions and their copies.</li>
 * </ul>
 */
public interface Versionable  
{
  /**
   * UNUSED is implicitly public static final, like every interface field. In VersionableTable, the
   * get...Column methods return positions that are passed straight to getValueAt and setValueAt.
   * The versioned and active flags hold "Y" or "N". Rows that share the name column are treated as
   * versions of one another, and the code column distinguishes them.
   */
  int UNUSED = 0;

  /**
   * Copies the owner of a row to destinationRepository
   *
   * @param pr the table row
   * @param destinationRepository the repository to copy the owner to
   */
  public void copyOwner(
      TableRow pr,
      Repository destinationRepository)
    throws WorkbenchException;

  /**
   * Copies the row to destinationRepository
   *
   * @param pr the table row to copy to
   * @param destinationRepository the repository to copy to
   * @param deep a boolean indicating if all the referenced
   *    rows are copied. if not, only the containing group
   *    and the owner is copied.
   */
  public void copyParentGroupsTree(
      TableRow pr,
      Repository destinationRepository,
      boolean deep)
    throws WorkbenchException;

  /**
   * Gets an empty openEdition TableRow that is related to "pr"
   *
   * @param pr the tablerow that will be versioned
   * @return a table row with empty fields except code
   */
  public TableRow createOpenEdition(
      TableRow pr)
    throws WorkbenchException;

  /**
   * Gets the index of the column that should be used to make
   * the Repository - Workspace binding of a table.
   *
   * @return the column index
   */
  public int getActiveColumn();

  /**
   * Gets the index of the column in which the VersionableTable
   * stores its version codes.
   */
  public int getCodeColumn();

  /**
   * Gets the container group of a TableRow
   *
   * @param pr the tablerow
   * @return the container group if exists, null if not.
   */
  public TableRow getContainerGroup(
      TableRow pr)
    throws WorkbenchException;

  /**
   * Gets all the different names that belong to rows of the
   * same type. This method will be used by several dialogs,
   * such as the Search dialog, to present to the user a combo
   * box with the valid entities that a class might be related to.
   */
  public String[] getDistinctNames(
      Clause clause) 
    throws WorkbenchException; 

  /**
   * Gets the index of the column in which the Versionable
   * stores its version name.
   */
  public int getNameColumn();

  /**
   * Gets the index of the column in which the VersionableTable
   * stores its owner.
   */
  public int getOwnerColumn();

  /**
   * Gets the index of the column in which the Versionable
   * stores its released state.
   */
  public int getReleasedColumn();

  /** 
   * Gets the index of the column in which the VersionableTable
   * stores its timestamp.
   */
  public int getTimeStampColumn();

  /**
   * Gets the index of the column in which the Versionable
   * stores its version.
   */
  public int getVersionColumn();

  /**
   * Gets the index of the column in which the VersionableTable
   * stores its 'versioned' flag
   */
  public int getVersionedColumn();

  /**
   * Gets all the versions of a given versionable table.
   *
   * @param versionName
   * @return a TableRow[] with all the table rows that share
   * the same versionName but have different versions.
   */
  public TableRow[] getVersions(
      String versionName)
    throws WorkbenchException;

  /**
   * Imports a specific row to a workspace
   *
   * @param ws the workspace in which we
   * import registry and its dependences.
   * @param pr the row to import
   */
  public void importToWorkspace(
      Workspace ws,
      TableRow pr)
    throws WorkbenchException;

  /**
   * Checks whether a version number is not yet used by any
   * version of a row
   *
   * @param pr the table row to be validated
   * @return boolean, true if it is a valid registry version number.. false otherwise
   */
  public boolean isAValidVersionNumber(
      TableRow pr,
      String newVersionNumber,
      Repository localRepository)
    throws WorkbenchException;
  /**
   * Defines if a row for a table is versioned
   *
   * @param pr the table row to be validated
   * @return boolean, true if versioned
   */
  public boolean isVersioned(
      TableRow pr);
  
  /**
   * Returns an array of the registries to be removed
   * given the name of the registry to delete.
   */
   public TableRow[] rowsToBeRemoved(
    TableRow[] pr)
    throws WorkbenchException;

  /**
   * Sets the container group of a TableRow
   *
   * @param pr the tablerow
   * @param containerGroupName the name of the container group
   * @exception WorkbenchException if anything goes wrong
   */
  public void setContainerGroup(
      TableRow pr,
      String containerGroupName)
    throws WorkbenchException;

  /**
   * Creates a new version based on the values of a given table row
   *
   * @param pr the table row to be versioned
   * @param newVersionNumber the number that identifies the registry version
   * @param toRepository the repository that will contain the new table row
   * @return a table row with new version number and all the values.
   */
  public TableRow version(
      TableRow pr,
      String newVersionNumber,
      Repository toRepository)
    throws WorkbenchException;
}
