package com.ibm.dse.cs.java;

/**
* This class returns version information.
*
*/
public class A_Version {

/**
 * Get the version information for the Java interface library.
 *
 * @return a string containing the formatted version and release information.
 */
public static String[] versions()
{
	// The first element is the library version, followed by component name and version pairs.
	return new String[] {"5530N400_.0","JavaPresentationHandler","5530N400_.0","JavaRequestHandler","5530N400_.0"};
}
}
