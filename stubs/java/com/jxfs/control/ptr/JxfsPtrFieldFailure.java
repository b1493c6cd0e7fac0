package com.jxfs.control.ptr;

import com.jxfs.events.JxfsException;
import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): which field of which form failed to print,
 * and why.
 */
public class JxfsPtrFieldFailure extends JxfsType {
	private String failure;

	/** Creates the failure of a field. */
	public JxfsPtrFieldFailure(int failure, String fieldName, String formName) throws JxfsException {
		this.failure = formName + "." + fieldName + ": " + failure;
	}

	/** Returns the form, the field and the reason. */
	public String toString() {
		return failure;
	}
}
