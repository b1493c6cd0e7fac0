package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): which page turns a printer supports. The
 * device service combines 0xbf0 (backward), 0xbf1 (forward) and 0xbf2 (turn media).
 */
public class JxfsPtrCtrlTurnCapability extends JxfsType {
	private int code;

	/** Creates the capability from its code. */
	public JxfsPtrCtrlTurnCapability(int code) {
		this.code = code;
	}

	/** Returns true if turning a page backward is supported. */
	public boolean isCtrlATPBackwardSupported() {
		return (code & 0xbf0) == 0xbf0;
	}

	/** Returns true if turning a page forward is supported. */
	public boolean isCtrlATPForwardSupported() {
		return (code & 0xbf1) == 0xbf1;
	}

	/** Returns true if turning the media is supported. */
	public boolean isCtrlTurnMediaSupported() {
		return (code & 0xbf2) == 0xbf2;
	}
}
