package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the completion of a passbook printer's
 * a media extents request; the data is a JxfsPtrMediaExtents. Its operation ID is 3078.
 */
public class OCPtrMediaExtentEvent extends OperationCompleteEvent {

	/**
	 * Creates the completion of the identified request.
	 */
	public OCPtrMediaExtentEvent(Object source, int identificationID, int result, Object data) {
		super(source, 3078, identificationID, result, data);
	}
}
