/*
 * Lists the version of each class in the CICS services package through versions(), which keeps no
 * state and builds a fresh array on every call, so a caller may sort or change the result without
 * touching later calls.
 */
package com.ibm.dse.services.cics;

public class A_Version {
    private static void a_5530N400_() {}

    public static String[] versions() {
        // Even indexes hold a version and odd indexes a class name; one extra version entry with
        // no name ends the list, giving 29 elements, so code reading pairs must stop before the
        // last one.
        return new String[] {
            "5530N400_.0",                           "CICSConnection",
            "5530N400_.0",                           "CICSConnectionService",
            "5530N400_.0",                           "DataReceivedEvent",
            "5530N400_.0",                           "DataReceivedEventMulticaster",
            "5530N400_.0",                           "DataReceivedListener",
            "5530N400_.0",                           "ErrorReceivedEvent",
            "5530N400_.0",                           "ErrorReceivedEventMulticaster",
            "5530N400_.0",                           "ErrorReceivedListener",
            "5530N400_.0",                           "SessionClosedEvent",
            "5530N400_.0",                           "SessionClosedEventMulticaster",
            "5530N400_.0",                           "SessionClosedListener",
            "5530N400_.0",                           "SessionEstablishedEvent",
            "5530N400_.0",                           "SessionEstablishedEventMulticaster",
            "5530N400_.0",                           "SessionEstablishedListener",
            "5530N400_.0",
        };
    }
}
