package com.ibm.dse.services.landp;

/**
 * Operations of the MSRE service. The int results are device return codes. Reads and writes report
 * their completion through ReadListener and WriteListener, and timeouts are reported through
 * TimeoutListener. Listeners added through this interface attach to the device events, not to the
 * DSE events an implementation may signal. open() relies on a server name set beforehand, while
 * open(String) takes the name directly.
 */
public interface MsreServiceInterface
{
	int marker = 0;

/*-------------------------------------------------------*/
/* addReadListener() */
/*-------------------------------------------------------*/ /**
 * Specifies the component that will process this service's read events.
 */ 

public void addReadListener(ReadListener l);

/*-------------------------------------------------------*/
/* addTimeoutListener() */
/*-------------------------------------------------------*/ /**
 * Specifies the component that will process this service's timeout events.
 */ 

public void addTimeoutListener(TimeoutListener l);

/*-------------------------------------------------------*/
/* addWriteListener() */
/*-------------------------------------------------------*/ /**
 * Specifies the component that will process this service's write events.
 */ 

public void addWriteListener(WriteListener l);

/*-------------------------------------------------------*/
/* cancel() */
/*-------------------------------------------------------*/ /**
 * Cancels a pending operation on the MSRE.
 * @return the return code of the MSRE.
 * @orderNumber 0
 */
public int cancel() 		throws LandpException;

/*-------------------------------------------------------*/
/* close() */
/*-------------------------------------------------------*/ /**
 * Closes the connection with the MSRE.
 * @return the return code of the MSRE.
 * @orderNumber 0
 */
public int close()			 throws LandpException;

/*-------------------------------------------------------*/
/* getAllTrackParams() */
/*-------------------------------------------------------*/ /**
 * Gets the track parameters for all three tracks of a specific device.
 * @orderNumber 0
 */
public int getAllTrackParams(MsreTrackParams[] tParm)
  				  throws LandpException;

/*-------------------------------------------------------*/
/* getCapabilities() */
/*-------------------------------------------------------*/ /**
 * Gets the capabilities of the MSRE.
 * @orderNumber 0
 */
public int getCapabilities(MsreCapabilities capabilities)
  throws LandpException;

/*-------------------------------------------------------*/
/* getCounters() */
/*-------------------------------------------------------*/ /**
 * Gets the MSRE error counters.
 * @orderNumber 0
 */
public int getCounters(MsreErrorCounters counters) 
							  throws LandpException;

/*-------------------------------------------------------*/
/* getStatus() */
/*-------------------------------------------------------*/ /**
 * Gets the status of the device.
 * @return The status of the device, as DeviceStatus.
 * @orderNumber 0
 */
public DeviceStatus getStatus();

/*-------------------------------------------------------*/
/* getTrackParams() */
/*-------------------------------------------------------*/ /**
 * Gets the track parameters for a track of a specific device.
 * @orderNumber 0
 */
public int getTrackParams(int track, MsreTrackParams tParm)
							  throws LandpException;

/*-------------------------------------------------------*/
/* getTrackSelFlags() */
/*-------------------------------------------------------*/ /**
 * Gets the track selection flags. The flags select which tracks are
 * read and which are encoded by the MSRE.
 * @orderNumber 0
 */
public int getTrackSelFlags(MsreTrackSelFlags flags) 
								      throws LandpException;

/*-------------------------------------------------------*/
/* open() */
/*-------------------------------------------------------*/ /**
 * Opens a connection with the MSRE identified by the specified LANDP
 * parameter name. 
 * @param name the LANDP server name.
 * @return the return code of the MSRE.
 * @orderNumber 0
 */
public int open(String name) 				throws LandpException;

/*-------------------------------------------------------*/
/* open() */
/*-------------------------------------------------------*/ /**
 * open() opens a connection with the MSRE identified by the LANDP Server parameter
 * name which was previously set in setLandpServerName().
 * @return the return code of the MSRE.
 * @orderNumber 0
 */
public int open() 				throws LandpException;

/*-------------------------------------------------------*/
/* read() */
/*-------------------------------------------------------*/ /**
 * Reads a track from the MSRE.
 * Completion is reported through a read event.
 * @return the return code of the MSRE.
 * @orderNumber 0
 */
public int read() 					throws LandpException;

/*-------------------------------------------------------*/
/* read() with timeout */
/*-------------------------------------------------------*/ /**
 * Reads a track from the MSRE.
 * Completion is reported through a read event.
 *<p>
 * This overloaded read(int) method sets a time limit for the
 * read to complete.
 *</p>
 * @param t The time limit for the read event.
 * @return the return code of the MSRE.
 * @orderNumber 0
 */
public int read(int t) 					throws LandpException;

/*-------------------------------------------------------*/
/* removeReadListener() */
/*-------------------------------------------------------*/ /**
 * Removes the specified listener object but not other listeners.
 */
public void removeReadListener(ReadListener l);

/*-------------------------------------------------------*/
/* removeTimeoutListener() */
/*-------------------------------------------------------*/ /**
 * Removes the specified listener object but not other listeners.
 */
public void removeTimeoutListener(TimeoutListener l);

/*-------------------------------------------------------*/
/* removeWriteListener() */
/*-------------------------------------------------------*/ /**
 * Removes the specified listener object but not other listeners.
 */
public void removeWriteListener(WriteListener l);

/*-------------------------------------------------------*/
/* setAllTrackParams() */
/*-------------------------------------------------------*/ /**
 * Sets the track parameters for all three tracks of a device at once.
 * @orderNumber 0
 */
public int setAllTrackParams(MsreTrackParams[] tParm) 
							  throws LandpException;

/*-------------------------------------------------------*/
/* setTrackParams() */
/*-------------------------------------------------------*/ /**
 * Sets the track parameters for a track of a specific device.
 * @orderNumber 0
 */
public int setTrackParams(int track, MsreTrackParams tParm)
								    throws LandpException;

/*-------------------------------------------------------*/
/* setTrackSelFlags() */
/*-------------------------------------------------------*/ /**
 * Sets the track selection flags. Selects which tracks will be read
 * and which will be encoded by the MSRE.
 * @orderNumber 0
 */
public int setTrackSelFlags(MsreTrackSelFlags flags) 
								    throws LandpException;

/*-------------------------------------------------------*/
/* write() */
/*-------------------------------------------------------*/ /**
 * Writes one track to the Magnetic Stripe Reading Encoder (MSRE).
 * Completion is reported through a write event.
 * @return the return code of the MSRE.
 * @orderNumber 0
 */
public int write(String trackData) 				throws LandpException;

/*-------------------------------------------------------*/
/* write(String, int) */
/*-------------------------------------------------------*/ /**
 * Writes one track to the Magnetic Stripe Reading Encoder (MSRE).
 * Completion is reported through a write event.
 *<p>
 * This overloaded write(String, int) method sets a time limit for the
 * write to complete.
 * </p>
 * @param timelimit The time limit for the write event.
 * @return the return code of the MSRE.
 * @orderNumber 0
 */
public int write(String trackData, int timelimit) 	throws LandpException;

}
