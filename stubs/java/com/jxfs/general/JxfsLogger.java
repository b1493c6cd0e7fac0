package com.jxfs.general;

import java.util.Hashtable;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the device manager's trace. Modules
 * register under an origin. The trace is off unless the system property jxfs.trace is "true";
 * then it goes to System.out.
 */
public class JxfsLogger {
	private static JxfsLogger reference = new JxfsLogger();

	private Hashtable modules = new Hashtable();

	/** Returns the one logger. */
	public static JxfsLogger getReference() {
		return reference;
	}

	/** Registers a module under its origin. */
	public void registerModule(String origin, String description) {
		modules.put(origin, description);
	}

	/** Removes a module. */
	public void deregisterModule(String origin) {
		modules.remove(origin);
	}

	/** Returns true if messages of the module are written. */
	public boolean isLogActive(String origin, int level) {
		return modules.containsKey(origin) && Boolean.getBoolean("jxfs.trace");
	}

	/** Writes a message of a module. */
	public void writeLog(Object source, String origin, int level, String message) {
		if (isLogActive(origin, level))
			System.out.println("[" + origin + " " + level + "] " + message);
	}
}
