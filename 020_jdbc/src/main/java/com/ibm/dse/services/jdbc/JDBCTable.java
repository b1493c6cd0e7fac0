package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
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
import com.ibm.dse.services.Poolable;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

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
	/** The cached insert text; null until it is built, and again when the table or schema changes. */
	protected String addString;
	/** The cached update text, ending in " WHERE "; null until it is built. */
	protected String updateString;
	/** The prepared statement for addString. */
	protected java.sql.PreparedStatement addPstmt;
	/** The statements kept for reuse by the retrieve and delete methods. */
	protected Vector stmtPool = new Vector();
	/** The most statements kept in stmtPool (setting statementPoolSize). */
	protected int stmtPoolSize = 32;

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

/**
 * Adds all the column values that are defined in aColumnsVector, obtained from aDataHashtable.
 * @param aDataHashtable Hashtable containing the dse fields values that will be added to a new record.
 * @param aColumnsVector Vector containing the names of the columns that will be added.
 **/
public void addRecord(Hashtable aDataHashtable, Vector aColumnsVector) throws DSEInvalidArgumentException,
 DSEInternalErrorException, DSEInvalidRequestException, DSESQLException, DSEException {

  // Validate input parameters
  if (aDataHashtable == null) {
    String aMessage = "The data hashtable reference is null.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInvalidArgumentException("DSEException.critical", "", aMessage);
  }

  if (aColumnsVector == null || aColumnsVector.isEmpty()) {
    String aMessage = "Invalid columns vector. At least one column should be specified";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInvalidArgumentException("DSEException.critical", "", aMessage);
  }

  // Check if aColumnsVector reference is valid
  if (aColumnsVector == null) {
    String aMessage = "The columns vector reference is null.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInvalidArgumentException("DSEException.critical", "", aMessage);
  }

  // Check if columnsTable reference is valid
  if (columnsTable == null) {
    String aMessage = "The columns hashtable reference is null.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
  }

  // Check if connected
  if (!isConnected()) {
    String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSEInvalidRequestException("DSEException.critical", "", aMessage);
  }

  // Make sure that all processing steps are serialized.
 synchronized (this) {
  // Get meta data for the columns in the table defined by the schema and table names
  DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());

  // We are going to add the columns in the order in which
  // they are defined in the table, so we have to take the values
  // in the same order.
  Vector aColumnsVectorOrdered = new Vector();

  if (rsmd == null) {
    String aMessage = "getMetaData() returned null.";
    if(Trace.doTrace("#TBL", 256, 16)) {
      Trace.trace("#TBL", 256, 16, null,aMessage);
    }    
    throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
  }

  try {
    String columnNameTable = null;
    int columnsCountTable = rsmd.getColumnCount();
    Enumeration columnsEnum = null;
    String aColumn = null;

    if (columnsCountTable == 0) {
      String aMessage = "Invalid number of columns: " + columnsCountTable;
      if(Trace.doTrace("#TBL", 256, 16)) {
        Trace.trace("#TBL", 256, 16, null,aMessage);
      }
      throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
    }

    Vector primaryKeys = new Vector();

    if (isPrimaryKeys()) {
      if (!primaryKeysHashtable.containsKey(getFullTableName())) {
        java.sql.ResultSet primaryKeyResultSet = metaData.getPrimaryKeys(getCatalogName(), getSchemaName(), getTableName());
        while (primaryKeyResultSet.next()) {
          primaryKeys.addElement(primaryKeyResultSet.getString("COLUMN_NAME"));
        }
        primaryKeyResultSet.close();
        primaryKeysHashtable.put(getFullTableName(), primaryKeys);
      }
      else {
        primaryKeys = (Vector) primaryKeysHashtable.get(getFullTableName());
      }
    }

    // Add the requested table columns, skipping primary key columns when primary keys are used
    for (int i = 1; i <= columnsCountTable; i++) {
      columnsEnum = aColumnsVector.elements();
      columnNameTable = rsmd.getColumnName(i);
      while (columnsEnum.hasMoreElements()) {
        aColumn = (String)columnsEnum.nextElement();
        if (!isPrimaryKeys() || !primaryKeys.contains(columnNameTable)) {
          if (aColumn.equals(columnNameTable)) {
            aColumnsVectorOrdered.addElement(aColumn);
          }
        }
      }
    }
  }
  catch (SQLException e) {
    String aMessage = "SQLException while adding a record in Database table " + getFullTableName() + ": " + e.getMessage();
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
  }

  // Get the vector containing all the values that will be inserted.
  Vector values = recordToRowForUpdate(aDataHashtable, aColumnsVectorOrdered);

  PreparedStatement pstmt = null;
  try {
    // Build the statement for these columns; the cached insert of the whole row is left alone
    pstmt = databaseConnection.prepareStatement("INSERT INTO " + getFullTableName() + tableRowInsertDefinition(aColumnsVectorOrdered));
    Enumeration valuesEnum = values.elements();
    int i = 1;

    // Each element holds the value and the SQL type of its column
    while (valuesEnum.hasMoreElements()) {
      Vector aElement = (Vector) valuesEnum.nextElement();
      Object aValue = aElement.elementAt(0);
      if (aValue == null) {
        pstmt.setNull(i, ((Integer) aElement.elementAt(1)).intValue());
      } else if (aValue instanceof java.math.BigDecimal) {
        pstmt.setBigDecimal(i, (java.math.BigDecimal) aValue);
      } else {
        pstmt.setObject(i, aValue);
      }
      i++;
    }

    pstmt.executeUpdate();
    pstmt.close();
    if (autoCommit && autoConnect) {  // Automatic disconnection
      try {
        disconnect();
      }
      catch (com.ibm.dse.base.DSEException ce) {
        String aMessage = "Database connection cannot be closed." + ce.getMessage();
        if(Trace.doTrace("#TBL", 1024, 8)) {
          Trace.trace("#TBL", 1024, 8, null,aMessage);
        }    
        throw ce;
      }
    }
  }
  catch (SQLException e) {
    closeStatement(pstmt);
    String aMessage = "SQLException while adding a record in Database table " + getFullTableName() + ": " + e.getMessage();
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
  }
 }  // End synchronize
}

private static void addTableColumnData(DatabaseResultSetMetaData aTableResultSetMetaData, String aTableName) throws DSEInternalErrorException
                                        {
  tablesMetaData.put(aTableName, aTableResultSetMetaData);
}

/**
 * Transforms all rows contained in the ResultSet given as a parameter,
 * storing each row as a different Hashtable.
 * @param aResultSet ResultSet containing all records to be put into a vector.
 **/

private Vector allRowsToRecords(ResultSet aResultSet) throws DSEInvalidArgumentException, DSEInternalErrorException,
DSESQLException {
  // The new vector where all the records will be converted
  Vector allRecordsVector = new Vector();
  Hashtable dataHashtable = null;

  try {
    ResultSetMetaData rsmd = aResultSet.getMetaData();
    if (rsmd == null) {
      String aMessage = "aResultSet.getMetaData() returned null.";
      if(Trace.doTrace("#TBL", 256, 16)) {
        Trace.trace("#TBL", 256, 16, null,aMessage);
      }    
      throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
    }

    int columnsCount = rsmd.getColumnCount();
    String columnName = null;
    String dataFieldName = null;
    Object value = null;

    if (columnsCount < 1) {
      String aMessage = "Invalid number of columns: " + columnsCount;
      if(Trace.doTrace("#TBL", 256, 16)) {
        Trace.trace("#TBL", 256, 16, null,aMessage);
      }
      throw new DSEInternalErrorException("DSEException.critical", "", aMessage);
    }

    while (aResultSet.next()) {
      dataHashtable = new Hashtable();
      for (int i = 1; i <= columnsCount; i++) {
        columnName = rsmd.getColumnName(i);
        // Check if the column's name is associated to any data field name
        dataFieldName = (String) columnsTable.get(columnName);
        if (dataFieldName == null) { // Do not have a correspondent data field name
          dataFieldName = columnName;
        }
        // Get the column's value
        value = aResultSet.getObject(columnName);
        if (value != null) {
          dataHashtable.put(dataFieldName, value);
        }
      }
      // Add the mapped record into the vector that will be returned by this method
      if (dataHashtable != null) {
        allRecordsVector.addElement(dataHashtable);
      }
      else {
        String aMessage = "One of the returned records is null.";
        if(Trace.doTrace("#TBL", 1024, 4)) {
          Trace.trace("#TBL", 1024, 4, null,aMessage);
        }
      }
    }
  }
  catch (SQLException e) {
    // The callers return the statement to the pool or close it only after a conversion that
    // succeeded, so it is closed here.
    try { closeStatement(aResultSet.getStatement()); } catch (SQLException ce) { }
    String aMessage = "SQLException while converting row to record: " + e.getMessage();
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }    
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
  }
  return allRecordsVector;
}

/**
 * It is used internally to rebuild the insert String.
 */
public void buildAddString() throws
                      DSESQLException,
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSEInvalidArgumentException,
                      DSEException {

   StringBuffer s_in = new StringBuffer();

   s_in.append("INSERT INTO ");
   s_in.append(getFullTableName());
   s_in.append(tableRowInsertDefinition());
   setAddString(s_in);
}

/**
 * It is used internally to rebuild the insert String.
 */
public void buildAddString(Vector aColumnsVector) throws
                      DSESQLException,
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSEInvalidArgumentException,
                      DSEException {

   StringBuffer s_in = new StringBuffer();

   s_in.append("INSERT INTO ");
   s_in.append(getFullTableName());
   s_in.append(tableRowInsertDefinition(aColumnsVector));
   setAddString(s_in);
}

@Override
protected void buildConnectionProperties() {
  super.buildConnectionProperties();

  if (JDBCDriver != null)
    connectionProperties.put("JDBCDriver",JDBCDriver);
}

/**
 * It is used internally to rebuild the update String.
 */
public  void buildUpdateString() throws
                      DSESQLException,
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSEInvalidArgumentException,
                      DSEException {

   StringBuffer s_up = new StringBuffer();

   s_up.append("UPDATE ");
   s_up.append(getFullTableName());
   s_up.append(tableRowUpdateDefinition());
   s_up.append(" WHERE ");
   setUpdateString(s_up);
}

/**
 * Commits the changes that were not commited yet in the database.
 * If attribute autoCommit equals true, it returns without doing anything.
 * @exception DSESQLException
 */
public void commit() throws
                      DSESQLException
{
  if (!this.autoCommit) {
    try {
      if (this.databaseConnection == null) {
        String aMessage = "There is no connection to the Database to be committed";
        if(Trace.doTrace("#TBL", 1024, 8)) {
          Trace.trace("#TBL", 1024, 4, null,aMessage);
        }
      }
      else {
        this.databaseConnection.commit();
      }
    }
    catch (SQLException e) {
      String aMessage = "SQLException while committing Database changes for table " + getFullTableName() + ": " + e.getMessage();
      if(Trace.doTrace("#TBL", 1024, 8)) {
        Trace.trace("#TBL", 1024, 8, null,aMessage);
      }    
      throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
    }
  }
  else {
    String aMessage = "Table service is set with AUTOCOMMIT=TRUE. Commit not executed.";
    if(Trace.doTrace("#TBL", 1024, 4)) {
      Trace.trace("#TBL", 1024, 4, null,aMessage);
    }
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aDatabaseURL the url data of the database that will receive the connection.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aDatabaseURL) throws
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSESQLException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aDatabaseURL);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aUser database user's id.
 * @param aPassword database user's password.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aUser, String aPassword) throws
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSESQLException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aUser, aPassword);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aDatabaseURL the url data of the database that will receive the connection.
 * @param aUser database user's id.
 * @param aPassword database user's password.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aDatabaseURL, String aUser, String aPassword) throws
                      DSESQLException,
                      DSEInvalidRequestException,
                      DSEInternalErrorException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aDatabaseURL, aUser, aPassword);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aDatabaseURL the url data of the database that will receive the connection.
 * @param aContext The context to be passed to the JDBC connect method.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aDatabaseURL, Context aContext) throws
                      DSEInternalErrorException,
                      DSEInvalidRequestException,
                      DSESQLException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aDatabaseURL, aContext);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aUser database user's id.
 * @param aPassword database user's password.
 * @param aContext The context to be passed to the JDBC connect method.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aUser, String aPassword, Context aContext) throws
                      DSESQLException,
                      DSEInvalidRequestException,
                      DSEInternalErrorException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aUser, aPassword, aContext);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * This method calls the JDBCService method to establish the database connection
 * and then to create the statements.
 * @param aDatabaseURL the url data of the database that will receive the connection.
 * @param aUser database user's id.
 * @param aPassword database user's password.
 * @param aContext The context to be passed to the JDBC connect method.
 * @exception DSESQLException
 * @exception DSEInvalidRequestException
 * @exception DSEInternalErrorException
 * @exception DSEObjectNotFoundException
 * @exception DSEException
 */
@Override
public void connect(String aDatabaseURL, String aUser, String aPassword, Context aContext) throws
                      DSESQLException,
                      DSEInvalidRequestException,
                      DSEInternalErrorException,
                      DSEObjectNotFoundException,
                      DSEException
{
  super.connect(aDatabaseURL, aUser, aPassword, aContext);
  try {
     if (getAddString() != null) {
        setAddPstmt(databaseConnection.prepareStatement(getAddString()));
     }
  }
  catch (SQLException e) {
    String aMessage = "SQLException received: " + e.getMessage();
    if(Trace.doTrace("#DBCON", 1024, 8)) {
      Trace.trace("#DBCON", 1024, 8, null,aMessage);
    }
    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
      "SQLException while setting the statement: " + e.getMessage());
  }
}

/**
 * Deletes all records in the table that match with the condition given as a parameter.
 * @param aSearchCondition String containing the condition to filter all records to be deleted.
 **/
public void deleteRecordsMatching(final String aSearchCondition) throws DSEInvalidArgumentException,
DSEInvalidRequestException, DSEInternalErrorException, DSESQLException, DSEException {
  String aMessage = null;

  if(Trace.doTrace("#TBL", 1024, 2)) {
    String smsg = "deleteRecords("+aSearchCondition+")";
    Trace.trace("#TBL", 1024, 2, null,smsg);
  }

  // Validate the search condition
  if (aSearchCondition == null || aSearchCondition.equals("")) {
    aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
    if(Trace.doTrace("#TBL", 256, 16)) {
      Trace.trace("#TBL", 256, 16, null,aMessage);
    }
    throw new DSEInvalidArgumentException("DSEException.critical", "", aMessage);
  }

  // Check if there is a connection
  if (!isConnected()) {
    aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
    if(Trace.doTrace("#TBL", 1024, 8)) {
      Trace.trace("#TBL", 1024, 8, null,aMessage);
    }
    throw new DSEInvalidRequestException("DSEException.critical", "", aMessage);
  }

  // Make sure that all processing steps are serialized.
  synchronized (this) {
    // Here the delete command statement is taken from the statements pool
    Statement stmt = null;
    try {
      stmt = getFromStmtPool();

      if (stmt == null) {
        if(Trace.doTrace("#TBL", 256, 16)) {
          aMessage = "databaseConnection.createStatement() returns null";
          Trace.trace("#TBL", 256, 16, null,aMessage);
        }
        throw new DSEInternalErrorException("DSEException.critical", "", "databaseConnection.createStatement() return null");
      }

      String preparedString = "DELETE FROM "+ getFullTableName() + " WHERE " + aSearchCondition;

      stmt.executeUpdate(preparedString);
      returnToStmtPool(stmt);

      if (autoCommit) {
        if(Trace.doTrace("#TBL", 1024, 2)) {
          aMessage = "Commiting all Database changes...";
          Trace.trace("#TBL", 1024, 2, null,aMessage);
        }
        if (autoConnect) {
          try {
            if(Trace.doTrace("#TBL", 1024, 2)) {
              aMessage = "Closing the Database connection";
              Trace.trace("#TBL", 1024, 2, null,aMessage);
            }
            disconnect();
          }
          catch (DSEException ce) {
            aMessage = "Database connection cannot be closed." + ce.getMessage();
            if(Trace.doTrace("#TBL", 1024, 8)) {
              Trace.trace("#TBL", 1024, 8, null,aMessage);
            }
            throw ce;
          }
        }
      }
    }
    catch (SQLException e) {
      closeStatement(stmt);
      aMessage = "SQLException while deleting records in Database Table " + getFullTableName() + ": " + e.getMessage();
      if(Trace.doTrace("#TBL", 1024, 8)) {
        Trace.trace("#TBL", 1024, 8, null,aMessage);
      }
      throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), aMessage);
    }
  }  // End synchronize
}


	/**
	 * Closes the connection
	 * <P>
	 * 
	 * @exception DSEInvalidRequestException
	 *                If we are currently not connected
	 * @exception DSESQLException
	 *                If we get an error closing the connection from the data
	 *                source.
	 */
	public void disconnect() throws DSEInvalidRequestException, DSESQLException, DSEException {
		// A second disconnect, or one made before any connection, ends here with
		// DSEInvalidRequestException instead of succeeding quietly.
		if (databaseConnection == null) {
			if (Trace.doTrace("#DBCON", 1024, 2)) {
				String aMessage = "The Database connection reference is null. Can not close it.";
				Trace.trace("#DBCON", 1024, 2, null, aMessage);
			}
			throw new DSEInvalidRequestException(	"DSEException.critical",
													"",
													"The Database connection reference is null.");
		}
		try {
			if (Trace.doTrace("#DBCON", 1024, 2)) {
				String aMessage = "Closing the Database connection...";
				Trace.trace("#DBCON", 1024, 2, null, aMessage);
			}
			// The connection is closed directly only when there is no pool name, no data source
			// name and no shared connection. If any of these is set, the connection manager owns
			// the connection and gets it back instead of it being closed.
			if (getPoolName() == null && getDataSourceName() == null && (getSharedConnection() == null || getSharedConnection().equals(""))) {
				databaseConnection.close();
			} else {
				getConnectionManager().disconnect(getConnectionProperties(), databaseConnection);
			}
			// The reference is cleared before the statement is closed. If closing the statement
			// throws, the connection has already been released and this table no longer holds it.
			setDatabaseConnection(null);
			// The pooled statements belong to the closed connection.
			resetStmtPool();
			if (getAddPstmt() != null) {
				getAddPstmt().close();
			}
		} // End of try block
		catch (SQLException e) {
			if (Trace.doTrace("#DBCON", 1024, 8)) {
				String aMessage = "SQLException while closing connection: " + e.getMessage();
				Trace.trace("#DBCON", 1024, 8, null, aMessage);
			}
			throw new DSESQLException(	"DSEException.critical",
										"",
										e.getErrorCode(),
										e.getSQLState(),
										"SQLException while closing connection: " + e.getMessage());
		}
	}
	
	/** 
	 * Executes a stored procedure. Its input parameters are taken from a
	 * hashtable and its output parameters are unformatted into a Context
	 *
	 * @param aContext The context receiving the output parameters
	 * @exception DSEInvalidArgumentException if the passed context or the
	 * output format is null
	 */
	public void executeProcedure(String procedureName,
								 	  Context aContext,
								 	  Hashtable dataHashtable,
									  HashtableFormat aHashtableOutputFormat)
	                              throws DSEInvalidArgumentException,
								  DSEInvalidRequestException,
								  DSESQLException,
								  DSEInternalErrorException,
								  DSEException {
										  
		// Argument checks run before any database work. A bad call therefore leaves the connection
		// and the administrator's static connection untouched.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}
		
		try {
			// Only SQLException is caught below, so this check and the connection check reach the
			// caller unchanged.
			if (aHashtableOutputFormat == null) {
				if (Trace.doTrace("#TBL", 1024, 8)) {
					String aMessage = "The formatter reference is null.";
					Trace.trace("#TBL", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidArgumentException(	"DSEException.critical",
														"",
														"The formatter reference is null.");
			}
			// Test database connection
			if (isConnected() == false) {
				if (Trace.doTrace("#TBL", 1024, 8)) {
					String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
					Trace.trace("#TBL", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidRequestException(	"DSEException.critical",
														"",
														"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
			}
			
			if (Trace.doTrace("#TBL", 1024, 2)) {
				String aMessage = "executeProcedure (" + procedureName + "," + dataHashtable +  ")";
				Trace.trace("#TBL", 1024, 2, null, aMessage);
			}
			//Set the administrator's database connection if it is missing or closed
			if( 	 (JDBCServicesAdministrator.databaseConnection == null) ||
					 (JDBCServicesAdministrator.databaseConnection.isClosed() == true) )	{
					// The administrator connection is a static field shared by every table. The
					// first table to get here while it is missing or closed supplies its own. This
					// runs before getProcedureMetaData and outside the lock, and the lock guards
					// only this instance.
					JDBCServicesAdministrator.databaseConnection = this.databaseConnection;
			}
			// Synchronized block to ensure no concurrent access to the table
			synchronized (this) {
				
				// The number of placeholders comes from the procedure's metadata, not from the
				// size of dataHashtable. Extra hashtable entries do not change the call text.
				StoredProcMetaData spmd = JDBCServicesAdministrator.getProcedureMetaData( getFullProcedureName(procedureName));
				//Prepare call parameter list
                String preparedParameters = prepareParametersForCall( spmd.getNumberOfParameters());
				// The same full name feeds both the metadata lookup and the call text, so both
				// refer to the same procedure.
				CallableStatement stmt = databaseConnection.prepareCall(	
									"Call " + getFullProcedureName(procedureName) + preparedParameters );
				try {
				// Output parameters are registered and inputs set before execute, and outputs are
				// read only after it, as CallableStatement requires.
				registerOutputParameters( stmt, spmd );
				setAllParameters( stmt, spmd, dataHashtable);
				
				stmt.execute();
				Hashtable outputParameters = getOutputParameters( stmt, spmd);	
				aHashtableOutputFormat.unformat(outputParameters, aContext);
				} finally {
					closeStatement(stmt);
				}
			}
		} // End of try block
		catch (SQLException ex) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage =	"SQLException while executing the stored procedure " + procedureName + ": " +
									ex.getMessage();
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSESQLException(	"DSEException.critical",
										"",
										ex.getErrorCode(),
										ex.getSQLState(),
										"SQLException while executing the stored procedure " + procedureName + ": " +
										ex.getMessage());
		}
	}

	/** 
	 * Executes an stored procedure. Its input parameters are taken from a
	 * hashtable and its output parameters are unformatted into a Context
	 *
	 * @param aContext The context receiving the output parameters
	 * @param aHashtableOutputFormatName the name of the <code>HashtableFormat</code>
	 * we want to use to unformat the output parameters into the context.
	 * @exception DSEInvalidArgumentException if the context or the format name is not valid
	 * @exception DSEInvalidRequestException if we currently have no connection to
	 * the datasource
	 * @exception DSEInternalErrorException if the format element can not be obtained.
	 * @exception DSEException if anything goes wrong with the context unformat.
	 */
	public void executeProcedure(String procedureName,
								 	 	  Context aContext,
								 	 	  Hashtable dataHashtable,
	                              		  String aHashtableOutputFormatName)
	                              throws DSEInvalidArgumentException,
								  DSEInvalidRequestException,
								  DSEInternalErrorException,
								  DSESQLException,
								  DSEException,
								  IOException {
		
		// Argument checks run before the format is read or the connection is used.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}

		// An empty name is rejected as well as null, before any attempt to read a format.
		if ((aHashtableOutputFormatName == null) ||
			(aHashtableOutputFormatName.equals(""))) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aFormatName reference is null or the argument size is 0.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aFormatName reference is null or the argument size is 0");
		}
		
		try {
			//Instantiate the format element using the name passed as an argument
			HashtableFormat formatter = (HashtableFormat ) FormatElement.readObject(aHashtableOutputFormatName);
			// A null result counts as an internal error, not an argument error, because the name
			// itself already passed the check above.
			if (formatter == null) {
				if (Trace.doTrace("#TBL", 256, 16)) {
					String aMessage = "The formatter reference is null.";
					Trace.trace("#TBL", 256, 16, null, aMessage);
				}
				throw new DSEInternalErrorException(	"DSEException.critical",
														"",
														"The formatter reference is null.");
			}
			
			// Test database connection
			if (isConnected() == false) {
				if (Trace.doTrace("#TBL", 1024, 8)) {
					String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
					Trace.trace("#TBL", 1024, 8, null, aMessage);
				}
				throw new DSEInvalidRequestException(	"DSEException.critical",
														"",
														"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
			}

			if (Trace.doTrace("#TBL", 1024, 2)) {
				String aMessage = "executeProcedure (" + procedureName + "," + dataHashtable +  ")";
				Trace.trace("#TBL", 1024, 2, null, aMessage);
			}
			//Set the administrator's database connection if it is missing or closed
			if( 	 (JDBCServicesAdministrator.databaseConnection == null) ||
					 (JDBCServicesAdministrator.databaseConnection.isClosed() == true) )	{
					JDBCServicesAdministrator.databaseConnection = this.databaseConnection;
			}
			// Synchronized block to ensure no concurrent access to the table
			synchronized (this) {
								
				StoredProcMetaData spmd = JDBCServicesAdministrator.getProcedureMetaData( getFullProcedureName(procedureName));
				//Prepare call parameter list
                String preparedParameters = prepareParametersForCall( spmd.getNumberOfParameters());
				CallableStatement stmt = databaseConnection.prepareCall(	
									"Call " + getFullProcedureName(procedureName) + preparedParameters );
				try {
				registerOutputParameters( stmt, spmd );
				setAllParameters( stmt, spmd, dataHashtable);
				
				stmt.execute();
				Hashtable outputParameters = getOutputParameters( stmt, spmd);	
				formatter.unformat(outputParameters, aContext);
				} finally {
					closeStatement(stmt);
				}
			}
		} // End of try block
		catch (IOException e) {
			if (Trace.doTrace("#TBL", 256, 16)) {
				String aMessage = "IOException when executing a stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null,
							aMessage); 
			}
			throw e;
		}
		catch (SQLException ex) {
			if (Trace.doTrace("#TBL", 1024, 8)) { 
				String aMessage =	"SQLException while executing the stored procedure " + procedureName + ": " +
									ex.getMessage();
				Trace.trace("#TBL", 1024, 8, null, aMessage); 
			}
			throw new DSESQLException(	"DSEException.critical",
										"",
										ex.getErrorCode(),
										ex.getSQLState(),
										"SQLException while executing the stored procedure " + procedureName + ": " + 
										ex.getMessage());
		}
	}
	
	/** 
	 * Executes a stored procedure whose input parameters are stored in a Context
	 *
	 * @param aContext The context containing the parameters
	 * @param aHashtableInputFormat a format element used to format the
	 * parameters of the context into a <code>Hashtable</code>.
	 * @exception DSEInvalidArgumentException if the passed context or the
	 * format is null
	 */
	public void executeProcedure(String procedureName,
								 	  Context aContext,
	                              HashtableFormat aHashtableInputFormat)
	                              throws DSEInvalidArgumentException,
								  DSEInternalErrorException,
								  DSESQLException,
								  DSEInvalidRequestException,
								  DSEException {
										  
		// The connection test sits outside the try, so its exception skips the tracing handlers
		// below.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}
		if (aHashtableInputFormat == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aHashtableFormat reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aHashtableFormat reference is null");
		}
		 // Test database connection
 		if (isConnected() == false) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
    		throw new DSEInvalidRequestException(	"DSEException.critical",
													"",
												 	"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
  		}
		try {
			// The input context becomes the hashtable of procedure inputs. A null result is
			// reported as an internal error.
			Hashtable dataHashtable = aHashtableInputFormat.format(aContext);
			if (dataHashtable == null) {
			if (Trace.doTrace("#TBL", 256, 16)) {
				String aMessage = "The data hashtable reference is null.";
				Trace.trace("#TBL", 256, 16, null, aMessage);
			}
			throw new DSEInternalErrorException(	"DSEException.critical",
													"",
												 	"The data hashtable reference is null.");
			}
			// aContext is not passed on, so this overload writes no outputs into it.
			executeProcedure(procedureName, dataHashtable);
		} // End of try block
		catch (DSESQLException e) {
			// Caught ahead of the DSEException handler, so SQL failures pass through without the
			// extra trace and only other failures get it.
			throw e;
		}
		catch (DSEException e) {
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "Exception while executing a stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
	}
	
	/** 
	 * Executes an stored procedure. Both its input and output parameters are
	 * stored in Contexts
	 *
	 * @param aContext The input context containing the parameters
	 * @param aHashtableInputFormat an instance for formatting the input context into a 
	 *                              hashtable
	 * @param aHashtableOutputFormat the output hashtable format 
	 * @exception DSEInvalidArgumentException if anything is wrong
	 * with the passed context
	 */								  
	public void executeProcedure(String procedureName,
	                             Context aContext,
								 HashtableFormat aHashtableInputFormat,
								 HashtableFormat aHashtableOutputFormat)	                             
	                             throws DSEInvalidArgumentException,
								 DSEInternalErrorException,
								 DSESQLException,
								 DSEInvalidRequestException,
								 DSEException {
								 	
		// The output format is not checked here. The delegated overload rejects a null one, but
		// only after the input context has been formatted.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}
		if (aHashtableInputFormat == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aHashtableFormat reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aHashtableFormat reference is null");
		}
		// Test database connection
	if (isConnected() == false) {
	if (Trace.doTrace("#TBL", 1024, 8)) {
		String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
		Trace.trace("#TBL", 1024, 8, null, aMessage);
	}
	throw new DSEInvalidRequestException(	"DSEException.critical",
											"",
											"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	}
		try {
			Hashtable dataHashtable = aHashtableInputFormat.format(aContext);
			if (dataHashtable == null) {
				if (Trace.doTrace("#TBL", 256, 16)) {
					String aMessage = "The data hashtable reference is null.";
					Trace.trace("#TBL", 256, 16, null, aMessage);
				}
				throw new DSEInternalErrorException(	"DSEException.critical",
														"",
														"The data hashtable reference is null.");
			}
			// The same context supplies the inputs and receives the outputs.
			executeProcedure(procedureName, aContext, dataHashtable, aHashtableOutputFormat);
		} // End of try	block
		catch (DSESQLException e){
			// SQL failures are traced again here with the procedure name, then rethrown unchanged.
			if (Trace.doTrace("#TBL", 1024, 8)) { 
				String aMessage = "SQLException while executing the stored procedure: " + procedureName+ ": " + e.getMessage();
				Trace.trace("#TBL", 1024, 8, null, aMessage); 
			}	 
			throw e;
		}		
		catch (DSEException e){
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "Exception while executing a stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}	 
			throw e;
		}	
	}

	/** 
	 * Executes an stored procedure. Both its input and output parameters are
	 * stored in Contexts
	 *
	 * @param aContext The input context containing the parameters
	 * @param aHashtableInputFormat a format element for the hashtable. We use
	 *                              it to format the parameters and obtain a <code>Hashtable</code>.
	 * @param aHashtableOutputFormatName the name of the <code>HashtableFormat</code>
	 * we want to use to unformat the output parameters into the context.
	 * @exception DSEInvalidArgumentException if the passed argument is missing or invalid
	 * @exception DSEInvalidRequestException if we currently have no connection to
	 * the datasource
	 * @exception DSEInternalErrorException if anything goes wrong with the hashtable 
	 * element format.
	 * @exception DSEException if anything goes wrong with the context format or 
	 * unformat.
	 */								
	public void executeProcedure(String procedureName,
	                             Context aContext,
								 HashtableFormat aHashtableInputFormat,
								 String aHashtableOutputFormatName)	                             
	                             throws DSEInvalidArgumentException,
								 DSEInternalErrorException,
								 DSESQLException,
								 DSEInvalidRequestException,
								 DSEException,
								 IOException {
									 
		// Only the input side is checked here. The output format name is validated by the
		// delegated overload, after the input context has been formatted.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}
		if (aHashtableInputFormat == null) {
		if (Trace.doTrace("#TBL", 1024, 8)) {
			String aMessage = "aHashtableFormat reference is null.";
			Trace.trace("#TBL", 1024, 8, null, aMessage);
		}
		throw new DSEInvalidArgumentException(	"DSEException.critical",
												"",
												"aHashtableFormat reference is null");
		}
// Test database connection
if (isConnected() == false) {
if (Trace.doTrace("#TBL", 1024, 8)) {
	String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
	Trace.trace("#TBL", 1024, 8, null, aMessage);
}
throw new DSEInvalidRequestException(	"DSEException.critical",
										"",
										"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
}
		try {
		 Hashtable dataHashtable = aHashtableInputFormat.format(aContext);
		 if (dataHashtable == null) {
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "The data hashtable reference is null.";
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			 throw new DSEInternalErrorException(	"DSEException.critical",
													"",
												 	"The data hashtable reference is null.");
		 }
		 // The delegated overload reads the output format by name, so IOException can reach the
		 // handler below.
		 executeProcedure(procedureName, aContext, dataHashtable, aHashtableOutputFormatName);
		} // End of try	block
		catch (DSESQLException e){
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "SQLException while executing the stored procedure " + procedureName + ": "
						+ e.getMessage();
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw e;								 
		}
		catch (DSEException e) {
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "Exception while executing an stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
		catch (IOException e){
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "IOException while executing an stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
	}
	
	/** 
	 * Executes an stored procedure whose input parameters are stored in a Context
	 *
	 * @param aContext The input context containing the parameters
	 * @param aHashtableInputFormatName the name of the <code>HashtableFormat</code>
	 * that will be used to format the input context.
	 * @exception DSEInvalidArgumentException if the passed argument is missing or invalid
	 * @exception DSEInvalidRequestException if we currently have no connection to
	 * the datasource
	 * @exception DSEInternalErrorException if anything goes wrong with the hashtable 
	 * element format.
	 * @exception DSEException if anything goes wrong with hashtable format or 
	 * database failure.
	 */								  
	public void executeProcedure(String procedureName,
	                             		  Context aContext,
								 		  String aHashtableInputFormatName)
	                              		  throws DSEInvalidArgumentException,
								  		  DSEInternalErrorException,
								  		  DSESQLException,
								  		  DSEInvalidRequestException,
								  		  DSEException,
								  		  IOException {
										  
		// This overload takes no output format, so nothing is unformatted back into aContext.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}

		if ((aHashtableInputFormatName == null) || (aHashtableInputFormatName.equals(""))) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aFormatName reference is null or the argument size is 0.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aFormatName reference is null or the argument size is 0");
		}
		// Test database connection
		if (isConnected() == false) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(	"DSEException.critical",
													"",
													"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		try {
			// The result is not null-checked here. The overload called next rejects a null format
			// with DSEInvalidArgumentException.
			HashtableFormat formatter = (HashtableFormat ) FormatElement.readObject(aHashtableInputFormatName);
			// The connection is tested again in the delegated overload.
			executeProcedure(procedureName,aContext, formatter);
		} // End of try block
		catch(DSESQLException e) {				 
			// Only DSESQLException and IOException are caught here. Other DSEExceptions propagate
			// untraced by this method.
			throw e;
		}
		catch(IOException e){
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "Exception while executing an stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
	}
 
	/** 
	 * Executes an stored procedure. Both its input and output parameters are
	 * stored in Contexts
	 *
	 * @param aContext The input context containing the parameters
	 * @param aHashtableInputFormatName the name of an <code>HashtableFormat</code>
	 * that will be used to format the input context.
	 * @param aHashtableOutputFormatName the name of the <code>HashtableFormat</code>
	 * we want to use to unformat the output parameters into the context.
	 * @exception DSEInvalidArgumentException if the passed argument is missing or invalid
	 * @exception DSEInvalidRequestException if we currently have no connection to
	 * the datasource
	 * @exception DSEInternalErrorException if anything goes wrong with the hashtable 
	 * element format.
	 * @exception DSEException if anything goes wrong with the context format or 
	 * unformat.
	 */								 
	public void executeProcedure(String procedureName,
	                             		  Context aContext,
								 		  String aHashtableInputFormatName,
								 		  String aHashtableOutputFormatName)
	                              		  throws DSEInvalidArgumentException,
								  		  DSEInternalErrorException,
								  		  DSESQLException,
								  		  DSEInvalidRequestException,
								  		  DSEException,
								  		  IOException {

		// Only the input format name is checked here. The output name is checked later, after the
		// input context has been formatted.
		if (aContext == null) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aContext reference is null.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aContext reference is null.");
		}

		if ((aHashtableInputFormatName == null) || (aHashtableInputFormatName.equals(""))) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "aFormatName reference is null or the argument size is 0.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidArgumentException(	"DSEException.critical",
													"",
													"aFormatName reference is null or the argument size is 0");
		}
		// Test database connection
		if (isConnected() == false) {
			if (Trace.doTrace("#TBL", 1024, 8)) {
				String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
				Trace.trace("#TBL", 1024, 8, null, aMessage);
			}
			throw new DSEInvalidRequestException(	"DSEException.critical",
													"",
													"There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
		}
		try {
			// Not null-checked here. The next overload rejects a null input format.
			HashtableFormat formatter = (HashtableFormat ) FormatElement.readObject(aHashtableInputFormatName);
			executeProcedure(procedureName,  aContext, formatter, aHashtableOutputFormatName);
		} // End of try block				 
		catch (DSESQLException e){
			throw e;
		}
		catch(IOException e) {
			if (Trace.doTrace("#TBL", 256, 16)) { 
				String aMessage = "IOException when executing an stored procedure: " + e.getMessage();
				Trace.trace("#TBL", 256, 16, null, aMessage); 
			}
			throw e;
		}
	}

    /**
    Executes the procedure with the given name using the values provided in the hashtable.
         @param   procedureName    the procedure name,
              an instance of String.
         @param   dataHashtable    the values of the parameters
              an instance of Hashtable.  
         @exception  com.ibm.dse.base.DSEInvalidRequestException 
              Raised when User needs a TableService, but does not have an active connection 
              to the database
         @exception DSEInternalErrorException
         @exception DSESQLException
         @exception DSEException
    */
    public void executeProcedure(String procedureName, Hashtable dataHashtable)
        throws DSESQLException, DSEInvalidRequestException, DSEInternalErrorException, DSEException
    { 
        if (isConnected() == false)
        {
            if(Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }     
            throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
        } 
        
        if(Trace.doTrace("#TBL", 1024, 2)){
            String aMessage = "executeProcedure ("+procedureName+","+dataHashtable+")";
            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }     
        
        try {
            if (JDBCServicesAdministrator.databaseConnection  == null || JDBCServicesAdministrator.databaseConnection.isClosed()) {
                // the administrator's connection is missing or closed: hand it this service's connection
                JDBCServicesAdministrator.databaseConnection = databaseConnection;   
            }
            synchronized (this) {
                /**
                When a stored procedure is called from a JDBC application, part of the 
                information that the DriverManager must pass to the DBMS is the number of 
                parameters in the procedure call and whether or not each parameter that is 
                passed to the DBMS is an IN, OUT, or INOUT type parameter. (IN parameters 
                are input parameters to the stored procedure, so we consider them to be 
                "passed to" the stored procedure. IN parameters are also passed back, 
                unchanged, with the returned result. OUT parameters generate only a 
                returned result, and INOUT parameters either receive input from the stored 
                procedure or they change the values passed.)
                */
                // get the procedure meta data 
                StoredProcMetaData spmd = JDBCServicesAdministrator.getProcedureMetaData(
                    getFullProcedureName(procedureName));

                /**
                A Java class, CallableStatement, is used to access stored procedures. It is 
                derived from the Java class Statement. The stored procedure that is prepared 
                for execution is assigned to an instance of CallableStatement using the method 
                prepareCall.                 
                */
                String preparedParameters = prepareParametersForCall(spmd.getNumberOfParameters());
                CallableStatement stmt =  databaseConnection.prepareCall("Call " + 
                        getFullProcedureName(procedureName) +
                        preparedParameters); // getNumberOfParameters() with "?"" 
                try {

                /**
                Register the output parameters with JDBC. Then, if the procedure succeeds, 
                it should be safe to retrieve the output parameters from the CallableStatement object.
                */
                registerOutputParameters(stmt, spmd);

                /**
                Set all parameters for the callable statement object.
                */
                setAllParameters(stmt, spmd, dataHashtable);
                /**
                The stored procedure can now be executed by using the CallableStatement 
                method execute. 
                */
                stmt.execute(); 
                } finally {
                    closeStatement(stmt);
                }
            }
                
        } catch(SQLException e) {
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while executing the stored procedure "+procedureName+": " + e.getMessage();
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the stored procedure "+procedureName+": " + e.getMessage());
        } 
    } 
    
    /**
    Updates the given Context through the named format with the results
    of an SQL Query sent to the database.
        @param anSQLStatement    the SQL Query string,
               an instance of String
        @param outputFormatName   the name of the format that will be used to place the results,
               an instance of String
        @param aContext  the Context where the results are stored,
               an instance of Context 
         @exception com.ibm.dse.services.jdbc.DSESQLException
                Raised if there is any SQL error while executing this service.
         @exception com.ibm.dse.base.DSEInvalidArgumentException
                Raised if there is argument that is null , and this
                argument is not allowed to be null, or if this argument is of
                invalid type.
         @exception com.ibm.dse.base.DSEInvalidRequestException
                Raised if there is no connection to the database.
         @exception com.ibm.dse.base.DSEInternalErrorException
               Raised if there is an internal error.
         @exception com.ibm.dse.base.DSEException
               Raised if another DSE exception occurred. 
         @exception com.ibm.dse.base.DSEObjectNotFoundException
                Raised if an exception occurred because the specified object
                is not present in the current location.
         @exception java.io.IOException
                Raised if any I/O error occurred.
    */
    public void executeSQLQuery(String anSQLStatement,
                String    outputFormatName,
                Context   aContext)
    throws DSESQLException,
	       DSEInvalidArgumentException,	       
	       DSEInvalidRequestException,
	       DSEInternalErrorException,
	       DSEException,
	       DSEObjectNotFoundException,
	       IOException { 

	    ResultSet                   aResultSet;
	    Vector                      aResultsVector;
        if(Trace.doTrace("#TBL", 1024, 2)){
            String aMessage = "Executing an SQL Query statement.....";        
            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }        
	    if (anSQLStatement == null)	{
	        if (Trace.doTrace("#TBL", 1024, 8)){
	            String aMessage = "SQL statement is null.";	
	            Trace.trace("#TBL", 1024, 8, null, aMessage);
	        } 
	        throw new DSEInvalidArgumentException("DSEException.critical", "", "The SQL statement is null.");
	    }
	    if ((outputFormatName == null) || outputFormatName.equals("")){
	        if (Trace.doTrace("#TBL", 1024, 8)){
	            String aMessage = "aFormatName reference is null or the argument size is 0.";	
	            Trace.trace("#TBL", 1024, 8, null, aMessage);
	        }	         
	        throw new DSEInvalidArgumentException("DSEException.critical", "", "aFormatName reference is null or the argument size is 0");
	    }
	    if (isConnected() == false){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }	  
	        throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	    }
               
	    /**
	    * Use HashtableIndexedCollectionFormat instead of TableFormat.
	    * Retrieve format instance from the repository
	    */
	    HashtableIndexedCollectionFormat formatter = null;
	    try{
            formatter = (HashtableIndexedCollectionFormat) FormatElement.readObject(outputFormatName);
            /**
            * Check if an instance of format was returned
            */
            if (formatter == null) {
                if (Trace.doTrace("#TBL", 256, 16)){
                    String aMessage = "The formatter reference is null.";	
                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }	          
                throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
	        }
        }  
	    catch (IOException e){
            if (Trace.doTrace("#TBL", 256, 16)){
                String aMessage = "The formatter named " + outputFormatName + " could not be instantiated.";	
                Trace.trace("#TBL", 256, 16, null, aMessage);
            }	     
	        /** Unable to read from the repository (or error reading) */
	        throw e;
	    }

        Statement stmt = null;
        try{
            synchronized (this){
                stmt = databaseConnection.createStatement();
                aResultSet = stmt.executeQuery(anSQLStatement);
                                
                if(Trace.doTrace("#TBL", 1024, 2)){
                    String aMessage = "Unformatting the results vector into the context....";
                    Trace.trace("#TBL", 1024, 2, null, aMessage);
                }
                
                aResultsVector = allRowsToRecords(aResultSet);

                /**
                * Unformat the results into the Context storage area of choice.
                */
                formatter.unformat(aResultsVector, aContext);
    		    
                stmt.close();

                if(autoCommit){
                    if(Trace.doTrace("#TBL", 1024, 2)){
                        String aMessage = "Committing all Database changes...";
                        Trace.trace("#TBL", 1024, 2, null, aMessage);
                    }
                    if (autoConnect){
                        try{
                            disconnect();
                        }
                        catch(DSEException ce){
                            if (Trace.doTrace("#TBL", 1024, 8)){
                                String aMessage = "Database connection cannot be closed." + ce.getMessage();	
                                Trace.trace("#TBL", 1024, 8, null, aMessage);
                            }
                            throw ce; 
                        }
                    }
                }
            }
        }
	    catch (IOException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "IOException trying to execute an SQL Query statement";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw e;
        }
        catch(DSEObjectNotFoundException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "Exception trying to execute an SQL Query statement";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw e;
        }
        catch (SQLException e){
            closeStatement(stmt);
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while executing the SQL Query statement " + anSQLStatement + ": " + e.getMessage();	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the SQL Query statement " + anSQLStatement + ": " + e.getMessage());
        }
    }
    
    /**
    * Updates the given Context through the given formatter with the results
    * of an SQL Query sent to the database.
    */       
    public void executeSQLQuery(String anSQLStatement,
                HashtableIndexedCollectionFormat formatter,
                Context   aContext)
    throws DSESQLException,
	       DSEInvalidArgumentException,	       
	       DSEInvalidRequestException,
	       DSEInternalErrorException,
	       DSEException,
	       DSEObjectNotFoundException,
	       IOException { 
        ResultSet                   aResultSet;
        Vector                      aResultsVector;
        if(Trace.doTrace("#TBL", 1024, 2)){
            String aMessage = "Executing an SQL Query statement.....";        
            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }
	    if (anSQLStatement == null){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQL statement is null.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSEInvalidArgumentException("DSEException.critical", "", "The SQL statement is null.");
	    }
	    if (formatter == null){
	        if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "formatter is null or the argument size is 0.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidArgumentException("DSEException.critical", "", "formatter is null or the argument size is 0");
	    }
	    if (isConnected() == false){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
	    }

	    Statement stmt = null;
	    try{
            synchronized (this){
                stmt = databaseConnection.createStatement();
                aResultSet = stmt.executeQuery(anSQLStatement);

                if(Trace.doTrace("#TBL", 1024, 2)){
                    String aMessage = "Unformatting the results vector into the context....";
                    Trace.trace("#TBL", 1024, 2, null, aMessage);
                }
                aResultsVector = allRowsToRecords(aResultSet);

                /**
                * Unformat the results into the Context storage area of choice.
                */
                formatter.unformat(aResultsVector, aContext);
    		    
                stmt.close();

                if(autoCommit){
                    if(Trace.doTrace("#TBL", 1024, 2)){
                         String aMessage = "Committing all Database changes...";
                         Trace.trace("#TBL", 1024, 2, null, aMessage);
                    }
                    if (autoConnect){
                        try{
                            disconnect();
                        }
                        catch(DSEException ce){
                            if (Trace.doTrace("#TBL", 1024, 8)){
                                String aMessage = "Database connection cannot be closed." + ce.getMessage();	
                                Trace.trace("#TBL", 1024, 8, null, aMessage);
                            }
                            throw ce; 
                        }
                    }
                }
            }
        }
	    catch (IOException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "IOException trying to execute an SQL Query statement";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw e;
	    }
	    catch(DSEObjectNotFoundException e){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "Exception trying to execute an SQL Query statement";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }   
	        throw e;
	    }
	    catch (SQLException e){
            closeStatement(stmt);
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while executing the SQL Query statement " + anSQLStatement + ": " + e.getMessage();	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the SQL Query statement " + anSQLStatement + ": " + e.getMessage());
	    }
    }

    /**
    *     Executes the given SQL Update statement on the database.
    *     @param anSQLStatement    the SQL Statement
    *            an instance of String
    *     @return int the number of affected rows
    *             an integer value.
    * @exception com.ibm.dse.services.jdbc.DSESQLException
    * @exception com.ibm.dse.base.DSEInvalidArgumentException
    * @exception com.ibm.dse.base.DSEInvalidRequestException
    * @exception com.ibm.dse.base.DSEInternalErrorException
    * @exception com.ibm.dse.base.DSEException
    */
    public int executeSQLUpdate(String anSQLStatement)
    throws DSESQLException,
	       DSEInvalidArgumentException,	       
	       DSEInvalidRequestException,
	       DSEInternalErrorException,
	       DSEException { 

	    if (Trace.doTrace("#TBL", 1024, 2)){ 
           String aMessage = "Executing an SQL Update statement.....";
           Trace.trace("#TBL", 1024, 2, null, aMessage);
        }
	    int                         aRowCount;
	    if (anSQLStatement == null){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQL statement is null.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSEInvalidArgumentException("DSEException.critical", "", "The SQL statement is null.");
	    }
        if (isConnected() == false){
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");   
        }
        
	    Statement stmt = null;
	    try{
            synchronized (this){
                stmt = databaseConnection.createStatement();
                aRowCount = stmt.executeUpdate(anSQLStatement);
                stmt.close();
		       
                if(autoCommit){
                    if(Trace.doTrace("#TBL", 1024, 2)){ 
                        String aMessage = "Committing all Database changes...";
                        Trace.trace("#TBL", 1024, 2, null, aMessage);
                    }
                    if (autoConnect){
                        try{
                            disconnect();
                        }
                        catch(DSEException ce){
                            if (Trace.doTrace("#TBL", 1024, 8)){
                                String aMessage = "Database connection cannot be closed." + ce.getMessage();	
                                Trace.trace("#TBL", 1024, 8, null, aMessage);
                            }
                            throw ce; 
                        }
                    }
                }
            }
        }
	    catch (SQLException e){
            closeStatement(stmt);
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while executing the SQL Update statement " + anSQLStatement + ": " + e.getMessage();	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
	        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while executing the SQL Update statement" + anSQLStatement + ": " + e.getMessage());
	    }

        return aRowCount;
    }
    
    /**
   * Returns the autoconnect switch state.
   */
    public boolean getAutoConnect(){
        return autoConnect;
    }

    /**
	* Get the catalog that qualifies this table.
      @return the catalog name.     
    */
    public String getCatalogName() {
	    return catalog;
    }

    /**
   Returns the mapping of column names to data field names.
    @return     Hashtable   the column mapping table
    */
    public Hashtable getColumnsTable(){
    	return columnsTable;
	}
   
    /**
    * Takes a pooled statement if one is available, otherwise creates a new one.
    */
    private Statement getFromStmtPool() throws SQLException{
        synchronized(this) {   
            if (stmtPool.size() > 0) 
                return (Statement) stmtPool.remove(stmtPool.size() - 1);
        }
        return databaseConnection.createStatement();
    }
    
    /**
    returns the procedure name qualified by Schema if any
    */
   public String getFullProcedureName(String procedureName)
    {   
        if (getSchemaName() == null)
            return procedureName;
        if (procedureName.indexOf(".") == -1)
            return getSchemaName() + "." + procedureName;
        else return procedureName;
    }
    
    /**
    returns table name qualified by Schema if any
    */
    public String getFullTableName()
    {   
        if (getSchemaName() == null)
            return tableName;
        return getSchemaName() + "." + tableName;
    }
   /**
   * Returns the inUse flag.
   */    
    public boolean getInUse(){
        return inUse;
    }
    
    /**
	* Returns the JDBC driver.
	*/
    public String getJDBCDriver(){
        return JDBCDriver;
    }
    
    /**
    *Returns ResultSetMetaData object containing all of 
    *the column names for the specified Database Table.
    * The first column is 1, the second is 2, etc.
        The data about aTableName is kept inside a hashtable.
            @param aTableName - the name of the Table, an instance of String 
         @return ResultSetMetaData - the Table Meta-data in a DatabaseResultSetMetaData object
                Column names start with 1
         @exception DSEInternalErrorException 
         @exception DSESQLException
    */    
    protected DatabaseResultSetMetaData getMetaData(String aTableName) 
        throws DSEInternalErrorException, DSESQLException, DSEInvalidArgumentException,
            DSEInvalidRequestException, DSEException
    {           
        if(aTableName == null || aTableName.equals("")) {
            if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "The Table name is not valid: " + aTableName + ".";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidArgumentException(DSEException.critical, "", "The Table name is not valid: " + aTableName + ".");
        }
        
        DatabaseResultSetMetaData   trsmd;               

        trsmd = (DatabaseResultSetMetaData)tablesMetaData.get(aTableName);

        if(trsmd != null)
            return trsmd; 

        Statement stmt = null;
        try{
                if (isConnected() == false){
                    if (Trace.doTrace("#TBL", 1024, 8)){
                        String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";	
                        Trace.trace("#TBL", 1024, 8, null, aMessage);
                    }	
                    throw new DSEInvalidRequestException("DSEException.critical", "", "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
                }
                
                stmt = databaseConnection.createStatement();
                String preparedString="SELECT * FROM " + aTableName + " WHERE 1=0";
                ResultSet rs = stmt.executeQuery(preparedString);

                if (rs == null){
                        if (Trace.doTrace("#TBL", 256, 16)){
                                String aMessage = "ResultSet reference is null.";	
                                Trace.trace("#TBL", 256, 16, null, aMessage);
                        }
                        throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
                }

                trsmd = new DatabaseResultSetMetaData(rs.getMetaData());
                rs.close();
                stmt.close();
                
                if (trsmd == null)
                {
                    if (Trace.doTrace("#TBL", 1024, 4)){
                            String aMessage = "ResultSetMetaData is null for Table " + aTableName +
                                ". Not added to tablesMetaData Hashtable";	
                            Trace.trace("#TBL", 1024, 4, null, aMessage);
                    }                      
                }
                else
                {
                    // populate the Hashtables
                    addTableColumnData(trsmd, aTableName);
                }
                
                return trsmd;
        }
	    catch (SQLException e){
	        closeStatement(stmt);
	        if (Trace.doTrace("#TBL", 1024, 8)){
                String aMessage = "SQLException while retrieving Table column data for Table " + aTableName + ": " + e.getMessage();	
                Trace.trace("#TBL", 1024, 8, null, aMessage);
	        }
	        throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(), "SQLException while retrieving Table column data for Table " + aTableName + ": " + e.getMessage());
	    }
    }    
    
    private Hashtable getOutputParameters(CallableStatement stmt, StoredProcMetaData spmd) throws SQLException
    {
        Hashtable outputDataHashtable = new Hashtable();
        int startIndex = spmd.counterIn + 1;
        // process the INOUT parameters
        for(int i = 0; i < spmd.counterInOut; i++)
        {
            String paramName= spmd.parametersInOut[i].getParamName();
    
            String dataFieldName = (String) columnsTable.get(paramName);
            if (dataFieldName == null) 
                dataFieldName = paramName;
            outputDataHashtable.put(dataFieldName, stmt.getObject(startIndex + i));    
        }
        startIndex = spmd.counterIn + spmd.counterInOut + 1;
        // process the OUT parameters        
        for(int i = 0; i < spmd.counterOut; i++)
        {
            String paramName= spmd.parametersOut[i].getParamName();
    
            String dataFieldName = (String) columnsTable.get(paramName);
            if (dataFieldName == null) 
                dataFieldName = paramName;
            outputDataHashtable.put(dataFieldName, stmt.getObject(startIndex + i));    
        }
        return outputDataHashtable;
    }
   
    /**
   * Gets the database schema name.
      @return String    the database schema name.
   */
    public String getSchemaName(){
        return schema;
    }
    
    /**
    * Returns the table name.
    */   
    public String getTableName() {
        return tableName;
    }
    
    public void initialize() throws DSEException{ }
       
    /**
    * Maps the column given by the tag's "id" attribute to the data field named by its "dataName" attribute.
    */
    public Object initializeColumnFrom(Tag aTag){
        String attName   = null;
        String attValue  = "";
        
        Enumeration e = aTag.getAttrList().elements();
        TagAttribute att;
        while (e.hasMoreElements()) {
            att = (TagAttribute) e.nextElement();
            if ( att.getName().equals("id") ) {
                    attName = (String) att.getValue();
            }
            else if (att.getName().equals("dataName") ) {
                attValue = (String) att.getValue();
            }
        }
        
        if(attValue.length() > 0)
            getColumnsTable().put(attName, attValue);
            
        return this;
    }


    /**
     * Client method. Reads the service attributes and the column-to-field mapping entries from the
     * configuration.
     * @param aTag com.ibm.dse.base.Tag
     * @exception java.io.IOException
     * @see com.ibm.dse.services.jdbc.JDBCService
     */
    public Object initializeFrom(Tag aTag) throws IOException {
        Enumeration e = aTag.getAttrList().elements();

        TagAttribute att;

        while (e.hasMoreElements()) {
            att = (TagAttribute) e.nextElement();

            if (att.getName().equals("id")) {
                setName((String) att.getValue());
            } else if (att.getName().equals("autoCommit")) {
                setAutoCommit(((String) att.getValue()).equals("true"));
            } else if (att.getName().equals("autoConnect")) {
                setAutoConnect(((String) att.getValue()).equals("true"));
            } else if (att.getName().equals("databaseURL")) {
                setDatabaseURL((String) att.getValue());
            } else if (att.getName().equals("table")) {
                setTableName((String) att.getValue());
            } else if (att.getName().equals("schema")) {
                setSchemaName((String) att.getValue());
            } else if (att.getName().equals("catalog")) {
                setCatalogName((String) att.getValue());
            } else if (att.getName().equals("primaryKeys")) {
                setPrimaryKeys(att.getValue().equals("true") || att.getValue().equals("yes"));
            } else if (att.getName().equals("user")) {
                setUser((String) att.getValue());
            } else if (att.getName().equals("password")) {
                setPassword((String) att.getValue());
            } else if (att.getName().equals("poolName")) {
                setPoolName((String) att.getValue());
            } else if (att.getName().equals("JDBCDriver")) {
                setJDBCDriver((String) att.getValue());
            } else if (att.getName().equals("waitRetry")) {
                setWaitRetry(att.getValue().equals("true") || att.getValue().equals("yes"));
            } else if (att.getName().equals("dataSourceName")) {
                setDataSourceName((String) att.getValue());
            } else if (att.getName().equals("sharedConnection")) {
                setSharedConnection((String) att.getValue());
            } else if (att.getName().equals("statementPoolSize")) {
                try {
                    setStatementPoolSize(new Integer((String) att.getValue()));
                } catch (NumberFormatException exception) {
                    setStatementPoolSize(32);
                }
            }
        }

        // informs the base class that the configuration file has been completely parsed,
        // thus we can assemble the connection properties table
        buildConnectionProperties();

        Enumeration theSubTags = aTag.getSubTags().elements();
        Tag nextSubTag = null;

        while (theSubTags.hasMoreElements()) {
            nextSubTag = (Tag) theSubTags.nextElement();

            if ((nextSubTag == null) || !nextSubTag.getName().equals("column")) {
                continue;
            }

            initializeColumnFrom(nextSubTag);
        }

        return this;
    }

    /**
     * Verifies if all necessary conditions are satisfied to carry out the operation connect(). If
     * they are not, this method invokes the operation to establish the connection on behalf of the
     * caller.
     * @exception DSEInvalidRequestException If conditions are not good.
     * @exception DSEInternalErrorException If some other condition occurs.
     * @exception DSESQLException If a SQLException occurs.
     * @exception DSEException If some other error occurs.
     */
    public boolean isConnected() throws DSEInvalidRequestException, DSEInternalErrorException, DSESQLException,
        DSEException {
        try {
            if ((databaseConnection == null) || databaseConnection.isClosed() || !verifyConnection()) {
                if (autoConnect) {
                    if ((dataSourceName == null) && databaseURL.equals("")) {
                        if (Trace.doTrace("#TBL", 1024, 8)) {
                            String aMessage = "The Database URL is null.";

                            Trace.trace("#TBL", 1024, 8, null, aMessage);
                        }

                        throw new DSEInvalidRequestException(
                            "DSEException.critical", "",
                            "Automatic connect cannot be run if the Database URL is null.");
                    }

                    if ((user == null) || user.equals("") || (password == null) || password.equals("")) {
                        connect(getDatabaseURL());
                    } else {
                        connect(getDatabaseURL(), getUser(), getPassword());
                    }
                }
            }
        } catch (SQLException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException when trying to request connection information." + ce.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", ce.getErrorCode(), ce.getSQLState(),
                                      ce.getMessage());
        } catch (DSESQLException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "DSESQLException when trying to request connection information." + ce.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw ce;
        } catch (DSEException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "DSEException when trying to request connection information." + ce.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw ce;
        }

        return (databaseConnection != null);
    }

    /**
     * Similar to the method isConnected(). Just checks if there is an open connection to the
     * database and does not run the operation connect(). Instead of throwing an exception, it
     * returns true or false.
     * @return True if there is an open connection; otherwise, it is false.
     * @exception DSESQLException If a SQLException occurs.
     * @exception DSEException If some other error occurs.
     * @see com.ibm.dse.services.jdbc.JDBCTable#isConnected()
     */
    public boolean isConnectionOpen() throws DSESQLException, DSEException {
        try {
            if ((databaseConnection == null) || databaseConnection.isClosed() || !verifyConnection()) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException when trying to request connection information." + ce.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", ce.getErrorCode(), ce.getSQLState(),
                                      ce.getMessage());
        }
    }

    /**
     * Tells you if the resultSet comes with the primary keys from the table.
     * @return True if resultSet contains primary keys.
     */
    public boolean isPrimaryKeys() {
        return primaryKeys;
    }

    /**
     * Loads the configured JDBC driver, or the default one if none is set. Generates a
     * DSEInternalErrorException in case of error.
     * @exception DSEInternalErrorException If an error occurs.
     */
    public void loadDriver() throws DSEInternalErrorException {
        String driver = getJDBCDriver();

        if (driver == null) {
            setJDBCDriver(TableConstants.TB_DEFAULT_JDBCDRIVER);
            driver = TableConstants.TB_DEFAULT_JDBCDRIVER;
        }

        loadDriver(driver);
    }

    /**
     * Loads the driver. In case of error, generates a DSEInternalErrorException. The mechanism used
     * to load the driver is Class.forName.
     * @param aDriverName It is the driver name.
     * @exception DSEInternalErrorException If an error occurs.
     */
    public void loadDriver(String aDriverName) throws DSEInternalErrorException {
        if (Trace.doTrace("#TBL", 1024, 2)) {
            String aMessage = "loadDriver (" + aDriverName + ")";

            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }

        try {
            Class
                    .forName(aDriverName)
                    .newInstance();
        } catch (Exception e) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "Exception while loading JDBC driver: " + aDriverName + ". " + e.getMessage();

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInternalErrorException("DSEException.critical", "",
                                                "Exception while loading JDBC driver: " + aDriverName + ". "
                                                + e.getMessage());
        }
    }

    /**
     * Builds the parameter placeholder list, such as "(?,?)", for a stored procedure call.
     * @param numberOfParameters The numeric parameter.
     */
    private String prepareParametersForCall(int numberOfParameters) {
        String result = "(";

        if (numberOfParameters > 0) {
            for (int i = 1; i < numberOfParameters; i++) {
                result = result + "?,";
            }

            result = result + "?";
        }

        result = result + ")";

        return result;
    }

    /**
     * Utility method that builds a row (Vector) object with the value taken from the
     * aDataHashtable. All values are Objects. This method verifies the mapping between the fields
     * and COLUMNs, as read from the configuration file.
     * @param aDataHashtable The \ref MappedRecord that contains the data.
     * @return A Vector with the values.
     * @exception DSEInvalidRequestException If there is an invalid request. For example, there is no
     * connection.
     * @exception DSEInternalErrorException If an internal error occurs.
     * @exception DSEInvalidArgumentException If any argument is not valid.
     * @exception DSESQLException If some SQLException occurs.
     * @exception DSEException If some other error occurs.
     */
    private Vector recordToRow(Hashtable aDataHashtable) throws DSEInvalidRequestException,
            DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException, DSEException {
        if (columnsTable == null) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "The columns hashtable is null.";

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInvalidArgumentException("DSEException.critical", "", "The columns table reference is null.");
        }

        Vector listOfValues = new Vector();
        DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());

        if (rsmd == null) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "getMetaData() returned null.";

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData() returned null.");
        }

        int columnsCount = rsmd.getColumnCount();
        String columnName = null;
        String dataFieldName = null;
        Object value = null;

        if (columnsCount == 0) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "Invalid columns count: " + columnsCount;

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInternalErrorException("DSEException.critical", "",
                                                "Invalid columns count: " + columnsCount);
        }

        // columns indexes begin from 1
        for (int i = 1; i <= columnsCount; i++) {
            columnName = rsmd.getColumnName(i);

            // looks up field name in columns hashtable
            dataFieldName = (String) columnsTable.get(columnName);

            // if no mapping was found, the field has the column's name
            if (dataFieldName == null) {
                dataFieldName = columnName;
            }

            // gets the field value from the MappedRecord
            value = aDataHashtable.get(dataFieldName);

            listOfValues.addElement(value);
        }

        return listOfValues;
    }

    /**
     * Utility method that builds a row (Vector) object with the value taken from the
     * aDataHashtable. This method verifies the mapping between the fields and columns, as read from
     * the configuration file. Each row element is a Vector of two objects: 0 - Object value 1 -
     * Integer columnType. Primary key columns are skipped.
     * @param aDataHashtable The \ref MappedRecord that contains the data
     * @return A Vector composed of a list of Vector, where each element has a column value with
     * its type.
     * @exception DSEInvalidRequestException If there is an invalid request. For instance, there is
     * no connection.
     * @exception DSEInternalErrorException If an internal error occurs.
     * @exception DSEInvalidArgumentException If any argument is not valid.
     * @exception DSESQLException If some SQLException occurs.
     * @exception DSEException If an error occurs.
     */
    private Vector recordToRowForUpdate(Hashtable aDataHashtable) throws DSEInvalidRequestException,
            DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException, DSEException {
        if (columnsTable == null) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "The columns hashtable is null.";

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInvalidArgumentException("DSEException.critical", "", "The columns table reference is null.");
        }

        Vector listOfValues = new Vector();

        try {
            DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());

            if (rsmd == null) {
                if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "getMetaData() returned null.";

                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }

                throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData() returned null.");
            }

            int columnsCount = rsmd.getColumnCount();
            String columnName = null;
            String dataFieldName = null;
            Object value = null;

            if (columnsCount == 0) {
                if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "Invalid columns count: " + columnsCount;

                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }

                throw new DSEInternalErrorException("DSEException.critical", "",
                                                    "Invalid columns count: " + columnsCount);
            }

            Vector primaryKeys = new Vector();

            if (isPrimaryKeys()) {
                if (!primaryKeysHashtable.containsKey(getFullTableName())) {
                    ResultSet primaryKeyResultSet = metaData.getPrimaryKeys(getCatalogName(), getSchemaName(),
                                                                             getTableName());

                    while (primaryKeyResultSet.next()) {
                        primaryKeys.addElement(primaryKeyResultSet.getString("COLUMN_NAME"));
                    }

                    primaryKeyResultSet.close();
                    primaryKeysHashtable.put(getFullTableName(), primaryKeys);
                } else {
                    primaryKeys = (Vector) primaryKeysHashtable.get(getFullTableName());
                }
            }

            // column indexes begin from 1
            for (int i = 1; i <= columnsCount; i++) {
                columnName = rsmd.getColumnName(i);

                Integer columnType = new Integer(rsmd.getColumnType(i));

                // only build the row parameters for the non-primary keys
                if (!isPrimaryKeys() || !primaryKeys.contains(columnName)) {
                    // looks up field name in columns hashtable
                    dataFieldName = (String) columnsTable.get(columnName);

                    // if no mapping was found, the field has the column's name
                    if (dataFieldName == null) {
                        dataFieldName = columnName;
                    }

                    // gets the field value from the MappedRecord
                    value = aDataHashtable.get(dataFieldName);

                    Vector valueVector = new Vector();

                    valueVector.addElement(value);
                    valueVector.addElement(columnType);
                    listOfValues.addElement(valueVector);
                }
            }

            return listOfValues;
        } catch (SQLException e) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException while converting record to row: " + e.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                                      "SQLException while converting record to row: " + e.getMessage());
        }
    }

    /**
     * Utility method that builds a row (Vector) object with the value taken from the
     * aDataHashtable. This method verifies the mapping between the fields and columns, as read from
     * the configuration file. Each row element is a Vector of two objects: 0 - Object value 1 -
     * Integer columnType. Only non-primary-key columns listed in aColumnsVector are included.
     * @param aDataHashtable The \ref MappedRecord that contains the data
     * @param aColumnsVector The vector with the proper column names.
     * @return A Vector composed of a list of Vector, where each element has a column value with
     * its type.
     * @exception DSEInvalidRequestException If there is an invalid request. For instance, there is
     * no connection.
     * @exception DSEInternalErrorException If an internal error occurs.
     * @exception DSEInvalidArgumentException If any argument is not valid.
     * @exception DSESQLException If some SQLException occurs.
     * @exception DSEException If an error occurs.
     */
    private Vector recordToRowForUpdate(Hashtable aDataHashtable, Vector aColumnsVector)
            throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException,
            DSEException {
        if (columnsTable == null) {
            if (Trace.doTrace("#TBL", 256, 16)) {
                String aMessage = "The columns hashtable is null.";

                Trace.trace("#TBL", 256, 16, null, aMessage);
            }

            throw new DSEInvalidArgumentException("DSEException.critical", "", "The columns table reference is null.");
        }

        Vector listOfValues = new Vector();

        try {
            DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());

            if (rsmd == null) {
                if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "getMetaData() returned null.";

                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }

                throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData() returned null.");
            }

            int columnsCount = rsmd.getColumnCount();
            String columnName = null;
            String dataFieldName = null;
            Object value = null;

            if (columnsCount == 0) {
                if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "Invalid columns count: " + columnsCount;

                    Trace.trace("#TBL", 256, 16, null, aMessage);
                }

                throw new DSEInternalErrorException("DSEException.critical", "",
                                                    "Invalid columns count: " + columnsCount);
            }

            Vector primaryKeys = new Vector();

            if (isPrimaryKeys()) {
                if (!primaryKeysHashtable.containsKey(getFullTableName())) {
                    ResultSet primaryKeyResultSet = metaData.getPrimaryKeys(getCatalogName(), getSchemaName(),
                                                                             getTableName());

                    while (primaryKeyResultSet.next()) {
                        primaryKeys.addElement(primaryKeyResultSet.getString("COLUMN_NAME"));
                    }

                    primaryKeyResultSet.close();
                    primaryKeysHashtable.put(getFullTableName(), primaryKeys);
                } else {
                    primaryKeys = (Vector) primaryKeysHashtable.get(getFullTableName());
                }
            }

            // columns indexes begin from 1
            for (int i = 1; i <= columnsCount; i++) {
                columnName = rsmd.getColumnName(i);

                // only build the row parameters for the non primary keys
                if (!isPrimaryKeys() || !primaryKeys.contains(columnName)) {
                    // looks up if the column name is on column vector
                    if (aColumnsVector.contains(columnName)) {
                        // looks up field name in columns hashtable
                        dataFieldName = (String) columnsTable.get(columnName);

                        // if no mapping was found, the field has the column's name
                        if (dataFieldName == null) {
                            dataFieldName = columnName;
                        }

                        // gets the field value from the MappedRecord
                        value = aDataHashtable.get(dataFieldName);

                        Integer columnType = new Integer(rsmd.getColumnType(i));
                        Vector valueVector = new Vector();

                        valueVector.addElement(value);
                        valueVector.addElement(columnType);
                        listOfValues.addElement(valueVector);
                    }
                }
            }

            return listOfValues;
        } catch (SQLException e) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException while converting record to row: " + e.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                                      "SQLException while converting record to row: " + e.getMessage());
        }
    }

    /**
     * RegisterOutputParameters.
     * @param stmt java.sql.CallableStatement
     * @param spmd com.ibm.dse.services.jdbc.StoredProcMetaData
     * @exception java.sql.SQLException
     */
    private void registerOutputParameters(CallableStatement stmt, StoredProcMetaData spmd) throws SQLException {
        // index of first OUT/IN OUT parameter is counterIn+1
        int startIndex = spmd.counterIn + 1;

        for (int i = 0; i < spmd.counterInOut; i++) {
            int paramType = spmd.parametersInOut[i].getParamType();

            stmt.registerOutParameter(startIndex + i, paramType);
        }

        // index of first OUT parameter is counterIn+ counterInOut +1
        startIndex = spmd.counterIn + spmd.counterInOut + 1;

        for (int i = 0; i < spmd.counterOut; i++) {
            int paramType = spmd.parametersOut[i].getParamType();

            stmt.registerOutParameter(startIndex + i, paramType);
        }
    }

    /**
     * Empty implementation. Does nothing.
     * @exception com.ibm.dse.base.DSEException
     */
    public void reset() throws DSEException {
        return;
    }

    /**
     * Resets the statement pool. Synchronized so that only one thread resets the statements at a
     * time.
     */
    private synchronized void resetStmtPool() {
        // closes and clears the pooled statements
        for (int i = 0; i < stmtPool.size(); i++)
            closeStatement((Statement) stmtPool.elementAt(i));
        stmtPool.clear();
    }

    /**
     * Utility method to retrieve all rows in the table that match the criteria passed in the
     * aSearchCondition parameter.
     * @param aSearchCondition A string of the SQL condition that must be satisfied. For instance:
     * "STATUS='OPEN' AND TYPE='A'". The condition can be an empty string; in this case the method
     * retrieves all data in the table.
     * @return A Vector of MappedRecord, with all records that match the condition.
     * @exception DSEInvalidRequestException If there is an invalid request. For example, it does
     * not exist a connection.
     * @exception DSEInternalErrorException If an internal error occurs.
     * @exception DSEInvalidArgumentException If the argument is not valid.
     * @exception DSESQLException If some SQLException occurs.
     * @exception DSEException If some other error occurs.
     */
    public Vector retrieveRecordsMatching(String aSearchCondition) throws DSEInternalErrorException,
            DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException, DSEException {
        if (Trace.doTrace("#TBL", 1024, 2)) {
            String aMessage = "retrieveRecords(" + aSearchCondition + ")";

            Trace.trace("#TBL", 1024, 2, null, aMessage);
        }

        if (aSearchCondition == null) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSEInvalidRequestException("DSEException.critical", "",
                                                 "aSearchCondition value is not valid: " + aSearchCondition);
        }

        if (!isConnected()) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSEInvalidRequestException(
                "DSEException.critical", "",
                "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
        }

        Statement stmt = null;
        ResultSet rs = null;
        Hashtable dataHashtable = null;
        Vector vectorOfHashtable = null;
        String preparedString;

        try {
            // carry out the retrieve as a critical region
            synchronized (this) {
                stmt = getFromStmtPool();

                if (stmt == null) {
                    if (Trace.doTrace("#TBL", 256, 16)) {
                        String aMessage = "getDatabaseConnection().createStatement() return null";

                        Trace.trace("#TBL", 256, 16, null, aMessage);
                    }

                    throw new DSEInternalErrorException(
                        "DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
                }

                // build the statement for the current table
                if (aSearchCondition.equals("")) {
                    // JDBC query syntax: SELECT select_expression FROM table_list WHERE
                    preparedString = "SELECT * FROM " + getFullTableName();
                } else {
                    preparedString = "SELECT * FROM " + getFullTableName() + " WHERE " + aSearchCondition;
                }

                // Execute the query
                rs = stmt.executeQuery(preparedString);

                if (rs == null) {
                    if (Trace.doTrace("#TBL", 256, 16)) {
                        String aMessage = "ResultSet reference is null.";

                        Trace.trace("#TBL", 256, 16, null, aMessage);
                    }

                    throw new DSEInternalErrorException("DSEException.critical", "",
                                                        "ResultSet reference is null.");
                }

                // Builds the array of MappedRecord to return
                vectorOfHashtable = allRowsToRecords(rs);

                // Closes the result set
                rs.close();
                returnToStmtPool(stmt);

                // If autoConnect is true and autoCommit is true close connection
                if (autoConnect && autoCommit) {
                    try {
                        disconnect();
                    } catch (DSEException ce) {
                        // transparently pass along the caught exception
                        if (Trace.doTrace("#TBL", 1024, 8)) {
                            String aMessage = "Database connection cannot be closed." + ce.getMessage();

                            Trace.trace("#TBL", 1024, 8, null, aMessage);
                        }

                        throw ce;
                    }
                }

                return vectorOfHashtable;
            } // end of synchronized region
        } catch (SQLException e) {
            closeStatement(stmt);
            if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "SQLException while retrieving records from table " + getFullTableName() + ": "
                                  + e.getMessage();

                Trace.trace("#TBL", 1024, 8, null, aMessage);
            }

            throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                                      "SQLException while retrieving records from table " + getFullTableName() + ": "
                                      + e.getMessage());
        }

    }

  public void retrieveRecordsMatching(
    String aSearchCondition,
    Context aContext,
    HashtableIndexedCollectionFormat anOutputFormat)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException,
      java.io.IOException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }

    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aContext reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
    }
    if (anOutputFormat == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "anOutputFormat reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "anOutputFormat reference is null.");
    }
    if (!isConnected()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
    }

    Statement stmt = null;
    ResultSet rs = null;
    Hashtable dataHashtable = null;
    Vector vectorOfHashtable = null;

    try {

      synchronized (this) {
        stmt = getFromStmtPool();
        if (stmt == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "getDatabaseConnection().createStatement() return null";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
        }
        String preparedString;
        if (aSearchCondition.equals(""))
          preparedString = "SELECT * FROM " + getFullTableName();
        else
          preparedString = "SELECT * FROM " + getFullTableName() + " WHERE " + aSearchCondition;
        rs = stmt.executeQuery(preparedString);

        if (rs == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "ResultSet reference is null.";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
        }
        vectorOfHashtable = allRowsToRecords(rs);
        rs.close();
        returnToStmtPool(stmt);
        if (autoConnect && autoCommit) {
          //Disconnect the database.
          try {
            disconnect();
          } catch (Exception ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              final String aMessage = "Database connection cannot be closed." + ce.getMessage();
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEException("DSEException.critical", "", ce.getMessage());
          }
        }
        if (Trace.doTrace("#TBL", 1024, 2)) {
          final String aMessage = "Unformatting " + vectorOfHashtable.size() + " records...";
          Trace.trace("#TBL", 1024, 2, null, aMessage);
        }
        anOutputFormat.unformat(vectorOfHashtable, aContext);
      }
    } catch (java.io.IOException e) {
      if (Trace.doTrace("#TBL", 256, 16)) {
        final String aMessage = "Error while retrieving records from table: " + e.getMessage();
        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw e;
    } catch (SQLException e) {
      closeStatement(stmt);
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage();
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical",
        "",
        e.getErrorCode(),
        e.getSQLState(),
        "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
    }
  }

  public void retrieveRecordsMatching(String aSearchCondition, Context aContext, String anOutputFormatName)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException,
      java.io.IOException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aContext reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
    }
    if (anOutputFormatName == null || anOutputFormatName.equals("")) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "anOutputFormatName reference is null or the argument size is 0.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical",
        "",
        "anOutputFormatName reference is null or the argument size is 0");
    }

    try {
      HashtableIndexedCollectionFormat formatter = (HashtableIndexedCollectionFormat) FormatElement.readObject(
        anOutputFormatName);
      if (formatter == null) {
        if (Trace.doTrace("#TBL", 256, 16)) {
          final String aMessage = "The formatter reference is null.";
          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
      }
      retrieveRecordsMatching(aSearchCondition, aContext, formatter);
    } catch (java.io.IOException e) {
      if (Trace.doTrace("#TBL", 256, 16)) {
        final String aMessage = e.getMessage();
        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw e;
    }
  }

  /**
   *   * This operation retrieves all records matching a given condition, reading only the columns
   *   * requested in aColumnsVector. The records are returned in a Vector.
   *   * @param aSearchCondition a String specifying the search condition (without the WHERE clause).
   *   * @param aColumnsVector a Vector containing the columns to be retrieved.
   *   * @return Vector  a Vector containing the retrieved records.
   *   * @exception DSEInternalErrorException thrown when error is in JDBCService or database
   *   * @exception DSEInvalidRequestException thrown when aSearchCondition is null or there is no connection.
   *   * @exception DSEInvalidArgumentException thrown when no column is specified
   *   * @exception DSESQLException thrown when the query fails
   *   * @exception DSEException this class throws others
   *   
   */
  public Vector retrieveRecordsMatching(String aSearchCondition, Vector aColumnsVector)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aColumnsVector == null || aColumnsVector.isEmpty()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "Invalid columns vector. At least one column should be specified";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical",
        "",
        "Invalid columns vector. At least one column should be specified");
    }
    if (!isConnected()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
    }

    Statement stmt = null;
    ResultSet rs = null;
    Hashtable dataHashtable = null;
    Vector vectorOfHashtable = null;

    try {
      synchronized (this) {
        stmt = getFromStmtPool();
        if (stmt == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "getDatabaseConnection().createStatement() return null";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
        }
        Enumeration columnsEnum = aColumnsVector.elements();
        String columnName;
        String columnNames = "";
        while (columnsEnum.hasMoreElements()) {
          columnName = (String) columnsEnum.nextElement();
          if (columnsEnum.hasMoreElements())
            columnNames += columnName + ", ";
          else
            columnNames += columnName;
        }
        String preparedString;
        if (aSearchCondition.equals(""))
          preparedString = "SELECT " + columnNames + " FROM " + getFullTableName();
        else
          preparedString = "SELECT " + columnNames + " FROM " + getFullTableName() + " WHERE " + aSearchCondition;
        rs = stmt.executeQuery(preparedString);

        if (rs == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "ResultSet reference is null.";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
        }
        vectorOfHashtable = allRowsToRecords(rs);
        rs.close();
        returnToStmtPool(stmt);
        if (autoConnect && autoCommit) {
          //Disconnect the database
          try {
            disconnect();
          } catch (DSEException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              final String aMessage = "Database connection cannot be closed." + ce.getMessage();
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw ce;
          }
        }

        return vectorOfHashtable;

      }
    } catch (SQLException e) {
      closeStatement(stmt);
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage();
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical",
        "",
        e.getErrorCode(),
        e.getSQLState(),
        "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
    }
  }

  /**
   * This operation retrieves all records matching a given condition, reading only the columns
   *   * requested in aColumnsVector, and unformats them into aContext.
   *   * @param aSearchCondition a String specifying the search condition (without the WHERE clause).
   *   * @param aColumnsVector a Vector containing the columns to be retrieved.
   *   * @param aContext a Context element in which the retrieved objects will be added.
   *   * @param anOutputFormat a HashtableIndexedCollectionFormat element used to unformat the retrieved records, and
   *   * put them in aContext.
   *   * @exception DSEInternalErrorException  thrown when error is in
   * JDBCService or database
   *   * @exception DSEInvalidRequestException  thrown when aSearchCondition is null.
   *   * Thrown when Connection is not open.
   *   * @exception DSEInvalidArgumentException this class throws others
   *   * @exception DSESQLException this class throws others
   *   * @exception DSEException this class throws others
   *   
   */
  public void retrieveRecordsMatching(
    String aSearchCondition,
    Vector aColumnsVector,
    Context aContext,
    HashtableIndexedCollectionFormat anOutputFormat)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aColumnsVector == null || aColumnsVector.isEmpty()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "Invalid columns vector. At least one column should be specified";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical",
        "",
        "Invalid columns vector. At least one column should be specified");
    }
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aContext reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
    }
    if (anOutputFormat == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "anOutputFormat reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "anOutputFormat reference is null.");
    }
    if (!isConnected()) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
    }

    Statement stmt = null;
    ResultSet rs = null;
    Hashtable dataHashtable = null;
    Vector vectorOfHashtable = null;

    try {

      synchronized (this) {
        stmt = getFromStmtPool();
        if (stmt == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "getDatabaseConnection().createStatement() return null";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "getDatabaseConnection().createStatement() return null");
        }
        Enumeration columnsEnum = aColumnsVector.elements();
        String columnName;
        String columnNames = "";
        while (columnsEnum.hasMoreElements()) {
          columnName = (String) columnsEnum.nextElement();
          if (columnsEnum.hasMoreElements())
            columnNames += columnName + ", ";
          else
            columnNames += columnName;
        }
        String preparedString;
        if (aSearchCondition.equals(""))
          preparedString = "SELECT " + columnNames + " FROM " + getFullTableName();
        else
          preparedString = "SELECT " + columnNames + " FROM " + getFullTableName() + " WHERE " + aSearchCondition;
        rs = stmt.executeQuery(preparedString);

        if (rs == null) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            final String aMessage = "ResultSet reference is null.";
            Trace.trace("#TBL", 256, 16, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "ResultSet reference is null.");
        }
        vectorOfHashtable = allRowsToRecords(rs);
        rs.close();
        returnToStmtPool(stmt);
        if (autoConnect && autoCommit) {
          //Closes the database
          try {
            disconnect();
          } catch (DSEException ce) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              final String aMessage = "Database connection cannot be closed." + ce.getMessage();
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw ce;
          }
        }
        if (Trace.doTrace("#TBL", 1024, 2)) {
          final String aMessage = "Unformatting " + vectorOfHashtable.size() + " records...";
          Trace.trace("#TBL", 1024, 2, null, aMessage);
        }
        anOutputFormat.unformat(vectorOfHashtable, aContext);
      }
    } catch (java.io.IOException e) {
      if (Trace.doTrace("#TBL", 256, 16)) {
        final String aMessage = "IOException while retrieving records: " + e.getMessage();
        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw new DSEInternalErrorException("DSEException.critical", "", e.getMessage());
    } catch (SQLException e) {
      closeStatement(stmt);
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage =
          "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage();
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical",
        "",
        e.getErrorCode(),
        e.getSQLState(),
        "SQLException while retrieving records from table " + getFullTableName() + ": " + e.getMessage());
    }
  }

  /**
   *   * This operation retrieves all records matching a given condition, reading only the columns
   * requested in aColumnsVector, and unformats them into aContext with the named format.
   *   * @param aSearchCondition a String specifying the search condition (without the WHERE clause).
   *   * @param aColumnsVector a Vector containing the columns to be retrieved.
   *   * @param aContext a Context element in which the retrieved objects will be added.
   *   * @param anOutputFormatName a String representing the identifier of a
   * HashtableIndexedCollectionFormat element used to unformat the retrieved records, and put
   *   * them in aContext.
   *   * @exception DSEInternalErrorException thrown when the formatter cannot be obtained.
   *   * @exception DSEInvalidRequestException this class throws others
   *   * @exception DSEInvalidArgumentException this class throws others
   *   * @exception DSESQLException this class throws others
   *   * @exception DSEException this class throws others
   *   
   */
  public void retrieveRecordsMatching(
    String aSearchCondition,
    Vector aColumnsVector,
    Context aContext,
    String anOutputFormatName)
    throws
      DSEInternalErrorException,
      DSEInvalidRequestException,
      DSEInvalidArgumentException,
      DSESQLException,
      DSEException,
      java.io.IOException {

    if (Trace.doTrace("#TBL", 1024, 2)) {
      final String aMessage = "retrieveRecords(" + aSearchCondition + ")";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidRequestException(
        "DSEException.critical",
        "",
        "aSearchCondition value is not valid: " + aSearchCondition);
    }
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "aContext reference is null.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
    }
    if (anOutputFormatName == null || anOutputFormatName.equals("")) {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        final String aMessage = "anOutputFormatName reference is null or the argument size is 0.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical",
        "",
        "anOutputFormatName reference is null or the argument size is 0");
    }

    try {
      HashtableIndexedCollectionFormat formatter = (HashtableIndexedCollectionFormat) FormatElement.readObject(
        anOutputFormatName);
      if (formatter == null) {
        if (Trace.doTrace("#TBL", 256, 16)) {
          final String aMessage = "The formatter reference is null.";
          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
      }
      retrieveRecordsMatching(aSearchCondition, aColumnsVector, aContext, formatter);
    } catch (java.io.IOException e) {
      if (Trace.doTrace("#TBL", 256, 16)) {
        final String aMessage = "IOException while retrieving records: " + e.getMessage();
        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw e;
    }
  }

  // Closes a statement, if any, ignoring a failure to close.
  private static void closeStatement(Statement stmt) {
    if (stmt != null) {
      try {
        stmt.close();
      } catch (SQLException e) {
      }
    }
  }

  // Puts the statement back into the pool, or closes it when the pool is full.
  private void returnToStmtPool(Statement stmt) throws SQLException {
    if (stmt == null) {
      return;
    }

    synchronized (this) {
      if (stmtPool.size() < stmtPoolSize) {
        stmtPool.add(stmt);
        return;
      }
    }
    stmt.close();
  }

  /**
   * This method rolls back the current Database transaction if autoCommit attribute is
   * false, otherwise, it has no effect.
   * 
   * @exception DSESQLException An SQL exception occurred.
   */
  public void rollback () throws DSESQLException {
    // The rollback is issued only when autoCommit is false. With autoCommit true, each statement
    // has already been committed, so this path only traces.
    if (!autoCommit) {
      try {
        // A missing connection is not treated as an error: the method traces and returns normally.
        if (databaseConnection == null) {
          if (Trace.doTrace("#TBL", 1024, 8))
          {
            var aMessage = "There is no connection to the Database to be rolled back";
    
            Trace.trace("#TBL", 1024, 4, null, aMessage);
          }
        } else {
          // issue the rollback to the database.
          databaseConnection.rollback();
        }
      } catch (SQLException e) {
        if (Trace.doTrace("#TBL", 1024, 8))
        {
          var aMessage = "SQLException while rolling back Database changes for table "
              + getFullTableName() + ": " + e.getMessage();
    
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        // The wrapped exception keeps the driver's error code and SQL state for the caller.
        throw new DSESQLException(
          "DSEException.critical", "", e.getErrorCode(), e.getSQLState(), 
          "SQLException while rolling back Database changes for table " + getFullTableName() 
           + ": " + e.getMessage());
      }
    }
    else
    {
      // autoCommit=true, Do NOT do rollback. The changes wont be rolled back.
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "Table Service is set with AUTOCOMMIT=TRUE. Rollback not executed.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      
    }
    
  }

  /**
   * Converts a database row contained in a Result Set to a data hashtable.
   * It retrieves the object at the current cursor position.
   * 
   * @param aResultSet  The ResultSet reference.
   * 
   * @return The Hashtable containing the database data record. The hashtable keys 
   *      are the data field names mapped from the column names. The hashtable values
   *      are the non-null objects contained in the current row. 
   * @exception DSEInvalidArgumentException Declared for callers.
   * 
   * @exception DSEInternalErrorException The aResultSet.getMetaData() invocation 
   *     returned a null reference or the number of columns is 0.
   * 
   * @exception DSESQLException An SQLException occurred while retrieving object data
   *     from the ResultSet.
   * 
   * 
   */
  protected Hashtable rowToRecord (ResultSet aResultSet)
      throws DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException {
    // Reads only the row at the current cursor position. The cursor is never moved here, so the
    // caller must have positioned it first.
    var dataHashtable = new Hashtable(); // result data record.

    // SQLExceptions from the metadata or the row are wrapped in a DSESQLException that keeps the
    // error code and SQL state.
    try {
      var rsmd = aResultSet.getMetaData();

      if (rsmd == null) {
        if (Trace.doTrace("#TBL", 256, 16))
        {
          var aMessage = "aResultSet.getMetaData() returned null.";

          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "aResultSet.getMetaData() returned null.");
      }

      var columnsCount = rsmd.getColumnCount(); // columns count.
      String columnName = null; // column name.
      String dataFieldName = null; // associated data field name.
      Object value = null; // column object.
      // Iterate the columns to get values and copy into aDataRecord.
      if (columnsCount != 0) {
        // JDBC column indexes run from 1 up to and including columnsCount.
        for (var i = 1; i <= columnsCount; i++) {
          columnName = rsmd.getColumnName(i);
          dataFieldName = (String)columnsTable.get(columnName); // get associated name.
          // if not defined in mapping, use same name.
          if (dataFieldName == null) {
            dataFieldName = columnName;
          }
          // The value is read by column name, not by index. When two result columns share a name,
          // JDBC returns the first of them for both.
          value = aResultSet.getObject(columnName);
          // Null column values are left out, so the record has no entry for them at all.
          if (value != null) {
            // If two columns map to the same data field name, a later non-null value overwrites an
            // earlier one.
            dataHashtable.put(dataFieldName, value); // add to aDataRecord.
          }
        }
      } else {
        if (Trace.doTrace("#TBL", 256, 16))
        {
          var aMessage = "Invalid columns count: " + columnName;

          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "Invalid columns count: " + columnName);
      }

      return dataHashtable;
    } catch (SQLException e) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "SQLException while converting row to record: " + e.getMessage();

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical", "", e.getErrorCode(), e.getSQLState(), 
        "SQLException while converting row to record: " + e.getMessage());
    }
  }

  /**
   * Binds the IN and INOUT stored procedure parameters from dataHashtable by position, in this
   * order: all IN parameters, then all INOUT. Each parameter name is mapped through columnsTable
   * to a data field name and falls back to the parameter name itself. BigDecimal values go through
   * setBigDecimal and everything else through setObject.
   */
  private void setAllParameters (CallableStatement stmt, StoredProcMetaData spmd,
      Hashtable dataHashtable) throws SQLException
  {
    // i is declared outside the loop because its final value, counterIn, is the offset for the
    // INOUT positions in the next loop.
    var i = 0;
    for (i = 0; i < spmd.counterIn; i++) {
      var paramName = spmd.parametersIn[i].getParamName();
      var dataFieldName = (String)columnsTable.get(paramName); // get associated name.
      // if not defined in mapping, use same name.
      if (dataFieldName == null) {
        dataFieldName = paramName;
      }
      // The value could be anything or an array of values.
      var aValue = dataHashtable.get(dataFieldName);
      if (aValue instanceof java.math.BigDecimal) {
        // JDBC parameter positions are 1-based, hence i + 1.
        stmt.setBigDecimal((i + 1), (java.math.BigDecimal)aValue);
      } else {
        stmt.setObject((i + 1), aValue);
      }
    }

    // j stays outside the loop for the same reason: after the loop it equals counterInOut. For
    // example, with 2 IN, 1 INOUT and 1 OUT parameters, they bind at positions 1-2, 3 and 4.
    var j = 0;
    for (j = 0; j < spmd.counterInOut; j++) {
      var paramName = spmd.parametersInOut[j].getParamName();
      var dataFieldName = (String)columnsTable.get(paramName); // get associated name.
      // if not defined in mapping, use same name.
      if (dataFieldName == null) {
        dataFieldName = paramName;
      }
      // The value could be anything or an array of values.
      var aValue = dataHashtable.get(dataFieldName);
      if (aValue instanceof java.math.BigDecimal) {
        stmt.setBigDecimal((i + j + 1), (java.math.BigDecimal)aValue);
      } else {
        stmt.setObject((i + j + 1), aValue);
      }
    }

    // OUT parameters take no value (the driver refuses one): they are only registered, by
    // registerOutputParameters.
  }

  /**
   * Sets the autoconnect attribute. 
   * 
   * @param newAutoConnect The new autoconnect attribute
   */
  public void setAutoConnect (boolean newAutoConnect) {
    autoConnect = newAutoConnect;
  }

  /**
   * Sets the catalog name for the table.
   * 
   * @param newCatalogName The new catalog name.
   * 
   */
  public void setCatalogName (String newCatalogName) {
    catalog = newCatalogName;
  }

  /**
   * Sets the columns mapping table. This is the attribute mapping column names
   * to the data names used when reading or writing the column values.
   * 
   * @param newColumnsTable  The new columns mapping Hashtable.
   * 
   */
  protected void setColumnsTable (Hashtable newColumnsTable) {
    columnsTable = newColumnsTable;
  }

  /**
   * Sets the inUse transient attribute. It is used by the Table pool and manager. 
   * 
   * @param newInUse  The new inUse attribute
   */
  public void setInUse (boolean newInUse) {
    inUse = newInUse;
  }

  /**
   * Sets the Database JDBC driver name for the table and rebuilds the connection
   * properties.
   * 
   * @param newJDBCDriver  The new JDBC driver name.
   * @see #getJDBCDriver
   */
  public void setJDBCDriver (String newJDBCDriver) {
    JDBCDriver = newJDBCDriver;
    buildConnectionProperties();
  }

  /**
   * Sets the primary keys attribute. 
   * 
   * @param newPrimaryKeys The new primary keys attribute
   */
  public void setPrimaryKeys (boolean newPrimaryKeys) {
    primaryKeys = newPrimaryKeys;
  }

  /**
   * Sets the schema name for the table. The cached add and update strings are reset.
   * 
   * @param newSchemaName  The new schema name.
   */
  public void setSchemaName (String newSchemaName) {
    schema = newSchemaName;
    // The cached add and update strings were built for the old schema, so they are cleared to be
    // rebuilt.
    addString = null;
    updateString = null;
  }

  /**
   * Set the database table name. The cached add and update strings are reset.
   * Do not change the tableName information while data is being processed.
   * 
   * @param newTableName  The new table name.
   * @see #setColumnsTable
   */
  public void setTableName (String newTableName) {
    // The cached add and update strings were built for the old table name, so they are cleared to
    // be rebuilt.
    tableName = newTableName;
    addString = null;
    updateString = null;
  }

  /**
   * Sets the waitRetry attribute. 
   * 
   * @param newWaitRetry   The new waitRetry attribute
   */
  public void setWaitRetry (boolean newWaitRetry) {
    waitRetry = newWaitRetry;
    // waitRetry is part of the connection properties, so they are rebuilt right away, as
    // setJDBCDriver does for the driver.
    buildConnectionProperties();
  }

  /**
   * This private method creates the fields names portion (fixed) for the INSERT ... row
   * operations. The returned string is a concatenation of the table column names.
   * At the end it adds the question marks (parameter markers).
   * The column names order is the metadata order.
   * 
   * @return A String object obtained from table column names, used to perform 
   *     INSERT row operations to a database.
   * 
   * @exception DSEInvalidRequestException The table service is not in a valid state for
   *     processing the request.
   * @exception DSEInvalidArgumentException An invalid argument was found.
   * @exception DSEInternalErrorException The metadata is null or columns count is 0.
   * @exception DSESQLException An SQLException occurred.
   */
  private String tableRowInsertDefinition () throws DSEInvalidRequestException,
      DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException, 
      DSEException 
  {
    // For metadata columns A, B, C the result is " (A, B, C) VALUES ( ?, ?, ? )". Values must be
    // bound in the metadata column order.
    var string1 = " (";
    var string2 = ") VALUES ( ";
    /* Retrieve the information from metadata directly. */
    var rsmd = this.getMetaData(this.getFullTableName());
    if (rsmd == null) {
      if (Trace.doTrace("#TBL", 256, 16))
      {
        var aMessage = "getMetaData(tableName) for Table " + this.getFullTableName()
            + " returned  null.";

        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      throw new DSEInternalErrorException(
        "DSEException.critical", "", "getMetaData(tableName) for Table "
            + this.getFullTableName() + " returned  null.");
    }
    // Calculate the columns count.
    var columnCount = rsmd.getColumnCount();
    // A table whose metadata reports no columns falls through to the exception below.
    if (columnCount > 0) // metadata should have at least one column.
      {
      // Iterate the columns to get names and append to the result string.
      String columnName = null;
      // The loop stops one column short so the last name and marker can be appended without a
      // trailing comma. This keeps the column list and the marker list the same length. The names
      // are quoted as the metadata gives them, so a column named by a reserved word is accepted.
      for (var i = 1; i < columnCount; i++) // all but not the last column.
      {
        columnName = rsmd.getColumnName(i);
        string1 = string1 + "\"" + columnName + "\", ";
        string2 = string2 + "?, ";
      }
      // now format last element, it must not have a comma inside.
      columnName = rsmd.getColumnName(columnCount);
      string1 = string1 + "\"" + columnName + "\"";
      // now add parenthesis and = sign to the string.
      string2 = string2 + "? )";
      return string1 + string2;
    }
    if (Trace.doTrace("#TBL", 256, 16))
    {
      var aMessage = "Number of columns for Table " + this.getFullTableName() 
          + " is 0.";

      Trace.trace("#TBL", 256, 16, null, aMessage);
    }
    throw new DSEInternalErrorException(
      "DSEException.critical", "", "Number of columns count for Table "
          + this.tableName + " is 0.");
  }

  /**
   * This private method creates the fields names portion (fixed) for the INSERT ... row
   * operations. The returned string is a concatenation of the given column names.
   * At the end it adds the question marks (parameter markers).
   * <p>
   * The columns vector contains the list of columns to use in the row insert.
   * </p>
   * 
   * @return A String object obtained from the column names, used to perform 
   *     INSERT row operations to a database.
   * 
   * @param aColumnsVector The columns vector.
   * 
   * @exception DSEInvalidRequestException The table service is not in a valid state for
   *     processing the request.
   * @exception DSEInvalidArgumentException An invalid argument was found.
   * @exception DSEInternalErrorException An internal error occurred.
   * @exception DSESQLException An SQLException occurred.
   */
  private String tableRowInsertDefinition (Vector aColumnsVector)
      throws DSEInvalidRequestException, DSEInvalidArgumentException,
      DSEInternalErrorException, DSESQLException, DSEException
  {
    // aColumnsVector must hold at least one name, because the last element is read unconditionally
    // after the loop. For example, NAME and AGE give " (NAME, AGE) VALUES ( ?, ? )", with one
    // marker per vector entry in vector order.
    var string1 = " (";
    var string2 = ") VALUES ( ";

    // Iterate the columns to get names and append to the result string.
    for (var i = 0; i < aColumnsVector.size() - 1; i++) // all but not the last column.
    {
      string1 = string1 + (String)aColumnsVector.elementAt(i) + ", ";
      string2 = string2 + "?, ";
    }
    // now format last element, it must NOT have a comma inside.
    string1 = string1 + (String)aColumnsVector.elementAt(aColumnsVector.size() 
        - 1);
    // now add parenthesis and = signs to the string.
    string2 = string2 + "? )";
    var aFormatedString = string1 + string2;

    return aFormatedString;
  }

  /**
   * This method creates the fields names portion (fixed) for the UPDATE ... row
   * operations. The returned string is a concatenation of equalities (variables=values).
   * The equalities are the column names = parameter markers. Primary key columns
   * are left out when primary keys are used.
   * 
   * @return A String object obtained from table structure, used to perform row 
   *     update operations to a database.
   * 
   * @exception  DSEInvalidRequestException The table service is not in a valid state 
   *     for processing the request.
   * @exception DSEInvalidArgumentException An invalid argument was found.
   * @exception DSEInternalErrorException The metadata is null or columns count is 0.
   * @exception DSESQLException An SQLException occurred.
   * @exception DSEException A recoverable Exception occurred.
   */
  private String tableRowUpdateDefinition () throws DSEInvalidRequestException,
      DSEInvalidArgumentException, DSEInternalErrorException, DSESQLException, 
      DSEException 
  {
    // Builds the SET clause from the table metadata in column order. For example, columns A, ID, B
    // with ID as the only key give " SET A = ?, B = ?". Values must be bound in that same order,
    // with the keys skipped.
    var formatedString = " SET ";
    try {
      // Retrieve the information from the column names for the table.
      var rsmd = this.getMetaData(this.getFullTableName());
      if (rsmd == null) {
        if (Trace.doTrace("#TBL", 256, 16))
        {
          var aMessage = "getMetaData(tableName) for Table " + this.getFullTableName() 
              + " returned  null.";

          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "getMetaData(tableName) for Table "
              + this.getFullTableName() + " returned null.");
      }
      // Calculate the columns count.
      var columnCount = rsmd.getColumnCount();
      if (columnCount > 0) // metadata should have at least one column.
        {
        String columnName = null; // columns name string.
        // if primary keys should be used, get primary fields names.
        Vector primaryKeys = new Vector();
        if (isPrimaryKeys()) {
          // The cache is keyed by the full table name, while the metadata query below passes
          // catalog, schema and table name separately. Once an entry exists, the database is not
          // asked again for this name on this instance.
          if (!primaryKeysHashtable.containsKey(this.getFullTableName())) {
            ResultSet primaryKeyResultSet = metaData.getPrimaryKeys(
              this.getCatalogName(), this.getSchemaName(), 
              this.getTableName());

            // Each row returned by getPrimaryKeys describes one key column, and COLUMN_NAME holds
            // its name.
            while (primaryKeyResultSet.next()) {
              primaryKeys.addElement(
                primaryKeyResultSet.getString("COLUMN_NAME")); 
            }
            primaryKeyResultSet.close();
            // Cache the keys, also an empty vector, to avoid reading the metadata again.
            primaryKeysHashtable.put(this.getFullTableName(), primaryKeys);
          }
          else
          {
            // Get primary keys from cache
            primaryKeys = (Vector)primaryKeysHashtable.get(
              this.getFullTableName());
          }
        }
        // Iterate the columns to get names and append to the result string.
        var i = 1;
        // i is declared outside the loop because after it ends i equals columnCount, the index of
        // the last column, which is read below.
        for (i = 1; i < columnCount; i++) // all but the last column.
        {
          columnName = rsmd.getColumnName(i);
          // must not append to the result string if it is a primary key field.
          if (!((isPrimaryKeys()) && (primaryKeys.contains(columnName)))) {
            formatedString = formatedString + columnName + " = ?, ";
          }
        }
        // now format last element, it must not have a comma inside.
        columnName = rsmd.getColumnName(i);
        // If the last column is a primary key, it is left out and the trailing ", " written after
        // the previous column is cut off. For example, with columns A, B, ID and key ID, " SET A =
        // ?, B = ?, " becomes " SET A = ?, B = ?".
        if ((isPrimaryKeys()) && (primaryKeys.contains(columnName))) {
          var index = formatedString.length() - 2;
          formatedString = formatedString.substring(0, index);
        } else {
          formatedString = formatedString + columnName + " = ?";
        }
      } else {
        if (Trace.doTrace("#TBL", 256, 16))
        {
          var aMessage = "Number of columns for Table " 
              + this.getFullTableName() + " is 0.";

          Trace.trace("#TBL", 256, 16, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "Number of columns for Table " 
              + this.tableName + " is 0.");
      }
      return formatedString;
    } catch (SQLException e) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "SQLException while converting record to row: " + e.getMessage();

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSESQLException(
        "DSEException.critical", "", e.getErrorCode(), e.getSQLState(), 
        "SQLException while converting record to row: " + e.getMessage());
    }
  }

  /**
   * FRAMEWORK TERMINATE. This method must be used before terminating this Object.
   * If a database connection exists, it commits and disconnects it after terminating
   * the Service.
   * 
   * @exception DSEException A recoverable error occurred in this Service.
   * 
   */
  @Override
  public void terminate () throws DSEException {
    // The parent service is terminated first. Then an open connection is committed before being
    // disconnected, because the commit needs the connection to still be open.
    super.terminate();
    if (databaseConnection != null) {
      this.commit();
      this.disconnect();
    }

  }

  /**
   * This method creates the XML tag for representing this collection of objects.
   * 
   * @return A Vector of strings that can be used to represent an XML  form of this object
   * 
   */
  public Vector toStrings () {
    var v = new Vector();
    var s = "<" + getTagName() + " ";

    s = JavaExtensions.addAttribute(s, "id", getName());
    // Boolean flags are written only when true, so a false flag shows up as a missing attribute.
    // primaryKeys defaults to true, so it is the one left out when switched off.
    if (autoCommit) {
      s = JavaExtensions.addAttribute(s, "autoCommit", "true");
    }
    s = JavaExtensions.addAttribute(s, "catalog", getCatalogName());
    s = JavaExtensions.addAttribute(s, "schema", getSchemaName());
    s = JavaExtensions.addAttribute(s, "table", getTableName());
    if (primaryKeys) {
      s = JavaExtensions.addAttribute(s, "primaryKeys", "true");
    }
    if (autoConnect) {
      s = JavaExtensions.addAttribute(s, "autoConnect", "true");
    }
    s = JavaExtensions.addAttribute(s, "databaseURL", getDatabaseURL());
    s = JavaExtensions.addAttribute(s, "user", getUser());
    s = JavaExtensions.addAttribute(s, "password", getPassword());

    s = JavaExtensions.addAttribute(s, "poolName", getPoolName());

    s = JavaExtensions.addAttribute(s, "JDBCDriver", getJDBCDriver());
    if (waitRetry) {
      s = JavaExtensions.addAttribute(s, "waitRetry", "true");
    }

    s = JavaExtensions.addAttribute(s, "dataSourceName", getDataSourceName());
    s = JavaExtensions.addAttribute(s, "sharedConnection", getSharedConnection());

    s = s + ">";

    v.addElement(s);
    // add columns table contents.
    var e = getColumnsTable().keys();
    // Writes one column element per mapping entry, holding the column name as id and the mapped
    // data field name as dataName.
    while (e.hasMoreElements()) {
      var key = (String)e.nextElement();
      String element = "<column ";
      element = JavaExtensions.addAttribute(element, "id", key);
      element = JavaExtensions.addAttribute(element, "dataName",
        (String)getColumnsTable().get(key));
      element = element + "/>";
      v.addElement(element);
    }

    // add the end tag
    v.addElement("</" + getTagName() + " >");
    v.tabulate(); // tab the string

    return v;
  }

  /**
   * Updates records in the database table with the data of aContext, formatted by
   * aHashtableFormat. One or more records will be updated if matching records in 
   * the table are found. The match condition is defined by the aSearchCondition string. 
   * 
   * @return The number of matching records updated.
   * 
   * @param aSearchCondition The string containing a searching condition for matching 
   *     records to update.
   * @param aContext The Context object containing the data to update the record.  
   * @param aHashtableFormat The HashtableFormat reference.
   * 
   * @exception DSEInvalidArgumentException The searchCondition is null or length is 0, 
   *    or aHashtableFormat or aContext reference is null.
   * @exception DSESQLException An SQLException occurred.
   * @exception DSEException A recoverable Exception occurred.
   */
  public int updateRecordsMatching (String aSearchCondition, Context aContext,
      HashtableFormat aHashtableFormat)
      throws DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException,
      DSEException
  {
    // Test the search string first.
    if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aSearchCondition value is not valid: " + aSearchCondition;

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      // Only null and the empty string are rejected here. A condition made only of blanks passes
      // on to the update.
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aSearchCondition is either null or size is 0.");
    }
    // Test the contexts before starting anything.
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aContext reference is null.";

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aContext reference is null.");
    }
    if (aHashtableFormat == null) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aHashtableFormat reference is null.";

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aHashtableFormat reference is null.");
    }
    try {
      // Copy the context data to the data hashtable format.
      var dataHashtable = aHashtableFormat.format(aContext);
      // A null result from format is reported as an internal error instead of running an update
      // with no data.
      if (dataHashtable == null) {
        if (Trace.doTrace("#TBL", 1024, 8))
        {
          var aMessage = "The data hashtable reference is null.";

          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "The data hashtable reference is null.");
      }
      // Finally update the records in the database table.
      return updateRecordsMatching(aSearchCondition, dataHashtable);
    } catch (DSESQLException e) {
      // DSESQLExceptions are rethrown unchanged and without the extra trace written below for
      // other DSEExceptions.
      throw e;
    } catch (DSEException e) {
      if (Trace.doTrace("#TBL", 256, 16))
      {
        var aMessage = "Exception updating records: " + e.getMessage();

        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      // Throw the exception contents.
      throw e;
    }
  }

  /**
   * The method updates only fields that appear in aColumns vector. Updates records in
   * the database table. One or more records will be updated if matching records in 
   * the table are found. The match condition is defined by the aSearchCondition string. 
   * 
   * @return The number of matching records updated.
   * 
   * @param aSearchCondition The string containing a searching condition for matching 
   *     records to update.
   * @param aContext The Context object containing the data to update the record.  
   * @param aHashtableFormat The HashtableFormat reference.
   * @param aColumnsVector A vector containing the names for the columns which should 
   *    be used in the update.
   * 
   * @exception DSEInvalidArgumentException The searchCondition is null or length is 0, 
   *    or aHashtableFormat or aContext reference is null.
   * @exception DSESQLException An SQLException occurred.
   * @exception DSEException A recoverable Exception occurred.
   */
  public int updateRecordsMatching (String aSearchCondition, Context aContext,
      HashtableFormat aHashtableFormat, Vector aColumnsVector)
      throws DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException,
      DSEException
  {
    // Test the search string first.
    if ((aSearchCondition == null) || (aSearchCondition.equals(""))) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aSearchCondition value is not valid: " + aSearchCondition;

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aSearchCondition is either null or size is 0.");
    }
    // Test the contexts before starting anything.
    if (aContext == null) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aContext reference is null.";

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aContext reference is null.");
    }
    if (aHashtableFormat == null) {
      if (Trace.doTrace("#TBL", 1024, 8))
      {
        var aMessage = "aHashtableFormat reference is null.";

        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException(
        "DSEException.critical", "", "aHashtableFormat reference is null.");
    }
    // aColumnsVector is passed on without any check in this method.
    try {
      // Copy the context data to the data hashtable format.
      var dataHashtable = aHashtableFormat.format(aContext);
      if (dataHashtable == null) {
        if (Trace.doTrace("#TBL", 1024, 8))
        {
          var aMessage = "The data hashtable reference is null.";

          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInternalErrorException(
          "DSEException.critical", "", "The data hashtable reference is null.");
      }
      // Finally update the record in the database table.
      return updateRecordsMatching(aSearchCondition, dataHashtable, aColumnsVector);
    } catch (DSESQLException e) {
      // As in the three-argument form, SQL failures are rethrown without the extra trace.
      throw e;
    } catch (DSEException e) {
      if (Trace.doTrace("#TBL", 256, 16))
      {
        var aMessage = "Exception while updating records: " + e.getMessage();

        Trace.trace("#TBL", 256, 16, null, aMessage);
      }
      // Throw the exception contents.
      throw e;
    }
  }


  /**
   * Update records that match the given condition. The update values are
   * obtained from the formatter given as a parameter.
   *  
   */
  public int updateRecordsMatching(String aSearchCondition, com.ibm.dse.base.Context aContext, String aFormatName)
      throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException,
      DSEInvalidClassException, DSEException, IOException {
    if (aSearchCondition != null && !aSearchCondition.equals("")) {
      if (aContext == null) {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "aContext reference is null.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
      } // if ((aContext == null)
      if (aFormatName != null && !aFormatName.equals("")) {
        try {
          HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(aFormatName);
          if (formatter != null) {
            Hashtable dataHashtable = formatter.format(aContext);
            if (dataHashtable != null) {
              return updateRecordsMatching(aSearchCondition, dataHashtable);
            } // if (dataHashtable != null)
            else {
              if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "The data hashtable reference is null.";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
              }
              throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
            }
          }
          // if (formatter != null)
          else {
            if (Trace.doTrace("#TBL", 256, 16)) {
              String aMessage = "The formatter reference is null.";
              Trace.trace("#TBL", 256, 16, null, aMessage);
            }
            throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
          }
        } // try
        catch (IOException e) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            String aMessage = "IOException while updating the records: " + e.getMessage();
            Trace.trace("#TBL", 256, 16, null, aMessage);
          } // if
          throw e;
        } catch (DSEInvalidClassException e) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            String aMessage = "Exception while updating the records: " + e.getMessage();
            Trace.trace("#TBL", 256, 16, null, aMessage);
          } // if
          throw e;
        }
      } // if ((aFormatName != null) && !aFormatName.equals(""))
      else {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "aFormatName reference is null or the argument size is 0.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "",
            "aFormatName reference is null or the argument size is 0");
      }
    }
    // if ((aSearchCondition != null) && !aSearchCondition.equals(""))
    else {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "",
          "aSearchCondition is either null or size is 0.");
    }
  } // updateRecordsMatching()

  /**
   * Update records that match the given condition. The update values are
   * obtained from the formatter given as a parameter. The vector of column
   * names given as parameter is accounted to adjust the values obtained from
   * the formatted in order to properly be matched to the columns in the table.
   *  
   */
  public int updateRecordsMatching(String aSearchCondition, com.ibm.dse.base.Context aContext, String aFormatName,
      Vector aColumnsVector) throws DSEInvalidArgumentException, DSEInternalErrorException, DSEInvalidRequestException,
      DSESQLException, DSEInvalidClassException, DSEException, IOException {
    if (aSearchCondition != null && !aSearchCondition.equals("")) {
      if (aContext == null) {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "aContext reference is null.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "", "aContext reference is null.");
      } // if ((aContext == null)
      if (aFormatName != null && !aFormatName.equals("")) {
        // Fail if there is no connection, in order to avoid forcing the
        // connection
        if (!this.isConnected()) {
          if (Trace.doTrace("#TBL", 1024, 8)) {
            String aMessage =
                "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.";
            Trace.trace("#TBL", 1024, 8, null, aMessage);
          }
          throw new DSEInvalidRequestException("DSEException.critical", "",
              "There is no connection to the database. Run the appropriate command or set the autoConnect attribute to true.");
        }
        try {
          HashtableFormat formatter = (HashtableFormat) FormatElement.readObject(aFormatName);
          if (formatter != null) {
            Hashtable dataHashtable = formatter.format(aContext);
            if (dataHashtable != null) {
              return updateRecordsMatching(aSearchCondition, dataHashtable, aColumnsVector);
            } // if (dataHashtable != null)
            else {
              if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "The data hashtable reference is null.";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
              }
              throw new DSEInternalErrorException("DSEException.critical", "", "The data hashtable reference is null.");
            }
          }
          // if (formatter != null)
          else {
            if (Trace.doTrace("#TBL", 256, 16)) {
              String aMessage = "The formatter reference is null.";
              Trace.trace("#TBL", 256, 16, null, aMessage);
            }
            throw new DSEInternalErrorException("DSEException.critical", "", "The formatter reference is null.");
          }
        } // try
        catch (IOException e) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            String aMessage = "IOException while updating records: " + e.getMessage();
            Trace.trace("#TBL", 256, 16, null, aMessage);
          } // if
          throw e;
        }
        catch (DSEInvalidClassException e) {
          if (Trace.doTrace("#TBL", 256, 16)) {
            String aMessage = "Exception while updating records: " + e.getMessage();
            Trace.trace("#TBL", 256, 16, null, aMessage);
          } // if
          throw e;
        }
      } // if ((aFormatName != null) && !aFormatName.equals(""))
      else {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "aFormatName reference is null or the argument size is 0.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "",
            "aFormatName reference is null or the argument size is 0");
      }
    }
    // if ((aSearchCondition != null) && !aSearchCondition.equals(""))
    else {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "",
          "aSearchCondition is either null or size is 0.");
    }
  } // updateRecordsMatching()

  /**
   * Updates records that match the given condition with the values of the
   * given data hashtable. Returns the number of the updated records.
   *  
   */
  public int updateRecordsMatching(String aSearchCondition, com.ibm.dse.base.Hashtable aDataHashtable)
      throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException,
      DSEException {
    if (Trace.doTrace("#TBL", 1024, 2)) {
      String aMessage = "updateRecords(" + aSearchCondition + ", Hashtable)";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition != null && !aSearchCondition.equals("")) {
      if (aDataHashtable != null) {
        if (columnsTable != null) {
          // Fail if there is no connection, in order to avoid forcing the
          // connection
          if (!this.isConnected()) {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              String aMessage =
                  "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidRequestException("DSEException.critical", "",
                "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
          }

          int nbrUpdates = -1;

          // Exceutes the method with a lock on this object
          synchronized (this) {
            Vector values = recordToRowForUpdate(aDataHashtable);
            // Load the table metadata through getMetaData
            getMetaData(getFullTableName());
            // Build the PreparedSQLStatement. Verify if it is already built
            PreparedStatement pstmt = null;
            try {
              if (updateString == null) {
                // Gets the updateString
                buildUpdateString();
              }
              pstmt = databaseConnection.prepareStatement(getUpdateString() + aSearchCondition);

              // Set statement
              Enumeration valuesEnum = values.elements();
              int i = 1;
              Vector aElement = null;
              Object aValue = null;
              while (valuesEnum.hasMoreElements()) {
                aElement = (Vector) valuesEnum.nextElement();
                aValue = aElement.elementAt(0);
                if (aValue == null) {
                  // aType
                  pstmt.setNull(i, ((Integer) aElement.elementAt(1)).intValue());
                }
                else if (aValue instanceof BigDecimal) {
                  pstmt.setBigDecimal(i, (BigDecimal) aValue);
                }
                else {
                  pstmt.setObject(i, aValue);
                }
                i++;
              }

              // Try to update data records
              nbrUpdates = pstmt.executeUpdate();
              pstmt.close();
              // Committing changes...Depends upon the autoCommit attribute
              if (autoCommit) {
                if (Trace.doTrace("#TBL", 1024, 2)) {
                  String aMessage = "Commiting all Database changes...";
                  Trace.trace("#TBL", 1024, 2, null, aMessage);
                }
                if (autoConnect) {
                  try {
                    disconnect();
                  } // try
                  catch (DSEException ce) {
                    if (Trace.doTrace("#TBL", 1024, 8)) {
                      String aMessage = "Database connection cannot be closed." + ce.getMessage();
                      Trace.trace("#TBL", 1024, 8, null, aMessage);
                    }
                    throw ce;

                  } // catch (DSEException ce)
                } // if (autoConnect)   
              } // if (autoCommit)
            } // try
            catch (SQLException e) {
              closeStatement(pstmt);
              if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage =
                    "SQLException while updating records in Database table " + getFullTableName() + ": "
                        + e.getMessage();
                Trace.trace("#TBL", 1024, 8, null, aMessage);
              }
              throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                  "SQLException while updating records in Database table " + getFullTableName() + ": "
                      + e.getMessage());
            }
          } // synchronized (this)
          return nbrUpdates;
        } // if (columnsTable != null)
        else {
          if (Trace.doTrace("#TBL", 1024, 8)) {
            String aMessage = "The columns hashtable reference is null.";
            Trace.trace("#TBL", 1024, 8, null, aMessage);
          }
          throw new DSEInternalErrorException("DSEException.critical", "", "The columns hashtable reference is null.");
        }
      } // if (aDataHashtable != null)
      else {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "The data hashtable reference is null.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "", "The data hashtable reference is null.");
      }
    } // if ((aSearchCondition != null) && !aSearchCondition.equals(""))
    else {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        String aMessage = "aSearchCondition value is not valid: " + aSearchCondition;
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "",
          "aSearchCondition is either null or its size is 0.");
    }
  } // updateRecordsMatching()

  /**
   * Update records that match the given condition with the values of the
   * given data hashtable. Only the columns named in the given vector are
   * updated, in the order of the columns in the table; primary key columns
   * are left out when primary keys are active.
   *  
   */
  public int updateRecordsMatching(String aSearchCondition, com.ibm.dse.base.Hashtable aDataHashtable,
      Vector aColumnsVector) throws DSEInvalidArgumentException, DSEInternalErrorException,
      DSEInvalidRequestException, DSESQLException, DSEException {
    if (Trace.doTrace("#TBL", 1024, 2)) {
      String aMessage = "updateRecord(" + aSearchCondition + ", Hashtable, aColumnVector)";
      Trace.trace("#TBL", 1024, 2, null, aMessage);
    }
    if (aSearchCondition != null && !aSearchCondition.equals("")) {
      if (aDataHashtable != null) {
        // Columns vector validation
        if (aColumnsVector != null && !aColumnsVector.isEmpty()) {
          if (aColumnsVector != null) {
            if (columnsTable != null) {
              // Fail if there is no connection, in order to avoid forcing the
              // connection
              if (!this.isConnected()) {
                if (Trace.doTrace("#TBL", 1024, 8)) {
                  String aMessage =
                      "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.";
                  Trace.trace("#TBL", 1024, 8, null, aMessage);
                }
                throw new DSEInvalidRequestException("DSEException.critical", "",
                    "There is no connection to the Database. Run the appropriate command or set the autoConnect attribute to true.");
              }

              int nbrUpdates = -1;

              // Exceutes the method with a lock on this object
              synchronized (this) {
                // Get the ResultSetMetaData through getMetaData
                DatabaseResultSetMetaData rsmd = getMetaData(getFullTableName());
                // Orderings the vector of columns according to columns order
                // in
                // the table.
                Vector aColumnsVectorOrdered = new Vector();

                if (rsmd != null) {
                  try {
                    String columnNameTable = null;
                    int columnsCountTable = rsmd.getColumnCount();
                    Enumeration columnsEnum = null;
                    String aColumn = null;
                    if (columnsCountTable != 0) {
                      Vector primaryKeys = new Vector();
                      if (isPrimaryKeys()) {
                        if (!primaryKeysHashtable.containsKey(getFullTableName())) {
                          // This table is not on the list of primary keys
                          ResultSet primaryKeyResultSet =
                              metaData.getPrimaryKeys(getCatalogName(), getSchemaName(), getTableName());
                          // Iterates the result set asking for the name of
                          // each
                          // column that belongs to the primary key
                          String primaryKeyColumnName = null;
                          while (primaryKeyResultSet.next()) {
                            primaryKeyColumnName = primaryKeyResultSet.getString("COLUMN_NAME");
                            primaryKeys.addElement(primaryKeyColumnName);
                          }
                          primaryKeyResultSet.close();
                          // Add the list of primary Keys to the cache
                          primaryKeysHashtable.put(getFullTableName(), primaryKeys);
                        }
                        // Get the list of columns that are primary keys for
                        // this
                        // table
                        else {
                          primaryKeys = (Vector) primaryKeysHashtable.get(getFullTableName());
                        }
                      }

                      for (int i = 1; i <= columnsCountTable; i++) {
                        columnsEnum = aColumnsVector.elements();
                        columnNameTable = rsmd.getColumnName(i);
                        while (columnsEnum.hasMoreElements()) {
                          aColumn = (String) columnsEnum.nextElement();
                          // Primary key columns are left out of the SET
                          // clause.
                          if (!(isPrimaryKeys() && primaryKeys.contains(columnNameTable)) && aColumn.equals(columnNameTable)) {
                            aColumnsVectorOrdered.addElement(aColumn);
                          } // if
                        }
                      }
                    } // if (columnsCountTable != 0)
                    else {
                      if (Trace.doTrace("#TBL", 256, 16)) {
                        String aMessage = "Invalid number of columns: " + columnsCountTable;
                        Trace.trace("#TBL", 256, 16, null, aMessage);
                      }
                      throw new DSEInternalErrorException("DSEException.critical", "", "Invalid number of columns: "
                          + columnsCountTable);
                    }
                  } // try
                  catch (SQLException e) {
                    if (Trace.doTrace("#TBL", 1024, 8)) {
                      String aMessage =
                          "SQLException while updating records in Database table " + getFullTableName() + ": "
                              + e.getMessage();
                      Trace.trace("#TBL", 1024, 8, null, aMessage);
                    }
                    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                        "SQLException while updating records in Database table " + getFullTableName() + ": "
                            + e.getMessage());
                  }

                  Vector values = recordToRowForUpdate(aDataHashtable, aColumnsVectorOrdered);
                  String formattedString = " SET ";
                  String columnName = null;
                  // Preparing the string equivalent to the columns complete
                  // vector

                  Enumeration columnsEnumOrdered = aColumnsVectorOrdered.elements();
                  while (columnsEnumOrdered.hasMoreElements()) {
                    columnName = (String) columnsEnumOrdered.nextElement();
                    if (columnsEnumOrdered.hasMoreElements()) {
                      formattedString = formattedString + columnName + " = ?, ";
                    }
                    else {
                      formattedString = formattedString + columnName + " = ?";
                    }
                  }
                  // Build the PreparedSQLStatement.
                  // This includes the complete string "UPDATE <table> SET
                  // item1 = ?, itemN = ? WHERE <condition>"
                  PreparedStatement pstmt = null;
                  try {
                    String preparedString = "UPDATE " + getFullTableName() + formattedString + " WHERE " +
                        aSearchCondition;
                    pstmt = databaseConnection.prepareStatement(preparedString);

                    // Set statement
                    Enumeration valuesEnum = values.elements();
                    int i = 1;
                    Vector aElement = null;
                    Object aValue = null;
                    while (valuesEnum.hasMoreElements()) {
                      aElement = (Vector) valuesEnum.nextElement();
                      aValue = aElement.elementAt(0);
                      if (aValue == null) {
                        // aType
                        pstmt.setNull(i, ((Integer) aElement.elementAt(1)).intValue());
                      }
                      else if (aValue instanceof BigDecimal)
                        pstmt.setBigDecimal(i, (BigDecimal) aValue);
                      else
                        pstmt.setObject(i, aValue);
                      i++;
                    }

                    // Try to update data records
                    nbrUpdates = pstmt.executeUpdate();
                    pstmt.close();
                    // Committing changes...Depends upon the autoCommit
                    // attribute
                    if (autoCommit) {
                      if (autoConnect) {
                        try {
                          disconnect();
                        } // try
                        catch (DSEException ce) {
                          if (Trace.doTrace("#TBL", 1024, 8)) {
                            String aMessage = "Database connection cannot be closed." + ce.getMessage();
                            Trace
                                .trace("#TBL", 1024, 8, null, aMessage);
                          }
                          throw ce;

                        } // catch (DSEException ce)
                      } // if (autoConnect)
                    } // if (autoCommit)
                  } // try
                  catch (SQLException e) {
                    closeStatement(pstmt);
                    if (Trace.doTrace("#TBL", 1024, 8)) {
                      String aMessage =
                          "SQLException while updating records in Database table " + getFullTableName() + ": "
                              + e.getMessage();
                      Trace.trace("#TBL", 1024, 8, null, aMessage);
                    }
                    throw new DSESQLException("DSEException.critical", "", e.getErrorCode(), e.getSQLState(),
                        "SQLException while updating records in Database table " + getFullTableName() + ": "
                            + e.getMessage());
                  }
                } // if (rsmd != null)
                else {
                  if (Trace.doTrace("#TBL", 256, 16)) {
                    String aMessage = "getMetaData() returned null.";
                    Trace.trace("#TBL", 256, 16, null, aMessage);
                  }
                  throw new DSEInternalErrorException("DSEException.critical", "", "getMetaData() returned null.");
                }
              } // synchronized (this)
              return nbrUpdates;
            } // if (columnsTable != null)
            else {
              if (Trace.doTrace("#TBL", 1024, 8)) {
                String aMessage = "The columns hashtable reference is null.";
                Trace.trace("#TBL", 1024, 8, null, aMessage);
              }
              throw new DSEInternalErrorException("DSEException.critical", "", "The columns hashtable reference is null.");
            }
          } // if (aColumnsVector != null)
          else {
            if (Trace.doTrace("#TBL", 1024, 8)) {
              String aMessage = "The columns vector reference is null.";
              Trace.trace("#TBL", 1024, 8, null, aMessage);
            }
            throw new DSEInvalidArgumentException("DSEException.critical", "", "The columns vector reference is null.");
          }
        } // if ((aColumnsVector != null) && !aColumnsVector.isEmpty())
        else {
          if (Trace.doTrace("#TBL", 1024, 8)) {
            String aMessage = "Invalid columns vector. At least one column should be specified";
            Trace.trace("#TBL", 1024, 8, null, aMessage);
          }
          throw new DSEInvalidArgumentException("DSEException.critical", "",
              "Invalid columns vector. At least one column should be specified");
        }
      } // if (aDataHashtable != null)
      else {
        if (Trace.doTrace("#TBL", 1024, 8)) {
          String aMessage = "The data hashtable reference is null.";
          Trace.trace("#TBL", 1024, 8, null, aMessage);
        }
        throw new DSEInvalidArgumentException("DSEException.critical", "", "The data hashtable reference is null.");
      }
    } // if ((aSearchCondition != null) && !aSearchCondition.equals(""))
    else {
      if (Trace.doTrace("#TBL", 1024, 8)) {
        String aMessage = "aSearchCondition is either null or its size is 0.";
        Trace.trace("#TBL", 1024, 8, null, aMessage);
      }
      throw new DSEInvalidArgumentException("DSEException.critical", "",
          "aSearchCondition is either null or its size is 0.");
    }
  } // updateRecordsMatching()

/**
 * Returns the prepared statement for the cached insert text.
 * @return java.sql.PreparedStatement
 */
public java.sql.PreparedStatement getAddPstmt() {
	return addPstmt;
}
/**
 * Returns the cached insert text.
 * @return String
 */
public String getAddString() {
	return addString;
}
/**
 * Returns the cached update text.
 * @return String
 */
public String getUpdateString() {
	return updateString;
}
/**
 * Sets the prepared statement for the cached insert text.
 * @param aPstmt java.sql.PreparedStatement
 */
public void setAddPstmt(java.sql.PreparedStatement aPstmt) {
	addPstmt = aPstmt;
}
/**
 * Sets the cached insert text.
 * @param anAddString StringBuffer
 */
public void setAddString(StringBuffer anAddString) {
	addString = anAddString.toString();
}
/**
 * Sets the most statements kept for reuse.
 * @param aSize int
 */
public void setStatementPoolSize(int aSize) {
	stmtPoolSize = aSize;
}
/**
 * Sets the cached update text.
 * @param anUpdateString StringBuffer
 */
public void setUpdateString(StringBuffer anUpdateString) {
	updateString = anUpdateString.toString();
}
}
