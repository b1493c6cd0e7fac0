/*
 * Holds the codes that the device service compares native results and message types against, and
 * the operations every WOSA device service offers. Command completions are 1 to 8, asynchronous
 * events 20 to 23 and 100, internal thread signals 1024 to 1026, and system event sub-types 1 to
 * 5, which the system reply classes store in their command field.
 */
package com.ibm.dse.services.wosa;

/**
 * Constants and operations of a WOSA device service.
 */
public interface WOSADeviceServiceInterface {
	/**
	 * open, close, lock and unlock change the service status only when retcode equals this value.
	 */
	public static final int WFS_SUCCESS = 0x0000;
	public static final int WFS_INDEFINITE_WAIT = 0;
	/**
	 * WM_USER is zero, so the completion codes run from 1 to 8; run() sends a message type in that
	 * range to command listeners and any other type below 1024 to device listeners.
	 */
	public static final int WM_USER = 0;

	// command defines
	public static final int WFS_OPEN_COMPLETE = (WM_USER + 1);
	public static final int WFS_CLOSE_COMPLETE = (WM_USER + 2);
	public static final int WFS_LOCK_COMPLETE = (WM_USER + 3);
	public static final int WFS_UNLOCK_COMPLETE = (WM_USER + 4);
	public static final int WFS_REGISTER_COMPLETE = (WM_USER + 5);
	public static final int WFS_DEREGISTER_COMPLETE = (WM_USER + 6);
	public static final int WFS_GETINFO_COMPLETE = (WM_USER + 7);
	public static final int WFS_EXECUTE_COMPLETE = (WM_USER + 8);

	// asynch event defines
	public static final int WFS_EXECUTE_EVENT = (WM_USER + 20);
	public static final int WFS_SERVICE_EVENT = (WM_USER + 21);
	public static final int WFS_USER_EVENT = (WM_USER + 22);
	public static final int WFS_SYSTEM_EVENT = (WM_USER + 23);
	public static final int WFS_TIMER_EVENT = (WM_USER + 100);

	// Internal Java events
	public static final int JNI_END_THREAD = 1024;
	/**
	 * Codes from 1024 upward are never dispatched: run() leaves its wait loop on any of them.
	 */
	public static final int JNI_BAD_INSTANCE = 1025;
	public static final int JNI_UNKNOWN_INSTANCE = 1026;

	// System event sub-types
	public static final int WFS_SYSE_UNDELIVERABLE_MSG = 1;
	/**
	 * These sub-types are the command values set by the WSys reply constructors, e.g. a hardware
	 * error reply carries 2.
	 */
	public static final int WFS_SYSE_HARDWARE_ERROR = 2;
	public static final int WFS_SYSE_VERSION_ERROR = 3;
	public static final int WFS_SYSE_DEVICE_STATUS = 4;
	public static final int WFS_SYSE_APP_DISCONNECT = 5;
	public static final int placeholder = 0;

	WOSAResult cancelCmd();

	WOSAResult cancelCmd(int requestID);

	/**
	 * Method cleanup.
	 * 
	 * @return int retcode
	 */

	int cleanup();

	WOSAResult close();

	WOSAResult execute(WOSAMessageRequest cmd);

	WOSAResult getInfo(WOSAMessageRequest cmd);

	/**
	 * Method lock.
	 */

	WOSAResult lock();

	/**
	 * Method open.
	 */

	WOSAResult open();

	/**
	 * Must succeed first, because it assigns the instance handle that the other operations pass to
	 * the native layer.
	 */
	int startup() throws DSEDLLNotFoundException;

	WOSAResult unlock();

}
