package com.ibm.dse.services.wosa;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Notifier;

/**
 * DSE event carrying a WOSA message type and the reply from the device.
 */
public class WOSAEvent extends DSEEventObject {
	private final static String COPYRIGHT = "(c) Copyright Acme Software 1998. ";

	/**
	 * WOSAEvent constructor.
	 * 
	 * @param Source
	 *            the source component that fires this event.
	 * @param msgType
	 *            int type of message
	 * @param reply
	 *            WOSAMessageReply from the device
	 */
	public WOSAEvent(Notifier Source, int msgType, WOSAMessageReply reply) throws DSEInvalidArgumentException {
		// The fields are public and set after super(). DSEInvalidArgumentException can only come
		// from the super constructor; run() catches it and only traces it.
		super("WOSAEvent", Source);
		this.msgType = msgType;
		this.reply = reply;
	}

	/**
	 * Type of the WOSA message.
	 */

	public int msgType;

	public WOSAMessageReply reply;
}
