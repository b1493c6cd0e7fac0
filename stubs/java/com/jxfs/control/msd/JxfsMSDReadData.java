package com.jxfs.control.msd;

import com.jxfs.general.JxfsType;

import java.util.Vector;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the result of a magnetic stripe read: the
 * bytes of the tracks 1 to 3 (null for a track not read), the tracks read and a result per track
 * (0 when read).
 */
public class JxfsMSDReadData extends JxfsType {
	private Vector dataRead;
	private JxfsMSDTracks tracksRead;
	private int resultReadTrack1;
	private int resultReadTrack2;
	private int resultReadTrack3;

	/** Creates the result of a read. */
	public JxfsMSDReadData(Vector dataRead, JxfsMSDTracks tracksRead, int resultReadTrack1, int resultReadTrack2, int resultReadTrack3) {
		this.dataRead = dataRead;
		this.tracksRead = tracksRead;
		this.resultReadTrack1 = resultReadTrack1;
		this.resultReadTrack2 = resultReadTrack2;
		this.resultReadTrack3 = resultReadTrack3;
	}

	/** Returns the bytes of the tracks 1 to 3 at the indexes 0 to 2. */
	public Vector getDataRead() {
		return dataRead;
	}

	/** Returns the tracks read. */
	public JxfsMSDTracks getTracksRead() {
		return tracksRead;
	}

	/** Returns the result of track 1. */
	public int getResultReadTrack1() {
		return resultReadTrack1;
	}

	/** Returns the result of track 2. */
	public int getResultReadTrack2() {
		return resultReadTrack2;
	}

	/** Returns the result of track 3. */
	public int getResultReadTrack3() {
		return resultReadTrack3;
	}
}
