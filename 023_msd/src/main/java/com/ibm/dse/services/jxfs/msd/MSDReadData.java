/*
 * Holds the outcome of a magnetic stripe read: which tracks were read, plus one integer result for
 * each of the three tracks.
 */
package com.ibm.dse.services.jxfs.msd;

public class MSDReadData {	
			
		private MSDTracks tracksRead;
		private int resultReadTrack1;
		private int resultReadTrack2;
		private int resultReadTrack3;
		
/**
	  * Creates a default
	  * <code>MSDReadData</code> instance.
	  */	
	public MSDReadData(){
	
	}
			
	public MSDReadData(MSDTracks tracks, int rTrack1, int rTrack2, int rTrack3)
	{
		// The constructor copies the three flags into a new MSDTracks, so later changes to the
		// argument do not show here. A null tracks throws NullPointerException.
		tracksRead = new MSDTracks(tracks.isTrack1(), tracks.isTrack2(), tracks.isTrack3());
		resultReadTrack1 = rTrack1;
		resultReadTrack2 = rTrack2;
		resultReadTrack3 = rTrack3;
	}

	public int getResultReadTrack1() {
		return resultReadTrack1;
	}

	public int getResultReadTrack2() {
		return resultReadTrack2;
	}

	public int getResultReadTrack3() {
		return resultReadTrack3;
	}

	public MSDTracks getTracksRead() {
		// Null for an instance made with the default constructor until setTracksRead is called.
		return tracksRead;
	}

	public void setResultReadTrack1(int result) {
		resultReadTrack1 = result;
	}

	public void setResultReadTrack2(int result) {
		resultReadTrack2 = result;
	}

	public void setResultReadTrack3(int result) {
		resultReadTrack3 = result;
	}

	public void setTracksRead(MSDTracks tracks) {
		// Keeps the given reference without copying it, unlike the constructor.
		tracksRead = tracks;
	}
}
