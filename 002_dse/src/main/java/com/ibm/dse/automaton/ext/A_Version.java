package com.ibm.dse.automaton.ext;

/**
 * Version information for the classes of this package.
 */
public class A_Version {
private static void versionMarker() {}

/**
 * Returns version tags interleaved with the class names of this package.
 */
public static java.lang.String[] versions () {
// The array alternates a version tag and a class name, beginning and ending with a tag, so its
// length is always odd.
return new String[] {
	"5530N400_.0",
	"CheckAction",
	"5530N400_.0",
	"CloseView",
	"5530N400_.0",
	"DSEOperationProcessor",
	"5530N400_.0",
	"DSEStep",
	"5530N400_.0",
	"ExecuteOperationAct",
	"5530N400_.0",
	"ExecuteSubflowAct",
	"5530N400_.0",
	"OpenView",
	"5530N400_.0",
	"StartAction",
	"5530N400_.0",
};
}
}
