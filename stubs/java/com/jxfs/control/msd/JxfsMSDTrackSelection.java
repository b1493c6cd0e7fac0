package com.jxfs.control.msd;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the tracks a read asks for.
 */
public class JxfsMSDTrackSelection extends JxfsMSDTracks {

	/** Creates the selection. */
	public JxfsMSDTrackSelection(boolean track1, boolean track2, boolean track3) {
		super(track1, track2, track3);
	}
}
