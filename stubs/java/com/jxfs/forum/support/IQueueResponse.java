package com.jxfs.forum.support;

import com.jxfs.events.JxfsException;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): what a device service does when its
 * QueueControl opens, closes, claims or releases the device for a control.
 */
public interface IQueueResponse {

	/** Opens the device for the open job's control and sends its completion. */
	void openInternal(IJxfsServiceJob job) throws JxfsException;

	/** Closes the device for the close job's control and sends its completion. */
	void closeInternal(IJxfsServiceJob job);

	/** Called when a control got the claim. */
	void claimInternal(int controlId);

	/** Called when a control released the claim. */
	void releaseInternal(int controlId);
}
