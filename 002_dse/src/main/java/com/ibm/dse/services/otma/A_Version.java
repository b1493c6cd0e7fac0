/*
 * Reports a version tag for each OTMA class as one flat array, each tag placed before its class
 * name, ending with one unpaired tag.
 */
package com.ibm.dse.services.otma;

public class A_Version
{
	public static String[] versions()
	{
		// Six tag-and-name pairs plus the final tag give the array thirteen entries.
		return new String[] {
		
		"5530N400_.0", "DSEOTMAException",
		"5530N400_.0", "OTMAConnection",
		"5530N400_.0", "OTMAConnectionService",
		"5530N400_.0", "OTMAError",
		"5530N400_.0", "OTMAMessage",
		"5530N400_.0", "OTMAThread",
		"5530N400_.0", };
	}

	private static void markVersion()
	{
	}
}
