/*
 * System reply for an undeliverable message; the constructor sets command to sub-type 1, alongside
 * dwMsg and description bytes.
 */
package com.ibm.dse.services.wosa;

public class WSysUndeliverable extends WOSAMessageReply {
	private final static String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszLogicalName;

	public String lpszWorkstationName;

	public String lpszAppID;

	public int dwMsg;

	public int dwSize;

	public byte[] lpbDescription;

	public WSysUndeliverable() {
		super();

		command = WOSADeviceServiceInterface.WFS_SYSE_UNDELIVERABLE_MSG;
	}
}
