/*
 * Keeps one startup flag in a static field, so every caller of this class shares the same value.
 * It stays false until setStartup changes it, and the instance event method has an empty body.
 */
package com.ibm.dse.sysmngment;

import java.util.Hashtable;

/** Class for the system management event.
    */

public class SMEvent {

	
	private static final String COPYRIGHT = 
	"Licensed Materials - Property of Acme 5648-D89 " +
	"(C) Copyright Acme Corp. 1998, 1999 All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Acme Corp ";

	//
	// Field(s)
	//
	public static boolean startup;

	
/**
  *  Currently, this method does nothing 
  */
public void createAndSendEvent(Hashtable typeTracker) {
}

public static boolean getStartup() {
	return startup;
}

public static void setStartup(boolean newStartup) {
	startup = newStartup;
}

}
