package com.ibm.dse.services.jxfs;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;
import com.jxfs.control.JxfsBaseControl;
import com.jxfs.events.IJxfsIntermediateListener;
import com.jxfs.events.IJxfsOperationCompleteListener;
import com.jxfs.events.IJxfsStatusListener;
import com.jxfs.events.JxfsException;
import com.jxfs.events.JxfsIntermediateEvent;
import com.jxfs.events.JxfsOperationCompleteEvent;
import com.jxfs.events.JxfsStatusEvent;
import com.jxfs.general.IJxfsConst;
import com.jxfs.general.JxfsDeviceManager;
import com.jxfs.general.JxfsStatus;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * This class represents a base class for Java Extension for Financial
 * Services (JXFS) DSE services.
 */
public class JXFSService extends Service implements IJxfsOperationCompleteListener, IJxfsStatusListener,
		IJxfsIntermediateListener, IJxfsConst {

	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Restricted Materials of Acme 5648-D89 (C) Copyright Acme Corp. 2000, 2002 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";

	/**
	 * This constant defines the automatic device opening as active
	 *
	 * @see #setAutoOpen
	 */
	public static final boolean AUTOOPEN_YES = true;

	/**
	 * This constant defines the automatic device opening as inactive
	 *
	 * @see #setAutoOpen
	 */
	public static final boolean AUTOOPEN_NO = false;

	protected boolean trace = false;

	/**
	 * The device name of this service instance.
	 */
	private String deviceName;

	private boolean autoOpen = false;

	private String iniConfigFile = null;

	/**
	 * This is static, so the last iniDeviceManager call sets the manager seen by all instances.
	 */
	private static JxfsDeviceManager myManager;

	private JxfsBaseControl myDeviceControl;

	private Semaphore sem = new Semaphore();

	// used to prevent from sending operations before the device
	// is opened
	private boolean isOpened = false;

	private int autoOpenID;

	// used for controlling when device operations
	// can start after open completes
	protected int preOpenTimeout = 60000;

	/**
	 * This maps an identification ID to its completion result until a waiter removes it.
	 */
	protected Hashtable ids = new Hashtable();

	/**
	 * This holds identification IDs whose completion a synchronous caller is waiting for.
	 */
	protected Vector idSyncs = new Vector();

	/**
	 * This is the polling interval in milliseconds for waitForID and waitSyncForID.
	 */
	protected static final int waitMsgTime = 80;

	protected int syncTimeout = 60000;

	protected String workstationName = null;

	protected String configKey = null;

	protected String sdmName = null;

	protected String sdmAddparm = null;

	protected int initTimeout = 60000;

	protected int openTimeout = 60000;

	protected boolean syncOpen = false;

	// jxfs syncronous open needs longer timeout than (local) syncTimeout

	/**
	 * This method creates an empty JXFS service with default parameters
	 */
	public JXFSService() {
		super();
	}

	/**
	 * This method creates an empty JXFS service with an assigned Name
	 *
	 * @param aName
	 *            name of service
	 * @exception IOException
	 */
	public JXFSService(String aName) throws IOException {
		super(aName);
	}

	/**
	 * This method cancels an asynchronous operation on this device.
	 *
	 * @param identificationID
	 *            the identifier of the operation to cancel
	 * @see #closeSync
	 * @see #openSync
	 *
	 */
	public void cancel(int identificationID) throws JxfsException {
		// This waits up to preOpenTimeout ms for the open before forwarding the call.
		if (waitOpen(preOpenTimeout)) {
			myDeviceControl.cancel(identificationID);
		} else {
			// This is the same code that waitSyncForID returns on timeout.
			throw new JxfsException(1016, 0, "Device not opened");
		}
	}

	/**
	 * This method claims exclusive or non exclusive use of a device.
	 *
	 * @param timeout
	 *            the claim timeout.
	 * @return true, if the device was claimed. otherwise false.
	 * @exception JxfsException
	 *                if the device is not opened or a Jxfs Exception happened.
	 */
	public boolean claim(int timeout) throws JxfsException {
		if (waitOpen(preOpenTimeout))
			return myDeviceControl.claim(timeout);
		throw new JxfsException(1016, 0, "Device not opened");
	}

	/**
	 * This method closes the device and waits for the close operation to complete.
	 *
	 * @return the result of the close operation, or 1016 on timeout.
	 *
	 */
	public int closeSync() throws JxfsException {
		int id;

		if (waitOpen(preOpenTimeout)) {

			// The ID is registered under the same lock that operationCompleteOccurred takes. A
			// completion event can therefore never be examined before its ID is in idSyncs, which
			// would otherwise leave the waiter polling until timeout.
			synchronized (this) {
				id = myDeviceControl.close();
				if (trace)
					System.out.println("closeSync id = " + String.valueOf(id));
				idSyncs.addElement(new Integer(id));
			}
			// This waits outside the lock so that operationCompleteOccurred can acquire it and
			// store the result in ids.
			return waitSyncForID(id);
		} else
			throw new JxfsException(1016, 0, "Device not opened");
	}

	/**
	 * Performs any clean-up operations necessary before a service is destroyed by the garbage collector.
	 */
	protected void finalize() throws JxfsException {
		// Only an open device is closed; closeSync can then wait up to syncTimeout for the result.
		if (isOpened)
			closeSync();
	}

	/** Getter method for the input parameter configKey. */
	public String getConfigKey() {
		return configKey;
	}

	/** Getter method for the JxfsDeviceControl. */
	public JxfsBaseControl getDeviceControl() {
		return myDeviceControl;
	}

	/** Getter method for the JxfsDeviceManger. */
	public JxfsDeviceManager getDeviceManager() {
		return myManager;
	}

	/** Getter method for the JxfsDevice name. */
	public String getDeviceName() {
		return deviceName;
	}

	/** Getter method for the input parameter iniConfigFile */
	public String getIniConfigFile() {
		return iniConfigFile;
	}

	/** Getter method for the input parameter sdmAddparm */
	public String getSdmAddparm() {
		return sdmAddparm;
	}

	/** Getter method for the input parameter sdmName */
	public String getSdmName() {
		return sdmName;
	}

	/**
	 * This method gets the current status of the device.
	 * 
	 * @return A status object.
	 * @exception JxfsException
	 *                if the device is not opened or the status cannot be obtained.
	 *
	 */
	public JxfsStatus getStatus() throws JxfsException {
		if (waitOpen(preOpenTimeout))
			return myDeviceControl.getStatus();
		else
			throw new JxfsException(1016, 0, "Device not opened");
	}

	/** Getter method for the input parameter workstationName */
	public String getWorkstationName() {
		return workstationName;
	}

	/**
	 * This method initializes the Jxfs Device Manager instance and the Jxfs Device Control instance.
	 */
	private void iniDeviceManager() {
		String initString, jxfs_sdm_addparms;

		Integer jxfs_sdm_addparmcount = null;

		jxfs_sdm_addparmcount = 0;
		jxfs_sdm_addparms = "";

		myManager = JxfsDeviceManager.getReference();

		// If the iniConfigFile is not null then Jxfs parameters defined in the
		// .ini file otherwise they are specific for each device.
		if (getIniConfigFile() != null) {
			// This class loads properties from files
			Properties properties = new Properties();

			String jxfs_workstation_name, jxfs_config_key, jxfs_sdm_name;
			try {
				InputStream inputStream;

				// Any string that java.net.URL accepts is read through a URL connection. Anything
				// else is opened as a local file path.
				if (isValidURL(getIniConfigFile())) {
					URL url = new URL(getIniConfigFile());
					URLConnection connection = url.openConnection();
					inputStream = connection.getInputStream();
				} else {
					inputStream = new FileInputStream(getIniConfigFile());
				}
				// Gets data from the file
				try {
					properties.load(inputStream);
				} finally {
					inputStream.close();
				}

				// Gets the fields; a missing one is reported like an unreadable file
				if (properties.getProperty("workstation_name") == null || properties.getProperty("config_key") == null || properties.getProperty("sdm_name") == null)
					throw new IOException("Missing workstation_name, config_key or sdm_name");
				jxfs_workstation_name = properties.getProperty("workstation_name").trim();
				jxfs_config_key = properties.getProperty("config_key").trim();
				jxfs_sdm_name = properties.getProperty("sdm_name").trim();
				// A missing count means no extra parameters. A non-numeric value throws
				// NumberFormatException.
				jxfs_sdm_addparmcount = new Integer(properties.getProperty("sdm_addparmcount", "0"));

				int i;
				// Each parameter is prefixed with a comma, and missing entries become empty. For
				// example, a count of 2 with only sdm_addparm_1=A gives ",A,".
				for (i = 1; i <= jxfs_sdm_addparmcount.intValue(); i++) {
					Integer ii = new Integer(i);
					jxfs_sdm_addparms = jxfs_sdm_addparms + "," + properties.getProperty("sdm_addparm_" + ii.toString(), "").trim();
				}

				// Initializes the JXFS Device Manager
				try {
					// For example, sdm "S", workstation "W", key "K" and extras ",A,B" give
					// "S,W,K,A,B".
					initString = jxfs_sdm_name + "," + jxfs_workstation_name + "," + jxfs_config_key;
					if (jxfs_sdm_addparmcount.intValue() > 0)
						initString = initString + jxfs_sdm_addparms;

					myManager.initialize(initString);
				} catch (JxfsException exc) {
					System.out.println("Error during JxfsDeviceManager initialization\n" + exc.toString());
					exc.printStackTrace();
				}
			} catch (IOException ioExc) {
				System.out.println("Error accessing JXFS configuration file: " + getIniConfigFile());
				ioExc.printStackTrace();
			}
		} else if (getSdmName() != null) {
			initString = getSdmName() + "," + getWorkstationName() + "," + getConfigKey() + "," + getSdmAddparm();
			try {
				myManager.initialize(initString);
			} catch (JxfsException exc) {
				System.out.println("Error during JxfsDeviceManager initialization\n" + exc.toString());
				exc.printStackTrace();
			}
		}
		// Gets the JXFS Device Control instance
		try {
			// If this fails, myDeviceControl keeps its previous value, which is null on the first
			// initialization.
			myDeviceControl = myManager.getDevice(getDeviceName());
		} catch (JxfsException exc) {
			System.out.println("Error getting DeviceControl " + exc.toString());
			exc.printStackTrace();
		}
	}

	private void iniOpen() {
		// This is an asynchronous operation.

		if (!isOpened) {
			try {
				// The ID is stored before the wait so operationCompleteOccurred can recognise this
				// open's completion and signal sem. It is stored under the lock that
				// operationCompleteOccurred takes, so the completion cannot be examined first.
				synchronized (this) {
					autoOpenID = myDeviceControl.open();
				}

				// This waits up to initTimeout ms. After a timeout, initialization continues with
				// the device still not opened.
				sem.waitOnAndResetSignal(initTimeout);
				if (sem.hasTimedOut())
					System.out.println("Device open error. opening timeout");
			} catch (JxfsException ex) {
				if (ex.getErrorCode() == 1001)
					System.out.println("Device open error. device not registered in Device Manger");
				else if (ex.getErrorCode() == 1003)
					System.out.println("Device open error. device is already opened");
				else if (ex.getErrorCode() == 1019)
					System.out.println("Device open error. communication error during remote call");
				else
					System.out.println("Device opening error");
			}
		}
	}

	/**
	 * This method initializes a JXFS DSE service from an externalized definition.
	 *
	 * @param aTag
	 *            Tag with all externalized information
	 * @exception IOException
	 *                if there is a problem in IO.
	 * @exception DSEException
	 *                if an externalized parameter is missing
	 *
	 */
	public Object initializeFrom(Tag aTag) throws IOException, DSEException {

		Enumeration attributes;
		TagAttribute attribute;

		attributes = aTag.getAttrList().elements();

		while (attributes.hasMoreElements()) {
			attribute = ((TagAttribute) attributes.nextElement());
			if (attribute.getName().equals("id"))
				setName((String) attribute.getValue());
			else if (attribute.getName().equals("deviceName"))
				setDeviceName((String) attribute.getValue());
			else if (attribute.getName().equals("automaticOpen")) {
				// Only the exact string "true" enables automatic open. Any other value, including
				// "TRUE", disables it.
				if (((String) attribute.getValue()).equals("true"))
					setAutoOpen(AUTOOPEN_YES);
				else
					setAutoOpen(AUTOOPEN_NO);
			} else if (attribute.getName().equals("jxfsIniConfig"))
				setIniConfigFile((String) attribute.getValue());
			else if (attribute.getName().equals("preOpenTimeout"))
				setPreOpenTimeout(Integer.parseInt((String) attribute.getValue()));
			else if (attribute.getName().equals("syncTimeout"))
				setSyncTimeout(Integer.parseInt((String) attribute.getValue()));
			else if (attribute.getName().equals("workstationName"))
				setWorkstationName((String) attribute.getValue());
			else if (attribute.getName().equals("configKey"))
				setConfigKey((String) attribute.getValue());
			else if (attribute.getName().equals("sdmName"))
				setSdmName((String) attribute.getValue());
			else if (attribute.getName().equals("sdmAddparm"))
				setSdmAddparm((String) attribute.getValue());
			else if (attribute.getName().equals("initTimeout"))
				setInitTimeout(Integer.parseInt((String) attribute.getValue()));
			else if (attribute.getName().equals("openTimeout")) {
				// Giving openTimeout also switches waitSyncForID from syncTimeout to openTimeout.
				setOpenTimeout(Integer.parseInt((String) attribute.getValue()));
				syncOpen = true;
			}
		}

		// In case workstationName or configKey or sdmName or sdmAddparm are
		// missing

		if ((getIniConfigFile() == null) && ((getWorkstationName() == null) || (getConfigKey() == null) || (getSdmName() == null) || (getSdmAddparm() == null))
				&& !((getWorkstationName() == null) && (getConfigKey() == null) && (getSdmName() == null) && (getSdmAddparm() == null))) {
			if (getWorkstationName() == null)
				throw new DSEException(DSEException.critical, "", "Externalized parameter workstationName is missing.");
			if (getConfigKey() == null)
				throw new DSEException(DSEException.critical, "", "Externalized parameter configKey is missing.");
			if (getSdmName() == null)
				throw new DSEException(DSEException.critical, "", "Externalized parameter sdmName is missing.");
			if (getSdmAddparm() == null)
				throw new DSEException(DSEException.critical, "", "Externalized parameter sdmAddparm is missing.");
		}
		// Initialize the device manager and the device control
		iniDeviceManager();

		// Register the listener
		if (getDeviceControl() == null)
			throw new DSEException(DSEException.critical, "", "JXFS device " + getDeviceName() + " is not available.");
		registerListener();

		// Automatic open
		if (isAutoOpen())
			iniOpen();

		return this;
	}

	/**
	 * This method creates a IntermediateEvent from the JxfsIntermediateEvent and signals it.
	 *
	 * @param anEvent
	 *            JxfsIntermediateEvent a Jxfs event.
	 * @see IJxfsIntermediateListener
	 */
	public void intermediateOccurred(JxfsIntermediateEvent anEvent) {
		DSEEventObject event;
		try {
			event = new DSEEventObject("IntermediateEvent", this);

			if (anEvent.getWhen() != null)
				event.getParameters().put("when", anEvent.getWhen());
			event.getParameters().put("operationID", new Integer(anEvent.getOperationID()));
			event.getParameters().put("identificationID", new Integer(anEvent.getIdentificationID()));
			event.getParameters().put("result", new Integer(anEvent.getReason()));
			if (anEvent.getData() != null)
				event.getParameters().put("data", anEvent.getData());

			signalEvent(event);
		} catch (DSEException e) {
			System.out.println("Exception creating DSEEvent " + e.getMessage());
			System.out.println("\n" + anEvent.toString());
		}
	}

	/**
	 * This method returns true if the Jxfs device will be opened when the JXFSService is initialized.
	 *
	 * @return true, if automatically opens at initialization time. Otherwise false.
	 */
	public boolean isAutoOpen() {
		return autoOpen;
	}

	/**
	 * This reflects the last successful open or close completion event, not a direct device query.
	 */
	public boolean isOpened() {
		return isOpened;
	}

	protected boolean isValidURL(String fileName) {
		try {
			new URL(fileName);
		} catch (Exception e) {
			return false;
		}
		return true;

	}

	/**
	 * This method opens the device and waits for the open operation to complete.
	 *
	 * @return the result of the open operation, or 1016 on timeout.
	 *
	 */
	public int openSync() throws JxfsException {
		int id;

		// This uses the same locking rule as closeSync. The ID must be in idSyncs before the
		// completion handler can run.
		synchronized (this) {

			id = myDeviceControl.open();
			if (trace)
				System.out.println("openSync id = " + String.valueOf(id));
			idSyncs.addElement(new Integer(id));
		}
		// This waits outside the lock. It does not require the device to be opened first, unlike
		// the other operations.
		return waitSyncForID(id);
	}

	/**
	 * This method creates a OperationCompleteEvent from the JxfsOperationCompleteEvent and signals it.
	 *
	 * @param anEvent
	 *            JxfsOperationCompleteEvent a Jxfs event.
	 * @see IJxfsOperationCompleteListener
	 */
	public void operationCompleteOccurred(JxfsOperationCompleteEvent anEvent) {
		synchronized (this) {
			if (trace)
				System.out.println("identificationID event = " + String.valueOf(anEvent.getIdentificationID()));

			// 900: open completed
			if ((anEvent.getOperationID() == 900) && (anEvent.getResult() == 0)) {
				// isOpened changes only on a result of 0, so a failed open or close leaves it
				// unchanged.
				isOpened = true;
			}

			// 901: close completed
			if ((anEvent.getOperationID() == 901) && (anEvent.getResult() == 0)) {
				isOpened = false;
			}

			// Checks if the ID of this event corresponds with the auto-open
			// event
			if (anEvent.getIdentificationID() == autoOpenID) {
				if (trace)
					System.out.println("autoOpenID event = " + String.valueOf(anEvent.getIdentificationID()));
				// This wakes iniOpen and every caller blocked in waitOpen.
				sem.signalOnAll();
			} else {
				Integer id = new Integer(anEvent.getIdentificationID());
				if (trace) {
					System.out.println("identificationID event = " + String.valueOf(id));
					for (int i = 0; i < idSyncs.size(); i++) {
						System.out.println("idSyncs[" + String.valueOf(i) + "] = " + idSyncs.elementAt(i));
					}
				}
				// If the ID of this event corresponds with any of the
				// synchronous requests
				if (idSyncs.contains(id) == true) {
					// remove it and put it in ids.
					idSyncs.removeElement(id);
					// Results are stored only for IDs registered in idSyncs. IDs from other
					// operations are never added to ids.
					ids.put(id, new Integer(anEvent.getResult()));
					if (trace) {
						System.out.println("ids hash in ocevent");
						Enumeration keys = ids.keys();
						while (keys.hasMoreElements()) {
							Integer cl = (Integer) (keys.nextElement());
							Integer el = (Integer) ids.get((Object) cl);
							System.out.println("key = " + cl.toString() + " element =" + el.toString());
						}
					}
				}
				// Signal the event
				try {
					DSEEventObject event;
					event = new DSEEventObject("OperationCompleteEvent", this);
					if (anEvent.getWhen() != null)
						event.getParameters().put("when", anEvent.getWhen());
					event.getParameters().put("operationID", new Integer(anEvent.getOperationID()));
					event.getParameters().put("identificationID", id);
					event.getParameters().put("result", new Integer(anEvent.getResult()));
					event.getParameters().put("extendedResult", new Integer(anEvent.getExtendedResult()));
					if (anEvent.getData() != null)
						event.getParameters().put("data", anEvent.getData());

					signalEvent(event);
				} catch (DSEException e) {
					System.out.println("Exception creating DSEEvent " + e.getMessage());
					System.out.println("\n" + anEvent.toString());
				}
			}
		}
	}

	/**
	 * This method registers itself as listener of the JXFS device control events.
	 */
	protected void registerListener() {
		// This must run before any open, as initializeFrom does. Otherwise the open completion is
		// never seen, isOpened stays false and every waitOpen times out.
		myDeviceControl.addOperationCompleteListener(this);
		myDeviceControl.addStatusListener(this);
		myDeviceControl.addIntermediateListener(this);
	}

	/**
	 * This method releases exclusive or non exclusive use of the current JXFS device.
	 *
	 * @param timeout
	 *            the release timeout.
	 * @return true, if the device was released. otherwise false.
	 */
	public boolean release(int timeout) throws JxfsException {
		if (waitOpen(preOpenTimeout))
			return myDeviceControl.release(timeout);
		else
			throw new JxfsException(1016, 0, "Device is not opened");
	}

	/**
	 * This method defines whether the Jxfs device will be opened when the service is initialized.
	 *
	 * @param newValue
	 *            true, if automatically opens at initialization time. Otherwise false.
	 * @see #AUTOOPEN_NO
	 * @see #AUTOOPEN_YES
	 *
	 */
	public void setAutoOpen(boolean newValue) {
		autoOpen = newValue;
	}

	/** Setter method for the input parameter configKey. */
	public void setConfigKey(String configKey) {
		this.configKey = configKey;
	}

	/** Setter method for the JxfsDevice name. */
	public void setDeviceName(String newValue) {
		deviceName = newValue;
	}

	/** Setter method for the input parameter iniConfigFile */
	public void setIniConfigFile(String newValue) {
		iniConfigFile = newValue;
	}

	public void setPreOpenTimeout(int newValue) {
		preOpenTimeout = newValue;
	}

	/** Setter method for the input parameter sdmAddparm */
	public void setSdmAddparm(String sdmAddparm) {
		this.sdmAddparm = sdmAddparm;
	}

	/** Setter method for the input parameter sdmName */
	public void setSdmName(String sdmName) {
		this.sdmName = sdmName;
	}

	public void setSyncTimeout(int newValue) {
		syncTimeout = newValue;
	}

	/** Setter method for the input parameter workstationName */
	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}

	public void setInitTimeout(int initTimeout) {
		this.initTimeout = initTimeout;
	}

	/**
	 * This method creates a StatusEvent from the JxfsStatusEvent and signals it.
	 *
	 * @param anEvent
	 *            JxfsStatusEvent a Jxfs event.
	 * @see IJxfsStatusListener
	 */
	public void statusOccurred(JxfsStatusEvent anEvent) {
		DSEEventObject event;
		try {
			event = new DSEEventObject("StatusEvent", this);

			if (anEvent.getWhen() != null)
				event.getParameters().put("when", anEvent.getWhen());
			event.getParameters().put("status", new Integer(anEvent.getStatus()));
			if (anEvent.getDetails() != null)
				event.getParameters().put("details", anEvent.getDetails());

			signalEvent(event);
		} catch (DSEException e) {
			System.out.println("Exception creating DSEEvent " + e.getMessage());
			System.out.println("\n" + anEvent.toString());
		}
	}

	/**
	 * This starts an asynchronous close and does not wait for it to complete. No close is
	 * attempted if no successful open completion was seen.
	 */
	public void terminate() throws DSEException {
		super.terminate();
		try {
			if (isOpened()) {
				myDeviceControl.close();
			}
		} catch (JxfsException jex) {
			System.out.println("Terminate.Exception in DeviceControl closing");
			jex.printStackTrace();
		}
	}

	public String toString() {
		// Both myManager and myDeviceControl must already be set, because toString is called on
		// each of them.
		return "<JXFSService deviceName= " + deviceName + "\n" + "autoOpen= " + new Boolean(autoOpen).toString() + "\n" + "iniConfigFile= " + iniConfigFile + "\n" + "JxfsDeviceManager= " + myManager.toString() + "\n"
				+ "Jxfs Device Control= " + myDeviceControl.toString() + "\n" + "isOpened= " + new Boolean(isOpened).toString() + "\n" + "preOpenTimeout= " + (new Integer(preOpenTimeout)).toString() + "\n"
				+ "waitMsgTime= " + (new Integer(waitMsgTime)).toString() + "\n" + "syncTimeout= " + (new Integer(syncTimeout)).toString() + "\n" + "workstationName= " + workstationName + "\n" + "configKey= " + configKey
				+ "\n" + "sdmName= " + sdmName + "\n" + "sdmAddparm= " + sdmAddparm + "/>";
	}

	protected int waitForID(int anID) {
		// Wait until a result for the ID arrives or the timeout expires
		long totalTime = 0;
		Integer key = new Integer(anID);

		// Only results for IDs that the caller registered in idSyncs ever appear in ids. An
		// unregistered ID always waits the full syncTimeout.
		while (!ids.containsKey(key) && (totalTime < syncTimeout)) {
			try {
				totalTime = totalTime + waitMsgTime;
				// An interrupt ends the wait.
				Thread.sleep(waitMsgTime);
			} catch (InterruptedException exc) {
				Thread.currentThread().interrupt();
				break;
			}
			if (trace) {
				System.out.println("ids hash in waitForId");
				Enumeration keys = ids.keys();
				while (keys.hasMoreElements()) {
					Integer cl = (Integer) (keys.nextElement());
					Integer el = (Integer) ids.get((Object) cl);
					System.out.println("key = " + cl.toString() + " element =" + el.toString());
				}
			}
		}

		int ret;
		if (ids.containsKey(key)) {
			ret = ((Integer) ids.get(key)).intValue();
			ids.remove(key);
		} else
			ret = 1016;
		return ret;
	}

	/***
	 * This method waits until the device is opened or the timeout expires.
	 *
	 */
	public boolean waitOpen(long timeout) {
		// If the device is not open, this blocks until the auto-open completion signals sem or the
		// timeout passes. Without automatic open, nothing signals sem here, so callers wait the
		// full timeout before getting false.
		if (!isOpened) {
			sem.waitOnAndResetSignal(timeout);
			if (sem.hasTimedOut()) {
				return false;
			} else {
				// The signal also comes when the open fails, so isOpened must be checked again.
				if (isOpened)
					return true;
				else
					return false;
			}
		} else {
			return true;
		}
	}

	protected int waitSyncForID(int anID) {
		// Wait until a result for the ID arrives or the timeout expires
		long totalTime = 0;
		Integer key = new Integer(anID);

		// A synchronous open may need a longer timeout than syncTimeout;
		// without a configured openTimeout, syncTimeout is used.
		if (!syncOpen) {
			// openTimeout is replaced by syncTimeout on every call unless an openTimeout was
			// externalized or given through setOpenTimeout. closeSync waits with this same limit.
			openTimeout = syncTimeout;
		}

		// This polls every waitMsgTime ms, and totalTime counts sleeps rather than clock time. For
		// example, 60000 / 80 allows at most 750 polls.
		while (!ids.containsKey(key) && (totalTime < openTimeout)) {
			try {
				totalTime = totalTime + waitMsgTime;
				Thread.sleep(waitMsgTime);
			} catch (InterruptedException exc) {
				Thread.currentThread().interrupt();
				break;
			}
			if (trace) {
				System.out.println("ids hash in waitForId");
				Enumeration keys = ids.keys();
				while (keys.hasMoreElements()) {
					Integer cl = (Integer) (keys.nextElement());
					Integer el = (Integer) ids.get((Object) cl);
					System.out.println("key = " + cl.toString() + " element =" + el.toString());
				}
			}
		}

		int ret;
		if (ids.containsKey(key)) {
			ret = ((Integer) ids.get(key)).intValue();
			ids.remove(key);
		} else
			ret = 1016;
		return ret;
	}

	public void setOpenTimeout(int openTimeout) {
		this.openTimeout = openTimeout;
		syncOpen = true;
	}
}
