package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the measured size of the media.
 */
public class JxfsPtrMediaExtents extends JxfsType {
	private int sizeX;
	private int sizeY;

	/** Creates the extents. */
	public JxfsPtrMediaExtents(int sizeX, int sizeY) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
	}

	/** Returns the width. */
	public int getSizeX() {
		return sizeX;
	}

	/** Returns the height. */
	public int getSizeY() {
		return sizeY;
	}
}
