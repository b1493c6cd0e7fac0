package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the completion of a passbook printer's
 * a form list request; the data lists the form names. Its operation ID is 3127.
 */
public class OCPtrFormListEvent extends OperationCompleteEvent {

	/**
	 * Creates the completion of the identified request.
	 */
	public OCPtrFormListEvent(Object source, int identificationID, int result, Object data) {
		super(source, 3127, identificationID, result, data);
	}
}
