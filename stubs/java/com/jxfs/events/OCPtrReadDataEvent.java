package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the completion of a passbook printer's
 * a form read; the data holds the fields read as "field=value" strings. Its operation ID is 3081.
 */
public class OCPtrReadDataEvent extends OperationCompleteEvent {

	/**
	 * Creates the completion of the identified request.
	 */
	public OCPtrReadDataEvent(Object source, int identificationID, int result, Object data) {
		super(source, 3081, identificationID, result, data);
	}
}
