/*
 * Builds a reset input as a Tag named INPUT with type RESET and empty name, value and onclick. The
 * text constructor applies initialize on top of those defaults.
 */
package com.ibm.dse.gui.jsputil;

public class RESET extends Tag {

	private final static String COPYRIGHT = 
		"Licensed Materials - Property of ExampleSoft " +
		"5648-D89 " +
		"(C) Copyright ExampleSoft Inc. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc ";
	
	private final static String _name = "INPUT";
	private final static boolean _isWrappingTag = false;

	public RESET() {
   	super();
	   _properties.put("type", "RESET");
	   _properties.put("name", "");
	   _properties.put("value", "");
	   _properties.put("onclick", "");
   }
   
	public RESET(String text) {
		this();
		try {
			initialize(text);
		}
		catch(PropertyNotFoundException e) {
			// Only this exception type is caught. Its message goes to standard output and
			// construction completes, while other exceptions propagate.
			System.out.println(e.getMessage());
		}
	}
	private static void a_5530N400_() {
	}
	public String getName() {
		return _name;
	}
	public boolean isWrappingTag() {
		return _isWrappingTag;
	}
}
