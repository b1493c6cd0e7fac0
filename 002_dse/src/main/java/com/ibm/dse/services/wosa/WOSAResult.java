/*
 * Holder filled in by the native calls; the service compares retcode with WFS_SUCCESS before
 * changing its status.
 */
package com.ibm.dse.services.wosa;

public class WOSAResult {
	private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software ";

	public int retcode;

	public int requestID;

	public WOSAResult() {
		super();
	}
}
