package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): which form reads a printer supports. The callers only pass it on.
 */
public class JxfsPtrReadFormCapability extends JxfsType {
	private int code;

	/** Creates the value. */
	public JxfsPtrReadFormCapability(int code) {
		this.code = code;
	}

	/** Returns the value. */
	public String toString() {
		return "JxfsPtrReadFormCapability " + code;
	}
}
