package com.jxfs.control.msd;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): a choice of the tracks 1 to 3 of a
 * magnetic stripe, for example the tracks written.
 */
public class JxfsMSDTracks extends JxfsType {
	private boolean track1;
	private boolean track2;
	private boolean track3;

	/** Creates the choice of tracks. */
	public JxfsMSDTracks(boolean track1, boolean track2, boolean track3) {
		this.track1 = track1;
		this.track2 = track2;
		this.track3 = track3;
	}

	/** Returns true if track 1 is chosen. */
	public boolean isTrack1() {
		return track1;
	}

	/** Returns true if track 2 is chosen. */
	public boolean isTrack2() {
		return track2;
	}

	/** Returns true if track 3 is chosen. */
	public boolean isTrack3() {
		return track3;
	}
}
