package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the completion of a passbook printer's
 * a field description request; the data is a JxfsPtrField array. Its operation ID is 3125.
 */
public class OCPtrFieldInfoEvent extends OperationCompleteEvent {

	/**
	 * Creates the completion of the identified request.
	 */
	public OCPtrFieldInfoEvent(Object source, int identificationID, int result, Object data) {
		super(source, 3125, identificationID, result, data);
	}
}
