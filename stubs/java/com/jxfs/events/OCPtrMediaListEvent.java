package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the completion of a passbook printer's
 * a media list request; the data lists the media names. Its operation ID is 3129.
 */
public class OCPtrMediaListEvent extends OperationCompleteEvent {

	/**
	 * Creates the completion of the identified request.
	 */
	public OCPtrMediaListEvent(Object source, int identificationID, int result, Object data) {
		super(source, 3129, identificationID, result, data);
	}
}
