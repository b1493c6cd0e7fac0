package com.ibm.dse.services.jxfs.msd;

/**
 * Holds which tracks a read returned and one result code per track. readDataAndUnformatSync fills
 * an instance through the setters.
 */
public class MSDReadData {
	private final static String COPYRIGHT = 
	"Licensed Materials - Property of IBM "
	+"5648-D89 "
	+"(C) Copyright IBM Corp. 2000 "
	+"All Rights Reserved. "
	+"US Government Users Restricted Rights - "
	+"Use, duplication or disclosure restricted "
	+"by GSA ADP Schedule Contract with IBM Corp ";
	private MSDTracks tracksRead;
	private int resultReadTrack1;
	private int resultReadTrack2;
	private int resultReadTrack3;

	/**
	 * Constructor for MSDReadData
	 */
	public MSDReadData() {
		// tracksRead stays null and all three results are 0 until they are set.
		super();
	}

	/**
	 * @param tracksToRead tracks read from the card (copied)
	 * @param resultRT1 result of reading track 1
	 * @param resultRT2 result of reading track 2
	 * @param resultRT3 result of reading track 3
	 */
	public MSDReadData(MSDTracks tracksToRead, int resultRT1, int resultRT2, int resultRT3) {
		super();
		// The flags are copied into a new MSDTracks, so later changes to the argument do not reach
		// this object. A null argument throws NullPointerException.
		tracksRead=new MSDTracks(tracksToRead.isTrack1(), tracksToRead.isTrack2(), tracksToRead.isTrack3());
		resultReadTrack1=resultRT1;
		resultReadTrack2=resultRT2;
		resultReadTrack3=resultRT3;
	}

	private static void a_5530N400_() {
	}

	/**
	 * @return result of read for track 1
	 */
	public int getResultReadTrack1() {
		return resultReadTrack1;
	}

	/**
	 * @return result of read for track 2
	 */
	public int getResultReadTrack2() {
		return resultReadTrack2;
	}

	/**
	 * @return result of read for track 3
	 */
	public int getResultReadTrack3() {
		return resultReadTrack3;
	}

	/**
	 * @return the tracks read from the card.
	 */
	public MSDTracks getTracksRead() {
		return tracksRead;
	}

	/**
	 * @param i result of read for track 1
	 */
	public void setResultReadTrack1(int i) {
		resultReadTrack1 = i;
	}

	/**
	 * @param i result of read for track 2
	 */
	public void setResultReadTrack2(int i) {
		resultReadTrack2 = i;
	}

	/**
	 * @param i result of read for track 3
	 */
	public void setResultReadTrack3(int i) {
		resultReadTrack3 = i;
	}

	/**
	 * @param tracks the tracks read from the card
	 */
	public void setTracksRead(MSDTracks tracks) {
		// Stores the reference as given, unlike the constructor, which copies. Null is accepted.
		tracksRead = tracks;
	}

}
