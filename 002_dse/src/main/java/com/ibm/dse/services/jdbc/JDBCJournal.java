package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.HashtableIndexedCollectionFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * JDBC based electronic journal. Each entity of a schema has one journal
 * table per generation (see JDBCJournalSchemaGenerator); the control table
 * keeps the current generation (wrap number) of each entity and the date it
 * was started. Opening the journal on a new day moves it to the next
 * generation, which is emptied first; after the last generation it wraps
 * around to the first one. Records are numbered from 1 in each generation.
 */
public class JDBCJournal extends JDBCService implements JournalService {

	/** Trace component id. */
	public static final String COMPID = "#EJ";
	/** The entity (journal) name. */
	protected String entity;
	/** The schema holding the control table and the journal tables. */
	protected String schemaName = JournalConstants.DEFAULT_SCHEMA_NAME;
	/** Maps column names to data names; a column not listed uses its own name. */
	protected Hashtable columnsTable = new Hashtable();
	/** The JDBC driver class name. */
	protected String JDBCDriver = JournalConstants.EJ_DEFAULT_JDBCDRIVER;
	/** Whether the schema is a database schema (see JDBCJournalSchemaGenerator.createSchema). */
	protected boolean createSchema = true;
	/** The generation the journal is open on. */
	protected int wrapNumber = 0;
	/** The number of the last record of the generation the journal is open on. */
	protected int lastRecordNumber = 0;
	/** JournalConstants.EJ_STATE_ACTIVE once opened, EJ_STATE_INACTIVE after close. */
	protected String state = JournalConstants.EJ_STATE_INACTIVE;

/**
 * Creates a journal service; its entity and schema come from its definition.
 */
public JDBCJournal() {
	super();
}
/**
 * Creates a journal service for an entity of a schema.
 * @param anEntityName String
 * @param aSchemaName String
 */
public JDBCJournal(String anEntityName, String aSchemaName) throws DSEInvalidRequestException {
	super();
	if (anEntityName == null || anEntityName.equals(""))
		throw new DSEInvalidRequestException(DSEException.critical, "", "Invalid Entity name: " + anEntityName);
	if (aSchemaName == null || aSchemaName.equals(""))
		throw new DSEInvalidRequestException(DSEException.critical, "", "Invalid Schema name: " + aSchemaName);
	entity = anEntityName;
	schemaName = aSchemaName;
}
/**
 * Adds a record to the current generation of the journal.
 * @param item Hashtable the values by data name
 * @return int the number of the new record
 */
public int addRecord(Hashtable item)
	throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {
	checkActive();
	if (item == null)
		throw new DSEInvalidArgumentException(DSEException.critical, "", "The data hashtable reference is null.");
	synchronized (this) {
		DatabaseResultSetMetaData md = journalMetaData();
		int recordNumber = lastRecordNumber + 1;
		StringBuffer columns = new StringBuffer(JournalConstants.JT_RECNBR_COLUMN_NAME);
		StringBuffer marks = new StringBuffer("?");
		for (int i = 2; i <= md.getColumnCount(); i++) {
			columns.append(", ").append(md.getColumnName(i));
			marks.append(", ?");
		}
		PreparedStatement pstmt = null;
		try {
			pstmt = getDatabaseConnection().prepareStatement(
				"INSERT INTO " + tableName() + " (" + columns + ") VALUES (" + marks + ")");
			pstmt.setInt(1, recordNumber);
			for (int i = 2; i <= md.getColumnCount(); i++)
				setParameter(pstmt, i, item.get(dataName(md.getColumnName(i))), md.getColumnType(i));
			pstmt.executeUpdate();
			pstmt.close();
		} catch (SQLException e) {
			throw sqlException("SQLException while adding a record to " + tableName(), e);
		} finally {
			closeStatement(pstmt);
		}
		lastRecordNumber = recordNumber;
		return recordNumber;
	}
}
/**
 * Adds a record with the values the format takes from the context.
 */
public int addRecord(Context context, HashtableFormat format)
	throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
	return addRecord(formatContext(context, format));
}
/**
 * Adds a record with the values the named format takes from the context.
 */
public int addRecord(Context context, String formatName)
	throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
	return addRecord(context, readFormat(formatName));
}
/**
 * Throws when the journal is not open.
 */
private void checkActive() throws DSEInvalidRequestException {
	if (!isActive())
		throw new DSEInvalidRequestException(DSEException.critical, "", "The Journal is not in ACTIVE state.");
}
/**
 * Closes a statement, and so its result set, if it is open.
 */
private void closeStatement(PreparedStatement pstmt) {
	if (pstmt != null) {
		try {
			pstmt.close();
		} catch (SQLException e) {
		}
	}
}
/**
 * Leaves the journal inactive.
 */
public void close() {
	state = JournalConstants.EJ_STATE_INACTIVE;
}
/**
 * Commits the changes of the connection unless it commits by itself.
 */
public void commit() throws DSESQLException {
	try {
		if (!autoCommit && getDatabaseConnection() != null)
			getDatabaseConnection().commit();
	} catch (SQLException e) {
		throw sqlException("SQLException while committing", e);
	}
}
/**
 * Returns the control table name.
 * @return String
 */
protected String controlTableName() {
	return JDBCJournalSchemaGenerator.controlTableName(schemaName);
}
/**
 * Returns the date the current generation of the entity was started, in the
 * form today() gives it, or null if it never was.
 * @return String
 */
public String currentGenerationDate() throws DSEInternalErrorException, DSESQLException {
	return (String) controlValue(JournalConstants.CT_LASTDATE_COLUMN_NAME);
}
/**
 * Returns the current generation of the entity in the control table.
 * @return int
 */
protected int currentWrapNumber() throws DSEInternalErrorException, DSESQLException {
	Object value = controlValue(JournalConstants.CT_WRAPNBR_COLUMN_NAME);
	return value == null ? 0 : ((Number) value).intValue();
}
/**
 * Returns a column of the control table row of the entity.
 */
private Object controlValue(String aColumnName) throws DSEInternalErrorException, DSESQLException {
	PreparedStatement pstmt = null;
	try {
		pstmt = getDatabaseConnection().prepareStatement("SELECT " + aColumnName + " FROM " + controlTableName()
			+ " WHERE " + JournalConstants.CT_ENTITY_COLUMN_NAME + " = ?");
		pstmt.setString(1, entity);
		ResultSet rs = pstmt.executeQuery();
		Object value = rs.next() ? rs.getObject(1) : null;
		rs.close();
		pstmt.close();
		return value;
	} catch (SQLException e) {
		throw sqlException("SQLException while reading the Control Table row of entity " + entity, e);
	} finally {
		closeStatement(pstmt);
	}
}
/**
 * Returns the data name of a column.
 */
private String dataName(String aColumnName) {
	String name = (String) columnsTable.get(aColumnName);
	return name == null ? aColumnName : name;
}
/**
 * Formats the context with the format.
 */
private Hashtable formatContext(Context context, HashtableFormat format)
	throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException {
	if (context == null || format == null)
		throw new DSEInvalidArgumentException(DSEException.critical, "", "The context or the format is null.");
	try {
		return format.format(context);
	} catch (DSEInvalidArgumentException e) {
		throw e;
	} catch (DSEInvalidRequestException e) {
		throw e;
	} catch (DSEException e) {
		throw new DSEInternalErrorException(DSEException.critical, "", e.getMessage());
	}
}
/**
 * Returns the columns table.
 * @return Hashtable
 */
public Hashtable getColumnsTable() {
	return columnsTable;
}
/**
 * Returns the entities of the schema.
 * @return Vector
 */
public Vector getEntities() throws DSESQLException, DSEInternalErrorException {
	setAdministratorConnection();
	try {
		return JDBCJournalSchemaGenerator.allEntities(schemaName, createSchema);
	} catch (DSEInvalidRequestException e) {
		throw new DSEInternalErrorException(DSEException.critical, "", e.getMessage());
	}
}
/**
 * Returns the entity name.
 * @return String
 */
public String getEntity() {
	return entity;
}
/**
 * Returns the JDBC driver class name.
 * @return String
 */
public String getJDBCDriver() {
	return JDBCDriver;
}
/**
 * Returns the number of generations of the schema.
 * @return int
 */
public int getNumberOfGenerations() throws DSESQLException, DSEInternalErrorException {
	setAdministratorConnection();
	try {
		return JDBCJournalSchemaGenerator.numberOfGenerations(schemaName, createSchema);
	} catch (DSEInvalidRequestException e) {
		throw new DSEInternalErrorException(DSEException.critical, "", e.getMessage());
	}
}
/**
 * Returns the schema name.
 * @return String
 */
public String getSchemaName() {
	return schemaName;
}
/**
 * Returns the name of the table of the generation the journal is open on.
 * @return String
 */
public String getTableName() {
	return tableName();
}
/**
 * Reads the service attributes (id, autoCommit, schema, entity, JDBCDriver,
 * databaseURL, user, password, poolName, dataSourceName, sharedConnection,
 * waitRetry, createSchema) and the column subtags (id, dataName).
 */
public Object initializeFrom(Tag aTag) throws IOException {
	columnsTable = new Hashtable();
	for (Enumeration e = aTag.getAttrList().elements(); e.hasMoreElements();) {
		TagAttribute att = (TagAttribute) e.nextElement();
		String name = att.getName();
		String value = (String) att.getValue();
		if (name.equals("id"))
			setName(value);
		else if (name.equals("autoCommit"))
			setAutoCommit(value.equals("true"));
		else if (name.equals("schema"))
			setSchemaName(value);
		else if (name.equals("entity"))
			setEntity(value);
		else if (name.equals("JDBCDriver"))
			setJDBCDriver(value);
		else if (name.equals("databaseURL"))
			setDatabaseURL(value);
		else if (name.equals("user"))
			setUser(value);
		else if (name.equals("password"))
			setPassword(value);
		else if (name.equals("poolName"))
			setPoolName(value);
		else if (name.equals("dataSourceName"))
			setDataSourceName(value);
		else if (name.equals("sharedConnection"))
			setSharedConnection(value);
		else if (name.equals("waitRetry"))
			setWaitRetry(value.equals("true") || value.equals("yes"));
		else if (name.equals("createSchema"))
			setCreateSchema(value.equals("true") || value.equals("yes"));
	}
	buildConnectionProperties();
	connectionProperties.put("JDBCDriver", JDBCDriver);
	for (Enumeration e = aTag.getSubTags().elements(); e.hasMoreElements();) {
		Tag subTag = (Tag) e.nextElement();
		if (subTag.getName().equals("column")) {
			String column = null;
			String data = null;
			for (Enumeration a = subTag.getAttrList().elements(); a.hasMoreElements();) {
				TagAttribute att = (TagAttribute) a.nextElement();
				if (att.getName().equals("id"))
					column = (String) att.getValue();
				else if (att.getName().equals("dataName"))
					data = (String) att.getValue();
			}
			if (column != null && data != null)
				columnsTable.put(column, data);
		}
	}
	return this;
}
/**
 * Returns whether the journal is open.
 * @return boolean
 */
public boolean isActive() {
	return state.equals(JournalConstants.EJ_STATE_ACTIVE);
}
/**
 * Returns whether the journal has an open connection to its database.
 * @return boolean
 */
public boolean isConnected() throws DSESQLException {
	try {
		return getDatabaseConnection() != null && !getDatabaseConnection().isClosed();
	} catch (SQLException e) {
		throw sqlException("SQLException while checking the connection", e);
	}
}
/**
 * Returns whether the schema is a database schema.
 * @return boolean
 */
public boolean isCreateSchema() {
	return createSchema;
}
/**
 * Returns whether the entity has a row in the control table.
 * @return boolean
 */
protected boolean isValidEntity() throws DSEInternalErrorException, DSESQLException {
	return entity != null && controlValue(JournalConstants.CT_ENTITY_COLUMN_NAME) != null;
}
/**
 * Returns the column data of the journal tables of the schema.
 */
private DatabaseResultSetMetaData journalMetaData() throws DSEInternalErrorException, DSESQLException {
	setAdministratorConnection();
	try {
		return JDBCJournalSchemaGenerator.getMetaData(schemaName, createSchema);
	} catch (DSEInvalidRequestException e) {
		throw new DSEInternalErrorException(DSEException.critical, "", e.getMessage());
	} catch (DSEInvalidArgumentException e) {
		throw new DSEInternalErrorException(DSEException.critical, "", e.getMessage());
	}
}
/**
 * Loads the JDBC driver of this service.
 */
public void loadDriver() throws DSEInternalErrorException {
	loadDriver(getJDBCDriver());
}
/**
 * Loads a JDBC driver.
 * @param aDriverName String
 */
public void loadDriver(String aDriverName) throws DSEInternalErrorException {
	try {
		Class.forName(aDriverName);
	} catch (Exception e) {
		throw new DSEInternalErrorException(DSEException.critical, "", "Exception while loading JDBC driver: " + aDriverName + ". " + e.getMessage());
	}
}
/**
 * Opens the journal of the entity: on its current generation when it was
 * started today, otherwise on the next generation.
 */
public void open() throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
	if (!isValidEntity())
		throw new DSEInvalidRequestException(DSEException.critical, "", "Invalid Entity: " + entity);
	if (currentWrapNumber() == 0 || !today().equals(currentGenerationDate()))
		openOnNextTable();
	else
		openOnCurrentTable();
}
/**
 * Opens the journal of an entity on one of its generations, to read it.
 * @param anEntityName String
 * @param aGeneration int from 1 to the number of generations
 */
public void open(String anEntityName, int aGeneration)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
	setEntity(anEntityName);
	if (!isValidEntity())
		throw new DSEInvalidRequestException(DSEException.critical, "", "Invalid Entity: " + entity);
	if (aGeneration < 1 || aGeneration > getNumberOfGenerations())
		throw new DSEInvalidRequestException(DSEException.critical, "", "Invalid generation: " + aGeneration);
	wrapNumber = aGeneration;
	lastRecordNumber = queryLastRecordNumber();
	state = JournalConstants.EJ_STATE_ACTIVE;
}
/**
 * Opens the journal of an entity of a schema on one of its generations.
 * @param anEntityName String
 * @param aSchemaName String
 * @param aGeneration int
 */
public void open(String anEntityName, String aSchemaName, int aGeneration)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
	setSchemaName(aSchemaName);
	open(anEntityName, aGeneration);
}
/**
 * Opens the journal of an entity.
 * @param anEntityName String
 */
public void openForEntity(String anEntityName)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
	setEntity(anEntityName);
	open();
}
/**
 * Opens the journal of an entity of a schema.
 * @param anEntityName String
 * @param aSchemaName String
 */
public void openForEntity(String anEntityName, String aSchemaName)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
	setSchemaName(aSchemaName);
	openForEntity(anEntityName);
}
/**
 * Opens the journal of the entity in a schema.
 * @param aSchemaName String
 */
public void openForSchema(String aSchemaName)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
	setSchemaName(aSchemaName);
	open();
}
/**
 * Opens the journal on the current generation of the entity.
 */
public void openOnCurrentTable() throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	wrapNumber = currentWrapNumber();
	lastRecordNumber = queryLastRecordNumber();
	state = JournalConstants.EJ_STATE_ACTIVE;
}
/**
 * Opens the journal on the next generation of the entity: the control table
 * row gets its number and today's date, and its table is emptied.
 */
public void openOnNextTable() throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
	int generations = getNumberOfGenerations();
	int current = currentWrapNumber();
	int next = (current == 0 || current < generations) ? current + 1 : 1;
	PreparedStatement pstmt = null;
	try {
		pstmt = getDatabaseConnection().prepareStatement("UPDATE " + controlTableName() + " SET "
			+ JournalConstants.CT_WRAPNBR_COLUMN_NAME + " = ?, " + JournalConstants.CT_LASTDATE_COLUMN_NAME + " = ? WHERE "
			+ JournalConstants.CT_ENTITY_COLUMN_NAME + " = ?");
		pstmt.setInt(1, next);
		// The control table keeps the date in 8 characters, without separators.
		pstmt.setString(2, today().replace("-", ""));
		pstmt.setString(3, entity);
		pstmt.executeUpdate();
		pstmt.close();
		pstmt = getDatabaseConnection().prepareStatement("DELETE FROM " + JDBCJournalSchemaGenerator.tableName(schemaName, entity, String.valueOf(next)));
		pstmt.executeUpdate();
		pstmt.close();
		if (!getDatabaseConnection().getAutoCommit())
			getDatabaseConnection().commit();
	} catch (SQLException e) {
		// The control table row, already updated, must not be committed without the delete.
		rollback();
		throw sqlException("SQLException while opening the next generation of entity " + entity, e);
	} finally {
		closeStatement(pstmt);
	}
	wrapNumber = next;
	lastRecordNumber = 0;
	state = JournalConstants.EJ_STATE_ACTIVE;
}
/**
 * Returns the highest record number of the generation the journal is open on.
 * @return int
 */
public int queryLastRecordNumber() throws DSESQLException, DSEInternalErrorException {
	try {
		PreparedStatement pstmt = getDatabaseConnection().prepareStatement(
			"SELECT MAX(" + JournalConstants.JT_RECNBR_COLUMN_NAME + ") FROM " + tableName());
		ResultSet rs = pstmt.executeQuery();
		int last = rs.next() ? rs.getInt(1) : 0;
		rs.close();
		pstmt.close();
		return last;
	} catch (SQLException e) {
		throw sqlException("SQLException while reading the last record number of " + tableName(), e);
	}
}
/**
 * Reads a format by name.
 */
private HashtableFormat readFormat(String aFormatName) throws DSEInvalidArgumentException, DSEInternalErrorException {
	if (aFormatName == null || aFormatName.equals(""))
		throw new DSEInvalidArgumentException(DSEException.critical, "", "The format name is null or empty.");
	try {
		return (HashtableFormat) FormatElement.readObject(aFormatName);
	} catch (IOException e) {
		throw new DSEInternalErrorException(DSEException.critical, "", "Cannot read the format " + aFormatName + ": " + e.getMessage());
	}
}
/**
 * Reads a collection format by name.
 */
private HashtableIndexedCollectionFormat readCollectionFormat(String aFormatName) throws DSEInvalidArgumentException, DSEInternalErrorException {
	try {
		return (HashtableIndexedCollectionFormat) FormatElement.readObject(aFormatName);
	} catch (IOException e) {
		throw new DSEInternalErrorException(DSEException.critical, "", "Cannot read the format " + aFormatName + ": " + e.getMessage());
	}
}
/**
 * Returns the last record added.
 * @return Hashtable
 */
public Hashtable retrieveLastRecord() throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return retrieveRecord(lastRecordNumber);
}
/**
 * Unformats the last record added into the context.
 */
public void retrieveLastRecord(Context context, HashtableFormat format)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	retrieveRecord(lastRecordNumber, context, format);
}
/**
 * Unformats the last record added into the context with the named format.
 */
public void retrieveLastRecord(Context context, String formatName)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	retrieveRecord(lastRecordNumber, context, readFormat(formatName));
}
/**
 * Returns the last records added, the oldest first.
 * @param recordCount int
 * @return Vector of Hashtable
 */
public Vector retrieveLastRecords(int recordCount)
	throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException {
	if (recordCount < 1)
		throw new DSEInvalidArgumentException(DSEException.critical, "", "Invalid number of records: " + recordCount);
	return select(null, JournalConstants.JT_RECNBR_COLUMN_NAME + " > ? ORDER BY " + JournalConstants.JT_RECNBR_COLUMN_NAME,
		lastRecordNumber - recordCount);
}
/**
 * Unformats the last records added into the context.
 */
public void retrieveLastRecords(int recordCount, Context context, HashtableIndexedCollectionFormat collectionFormat)
	throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException, DSEObjectNotFoundException {
	unformatRecords(retrieveLastRecords(recordCount), context, collectionFormat);
}
/**
 * Unformats the last records added into the context with the named format.
 */
public void retrieveLastRecords(int count, Context context, String collectionFormatName)
	throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSESQLException, DSEObjectNotFoundException {
	retrieveLastRecords(count, context, readCollectionFormat(collectionFormatName));
}
/**
 * Returns a record of the generation the journal is open on, or null.
 * @param recordNumber int
 * @return Hashtable
 */
public Hashtable retrieveRecord(int recordNumber) throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	Vector records = select(null, JournalConstants.JT_RECNBR_COLUMN_NAME + " = ?", recordNumber);
	return records.isEmpty() ? null : (Hashtable) records.firstElement();
}
/**
 * Unformats a record into the context.
 */
public void retrieveRecord(int recordNumber, Context context, HashtableFormat format)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	Hashtable record = retrieveRecord(recordNumber);
	if (record == null)
		throw new DSEInvalidRequestException(DSEException.critical, "", "No record " + recordNumber + " in " + tableName());
	if (context == null || format == null)
		throw new DSEInvalidArgumentException(DSEException.critical, "", "The context or the format is null.");
	format.unformat(record, context);
}
/**
 * Unformats a record into the context with the named format.
 */
public void retrieveRecord(int recordNumber, Context context, String formatName)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	retrieveRecord(recordNumber, context, readFormat(formatName));
}
/**
 * Returns the records that meet the condition.
 * @param whereCondition String
 * @return Vector of Hashtable
 */
public Vector retrieveRecords(String whereCondition)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
	return retrieveRecords(whereCondition, (Vector) null);
}
/**
 * Unformats the records that meet the condition into the context.
 */
public void retrieveRecords(String whereCondition, Context context, HashtableIndexedCollectionFormat collectionFormat)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException, DSEObjectNotFoundException {
	unformatRecords(retrieveRecords(whereCondition), context, collectionFormat);
}
/**
 * Unformats the records that meet the condition into the context with the named format.
 */
public void retrieveRecords(String whereCondition, Context context, String formatName)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException, DSEObjectNotFoundException {
	retrieveRecords(whereCondition, context, readCollectionFormat(formatName));
}
/**
 * Unformats the given columns of the records that meet the condition into the context with the named format.
 */
public void retrieveRecords(String whereCondition, Vector config, Context context, String formatName)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException, DSEObjectNotFoundException {
	retrieveRecords(whereCondition, config, context, readCollectionFormat(formatName));
}
/**
 * Returns the given columns of the records that meet the condition.
 * @param whereCondition String
 * @param config Vector of column names, or null for all the columns
 * @return Vector of Hashtable
 */
public Vector retrieveRecords(String whereCondition, Vector config)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
	if (whereCondition == null || whereCondition.equals(""))
		throw new DSEInvalidArgumentException(DSEException.critical, "", "The where condition is null or empty.");
	return select(config, whereCondition, null);
}
/**
 * Unformats the given columns of the records that meet the condition into the context.
 */
public void retrieveRecords(String whereCondition, Vector config, Context context, HashtableIndexedCollectionFormat collectionFormat)
	throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException, DSEObjectNotFoundException {
	unformatRecords(retrieveRecords(whereCondition, config), context, collectionFormat);
}
/**
 * Rolls back the changes of the connection unless it commits by itself.
 */
public void rollback() throws DSESQLException {
	try {
		if (!autoCommit && getDatabaseConnection() != null)
			getDatabaseConnection().rollback();
	} catch (SQLException e) {
		throw sqlException("SQLException while rolling back", e);
	}
}
/**
 * Selects the columns (all when null) of the records of the generation the
 * journal is open on that meet the condition; a non-null value is bound to
 * its one parameter.
 */
private Vector select(Vector columns, String aCondition, Object aValue)
	throws DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	String list = "*";
	if (columns != null && !columns.isEmpty()) {
		StringBuffer names = new StringBuffer();
		for (Enumeration e = columns.elements(); e.hasMoreElements();)
			names.append(names.length() == 0 ? "" : ", ").append(e.nextElement());
		list = names.toString();
	}
	Vector records = new Vector();
	PreparedStatement pstmt = null;
	try {
		pstmt = getDatabaseConnection().prepareStatement("SELECT " + list + " FROM " + tableName() + " WHERE " + aCondition);
		if (aValue != null)
			pstmt.setObject(1, aValue);
		ResultSet rs = pstmt.executeQuery();
		ResultSetMetaData rsmd = rs.getMetaData();
		while (rs.next()) {
			Hashtable record = new Hashtable();
			for (int i = 1; i <= rsmd.getColumnCount(); i++) {
				Object value = rs.getObject(i);
				if (value != null && !rsmd.getColumnName(i).equals(JournalConstants.JT_RECNBR_COLUMN_NAME))
					record.put(dataName(rsmd.getColumnName(i)), value);
			}
			records.addElement(record);
		}
		rs.close();
		pstmt.close();
	} catch (SQLException e) {
		throw sqlException("SQLException while retrieving records from " + tableName(), e);
	} finally {
		closeStatement(pstmt);
	}
	return records;
}
/**
 * Sets the administrator's shared connection, which the schema generator's
 * lookups use, to this service's connection when it has none open.
 */
private void setAdministratorConnection() throws DSESQLException {
	try {
		if (JDBCServicesAdministrator.databaseConnection == null || JDBCServicesAdministrator.databaseConnection.isClosed())
			JDBCServicesAdministrator.databaseConnection = getDatabaseConnection();
	} catch (SQLException e) {
		throw sqlException("SQLException while checking the administrator connection", e);
	}
}
/**
 * Sets whether the schema is a database schema.
 * @param createSchemaFlag boolean
 */
public void setCreateSchema(boolean createSchemaFlag) {
	createSchema = createSchemaFlag;
}
/**
 * Sets the entity name; the journal must be opened again.
 * @param entityName String
 */
public void setEntity(String entityName) {
	entity = entityName;
}
/**
 * Sets the JDBC driver class name.
 * @param driverName String
 */
public void setJDBCDriver(String driverName) {
	JDBCDriver = driverName;
}
/**
 * Binds a value, or a null of the column's type.
 */
private void setParameter(PreparedStatement pstmt, int index, Object aValue, int aType) throws SQLException {
	if (aValue == null)
		pstmt.setNull(index, aType);
	else
		pstmt.setObject(index, aValue);
}
/**
 * Sets the schema name.
 * @param aSchemaName String
 */
public void setSchemaName(String aSchemaName) {
	schemaName = aSchemaName;
}
/**
 * Traces an SQLException and wraps it.
 */
private DSESQLException sqlException(String aMessage, SQLException e) {
	if (Trace.doTrace(COMPID, 1024, 8))
		Trace.trace(COMPID, 1024, 8, null, aMessage + ": " + e.getMessage());
	return new DSESQLException(DSEException.critical, "", e.getErrorCode(), e.getSQLState(), aMessage + ": " + e.getMessage());
}
/**
 * Returns the name of the table of the generation the journal is open on.
 * @return String
 */
protected String tableName() {
	return JDBCJournalSchemaGenerator.tableName(schemaName, entity, String.valueOf(wrapNumber));
}
/**
 * Returns today's date as the control table keeps it (yyyyMMdd).
 * @return String
 */
protected String today() {
	return new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
}
/**
 * Unformats records into the context.
 */
private void unformatRecords(Vector records, Context context, HashtableIndexedCollectionFormat collectionFormat)
	throws DSEInternalErrorException, DSEInvalidArgumentException, DSEInvalidRequestException, DSEObjectNotFoundException {
	if (context == null || collectionFormat == null)
		throw new DSEInvalidArgumentException(DSEException.critical, "", "The context or the format is null.");
	try {
		collectionFormat.unformat(records, context);
	} catch (IOException e) {
		throw new DSEInternalErrorException(DSEException.critical, "", e.getMessage());
	}
}
/**
 * Updates the last record added.
 */
public int updateLastRecord(Hashtable record)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecord(lastRecordNumber, record, null);
}
/**
 * Updates the given columns of the last record added.
 */
public int updateLastRecord(Hashtable record, Vector columns)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecord(lastRecordNumber, record, columns);
}
/**
 * Updates the last record added with the values the format takes from the context.
 */
public int updateLastRecord(Context context, HashtableFormat format)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecord(lastRecordNumber, formatContext(context, format), null);
}
/**
 * Updates the given columns of the last record added from the context.
 */
public int updateLastRecord(Context context, HashtableFormat format, Vector columns)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecord(lastRecordNumber, formatContext(context, format), columns);
}
/**
 * Updates the last record added with the values the named format takes from the context.
 */
public int updateLastRecord(Context context, String formatName)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateLastRecord(context, readFormat(formatName));
}
/**
 * Updates the given columns of the last record added with the named format.
 */
public int updateLastRecord(Context context, String formatName, Vector columns)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateLastRecord(context, readFormat(formatName), columns);
}
/**
 * Updates a record.
 */
public int updateRecord(int recordNumber, Hashtable item)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecord(recordNumber, item, null);
}
/**
 * Updates the given columns (all when null) of a record.
 */
public int updateRecord(int recordNumber, Hashtable item, Vector columns)
	throws DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {
	return update(JournalConstants.JT_RECNBR_COLUMN_NAME + " = " + recordNumber, item, columns);
}
/**
 * Updates a record with the values the format takes from the context.
 */
public int updateRecord(int recordNumber, Context context, HashtableFormat format)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecord(recordNumber, formatContext(context, format), null);
}
/**
 * Updates the given columns of a record from the context.
 */
public int updateRecord(int recordNumber, Context context, HashtableFormat format, Vector columns)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecord(recordNumber, formatContext(context, format), columns);
}
/**
 * Updates a record with the values the named format takes from the context.
 */
public int updateRecord(int recordNumber, Context context, String formatName)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecord(recordNumber, context, readFormat(formatName));
}
/**
 * Updates the given columns of a record with the named format.
 */
public int updateRecord(int recordNumber, Context context, String formatName, Vector columns)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecord(recordNumber, context, readFormat(formatName), columns);
}
/**
 * Updates the records that meet the condition.
 */
public int updateRecords(String whereCondition, Hashtable item)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecords(whereCondition, item, null);
}
/**
 * Updates the given columns (all when null) of the records that meet the condition.
 */
public int updateRecords(String whereCondition, Hashtable item, Vector columns)
	throws DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {
	if (whereCondition == null || whereCondition.equals(""))
		throw new DSEInvalidArgumentException(DSEException.critical, "", "The where condition is null or empty.");
	return update(whereCondition, item, columns);
}
/**
 * Updates the records that meet the condition from the context.
 */
public int updateRecords(String whereCondition, Context context, HashtableFormat format)
	throws DSEInvalidArgumentException, DSEInvalidRequestException, DSEInternalErrorException, DSESQLException {
	return updateRecords(whereCondition, formatContext(context, format), null);
}
/**
 * Updates the given columns of the records that meet the condition from the context.
 */
public int updateRecords(String whereCondition, Context context, HashtableFormat format, Vector columns)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecords(whereCondition, formatContext(context, format), columns);
}
/**
 * Updates the records that meet the condition with the named format.
 */
public int updateRecords(String whereCondition, Context context, String formatName)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecords(whereCondition, context, readFormat(formatName));
}
/**
 * Updates the given columns of the records that meet the condition with the named format.
 */
public int updateRecords(String whereCondition, Context context, String formatName, Vector columns)
	throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException {
	return updateRecords(whereCondition, context, readFormat(formatName), columns);
}
/**
 * Sets the given columns (all but the record number when null) of the records
 * of the generation the journal is open on that meet the condition.
 * @return int the number of records updated
 */
private int update(String aCondition, Hashtable item, Vector columns)
	throws DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException, DSESQLException {
	checkActive();
	if (item == null)
		throw new DSEInvalidArgumentException(DSEException.critical, "", "The data hashtable reference is null.");
	DatabaseResultSetMetaData md = journalMetaData();
	Vector names = new Vector();
	Vector types = new Vector();
	for (int i = 2; i <= md.getColumnCount(); i++) {
		if (columns == null || columns.contains(md.getColumnName(i))) {
			names.addElement(md.getColumnName(i));
			types.addElement(Integer.valueOf(md.getColumnType(i)));
		}
	}
	if (names.isEmpty())
		throw new DSEInvalidArgumentException(DSEException.critical, "", "No column of " + tableName() + " to update.");
	StringBuffer sets = new StringBuffer();
	for (int i = 0; i < names.size(); i++)
		sets.append(i == 0 ? "" : ", ").append(names.elementAt(i)).append(" = ?");
	PreparedStatement pstmt = null;
	try {
		pstmt = getDatabaseConnection().prepareStatement("UPDATE " + tableName() + " SET " + sets + " WHERE " + aCondition);
		for (int i = 0; i < names.size(); i++)
			setParameter(pstmt, i + 1, item.get(dataName((String) names.elementAt(i))), ((Integer) types.elementAt(i)).intValue());
		int count = pstmt.executeUpdate();
		pstmt.close();
		return count;
	} catch (SQLException e) {
		throw sqlException("SQLException while updating records of " + tableName(), e);
	} finally {
		closeStatement(pstmt);
	}
}
/**
 * Returns the service's tag with its id, schema, entity and JDBC driver, which a Service's
 * toString prints (Service's own toString and toStrings call each other).
 */
public Vector toStrings() {
	Vector result = new Vector();
	String s = "<" + getTagName() + " ";
	s = JavaExtensions.addAttribute(s, "id", getName());
	s = JavaExtensions.addAttribute(s, "schema", getSchemaName());
	s = JavaExtensions.addAttribute(s, "entity", getEntity());
	s = JavaExtensions.addAttribute(s, "JDBCDriver", getJDBCDriver());
	result.addElement(s + "/>");
	return result;
}
}
