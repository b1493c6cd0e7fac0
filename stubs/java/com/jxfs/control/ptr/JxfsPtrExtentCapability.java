package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): which media extents a printer can measure:
 * 0x400 horizontal, 0x800 vertical.
 */
public class JxfsPtrExtentCapability extends JxfsType {
	private int code;

	/** Creates the capability from its bits. */
	public JxfsPtrExtentCapability(int code) {
		this.code = code;
	}

	/** Returns true if the horizontal extent can be measured. */
	public boolean isExtHorizontalSupported() {
		return (code & 0x400) != 0;
	}

	/** Returns true if the vertical extent can be measured. */
	public boolean isExtVerticalSupported() {
		return (code & 0x800) != 0;
	}
}
