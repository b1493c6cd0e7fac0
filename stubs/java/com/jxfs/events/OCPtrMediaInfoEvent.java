package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the completion of a passbook printer's
 * a media description request; the data is a JxfsPtrMedia. Its operation ID is 3128.
 */
public class OCPtrMediaInfoEvent extends OperationCompleteEvent {

	/**
	 * Creates the completion of the identified request.
	 */
	public OCPtrMediaInfoEvent(Object source, int identificationID, int result, Object data) {
		super(source, 3128, identificationID, result, data);
	}
}
