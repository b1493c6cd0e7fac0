package com.ibm.dse.services.landp;

import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Wraps one MsreLandp device as a DSE service. Each call is passed to the device, and the device's
 * return code is returned. Read, write and timeout completions come back through the listener
 * methods in this class and are re-signalled as DSE events named ReadEvent, WriteEvent and
 * TimeoutEvent.
 */
public class MsreService extends Service implements MsreServiceInterface,
		ReadListener, TimeoutListener, WriteListener {

	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems 5648-D89 (C) "
			+ "Copyright Acme Systems 1998, 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Acme Systems ";

	private MsreLandp msre;
	/**
	 * Holds the server name while no device object exists. This lets the name be set and written
	 * back to configuration outside run time.
	 */
	private String serverInEditMode = "MSRE4701"; // parameter
	private boolean traceFlag;

	final static public int TIMEOUT_FOREVER = -1;

	// -- rc codes
	final static public int RC_OK = 0;
	final static public int RC_ALREADY_OPENED = 1;
	final static public int RC_NOT_OPENED = 2;
	final static public int RC_IN_PROCESS = 3;
	final static public int RC_INVALID_DATA = 4;

	public String COMPID = "#LMSR";

	/* ------------------------------------------------------------------ */
	/* constructor */
	/* ------------------------------------------------------------------ */
	public MsreService() throws LandpException {
		// -- outside run time no device connection is created
		if (!Externalizer.isRunTime()) {
			// Outside run time, msre stays null and traceFlag keeps its default false. The server
			// name methods then use serverInEditMode, and trace() returns before it reads msre.
			return;
		}

		// Tracing starts switched on only when a device object is about to be created, so
		// traceFlag is true only while msre is set.
		traceFlag = true;

		// A LandpException from the device constructor propagates unchanged, so no service object
		// is returned.
		try {
			msre = new MsreLandp();
		} catch (LandpException e) {
			throw e;
		}

		// -- set listeners, to receive all events
		msre.addReadListener(this);
		msre.addWriteListener(this);
		msre.addTimeoutListener(this);
	}

	private static void marker() {
	} /* -- marker() -- */

	/* ---------------------------------------------------------------- */
	/* addReadListener() */
	/* ---------------------------------------------------------------- */
	/**
	 * Specifies the component that will process this service's read events.
	 */
	public void addReadListener(ReadListener l) {
		// The listener is added straight to the device. It receives the raw ReadEvent with its
		// return codes, not the DSE ReadEvent that this service signals.
		msre.addReadListener(l);
	}

	/* ---------------------------------------------------------------- */
	/* addTimeoutListener() */
	/* ---------------------------------------------------------------- */
	/**
	 * Specifies the component that will process this service's timeout events.
	 */
	public void addTimeoutListener(TimeoutListener l) {
		// The listener is added straight to the device, next to this service's own registration.
		msre.addTimeoutListener(l);
	}

	/* ---------------------------------------------------------------- */
	/* addWriteListener() */
	/* ---------------------------------------------------------------- */
	/**
	 * Specifies the component that will process this service's write events.
	 */
	public void addWriteListener(WriteListener l) {
		// The listener is added straight to the device and receives the raw WriteEvent.
		msre.addWriteListener(l);
	}

	/* ---------------------------------------------------------------- */
	/* cancel() */
	/* ---------------------------------------------------------------- */
	/**
	 * Cancels a pending operation on the MSRE.
	 * 
	 * @return the return code of the MSRE.
	 */
	public int cancel() throws LandpException {
		// Every device operation traces first and then passes the call on. A LandpException
		// propagates unchanged.
		trace("cancel()");
		try {
			return msre.cancel();
		} catch (LandpException e) {
			throw e;
		}
	} // cancel()

	/* ---------------------------------------------------------------- */
	/* close() */
	/* ---------------------------------------------------------------- */
	/**
	 * Closes the connection with the MSRE.
	 * 
	 * @return the return code of the MSRE.
	 */
	public int close() throws LandpException {
		trace("close()");
		try {
			return msre.close();
		} catch (LandpException e) {
			throw e;
		}
	} // close()

	/* ---------------------------------------------------------------- */
	/* getAllTrackParams() */
	/* ---------------------------------------------------------------- */
	/**
	 * Gets the track parameters for all three tracks of a specific device.
	 */
	public int getAllTrackParams(MsreTrackParams[] tParm)
			throws LandpException {
		trace("getAllTrackParams(...)");
		try {
			return msre.getAllTrackParams(tParm);
		} catch (LandpException e) {
			throw e;
		}
	} // getAllTrackParams()

	/* ---------------------------------------------------------------- */
	/* getCapabilities() */
	/* ---------------------------------------------------------------- */
	/**
	 * Gets the capabilities of the MSRE.
	 */
	public int getCapabilities(MsreCapabilities capabilities)
			throws LandpException {
		trace("getCapabilities(...)");
		try {
			return msre.getCapabilities(capabilities);
		} catch (LandpException e) {
			throw e;
		}
	} // getCapabilities()

	/* ---------------------------------------------------------------- */
	/* getCounters() */
	/* ---------------------------------------------------------------- */
	/**
	 * Gets the MSRE error counters.
	 */
	public int getCounters(MsreErrorCounters counters) throws LandpException {
		trace("getCounters(...)");
		try {
			return msre.getCounters(counters);
		} catch (LandpException e) {
			throw e;
		}
	} // getCounters()

	/* ---------------------------------------------------------------- */
	/* getLandpServerName() */
	/* ---------------------------------------------------------------- */
	/**
	 * Gets the LANDP server name.
	 * 
	 * @return the LANDP server name.
	 */
	public String getLandpServerName() {
		// A null msre means the service was built outside run time; see the constructor.
		if (msre == null)
			return serverInEditMode;
		else
			return msre.serverName;
	} // getLandpServerName()

	/* ---------------------------------------------------------------- */
	/* getStatus() */
	/* ---------------------------------------------------------------- */
	/**
	 * Gets the status of the device.
	 * 
	 * @return The status of the device, as DeviceStatus.
	 */
	public DeviceStatus getStatus() {
		trace("getStatus()");
		return msre.getStatus();
	} // getStatus()

	/* ---------------------------------------------------------------- */
	/* getTraceFlag() */
	/* ---------------------------------------------------------------- */
	/**
	 * Returns the flag value used to enable trace.
	 * 
	 * @return true if the trace is enabled; false otherwise.
	 */
	public boolean getTraceFlag() {
		return traceFlag;
	} // getTraceFlag()

	/* ---------------------------------------------------------------- */
	/* getTrackParams() */
	/* ---------------------------------------------------------------- */
	/**
	 * Gets the track parameters for a track of a specific device.
	 */
	public int getTrackParams(int track, MsreTrackParams tParm)
			throws LandpException {
		trace("getTrackParams(...)");
		try {
			return msre.getTrackParams(track, tParm);
		} catch (LandpException e) {
			throw e;
		}
	} // getTrackParams()

	/* ---------------------------------------------------------------- */
	/* getTrackSelFlags() */
	/* ---------------------------------------------------------------- */
	/**
	 * Gets the track selection flags. The flags select which tracks are read
	 * and which are encoded by the MSRE.
	 */
	public int getTrackSelFlags(MsreTrackSelFlags flags) throws LandpException {
		trace("getTrackSelFlags(...)");
		try {
			return msre.getTrackSelFlags(flags);
		} catch (LandpException e) {
			throw e;
		}
	} // getTrackSelFlags()

	/* ---------------------------------------------------------------- */
	/* initializeFrom() */
	/* ---------------------------------------------------------------- */
	/**
	 * Initializes an instance of this class from the attributes of the tag.
	 * 
	 * @return the initialized object.
	 */
	public Object initializeFrom(Tag aTag) throws IOException {

		String value = null;

		// Loop on list and process
		Enumeration ae = aTag.getAttrList().elements();

		// Attributes other than id and landpServerName are ignored. If one appears twice, the
		// later value wins.
		while (ae.hasMoreElements()) {
			TagAttribute attr = (TagAttribute) ae.nextElement();

			if (attr.getName().equals("id")) {
				value = (String) attr.getValue();
				setName(value);
			}
			if (attr.getName().equals("landpServerName")) {
				// Going through the setter puts the name in serverInEditMode or on the device,
				// depending on whether a device exists.
				setLandpServerName((String) attr.getValue());
			}
		} // while

		return this;
	} // initializeFrom()

	/* ---------------------------------------------------------------- */
	/* open() */
	/* ---------------------------------------------------------------- */
	/**
	 * Opens a connection with the MSRE identified by the specified LANDP
	 * parameter name.
	 * 
	 * @param name
	 *            the LANDP server name.
	 * @return the return code of the MSRE.
	 */
	public int open(String name) throws LandpException {
		trace("open()");
		try {
			return msre.open(name);
		} catch (LandpException e) {
			throw e;
		}
	} // open()

	/**
	 * open() opens a connection with the MSRE identified by the LANDP Server
	 * parameter name which was previously set in setLandpServerName().
	 * 
	 * @return the return code of the MSRE.
	 */
	public int open() throws LandpException {
		trace("open()");
		try {
			return msre.open();
		} catch (LandpException e) {
			throw e;
		}
	} // open()

	/* ---------------------------------------------------------------- */
	/* read() */
	/* ---------------------------------------------------------------- */
	/**
	 * Reads a track from the MSRE. Completion is reported through a read
	 * event.
	 * 
	 * @return the return code of the MSRE.
	 */
	public int read() throws LandpException {
		trace("read()");
		try {
			return msre.read();
		} catch (LandpException e) {
			throw e;
		}
	} // read()

	/* ---------------------------------------------------------------- */
	/* read() with timeout */
	/* ---------------------------------------------------------------- */
	/**
	 * Reads a track from the MSRE. Completion is reported through a read
	 * event.
	 * <p>
	 * This overloaded read(int) method sets a time limit for the read to
	 * complete.
	 * </p>
	 * 
	 * @param t
	 *            The time limit for the read event.
	 * @return the return code of the MSRE.
	 */
	public int read(int t) throws LandpException {
		trace("read(" + t + ")");
		try {
			return msre.read(t);
		} catch (LandpException e) {
			throw e;
		}
	} // read(int)

	/* ---------------------------------------------------------------- */
	/* readCompleted() */
	/* ---------------------------------------------------------------- */
	/**
	 * Signals a read event that has finished.
	 * <p>
	 * Sends a "ReadEvent" with the entries readOK and data to any
	 * subscriber.
	 * </p>
	 */
	public void readCompleted(ReadEvent evt) {
		// Two entries are sent: readOK as the string "true" or "false", and the track data as
		// delivered.
		Hashtable dt = new Hashtable(2);
		boolean readOK;
		// checks event to determine if result was successful
		if ((evt.src == 0) && (evt.rrc == 0)) {
			// Success needs both the server and the router return code to be zero.
			readOK = true;
		} else {
			// On failure both codes are traced, and the data entry is still passed on, whatever it
			// holds.
			readOK = false;
			trace("ReadEvent with Server RC=0x"
					+ CPRB.strcode(evt.src) + " and " + "Router RC=0x"
					+ CPRB.strcode(evt.rrc));
		}
		// forwards event to property listeners
		dt.put("readOK", String.valueOf(readOK));
		dt.put("data", evt.data);

		try {
			// A signalling failure is only traced, so no exception reaches the device that
			// delivered the event.
			signalEvent("ReadEvent", dt);
		} // try
		catch (DSEInvalidArgumentException e) {
			trace("Error: Exception " + e + " when signaling a ReadEvent");
		} // catch ()

	} // readCompleted()

	/* ---------------------------------------------------------------- */
	/* removeReadListener() */
	/* ---------------------------------------------------------------- */
	/**
	 * Removes the specified listener object but not other listeners.
	 */
	public void removeReadListener(ReadListener l) {
		// This acts only on listeners registered with the device. Passing this service itself
		// would stop the DSE ReadEvent.
		msre.removeReadListener(l);
	}

	/* ---------------------------------------------------------------- */
	/* removeTimeoutListener() */
	/* ---------------------------------------------------------------- */
	/**
	 * Removes the specified listener object but not other listeners.
	 */
	public void removeTimeoutListener(TimeoutListener l) {
		msre.removeTimeoutListener(l);
	}

	/* ---------------------------------------------------------------- */
	/* removeWriteListener() */
	/* ---------------------------------------------------------------- */
	/**
	 * Removes the specified listener object but not other listeners.
	 */
	public void removeWriteListener(WriteListener l) {
		msre.removeWriteListener(l);
	}

	/* ---------------------------------------------------------------- */
	/* setAllTrackParams() */
	/* ---------------------------------------------------------------- */
	/**
	 * Sets the track parameters for all three tracks of a device at once.
	 */
	public int setAllTrackParams(MsreTrackParams[] tParm) throws LandpException {
		trace("setAllTrackParams(...)");
		try {
			return msre.setAllTrackParams(tParm);
		} catch (LandpException e) {
			throw e;
		}
	} // setAllTrackParams()

	/*-------------------------------------------------------*/
	/* setLandpServerName() */
	/*-------------------------------------------------------*/
	/**
	 * Set the LANDP server name.
	 * 
	 * @param newLandpServerName
	 *            The LANDP server name.
	 */
	public void setLandpServerName(String newLandpServerName) {
		// Once a device exists, the name goes to the device and serverInEditMode is no longer
		// read.
		if (msre == null)
			serverInEditMode = newLandpServerName;
		else
			msre.serverName = newLandpServerName;

	} /* -- setLandpServerName --- */

	/*-------------------------------------------------------*/
	/* setTraceFlag() */
	/*-------------------------------------------------------*/
	/**
	 * Enables or disables trace for this MSREService.
	 * 
	 * @param traceFlag
	 *            True to enable trace and false to disable trace.
	 * @orderNumber 0.
	 */
	public void setTraceFlag(boolean traceFlag) throws NumberFormatException {
		this.traceFlag = traceFlag;
	} // setTraceFlag()

	/* ---------------------------------------------------------------- */
	/* setTrackParams() */
	/* ---------------------------------------------------------------- */
	/**
	 * Sets the track parameters for a track of a specific device.
	 */
	public int setTrackParams(int track, MsreTrackParams tParm)
			throws LandpException {
		trace("setTrackParams(...)");
		try {
			return msre.setTrackParams(track, tParm);
		} catch (LandpException e) {
			throw e;
		}
	} // setTrackParams()

	/* ---------------------------------------------------------------- */
	/* setTrackSelFlags() */
	/* ---------------------------------------------------------------- */
	/**
	 * Sets the track selection flags. Selects which tracks will be read and
	 * which will be encoded by the MSRE.
	 */
	public int setTrackSelFlags(MsreTrackSelFlags flags) throws LandpException {
		trace("setTrackSelFlags(...)");
		try {
			return msre.setTrackSelFlags(flags);
		} catch (LandpException e) {
			throw e;
		}
	} // setTrackSelFlags()

	/* ---------------------------------------------------------------- */
	/* timedOut() */
	/* ---------------------------------------------------------------- */
	/**
	 * Signals a timeout event.
	 */
	public void timedOut(TimeoutEvent evt) {
		/*
		 * signal a timed out event to all listeners
		 */
		try {
			// The device's event object is not inspected. Subscribers get a TimeoutEvent with no
			// data entries.
			signalEvent("TimeoutEvent");
		} // try
		catch (DSEInvalidArgumentException e) {
			trace("Error: Exception " + e + " when signaling a TimeoutEvent");
		} // catch ()
	} // timedOut()

	/* ---------------------------------------------------------------- */
	/* toString() */
	/* ---------------------------------------------------------------- */
	/**
	 * Returns a string representation of this object as a service
	 * configuration tag.
	 * 
	 * @return the configuration tag of this service.
	 */
	public String toString() {
		// The id and landpServerName attributes are the ones initializeFrom reads, so this output
		// can be read back as configuration.
		String ret = "<MsreLANDP ";

		ret = JavaExtensions.addAttribute(ret, "id", getName());
		ret = JavaExtensions.addAttribute(ret, "landpServerName",
				getLandpServerName());
		ret = ret + "/>";

		return ret;

	} // toString()

	/*-------------------------------------------------------*/
	/* trace() */
	/*-------------------------------------------------------*/
	/**
	 * Filters the trace.
	 */
	protected void trace(String method) {
		// Besides method names, the event handlers pass failure text through here. Output needs
		// both traceFlag and the trace settings for COMPID at the level tested below.
		if (!traceFlag)
			return;

		final String TAGNAME = "MsreService, ";
		if (Trace.doTrace(COMPID, 1024, 2)) {
			// Each line includes the device status, which reads msre, so msre must be set whenever
			// traceFlag is true.
			Trace.trace(COMPID, 1024, 2, Settings.getTID(),
					TAGNAME + msre.getStatus() + "  :  " + method);
		} // if
	}

	/* ---------------------------------------------------------------- */
	/* write() */
	/* ---------------------------------------------------------------- */
	/**
	 * Writes one track to the Magnetic Stripe Reading Encoder (MSRE).
	 * Completion is reported through a write event.
	 * 
	 * @return the return code of the MSRE.
	 */
	public int write(String trackData) throws LandpException {
		trace("write(...)");
		try {
			return msre.write(trackData);
		} catch (LandpException e) {
			throw e;
		}
	} // write()

	/* ---------------------------------------------------------------- */
	/* write(String, int) */
	/* ---------------------------------------------------------------- */
	/**
	 * Writes one track to the Magnetic Stripe Reading Encoder (MSRE).
	 * Completion is reported through a write event.
	 * <p>
	 * This overloaded write(String, int) method sets a time limit for the
	 * write to complete.
	 * </p>
	 * 
	 * @param t
	 *            The time limit for the write event.
	 * @return the return code of the MSRE.
	 */
	public int write(String trackData, int t) throws LandpException {
		trace("write(...," + t + ")");
		try {
			return msre.write(trackData, t);
		} catch (LandpException e) {
			throw e;
		}
	} // write(String, int)

	/* ---------------------------------------------------------------- */
	/* writeCompleted() */
	/* ---------------------------------------------------------------- */
	/**
	 * Signals a write event that has completed.
	 * <p>
	 * Sends a "WriteEvent" with the entry writeOK to any subscriber.
	 * </p>
	 */
	public void writeCompleted(WriteEvent evt) {
		// Only writeOK is sent, as "true" or "false", because a write returns no data.
		Hashtable dt = new Hashtable(1);
		boolean writeOK;

		// checks event to determine if result was successful
		if ((evt.src == 0) && (evt.rrc == 0)) {
			// As in readCompleted, both the server and the router return code must be zero.
			writeOK = true;
		} else {
			writeOK = false;
			trace("WriteEvent with Server RC=0x"
					+ CPRB.strcode(evt.src) + " and " + "Router RC=0x"
					+ CPRB.strcode(evt.rrc));
		}

		// forwards event to property listeners
		dt.put("writeOK", String.valueOf(writeOK));

		try {
			// A signalling failure is only traced, so the device never sees an exception from this
			// handler.
			signalEvent("WriteEvent", dt);
		} // try
		catch (DSEInvalidArgumentException e) {
			trace("Error: Exception " + e + " when signaling a WriteEvent");
		} // catch ()

	} // writeCompleted()

} // public class MsreService extends Service implements MsreServiceInterface,
	// ReadListener, TimeoutListener, WriteListener {
