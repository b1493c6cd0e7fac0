/*
 * Base of request and reply messages, carrying one command code that stays at -1 until a subclass
 * or caller sets one.
 */
package com.ibm.dse.services.wosa;

public class WOSAMessage {
	private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software ";

	public int command;

	public WOSAMessage() {
		super();
		command = -1; // initialize to INVALID!
	}
}
