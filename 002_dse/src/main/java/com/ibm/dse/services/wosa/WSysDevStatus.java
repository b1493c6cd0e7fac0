/*
 * System reply for a device status change; the constructor sets command to sub-type 4.
 */
package com.ibm.dse.services.wosa;

public class WSysDevStatus extends WOSAMessageReply {
	private final static String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszWorkstationName;

	public int dwState;

	public String lpszPhysicalName;

	public WSysDevStatus() {
		super();

		command = WOSADeviceServiceInterface.WFS_SYSE_DEVICE_STATUS;
	}
}
