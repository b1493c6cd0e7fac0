package com.jxfs.general;

import com.jxfs.events.JxfsException;

import java.util.Hashtable;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the settings of one device, as the device
 * manager hands them to the device service's initialize. Values keep their type (String, Boolean,
 * Integer).
 */
public class JxfsLocalDeviceInformation {
	private Hashtable values;

	/**
	 * Creates the information from the device's settings.
	 */
	public JxfsLocalDeviceInformation(Hashtable values) {
		this.values = values;
	}

	/**
	 * Returns the value of a setting; a missing one throws 1018.
	 */
	public Object getValueForKey(String key) throws JxfsException {
		Object value = values.get(key);
		if (value == null)
			throw new JxfsException(1018, "No value for key " + key);
		return value;
	}
}
