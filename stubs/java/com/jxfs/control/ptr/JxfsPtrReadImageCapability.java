package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the image format a printer reads: 3115 TIF,
 * 3116 MTF, 3117 BMP.
 */
public class JxfsPtrReadImageCapability extends JxfsType {
	private int code;

	/** Creates the capability from its code. */
	public JxfsPtrReadImageCapability(int code) {
		this.code = code;
	}

	/** Returns true if TIF images are read. */
	public boolean isImageTIFSupported() {
		return code == 3115;
	}

	/** Returns true if MTF images are read. */
	public boolean isImageMTFSupported() {
		return code == 3116;
	}

	/** Returns true if BMP images are read. */
	public boolean isImageBMPSupported() {
		return code == 3117;
	}
}
