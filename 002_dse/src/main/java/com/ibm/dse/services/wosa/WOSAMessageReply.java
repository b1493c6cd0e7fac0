/*
 * Reply returned by the native wait; run() passes its requestID into command events. The
 * constructor leaves command at -1, result at 0 and requestID at 0.
 */
package com.ibm.dse.services.wosa;

public class WOSAMessageReply extends WOSAMessage {
	private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software ";

	public int result;

	public int requestID;

	public WOSAMessageReply() {
		super();

		command = -1; // initialize to INVALID!
		result = 0; // SUCCESS
		requestID = 0;
	}
}
