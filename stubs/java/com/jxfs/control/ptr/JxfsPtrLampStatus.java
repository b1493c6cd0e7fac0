package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the state of a printer's lamp. The callers only pass it on.
 */
public class JxfsPtrLampStatus extends JxfsType {
	private int status;

	/** Creates the value. */
	public JxfsPtrLampStatus(int status) {
		this.status = status;
	}

	/** Returns the value. */
	public String toString() {
		return "JxfsPtrLampStatus " + status;
	}
}
