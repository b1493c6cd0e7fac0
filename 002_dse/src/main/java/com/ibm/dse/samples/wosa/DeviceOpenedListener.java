package com.ibm.dse.samples.wosa;

/** 
 * This interface allows an object to be notified when the printer device
 * has been opened.
 * 
 */
public interface DeviceOpenedListener extends java.util.EventListener
{
	//-----------------------------
	static final int VERSION_MARKER = 0;
	//-----------------------------

	/** 
	 * Called when the device has been opened.
	 * 
	 */
	//-----------------------------
	void handleDeviceOpened(DeviceOpenedEvent event);
	//-----------------------------

}
