package com.jxfs.general;

import com.jxfs.control.JxfsBaseControl;
import com.jxfs.control.chk.JxfsComplexCheckReader;
import com.jxfs.control.msd.JxfsMagStripe;
import com.jxfs.control.ptr.JxfsPassbookPrinter;
import com.jxfs.events.JxfsException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the device manager. It holds its devices
 * in memory. The configuration key of the init string names a properties file (a path, or a
 * resource on the class path) that lists the devices by name:
 * <pre>
 * PASSBOOK.type=passbookPrinter          a passbook printer
 * PASSBOOK.form.SAVINGS=SAVINGS.date SAVINGS.amount SAVINGS.line[4]
 *                                        a form and its fields; [n] gives a field n indexes
 * MSD.type=magStripe                     a magnetic stripe reader and writer
 * CHEQUES.type=checkReader               a cheque reader
 * CHEQUES.check1=&lt;codeline&gt;        the cheques in its feeder, read in order
 * 9068DS=IBMDS                           any other key is read with getValueForKey
 * </pre>
 * A device keeps its state (what was printed, encoded or fed) for the life of the program.
 */
public class JxfsDeviceManager {
	private static JxfsDeviceManager reference = new JxfsDeviceManager();

	private Properties config;

	private Hashtable devices = new Hashtable();

	/** Returns the one device manager. */
	public static JxfsDeviceManager getReference() {
		return reference;
	}

	/**
	 * Loads the device configuration named by the init string
	 * "sdmName,workstationName,configKey[,parameters]".
	 */
	public synchronized void initialize(String initString) throws JxfsException {
		StringTokenizer tokens = new StringTokenizer(initString, ",");
		if (tokens.countTokens() < 3)
			throw new JxfsException(1018, "Expected sdmName,workstationName,configKey: " + initString);
		tokens.nextToken();
		tokens.nextToken();
		String configKey = tokens.nextToken().trim();
		Properties properties = new Properties();
		try {
			InputStream in;
			if (new File(configKey).isFile())
				in = new FileInputStream(configKey);
			else
				in = JxfsDeviceManager.class.getClassLoader().getResourceAsStream(configKey);
			if (in == null)
				throw new JxfsException(1015, "No device configuration " + configKey);
			properties.load(in);
			in.close();
		} catch (IOException e) {
			throw new JxfsException(1015, e.toString());
		}
		config = properties;
	}

	/**
	 * Returns a new control of a configured device; a device not configured throws 1001. The
	 * controls of one device share its state.
	 */
	public synchronized JxfsBaseControl getDevice(String deviceName) throws JxfsException {
		JxfsBaseControl device = (JxfsBaseControl) devices.get(deviceName);
		JxfsBaseControl control;
		String type = config == null ? null : config.getProperty(deviceName + ".type");
		if ("passbookPrinter".equals(type))
			control = new JxfsPassbookPrinter(deviceName, config, device);
		else if ("magStripe".equals(type))
			control = new JxfsMagStripe(deviceName, config, device);
		else if ("checkReader".equals(type))
			control = new JxfsComplexCheckReader(deviceName, config, device);
		else
			throw new JxfsException(1001, "Device " + deviceName + " is not registered");
		if (device == null)
			devices.put(deviceName, control);
		return control;
	}

	/**
	 * Returns a configuration value; a missing key throws 1018.
	 */
	public Object getValueForKey(String key) throws JxfsException {
		String value = config == null ? null : config.getProperty(key);
		if (value == null)
			throw new JxfsException(1018, "No value for key " + key);
		return value;
	}

	/** Returns the configured devices. */
	public String toString() {
		return "JxfsDeviceManager" + devices.keySet();
	}
}
