package com.ibm.dse.sysmngment;

import java.util.Hashtable;

/**
 * Base class for system management events. Subclasses implement
 * createAndSendEvent to build and send the actual event.
 * 
 * Also holds a global startup flag.
 */

public class SMEvent
{

private final static String            COPYRIGHT              =
  "Licensed Materials - Property of Example Vendor " +
  "Restricted Materials of Example Vendor " +
  "5648-D89 (C) Copyright Example Vendor Inc. 1998, 1999 " +
  "All Rights Reserved. " +
  "US Government Users Restricted Rights - " +
  "Use, duplication or disclosure restricted by " +
  "GSA ADP Schedule Contract with Example Vendor Inc. ";


 /**
  * Shared by every SMEvent and subclass rather than held per instance; false until
  * setStartup(true) runs or the public field is assigned directly, which bypasses the setter.
  */
 public static boolean startup = false;

/**
 * Creates and sends the event. Does nothing here.
 */
public void createAndSendEvent(Hashtable anEventInfo)
{
  // does nothing. Has to be implemented by the real event.
}


	// ********************************************
	// getter/setter
	// ********************************************

	/**
	 * @return Returns the startup.
	 */
	public static boolean getStartup() {
		return startup;
	}

	/**
	 * @param aStartup The startup to set.
	 */
	public static void setStartup(boolean aStartup) {
		// Changes the flag for all events at once, since the field is static.
		startup = aStartup;
	}
}
