/*
 * Supplies a fixed string array in which a repeated version tag surrounds each of three class
 * names.
 */
package com.ibm.dse.services.jxfs.msd;

public class A_Version {
	private static void a_5530N400_(){}
	public static String[] versions() {
	    return new String[] {"5530N400_.0",
				 "JXFSMsd",
				 "5530N400_.0",
				 "MSDReadData",
				 "5530N400_.0",
				 "MSDTracks",
				 "5530N400_.0"};}
	}
