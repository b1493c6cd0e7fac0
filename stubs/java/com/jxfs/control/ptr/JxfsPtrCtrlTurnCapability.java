package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): which page turns a printer supports. The
 * device service sets the bits 1 (backward), 2 (forward) and 4 (turn media).
 */
public class JxfsPtrCtrlTurnCapability extends JxfsType {
	private int code;

	/** Creates the capability from its code. */
	public JxfsPtrCtrlTurnCapability(int code) {
		this.code = code;
	}

	/** Returns true if turning a page backward is supported. */
	public boolean isCtrlATPBackwardSupported() {
		return (code & 1) != 0;
	}

	/** Returns true if turning a page forward is supported. */
	public boolean isCtrlATPForwardSupported() {
		return (code & 2) != 0;
	}

	/** Returns true if turning the media is supported. */
	public boolean isCtrlTurnMediaSupported() {
		return (code & 4) != 0;
	}
}
