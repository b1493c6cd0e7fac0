package com.jxfs.control.ptr;

import com.jxfs.general.JxfsMediaStatus;
import com.jxfs.general.JxfsThresholdStatus;
import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the state of a printer's media, paper and
 * toner.
 */
public class JxfsPtrStatus extends JxfsType {
	private JxfsMediaStatus mediaStatus;

	/**
	 * Creates a printer state.
	 */
	public JxfsPtrStatus(JxfsMediaStatus mediaStatus, JxfsThresholdStatus paperStatus, JxfsThresholdStatus tonerStatus) {
		this.mediaStatus = mediaStatus;
	}

	/** Returns the state of the media. */
	public JxfsMediaStatus getMediaStatus() {
		return mediaStatus;
	}
}
