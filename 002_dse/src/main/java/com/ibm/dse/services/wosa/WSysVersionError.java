/*
 * System reply for a version error; the constructor sets command to sub-type 3, with description
 * bytes.
 */
package com.ibm.dse.services.wosa;

public class WSysVersionError extends WOSAMessageReply {
	private final static String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszLogicalName;

	public String lpszWorkstationName;

	public String lpszAppID;

	public int dwSize;

	public byte[] lpbDescription;

	public WSysVersionError() {
		super();

		command = WOSADeviceServiceInterface.WFS_SYSE_VERSION_ERROR;
	}
}
