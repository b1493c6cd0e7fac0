package com.jxfs.general;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the fill state of a supply or bin, such
 * as paper, toner or the retain bin.
 */
public class JxfsThresholdStatus extends JxfsType {
	/** The supply is full, as the device services report a full paper supply. */
	public static final int FULL = 1;

	private int status;

	/**
	 * Creates a threshold status.
	 */
	public JxfsThresholdStatus(int status) {
		this.status = status;
	}

	/** Returns the state as a number. */
	public String toString() {
		return "JxfsThresholdStatus " + status;
	}
}
