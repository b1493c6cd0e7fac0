/*
 * Returns the package's class table as one flat string array, built anew on each call, with no
 * state shared between calls.
 */
package com.ibm.dse.base.types;

// Lists the classes of this package, each surrounded by version strings.
public class A_Version {

  // Version marker.
  private static void versionMarker() {}

  public static String[] versions() {
    // Version strings sit at even indices and class names at odd ones, so 21 names give 43
    // entries; name k is at index 2k+1, between versions at 2k and 2k+2.
    return new String[] {
		"5530N400_.0", "AbstractConverter",
		"5530N400_.0", "AbstractPropertyDescriptor",
		"5530N400_.0", "AbstractValidator",
		"5530N400_.0", "Constants",
		"5530N400_.0", "Conversion",
		"5530N400_.0", "DSEKey",
		"5530N400_.0", "DSEType",
		"5530N400_.0", "DSETypeException",
		"5530N400_.0", "DSETypeExternalizer",
		"5530N400_.0", "ICollPropertyDescriptor",
		"5530N400_.0", "ICollValidator",
		"5530N400_.0", "KCollConverter",
		"5530N400_.0", "KCollPropertyDescriptor",
		"5530N400_.0", "Key",
		"5530N400_.0", "KeyBuilder",
		"5530N400_.0", "PropertyDescription",
		"5530N400_.0", "Type",
		"5530N400_.0", "TypeConstants",
		"5530N400_.0", "TypeExternalizer",
		"5530N400_.0", "TypeExternalizerAccessor",
		"5530N400_.0", "Validation",
		"5530N400_.0"
    };
  }
}
