package com.ibm.dse.samples.ej.server;

/**
 * This class contains the version strings of the classes in this package.
 */
public class A_Version {

  
  private static void marker() {}
  
	/**
	 * The versions for the various files.  There are entries for the class name
	 * and the versions.
	 */
	public static String[] versions() {
		// Each version string precedes the class name it belongs to.
		String versions[] = {
			"6307C406_.0", "CreateEJTable",
			"6307C406_.0", "EJPersistDataNames",
			"6307C406_.0", "RemoveEJTable",
			"6307C406_.0",
		};
		return versions;
	}
}
