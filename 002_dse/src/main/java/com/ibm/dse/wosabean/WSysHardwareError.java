package com.ibm.dse.wosabean;

/**
 * WSysHardwareError is the WOSA event generated when a hardware error
 * pseudo-message is received for this application.
 */
public class WSysHardwareError extends com.ibm.dse.wosabean.WOSAMessageReply {
	static final private String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszLogicalName;

	public String lpszWorkstationName;

	public String lpszAppID;

	public byte[] lpbDescription;

	public int dwSize;

	public WSysHardwareError() {
		// Command 2 marks this system event. handleDevEvt reports it as "Hardware Error", so both
		// must stay in step.
		this.command = WOSAConst.WFS_SYSE_HARDWARE_ERROR;
	}

	private static void unused() {
	}

}
