package com.ibm.dse.services.wosa;

import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Base class for the WOSA device services.
 */
public class WOSADeviceService extends Service implements
		WOSADeviceServiceInterface, Runnable, WOSACmdListener, WOSADevListener {
	private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software ";

	// internal variables
	public int timeout;

	public String logicalName;

	/**
	 * Starts as UNINITIALIZED, becomes INITIALIZED in startup(), then OPENED, LOCKED, back to
	 * OPENED on unlock, and CLOSED. Each change happens only when the call returns WFS_SUCCESS. In
	 * this class the value is only used as the trace prefix.
	 */
	private int status = UNINITIALIZED;

	private static final int UNINITIALIZED = 0;

	private static final int INITIALIZED = 1;

	private static final int OPENED = 2;

	private static final int LOCKED = 3;

	private static final int CLOSED = 4;

	private static final int jTraceLevel = 0;

	private static final boolean TEST_MODE = false;

	private int vMin;

	private int vMax;

	private int vMinSPI;

	private int vMaxSPI;

	private int xfsVersion;

	private int spiVersion;

	private int wosaTraceLevel;

	private String jniLibName;

	private String deviceType;

	private static final String appId = "VTF for Java";

	/**
	 * Set in startup() from instanceCount, so handles start at 1 and differ per instance. They are
	 * never reused, because instanceCount is never decremented.
	 */
	private int instanceHandle;

	/**
	 * Shared by every instance in the JVM. instanceCount counts all startups. activeInstances
	 * rises in startup() and falls on a failed instance start or a successful cleanup(). It decides
	 * when the DLL load, WOSA startup and WOSA cleanup happen.
	 */
	private static int instanceCount = 0;

	private static int activeInstances = 0;

	// Private info to differentiate messages

	private int msgType = 0;

	protected Thread messageThread;

	private boolean dllLoaded = false;

	protected transient WOSACmdListener aWOSACmdListener = null;

	protected transient WOSADevListener aWOSADevListener = null;

	/**
	 * Identification of component and subcomponent for trace messsages
	 */
	public String COMPID = "##WPRT";

	/**
	 * WOSADeviceService constructor.
	 */
	public WOSADeviceService() {
		super();
		initDefaults();
	}

	/**
	 * Adds the specified listener to receive command events.
	 * 
	 * @param newListener
	 *            The target listener to be added.
	 * 
	 * @see com.ibm.dse.services.wosa.WOSACmdListener
	 * @see com.ibm.dse.services.wosa.WOSACmdEventMulticaster
	 * @see com.ibm.dse.services.wosa.WOSACmdEvent
	 */
	public void addWOSACmdListener(WOSACmdListener newListener) {
		aWOSACmdListener = WOSACmdEventMulticaster.add(aWOSACmdListener,
				newListener);
	}

	/**
	 * Adds the specified listener to receive device events.
	 * 
	 * @param newListener
	 *            The target listener to be added.
	 * 
	 * @see com.ibm.dse.services.wosa.WOSADevListener
	 * @see com.ibm.dse.services.wosa.WOSADevEvent
	 */
	public void addWOSADevListener(WOSADevListener newListener) {
		aWOSADevListener = WOSADevEventMulticaster.add(aWOSADevListener,
				newListener);
	}

	/**
	 * Method cancelCmd. Cancels all commands of this instance.
	 * 
	 * @return com.ibm.dse.services.wosa.WOSAResult
	 */
	public WOSAResult cancelCmd() {
		WOSAResult command = new WOSAResult();

		trace("calcelCmd()");
		// The native return value becomes retcode directly; requestID stays unset.
		command.retcode = nCancelAllCmd(instanceHandle);

		return command;

	}

	/**
	 * Method cancelCmd.
	 * 
	 * @param requestID
	 *            int identifying the request
	 * @return com.ibm.dse.services.wosa.WOSAResult
	 */
	public WOSAResult cancelCmd(int requestID) {
		WOSAResult command = new WOSAResult();

		trace("calcelCmd(requestID)");

		command.retcode = nCancelCmd(instanceHandle, requestID);

		return command;

	}

	/**
	 * Method cleanup. For each instance of a WOSADevice.
	 * 
	 * return int retcode
	 */
	public int cleanup() {
		int retcode;

		trace("cleanup(): activeInstances=" + activeInstances);

		// The shared counter is decremented only when nFinishInstance succeeds. On failure the
		// instance still counts as active and both self-listeners stay registered.
		retcode = nFinishInstance(instanceHandle);
		trace("nFinishInstance(...) returned " + retcode);

		if (retcode == WFS_SUCCESS) {
			activeInstances--;
			// Only the last active instance shuts WOSA down; earlier cleanups leave it running for
			// the others.
			if (activeInstances == 0) {
				// last instance
				trace("cleanup(): last instance, calling WOSA cleanup");
				retcode = nWOSACleanUp();
				trace("nWOSACleanUp() returned " + retcode);
			}

			removeWOSACmdListener(this);
			removeWOSADevListener(this);
		}

		return retcode;

	}

	/**
	 * Method close.
	 */
	public WOSAResult close() {
		WOSAResult command = new WOSAResult();

		trace("close()");

		nClose(instanceHandle, command);

		// On failure status keeps its previous value.
		if (command.retcode == WFS_SUCCESS)
			status = CLOSED;

		return command;

	}

	/**
	 * Method execute.
	 * 
	 * @param cmd
	 *            A derivative of WOSAMessageRequest containing the operation
	 *            request specific information.
	 * 
	 * @return WOSAResult Contains the result of the operation.
	 */
	public WOSAResult execute(WOSAMessageRequest cmd) {
		WOSAResult command = new WOSAResult();

		trace("execute()");

		// Uses the current timeout. The result comes back in the command object, not as a return
		// value.
		nExecute(instanceHandle, timeout, command, cmd);

		return command;

	}

	/**
	 * Passes a command event to the registered command listeners.
	 */

	protected void fireHandleCmd(WOSACmdEvent anEvent) {
		// With no listener registered, the event is dropped.
		if (aWOSACmdListener == null)
			return;
		aWOSACmdListener.handleCmd(anEvent);
	}

	/**
	 * Passes a device event to the registered device listeners.
	 */

	protected void fireHandleDevEvt(WOSADevEvent anEvent) {
		if (aWOSADevListener == null)
			return;
		aWOSADevListener.handleDevEvt(anEvent);
	}

	/**
	 * Method getDeviceType.
	 * 
	 * @return String.
	 * 
	 * @see com.ibm.dse.services.wosa.WOSAPrt
	 */
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * Method getInfo.
	 * 
	 * @param cmd
	 *            A derivative of WOSAMessageRequest containing the operation
	 *            request specific information.
	 * 
	 * @return WOSAResult Contains the result of the operation.
	 * 
	 * @see com.ibm.dse.services.wosa.WOSAPrt
	 */
	public WOSAResult getInfo(WOSAMessageRequest cmd) {
		WOSAResult command = new WOSAResult();

		trace("getInfo()");

		nGetInfo(instanceHandle, timeout, command, cmd);

		return command;

	}

	/**
	 * Method getLogicalName.
	 * Returns the logical name of the service provider.
	 */
	public String getLogicalName() {
		return logicalName;
	}

	/**
	 * Method getSPMMaxVersion.
	 */
	public String getSPMMaxVersion() {
		return version2str(vMaxSPI);
	}

	/**
	 * Method getSPMMinVersion.
	 */
	public String getSPMMinVersion() {
		return version2str(vMinSPI);
	}

	/**
	 * Method getTimeout.
	 * Returns the timeout used for the WOSA calls.
	 */
	public String getTimeout() {
		// Returned as a String to match setTimeout(String) and toString().
		return "" + timeout;
	}

	/**
	 * Method getWosaTraceLevel.
	 * Returns the WOSA trace level.
	 */
	public String getWosaTraceLevel() {
		return "" + wosaTraceLevel;
	}

	/**
	 * Method handleCmd. Dispatches the event to the listeners.
	 * 
	 * @param cmdEvt
	 *            the command event
	 * 
	 * @see com.ibm.dse.services.wosa.WOSACmdEvent
	 * @see com.ibm.dse.services.wosa.WOSAPrt
	 */
	public void handleCmd(WOSACmdEvent cmdEvt) {
		trace("Command event, msgType=" + cmdEvt.msgType);

		try {
			signalEvent(cmdEvt);
		} catch (DSEInvalidArgumentException e) {
			trace("signalEvent: exception " + e);
		}

	}

	/**
	 * Method handleDevEvt. Dispatches the event to the listeners.
	 * 
	 * @param devEvt
	 *            the device event
	 * 
	 * @see com.ibm.dse.services.wosa.WOSADevEvent
	 * @see com.ibm.dse.services.wosa.WOSADeviceServiceInterface
	 */
	public void handleDevEvt(WOSADevEvent devEvt) {
		trace("Device event, msgType=" + devEvt.msgType);

		try {
			signalEvent(devEvt);
		} catch (DSEInvalidArgumentException e) {
			trace("signalEvent: exception " + e);
		}

	}

	/**
	 * Method initDefaults.
	 */

	protected void initDefaults() {
		// These are raw encoded values, not version strings. vMinSPI = 1 prints as "1.00".
		// initializeFrom() replaces them with its own defaults, for example traceLevel 0 instead
		// of 1.
		timeout = 0;
		logicalName = "";
		vMin = 1;
		vMax = 2;
		vMinSPI = 1;
		vMaxSPI = 2;
		wosaTraceLevel = 1;
		jniLibName = "DSEWOSA";
		deviceType = "DSEWPTR";

	}

	/**
	 * Invoked to create and initialize a WOSADeviceService object from a markup language <code>Tag</code> object, as
	 * the result of parsing some markup language input.
	 * <p>
	 * The following Attributes may be used: {@link #setName name}, {@link #setLogicalName LogicalName},
	 * {@link #setDeviceType DeviceType}, {@link #setSPMMinVersion SPMMinVersion},
	 * {@link #setSPMMaxVersion SPMMaxVersion}, {@link #setWosaTraceLevel traceLevel}, {@link #setTimeout timeout}.
	 * 
	 * @param tag A <code>Tag</code> object representing a unit of a markup language.
	 * @return This object, initialized according to the information in the tag input parameter.
	 * @exception java.io.IOException Thrown as a result of reading input from a markup language data stream.
	 * @see com.ibm.dse.base.Tag
	 */
	public Object initializeFrom(Tag tag) throws IOException {

		// Set default values
		this.setName("");
		this.setLogicalName("");
		this.setDeviceType("DSEWPTR");
		this.setTimeout("0");
		// "1.10" encodes as 1 | (10 << 8) = 2561.
		this.setSPMMinVersion("1.10");
		this.setSPMMaxVersion("1.10");
		this.setWosaTraceLevel("0");

		// Read the tag attributes
		for (Enumeration ea = tag.getAttrList().elements(); ea.hasMoreElements();) {
			// Attributes are applied in list order, so a repeated name keeps the last value.
			// Unknown names are ignored. A non-numeric timeout or traceLevel throws
			// NumberFormatException out of this method, leaving the fields set so far.
			TagAttribute anAttr = (TagAttribute) ea.nextElement();

			if (anAttr.getName().equals("id"))
				this.setName((String) anAttr.getValue());
			if (anAttr.getName().equals("logicalName"))
				this.setLogicalName((String) anAttr.getValue());
			if (anAttr.getName().equals("deviceType"))
				this.setDeviceType((String) anAttr.getValue());
			if (anAttr.getName().equals("spmMinVersion"))
				this.setSPMMinVersion((String) anAttr.getValue());
			if (anAttr.getName().equals("spmMaxVersion"))
				this.setSPMMaxVersion((String) anAttr.getValue());
			if (anAttr.getName().equals("traceLevel"))
				this.setWosaTraceLevel((String) anAttr.getValue());
			if (anAttr.getName().equals("timeout"))
				this.setTimeout((String) anAttr.getValue());
		}

		return this;
	}

	/**
	 * Method loadLibrary. Attempts to load the DLL. If unsuccessful, class is unusable.
	 */
	private void loadLibrary(String s) {
		try {
			trace("Loading DLL " + s);
			// The platform maps the name to its library file name. Only UnsatisfiedLinkError is
			// caught; any other error propagates.
			System.loadLibrary(s);
			trace("DLL loaded");
			dllLoaded = true;
		} catch (UnsatisfiedLinkError ex) {
			trace("DLL not found: " + ex);
			dllLoaded = false;
		}
	}

	/**
	 * Method lock.
	 */
	public WOSAResult lock() {
		WOSAResult command = new WOSAResult();

		trace("lock(" + timeout + ")");

		// lock waits up to timeout; unlock and close take no timeout.
		nLock(instanceHandle, timeout, command);

		if (command.retcode == WFS_SUCCESS)
			status = LOCKED;

		return command;

	}

	// **************************************************************
	// native methods
	// **************************************************************

	private native int nCancelAllCmd(int hInstance);

	private native int nCancelCmd(int hInstance, int requestID);

	private native void nClose(int hInstance, WOSAResult command);

	private native void nExecute(int hInstance, int timeout,
			WOSAResult command, WOSAMessageRequest cmd);

	private native int nFinishInstance(int hInstance);

	private native void nGetInfo(int hInstance, int timeout,
			WOSAResult command, WOSAMessageRequest cmd);

	private native int nInitInstance(int hInstance, String libname);

	private native void nLock(int hInstance, int timeout,
			WOSAResult command);

	private native void nOpen(int hInstance, int timeout, int wosaTraceLevel,
			WOSAResult command, String logicalName, int vMinSPI, int vMaxSPI);

	/**
	 * Method open.
	 */
	public WOSAResult open() {
		WOSAResult command = new WOSAResult();

		trace("open(" + logicalName + ")");

		// The SPI range is passed in the encoded form made by str2version.
		nOpen(instanceHandle, timeout, wosaTraceLevel, command, logicalName,
				vMinSPI, vMaxSPI);

		if (command.retcode == WFS_SUCCESS) {
			status = OPENED;
		} else {
			trace("ERROR at nOpen(): " + command.retcode);
		}

		return command;

	}

	private native void nUnlock(int hInstance, WOSAResult command);

	private native WOSAMessageReply nWaitForEvent(int hInstance);

	private native int nWOSACleanUp();

	private native int nWOSAStartUp(int vMin, int vMax, int xfsVersion);

	/**
	 * Method removeWOSACmdListener.
	 * 
	 * @param aListener
	 *            the listener
	 * 
	 * @see com.ibm.dse.services.wosa.WOSACmdListener
	 * @see com.ibm.dse.services.wosa.WOSACmdEventMulticaster
	 */
	public void removeWOSACmdListener(WOSACmdListener aListener) {
		aWOSACmdListener = WOSACmdEventMulticaster.remove(aWOSACmdListener,
				aListener);
	}

	/**
	 * Method removeWOSADevListener.
	 * 
	 * @param aListener
	 *            the listener
	 * 
	 * @see com.ibm.dse.services.wosa.WOSADevListener
	 */
	public void removeWOSADevListener(WOSADevListener aListener) {
		aWOSADevListener = WOSADevEventMulticaster.remove(aWOSADevListener,
				aListener);
	}

	/**
	 * Method run. This is run in a separate thread.
	 */
	public void run() {
		WOSAMessageReply Msg = null;

		trace("Message thread started");

		WaitLoop: for (;;) {
			// Blocks in native code until a message for this instance arrives.
			Msg = nWaitForEvent(instanceHandle);

			// Codes of 1024 and above are internal codes, higher than every WFS message value. Any
			// of them ends the thread, including codes not listed below.
			if (msgType >= 1024) {
				// Thread exit message
				switch (msgType) {

				case WOSADeviceServiceInterface.JNI_END_THREAD:
					// Normal termination
					trace("Message thread ended");
					break WaitLoop;

				case WOSADeviceServiceInterface.JNI_BAD_INSTANCE:
					// This is a real error: cause unknown.
					trace("ERROR: bad instance handle (" + instanceHandle + ")");
					break WaitLoop;

				case WOSADeviceServiceInterface.JNI_UNKNOWN_INSTANCE:
					// This is a real error: cause unknown.
					trace("ERROR: unknown instance handle (" + instanceHandle + ")");
					break WaitLoop;
				}
				break WaitLoop;
			}

			// message type 5 is dispatched as type 1
			if (msgType == 5)
				msgType = 1;

			trace("WOSA message received: type=" + msgType + " command="
					+ Msg.command);

			// dispatch response to listeners
			try {
				// Codes 1 to 8 are completions and carry a requestID. Everything else, such as
				// events 20 to 23 and 100, goes to the device listeners.
				if (msgType >= WOSADeviceServiceInterface.WFS_OPEN_COMPLETE
						&& msgType <= WOSADeviceServiceInterface.WFS_EXECUTE_COMPLETE) {
					fireHandleCmd(new WOSACmdEvent(this, msgType, Msg,
							Msg.requestID));
				} else {
					fireHandleDevEvt(new WOSADevEvent(this, msgType, Msg));
				}
			} catch (DSEInvalidArgumentException e) {
				// A failed event construction is only traced; the loop keeps waiting.
				trace("run(): exception " + e);
			}

		}

		return;
	}

	/**
	 * Method setDeviceType.
	 * 
	 * @param deviceType
	 *            .
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Method setLogicalName.
	 * 
	 * @param logicalName
	 *            a logical name to a service provider.
	 */
	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
	}

	/**
	 * Method setSPMMaxVersion.
	 * 
	 * @param newVal
	 *            String
	 */
	public void setSPMMaxVersion(String newVal) {
		// A string without a dot or with non-numeric parts keeps the previous value.
		vMaxSPI = str2version(newVal, vMaxSPI);
	}

	/**
	 * Method setSPMMinVersion.
	 * 
	 * @param newVal
	 *            String
	 */
	public void setSPMMinVersion(String newVal) {
		vMinSPI = str2version(newVal, vMinSPI);
	}

	/**
	 * Method setTimeout.
	 * Sets the timeout used for the WOSA calls.
	 */
	public void setTimeout(String newVal) throws java.lang.NumberFormatException {
		// On NumberFormatException the old timeout is kept.
		timeout = Integer.parseInt(newVal);
	}

	/**
	 * Method setWosaTraceLevel.
	 * Sets the WOSA trace level.
	 */
	public void setWosaTraceLevel(String newVal) throws java.lang.NumberFormatException {
		wosaTraceLevel = Integer.parseInt(newVal);
	}

	/**
	 * Method startup. Loads the DLL and starts up WOSA for the first instance, then initializes this
	 * instance and starts its message thread. Must be called before using any WOSA calls.
	 * 
	 * @return int retcode
	 */

	/*
	 * For each new instance a startup must be issued. However, the actual
	 * WOSAStartup() instance is shared by all applications. The last
	 * application to execute a CleanUp will cause the WOSACleanUp() instance to
	 * be issued.
	 */
	public int startup() throws DSEDLLNotFoundException {

		trace("WOSADeviceService(): activeInstances=" + activeInstances);

		// Only the first startup loads the DLL. Later instances rely on it staying loaded in the
		// JVM.
		if (activeInstances == 0) {
			/* Load the dll which contains this classes native methods */

			loadLibrary(jniLibName);
			if (dllLoaded == false) {
				throw new DSEDLLNotFoundException("DLL " + jniLibName + " not loaded");
			}
		}

		/*
		 * If this is the first application instance then call the real WOSA
		 * Startup function
		 */

		if (activeInstances == 0) {

			// vMin and vMax come from initDefaults(). xfsVersion is passed as 0, not the field.
			int returnCode = nWOSAStartUp(vMin, vMax, 0);

			trace("nWOSAStartUp(...) returned " + returnCode);

			if (returnCode != WFS_SUCCESS)
				return returnCode;
		}

		instanceCount++;
		activeInstances++;
		instanceHandle = instanceCount;

		// With the default device type this passes "DSEWPTR.DLL".
		int returnCode = nInitInstance(instanceHandle, (deviceType + ".DLL"));

		trace("nInitInstance(...) returned " + returnCode);
		if (returnCode != WFS_SUCCESS) {
			activeInstances--;
			if (activeInstances == 0) nWOSACleanUp();
		}

		// 1032: the device DLL could not be loaded
		if (returnCode == 1032) {
			throw new DSEDLLNotFoundException("DLL " + deviceType + " not loaded");
		}

		if (returnCode != WFS_SUCCESS) {
			return returnCode;
		}

		// Start the message dispatcher thread

		messageThread = new Thread(this,
				"WosaService message thread, instance num " + instanceHandle);
		// The thread starts before the listeners below are added. Messages dispatched before that
		// find no listener and are dropped.
		messageThread.start();

		// Add ourselves as a listener, so that the events get traced and
		// signalled

		addWOSACmdListener(this);
		addWOSADevListener(this);

		status = INITIALIZED;

		return WFS_SUCCESS;

	}

	/**
	 * Method str2version.
	 * 
	 * @return int
	 * @param str
	 *            String of the form major.minor
	 * @param current
	 *            int returned if str is not a valid version
	 */
	private int str2version(String str, int current) {
		// Examples: "1.10" gives 2561. "3" has no dot and "1.2.3" fails to parse the minor part,
		// so both return current.
		int i = str.indexOf('.');

		if (i == -1) { // invalid version string
			return current;
		}

		String minor, major;
		minor = str.substring(i + 1);
		major = str.substring(0, i);

		try {
			int y = Integer.parseInt(minor);
			int x = Integer.parseInt(major);

			// Major goes in the low 8 bits and minor is shifted up by 8. A major above 255
			// overlaps the minor bits.
			return x | (y << 8);
		} catch (NumberFormatException e) {
			return current;
		}

	}

	/**
	 * Method toString.
	 * 
	 * @return Returns a string representation of this object.
	 */

	public String toString() {
		String stry = new String("<WOSADevice ");

		stry = JavaExtensions.addAttribute(stry, "id", this.getName());
		stry = JavaExtensions.addAttribute(stry, "logicalName", this.getLogicalName());
		stry = JavaExtensions.addAttribute(stry, "deviceType", this.getDeviceType());
		stry = JavaExtensions.addAttribute(stry, "SPMMinVersion", this.getSPMMinVersion());
		stry = JavaExtensions.addAttribute(stry, "SPMMaxVersion", this.getSPMMaxVersion());

		stry = stry + "traceLevel=" + this.getWosaTraceLevel() + " ";

		stry = stry + "timeout=" + this.getTimeout();

		stry = stry + ">";

		return stry;
	}

	/**
	 * Method trace. Writes a trace message, prefixed with the logical name and the status, to the DSE trace.
	 * 
	 * @param msg
	 *            String
	 */
	protected void trace(String msg) {
		String stat;

		switch (status) {
		case UNINITIALIZED:
			stat = "uninit ";
			break;
		case INITIALIZED:
			stat = "init   ";
			break;
		case OPENED:
			stat = "opened ";
			break;
		case LOCKED:
			stat = "locked ";
			break;
		case CLOSED:
			stat = "closed ";
			break;
		default:
			stat = "ERROR: " + status;
		}

		// Checked before the message text is concatenated.
		if (Trace.doTrace(COMPID, 512, 2)) {
			Trace.trace(COMPID, 512, 2, Settings.getTID(),
					logicalName + " - " + stat + " : " + msg);
		}

	}

	/**
	 * Method unlock.
	 */
	public WOSAResult unlock() {
		WOSAResult command = new WOSAResult();

		trace("unlock()");

		nUnlock(instanceHandle, command);

		// Unlocking returns to OPENED, not INITIALIZED.
		if (command.retcode == WFS_SUCCESS)
			status = OPENED;

		return command;

	}

	/**
	 * Method version2str.
	 * 
	 * @return String
	 * @param version
	 *            int
	 */
	private String version2str(int version) {
		int v1, v2;

		// Reverses str2version: the high part is the minor, the low byte is the major. A minor
		// below 10 is zero-padded: 513 gives "1.02", 2561 gives "1.10", 1 gives "1.00".
		v1 = (version >> 8);
		v2 = (version & 0xFF);

		if (v1 < 10)
			return "" + v2 + ".0" + v1;
		else
			return "" + v2 + "." + v1;
	}

}
