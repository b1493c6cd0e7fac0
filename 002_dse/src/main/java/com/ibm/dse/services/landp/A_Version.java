/*
 * Supplies a fixed version table for 25 classes by name. The single method builds a new array on
 * each call. It holds 51 strings: a version string, then a class name, repeated 25 times, and then
 * one last version string. Every version entry has the same value. Code that walks the array in
 * pairs has to allow for the unpaired final element at the odd length.
 */
package com.ibm.dse.services.landp;

public class A_Version {
    
    private static void marker() {}

    /**
     * Even indexes hold the version string and odd indexes hold class names, so the name at index
     * 2k+1 follows its version at 2k. The last element, index 50, has no name after it.
     */
    public static String[] versions() {       
        return new String[]{
                                    "5530N400_.0", "CPRB", 
                                    "5530N400_.0", "DeviceErrException", 
                                    "5530N400_.0", "DeviceStatus",
                                    "5530N400_.0", "InternalErrException",
                                    "5530N400_.0", "IntervReqException",
                                    "5530N400_.0", "LandpException",
                                    "5530N400_.0", "MsreCapabilities",
                                    "5530N400_.0", "MsreErrorCounters",
                                    "5530N400_.0", "MsreLandp",
                                    "5530N400_.0", "MsreLandpBeanInfo",
                                    "5530N400_.0", "MsreService",
                                    "5530N400_.0", "MsreServiceInterface",
                                    "5530N400_.0", "MsreTrackParams", 
                                    "5530N400_.0", "MsreTrackSelFlags",
                                    "5530N400_.0", "NoLandpException",
                                    "5530N400_.0", "ReadEvent",
                                    "5530N400_.0", "ReadEventMulticaster",
                                    "5530N400_.0", "ReadListener",
                                    "5530N400_.0", "RouterErrException",
                                    "5530N400_.0", "TimeoutEvent",
                                    "5530N400_.0", "TimeoutEventMulticaster",
                                    "5530N400_.0", "TimeoutListener",
                                    "5530N400_.0", "WriteEvent",
                                    "5530N400_.0", "WriteEventMulticaster",
                                    "5530N400_.0", "WriteListener",
                                    "5530N400_.0"      
        };                                
    }
}
