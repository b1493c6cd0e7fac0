package com.jxfs.events;

import java.util.Date;
import java.util.EventObject;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): an event telling that the state of a
 * device changed, with optional details such as a media status.
 */
public class JxfsStatusEvent extends EventObject {
	private int status;
	private Object details;
	private Date when = new Date();

	/**
	 * Creates a status event.
	 */
	public JxfsStatusEvent(Object source, int status, Object details) {
		super(source);
		this.status = status;
		this.details = details;
	}

	/** Returns the new status. */
	public int getStatus() {
		return status;
	}

	/** Returns the details of the status, or null. */
	public Object getDetails() {
		return details;
	}

	/** Returns when the event was created. */
	public Date getWhen() {
		return when;
	}
}
