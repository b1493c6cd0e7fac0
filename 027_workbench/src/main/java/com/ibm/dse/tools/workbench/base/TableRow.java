package com.ibm.dse.tools.workbench.base;

/**
 * This interface contains the methods needed to manipulate a 
 * row inside a Table.  A Table is a set of related Rows.
 * @see Table
 * 
 */

public interface TableRow 
{
	public static final int marker = 0; 

	/**
	 * This method copies this row and its related rows in cascade
	 * to the given repository.
	 */
	public void copyCascade(Repository repository, boolean thisGroup) throws WorkbenchException;
   	/**
   	 * Takes the same arguments and throws the same exception as copyCascade.
   	 */
   	public void copyCascadeForImporting(Repository repository, boolean thisGroup) throws WorkbenchException;

	/**
	 * This method copies the parent groups tree of this row.
	 * @return void
	 *
	 */
	public void copyParentGroupsTree(Repository repository, boolean thisGroup) throws WorkbenchException;
	
	/**
	 * this method copies this table row from one repository to the other.
	 * @param destionationRepository is the destination repository.
	 * @return copied row.
	 */
	 public TableRow copyTo(Repository destionationRepository) throws WorkbenchException;

	/**
	 * Create an open edition of this row.
	 * @return the new row
	 */
	public TableRow createOpenEdition() throws WorkbenchException;

	/**
	 * A method to delete the TableRow from the data back end.
	 * 
	 * 
	 */
	public void delete() throws RepositoryException;

	/**
	 * A method to delete a stand alone row and related
	 * tables rows in a cascade fashion.
	 * 
	 * 
	 */
	public void deleteCascade() throws WorkbenchException;

	/**
	 * Deregister this row from all referencing table rows.
	 * 
	 * 
	 */
	public void deregisterRefence();

	/**
	 * Create a duplicate TableRow with new keys.
	 * 
	 */
	public TableRow duplicate() throws WorkbenchException;
	
	/**
	 * Flush this TableRow from memory to a repository.
	 * 
	 * 
	 */
	public void flush() throws RepositoryException;

	/**
	 * This method gets the parent group of this record.
	 * 
	 * @return container group row.
	 */
	public TableRow getContainerGroup() throws WorkbenchException;

	  public TableRow getDestinationRowByName(Workspace ws)
											  throws WorkbenchException;

	/**
	 * This method return the destination's status of this row.
	 *
	 * @return int a flag indicating the destination status.
	 */
	public int getDestinationRowStatus(Workspace ws) throws WorkbenchException;

	/**
	 * Return the Rows error list.
	 * @return an array of error descriptions
	 */
	public String[] getErrorList();

	/**
	 * A method to get the last commited content of an attribute.
	 * @param columnIndex an int indicating the column index.
	 * @return String the last commited column value.
	 */
	public String getLastCommitedValueAt(int columnIndex);

	/**
	 * Get the last value at a column index.
	 * @param columnIndex column index of field retrieved.
	 * @return (String) last field value (string form).
	 */
	public String getLastValueAt(int columnIndex);

	/**
	 * A method to get the next version of this row.
	 * 
	 * 
	 * @param a Repository used to get the rows current version.
	 * @return String representing the next version for 
	 * the rows.
	 */
	public String getNextVersion(Repository repository) throws RpNonVersionableTableException, WorkbenchException;

	/**
	 * Retrieves rows related by a hasOneOrMany relationship to this TableRow.
	 * 
	 * 
	 * @param an integer indicating the relationship index
	 * @param a Clause indicating the constraint nature
	 * @param an int[] specifying columns to return
	 * @return array of TableRows
	 */
	public TableRow[] getRelated(int thisRelationship, Clause condition, int[] columns) throws WorkbenchException;

	/**
	 * Return the table associated with this row.
	 * 
	 */
	public Table getTable();

	/**
	 * Get a column value at a column index.
	 * @param int column index of field retrieved.
	 * @return String field value.
	 * @see #setValueAt(int, String)
	 */
	public String getValueAt(int columnIndex);

	/**
	 * Add the row to a Workspace.
	 * @param Workspace the workspace that will own the row.
	 * @return void
	 */
	public void importToWorkspace(Workspace owner) throws WorkbenchException;

	/**
	 * A method to check the deleted state of the row. 
	 * @return boolean.
	 */
	 public boolean isDeleted();

	/**
	 * A method to check if the Row has errors.
	 * 
	 * 
	 */
	public boolean isInError();

	/**
	 * A method to check the modified state of the row.
	 * 
	 * 
	 * @return boolean.
	 */
	 public boolean isModified();

	/**
	 * Returned the new state of the row.
	 * @return boolean
	 */
	 public boolean isNew();

	/**
	 * A method to know if the row is versioned.
	 * 
	 * 
	 */
	public boolean isVersioned() throws RpNonVersionableTableException;

	/**
	 * Marks the TableRow as not modified or inserted.
	 * 
	 */
	public void markCommited();

	/**
	 * Register this row in the rows it references.
	 * 
	 * 
	 */
	public void registerReference();

	/**
	 * Undo the insertion (flagged as inserted).
	 * 
	 */
	public void restoreInserted();


	/**
	 * Undo the modification (flagged as modified).
	 * 
	 */
	public void restoreModified();

	/**
	 * This method sets the table row container group.
	 * @param String the parent group name.
	 * @return void
	 *
	 */
	 public void setContainerGroup(String groupName) throws WorkbenchException;

	/**
	 * Set all other versions of this entity to be inactive.
	 * 
	 * 
	 */
	public void setOtherVersionsInactive()
	  throws WorkbenchException;

	/**
	 * Set the table.
	 * 
	 */
	public void setTable(Table table);

	/**
	 * Sets the indexed field with a new value.
	 * @param int index of the column set value.
	 * @param String the value to set the column.
	 * @return void.
	 * @see #getValueAt(int)
	 */
	public void setValueAt(int columnIndex, String columnValueToSet) throws RepositoryException;

	/**
	 * Sets a new Set of values.
	 * @param String[]: A list of values to set to this TableRow.
	 * @return void.
	 */
	public void setValues(String[] notTheHiddenValues) throws WorkbenchException;

	/** 
	 * This creates a String collection with all the explanations about 
	 * what check constraints was broken by this TableRow trying to
	 * be inserted or updated
	 * 
	 *
	 * @return the values validated.
	 */
	 public String[] validate();

	/**
	 * This makes a version of an open edition and insert the new row
	 * into the specified repository.
	 * @param string version
	 * @param Repository repository
	 * @return the versioned row
	 */
	  public TableRow version(String versionName, Repository repository)
											   throws WorkbenchException;

}
