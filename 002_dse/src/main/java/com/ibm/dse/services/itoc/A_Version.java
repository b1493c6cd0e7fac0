/*
 * Returns a fixed nine-entry array in which one repeated tag string alternates with four class
 * names of this package.
 */
package com.ibm.dse.services.itoc;

public class A_Version {
    
    public static String[] versions() {
        String[] value = { "5530N400_.0", "ITOCConnection",
                "5530N400_.0", "ITOCConnectionService", "5530N400_.0",
                "ITOCMessage", "5530N400_.0", "ITOCUnSolicitedThread",
                "5530N400_.0" };
        return value;
    }
}
