package com.ibm.dse.tools.workbench.base;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * A table is made of rows.  This class is the default implementation
 * of the interface.  It defines the normal behavior of the row
 * when it is
 * <ul>
 * 	<li>modified
 * 	<li>inserted
 * 	<li>deleted
 * </ul>
 * <p>The changes reach the repository through the method flush().
 */
public class DefaultTableRow implements TableRow, Serializable {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 2000 All Rights"
			+ " Reserved. US Government Users Restricted Rights - Use, duplication or disclosure"
			+ " restricted by GSA ADP Schedule Contract with Acme Corp ";

    private static void noOp() {
    }

    /**
     * Closes the statement, if any, ignoring a failure to close it.
     */
    private static void closeStatement(PreparedStatement statement) {
        if (statement != null) {
            try {
                statement.close();
            } catch (SQLException e) {
                noOp();
            }
        }
    }

	// the number of references to the row

    protected int referencesCount = 0;
	

	// the values are stored in an internal buffer

    protected String values[] = null;
	
	// The last values stored
	
    protected String lastValues[] = null;
	
	// The values last commited.
	
	protected String commitedVal[] = null;
	

	// A reference to the table to which I belong

    protected Table table;
	

	// true if the row is new

    protected boolean newRow = false;
	

	// true if the row has been modified but not updated

    protected boolean modified = false;
	

	// true if the row has been deleted but not updated

    protected boolean deleted = false;
	
	protected boolean inError = false;	
	
	protected String[] errorList = null;

/**
 * Creates a raw empty row for the given table.
 */
public DefaultTableRow(Table table) throws WorkbenchException {
	
	if (table == null) {
		throw new WBInvalidArgumentException();
	}	
	
	this.table = table;
	
	// the new row is created
	this.newRow = true;
	
	// the values are stored in a new array
	values = new String[table.getColumns().length];
	lastValues = new String[table.getColumns().length];
	commitedVal = new String[table.getColumns().length];
	
	

}
/**
 * Create a new table row.
 * 
 * @param table Table that contains this row.
 * @param isNew is true if the row is new and does not have a corresponding row in the database.
 * @param vals are the values of the row. The array must be the same length as the number of
 * columns of the table. If a value can be <code>null</code> it must be a <code>null</code> string.
 * An empty string will be a string with some characters but with a zero length.
 *
 */
public DefaultTableRow(Table table, boolean isNew, String[] vals) throws WorkbenchException {
	
	
	if ((table == null) || (vals == null) || (table.getColumns().length != vals.length)) {
		throw new WBInvalidArgumentException();
	}
	
	this.table = table;	
	newRow = isNew;
	lastValues = new String[table.getColumns().length];
	commitedVal = new String[table.getColumns().length];
	
	if (!isNew) {
	
		// if the row is already in the database the array 
		// of values is exactly the given one
		values = new String[table.getColumns().length];
				
		for (int i = 0; i < vals.length; i++) {
			commitedVal[i] = vals[i];	
			values[i] = vals[i];
		}
		
	} else {
		
		// the row is new
		// the values are set through setValues() so that they are checked

		values = new String[table.getColumns().length];
		setValues(vals);
	}

	
}
/**
 * @see TableRow#copyCascade(Repository,boolean)
 */
public void copyCascade(Repository repos, boolean changeContainerGroup) throws WorkbenchException {

	// Retry is necessary if a foreign key exception happens.
	// After solving it we need to repeat the retry.

	String destTableName = getTable().getName();	
	Table destTable = getTable();
	Table workTable = repos.getTable(destTableName);
	boolean end = false;
	TableRow workRow = null;

	// Each pass tries to insert a copy of this row. A foreign key failure copies the missing
	// parent and loops again. A primary key failure means the row is already in the destination
	// and ends the loop. Any other failure propagates.
	while (!end) {

		try {			
			
			// Retry to copy the missing relates.

			String[] originalValues = new String[values.length];

			for (int i = 0; i < values.length; i++) {
				originalValues[i] = values[i];
			}
			// The copy is created as a new row, so setValues() checks it against the destination
			// table's length and check constraints.
			workRow = workTable.createTableRow(true, originalValues);
			
			// Set the new copied table row without errors on destination repository		
			if ((workTable instanceof Errorable) && !(repos instanceof Workspace)) {
				// Rows copied into a repository are stored as not in error ("N"). Workspace copies
				// get "P" at the end of the method instead.
				workRow.setValueAt(((Errorable) workTable).getInErrorColumn(), "N");
			}

			// Set the new copied table row as active on destination repository		
			if ((workTable instanceof Versionable)) {
				workRow.setValueAt(((Versionable) workTable).getActiveColumn(), "Y");
			}

			// Other versions are deactivated only after this flush succeeds, so a failed insert
			// never leaves the name without an active row.
			workRow.flush();
			
			// Set other versions in the repository as inactive
			workRow.setOtherVersionsInactive();
			
			end = true;
		} catch (WorkbenchException e) {
			// The parent is looked up by this row's values in the relationship's source columns.
			// This relies on those columns, in order, forming the primary key of the target table.
			if (e instanceof RpForeignKeyException) {
				// A retry is necessary after adding the related row.
				// First we copy the parent row and then we repeat the copy of the original 
				// row to try to do the forced insert. 

				// Get the parent row related to the problem and execute the copyCascade method
				
				Relationship fk = ((RpForeignKeyException) e).getFk();
				AbstractTable tableTo = (AbstractTable) destTable.getRepository().getTable(fk.getTableTo().getName());
				int[] columnsFrom = fk.getColumnsFrom();
				String[] values = new String[columnsFrom.length];

				// We put the needed values in a buffer to retrieve by primary key the parent row for 
				// which we have the exception
				for (int i = 0; i < columnsFrom.length; i++) {
					values[i] = getValueAt(columnsFrom[i]);
				}
				
				TableRow parentRow = tableTo.retrieveByPk(values);

				// After the parent is copied, the loop retries the insert of this row, which can
				// now satisfy the key. A row with several missing parents takes one pass per
				// parent.
				parentRow.copyCascade(repos, changeContainerGroup);

				if (parentRow.getTable() instanceof Versionable) {
					parentRow.copyParentGroupsTree(repos, changeContainerGroup);
				}
			} else {
				// The row already exists in the destination, so the copy counts as done.
				if (e instanceof RpPrimaryKeyException) {
					end = true;
				} else {
					throw e;
				}
			}
		}
	}

	// Manage the part of entities table to copy the parent group tree
	
	if (table instanceof Versionable) {
		copyParentGroupsTree(repos, changeContainerGroup);
	}
	
	// Copy the cascade part of the model copying first the source entity and 
	// then the own relationship and values under them
	
	// Copy inside each dependant table the involved rows			
	Relationship[] dependantRelations = destTable.getRelations();

	if (dependantRelations != null) {

		for (int i = 0; i < dependantRelations.length; i++) {
			if (dependantRelations[i] == null) {
				continue;
			}
			// Only relations marked to propagate are followed. Each related row is copied
			// recursively, and for versionable tables its group tree is copied too.
			if (dependantRelations[i].mustPropagate()) {
				TableRow[] relatedRows = null;
				relatedRows = getRelated(i, null, null);

				for (int j = 0; j < relatedRows.length; j++) {
					
	 				relatedRows[j].copyCascade(repos, changeContainerGroup);
	
	 				if (relatedRows[j].getTable() instanceof Versionable) {		
	 					relatedRows[j].copyParentGroupsTree(repos, changeContainerGroup);
	 				}					
				}
			}
		}
	}

	// In a workspace the copied row gets the "P" error state

	if ((workTable instanceof Errorable) && (repos instanceof Workspace)) {

		// The flush is done with the triggers disabled
			
		boolean restore = false;
		workRow.setValueAt(((Errorable) workTable).getInErrorColumn(), "P");
		
		if (workTable.areTriggersActive()) {
			workTable.setTriggersState(false);
			restore = true;
		}
		try {
			// A row that was already in the destination was not inserted here and is left as it is
			if (!workRow.isNew()) {
				workRow.flush();
			}
		} finally {
			if (restore) {
				workTable.setTriggersState(true);
			}
		}
	}
	
}
/**
 * @see TableRow#copyCascadeForImporting(Repository,boolean)
 */
public void copyCascadeForImporting(Repository repos, boolean changeContainerGroup) throws WorkbenchException {

	// Imports this row into the workspace.
	// 1. Copy its parents recursively
	// 2. Insert it
	// 3. Copy their children recursively

	// Retry is necessary if a foreign key exception happens.
	// After solving it we need to repeat the retry.

	String destTableName = getTable().getName();	
	Table destTable = getTable();
	Table workTable = repos.getTable(destTableName);
	boolean end = false;
	TableRow workRow = null;

	// Same retry loop as copyCascade(). The difference is how a missing parent is brought in.
	while (!end) {

		try {			
			
			// Retry to copy the missing relates.

			String[] originalValues = new String[values.length];

			for (int i = 0; i < values.length; i++) {
				originalValues[i] = values[i];
			}
			workRow = workTable.createTableRow(true, originalValues);
			
			// Set the new copied table row without errors on destination repository		
			if ((workTable instanceof Errorable) && !(repos instanceof Workspace)) {
				workRow.setValueAt(((Errorable) workTable).getInErrorColumn(), "N");
			}

			// Set the new copied table row as active on destination repository		
			if ((workTable instanceof Versionable)) {
				workRow.setValueAt(((Versionable) workTable).getActiveColumn(), "Y");
			}

			workRow.flush();
			
			// Set other versions in the repository as inactive
			workRow.setOtherVersionsInactive();
			
			end = true;
		} catch (WorkbenchException e) {
			if (e instanceof RpForeignKeyException) {
				// A retry is necessary after adding the related row.
				// First we copy the parent row and then we repeat the copy of the original 
				// row to try to do the forced insert. 

				// Get the parent row related to the problem and copy it
				Relationship fk = ((RpForeignKeyException) e).getFk();
				AbstractTable tableTo = (AbstractTable) destTable.getRepository().getTable(fk.getTableTo().getName());
				int[] columnsFrom = fk.getColumnsFrom();
				String[] values = new String[columnsFrom.length];

				// We put the needed values in a buffer to retrieve by primary key the parent row for 
				// which we have the exception
				for (int i = 0; i < columnsFrom.length; i++) {
					values[i] = getValueAt(columnsFrom[i]);
				}
				
				TableRow parentRow = tableTo.retrieveByPk(values);
				
				// Parents of versionable tables are imported through their table
				if (parentRow.getTable() instanceof VersionableTable) {
					((VersionableTable)parentRow.getTable()).importToWorkspace((Workspace)repos, parentRow);
				} else {
					parentRow.copyCascade(repos, changeContainerGroup);
				}
				if (parentRow.getTable() instanceof Versionable) {
					parentRow.copyParentGroupsTree(repos, changeContainerGroup);
				}
			} else {
				if (e instanceof RpPrimaryKeyException) {
					end = true;
				} else {
					throw e;
				}
			}
		}
	}
	
	// Manage the part of entities table to copy the parent group tree
	
	if (table instanceof Versionable) {
		copyParentGroupsTree(repos, changeContainerGroup);
	}
	
	// Copy the cascade part of the model copying first the source entity and 
	// then the own relationship and values under them
	
	// Copy inside each dependant table the involved rows	
		
	Relationship[] dependantRelations = destTable.getRelations();

	if (dependantRelations != null) {

		for (int i = 0; i < dependantRelations.length; i++) {
			if (dependantRelations[i] == null) {
				continue;
			}
			if (dependantRelations[i].mustPropagate()) {
				TableRow[] relatedRows = null;
				relatedRows = getRelated(i, null, null);

				for (int j = 0; j < relatedRows.length; j++) {
					
	 				// Dependants are imported through this same method, so their own parents go
	 				// through the import path as well.
	 				relatedRows[j].copyCascadeForImporting(repos, changeContainerGroup);
	
	 				if (relatedRows[j].getTable() instanceof Versionable) {		
	 					relatedRows[j].copyParentGroupsTree(repos, changeContainerGroup);
	 				}					
				}
			}
		}
	}

	// In a workspace the copied row gets the "P" error state

	if ((workTable instanceof Errorable) && (repos instanceof Workspace)) {

		// The flush is done with the triggers disabled
			
		boolean restore = false;
		workRow.setValueAt(((Errorable) workTable).getInErrorColumn(), "P");
		
		if (workTable.areTriggersActive()) {
			workTable.setTriggersState(false);
			restore = true;
		}
		try {
			// A row that was already in the destination was not inserted here and is left as it is
			if (!workRow.isNew()) {
				workRow.flush();
			}
		} finally {
			if (restore) {
				workTable.setTriggersState(true);
			}
		}
	}		
}
/**
 * @see TableRow#copyParentGroupsTree(Repository,boolean)
 */
public void copyParentGroupsTree(Repository repos, boolean changeContainerGroup) throws WorkbenchException {
	
	// Manage the copy of the groups parent to the current subtree involved.
	
	if (!(table instanceof Versionable)) {
		throw new RpNonVersionableTableException(
			WorkbenchLanguage.getText("Base", "TABROW_OnlyVersionableParentGroups")); //$NON-NLS-1$
	} 
		((Versionable)table).copyParentGroupsTree(this, repos, changeContainerGroup);
}
/**
 * @see TableRow#copyTo(Repository)
 */
public TableRow copyTo(Repository repos) throws WorkbenchException {

	TableRow row = null;

	// Entities already present in the destination are not copied again

	if (getTable() instanceof EntitiesTable) {
		// Entities are matched on a single primary key value. If a match already exists in the
		// destination it is returned and nothing is inserted.
		row = repos.getTable(table.getName()).retrieveByPk(
			new String[] { getTable().getPkValue(this)});
		if (row != null) {
			return row;
		}
	}
	String[] originalValues = new String[values.length];

	for (int i = 0; i < values.length; i++) {
		originalValues[i] = values[i];
	}

	row = repos.getTable(table.getName()).createTableRow(true, originalValues);
	row.flush();

	return row;
}
/**
 * @see TableRow#createOpenEdition()
 */
public TableRow createOpenEdition() throws WorkbenchException {
	if (! (table instanceof Versionable)) {
		throw new RpNonVersionableTableException();
	}
	
	// A row that is not versioned already is its own open edition.
	TableRow newOpenEdition = this; // default == this

	if (isVersioned()) {
		newOpenEdition = ((Versionable)table).createOpenEdition(this);		
	}
	return newOpenEdition;	
}
/**
 * @see TableRow#delete()
 */
public void delete() throws RepositoryException {

	// a row that has not been flushed yet
	// or that is already deleted
	// is left as it is

	if ((newRow) || (deleted)) {
		return;
	}

	// before deleting the object we save the to rollback

	storeRollbackData();
	if (table.areTriggersActive()) {
		table.preDelete(this);
	}
	PreparedStatement statement = null;
	String sql = "DELETE FROM " + getTable().getName() + " WHERE ";

	try {

		int pk[] = getTable().getPk();

		sql += getTable().getColumns()[pk[0]] + "= ?";

		for (int i = 1; i < pk.length; i++) {
			sql += "AND " + getTable().getColumns()[pk[i]] + "= ?";
		}
		statement = ((AbstractTable) getTable()).getConnection().prepareStatement(sql);
		for (int i = 0; i < pk.length; i++) {
			
			// JDBC parameters are 1-based. Parameter i+1 binds the i-th primary key column.
			statement.setString((i+1), getValueAt(pk[i]));
		}
		statement.execute();
		statement.close();

		getTable().removeFromList(this);

		// we notify the row´s repository of the new delete

		getTable().registerDeletedRow(this);

		// finally we mark de row as deleted
		deleted = true;
	} catch (SQLException e) {
		// The driver reports only the SQL state, not which relationship failed. The loop searches
		// the message for each known foreign key name. The update clause runs after each body, so
		// pos always belongs to the name just fetched. If no name matches, the generic
		// RepositoryException below is thrown.
		if ((e.getSQLState() != null) && (e.getSQLState().equals("23504") || e.getSQLState().equals("23503"))) { //FK exception (DB2 23504, Derby 23503)

			// we do not know which FK has been violate... we have to determine it!

			String fkName = null;
			int pos = -1;

			Enumeration fks = getTable().getFks().keys();

			for (; fks.hasMoreElements() && (pos == -1); pos = e.getMessage().indexOf(fkName)) { // check if this is the fk
				fkName = (String) fks.nextElement(); // find the next
			}

			if (pos != -1) {
				throw new RpForeignKeyException((Relationship) getTable().getFks().get(fkName));
			}
		}

		// Improve information in case of other exception
		throw new RepositoryException(e.getMessage());
	} finally {
		closeStatement(statement);
	}

	// postDelete runs only when the DELETE succeeded, because every failure path above throws.
	if (table.areTriggersActive()) {
		table.postDelete(this);
	}
}
/**
 * @see TableRow#deleteCascade()
 */
public void deleteCascade() throws WorkbenchException {

	// Dependants are deleted before this row so that their foreign keys to it are never left
	// dangling. The recursion goes depth first down every relation.
	Relationship[] dependantRelations = getTable().getRelations();

	if (dependantRelations != null) {

		for (int i = 0; i < dependantRelations.length; i++) {
			TableRow[] relatedRows = getRelated(i, null, null);

			for (int j = 0; j < relatedRows.length; j++) {
				relatedRows[j].deleteCascade();
			}
		}
	}

	delete();
}
/**
 *  @see TableRow#deregisterRefence()
 */
public void deregisterRefence() {
	// No lower bound is kept. An extra call makes the count negative.
	referencesCount--;
}
/**
 *  @see TableRow#duplicate()
 */
 public TableRow duplicate() throws WorkbenchException {

	String buffer[] = new String[values.length];

	for (int i = 0; i < values.length; i++) {
		buffer[i] = values[i];
	}

	// The copy is built as a new row, so flushing it inserts rather than updates. Its values array
	// is separate from this row's, so later edits to either one leave the other unchanged.
	DefaultTableRow myRowCopy = new DefaultTableRow(table, true, buffer);
	// isInError() is used so the copy takes the current in-error column value when the table is
	// Errorable.
	myRowCopy.inError = this.isInError();
	
	myRowCopy.modified = false;
	myRowCopy.deleted = false;
	myRowCopy.referencesCount = 0;

	return myRowCopy;
}
/**
 * @see TableRow#flush()
 * <p>The modifications of the object are performed in the
 * repository.
 */
public void flush() throws RepositoryException {

	try {
		// newRow is cleared only after insert() returns. A failed insert leaves the row new, so
		// the next flush tries the insert again.
		if (isNew()) {
			insert();
			newRow = false;
		} else {
			// A persisted row that is unchanged or deleted causes no database access.
			if (modified && !deleted) { // deleted objects do not need to be upadated!
				update();
			}
		}
	} catch (RepositoryException e) {
		throw e;
	}
}
/**
 * @see TableRow#getContainerGroup()
 */
public TableRow getContainerGroup() throws WorkbenchException {
	if (! (table instanceof Versionable)) {
		throw new RpNonVersionableTableException();
	} 
		return ((Versionable)table).getContainerGroup(this);
}
/**
 * @see TableRow#getDestinationRowByName(Workspace)
 */
public TableRow getDestinationRowByName(Workspace wkspc) throws WorkbenchException {
	TableRow destinationRow = null;
	
	if (!(table instanceof Versionable)) {
		throw new RpNonVersionableTableException();
	} 
	
	if (table.getRepository() instanceof Workspace) {
		throw new WorkbenchException(WorkbenchLanguage.getText("Base", "TABROW_OnlyReposAskDestStatus")); //$NON-NLS-1$
	}
	
	Table destinationTable = wkspc.getTable(table.getName());
	// The destination is looked up first by this row's code as primary key. If that fails, it
	// looks for a row with the same name but a different code, and the first such row is returned.
	destinationRow = destinationTable.retrieveByPk(
		new String[] { getValueAt(((Versionable) destinationTable).getCodeColumn())});
	
	if (destinationRow == null) {
		DefaultClause clause = new DefaultClause(destinationTable);
		clause.addCondition(
			new Condition(
				destinationTable,
				((Versionable) destinationTable).getNameColumn(),
				"=",
				getValueAt(((Versionable) table).getNameColumn())));
		clause.addCondition(
			new Condition(
				destinationTable,
				((Versionable) destinationTable).getCodeColumn(),
				"!=",
				getValueAt(((Versionable) table).getCodeColumn())));
				
		TableRow[] destinationRows = destinationTable.retrieveAll(clause, null);
		if (destinationRows.length != 0) {
			destinationRow = destinationRows[0];
		}
	}
	
	return destinationRow;
}
/**
 * @see TableRow#getDestinationRowStatus(Workspace)
 */
public int getDestinationRowStatus(Workspace wkspc) throws WorkbenchException {
	
	if (!(table instanceof Versionable)) {
		throw new RpNonVersionableTableException();
	}
	
	if (table.getRepository() instanceof Workspace) {
		throw new WorkbenchException(WorkbenchLanguage.getText("Base", "TABROW_OnlyReposAskDestStatus")); //$NON-NLS-1$
	}
		
	// 0 means nothing in the destination. 1 means another unversioned row with the same name
	// exists. 2 means another versioned row with the same name exists. 3 means this exact code
	// exists. With several same-name rows, the last one retrieved decides between 1 and 2.
	int destinationRowStatus = 0;
	
	Table destinationTable = wkspc.getTable(table.getName());
	TableRow destinationRow = destinationTable.retrieveByPk(
		new String[] { getValueAt(((Versionable) destinationTable).getCodeColumn())}); 
		
	if (destinationRow == null) {
		DefaultClause clause = new DefaultClause(destinationTable);
		clause.addCondition(
			new Condition(
				destinationTable,
				((Versionable) destinationTable).getNameColumn(),
				"=",
				getValueAt(((Versionable) table).getNameColumn())));
		clause.addCondition(
			new Condition(
				destinationTable,
				((Versionable) destinationTable).getCodeColumn(),
				"!=",
				getValueAt(((Versionable) table).getCodeColumn())));
				
		TableRow[] destinationRows = destinationTable.retrieveAll(clause, null);
		for (int i = 0; i < destinationRows.length; i++) {
			if (destinationRows[i].getValueAt(((Versionable)destinationTable).getVersionedColumn()).equals("Y")) {
				// Versioned other version of the same group
				destinationRowStatus = 2;
			} else {
				// Not versioned other version of the same group
				destinationRowStatus = 1;
			}

		}
	} else {
		// Exactly the same instance located in destination
		destinationRowStatus = 3;
	}
	
	return destinationRowStatus;
}
public String[] getErrorList() {
	
	// Instance rows in a workspace take their messages from the table. If that fails, the error is
	// printed and the list cached by validate() is returned.
	if ((getTable() instanceof InstancesTable) && (getTable().getRepository() instanceof Workspace)) {
		
		try { 
			return ((InstancesTable)getTable()).getErrorMessage(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	return errorList;
}
/**
 * @see TableRow#getLastCommitedValueAt(int)
 */
public String getLastCommitedValueAt(int index) {

	// markCommited() sets commitedVal to null. Until the next snapshot the committed values are
	// the current ones.
	if (commitedVal == null) {
		// that happens after markCommited()
		return getValueAt(index);
	}
	
	String retVal = commitedVal[index];

	// null is returned as "", the same as in getValueAt().
	return (retVal == null) ? "" : retVal;
}

/* (non-Javadoc)
 * @see TableRow#getLastValueAt(int)
 */
public String getLastValueAt(int index) {
	String retVal = lastValues[index];

	return (retVal == null) ? "" : retVal;
}
/**
 * @see TableRow#getNextVersion(Repository)
 */
public String getNextVersion(Repository repos) throws RpNonVersionableTableException, WorkbenchException {

	String newVersion = null;

	if (!(table instanceof Versionable)) {
		throw new RpNonVersionableTableException();
	} 
		
		Table myTable = repos.getTable(getTable().getName());
		DefaultClause clause = new DefaultClause(myTable);
		clause.addCondition(new Condition(myTable, ((Versionable) myTable).getNameColumn(), "=", getValueAt(((Versionable) getTable()).getNameColumn())));
		// Only versioned rows with this row's name count, sorted on the time stamp column. The
		// last row in the result gives the version that is incremented.
		clause.addCondition(new Condition(myTable, ((Versionable) myTable).getVersionedColumn(), "=", "Y"));
	
		int[] sort = new int[1];
		sort[0] = ((Versionable) myTable).getTimeStampColumn();
	
		TableRow[] rows = myTable.retrieveAll(clause, sort);
	
		// With no previous version, or an empty version code, the configured default is used.
		if (rows.length == 0) {
			return WorkbenchSettings.getProperty("Base", "DefaultVersionCode");
		}
	
		newVersion = new StringBuffer(rows[rows.length - 1].getValueAt(((Versionable) table).getVersionColumn())).toString();
	
		if ((newVersion == null) || (newVersion.length() == 0)) {
			return WorkbenchSettings.getProperty("Base", "DefaultVersionCode");
		}
	
		int lastPosition = newVersion.length();
		char lastLetter = newVersion.charAt(lastPosition - 1);
		char previousLastLetter = ' ';
	
		if (lastPosition > 1) {
			previousLastLetter = newVersion.charAt(lastPosition - 2);
		}
	
		StringBuffer finalVersion = null;
	
		// A trailing run of digits is incremented as a number, keeping the prefix. For example
		// "V9" becomes "V10" and "1.09" becomes "1.10". A run too long for a long makes
		// parseLong() throw NumberFormatException.
		if (Character.isDigit(lastLetter)) {
	
			int initialPosition = newVersion.length() - 1;
	
			while ((initialPosition >= 0) && (Character.isDigit(newVersion.charAt(initialPosition)))) {
				initialPosition--;
			}
	
			long value = Long.parseLong(newVersion.substring(initialPosition + 1));
	
			finalVersion = new StringBuffer(newVersion.substring(0, initialPosition + 1));
			finalVersion.append(Long.toString(value + 1));
		} else {
			// A single trailing letter not preceded by another letter moves to the next char. For
			// example "A" becomes "B" and "1a" becomes "1b". Anything else, such as "AB", gets a
			// space and the default code added.
			if (Character.isLetter(lastLetter) && ((lastPosition == 1) || (!Character.isLetter(previousLastLetter)))) {
				finalVersion = new StringBuffer(newVersion);
				char lastLetter2 = (char) (lastLetter + 1);
				finalVersion.setCharAt(finalVersion.length() - 1, lastLetter2);
			} else {
				finalVersion = new StringBuffer(newVersion);
				finalVersion.append(" ");
				finalVersion.append(WorkbenchSettings.getProperty("Base", "DefaultVersionCode"));
			}
		}
	
		return finalVersion.toString();

}
/**
 * @see TableRow#getRelated(int,Clause,int[])
 * @param index The number of the relation.
 * @return The rows of the table for which the given row has a relation in that relation.
 */
public TableRow[] getRelated(int index, Clause initParam, int[] order) throws WorkbenchException {

	TableRow[] relatedRows = null;

	int relatedCol[] = getTable().getRelations()[index].getColumnsTo();
	// nombre de las columnas de la relacion
	String actualVal[] = new String[relatedCol.length];

	// valores de estas columnas de esta fila

	for (int i = 0; i < relatedCol.length; i++) {
		// These are the raw values, so unset columns are passed as null here, not as "".
		actualVal[i] = this.values[relatedCol[i]];
	}

	// Retrive all the table entries that are related to us.and returns them.

	relatedRows = getTable().getRelated(index, actualVal, initParam, order);
	return relatedRows;
}
/**
 *  @see TableRow#getTable()
 */
public Table getTable() {
	return table;
}
/**
 * @see TableRow#getValueAt(int)
 */
public String getValueAt(int index) {

	// null is reported as "". Callers cannot tell an unset value from an empty one.
	String valueInPosition = values[index];

	return (valueInPosition == null) ? "" : valueInPosition;
}
/**
 * @see TableRow#importToWorkspace(Workspace)
 */
public void importToWorkspace(Workspace workspace) throws WorkbenchException {
	if (! (table instanceof Versionable)) {
		throw new RpNonVersionableTableException();
	}
	
	((Versionable)table).importToWorkspace(workspace, this);
}
/** 
 * Insert a table row. Inserts in the repository and in the list of the table.
 * @exception RpCheckConstraintException a required value is empty or a value is longer than allowed.
 * @exception RpPrimaryKeyException the row is already in the repository.
 * @exception RpForeignKeyException a foreign key has been violated.
 */
protected void insert() throws RepositoryException {

	// preInsert runs before the statement is built. A trigger that changes values is included in
	// the INSERT.
	if (table.areTriggersActive()) {
		table.preInsert(this);
	}

	PreparedStatement statement = null;

	// Create an statement for inererting a row in the table.

	String sql = "INSERT INTO " + getTable().getName() + " ( ";

	for (int i = 0; i < values.length - 1; i++) {
		sql += getTable().getColumns()[i] + ", ";
	}
	// One placeholder per column, in column order. For 3 columns the SQL is "INSERT INTO T ( A, B,
	// C ) VALUES (? ,? ,? )".
	sql += getTable().getColumns()[values.length - 1] + " ) VALUES (";

	for (int i = 0; i < values.length - 1; i++) {
		sql += "? ,";
	}
	sql += "? )";

	try {
		statement = ((AbstractTable) getTable()).getConnection().prepareStatement(sql);

		for (int i = 0; i < values.length; i++) {
			String value = getValueAt(i);

			// Check that the value is not empty

			if (value.length() == 0) {
				if (getTable().isRequired(i)) {
					throw new RpCheckConstraintException(
						WorkbenchLanguage.getText("Base", "TABROW_ColumnRequired", new String[] { getTable().getColumns()[i]}), //$NON-NLS-1$
						null);
				} else {
					statement.setNull((i + 1), java.sql.Types.VARCHAR );
				}
			} else {
				if (value.length() > getTable().getColumnLengths()[i]) {
					throw new RpCheckConstraintException(
						WorkbenchLanguage.getText("Base", "TABROW_ValueTooLarge", new String[] { getTable().getColumns()[i]}), //$NON-NLS-1$
						null);
				}
				statement.setString((i + 1), value);
			}
		}
		statement.execute();
		statement.close();

		// store the inserte data in case of rollback

		commitedVal = null;
		storeRollbackData();

		// the new row is inserted in the table

		getTable().add(this);

		// we notify the row´s repository of the new insert

		getTable().registerInsertedRow(this);

	} catch (Exception e) {
		if (e instanceof RepositoryException) {
			throw (RepositoryException) e;
		}
		if (e instanceof SQLException) {

			// 23503 is treated as a foreign key violation and 23505 as a duplicate primary key. If
			// no foreign key name is found in the message, the generic RepositoryException below
			// is thrown.
			if ("23503".equals(((SQLException) e).getSQLState())) // FK exception
				{
				String fkName = null;
				int pos = -1;

				Enumeration fks = getTable().getFks().keys();

				for (; fks.hasMoreElements() && (pos == -1); pos = e.getMessage().indexOf(fkName)) { // check if this is the fk
					fkName = (String) fks.nextElement(); // find the next
				}

				if (pos != -1) {
					throw new RpForeignKeyException((Relationship) getTable().getFks().get(fkName));
				}
			} else {
				if ("23505".equals(((SQLException) e).getSQLState())) { // PK exception
					throw new RpPrimaryKeyException(e.getMessage());
				}
			}
		} // Improve information in case of other exception
		throw new RepositoryException(e.getMessage());
	} finally {
		closeStatement(statement);
	}

	// postInsert runs only if the insert and the table registration both succeeded.
	if (table.areTriggersActive()) {
		table.postInsert(this);
	}
}
/**
 * @see TableRow#isDeleted()
 */
public boolean isDeleted() {
	return deleted;
}
/**
 * @see TableRow#isInError()
 */
public boolean isInError() {
	// For Errorable tables the flag is recomputed each call and is true only when the in-error
	// column is exactly "Y". Otherwise the value last set by validate() or duplicate() is kept.
	if (getTable() instanceof Errorable) {
		if (getValueAt(((Errorable) getTable()).getInErrorColumn()).equals("Y")) {		
			inError = true;
		} else {
			inError = false;						
		}
	}
	return inError;
}
/**
 * @see TableRow#isModified()
 */
public boolean isModified() {
	return modified;
}
/**
 * @see TableRow#isNew()
 */
public boolean isNew() {
	return newRow;
}
/**
 * @see TableRow#isVersioned()
 */
public boolean isVersioned() throws RpNonVersionableTableException {
	if (! (table instanceof Versionable)) {
		throw new RpNonVersionableTableException();
	} 
		return ((Versionable)table).isVersioned(this);
}
/**
 * @see TableRow#markCommited()
 */
public void markCommited() {

	// Clearing the snapshot lets the next change of a persisted row take a new one through
	// storeRollbackData().
	commitedVal = null;
	modified = false;
}

/**
 * Restores the row from its repository through the serialized primary key.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	TableRow original = null;
	 
	try {
		// The order of reads must match writeObject(): repository key, table name, primary key
		// values. The row is fetched again from its repository and its state is copied from it.
		String repositoryKey = (String)in.readObject();		
		String tableName = (String)in.readObject();
		Repository localRepos = RepositoryRegistry.getRepository(repositoryKey);
		table = localRepos.getTable(tableName);
		String[] pkValues = (String[])in.readObject();
		original = table.retrieveByPk(pkValues);  //only saves the pkValues, all others are equal for the relational object
		
		//now copies the status
		values = new String[table.getColumns().length];
		lastValues = new String[table.getColumns().length];
		commitedVal = new String[table.getColumns().length];
		
		for (int i=0;i < table.getColumns().length;i++) {
			values[i] = original.getValueAt(i);	
			lastValues[i] = original.getLastValueAt(i);
			commitedVal[i] = original.getLastCommitedValueAt(i);
		}		
		deleted = original.isDeleted();
		modified = original.isModified();
		newRow = original.isNew();
		inError = original.isInError();
		// The restored instance is added to the table's list. Any failure above is reported as an
		// IOException.
		table.add(this);
	} catch (Exception e) {
		throw new IOException(e.toString());
	}
	
}
/**
 *  @see TableRow#registerReference()
 */
public void registerReference() {
	referencesCount++;
}
/**
 * @see TableRow#restoreInserted()
 */
public void restoreInserted() {
	// The row becomes new again, so the next flush() inserts it.
	newRow = true;
	restoreModified();
}
/**
 * @see TableRow#restoreModified()
 */
public void restoreModified() {
	deleted = false;
	// values takes the snapshot array itself, not a copy. markCommited() then drops the snapshot
	// reference, so the two never stay aliased.
	values = commitedVal;
	markCommited();
}
/**
 * @see TableRow#setContainerGroup(String)
 */
public void setContainerGroup(java.lang.String groupOID) throws WorkbenchException {
	if (! (table instanceof Versionable)) {
		throw new RpNonVersionableTableException();
	}
	
	((Versionable)table).setContainerGroup(this, groupOID);
}
/**
 * @see TableRow#setOtherVersionsInactive()
 */
public void setOtherVersionsInactive() throws WorkbenchException {
	
	if (table instanceof Versionable) {
		DefaultClause clause = new DefaultClause(table);
		
		// Retrieve the other instances with the same name
		clause.addCondition(
			new Condition(
				table,
				((Versionable) table).getNameColumn(),
				"=",
				getValueAt(((Versionable) table).getNameColumn())));
					
		// with the active column set to 'Y'
		clause.addCondition(
			new Condition(
				table,
				((Versionable) table).getActiveColumn(),
				"=",
				"Y"));
					
		// and the code different from the current entity
		clause.addCondition(
				new Condition(
					table,
					((Versionable) table).getCodeColumn(),
					"!=",
					getValueAt(((Versionable) table).getCodeColumn())));
					
		TableRow[] otherInstances = table.retrieveAll(clause, null);
		
		if (otherInstances.length != 0) {

			// Mark as inactive other versions in the repository
			for (int i = 0; i < otherInstances.length; i++) {
				if (otherInstances[i] != this) {
					otherInstances[i].setValueAt(((Versionable) table).getActiveColumn(), "N");
					otherInstances[i].flush();
				}
			}
		}
	}
}
/**
 *  @see TableRow#setTable(Table)
 */
public void setTable(Table table) {
	this.table = table;
}
/* (non-Javadoc)
 * @see TableRow#setValueAt(int, java.lang.String)
 */
public void setValueAt(int index, String value) throws RepositoryException {

	// Setting a column to the value it already holds does nothing: no checks, no registration, no
	// change to modified.
	if(values[index] == null) {
		if (value == null) {
			return;
		}
	}
	else {
		if (values[index].equals(value)) {
			return;
		}
	}
	
	// Once the row is persisted, primary key columns cannot change and required columns cannot be
	// empty. The length limit holds for every row, new or not. A new row may hold empty required
	// values until insert() checks them.
	if (((!newRow)
		&& (getTable().isInPk(index))) // Primary Key values are fixed once set
	   || ((!newRow)
		&& ((value == null) || value.length() == 0)
		&& (getTable().isRequired(index))) // Required values can't be null
	   || ((value != null) && (value.length() > getTable().getColumnLengths()[index]))) {
		// the length of the corresponding column is violated
		throw new RpCheckConstraintException(
			WorkbenchLanguage.getText(
				"Base",
				"TABROW_ConstraintViolated",
				new String[] { getTable().getName(), getTable().getColumns()[index], value }),
			null,
			value);
	}
	CheckConstraint checkConstraints[] = getTable().getChecks(index);

	if (checkConstraints != null) {
		for (int i = 0; i < checkConstraints.length; i++) {
			if (!checkConstraints[i].isValidValue(value)) {
				throw new RpCheckConstraintException(null, checkConstraints[i], value);
			}
		}
	}

	//	on modification of a persistent
	// object that has not been already modified we register the object
	// in the corresponding row set.

	if ((!newRow) && (!deleted) && (!modified)) {
		storeRollbackData();

		getTable().registerModifiedRow(this);
	}

	// if it is updateable the past value is stored and the value changed

	lastValues[index] = values[index];
	values[index] = value;

	modified = true;
}
/**
 * @see TableRow#setValues(String[])
 */
public void setValues(String[] vals) throws RepositoryException {

	String oldValues[] = new String[vals.length];
	int i = 0;
	// The local copy shadows the field, so the flag can be restored if a later column fails.
	boolean modified = this.modified;

	try {
		for (i = 0; i < vals.length; i++) {
			oldValues[i] = values[i];
			setValueAt(i, vals[i]);
		}
	} catch (RepositoryException e) { // we restore the partially modified values... 

		// Columns before the failing index are restored. The failing column was never assigned,
		// because setValueAt() throws before writing.
		for (int j = 0; j < i; j++) {
			values[j] = oldValues[j];
		}

		this.modified = modified;
		throw e; // and re-throw the exception
	}
}
/**
 * Store inside the corresponding attribute all the values of this
 * object if it has not been done yet.
 */
protected void storeRollbackData() {
	
	// The snapshot is taken only once per commit cycle, so it keeps the values from before the
	// first change.
	if(commitedVal == null) {
		commitedVal = new String[values.length];
		
		for (int i = 0; i < values.length; i++) {
			commitedVal[i] = values[i];
		}		
	}
}
/**
 *  @see TableRow#toString()
 */

public String toString() {
	StringBuffer newString = new StringBuffer();
	
	if (getTable().getRepository() instanceof Workspace) {
		newString.append("Workspace.");
	} else {
		newString.append("Repository.");
	}
	
	newString.append(getTable().getName());
	String columns [] = getTable().getColumns();	
	
	for (int i = 0; i < values.length; i++) {
		newString.append('\n');
		newString.append("  ");
		newString.append(columns[i]);
		newString.append("=");	
		newString.append(values[i]);
	}

	return new String(newString);
}
/** 
 * Updates the corresponding row at the database.
 * The method <code>storeRollbackData()</code> is not called by this method.
 * @exception RpPrimaryKeyException a primary key has been violated.
 * @exception RpForeignKeyException a foreign key has been violated.
 */
protected void update() throws RepositoryException {

	// if an 'inserted' or 'deleted' row is update by an other object in the 
	// same transaction... does not execute the upate instruction!
	         
	if ((newRow) || (deleted)) {
		return;
	}

	if (table.areTriggersActive()) {
		table.preUpdate(this);
	}
	
	PreparedStatement statement = null;
	String sql = "UPDATE " + getTable().getName() + " SET ";

	// Every column is written, not only the changed ones. The primary key parameters follow them.
	// For 5 columns with primary key {0}, the key is bound as parameter 6.
	sql += getTable().getColumns()[0] + "= ?";

	for (int i = 1; i < values.length; i++) {
		sql += " , " + getTable().getColumns()[i] + "= ?";
	}
	sql += " WHERE ";

	int pk[] = getTable().getPk();
	sql += getTable().getColumns()[pk[0]] + "= ?";
	for (int i = 1; i < pk.length; i++) {
		sql += " AND " + getTable().getColumns()[pk[i]] + "= ?";
	}

	try {
		statement = ((AbstractTable) getTable()).getConnection().prepareStatement(sql);

		for (int i = 0; i < values.length; i++) {
			
			
			// Empty values are written as SQL NULL.
			if (getValueAt(i) == null || getValueAt(i).length() == 0 ) {
				statement.setNull((i+1), java.sql.Types.VARCHAR);
			} else {
				statement.setString((i + 1), values[i]);
			}
		}

		for (int i = 0; i < pk.length; i++) {
			statement.setString((i + 1 + values.length), values[pk[i]]);
		}
		statement.execute();
		statement.close();

	} catch (SQLException e) {
		// A failure with no SQL state is rethrown as a generic RepositoryException.
		if (e.getSQLState() != null) {
			if (e.getSQLState().equals("23503")) // FK exception
				{
				String fkName = null;
				int pos = -1;

				Enumeration fks = getTable().getFks().keys();

				for (; fks.hasMoreElements() && (pos == -1); pos = e.getMessage().indexOf(fkName)) { // check if this is the fk
					fkName = (String) fks.nextElement(); // find the next
				}

				if (pos != -1) {
					throw new RpForeignKeyException((Relationship) getTable().getFks().get(fkName));
				}
			} else if (e.getSQLState().equals("23505")) { // PK exception
				throw new RpPrimaryKeyException(e.getMessage());
			}
					
		}
		// Improve information in case of other exception
		throw new RepositoryException(e.getMessage());
	} finally {
		closeStatement(statement);
	}

	if (table.areTriggersActive()) {
		table.postUpdate(this);
	}
	
}
/**
 * @see TableRow#validate()
 */
public String[] validate() {
	// The result is cached for getErrorList(). The row counts as in error only when the list is
	// non-empty.
	errorList = getTable().validate(this);
	inError = (errorList != null && errorList.length != 0);
	return errorList;
}
/**
 * @see TableRow#version(String,Repository)
 */
public TableRow version(String newVersionCode, Repository repos) throws WorkbenchException {
	if (! (table instanceof Versionable)) {
		throw new RpNonVersionableTableException();
	}
	
	return ((Versionable)table).version(this, newVersionCode, repos);
}
/**
 *  Only the repository key, the table name and the primary key values are written.
 */
private void writeObject(ObjectOutputStream out) throws IOException {
	// If the repository has no registry key, the stack trace is printed and a null key is written.
	// readObject() will then fail to find the repository.
	String repositoryKey = null;
	
	try {
		repositoryKey = RepositoryRegistry.getRepositoryKey(getTable().getRepository());
	} catch (Exception e) {
		e.printStackTrace();
	}	
	out.writeObject(repositoryKey);	
	out.writeObject(getTable().getName());
	
	// Only primary key values are written. readObject() rebuilds the rest of the state from the
	// row currently held by the repository.
	int[] tablePk = getTable().getPk();
	String[] pkValues = new String[tablePk.length];
	
	for (int i = 0; i < tablePk.length; i++) {
		pkValues[i] = getValueAt(tablePk[i]);
	}
	out.writeObject(pkValues);
}
}
