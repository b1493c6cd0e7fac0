package com.ibm.dse.tools.workbench.base;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//--------------------------------------------------------------------
//  Class    : AbstractTable
//
//  Purpose  : This class  represents a database table
//             independently of the storage repository.
//
//--------------------------------------------------------------------
public abstract class AbstractTable implements Table, TableNames {

	private static final String COPYRIGHT
		= "Licensed Materials - Property of Acme Vendor 5648-D89 (C) "
		+ "Copyright Acme Vendor. 2000 All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Acme Vendor ";

	// Instance variables
	protected String[] columns = null;
	/**
	 * Parallel to columns: entry i belongs to column i. getCreateTableString reads both required
	 * and columnLengths for every column index.
	 */
	protected boolean[] required = null;
	protected int[] columnLengths = null;
	protected String name = null;
	/**
	 * Column indexes into columns, in key order. That order fixes the joined key string and also
	 * the order in which retrieveByPk expects its values.
	 */
	protected int[] pk = null;
	protected Relationship[] relations = null;
	protected CheckConstraint[] checks = null;
	protected Index[] indexes = null;
	protected Repository repository = null;
	/**
	 * Loaded rows, keyed by getPkValue, so a row read twice from the database resolves to one
	 * object.
	 */
	protected OrderedHashtable rows;

	// Separator character used for primary key elements
	private static final char PK_SEPARATOR = '#';

	// Foreign keys Hashtable; content: [ String name, Relationship fk]
	protected Hashtable fks = null;
	
	// The table alias.
	protected String alias = null;

	// Externalization variables
	public final static char DATA_DELIMITER = '\"';
	/**
	 * exportToFile writes these three characters and importFromString reads them. Changing one
	 * breaks reading of files already written.
	 */
	public final static char ESCAPE_SEQUENCE = '\\';
	public final static char DATA_SEPARATOR = ',';

	// Track a commit/rollback sequence
	protected Hashtable modifiedRows = null;
	/**
	 * All three lists are keyed by the joined primary key value, the same key used in rows.
	 */
	protected Hashtable insertedRows = null;
	protected Hashtable deletedRows = null;

	// Is triggers checking active
	protected boolean triggers = true;

	public AbstractTable() {
		super();
		rows = new OrderedHashtable(101, (float) 0.75, 10000, (float) 0.3);
		modifiedRows = new Hashtable();
		insertedRows = new Hashtable();
		deletedRows = new Hashtable();
		fks = new Hashtable();
	}

	public AbstractTable(Repository targetRepository) {
		this();
		repository = targetRepository;
	}

	private static void a_6307C406_() {
	}

	/**
	 *  Closes the statement, if any, ignoring a failure to close it.
	 */
	private static void closeStatement(PreparedStatement ps) {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException e) {
			}
		}
	}

	/**
	 *  Adds the specified TableRow to the table.
	 */
	public void add(TableRow row) {
		// Null rows are ignored without error.
		if (row != null) {
			// The key must be built exactly as retrieveByPk and removeFromList build it, or the
			// row cannot be found again.
			String pkValue = getPkValue(row);
			rows.put(pkValue, row);
		}
	}

	/**
	 *  Indicates if the triggers are active.
	 */
	public boolean areTriggersActive() {
		return triggers;
	}

	/**
	 *  Marks all rows as commited.
	 *  Then it removes all registered lists.
	 */
	public void cleanRollbackData() {
		// Every tracked row, deleted ones included, is marked committed before the lists are
		// cleared. After the clear, restoreRows can no longer undo them.
		TableRow currentRow = null;
		String pkee = null;
		Enumeration e = modifiedRows.elements();
		while (e.hasMoreElements()) {
			currentRow = (TableRow) e.nextElement();
			currentRow.markCommited();
		}
		e = insertedRows.elements();
		while (e.hasMoreElements()) {
			currentRow = (TableRow) e.nextElement();
			currentRow.markCommited();
		}
		e = deletedRows.elements();
		while (e.hasMoreElements()) {
			currentRow = (TableRow) e.nextElement();
			currentRow.markCommited();
		}

		insertedRows.clear();
		modifiedRows.clear();
		deletedRows.clear();
	}

	/**
	 *  Returns the number rows of this table that fullfill the clause passed as parameter.
	 */
	public int count(Clause c) throws RepositoryException {
		// Clause parameters are bound by position from 1, so getClauseString must hold one
		// placeholder per getParameters entry, in the same order. The same holds in retrieveAll,
		// retrieveByPk and retrieveDistinct.
		StringBuffer sb = new StringBuffer();
		Connection conn = getConnection();
		sb.append("select count('x') from ");
		sb.append(name);
		sb.append(' ');
		if (c != null)
			sb.append(c.getClauseString());
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sb.toString());
			if (c != null) {
				String[] params = c.getParameters();
				for (int i = 0; i < params.length; i++)
					ps.setString(i + 1, params[i]);
			}
			ResultSet resultSet = ps.executeQuery();
			// A count query always yields exactly one row, so the result of next() is not tested.
			resultSet.next();
			int toReturn = resultSet.getInt(1);
			ps.close();
			return toReturn;
		} catch (SQLException e) {
			throw new RepositoryException(e.getMessage());
		} finally {
			closeStatement(ps);
		}
	}

	/**
	 *  Method to be implemented by the repository dependent Table
	 *  descendants to create relations between Tables.
	 */
	public abstract void createRelations() throws WBInvalidArgumentException;

	/**
	 *  Creates a new TableRow to be inserted in this table.
	 */
	public TableRow createTableRow() throws WorkbenchException {
		return new DefaultTableRow(this);
	}

	/**
	 *  Creates a new TableRow to be inserted in this table or one retrieved from it.
	 */
	public TableRow createTableRow(boolean toInsert, String[] values) throws WorkbenchException {
		return new DefaultTableRow(this,toInsert, values);
	}

	/**
	 *  Exports the table data to a file writer.
	 */
	public void exportToFile(Writer fw) throws WorkbenchException, IOException {
		TableRow[] rows = null;
		rows = retrieveAll(null, null);
		char escBck[] = { ESCAPE_SEQUENCE, ESCAPE_SEQUENCE };
		String escapedBSeq = new String(escBck);
		char bck[] = { ESCAPE_SEQUENCE };
		String bSeq = new String(bck);
		char escDelim[] = { ESCAPE_SEQUENCE, DATA_DELIMITER };
		String escapedDelimSeq = new String(escDelim);
		char delim[] = { DATA_DELIMITER };
		String delimSeq = new String(delim);
		StringBuffer sb = null;
		// An empty table writes nothing, not even a line end.
		if (rows.length != 0) {
			sb = new StringBuffer();
			for (int i = 0; i < rows.length; i++) {
				for (int j = 0; j < columns.length; j++) {
					sb.append(DATA_DELIMITER);
					// Backslashes are escaped before quotes; the other order would double the
					// backslash just put in front of each quote. Example: a"b\c is written as
					// "a\"b\\c".
					sb.append(
						WorkbenchUtilities.replace(WorkbenchUtilities.replace(rows[i].getValueAt(j), bSeq, escapedBSeq), delimSeq, escapedDelimSeq));
					sb.append(DATA_DELIMITER);
					// Separator only between fields, none after the last one.
					if (j < columns.length - 1)
						sb.append(DATA_SEPARATOR);
				}
				sb.append(Repository.EOL);
			}
			// The whole table is built in memory and written in one call.
			fw.write(sb.toString());
			fw.flush();
		}
	}

	/**
	 *  Flushes all the rows in this table.
	 */
	public void flush() throws RepositoryException {
		Enumeration e = rows.elements();

		while (e.hasMoreElements())
			((TableRow) e.nextElement()).flush();
	}

	/**
	 *  Returns the alias of the table.
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 *  Returns a list of check constraints
	 */
	public CheckConstraint[] getChecks() {
		return checks;
	}

	/**
	 *  Returns the check constraints for the column 
	 *  which index (in its table) is passed as parameter.
	 */
	public CheckConstraint[] getChecks(int columnIndex) {
		// Null when the table has no checks at all, but an empty array when it has some and none
		// apply to this column.
		if (checks == null)
			return null;
		else {
			Vector vlc = new Vector();
			for (int i = 0; i < checks.length; i++)
				if (checks[i].getColumn() == columnIndex)
					vlc.addElement(checks[i]);
			CheckConstraint[] ccl = new CheckConstraint[vlc.size()];
			vlc.copyInto(ccl);
			return ccl;
		}
	}

	/**
	 *  Returns a list containing the lengths of the columns of this table,
	 *  insorder as they were retrieved.
	 */
	public int[] getColumnLengths() {
		return columnLengths;
	}

	/**
	 *  Returns a list containing the names of the columns of this table.
	 */
	public String[] getColumns() {
		return columns;
	}

	/**
	 *  Returns a list of columns
	 */
	public String getColumnsString(int[] columnIndexes, String separator) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < columnIndexes.length; i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(columns[columnIndexes[i]]);
		}
		return sb.toString();
	}

	/**
	 *  Returns a list of columns
	 */
	public String getColumnsString(String separator) {
		int[] columnIndexes = new int[columns.length];
		for (int i = 0; i < columns.length; i++)
			columnIndexes[i] = i;
		return getColumnsString(columnIndexes, separator);
	}
	/**
	 *  Returns a Connection to the target database.
	 */
	public Connection getConnection() {
		return getRepository().getConnection();
	}

	/**
	 *  Returns the "check" constraints creation instructions as a list of strings of this table.
	 */
	public String[] getCreateChecksStrings() {
		String[] returnString = null;
		StringBuffer sb = null;
		if (checks != null && checks.length != 0) {
			returnString = new String[checks.length];
			sb = null;
			for (int i = 0; i < checks.length; i++) {
				sb = new StringBuffer("ALTER TABLE ");
				sb.append(name);
				sb.append(" ADD CONSTRAINT ");
				sb.append(alias);
				// Constraint names are the alias plus _CK and the position in checks: alias AT
				// with two checks gives AT_CK0 and AT_CK1. Reordering checks renames the
				// constraints.
				sb.append("_CK");
				sb.append(i);
				sb.append(" CHECK ( ");
				sb.append(columns[checks[i].getColumn()]);
				sb.append(" IN ( ");
				String[] allowedValues = checks[i].getAllowedValues();
				for (int j = 0; j < allowedValues.length; j++) {
					sb.append("'");
					sb.append(allowedValues[j]);
					sb.append("'");
					if (j < allowedValues.length - 1)
						sb.append(", ");
				}
				sb.append(" ) )");
				returnString[i] = sb.toString();
			}
		}
		else
			returnString = new String[0];
		return returnString;
	}

	/**
	 *  Returns the fks creation instructions as a list of strings of this table.
	 */
	public String[] getCreateFksStrings() {
		String[] returnString = null;
		StringBuffer sb = null;
		if (fks != null && fks.size() != 0) {
			returnString = new String[fks.size()];
			sb = null;
			String fkName = null;
			int[] columnIndexes = null;
			int i = 0;
			// Statements follow the Hashtable's key order, not the order in which the keys were
			// added.
			Enumeration e = fks.keys();

			while (e.hasMoreElements()) {
				fkName = (String) e.nextElement();
				sb = new StringBuffer("ALTER TABLE ");
				sb.append(name);
				sb.append(" ADD CONSTRAINT ");
				sb.append(fkName);
				sb.append(" FOREIGN KEY ( ");
				columnIndexes = ((Relationship) fks.get(fkName)).getColumnsFrom();
				for (int j = 0; j < columnIndexes.length; j++) {
					sb.append(columns[columnIndexes[j]]);
					if (j < columnIndexes.length - 1)
						sb.append(", ");
				}
				sb.append(" ) ");
				sb.append("REFERENCES ");
				// No column list follows REFERENCES, so in SQL the columns in columnsFrom are
				// matched against the target table's primary key, in order.
				sb.append(((Relationship) fks.get(fkName)).getTableTo().getName());
				returnString[i] = sb.toString();
				i++;
			}
		}
		else
			returnString = new String[0];
		return returnString;
	}

	/**
	 *  Returns the indexes creation instructions as a list of strings, 
	 *  for this table.
	 */
	public String[] getCreateIndexesStrings() {
		// Unlike checks and fks, indexes has no null guard and must be set before this is called.
		String[] returnString = new String[indexes.length];
		StringBuffer sb = null;
		for (int i = 0; i < indexes.length; i++) {
			sb = new StringBuffer("CREATE ");
			if (indexes[i].isUnique())
				sb.append("UNIQUE ");
			sb.append("INDEX ");
			sb.append(indexes[i].getName());
			sb.append(" ON ");
			sb.append(name);
			sb.append(" ( ");
			// This local hides the field; the column names are read through this.columns.
			int[] columns = indexes[i].getColumns();
			for (int j = 0; j < columns.length; j++) {
				sb.append(this.columns[columns[j]]);
				if (j < columns.length - 1)
					sb.append(", ");
			}
			sb.append(" )");
			returnString[i] = sb.toString();
		}
		return returnString;
	}

	/**
	 *  Returns the primary key constraint creation instruction for this table.
	 */
	public String getCreatePkString() {
		StringBuffer sb = new StringBuffer("ALTER TABLE ");
		sb.append(name);
		sb.append(" ADD CONSTRAINT ");
		// Constraint name is the alias plus _PK; key columns keep the order of pk.
		sb.append(alias);
		sb.append("_PK ");
		sb.append("PRIMARY KEY (");
		for (int i = 0; i < pk.length; i++) {
			sb.append(columns[pk[i]]);
			if (i < pk.length - 1)
				sb.append(", ");
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 *  Returns the table creation instruction for this table.
	 */
	public String getCreateTableString() {
		StringBuffer sb = new StringBuffer("CREATE TABLE ");
		sb.append(name);
		sb.append("(");
		for (int i = 0; i < columns.length; i++) {
			sb.append(columns[i]);
			// Every column is created as VARCHAR of its length in columnLengths; required columns
			// add NOT NULL.
			sb.append(" VARCHAR(");
			sb.append(columnLengths[i]);
			sb.append(") ");
			if (required[i])
				sb.append("NOT NULL ");
			if (i < columns.length - 1)
				sb.append(", ");
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 *  Returns the default version for this table.
	 */
	public String getDefaultVersion() {
		return WorkbenchUtilities.getTimestamp().toString();
	}

	/**
	 *  Returns the foreign keys list of that table.
	 */
	public Hashtable getFks() {
		return fks;
	}

	/**
	 *  Returns the indexes of this table.
	 */
	public Index[] getIndexes() {
		return indexes;
	}

	/**
	 *  Returns the name of this table.
	 */
	public String getName() {
		return name;
	}

	/**
	 *  Returns the list of primary key columns of this table.
	 *  The order is preserved.
	 */
	public int[] getPk() {
		return pk;
	}

	/**
	 *  Returns the concatenated values of the primary key for the tablrow passed as parameter.
	 */
	public String getPkValue(TableRow targetRow) {
		StringBuffer sb = new StringBuffer();
		// Null when the table has no primary key. Otherwise values are joined with '#' in pk
		// order: key values A and 7 give "A#7".
		if (pk == null)
			return null;
		else {
			for (int i = 0; i < pk.length; i++) {
				if (i > 0)
					sb.append(PK_SEPARATOR);
				sb.append(targetRow.getValueAt(pk[i]));
			}
			return sb.toString();
		}
	}

	/**
	 *  Retrieves all the table rows related to the parent passed as parameter.
	 *  The order in which the children are to be retrieved is passed as a list of column index, in the "child" table.
	 *  <p>
	 *  NOTE : The values list MUST match the source column list.
	 */
	public TableRow[] getRelated(int relIndex, String[] values, Clause c, int[] orderColumns)
		throws WorkbenchException {
		// relIndex must index relations and values must match columnsTo in length; anything else
		// throws WBInvalidArgumentException.
		if (relations != null && relIndex < relations.length) {
			if (values.length == relations[relIndex].columnsTo.length) {
				// A clause passed in is changed in place: the join conditions are added to it.
				if (c == null)
					c = new DefaultClause(this);
				for (int i = 0; i < values.length; i++)
					c.addCondition(
						new Condition(
							relations[relIndex].getTableFrom(),
							relations[relIndex].getColumnsFrom()[i],
							"=",
							values[i]));
				// The query runs on the relation's tableFrom, not necessarily on this table.
				return relations[relIndex].getTableFrom().retrieveAll(c, orderColumns);
			} else
				throw new WBInvalidArgumentException();
		} else
			throw new WBInvalidArgumentException();
	}

	/**
	 *  Returns the foreign key array for this table.
	 */
	public Relationship[] getRelations() {
		return relations;
	}

	/**
	 *  Returns the repository target of this table.
	 */
	public Repository getRepository() {
		return repository;
	}

	/**
	 *  Returns the current timestamp as a string.
	 */
	public String getTimestamp() {
		return WorkbenchUtilities.getTimestamp().toString();
	}

	/**
	 *  Returns a unique code.
	 */
	public String getUniqueValue() {
		return WorkbenchUtilities.getUniqueCode();
	}

	/**
	 *  Indicates if this table is a self-generated primary key one.
	 */
	public abstract boolean hasSelfGeneratedPk();

	/**
	 *  Imports rows from a string.
	 */
	public void importFromString(String dataString) throws WorkbenchException {
		String[] values = null;
		StringBuffer sb = null;

		//
		// BNF Grammar:
		// element ::= "<data><escape_sequence>
		//              <elmt_delim><row_delim>";
		// elmt_delim ::= """;
		// row_delim ::= ",";
		// escape_sequence ::= "\";
		// data ::= {<escape_sequence><elmt_delim>|
		//			 <escape_sequence><row_delimiter>|
		//			 <escape_sequence>{"\"|
		//			 <any_char_nor_elmt_delimiter>}*}*
		//
		boolean delimBlock = false;
		boolean escape = false;
		char currentChar = 0;
		int currentColumn = 0;
		sb = new StringBuffer();
		values = new String[columns.length];
		// Two toggles drive the parse: delimBlock flips at every unescaped quote, and escape flips
		// at every backslash. Example for two columns: "a\"b","c" yields a"b and c. This reads the
		// format exportToFile writes.
		for (int i = 0; i < dataString.length(); i++) {
			currentChar = dataString.charAt(i);
			switch (currentChar) {
				case DATA_DELIMITER :
					// An escaped quote is data and neither opens nor closes a field.
					if (escape) {
						sb.append(currentChar);
						escape = escape ? false : true;
					} else {
						if (delimBlock) {
							// End of a data block
							values[currentColumn] = sb.toString();
							sb = new StringBuffer();
							// A row is stored only at the closing quote of its last column. Fields
							// left after the last complete row are dropped without error.
							if (currentColumn == columns.length - 1) {
								try {
									// New rows are flushed as inserts one by one. A row failing
									// validation is skipped and parsing goes on.
									createTableRow(true,values).flush();
								} catch (ValidationException ve) {
									// Invalid rows are skipped
								}
								values = new String[columns.length];
								currentColumn = 0;
							}
						}
						delimBlock = delimBlock ? false : true;
					}
					break;
				case DATA_SEPARATOR :
					if (delimBlock) {
						// We are inside a data block;
						// reprocess the current not-escaped character.
						sb.append(currentChar);
					} else {
						// Only commas outside quotes move to the next column.
						currentColumn++;
					}
					break;
				case ESCAPE_SEQUENCE :
					if (escape) {
						// This is a double escape sequence;
						// reprocess the current not-escaped character.
						sb.append(currentChar);
					}
					escape = escape ? false : true;
					break;
				default :
					if (delimBlock) {
						// A backslash before an ordinary character is kept as it is.
						if (escape)
							sb.append(ESCAPE_SEQUENCE);
						sb.append(currentChar);
					} else {
						// This is a "black space" outside a data block;
						// discard it.
					}
					escape = false;
			}
		}
	}

	/**
	 *  Indicates if the column, which index (in its table) is passed as parameter, is part of the primary key.
	 */
	public boolean isInPk(int columnIndex) {
		boolean isPk = false;
		// pk must be non-null here.
		for (int i = 0; i < pk.length; i++)
			isPk = isPk || columnIndex == pk[i];
		return isPk;
	}

	/**
	 *  Indicates if the column, which index (in its table) is passed as parameter, is a "required" column or not.
	 */
	public boolean isRequired(int columnIndex) {
		return required[columnIndex];
	}

	/**
	 *  Custom "post-delete" processing method.
	 */
	public void postDelete(TableRow targetRow) throws RepositoryException {
	}

	/**
	 *  Custom "post-insert" processing method.
	 */
	public void postInsert(TableRow targetRow) throws RepositoryException {
	}

	/**
	 *  Custom "post-update" processing method.
	 */
	public void postUpdate(TableRow targetRow) throws RepositoryException {
	}

	/**
	 *  Custom "pre-delete" processing method.
	 */
	public void preDelete(TableRow targetRow) throws RepositoryException {
	}

	/**
	 *  Custom "pre-insert" processing method.
	 */
	public void preInsert(TableRow targetRow) throws RepositoryException {
	}

	/**
	 *  Custom "pre-update" processing method.
	 */
	public void preUpdate(TableRow targetRow) throws RepositoryException {
	}

	/**
	 *  Registers a deleted row.
	 */
	public void registerDeletedRow(TableRow targetRow) {
		String pkValue = getPkValue(targetRow);
		// A row already held under its key as inserted or modified is not added to deletedRows;
		// deletedRows itself is not consulted. The repository is marked modified in every case.
		if (!insertedRows.containsKey(pkValue)
			&& !modifiedRows.containsKey(pkValue)
			&& !insertedRows.containsKey(pkValue)) {
			deletedRows.put(pkValue, targetRow);
		}
		repository.markAsModified();
	}

	/**
	 *  Registers an inserted row.
	 */
	public void registerInsertedRow(TableRow targetRow) {
		String pkValue = getPkValue(targetRow);
		// The first registration under a key wins; later ones only mark the repository modified.
		if (!insertedRows.containsKey(pkValue)
			&& !modifiedRows.containsKey(pkValue)
			&& !insertedRows.containsKey(pkValue))
			insertedRows.put(pkValue, targetRow);
		repository.markAsModified();
	}

	/**
	 *  Registers a modified row.
	 */
	public void registerModifiedRow(TableRow targetRow) {
		String pkValue = getPkValue(targetRow);
		// A row already registered as inserted stays there and is not listed as modified.
		if (!insertedRows.containsKey(pkValue)
			&& !modifiedRows.containsKey(pkValue)
			&& !insertedRows.containsKey(pkValue)) {
			modifiedRows.put(pkValue, targetRow);
		}
		repository.markAsModified();
	}

	/**
	 *  Removes the targetRow from the table list.
	 */
	public void removeFromList(TableRow targetRow) {
		String pkValue = getPkValue(targetRow);
		rows.remove(pkValue);
	}

	/**
	 *  Restores the state of all the rows affected by the "undo" operation.
	 */
	public void restoreRows() {
		String pkValue = null;
		TableRow currentRow = null;
		// Each kind is undone differently: modified rows are restored, inserted rows are also
		// dropped from their table's rows, and deleted rows are restored and put back into them.
		// The lists are not cleared here.
		Enumeration e = modifiedRows.keys();
		while (e.hasMoreElements()) {
			pkValue = (String) e.nextElement();
			currentRow = (TableRow) modifiedRows.get(pkValue);
			currentRow.restoreModified();
		}
		e = insertedRows.keys();
		while (e.hasMoreElements()) {
			pkValue = (String) e.nextElement();
			currentRow = (TableRow) insertedRows.get(pkValue);
			currentRow.restoreInserted();
			// Uses the row's own table rather than this one.
			currentRow.getTable().removeFromList(currentRow);
		}
		e = deletedRows.keys();
		while (e.hasMoreElements()) {
			pkValue = (String) e.nextElement();
			currentRow = (TableRow) deletedRows.get(pkValue);
			currentRow.restoreModified();
			currentRow.getTable().add(currentRow);
		}
	}

	/**
	 *  Queries the database, returning the sorted list of retrieved "objects".
	 */
	public TableRow[] retrieveAll(Clause c, int[] orderColumns) throws WorkbenchException {
		String[] aRow = new String[columns.length];
		Vector vlc = new Vector();
		TableRow trw = null;
		StringBuffer sb = new StringBuffer("select ");
		sb.append(getColumnsString(","));
		sb.append(" from ");
		sb.append(getName());
		sb.append(' ');
		if (c != null)
			sb.append(c.getClauseString());
		// Without orderColumns the rows come back in whatever order the database returns.
		if (orderColumns != null) {
			sb.append(" order by ");
			sb.append(getColumnsString(orderColumns, ","));
		}
		PreparedStatement ps = null;
		try {
			ps = getConnection().prepareStatement(sb.toString());
			if (c != null) {
				String[] params = c.getParameters();
				for (int i = 0; i < params.length; i++)
					ps.setString(i + 1, params[i]);
			}
			ResultSet resultSet = ps.executeQuery();
			String pkeyValues = null;
			while (resultSet.next()) {
				for (int i = 0; i < columns.length; i++) {
					aRow[i] = resultSet.getString(i + 1);
					// SQL NULL becomes an empty string, so rows built here never hold null values.
					if (aRow[i] == null)
						aRow[i] = new String();
				}
				trw = createTableRow(false,aRow);
				pkeyValues = getPkValue(trw);
				// An already loaded row is returned in place of the one just read, so unflushed
				// in-memory changes are kept and each key maps to one object.
				if (rows.containsKey(pkeyValues))
					trw = (TableRow) rows.get(pkeyValues);
				else
					add(trw);
				vlc.addElement(trw);
			}
			ps.close();
		} catch (SQLException e) {
			throw new RepositoryException(e.getMessage());
		} finally {
			closeStatement(ps);
		}
		TableRow[] retArray = new TableRow[vlc.size()];
		vlc.copyInto(retArray);
		return retArray;
	}

	/**
	 *  Retrieves a table row, which primary key is the one passed as parameter.
	 */
	public TableRow retrieveByPk(String[] pkValues) throws WorkbenchException {
		if (pkValues != null && pk != null) {
			if (pkValues.length == pk.length) {
				TableRow returnRow = null;
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < pkValues.length; i++) {
					if (i > 0)
						sb.append(PK_SEPARATOR);
					sb.append(pkValues[i]);
				}
				// The loaded rows and then the rows registered as inserted are checked before the
				// database is queried.
				returnRow = (TableRow) rows.get(sb.toString());
				if (returnRow != null)
					return returnRow;
				else {
					returnRow = (TableRow) insertedRows.get(sb.toString());
					if (returnRow != null)
						return returnRow;
				}		
				Clause c = new DefaultClause(this);
				String[] aRow = new String[columns.length];
				sb = new StringBuffer("select ");
				sb.append(getColumnsString(","));
				sb.append(" from ");
				sb.append(getName());
				sb.append(' ');
				for (int i = 0; i < pk.length; i++)
					c.addCondition(new Condition(this, pk[i], "=", pkValues[i]));
				// c was just created, so this test always passes.
				if (c != null)
					sb.append(c.getClauseString());
				PreparedStatement ps = null;
				try {
					ps = getConnection().prepareStatement(sb.toString());
					String[] params = c.getParameters();
					for (int i = 0; i < params.length; i++)
						ps.setString(i + 1, params[i]);
					ResultSet resultSet = ps.executeQuery();
					// The result is null when no row matches.
					if (resultSet.next()) {
						for (int i = 0; i < columns.length; i++) {
							aRow[i] = resultSet.getString(i + 1);
							if (aRow[i] == null)
								aRow[i] = new String();
						}
						returnRow = createTableRow(false,aRow);
						add(returnRow);
					} else
						returnRow = null;
					ps.close();
				} catch (SQLException e) {
					throw new RepositoryException(e.getMessage());
				} finally {
					closeStatement(ps);
				}
				return returnRow;
			} else
				throw new WBInvalidArgumentException();
		} else
			throw new WBInvalidArgumentException();
	}

	/**
	 *  Retrieves the distinct values of the column in the  clause passed as parameter.
	 */
	public String[] retrieveDistinct(int columnIndex, Clause c) throws WorkbenchException {
		String[] aRow = new String[columns.length];
		Vector vlc = new Vector();
		StringBuffer sb = new StringBuffer(new StringBuffer("select distinct ").append(columns[columnIndex]).append(" from ").toString());
		sb.append(getName());
		sb.append(' ');
		if (c != null)
			sb.append(c.getClauseString());
		PreparedStatement ps = null;
		try {
			ps = getConnection().prepareStatement(sb.toString());
			if (c != null) {
				String[] params = c.getParameters();
				for (int i = 0; i < params.length; i++)
					ps.setString(i + 1, params[i]);
			}
			ResultSet resultSet = ps.executeQuery();
			String value = null;
			while (resultSet.next()) {
				// Unlike retrieveAll, a NULL column value is returned as null, not as an empty
				// string.
				value = resultSet.getString(1);
				vlc.addElement(value);
			}
			ps.close();
		} catch (SQLException e) {
			throw new RepositoryException(e.getMessage());
		} finally {
			closeStatement(ps);
		}
		String[] retArray = new String[vlc.size()];
		vlc.copyInto(retArray);
		return retArray;
	}

	/**
	 *  Sets the alias of the table.
	 */
	protected void setAlias(String newAlias) {
		alias = newAlias;
	}

	/**
	 *  Sets the repository target of this table.
	 */
	public void setRepository(Repository newRepository) {
		repository = newRepository;
	}

	/**
	 *  Sets the state of the triggers checking.
	 */
	public void setTriggersState(boolean state) {
		triggers = state;
	}

	/**
	 *  Validates the row passed as parameter.
	 */
	public abstract String[] validate(TableRow targetRow);
}
