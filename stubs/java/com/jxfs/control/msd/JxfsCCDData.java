package com.jxfs.control.msd;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the bytes a chip card answered.
 */
public class JxfsCCDData extends JxfsType {
	private byte[] data;

	/** Creates the chip data. */
	public JxfsCCDData(byte[] data) {
		this.data = data;
	}

	/** Returns the size of the chip's answer. */
	public String toString() {
		return "JxfsCCDData " + data.length + " bytes";
	}
}
