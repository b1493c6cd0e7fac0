package com.ibm.dse.applsrv.aa.tools;

/**
 * DSE Version Marker
 *
 */

public class A_Version {

	// version marker
	private static void a_6307C406_() {
	}

	/**
	 * Version marker to show the Versions of
	 * package com.ibm.dse.applsrv.aa.tools
	 *
	 * @return String[], version information
	 */
	public static String[] versions() {

		String myVersion = "6307C406" + "_.0";

		// The package version comes first, followed by pairs of class name and version.
		final String[] versions =
			{
				myVersion,
				"SecurityUtility", myVersion 
				};
		return versions;
	}

}
