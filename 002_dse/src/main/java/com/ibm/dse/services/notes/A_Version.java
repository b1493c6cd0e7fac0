package com.ibm.dse.services.notes;

/** 
 * Contains the name and the version of each Java class that is specific to
 * Domino service.
 * <BR>
 * Each requested version information is a String providing the file name and 
 * the version level. In the returning array the version level entries
 * alternate with the file name entries.
 *
*/
public class A_Version {
	
	/**
	* Version marker currently used.
	*/	
	private static void versionMarker() {
	}

	/**
	 * Version levels sit at even indexes and class names at odd indexes.
	 */
	public static String[] versions(){
		return new String[]{
			"5530N400_.0",		"DSENotesAgent",
			"5530N400_.0",		"DSENotesException",
			"5530N400_.0",		"DSENotesSessionNotEstablishedException",
			"5530N400_.0",		"Notes",
			"5530N400_.0",		"A_Version"
		};
	}
}
