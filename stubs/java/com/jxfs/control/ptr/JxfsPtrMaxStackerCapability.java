package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): how many media a printer's stacker holds. The callers only pass it on.
 */
public class JxfsPtrMaxStackerCapability extends JxfsType {
	private int maxStacker;

	/** Creates the value. */
	public JxfsPtrMaxStackerCapability(int maxStacker) {
		this.maxStacker = maxStacker;
	}

	/** Returns the value. */
	public String toString() {
		return "JxfsPtrMaxStackerCapability " + maxStacker;
	}
}
