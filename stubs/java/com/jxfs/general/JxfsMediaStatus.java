package com.jxfs.general;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the state of the media in a device. The
 * device services give 4 for media present, 1 for no media, 2 for jammed and 8 for unknown.
 */
public class JxfsMediaStatus extends JxfsType {
	/** The media is in the device. */
	public static final int PRESENT = 4;

	/** No media is in the device. */
	public static final int EJECTED = 1;

	private int status;

	/**
	 * Creates a media status.
	 */
	public JxfsMediaStatus(int status) {
		this.status = status;
	}

	/** Returns true if media is in the device. */
	public boolean isPresent() {
		return status == PRESENT;
	}

	/** Returns true if no media is in the device. */
	public boolean isEjected() {
		return status == EJECTED;
	}
}
