/*
 * System reply for an application disconnect; the constructor sets command to sub-type 5.
 */
package com.ibm.dse.services.wosa;

public class WSysAppDisconnect extends WOSAMessageReply {
	private final static String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszLogicalName;

	public String lpszWorkstationName;

	public String lpszAppID;

	public WSysAppDisconnect() {
		super();
		command = WOSADeviceServiceInterface.WFS_SYSE_APP_DISCONNECT;
	}
}
