/*
 * Drives a printer service end to end through the device bean. main takes a logical name, and go
 * starts the bean with this object as both command and device listener. It then opens the device,
 * polls status every half second while media is reported absent, and sends a fixed block of raw
 * data only when media is present. Once open succeeds, the device is always closed and cleaned up.
 * go reads each reply from the bean's lastCmdEvent right after the synchronous call that produced
 * it, while the two handle methods turn asynchronous completions and device events into trace
 * lines.
 */
package com.ibm.dse.wosabean;

/** Beany wosa class test */
public class WosaTest implements com.ibm.dse.wosabean.WOSAConst, com.ibm.dse.wosabean.WOSAPtrConst,
		com.ibm.dse.wosabean.WOSACmdListener, com.ibm.dse.wosabean.WOSADevListener {

	static final private String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software."
			+ " 2000 All Rights Reserved. US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract "
			+ "with Acme Software ";

	private com.ibm.dse.wosabean.WOSADeviceBean wosa;

	/**
	 * Default logical name; main overwrites it with the first argument before go runs, and being
	 * static it is shared by every instance.
	 */
	private static String wosaSPM = "TESTSPI";

	private static void unused() {
	}

	public void go() {
		this.myTrc(new StringBuffer("WOSA SPM = ").append(WosaTest.wosaSPM).toString());

		/* Startup the device bean */
		this.wosa = new com.ibm.dse.wosabean.WOSADeviceBean();
		// Listeners are registered before startup(3); if the native library is not found, the
		// failure is traced and go returns without opening anything.
		try {
			this.wosa.setLogicalName(WosaTest.wosaSPM);
			this.wosa.addWOSACmdListener(this);
			this.wosa.addWOSADevListener(this);
			this.wosa.setConsoleTrace(false);
			this.wosa.startup(3);
		} catch (DSEDLLNotFoundException e) {
			this.myTrc("WOSADeviceBean: DSEDLLNotFoundException.");
			return;
		}

		/* Open the printer */
		if (this.wosa.openSync(0) == false) {
			// A failed open throws before the try, so the finally block never calls closeSync on a
			// device that did not open.
			throw new RuntimeException("Error Wosa");
		}
		// From here on, any exception, including the RuntimeExceptions below, still runs closeSync
		// and cleanup.
		try {
		/* Loop to see if paper is available */
		do {
			/* Read printer status */
			if (this.wosa
					.getInfoSync(
							new com.ibm.dse.wosabean.WOSAMessageRequest(com.ibm.dse.wosabean.WOSAPtrConst.WFS_INF_PTR_STATUS),
							0) == false) {
				throw new RuntimeException("Error Wosa");
			}
			/* Check if paper is available */
			String lsReply;
			// The cast assumes the status reply is a PrtStatusReply; fwMedia values other than
			// present, not present and jammed all trace as MediaUnknown.
			switch ((((PrtStatusReply) this.wosa.lastCmdEvent.reply).fwMedia)) {
			case com.ibm.dse.wosabean.WOSAPtrConst.WFS_PTR_MEDIAPRESENT:
				lsReply = "MediaPresent";
				break;
			case com.ibm.dse.wosabean.WOSAPtrConst.WFS_PTR_MEDIANOTPRESENT:
				lsReply = "MediaNotPresent";
				break;
			case com.ibm.dse.wosabean.WOSAPtrConst.WFS_PTR_MEDIAJAMMED:
				lsReply = "MediaJammed";
				break;
			default:
				lsReply = "MediaUnknown";
				break;
			}
			this.myTrc(lsReply);
			/* Wait */
			try {
				// An interrupt only cuts the pause short. The loop repeats only while media is not
				// present, so a jammed or unknown state ends it and the print step is skipped.
				Thread.sleep(500);
			} catch (InterruptedException ie) {
			}
		} while (((PrtStatusReply) this.wosa.lastCmdEvent.reply).fwMedia == com.ibm.dse.wosabean.WOSAPtrConst.WFS_PTR_MEDIANOTPRESENT);
		/* If paper present, print the raw data */
		if (((PrtStatusReply) this.wosa.lastCmdEvent.reply).fwMedia == com.ibm.dse.wosabean.WOSAPtrConst.WFS_PTR_MEDIAPRESENT) {
			/* Send raw data */
			com.ibm.dse.wosabean.PrtRawDataRequest request = new com.ibm.dse.wosabean.PrtRawDataRequest();
			// NONE_VALUE is 0, the same value as WFS_PTR_NOINPUTDATA.
			request.wInputData = com.ibm.dse.wosabean.WOSAPtrConst.NONE_VALUE;
			request.lpbData = new byte[] { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 13, 10, 12 };
			// The size is taken from the array itself, 13 bytes here, so the two stay in step if
			// the data changes.
			request.ulSize = request.lpbData.length;
			if (this.wosa.executeSync(request, 0) == false) {
				throw new RuntimeException("Error Wosa");
			}
			switch (this.wosa.lastCmdEvent.reply.result) {
			default:
				break;
			}
		}
		} finally {
		/* Close the printer */
		this.wosa.closeSync();
		this.wosa.cleanup();
		}
	}

	public void handleCmd(com.ibm.dse.wosabean.WOSACmdEvent lCmdEvent) {

		/* Show event */
		String lsReply;
		// Any msgType without its own label falls to a line showing the raw msgType and reply
		// command; every branch reads lCmdEvent.reply.
		switch (lCmdEvent.msgType) {
		case 1:
			lsReply = "Open complete";
			break;
		case 2:
			lsReply = "Close complete";
			break;
		case 3:
			lsReply = "Lock complete";
			break;
		case 4:
			lsReply = "Unlock complete";
			break;
		case 7:
			lsReply = "GetInfo complete";
			break;
		case 8:
			lsReply = "Execute complete";
			break;
		default:
			lsReply = new StringBuffer("msgType=").append(lCmdEvent.msgType).append(" cmd=")
					.append(lCmdEvent.reply.command).toString();
			break;
		}
		this.myTrc(new StringBuffer("Async msg: ").append(lsReply).append(", reqID=").append(lCmdEvent.requestID)
				.append(" rc=").append(lCmdEvent.reply.result).toString());

	}

	public void handleDevEvt(com.ibm.dse.wosabean.WOSADevEvent lDevEvt) {
		/* Show event */
		String lsEvt;
		// Every other type is keyed on reply.command
		// below.
		if (lDevEvt.msgType == WFS_EXECUTE_EVENT) {
			// Execute events show request id, result and event code; all other types are keyed on
			// reply.command, with codes 1 to 5 and the printer event constants labelled.
			lsEvt = new StringBuffer("Execute, reqID=").append(lDevEvt.reply.requestID).append(" rc=").append(
					lDevEvt.reply.result).append(" event=").append(lDevEvt.reply.command).toString();
		} else { /* System event */
			switch (lDevEvt.reply.command) {
			case 3:
				lsEvt = "Version Error";
				break;
			case 4:
				lsEvt = "Device Status";
				break;
			case 5:
				lsEvt = "Application Disconnect";
				break;
			case 2:
				lsEvt = "Hardware Error";
				break;
			case 1:
				lsEvt = "Undeliverable Msg";
				break;
			case com.ibm.dse.wosabean.WOSAPtrConst.WFS_SRVE_PTR_MEDIAINSERTED:
				lsEvt = "Media Inserted";
				break;
			case com.ibm.dse.wosabean.WOSAPtrConst.WFS_SRVE_PTR_MEDIATAKEN:
				lsEvt = "Media Taken";
				break;
			case com.ibm.dse.wosabean.WOSAPtrConst.WFS_USRE_PTR_PAPERTHRESHOLD:
				lsEvt = "Paper Bin Threshold";
				break;
			case com.ibm.dse.wosabean.WOSAPtrConst.WFS_USRE_PTR_RETRACTBINTHRESHOLD:
				lsEvt = "Retract Bin Threshold";
				break;
			case com.ibm.dse.wosabean.WOSAPtrConst.WFS_USRE_PTR_TONERTHRESHOLD:
				lsEvt = "Toner Bin Threshold";
				break;
			default:
				lsEvt = new StringBuffer("msgType=").append(lDevEvt.msgType).append(" reqID=").append(
						lDevEvt.reply.requestID).append(" rc=").append(lDevEvt.reply.result).append(" event=").append(
						lDevEvt.reply.command).toString();
				break;
			}
		}
		this.myTrc(new StringBuffer("Async event: ").append(lsEvt).toString());

	}

	public static void main(String saArgs[]) {
		if (saArgs.length == 0) {
			// With no argument the program only prints usage and never touches the device.
			System.out.println("-->  Please specify the logical name of the Wosa service provider");
			return;
		}
		WosaTest.wosaSPM = saArgs[0];
		new WosaTest().go();
	}

	private void myTrc(String lsMsg) {
		// All trace output goes to standard output with a "> " prefix.
		System.out.println(new StringBuffer("> ").append(lsMsg).toString());
	}

}
