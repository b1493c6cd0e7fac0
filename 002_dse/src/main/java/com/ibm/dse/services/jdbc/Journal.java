package com.ibm.dse.services.jdbc;

import com.ibm.dse.base.DSEInternalErrorException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;

import java.sql.Date;

/** Abstract base implementation of the JournalService. It uses the
  * JDBC service. A journal keeps one table per generation for an entity;
  * the control table tells which generation is current and since when. */

public abstract class Journal extends JDBCService {

	/** Name of the entity (the journal) this service writes to. */
	protected String entity;
	/** Number of the last record written in the current generation. */
	protected int lastRecordNumber = 0;
	/** Date the current generation was opened; null while the journal is not open. */
	protected Date date;

	/**
	 * Returns the control table name, qualified by its schema.
	 * @return String
	 */
	protected abstract String controlTableName();
	/**
	 * Returns the date the current generation of the entity was started.
	 * @return java.sql.Date
	 */
	public abstract Date currentGenerationDate() throws DSEInternalErrorException, DSESQLException;
	/**
	 * Returns the number of the last record written in this generation.
	 * @return int
	 */
	public int getLastRecordNumber() {
		return lastRecordNumber;
	}
	/**
	 * Returns whether the journal has been opened and can be written.
	 * @return boolean
	 */
	public boolean isActive() {
		return date != null;
	}
	/**
	 * Returns whether the entity has a row in the control table.
	 * @return boolean
	 */
	protected abstract boolean isValidEntity() throws DSEInternalErrorException, DSESQLException;
	/**
	 * Opens the journal of the entity: on the current generation when it was
	 * started today, otherwise on the next generation.
	 */
	public void open()
		throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException {
		if (!isValidEntity())
			throw new DSEInvalidRequestException("DSEException.critical", "", "Invalid entity: " + entity);
		Date generationDate = currentGenerationDate();
		if (generationDate != null && generationDate.toString().equals(today().toString()))
			openOnCurrentTable();
		else
			openOnNextTable();
	}
	/**
	 * Opens the journal on the table of the current generation.
	 */
	public abstract void openOnCurrentTable()
		throws DSEInvalidRequestException, DSEInternalErrorException, DSEInvalidArgumentException, DSESQLException;
	/**
	 * Opens the journal on the table of the next generation, which is emptied first.
	 */
	public abstract void openOnNextTable()
		throws DSEInternalErrorException, DSEInvalidRequestException, DSEInvalidArgumentException, DSESQLException;
	/**
	 * Sets the number of the last record written in this generation.
	 * @param aNumber int
	 */
	public void setLastRecordNumber(int aNumber) {
		lastRecordNumber = aNumber;
	}
	/**
	 * Returns the name of the table of the current generation.
	 * @return String
	 */
	protected abstract String tableName();
	/**
	 * Returns today's date.
	 * @return java.sql.Date
	 */
	protected Date today() {
		return new Date(System.currentTimeMillis());
	}
}
