/*
 * Checked exception whose message always starts with the bracketed class name. A detail string, if
 * given, follows after a space, so detail x gives "[PropertyNotFoundException] x".
 */
package com.ibm.dse.gui.jsputil;

public class PropertyNotFoundException extends Exception {

	private final static String COPYRIGHT = "(c) Copyright ExampleSoft Inc. 2000. ";
	
	public PropertyNotFoundException() {
		super("[PropertyNotFoundException]");
	}
	public PropertyNotFoundException(String s) {
		super("[PropertyNotFoundException] " + s);
	}
	private static void a_5530N400_() {
	}
}
