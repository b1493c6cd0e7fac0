/*
 * System reply for a hardware error; the constructor sets command to sub-type 2, with description
 * bytes and a size field.
 */
package com.ibm.dse.services.wosa;

public class WSysHardwareError extends WOSAMessageReply {
	private final static String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszLogicalName;

	public String lpszWorkstationName;

	public String lpszAppID;

	public int dwSize;

	public byte[] lpbDescription;

	public WSysHardwareError() {
		super();

		command = WOSADeviceServiceInterface.WFS_SYSE_HARDWARE_ERROR;
	}
}
