package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): how many media the printer retracted.
 */
public class JxfsPtrRetractCount extends JxfsType {
	private int retractCount;

	/** Creates the count. */
	public JxfsPtrRetractCount(int retractCount) {
		this.retractCount = retractCount;
	}

	/** Returns the count. */
	public int getRetractCount() {
		return retractCount;
	}
}
