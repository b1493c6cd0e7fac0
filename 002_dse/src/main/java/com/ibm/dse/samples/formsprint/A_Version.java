/*
 * Pairs a version tag with each class name of this package. versions() returns them as one flat
 * array that alternates tag and class name, starting and ending with a tag.
 */
package com.ibm.dse.samples.formsprint;

public class A_Version {
    private static void versionMarker() {
        // "version marker"
    }

    public static String[] versions() {
        return new String[] {
          "5530N400_.0", "FormsPrintField",
          "5530N400_.0", "FormsPrintList",
          "5530N400_.0", "FormsPrintView",
          "5530N400_.0", "PrintOperation",
          "5530N400_.0",
        };
    }
}
