package com.jxfs.control.chk;

import com.jxfs.control.JxfsBaseControl;
import com.jxfs.events.JxfsException;

import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): a cheque reader held in memory. Its feeder
 * holds the cheques of the device manager's configuration (keys &lt;device&gt;.check1,
 * &lt;device&gt;.check2, ... each a codeline). readData feeds the next cheque unless one is already
 * in the reader, and reads its codeline; processing the cheque moves it out. With no cheque left it
 * completes with 9011 (no cheque).
 */
public class JxfsCheckReader extends JxfsBaseControl {
	private Vector feeder = new Vector();

	/** The codeline of the cheque in the reader, or null. */
	protected String current;

	/**
	 * Creates a control of a configured reader; device is its first control, or null. The first
	 * control fills the feeder.
	 */
	public JxfsCheckReader(String deviceName, Properties config, JxfsBaseControl device) {
		super(deviceName, config, device);
		for (int i = 1; device == null && config.getProperty(deviceName + ".check" + i) != null; i++)
			feeder.addElement(config.getProperty(deviceName + ".check" + i));
	}

	/**
	 * Reads the cheque; it completes as operation 9023 with a JxfsCHKData. The stand-in has no
	 * images.
	 */
	public int readData(boolean getImage) throws JxfsException {
		return submit(9023, null);
	}

	/**
	 * Does the reader's requests.
	 */
	protected Object perform(int operationID, Object[] args) throws JxfsException {
		if (operationID != 9023)
			return super.perform(operationID, args);
		if (current == null) {
			if (feeder.isEmpty())
				throw new JxfsException(9011, "No cheque in " + deviceName);
			current = (String) feeder.elementAt(0);
			feeder.removeElementAt(0);
		}
		return new JxfsCHKData(current);
	}
}
