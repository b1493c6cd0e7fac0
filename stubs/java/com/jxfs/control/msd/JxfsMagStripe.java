package com.jxfs.control.msd;

import com.jxfs.control.JxfsBaseControl;
import com.jxfs.events.JxfsException;

import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): a magnetic stripe reader and writer held in
 * memory. It starts with a blank card inserted. A write encodes the given tracks (a new card first
 * blanks all three); a read gives back what was encoded. A requested track never encoded reads with
 * the track result 4059 (data missing) and the read completes with 4007 (read error). After the
 * card is ejected or retained, reads and writes complete with 4010 (no media) until a write with a
 * new card.
 */
public class JxfsMagStripe extends JxfsBaseControl {
	/** The encoded bytes of tracks 1 to 3, null where nothing was encoded. */
	private byte[][] tracks = new byte[3][];

	private boolean cardInserted = true;

	/**
	 * Creates a control of a configured reader; device is its first control, or null.
	 */
	public JxfsMagStripe(String deviceName, Properties config, JxfsBaseControl device) {
		super(deviceName, config, device);
	}

	/**
	 * Reads the selected tracks; it completes as operation 4006 with a JxfsMSDReadData.
	 */
	public int readData(JxfsMSDTrackSelection tracksToRead) throws JxfsException {
		return submit(4006, new Object[] { tracksToRead });
	}

	/**
	 * Encodes the tracks 1 to 3 from the byte arrays at the indexes 0 to 2 (null leaves a track as
	 * it is); it completes as operation 4008 with the JxfsMSDTracks written.
	 */
	public int writeData(Vector data, boolean newCard) throws JxfsException {
		return submit(4008, new Object[] { data, Boolean.valueOf(newCard) });
	}

	/** Ejects the card; it completes as operation 4245. */
	public int ejectCard() throws JxfsException {
		return submit(4245, null);
	}

	/** Retains the card; it completes as operation 4250. */
	public int retainCard() throws JxfsException {
		return submit(4250, null);
	}

	/**
	 * Does the reader's requests.
	 */
	protected Object perform(int operationID, Object[] args) throws JxfsException {
		switch (operationID) {
		case 4006:
			return read((JxfsMSDTrackSelection) args[0]);
		case 4008:
			if (((Boolean) args[1]).booleanValue()) {
				tracks = new byte[3][];
				cardInserted = true;
			}
			checkCard();
			Vector data = (Vector) args[0];
			boolean[] written = new boolean[3];
			for (int i = 0; i < 3 && i < data.size(); i++) {
				if (data.elementAt(i) != null) {
					tracks[i] = ((byte[]) data.elementAt(i)).clone();
					written[i] = true;
				}
			}
			return new JxfsMSDTracks(written[0], written[1], written[2]);
		case 4245:
		case 4250:
			checkCard();
			tracks = new byte[3][];
			cardInserted = false;
			return null;
		default:
			return super.perform(operationID, args);
		}
	}

	/**
	 * Reads the selected tracks of the card.
	 */
	private JxfsMSDReadData read(JxfsMSDTrackSelection selection) throws JxfsException {
		checkCard();
		boolean[] wanted = { selection.isTrack1(), selection.isTrack2(), selection.isTrack3() };
		Vector dataRead = new Vector(3);
		boolean[] read = new boolean[3];
		int[] results = new int[3];
		boolean missing = false;
		for (int i = 0; i < 3; i++) {
			dataRead.addElement(null);
			results[i] = 4060;
			if (wanted[i] && tracks[i] != null) {
				dataRead.setElementAt(tracks[i].clone(), i);
				read[i] = true;
				results[i] = 0;
			} else if (wanted[i]) {
				results[i] = 4059;
				missing = true;
			}
		}
		JxfsMSDReadData readData = new JxfsMSDReadData(dataRead, new JxfsMSDTracks(read[0], read[1], read[2]), results[0], results[1], results[2]);
		if (missing) {
			failureData = readData;
			throw new JxfsException(4007, "A track to read was never encoded");
		}
		return readData;
	}

	/**
	 * Throws 4010 (no media) if no card is inserted.
	 */
	private void checkCard() throws JxfsException {
		if (!cardInserted)
			throw new JxfsException(4010, "No card in " + deviceName);
	}
}
