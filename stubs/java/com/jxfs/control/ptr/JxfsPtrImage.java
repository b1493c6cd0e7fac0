package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): an image a printer read, with its format.
 */
public class JxfsPtrImage extends JxfsType {
	private byte[] image;

	/** Creates the image. */
	public JxfsPtrImage(byte[] image, int type) {
		this.image = image;
	}

	/** Returns the image's size. */
	public String toString() {
		return "JxfsPtrImage " + image.length + " bytes";
	}
}
