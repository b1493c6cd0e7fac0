package com.ibm.dse.wosabean;

/**
 * WSysUndeliverable is the WOSA event generated when an application message is
 * returned to the application as an undelivered or untransmittable message.
 */
public class WSysUndeliverable extends com.ibm.dse.wosabean.WOSAMessageReply {
	static final private String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	public String lpszLogicalName;

	public String lpszWorkstationName;

	public String lpszAppID;

	public int dwMsg;

	public byte[] lpbDescription;

	public int dwSize;

	public WSysUndeliverable() {
		// Command 1 marks this system event. handleDevEvt reports it as "Undeliverable Msg", so
		// the two values must stay in step.
		this.command = WOSAConst.WFS_SYSE_UNDELIVERABLE_MSG;
	}

	private static void unused() {
	}

}
