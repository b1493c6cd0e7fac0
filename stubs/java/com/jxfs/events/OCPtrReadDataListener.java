package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): receives the completion of a passbook
 * printer's readForm, which carries the fields read.
 */
public interface OCPtrReadDataListener extends java.util.EventListener {

	/**
	 * Called when a readForm completes.
	 */
	void oCPtrReadDataOccurred(OCPtrReadDataEvent anEvent);
}
