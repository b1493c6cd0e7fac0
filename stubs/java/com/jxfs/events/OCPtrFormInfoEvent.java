package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the completion of a passbook printer's
 * a form description request; the data is a JxfsPtrForm. Its operation ID is 3126.
 */
public class OCPtrFormInfoEvent extends OperationCompleteEvent {

	/**
	 * Creates the completion of the identified request.
	 */
	public OCPtrFormInfoEvent(Object source, int identificationID, int result, Object data) {
		super(source, 3126, identificationID, result, data);
	}
}
