package com.ibm.dse.wosabean;

/**
 * WSysAppDisconnect is the WOSA event generated when an application has
 * terminated without cleanly breaking connection to SPI.
 */
public class WSysAppDisconnect extends com.ibm.dse.wosabean.WOSAMessageReply {
	static final private String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszLogicalName;

	public String lpszWorkstationName;

	public String lpszAppID;

	public WSysAppDisconnect() {
		// Command 5 marks this system event. handleDevEvt reports 5 as "Application Disconnect",
		// so both must change together.
		this.command = WOSAConst.WFS_SYSE_APP_DISCONNECT;
	}

	private static void unused() {
	}

}
