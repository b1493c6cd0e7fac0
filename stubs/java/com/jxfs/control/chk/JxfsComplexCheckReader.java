package com.jxfs.control.chk;

import com.jxfs.control.JxfsBaseControl;
import com.jxfs.events.JxfsException;

import java.util.Properties;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): a cheque reader that also processes the
 * cheque: stamping, endorsing, encoding and sorting it to a pocket, which moves it out of the
 * reader.
 */
public class JxfsComplexCheckReader extends JxfsCheckReader {

	/**
	 * Creates a control of a configured reader; device is its first control, or null.
	 */
	public JxfsComplexCheckReader(String deviceName, Properties config, JxfsBaseControl device) {
		super(deviceName, config, device);
	}

	/**
	 * Processes the cheque in the reader; it completes as operation 9024, or with 9011 (no cheque).
	 */
	public int processCheck(JxfsCHKProcessData processData) throws JxfsException {
		return submit(9024, null);
	}

	/**
	 * Turns the automatic feed on or off; it completes as operation 9025. The stand-in feeds a
	 * cheque at each read in any case.
	 */
	public int setAutoFeed(boolean autoFeed) throws JxfsException {
		return submit(9025, null);
	}

	/**
	 * Does the reader's requests.
	 */
	protected Object perform(int operationID, Object[] args) throws JxfsException {
		if (operationID == 9024) {
			if (current == null)
				throw new JxfsException(9011, "No cheque in " + deviceName);
			current = null;
			return null;
		}
		if (operationID == 9025)
			return null;
		return super.perform(operationID, args);
	}
}
