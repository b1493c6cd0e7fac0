package com.ibm.dse.samples.landp;

public class A_Version {

/**
 	  Returns the version strings for the classes of this package.
*/

public static String[] versions() { 
       // The first entry is the package version; each class name is followed by its version.
       return new String [] { 
        "5530N400_.0",
        "MsreSampleOperation", 
        "5530N400_.0",
        "MsreTest", 
        "5530N400_.0"
       }; 
 }
 }
