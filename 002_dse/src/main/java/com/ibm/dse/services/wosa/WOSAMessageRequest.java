/*
 * Request handed to execute and getInfo, as this class or a subclass; it adds nothing to the
 * inherited command code.
 */
package com.ibm.dse.services.wosa;

public class WOSAMessageRequest extends WOSAMessage {
	private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software ";

	public WOSAMessageRequest() {
		super();
	}
}
