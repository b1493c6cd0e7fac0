package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the completion of a passbook printer's
 * a raw data print; the data is what the device answered. Its operation ID is 3086.
 */
public class OCPtrRawDataEvent extends OperationCompleteEvent {

	/**
	 * Creates the completion of the identified request.
	 */
	public OCPtrRawDataEvent(Object source, int identificationID, int result, Object data) {
		super(source, 3086, identificationID, result, data);
	}
}
