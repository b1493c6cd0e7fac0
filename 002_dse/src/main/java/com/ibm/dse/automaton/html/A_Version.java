/*
 * Lists version labels for the classes of this package as one flat string array, built anew on
 * each call.
 */
package com.ibm.dse.automaton.html;

public class A_Version {
	private static void a_5602Y186_TA() {
	}

	public static String[] versions() {
		// Entry 0 stands alone; after it the entries alternate between a class name and that
		// class's label, so index 1 is a name and index 2 is its label, for 25 entries in all.
		String versions[] =
			{
				"5602Y186_TA.0",
				"DSEHtmlAbortProcessorException",
				"5530N400_.0",
				"DSEHtmlCreateProcessorException",
				"5530N400_.0",
				"DSEHtmlProcessor",
				"5602X978_TA.0",
				"DSEHtmlProcessorOperation",
				"5602X989_TA.0",
				"DSEHtmlState",
				"5530N400_.0",
				"HtmlProcessorInfo",
				"5530N400_.0",
				"HtmlProcessorManager",
				"5602X999_TA.0",
				"HtmlProcessorXValidate",
				"5530N400_.0",
				"HtmlStateInfo",
				"5530N400_.0",
				"HtmlTransitionDescriptor",
				"5602Y119_TA.0",
				"ProcessorOperation",
				"5530N400_.0",
				"ProcessorXValidate",
				"5530N400_.0",
				};
		return versions;
	}

}
