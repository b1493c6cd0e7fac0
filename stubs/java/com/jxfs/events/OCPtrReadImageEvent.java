package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the completion of a passbook printer's
 * an image read; the data is a JxfsPtrImage. Its operation ID is 3082.
 */
public class OCPtrReadImageEvent extends OperationCompleteEvent {

	/**
	 * Creates the completion of the identified request.
	 */
	public OCPtrReadImageEvent(Object source, int identificationID, int result, Object data) {
		super(source, 3082, identificationID, result, data);
	}
}
