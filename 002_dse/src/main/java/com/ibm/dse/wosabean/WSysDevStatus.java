package com.ibm.dse.wosabean;

/** WSysDevStatus is the WOSA event generated when a system device has a new status. */
public class WSysDevStatus extends com.ibm.dse.wosabean.WOSAMessageReply {
	static final private String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszPhysicalName;

	public int dwState;

	public String lpszWorkstationName;

	public WSysDevStatus() {
		// Command 4 marks this system event. handleDevEvt reports it as "Device Status".
		this.command = WOSAConst.WFS_SYSE_DEVICE_STATUS;
	}

	private static void unused() {
	}

}
