package com.ibm.dse.samples.wosa;

/** 
 * Event fired when the printer device has been opened.  
 * 
 */
public class DeviceOpenedEvent extends java.util.EventObject
{

	//-----------------------------
	private static void versionMarker()
	//-----------------------------
	{
	}

	/** 
	 * DeviceOpenedEvent constructor.
	 * 
	 *  source - the source of the event.
	 */
	//-----------------------------
	public DeviceOpenedEvent(java.lang.Object source)
	//-----------------------------
	{
		// EventObject rejects a null source with IllegalArgumentException, so an event always has
		// a source.
		super(source);
	}
}
