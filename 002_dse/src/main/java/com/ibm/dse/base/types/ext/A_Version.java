/*
 * Lists a version tag against the class names of the type extensions.
 */
package com.ibm.dse.base.types.ext;

public class A_Version {

	public static String[] versions() {
		// Entries alternate tag then name, so the string at index 2k is the tag for the name at
		// 2k+1; a new array is built on each call.
		return new String[] {
		"5530N400_.0", "DateConverter",
		"5530N400_.0", "DatePropertyDescriptor",
		"5530N400_.0", "DateValidator",
		"5530N400_.0", "DoublePropertyDescriptor",
		"5530N400_.0", "DoubleValidator",
		"5530N400_.0", "FloatConverter",
		"5530N400_.0", "FloatPropertyDescriptor",
		"5530N400_.0", "FloatValidator",
		"5530N400_.0", "IntegerConverter",
		"5530N400_.0", "IntegerPropertyDescriptor",
		"5530N400_.0", "IntegerStringValidator",
		"5530N400_.0", "IntegerValidator",
		"5530N400_.0", "NumericStringConverter",
		"5530N400_.0", "StringConverter",
		"5530N400_.0", "StringPropertyDescriptor",
		"5530N400_.0", "StringValidator",
    	"5530N400_.0", "TimeConverter",
		"5530N400_.0"
		};
	}
}
