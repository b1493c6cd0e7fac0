package com.ibm.dse.tools.workbench.base;

import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;

/**
 * A Table is a collection of TableRows related to a back end
 * data structure.
 * You can use a Table to manipulate a collection of rows.
 * For more information
 * @see TableRow
 * 
 */
public  interface Table
{
    /**
     * Column positions passed as int indexes are 0-based, as isInPk and isRequired state. count,
     * flush and the pre and post hooks throw RepositoryException, while row creation, retrieval
     * and import throw WorkbenchException.
     */
    public static final int MARKER = 0;


    /**
     * Add a new row to this Table.
     * 
     *  
     * @param the TableRow to be added.
     */
    public void add(TableRow row);


    /**
     * A method to determine if the preconditions, postconditions and triggers
     * are active.
     * 
     * 
     * @return boolean true if the triggers are active. Otherwise it returns false.
     */
    public boolean areTriggersActive();


    /**
     * Clean the rollback and inserted data tables.
     * 
     */
    public void cleanRollbackData();


    /**
     * Perform a count of the rows that meet the given clause.
     * 
     * @param clause the condition of the query.
     * @return number of rows.
     */
    public int count(Clause clause) throws RepositoryException;


    /**
     * Create all the relations (has tables references and is referenced)
     * in the repository tables.
     * 
     */
    public void createRelations()
            throws WBInvalidArgumentException;


    /**
     * Create a new empty row.
     * 
     * @return a new row.
     */
    public TableRow createTableRow()
            throws WorkbenchException;


    /**
     * Creates a TableRow with the given values for this Table.
     * 
     * @param active - a flag for the new TableRow
     * @param values - which values will the new TableRow have (in String format)
     * @return a TableRow
     */
    public TableRow createTableRow(boolean active, String[] values)
            throws WorkbenchException;


    /**
     * This exports a table to a Writer using the XML-like format
     * of com.ibm.dse.tools.workbench.base.Tag objects
     */
    public void exportToFile(Writer out)
            throws WorkbenchException, IOException;


    /**
     * Flush all modified and deleted rows.
     * 
     */
    public void flush()
            throws RepositoryException;


    /**
     * Returns the alias of this table.
     * 
     * @return a String alias.
     */
    public String getAlias();


    /**
     * Returns all the CheckConstraint objects as an array.
     * 
     * @return an array of CheckConstraint's.
     */
    public CheckConstraint[] getChecks();


    /**
     * A method to get the constraints of a table
     * according to the index of a table column.
     * 
     * @param columnIndex pointing to the table column.
     * @return CheckConstraint[] this table's constraints.
     */
    public CheckConstraint[] getChecks(int columnIndex);


    /**
     * Returns the column lengths list of this table.
     * 
     * @return an integer[].
     */
    public int[] getColumnLengths();


    /**
     * Returns the columns of the Table.
     * 
     * @return a String[].
     */
    public String[] getColumns();


    /**
     *  This return a String with the values separated by the separator String.
     * 
     * @param columns is a the column indexes with the desired values.
     * @param separator is a String use to separate the values.
     * @return String it retorns an string with the table values, separated
     * by the separator string.
     */
    public String getColumnsString(int[] columns,
            String separator);


    /**
     * Create and/or get the String for all the columns in the table.
     * This returns a String with the values of the table columns,
     * sepparated by the "separator" String.
     * 
     * @param separator is a String use to separate the values.
     * @return String it retorns an string with the table values, separated
     * by the separator string.
     */
    public String getColumnsString(String separator);


    /**
     * This method creates a String collection with all the String
     * representation of this table's check constraints.
     * 
     * @return a String[] with this tables checks.
     */
    public String[] getCreateChecksStrings();


    /**
     * This method creates a String collection with all the String
     * representation of this table's Fks.
     * 
     * @return a String[] with this tables Fks.
     */
    public String[] getCreateFksStrings();


    /**
     * This method creates a String collection with all the String
     * representation of this table's indexes.
     * 
     * @return a String[] with this tables indexes.
     */
    public String[] getCreateIndexesStrings();


    /**
     * This method creates a String representation of this tables
     * PK statement, the
     * "CONSTRAIN PK PRIMARY KEY(field_name_1, ..., field_name_n)" clause.
     * 
     * @return a String representation of this table's PK
     * CONSTRAINT clause.
     */
    public String getCreatePkString();


    /**
     * This method returns a "CREATE TABLE XX" statement String
     * for this table.
     * The field's names and sizes are the same as in this table
     * attributes definition.
     * 
     * @return a String representing a CREATE TABLE STATEMENT.
     */
    public String getCreateTableString();


    /**
     * A Hashtable containing all the FKs related to this Table.
     * 
     * 
     * @return a Hashtable of foreign keys indexed by
     *         their names.
     */
    public Hashtable getFks();


    /**
     * Get the table indexes definition.
     * 
     * @return an array of Index.
     */
    public Index[] getIndexes();


    /**
     * Returns the name of the the table without package.
     * 
     * @return a String name.
     */
    public String getName();


    /**
     * Returns the key columns list of this table.
     * 
     * @return a integer[].
     */
    public int[] getPk();


    /**
     * Returns a String containing the PK value for the row
     * passed as a parameter.
     * 
     * 
     * @param row  is the row to construct the PK String upon.
     * @return String with the PK value.
     */
    public String getPkValue(TableRow row);


    /**
     * Retrieves rows related by a hasOneOrMany relationship to a given table row.
     * 
     * @param an integer indicating the relationship index.
     * @param an String[] containing the values for the relation keys of this table.
     * @param a Clause indicating the constraint nature.
     * @param an int[] specifying columns to return.
     * @return array of TableRows.
     */
    public TableRow[] getRelated(int thisRelationshipId,
            String[] pkValues,
            Clause whereCondition,
            int[] columns)
            throws WorkbenchException;


    /**
     * Returns the relationships of this table.
     * 
     * @return a Relationship[].
     */
    public Relationship[] getRelations();


    /**
     * This method return the repository that use this 
     * table
     * .
     * 
     * @return Repository
     */
    public Repository getRepository();


    /**
     * This returns the String representation of the Table last access
     * timestamp.
     * 
     * @return String - the representation of the timestamp
     */
    public String getTimestamp();


    /**
     * This method return a String representing a table's unique value.
     * 
     * @return the unique value string
     */
    public String getUniqueValue();


    /**
     * A method to determine if the table has a self generated primary key.
     * 
     * 
     * @return boolean - If the table has self generated primary key.
     */
    public boolean hasSelfGeneratedPk();


    /**
     * This loads the Table from a String.
     * 
     * 
     * @param The String that contains all Table information.
     */
    public void importFromString(String tableToImport)
            throws WorkbenchException;


    /**
     * This method checks if the attribute at a given index
     * is part of the table primary key.
     * 
     * 
     * @param fieldIndex index of the attribute (start in 0).
     * @return boolean true if the attribute is part of the PK.
     */
    public boolean isInPk(int fieldIndex);


    /**
     * This method checks if the attribute at a given index
     * is required, i.e. the value cannot be null.
     * 
     * 
     * @param fieldIndex index of the attribute (start in 0).
     * @return boolean true if the attribute is not allowed to
     * be null.
     */
    public boolean isRequired(int fieldIndex);


    /**
     * Execute PostConditions - for Delete
     * 
     * @param the row to be deleted.
     */
    public void postDelete(TableRow row)
            throws RepositoryException;


    /**
     * Execute PostConditions - for Insert
     * 
     * @param the row to be inserted.
     */
    public void postInsert(TableRow row)
            throws RepositoryException;


    /**
     * Execute PostConditions - for Update
     * 
     * @param the row to be updated.
     */
    public void postUpdate(TableRow row)
            throws RepositoryException;


    /**
     * Execute PreConditions - for Delete
     * 
     * @param the row to be deleted.
     */
    public void preDelete(TableRow row)
            throws RepositoryException;


    /**
     * Execute PreConditions - for Insert
     * 
     * @param the row to be inserted.
     */
    public void preInsert(TableRow row)
            throws RepositoryException;


    /**
     * Execute PreConditions - for Update
     * 
     * @param the row to be updated.
     */
    public void preUpdate(TableRow row)
            throws RepositoryException;


    /**
     * Register a deleted row.
     * 
     * @param rowToDelete the deleted row.
     */
    public void registerDeletedRow(TableRow rowToDelete);


    /**
     * Register an inserted row.
     * 
     * @param rowToInsert the inserted row.
     */
    public void registerInsertedRow(TableRow rowToInsert);


    /**
     * Register a modified row.
     * 
     * @param rowToModify the modified row.
     */
    public void registerModifiedRow(TableRow rowToModify);


    /**
     * Remove a Row from the cached list of rows in Table.
     * 
     * @param rowToRemove - the row to be removed.
     */
    public void removeFromList(TableRow rowToRemove);


    /**
     * Rollback changes.
     * 
     */
    public void restoreRows();


    /**
     * Retrieve all rows from the table that meet the passed
     * condition (could be null)
     * The desired columns to be returned are specified in the
     * columns array.
     * 
     * @param a clause indicating the constraint nature
     * @param an int[] specifying columns to return
     * @return array of TableRows
     * @exception  in case of Repository error
     */
    public TableRow[] retrieveAll(Clause cond,
            int[] columns)
            throws WorkbenchException;


    /**
     * Gets one row based upon one or more key fields.
     * 
     * @param values - an String[] representing the key values (in the correct key positions).
     * @return the row corresponding with the values specified.
     */
    public TableRow retrieveByPk(String[] values)
            throws WorkbenchException;


    /**
     * Retrieve distinct values of a column from the Table that meet the passed
     * condition (could be null).
     * 
     * @param an int with the column index
     * @param a clause indicating the constraint nature.
     * @return array of the distinct values
     * @exception  in case of Repository error
     */
    public String[] retrieveDistinct(int which,
            Clause clause)
            throws WorkbenchException;


    /**
     * Sets the reference to the Repository object that handles
     * this particular Table.
     * 
     * @param wBsRepositoryToAttach - the Repository to attach this Table.
     */
    public void setRepository(Repository wBsRepositoryToAttach);


    /**
     * A method to set the triggers state.
     * 
     * 
     */
    public void setTriggersState(boolean activate);


    /**
     * This method creates a String collection with explanations about 
     * what check constraints was broken by a TableRow trying to be inserted 
     * or updated
     * 
     *
     * @return the values validated.
     */
    public String[] validate(TableRow row);
}
