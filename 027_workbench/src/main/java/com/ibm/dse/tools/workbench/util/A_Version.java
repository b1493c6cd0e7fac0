/*
 * Returns a new array on each call that alternates a code string with the name of a class in this
 * package. It starts and ends with a code string, so it has eleven codes and ten names.
 */
package com.ibm.dse.tools.workbench.util;

public class A_Version {

    public static String[] versions() {
        return new String[] {
            "6307C406_.0",
        "BeanIntrospector",
        "6307C406_.0",
        "Entity",
        "6307C406_.0",
        "ImportFromFile",
        "6307C406_.0",
        "ImportingDialog",
        "5530N400_.0",
        "ImportUtilityFileDialog",
        "6307C406_.0",
        "JavaInitializationString",
        "6307C406_.0",
        "Settings",
        "6307C406_.0",
        "SettingsWizard",
        "5530N400_.0",
        "ViewRegister",
        "6307C406_.0",
        "ViewRegVersionDialog",
        "6307C406_.0"
        };
    }
}
