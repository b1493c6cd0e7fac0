package com.ibm.dse.wosabean;

/**
 * WSysVersionError is the WOSA event generated when a version error
 * pseudo-message is received for this application.
 */
public class WSysVersionError extends com.ibm.dse.wosabean.WOSAMessageReply {
	static final private String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszLogicalName;

	public String lpszWorkstationName;

	public String lpszAppID;

	public byte[] lpbDescription;

	public int dwSize;

	public WSysVersionError() {
		// Command 3 marks this system event. handleDevEvt reports it as "Version Error", so both
		// must stay in step.
		this.command = WOSAConst.WFS_SYSE_VERSION_ERROR;
	}

	private static void unused() {
	}

}
