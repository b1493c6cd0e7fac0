package com.ibm.dse.services.jxfs.msd;

/**
 * The tracks 1 to 3 of a magnetic stripe that a read or a write concerns, as JXFSMsd hands them to
 * its caller. It mirrors JxfsMSDTracks of the J/XFS API.
 */
public class MSDTracks {

	private boolean track1;
	private boolean track2;
	private boolean track3;

	/**
	 * Creates a choice of tracks.
	 */
	public MSDTracks(boolean track1, boolean track2, boolean track3) {
		this.track1 = track1;
		this.track2 = track2;
		this.track3 = track3;
	}

	/**
	 * Returns true if track 1 is chosen.
	 */
	public boolean isTrack1() {
		return track1;
	}

	/**
	 * Returns true if track 2 is chosen.
	 */
	public boolean isTrack2() {
		return track2;
	}

	/**
	 * Returns true if track 3 is chosen.
	 */
	public boolean isTrack3() {
		return track3;
	}

	/**
	 * Sets whether track 1 is chosen.
	 */
	public void setTrack1(boolean track1) {
		this.track1 = track1;
	}

	/**
	 * Sets whether track 2 is chosen.
	 */
	public void setTrack2(boolean track2) {
		this.track2 = track2;
	}

	/**
	 * Sets whether track 3 is chosen.
	 */
	public void setTrack3(boolean track3) {
		this.track3 = track3;
	}
}
