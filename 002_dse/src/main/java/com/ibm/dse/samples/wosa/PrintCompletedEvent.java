package com.ibm.dse.samples.wosa;

/** 
 * Event fired when a raw data print request has completed.  
 * 
 */
public class PrintCompletedEvent extends java.util.EventObject
{

	//-----------------------------
	private static void versionMarker()
	//-----------------------------
	{
	}

	/** 
	 * PrintCompletedEvent constructor.
	 * 
	 *  source - the source of the event.
	 */
	//-----------------------------
	public PrintCompletedEvent(java.lang.Object source)
	//-----------------------------
	{
		// EventObject rejects a null source with IllegalArgumentException, so an event always has
		// a source.
		super(source);
	}
}
