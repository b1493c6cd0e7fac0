package com.ibm.dse.sysmngment;

import java.util.Hashtable;

/**
 * System management event; also holds the startup flag.
 */

public class SMEvent
{
	/**
	 * Static, so one flag is shared by the whole JVM, not held per event.
	 */
	public static boolean startup = false;

	public SMEvent()
	{
	}

	public void createAndSendEvent(Hashtable settings)
	{
	}

	public static boolean getStartup()
	{
		return startup;
	}

	public static void setStartup(boolean aBoolean)
	{
		startup = aBoolean;
	}

}
