package com.ibm.wsif.format.jca;

import javax.resource.cci.Record;

import org.apache.wsif.providers.jca.WSIFFormatHandler_JCA;

/**
 * Stand-in for WSIF's JCA format part (com.ibm.wsif.format.jca): the base of a generated record
 * bean that a CCI interaction takes as its Record. Its format handler is told when the record's
 * elements have been set.
 */
public abstract class WSIFFormatPartImpl implements Record {
	private String recordName, recordShortDescription;
	private WSIFFormatHandler_JCA formatHandler;

	/**
	 * Sets the format handler of the record.
	 */
	public void _setFormatHandler(WSIFFormatHandler_JCA handler) {
		formatHandler = handler;
	}

	/**
	 * Tells the format handler that the elements of the record have been set.
	 */
	public void fireElementEvents() {
		if (formatHandler != null)
			formatHandler.setObjectPart(this);
	}

	/** Returns the record name. */
	public String getRecordName() { return recordName; }
	/** Sets the record name. */
	public void setRecordName(String name) { recordName = name; }
	/** Returns the record description. */
	public String getRecordShortDescription() { return recordShortDescription; }
	/** Sets the record description. */
	public void setRecordShortDescription(String description) { recordShortDescription = description; }

	/**
	 * Returns a copy of the record.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
