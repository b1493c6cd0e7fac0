package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): which media controls a printer supports,
 * as the bits the device service sets: 1 alarm, 2 stamp, 4 cut, 8 eject, 0x10 flush, 0x20 partial
 * cut, 0x80 retract, 0x100 skip, 0x200 stack.
 */
public class JxfsPtrCtrlMediaCapability extends JxfsType {
	private int caps;

	/** Creates the capability from its bits. */
	public JxfsPtrCtrlMediaCapability(int caps) {
		this.caps = caps;
	}

	/** Returns true if the alarm is supported. */
	public boolean isCtrlAlarmSupported() {
		return (caps & 1) != 0;
	}

	/** Returns true if stamping is supported. */
	public boolean isCtrlStampSupported() {
		return (caps & 2) != 0;
	}

	/** Returns true if cutting is supported. */
	public boolean isCtrlCutSupported() {
		return (caps & 4) != 0;
	}

	/** Returns true if ejecting is supported. */
	public boolean isCtrlEjectSupported() {
		return (caps & 8) != 0;
	}

	/** Returns true if flushing is supported. */
	public boolean isCtrlFlushSupported() {
		return (caps & 0x10) != 0;
	}

	/** Returns true if a partial cut is supported. */
	public boolean isCtrlPartialCutSupported() {
		return (caps & 0x20) != 0;
	}

	/** Returns true if retracting is supported. */
	public boolean isCtrlRetractSupported() {
		return (caps & 0x80) != 0;
	}

	/** Returns true if skipping is supported. */
	public boolean isCtrlSkipSupported() {
		return (caps & 0x100) != 0;
	}

	/** Returns true if stacking is supported. */
	public boolean isCtrlStackSupported() {
		return (caps & 0x200) != 0;
	}
}
