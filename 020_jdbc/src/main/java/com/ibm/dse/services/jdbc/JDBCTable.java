package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Vector;

/**
 * A database table service that turns context data into rows through a HashtableFormat and inserts
 * them with a cached prepared statement. It can be pooled; inUse holds its pool state.
 */
public class JDBCTable extends com.ibm.dse.services.jdbc.JDBCService implements com.ibm.dse.services.jdbc.TableService, com.ibm.dse.services.Poolable {

	private static final String COPYRIGHT = "Copyright (C) Example Corp. All Rights Reserved.";
	private static final String var_insert = "INSERT INTO ";
	private static final String var_update = "UPDATE ";
	private static final String var_where = " WHERE ";
	/**
	 * When true, the connection is closed after each auto-committed insert.
	 */
	protected boolean autoConnect = false;
	protected java.lang.String tableName;
	protected java.lang.String schema = null;
	protected boolean primaryKeys = true;
	protected java.lang.String catalog = null;
	protected com.ibm.dse.base.Hashtable columnsTable = new com.ibm.dse.base.Hashtable();
	protected java.lang.String JDBCDriver = com.ibm.dse.services.jdbc.TableConstants.TB_DEFAULT_JDBCDRIVER;
	protected com.ibm.dse.base.Hashtable primaryKeysHashtable = new com.ibm.dse.base.Hashtable();
	public static final java.lang.String COMPID = "#TBL";
	/**
	 * This is static, so metadata cached here is shared by every JDBCTable instance in the class
	 * loader.
	 */
	protected static com.ibm.dse.base.Hashtable tablesMetaData = new com.ibm.dse.base.Hashtable();
	private boolean inUse;

public JDBCTable() {
	super();
}
public JDBCTable(java.lang.String aName) throws java.io.IOException {
	super(aName);
}
/**
 * This overload formats the context with the given format and inserts every column of the result.
 */
public void addRecord(com.ibm.dse.base.Context aContext, com.ibm.dse.base.HashtableFormat aHashtableFormat)
	throws
		com.ibm.dse.base.DSEInvalidArgumentException,
		 com.ibm.dse.base.DSEInvalidRequestException,
		 com.ibm.dse.base.DSEInternalErrorException,
		 com.ibm.dse.services.jdbc.DSESQLException,
		 com.ibm.dse.base.DSEException,
		 com.ibm.dse.base.DSEInvalidClassException {
	if (aContext == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "aContext reference is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aHashtableFormat == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "aHashtableFormat reference is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "aHashtableFormat reference is null");
	}
	try {
		// The format turns the context into a Hashtable of column data. A null result is treated
		// as an internal error, not a bad argument.
		com.ibm.dse.base.Hashtable dataHashtable = aHashtableFormat.format(aContext);
		if (dataHashtable == null) {
			if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
				java.lang.String aMessage = "The data hashtable reference is null.";
				com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
			}
			throw new com.ibm.dse.base.DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		addRecord(dataHashtable);
	} catch (com.ibm.dse.base.DSEInvalidClassException e) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 16)) {
			java.lang.String aMessage = "Error while adding a record to the database table: " + e.getMessage();
			com.ibm.dse.base.Trace.trace(COMPID, 256, 16, null, aMessage);
		}
		throw e;
	}
}
/**
 * This overload formats the context and inserts only the columns named in aColumnsVector.
 */
public void addRecord(com.ibm.dse.base.Context aContext, com.ibm.dse.base.HashtableFormat aHashtableFormat, com.ibm.dse.base.Vector aColumnsVector)
	throws
		com.ibm.dse.base.DSEInvalidArgumentException,
		 com.ibm.dse.base.DSEInvalidRequestException,
		 com.ibm.dse.base.DSEInternalErrorException,
		 com.ibm.dse.services.jdbc.DSESQLException,
		 com.ibm.dse.base.DSEException,
		 com.ibm.dse.base.DSEInvalidClassException {
	if (aContext == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "aContext reference is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aHashtableFormat == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "aHashtableFormat reference is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "aHashtableFormat reference is null");
	}
	// A null or empty column list is rejected before any formatting or database work is done.
	if (aColumnsVector == null || aColumnsVector.isEmpty()) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "Invalid columns vector. At least one column should be specified";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "Invalid columns vector. At least one column should be specified");
	}
	if (aColumnsVector == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "The columns vector reference is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "The columns vector reference is null.");
	}
	try {
		com.ibm.dse.base.Hashtable dataHashtable = aHashtableFormat.format(aContext);
		if (dataHashtable == null) {
			if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
				java.lang.String aMessage = "The data hashtable reference is null.";
				com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
			}
			throw new com.ibm.dse.base.DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		addRecord(dataHashtable, aColumnsVector);
	} catch (com.ibm.dse.base.DSEInvalidClassException e) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 16)) {
			java.lang.String aMessage = "Error while adding a record to the database table: " + e.getMessage();
			com.ibm.dse.base.Trace.trace(COMPID, 256, 16, null, aMessage);
		}
		throw e;
	}
}
/**
 * This overload reads the format by name, then inserts all of its columns.
 */
public void addRecord(com.ibm.dse.base.Context aContext, java.lang.String aFormatName)
	throws
		com.ibm.dse.base.DSEInvalidArgumentException,
		 com.ibm.dse.base.DSEInvalidRequestException,
		 com.ibm.dse.base.DSEInternalErrorException,
		 com.ibm.dse.services.jdbc.DSESQLException,
		 com.ibm.dse.base.DSEException,
		 com.ibm.dse.base.DSEInvalidClassException,
		java.io.IOException {
	if (aContext == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "aContext reference is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aFormatName == null || aFormatName.equals("")) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "aFormatName reference is null or the argument size is 0.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	try {
		// The named format is loaded and cast to HashtableFormat. A format of another kind fails
		// the cast, which is not one of the exceptions caught below.
		com.ibm.dse.base.HashtableFormat formatter = (com.ibm.dse.base.HashtableFormat) com.ibm.dse.base.FormatElement.readObject(aFormatName);
		if (formatter == null) {
			if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 16)) {
				java.lang.String aMessage = "The formatter reference is null.";
				com.ibm.dse.base.Trace.trace(COMPID, 256, 16, null, aMessage);
			}
			throw new com.ibm.dse.base.DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
		}
		com.ibm.dse.base.Hashtable dataHashtable = formatter.format(aContext);
		if (dataHashtable == null) {
			if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
				java.lang.String aMessage = "The data hashtable reference is null.";
				com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
			}
			throw new com.ibm.dse.base.DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		addRecord(dataHashtable);
	} catch (com.ibm.dse.base.DSEInvalidClassException e) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 16)) {
			java.lang.String aMessage = "Error while adding a record to the database table: " + e.getMessage();
			com.ibm.dse.base.Trace.trace(COMPID, 256, 16, null, aMessage);
		}
		throw e;
	} catch (java.io.IOException e) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 16)) {
			java.lang.String aMessage = "Error while adding a record to the database table: " + e.getMessage();
			com.ibm.dse.base.Trace.trace(COMPID, 256, 16, null, aMessage);
		}
		throw e;
	}
}
/**
 * This overload reads the format by name, then inserts only the listed columns.
 */
public void addRecord(com.ibm.dse.base.Context aContext, java.lang.String aFormatName, com.ibm.dse.base.Vector aColumnsVector)
	throws
		com.ibm.dse.base.DSEInvalidArgumentException,
		 com.ibm.dse.base.DSEInvalidRequestException,
		 com.ibm.dse.base.DSEInternalErrorException,
		 com.ibm.dse.services.jdbc.DSESQLException,
		 com.ibm.dse.base.DSEException,
		 com.ibm.dse.base.DSEInvalidClassException,
		java.io.IOException {
	if (aContext == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "aContext reference is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
	}
	if (aFormatName == null || aFormatName.equals("")) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "aFormatName reference is null or the argument size is 0.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	}
	// A null or empty column list is rejected here, before the format is loaded.
	if (aColumnsVector == null || aColumnsVector.isEmpty()) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "Invalid columns vector. At least one column should be specified";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "Invalid columns vector. At least one column should be specified");
	}
	if (aColumnsVector == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "The columns vector reference is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "The columns vector reference is null.");
	}
	try {
		com.ibm.dse.base.HashtableFormat formatter = (com.ibm.dse.base.HashtableFormat) com.ibm.dse.base.FormatElement.readObject(aFormatName);
		if (formatter == null) {
			if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 16)) {
				java.lang.String aMessage = "The formatter reference is null.";
				com.ibm.dse.base.Trace.trace(COMPID, 256, 16, null, aMessage);
			}
			throw new com.ibm.dse.base.DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
		}
		com.ibm.dse.base.Hashtable dataHashtable = formatter.format(aContext);
		if (dataHashtable == null) {
			if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
				java.lang.String aMessage = "The data hashtable reference is null.";
				com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
			}
			throw new com.ibm.dse.base.DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
		}
		addRecord(dataHashtable, aColumnsVector);
	} catch (com.ibm.dse.base.DSEInvalidClassException e) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 16)) {
			java.lang.String aMessage = "Error while adding a record to the database table: " + e.getMessage();
			com.ibm.dse.base.Trace.trace(COMPID, 256, 16, null, aMessage);
		}
		throw e;
	} catch (java.io.IOException e) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 16)) {
			java.lang.String aMessage = "Error while adding a record to the database table: " + e.getMessage();
			com.ibm.dse.base.Trace.trace(COMPID, 256, 16, null, aMessage);
		}
		throw e;
	}
}
/* *************************************************************
	* Public methods												  *
	***************************************************************/

public void addRecord(com.ibm.dse.base.Hashtable aDataHashtable)
	throws
		com.ibm.dse.base.DSEInvalidRequestException,
		com.ibm.dse.base.DSEInvalidArgumentException,
		com.ibm.dse.base.DSEInternalErrorException,
		com.ibm.dse.services.jdbc.DSESQLException,
		com.ibm.dse.base.DSEException {
	if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 2)) {
		java.lang.String aMessage = "Adding record.....";
		com.ibm.dse.base.Trace.trace(COMPID, 1024, 2, null, aMessage);
	}
	if (aDataHashtable == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage = "aDataHashtable reference is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidArgumentException("DSEException.critical", "", "The data hashtable is null.");
	}
	// columnsTable is set at field initialisation. This guards only against it being replaced with
	// null later.
	if (columnsTable == null) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 256, 16)) {
			java.lang.String aMessage = "The columns hashtable is null.";
			com.ibm.dse.base.Trace.trace(COMPID, 256, 16, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInternalErrorException("DSEException.critical", "", "The columns hashtable is null.");
	}
	// The connection is checked before taking the lock. With no connection, the caller gets a
	// request error rather than an SQL error.
	if (!(isConnected())) {
		if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
			java.lang.String aMessage =
				"There is no connection to the Database. Run the appropriate command "
					+ "or set the autoConnect attribute to true.";
			com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
		}
		throw new com.ibm.dse.base.DSEInvalidRequestException(
			"DSEException.critical",
			"",
			"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	}
	// Binding parameters and executing share one cached prepared statement. Holding the lock stops
	// two threads on this instance from mixing their parameters.
	synchronized (this) {
		// The values are produced before the try, so a failure here propagates as is and is not
		// wrapped as a DSESQLException.
		Vector values = recordToRow(aDataHashtable);
		com.ibm.dse.services.jdbc.DatabaseResultSetMetaData trsmd = getMetaData(getFullTableName());
		try {
			// The insert text is built and prepared only on the first call. Later calls reuse the
			// cached statement, so a change to the table or columns needs addString reset to null.
			if (addString == null) {
				buildAddString();
				this.setAddPstmt(databaseConnection.prepareStatement(this.getAddString()));
			}
			java.sql.PreparedStatement pstmt = getAddPstmt();
			// Parameter indexes are 1-based and follow the order of the values vector. The insert
			// text, the metadata columns and recordToRow must all list columns in the same order,
			// or values land in the wrong columns.
			int i = 1;
			for (java.util.Enumeration valuesEnum = values.elements(); valuesEnum.hasMoreElements();) {
				Object aValue = valuesEnum.nextElement();
				// A null value is bound with the SQL type of the column at the same index i. If
				// the metadata order differs from the values order, the null is sent with the
				// wrong type.
				if (aValue == null) {
					pstmt.setNull(i, trsmd.getColumnType(i));
				} else {
					// BigDecimal values go through setBigDecimal. Every other non-null value is
					// handed to setObject for the driver to map.
					if (aValue instanceof java.math.BigDecimal) {
						pstmt.setBigDecimal(i, (java.math.BigDecimal) aValue);
					} else {
						pstmt.setObject(i, aValue);
					}
				}
				i++;
			}
			pstmt.executeUpdate();
			if (autoCommit) {
				if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 2)) {
					java.lang.String aMessage = "Commiting all Database changes...";
					com.ibm.dse.base.Trace.trace(COMPID, 1024, 2, null, aMessage);
				}
				// With both autoCommit and autoConnect set, the connection is closed after every
				// successful insert. The next call then finds isConnected false unless something
				// reconnects.
				if (autoConnect) {
					try {
						disconnect();
					} catch (DSEException ce) {
						if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
							java.lang.String aMessage = "Database connection cannot be closed." + ce.getMessage();
							com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
						}
						// The row has already been executed at this point, so this exception is
						// thrown after the insert, not instead of it.
						throw ce;
					}
				}
			}
		} catch (java.sql.SQLException e) {
			if (com.ibm.dse.base.Trace.doTrace(COMPID, 1024, 8)) {
				java.lang.String aMessage = "SQLException while adding record in Database Table " + getFullTableName() + ". " + e.getMessage();
				com.ibm.dse.base.Trace.trace(COMPID, 1024, 8, null, aMessage);
			}
			// The driver's vendor error code and SQLState are kept so callers can tell causes
			// apart, for example a duplicate key.
			throw new com.ibm.dse.services.jdbc.DSESQLException(
				"DSEException.critical",
				"",
				e.getErrorCode(),
				e.getSQLState(),
				"SQLException while adding record in Database Table " + getFullTableName() + ". " + e.getMessage());
		}
	}
}
}
