package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): how many media a printer can retract. The callers only pass it on.
 */
public class JxfsPtrMaxRetractCapability extends JxfsType {
	private int maxRetract;

	/** Creates the value. */
	public JxfsPtrMaxRetractCapability(int maxRetract) {
		this.maxRetract = maxRetract;
	}

	/** Returns the value. */
	public String toString() {
		return "JxfsPtrMaxRetractCapability " + maxRetract;
	}
}
