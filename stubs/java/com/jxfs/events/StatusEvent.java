package com.jxfs.events;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the older name of the status event that
 * device services broadcast to their controls.
 */
public class StatusEvent extends JxfsStatusEvent {

	/**
	 * Creates a status event without details.
	 */
	public StatusEvent(Object source, int status) {
		this(source, status, null);
	}

	/**
	 * Creates a status event with details.
	 */
	public StatusEvent(Object source, int status, Object details) {
		super(source, status, details);
	}
}
